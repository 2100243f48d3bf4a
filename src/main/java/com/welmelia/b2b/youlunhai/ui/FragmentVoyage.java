/*
 * Shows a paged list of cruise voyages and lets the user narrow it by company, theme, sort options
 * and a multi-field filter dialog. initViews applies any preset filter from the MenuBean argument
 * and wires the adapter and refresh layout. It then calls autoRefresh, whose onRefresh runs
 * httpData for page 1, while httpCondition fetches the option lists once. onMenu builds dropdowns
 * from those lists; each choice writes the shared filter fields and calls autoRefresh again, so
 * every new search restarts at page 1, and load-more asks for the next page with the same fields.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.adapter.VouageAdapter;
import com.welmelia.b2b.youlunhai.bean.ActivityBean;
import com.welmelia.b2b.youlunhai.bean.CruiseBean;
import com.welmelia.b2b.youlunhai.bean.MenuBean;
import com.welmelia.b2b.youlunhai.bean.SailTimeBean;
import com.welmelia.b2b.youlunhai.bean.StartCityBean;
import com.welmelia.b2b.youlunhai.bean.TaretCityBean;
import com.welmelia.b2b.youlunhai.bean.VouageBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.util.Util;
import com.welmelia.b2b.youlunhai.widget.CruiseFilterDialog;
import com.welmelia.b2b.youlunhai.widget.CruiseSortDialog;
import com.welmelia.b2b.youlunhai.widget.DropItemPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邮轮页面
 */
