/*
 * Attaches OrderDetailActivity's view fields and click handling to the views in a source whose
 * layout is already set. bind looks up each view by id, casts it to the field's declared type, and
 * stores it on the target. For ten views it also adds a debounced listener that forwards to the
 * single target.onClick(View), which then switches on the view id. unbind undoes only the field
 * stores, so a maintainer adding a field or click id must change both methods and the matching
 * annotations in the activity together.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

/**
 * Binder for one activity type; T lets the same binding run on OrderDetailActivity or a subclass,
 * and every field it writes must stay non-private in that class.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps. findRequiredView throws if the id is absent, naming the quoted
    // field in its message. castView then converts the view to the field's declared type and
    // throws if the layout widget has another type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_travel, "field 'tv_travel'");
    target.tv_travel = finder.castView(view, R.id.tv_travel, "field 'tv_travel'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
    target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.ll_name_time, "field 'll_name_time'");
    target.ll_name_time = finder.castView(view, R.id.ll_name_time, "field 'll_name_time'");
    view = finder.findRequiredView(source, R.id.ll_order_time, "field 'll_order_time'");
    target.ll_order_time = finder.castView(view, R.id.ll_order_time, "field 'll_order_time'");
    view = finder.findRequiredView(source, R.id.ll_sub_time, "field 'll_sub_time'");
    target.ll_sub_time = finder.castView(view, R.id.ll_sub_time, "field 'll_sub_time'");
    view = finder.findRequiredView(source, R.id.ll_cancel_time, "field 'll_cancel_time'");
    target.ll_cancel_time = finder.castView(view, R.id.ll_cancel_time, "field 'll_cancel_time'");
    view = finder.findRequiredView(source, R.id.ll_orderno, "field 'll_orderno'");
    target.ll_orderno = finder.castView(view, R.id.ll_orderno, "field 'll_orderno'");
    // The field ll_ordername is filled from the layout id ll_order_name; renaming either side
    // means changing this line, the description and the @Bind annotation together.
    view = finder.findRequiredView(source, R.id.ll_order_name, "field 'll_ordername'");
    target.ll_ordername = finder.castView(view, R.id.ll_order_name, "field 'll_ordername'");
    view = finder.findRequiredView(source, R.id.tv_name_time, "field 'tv_name_time'");
    target.tv_name_time = finder.castView(view, R.id.tv_name_time, "field 'tv_name_time'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_sub_time, "field 'tv_sub_time'");
    target.tv_sub_time = finder.castView(view, R.id.tv_sub_time, "field 'tv_sub_time'");
    view = finder.findRequiredView(source, R.id.tv_cancel_time, "field 'tv_cancel_time'");
    target.tv_cancel_time = finder.castView(view, R.id.tv_cancel_time, "field 'tv_cancel_time'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'");
    target.tv_orderno = finder.castView(view, R.id.tv_orderno, "field 'tv_orderno'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tv_order_name'");
    target.tv_order_name = finder.castView(view, R.id.tv_order_name, "field 'tv_order_name'");
    view = finder.findRequiredView(source, R.id.tv_tmoney, "field 'tv_tmoney'");
    target.tv_tmoney = finder.castView(view, R.id.tv_tmoney, "field 'tv_tmoney'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_pay_status, "field 'tv_pay_status'");
    target.tv_pay_status = finder.castView(view, R.id.tv_pay_status, "field 'tv_pay_status'");
    view = finder.findRequiredView(source, R.id.tv_paydesc, "field 'tv_paydesc'");
    target.tv_paydesc = finder.castView(view, R.id.tv_paydesc, "field 'tv_paydesc'");
    view = finder.findRequiredView(source, R.id.iv_name, "field 'iv_name'");
    target.iv_name = finder.castView(view, R.id.iv_name, "field 'iv_name'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // This view is both stored in a field and given a click handler, so the description names both
    // to identify the binding if the view is missing.
    view = finder.findRequiredView(source, R.id.tv_name_edit, "field 'tv_name_edit' and method 'onClick'");
    target.tv_name_edit = finder.castView(view, R.id.tv_name_edit, "field 'tv_name_edit'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread re-enables
    // clicking. A fast double tap therefore reaches onClick once, so it does not open two dialogs
    // or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_oensure, "field 'iv_oensure'");
    target.iv_oensure = finder.castView(view, R.id.iv_oensure, "field 'iv_oensure'");
    view = finder.findRequiredView(source, R.id.tv_oensure, "field 'tv_oensure'");
    target.tv_oensure = finder.castView(view, R.id.tv_oensure, "field 'tv_oensure'");
    view = finder.findRequiredView(source, R.id.tv_oensure_edit, "field 'tv_oensure_edit' and method 'onClick'");
    target.tv_oensure_edit = finder.castView(view, R.id.tv_oensure_edit, "field 'tv_oensure_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_preparation, "field 'tv_preparation' and method 'onClick'");
    target.tv_preparation = finder.castView(view, R.id.tv_preparation, "field 'tv_preparation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stay_time, "field 'tv_stay_time' and method 'onClick'");
    target.tv_stay_time = finder.castView(view, R.id.tv_stay_time, "field 'tv_stay_time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_desc, "field 'tv_bottom_desc'");
    target.tv_bottom_desc = finder.castView(view, R.id.tv_bottom_desc, "field 'tv_bottom_desc'");
    view = finder.findRequiredView(source, R.id.tv_ensureticket, "field 'tv_ensureticket' and method 'onClick'");
    target.tv_ensureticket = finder.castView(view, R.id.tv_ensureticket, "field 'tv_ensureticket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payticket, "field 'tv_payticket' and method 'onClick'");
    target.tv_payticket = finder.castView(view, R.id.tv_payticket, "field 'tv_payticket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tv_ensure' and method 'onClick'");
    target.tv_ensure = finder.castView(view, R.id.tv_ensure, "field 'tv_ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_note, "field 'll_note'");
    target.ll_note = finder.castView(view, R.id.ll_note, "field 'll_note'");
    view = finder.findRequiredView(source, R.id.lv_attach, "field 'lv_attach'");
    target.lv_attach = finder.castView(view, R.id.lv_attach, "field 'lv_attach'");
    view = finder.findRequiredView(source, R.id.lv_room, "field 'lv_room'");
    target.lv_room = finder.castView(view, R.id.lv_room, "field 'lv_room'");
    view = finder.findRequiredView(source, R.id.ll_attach, "field 'll_attach'");
    target.ll_attach = finder.castView(view, R.id.ll_attach, "field 'll_attach'");
    view = finder.findRequiredView(source, R.id.et_memo, "field 'et_memo'");
    target.et_memo = finder.castView(view, R.id.et_memo, "field 'et_memo'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    // tv_back has no field on the target, only a click handler, so it is looked up but never cast
    // or cleared in unbind.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field back to null so the target stops holding views after unbinding. The
   * click listeners set in bind remain on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_time = null;
    target.tv_time1 = null;
    target.tv_travel = null;
    target.iv_logo = null;
    target.tv_status = null;
    target.ll_name_time = null;
    target.ll_order_time = null;
    target.ll_sub_time = null;
    target.ll_cancel_time = null;
    target.ll_orderno = null;
    // Same mismatch as in bind: the field is ll_ordername while its view id is ll_order_name.
    target.ll_ordername = null;
    target.tv_name_time = null;
    target.tv_order_time = null;
    target.tv_sub_time = null;
    target.tv_cancel_time = null;
    target.tv_orderno = null;
    target.tv_order_name = null;
    target.tv_tmoney = null;
    target.tv_money = null;
    target.tv_pay_status = null;
    target.tv_paydesc = null;
    target.iv_name = null;
    target.tv_name = null;
    target.tv_name_edit = null;
    target.iv_oensure = null;
    target.tv_oensure = null;
    target.tv_oensure_edit = null;
    target.tv_preparation = null;
    target.tv_stay_time = null;
    target.tv_bottom_desc = null;
    target.tv_ensureticket = null;
    target.tv_payticket = null;
    target.tv_ensure = null;
    target.tv_pay = null;
    target.tv_cancel = null;
    target.ll_bottom = null;
    target.ll_note = null;
    target.lv_attach = null;
    target.lv_room = null;
    target.ll_attach = null;
    target.et_memo = null;
    target.ll_top = null;
  }
}
