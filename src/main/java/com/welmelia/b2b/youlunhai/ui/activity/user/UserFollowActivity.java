/*
 * Lists the voyages the user follows, each with its cabin prices, and lets the user tick cabins
 * and save the choice. getData posts the page number, merges the returned rows into dataList, and
 * either builds a new adapter (page 1) or appends to the existing one. The select-all box and each
 * cabin checkbox change isSelected inside dataList and then redraw the list from it. cancel turns
 * dataList into per-voyage lists of ticked cabins and posts them as JSON. Pull-to-refresh resets
 * page to 1, and loading more raises it.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.HttpUtilss;
import com.welmelia.b2b.youlunhai.network.bean.FollowBean;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestPage;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UserFollowActivity extends BaseActivity {
    /**
     * Stays null until the first successful response, so the handlers that use it check for null
     * first. It replaces the placeholder adapter set in initView.
     */
    BaseRecyclerAdapter adapter;
    /**
     * One-based page number sent with each request.
     */
    int page = 1;
    /**
     * Holds every row loaded so far, in the adapter's order, so adapter positions index straight
     * into it.
     */
    List<MainBean> dataList = new ArrayList<>();
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv)
    EmptyRecyclerView rv;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.cb_all)
    CheckBox cb_all;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_follow);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1, so its response clears dataList and rebuilds the
                // adapter.
                page = 1;
                getData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setEmptyView(ll_empty);

        // An empty placeholder until the first successful response swaps in the real adapter.
        rv.setAdapter(new BaseRecyclerAdapter<MainBean>(new ArrayList<>(), R.layout.item_rv_pay_list) {
            @Override
            protected void onBindViewHolder(final SmartViewHolder holder, final MainBean model, final int position) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request and lowered again if the load fails.
                page++;
                getData();

            }
        });
        // The first load runs here, after both refresh listeners are set.
        page = 1;
        getData();
    }

    @Override
    protected void setListener() {
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isSelected uses 1 for unticked and 0 for ticked, so checking the box writes 0
                // into every cabin of every loaded voyage.
                for (int i = 0; i < dataList.size(); i++) {
                    for (int j = 0; j < dataList.get(i).listPrice.size(); j++) {
                        dataList.get(i).listPrice.get(j).isSelected = isChecked ? 0 : 1;
                    }

                }
                // Before the first page arrives, adapter is null and only dataList is changed.
                if (adapter != null) {
                    adapter.refresh(dataList);
                }
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    private void getData() {
        RequestPage request = new RequestPage(String.valueOf(page));
        HttpUtil.post(getContext(), "https://app.example/newapp/apporder/findUserCareVoyageForCabin", request, true, new HttpUtil.ResponseCallback<RsponseList>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {
                // Only pages above 1 are rolled back, so page never drops below 1.
                if (page > 1) {
                    page--;
                }
                // Both finish calls are made because either gesture may have started the request.
                // Any exception they throw is ignored.
                try {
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

                if (obj.status == 200) {
                    // A full page keeps load-more on. Fewer rows than Constants.PAGESIZE, or none
                    // at all, marks the last page and turns it off.
                    if (obj.rows != null && obj.rows.size() != 0 && obj.rows.size() >= Constants.PAGESIZE) {
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }

                    // A page-1 response, from the first load or a refresh, replaces everything
                    // loaded before it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(obj.rows);

                    // Later pages are appended to the existing adapter. Page 1, or a missing
                    // adapter, builds a new adapter over this response's rows and sets it on the
                    // list.
                    if (adapter != null && page != 1) {
                        adapter.loadMore(obj.rows);
                    } else {
                        // The adapter starts from obj.rows, the same rows just added to dataList,
                        // so on page 1 its positions match dataList's indexes.
                        adapter = new BaseRecyclerAdapter<MainBean>(obj.rows, R.layout.item_rv_myfollow_list) {
                            @Override
                            protected void onBindViewHolder(final SmartViewHolder holder, final MainBean model, final int position) {
                                NestFullListView lv_item = holder.itemView.findViewById(R.id.lv_item);
                                holder.text(R.id.tv_title, model.cruiseName + "  " + model.sailingDate + "  " + model.weekDay);

                                lv_item.setAdapter(new NestFullListViewAdapter<MainBean>(R.layout.item_list_userfollow_citem, model.listPrice) {
                                    @Override
                                    public void onBind(final int gpos, MainBean bean, NestFullViewHolder holder) {
                                        CheckBox cb_choose = holder.getConvertView().findViewById(R.id.cb_choose);
                                        // The last three characters of cabinType go to tv_num and
                                        // the rest to tv_type. For example, a 10-character value
                                        // splits into characters 0–6 and 7–9.
                                        holder.setText(R.id.tv_type, bean.cabinType.substring(0, bean.cabinType.length() - 3));
                                        holder.setText(R.id.tv_num, bean.cabinType.substring(bean.cabinType.length() - 3));
                                        holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.peerPrice, 0));
                                        //isSelected 为1表示未勾选
                                        if (bean.isSelected == 1) {
                                            cb_choose.setChecked(false);
                                        } else {
                                            cb_choose.setChecked(true);
                                        }
                                        cb_choose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Flips the stored value between 0 and 1 in
                                                // dataList, where position is the voyage index and
                                                // gpos the cabin index. It then redraws the whole
                                                // list so the checkbox shows the stored state.
                                                dataList.get(position).listPrice.get(gpos).isSelected = dataList.get(position).listPrice.get(gpos).isSelected == 1 ? 0 : 1;
                                                adapter.refresh(dataList);
                                            }
                                        });
                                    }
                                });

                            }
                        };
                        rv.setAdapter(adapter);
                    }
                } else {
                    // A non-200 status undoes the page increment just as a failed request does,
                    // then shows the server's message.
                    if (page > 1) {
                        page--;
                    }
                    showToast(obj.msg);
                }

            }
        });
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_ok:
                // Posts the current cabin selection to the server.
                cancel();
                break;
        }
    }

    private void cancel() {
        // Holds one entry per loaded voyage, with that voyage's number and the cabins whose
        // isSelected is not 1.
        List<FollowBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            List<FollowBean> itemlist = new ArrayList<>();
            for (int j = 0; j < dataList.get(i).listPrice.size(); j++) {
                if (dataList.get(i).listPrice.get(j).isSelected != 1) {
                    itemlist.add(new FollowBean(dataList.get(i).listPrice.get(j).inventoryNo, dataList.get(i).listPrice.get(j).cabinType));
                }
            }
            // A voyage with no ticked cabin is still sent, with an empty cabin list.
            list.add(new FollowBean(dataList.get(i).voyageNo, itemlist));

        }

        HttpParams params = new HttpParams();
        // The whole selection is sent as one JSON string under voyageList, serialised by the
        // shared Gson instance.
        params.put("voyageList", GsonSingle.getGson().toJson(list));
        HttpUtilss.post(getContext(), "https://app.example/newapp/voyage/savePriceReduceBatch", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                if (obj.status == 200) {
                    showToast("保存成功");
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }
}
