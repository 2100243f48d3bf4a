/*
 * Connects a RegisterActivity to its layout views and releases them again, following ButterKnife's
 * Unbinder contract. The two-argument constructor looks up seventeen views by resource id and
 * stores each one, cast to its expected widget type, in the matching field of the activity. unbind
 * later nulls those same fields. An instance binds once, and it can be unbound only once.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from source
    // or the view is not of the given class, so a layout change surfaces here at once.
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.tv_step = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tv_step'", TextView.class);
    target.ll_reg1 = Utils.findRequiredViewAsType(source, R.id.ll_reg1, "field 'll_reg1'", LinearLayout.class);
    target.ll_reg2 = Utils.findRequiredViewAsType(source, R.id.ll_reg2, "field 'll_reg2'", LinearLayout.class);
    target.ll_reg3 = Utils.findRequiredViewAsType(source, R.id.ll_reg3, "field 'll_reg3'", LinearLayout.class);
    target.ll_reg4 = Utils.findRequiredViewAsType(source, R.id.ll_reg4, "field 'll_reg4'", LinearLayout.class);
    target.et_storeName = Utils.findRequiredViewAsType(source, R.id.et_storeName, "field 'et_storeName'", EditText.class);
    target.tv_pro_city_dis = Utils.findRequiredViewAsType(source, R.id.tv_pro_city_dis, "field 'tv_pro_city_dis'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    target.et_loginAccount = Utils.findRequiredViewAsType(source, R.id.et_loginAccount, "field 'et_loginAccount'", EditText.class);
    target.et_realName = Utils.findRequiredViewAsType(source, R.id.et_realName, "field 'et_realName'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.btn_code = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btn_code'", Button.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_passwordSure = Utils.findRequiredViewAsType(source, R.id.et_passwordSure, "field 'et_passwordSure'", EditText.class);
    target.et_weixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'et_weixin'", EditText.class);
    target.cb_phone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cb_phone'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its window.
    target.rg_type = null;
    target.tv_step = null;
    target.ll_reg1 = null;
    target.ll_reg2 = null;
    target.ll_reg3 = null;
    target.ll_reg4 = null;
    target.et_storeName = null;
    target.tv_pro_city_dis = null;
    target.et_detail_address = null;
    target.et_loginAccount = null;
    target.et_realName = null;
    target.et_code = null;
    target.btn_code = null;
    target.et_password = null;
    target.et_passwordSure = null;
    target.et_weixin = null;
    target.cb_phone = null;
  }
}
