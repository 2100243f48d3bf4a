/*
 * Receives an image pick result as either a Bitmap or a URI string, each with an int requestCode.
 */
package com.welmelia.b2b.youlunhai.listener;

import android.graphics.Bitmap;

public interface IImagePicker {
	void onPickerResult(Bitmap bitmap, int requestCode);

	void onPickerResult(String uri, int requestCode);
}
