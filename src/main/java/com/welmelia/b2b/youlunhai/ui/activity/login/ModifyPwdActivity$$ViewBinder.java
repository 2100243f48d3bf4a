/*
 * Binds ModifyPwdActivity's three password fields and its confirm button into the target, and
 * routes clicks on tv_ensure and tv_back through debouncing listeners to target.onClick. bind
 * needs the layout to be set first; unbind nulls the four fields.
 */
package com.welmelia.b2b.youlunhai.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_pwd_old, "field 'et_pwd_old'");
    target.et_pwd_old = finder.castView(view, R.id.et_pwd_old, "field 'et_pwd_old'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.et_pwd2, "field 'et_pwd2'");
    target.et_pwd2 = finder.castView(view, R.id.et_pwd2, "field 'et_pwd2'");
    // tv_ensure is stored as a field and also wired for clicks. The debounce stops a double tap
    // from sending two password-change requests.
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tv_ensure' and method 'onClick'");
    target.tv_ensure = finder.castView(view, R.id.tv_ensure, "field 'tv_ensure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is only a click source and has no field on the target.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are cleared. tv_back has no field, so it is not touched.
   */
  @Override public void unbind(T target) {
    target.et_pwd_old = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.tv_ensure = null;
  }
}
