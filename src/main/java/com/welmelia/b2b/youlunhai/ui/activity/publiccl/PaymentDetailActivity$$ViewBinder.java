/*
 * Binds PaymentDetailActivity's four fields by id and routes clicks on rl_root, iv_share and
 * tv_back to the target's onClick, each through a DebouncingOnClickListener. For rl_root and
 * iv_share, one lookup serves both the field and the listener. tv_back is bound for clicks only.
 * unbind clears the four fields but leaves the listeners on their views.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.welmelia.b2b.youlunhai.R;

public class PaymentDetailActivity$$ViewBinder<T extends PaymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = finder.castView(view, R.id.rl_root, "field 'rl_root'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView converts the found view to PDFView; a view of another type under this id makes
    // ButterKnife fail with a message naming the field.
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_root = null;
    target.pdfView = null;
    target.tv_title = null;
    target.iv_share = null;
  }
}
