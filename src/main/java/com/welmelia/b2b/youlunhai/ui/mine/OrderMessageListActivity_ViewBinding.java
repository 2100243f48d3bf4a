/*
 * Binds the activity's RecyclerView and its SmartRefreshLayout to fields and clears them on
 * unbind. Both ids must exist in the layout with these exact types, or construction throws. The
 * binding holds the activity until unbind, which may run once.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmelia.b2b.youlunhai.R;

public class OrderMessageListActivity_ViewBinding implements Unbinder {
  private OrderMessageListActivity target;

  @UiThread
  public OrderMessageListActivity_ViewBinding(OrderMessageListActivity target) {
    // The decor view is used as the lookup root, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageListActivity_ViewBinding(OrderMessageListActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
