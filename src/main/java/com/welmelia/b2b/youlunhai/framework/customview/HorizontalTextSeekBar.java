/*
 * Draws a horizontal progress bar as four stacked children of this FrameLayout: a full-width
 * track, a secondary bar, a primary bar and a thumb frame that carries a percent label. Progress
 * changes come from setProgress and setSecondaryProgress. Both clamp to 0..mMax and size the bars
 * from the content width, which is the view width minus horizontal padding. The width is 0 before
 * layout, so onSizeChanged replays both updates once the size is known. The primary update also
 * moves the thumb and reports to the registered listener.
 */
package com.welmelia.b2b.youlunhai.framework.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.R;

public class HorizontalTextSeekBar extends FrameLayout {
	private TextView mTextView;
	private FrameLayout mSlider;
	private OnSeekBarChangeListener mOnSeekBarChangeListener;
	private int mProgress = 0;
	private int mSecondaryProgress = 0;
	private int mMax = 100;
	private View mBg, mProgressBg, mSecondaryProgressBg;
	private boolean mTrackingTouch = false;

	/**
	 * Bar height and corner radius, in pixels, used for the track and both progress bars.
	 */
	private int mBGSize = 6;
	private int mBGRadius = 20;
	
	private int mCircleSize = 60;

	public HorizontalTextSeekBar(Context context) {
		super(context);
		initialize(context);
	}

