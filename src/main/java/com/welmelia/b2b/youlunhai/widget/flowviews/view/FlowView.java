/*
 * Every addView* method ends in build(), which clears the children, copies the given selection,
 * inflates the optional title and one TextView per label, then paints them. A click goes through
 * click(), which updates the selection, repaints and calls the listener. Only paint() reads the
 * colour ids from setAttr and setSelectedAttr, so set them before the addView* call, or they show
 * only after the next click. onMeasure and onLayout share rows(), which wraps the children by
 * their measured widths.
 */
package com.welmelia.b2b.youlunhai.widget.flowviews.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.widget.flowviews.global.OnFlowClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Items (chips) laid out in rows that wrap, with an optional title row. Single groups keep one
 * selection in lastSelected (-1 none); multiple groups keep getSelecteds(), positions into the
 * labels passed in.
 */
public class FlowView extends ViewGroup {

    /**
     * In single groups this is the one chosen position, or -1. Multiple groups set it in build()
     * to the last given position, and click() then leaves it alone.
     */
    public int lastSelected = -1;
    /**
     * build() replaces this with a new list each time, so a list taken from getSelecteds() before
     * a rebuild no longer changes.
     */
    private List<Integer> selecteds = new ArrayList<>();
    private final List<TextView> items = new ArrayList<>();
    /**
     * These are colour and drawable resource ids; when an id is 0, paint() leaves that item's text
     * colour or background as inflated.
     */
    private int textColor, bg, selectedTextColor, selectedBg, selectType;
    /**
     * build() resets useSelected to true, so setUseSelected(false) must follow the addView* call.
     * cancelable is read only in single groups.
     */
    private boolean single, cancelable, useSelected = true;
    private OnFlowClickListener onFlowClickListener;

    public FlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowView setAttr(int textColor, int bg) {
        this.textColor = textColor;
        this.bg = bg;
        return this;
    }

    public FlowView setSelectedAttr(int textColor, int bg) {
        selectedTextColor = textColor;
        selectedBg = bg;
        return this;
    }

    public void setUseSelected(boolean useSelected) {
        this.useSelected = useSelected;
    }

    public void setOnFlowClickListener(OnFlowClickListener onFlowClickListener) {
        this.onFlowClickListener = onFlowClickListener;
    }

    public List<Integer> getSelecteds() {
        return selecteds;
    }

    /**
     * A negative selected means nothing is chosen; selected 2 gives selecteds [2] and lastSelected
     * 2. With cancelable, a second tap on the chosen item clears it.
     */
    public FlowView addViewSingle(String[] labels, int layout, int selected, int selectType, boolean cancelable) {
        List<Integer> list = new ArrayList<>();
        if (selected >= 0) list.add(selected);
        build(labels, null, null, 0, layout, 0, list, selectType, true);
        this.cancelable = cancelable;
        return this;
    }

    public FlowView addViewCommon(String[] labels, int layout, int selectType, boolean cancelable) {
        return addViewSingle(labels, layout, -1, selectType, cancelable);
    }

    public FlowView addViewMutileWithTitle(String[] labels, String title, int titleLayout, int layout, List<Integer> selected, int selectType) {
        setVisibility(VISIBLE);
        return addViewMutileWithTitleNovi(labels, title, titleLayout, layout, selected, selectType);
    }

    /** As addViewMutileWithTitle, but items whose bean's year is "1" (the year headers) use headerLayout and take no clicks. */
    public FlowView addViewMutileWithTitle(String[] labels, List<MainBean> beans, String title, int titleLayout, int headerLayout, int layout, List<Integer> selected, int selectType) {
        setVisibility(VISIBLE);
        // beans is read at every label index, so it needs at least labels.length entries. Headers
        // stay in items, so positions still match the labels.
        build(labels, beans, title, titleLayout, layout, headerLayout, selected, selectType, false);
        return this;
    }

