/*
 * selected is the centred index, and offset is the drag's pixel shift from it. onDraw draws rows
 * around selected, moved by offset. Each time a drag carries offset past half a row, onTouchEvent
 * moves selected one row and takes a row off offset. setItems and setInitPosition both select
 * initPosition, so either order ends on it, clamped to the list.
 */
package com.welmelia.b2b.youlunhai.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Text wheel: draws the items around the selected one (wrapping around unless setNotLoop), lets
 * the user drag or tap to another item and reports the new index when the finger lifts.
 */
public class LoopView extends View {
    /**
     * This is how many rows the measured height holds; onDraw draws one more above and one below,
     * so partial rows show while dragging.
     */
    private static final int VISIBLE = 7;
    private List<String> items = new ArrayList<>();
    private int selected, initPosition, startSelected;
    private boolean loop = true, moved;
    private float offset, downY, lastY;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // The row height follows scaledDensity, so it grows with the user's font scale, as the
        // text does.
        itemHeight = 36 * density;
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setItems(List<String> items) {
        this.items = items;
        select(initPosition);
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        select(initPosition);
    }

    public void setCurrentPosition(int position) {
        select(position);
    }

    public int getSelectedItem() {
        return selected;
    }

    private void select(int position) {
        // With no items this gives 0: min(position, -1) is -1, and max then gives 0.
        selected = Math.max(0, Math.min(position, items.size() - 1));
        offset = 0;
        invalidate();
    }

    private int indexAt(int step) {
        int i = selected + step, n = items.size();
        // Wraps in both directions: selected 0, step -1 and five items give ((-1 % 5) + 5) % 5 =
        // 4. Without looping, or with no items, steps off the list give -1.
        if (loop && n > 0) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        for (int step = -VISIBLE / 2 - 1; step <= VISIBLE / 2 + 1; step++) {
            int index = indexAt(step);
            if (index < 0) continue;
            paint.setColor(step == 0 ? 0xFF313131 : 0xFFAFAFAF);
            // A positive offset moves the rows up. Subtracting half of descent plus ascent (ascent
            // is negative) centres the text on its row.
            float y = center + step * itemHeight - offset - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning false lets an empty wheel pass its touches to the parent.
        if (items.isEmpty()) return false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                moved = false;
                startSelected = selected;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving more than a quarter row from the down point counts as a drag, so the lift
                // is not taken as a tap.
                if (Math.abs(e.getY() - downY) > itemHeight / 4) moved = true;
                offset += lastY - e.getY();
                lastY = e.getY();
                // With 36 px rows, a 50 px drag up gives offset 50 > 18, so selected moves one on
                // and offset becomes 14. At a non-looping end, offset keeps growing until the lift
                // resets it.
                while (offset > itemHeight / 2 && indexAt(1) >= 0) {
                    selected = indexAt(1);
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && indexAt(-1) >= 0) {
                    selected = indexAt(-1);
                    offset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!moved && e.getAction() == MotionEvent.ACTION_UP) {
                    // A tap picks the row under the finger: 30 px below centre with 36 px rows
                    // rounds 0.83 to 1, the next item.
                    int index = indexAt(Math.round((e.getY() - getHeight() / 2f) / itemHeight));
                    if (index >= 0) selected = index;
                }
                offset = 0;
                invalidate();
                // Only a change since the down event is reported, including a change made by a
                // drag that ends in ACTION_CANCEL.
                if (selected != startSelected && listener != null) listener.onItemSelected(selected);
                break;
        }
        return true;
    }
}
