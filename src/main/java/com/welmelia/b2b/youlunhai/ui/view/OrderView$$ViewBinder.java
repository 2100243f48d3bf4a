/*
 * Binds the four views OrderView needs from the inflated layout by id, failing through ButterKnife
 * if any is missing, and casts each into its field. Clicks on the status label are routed to
 * OrderView.onClick through a debouncing listener. unbind only clears the same four fields back to
 * null.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class OrderView$$ViewBinder<T extends OrderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status_order' and method 'onClick'");
    target.tv_status_order = finder.castView(view, R.id.tv_status, "field 'tv_status_order'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap on the status label opens at most one filter popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays on the view itself.
    target.refreshLayout = null;
    target.rv = null;
    target.tv_status_order = null;
    target.ll_empty = null;
  }
}
