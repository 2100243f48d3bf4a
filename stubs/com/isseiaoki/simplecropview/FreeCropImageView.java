// Stands in for SimpleCropView's FreeCropImageView (com.isseiaoki.simplecropview): only its crop
// modes are used, by the ImagePicker stand-in.
package com.isseiaoki.simplecropview;

public class FreeCropImageView {
    public enum CropMode { FREE, SQUARE }
}
