/*
 * Attaches a fragment's refresh layout, list and four icon-and-label pairs to its fields, and
 * routes taps on four menu areas to one handler. The constructor resolves every view from source
 * first, then sets the click listeners. unbind clears the fields, removes the listeners and drops
 * its own view references, so a binding can be torn down only once.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmelia.b2b.youlunhai.R;

public class FragmentVoyage_ViewBinding implements Unbinder {
  private FragmentVoyage target;

  /**
   * These four private references exist only so unbind can detach the listeners installed here.
   */
  private View llSortView;

  private View llFilterView;

  private View llCzView;

  private View llActivityView;

  @UiThread
  public FragmentVoyage_ViewBinding(final FragmentVoyage target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The top1 to top4 pairs are looked up one by one; a layout missing any of them makes
    // construction fail at that lookup, leaving the later fields unset.
    target.iv_top1 = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top1'", ImageView.class);
    target.tv_top1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
    target.iv_top2 = Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'iv_top2'", ImageView.class);
    target.tv_top2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
    target.iv_top3 = Utils.findRequiredViewAsType(source, R.id.iv_top3, "field 'iv_top3'", ImageView.class);
    target.tv_top3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tv_top3'", TextView.class);
    target.iv_top4 = Utils.findRequiredViewAsType(source, R.id.iv_top4, "field 'iv_top4'", ImageView.class);
    target.tv_top4 = Utils.findRequiredViewAsType(source, R.id.tv_top4, "field 'tv_top4'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onMenu'");
    llSortView = view;
    // The library's debouncing listener drops a repeat tap that arrives before the main thread has
    // moved on, so the handler does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four menu areas call the same onMenu with the tapped view, so the handler must tell
        // them apart by that view, for example by its id.
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onMenu'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cz, "method 'onMenu'");
    llCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onMenu'");
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVoyage target = this.target;
    // Copying target to a local lets the field be nulled before clearing, and a repeat unbind
    // stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.iv_top1 = null;
    target.tv_top1 = null;
    target.iv_top2 = null;
    target.tv_top2 = null;
    target.iv_top3 = null;
    target.tv_top3 = null;
    target.iv_top4 = null;
    target.tv_top4 = null;

    // The anonymous listeners hold the fragment, so removing them keeps these views from keeping
    // it reachable after unbind.
    llSortView.setOnClickListener(null);
    llSortView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llCzView.setOnClickListener(null);
    llCzView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
  }
}
