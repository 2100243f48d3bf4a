/*
 * Shows the final order page for a cruise voyage booking and submits the order. The voyage header
 * comes from the "bean" intent extra or, when that is absent, from a voyage-detail request keyed
 * by "voyageNo". The chosen cabins and add-ons come from static lists on VoyageDetailActivity and
 * VoyageAttachActivity, and initData totals their price into receivables. Pressing next sends the
 * contact fields, which getUser_2 prefills from the current customer's profile, and on success
 * opens ConfirmResultActivity and finishes the registered activities.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.GsonSingle;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.bean.OrderBean;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.request.RequestOrder;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.network.response.RsponseStringOrder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity {


    @Bind(R.id.lv_attach)
    NestFullListView lv_attach;
    @Bind(R.id.lv_room)
    NestFullListView lv_room;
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
    @Bind(R.id.tv_tamount)
    TextView tv_tamount;
    @Bind(R.id.tv_amount)
    TextView tv_amount;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_memo)
    EditText et_memo;
    @Bind(R.id.ll_attach)
    LinearLayout ll_attach;
    /**
     * Voyage summary passed in the intent; it stays null when the header is loaded through getInfo
     * instead.
     */
    MainBean bean;
    NestFullListViewAdapter adapter1;
    NestFullListViewAdapter adapter2;
    /**
     * initView replaces this with the shared static cabin list, so the initial empty list is only
     * a placeholder.
     */
    public List<MainBean> itemList = new ArrayList<>();
    public List<MainBean> additionalList = new ArrayList<>();
    String voyageNo = "";
    /**
     * Order total as an integer string written by initData, for example "8300"; createOrder sends
     * it unchanged, so initData must have run first.
     */
    String receivables = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_confirm_order);
        // Registers this activity in aList, the same list createOrder later hands to finishAct
        // after a successful order.
        SoftApplication.softApplication.addAct(getContext(),SoftApplication.softApplication.aList);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // voyageNo keys the detail request, the order request and the bundle passed to the result
        // page.
        voyageNo = getIntent().getStringExtra("voyageNo");
        if (getIntent().getSerializableExtra("bean")!=null){
            bean = (MainBean) getIntent().getSerializableExtra("bean");
            tv_title.setText(bean.cruiseName + " " + bean.sailingDate + " " + bean.weekDay);
            // Shows the digits just before the first "天", e.g. "5天4晚" gives "5". If the date has
            // no "天", nothing is shown.
            tv_time.setText(StringUtil.dayCount(bean.date));
            tv_time1.setText(bean.date);
            tv_travel.setText(bean.routes);
            displayImage(bean.cruiseLogo, iv_logo);
        }else{
            // The header is filled later, when the detail response arrives; until then its text
            // views keep their layout defaults.
            getInfo();
        }
        itemList.clear();additionalList.clear();
        // itemList now refers to the same list object as VoyageDetailActivity.tempList, so changes
        // through either name are seen by both; the clear on the previous line acted on whichever
        // list itemList held before.
        itemList = VoyageDetailActivity.tempList;
        // The order of these addAll calls sets the row order of the add-on list: traffic,
        // insurance, VIP, then city.
        additionalList.addAll( VoyageAttachActivity.traffictempList);
        additionalList.addAll( VoyageAttachActivity.insurancetempList);
        additionalList.addAll( VoyageAttachActivity.viptempList);
        additionalList.addAll( VoyageAttachActivity.citytempList);
        if (additionalList.size()==0){
            ll_attach.setVisibility(View.GONE);
        }else{
            ll_attach.setVisibility(View.VISIBLE);
        }
        // Both lists are filled before initData, because the adapters and the totals read them at
        // that point.
        getUser_2();
        initData();
    }
    @Override
    protected void setListener() {

    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    public void onNetChanged(boolean isNetConnect, boolean lastStatus) {

    }
    @OnClick({R.id.tv_back,R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_next:
                // This guard adds to the debounced listener, so a quick second tap cannot send a
                // second order request.
                if (!UIManager.isFastDoubleClick()) {
                    // A user who is not logged in is sent to login and no order is sent.
                    if (!isLogin()) {
                        goLogin();
                    }else{
                        createOrder();
                    }
                }

                break;
        }
    }
    private void initData() {
        // Each room row shows cabin type, room count, guests per room and the per-person peer
        // price; the add-on rows below show name, count and unit price.
        adapter1 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_orderconfirm_room, itemList) {
            @Override
            public void onBind(int i, MainBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.tv_type, bean.cabinType );
                holder.setText(R.id.tv_num, bean.roomNum + "" );
                holder.setText(R.id.tv_pnum, bean.maxInStay + "" );
                holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalnom(bean.peerPrice,0)+"/人");
            }
        };
        adapter2 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_orderconfirm_attach, additionalList) {
            @Override
            public void onBind(int i, MainBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.tv_name, bean.name);
                holder.setText(R.id.tv_num, bean.attachNum + "" );
                holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalnom(bean.price,0)+"/人");
            }
        };
        lv_room.setAdapter(adapter1);
        lv_attach.setAdapter(adapter2);
        // pn: number of guests, tm: total price, m: average price per guest
        int pn = 0,tm = 0,m=0;
        // Compound += on an int narrows each sum back to int. Example: 2 rooms × 2 guests ×
        // "1999.5" gives pn 4 and tm 7998; an add-on of 3 × "100.9" adds 302.7, and the sum is cut
        // to 8300; m is then 8300 / 4 = 2075. A non-numeric price string makes parseDouble throw.
        for (int i = 0;i<itemList.size();i++){
            pn += itemList.get(i).roomNum* itemList.get(i).maxInStay;
            tm  += itemList.get(i).roomNum* itemList.get(i).maxInStay*Double.parseDouble(itemList.get(i).peerPrice);
        }
        for (int i = 0;i<additionalList.size();i++){
            tm  +=additionalList.get(i).attachNum*Double.parseDouble(additionalList.get(i).price);
        }
        // With no rooms, pn stays 0 and the average is left at 0, since integer division by zero
        // would throw.
        if (pn!=0) {
            m = tm / pn;
        }
        tv_tamount.setText("￥" +NumberUtils.decimalnom(tm+"",0) + "/总价");
        tv_amount.setText("￥" +NumberUtils.decimalnom(m+"",0) + "/人均");
        receivables = String.valueOf(tm);
    }
    private void getInfo() {
        RequestVoyage request = new RequestVoyage(voyageNo);
        // A status of 200 fills the same header fields as the bean path; any other status shows
        // the server's msg as a toast.
        HttpUtil.post(getContext(), "https://api.cruise-b2b.example/youlhnew/voyage/findVoyageDetail", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                if (obj.status == 200) {
                    tv_title.setText(obj.rows.cruiseName + " " + obj.rows.sailingDate + " " + obj.rows.weekDay);
                    // Uses the same day-count extraction as the bean path.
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
    private void findCabinStockStatus() {
        // Sends each cabin's inventoryNo with its room count, as a JSON array, to a stock-status
        // request; on status 200 it goes on to createOrder.
        List<OrderBean> orders = new ArrayList<>();
        for (int i=0;i<itemList.size();i++){
            orders.add(new OrderBean(itemList.get(i).inventoryNo,itemList.get(i).roomNum+""));
        }
        RequestOrder request = new RequestOrder(GsonSingle.getGson().toJson(orders));
        HttpUtil.post(getContext(), "https://api.cruise-b2b.example/youlhnew/p/findCabinStockStatus", request, true, new HttpUtil.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseString obj, String results) {
                if (obj.status == 200) {
                    createOrder();
                    if (obj.rows.equals("1")){

                    }
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }
    private void createOrder() {
        List<OrderBean> roomOrders = new ArrayList<>();
        List<OrderBean> attachOrders = new ArrayList<>();
        for (int i=0;i<itemList.size();i++){
            // The price sent for a cabin line is maxInStay × peerPrice, the price of one full
            // room, with roomNum sent separately. Example: 2 × "1999.5" becomes "3999.0", since a
            // double is turned into a string.
            roomOrders.add(new OrderBean(itemList.get(i).inventoryNo,itemList.get(i).cabinType,itemList.get(i).roomNum+"",itemList.get(i).maxInStay* Double.parseDouble(itemList.get(i).peerPrice)+""));
        }
        for (int i=0;i<additionalList.size();i++){
            // Add-on lines carry addtionId, count and the unit price string as received, with no
            // parsing.
            attachOrders.add(new OrderBean(additionalList.get(i).addtionId,additionalList.get(i).attachNum+"",additionalList.get(i).price));
        }
        // The room and add-on lines go out as two JSON strings built by the shared Gson, next to
        // the typed name, phone, memo and the precomputed receivables.
        RequestOrder request = new RequestOrder(voyageNo,et_phone.getText().toString(),et_name.getText().toString(),receivables,et_memo.getText().toString(),GsonSingle.getGson().toJson(roomOrders),GsonSingle.getGson().toJson(attachOrders));
        HttpUtil.post(getContext(), "https://api.cruise-b2b.example/youlhnew/order/createOrder", request, true,false, new HttpUtil.ResponseCallback<RsponseStringOrder>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }
            @Override
            public void onSuccess(int ResponseCode, RsponseStringOrder obj, String results) {
                if (obj.status == 200) {
                    Bundle bundle = new Bundle();
                    // rows holds the new order number, which the result page receives under
                    // "orderNo".
                    bundle.putString("orderNo",obj.rows);
                    bundle.putString("voyageNo",voyageNo);
                    // The title key is added only when the server sends a non-empty title, so the
                    // result page must allow for it being absent.
                    if (StringUtil.isNotEmpty(obj.other.title)){
                        bundle.putString("title",obj.other.title);
                    }
                    UIManager.turnToAct(getContext(), ConfirmResultActivity.class,bundle);
                    // Finishing the activities in aList comes after the navigation call, so the
                    // booking screens close while the result page is started.
                    SoftApplication.softApplication.finishAct(SoftApplication.softApplication.aList);
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }
    private void getUser_2() {
        BaseRequest request = new BaseRequest();
        HttpUtil.post(getContext(), "https://api.cruise-b2b.example/youlhnew/user/findCurrCustomerinfo", request, false, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {
            }
            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                // On status 200, a non-empty name or phone fills its field and an empty one sets
                // the field to "". Non-200 responses and failures leave the fields unchanged.
                if (obj.status == 200) {
                    if (StringUtil.isNotEmpty( obj.rows.realName)) {
                        et_name.setText(obj.rows.realName);
                    }else{
                        et_name.setText("");
                    }
                    if (StringUtil.isNotEmpty( obj.rows.userPhone)) {
                        et_phone.setText(obj.rows.userPhone);
                    }else{
                        et_phone.setText("");
                    }
                }
            }
        });
    }
}
