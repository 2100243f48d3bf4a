/*
 * Connects a fragment's views to its fields and its tap handlers, given the fragment and the root
 * view holding its layout. The constructor looks up three views into fields and wires two
 * clickable areas to onSearch and onMessage. unbind reverses all of it and can run only once per
 * binding.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmelia.b2b.youlunhai.R;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View rlSearchView;

  private View rlMessageView;

  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rv_prompt = Utils.findRequiredViewAsType(source, R.id.rv_prompt, "field 'rv_prompt'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearch'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onMessage'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_prompt = null;
    target.refreshLayout = null;
    target.rl_nav = null;

    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
  }
}
