/*
 * Binds a TextView and a ListView from an activity's layout to name and mlist, and clears both in
 * unbind.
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

public class InvoceDetailActivity_ViewBinding implements Unbinder {
  private InvoceDetailActivity target;

  @UiThread
  public InvoceDetailActivity_ViewBinding(InvoceDetailActivity target) {
    // Lookups are made in the window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceDetailActivity_ViewBinding(InvoceDetailActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Throws unless R.id.mlist names a ListView in the layout.
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceDetailActivity target = this.target;
    // A repeat unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.mlist = null;
  }
}
