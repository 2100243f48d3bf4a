/*
 * Binds the single ListView field of InvoceWriteActivity by id from a root view, defaulting to the
 * activity's decor view, and nulls it in unbind. The lookup is required, so a layout without mlist
 * fails at construction.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class InvoceWriteActivity_ViewBinding implements Unbinder {
  private InvoceWriteActivity target;

  @UiThread
  public InvoceWriteActivity_ViewBinding(InvoceWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceWriteActivity_ViewBinding(InvoceWriteActivity target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceWriteActivity target = this.target;
    // unbind may succeed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
