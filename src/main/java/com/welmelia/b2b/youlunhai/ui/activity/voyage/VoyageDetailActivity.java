/*
 * Shows one cruise voyage and lets the user choose how many rooms of each cabin price to book. On
 * each resume until a load succeeds, and only when logged in, getData posts the voyage number,
 * fills the header, banner and description, and loads cabin groups into the static dataList, which
 * initData's nested adapters render as expandable groups of price rows. The plus and minus buttons
 * change roomNum on those rows and call updateInfo, which rebuilds tempList from rows with roomNum
 * above zero, recomputes the totals and picks which of three bottom bars is visible. onClick
 * routes the other buttons to follow-up screens with voyageNo and the loaded bean, and ll_route
 * downloads the route PDF.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.event.MessageEvent;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.order.PreparationActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.StopTimeActivity;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.PaymentDetailActivity;
import com.welmelia.b2b.youlunhai.utils.CheckNetWorkUtil;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.utils.ToastUtil;
import com.welmelia.b2b.youlunhai.widget.ChoosedPopWindow;
import com.welmelia.b2b.youlunhai.widget.LDetailDialog;
import com.welmelia.b2b.youlunhai.widget.ModifyOKDialog;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 航次详情
 */
public class VoyageDetailActivity extends BaseActivity {

    //航次编号
    String voyageNo = "";

    //控件
    @Bind(R.id.xb_img)
    XBanner xb_img;
    /**
     * Outer adapter over dataList, created once in initData; updateInfo and getData push data into
     * it with setDatas and then refresh lv_voyage.
     */
    NestFullListViewAdapter adapter;

