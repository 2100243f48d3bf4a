/*
 * Binds InvoceHeadActivity's view fields to views from its layout and clears them again. The
 * two-argument constructor looks up each id under the given source view and assigns it with a type
 * check. The one-argument form uses the activity window's decor view as that source, so the
 * content view must already be set. unbind nulls every field and the stored target, after which a
 * second call throws.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class InvoceHeadActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; it also serves as the guard against unbinding twice.
   */
  private InvoceHeadActivity target;

  @UiThread
  public InvoceHeadActivity_ViewBinding(InvoceHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceHeadActivity_ViewBinding(InvoceHeadActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing or the view is not of the requested class, so a layout lacking any of these fifteen
    // views fails here at bind time.
    target.rg_title = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg_title'", RadioGroup.class);
    target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.companyCode = Utils.findRequiredViewAsType(source, R.id.companyCode, "field 'companyCode'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", EditText.class);
    target.tv_pro_city_dis = Utils.findRequiredViewAsType(source, R.id.tv_pro_city_dis, "field 'tv_pro_city_dis'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.companyPhone = Utils.findRequiredViewAsType(source, R.id.companyPhone, "field 'companyPhone'", EditText.class);
    target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", EditText.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", EditText.class);
    target.invoceUserName = Utils.findRequiredViewAsType(source, R.id.invoceUserName, "field 'invoceUserName'", EditText.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above and throws.
    this.target = null;

    // Dropping these references lets the views be released; any later use of these fields in the
    // activity meets null.
    target.rg_title = null;
    target.ll_person = null;
    target.ll_company = null;
    target.name = null;
    target.companyCode = null;
    target.bankName = null;
    target.bankAccount = null;
    target.tv_pro_city_dis = null;
    target.location = null;
    target.companyPhone = null;
    target.person_name = null;
    target.linkPhone = null;
    target.invoceUserName = null;
    target.weixin = null;
    target.email = null;
  }
}
