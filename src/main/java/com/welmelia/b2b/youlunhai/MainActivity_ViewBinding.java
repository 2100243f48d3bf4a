/*
 * Connects MainActivity's annotated fields and its onNav handler to the views of a layout. The
 * constructor looks up eight required image and text views, writes them into the activity, and
 * wires the four menu backgrounds to onNav through debouncing click listeners. It keeps the target
 * and the four clickable views so that unbind can clear the activity's fields and detach the
 * listeners. Unbind works once per binder.
 */
package com.welmelia.b2b.youlunhai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binder as already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these four views.
   */
  private View homeBgView;
  private View cruiseBgView;
  private View calendarBgView;
  private View mineBgView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole decor view of the activity, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.iv_menu_home = Utils.findRequiredViewAsType(source, R.id.iv_menu_home, "field 'iv_menu_home'", ImageView.class);
    target.iv_menu_cruise = Utils.findRequiredViewAsType(source, R.id.iv_menu_cruise, "field 'iv_menu_cruise'", ImageView.class);
    target.iv_menu_calendar = Utils.findRequiredViewAsType(source, R.id.iv_menu_calendar, "field 'iv_menu_calendar'", ImageView.class);
    target.iv_menu_mine = Utils.findRequiredViewAsType(source, R.id.iv_menu_mine, "field 'iv_menu_mine'", ImageView.class);
    target.tv_menu_mine = Utils.findRequiredViewAsType(source, R.id.tv_menu_mine, "field 'tv_menu_mine'", TextView.class);
    target.tv_menu_home = Utils.findRequiredViewAsType(source, R.id.tv_menu_home, "field 'tv_menu_home'", TextView.class);
    target.tv_menu_cruise = Utils.findRequiredViewAsType(source, R.id.tv_menu_cruise, "field 'tv_menu_cruise'", TextView.class);
    target.tv_menu_calendar = Utils.findRequiredViewAsType(source, R.id.tv_menu_calendar, "field 'tv_menu_calendar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_menu_home_bg, "method 'onNav'");
    homeBgView = view;
    // Filters rapid repeat clicks before forwarding the clicked view to onNav.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_cruise_bg, "method 'onNav'");
    cruiseBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_calendar_bg, "method 'onNav'");
    calendarBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_mine_bg, "method 'onNav'");
    mineBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNav(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_menu_home = null;
    target.iv_menu_cruise = null;
    target.iv_menu_calendar = null;
    target.iv_menu_mine = null;
    target.tv_menu_mine = null;
    target.tv_menu_home = null;
    target.tv_menu_cruise = null;
    target.tv_menu_calendar = null;

    // Detaching the listeners stops these views from keeping a reference to the activity.
    homeBgView.setOnClickListener(null);
    homeBgView = null;
    cruiseBgView.setOnClickListener(null);
    cruiseBgView = null;
    calendarBgView.setOnClickListener(null);
    calendarBgView = null;
    mineBgView.setOnClickListener(null);
    mineBgView = null;
  }
}