	public HorizontalTextSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context);
	}

	public HorizontalTextSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context);
	}

	private void initialize(Context context){
		// Children are added in drawing order, back to front: track, secondary bar, primary bar,
		// thumb. The primary bar therefore covers the secondary one where they overlap.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mBGSize);
		params.gravity = Gravity.CENTER_VERTICAL;
		mBg = new View(context);
		addView(mBg, params);
		
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(context.getResources().getColor(R.color.black));
		drawable.setCornerRadius(mBGRadius);
		mBg.setBackgroundDrawable(drawable);
		
		
		// Both progress bars start 0 wide; updateProgress and updateSecondaryProgress set their
		// widths later.
		LayoutParams params2 = new LayoutParams(0, mBGSize);
		params2.gravity = Gravity.CENTER_VERTICAL;
		mSecondaryProgressBg = new View(context);
		addView(mSecondaryProgressBg, params2);
		GradientDrawable drawable2 = new GradientDrawable();
		drawable2.setColor(context.getResources().getColor(R.color.app_color));
		drawable2.setCornerRadius(mBGRadius);
		mSecondaryProgressBg.setBackgroundDrawable(drawable2);

		LayoutParams params1 = new LayoutParams(0, mBGSize);
		params1.gravity = Gravity.CENTER_VERTICAL;
		GradientDrawable drawable1 = new GradientDrawable();
		drawable1.setColor(context.getResources().getColor(R.color.app_color));
		drawable1.setCornerRadius(mBGRadius);
		mProgressBg = new View(context);
		mProgressBg.setBackgroundDrawable(drawable1);
		addView(mProgressBg, params1);

		// The thumb starts 100 by 60 pixels; its width also feeds the thumb offset in
		// updateProgress.
		LayoutParams params3 = new LayoutParams(100, 60);
		params3.gravity = Gravity.CENTER_VERTICAL;
		mSlider = new FrameLayout(context);
		addView(mSlider, params3);

		GradientDrawable mDrawable = new GradientDrawable();
		mDrawable.setColor(0xffdddddd);
		mDrawable.setShape(GradientDrawable.OVAL);

		LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params4.gravity = Gravity.CENTER;
		mTextView = new TextView(context);
		mTextView.setGravity(Gravity.CENTER);
		mTextView.setTextSize(8);
		mTextView.setIncludeFontPadding(false);
		mTextView.setText("0%");
		mTextView.setTextColor(context.getResources().getColor(R.color.white));
		mTextView.setPadding(10, 10, 10, 10);
		mSlider.addView(mTextView, params4);
		
		mSlider.setBackgroundResource(R.drawable.ic_arrow_back);

		setClickable(true);
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		this.mOnSeekBarChangeListener = l;
	}

	public void setThumb(Drawable d) {
		mSlider.setBackgroundDrawable(d);
	}
	
	/**
	 * The next updateProgress reads the new size; the thumb's left margin is not recomputed here.
	 */
	public void setThumbSize(int width, int height) {
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)mSlider.getLayoutParams();
		p.width = width;
		p.height = height;
		mSlider.setLayoutParams(p);
	}
	
	/**
	 * Applies one height to the primary bar, the secondary bar and the track alike.
	 */
	public void setProgressSize(int height) {
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)mProgressBg.getLayoutParams();
		p.height = height;
		mProgressBg.setLayoutParams(p);
		
		p = (FrameLayout.LayoutParams)mSecondaryProgressBg.getLayoutParams();
		p.height = height;
		mSecondaryProgressBg.setLayoutParams(p);
		
		p = (FrameLayout.LayoutParams)mBg.getLayoutParams();
		p.height = height;
		mBg.setLayoutParams(p);
	}

	public void setProgressBackground(Drawable drawable) {
		mBg.setBackgroundDrawable(drawable);
	}
	
	public void setProgressDrawable(Drawable drawable) {
		mProgressBg.setBackgroundDrawable(drawable);
	}
	
	public void setSecondaryProgressDrawable(Drawable drawable) {
		mSecondaryProgressBg.setBackgroundDrawable(drawable);
	}

	/**
	 * Only stores the new max; the current progress is neither re-clamped nor redrawn until the
	 * next update.
	 */
	public void setMax(int max) {
		mMax = max;
	}

	public void setProgress(int progress) {
		setProgress(progress, false);
	}

	public int getMax() {
		return mMax;
	}

	public int getProgress() {
		return mProgress;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/**
	 * Clamps to 0..mMax, so 150 with mMax 100 becomes 100. The bars and the listener are updated
	 * only when the clamped value differs from the stored one, while the label is rewritten on
	 * every call. The label shows the clamped value followed by a percent sign, so progress 100 of
	 * max 200 reads "100%".
	 */
	private void setProgress(int progress, boolean fromUser) {
		if (progress < 0) {
			progress = 0;
		}
		if (progress > mMax) {
			progress = mMax;
		}

		if (mProgress != progress) {
			mProgress = progress;
			updateProgress(fromUser);
		}
		
		mTextView.setText(progress + "%");
	}

	/**
	 * Widths are scaled to the content width, multiplying before dividing to keep integer
	 * precision. For width 600, mProgress 25 and mMax 100, the bar is 150 wide. A 100-wide thumb
	 * gets left margin (600-100)*25/100 = 125, so at max its right edge meets the end of the
	 * track.
	 */
	private void updateProgress(boolean fromUser) {
		int pl = getPaddingLeft();
		int pr = getPaddingRight();
		int width = getWidth() - pl - pr;
		// Before layout the width is 0 and the geometry is skipped, but the listener is still
		// told.
		if (width > 0 && mMax > 0) {
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)mProgressBg.getLayoutParams();
			p.width = mProgress * width / mMax;
			mProgressBg.setLayoutParams(p);
			
			FrameLayout.LayoutParams p2 = (FrameLayout.LayoutParams)mSlider.getLayoutParams();
			p2.leftMargin = (width - p2.width) * mProgress / mMax ;
			mSlider.setLayoutParams(p2);
		}

		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onProgressChanged(this, mProgress, fromUser);
		}
	}

	/**
	 * Clamps like setProgress but redraws on every call and doesn't notify the listener.
	 */
	public void setSecondaryProgress(int secondaryProgress) {
		if (secondaryProgress < 0) {
			secondaryProgress = 0;
		}
		mSecondaryProgress = secondaryProgress > mMax ? mMax : secondaryProgress;

		updateSecondaryProgress();
	}

	private void updateSecondaryProgress(){
		int pl = getPaddingLeft();
		int pr = getPaddingRight();
		int width = getWidth() - pl - pr;
		if (width > 0 && mMax > 0) {
			FrameLayout.LayoutParams p = (FrameLayout.LayoutParams)mSecondaryProgressBg.getLayoutParams();
			p.width = mSecondaryProgress * width / mMax;
			mSecondaryProgressBg.setLayoutParams(p);
		}
	}

	public interface OnSeekBarChangeListener {
		void onProgressChanged(HorizontalTextSeekBar seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch(HorizontalTextSeekBar seekBar);

		void onStopTrackingTouch(HorizontalTextSeekBar seekBar);
	}

	/**
	 * Returning true without dispatching keeps every touch from reaching onTouchEvent or the
	 * children, so progress moves only through the setters.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Reapplies the primary progress at the measured size and notifies the listener with
		// fromUser false, then reapplies the secondary progress.
		updateProgress(false);
		updateSecondaryProgress();
	}
}
