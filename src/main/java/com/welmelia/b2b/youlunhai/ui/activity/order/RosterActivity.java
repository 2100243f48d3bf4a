/*
 * Shows and edits the traveller roster of one order. It fetches cabin groups with their travellers
 * from the server and renders them as a two-level nested list. Edits are written straight into the
 * shared rdataList, and the roster is posted back when tv_ensure is pressed. initView must build
 * the adapter in initData before getData runs, because the fetch callback hands the new list to
 * that adapter. Typing and returns from the image screen redraw the list later through mHandler or
 * updateLV, not at once. save() reads the same rdataList, so the values the rows last wrote are
 * the values that get sent.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.event.MessageEvent;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.bean.RosterBean;
import com.welmelia.b2b.youlunhai.network.request.RequestOrderNo;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.ManagerActivity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.SelectPopWindow;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 客人名单
 */
public class RosterActivity extends BaseActivity {

    @Bind(R.id.lv_voyage)
    NestFullListView lv_voyage;
    @Bind(R.id.sv_view)
    ScrollView sv_view;

    /**
     * Outer adapter with one row per cabin group. initData creates it on the empty list, and
     * getData and updateLV later hand it the current rdataList.
     */
    NestFullListViewAdapter adapter;

    /**
     * Choices shown in the sex popup. initView fills it with exactly two entries, clearing it
     * first so a second initView cannot duplicate them.
     */
    List<String> sexList = new ArrayList<>();

