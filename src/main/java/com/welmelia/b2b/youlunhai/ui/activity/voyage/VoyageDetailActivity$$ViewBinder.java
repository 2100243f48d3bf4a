/*
 * Connects VoyageDetailActivity to its layout: bind looks up each view the activity needs by
 * resource id, stores seventeen of them in the activity's fields, and attaches click listeners to
 * twelve views that all forward to the activity's single onClick(View). unbind clears the same
 * seventeen fields and leaves the listeners on the views. Every lookup is required, so an id
 * missing from the inflated layout stops binding with an exception rather than leaving a null
 * field.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

/**
 * T is bounded by VoyageDetailActivity so bind can write its package-private view fields directly,
 * which works only because both classes share this package.
 */
public class VoyageDetailActivity$$ViewBinder<T extends VoyageDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each value is needed only until it is
        // cast into a field or given a listener.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description names the field in that exception's message.
        view = finder.findRequiredView(source, R.id.lv_voyage, "field 'lv_voyage'");
        // castView converts the found View to the field's declared type and fails with the same
        // description if the layout holds a different widget class.
        target.lv_voyage = finder.castView(view, R.id.lv_voyage, "field 'lv_voyage'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
        target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
        target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
        target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
        view = finder.findRequiredView(source, R.id.tv_travel, "field 'tv_travel'");
        target.tv_travel = finder.castView(view, R.id.tv_travel, "field 'tv_travel'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
        // ll_top1 is both a stored field and a click target, so its description names both uses
        // for the error message.
        view = finder.findRequiredView(source, R.id.ll_top1, "field 'll_top1' and method 'onClick'");
        target.ll_top1 = finder.castView(view, R.id.ll_top1, "field 'll_top1'");
        // Each listener is a DebouncingOnClickListener, which ignores further clicks until the
        // main thread has finished handling the current one.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // All twelve click listeners call the same target.onClick, which tells the
                        // views apart by their id.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_top2, "field 'll_top2'");
        target.ll_top2 = finder.castView(view, R.id.ll_top2, "field 'll_top2'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
        // The four summary text views bound here are the ones the activity's updateInfo writes the
        // totals into.
        view = finder.findRequiredView(source, R.id.tv_tamount, "field 'tv_tamount'");
        target.tv_tamount = finder.castView(view, R.id.tv_tamount, "field 'tv_tamount'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
        target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
        view = finder.findRequiredView(source, R.id.tv_rnum, "field 'tv_rnum'");
        target.tv_rnum = finder.castView(view, R.id.tv_rnum, "field 'tv_rnum'");
        view = finder.findRequiredView(source, R.id.tv_pnum, "field 'tv_pnum'");
        target.tv_pnum = finder.castView(view, R.id.tv_pnum, "field 'tv_pnum'");
        // xb_img is cast to the XBanner type declared in the activity, so the layout must use that
        // banner widget at this id.
        view = finder.findRequiredView(source, R.id.xb_img, "field 'xb_img'");
        target.xb_img = finder.castView(view, R.id.xb_img, "field 'xb_img'");
        // From here on the views are looked up only to attach a listener and are not stored in the
        // activity.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // ll_pricereduce, ll_route and ll_copy, like tv_back and tv_next, each lead to a different
        // branch of onClick keyed on view id.
        view = finder.findRequiredView(source, R.id.ll_pricereduce, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_route, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // tv_more1 to tv_more6 get identical listeners; which screen opens, and with which type
        // value, is decided inside the activity's onClick.
        view = finder.findRequiredView(source, R.id.tv_more1, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more2, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more3, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more4, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more5, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_more6, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the same set of fields that bind filled, so the activity stops referencing its views;
     * the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.lv_voyage = null;
        target.tv_desc = null;
        target.tv_detail = null;
        target.ll_detail = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_time1 = null;
        target.tv_travel = null;
        target.ll_top = null;
        target.ll_top1 = null;
        target.ll_top2 = null;
        target.ll_bottom = null;
        target.tv_tamount = null;
        target.tv_amount = null;
        target.tv_rnum = null;
        target.tv_pnum = null;
        target.xb_img = null;
    }
}
