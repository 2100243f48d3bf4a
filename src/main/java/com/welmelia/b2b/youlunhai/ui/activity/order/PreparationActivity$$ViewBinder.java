/*
 * Attaches PreparationActivity's views to its fields and click handler. bind finds each view by id
 * in source, casts it and stores it on the target. For the five header views and the back view, it
 * also adds a listener that forwards the tap to target.onClick. unbind sets the ten stored fields
 * back to null. The activity can use these fields only after bind has run, and they read as null
 * again after unbind.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

/**
 * T may be PreparationActivity or a subclass, so the field writes and the onClick calls resolve on
 * any such activity.
 */
public class PreparationActivity$$ViewBinder<T extends PreparationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent, ButterKnife's findRequiredView throws and puts this description in the
    // message. The text names both the field and the method, which shows which binding failed.
    view = finder.findRequiredView(source, R.id.tv_yd, "field 'tv_yd' and method 'onClick'");
    target.tv_yd = finder.castView(view, R.id.tv_yd, "field 'tv_yd'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still pending, so
    // a fast double tap on a header toggles it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Detail views get no listener. The activity only fills them and shows or hides them.
    view = finder.findRequiredView(source, R.id.tv_yddetail, "field 'tv_yddetail'");
    target.tv_yddetail = finder.castView(view, R.id.tv_yddetail, "field 'tv_yddetail'");
    view = finder.findRequiredView(source, R.id.tv_qx, "field 'tv_qx' and method 'onClick'");
    target.tv_qx = finder.castView(view, R.id.tv_qx, "field 'tv_qx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qxdetail, "field 'tv_qxdetail'");
    target.tv_qxdetail = finder.castView(view, R.id.tv_qxdetail, "field 'tv_qxdetail'");
    view = finder.findRequiredView(source, R.id.tv_fy, "field 'tv_fy' and method 'onClick'");
    target.tv_fy = finder.castView(view, R.id.tv_fy, "field 'tv_fy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fydetail, "field 'tv_fydetail'");
    target.tv_fydetail = finder.castView(view, R.id.tv_fydetail, "field 'tv_fydetail'");
    view = finder.findRequiredView(source, R.id.tv_qz, "field 'tv_qz' and method 'onClick'");
    target.tv_qz = finder.castView(view, R.id.tv_qz, "field 'tv_qz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qzdetail, "field 'tv_qzdetail'");
    target.tv_qzdetail = finder.castView(view, R.id.tv_qzdetail, "field 'tv_qzdetail'");
    view = finder.findRequiredView(source, R.id.tv_wf, "field 'tv_wf' and method 'onClick'");
    target.tv_wf = finder.castView(view, R.id.tv_wf, "field 'tv_wf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wfdetail, "field 'tv_wfdetail'");
    target.tv_wfdetail = finder.castView(view, R.id.tv_wfdetail, "field 'tv_wfdetail'");
    // The back view is looked up only to attach its click listener. No field holds it, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any use of the fields by the activity sees null instead of the old
    // views.
    target.tv_yd = null;
    target.tv_yddetail = null;
    target.tv_qx = null;
    target.tv_qxdetail = null;
    target.tv_fy = null;
    target.tv_fydetail = null;
    target.tv_qz = null;
    target.tv_qzdetail = null;
    target.tv_wf = null;
    target.tv_wfdetail = null;
  }
}