public class FragmentVoyage extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_top1)
    ImageView iv_top1;
    @BindView(R.id.tv_top1)
    TextView tv_top1;
    @BindView(R.id.iv_top2)
    ImageView iv_top2;
    @BindView(R.id.tv_top2)
    TextView tv_top2;
    @BindView(R.id.iv_top3)
    ImageView iv_top3;
    @BindView(R.id.tv_top3)
    TextView tv_top3;
    @BindView(R.id.iv_top4)
    ImageView iv_top4;
    @BindView(R.id.tv_top4)
    TextView tv_top4;

    private LinearLayoutManager manager;
    /**
     * Same instance the adapter is built on, so httpData changes it in place with clear and addAll
     * and then notifies; assigning a new list to this field would leave the adapter showing the
     * old one.
     */
    private List<VouageBean> vouageBeans;
    private VouageAdapter vouageAdapter;

    /**
     * Option lists are filled only by httpCondition; until its reply arrives the company and theme
     * dropdowns do not open and the filter dialog rows hold only "不限".
     */
    private List<CruiseBean> cruiseList;// 邮轮公司
    private List<StartCityBean> startCityList;// 出发地城市
    private List<TaretCityBean> taretCityList;// 目的地城市
    private List<SailTimeBean> sailTimeList;// 起航时间
    private List<ActivityBean> activityList;// 主题名称

    //上传的参数
    private String keyword = "";
    private String starCity = "";// 出发地城市
    private String targetcity = "";// 目的地城市
    private String ship = "";// 邮轮
    private String trivalDay = "";// 出行天数
    private String activity = "";// 主题活动
    private String starTime = "";// 开始时间
    private String endTime = "";// 结束时间
    private String sailingDate = "";// 出发时间
    /**
     * 0 means no price limit; httpData maps 1..5 to the bounds behind the labels in filter row 6,
     * e.g. 4 sends limitPrice 3500 and maxPrice 4000, and 5 sends only limitPrice 4000.
     */
    private int priceIndex = 0; // 价格索引 0-5
    private String trivalTime = "";// 出行时间
    private String boatType = "";// 船只类型
    private String sortPrice = "";// 排序方式

    // 排序参数
    private String cabinType = "";// 舱房类型
    /**
     * 0 means unset, and then no canNum parameter is sent.
     */
    private int canNum = 0;// 舱房数量
    /**
     * 0 means any length; 1, 2 and 3 become minDay/maxDay 4-6, 7-8, and minDay 9 with no maximum.
     */
    private int dayIndex = 0;// 天数索引 0 1 2 3

    /**
     * Page sent with each request; reset to 1 on refresh, raised before load-more and lowered
     * again if that load fails.
     */
    private int currentPage = 1;

    /**
     * Header text colors while a menu is open (sort_select) and after it is cancelled
     * (sort_normal).
     */
    private int sort_select;
    private int sort_normal;

    @Override
    public int getLayout() {
        return R.layout.layout_voyage;
    }

    @Override
    public void initViews(View rootView) {

        // An optional MenuBean under key "bean" presets one filter by its type before the first
        // load; with no bean every filter starts empty.
        Bundle bundle = getArguments();
        if (bundle != null) {
            MenuBean bean = (MenuBean) bundle.getSerializable("bean");
            if (bean != null) {
                // Types 4 and 6 both preset the ship; any type not listed presets nothing.
                switch (bean.type) {
                    case 1:
                        LogUtil.e("==1==" + bean.data.activityName);
                        activity = bean.data.activityName;
                        break;
                    case 2:
                        LogUtil.e("==2==" + bean.data.name);
                        trivalTime = bean.data.name;
                        // A travel-time menu entry brings its own start and end days, kept with
                        // its name so httpData can send starTime and endTime.
                        starTime = bean.data.startDay;
                        endTime = bean.data.endDay;
                        break;
                    case 3:
                        LogUtil.e("==3==" + bean.data.cityName);
                        starCity = bean.data.cityName;
                        break;
                    case 4:
                    case 6:
                        LogUtil.e("==4==" + bean.data.cruiseName);
                        ship = bean.data.cruiseName;
                        break;
                    case 5:
                        LogUtil.e("==5==" + bean.data.targetCity);
                        targetcity = bean.data.targetCity;
                        break;

                    case 7:
                        cabinType = bean.data.cabinType;
                        break;
                }
            }
        }

        // Created before httpCondition so its callback can addAll into them, and so onMenu can
        // iterate them before any reply has come.
        cruiseList = new ArrayList<>();
        taretCityList = new ArrayList<>();
        sailTimeList = new ArrayList<>();
        activityList = new ArrayList<>();
        startCityList = new ArrayList<>();

        manager = new LinearLayoutManager(mActivity);
        rv_list.setLayoutManager(manager);

        vouageBeans = new ArrayList<>();
        vouageAdapter = new VouageAdapter(R.layout.layout_all_cruise_list_item, vouageBeans);
        rv_list.setAdapter(vouageAdapter);
        // Binds the adapter to rv_list; the layout-id form of setEmptyView used in httpData
        // inflates against this bound list.
        vouageAdapter.bindToRecyclerView(rv_list);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page goes up before the request; httpData lowers it again if the reply
                // status is not 200.
                currentPage++;
                httpData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and httpData(true) clears the old rows when
                // its reply arrives.
                currentPage = 1;
                httpData(true);
            }
        });

        vouageAdapter.setOnItemChildClickListener(this);
        vouageAdapter.setOnItemClickListener(this);

        // Starts the first load by triggering onRefresh, so page 1 is fetched with the refresh
        // header shown.
        refreshLayout.autoRefresh();

        sort_select = ContextCompat.getColor(mActivity, R.color.sort_select);
        sort_normal = ContextCompat.getColor(mActivity, R.color.sort_normal);

        // Runs once per initViews; its lists feed both dropdowns and the filter dialog.
        httpCondition();
    }

    /**
     * Each header opens its own picker; a confirmed choice is written to the fields and
     * autoRefresh reruns the search from page 1, while onCancel returns the header text and arrow
     * to their normal look.
     */
    @OnClick({R.id.ll_sort, R.id.ll_filter, R.id.ll_cz, R.id.ll_activity})
    void onMenu(View view) {
        DropItemPopWindow popWindow;

        switch (view.getId()) {

            case R.id.ll_cz:
                // Names keep cruiseList order, so a picked position maps back to its bean by
                // index.
                List<String> czList = new ArrayList<>();
                for (CruiseBean bean : cruiseList) {
                    czList.add(bean.cruiseName);
                }

                // No dropdown opens while the list is empty, e.g. before httpCondition has
                // returned.
                if (czList.size() > 0) {
                    // "不限" is prepended at position 0, shifting every company down by one.
                    czList.add(0, "不限");
                    // Preselects the current ship; an empty or unknown ship gives -1 and falls
                    // back to "不限".
                    int indexSel = czList.indexOf(ship);
                    if (indexSel == -1) {
                        indexSel = 0;
                    }

                    popWindow = new DropItemPopWindow(mActivity);
                    // Highlights the header and flips its arrow up while the dropdown is open.
                    tv_top2.setTextColor(sort_select);
                    iv_top2.setImageResource(R.drawable.ico_arrow_gray_down_high);
                    iv_top2.setRotation(180f);
                    popWindow.show(view, czList, indexSel, new DropItemPopWindow.OnItemSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            if (position == 0) {
                                ship = "";
                            } else {
                                // Subtracts one for the prepended "不限", e.g. companies [A, B] show
                                // as ["不限", A, B] and position 2 picks cruiseList.get(1), which is
                                // B.
                                ship = cruiseList.get(position - 1).cruiseName;
                            }

                            refreshLayout.autoRefresh();
                        }

                        @Override
                        public void onCancel() {
                            tv_top2.setTextColor(sort_normal);
                            iv_top2.setImageResource(R.drawable.ico_arrow_gray_down);
                            iv_top2.setRotation(0);
                        }
                    });
                }
                break;
            case R.id.ll_activity:
                // Same scheme as the company dropdown: "不限" at 0, then theme names in activityList
                // order.
                List<String> activityNames = new ArrayList<>();
                for (ActivityBean bean : this.activityList) {
                    activityNames.add(bean.activityName);
                }

                if (activityNames.size() > 0) {
                    activityNames.add(0, "不限");
                    int indexSel = activityNames.indexOf(activity);
                    if (indexSel == -1) {
                        indexSel = 0;
                    }

                    popWindow = new DropItemPopWindow(mActivity);
                    tv_top3.setTextColor(sort_select);
                    iv_top3.setImageResource(R.drawable.ico_arrow_gray_down_high);
                    iv_top3.setRotation(180f);
                    popWindow.show(view, activityNames, indexSel, new DropItemPopWindow.OnItemSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            if (position == 0) {
                                activity = "";
                            } else {
                                // position - 1 undoes the "不限" shift, as in the company dropdown.
                                activity = FragmentVoyage.this.activityList.get(position - 1).activityName;
                            }

                            refreshLayout.autoRefresh();
                        }

                        @Override
                        public void onCancel() {
                            tv_top3.setTextColor(sort_normal);
                            iv_top3.setImageResource(R.drawable.ico_arrow_gray_down);
                            iv_top3.setRotation(0);
                        }
                    });
                }
                break;

            case R.id.ll_sort:
                CruiseSortDialog sortDialog = new CruiseSortDialog(mActivity);
                tv_top1.setTextColor(sort_select);
                iv_top1.setImageResource(R.drawable.ico_arrow_gray_down_high);
                iv_top1.setRotation(180f);
                // Current sort values go in as strings; a canNum of 0 is passed as "0".
                sortDialog.show(view, cabinType, String.valueOf(canNum), sortPrice, new CruiseSortDialog.OnItemSelectListener() {
                    @Override
                    public void onSelect(String cabinType, String canNum, String sortPrice) {
                        FragmentVoyage.this.cabinType = cabinType;
                        // An empty room count is stored as 0, so httpData omits canNum; any other
                        // text is parsed with Integer.parseInt.
                        FragmentVoyage.this.canNum = TextUtils.isEmpty(canNum) ? 0 : Integer.parseInt(canNum);
                        FragmentVoyage.this.sortPrice = sortPrice;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onCancel() {
                        tv_top1.setTextColor(sort_normal);
                        iv_top1.setImageResource(R.drawable.ico_arrow_gray_down);
                        iv_top1.setRotation(0);
                    }
                });
                break;

            case R.id.ll_filter:
                // 0 出发城市 1 邮轮公司 2 开航时间 3 目的地城市 4 天数 5 主题活动 6 价格区间
                String[][] valueDatas = new String[7][];
                // Each row holds "不限" at index 0 and the fetched names after it, so it is one
                // longer than its source list; rows 0-6 follow the argument order of setDefault
                // and onFilter.
                valueDatas[0] = new String[startCityList.size() + 1];
                valueDatas[0][0] = "不限";
                int index = 0;
                for (StartCityBean bean : startCityList) {
                    valueDatas[0][index + 1] = bean.cityName;
                    index++;
                }

                valueDatas[1] = new String[cruiseList.size() + 1];
                valueDatas[1][0] = "不限";
                index = 0;
                for (CruiseBean bean : cruiseList) {
                    valueDatas[1][index + 1] = bean.cruiseName;
                    index++;
                }

                valueDatas[2] = new String[sailTimeList.size() + 1];
                valueDatas[2][0] = "不限";
                index = 0;
                for (SailTimeBean bean : sailTimeList) {
                    // Sail-time rows show SailTimeBean.activityName; the chosen label comes back
                    // as aTrivalTime and is sent as trivalTime.
                    valueDatas[2][index + 1] = bean.activityName;
                    index++;
                }

                valueDatas[3] = new String[taretCityList.size() + 1];
                valueDatas[3][0] = "不限";
                index = 0;
                for (TaretCityBean bean : taretCityList) {
                    valueDatas[3][index + 1] = bean.targetCity;
                    index++;
                }

                // Fixed labels whose index is stored as dayIndex; httpData turns that index into
                // day bounds.
                valueDatas[4] = new String[]{"不限", "4-6天", "7-8天", "9天以上"};

                valueDatas[5] = new String[activityList.size() + 1];
                valueDatas[5][0] = "不限";
                index = 0;
                for (ActivityBean bean : activityList) {
                    valueDatas[5][index + 1] = bean.activityName;
                    index++;
                }

                // Fixed labels whose index becomes priceIndex; the numeric bounds live in
                // httpData, so changing a label here needs the matching change there.
                valueDatas[6] = new String[]{"不限", "1500-2000", "2000-2500", "2500-3000", "3500-4000", "4000以上"};

                // 多条件筛选
                CruiseFilterDialog dialog = new CruiseFilterDialog(mActivity);
                dialog.setValueDatas(valueDatas);
                // String filters preselect by value, dayIndex and priceIndex by position.
                dialog.setDefault(starCity, ship, trivalTime, targetcity, dayIndex, activity, priceIndex);
                tv_top4.setTextColor(sort_select);
                iv_top4.setImageResource(R.drawable.ico_arrow_gray_down_high);
                iv_top4.setRotation(180f);
                dialog.setOnFilterListener(new CruiseFilterDialog.OnFilterListener() {

                    @Override
                    public void onFilter(String aStarCity, String aShip, String aTrivalTime, String aTargetcity, int aDayIndex, String aActivity, int aPriceIndex) {
                        starCity = aStarCity; // 出发地城市
                        ship = aShip;
                        // starTime and endTime come only from a menu preset; they survive while
                        // the same travel-time label stays chosen and are cleared once another one
                        // is picked, so trivalTime is then sent without days.
                        if (!TextUtils.equals(trivalTime, aTrivalTime)) {
                            starTime = "";
                            endTime = "";
                        }
                        trivalTime = aTrivalTime;
                        targetcity = aTargetcity; // 目的地城市
                        activity = aActivity;
                        dayIndex = aDayIndex; // 天数索引 0 1 2 3
                        priceIndex = aPriceIndex; // 价格索引 0-5
                        // Sort choices (cabinType, canNum, sortPrice) are not touched here, so
                        // they persist across filter changes.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onCancel() {
                        tv_top4.setTextColor(sort_normal);
                        iv_top4.setImageResource(R.drawable.ico_arrow_gray_down);
                        iv_top4.setRotation(0);
                    }
                });
                dialog.show(view);
                break;
        }
    }

    /**
     * Builds the query from the current fields and page and requests one page; isRefresh decides
     * whether the reply replaces or extends the rows and which finish call ends the layout's
     * spinner.
     */
    private void httpData(final boolean isRefresh) {
        // Only non-empty strings and non-zero counts or indexes become parameters, so an empty
        // field puts no limit on that criterion.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        // App.userBean must already be set, since its id is read on every request.
        map.put("userId", App.userBean.id);

        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);// 关键字
        }

        if (!TextUtils.isEmpty(starCity)) {
            map.put("starCity", starCity);// 出发城市
        }

        if (!TextUtils.isEmpty(targetcity)) {
            map.put("targetcity", targetcity);// 目的地
        }

        if (!TextUtils.isEmpty(ship)) {
            map.put("ship", ship);// 邮轮
        }

        if (!TextUtils.isEmpty(trivalDay)) {
            map.put("trivalDay", trivalDay);// 出游天数
        }

        if (!TextUtils.isEmpty(activity)) {
            map.put("activity", activity);// 主题活动
        }

        if (!TextUtils.isEmpty(starTime)) {
            map.put("starTime", starTime);// 出发开始时间
        }

        if (!TextUtils.isEmpty(endTime)) {
            map.put("endTime", endTime);// 出发结束时间
        }

        if (!TextUtils.isEmpty(sailingDate)) {
            map.put("sailingDate", sailingDate);// 出发时间
        }

        if (!TextUtils.isEmpty(trivalTime)) {
            map.put("trivalTime", trivalTime);// 出游时间
        }

        if (!TextUtils.isEmpty(boatType)) {
            map.put("boatType", boatType);// 船只类型
        }

        if (!TextUtils.isEmpty(sortPrice)) {
            map.put("sortPrice", sortPrice);// 排序方式
        }

        if (!TextUtils.isEmpty(cabinType)) {
            map.put("cabinType", cabinType);// 舱房类型
        }

        // Index 0 sends no price bounds; 5 is open-ended with only limitPrice.
        if (priceIndex != 0) {
            switch (priceIndex) {
                case 1:
                    map.put("limitPrice", String.valueOf(1500));
                    map.put("maxPrice", String.valueOf(2000));
                    break;
                case 2:
                    map.put("limitPrice", String.valueOf(2000));
                    map.put("maxPrice", String.valueOf(2500));
                    break;

                case 3:
                    map.put("limitPrice", String.valueOf(2500));
                    map.put("maxPrice", String.valueOf(3000));
                    break;

                case 4:
                    map.put("limitPrice", String.valueOf(3500));
                    map.put("maxPrice", String.valueOf(4000));
                    break;

                case 5:
                    map.put("limitPrice", String.valueOf(4000));
                    break;
            }
        }
        if (canNum != 0) {
            map.put("canNum", String.valueOf(canNum));
        }

        // Same pattern for days: 3 sends only minDay 9, matching "9天以上".
        if (dayIndex != 0) {
            switch (dayIndex) {
                case 1:
                    map.put("minDay", String.valueOf(4));
                    map.put("maxDay", String.valueOf(6));
                    break;
                case 2:
                    map.put("minDay", String.valueOf(7));
                    map.put("maxDay", String.valueOf(8));
                    break;

                case 3:
                    map.put("minDay", String.valueOf(9));
                    break;

            }
        }

        // Endpoint for the voyage search; the reply's rows are parsed as a JSON array of
        // VouageBean.
        String url = "https://b2b.cruise-shop.example/app//voyage/findVouageListBySearch";
        Http.get(url, map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                // Old rows are cleared only when the refresh reply arrives, so the previous list
                // stays visible while loading.
                if (isRefresh) {
                    vouageBeans.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadmore();
                }

                if (status == 200) {
                    // A null parse result adds nothing; an empty page marks the end so load-more
                    // stops, and any non-empty page enables it again.
                    List<VouageBean> temps = JSON.parseArray(rows, VouageBean.class);
                    if (temps != null) {
                        vouageBeans.addAll(temps);
                        if (temps.size() <= 0) {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                    }

                } else {
                    // Undoes the increment from onLoadmore so the next load-more retries the same
                    // page; a failed refresh keeps page 1.
                    if (!isRefresh) {currentPage--;}
                    showToast(msg);
                }

                // The empty view is set only when no rows remain after this reply.
                if (vouageBeans.size() == 0) {
                    vouageAdapter.setEmptyView(R.layout.layout_empty);
                }
                vouageAdapter.notifyDataSetChanged();

                if (isRefresh) {
                    // Posted so the scroll runs after the list has handled notifyDataSetChanged,
                    // bringing a refreshed search back to its top row.
                    rv_list.post(new Runnable() {
                        @Override
                        public void run() {
                            rv_list.smoothScrollToPosition(0);
                        }
                    });
                }
            }
        });
    }

    // 初始化筛选条件
    private void httpCondition() {
        // Loads every filter option in one request with no parameters; a status other than 200
        // leaves the option lists as they are.
        Http.get("https://b2b.cruise-shop.example/app//voyage/findPhoneSearchCondition", null, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                LogUtil.e("===rows = " + rows);
                if (status == 200) {
                    // rows must be a JSON object; a parse error escapes onReturn, which declares
                    // throws Exception, before any list is filled.
                    JSONObject object = new JSONObject(rows);

                    // cruiseList
                    List<CruiseBean> cruTemp = JSON.parseArray(object.optString("cruiseList"), CruiseBean.class);
                    if (cruTemp != null) {
                        // Appends to the list; since initViews creates fresh lists right before
                        // calling httpCondition, each call starts from empty.
                        cruiseList.addAll(cruTemp);
                    }

                    // taretCityList
                    List<TaretCityBean> tarTemp = JSON.parseArray(object.optString("taretCityList"), TaretCityBean.class);
                    if (tarTemp != null) {
                        taretCityList.addAll(tarTemp);
                    }

                    // sailTime
                    List<SailTimeBean> sailTimeTemp = JSON.parseArray(object.optString("sailTime"), SailTimeBean.class);
                    if (sailTimeTemp != null) {
                        sailTimeList.addAll(sailTimeTemp);
                    }

                    // activityList
                    List<ActivityBean> actTemp = JSON.parseArray(object.optString("activityList"), ActivityBean.class);
                    if (actTemp != null) {
                        activityList.addAll(actTemp);
                    }

                    // startCityList
                    List<StartCityBean> staTemp = JSON.parseArray(object.optString("startCityList"), StartCityBean.class);
                    if (staTemp != null) {
                        startCityList.addAll(staTemp);
                    }

                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is built on vouageBeans, so the click position indexes it directly; the
        // detail screen receives only voyageNo.
        VouageBean bean = vouageBeans.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", bean.voyageNo);
        changeView(CruiseDetailActivity.class, bundle);
    }

    /**
     * 根据关键字进行搜索
     *
     * @param aKeyword
     */
    public void keywrodSearch(String aKeyword) {
        // Public keyword search: the keyword is sent together with all current filters, and an
        // empty keyword drops the parameter.
        keyword = aKeyword;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_detail: // 弹窗显示促销理由
                // Only the tv_detail child is handled; it shows the row's reason text in a dialog.
                VouageBean bean = vouageBeans.get(position);
                Util.showSaleDialog(mActivity, bean.reason);
                break;
        }
    }
}
