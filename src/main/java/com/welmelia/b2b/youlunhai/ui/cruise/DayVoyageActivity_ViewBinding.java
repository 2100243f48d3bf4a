/*
 * Binds the ViewPager of an activity's layout to its viewpager field when constructed and nulls
 * the field in unbind.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class DayVoyageActivity_ViewBinding implements Unbinder {
  private DayVoyageActivity target;

  @UiThread
  public DayVoyageActivity_ViewBinding(DayVoyageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayVoyageActivity_ViewBinding(DayVoyageActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or the view is not a ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayVoyageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above and throw.
    this.target = null;

    target.viewpager = null;
  }
}
