/*
 * Wires up the forgot-password screen: bind looks up each view by resource id in the source, casts
 * it into the matching field of the target activity, and attaches click handlers, while unbind
 * later clears those fields. The three clickable ids (send code, confirm, back) all forward to the
 * target's single onClick, which switches on the view id. bind has to run before the activity
 * touches any of these fields.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class ForgetPwdActivity$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.activity.login.ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_send_code_fw, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = finder.castView(view, R.id.tv_send_code_fw, "field 'tv_send_code'");
    // The debouncing listener filters rapid repeat taps before forwarding the view to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Plain fields get only a lookup and a cast; castView checks the view against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'et_pwd2'");
    target.et_pwd2 = finder.castView(view, R.id.et_pwd2, "field 'et_pwd2'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tv_ensure' and method 'onClick'");
    target.tv_ensure = finder.castView(view, R.id.tv_ensure, "field 'tv_ensure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
    target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'iv_pwd'");
    target.iv_pwd = finder.castView(view, R.id.iv_pwd, "field 'iv_pwd'");
    view = finder.findRequiredView(source, R.id.iv_pwd2, "field 'iv_pwd2'");
    target.iv_pwd2 = finder.castView(view, R.id.iv_pwd2, "field 'iv_pwd2'");
    view = finder.findRequiredView(source, R.id.tv_phoneerror, "field 'tv_phoneerror'");
    target.tv_phoneerror = finder.castView(view, R.id.tv_phoneerror, "field 'tv_phoneerror'");
    view = finder.findRequiredView(source, R.id.tv_pwderror, "field 'tv_pwderror'");
    target.tv_pwderror = finder.castView(view, R.id.tv_pwderror, "field 'tv_pwderror'");
    view = finder.findRequiredView(source, R.id.tv_codeerror, "field 'tv_codeerror'");
    target.tv_codeerror = finder.castView(view, R.id.tv_codeerror, "field 'tv_codeerror'");
    // The back button has no field, so only its click listener is attached and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears all twelve view fields set in bind; the click listeners attached there are not removed.
   */
  @Override public void unbind(T target) {
    target.tv_send_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.tv_ensure = null;
    target.iv_code = null;
    target.iv_pwd = null;
    target.iv_pwd2 = null;
    target.tv_phoneerror = null;
    target.tv_pwderror = null;
    target.tv_codeerror = null;
  }
}
