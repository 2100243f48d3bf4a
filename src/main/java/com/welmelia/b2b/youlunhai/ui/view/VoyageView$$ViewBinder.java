/*
 * Connects VoyageView to its inflated layout. bind looks up each required view by resource id and
 * casts it into the matching VoyageView field, and for seven views it also attaches a click
 * listener that forwards to VoyageView.onClick. unbind clears the fields again. VoyageView calls
 * ButterKnife.bind in createView and ButterKnife.unbind in onDestoryView, so bind must run before
 * any field is read.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

/**
 * Typed on VoyageView or a subclass, so it can fill the package-visible fields of either.
 */
public class VoyageView$$ViewBinder<T extends VoyageView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    // tv_plate is both stored and clickable. Its listener passes the view itself, so onClick can
    // switch on its id.
    view = finder.findRequiredView(source, R.id.tv_plate, "field 'tv_plate' and method 'onClick'");
    target.tv_plate = finder.castView(view, R.id.tv_plate, "field 'tv_plate'");
    // DebouncingOnClickListener ignores a click that comes in too soon after an earlier one, so a
    // quick double tap does not open two popups or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
    target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
    view = finder.findRequiredView(source, R.id.tv_fname, "field 'tv_fname'");
    target.tv_fname = finder.castView(view, R.id.tv_fname, "field 'tv_fname'");
    view = finder.findRequiredView(source, R.id.ll_sort1, "field 'll_sort1' and method 'onClick'");
    target.ll_sort1 = finder.castView(view, R.id.ll_sort1, "field 'll_sort1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort1, "field 'tv_sort1'");
    target.tv_sort1 = finder.castView(view, R.id.tv_sort1, "field 'tv_sort1'");
    view = finder.findRequiredView(source, R.id.iv_sort1, "field 'iv_sort1'");
    target.iv_sort1 = finder.castView(view, R.id.iv_sort1, "field 'iv_sort1'");
    view = finder.findRequiredView(source, R.id.ll_sort2, "field 'll_sort2' and method 'onClick'");
    target.ll_sort2 = finder.castView(view, R.id.ll_sort2, "field 'll_sort2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort2, "field 'tv_sort2'");
    target.tv_sort2 = finder.castView(view, R.id.tv_sort2, "field 'tv_sort2'");
    view = finder.findRequiredView(source, R.id.iv_sort2, "field 'iv_sort2'");
    target.iv_sort2 = finder.castView(view, R.id.iv_sort2, "field 'iv_sort2'");
    view = finder.findRequiredView(source, R.id.ll_sort3, "field 'll_sort3' and method 'onClick'");
    target.ll_sort3 = finder.castView(view, R.id.ll_sort3, "field 'll_sort3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sort4 and tv_price also share the single onClick method, which tells all these views
    // apart by id.
    view = finder.findRequiredView(source, R.id.ll_sort4, "field 'll_sort4' and method 'onClick'");
    target.ll_sort4 = finder.castView(view, R.id.ll_sort4, "field 'll_sort4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort3, "field 'tv_sort3'");
    target.tv_sort3 = finder.castView(view, R.id.tv_sort3, "field 'tv_sort3'");
    view = finder.findRequiredView(source, R.id.iv_sort3, "field 'iv_sort3'");
    target.iv_sort3 = finder.castView(view, R.id.iv_sort3, "field 'iv_sort3'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'onClick'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_clear gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views. After
   * this, any VoyageView code that reads these fields gets null.
   */
  @Override
  public void unbind(T target) {
    target.ll_top = null;
    target.refreshLayout = null;
    target.rv = null;
    target.ll_empty = null;
    target.tv_plate = null;
    target.ll_filter = null;
    target.tv_fname = null;
    target.ll_sort1 = null;
    target.tv_sort1 = null;
    target.iv_sort1 = null;
    target.ll_sort2 = null;
    target.tv_sort2 = null;
    target.iv_sort2 = null;
    target.ll_sort3 = null;
    target.ll_sort4 = null;
    target.tv_sort3 = null;
    target.iv_sort3 = null;
    target.tv_price = null;
  }
}
