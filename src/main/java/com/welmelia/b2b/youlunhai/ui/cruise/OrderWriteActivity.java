/*
 * Shows an order form for a cruise booking built from data passed in the intent bundle, lets the
 * user edit each cabin type's price per occupant, keeps running totals, and submits the order.
 * initViews reads the voyage JSON, the chosen rooms, the transport add-ons and an optional
 * insurance, inflates one row per item into ll_room and ll_adition, then calls updatePrice. Each
 * room's price field carries its inventoryNo as a view tag, and both updatePrice and onOk find the
 * fields by that tag and total them with the same formula. onOk sends the order and, on a 200
 * response, opens the success screen with the returned order number.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.CabinTypePriceBeanSelect;
import com.welmelia.b2b.youlunhai.bean.InsuranceBean;
import com.welmelia.b2b.youlunhai.bean.TraficBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity itself is the TextWatcher added to every room price field, so any edit there
 * reaches afterTextChanged.
 */
public class OrderWriteActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_routes)
    TextView tv_routes;
    @BindView(R.id.ll_room)
    LinearLayout ll_room;
    @BindView(R.id.ll_adition)
    LinearLayout ll_adition;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_total_room_num)
    TextView tv_total_room_num;
    @BindView(R.id.tv_total_people_num)
    TextView tv_total_people_num;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_av_price)
    TextView tv_av_price;
    @BindView(R.id.main_scrollview)
    ScrollView main_scrollview;
    @BindView(R.id.tv_more_detail)
    TextView tv_more_detail;
    @BindView(R.id.tv_more_detail1)
    TextView tv_more_detail1;
    @BindView(R.id.tv_more_detail2)
    TextView tv_more_detail2;
    @BindView(R.id.tv_more_detail3)
    TextView tv_more_detail3;
    @BindView(R.id.tv_more_detail4)
    TextView tv_more_detail4;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_more1)
    ImageView iv_more1;
    @BindView(R.id.iv_more2)
    ImageView iv_more2;
    @BindView(R.id.iv_more3)
    ImageView iv_more3;
    @BindView(R.id.iv_more4)
    ImageView iv_more4;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_adition_data)
    LinearLayout ll_adition_data;

    /**
     * Rooms chosen before this screen; each bean supplies cabinType, orderCount, maxInStay,
     * peerPrice and the inventoryNo used to tag and find its price field.
     */
    private ArrayList<CabinTypePriceBeanSelect> selectBeans;

    private ArrayList<TraficBean> selectTraficBeans;
    private InsuranceBean selectInsuranceBean;

    /**
     * Copied from the bundle in initViews; totalPeople multiplies every add-on cost and is the
     * divisor of the average price.
     */
    private int totalRoom = 0;
    private int totalPeople = 0;

    /**
     * Stays empty if the voyage JSON cannot be parsed, and is then sent that way in onOk.
     */
    private String voyageNo = "";

    @Override
    public int getLayout() {
        return R.layout.layout_order_write;
    }

    @Override
    public void initViews() {
        viewTitle("填写订单");

        // The bundle must hold "data", "totalRoom", "totalPeople", "selectRooms" and "traficList",
        // since both lists are iterated without null checks; "selectInsuranceBean" may be absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        String data = bundle.getString("data");

        totalRoom = bundle.getInt("totalRoom");
        totalPeople = bundle.getInt("totalPeople");
        tv_total_room_num.setText(String.valueOf(totalRoom));
        tv_total_people_num.setText("可住"+totalPeople+"人");

        // optString returns a default for missing keys, so only a failure to build the JSONObject
        // lands here, leaving every header field unset and voyageNo empty.
        try {
            JSONObject obj = new JSONObject(data);
            voyageNo = obj.optString("voyageNo");
            tv_name.setText(obj.optString("cruiseName"));
            tv_routes.setText(obj.optString("routes"));
            tv_date.setText(obj.optString("sailingDate")+" - "+obj.optString("endDate"));
            tv_time.setText(obj.optString("date")+" "+obj.optString("weekDay")+"出发");
        }catch (Exception e){}

        selectBeans = (ArrayList<CabinTypePriceBeanSelect>) bundle.getSerializable("selectRooms");

        LayoutInflater layoutInflater = LayoutInflater.from(this);

        // Rows are rebuilt from scratch so a repeated call does not duplicate them.
        ll_room.removeAllViews();
        for (CabinTypePriceBeanSelect beanSelect :selectBeans){
            View view = layoutInflater.inflate(R.layout.layout_order_room_item,null);

            TextView tv_aa = findView(view,R.id.tv_name);
            TextView tv_num = findView(view,R.id.tv_number);
            TextView tv_people = findView(view,R.id.tv_people);
            EditText et_price = findView(view,R.id.et_price);

            et_price.setBackgroundResource(R.drawable.order_input_shape);

            tv_aa.setText(beanSelect.bean.cabinType);
            tv_num.setText(String.valueOf(beanSelect.bean.orderCount));
            // A row's occupant count is maxInStay times orderCount, e.g. 2 berths and 3 rooms show
            // 6.
            tv_people.setText(String.valueOf(beanSelect.bean.maxInStay*beanSelect.bean.orderCount));
            // The price starts as peerPrice and is set before the watcher is attached, so this
            // does not trigger updatePrice while ll_room is still incomplete.
            et_price.setText(String.valueOf(beanSelect.bean.peerPrice));

            et_price.setEnabled(true);
            et_price.addTextChangedListener(this);
            // updatePrice and onOk find this field again by this tag; findViewWithTag returns the
            // first match, so each inventoryNo must be unique among selectBeans.
            et_price.setTag(beanSelect.bean.inventoryNo);
            ll_room.addView(view);
        }

        ll_adition.removeAllViews();
        selectTraficBeans = (ArrayList<TraficBean>) bundle.getSerializable("traficList");
        // Each transport row shows its cost charged once for each of totalPeople.
        for (TraficBean bean :selectTraficBeans){
            View view = layoutInflater.inflate(R.layout.layout_order_adition_item,null);

            TextView tv_na = findView(view,R.id.tv_name);
            TextView tv_people = findView(view,R.id.tv_people);
            TextView tv_price = findView(view,R.id.tv_price);

            tv_na.setText(bean.traficTitle);
            tv_people.setText(String.valueOf(totalPeople));
            tv_price.setText(String.valueOf(bean.costPrice));

            ll_adition.addView(view);
        }

        // Insurance is optional; when absent no row is added for it.
        selectInsuranceBean = (InsuranceBean) bundle.getSerializable("selectInsuranceBean");
        if (selectInsuranceBean != null){
            View view = layoutInflater.inflate(R.layout.layout_order_adition_item,null);

            TextView tv_na = findView(view,R.id.tv_name);
            TextView tv_people = findView(view,R.id.tv_people);
            TextView tv_price = findView(view,R.id.tv_price);

            tv_na.setText(selectInsuranceBean.insuranceName);
            tv_people.setText(String.valueOf(totalPeople));
            tv_price.setText(String.valueOf(selectInsuranceBean.costPrice));

            ll_adition.addView(view);
        }

        // The add-on section is hidden only when there is neither a transport item nor insurance.
        if (selectTraficBeans.size() == 0 && selectInsuranceBean == null){
            ll_adition_data.setVisibility(View.GONE);
        }else {
            ll_adition_data.setVisibility(View.VISIBLE);
        }

        // Runs only after every row is in ll_room, because it looks each price field up by tag.
        updatePrice();
    }

    /**
     * Toggles one of five detail texts chosen by the id of the view passed in, turning its arrow
     * 180 degrees while the text is shown.
     */
    public void onMode(View v){
        switch (v.getId()){
            case R.id.rl_more:
                tv_more_detail.setVisibility(tv_more_detail.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                iv_more.setRotation(tv_more_detail.getVisibility()==View.VISIBLE?180:0);
                break;
            case R.id.rl_more1:
                tv_more_detail1.setVisibility(tv_more_detail1.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                iv_more1.setRotation(tv_more_detail1.getVisibility()==View.VISIBLE?180:0);
                break;
            case R.id.rl_more2:
                tv_more_detail2.setVisibility(tv_more_detail2.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                iv_more2.setRotation(tv_more_detail2.getVisibility()==View.VISIBLE?180:0);
                break;
            case R.id.rl_more3:
                tv_more_detail3.setVisibility(tv_more_detail3.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                iv_more3.setRotation(tv_more_detail3.getVisibility()==View.VISIBLE?180:0);
                break;
            case R.id.rl_more4:
                tv_more_detail4.setVisibility(tv_more_detail4.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                iv_more4.setRotation(tv_more_detail4.getVisibility()==View.VISIBLE?180:0);
                // This case returns, so opening the last section posts no scroll; the other cases
                // break out to the scroll below.
                return;
        }

        // Posted so the scroll runs after the visibility change has been laid out, then moves to
        // the bottom of the form.
        main_scrollview.post(new Runnable() {
            @Override
            public void run() {
                main_scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Checks the phone first, then the booker's name, prompting for the first empty one before any
     * request is built.
     */
    public void onOk(View v){
        String bookTel = et_phone.getText().toString();
        if (TextUtils.isEmpty(bookTel)){
            showToast("请输入手机号码");
            return;
        }
        String bookPeople = et_name.getText().toString();
        if (TextUtils.isEmpty(bookPeople)){
            showToast("请输入预订人");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("voyageNo", voyageNo);
        map.put("loginUserId", App.userBean.id);
        map.put("device", "3");
        map.put("bookTel", bookTel);
        map.put("bookPeople", bookPeople);
        map.put("remark", et_mark.getText().toString());

        // Recomputed here with the same formula as updatePrice instead of being read from
        // tv_total_price, and sent as receivables.
        int commitTotal = 0;

        JSONArray itemList = new JSONArray();
        try {
            for (CabinTypePriceBeanSelect beanSelect :selectBeans) {

                JSONObject obj = new JSONObject();
                obj.put("inventoryNo",beanSelect.bean.inventoryNo);
                obj.put("cabinType",beanSelect.bean.cabinType);
                obj.put("bookRoomNum", beanSelect.bean.orderCount);//客舱数量
                EditText et_price = (EditText) ll_room.findViewWithTag(beanSelect.bean.inventoryNo);
                String prices = et_price.getText().toString();
                int pri = beanSelect.bean.peerPrice;
                // An empty field falls back to peerPrice. Non-numeric or overflowing text stops the
                // order with a prompt, so no room is left out of itemList or receivables.
                if (!isEmpty(prices)){
                    try {
                        pri = Integer.parseInt(prices);
                    } catch (NumberFormatException e) {
                        showToast("请输入正确的价格");
                        return;
                    }
                }

                // Example: maxInStay 2, orderCount 3 and price 1000 add 6000 to the total, while
                // salePrice is sent as 2000, the price of one room.
                commitTotal+=beanSelect.bean.maxInStay*beanSelect.bean.orderCount*pri;
                obj.put("salePrice",beanSelect.bean.maxInStay*pri);
                itemList.put(obj);
            }
        }catch (Exception e){}
        map.put("itemList",itemList.toString());

        JSONArray addtionalList = new JSONArray();
        try {
            for (TraficBean bean :selectTraficBeans) {
                JSONObject obj = new JSONObject();
                obj.put("additionalName",bean.traficTitle);
                obj.put("num",totalPeople);
                obj.put("unitPrice",bean.costPrice);
                obj.put("type",1);
                // Each transport item adds totalPeople times costPrice, e.g. 6 people at 200 add
                // 1200; type is 1 for transport entries and 2 for the insurance entry.
                commitTotal+=totalPeople*bean.costPrice;
                addtionalList.put(obj);
            }
            if (selectInsuranceBean != null) {
                JSONObject obj = new JSONObject();
                obj.put("additionalName",selectInsuranceBean.insuranceName);
                obj.put("num",totalPeople);
                obj.put("unitPrice",selectInsuranceBean.costPrice);
                obj.put("type",2);
                commitTotal+=totalPeople*selectInsuranceBean.costPrice;
                addtionalList.put(obj);
            }
        }catch (Exception e){}
        map.put("receivables",String.valueOf(commitTotal));
        map.put("addtionalList",addtionalList.toString());

        showProgress("提交订单中...");
        Http.get("http://b2b.cruise-shop.example/shop//order/createOrder", map, new HttpListener() {
            @Override
            public void onReturn(int responseCode, String msg, String rows) throws Exception {
                // The progress dialog is hidden before either branch, so success and failure both
                // dismiss it.
                hideProgress();
                if (responseCode == 200){
                    LogUtil.e("==rows = "+rows);
                    Bundle bundle = new Bundle();
                    // On 200, rows is taken as the order number and passed on; finish removes this
                    // form so back does not return to it.
                    bundle.putString("orderNo",rows);
                    changeView(OrderSuccessActivity.class,bundle);
                    finish();
                }else {
                    // Any other code shows the message from the response.
                    showToast(msg);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    /**
     * Fires after each change in any room price field, keeping the totals current while typing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        updatePrice();
    }

    /**
     * Sums maxInStay times orderCount times price for each room, plus totalPeople times costPrice
     * for each transport item and the insurance, then shows the total and the average per person.
     */
    private void updatePrice(){
        int commitTotal = 0;
        for (CabinTypePriceBeanSelect beanSelect :selectBeans) {
            EditText et_price = (EditText) ll_room.findViewWithTag(beanSelect.bean.inventoryNo);
            String prices = et_price.getText().toString();
            int pri = beanSelect.bean.peerPrice;
            // Text that is not a whole number or is too large for an int is ignored here and
            // peerPrice is used; onOk instead refuses to submit such text.
            if (!isEmpty(prices)) {
                try {
                    pri = Integer.parseInt(prices);
                } catch (Exception e) {
                }
            }
            commitTotal += beanSelect.bean.maxInStay * beanSelect.bean.orderCount * pri;
        }
        for (TraficBean bean :selectTraficBeans) {
            commitTotal+=totalPeople*bean.costPrice;
        }
        if (selectInsuranceBean != null) {
            commitTotal+=totalPeople*selectInsuranceBean.costPrice;
        }
        tv_total_price.setText("￥"+commitTotal);
        if (totalPeople>0) {
            // Integer division drops the remainder, e.g. 7201 for 6 people shows 1200; with no
            // people the average is shown as 0 instead of dividing by zero.
            tv_av_price.setText("￥"+commitTotal / totalPeople);
        }else {
            tv_av_price.setText("￥0");
        }
    }
}
