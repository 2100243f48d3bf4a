/*
 * Binds the order detail screen's views to the activity's fields: the logo image, the order and
 * voyage texts, the status, the confirm button, the three money texts and three containers. Each
 * lookup is required, so every id must be in the layout with the declared type or construction
 * throws. unbind nulls the same fields, releasing the views so they are not held past the
 * activity's teardown. unbind can run once only.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welmelia.b2b.youlunhai.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Defaults the lookup root to the window's decor view, which exists only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The string argument names the field in the exception thrown when the view is absent or of
    // another class.
    target.riv_logo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'riv_logo'", RoundedImageView.class);
    target.tv_orderSn = Utils.findRequiredViewAsType(source, R.id.tv_orderSn, "field 'tv_orderSn'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_routes = Utils.findRequiredViewAsType(source, R.id.tv_routes, "field 'tv_routes'", TextView.class);
    target.tv_client = Utils.findRequiredViewAsType(source, R.id.tv_client, "field 'tv_client'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.btn_comfirm = Utils.findRequiredViewAsType(source, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_totol_money = Utils.findRequiredViewAsType(source, R.id.tv_totol_money, "field 'tv_totol_money'", TextView.class);
    target.tv_payed_money = Utils.findRequiredViewAsType(source, R.id.tv_payed_money, "field 'tv_payed_money'", TextView.class);
    target.tv_unpayed_money = Utils.findRequiredViewAsType(source, R.id.tv_unpayed_money, "field 'tv_unpayed_money'", TextView.class);
    target.ll_room = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'll_room'", LinearLayout.class);
    target.ll_adition = Utils.findRequiredViewAsType(source, R.id.ll_adition, "field 'll_adition'", LinearLayout.class);
    target.ll_adition_data = Utils.findRequiredViewAsType(source, R.id.ll_adition_data, "field 'll_adition_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second call throws instead of
    // clearing twice.
    this.target = null;

    // This list must name the same fields as the constructor. A field bound there but missing here
    // stays set after unbind.
    target.riv_logo = null;
    target.tv_orderSn = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_date = null;
    target.tv_routes = null;
    target.tv_client = null;
    target.tv_order_status = null;
    target.btn_comfirm = null;
    target.tv_note = null;
    target.tv_totol_money = null;
    target.tv_payed_money = null;
    target.tv_unpayed_money = null;
    target.ll_room = null;
    target.ll_adition = null;
    target.ll_adition_data = null;
  }
}
