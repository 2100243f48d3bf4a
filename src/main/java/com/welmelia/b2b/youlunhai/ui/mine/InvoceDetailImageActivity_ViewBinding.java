/*
 * Binds the activity's list and time text to its fields, looking each up by id in the view it is
 * given, and clears them again on unbind. Utils.findRequiredViewAsType throws when an id is
 * missing or has another view type, so the layout must hold both.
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

public class InvoceDetailImageActivity_ViewBinding implements Unbinder {
  private InvoceDetailImageActivity target;

  @UiThread
  public InvoceDetailImageActivity_ViewBinding(InvoceDetailImageActivity target) {
    // With no view given, the lookups run against the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoceDetailImageActivity_ViewBinding(InvoceDetailImageActivity target, View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", ListView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoceDetailImageActivity target = this.target;
    // Only the first unbind succeeds; the field is nulled next, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.tv_time = null;
  }
}
