/*
 * Connects the views of ConfirmOrderActivity's layout to its fields and its click handler. bind
 * looks up each required view by ID and casts it into the matching field. It also attaches
 * debounced listeners that forward tv_back and tv_next clicks to the activity's onClick. unbind
 * clears the view fields again, so bind must run after the layout is inflated and before any field
 * is read.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;

/**
 * The type bound lets the same binder work for ConfirmOrderActivity and any subclass of it,
 * assigning into the package-visible fields declared there.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming "field 'lv_attach'" if the layout lacks
        // that ID, so the layout and the field list must change together; castView then casts to
        // the field's declared type.
        view = finder.findRequiredView(source, R.id.lv_attach, "field 'lv_attach'");
        target.lv_attach = finder.castView(view, R.id.lv_attach, "field 'lv_attach'");
        view = finder.findRequiredView(source, R.id.lv_room, "field 'lv_room'");
        target.lv_room = finder.castView(view, R.id.lv_room, "field 'lv_room'");
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
        target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
        target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
        view = finder.findRequiredView(source, R.id.tv_travel, "field 'tv_travel'");
        target.tv_travel = finder.castView(view, R.id.tv_travel, "field 'tv_travel'");
        view = finder.findRequiredView(source, R.id.tv_tamount, "field 'tv_tamount'");
        target.tv_tamount = finder.castView(view, R.id.tv_tamount, "field 'tv_tamount'");
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
        target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_memo, "field 'et_memo'");
        target.et_memo = finder.castView(view, R.id.et_memo, "field 'et_memo'");
        view = finder.findRequiredView(source, R.id.ll_attach, "field 'll_attach'");
        target.ll_attach = finder.castView(view, R.id.ll_attach, "field 'll_attach'");
        // Both buttons share one handler, and onClick tells them apart by view ID.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, which stops a burst of taps from finishing the activity or submitting
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay on the views, which still
     * point at target.
     */
    @Override public void unbind(T target) {
        target.lv_attach = null;
        target.lv_room = null;
        target.iv_logo = null;
        target.tv_title = null;
        target.tv_time = null;
        target.tv_time1 = null;
        target.tv_travel = null;
        target.tv_tamount = null;
        target.tv_amount = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_memo = null;
        target.ll_attach = null;
    }
}
