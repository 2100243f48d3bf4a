/*
 * Binds the quotation screen's views to the activity's fields and sends their clicks to its single
 * onClick handler. bind looks up each id in the source, casts it into the matching field, and
 * gives five ids a debouncing click listener. unbind clears the same eleven fields. bind needs the
 * layout's views to exist already, because every lookup is required.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class VoyageQuotationActivity$$ViewBinder<T extends VoyageQuotationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // lacking any of these ids fails here at bind time instead of leaving a null field for later.
    view = finder.findRequiredView(source, R.id.fv_boat, "field 'fv_boat'");
    target.fv_boat = finder.castView(view, R.id.fv_boat, "field 'fv_boat'");
    view = finder.findRequiredView(source, R.id.fv_date, "field 'fv_date'");
    target.fv_date = finder.castView(view, R.id.fv_date, "field 'fv_date'");
    view = finder.findRequiredView(source, R.id.fv_boattype, "field 'fv_boattype'");
    target.fv_boattype = finder.castView(view, R.id.fv_boattype, "field 'fv_boattype'");
    view = finder.findRequiredView(source, R.id.fv_roomtype, "field 'fv_roomtype'");
    target.fv_roomtype = finder.castView(view, R.id.fv_roomtype, "field 'fv_roomtype'");
    view = finder.findRequiredView(source, R.id.fv_roomtypemore, "field 'fv_roomtypemore'");
    target.fv_roomtypemore = finder.castView(view, R.id.fv_roomtypemore, "field 'fv_roomtypemore'");
    view = finder.findRequiredView(source, R.id.cb_all1, "field 'cb_all1'");
    target.cb_all1 = finder.castView(view, R.id.cb_all1, "field 'cb_all1'");
    view = finder.findRequiredView(source, R.id.cb_all2, "field 'cb_all2'");
    target.cb_all2 = finder.castView(view, R.id.cb_all2, "field 'cb_all2'");
    view = finder.findRequiredView(source, R.id.cb_all3, "field 'cb_all3'");
    target.cb_all3 = finder.castView(view, R.id.cb_all3, "field 'cb_all3'");
    view = finder.findRequiredView(source, R.id.cb_all4, "field 'cb_all4'");
    target.cb_all4 = finder.castView(view, R.id.cb_all4, "field 'cb_all4'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    // tv_exp is both a bound field and a click source, so its description names both, and the
    // listener goes on the same looked-up view that was cast.
    view = finder.findRequiredView(source, R.id.tv_exp, "field 'tv_exp' and method 'onClick'");
    target.tv_exp = finder.castView(view, R.id.tv_exp, "field 'tv_exp'");
    // The debouncing wrapper drops a click that comes in quick succession after an earlier one, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back, tv_clear, tv_ok and ll_addnum only get a listener and no field, which is why unbind
    // does not touch them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_addnum, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.fv_boat = null;
    target.fv_date = null;
    target.fv_boattype = null;
    target.fv_roomtype = null;
    target.fv_roomtypemore = null;
    target.cb_all1 = null;
    target.cb_all2 = null;
    target.cb_all3 = null;
    target.cb_all4 = null;
    target.tv_num = null;
    target.tv_exp = null;
  }
}
