/*
 * Connects UserView's fields and click handling to the views of an inflated layout. bind looks up
 * each id in source through the finder and casts the view into the matching field of target. On
 * ten of those ids it also attaches a DebouncingOnClickListener that forwards the clicked view to
 * target.onClick, where a switch on the view id decides the action. unbind sets the same eighteen
 * fields back to null, so bind must run before any field is read.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

/**
 * Writes straight into the target's fields, so those fields must stay non-private and in this
 * package; T lets the same binder serve UserView or a subclass of it.
 */
public class UserView$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.view.UserView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to the view it
    // holds at that moment, before the next lookup replaces it.
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'onClick'");
    target.tv_logout = finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, then calls doClick, which hands the view to onClick where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nologin, "field 'tv_nologin'");
    target.tv_nologin = finder.castView(view, R.id.tv_nologin, "field 'tv_nologin'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_role1, "field 'tv_role1'");
    target.tv_role1 = finder.castView(view, R.id.tv_role1, "field 'tv_role1'");
    view = finder.findRequiredView(source, R.id.tv_role2, "field 'tv_role2'");
    target.tv_role2 = finder.castView(view, R.id.tv_role2, "field 'tv_role2'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onClick'");
    target.ll_info = finder.castView(view, R.id.ll_info, "field 'll_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payinfo, "field 'll_payinfo' and method 'onClick'");
    target.ll_payinfo = finder.castView(view, R.id.ll_payinfo, "field 'll_payinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_payment, "field 'll_payment' and method 'onClick'");
    target.ll_payment = finder.castView(view, R.id.ll_payment, "field 'll_payment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onClick'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_manager, "field 'll_manager' and method 'onClick'");
    target.ll_manager = finder.castView(view, R.id.ll_manager, "field 'll_manager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onClick'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onClick'");
    target.ll_about = finder.castView(view, R.id.ll_about, "field 'll_about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register, "field 'll_register' and method 'onClick'");
    target.ll_register = finder.castView(view, R.id.ll_register, "field 'll_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payinfo_num, "field 'tv_payinfo_num'");
    target.tv_payinfo_num = finder.castView(view, R.id.tv_payinfo_num, "field 'tv_payinfo_num'");
    view = finder.findRequiredView(source, R.id.tv_payment_num, "field 'tv_payment_num'");
    target.tv_payment_num = finder.castView(view, R.id.tv_payment_num, "field 'tv_payment_num'");
    view = finder.findRequiredView(source, R.id.tv_msg_num, "field 'tv_msg_num'");
    target.tv_msg_num = finder.castView(view, R.id.tv_msg_num, "field 'tv_msg_num'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
    target.iv_head = finder.castView(view, R.id.iv_head, "field 'iv_head'");
    // ll_user gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eighteen field references set in bind; the click listeners stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_logout = null;
    target.tv_nologin = null;
    target.tv_phone = null;
    target.tv_role1 = null;
    target.tv_role2 = null;
    target.ll_info = null;
    target.ll_payinfo = null;
    target.ll_payment = null;
    target.ll_message = null;
    target.ll_manager = null;
    target.ll_setting = null;
    target.ll_about = null;
    target.ll_register = null;
    target.tv_payinfo_num = null;
    target.tv_payment_num = null;
    target.tv_msg_num = null;
    target.iv_head = null;
  }
}