    /**
     * Both come from intent extras in initView. orderNo is sent by both requests; voyageNo is sent
     * only by save().
     */
    String orderNo = "";
    String voyageNo = "";
    /**
     * Sent to the server as the save mode. save() resets it to "3" and switches it to "1" when any
     * traveller is incomplete.
     */
    String status = "3";//1：保存   3：确认
    /**
     * Cabin groups, each holding its travellers in clientList. Rows address a traveller as
     * rdataList.get(gpos).clientList.get(cpos), so these indices must match the list that the
     * adapter last received.
     */
    public static List<MainBean> rdataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_roster);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when an extra is missing, so the "" defaults above do not
        // survive a missing extra.
        orderNo = getIntent().getStringExtra("orderNo");
        voyageNo = getIntent().getStringExtra("voyageNo");

        // A fresh list is made so that leftover contents of the static field are not shown, and it
        // is made before initData so the adapter starts out empty.
        rdataList = new ArrayList<>();
        sexList.clear();
        sexList.add("男");
        sexList.add("女");

        initData();
        getData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean first) {

    }

    /**
     * Any message redraws the list; the text watchers post message 0 with a delay so that a burst
     * of typing leads to a single redraw.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            updateLV();
        }
    };

    @OnClick({R.id.tv_back, R.id.tv_ensure, R.id.tv_cancel, R.id.tv_service})
    @Override
    public void onClick(View v) {
        // tv_back and tv_cancel behave the same: they hide the keyboard and close without saving.
        // tv_ensure submits the roster and tv_service opens ManagerActivity.
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_cancel:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_ensure:
                save();
                break;
            case R.id.tv_service:
                UIManager.turnToAct(getContext(), ManagerActivity.class);
                break;
        }
    }

    private void initData() {
        adapter = new NestFullListViewAdapter<MainBean>(R.layout.item_list_roster_gitem, rdataList) {

            @Override
            public void onBind(final int gpos, MainBean bean, NestFullViewHolder holder) {
                // The inner adapter below is built on this same clientList, so the edits made
                // through the inner rows land in rdataList.
                final List<MainBean> list = bean.clientList;

                final NestFullListView lv_item = holder.getView(R.id.lv_item);
                final LinearLayout ll_top = holder.getView(R.id.ll_top);
                final ImageView iv_done = holder.getView(R.id.iv_done);
                final TextView tv_type = holder.getView(R.id.tv_type);
                final TextView tv_info = holder.getView(R.id.tv_info);

                tv_type.setText(bean.cabinType);
                // A traveller counts as complete only when all five fields are non-empty. For
                // example, with 3 travellers of whom 2 are complete, t is 2, the label shows "1/3"
                // as pending and iv_done is hidden; with all 3 complete it shows "3/3" and the
                // check becomes visible.
                int t = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtil.isNotEmpty(list.get(i).traveler) &&
                            StringUtil.isNotEmpty(list.get(i).travelerTel) &&
                            StringUtil.isNotEmpty(list.get(i).sex) &&
                            StringUtil.isNotEmpty(list.get(i).idcardInfoImg) &&
                            StringUtil.isNotEmpty(list.get(i).documentImg)) {
                        t++;
                    }
                }

                if (t == list.size()) {
                    tv_info.setText(t + "/" + list.size() + " 资料填写完整");
                } else {
                    tv_info.setText((list.size() - t) + "/" + list.size() + "资料待补充完整");
                }
                iv_done.setVisibility(t == list.size() ? View.VISIBLE : View.GONE);

                // Tapping the header flips bean.isExpanded, and the arrow icon and the visibility
                // of the inner list follow the new value.
                ll_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard();
                        bean.isExpanded = !bean.isExpanded; //让该标志位取反，切换效果。
                        if (bean.isExpanded) {
                            tv_type.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_up_grey_n), null);
                            lv_item.setVisibility(View.VISIBLE);
                        } else {
                            tv_type.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_down_grey_n), null);
                            lv_item.setVisibility(View.GONE);
                        }
                        sv_view.smoothScrollBy(0, 0);
                    }
                });
                // Inner list with one row per traveller of this cabin group; gpos from the outer
                // row and cpos from here locate the traveller in rdataList.
                lv_item.setAdapter(new NestFullListViewAdapter<MainBean>(R.layout.item_list_roster_citem, list) {

                    @Override
                    public void onBind(final int cpos, final MainBean itemBean, NestFullViewHolder holder) {

                        final EditText et_name = (EditText) holder.getConvertView().findViewById(R.id.et_name);
                        final LinearLayout ll_root = (LinearLayout) holder.getConvertView().findViewById(R.id.ll_root);
                        final EditText et_phone = (EditText) holder.getConvertView().findViewById(R.id.et_phone);
                        final TextView tv_sex = (TextView) holder.getConvertView().findViewById(R.id.tv_sex);
                        final ImageView iv_pass = (ImageView) holder.getConvertView().findViewById(R.id.iv_pass);
                        final TextView tv_pass = (TextView) holder.getConvertView().findViewById(R.id.tv_pass);
                        final ImageView iv_cardid = (ImageView) holder.getConvertView().findViewById(R.id.iv_cardid);
                        final TextView tv_cardid = (TextView) holder.getConvertView().findViewById(R.id.tv_cardid);
                        final TextView tv_desc1 = (TextView) holder.getConvertView().findViewById(R.id.tv_desc1);
                        final TextView tv_desc2 = (TextView) holder.getConvertView().findViewById(R.id.tv_desc2);
                        final TextView tv_desc3 = (TextView) holder.getConvertView().findViewById(R.id.tv_desc3);
                        final TextView tv_desc4 = (TextView) holder.getConvertView().findViewById(R.id.tv_desc4);
                        final TextView tv_desc5 = (TextView) holder.getConvertView().findViewById(R.id.tv_desc5);


                        updateUI(ll_root);

                        // Text is replaced only when the model differs from the field, so
                        // rebinding does not rewrite identical text or move the cursor. After a
                        // replacement the cursor goes to the end.
                        if (!rdataList.get(gpos).clientList.get(cpos).traveler.equals(et_name.getText().toString())) {
                            et_name.setText(rdataList.get(gpos).clientList.get(cpos).traveler);
                            et_name.setSelection(et_name.getText().toString().length());
                        }
                        if (!rdataList.get(gpos).clientList.get(cpos).travelerTel.equals(et_phone.getText().toString())) {
                            et_phone.setText(rdataList.get(gpos).clientList.get(cpos).travelerTel);
                            et_phone.setSelection(et_phone.getText().toString().length());
                        }

                        // Each change stores the name in the model, removes any pending message 0
                        // and schedules a new one for 500 ms later. Typing "Ann" quickly therefore
                        // triggers one redraw, 500 ms after the last letter, which refreshes the
                        // completeness label.
                        et_name.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                rdataList.get(gpos).clientList.get(cpos).traveler = s.toString();

                                if (mHandler.hasMessages(0)) {
                                    mHandler.removeMessages(0);
                                }
                                mHandler.sendEmptyMessageDelayed(0, 500);
                            }
                        });

                        // Same write-through and 500 ms coalesced redraw as the name field,
                        // applied to the phone number.
                        et_phone.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                rdataList.get(gpos).clientList.get(cpos).travelerTel = s.toString();

                                if (mHandler.hasMessages(0)) {
                                    mHandler.removeMessages(0);
                                }
                                mHandler.sendEmptyMessageDelayed(0, 500);
                            }
                        });


                        tv_sex.setText(rdataList.get(gpos).clientList.get(cpos).sex);

                        // The view label and its icon appear only when an image URL is stored;
                        // otherwise the label is empty.
                        if (StringUtil.isNotEmpty(rdataList.get(gpos).clientList.get(cpos).documentImg)) {
                            iv_pass.setVisibility(View.VISIBLE);
                            tv_pass.setText("查看");
                        } else {
                            iv_pass.setVisibility(View.GONE);
                            tv_pass.setText("");
                        }

                        if (StringUtil.isNotEmpty(rdataList.get(gpos).clientList.get(cpos).idcardInfoImg)) {
                            iv_cardid.setVisibility(View.VISIBLE);
                            tv_cardid.setText("查看");
                        } else {
                            iv_cardid.setVisibility(View.GONE);
                            tv_cardid.setText("");
                        }

                        // The status flags are set in getData from whether each field had a value
                        // when loaded. Fields the server already filled are locked, empty ones
                        // stay editable, and their caption labels are disabled to match.
                        et_name.setEnabled(!itemBean.travelerStatus);
                        et_phone.setEnabled(!itemBean.travelerTelStatus);
                        tv_sex.setEnabled(!itemBean.sexStatus);
                        tv_desc1.setEnabled(!itemBean.travelerStatus);
                        tv_desc2.setEnabled(!itemBean.travelerTelStatus);
                        tv_desc3.setEnabled(!itemBean.sexStatus);
                        tv_desc4.setEnabled(!itemBean.documentStatus);
                        tv_desc5.setEnabled(!itemBean.idcardInfoStatus);

                        // The popup offers sexList. On a pick, the callback copies the text now
                        // shown in tv_sex, not sexList.get(i), into the model and redraws, so the
                        // completeness count updates at once.
                        tv_sex.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SelectPopWindow(getContext(), tv_sex, sexList,
                                        new SelectPopWindow.ClickItem() {
                                            @Override
                                            public void click(int i) {
                                                rdataList.get(gpos).clientList.get(cpos)
                                                        .sex = tv_sex.getText().toString();

                                                updateLV();
                                            }
                                        }).show();
                            }
                        });

                        // Opens UploadImgActivity with request code 100. type is 1 for the
                        // document image and 2 for the id card image, ii and jj carry gpos and
                        // cpos, and edit carries the lock flag of that image.
                        tv_pass.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 1);
                                bundle.putInt("ii", gpos);
                                bundle.putInt("jj", cpos);
                                bundle.putBoolean("edit", itemBean.documentStatus);
                                bundle.putString("imageUrl", rdataList.get(gpos).clientList.get(cpos).documentImg);
                                UIManager.turnToActForResult(getContext(), UploadImgActivity.class, bundle, 100);
                            }
                        });

                        tv_cardid.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 2);
                                bundle.putInt("ii", gpos);
                                bundle.putInt("jj", cpos);
                                bundle.putBoolean("edit", itemBean.idcardInfoStatus);
                                bundle.putString("imageUrl", rdataList.get(gpos).clientList.get(cpos).idcardInfoImg);
                                UIManager.turnToActForResult(getContext(), UploadImgActivity.class, bundle, 100);
                            }
                        });
                    }
                });

            }

        };
        lv_voyage.setAdapter(adapter);
    }

    /**
     * The adapter may still hold an older list after getData has replaced rdataList, so the
     * current list is handed over before every redraw; any exception raised here is caught and
     * ignored.
     */
    private void updateLV() {
        try {
            adapter.setDatas(rdataList);
            lv_voyage.updateUI();
        } catch (Exception ex) {

        }
    }

    /**
     * Asks the server for the order's travellers by orderNo; the list on screen changes only when
     * the reply carries status 200.
     */
    private void getData() {
        RequestOrderNo object = new RequestOrderNo(orderNo);
        HttpUtil.post(getContext(), "https://api.cruiseorders.example/order/findOrderClient", object,
                true, new HttpUtil.ResponseCallback<RsponseBean>() {

                    @Override
                    public void onSuccess(int statusCode, RsponseBean obj, String resultsResponse) {
                        if (obj.status == 200) {
                            // The server's cabinList replaces rdataList outright, so any edits not
                            // yet saved are discarded.
                            rdataList = obj.rows.cabinList;

                            // Every cabin group starts expanded.
                            for (int i = 0; i < rdataList.size(); i++) {
                                rdataList.get(i).isExpanded = true;
                            }

                            // Each lock flag records whether that field arrived filled. For
                            // example, a traveller with traveler "Li" and an empty travelerTel
                            // gets travelerStatus true, so the name is locked, and
                            // travelerTelStatus false, so the phone stays editable.
                            for (int m = 0; m < rdataList.size(); m++) {
                                for (int n = 0; n < rdataList.get(m).clientList.size(); n++) {
                                    rdataList.get(m).clientList.get(n).documentStatus = StringUtil.isNotEmpty(rdataList.get(m).clientList.get(n).documentImg);
                                    rdataList.get(m).clientList.get(n).idcardInfoStatus = StringUtil.isNotEmpty(rdataList.get(m).clientList.get(n).idcardInfoImg);
                                    rdataList.get(m).clientList.get(n).sexStatus = StringUtil.isNotEmpty(rdataList.get(m).clientList.get(n).sex);
                                    rdataList.get(m).clientList.get(n).travelerStatus = StringUtil.isNotEmpty(rdataList.get(m).clientList.get(n).traveler);
                                    rdataList.get(m).clientList.get(n).travelerTelStatus = StringUtil.isNotEmpty(rdataList.get(m).clientList.get(n).travelerTel);
                                }
                            }

                            // The adapter was created on the list from initView, so it must be
                            // given the newly assigned list before redrawing.
                            adapter.setDatas(rdataList);
                            lv_voyage.updateUI();
                        } else {
                            showToast(obj.msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Exception exception) {

                    }
                });
    }

    private void save() {
        List<RosterBean> list = new ArrayList<>();
        list.clear();
        // status is reset on each call, so an incomplete earlier attempt does not force a later
        // complete one to "1".
        status = "3";

        for (int i = 0; i < rdataList.size(); i++) {
            for (int j = 0; j < rdataList.get(i).clientList.size(); j++) {
                // Only travellers with a name are sent; a traveller with no name is left out of
                // the request.
                if (StringUtil.isNotEmpty(rdataList.get(i).clientList.get(j).traveler)) {
                    list.add(new RosterBean(rdataList.get(i).clientList.get(j).id,
                            rdataList.get(i).clientList.get(j).roomId,
                            rdataList.get(i).clientList.get(j).sex,
                            rdataList.get(i).clientList.get(j).traveler,
                            rdataList.get(i).clientList.get(j).travelerTel,
                            rdataList.get(i).clientList.get(j).documentImg,
                            rdataList.get(i).clientList.get(j).idcardInfoImg));
                }
                // A missing field on any traveller, whether sent or not, switches the request to
                // "1". For example, two travellers where one is fully filled and the other has
                // only a name: both are sent and status is "1". If every traveller has all five
                // fields, status stays "3".
                if (!StringUtil.isNotEmpty(rdataList.get(i).clientList.get(j).traveler) ||
                        !StringUtil.isNotEmpty(rdataList.get(i).clientList.get(j).travelerTel) ||
                        !StringUtil.isNotEmpty(rdataList.get(i).clientList.get(j).sex) ||
                        !StringUtil.isNotEmpty(rdataList.get(i).clientList.get(j).idcardInfoImg) ||
                        !StringUtil.isNotEmpty(rdataList.get(i).clientList.get(j).documentImg)) {
                    status = "1";
                }
            }
        }

        // The collected entries go out as one JSON string made by the shared Gson instance,
        // together with orderNo, voyageNo and status.
        RequestOrderNo object = new RequestOrderNo(orderNo, voyageNo,
                status, GsonSingle.getGson().toJson(list));
        HttpUtil.post(getContext(), "https://api.cruiseorders.example/order/saveOrderClientInfoPartApp", object,
                true, new HttpUtil.ResponseCallback<BaseRsponse>() {

                    @Override
                    public void onSuccess(int statusCode, BaseRsponse obj, String resultsResponse) {
                        // On success, status "1" shows the saved message and "3" shows the
                        // confirmed message and posts MessageEvent("order") on the default
                        // EventBus; both paths then close the screen. Any exception from posting
                        // the event is caught and ignored.
                        if (obj.status == 200) {
                            if (status.equals("1")) {
                                showToast("保存成功");
                            } else {
                                showToast("确认成功");
                                try {
                                    EventBus.getDefault().post(new MessageEvent("order"));
                                } catch (Exception ex) {
                                }

                            }
                            finish();
                        } else {
                            showToast(obj.msg);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Exception exception) {

                    }
                });
    }

    /**
     * Redraws from rdataList for every returning activity, whatever the request and result codes
     * are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateLV();
    }

}
