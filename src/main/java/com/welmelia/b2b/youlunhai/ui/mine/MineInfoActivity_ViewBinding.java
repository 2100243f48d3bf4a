/*
 * Connects each view field of MineInfoActivity to its view in the layout and later releases those
 * references. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Each lookup is by id and must find a view of the
 * stated class, otherwise Butterknife throws with the field name in its message. unbind sets every
 * bound field back to null.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private MineInfoActivity target;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.tv_modifypwd = Utils.findRequiredViewAsType(source, R.id.tv_modifypwd, "field 'tv_modifypwd'", TextView.class);
    target.tv_loginAccount = Utils.findRequiredViewAsType(source, R.id.tv_loginAccount, "field 'tv_loginAccount'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_weixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'et_weixin'", EditText.class);
    target.cb_phone = Utils.findRequiredViewAsType(source, R.id.cb_phone, "field 'cb_phone'", CheckBox.class);
    target.ll_custom = Utils.findRequiredViewAsType(source, R.id.ll_custom, "field 'll_custom'", LinearLayout.class);
    target.rg_title = Utils.findRequiredViewAsType(source, R.id.rg_title, "field 'rg_title'", RadioGroup.class);
    target.et_head_address = Utils.findRequiredViewAsType(source, R.id.et_head_address, "field 'et_head_address'", EditText.class);
    target.et_head = Utils.findRequiredViewAsType(source, R.id.et_head, "field 'et_head'", EditText.class);
    target.et_head_name = Utils.findRequiredViewAsType(source, R.id.et_head_name, "field 'et_head_name'", EditText.class);
    target.et_head_phone = Utils.findRequiredViewAsType(source, R.id.et_head_phone, "field 'et_head_phone'", EditText.class);
    target.tv_pro_city_dis = Utils.findRequiredViewAsType(source, R.id.tv_pro_city_dis, "field 'tv_pro_city_dis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references even while the activity object itself is still
    // referenced.
    target.ll_company = null;
    target.tv_modifypwd = null;
    target.tv_loginAccount = null;
    target.tv_company_name = null;
    target.et_name = null;
    target.et_address = null;
    target.et_weixin = null;
    target.cb_phone = null;
    target.ll_custom = null;
    target.rg_title = null;
    target.et_head_address = null;
    target.et_head = null;
    target.et_head_name = null;
    target.et_head_phone = null;
    target.tv_pro_city_dis = null;
  }
}
