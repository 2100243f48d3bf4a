/*
 * Shows one image full screen in a zoomable PhotoView and closes when the image is tapped.
 * initView reads the URL from the "accImgUrl" intent extra and has Glide load it as a bitmap into
 * the view. When the extra is missing or empty, the view is left without an image.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.customview.photoview.PhotoView;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

public class BigPicActivity extends BaseActivity {

    PhotoView mPhotoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_big_img);
	}

	@Override
	public void onNetChanged(boolean beforeIsConnect, boolean currentIsConnect) {

	}
	@Override
	protected void setListener() {}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarTransparent();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {

        mPhotoView = (PhotoView) findViewById(R.id.mPhotoView);
        // The activity itself is the listener, so any tap on the image reaches onClick and
        // finishes the screen.
        mPhotoView.setOnClickListener(this);
        mPhotoView.enable();

        if (StringUtil.isNotEmpty(getIntent().getStringExtra("accImgUrl"))){

		    Glide.with(this).load(getIntent().getStringExtra("accImgUrl")).asBitmap().into(mPhotoView);
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mPhotoView:
				finish();
				break;
			default:
				break;
		}
	}

}
