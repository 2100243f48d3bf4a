/*
 * Lists the orders passed in through the "bundle" extra with their amounts and a summed total, and
 * lets the user upload one payment slip image covering all of them. onCommitSD opens the picker
 * with request code 200. The pick listener then sends every order's orderSn as a JSON array string
 * together with the image, and a successful reply shows a confirmation dialog that moves to
 * MainActivity.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.OrderSaleBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnImagePickListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.ImagePicker;
import com.welmelia.b2b.youlunhai.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class OrderSalesActivity extends BaseActivity {

    /**
     * Orders to pay, taken from the "beans" entry of the intent bundle; read by updateUI and again
     * at upload time.
     */
    private ArrayList<OrderSaleBean> obeeas;
    private LayoutInflater layoutInflater;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @Override
    public int getLayout() {
        return R.layout.layout_order_sales;
    }
    private ImagePicker imagePicker;
    /**
     * The picked path is uploaded whatever the requestCode is. One request carries the image
     * together with all the listed order numbers.
     */
    private OnImagePickListener imagePickListener = new OnImagePickListener() {
        @Override
        public void onPickerResult(String path, int requestCode) {
            super.onPickerResult(path, requestCode);
            JSONArray jsonArray = new JSONArray();
            for (OrderSaleBean bean:obeeas){
                jsonArray.put(bean.orderSn);
            }
             showProgress("水单上传中...");
            Map<String, String> map = new HashMap<>();
            map.put("orderNo", jsonArray.toString());
            map.put("loginUserId", App.userBean.id);
            Http.upLoadFile("http://b2b.shop.example/api//order/updateOrderSalesImg", map, "salesImg", new File(path), new HttpListener(){
                @Override
                public void onReturn(int code, String msg, String rows) throws Exception {
                   hideProgress();
                    LogUtil.e("==="+"rows = " + rows);
                     if(code==200) {
                         showSuccess("付款成功", new OnDialogListener() {
                             @Override
                             public void onConfirm() {
                                 changeView(MainActivity.class);
                             }
                         });
                     }else{
                         showToast(msg);
                     }
                }
            });
        }
    };
    @Override
    public void initViews() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        obeeas = (ArrayList<OrderSaleBean>) bundle.getSerializable("beans");
        layoutInflater = LayoutInflater.from(this);
        viewTitle("待付款");
        imagePicker = new ImagePicker(this);
        imagePicker.setShouldCut(false);
        imagePicker.setTitle("上传水单");
        imagePicker.setPickerListener(imagePickListener);
        updateUI();
    }
    /**
     * Adds one row per order to ll_content and sums orderMoney into an int total. For example,
     * amounts 1200 and 800 give rows showing ￥1200 and ￥800 and a total of 2000. Rows are appended
     * without clearing ll_content, and initViews calls this once.
     */
    private void updateUI(){
       int total = 0;
        for (OrderSaleBean bean: obeeas){
            total+=bean.orderMoney;
            View view = layoutInflater.inflate(R.layout.layout_order_sale_item,null);
            TextView tv_money = findView(view,R.id.tv_money);
            TextView tv_orderSn = findView(view,R.id.tv_orderSn);
            tv_orderSn.setText("订单号:" +bean.orderSn);
            tv_money.setText("￥" + bean.orderMoney);
            ll_content.addView(view);

        }
        tv_total_price.setText(String.valueOf(total));
    }


    /**
     * Passes results on so that imagePicker can deliver picks to imagePickListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Public with a View argument, the shape of a layout click handler. It opens the picker with
     * request code 200.
     */
    public void onCommitSD(View v) {
       imagePicker.showPath(200);
    }
}
