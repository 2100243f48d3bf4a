/*
 * Shows the add-on screen of a voyage booking, where the user picks counts of traffic, insurance,
 * VIP and city-transfer items on top of rooms already chosen in VoyageDetailActivity. Ship details
 * come either from an Intent extra or from a detail request. The add-on catalogue is fetched on
 * resume until one load succeeds. The selectable items live in public static lists that the
 * adapters, the plus/minus listeners and updateInfo all share. Every change to a count, or to the
 * chosen cities, goes through updateInfo. updateInfo renumbers the items, refreshes the four
 * lists, collects the items with a non-zero count, recomputes the room and price totals and syncs
 * the bottom bar and the ChoosedPopWindow.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.event.MessageEvent;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.widget.ChoosedPopWindow;
import com.welmelia.b2b.youlunhai.widget.InsuranceDetailDialog;
import com.welmelia.b2b.youlunhai.widget.PopAddCityWindow;
import com.welmelia.b2b.youlunhai.widget.TrafficDetailDialog;
import com.welmelia.b2b.youlunhai.widget.VipDetailDialog;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoyageAttachActivity extends BaseActivity {

    /**
     * These are the full catalogues that back the four list views. cityList holds the cities not
     * yet added, and citysList holds the cities the user has added. They are static and public, so
     * other screens can read them after this one.
     */
    public static List<MainBean> trafficList = new ArrayList<>();
    public static List<MainBean> insuranceList = new ArrayList<>();
    public static List<MainBean> vipList = new ArrayList<>();
    public static List<MainBean> cityList = new ArrayList<>();
    public static List<MainBean> citysList = new ArrayList<>();

    /**
     * These hold the entries of the matching full lists whose attachNum is above zero. updateInfo
     * rebuilds them on each call, and the bottom popup shows them.
     */
    public static List<MainBean> traffictempList = new ArrayList<>();
    public static List<MainBean> insurancetempList = new ArrayList<>();
    public static List<MainBean> viptempList = new ArrayList<>();
    public static List<MainBean> citytempList = new ArrayList<>();
    @Bind(R.id.lv_traffic)
    NestFullListView lv_traffic;

    @Bind(R.id.lv_insurance)
    NestFullListView lv_insurance;

    @Bind(R.id.lv_vip)
    NestFullListView lv_vip;

    @Bind(R.id.lv_city)
    NestFullListView lv_city;

    @Bind(R.id.ll_city)
    LinearLayout ll_city;

    @Bind(R.id.iv_logo)
    ImageView iv_logo;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;

    @Bind(R.id.tv_time1)
    TextView tv_time1;

    @Bind(R.id.tv_travel)
    TextView tv_travel;

    @Bind(R.id.tv_citys)
    TextView tv_citys;
    /**
     * This is read from the "voyageNo" extra and passed on in every Bundle that onClick builds. It
     * is null when the Intent carries no such extra.
     */
    String voyageNo = "";

    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.ll_top1)
    LinearLayout ll_top1;
    @Bind(R.id.ll_top2)
    LinearLayout ll_top2;

    @Bind(R.id.tv_tamount)
    TextView tv_tamount;
    @Bind(R.id.tv_amount)
    TextView tv_amount;

    @Bind(R.id.tv_rnum)
    TextView tv_rnum;

    @Bind(R.id.tv_pnum)
    TextView tv_pnum;

    @Bind(R.id.tv_addcity)
    TextView tv_addcity;

    /**
     * Ship summary passed in through the "bean" extra. It stays null when that extra is absent, in
     * which case getInfo fills the header from the network instead.
     */
    MainBean bean;

    /**
     * One adapter per list view, in order: traffic, insurance, VIP and added cities. updateInfo
     * dereferences all four, so initData must run before the first updateInfo call.
     */
    NestFullListViewAdapter adapter1;
    NestFullListViewAdapter adapter2;
    NestFullListViewAdapter adapter3;
    NestFullListViewAdapter adapter4;

    /**
     * Created on each ll_top1 click. updateInfo checks that it is non-null and showing before it
     * switches to the expanded bottom bar and pushes fresh data into it.
     */
    ChoosedPopWindow popWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_voyage_attach);
        // Registers this activity in the application's activity list, next to setting the layout.
        SoftApplication.softApplication.addAct(getContext(), SoftApplication.softApplication.aList);
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Header data comes from the passed bean when it is present. Otherwise getInfo requests it
        // using voyageNo.
        voyageNo = getIntent().getStringExtra("voyageNo");
        if (getIntent().getSerializableExtra("bean") != null) {
            bean = (MainBean) getIntent().getSerializableExtra("bean");
            tv_title.setText(bean.cruiseName + " " + bean.sailingDate + " " + bean.weekDay);
            tv_time.setText(StringUtil.dayCount(bean.date));
            tv_time1.setText(bean.date);
            tv_travel.setText(bean.routes);
            displayImage(bean.cruiseLogo, iv_logo);
        } else {
            getInfo();
        }


        // All nine static lists are replaced with empty ones before initData runs. This way the
        // adapters bind to fresh lists, and no counts carry over from an earlier visit to this
        // screen.
        trafficList = new ArrayList<>();
        insuranceList = new ArrayList<>();
        vipList = new ArrayList<>();
        cityList = new ArrayList<>();
        citysList = new ArrayList<>();

        traffictempList = new ArrayList<>();
        insurancetempList = new ArrayList<>();
        viptempList = new ArrayList<>();
        citytempList = new ArrayList<>();
        initData();
    }

    @Override
    protected void setListener() {
    }

    boolean hasLoad = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The add-on catalogue reloads on every resume until one request succeeds. getData sets
        // hasLoad only on a 200 status, so a failed or skipped load (for example when not logged
        // in) is retried the next time the screen resumes.
        if (!hasLoad) getData();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    /**
     * 网络状态改变时调用此方法
     *
     * @param oldStatus 原网络状态
     * @param newStatus 当前网络状态
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.tv_back, R.id.tv_next, R.id.ll_top1, R.id.tv_addcity})
    @Override
    public void onClick(View v) {
        // The Bundle is built before the switch so that the tv_next branch and the popup's onNext
        // callback both forward the same voyageNo and bean to ConfirmOrderActivity.
        Bundle bundle = new Bundle();
        bundle.putString("voyageNo", voyageNo);
        if (bean != null) {
            bundle.putSerializable("bean", bean);
        }
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                // Posts the "voyage" MessageEvent before finishing, the same way onBackPressed
                // does, so any subscriber is notified whichever way the user leaves.
                EventBus.getDefault().post(new MessageEvent("voyage"));
                finish();
                break;
            case R.id.tv_addcity:
                if (!isLogin()) {
                    goLogin();
                    return;
                }
                // The popup lists the cities not yet added. Its callback receives the picked
                // cities and moves them from cityList to citysList. removeAll depends on the
                // equality of MainBean.
                PopAddCityWindow popAddCityWindow = new PopAddCityWindow(getContext(), cityList, new PopAddCityWindow.ClickInterface() {
                    @Override
                    public void click(List<MainBean> list) {
                        citysList.addAll(list);
                        cityList.removeAll(list);
                        // This rebuilds the text of the remaining cities, joined with "、". For
                        // remaining cities "A" and "B" the text is "A、B". When no city is left,
                        // the add button and the text are hidden.
                        if (cityList != null && cityList.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < cityList.size(); i++) {
                                cityList.get(i).typeName = cityList.get(i).name + "到吴淞口国际邮轮港";
                                sb.append(cityList.get(i).name);
                                if (i != cityList.size() - 1) sb.append("、");
                            }
                            tv_citys.setText(sb.toString());
                            tv_addcity.setVisibility(View.VISIBLE);
                            tv_citys.setVisibility(View.VISIBLE);
                        } else {
                            tv_citys.setVisibility(View.GONE);
                            tv_addcity.setVisibility(View.GONE);
                        }
                        // Renumbers and refreshes the lists so the added cities appear in lv_city
                        // with their counts.
                        updateInfo();
                    }
                });
                popAddCityWindow.show();
                break;
            // Switches the bottom bar to its expanded state. The popup receives the chosen rooms
            // from VoyageDetailActivity together with one combined list of every add-on whose
            // count is above zero.
            case R.id.ll_top1:
                ll_top.setVisibility(View.GONE);
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
                List<MainBean> alist = new ArrayList<>();
                alist.addAll(traffictempList);
                alist.addAll(insurancetempList);
                alist.addAll(viptempList);
                alist.addAll(citytempList);
                popWindow = new ChoosedPopWindow(getContext(), VoyageDetailActivity.tempList, alist, new ChoosedPopWindow.OnItemSelectListener() {
                    @Override
                    public void onChange() {
                        updateInfo();
                    }

                    @Override
                    public void onCancel() {
                        // When the popup is cancelled, the bottom bar falls back to its plain
                        // state if no rooms are chosen, or to its collapsed summary if rooms are
                        // chosen.
                        if (VoyageDetailActivity.tempList.size() == 0) {
                            ll_top.setVisibility(View.VISIBLE);
                            ll_top1.setVisibility(View.GONE);
                            ll_top2.setVisibility(View.GONE);
                        } else {
                            ll_top.setVisibility(View.GONE);
                            ll_top1.setVisibility(View.VISIBLE);
                            ll_top2.setVisibility(View.GONE);
                        }

                    }

                    // Login is checked again at the moment of confirming, not when the popup
                    // opens. The popup is dismissed before the order screen opens, and that screen
                    // receives the Bundle built at the top of onClick.
                    @Override
                    public void onNext() {
                        if (!isLogin()) {
                            goLogin();
                            return;
                        } else {
                            popWindow.dismiss();
                            UIManager.turnToAct(getContext(), ConfirmOrderActivity.class, bundle);
                        }
                    }
                });

                popWindow.show(ll_bottom);
                break;
            case R.id.tv_next:
                if (!isLogin()) {
                    goLogin();
                    return;
                }
                UIManager.turnToAct(getContext(), ConfirmOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds the four adapters over the current static lists and attaches them to the four views.
     * Each row shows the item's name parts, its price, its count (gray when zero, black
     * otherwise), plus/minus buttons and a detail dialog.
     */
    private void initData() {
        adapter1 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyageattach_trafic, trafficList) {

            @Override
            public void onBind(final int position, final MainBean bean, NestFullViewHolder holder) {
                ImageView iv_add = (ImageView) holder.getConvertView().findViewById(R.id.iv_add);
                ImageView iv_mul = (ImageView) holder.getConvertView().findViewById(R.id.iv_mul);
                TextView tv_detail = (TextView) holder.getConvertView().findViewById(R.id.tv_detail);

                // Type "2" is set in getData on traffic2Price, and its row shows fixed port texts.
                // For other rows, the name is split on "到" or "往返" into a start and an end. When
                // the name contains neither, the split uses typeName instead.
                if (bean.type.equals("2")) {
                    holder.setText(R.id.tv_port1, "虹桥枢纽");
                    holder.setText(R.id.tv_port2, "吴淞口国际邮轮港");
                    holder.setText(R.id.tv_type, "到");
                } else {
                    String type = "到";
                    String port1, port2;
                    if (bean.name.contains("到") || bean.name.contains("往返")) {
                        type = bean.name.contains("到") ? "到" : "往返";
                        // split takes the separator as a regex, and index 1 requires text after
                        // the separator. A name such as "X到" yields only one part, so this lookup
                        // would fail for it.
                        port1 = bean.name.split(type)[0];
                        port2 = bean.name.split(type)[1];
                    } else {
                        type = bean.typeName.contains("到") ? "到" : "往返";
                        port1 = bean.typeName.split(type)[0];
                        port2 = bean.typeName.split(type)[1];
                    }
                    holder.setText(R.id.tv_port1, port1);
                    holder.setText(R.id.tv_port2, port2);
                    holder.setText(R.id.tv_type, type);
                }

                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.price, 0));
                holder.setText(R.id.tv_roomnum, "" + bean.attachNum);
                holder.setTextColor(R.id.tv_roomnum, bean.attachNum == 0 ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.black));
                // Both buttons get the same listener. OnA2MClickListener tells add from subtract
                // by the clicked view's ID. The number 1 selects trafficList. The position is
                // captured when the row is bound.
                iv_add.setOnClickListener(new OnA2MClickListener(position, 1));
                iv_mul.setOnClickListener(new OnA2MClickListener(position, 1));
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrafficDetailDialog trafficDetailDialog = new TrafficDetailDialog(getContext(), bean);
                        trafficDetailDialog.show();
                    }
                });
            }
        };
        adapter2 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyageattach_insurance, insuranceList) {

            @Override
            public void onBind(final int position, final MainBean bean, NestFullViewHolder holder) {
                ImageView iv_add = (ImageView) holder.getConvertView().findViewById(R.id.iv_add);
                ImageView iv_mul = (ImageView) holder.getConvertView().findViewById(R.id.iv_mul);
                TextView tv_detail = (TextView) holder.getConvertView().findViewById(R.id.tv_detail);


                // Long names are split across the two text views. With 16 characters, the first
                // view gets indexes 0–7 and the second gets 8–15. Names of 8 to 14 characters are
                // cut after the 8th character. Shorter names show whole, with typeName on the
                // second line.
                if (bean.name.length() >= 15) {
                    holder.setText(R.id.tv_port1, bean.name.substring(0, (bean.name.length() + 1) / 2));
                    holder.setText(R.id.tv_port2, bean.name.substring(bean.name.length() / 2));
                } else if (bean.name.length() >= 8) {
                    holder.setText(R.id.tv_port1, bean.name.substring(0, 8));
                    holder.setText(R.id.tv_port2, bean.name.substring(8));
                } else {
                    holder.setText(R.id.tv_port1, bean.name);
                    holder.setText(R.id.tv_port2, bean.typeName);
                }

                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.price, 0));
                holder.setText(R.id.tv_roomnum, "" + bean.attachNum);
                holder.setTextColor(R.id.tv_roomnum, bean.attachNum == 0 ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.black));
                iv_add.setOnClickListener(new OnA2MClickListener(position, 2));
                iv_mul.setOnClickListener(new OnA2MClickListener(position, 2));
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InsuranceDetailDialog insuranceDetailDialog = new InsuranceDetailDialog(getContext(), bean);
                        insuranceDetailDialog.show();
                    }
                });
            }
        };
        // The VIP list reuses the insurance row layout and its name-splitting rules. Only the
        // list, the listener type 3 and the detail dialog differ.
        adapter3 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyageattach_insurance, vipList) {

            @Override
            public void onBind(final int position, final MainBean bean, NestFullViewHolder holder) {
                ImageView iv_add = (ImageView) holder.getConvertView().findViewById(R.id.iv_add);
                ImageView iv_mul = (ImageView) holder.getConvertView().findViewById(R.id.iv_mul);
                TextView tv_detail = (TextView) holder.getConvertView().findViewById(R.id.tv_detail);

                if (bean.name.length() >= 15) {
                    holder.setText(R.id.tv_port1, bean.name.substring(0, (bean.name.length() + 1) / 2));
                    holder.setText(R.id.tv_port2, bean.name.substring(bean.name.length() / 2));
                } else if (bean.name.length() >= 8) {
                    holder.setText(R.id.tv_port1, bean.name.substring(0, 8));
                    holder.setText(R.id.tv_port2, bean.name.substring(8));
                } else {
                    holder.setText(R.id.tv_port1, bean.name);
                    holder.setText(R.id.tv_port2, bean.typeName);
                }

                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.price, 0));
                holder.setText(R.id.tv_roomnum, "" + bean.attachNum);
                holder.setTextColor(R.id.tv_roomnum, bean.attachNum == 0 ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.black));
                iv_add.setOnClickListener(new OnA2MClickListener(position, 3));
                iv_mul.setOnClickListener(new OnA2MClickListener(position, 3));
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VipDetailDialog vipDetailDialog = new VipDetailDialog(getContext(), bean);
                        vipDetailDialog.show();
                    }
                });
            }
        };

        // Added city rows show only the name on one line. The detail dialog is the traffic dialog,
        // opened with the extra argument 1.
        adapter4 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_voyageattach_city, citysList) {

            @Override
            public void onBind(final int position, final MainBean bean, NestFullViewHolder holder) {
                ImageView iv_add = (ImageView) holder.getConvertView().findViewById(R.id.iv_add);
                ImageView iv_mul = (ImageView) holder.getConvertView().findViewById(R.id.iv_mul);
                TextView tv_detail = (TextView) holder.getConvertView().findViewById(R.id.tv_detail);
                holder.setText(R.id.tv_port1, bean.name);
                holder.setText(R.id.tv_money, "￥" + NumberUtils.decimalnom(bean.price, 0));
                holder.setText(R.id.tv_roomnum, "" + bean.attachNum);
                holder.setTextColor(R.id.tv_roomnum, bean.attachNum == 0 ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.black));
                iv_add.setOnClickListener(new OnA2MClickListener(position, 4));
                iv_mul.setOnClickListener(new OnA2MClickListener(position, 4));
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrafficDetailDialog trafficDetailDialog = new TrafficDetailDialog(getContext(), 1, bean);
                        trafficDetailDialog.show();
                    }
                });
            }
        };


        lv_traffic.setAdapter(adapter1);
        lv_insurance.setAdapter(adapter2);
        lv_vip.setAdapter(adapter3);
        lv_city.setAdapter(adapter4);
    }

    @Override
    public void onBackPressed() {
        // Posts the same "voyage" event as the tv_back button before the default back handling
        // finishes the screen.
        EventBus.getDefault().post(new MessageEvent("voyage"));
        super.onBackPressed();
    }

    /**
     * Fetches the add-on catalogue only when logged in; otherwise nothing happens and hasLoad
     * stays false. On a 200 status it replaces the insurance, VIP and city lists with the response
     * lists. It then appends three traffic entries, tagged with types "1", "2" and "3".
     */
    private void getData() {
        if (isLogin()) {
            RequestVoyage request = new RequestVoyage();
            HttpUtil.post(getContext(), "https://b2b.example/app/p/findAddtionPrice", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
                @Override
                public void onFailure(int ResponseCode, Exception e) {
                }

                @Override
                public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                    if (obj.status == 200) {
                        hasLoad = true;
                        // Assigning new list objects here detaches them from the adapters built in
                        // initData. The updateInfo call at the end re-points each adapter through
                        // setDatas.
                        insuranceList = obj.rows.insurance;
                        vipList = obj.rows.vip;
                        cityList = obj.rows.traffic4;
                        MainBean b1 = obj.rows.traffic1Price;
                        MainBean b2 = obj.rows.traffic2Price;
                        // Only the first element of traffic3 is used. It is read with get(0), so
                        // that list must be non-empty.
                        MainBean b3 = obj.rows.traffic3.get(0);
                        b1.type = "1";
                        b2.type = "2";
                        b3.type = "3";
                        trafficList.add(b1);
                        trafficList.add(b2);
                        trafficList.add(b3);

                        // Each city gets the typeName "<name>到" followed by the fixed port text.
                        // The traffic adapter can split that typeName into a start and an end. The
                        // names are also joined with "、" for tv_citys.
                        if (cityList != null && cityList.size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < cityList.size(); i++) {
                                cityList.get(i).typeName = cityList.get(i).name + "到吴淞口国际邮轮港";
                                sb.append(cityList.get(i).name);
                                if (i != cityList.size() - 1) sb.append("、");
                            }
                            tv_citys.setText(sb.toString());
                            ll_city.setVisibility(View.VISIBLE);
                        } else {
                            ll_city.setVisibility(View.GONE);
                        }
                        updateInfo();
                    } else {
                        showToast(obj.msg);
                    }
                }
            });
        }
    }

    /**
     * Fills the header from the voyage detail request when no bean was passed in. A failed request
     * leaves the header empty and shows no message.
     */
    private void getInfo() {
        RequestVoyage request = new RequestVoyage(voyageNo);
        HttpUtil.post(getContext(), "https://b2b.example/app/voyage/findVoyageDetail", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {
            }

            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                if (obj.status == 200) {
                    tv_title.setText(obj.rows.cruiseName + " " + obj.rows.sailingDate + " " + obj.rows.weekDay);
                    tv_time.setText(StringUtil.dayCount(obj.rows.date));
                    tv_time1.setText(obj.rows.date);
                    tv_travel.setText(obj.rows.routes);
                    displayImage(obj.rows.cruiseLogo, iv_logo);
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * Central recompute, called after every count or list change. Its steps run in order: number
     * the items, rebind and redraw the lists, collect the selected add-ons, sum the totals, set
     * the bar state, and update an open popup.
     */
    public void updateInfo() {
        // 设置数据模型组位置组内位置
        for (int i = 0; i < trafficList.size(); i++) {
            // gpos is the group index (0 traffic, 1 insurance, 2 VIP, 3 added cities) and cpos is
            // the index within that group. Both are reassigned on each call, so they stay correct
            // after lists are replaced or grown.
            trafficList.get(i).gpos = 0;
            trafficList.get(i).cpos = i;
        }
        for (int i = 0; i < insuranceList.size(); i++) {
            insuranceList.get(i).gpos = 1;
            insuranceList.get(i).cpos = i;
        }
        for (int i = 0; i < vipList.size(); i++) {
            vipList.get(i).gpos = 2;
            vipList.get(i).cpos = i;
        }

        for (int i = 0; i < citysList.size(); i++) {
            citysList.get(i).gpos = 3;
            citysList.get(i).cpos = i;
        }
        adapter1.setDatas(trafficList);
        adapter2.setDatas(insuranceList);
        adapter3.setDatas(vipList);
        adapter4.setDatas(citysList);

        lv_traffic.updateUI();
        lv_insurance.updateUI();
        lv_vip.updateUI();
        lv_city.updateUI();

        int rn = 0;
        int pn = 0;
        int tm = 0;

        // The temp lists are cleared and refilled with the items that have a positive attachNum.
        // This keeps them in step with the counts that the plus/minus buttons change.
        traffictempList.clear();
        insurancetempList.clear();
        viptempList.clear();
        citytempList.clear();
        for (int i = 0; i < trafficList.size(); i++) {
            if (trafficList.get(i).attachNum > 0) traffictempList.add(trafficList.get(i));
        }
        for (int i = 0; i < insuranceList.size(); i++) {
            if (insuranceList.get(i).attachNum > 0) insurancetempList.add(insuranceList.get(i));
        }
        for (int i = 0; i < vipList.size(); i++) {
            if (vipList.get(i).attachNum > 0) viptempList.add(vipList.get(i));
        }
        for (int i = 0; i < citysList.size(); i++) {
            if (citysList.get(i).attachNum > 0) citytempList.add(citysList.get(i));
        }

        // Room figures come from the rooms chosen in VoyageDetailActivity. For 2 rooms with
        // maxInStay 2 and peerPrice "3000", rn is 2, pn is 4 and tm is 2×2×3000 = 12000. peerPrice
        // and the add-on prices are parsed with Double.parseDouble, so they must be numeric
        // strings.
        for (int i = 0; i < VoyageDetailActivity.tempList.size(); i++) {
            rn += VoyageDetailActivity.tempList.get(i).roomNum;
            pn += VoyageDetailActivity.tempList.get(i).roomNum * VoyageDetailActivity.tempList.get(i).maxInStay;
            tm += VoyageDetailActivity.tempList.get(i).roomNum * VoyageDetailActivity.tempList.get(i).maxInStay * Double.parseDouble(VoyageDetailActivity.tempList.get(i).peerPrice);
        }

        // Each selected add-on adds price × count. An insurance item priced "50" with attachNum 3
        // raises tm from 12000 to 12150.
        for (int i = 0; i < traffictempList.size(); i++) {
            tm += Double.parseDouble(traffictempList.get(i).price) * traffictempList.get(i).attachNum;
        }
        for (int i = 0; i < insurancetempList.size(); i++) {
            tm += Double.parseDouble(insurancetempList.get(i).price) * insurancetempList.get(i).attachNum;
        }
        for (int i = 0; i < viptempList.size(); i++) {
            tm += Double.parseDouble(viptempList.get(i).price) * viptempList.get(i).attachNum;
        }

        for (int i = 0; i < citytempList.size(); i++) {
            tm += Double.parseDouble(citytempList.get(i).price) * citytempList.get(i).attachNum;
        }

        // The per-person figure uses integer division, and it stays 0 when no one can stay. With
        // tm 12150 and pn 4, m is 3037.
        int m = 0;
        if (pn != 0) m = tm / pn;
        tv_tamount.setText("￥" + NumberUtils.decimalnom(tm + "", 0) + "/总价");
        tv_amount.setText("￥" + NumberUtils.decimalnom(m + "", 0) + "/人均");
        tv_rnum.setText(rn + "间");
        tv_pnum.setText("可住" + pn + "人");

        // Bar states: ll_top alone when no rooms are chosen, ll_top2 while the popup is showing,
        // and ll_top1 otherwise.
        if (VoyageDetailActivity.tempList.size() > 0) {
            ll_top.setVisibility(View.GONE);
            if (popWindow != null && popWindow.isShowing()) {
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
            } else {
                ll_top1.setVisibility(View.VISIBLE);
                ll_top2.setVisibility(View.GONE);
            }
        } else {
            ll_top.setVisibility(View.VISIBLE);
            ll_top1.setVisibility(View.GONE);
            ll_top2.setVisibility(View.GONE);
        }

        // While the popup is open, VoyageDetailActivity.tempList is rebuilt from every priceList
        // entry in dataList with roomNum above zero. The popup then receives that list along with
        // the selected add-ons, so its contents match the new counts.
        if (popWindow != null && popWindow.isShowing()) {
            VoyageDetailActivity.tempList.clear();
            for (int i = 0; i < VoyageDetailActivity.dataList.size(); i++) {
                for (int j = 0; j < VoyageDetailActivity.dataList.get(i).priceList.size(); j++) {
                    if (VoyageDetailActivity.dataList.get(i).priceList.get(j).roomNum > 0) {
                        VoyageDetailActivity.tempList.add(VoyageDetailActivity.dataList.get(i).priceList.get(j));
                    }
                }
            }
            List<MainBean> alist = new ArrayList<>();
            alist.addAll(traffictempList);
            alist.addAll(insurancetempList);
            alist.addAll(viptempList);
            alist.addAll(citytempList);
            popWindow.updata(VoyageDetailActivity.tempList, alist);
        }

    }

    /**
     * Handles the plus/minus buttons of a row. type selects the list (1 traffic, 2 insurance, 3
     * VIP, any other value the added cities). position indexes into that list as it is when
     * clicked.
     */
    private class OnA2MClickListener implements View.OnClickListener {
        private int position;
        private int type;

        public OnA2MClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            // Subtracting stops at zero: a minus click on a count of 0 returns at once and skips
            // updateInfo, so a count never goes negative. Adding has no upper limit.
            switch (view.getId()) {
                case R.id.iv_add:
                    if (type == 1) {
                        trafficList.get(position).attachNum++;
                    } else if (type == 2) {
                        insuranceList.get(position).attachNum++;
                    } else if (type == 3) {
                        vipList.get(position).attachNum++;
                    } else {
                        citysList.get(position).attachNum++;
                    }
                    updateInfo();
                    break;
                case R.id.iv_mul:
                    if (type == 1) {
                        if (trafficList.get(position).attachNum == 0) return;
                        trafficList.get(position).attachNum--;
                    } else if (type == 2) {
                        if (insuranceList.get(position).attachNum == 0) return;
                        insuranceList.get(position).attachNum--;
                    } else if (type == 3) {
                        if (vipList.get(position).attachNum == 0) return;
                        vipList.get(position).attachNum--;
                    } else {
                        if (citysList.get(position).attachNum == 0) return;
                        citysList.get(position).attachNum--;
                    }

                    updateInfo();
                    break;
            }
        }
    }
}
