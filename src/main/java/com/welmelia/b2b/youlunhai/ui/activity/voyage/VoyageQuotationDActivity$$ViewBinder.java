/*
 * Connects the quotation screen to its layout. bind looks up the count and content text views and
 * stores them in the activity's fields. It then gives the back, delete, copy and share views the
 * same debounced click handler, so every tap reaches the activity's onClick, which switches on the
 * view id. unbind clears the two stored view references.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;

public class VoyageQuotationDActivity$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageQuotationDActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout; the quoted string names the
        // field or method in that failure's message.
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        // DebouncingOnClickListener ignores further taps until the main thread has run its posted
        // reset, so a fast double tap reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_del, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the two bound views are released; the click listeners set in bind stay on their
        // views.
        target.tv_num = null;
        target.tv_content = null;
    }
}
