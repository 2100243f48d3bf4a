/*
 * Lists the voyages the current user follows. initViews creates datas, hands that same list to
 * FollowAdapter, binds the adapter to rv_list and calls httpData. httpData parses rows into
 * PromptBean objects with fastjson, appends them, shows an empty layout if nothing is there, and
 * refreshes. Tapping a row opens CruiseDetailActivity with that row's voyageNo. The adapter draws
 * title, date, routes, an optional reason, the logo and at most one sale tag.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.PromptBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 航次关注
 */

public class FollowActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Shared by reference with the adapter, so items added here appear once the adapter is
     * notified; assigning a new list would detach the two.
     */
    private List<PromptBean> datas;
    private FollowAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.layout_mine_follow;
    }

    @Override
    public void initViews() {
        viewTitle("航次关注");
        datas = new ArrayList<>();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowAdapter(R.layout.layout_mine_follow_item, datas);
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnItemClickListener(this);
        rv_list.setAdapter(adapter);
        httpData();
    }

    private void httpData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", App.userBean.id);
        Http.get("http://b2b.shop.example/api//apporder/findUserCareVoyage", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    // A null result adds nothing and leads to the empty view below.
                    List<PromptBean> temp = JSON.parseArray(rows, PromptBean.class);
                    if (null != temp) {
                        // Items are appended, not replaced, so a second httpData call would show
                        // every voyage twice.
                        datas.addAll(temp);
                    }
                    if (datas.size() == 0) {
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showSuccess(msg, new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is used directly as an index into datas; no header is added to this adapter, so
        // the two line up.
        PromptBean bean = datas.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", bean.voyageNo);
        changeView(CruiseDetailActivity.class, bundle);
    }

    private class FollowAdapter extends BaseQuickAdapter<PromptBean, BaseViewHolder> {
        public FollowAdapter(int layoutResId, @Nullable List<PromptBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromptBean item) {
            // Example: cruiseName "A" and voyageNo "B1" display as "A B1"; a null field is
            // concatenated as the text null.
            helper.setText(R.id.tv_title, item.cruiseName + " " + item.voyageNo);
            helper.setText(R.id.tv_date_weekDay, item.date + " " + item.weekDay);
            helper.setText(R.id.tv_routes, item.routes);
            if (TextUtils.isEmpty(item.reason)) {
                // Rows are recycled, so both branches set visibility; without the VISIBLE branch,
                // a row hidden for one item would stay hidden for the next.
                helper.getView(R.id.rl_reason).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_reason).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_reason, item.reason);
            }
            ImageView iv_logo = helper.getView(R.id.iv_logo);
            if (!TextUtils.isEmpty(item.cruiseLogo)) {
                // all_insted is shown while the logo loads and again if loading fails.
                Picasso.with(mContext).load(item.cruiseLogo)
                        .placeholder(R.drawable.all_insted).error(R.drawable.all_insted).into(iv_logo);
            }
            boolean isShowTag = false;
            // Flags are tested in the order single, early, promo, last, and each match overwrites
            // the text, so the last true flag wins. For example, saleTagEarly and saleTagPromo
            // both true shows 特惠.
            if (item.saleTagSingle || item.saleTagEarly || item.saleTagPromo || item.saleTagLast) {
                isShowTag = true;
            }
            helper.setVisible(R.id.tv_saleTag, isShowTag);
            if (isShowTag) {
                if (item.saleTagSingle) {
                    helper.setText(R.id.tv_saleTag, "独家");
                }
                if (item.saleTagEarly) {
                    helper.setText(R.id.tv_saleTag, "早鸟");
                }
                if (item.saleTagPromo) {
                    helper.setText(R.id.tv_saleTag, "特惠");
                }
                if (item.saleTagLast) {
                    helper.setText(R.id.tv_saleTag, "尾舱");
                }
            }
        }
    }
}
