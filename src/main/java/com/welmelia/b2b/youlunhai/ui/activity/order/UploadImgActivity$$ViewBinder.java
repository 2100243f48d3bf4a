/*
 * Binds the upload screen's views to UploadImgActivity. bind looks up each id with
 * findRequiredView, which fails when the id is missing, and casts and stores the six views the
 * activity keeps as fields. Taps from five views go to the same onClick through
 * DebouncingOnClickListener wrappers that pass the tapped view, so the activity tells them apart
 * by id. unbind nulls the six stored fields.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class UploadImgActivity$$ViewBinder<T extends UploadImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
    target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // iv_img is both stored and clickable, so this one lookup serves the cast and the listener.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg' and method 'onClick'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_height, "field 'll_height'");
    target.ll_height = finder.castView(view, R.id.ll_height, "field 'll_height'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    // The back, cancel and confirm views only get listeners; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Listeners are not removed here; only the references held by the activity are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tv_detail = null;
    target.tv_title = null;
    target.iv_img = null;
    target.ll_bg = null;
    target.ll_height = null;
    target.ll_bottom = null;
  }
}
