/*
 * Connects ConfirmResultActivity's view fields to the layout ids found in source through the
 * ButterKnife finder, and routes clicks on tv_next, tv_enter and tv_back to the activity's
 * onClick. bind must run after the layout is in place so that every id can be found. unbind clears
 * the field references again.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class ConfirmResultActivity$$ViewBinder<T extends ConfirmResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message if the id is absent from
    // source. A layout change that drops any of these ids therefore breaks binding at start-up
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = finder.castView(view, R.id.tv_order_type, "field 'tv_order_type'");
    view = finder.findRequiredView(source, R.id.tv_order_desc, "field 'tv_order_desc'");
    target.tv_order_desc = finder.castView(view, R.id.tv_order_desc, "field 'tv_order_desc'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    // The ButterKnife debouncing listener ignores further clicks until the current click has been
    // handled. A quick double tap on tv_next therefore does not run onClick twice, which matters
    // because onClick may finish the activity and start another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onClick'");
    target.tv_enter = finder.castView(view, R.id.tv_enter, "field 'tv_enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'");
    target.tv_orderno = finder.castView(view, R.id.tv_orderno, "field 'tv_orderno'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name'");
    target.iv_name = finder.castView(view, R.id.iv_name, "field 'iv_name'");
    // tv_back is bound for its click only, with no field. That is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled here. The click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_order_type = null;
    target.tv_order_desc = null;
    target.tv_next = null;
    target.tv_name = null;
    target.tv_edit = null;
    target.tv_enter = null;
    target.tv_tip = null;
    target.tv_status = null;
    target.tv_orderno = null;
    target.iv_name = null;
  }
}
