// Stands in for lzy ImagePicker's CropImageView (com.lzy.imagepicker.view): only its crop-frame
// shape is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    /**
     * Only RECTANGLE exists in this stub; ImagePicker also offers CIRCLE.
     */
    public enum Style { RECTANGLE }
}
