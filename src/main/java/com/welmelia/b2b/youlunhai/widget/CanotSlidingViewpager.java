/*
 * A ViewPager that can be switched to block leftward swipes while still letting rightward drags
 * and taps through.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanotSlidingViewpager extends ViewPager {
    /** 可以滑动*/
    private boolean isCanScroll = true;
    /** 上一次触摸的X坐标*/
    private float beforeX;

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanotSlidingViewpager(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(isCanScroll) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture records its starting X so later moves can be compared with it.
                    beforeX = ev.getX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // 向左滑动时拦截事件
                    if(ev.getX() - beforeX < 0){
                        // A consumed move never reaches the pager, and beforeX stays unchanged.
                        // After a down at x=300, a move to 280 is blocked, and so is any later
                        // move below 300.
                        return true;
                    } else {
                        // Rightward or still moves pass through and raise the reference, e.g. to
                        // 320, so a later drop to 310 counts as leftward.
                        beforeX = ev.getX();
                        break;
                    }

            }
            return super.dispatchTouchEvent(ev);
        }
    }

    public boolean isScrollble() {
        return isCanScroll;
    }

    public void setScrollble(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
