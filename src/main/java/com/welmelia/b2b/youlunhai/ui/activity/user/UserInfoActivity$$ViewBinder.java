/*
 * Connects the fields and click handler of UserInfoActivity to the views of its inflated layout.
 * bind looks up each view by resource id, casts it into the matching field, and gives five of them
 * a debouncing listener that forwards to target.onClick. The four editable text fields get no
 * listener here, and the checkbox's listener is set in setListener. unbind clears the same eleven
 * fields. Every layout the activity may inflate must contain all of these ids, because each lookup
 * is required.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in a fixed order. findRequiredView throws if an id is absent, and castView
   * throws if the view has the wrong type. The quoted description names the field and method in
   * that error, so a missing view fails at bind time rather than later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_comname, "field 'et_comname'");
    target.et_comname = finder.castView(view, R.id.et_comname, "field 'et_comname'");
    view = finder.findRequiredView(source, R.id.tv_comadd, "field 'tv_comadd' and method 'onClick'");
    target.tv_comadd = finder.castView(view, R.id.tv_comadd, "field 'tv_comadd'");
    // The debouncing listener drops repeated clicks that arrive before the first one has been
    // handled. It then passes the clicked view to the one onClick, which switches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comadddetail, "field 'et_comadddetail'");
    target.et_comadddetail = finder.castView(view, R.id.et_comadddetail, "field 'et_comadddetail'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_weiacc, "field 'et_weiacc'");
    target.et_weiacc = finder.castView(view, R.id.et_weiacc, "field 'et_weiacc'");
    view = finder.findRequiredView(source, R.id.ll_modpwd, "field 'll_modpwd' and method 'onClick'");
    target.ll_modpwd = finder.castView(view, R.id.ll_modpwd, "field 'll_modpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Only the field is bound for the checkbox. Its checked-change behaviour is attached by the
    // activity itself.
    view = finder.findRequiredView(source, R.id.cb_weiacc, "field 'cb_weiacc'");
    target.cb_weiacc = finder.castView(view, R.id.cb_weiacc, "field 'cb_weiacc'");
    view = finder.findRequiredView(source, R.id.tv_edit_cancel, "field 'tv_edit_cancel' and method 'onClick'");
    target.tv_edit_cancel = finder.castView(view, R.id.tv_edit_cancel, "field 'tv_edit_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null. The click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_comname = null;
    target.tv_comadd = null;
    target.et_comadddetail = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_weiacc = null;
    target.ll_modpwd = null;
    target.cb_weiacc = null;
    target.tv_edit_cancel = null;
    target.tv_edit = null;
    target.tv_back = null;
  }
}
