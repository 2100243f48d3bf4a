/*
 * Shows a paged list of the user's messages of one type, fetched from the server and appended to
 * one list that backs the adapter. initViews reads the title and type from the intent's "bundle"
 * extra, wires the list and load-more, then requests page 1. Each load-more raises page before
 * requesting, and httpData appends the rows, updates the no-more-data state and shows an empty
 * view when nothing has loaded. Tapping a message's detail area reads its pushParam JSON and opens
 * the order or voyage detail screen.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.MsgBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessageListActivity extends BaseActivity implements OnLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(value = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<MsgBean> msgBeanList;

    /**
     * Message category sent as the "type" request parameter; taken from the bundle in initViews,
     * where getInt yields 0 if the key is absent.
     */
    private int type = 0;

    /**
     * One-based page number; raised before each load-more request and lowered again if that
     * request fails, so the same page is asked for next time.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.layout_message_order_list;
    }

    @Override
    public void initViews() {
        // Expects a non-null "bundle" extra carrying "title" and "type".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title");
        viewTitle(title);

        type = bundle.getInt("type");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        msgBeanList = new ArrayList<>();
        // The adapter shares msgBeanList, so appending to the list and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new MsgAdapter(R.layout.layout_message_order_list_item,msgBeanList);
        adapter.bindToRecyclerView(rv_list);
        adapter.setOnItemChildClickListener(this);
        rv_list.setAdapter(adapter);
        // Pull-to-refresh is off; pages are only ever appended, so no path here clears the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);

        showProgress();
        httpData(true);
    }


    /**
     * isRefresh is true only for the first load from initViews; it picks whether the progress
     * dialog or the load-more animation is ended and how a failure is reported.
     */
    private void httpData(final boolean isRefresh){
        Map<String,String> map = new HashMap<>();
        map.put("userId",App.userBean.id);
        map.put("page",String.valueOf(page));
        map.put("type",String.valueOf(type));
        Http.get("http://b2b.shop.example/app//user/findUserMsgList", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // Every response, success or not, first ends the indicator that its request
                // started.
                if (isRefresh){
                    hideProgress();
                }else{
                    refreshLayout.finishLoadmore();
                }
                if (status == 200){
                    // rows is parsed as a JSON array of MsgBean; a null result leaves the list and
                    // the no-more-data state as they were.
                    List<MsgBean> temp = JSON.parseArray(rows,MsgBean.class);
                    if (temp != null){
                        msgBeanList.addAll(temp);

                        // An empty page during load-more means the end was reached, e.g. page 3
                        // returning [] stops further loading; the first load or any non-empty page
                        // clears that state.
                        if (!isRefresh && temp.size() == 0){
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        }else{
                            refreshLayout.resetNoMoreData();
                        }
                    }
                    // The empty view is set only when the whole list is still empty, not when a
                    // single later page is empty.
                    if (msgBeanList.size() == 0){
                        adapter.setEmptyView(R.layout.layout_empty);
                    }
                    adapter.notifyDataSetChanged();

                }else{
                    // Failed load-more rolls page back, e.g. 3 returns to 2; a failed first load
                    // shows the server message and closes the screen on confirm.
                    if (!isRefresh)
                        page--;
                    if (isRefresh)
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
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Incremented before the call because httpData sends the current value of page.
        page++;
        httpData(false);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes msgBeanList directly, the same list the adapter displays.
        MsgBean bean = msgBeanList.get(position);
        // This local type is the tapped item's own type and hides the field of the same name: 1
        // opens an order, 2 a voyage, other values do nothing.
        int type = bean.type;
        if (type == 1){//订单

            String pushParam = bean.pushParam;
            if (!isEmpty(pushParam)){
                try {
                    JSONObject object = new JSONObject(pushParam);
                    // optString returns an empty string when the key is missing, so the isEmpty
                    // check below skips navigation in that case.
                    String orderNo = object.optString("orderNo");
                    if (!isEmpty(orderNo)){
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo",orderNo);
                        changeView(OrderDetailActivity.class,bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (type == 2){//航次

            String pushParam = bean.pushParam;
            if (!isEmpty(pushParam)){
                try {
                    // Same flow as the order branch but reads "voyageNo"; malformed JSON here is
                    // dropped without logging.
                    JSONObject object = new JSONObject(pushParam);
                    String vno = object.optString("voyageNo");
                    if (!isEmpty(vno)){
                        Bundle bundle = new Bundle();
                        bundle.putString("voyageNo",vno);
                        changeView(CruiseDetailActivity.class,bundle);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Created in initViews and used by httpData to refresh rows and set the empty view.
     */
    private MsgAdapter adapter;

    /**
     * Binds each MsgBean to one row of layout_message_order_list_item.
     */
    private class MsgAdapter extends BaseQuickAdapter<MsgBean,BaseViewHolder>{


        public MsgAdapter(int layoutResId, @Nullable List<MsgBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgBean item) {

            helper.setText(R.id.msgContent,item.msgContent);
            helper.setText(R.id.createTime,item.createTime);
            helper.setText(R.id.msgTitle,item.msgTitle);
            // Registers ll_detail for child clicks, which reach onItemChildClick with the row
            // position.
            helper.addOnClickListener(R.id.ll_detail);
            // The unread marker shows only when isRead is 0, and the detail area is hidden for
            // type 0 messages.
            helper.setVisible(R.id.view_read,item.isRead == 0);
            helper.setVisible(R.id.ll_detail,item.type != 0);
        }
    }
}
