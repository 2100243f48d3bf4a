/*
 * Binds each PromptBean to one row of a BaseQuickAdapter list. Each row gets ship, date, company,
 * weekday and route text, an optional reason block, a Picasso-loaded logo, four cabin prices and a
 * row of sale tags. Rows are reused, so every item-dependent view is set on both branches. The
 * reason block is shown or hidden, the logo is loaded or reset, and the tag container is emptied
 * before new tags go in. Taps on tv_detail are reported through the adapter's child-click
 * listener.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.PromptBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<PromptBean, BaseViewHolder> {

    public HomeAdapter(int layoutResId, @Nullable List<PromptBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromptBean item) {
        // The marker depends on afterMoney: 100 appends "*", 200 appends "**", and any other value
        // appends nothing. Example: sailingDate "X" with afterMoney 200 shows "X**".
        String afterMoney = "";
        if (item.afterMoney==100) {
            afterMoney="*";
        }else if (item.afterMoney==200) {
            afterMoney="**";
        }
        helper.setText(R.id.tv_cruiseName, item.cruiseName);
        helper.setText(R.id.tv_sailingDate, item.sailingDate + afterMoney);
        helper.setText(R.id.tv_cruiseCompany, item.cruiseCompany);
        helper.setText(R.id.tv_date_weekDay, item.date + " " + item.weekDay);
        helper.setText(R.id.tv_routes, item.routes);
        // A null or empty reason hides rl_reason with GONE, so the row takes no space for it.
        // Otherwise the block is shown with the text.
        if (TextUtils.isEmpty(item.reason)) {
            helper.getView(R.id.rl_reason).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_reason).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reason, item.reason);
        }
        helper.addOnClickListener(R.id.tv_detail);
        /** 加载icon */
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        if (!TextUtils.isEmpty(item.cruiseLogo)) {
            Picasso.with(mContext).load(item.cruiseLogo)
                    .placeholder(R.drawable.all_insted)
                    .error(R.drawable.all_insted)
                    .into(iv_logo);
        } else {
            // Cancels any pending load for this reused ImageView so an earlier row's logo cannot
            // arrive later and replace the default icon.
            Picasso.with(mContext).cancelRequest(iv_logo);
            iv_logo.setImageResource(R.drawable.all_insted);
        }
        /** 设置价格 */
        int nei = item.cabinPriceSmall.nei;
        if (nei == -1) {
            helper.setText(R.id.tv_nei, "--");
        } else {
            helper.setText(R.id.tv_nei, "￥" + nei);
        }

        int hai = item.cabinPriceSmall.hai;
        if (hai == -1) {
            helper.setText(R.id.tv_hai, "--");
        } else {
            helper.setText(R.id.tv_hai, "￥" + hai);
        }


        int yang = item.cabinPriceSmall.yang;

        if (yang == -1) {
            helper.setText(R.id.tv_yang, "--");
        } else {
            helper.setText(R.id.tv_yang, "￥" + yang);
        }


        int tao = item.cabinPriceSmall.tao;
        if (tao == -1) {
            helper.setText(R.id.tv_tao, "--");
        } else {
            helper.setText(R.id.tv_tao, "￥" + tao);
        }

        LinearLayout ll_tag = helper.getView(R.id.ll_tag);
        // 先移除所有子view
        ll_tag.removeAllViews();
        // Each flag adds one tag on its own, in the fixed order single, early, promo, last, each
        // with its own label and color. All four true gives four tags, none gives an empty
        // container.
        if (item.saleTagSingle) {
            // Inflated with a null parent, so layout parameters on the tag layout's root are not
            // applied.
            View view = mLayoutInflater.inflate(R.layout.layout_home_list_tag, null);
            TextView tv_saleTag = (TextView) view.findViewById(R.id.tv_saleTag);
            tv_saleTag.setText("独家");
            tv_saleTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_dj));
            ll_tag.addView(view);
        }
        if (item.saleTagEarly) {
            View view = mLayoutInflater.inflate(R.layout.layout_home_list_tag, null);
            TextView tv_saleTag = (TextView) view.findViewById(R.id.tv_saleTag);
            tv_saleTag.setText("早鸟");
            tv_saleTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_zl));
            ll_tag.addView(view);
        }
        if (item.saleTagPromo) {
            View view = mLayoutInflater.inflate(R.layout.layout_home_list_tag, null);
            TextView tv_saleTag = (TextView) view.findViewById(R.id.tv_saleTag);
            tv_saleTag.setText("特价");
            tv_saleTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_th));
            ll_tag.addView(view);
        }
        if (item.saleTagLast) {
            View view = mLayoutInflater.inflate(R.layout.layout_home_list_tag, null);
            TextView tv_saleTag = (TextView) view.findViewById(R.id.tv_saleTag);
            tv_saleTag.setText("尾舱");
            tv_saleTag.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_wc));
            ll_tag.addView(view);
        }
    }
}
