/*
 * Binds four views of a FragmentCalendar layout to its fields and clears them again. The
 * constructor looks up each id under the given root view and casts it to the field's type, failing
 * if the view is absent or of another type. unbind() nulls the stored target first and then the
 * four fields, so each binding can be released once.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmelia.b2b.youlunhai.R;

/**
 * Provides unbinding from instances of {@link FragmentCalendar}
 */
@SuppressWarnings("ALL")
public class FragmentCalendar_ViewBinding implements Unbinder {
  private FragmentCalendar target;

  @UiThread
  public FragmentCalendar_ViewBinding(FragmentCalendar target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCalendar target = this.target;
    // A second unbind() throws here, because the first call already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.rl_nav = null;
  }
}
