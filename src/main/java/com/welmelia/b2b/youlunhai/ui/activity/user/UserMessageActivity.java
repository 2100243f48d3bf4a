/*
 * Shows the user's messages in two tabs, kept in type as "1" and "2", loading them page by page
 * from the server. initView wires pull-to-refresh and load-more to getData, sets the tab badges
 * from intent extras and loads page 1. getData posts page, the stored userId and type, and its
 * callback stops both refresh animations. It then either builds a new adapter for page 1 or
 * appends rows for later pages. page, type and adapter are shared between the listeners, onClick
 * and the callback, so each path sets page and type before calling getData.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestPage;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageDetailActivity;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class UserMessageActivity extends BaseActivity {
    /**
     * These fields are filled by the ViewBinder's bind and set back to null by its unbind.
     */
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv)
    EmptyRecyclerView rv;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;
    @Bind(R.id.tv_dot1)
    TextView tv_dot1;
    @Bind(R.id.tv_dot2)
    TextView tv_dot2;
    /**
     * Stays null until the first successful answer; the empty placeholder adapter set in initView
     * is not stored here.
     */
    BaseRecyclerAdapter adapter;
    /**
     * One-based page number sent with each request; refresh, a tab change and the first load reset
     * it to 1.
     */
    int page = 1;
    /**
     * Selects both the message list the server returns and the row layout used to show it: "1" for
     * order messages, anything else for the price list layout.
     */
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_message);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-to-refresh always restarts at page 1, which makes the callback replace
                // the whole list.
                page = 1;
                getData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setEmptyView(ll_empty);
        // This empty adapter lets the list show ll_empty before the first answer arrives. The
        // first successful answer swaps it out because adapter is still null.
        rv.setAdapter(new BaseRecyclerAdapter<MainBean>(new ArrayList(), R.layout.item_rv_pay_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request and lowered again if the request fails.
                page++;
                getData();
            }
        });
        // The badge counts come from the caller; any count above zero shows the badge. INVISIBLE
        // keeps the badge's space in the layout.
        if (getIntent().getIntExtra("dot1", 0)>0) {
            tv_dot1.setVisibility(View.VISIBLE);
        } else {
            tv_dot1.setVisibility(View.INVISIBLE);
        }
        if (getIntent().getIntExtra("dot2", 0)>0) {
            tv_dot2.setVisibility(View.VISIBLE);
        } else {
            tv_dot2.setVisibility(View.INVISIBLE);
        }
        // The first load always asks for page 1 of tab "1".
        page = 1;
        getData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    @OnClick({R.id.tv_back, R.id.ll_select1, R.id.ll_select2, R.id.tv_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                hideKeyboard();
                finish();
                break;
            case R.id.ll_select1:
                // type must change before getData runs, because both the request and the
                // stale-answer check in the callback read it. Tapping the tab that is already open
                // also reloads its page 1.
                type = "1";
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                // Opening a tab clears its badge at once, before the load returns.
                tv_dot1.setVisibility(View.INVISIBLE);
                page = 1;
                getData();
                break;
            case R.id.ll_select2:
                type = "2";
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                tv_dot2.setVisibility(View.INVISIBLE);
                page = 1;
                getData();
                break;
            case R.id.tv_manager:
                // Opens the follow screen without extras; this screen stays on the back stack.
                UIManager.turnToAct(getContext(), UserFollowActivity.class);
                break;
        }
    }

    /**
     * Sends the current page as a string. For example, after one load-more on the second tab, the
     * request carries page "2" and type "2". The callback keeps request, so it can later compare
     * request.type with the tab shown now.
     */
    private void getData() {
        RequestPage request = new RequestPage(String.valueOf(page), sp.getString("userId"), type);
        HttpUtil.post(getContext(), "https://www.cruise-shop.example/api/user/findUserMsgList", request, true, new HttpUtil.ResponseCallback<RsponseList>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {
                // A failed load-more returns page to its old value, so the next pull asks for the
                // same page again. A failed page 1 keeps page at 1.
                if (page > 1) page--;
                try {
                    // Both animations are stopped because the same callback serves refresh and
                    // load-more. Any exception they throw is ignored.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e1) {
                }
            }

            @Override
            public void onSuccess(int ResponseCode, RsponseList obj, String results) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e) {
                }
                // An answer for the tab that was left is dropped.
                if (!type.equals(request.type)) return;
                // Any status other than 200 shows the server message, leaves the list unchanged and
                // lowers the page counter again.
                if (obj.status == 200) {
                    // An empty answer or a page shorter than Constants.PAGESIZE turns load-more
                    // off. A full page turns it back on, since more rows may exist.
                    if (obj.rows == null || obj.rows.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    } else if (obj.rows.size() < Constants.PAGESIZE) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // Page 1, or the first answer at all, builds a new adapter, so earlier rows
                    // and the other tab's rows are dropped. Later pages append.
                    if (adapter == null || page == 1) {
                        if (type.equals("1")) {
                            // Order-message rows show the date, ship and sailing, the order number
                            // and the text. A tap opens the order with that orderNo.
                            adapter = new BaseRecyclerAdapter<MainBean>(obj.rows, R.layout.item_rv_msg_list) {
                                @Override
                                protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
                                    LinearLayout ll_root = (LinearLayout) holder.itemView.findViewById(R.id.ll_root);
                                    holder.text(R.id.tv_date, model.createTime);
                                    holder.text(R.id.tv_title, model.voyageInfo.cruiseName + "  " + model.voyageInfo.sailingDate);
                                    holder.text(R.id.tv_orderno, "订单号：" + model.pushParam.orderNo);
                                    holder.text(R.id.tv_desc, model.msgContent);
                                    holder.imageUrl(R.id.iv_logo, model.voyageInfo.cruiseLogo);

                                    ll_root.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderNo", model.pushParam.orderNo);
                                            UIManager.turnToAct(UserMessageActivity.this.getContext(), OrderDetailActivity.class, bundle);
                                        }
                                    });
                                }
                            };
                        } else {
                            // Price-change rows show the voyage and a nested list of cabin prices.
                            // A tap opens the voyage by voyageNo.
                            adapter = new BaseRecyclerAdapter<MainBean>(obj.rows, R.layout.item_rv_pricereduce_list) {
                                @Override
                                protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
                                    LinearLayout ll_root = (LinearLayout) holder.itemView.findViewById(R.id.ll_root);
                                    NestFullListView lv_item = (NestFullListView) holder.itemView.findViewById(R.id.lv_item);
                                    holder.text(R.id.tv_date, model.createTime);
                                    holder.imageUrl(R.id.iv_logo, model.voyageInfo.cruiseLogo);
                                    // tv_time gets StringUtil.dayCount of the voyage date, and
                                    // tv_time1 gets the raw date.
                                    holder.text(R.id.tv_time, StringUtil.dayCount(model.voyageInfo.date));
                                    holder.text(R.id.tv_time1, model.voyageInfo.date);
                                    holder.text(R.id.tv_travel, model.voyageInfo.routes);
                                    holder.text(R.id.tv_title, model.voyageInfo.cruiseName + "  " + model.voyageInfo.sailingDate + "  "
                                            + model.voyageInfo.weekDay);
                                    ll_root.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("voyageNo", model.voyageInfo.voyageNo);
                                            UIManager.turnToAct(UserMessageActivity.this.getContext(), VoyageDetailActivity.class, bundle);
                                        }
                                    });
                                    // Each row gets a new nested adapter over its own
                                    // voyageInfo.listPrice, so nested rows are rebuilt on every
                                    // bind.
                                    lv_item.setAdapter(new NestFullListViewAdapter<MainBean>(R.layout.item_rv_pricereduce_itemlist, model.voyageInfo.listPrice) {
                                        @Override
                                        public void onBind(int pos, MainBean itemBean, NestFullViewHolder holder) {
                                            // cabinType is split: its last three characters go to
                                            // tv_num and the rest to tv_type. For example, a
                                            // ten-character value gives characters 0–6 and 7–9. A
                                            // value shorter than three characters makes substring
                                            // throw.
                                            holder.setText(R.id.tv_type, itemBean.cabinType.substring(0, itemBean.cabinType.length() - 3));
                                            holder.setText(R.id.tv_num, itemBean.cabinType.substring(itemBean.cabinType.length() - 3));
                                            // Both prices are parsed as doubles; a non-numeric
                                            // string throws NumberFormatException.
                                            double front = Double.parseDouble(itemBean.priceFront);
                                            double after = Double.parseDouble(itemBean.priceAfter);
                                            // Exactly one change marker is shown. tv_change
                                            // appears when the price fell (for example, front
                                            // "5000" and after "4500"), tv_change2 when it is
                                            // equal, and tv_change1 when it rose. Only the equal
                                            // case shows the price in black.
                                            if (front > after) {
                                                holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.orange));
                                                holder.setVisible(R.id.tv_change, true);
                                                holder.setVisible(R.id.tv_change1, false);
                                                holder.setVisible(R.id.tv_change2, false);
                                            } else if (front == after) {
                                                holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.black));
                                                holder.setVisible(R.id.tv_change, false);
                                                holder.setVisible(R.id.tv_change1, false);
                                                holder.setVisible(R.id.tv_change2, true);
                                            } else {
                                                holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.orange));
                                                holder.setVisible(R.id.tv_change, false);
                                                holder.setVisible(R.id.tv_change1, true);
                                                holder.setVisible(R.id.tv_change2, false);
                                            }
                                            // Both prices are formatted by NumberUtils.decimalnom
                                            // with 0 as its second argument. The old price is
                                            // labelled 原价格 (original price).
                                            holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(itemBean.priceAfter, 0) + "/人");
                                            holder.setText(R.id.tv_money_old, "￥" + NumberUtils.decimalnom(itemBean.priceFront, 0) + "/人 (原价格)");
                                        }
                                    });
                                }
                            };
                        }
                        rv.setAdapter(adapter);
                    } else {
                        // Later pages are appended to the existing adapter through loadMore.
                        adapter.loadMore(obj.rows);
                    }
                } else {
                    if (page > 1) page--;
                    showToast(obj.msg);
                }
            }
        });
    }
}
