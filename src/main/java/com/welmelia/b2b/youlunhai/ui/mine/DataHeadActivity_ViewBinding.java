/*
 * Binds an activity's radio group, four text inputs and one LinearLayout to its fields in a fixed
 * order, and unbind nulls the same six fields.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class DataHeadActivity_ViewBinding implements Unbinder {
  private DataHeadActivity target;

  @UiThread
  public DataHeadActivity_ViewBinding(DataHeadActivity target) {
    // Delegates with the decor view as root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataHeadActivity_ViewBinding(DataHeadActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom and the first missing or mistyped view throws, leaving later
    // fields unset; the quoted text names the field in the error.
    target.rg_title = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg_title'", RadioGroup.class);
    target.et_head = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'et_head'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.ll_custom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'll_custom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataHeadActivity target = this.target;
    // After the first unbind target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_title = null;
    target.et_head = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_address = null;
    target.ll_custom = null;
  }
}
