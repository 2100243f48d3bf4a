/*
 * Shows a full-screen, two-step guide overlay: tapping the first panel hides it and reveals the
 * second, and tapping the second dismisses the dialog. The back key and raw touches are consumed,
 * so tapping through the panels is how the user leaves.
 */
package com.welmelia.b2b.youlunhai.framework.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.welmelia.b2b.youlunhai.R;

public class GuidDialog extends Dialog {
	RelativeLayout rl_1,rl_2;
	Context mContext;

	public GuidDialog(Context mContext) {
		super(mContext, android.R.style.Theme_Black_NoTitleBar);
		this.mContext = mContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window mWindow = getWindow();
		mWindow.setBackgroundDrawableResource(R.color.transparent);
		setContentView(R.layout.view_guid);

		rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
		rl_2 = (RelativeLayout) findViewById(R.id.rl_2);

		rl_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_1.setVisibility(View.INVISIBLE);
				rl_2.setVisibility(View.VISIBLE);
			}
		});
		rl_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming back keeps the guide from being cancelled before both steps are tapped.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void show() {
		// Calling show() while the guide is already showing does nothing, so repeated calls don't
		// re-show it.
		if(!isShowing()){
			super.show();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

}
