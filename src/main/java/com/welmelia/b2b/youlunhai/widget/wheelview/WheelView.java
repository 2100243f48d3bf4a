/*
 * rebuild() keeps exactly visibleItems children: child i shows index currentItem - visibleItems /
 * 2 + i, rows beyond either end are blank, and weight 1 gives all rows equal heights. Once the
 * adapter is set, setCurrentItem is the only place that changes currentItem and the only one that
 * calls the listeners. Drags and taps in onTouchEvent both go through it.
 */
package com.welmelia.b2b.youlunhai.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel showing visibleItems rows of its adapter around the current item, which sits
 * between two lines; dragging or tapping a row changes the current item and tells the listeners.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private float downY, lastY;
    private boolean moved;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        // Clamps the kept index to the new adapter; with no items this gives 0.
        currentItem = Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range or unchanged indexes do nothing, so the listeners hear only real changes.
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Iterating over a copy lets a listener add listeners during the call.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void rebuild() {
        if (adapter == null) return;
        // visibleItems 5 and currentItem 0 give first = -2: children 0 and 1 are blank, and child
        // 2 is item 0. With an even count, the current row sits just below the middle.
        int first = currentItem - visibleItems / 2, count = adapter.getItemsCount();
        for (int i = 0; i < visibleItems; i++) {
            int index = first + i;
            View old = i < getChildCount() ? getChildAt(i) : null;
            View v = index >= 0 && index < count ? adapter.getItem(index, old, this) : adapter.getEmptyItem(old, this);
            v.setAlpha(index == currentItem ? 1f : 0.5f);
            // The adapter may return the old child; it is replaced only when a different view
            // comes back.
            if (v != old) {
                if (old != null) removeViewAt(i);
                addView(v, i, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
        }
        while (getChildCount() > visibleItems) removeViewAt(visibleItems);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawing after the children puts the lines on top of the middle row.
        if (getChildCount() > visibleItems / 2) {
            View c = getChildAt(visibleItems / 2);
            canvas.drawLine(0, c.getTop(), getWidth(), c.getTop(), linePaint);
            canvas.drawLine(0, c.getBottom(), getWidth(), c.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (adapter == null || getChildCount() == 0) return false;
        // At least 1, so the divisions below cannot divide by zero before layout.
        int h = Math.max(1, getChildAt(0).getHeight());
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(e.getY() - downY) > h / 4) moved = true;
                // This truncates to whole rows and moves lastY only by those, so the rest carries
                // over: with 40 px rows, a 100 px drag up gives 2 steps and leaves 20. Upward
                // drags raise the index.
                int steps = (int) ((lastY - e.getY()) / h);
                if (steps != 0) {
                    lastY -= steps * h;
                    setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem + steps)));
                }
                break;
            case MotionEvent.ACTION_UP:
                // The row under the finger is counted from the first child: with 5 rows, the
                // fourth row gives currentItem + 1. Blank rows are out of range and are ignored.
                if (!moved) setCurrentItem(currentItem - visibleItems / 2 + (int) ((e.getY() - getChildAt(0).getTop()) / h));
                break;
        }
        return true;
    }
}
