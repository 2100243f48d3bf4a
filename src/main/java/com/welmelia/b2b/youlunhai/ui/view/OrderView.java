/*
 * Shows the logged-in user's orders as a paged list that can be pulled to refresh, scrolled to
 * load more, and filtered by status. Pull-to-refresh, load-more, the status popup, an EventBus
 * "order" message and onResume all set the shared page counter and then call getData. getData
 * posts that page and the current status filter. Its success callback builds a fresh adapter when
 * page is 1 and appends rows for later pages. initViews reads the fields bound in createView, and
 * its EventBus registration is paired with the unregister in onDestoryView.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.event.MessageEvent;
import com.welmelia.b2b.youlunhai.framework.BaseView;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainOBean;
import com.welmelia.b2b.youlunhai.network.request.RequestPage;
import com.welmelia.b2b.youlunhai.network.response.RsponseOrderList;
import com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.StopTimeActivity;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;
import com.welmelia.b2b.youlunhai.widget.OrderStatusPopView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单
 */
public class OrderView extends BaseView {

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv)
    EmptyRecyclerView rv;
    @Bind(R.id.tv_status)
    TextView tv_status_order;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Stays null until the first response with status 200, because the empty placeholder adapter
     * set in initViews is never stored here; onResume treats null as "nothing loaded yet".
     */
    BaseRecyclerAdapter adapter;
    /**
     * One-based page sent to the server; a value of 1 means the response replaces the list instead
     * of being appended to it.
     */
    int page = 1;
    /**
     * Current status filter, with the empty string meaning all orders; it is sent with every
     * request and handed to the popup as the current selection.
     */
    String orderStatusNew = "";


    public OrderView(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = mInflater.inflate(R.layout.view_order, null);
        // Must run before initViews, which reads refreshLayout, rv, tv_status_order and ll_empty.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestoryView() {
        super.onDestoryView();
        // The guard avoids unregistering a view that never reached initViews.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // After this the bound fields are null, which is why the response callbacks wrap
        // refreshLayout calls in try blocks and check it for null.
        ButterKnife.unbind(this);


    }

    @Override
    public String getViewName() {
        return "订单";
    }


    @Override
    protected void initViews() {

        // EventBus throws if the same object is registered twice, so this must run once per view
        // and be balanced by the unregister in onDestoryView.
        EventBus.getDefault().register(this);//注册event

        //下拉刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes getData's success path build a new adapter instead of
                // appending.
                page = 1;

                getData();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(mAct));
        // The empty layout is shown by the recycler whenever its adapter has no rows, including
        // after the logged-out clear in onResume.
        rv.setEmptyView(ll_empty);
        // The empty placeholder gives the recycler an adapter before any data arrives; getData
        // replaces it with the real order adapter on the first successful page.
        rv.setAdapter(new BaseRecyclerAdapter<MainOBean>(new ArrayList(), R.layout.item_rv_voyage_list) {

            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, MainOBean model, int position) {
            }
        });

        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                @Override
                                                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                                                    // Incremented before the request and rolled back
                                                    // in onFailure, so a failed load-more retries that
                                                    // page on the next try.
                                                    page++;

                                                    getData();
                                                }
                                            }
        );
    }


    /**
     * EventBus的回调方法
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)     //在ui线程执行
    public void Event(MessageEvent event) {
        // Other screens post the "order" message to force a reload of the first page with the
        // current filter.
        if (event.getMessage().equals("order")) {
            page = 1;
            getData();    //刷新订单
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 when the login flag was set elsewhere or when nothing has loaded yet. For
        // example, after a failed first request adapter stays null, so every resume retries. The
        // flag is cleared afterwards so the next resume does not reload again.
        if (mAct.sp.getBoolean("LOGINCHANGEO", false) || adapter == null) {
            page = 1;
            getData();
            mAct.sp.putBoolean("LOGINCHANGEO", false);
        }

        // getData sends no request while logged out, so the rows still shown from the previous
        // user are replaced with an empty list here.
        if (!mAct.isLogin() && adapter != null) {  //退出登录后，清除订单
            adapter.refresh(new ArrayList<MainOBean>());
        }
    }


    @OnClick({R.id.tv_status})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_status:
                // The popup only opens for a logged-in user; otherwise the tap does nothing.
                if (mAct.isLogin()) {
                    new OrderStatusPopView(mAct, orderStatusNew, new OrderStatusPopView.ClickInterface() {
                        @Override
                        public void select(String type) {
                            // The value is stored even if it matches none of the branches below,
                            // in which case the label keeps its old text while the new filter is
                            // still sent.
                            orderStatusNew = type;
                            if (type.equals("")) {
                                tv_status_order.setText("全部订单");
                            } else if (type.equals("0")) {
                                tv_status_order.setText("现询");
                            } else if (type.equals("1")) {
                                tv_status_order.setText("预留");
                            } else if (type.equals("2")) {
                                tv_status_order.setText("确认");
                            } else if (type.equals("3")) {
                                tv_status_order.setText("回收站");
                            }

                            // A filter change always starts again from page 1 so the new result
                            // replaces the list.
                            page = 1;
                            getData();//刷新订单

                        }
                    }).show();

                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void getData() {
        // Logged out, no request is sent and the refresh spinners are finished directly.
        if (mAct.isLogin()) {

            // Both page and filter go to the server as strings.
            RequestPage request = new RequestPage(String.valueOf(page), orderStatusNew);//空-全部，0-现询，1-预留，2-确认，3-回收站

            HttpUtil.post(mAct, "https://www.cruise-b2b.example/api/order/findOrderList", request, true, new HttpUtil.ResponseCallback<RsponseOrderList>() {

                @Override
                public void onFailure(int ResponseCode, Exception e) {

                    // Reverts the page that onLoadMore advanced; for page 1 nothing changes.
                    if (page > 1) page--;
                    try {
                        // The refresh layout may already be unbound when the callback arrives, so
                        // any exception here is swallowed.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    } catch (Exception e1) {
                    }
                }

                @Override
                public void onSuccess(int ResponseCode, final RsponseOrderList obj, String Original) {
                    try {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    } catch (Exception e) {
                    }

                    // The finish calls above were caught if the view was unbound; this return
                    // stops the callback from touching any other views afterwards.
                    if (refreshLayout == null) return;

                    // A non-200 status leaves the current rows unchanged, lowers the page again and
                    // shows the server message.
                    if (obj.status == 200) {

                        // A missing, empty or short page (fewer rows than Constants.PAGESIZE) is
                        // taken as the last one, so load-more is switched off until a full page
                        // comes back.
                        if (obj.rows == null || obj.rows.size() == 0 || obj.rows.size() < Constants.PAGESIZE) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }

                        // Only a later page with an existing adapter appends. Page 1, or any page
                        // arriving while adapter is still null, builds a new adapter from just
                        // these rows.
                        if (adapter != null && page != 1) {
                            adapter.loadMore(obj.rows);
                        } else {

                            // Each page-1 response creates a new adapter, so the previous rows and
                            // the placeholder adapter are dropped together.
                            adapter = new BaseRecyclerAdapter<MainOBean>(obj.rows, R.layout.item_rv_order_list) {
                                @Override
                                protected void onBindViewHolder(final SmartViewHolder holder, final MainOBean model, int position) {

                                    // The row views are looked up on every bind rather than cached
                                    // in the holder.
                                    LinearLayout ll_root = (LinearLayout) holder.itemView.findViewById(R.id.ll_root);//全部
                                    TextView tv_status = (TextView) holder.itemView.findViewById(R.id.tv_status);//订单属性
                                    TextView tv_time_status = (TextView) holder.itemView.findViewById(R.id.tv_time_status);//查询时间

                                    LinearLayout ll_name_time = (LinearLayout) holder.itemView.findViewById(R.id.ll_name_time);//操作时间
                                    LinearLayout ll_order_time = (LinearLayout) holder.itemView.findViewById(R.id.ll_order_time);//确认时间
                                    LinearLayout ll_sub_time = (LinearLayout) holder.itemView.findViewById(R.id.ll_sub_time);//提交时间
                                    LinearLayout ll_cancel_time = (LinearLayout) holder.itemView.findViewById(R.id.ll_cancel_time);//取消时间
                                    LinearLayout ll_orderno = (LinearLayout) holder.itemView.findViewById(R.id.ll_orderno);//订单号
                                    LinearLayout ll_ordername = (LinearLayout) holder.itemView.findViewById(R.id.ll_order_name);//对接人

                                    TextView tv_name_time = (TextView) holder.itemView.findViewById(R.id.tv_name_time);//操作时间
                                    TextView tv_order_time = (TextView) holder.itemView.findViewById(R.id.tv_order_time);//确认时间
                                    TextView tv_sub_time = (TextView) holder.itemView.findViewById(R.id.tv_sub_time);//提交时间
                                    TextView tv_cancel_time = (TextView) holder.itemView.findViewById(R.id.tv_cancel_time);//取消时间
                                    TextView tv_orderno = (TextView) holder.itemView.findViewById(R.id.tv_orderno);//订单号
                                    TextView tv_order_name = (TextView) holder.itemView.findViewById(R.id.tv_order_name);//对接人

                                    // Holders are reused between rows, so every optional line is
                                    // hidden first and only the current status branch shows its
                                    // own lines; otherwise lines from a previous row would stay
                                    // visible.
                                    ll_name_time.setVisibility(View.GONE);
                                    ll_order_time.setVisibility(View.GONE);
                                    ll_sub_time.setVisibility(View.GONE);
                                    ll_cancel_time.setVisibility(View.GONE);
                                    ll_orderno.setVisibility(View.GONE);
                                    ll_ordername.setVisibility(View.GONE);

                                    holder.imageUrl(R.id.iv_logo, model.cruiseLogo);

                                    holder.text(R.id.tv_title, model.shipName + " " + model.sailingdate);//名称 + 时间
                                    // The same dayNum value feeds both texts: tv_time gets it
                                    // passed through StringUtil.dayCount and tv_time1 gets the raw
                                    // value.
                                    holder.text(R.id.tv_time, StringUtil.dayCount(model.dayNum));
                                    holder.text(R.id.tv_time1, model.dayNum);

                                    holder.text(R.id.tv_num, model.cabinNum + "/" + model.maxPerson);

                                    // salseOrder values 2, 5 and 6 show tv_name instead of
                                    // tv_name_no; the same set decides which time line a reserved
                                    // order shows further down.
                                    if (model.salseOrder.equals("2") || model.salseOrder.equals("5") || model.salseOrder.equals("6")) {
                                        holder.setVisible(R.id.tv_name_no, false);
                                        holder.setVisible(R.id.tv_name, true);
                                    } else {
                                        holder.setVisible(R.id.tv_name_no, true);
                                        holder.setVisible(R.id.tv_name, false);
                                    }


                                    holder.text(R.id.tv_money, "￥" + NumberUtils.decimalnom(model.actualMoney, 0));


                                    //0-现询，1-预留，2-确认，3-已取消
                                    if (model.statusNew.equals("0")) {
                                        tv_status.setText("现询");
                                        tv_status.setBackgroundResource(R.drawable.shape_status1);
                                        ll_sub_time.setVisibility(View.VISIBLE);
                                        ll_orderno.setVisibility(View.VISIBLE);
                                        ll_ordername.setVisibility(View.VISIBLE);

                                        tv_sub_time.setText(model.createTime);
                                        tv_orderno.setText(model.salesOrderId);
                                        tv_order_name.setText(model.dockingPeople + "  " + model.dockingTel);

                                    } else if (model.statusNew.equals("1")) {
                                        tv_status.setText("预留");

                                        tv_status.setBackgroundResource(R.drawable.shape_status2);
                                        ll_orderno.setVisibility(View.VISIBLE);
                                        ll_ordername.setVisibility(View.VISIBLE);

                                        // For a reserved order, exactly one of the two time lines
                                        // is shown, chosen by the same salseOrder set as above.
                                        if (model.salseOrder.equals("2") || model.salseOrder.equals("5") || model.salseOrder.equals("6")) {
                                            ll_name_time.setVisibility(View.GONE);
                                            ll_order_time.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_name_time.setVisibility(View.VISIBLE);
                                            ll_order_time.setVisibility(View.GONE);
                                        }

                                        // Both time texts are filled even though only one of their
                                        // lines is visible.
                                        tv_name_time.setText(model.startDeleteTime);
                                        tv_order_time.setText(model.startDeleteTimeHaveShow);
                                        tv_orderno.setText(model.salesOrderId);
                                        tv_order_name.setText(model.dockingPeople + "  " + model.dockingTel);

                                    } else if (model.statusNew.equals("2")) {
                                        tv_status.setText("确认");
                                        ll_order_time.setVisibility(View.GONE);
                                        tv_status.setBackgroundResource(R.drawable.shape_status3);
                                        ll_orderno.setVisibility(View.VISIBLE);
                                        ll_ordername.setVisibility(View.VISIBLE);

                                        tv_orderno.setText(model.salesOrderId);
                                        tv_order_name.setText(model.dockingPeople + "  " + model.dockingTel);
                                    } else if (model.statusNew.equals("3")) {
                                        // Cancelled orders show the cancel time and order number
                                        // but not the contact line.
                                        tv_status.setText("已取消");
                                        tv_status.setBackgroundResource(R.drawable.shape_status4);
                                        ll_cancel_time.setVisibility(View.VISIBLE);
                                        ll_orderno.setVisibility(View.VISIBLE);
                                        tv_orderno.setText(model.salesOrderId);
                                        tv_cancel_time.setText(model.cancelTime);
                                    }


                                    if (StringUtil.isNotEmpty(model.paystateMsg)) {
                                        // Long payment messages are shrunk to fit. For example, a
                                        // 12-character message gets size 10f and a 4-character one
                                        // gets 14f. Both sizes are set explicitly because the
                                        // holder is reused.
                                        if (model.paystateMsg.length() > 10) {
                                            holder.textSize(R.id.tv_pay_status, 10f);
                                        } else {
                                            holder.textSize(R.id.tv_pay_status, 14f);
                                        }
                                        holder.text(R.id.tv_pay_status, model.paystateMsg);
                                    } else {
                                        // An empty or missing message shows a placeholder instead
                                        // of keeping the text from a recycled row.
                                        holder.text(R.id.tv_pay_status, "--");
                                    }
                                    holder.text(R.id.tv_travel, model.route);


                                    //点击事件
                                    tv_time_status.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Logging out does not clear bound rows immediately,
                                            // so each click checks login again before opening
                                            // another screen.
                                            if (!mAct.isLogin()) {
                                                mAct.goLogin();
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("voyageNo", model.voyage);
                                                UIManager.turnToAct(mAct, StopTimeActivity.class, bundle);
                                            }

                                        }
                                    });
                                    ll_root.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!mAct.isLogin()) {
                                                mAct.goLogin();
                                            } else {
                                                Bundle bundle = new Bundle();
                                                // The detail screen receives both the order number
                                                // and the voyage number; the stop-time screen above
                                                // receives only the voyage number.
                                                bundle.putString("orderNo", model.salesOrderId);
                                                bundle.putString("voyageNo", model.voyage);
                                                UIManager.turnToAct(mAct, OrderDetailActivity.class, bundle);
                                            }

                                        }
                                    });
                                }
                            };

                            // Swapping the adapter resets the list to the new rows, which also
                            // scrolls the recycler back to its start.
                            rv.setAdapter(adapter);
                        }


                    } else {
                        if (page > 1) page--;
                        mAct.showToast(obj.msg);
                    }

                }
            });
        } else {
            // Without this the refresh or load-more spinner started by the gesture would keep
            // spinning while logged out.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

}
