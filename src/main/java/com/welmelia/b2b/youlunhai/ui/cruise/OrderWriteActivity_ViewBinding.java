/*
 * Binds each view field of OrderWriteActivity to the view with the matching id under a root view,
 * and clears those fields again on unbind. The constructors must run after the activity's layout
 * is set, since every lookup is required: a missing id or a view of another type makes the Butter
 * Knife helper throw, naming the field from its description string. unbind nulls every bound field
 * and may be called only once per binding.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmelia.b2b.youlunhai.R;

public class OrderWriteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    private OrderWriteActivity target;

    @UiThread
    public OrderWriteActivity_ViewBinding(OrderWriteActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderWriteActivity_ViewBinding(OrderWriteActivity target, View source) {
        // Stored first so unbind can reach the activity even though the fields are assigned below.
        this.target = target;

        // The quoted text only labels the field in the exception thrown when this id is missing or
        // is not an EditText.
        target.et_mark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'et_mark'", EditText.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_routes = Utils.findRequiredViewAsType(source, R.id.tv_routes, "field 'tv_routes'", TextView.class);
        target.ll_room = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'll_room'", LinearLayout.class);
        target.ll_adition = Utils.findRequiredViewAsType(source, R.id.ll_adition, "field 'll_adition'", LinearLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_total_room_num = Utils.findRequiredViewAsType(source, R.id.tv_total_room_num, "field 'tv_total_room_num'", TextView.class);
        target.tv_total_people_num = Utils.findRequiredViewAsType(source, R.id.tv_total_people_num, "field 'tv_total_people_num'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_av_price = Utils.findRequiredViewAsType(source, R.id.tv_av_price, "field 'tv_av_price'", TextView.class);
        target.main_scrollview = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'main_scrollview'", ScrollView.class);
        target.tv_more_detail = Utils.findRequiredViewAsType(source, R.id.tv_more_detail, "field 'tv_more_detail'", TextView.class);
        target.tv_more_detail1 = Utils.findRequiredViewAsType(source, R.id.tv_more_detail1, "field 'tv_more_detail1'", TextView.class);
        target.tv_more_detail2 = Utils.findRequiredViewAsType(source, R.id.tv_more_detail2, "field 'tv_more_detail2'", TextView.class);
        target.tv_more_detail3 = Utils.findRequiredViewAsType(source, R.id.tv_more_detail3, "field 'tv_more_detail3'", TextView.class);
        target.tv_more_detail4 = Utils.findRequiredViewAsType(source, R.id.tv_more_detail4, "field 'tv_more_detail4'", TextView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.iv_more1 = Utils.findRequiredViewAsType(source, R.id.iv_more1, "field 'iv_more1'", ImageView.class);
        target.iv_more2 = Utils.findRequiredViewAsType(source, R.id.iv_more2, "field 'iv_more2'", ImageView.class);
        target.iv_more3 = Utils.findRequiredViewAsType(source, R.id.iv_more3, "field 'iv_more3'", ImageView.class);
        target.iv_more4 = Utils.findRequiredViewAsType(source, R.id.iv_more4, "field 'iv_more4'", ImageView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // ll_adition_data is assigned here along with the rest, so initViews can read it to show
        // or hide the add-on section.
        target.ll_adition_data = Utils.findRequiredViewAsType(source, R.id.ll_adition_data, "field 'll_adition_data'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderWriteActivity target = this.target;
        // A second call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the guard above holds even for the rest of this
        // call.
        this.target = null;

        // Dropping every view reference lets the activity's views be collected without this
        // binding or the activity still holding them.
        target.et_mark = null;
        target.tv_name = null;
        target.tv_routes = null;
        target.ll_room = null;
        target.ll_adition = null;
        target.et_name = null;
        target.et_phone = null;
        target.tv_total_room_num = null;
        target.tv_total_people_num = null;
        target.tv_total_price = null;
        target.tv_av_price = null;
        target.main_scrollview = null;
        target.tv_more_detail = null;
        target.tv_more_detail1 = null;
        target.tv_more_detail2 = null;
        target.tv_more_detail3 = null;
        target.tv_more_detail4 = null;
        target.iv_more = null;
        target.iv_more1 = null;
        target.iv_more2 = null;
        target.iv_more3 = null;
        target.iv_more4 = null;
        target.tv_date = null;
        target.tv_time = null;
        // This is the last of the fields assigned in the constructor; a field added there needs a
        // matching line here.
        target.ll_adition_data = null;
    }
}
