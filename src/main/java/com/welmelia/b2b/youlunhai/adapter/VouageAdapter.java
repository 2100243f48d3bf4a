/*
 * Binds each VouageBean to a list row for BaseQuickAdapter: logo, name, sailing date with a star
 * marker, date and weekday, routes, an optional reason line, and a grid of twelve peer-price
 * cells. Prices come from the item's listPrice in order and are written through the fixed ids
 * array, so list entry i lands in view ids[i]. Missing entries and a price of -1 both show "----".
 * The detail text is underlined, and its taps go through the adapter's child-click listener.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.VouageBean;
import com.welmelia.b2b.youlunhai.bean.VouagePriceBean;

import java.util.List;

public class VouageAdapter extends BaseQuickAdapter<VouageBean,BaseViewHolder> {

    /**
     * The layout id and list go straight to BaseQuickAdapter, which inflates that layout for each
     * row and calls convert with the row's item.
     */
    public VouageAdapter(int layoutResId, @Nullable List<VouageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouageBean item) {
        RoundedImageView riv_img = helper.getView(R.id.riv_img);

        String cruiseLogo = item.cruiseLogo;
        // Picasso starts a load only for a non-empty logo, and shows all_insted both while loading
        // and when the load fails.
        if (!TextUtils.isEmpty(cruiseLogo)) {
            Picasso.with(mContext).load(item.cruiseLogo).placeholder(R.drawable.all_insted).error(R.drawable.all_insted).into(riv_img);
        }

        String afterMoney = "";
        // afterMoney codes become a marker after the sailing date: 100 adds one star, 200 adds
        // two, and any other value adds nothing, so a date text with 200 ends in "**".
        if(item.afterMoney == 100) {
            afterMoney = "*";
        } else if(item.afterMoney == 200) {
            afterMoney = "**";
        }

        helper.setText(R.id.tv_name,item.cruiseName);
        helper.setText(R.id.sailingDate,item.sailingDate + afterMoney);
        helper.setText(R.id.tv_date_weekDay,item.date + " " + item.weekDay);
        helper.setText(R.id.tv_routes,item.routes);

        TextView tv_detail = helper.getView(R.id.tv_detail);
        // setFlags replaces all paint flags rather than adding one, which also clears
        // anti-aliasing; the next line has to turn it back on after this call.
        tv_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tv_detail.getPaint().setAntiAlias(true);  //抗锯
        // The reason row is hidden when reason is null or empty and shown with its text otherwise;
        // both branches are needed because row views are recycled between items.
        if(TextUtils.isEmpty(item.reason)) {
            helper.getView(R.id.rl_reason).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_reason).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reason,item.reason);
        }

        List<VouagePriceBean> beans = item.listPrice;

        int size = beans.size();

        // The loop runs over the twelve cells, not the list, so entries past twelve are ignored
        // and a short list fills the rest with "----"; with 5 prices, ids[5] to ids[11] show
        // "----".
        for (int i = 0; i < 12; i++) {
            if(i < size) {
                VouagePriceBean bean = beans.get(i);
                int pri = bean.peerPrice;

                // A price of -1 shows "----"; any other value prints after a yen sign, so 2999
                // becomes "￥2999".
                helper.setText(ids[i], pri == -1 ? "----" : "￥" + pri);
            } else {
                helper.setText(ids[i],"----");
            }
        }

        // Registers tv_detail for child clicks, so its taps reach the adapter's item-child-click
        // listener along with this row's position.
        helper.addOnClickListener(R.id.tv_detail);
    }

    /**
     * Cell order: list entry i goes to ids[i], so entries 0 to 2 fill tv_peerPrice3 to 5 and
     * entries 3 to 5 fill tv_peerPrice0 to 2; the last six map straight across.
     */
    private final int[] ids = new int[]{R.id.tv_peerPrice3, R.id.tv_peerPrice4, R.id.tv_peerPrice5, R.id.tv_peerPrice0, R.id.tv_peerPrice1, R.id.tv_peerPrice2,R.id.tv_peerPrice6, R.id.tv_peerPrice7, R.id.tv_peerPrice8, R.id.tv_peerPrice9, R.id.tv_peerPrice10, R.id.tv_peerPrice11};
}
