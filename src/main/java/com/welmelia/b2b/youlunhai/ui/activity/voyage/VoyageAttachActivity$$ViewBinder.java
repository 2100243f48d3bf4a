/*
 * Connects the views of the add-on selection screen to the fields and click handler of
 * VoyageAttachActivity, and releases those fields again. bind runs once with a finder and a source
 * view container. For each view it looks up the required view by ID, casts it to the field's
 * declared type and stores it on the target. Four views (ll_top1, tv_addcity, tv_back, tv_next)
 * also get a click listener that forwards to the target's single onClick method. unbind sets the
 * stored fields back to null.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;

import com.welmelia.b2b.youlunhai.R;

public class VoyageAttachActivity$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageAttachActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this ID, and the text argument names
    // the missing binding in that failure. castView then checks the view against the field's type.
    // Any layout change that removes or retypes one of these IDs therefore breaks bind at runtime.
    view = finder.findRequiredView(source, R.id.lv_traffic, "field 'lv_traffic'");
    target.lv_traffic = finder.castView(view, R.id.lv_traffic, "field 'lv_traffic'");
    view = finder.findRequiredView(source, R.id.lv_insurance, "field 'lv_insurance'");
    target.lv_insurance = finder.castView(view, R.id.lv_insurance, "field 'lv_insurance'");
    view = finder.findRequiredView(source, R.id.lv_vip, "field 'lv_vip'");
    target.lv_vip = finder.castView(view, R.id.lv_vip, "field 'lv_vip'");
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lv_city'");
    target.lv_city = finder.castView(view, R.id.lv_city, "field 'lv_city'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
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
    view = finder.findRequiredView(source, R.id.tv_citys, "field 'tv_citys'");
    target.tv_citys = finder.castView(view, R.id.tv_citys, "field 'tv_citys'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    // ll_top1 is both stored in a field and wired to onClick, so its description names both
    // bindings.
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'll_top1' and method 'onClick'");
    target.ll_top1 = finder.castView(view, R.id.ll_top1, "field 'll_top1'");
    // DebouncingOnClickListener holds back rapid repeat clicks before it calls doClick. Every
    // wired view passes its own View to the same target.onClick, which then branches on the view's
    // ID.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_top2, "field 'll_top2'");
    target.ll_top2 = finder.castView(view, R.id.ll_top2, "field 'll_top2'");
    view = finder.findRequiredView(source, R.id.tv_tamount, "field 'tv_tamount'");
    target.tv_tamount = finder.castView(view, R.id.tv_tamount, "field 'tv_tamount'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_rnum, "field 'tv_rnum'");
    target.tv_rnum = finder.castView(view, R.id.tv_rnum, "field 'tv_rnum'");
    view = finder.findRequiredView(source, R.id.tv_pnum, "field 'tv_pnum'");
    target.tv_pnum = finder.castView(view, R.id.tv_pnum, "field 'tv_pnum'");
    view = finder.findRequiredView(source, R.id.tv_addcity, "field 'tv_addcity' and method 'onClick'");
    target.tv_addcity = finder.castView(view, R.id.tv_addcity, "field 'tv_addcity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_back and tv_next are bound only for clicks. No field is assigned for them, so unbind has
    // nothing to clear for these two views.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are nulled here. Click listeners stay attached to their views. Fields must not be
   * read after unbind, because each of them is now null.
   */
  @Override public void unbind(T target) {
    target.lv_traffic = null;
    target.lv_insurance = null;
    target.lv_vip = null;
    target.lv_city = null;
    target.ll_city = null;
    target.iv_logo = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_time1 = null;
    target.tv_travel = null;
    target.tv_citys = null;
    target.ll_bottom = null;
    target.ll_top = null;
    target.ll_top1 = null;
    target.ll_top2 = null;
    target.tv_tamount = null;
    target.tv_amount = null;
    target.tv_rnum = null;
    target.tv_pnum = null;
    target.tv_addcity = null;
  }
}