    @Bind(R.id.lv_voyage)
    NestFullListView lv_voyage;
    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_detail)
    TextView tv_detail;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_time1)
    TextView tv_time1;
    @Bind(R.id.tv_travel)
    TextView tv_travel;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.ll_top1)
    LinearLayout ll_top1;
    @Bind(R.id.ll_top2)
    LinearLayout ll_top2;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.tv_tamount)
    TextView tv_tamount;
    @Bind(R.id.tv_amount)
    TextView tv_amount;
    @Bind(R.id.tv_rnum)
    TextView tv_rnum;
    @Bind(R.id.tv_pnum)
    TextView tv_pnum;
    @Bind(R.id.ll_detail)
    LinearLayout ll_detail;


    //已选舱房弹窗
    ChoosedPopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_voyage_detail);
        SoftApplication.softApplication.addAct(getContext(), SoftApplication.softApplication.aList);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the Event handler receives
        // MessageEvents only while this activity exists.
        EventBus.getDefault().register(this);
        // voyageNo comes from the launching intent's extra; getData and getFile both send it, and
        // every onClick bundle carries it.
        voyageNo = getIntent().getStringExtra("voyageNo");
        // dataList and tempList are static, so fresh empty lists here drop any rows or selections
        // left by an earlier instance before initData binds the adapter to dataList.
        dataList = new ArrayList<>();
        tempList = new ArrayList<>();
        dataList.clear();
        tempList.clear();
        initData();

    }

    /**
     * Runs on the main thread; only a message equal to "voyage" triggers updateInfo, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage().equals("voyage")) {
            updateInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // 注销事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean preIsNetConnect) {

    }

    /**
     * Voyage details from the last successful getData; stays null until then.
     */
    MainBean bean;

    @Override
    @OnClick({R.id.ll_copy, R.id.ll_pricereduce, R.id.ll_route, R.id.ll_top1, R.id.tv_back, R.id.tv_next,
            R.id.tv_more1, R.id.tv_more2, R.id.tv_more3, R.id.tv_more4, R.id.tv_more5, R.id.tv_more6})
    public void onClick(View view) {
        // One bundle serves every destination below: it always carries voyageNo and carries bean
        // only once a load has succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", voyageNo);
        if (bean != null) {
            bundle.putSerializable("bean", bean);
        }
        switch (view.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            // Opens the selected-cabins popup: ll_top2 is the bar shown while the popup is open,
            // and the popup lists tempList, the rows with at least one room chosen.
            case R.id.ll_top1:
                ll_top.setVisibility(View.GONE);
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
                popWindow = new ChoosedPopWindow(getContext(), tempList, new ChoosedPopWindow.OnItemSelectListener() {
                    @Override
                    public void onChange() {
                        // The popup changed a selection; updateInfo recomputes the totals and
                        // pushes the new tempList back into the still-open popup.
                        updateInfo();
                    }

                    @Override
                    public void onCancel() {
                        // On close the bar returns to ll_top when nothing is selected, otherwise
                        // to ll_top1.
                        if (tempList.size() == 0) {
                            ll_top.setVisibility(View.VISIBLE);
                            ll_top1.setVisibility(View.GONE);
                            ll_top2.setVisibility(View.GONE);
                        } else {
                            ll_top.setVisibility(View.GONE);
                            ll_top1.setVisibility(View.VISIBLE);
                            ll_top2.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext() {
                        // Continuing needs a login and at least one selected room; this path also
                        // finishes the detail screen, unlike the tv_next button.
                        if (!isLogin()) {
                            goLogin();
                        } else {
                            if (tempList.size() == 0) {
                                showToast("请选择舱房");
                            } else {
                                popWindow.dismiss();
                                UIManager.turnToAct(getContext(), VoyageAttachActivity.class, bundle);
                                finish();
                            }
                        }
                    }
                });
                popWindow.show(ll_bottom);
                break;
            case R.id.tv_next:
                if (!isLogin()) {
                    goLogin();
                } else {
                    if (tempList.size() == 0) {
                        showToast("请选择舱房");
                    } else {
                        UIManager.turnToAct(getContext(), VoyageAttachActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_more1:
                if (!isLogin()) {
                    goLogin();
                } else {
                    // tv_more1 to tv_more5 open the same PreparationActivity and differ only in
                    // the type extra, 0 to 4.
                    bundle.putInt("type", 0);
                    UIManager.turnToAct(getContext(), PreparationActivity.class, bundle);
                }
                break;
            case R.id.tv_more2:
                if (!isLogin()) {
                    goLogin();
                } else {
                    bundle.putInt("type", 1);
                    UIManager.turnToAct(getContext(), PreparationActivity.class, bundle);
                }
                break;
            case R.id.tv_more3:
                if (!isLogin()) {
                    goLogin();
                } else {
                    bundle.putInt("type", 2);
                    UIManager.turnToAct(getContext(), PreparationActivity.class, bundle);
                }
                break;
            case R.id.tv_more4:
                if (!isLogin()) {
                    goLogin();
                } else {
                    bundle.putInt("type", 3);
                    UIManager.turnToAct(getContext(), PreparationActivity.class, bundle);
                }
                break;
            case R.id.tv_more5:
                if (!isLogin()) {
                    goLogin();
                } else {
                    bundle.putInt("type", 4);
                    UIManager.turnToAct(getContext(), PreparationActivity.class, bundle);
                }
                break;
            case R.id.tv_more6:
                if (!isLogin()) {
                    goLogin();
                } else {
                    UIManager.turnToAct(getContext(), StopTimeActivity.class, bundle);
                }
                break;
            case R.id.ll_copy:
                if (!isLogin()) {
                    goLogin();
                } else {
                    UIManager.turnToAct(getContext(), VPriceCopyActivity.class, bundle);
                }
                break;
            case R.id.ll_pricereduce:
                if (!isLogin()) {
                    goLogin();
                } else {
                    UIManager.turnToAct(getContext(), PriceReduceActivity.class, bundle);
                }
                break;
            case R.id.ll_route:
                if (!isLogin()) {
                    goLogin();
                } else {
                    // ll_route downloads the route PDF rather than opening a screen; the viewer
                    // opens only after the download succeeds.
                    getFile();
                }
                break;
        }
    }

    /**
     * Builds a two-level list: each MainBean in dataList is a cabin group whose priceList holds
     * the bookable price rows shown in a nested NestFullListView.
     */
    private void initData() {
        //初始化ListView数据
        adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyagedetail_gitem, dataList) {
            @Override
            public void onBind(final int gpos, final MainBean groupBean, NestFullViewHolder holder) {
                final List<MainBean> list = groupBean.priceList;
                final ImageView iv_change = (ImageView) holder.getView(R.id.iv_change);
                final LinearLayout ll_top = (LinearLayout) holder.getView(R.id.ll_top);
                final NestFullListView lv_item = (NestFullListView) holder.getView(R.id.lv_item);

                // Expansion state lives on the bean, so a rebind after updateInfo or getData
                // redraws the group open or closed as it was left.
                if (groupBean.isExpanded) {
                    iv_change.setImageResource(R.drawable.ic_collapse_n);
                    lv_item.setVisibility(View.VISIBLE);
                    ll_top.setBackgroundResource(R.drawable.shape_white_bg);
                } else {
                    iv_change.setImageResource(R.drawable.ic_spread_n);
                    lv_item.setVisibility(View.GONE);
                    ll_top.setBackgroundResource(R.drawable.shape_grayf5_bg);
                }
                // There are Chinese numerals for counts 1 to 20 only. A group with zero price rows
                // or more than 20 shows its count in digits instead.
                String[] units = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十"};

                holder.setText(R.id.tv_type, groupBean.cabinTypeEnd);
                int size = groupBean.priceList.size();
                // For example a group with 3 rows shows units[2] followed by the room-type suffix.
                holder.setText(R.id.tv_num, (size >= 1 && size <= units.length ? units[size - 1] : String.valueOf(size)) + "种房型");
                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(groupBean.smallPrice, 0));
                ll_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggling flips the bean's flag and mirrors it into blist, which getData
                        // uses to restore expansion after a reload.
                        groupBean.isExpanded = !groupBean.isExpanded;
                        // blist.set throws when gpos is outside blist; the empty catch lets the
                        // toggle still apply to the bean and the views.
                        try {
                            blist.set(gpos, groupBean.isExpanded);
                        } catch (Exception e) {
                        }

                        if (groupBean.isExpanded) {
                            iv_change.setImageResource(R.drawable.ic_collapse_n);
                            lv_item.setVisibility(View.VISIBLE);
                            ll_top.setBackgroundResource(R.drawable.shape_white_bg);
                        } else {
                            iv_change.setImageResource(R.drawable.ic_spread_n);
                            lv_item.setVisibility(View.GONE);
                            ll_top.setBackgroundResource(R.drawable.shape_grayf5_bg);
                        }
                    }
                });


                lv_item.setAdapter(new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyagedetail_citem, list) {
                    @Override
                    public void onBind(final int pos, final MainBean itemBean, NestFullViewHolder holder) {
                        ImageView iv_add = (ImageView) holder.getConvertView().findViewById(R.id.iv_add);
                        ImageView iv_mul = (ImageView) holder.getConvertView().findViewById(R.id.iv_mul);
                        View line = holder.getConvertView().findViewById(R.id.line);
                        // The divider is hidden under the last row of each group only.
                        if (pos == list.size() - 1) {
                            line.setVisibility(View.GONE);
                        } else {
                            line.setVisibility(View.VISIBLE);
                        }

                        // cabinType is split into everything but its last three characters and
                        // those three characters, so it must be at least three characters long or
                        // binding throws StringIndexOutOfBoundsException. A 10-character value
                        // puts characters 0 to 6 in tv_type and 7 to 9 in tv_num.
                        holder.setText(R.id.tv_type, itemBean.cabinType.substring(0, itemBean.cabinType.length() - 3));
                        holder.setText(R.id.tv_num, itemBean.cabinType.substring(itemBean.cabinType.length() - 3));
                        holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(itemBean.peerPrice, 0));
                        holder.setText(R.id.tv_roomnum, itemBean.roomNum + "");
                        // A row with no rooms chosen shows its count in gray, any chosen count in
                        // black.
                        holder.setTextColor(R.id.tv_roomnum, itemBean.roomNum == 0 ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.black));
                        // A row counts as in stock only if stock is non-empty and parses above
                        // zero; zero or a negative value takes the orange second-confirmation
                        // look. A non-empty stock must parse as a number, or binding throws
                        // NumberFormatException.
                        if (StringUtil.isNotEmpty(itemBean.stock) && Double.parseDouble(itemBean.stock) > 0) {
                            holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.black));
                            holder.setText(R.id.tv_ava, "余舱" + NumberUtils.decimalnom(itemBean.stock, 0) + "间");
                            holder.setTextColor(R.id.tv_ava, getResources().getColor(R.color.black));
                        } else {
                            holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.orange));
                            holder.setText(R.id.tv_ava, "二次确认");
                            holder.setTextColor(R.id.tv_ava, getResources().getColor(R.color.orange));
                        }
                        // Both buttons share one listener class that keeps the group and row
                        // positions from bind time and reads dataList again at click time.
                        iv_add.setOnClickListener(new OnA2MClickListener(gpos, pos));
                        iv_mul.setOnClickListener(new OnA2MClickListener(gpos, pos));
                    }
                });

                // Row taps do nothing; counts change only through the plus and minus buttons.
                lv_item.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(NestFullListView parent, View view, int position) {
                    }
                });

            }
        };
        lv_voyage.setAdapter(adapter);
    }

    /**
     * The one place that derives the selection summary from dataList, so every roomNum change must
     * be followed by a call to it for the totals and bars to match.
     */
    public void updateInfo() {
        adapter.setDatas(dataList);
        lv_voyage.updateUI();
        // tempList is rebuilt from scratch each time, so it holds exactly the rows whose roomNum
        // is positive, in group then row order.
        tempList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).priceList.size(); j++) {
                if (dataList.get(i).priceList.get(j).roomNum > 0) {
                    tempList.add(dataList.get(i).priceList.get(j));
                }
            }
        }

        // rn counts rooms, pn counts guests as rooms times maxInStay, and tm sums guests times
        // peerPrice; tm is an int, so each += truncates the running sum. For one row with roomNum
        // 2, maxInStay 2 and peerPrice "1999.5": rn 2, pn 4, tm 7998, and the integer division
        // gives a per-person price of 1999.
        int rn = 0, pn = 0, tm = 0;
        for (int i = 0; i < tempList.size(); i++) {
            rn += tempList.get(i).roomNum;
            pn += (tempList.get(i).roomNum * tempList.get(i).maxInStay);
            tm += (tempList.get(i).roomNum * tempList.get(i).maxInStay) * Double.parseDouble(tempList.get(i).peerPrice);
        }
        // With nothing selected pn is 0, so the per-person price falls back to 0 instead of
        // dividing by zero.
        int m = pn != 0 ? tm / pn : 0;

        tv_tamount.setText("￥" + NumberUtils.decimalnom(tm + "", 0) + "/总价");
        tv_amount.setText("￥" + NumberUtils.decimalnom(m + "", 0) + "/人均");
        tv_rnum.setText(rn + "间");
        tv_pnum.setText("可住" + pn + "人");


        // Exactly one of the three bars is made visible: ll_top with nothing selected, ll_top2
        // while the popup is showing, ll_top1 otherwise.
        if (tempList.size() > 0) {
            ll_top.setVisibility(View.GONE);
            if (popWindow == null || !popWindow.isShowing()) {
                ll_top1.setVisibility(View.VISIBLE);
                ll_top2.setVisibility(View.GONE);
            } else {
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
            }
        } else {
            ll_top.setVisibility(View.VISIBLE);
            ll_top1.setVisibility(View.GONE);
            ll_top2.setVisibility(View.GONE);
        }

        // An open popup is handed the rebuilt tempList so it lists the same rows as the totals.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.updata(tempList);
        }
    }

    /**
     * Set only on a successful load, so onResume keeps calling getData until one succeeds and
     * never reloads afterwards.
     */
    boolean hasLoad = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasLoad) {
            getData();
        }
    }

    /**
     * Per-group expanded flags indexed like dataList; they survive reloads as long as the group
     * count stays the same.
     */
    List<Boolean> blist = new ArrayList<>();

    /**
     * Shared static lists: dataList holds the cabin groups from the server, tempList the selected
     * rows that updateInfo derives and ChoosedPopWindow shows.
     */
    public static List<MainBean> dataList = new ArrayList<>();
    public static List<MainBean> tempList = new ArrayList<>();
    private void getData() {
        // Nothing is requested without a login, so hasLoad stays false and the next onResume tries
        // again.
        if (isLogin()) {
            RequestVoyage request = new RequestVoyage(voyageNo);
            String url = "https://www.cruise-b2b.example/youlhnew/voyage/findVoyageDetail";
            HttpUtil.post(getContext(), url, request, true,
                    new HttpUtil.ResponseCallback<RsponseBean>() {
                        @Override
                        public void onFailure(int ResponseCode, Exception e) {
                        }

                        @Override
                        public void onSuccess(int ResponseCode, final RsponseBean resp, String results) {
                            // Only status 200 counts as success; any other status shows resp.msg
                            // and leaves hasLoad false, as does onFailure, which does nothing.
                            if (resp.status == 200) {
                                hasLoad = true;
                                bean = resp.rows;
                                tv_title.setText(resp.rows.cruiseName + " " + resp.rows.sailingDate + " " + resp.rows.weekDay);
                                tv_time.setText(StringUtil.dayCount(resp.rows.date));
                                tv_time1.setText(resp.rows.date);
                                tv_travel.setText(resp.rows.routes);
                                // The description row appears only when storeward is non-empty;
                                // tapping tv_detail opens it in full in a dialog.
                                if (StringUtil.isNotEmpty(resp.rows.storeward)) {
                                    ll_detail.setVisibility(View.VISIBLE);
                                    tv_desc.setText(resp.rows.storeward);
                                } else {
                                    ll_detail.setVisibility(View.GONE);
                                    tv_detail.setText("");
                                }
                                tv_detail.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new LDetailDialog(getContext(), "详情", resp.rows.storeward).show();
                                    }
                                });
                                // The banner appears only with at least one image; each model is
                                // cast to a String URL and loaded center-cropped.
                                if (resp.rows.voyageImgList != null && resp.rows.voyageImgList.size() > 0) {
                                    xb_img.setmAdapter(new XBanner.XBannerAdapter() {
                                        @Override
                                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                                            String url = (String) model;
                                            ImageView iv = (ImageView) view;
                                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                            displayImage(url, iv);
                                        }
                                    });
                                    xb_img.setData(resp.rows.voyageImgList, null);
                                    xb_img.setVisibility(View.VISIBLE);
                                } else {
                                    xb_img.setVisibility(View.GONE);
                                }


                                dataList = resp.rows.cabinTypeList;
                                // When the group count differs from blist, including the first
                                // load, all groups start expanded, every row's roomNum is reset to
                                // 0, and each row records its group and row index in gpos and
                                // cpos. With an unchanged count the rows keep the roomNum values
                                // they arrived with.
                                if (blist.size() == 0 || blist.size() != dataList.size()) {
                                    blist.clear();
                                    for (int i = 0; i < dataList.size(); i++) {
                                        blist.add(true);
                                        for (int j = 0; j < dataList.get(i).priceList.size(); j++) {
                                            dataList.get(i).priceList.get(j).roomNum = 0;
                                            dataList.get(i).priceList.get(j).gpos = i;
                                            dataList.get(i).priceList.get(j).cpos = j;
                                        }
                                    }
                                }

                                // Copies each blist flag onto the matching group so the adapter
                                // draws it open or closed.
                                for (int i = 0; i < dataList.size(); i++) {
                                    dataList.get(i).isExpanded = blist.get(i);
                                }
                                adapter.setDatas(dataList);
                                lv_voyage.updateUI();
                            } else {
                                showToast(resp.msg);
                            }
                        }
                    });
        }
    }

    /**
     * 下载航次行程PDF
     */
    private void getFile() {
        RequestVoyage request = new RequestVoyage(voyageNo, "down", sp.getString("userId"), "2", "pdf");
        String url = "https://www.cruise-b2b.example/youlhnew/voyage/findRoutePDF";
        if (!CheckNetWorkUtil.netWorkIsAvailable(context)) {
            ToastUtil.showShortToast(context, context.getString(R.string.net_error));
        }
        // The file is saved under Constants.FILEPATH with a name built from voyageNo.
        // The file viewer, PaymentDetailActivity, receives only that name.
        final String fileName = "行程计划" + voyageNo + ".pdf";
        // The progress dialog opened here is closed in both onSuccess and onError.
        showProgressDialog();
        // The request object is turned into JSON and back into a Map so its fields go out as form
        // parameters; REQUEST_FAILED_READ_CACHE makes OkGo fall back to a cached copy when the
        // request fails.
        OkGo.<File>post(url).tag(context)
                .params(GsonSingle.getGson().fromJson(GsonSingle.getGson().toJson(request), Map.class))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .headers(SoftApplication.softApplication.getHearMap())
                .execute(new FileCallback(Constants.FILEPATH, fileName) {
                    @Override
                    public void onSuccess(final Response<File> response) {
                        dismissProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", fileName);
                        UIManager.turnToAct(getContext(), PaymentDetailActivity.class, bundle);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // Besides the base handling, an error only closes the progress dialog; no
                        // message is shown here.
                        super.onError(response);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Handles plus and minus for one price row, located by group and row index into the static
     * dataList, so the indices must still match dataList when the click arrives.
     */
    public class OnA2MClickListener implements View.OnClickListener {
        private int parentPos;
        private int childPos;

        public OnA2MClickListener(int gp, int cp) {
            this.parentPos = gp;
            this.childPos = cp;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_add:
                    try {
                        // Adding a room when roomNum already equals the available stock, on a row
                        // not yet marked for second confirmation, asks first: only confirming adds
                        // the room and sets twoSureFlag. With stock "3", going from 2 to 3 adds
                        // directly, going from 3 to 4 shows the dialog, and after confirming later
                        // additions skip it.
                        if (!dataList.get(parentPos).priceList.get(childPos).twoSureFlag && Double.parseDouble(dataList.get(parentPos).priceList.get(childPos).stock) > 0
                                && (dataList.get(parentPos).priceList.get(childPos).roomNum == Double.parseDouble(dataList.get(parentPos).priceList.get(childPos).stock))) {
                            ModifyOKDialog dialog = new ModifyOKDialog(getContext(), "舱房可选提醒", "选择已超过余舱数量，本订单将会切换为二次确认订单", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dataList.get(parentPos).priceList.get(childPos).roomNum = dataList.get(parentPos).priceList.get(childPos).roomNum + 1;
                                    dataList.get(parentPos).priceList.get(childPos).twoSureFlag = true;
                                    updateInfo();
                                }
                            });
                            dialog.show();
                            // break leaves the switch so the plain increment below does not also
                            // run; the room is then added only from the dialog's button.
                            break;
                        }
                    } catch (Exception e) {
                    }
                    // Reached for a normal add, and also when stock is null or non-numeric, since
                    // the parse exception is swallowed by the empty catch above.
                    dataList.get(parentPos).priceList.get(childPos).roomNum = dataList.get(parentPos).priceList.get(childPos).roomNum + 1;
                    updateInfo();
                    break;
                case R.id.iv_mul:
                    // Minus does nothing at zero, so roomNum never goes below zero through this
                    // button.
                    if (dataList.get(parentPos).priceList.get(childPos).roomNum != 0) {
                        dataList.get(parentPos).priceList.get(childPos).roomNum = dataList.get(parentPos).priceList.get(childPos).roomNum - 1;
                        updateInfo();
                    }
                    break;
            }
        }
    }


}
