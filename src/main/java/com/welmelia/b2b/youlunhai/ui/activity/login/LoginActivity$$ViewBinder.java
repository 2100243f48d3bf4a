/*
 * Binds LoginActivity's views from the inflated layout. Each required view is looked up by id and
 * cast into the matching field on the target. Every clickable view gets a
 * DebouncingOnClickListener that passes the clicked view to target.onClick, which tells the views
 * apart by id. bind needs the layout to be set first, because findRequiredView fails when an id is
 * missing and uses the description string in its error. unbind clears only the five field
 * references.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener must be attached before
    // the next findRequiredView reassigns it.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    // tv_login is both a field and a click source, so it is stored on the target and also given a
    // listener.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClick'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    // The debouncing wrapper drops repeat clicks that arrive before the first one is handled, so
    // one tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phoneerror, "field 'tv_phoneerror'");
    target.tv_phoneerror = finder.castView(view, R.id.tv_phoneerror, "field 'tv_phoneerror'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone'");
    target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'");
    // tv_back, tv_fg_pwd, tv_register and tv_protocol are bound only for clicks and get no field,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fg_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The listeners stay on the views, which go away with the
   * activity's layout.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_pwd = null;
    target.tv_login = null;
    target.tv_phoneerror = null;
    target.iv_phone = null;
  }
}
