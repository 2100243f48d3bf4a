/*
 * Fills OrderActivity's annotated view fields from its layout and sends clicks on the four header
 * filters to onMenu. The one-argument constructor binds against the activity's decor view; the
 * two-argument one looks up each view by id and fails if one is missing. It keeps the four clicked
 * views so that unbind can detach their listeners. unbind clears the target and every bound field,
 * and a second call throws IllegalStateException.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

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

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View view2131230941;

  private View view2131230987;

  private View view2131230988;

  private View view2131231019;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Binding against the decor view means the activity's content must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent from the layout or has a
    // different view type.
    target.tv_top1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
    target.tv_top2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
    target.tv_top3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tv_top3'", TextView.class);
    target.tv_top4 = Utils.findRequiredViewAsType(source, R.id.tv_top4, "field 'tv_top4'", TextView.class);
    target.iv_top1 = Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top1'", ImageView.class);
    target.iv_top2 = Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'iv_top2'", ImageView.class);
    target.iv_top3 = Utils.findRequiredViewAsType(source, R.id.iv_top3, "field 'iv_top3'", ImageView.class);
    target.iv_top4 = Utils.findRequiredViewAsType(source, R.id.iv_top4, "field 'iv_top4'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // All four header views share onMenu, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_boat, "method 'onMenu'");
    view2131230941 = view;
    // DebouncingOnClickListener drops a rapid repeat click, so one tap opens at most one
    // drop-down.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_number, "method 'onMenu'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orderid, "method 'onMenu'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_valid, "method 'onMenu'");
    view2131231019 = view;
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
    OrderActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first so that the check above catches any repeated call.
    this.target = null;

    target.tv_top1 = null;
    target.tv_top2 = null;
    target.tv_top3 = null;
    target.tv_top4 = null;
    target.iv_top1 = null;
    target.iv_top2 = null;
    target.iv_top3 = null;
    target.iv_top4 = null;
    target.refreshLayout = null;
    target.rv_list = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231019.setOnClickListener(null);
    view2131231019 = null;
  }
}
