/*
 * A TextView that scrolls its own text and negotiates vertical drags with its parent. On touch
 * down it claims the gesture. On the first move with a nonzero vertical distance, it keeps the
 * claim only if its text can still scroll in that direction, otherwise it hands the gesture back.
 * On up or cancel it releases the parent.
 */
package com.welmelia.b2b.youlunhai.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以滑动的textview，解决和外层viewpager之间的滑动事件冲突问题。
 */
public class ScrollTextView extends AppCompatTextView {
    /**
     * Sentinel stored into mLastY once the direction has been decided, so later moves in the same
     * gesture skip the check.
     */
    private final float mLastDefY;
    float mLastY;

    public ScrollTextView(Context context) {
        super(context);
        mLastDefY = -1;
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastDefY = -1;
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLastDefY = -1;
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionMask = event.getAction();
        if (actionMask == MotionEvent.ACTION_DOWN) {
            mLastY = event.getY();
            // Claims the whole gesture up front, so the parent cannot intercept before the first
            // move is judged.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (actionMask == MotionEvent.ACTION_MOVE) {
            // Example: down at y=100 and a move to y=120 gives 20, a downward drag, so the check
            // is whether the text can scroll up (canScrollVertically(-1)); at the top this is
            // false and the parent may take over.
            float distanceY = event.getY() - mLastY;
            // A move with zero distance changes nothing, so the decision waits for the first real
            // movement.
            if (mLastY != mLastDefY) {
                if (distanceY > 0) {
                    mLastY = mLastDefY;//复位
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1));
                }
                if (distanceY < 0) {
                    mLastY = mLastDefY;//复位
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1));
                }
            }
        } else if (actionMask == MotionEvent.ACTION_CANCEL || actionMask == MotionEvent.ACTION_UP) {
            // Releases the parent so the next gesture starts without the claim.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }
}
