/*
 * Implements both IImagePicker callbacks as empty methods. A subclass can therefore override only
 * the Bitmap variant or only the URI variant it needs.
 */
package com.welmelia.b2b.youlunhai.listener;

import android.graphics.Bitmap;

public class OnImagePickListener implements IImagePicker {

	@Override
	public void onPickerResult(Bitmap bitmap, int requestCode) {

	}

	@Override
	public void onPickerResult(String uri, int requestCode) {

	}
}
