/*
 * Binds the views and click handlers of SearchVoyageActivity through ButterKnife's Finder. bind
 * looks up each view by id and assigns it to the same-named field of the activity. Clickable views
 * all forward to the activity's single onClick, which tells them apart by view id. unbind clears
 * the same fields, so bind must run before the activity touches them.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class SearchVoyageActivity$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.activity.voyage.SearchVoyageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view with findRequiredView, so a layout that lacks any listed id fails here,
   * naming the field or method in the error text, instead of leaving a null field. The view
   * variable is reused for every lookup, so each cast and listener applies only to the view
   * fetched just before it.
   */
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
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'll_filter'");
    target.ll_filter = finder.castView(view, R.id.ll_filter, "field 'll_filter'");
    view = finder.findRequiredView(source, R.id.tv_fname, "field 'tv_fname'");
    target.tv_fname = finder.castView(view, R.id.tv_fname, "field 'tv_fname'");
    view = finder.findRequiredView(source, R.id.ll_sort1, "field 'll_sort1' and method 'onClick'");
    target.ll_sort1 = finder.castView(view, R.id.ll_sort1, "field 'll_sort1'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Every listener here calls the same target.onClick(View), so adding a clickable id
    // means adding a case there too.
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
    // tv_back and tv_clear get only a click listener and no field, because the activity keeps no
    // reference to them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned. Listeners set on those views are left in place,
   * and the two field-less views are not touched.
   */
  @Override
  public void unbind(T target) {
    target.ll_top = null;
    target.refreshLayout = null;
    target.rv = null;
    target.ll_empty = null;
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
  }
}
