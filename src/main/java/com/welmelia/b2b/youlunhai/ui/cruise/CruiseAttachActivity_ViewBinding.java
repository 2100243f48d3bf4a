/*
 * Binds the activity's annotated fields to views found by resource id in its layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor searches any given root view.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class CruiseAttachActivity_ViewBinding implements Unbinder {
  private CruiseAttachActivity target;

  @UiThread
  public CruiseAttachActivity_ViewBinding(CruiseAttachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseAttachActivity_ViewBinding(CruiseAttachActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view is not
    // of the expected type. A layout change that drops one of these views therefore fails at bind
    // time, not later in use.
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_total_room_num = Utils.findRequiredViewAsType(source, R.id.tv_total_room_num, "field 'tv_total_room_num'", TextView.class);
    target.tv_total_people_num = Utils.findRequiredViewAsType(source, R.id.tv_total_people_num, "field 'tv_total_people_num'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_av_price = Utils.findRequiredViewAsType(source, R.id.tv_av_price, "field 'tv_av_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.ll_insuranceList = Utils.findRequiredViewAsType(source, R.id.ll_insuranceList, "field 'll_insuranceList'", LinearLayout.class);
    target.ll_traficList = Utils.findRequiredViewAsType(source, R.id.ll_traficList, "field 'll_traficList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CruiseAttachActivity target = this.target;
    // unbind can run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling its fields lets the binding release the activity.
    this.target = null;

    // The fields are nulled so that views from the old layout are no longer reachable through the
    // activity. Any code touching them after unbind will see null.
    target.tv_start = null;
    target.tv_end = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_total_room_num = null;
    target.tv_total_people_num = null;
    target.tv_total_price = null;
    target.tv_av_price = null;
    target.tv_name = null;
    target.tv_company_name = null;
    target.tv_center = null;
    target.ll_insuranceList = null;
    target.ll_traficList = null;
  }
}
