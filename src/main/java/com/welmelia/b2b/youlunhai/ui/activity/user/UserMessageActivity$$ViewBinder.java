/*
 * Connects the views of UserMessageActivity's layout to its fields and click handler. bind looks
 * up each required view by id in source, casts it to the field's type and assigns it to target. It
 * then routes taps on the four clickable ids through ButterKnife's DebouncingOnClickListener to
 * the single target.onClick. unbind clears the fields again.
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

public class UserMessageActivity$$ViewBinder<T extends UserMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView result is consumed before the
    // next call overwrites it.
    View view;
    // The string only names the field in ButterKnife's error when the id is missing from the
    // layout or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = (EmptyRecyclerView) finder.castView(view, R.id.rv, "field 'rv'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
    // No cast is needed because line1 and line2 are declared as plain View in the activity.
    target.line1 = view;
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = view;
    view = (View) finder.findRequiredView(source, R.id.tv_dot1, "field 'tv_dot1'");
    target.tv_dot1 = (TextView) finder.castView(view, R.id.tv_dot1, "field 'tv_dot1'");
    view = (View) finder.findRequiredView(source, R.id.tv_dot2, "field 'tv_dot2'");
    target.tv_dot2 = (TextView) finder.castView(view, R.id.tv_dot2, "field 'tv_dot2'");
    // All four ids reach the same target.onClick, which tells them apart by v.getId(), so each id
    // here must also have a case there.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_select1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_select2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.rv = null;
    target.ll_empty = null;
    target.line1 = null;
    target.line2 = null;
    target.tv_dot1 = null;
    target.tv_dot2 = null;
  }
}
