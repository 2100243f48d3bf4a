/*
 * Shows a paged list of payment records, with the record count and money total in a header.
 * initView wires pull-to-refresh and load-more to the shared page counter and fetches page 1;
 * getData posts that page number and renders the reply. A page-1 reply replaces the list adapter,
 * and later pages are appended to it. Each row shows a month header only when its month differs
 * from the row above, and tapping a row's amount opens the order detail for its first linked
 * order.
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
import com.welmelia.b2b.youlunhai.network.bean.MainPayBean;
import com.welmelia.b2b.youlunhai.network.request.RequestPage;
import com.welmelia.b2b.youlunhai.network.response.RsponsePayList;
import com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;

import java.util.ArrayList;

/**水单*/
public class UserPayActivity extends BaseActivity {
    @Bind(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv) EmptyRecyclerView rv;
    @Bind(R.id.ll_empty) LinearLayout ll_empty;
    @Bind(R.id.tv_num) TextView tv_num;
    @Bind(R.id.tv_money) TextView tv_money;
    /**
     * Set only on getData's success path. The empty placeholder adapter from initView is never
     * stored here, so the first successful reply always builds a new adapter.
     */
    BaseRecyclerAdapter adapter;
    /**
     * Next page number to request, where 1 means a fresh load. Refresh resets it to 1, load-more
     * increments it, and failed or non-200 replies step it back, never below 1.
     */
    int page = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void setContentLayout() {
        setContentView(R.layout.activity_user_pay);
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
        // An empty adapter is installed up front so the list and its empty view ll_empty have
        // something to show before the first reply arrives.
        rv.setAdapter(new BaseRecyclerAdapter<MainPayBean>(new ArrayList<>() , R.layout.item_rv_pay_list) {
            @Override protected void onBindViewHolder(SmartViewHolder holder, MainPayBean model, int position) {
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request and rolled back if the request fails,
                // so the same page is requested again on the next attempt.
                page++;
                getData();
            }
        });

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
        HttpUtil.post(getContext(), "https://www.shop.example/youlhnew/order/findOrdeWaterList", request, true, new HttpUtil.ResponseCallback<RsponsePayList>() {
            @Override public void onFailure(int ResponseCode, Exception e) {
                // A failed page-1 request leaves page at 1, since there is no earlier page to fall
                // back to.
                if (page > 1) {
                    page--;
                }
                try {
                    // Both indicators are finished because the callback cannot tell whether a
                    // refresh or a load-more started the request; any exception thrown here is
                    // swallowed.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e1) {
                }
            }

            @Override public void onSuccess(int ResponseCode, RsponsePayList obj, String results) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception e1) {
                }

                if (obj.status == 200) {
                    tv_num.setText(obj.other.countTotal);
                    tv_money.setText("￥" + NumberUtils.decimalnom(obj.other.moneyTotal, 0));
                    // A reply with no rows, or with fewer rows than Constants.PAGESIZE, is taken
                    // as the last page and turns load-more off. A full page turns it back on, so a
                    // refresh can re-enable load-more after an earlier short page disabled it.
                    if (obj.rows==null||obj.rows.size() == 0 || obj.rows.size() < Constants.PAGESIZE) {
                        refreshLayout.setEnableLoadMore( false);
                    } else {
                        refreshLayout.setEnableLoadMore( true);
                    }
                    // A refresh (page 1), or the first reply, builds a fresh adapter over the
                    // returned rows and drops earlier pages; any later page is appended with
                    // loadMore.
                    if (adapter == null || page == 1) {
                        adapter = new BaseRecyclerAdapter<MainPayBean>(obj.rows, R.layout.item_rv_pay_list) {
                            @Override protected void onBindViewHolder(SmartViewHolder holder, final MainPayBean model, int position) {
                                LinearLayout ll_month = holder.itemView.findViewById(R.id.ll_month);
                                TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
                                // For months A, A, B the header shows at positions 0 and 2 and is
                                // hidden at 1. The previous row is read from the adapter field,
                                // which is this adapter while it is the one attached.
                                if (position ==0){
                                    ll_month.setVisibility(View.VISIBLE);
                                }else {
                                    MainPayBean bean = (MainPayBean) adapter.getItem(position-1);
                                    if (model.createTimeMonth.equals(bean.createTimeMonth)){
                                        ll_month.setVisibility(View.GONE);
                                    }else {
                                        ll_month.setVisibility(View.VISIBLE);
                                    }
                                }
                                holder.text(R.id.tv_date, model.createTime);
                                holder.text(R.id.tv_month, model.createTimeMonth);
                                //分类
                                holder.text(R.id.tv_paytype, model.payType);
                                holder.text(R.id.tv_amount,"￥"+ NumberUtils.decimalnom(model.money, 0));
                                // The listener is set again on every bind so that a recycled row
                                // opens the order it currently shows. Only the first entry of
                                // waterOrderList is used.
                                tv_amount.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("orderNo", model.waterOrderList.get(0).orderNo);
                                        UIManager.turnToAct(getContext(), OrderDetailActivity.class, bundle);
                                    }
                                });
                            }
                        };
                        rv.setAdapter(adapter);
                    }else {
                        adapter.loadMore(obj.rows);
                    }
                } else {
                    // A non-200 status is handled like a failure: the page step is undone, the
                    // server's message is shown, and the current list is left as it was.
                    if (page > 1) {
                        page--;
                    }
                    showToast(obj.msg);
                }
            }
        });
    }


    @OnClick(R.id.tv_back)
    @Override public void onClick(View v) {
        // The binder routes only tv_back here; other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
        }
    }
}
