/*
 * Binds the nine view fields of InvoceOpenSuccessActivity by id from a root view and releases them
 * in unbind. The one-argument constructor takes the activity's decor view as the root. Every
 * lookup is required and typed, so a layout that lacks any of these ids fails at construction
 * rather than later, when the field is used.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class InvoceOpenSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private InvoceOpenSuccessActivity target;

  @UiThread
  public InvoceOpenSuccessActivity_ViewBinding(InvoceOpenSuccessActivity target) {
    // Needs the activity's layout already placed in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceOpenSuccessActivity_ViewBinding(InvoceOpenSuccessActivity target, View source) {
    this.target = target;

    // money and typeMsg are specific to this screen. The remaining lookups use the same ids and
    // types as the matching fields of InvoceOpenActivity.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.typeMsg = Utils.findRequiredViewAsType(source, R.id.typeMsg, "field 'typeMsg'", TextView.class);
    target.person_name = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'person_name'", TextView.class);
    target.ll_company_info = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.companyCode = Utils.findRequiredViewAsType(source, R.id.companyCode, "field 'companyCode'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bankAccount, "field 'bankAccount'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceOpenSuccessActivity target = this.target;
    // Throws if unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, matching the assignments made in the constructor.
    target.money = null;
    target.typeMsg = null;
    target.person_name = null;
    target.ll_company_info = null;
    target.name = null;
    target.companyCode = null;
    target.bankName = null;
    target.bankAccount = null;
    target.location = null;
  }
}
