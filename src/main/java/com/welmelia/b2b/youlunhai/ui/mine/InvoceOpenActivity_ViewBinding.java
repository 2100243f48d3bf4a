/*
 * Connects the view fields of InvoceOpenActivity to views found by id under a root view, and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * root. The two-argument constructor looks up each id and casts it to the field's declared type.
 * unbind nulls the target reference and every bound field, and it may succeed only once per
 * binding.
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
import com.welmelia.b2b.youlunhai.widget.CustomListView;

public class InvoceOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as released.
   */
  private InvoceOpenActivity target;

  @UiThread
  public InvoceOpenActivity_ViewBinding(InvoceOpenActivity target) {
    // Delegates with the window's decor view, so the activity's content must already be in its
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceOpenActivity_ViewBinding(InvoceOpenActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw, and the
    // quoted field name appears in the message.
    target.invoceUserName = Utils.findRequiredViewAsType(source, R.id.invoceUserName, "field 'invoceUserName'", TextView.class);
    target.ll_linkPhone = Utils.findRequiredViewAsType(source, R.id.ll_linkPhone, "field 'll_linkPhone'", LinearLayout.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", TextView.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", TextView.class);
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
    target.ll_company_info = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.companyCode = Utils.findRequiredViewAsType(source, R.id.companyCode, "field 'companyCode'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.moneyTotal, "field 'moneyTotal'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.cv_list = Utils.findRequiredViewAsType(source, R.id.cv_list, "field 'cv_list'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceOpenActivity target = this.target;
    // A second call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity no longer holds
    // its views.
    target.invoceUserName = null;
    target.ll_linkPhone = null;
    target.linkPhone = null;
    target.ll_weixin = null;
    target.weixin = null;
    target.ll_email = null;
    target.email = null;
    target.person_name = null;
    target.ll_company_info = null;
    target.name = null;
    target.companyCode = null;
    target.bankName = null;
    target.bankAccount = null;
    target.location = null;
    target.moneyTotal = null;
    target.beizhu = null;
    target.rg_type = null;
    target.cv_list = null;
  }
}
