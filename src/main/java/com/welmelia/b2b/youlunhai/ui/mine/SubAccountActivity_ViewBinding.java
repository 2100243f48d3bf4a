/*
 * Binds the ten form widgets of SubAccountActivity's layout into its fields and later clears them.
 * One constructor searches a given root view; the other searches the activity's window decor view.
 * unbind must follow construction and may run only once, because it nulls the held activity and a
 * second call then throws.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class SubAccountActivity_ViewBinding implements Unbinder {
  private SubAccountActivity target;

  @UiThread
  public SubAccountActivity_ViewBinding(SubAccountActivity target) {
    // Uses the whole window decor view as the search root, so the activity's content view must
    // already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubAccountActivity_ViewBinding(SubAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the stated class, and the quoted
    // text names the field in that error.
    target.rg_nav = Utils.findRequiredViewAsType(source, R.id.rg_nav, "field 'rg_nav'", RadioGroup.class);
    target.et_realName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'et_realName'", EditText.class);
    target.et_loginAccount = Utils.findRequiredViewAsType(source, R.id.et_loginAccount, "field 'et_loginAccount'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_passwordSure = Utils.findRequiredViewAsType(source, R.id.et_passwordSure, "field 'et_passwordSure'", EditText.class);
    target.et_weixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'et_weixin'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.cb_phone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cb_phone'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call stops at the null check above
    // instead of clearing twice.
    this.target = null;

    target.rg_nav = null;
    target.et_realName = null;
    target.et_loginAccount = null;
    target.et_password = null;
    target.et_passwordSure = null;
    target.et_weixin = null;
    target.et_code = null;
    target.btn_code = null;
    target.ll_code = null;
    target.cb_phone = null;
  }
}
