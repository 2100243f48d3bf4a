/*
 * Binds and releases OrderLkmdActivity's ll_info field. The constructor looks the view up by id
 * under the given root, which defaults to the window's decor view, and fails if the view is
 * missing or of the wrong type. unbind clears the field.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class OrderLkmdActivity_ViewBinding implements Unbinder {
  private OrderLkmdActivity target;

  @UiThread
  public OrderLkmdActivity_ViewBinding(OrderLkmdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderLkmdActivity_ViewBinding(OrderLkmdActivity target, View source) {
    this.target = target;

    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLkmdActivity target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_info = null;
  }
}
