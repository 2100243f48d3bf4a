/*
 * Confirms a placed order: reads the order number from the launching intent, shows it, and asks
 * the server for the order status, which it maps to a status line. onRefresh can be run again from
 * the layout to fetch the status anew, and both the back action and the view-order action lead to
 * MainActivity.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class OrderSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_orderSn)
    TextView tv_orderSn;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    private String orderSn;

    @Override
    public int getLayout() {
        return R.layout.layout_order_success;
    }

    @Override
    public void onBack(View v) {

        // Back leads to MainActivity.
        changeView(MainActivity.class);
    }

    @Override
    public void initViews() {
        viewTitle("下单成功");

        // Requires the launching intent to carry a Bundle extra named "bundle" that holds
        // "orderNo".
        orderSn = getIntent().getBundleExtra("bundle").getString("orderNo");
        tv_orderSn.setText("订单号：" + orderSn);
        //下面调用onRefresh
        onRefresh(null);
    }

    /**
     * Takes a View so the layout can call it on click; initViews calls it with null.
     */
    public void onRefresh(View v) {

        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderSn);
        showProgress("获取状态中...");
        Http.get("http://shop.example/app//order/findOrderStatus", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    //0:询单中 5:已取消
                    if(rows.equals("0")){
                        tv_order_status.setText("订单状态：现询中...");
                    }else if(rows.equals("5")){
                        tv_order_status.setText("订单状态：已取消...");
                    }else{
                        tv_order_status.setText("订单状态：预留...");
                    }
                }
            }
        });
    }

    public void onViewOrder(View v){

        //查看订单，跳转到主页
        changeView(MainActivity.class);
    }
}