    /** Leaves the view's visibility as it is. */
    public FlowView addViewMutileWithTitleNovi(String[] labels, String title, int titleLayout, int layout, List<Integer> selected, int selectType) {
        build(labels, null, title, titleLayout, layout, 0, selected, selectType, false);
        return this;
    }

    private void build(String[] labels, List<MainBean> beans, String title, int titleLayout, int layout, int headerLayout,
                       List<Integer> selected, int selectType, boolean single) {
        removeAllViews();
        items.clear();
        this.single = single;
        this.selectType = selectType;
        useSelected = true;
        selecteds = new ArrayList<>(selected);
        // This is the last given position: [1, 4] gives 4 and an empty list gives -1. The copy
        // above keeps click() from changing the caller's list.
        lastSelected = selecteds.isEmpty() ? -1 : selecteds.get(selecteds.size() - 1);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The title is a child but is not in items, so paint() and click positions count only the
        // labels.
        if (title != null && title.length() > 0) {
            TextView tv = (TextView) inflater.inflate(titleLayout, this, false);
            tv.setText(title);
            addView(tv);
        }
        for (int i = 0; i < labels.length; i++) {
            // Calling equals on the literal also covers a null year.
            boolean header = beans != null && "1".equals(beans.get(i).year);
            // Inflating with this as parent, but not attached, gives the view MarginLayoutParams
            // from generateLayoutParams, which rows() casts to.
            final TextView tv = (TextView) inflater.inflate(header ? headerLayout : layout, this, false);
            tv.setText(labels[i]);
            final int position = i;
            if (!header) {
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click(tv, position);
                    }
                });
            }
            items.add(tv);
            addView(tv);
        }
        paint();
    }

    private void click(TextView tv, int position) {
        // This runs before the selection changes; the position is passed as distance.
        if (onFlowClickListener != null) onFlowClickListener.startAnimation(tv, position);
        if (useSelected) {
            Integer p = position;
            if (single) {
                // With cancelable, tapping the chosen item empties the selection: with 2 chosen, a
                // tap on 2 gives [] and -1, and a tap on 3 gives [3] and 3. Without cancelable,
                // the chosen item stays chosen.
                boolean clear = cancelable && lastSelected == position;
                selecteds.clear();
                if (!clear) selecteds.add(p);
                lastSelected = clear ? -1 : position;
            } else if (selecteds.contains(p)) {
                selecteds.remove(p);
            } else {
                selecteds.add(p);
                // This keeps the positions in ascending order: [1, 4] plus 2 gives [1, 2, 4].
                Collections.sort(selecteds);
            }
            paint();
        }
        if (onFlowClickListener != null) onFlowClickListener.onClickedView(tv, tv.getText().toString(), position, selectType);
    }

    private void paint() {
        for (int i = 0; i < items.size(); i++) {
            boolean on = selecteds.contains(i);
            int color = on ? selectedTextColor : textColor, back = on ? selectedBg : bg;
            if (color != 0) items.get(i).setTextColor(ContextCompat.getColor(getContext(), color));
            if (back != 0) items.get(i).setBackgroundResource(back);
            // This also sets the selected state, so state-list drawables and colours follow the
            // selection even when the ids are 0.
            items.get(i).setSelected(on);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the full spec, because measureChildWithMargins takes off
        // this view's padding itself.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        // The height is the height of the wrapped rows plus padding; the width resolves to the
        // full given size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(rows(width, false) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the wrapping with the laid-out width, this time placing each child.
        rows(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the measured children in rows of width, left to right (laying them out when layout); returns the rows' height. */
    private int rows(int width, boolean layout) {
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin, h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Because of x > 0, a child wider than the row still sits alone on a row instead of
            // leaving an empty one. With width 300 and items 120 wide, two items fit and the third
            // starts a row at y equal to the row height.
            if (x > 0 && x + w > width) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin, top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // The result is 0 when there are no children.
        return y + rowHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
