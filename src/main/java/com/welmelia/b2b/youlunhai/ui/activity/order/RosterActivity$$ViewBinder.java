/*
 * Binds the two view fields of a RosterActivity and sends clicks from four buttons to its onClick.
 * bind() runs once per binding and unbind() clears the fields it set.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;

public class RosterActivity$$ViewBinder<T extends RosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.lv_voyage, "field 'lv_voyage'");
    target.lv_voyage = finder.castView(view, R.id.lv_voyage, "field 'lv_voyage'");
    view = finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'");
    target.sv_view = finder.castView(view, R.id.sv_view, "field 'sv_view'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    // The same target.onClick serves all four buttons, which it tells apart by view id;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are nulled; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.lv_voyage = null;
    target.sv_view = null;
  }
}
