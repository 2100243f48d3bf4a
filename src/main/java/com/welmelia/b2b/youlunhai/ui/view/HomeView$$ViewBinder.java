/*
 * Connects HomeView's layout views to its fields and click handler, and disconnects them
 * afterwards. bind runs one lookup per id against source. It casts each result into the matching
 * HomeView field. For the eight clickable ids it also attaches a listener that forwards to
 * HomeView.onClick. unbind nulls the same thirteen fields, so it is meant to follow bind once the
 * view is torn down.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class HomeView$$ViewBinder<T extends HomeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup. Each listener below is attached to the view
    // found just before it, so the find, cast and listener steps must stay together in that order.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names what
    // needed it. Every id listed here must therefore exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.fv_boat, "field 'fv_boat'");
    target.fv_boat = finder.castView(view, R.id.fv_boat, "field 'fv_boat'");
    view = finder.findRequiredView(source, R.id.fv_vog_day, "field 'fv_vog_day'");
    target.fv_vog_day = finder.castView(view, R.id.fv_vog_day, "field 'fv_vog_day'");
    view = finder.findRequiredView(source, R.id.et_date, "field 'et_date'");
    target.et_date = finder.castView(view, R.id.et_date, "field 'et_date'");
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tv_plate'");
    target.tv_plate = finder.castView(view, R.id.tv_plate, "field 'tv_plate'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_port, "field 'tv_port'");
    target.tv_port = finder.castView(view, R.id.tv_port, "field 'tv_port'");
    // This view serves both as a field and as a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_boat, "field 'tv_boat' and method 'onClick'");
    target.tv_boat = finder.castView(view, R.id.tv_boat, "field 'tv_boat'");
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick. Every
    // doClick here passes the clicked view to the one onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reboat, "field 'tv_reboat' and method 'onClick'");
    target.tv_reboat = finder.castView(view, R.id.tv_reboat, "field 'tv_reboat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clean, "field 'tv_clean' and method 'onClick'");
    target.tv_clean = finder.castView(view, R.id.tv_clean, "field 'tv_clean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pf, "field 'tv_pf'");
    target.tv_pf = finder.castView(view, R.id.tv_pf, "field 'tv_pf'");
    view = finder.findRequiredView(source, R.id.ll_boat, "field 'll_boat'");
    target.ll_boat = finder.castView(view, R.id.ll_boat, "field 'll_boat'");
    view = finder.findRequiredView(source, R.id.ll_port, "field 'll_port'");
    target.ll_port = finder.castView(view, R.id.ll_port, "field 'll_port'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
    // The next five ids have no field in HomeView. They are looked up only to attach the click
    // forwarder, and a missing id still fails the bind.
    view = finder.findRequiredView(source, R.id.iv_plate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_port, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_date, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the thirteen bound fields are cleared. The listeners stay on the views and still
   * reference target.
   */
  @Override
  public void unbind(T target) {
    target.fv_boat = null;
    target.fv_vog_day = null;
    target.et_date = null;
    target.tv_plate = null;
    target.tv_city = null;
    target.tv_port = null;
    target.tv_boat = null;
    target.tv_reboat = null;
    target.tv_clean = null;
    target.tv_pf = null;
    target.ll_boat = null;
    target.ll_port = null;
    target.ll_city = null;
  }
}
