/*
 * Binds the voyage header views, the three input fields and the add-on list and info containers to
 * the activity's fields, then clears them on unbind. Each id must be in the layout with the
 * declared type, or the constructor throws. unbind may be called once.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.CustomListView;

public class OrderDzhtActivity_ViewBinding implements Unbinder {
  private OrderDzhtActivity target;

  @UiThread
  public OrderDzhtActivity_ViewBinding(OrderDzhtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDzhtActivity_ViewBinding(OrderDzhtActivity target, View source) {
    this.target = target;

    target.riv_logo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'riv_logo'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_routes = Utils.findRequiredViewAsType(source, R.id.tv_routes, "field 'tv_routes'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // These are EditText fields, so the activity reads the money, name and phone input from them.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The lookup type is the app's CustomListView, so a plain ListView under this id would fail
    // the type check.
    target.lv_adition = Utils.findRequiredViewAsType(source, R.id.lv_adition, "field 'lv_adition'", CustomListView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDzhtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw.
    this.target = null;

    target.riv_logo = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_day = null;
    target.tv_routes = null;
    target.tv_status = null;
    target.et_money = null;
    target.et_name = null;
    target.et_phone = null;
    target.lv_adition = null;
    target.ll_info = null;
  }
}
