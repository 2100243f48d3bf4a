/*
 * Binds the list and the two total text views of InvoceListActivity and clears them again. The
 * one-argument constructor searches the window's decor view, and unbind nulls the three fields and
 * throws if it is called a second time.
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

public class InvoceListActivity_ViewBinding implements Unbinder {
  private InvoceListActivity target;

  @UiThread
  public InvoceListActivity_ViewBinding(InvoceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceListActivity_ViewBinding(InvoceListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", ListView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.moneyTotal, "field 'moneyTotal'", TextView.class);
    target.numTotal = Utils.findRequiredViewAsType(source, R.id.numTotal, "field 'numTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mlist = null;
    target.moneyTotal = null;
    target.numTotal = null;
  }
}
