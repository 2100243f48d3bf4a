/*
 * Shows a paged cruise voyage search list with filter chips, drop-down pickers and a link to a
 * filter screen. Filter state lives in public String fields, first read from the launching Intent
 * and then changed by the pickers, the clear button or the filter screen's result. Every change
 * goes through setTitleNote, which repaints the chip backgrounds and the summary line and then
 * reloads page 1 through getData. getData posts the filters with the current page and either
 * replaces the adapter or appends rows, so page and adapter together decide between refresh and
 * load-more. Each row binds prices, an expandable price grid, a reason dialog and a login-gated
 * link to the voyage detail screen.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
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
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.DropItemPopWindow;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;
import com.welmelia.b2b.youlunhai.widget.LDetailDialog;

import java.util.ArrayList;

/****************************************************
 * 描述： 查询航次
 ****************************************************/
public class SearchVoyageActivity extends BaseActivity {

    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv)
    EmptyRecyclerView rv;

    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.ll_filter)
    LinearLayout ll_filter;
    @Bind(R.id.tv_fname)
    TextView tv_fname;

    @Bind(R.id.ll_sort1)
    LinearLayout ll_sort1;
    @Bind(R.id.tv_sort1)
    TextView tv_sort1;
    @Bind(R.id.iv_sort1)
    ImageView iv_sort1;
    @Bind(R.id.ll_sort2)
    LinearLayout ll_sort2;
    @Bind(R.id.tv_sort2)
    TextView tv_sort2;
    @Bind(R.id.iv_sort2)
    ImageView iv_sort2;
    @Bind(R.id.ll_sort3)
    LinearLayout ll_sort3;
    @Bind(R.id.ll_sort4)
    LinearLayout ll_sort4;
    @Bind(R.id.tv_sort3)
    TextView tv_sort3;
    @Bind(R.id.iv_sort3)
    ImageView iv_sort3;

    /**
     * Page number sent with the next request. It is set to 1 for any refresh or filter change,
     * raised by load-more, and lowered again by getData when that page fails.
     */
    int page = 1;
    /**
     * Current filter values sent by getData. Null or empty means no filter, and setTitleNote reads
     * the same fields to build the summary text.
     */
    public String voyageNo;
    public String starCity;
    public String targetcity;
    public String ship;
    public String trivalTime;
    public String minDay;
    public String maxDay;
    public String voyageStartCity;

    /**
     * Holds the list adapter only after a successful first-page load. While it is null, getData
     * always builds a new adapter, even for a page above 1.
     */
    BaseRecyclerAdapter adapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_searchvoyage);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras leave these fields null. targetcity and voyageNo are not read from the
        // Intent, so they start as null.
        starCity = getIntent().getStringExtra("starCity");
        ship = getIntent().getStringExtra("ship");
        trivalTime = getIntent().getStringExtra("trivalTime");
        minDay = getIntent().getStringExtra("minDay");
        maxDay = getIntent().getStringExtra("maxDay");
        voyageStartCity = getIntent().getStringExtra("voyageStartCity");


        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh restarts paging at page 1, and getData then replaces the adapter instead
        // of appending.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });

        rv.setLayoutManager(new LinearLayoutManager(this));
        // The empty adapter gives the list something to show and lets ll_empty appear until the
        // first response arrives. It is not stored in adapter, so the first successful response
        // replaces it.
        rv.setEmptyView(ll_empty);
        rv.setAdapter(new BaseRecyclerAdapter<MainBean>(new ArrayList<MainBean>(), R.layout.item_rv_voyage_list) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
            }
        });


        // Load-more raises page before requesting. getData lowers it back if that same page fails,
        // so the next pull asks for the same page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                getData();
            }
        });

        // setTitleNote paints the chips for the filters taken from the Intent and then starts a
        // page-1 load itself.
        setTitleNote();
        page = 1;
        getData();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }


    /**
     * Handles the six views wired by the view binder, telling them apart by id. super.onClick runs
     * first for every click.
     */
    @Override
    @OnClick({
            R.id.tv_back,
            R.id.tv_clear,
            R.id.ll_sort1,
            R.id.ll_sort2,
            R.id.ll_sort3,
            R.id.ll_sort4
    })
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clearing resets every filter field, including voyageNo and targetcity.
                // setTitleNote then repaints all chips white and reloads the unfiltered first
                // page. tv_fname keeps its old text, but its row stays hidden because setTitleNote
                // only sets text when at least one filter is present.
                ll_filter.setVisibility(View.GONE);
                page = 1;
                starCity = null;
                targetcity = null;
                ship = null;
                trivalTime = null;
                minDay = null;
                maxDay = null;
                voyageNo = null;
                voyageStartCity = null;
                setTitleNote();
                break;
            case R.id.ll_sort1:
                // With no cruise options loaded, the click does nothing and the chip keeps its
                // current look.
                if (cruiseList == null || cruiseList.size() == 0) {
                    return;
                }
                // A single ship name is matched against the options to preselect it. The last
                // match wins, and if nothing matches, index1 keeps its earlier value. A value
                // containing a comma is not looked up and gets -1, meaning no item is preselected.
                if (!StringUtil.isEmpty(ship) && !ship.contains(",")) {
                    for (int i = 0; i < cruiseList.size(); i++) {
                        if (ship.equals(cruiseList.get(i).cruiseName)) {
                            index1 = i;
                        }
                    }
                } else {
                    index1 = -1;
                }
                // Blue background, up arrow and white text mark the picker as open. onCancel below
                // restores the closed look.
                ll_sort1.setBackgroundResource(R.drawable.shape_blue);
                iv_sort1.setImageResource(R.drawable.ic_up_arrow_n);
                tv_sort1.setTextColor(getResources().getColor(R.color.white));
                // Opens the cruise list anchored to ll_top with index1 preselected.
                new DropItemPopWindow(getContext(), 1).show(ll_top, cruiseList, index1, new DropItemPopWindow.OnItemSelectListener() {
                    @Override
                    public void onSelect(int selectIndex) {
                        // Choosing the already-selected index clears the ship filter, so the
                        // picker works as a toggle. Any other index becomes the new selection and
                        // ship takes that option's cruiseName. Either way setTitleNote repaints
                        // the chips and reloads.
                        if (index1 == selectIndex) {
                            ship = null;
                        } else {
                            index1 = selectIndex;
                            ship = cruiseList.get(selectIndex).cruiseName;
                        }
                        setTitleNote();
                    }

                    // Restores the closed look: gold when a ship filter remains, white otherwise,
                    // with a down arrow and black text.
                    @Override
                    public void onCancel() {
                        if (StringUtil.isNotEmpty(ship)) {
                            ll_sort1.setBackgroundResource(R.drawable.shape_gold_bg);
                        } else {
                            ll_sort1.setBackgroundResource(R.color.white);
                        }
                        iv_sort1.setImageResource(R.drawable.ic_down_arrow_n);
                        tv_sort1.setTextColor(getResources().getColor(R.color.black));
                    }
                });
                break;
            case R.id.ll_sort2:
                if (startCityList == null || startCityList.size() == 0) {
                    return;
                }
                // Same preselect rule as the cruise chip, using starCity matched by cityName
                // against startCityList and stored in index2.
                if (!StringUtil.isEmpty(starCity) && !starCity.contains(",")) {
                    for (int i = 0; i < startCityList.size(); i++) {
                        if (starCity.equals(startCityList.get(i).cityName)) {
                            index2 = i;
                        }
                    }
                } else {
                    index2 = -1;
                }
                ll_sort2.setBackgroundResource(R.drawable.shape_blue);
                iv_sort2.setImageResource(R.drawable.ic_up_arrow_n);
                tv_sort2.setTextColor(getResources().getColor(R.color.white));
                // Same toggle-or-select flow as the cruise picker, applied to starCity and index2.
                new DropItemPopWindow(getContext(), 0).show(ll_top, startCityList, index2, new DropItemPopWindow.OnItemSelectListener() {
                    @Override
                    public void onSelect(int selectIndex) {
                        if (index2 == selectIndex) {
                            starCity = null;
                        } else {
                            index2 = selectIndex;
                            starCity = startCityList.get(selectIndex).cityName;
                        }
                        setTitleNote();
                    }

                    @Override
                    public void onCancel() {
                        if (StringUtil.isNotEmpty(starCity)) {
                            ll_sort2.setBackgroundResource(R.drawable.shape_gold_bg);
                        } else {
                            ll_sort2.setBackgroundResource(R.color.white);
                        }
                        iv_sort2.setImageResource(R.drawable.ic_down_arrow_n);
                        tv_sort2.setTextColor(getResources().getColor(R.color.black));
                    }
                });
                break;
            case R.id.ll_sort3:
                if (voyageStartCityList == null || voyageStartCityList.size() == 0) {
                    return;
                }
                // Same preselect rule again, using voyageStartCity against voyageStartCityList and
                // stored in index3.
                if (!StringUtil.isEmpty(voyageStartCity) && !voyageStartCity.contains(",")) {
                    for (int i = 0; i < voyageStartCityList.size(); i++) {
                        if (voyageStartCity.equals(voyageStartCityList.get(i).cityName)) {
                            index3 = i;
                        }
                    }
                } else {
                    index3 = -1;
                }
                ll_sort3.setBackgroundResource(R.drawable.shape_blue);
                iv_sort3.setImageResource(R.drawable.ic_up_arrow_n);
                tv_sort3.setTextColor(getResources().getColor(R.color.white));
                // Same toggle-or-select flow, applied to voyageStartCity and index3.
                new DropItemPopWindow(getContext(), 0).show(ll_top, voyageStartCityList, index3, new DropItemPopWindow.OnItemSelectListener() {
                    @Override
                    public void onSelect(int selectIndex) {
                        if (index3 == selectIndex) {
                            voyageStartCity = null;
                        } else {
                            index3 = selectIndex;
                            voyageStartCity = voyageStartCityList.get(selectIndex).cityName;
                        }
                        setTitleNote();
                    }

                    @Override
                    public void onCancel() {
                        if (StringUtil.isNotEmpty(voyageStartCity)) {
                            ll_sort3.setBackgroundResource(R.drawable.shape_gold_bg);
                        } else {
                            ll_sort3.setBackgroundResource(R.color.white);
                        }
                        iv_sort3.setImageResource(R.drawable.ic_down_arrow_n);
                        tv_sort3.setTextColor(getResources().getColor(R.color.black));
                    }
                });
                break;
            case R.id.ll_sort4:
                // Passes the seven current filters, but not voyageNo, to FilterMoreActivity under
                // the same keys that initView and onActivityResult use.
                Bundle intent = new Bundle();
                intent.putString("starCity", starCity);
                intent.putString("targetcity", targetcity);
                intent.putString("ship", ship);
                intent.putString("trivalTime", trivalTime);
                intent.putString("minDay", minDay);
                intent.putString("maxDay", maxDay);
                intent.putString("voyageStartCity", voyageStartCity);
                // Request code 200 is the value that onActivityResult checks before reading the
                // filters back.
                UIManager.turnToActForResult(getContext(), FilterMoreActivity.class, intent, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Option indexes the three pickers last showed as selected, where -1 means none. They start at
     * 0 and are recomputed from the filter strings each time a picker opens.
     */
    int index1 = 0;
    int index2 = 0;
    int index3 = 0;

    /**
     * Any result with data and request code 200 is accepted whatever the resultCode. All seven
     * filters are overwritten, so a key the filter screen leaves out becomes null. setTitleNote
     * then reloads page 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 200) {
                starCity = data.getStringExtra("starCity");
                targetcity = data.getStringExtra("targetcity");
                ship = data.getStringExtra("ship");
                trivalTime = data.getStringExtra("trivalTime");
                minDay = data.getStringExtra("minDay");
                maxDay = data.getStringExtra("maxDay");
                voyageStartCity = data.getStringExtra("voyageStartCity");
                setTitleNote();
            }
        }

    }

    /**
     * Rebuilds the filter UI from the filter fields and then reloads. Every chip and the filter
     * row first reset to their empty look, and each non-empty filter turns its matching chip gold,
     * shows the row and appends its label. ll_sort4 turns gold if any filter at all is set.
     */
    private void setTitleNote() {
        ll_sort4.setBackgroundResource(R.color.white);
        ll_filter.setVisibility(View.GONE);
        // Labels are joined by the ideographic comma and each is followed by one. Example: ship
        // "A" and starCity "B" build "A、B、", which is trimmed to "A、B".
        StringBuffer sb = new StringBuffer();
        if (StringUtil.isNotEmpty(ship)) {
            ll_filter.setVisibility(View.VISIBLE);
            ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
            sb.append(ship);
            sb.append("、");
            ll_sort1.setBackgroundResource(R.drawable.shape_gold_bg);
        } else {
            ll_sort1.setBackgroundResource(R.color.white);
        }
        if (StringUtil.isNotEmpty(starCity)) {
            ll_filter.setVisibility(View.VISIBLE);
            ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
            sb.append(starCity);
            sb.append("、");
            ll_sort2.setBackgroundResource(R.drawable.shape_gold_bg);
        } else {
            ll_sort2.setBackgroundResource(R.color.white);
        }
        if (StringUtil.isNotEmpty(voyageStartCity)) {
            ll_filter.setVisibility(View.VISIBLE);
            ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
            sb.append(voyageStartCity);
            sb.append("、");
            ll_sort3.setBackgroundResource(R.drawable.shape_gold_bg);
        } else {
            ll_sort3.setBackgroundResource(R.color.white);
        }
        if (StringUtil.isNotEmpty(trivalTime)) {
            ll_filter.setVisibility(View.VISIBLE);
            ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
            sb.append(trivalTime);
            sb.append("、");
        }
        // Only minDay picks the label. "4" and "7" map to two fixed day ranges, and any other
        // non-empty value maps to the open-ended range. maxDay is never shown.
        if (StringUtil.isNotEmpty(minDay)) {
            ll_filter.setVisibility(View.VISIBLE);
            ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
            if (minDay.equals("4")) {
                sb.append("4-6天");
            } else if (minDay.equals("7")) {
                sb.append("7-8天");
            } else {
                sb.append("9天以上");
            }
            sb.append("、");
        }
        if (StringUtil.isNotEmpty(targetcity)) {
            ll_filter.setVisibility(View.VISIBLE);
            ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
            sb.append(targetcity);
            sb.append("、");
        }
        // Drops the final separator, which is always one character. With no filters the old text
        // is left as it was.
        if (sb.toString().length() > 0) {
            tv_fname.setText(sb.toString().substring(0, sb.toString().length() - 1));
        }

        // Every filter change resets paging and fetches page 1, so callers never need to call
        // getData themselves.
        page = 1;
        getData();
    }


    /**
     * Posts the current page and filters to the voyage search endpoint, then ends the refresh or
     * load-more animation in either callback.
     */
    private void getData() {
        // Snapshot of the page this request asks for. The callbacks compare it with the live page
        // so that a failure only rolls back page when nothing has changed it in the meantime.
        final int requestPage = page;
        RequestVoyage request = new RequestVoyage(String.valueOf(page), "phone",
                starCity,
                targetcity,
                ship,
                trivalTime,
                minDay,
                maxDay,
                voyageNo,
                voyageStartCity
        );
        // The post targets the voyage search service. The callback holds no guard of its own
        // against the activity having finished.
        HttpUtil.post(getContext(), "https://www.cruise-agency.example/newapi/voyage/findVouageListBySearch", request, true, new HttpUtil.ResponseCallback<RsponseList>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {
                // Example: load-more moves page from 2 to 3, and the request fails. page is still
                // 3 and equals requestPage, so it drops back to 2. If a refresh has set page to 1
                // in the meantime, it is left unchanged.
                if (page == requestPage && page > 1) {
                    page--;
                }
                // Exceptions from ending the refresh and load-more states are caught and ignored,
                // so a failure here never stops the rest of the callback.
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception s) {

                }
            }

            @Override
            public void onSuccess(int ResponseCode, RsponseList obj, String results) {
                try {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } catch (Exception s) {

                }
                // A non-200 status counts as failure: page rolls back as in onFailure and obj.msg
                // is shown.
                if (obj.status == 200) {
                    // A short or empty page means there is no more data, so load-more is turned
                    // off until a full page, Constants.PAGESIZE rows, arrives again.
                    if (obj.rows == null || obj.rows.size() == 0 || obj.rows.size() < Constants.PAGESIZE) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // The live page, not requestPage, decides between appending to the adapter and
                    // rebuilding it. Page 1 or a null adapter always creates a fresh adapter on
                    // obj.rows.
                    if (adapter != null && page != 1) {
                        adapter.loadMore(obj.rows);
                    } else {
                        adapter = new BaseRecyclerAdapter<MainBean>(obj.rows, R.layout.item_rv_voyage_list) {
                            @Override
                            protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {

                                // Maps listPrice entries to price cells in this fixed order. Entry
                                // 0 goes to tv_peerPrice3, entry 3 to tv_peerPrice0, and entries 6
                                // to 11 go to the cells with the same number.
                                int[] ids = {R.id.tv_peerPrice3, R.id.tv_peerPrice4, R.id.tv_peerPrice5, R.id.tv_peerPrice0, R.id.tv_peerPrice1, R.id.tv_peerPrice2, R.id.tv_peerPrice6, R.id.tv_peerPrice7, R.id.tv_peerPrice8, R.id.tv_peerPrice9, R.id.tv_peerPrice10, R.id.tv_peerPrice11};


                                LinearLayout ll_detail = holder.itemView.findViewById(R.id.ll_detail);

                                LinearLayout layout2 = holder.itemView.findViewById(R.id.ll_root);

                                LinearLayout ll_visi = holder.itemView.findViewById(R.id.ll_visi);
                                LinearLayout ll_invisi = holder.itemView.findViewById(R.id.ll_invisi);
                                LinearLayout ll_invisi1 = holder.itemView.findViewById(R.id.ll_invisi1);
                                LinearLayout ll_invisi2 = holder.itemView.findViewById(R.id.ll_invisi2);

                                final TextView tv_next = holder.itemView.findViewById(R.id.tv_next);
                                TextView tv_detail = holder.itemView.findViewById(R.id.tv_detail);

                                final ImageView iv_change = holder.itemView.findViewById(R.id.iv_change);

                                holder.imageUrl(R.id.iv_logo, model.cruiseLogo);
                                holder.text(R.id.tv_title, model.cruiseName + " " + model.sailingDate + " " + model.weekDay);
                                holder.text(R.id.tv_time, StringUtil.dayCount(model.date));

                                holder.text(R.id.tv_time1, model.date);
                                holder.text(R.id.tv_travel, model.routes);

                                // Assumes smallPriceList holds at least four entries. A "-1" or
                                // "-1.0" value shows "--", and any other value is formatted with 0
                                // decimals and prefixed with the yuan sign.
                                holder.text(R.id.tv_num1, (!model.smallPriceList.get(0).equals("-1") && !model.smallPriceList.get(0).equals("-1.0")) ? "￥" + NumberUtils.decimalnom(model.smallPriceList.get(0), 0) : "--");
                                holder.text(R.id.tv_num2, (!model.smallPriceList.get(1).equals("-1") && !model.smallPriceList.get(1).equals("-1.0")) ? "￥" + NumberUtils.decimalnom(model.smallPriceList.get(1), 0) : "--");
                                holder.text(R.id.tv_num3, (!model.smallPriceList.get(2).equals("-1") && !model.smallPriceList.get(2).equals("-1.0")) ? "￥" + NumberUtils.decimalnom(model.smallPriceList.get(2), 0) : "--");
                                holder.text(R.id.tv_num4, (!model.smallPriceList.get(3).equals("-1") && !model.smallPriceList.get(3).equals("-1.0")) ? "￥" + NumberUtils.decimalnom(model.smallPriceList.get(3), 0) : "--");

                                // The reason row appears only when a reason exists. The text is
                                // cleared otherwise, so a recycled row never shows the previous
                                // voyage's reason.
                                if (StringUtil.isNotEmpty(model.reason)) {
                                    ll_detail.setVisibility(View.VISIBLE);
                                    holder.text(R.id.tv_desc, model.reason);
                                } else {
                                    ll_detail.setVisibility(View.GONE);
                                    holder.text(R.id.tv_desc, "");
                                }

                                tv_detail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new LDetailDialog(getContext(), "详情", model.reason).show();
                                    }
                                });

                                // Guests are sent to login first. Logged-in users open
                                // VoyageDetailActivity with this row's voyageNo.
                                tv_next.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (!isLogin()) {
                                            goLogin();
                                        } else {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("voyageNo", model.voyageNo);
                                            UIManager.turnToAct(getContext(), VoyageDetailActivity.class, bundle);

                                        }
                                    }
                                });


                                // Fills all 12 cells on every bind. Cells beyond the length of
                                // listPrice show "--", so a recycled row never keeps old prices.
                                for (int index = 0; index < 12; index++) {
                                    if (index < model.listPrice.size()) {
                                        String pri = NumberUtils.decimalnom(model.listPrice.get(index).peerPrice, 0);
                                        holder.text(ids[index], (!pri.equals("-1") && !pri.equals("-1.0")) ? "￥" + pri : "--");
                                    } else {
                                        holder.text(ids[index], "--");
                                    }
                                }
                                // Tapping the collapsed row expands it: the three hidden rows and
                                // tv_next appear and the arrow icon flips.
                                ll_visi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ll_visi.setVisibility(View.GONE);
                                        ll_invisi.setVisibility(View.VISIBLE);
                                        ll_invisi1.setVisibility(View.VISIBLE);
                                        ll_invisi2.setVisibility(View.VISIBLE);
                                        tv_next.setVisibility(View.VISIBLE);
                                        iv_change.setImageResource(R.drawable.ic_triangle_collapse_n);
                                    }
                                });
                                // Tapping any of the three expanded rows collapses the item back
                                // to its single visible row and hides tv_next.
                                ll_invisi.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ll_visi.setVisibility(View.VISIBLE);
                                        ll_invisi.setVisibility(View.GONE);
                                        ll_invisi1.setVisibility(View.GONE);
                                        ll_invisi2.setVisibility(View.GONE);
                                        tv_next.setVisibility(View.GONE);
                                        iv_change.setImageResource(R.drawable.ic_triangle_spread_n);
                                    }
                                });
                                ll_invisi1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ll_visi.setVisibility(View.VISIBLE);
                                        ll_invisi.setVisibility(View.GONE);
                                        ll_invisi1.setVisibility(View.GONE);
                                        ll_invisi2.setVisibility(View.GONE);
                                        tv_next.setVisibility(View.GONE);
                                        iv_change.setImageResource(R.drawable.ic_triangle_spread_n);
                                    }
                                });
                                ll_invisi2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ll_visi.setVisibility(View.VISIBLE);
                                        ll_invisi.setVisibility(View.GONE);
                                        ll_invisi1.setVisibility(View.GONE);
                                        ll_invisi2.setVisibility(View.GONE);
                                        tv_next.setVisibility(View.GONE);
                                        iv_change.setImageResource(R.drawable.ic_triangle_spread_n);
                                    }
                                });
                            }
                        };
                        rv.setAdapter(adapter);
                    }
                } else {
                    if (page == requestPage && page > 1) {
                        page--;
                    }
                    showToast(obj.msg);
                }
            }
        });
    }

}
