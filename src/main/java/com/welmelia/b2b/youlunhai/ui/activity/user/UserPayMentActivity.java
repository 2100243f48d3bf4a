/*
 * Shows a paged list of invoices with count and money totals. initView wires pull-to-refresh and
 * load-more to a shared page counter and loads page 1; getData posts that page and renders the
 * reply. A page-1 reply replaces the adapter, and later pages are appended. Each row shows a month
 * header only when its month differs from the row above and colors its status by the status code.
 * Rows whose status is not "1" get a view that opens the invoice images.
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
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestPage;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceDetailImageActivity;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;

import java.util.ArrayList;

/**发票*/
public class UserPayMentActivity extends BaseActivity {
    @Bind(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv) EmptyRecyclerView rv;
    @Bind(R.id.ll_empty) LinearLayout ll_empty;
    @Bind(R.id.tv_num) TextView tv_num;
    @Bind(R.id.tv_money) TextView tv_money;

    /**
     * Assigned only when a successful reply arrives. The placeholder adapter set in initView is
     * not kept here, so the first reply always creates the real adapter.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Page number sent with the next request. Refresh sets it to 1 and load-more adds 1; failed or
     * non-200 replies take the step back, but never below 1.
     */
    int page = 1;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void setContentLayout() {
        setContentView(R.layout.activity_user_payment);
    }

    @Override protected void initView(Bundle savedInstanceState) {

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore( true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setEmptyView(ll_empty);
        // An empty placeholder adapter gives the list and its empty view ll_empty something to
        // work with until data arrives.
        rv.setAdapter(new BaseRecyclerAdapter<MainBean>(new ArrayList<>() , R.layout.item_rv_pay_list) {
            @Override protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request and reverted on failure, so a failed page is
                // requested again next time.
                page++;
                getData();
            }
        });

        // The first page is requested right away, so content loads without a pull gesture.
        page = 1;
        getData();
    }

    @Override protected void setListener() {

    }

    @Override protected void processLogic(Bundle savedInstanceState) {

    }

    @Override public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    private void getData(){
        final RequestPage request = new RequestPage(String.valueOf(page));
        HttpUtil.post(getContext(), "https://www.shop.example/youlhnew/invoce/findInvoceList", request, true, new HttpUtil.ResponseCallback<RsponseList>() {
            @Override public void onFailure(int ResponseCode, Exception e) {
                // At page 1 there is no earlier page to return to, so a failure leaves the counter
                // unchanged.
                if (page > 1) page--;
                try {
                    // Both the refresh and load-more indicators are stopped because either gesture
                    // may have started this request; exceptions from these calls are ignored.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e1) {
                }
            }

            @Override public void onSuccess(int ResponseCode, RsponseList obj, String results) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e1) {
                }

                if (obj.status == 200) {

                    // No rows, or fewer than Constants.PAGESIZE rows, marks the last page and
                    // disables load-more. A full page enables it again, for example after a
                    // refresh following an earlier short page.
                    if (obj.rows==null||obj.rows.size() == 0 || obj.rows.size() < Constants.PAGESIZE) {
                        refreshLayout.setEnableLoadMore( false);
                    } else {
                        refreshLayout.setEnableLoadMore( true);
                    }
                    // The totals are filled inside a try, so any exception here, such as one from
                    // a null other object, is ignored and the list update below still runs. An
                    // empty count shows 0, and an empty money total shows a bare 0 without the
                    // currency sign.
                    try {
                        tv_num.setText(StringUtil.isNotEmpty(obj.other.numTotal)?obj.other.numTotal:"0");
                        tv_money.setText(StringUtil.isNotEmpty(obj.other.moneyTotal)?"￥"+ NumberUtils.decimalnom(obj.other.moneyTotal, 0):"0");
                    } catch (Exception e) {
                    }

                    // Page 1, or the first reply, builds a new adapter over the returned rows and
                    // discards earlier pages; any later page is added with loadMore.
                    if (adapter == null || page == 1) {
                        adapter = new BaseRecyclerAdapter<MainBean>(obj.rows, R.layout.item_rv_payment_list) {
                            @Override protected void onBindViewHolder(SmartViewHolder holder, final MainBean model, int position) {
                                LinearLayout ll_month = holder.itemView.findViewById(R.id.ll_month);
                                TextView tv_next = holder.itemView.findViewById(R.id.tv_next);
                                TextView tv_status = holder.itemView.findViewById(R.id.tv_status);
                                // With months A, B, B, headers show at positions 0 and 1 and are
                                // hidden at 2. The row above is read through the adapter field,
                                // which is this adapter while it is attached.
                                if (position ==0){
                                    ll_month.setVisibility(View.VISIBLE);
                                }else {
                                    MainBean bean = (MainBean) adapter.getItem(position-1);
                                    if (model.createTimeMonth.equals(bean.createTimeMonth)){
                                        ll_month.setVisibility(View.GONE);
                                    }else {
                                        ll_month.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Status "1" hides tv_next and shows the orange label. Every other
                                // status value shows tv_next and the green label.
                                if (model.status.equals("1")){
                                    tv_next.setVisibility(View.GONE);
                                    tv_status.setText("开具中");
                                    tv_status.setTextColor(getResources().getColor(R.color.orange));
                                }else {
                                    tv_next.setVisibility(View.VISIBLE);
                                    tv_status.setText("开具完成");
                                    tv_status.setTextColor(getResources().getColor(R.color.green));
                                }

                                holder.text(R.id.tv_date, model.createTime);
                                holder.text(R.id.tv_comp, model.invoceTtile);
                                holder.text(R.id.tv_month, model.createTimeMonth);
                                holder.text(R.id.tv_amount,"￥"+ NumberUtils.decimalnom(model.invoceMoney, 0));
                                // A null or empty image list shows a toast instead of opening the
                                // screen. Otherwise the list is serialized to a JSON string with
                                // the shared Gson instance and passed under "listdata".
                                tv_next.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        if (model.imgList ==null || model.imgList.size() == 0){
                                            showToast("暂无发票");
                                        }else {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("listdata", GsonSingle.getGson().toJson(model.imgList));
                                            UIManager.turnToAct(getContext(), InvoceDetailImageActivity.class, bundle);
                                        }
                                    }
                                });

                            }
                        };
                        rv.setAdapter(adapter);
                    }else {
                        adapter.loadMore(obj.rows);
                    }
                } else {
                    // A non-200 status is treated like a failure: the page step is undone, the
                    // server's message is shown, and the list keeps its current rows.
                    if (page > 1) page--;
                    showToast(obj.msg);
                }
            }
        });
    }


    @OnClick(R.id.tv_back)
    @Override public void onClick(View v) {
        // tv_back is the only id the binder sends here; any other view id is ignored.
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
        }
    }
}
