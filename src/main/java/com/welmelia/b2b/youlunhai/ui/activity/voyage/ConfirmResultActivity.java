/*
 * Shows the result of a placed voyage order. Order number, voyage number and title come from the
 * launching intent, and on every onResume the order detail is fetched to fill the status texts,
 * the roster indicator and the tv_next label from the server fields salseOrder and statusNew.
 * onClick later branches on the exact tv_next label text, so the strings written in
 * findOrderDetail and the strings compared in onClick must stay identical. onResume also consumes
 * a WeChat payment outcome left in the shared preferences. Payment parameters fetched by getWeiPay
 * and getAliPay are handed to weiPay and aliPay.
 */
package com.welmelia.b2b.youlunhai.ui.activity.voyage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.alipay.AlipayManager;
import com.welmelia.b2b.youlunhai.application.SoftApplication;
import com.welmelia.b2b.youlunhai.event.MessageEvent;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.HttpUtilss;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestOrderNo;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.order.RosterActivity;
import com.welmelia.b2b.youlunhai.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ConfirmResultActivity extends BaseActivity {
    @Bind(R.id.tv_order_type)
    TextView tv_order_type;
    @Bind(R.id.tv_order_desc)
    TextView tv_order_desc;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_enter)
    TextView tv_enter;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.tv_orderno)
    TextView tv_orderno;
    @Bind(R.id.iv_name)
    ImageView iv_name;
    /**
     * These default to empty strings so the request and the bundle built in onClick never carry
     * null when an intent extra is missing.
     */
    String orderNo = "";
    String voyageNo = "";
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_confirm_result);

        SoftApplication.softApplication.addAct(getContext(), SoftApplication.softApplication.aList);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each extra replaces its default only when it is non-empty, so an absent or empty extra
        // keeps the "" value.
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("orderNo")))
            orderNo = getIntent().getStringExtra("orderNo");

        if (StringUtil.isNotEmpty(getIntent().getStringExtra("voyageNo")))
            voyageNo = getIntent().getStringExtra("voyageNo");
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("title")))
            title = getIntent().getStringExtra("title");

        // The roster starts out shown as not filled in until findOrderDetail reports otherwise.
        setNameStatus(false);
    }

    /**
     * true means the roster is complete: green name text, the done icon, tv_edit hidden and
     * tv_enter labelled to view the list. false gives gray text, the plain icon, a visible tv_edit
     * and a label to fill in the list.
     */
    private void setNameStatus(boolean b) {
        tv_name.setTextColor(b ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray));
        iv_name.setImageResource(b ? R.drawable.ic_traveler_list_done : R.drawable.ic_traveler_list_n);
        tv_edit.setVisibility(b ? View.GONE : View.VISIBLE);
        tv_enter.setText(b ? "查看名单" : "填写名单");

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "weipay" flag marks a pending WeChat payment, and "weipaystatus" holds its outcome
        // as compared text. On success the screen sets MainActivity.current to 2 and finishes. The
        // flag is then cleared for every outcome, so each result is reported once. finish() does
        // not return, so findOrderDetail below still runs.
        if (sp.getBoolean("weipay", false)) {
            if (sp.getString("weipaystatus").equals("成功")) {
                showToast("支付成功");
                MainActivity.current = 2;
                finish();
            } else if (sp.getString("weipaystatus").equals("取消"))
                showToast("支付取消");
            else
                showToast("支付失败");
            sp.putBoolean("weipay", false);

        }
        // This runs on each resume, for example when returning from RosterActivity, so the roster
        // indicator and texts reflect any changes made there.
        findOrderDetail();
    }

    private void findOrderDetail() {
        // When not logged in no request is made, and the texts stay as the layout and initView
        // left them.
        if (isLogin()) {
            RequestOrderNo request = null;
            request = new RequestOrderNo(orderNo);
            HttpUtil.post(getContext(), "https://www.cruisebooking.example/youlhnew/order/findOrderDetail", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
                @Override
                public void onFailure(final int ResponseCode, final Exception e) {

                    // The "order" event is posted even on failure, so subscribers are notified
                    // whatever the outcome.
                    EventBus.getDefault().post(new MessageEvent("order"));
                }

                @Override
                public void onSuccess(final int ResponseCode, final RsponseBean obj, final String results) {
                    if (obj.status == 200) {
                        MainBean bean = obj.rows.orderDetail;

                        // A salseOrder value of "2", "5" or "6" counts as roster filled, and any
                        // other value as not filled. For example, "5" leads to
                        // setNameStatus(true): tv_edit is hidden and tv_enter reads 查看名单.
                        if (bean.salseOrder.equals("2") || bean.salseOrder.equals("5") || bean.salseOrder.equals("6")) {
                            setNameStatus(true);

                        } else {
                            setNameStatus(false);
                        }
                        tv_orderno.setText(orderNo);
                        // statusNew "0" sets the tv_next label to 返回航次列表. onClick has no branch
                        // for that text, so it falls to the plain finish. Values "2" and "3"
                        // change no text here.
                        if (bean.statusNew.equals("0")) {
                            tv_order_type.setText("该订单为现询订单");
                            tv_order_desc.setText("如有问题,请联系客服!");
                            tv_status.setText("询舱中");
                            tv_next.setText("返回航次列表");
                            tv_tip.setText("1.我社将尽快帮您核实舱位。\n" +
                                    "2.舱位预订成功后，订单联系人将会收到短信息通知，请耐心等待。\n" +
                                    "3.收到短信通知后，请尽快支付，以免影响您的出行。");

                        } else if (bean.statusNew.equals("1")) {
                            tv_order_type.setText("该订单为预留订单");
                            tv_order_desc.setText(title);
                            // Role "3" gets the label 返回订单列表并支付, which onClick maps to opening
                            // OrderDetailActivity. Every other role gets 返回订单列表, which only
                            // finishes.
                            if (sp.getString("role").equals("3")) {
                                tv_status.setText("已预留（预留时间15分钟，填写名单后方可增加预留时间）");
                                tv_next.setText("返回订单列表并支付");
                                tv_tip.setText("请尽快支付，以免影响您的订单履行。");
                            } else {
                                tv_status.setText("已预留（预留时间15分钟，填写名单后方可增加预留时间）");
                                tv_next.setText("返回订单列表");
                                tv_tip.setText("请尽快确认订单，以免影响您的订单履行。");
                            }


                        } else if (bean.statusNew.equals("2")) {


                        } else if (bean.statusNew.equals("3")) {


                        }

                        // The "order" event is posted on both the status-200 and non-200 paths, as
                        // well as in onFailure.
                        EventBus.getDefault().post(new MessageEvent("order"));
                    } else {
                        EventBus.getDefault().post(new MessageEvent("order"));
                        showToast(obj.msg);
                    }
                }
            });
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * 网络状态监听，当断网或者网络恢复时，会执行此方法。
     */
    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_enter, R.id.tv_next})
    public void onClick(View v) {
        // The bundle carries orderNo and voyageNo to RosterActivity or OrderDetailActivity. Only
        // the tv_enter and tv_next branches use it.
        Bundle bundle = new Bundle();

        bundle.putString("orderNo", orderNo);
        bundle.putString("voyageNo", voyageNo);
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_enter:
                UIManager.turnToAct(getContext(), RosterActivity.class,bundle);
                break;
            case R.id.tv_next:

                // This matches the label text set in findOrderDetail. Any other text, including
                // the layout's initial text, just finishes without setting MainActivity.current.
                if (tv_next.getText().toString().equals("返回订单列表")) {
                    MainActivity.current = 2;

                    finish();
                } else if (tv_next.getText().toString().equals("返回订单列表并支付")) {
                    // OrderDetailActivity is started before this activity finishes, so it receives
                    // the same orderNo and voyageNo.
                    UIManager.turnToAct(getContext(), OrderDetailActivity.class,bundle);
                    MainActivity.current = 2;
                    finish();
                } else {
                    finish();
                }

                break;
        }
    }

    /**
     * Because super is not called, the system back press does nothing here. Leaving the screen
     * goes through tv_back or tv_next.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Posts orderNo and, on status 200, passes the signing fields from rows to weiPay. A non-200
     * status shows the server message, and onFailure does nothing.
     */
    private void getWeiPay() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);

        HttpUtilss.post(getContext(), "https://www.cruisebooking.example/youlhnew/p/weixin/findWXPayAppParam", params, true, new HttpUtilss.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(final int ResponseCode, final Exception e) {


            }

            @Override
            public void onSuccess(final int ResponseCode, final RsponseBean obj, final String results) {
                if (obj.status == 200) {

                    weiPay(obj.rows.noncestr, obj.rows.partnerid, obj.rows.prepayid, obj.rows.timestamp, obj.rows.sign);
                } else {
                    ConfirmResultActivity.this.showToast(obj.msg);

                }
            }
        });
    }

    private void getAliPay() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);

        // Here rows is read as a single string of order info and passed to aliPay unchanged.
        HttpUtilss.post(getContext(), "https://www.cruisebooking.example/youlhnew/p/order/findAliAppPayParam", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(final int ResponseCode, final Exception e) {


            }

            @Override
            public void onSuccess(final int ResponseCode, final RsponseString obj, final String results) {
                if (obj.status == 200) {

                    aliPay(obj.rows);
                } else {
                    ConfirmResultActivity.this.showToast(obj.msg);

                }
            }
        });
    }

    public void weiPay(String noncestr, String partnerid, String prepayid, String timestamp, String sign) {

        // The app id is registered before the install check. If WeChat is missing, only a toast
        // asking the user to install it is shown. This method does not read the payment outcome;
        // onResume checks the weipay preference keys.
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {

            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = partnerid;
            req.prepayId = prepayid;
            req.nonceStr = noncestr;
            req.timeStamp = timestamp;
            // "Sign=WXPay" is the fixed package value the WeChat SDK pay request carries. The
            // other fields come from the server response.
            req.packageValue = "Sign=WXPay";
            req.sign = sign;
            api.sendReq(req);
        } else {
            showToast("请安装微信");
        }

    }

    public void aliPay(String orderInfo) {
        // In the callback, success shows a toast, posts the "order" event, sets
        // MainActivity.current to 2 and finishes. Status code "6001" is treated as a cancellation,
        // and any other failure shows a failure toast without leaving the screen.
        AlipayManager alipayManager = new AlipayManager(getContext(), orderInfo, new AlipayManager.OnPayListener() {
            @Override
            public void payCallback(boolean success, String statusCode) {
                if (success) {
                    showToast("支付成功");
                    EventBus.getDefault().post(new MessageEvent("order"));
                    MainActivity.current = 2;
                    finish();
                } else if (statusCode.equals("6001")) {
                    showToast("支付取消");

                } else {
                    showToast("支付失败");
                }
            }
        });
    }
}
