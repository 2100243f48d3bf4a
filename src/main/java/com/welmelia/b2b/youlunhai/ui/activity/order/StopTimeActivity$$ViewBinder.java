/*
 * Wires the stop-time screen's views to its activity. bind looks up the list and image views by
 * id, fails if either is missing, and stores them in the activity's fields. Taps on the back view
 * reach onClick through a debouncing listener, and unbind clears the two stored fields.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class StopTimeActivity$$ViewBinder<T extends StopTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_time, "field 'lv_time'");
    target.lv_time = finder.castView(view, R.id.lv_time, "field 'lv_time'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listener set on the back view stays attached to that
    // view.
    target.lv_time = null;
    target.iv_img = null;
  }
}
