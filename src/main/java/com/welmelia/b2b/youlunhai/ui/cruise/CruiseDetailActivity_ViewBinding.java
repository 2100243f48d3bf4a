/*
 * Binds CruiseDetailActivity's annotated view fields to views in its layout and clears them again.
 * The one-argument constructor searches the activity's decor view; the two-argument one searches
 * any given root. Each lookup goes through findRequiredViewAsType, which throws an exception
 * naming the field if the id is absent or the view has the wrong type. unbind nulls every bound
 * field and may be called only once.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class CruiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check there uses it to reject a second call.
   */
  private CruiseDetailActivity target;

  @UiThread
  public CruiseDetailActivity_ViewBinding(CruiseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CruiseDetailActivity_ViewBinding(CruiseDetailActivity target, View source) {
    this.target = target;

    // Only the annotated fields are set here; header views are found separately in initViews.
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.iv_bottom_array = Utils.findRequiredViewAsType(source, R.id.iv_bottom_array, "field 'iv_bottom_array'", ImageView.class);
    target.tv_total_people_num = Utils.findRequiredViewAsType(source, R.id.tv_total_people_num, "field 'tv_total_people_num'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    target.tv_total_room_num = Utils.findRequiredViewAsType(source, R.id.tv_total_room_num, "field 'tv_total_room_num'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_av_price = Utils.findRequiredViewAsType(source, R.id.tv_av_price, "field 'tv_av_price'", TextView.class);
    target.ll_selected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'll_selected'", LinearLayout.class);
    target.btn_bg = Utils.findRequiredViewAsType(source, R.id.btn_bg, "field 'btn_bg'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CruiseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_price = null;
    target.tv_empty = null;
    target.iv_bottom_array = null;
    target.tv_total_people_num = null;
    target.rv_data = null;
    target.rl_view = null;
    target.tv_total_room_num = null;
    target.tv_total_price = null;
    target.tv_av_price = null;
    target.ll_selected = null;
    target.btn_bg = null;
  }
}
