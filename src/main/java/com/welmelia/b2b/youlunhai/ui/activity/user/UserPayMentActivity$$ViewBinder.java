/*
 * Binds a UserPayMentActivity to its layout. bind finds the refresh layout, list, empty container
 * and both total text views by id, casts each to the field's declared type and assigns it to the
 * target. The back view gets a debounced listener that forwards the tap to the target's onClick.
 * unbind nulls the five view fields and leaves the back view's listener in place.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;

public class UserPayMentActivity$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.activity.user.UserPayMentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If source has no view with this id, findRequiredView fails and the quoted field description
    // appears in the error, so the screen cannot bind with any of these views missing.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (EmptyRecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // The description names a method because this view is only used to attach the click handler
    // and is not stored on the target.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.rv = null;
    target.ll_empty = null;
    target.tv_num = null;
    target.tv_money = null;
  }
}
