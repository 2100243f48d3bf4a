/*
 * Connects FilterMoreActivity's layout views to its fields and its click handler. bind looks up
 * each required view in source by resource id, casts it into the matching field of target, and
 * routes clicks on four views to target.onClick. unbind nulls those fields afterwards. bind must
 * run after the layout has been set, because a missing id makes the lookup fail.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.widget.flowviews.view.FlowView;

public class FilterMoreActivity$$ViewBinder<T extends com.welmelia.b2b.youlunhai.ui.activity.voyage.FilterMoreActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView uses the quoted description only to name the field or method in the
        // error it raises when the id is absent from source. castView converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.fv_boat, "field 'fv_boat'");
        target.fv_boat = finder.castView(view, R.id.fv_boat, "field 'fv_boat'");

        view = finder.findRequiredView(source, R.id.fv_startport, "field 'fv_startport'");
        target.fv_startport = finder.castView(view, R.id.fv_startport, "field 'fv_startport'");

        view = finder.findRequiredView(source, R.id.fv_startcity, "field 'fv_startcity'");
        target.fv_startcity = finder.castView(view, R.id.fv_startcity, "field 'fv_startcity'");

        view = finder.findRequiredView(source, R.id.fv_date, "field 'fv_date'");
        target.fv_date = finder.castView(view, R.id.fv_date, "field 'fv_date'");

        view = finder.findRequiredView(source, R.id.fv_road, "field 'fv_road'");
        target.fv_road = finder.castView(view, R.id.fv_road, "field 'fv_road'");

        view = finder.findRequiredView(source, R.id.fv_day, "field 'fv_day'");
        target.fv_day = finder.castView(view, R.id.fv_day, "field 'fv_day'");

        view = finder.findRequiredView(source, R.id.et_date, "field 'et_date'");
        target.et_date = finder.castView(view, R.id.et_date, "field 'et_date'");

        // tv_ok is both a bound field and a click source, so its description names both. The
        // anonymous listener captures target, which is why target is declared final.
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
        target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        // DebouncingOnClickListener collapses rapid repeated taps into one call. doClick only
        // forwards the view, so onClick has to tell the four sources apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });

        // tv_back, tv_clear and iv_date get listeners only; the activity has no fields for them.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_date, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only the fields are cleared here; the click listeners stay attached to their views.
        target.fv_boat = null;
        target.fv_startport = null;
        target.fv_startcity = null;
        target.fv_date = null;
        target.fv_road = null;
        target.fv_day = null;
        target.et_date = null;
        target.tv_ok = null;
    }
}
