/*
 * Package-private callback that receives a rotation value plus two down coordinates.
 */
package com.welmelia.b2b.youlunhai.framework.customview.photoview;

interface OnRotateListener {

	void onRotate(float rotation, float mPsevDownX, float mPsevDownY);
}
