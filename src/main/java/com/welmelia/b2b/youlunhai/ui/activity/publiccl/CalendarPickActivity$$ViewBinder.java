/*
 * Binds the three views CalendarPickActivity marks with @Bind. Each view is found by id in the
 * source and cast into the target's field, and unbind sets the same three fields back to null.
 * findRequiredView gets a description naming the field, which ButterKnife puts in its error when
 * the view is missing.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welmelia.b2b.youlunhai.R;

public class CalendarPickActivity$$ViewBinder<T extends CalendarPickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.rv_calendar, "field 'mRvCalendar'");
    target.mRvCalendar = finder.castView(view, R.id.rv_calendar, "field 'mRvCalendar'");
  }

  @Override public void unbind(T target) {
    target.tv_clear = null;
    target.tv_back = null;
    target.mRvCalendar = null;
  }
}
