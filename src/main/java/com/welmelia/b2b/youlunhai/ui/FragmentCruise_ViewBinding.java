/*
 * Binds the single nav-bar view of a FragmentCruise to its rl_nav field and clears it on unbind.
 * The stored target is nulled first, so a repeated unbind throws IllegalStateException.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

/**
 * Provides unbinding from instances of {@link FragmentCruise}
 */
@SuppressWarnings("ALL")
public class FragmentCruise_ViewBinding implements Unbinder {
  private FragmentCruise target;

  @UiThread
  public FragmentCruise_ViewBinding(FragmentCruise target, View source) {
    this.target = target;

    // Throws if rl_nav is missing from the source view or is not a RelativeLayout.
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCruise target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_nav = null;
  }
}
