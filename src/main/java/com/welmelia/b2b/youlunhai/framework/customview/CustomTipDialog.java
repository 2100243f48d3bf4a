/*
 * Shows a small tip dialog with an optional title, an optional message and up to two buttons. The
 * constructors only store the texts and click callbacks. onCreate then inflates the layout, sizes
 * the window to 60% of the screen width and hides each part whose text is empty. Each button runs
 * its callback, if there is one, and then dismisses the dialog. The back key and touches are
 * consumed, so the dialog stays until a button or other code dismisses it.
 */
package com.welmelia.b2b.youlunhai.framework.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

public class CustomTipDialog extends Dialog {
	private View.OnClickListener mListener1 = null;
	private View.OnClickListener mListener2 = null;
	private Button bt1,bt2;
	private View line;
	private TextView tv_title,tv_content;
	private LinearLayout ll_content,ll_title;
	private String content,tv1,tv2,title;
	private Activity mContext;

	/**
	 * Leaves title unset, so it stays null and the title area is hidden in onCreate.
	 */
	public CustomTipDialog(Activity mContext, String content, String tv1, String tv2,
						   View.OnClickListener mListener1, View.OnClickListener mListener2) {
		super(mContext);
		this.mContext = mContext;
		this.content = content;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.mListener1 = mListener1;
		this.mListener2 = mListener2;
	}

	public CustomTipDialog(Activity mContext, String title, String content, String tv1,
						   String tv2, View.OnClickListener mListener1,
						   View.OnClickListener mListener2) {
		super(mContext);
		this.mContext = mContext;
		this.title = title;
		this.content = content;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.mListener1 = mListener1;
		this.mListener2 = mListener2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_tips);

		Window window = getWindow();

		window.setBackgroundDrawableResource(R.color.transparent);

		// The width comes from the Activity's default display; for example, a 1080-pixel-wide
		// display gives lp.width 648. The height keeps whatever the window attributes already
		// held.
		WindowManager windowManager = mContext.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = (int) (display.getWidth() * 0.6);
		window.setAttributes(lp);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_content = (TextView) findViewById(R.id.tv_content);
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		ll_title = (LinearLayout) findViewById(R.id.ll_title);
		bt1 = (Button) findViewById(R.id.bt1);
		bt2 = (Button) findViewById(R.id.bt2);
		line = (View) findViewById(R.id.line);
		if (StringUtil.isEmpty(title)){
			tv_title.setVisibility(View.GONE);
			ll_title.setVisibility(View.GONE);
		} else {
			tv_title.setVisibility(View.VISIBLE);
			ll_title.setVisibility(View.VISIBLE);
			tv_title.setText(title);
		}
		if (StringUtil.isEmpty(content)){
			tv_content.setVisibility(View.GONE);
			ll_content.setVisibility(View.GONE);
		} else {
			tv_content.setVisibility(View.VISIBLE);
			ll_content.setVisibility(View.VISIBLE);
			tv_content.setText(content);
		}
		// The divider is hidden as soon as either button is absent, so it can show only when both
		// texts are set; neither else branch makes it visible again.
		if (StringUtil.isEmpty(tv1)){
			bt1.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		} else {
			bt1.setVisibility(View.VISIBLE);
			bt1.setText(tv1);
		}

		if (StringUtil.isEmpty(tv2)){
			bt2.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		} else {
			bt2.setVisibility(View.VISIBLE);
			bt2.setText(tv2);
		}

		// The caller's callback runs before dismiss(); with a null callback the button just closes
		// the dialog.
		bt1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mListener1!=null) {
					mListener1.onClick(v);
				}
				CustomTipDialog.this.dismiss();
			}
		});
		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mListener2!=null){
					mListener2.onClick(v);
				}

				CustomTipDialog.this.dismiss();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key-down keeps back from cancelling the dialog.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true without calling super keeps Dialog's own touch handling, such as
		// cancelling on an outside touch, from running.
		return true;
	}
	
}
