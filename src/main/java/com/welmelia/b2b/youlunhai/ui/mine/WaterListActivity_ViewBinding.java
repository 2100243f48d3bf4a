/*
 * Attaches WaterListActivity's list view and its two total labels from a root view, which defaults
 * to the window decor view, and nulls them on unbind.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class WaterListActivity_ViewBinding implements Unbinder {
  private WaterListActivity target;

  @UiThread
  public WaterListActivity_ViewBinding(WaterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterListActivity_ViewBinding(WaterListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is missing or the view is of
    // another class.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", ListView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.moneyTotal, "field 'moneyTotal'", TextView.class);
    target.countTotal = Utils.findRequiredViewAsType(source, R.id.countTotal, "field 'countTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields so that a second unbind fails at the null check.
    this.target = null;

    target.mlist = null;
    target.moneyTotal = null;
    target.countTotal = null;
  }
}
