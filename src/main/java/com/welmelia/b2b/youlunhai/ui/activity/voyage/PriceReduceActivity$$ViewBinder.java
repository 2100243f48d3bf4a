/*
 * Wires PriceReduceActivity to its layout. bind looks up the room-group list and the select-all
 * checkbox by id and stores them in the target's fields, then attaches one debounced listener each
 * to the back, manager and save views, all forwarding to target.onClick. unbind clears only the
 * two fields, and the click listeners stay on their views.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;

public class PriceReduceActivity$$ViewBinder<T extends PriceReduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain each of
    // these five views.
    view = finder.findRequiredView(source, R.id.lv_voyage, "field 'lv_voyage'");
    target.lv_voyage = finder.castView(view, R.id.lv_voyage, "field 'lv_voyage'");
    view = finder.findRequiredView(source, R.id.cb_all, "field 'cb_all'");
    target.cb_all = finder.castView(view, R.id.cb_all, "field 'cb_all'");
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lv_voyage = null;
    target.cb_all = null;
  }
}
