/*
 * Binds the content container and the total price text to the activity's fields and nulls them on
 * unbind. Both ids are required with these types, and unbind may run only once.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class OrderSalesActivity_ViewBinding implements Unbinder {
  private OrderSalesActivity target;

  @UiThread
  public OrderSalesActivity_ViewBinding(OrderSalesActivity target) {
    // Looks the views up in the decor view, so it has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSalesActivity_ViewBinding(OrderSalesActivity target, View source) {
    this.target = target;

    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSalesActivity target = this.target;
    // A second unbind throws here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_content = null;
    target.tv_total_price = null;
  }
}
