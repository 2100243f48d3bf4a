/*
 * Shows one cruise order and lets the user act on it, taking the order number and voyage number
 * from the launching intent. findOrderDetail posts the order number, fills the views from the
 * returned detail, picks buttons and rows by order status, user role and class level, and
 * refreshes two nested lists. onResume, onActivityResult and each successful action call it again,
 * so the screen always redraws from a fresh server response. Click handlers read state cached by
 * the last load (bean, payType, payShow, sureImg, waterImg), so their behaviour depends on that
 * load having finished. Payment runs through WeChat, whose result is read from preferences on
 * resume, or through Alipay, whose callback reports it directly.
 */
package com.welmelia.b2b.youlunhai.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.alipay.AlipayManager;
import com.welmelia.b2b.youlunhai.event.MessageEvent;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.framework.customview.CustomTipDialog;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.HttpUtilss;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.RequestOrderNo;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.network.response.RsponseOrderList;
import com.welmelia.b2b.youlunhai.network.response.RsponseString;
import com.welmelia.b2b.youlunhai.ui.activity.publiccl.PaymentDetailActivity;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.ImageDialog;
import com.welmelia.b2b.youlunhai.widget.LDetailDialog;
import com.welmelia.b2b.youlunhai.widget.PayPopWindow;
import com.welmelia.b2b.youlunhai.widget.PayTicketDialog;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListView;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullListViewAdapter;
import com.welmelia.b2b.youlunhai.widget.nestlistview.NestFullViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Order number sent with every request and passed to the screens opened from here; it stays ""
     * if the intent has no non-empty "orderNo" extra.
     */
    String orderNo = "";
    /**
     * Passed on to the roster, preparation and stop-time screens; each detail load overwrites it
     * with bean.voyage.
     */
    String voyageNo = "";
    /**
     * Image from the last detail load; when not empty, the confirmation-voucher button shows it
     * before any other choice.
     */
    String sureImg = "";
    /**
     * Filled asynchronously by findOrderWaterImgList and only when that returns a non-empty image,
     * so an earlier value survives later empty results.
     */
    String waterImg = "";
    /**
     * Pay type from the last detail load. "0" triggers the water image fetch; "1" and "2" make the
     * payment voucher open PayTicketDialog.
     */
    String payType = "";
    /**
     * When "2", the detail load shows ll_note, and a status-2 order swaps the pay button for the
     * payment voucher button.
     */
    String payShow = "";
    /**
     * The fields from here to ll_top are set by the view binder during layout setup; they are null
     * before binding and after unbind.
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_time1)
    TextView tv_time1;
    @Bind(R.id.tv_travel)
    TextView tv_travel;
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.ll_name_time)
    LinearLayout ll_name_time;
    @Bind(R.id.ll_order_time)
    LinearLayout ll_order_time;
    @Bind(R.id.tv_name_time)
    TextView tv_name_time;
    @Bind(R.id.tv_order_time)
    TextView tv_order_time;

    @Bind(R.id.ll_sub_time)
    LinearLayout ll_sub_time;
    @Bind(R.id.ll_cancel_time)
    LinearLayout ll_cancel_time;
    @Bind(R.id.ll_orderno)
    LinearLayout ll_orderno;
    /**
     * Bound from the id ll_order_name; the field name differs from the id.
     */
    @Bind(R.id.ll_order_name)
    LinearLayout ll_ordername;
    @Bind(R.id.tv_sub_time)
    TextView tv_sub_time;
    @Bind(R.id.tv_cancel_time)
    TextView tv_cancel_time;
    @Bind(R.id.tv_orderno)
    TextView tv_orderno;
    @Bind(R.id.tv_order_name)
    TextView tv_order_name;


    @Bind(R.id.tv_tmoney)
    TextView tv_tmoney;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_pay_status)
    TextView tv_pay_status;
    @Bind(R.id.tv_paydesc)
    TextView tv_paydesc;
    @Bind(R.id.iv_name)
    ImageView iv_name;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_name_edit)
    TextView tv_name_edit;
    @Bind(R.id.iv_oensure)
    ImageView iv_oensure;
    @Bind(R.id.tv_oensure)
    TextView tv_oensure;
    @Bind(R.id.tv_oensure_edit)
    TextView tv_oensure_edit;
    @Bind(R.id.tv_preparation)
    TextView tv_preparation;
    @Bind(R.id.tv_stay_time)
    TextView tv_stay_time;


    @Bind(R.id.tv_bottom_desc)
    TextView tv_bottom_desc;
    @Bind(R.id.tv_ensureticket)
    TextView tv_ensureticket;
    @Bind(R.id.tv_payticket)
    TextView tv_payticket;
    @Bind(R.id.tv_ensure)
    TextView tv_ensure;
    @Bind(R.id.tv_pay)
    TextView tv_pay;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;


    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.ll_note)
    LinearLayout ll_note;

    @Bind(R.id.lv_attach)
    NestFullListView lv_attach;
    @Bind(R.id.lv_room)
    NestFullListView lv_room;
    @Bind(R.id.ll_attach)
    LinearLayout ll_attach;
    @Bind(R.id.et_memo)
    EditText et_memo;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_order_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The isNotEmpty check keeps the "" default instead of a null, because a null would later
        // go into bundles and request parameters.
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("orderNo"))) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("voyageNo"))) {
            voyageNo = getIntent().getStringExtra("voyageNo");
        }
        setFocus(ll_top);
        // Room rows. The adapter is built over the initial empty roomList, and findOrderDetail
        // later replaces its data through setDatas.
        adapter1 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_orderconfirm_room, roomList) {
            @Override
            public void onBind(int gpos, MainBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.tv_type, bean.cabinType);
                holder.setText(R.id.tv_num, bean.bookRoomNum + "");
                holder.setText(R.id.tv_pnum, bean.peoplelive + "");
                // Per-person price is salePrice divided by people per room. For example, salePrice
                // "6000" with peoplelive "4" and bookRoomNum "2" gives a = 2 and b = 3000.
                double b = 0d;
                try {
                    double a = Double.parseDouble(bean.peoplelive) / Double.parseDouble(bean.bookRoomNum);
                    b = Double.parseDouble(bean.salePrice) / a;
                } catch (Exception e) {
                    // unparsable numbers leave the per-person price at 0
                }
                holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalnom(b + "", 0) + "/人");
            }
        };
        // Attachment rows show the name and count, and the unit price passed through
        // NumberUtils.decimalnom with 0 as its second argument.
        adapter2 = new NestFullListViewAdapter<MainBean>(R.layout.item_list_orderconfirm_attach, attList) {
            @Override
            public void onBind(int gpos, MainBean bean, NestFullViewHolder holder) {
                holder.setText(R.id.tv_name, bean.additionalName);
                holder.setText(R.id.tv_num, bean.num + "");
                holder.setText(R.id.tv_price, "￥" + NumberUtils.decimalnom(bean.unitPrice, 0) + "/人");
            }
        };
        // Both lists start empty and fill only after a detail load calls setDatas and updateUI.
        lv_room.setAdapter(adapter1);
        lv_attach.setAdapter(adapter2);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Created in initView and used by findOrderDetail, so a detail response arriving before
     * initView has run would find them null.
     */
    NestFullListViewAdapter adapter1;
    NestFullListViewAdapter adapter2;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }

    @OnClick({R.id.tv_back, R.id.tv_preparation, R.id.tv_stay_time, R.id.tv_name_edit, R.id.tv_oensure_edit,
            R.id.tv_pay, R.id.tv_ensure, R.id.tv_cancel, R.id.tv_ensureticket, R.id.tv_payticket})
    @Override
    public void onClick(View v) {
        // A fresh bundle with the current orderNo and voyageNo is built on each click for the
        // screens that take both; voyageNo reflects the latest detail load.
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("voyageNo", voyageNo);
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.tv_cancel:
                // Only the positive button gets a listener, which calls cancelOrder; the null
                // listener on the other button makes it just dismiss the dialog.
                new CustomTipDialog(getContext(), "是否取消订单", "否", "是",
                        null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                }).show();
                break;
            case R.id.tv_ensure:
                // Mode 1 menu. Item 0 confirms the order on the server at once. Item 1 opens the
                // upload screen with type 3 and request code 100, and its return reaches
                // onActivityResult, which reloads the order.
                new PayPopWindow(getContext(), 1, new PayPopWindow.ClickItem() {
                    @Override
                    public void item(int position) {
                        if (position == 0) {
                            sureOrderByClient();
                        } else if (position == 1) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("type", 3);
                            bundle1.putString("orderNo", orderNo);
                            UIManager.turnToActForResult(getContext(), UploadImgActivity.class, bundle1, 100);
                        }
                    }
                }).show();
                break;
            case R.id.tv_ensureticket:
                // sureImg wins whenever it is non-empty. Otherwise a text dialog reports
                // water-slip confirmation only if payType is "0" and the water image has arrived.
                // Before findOrderWaterImgList answers, the manual-confirmation text shows
                // instead.
                if (StringUtil.isNotEmpty(sureImg)) {
                    new ImageDialog(getContext(), sureImg).show();
                } else {
                    if (payType.equals("0") && StringUtil.isNotEmpty(waterImg)) {
                        new LDetailDialog(getContext(), "查看确认凭证", "已水单确认").show();
                    } else {
                        new LDetailDialog(getContext(), "查看确认凭证", "已手动确认").show();
                    }
                }
                break;
            case R.id.tv_name_edit:
                UIManager.turnToAct(getContext(), RosterActivity.class, bundle);
                break;
            case R.id.tv_oensure_edit:
                // Acts only when the label reads "查看", which setSureStatus(true) sets. Status "0"
                // shows "准备中" instead, and a cancelled order clears the label and disables it.
                if (tv_oensure_edit.getText().toString().equals("查看")) {
                    findOrderDetailPDF();
                }
                break;
            case R.id.tv_pay:
                // Mode 0 menu. Item 0 requests WeChat pay parameters and item 1 requests Alipay
                // order info. Item 2 opens the upload screen with type 4 and request code 100.
                new PayPopWindow(getContext(), 0, new PayPopWindow.ClickItem() {

                    @Override
                    public void item(int position) {
                        if (position == 0) {
                            getWeiPay();
                        } else if (position == 1) {
                            getAliPay();
                        } else if (position == 2) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("type", 4);
                            bundle1.putString("orderNo", orderNo);
                            UIManager.turnToActForResult(getContext(), UploadImgActivity.class, bundle1, 100);
                        }
                    }
                }).show();
                break;
            case R.id.tv_payticket:
                // The two checks are separate ifs, so a payType outside "0", "1" and "2", or "0"
                // with no water image yet, makes the click do nothing.
                if (payType.equals("0") && StringUtil.isNotEmpty(waterImg)) {
                    new ImageDialog(getContext(), waterImg).show();
                }
                if (payType.equals("1") || payType.equals("2")) {
                    // bean is null until the first detail load succeeds, so an early click shows
                    // nothing.
                    if (bean != null) {
                        new PayTicketDialog(getContext(), bean).show();
                    }
                }
                break;
            case R.id.tv_preparation:
                UIManager.turnToAct(getContext(), PreparationActivity.class, bundle);
                break;
            case R.id.tv_stay_time:
                UIManager.turnToAct(getContext(), StopTimeActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning activity result, whatever its request or result code, announces an order
        // change on the event bus and reloads the detail.
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new MessageEvent("order"));
        findOrderDetail();
    }

    /**
     * Set in the same response before the status branches read it, so status "1" picks its time
     * row from the current order rather than the previous one.
     */
    int nameStatus = 0;
    /**
     * Detail from the last successful load, read later by the payment-voucher click; it stays null
     * until then.
     */
    MainBean bean;

    private void findOrderDetail() {
        // Nothing is requested when isLogin() is false, so the screen keeps its current contents.
        if (isLogin()) {
            RequestOrderNo request = new RequestOrderNo(orderNo);
            HttpUtil.post(getContext(), "https://api.cruise-booking.example/app/order/findOrderDetail", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
                @Override
                public void onFailure(int ResponseCode, Exception e) {

                }

                @Override
                public void onSuccess(int code, RsponseBean obj, String results) {
                    // A non-200 status shows the server message. A 200 with a null orderDetail
                    // changes nothing, and a transport failure is ignored.
                    if (obj.status == 200) {
                        if (obj.rows.orderDetail != null) {
                            bean = obj.rows.orderDetail;
                            voyageNo = bean.voyage;
                            displayImage(bean.cruiseLogo, iv_logo);
                            tv_title.setText(bean.shipName + " " + bean.sailingdate);
                            // The whole run of digits just before the first "天" is shown, so
                            // "12天" shows "12". If dayNum has no "天", nothing is shown.
                            tv_time.setText(StringUtil.dayCount(bean.dayNum));
                            tv_time1.setText(bean.dayNum);
                            tv_tmoney.setText("￥" + NumberUtils.decimalnom(bean.actualMoney, 0));
                            tv_money.setText("￥" + NumberUtils.decimalnom(bean.notreceived, 0));
                            tv_travel.setText(bean.route);
                            et_memo.setText(bean.remark);
                            sureImg = bean.sureImg;
                            payShow = bean.payShow;
                            payType = bean.payType;
                            if (StringUtil.isNotEmpty(payShow) && payShow.equals("2")) {
                                ll_note.setVisibility(View.VISIBLE);
                            } else {
                                ll_note.setVisibility(View.GONE);
                            }
                            // The water image fetch runs in parallel with the rest of this method
                            // and sets waterImg later.
                            if (payType.equals("0")) {
                                findOrderWaterImgList();
                            }
                            // salseOrder "2", "5" or "6" marks the traveler list as done, sets
                            // nameStatus to 1 and changes the bottom text; any other value resets
                            // all three.
                            if (bean.salseOrder.equals("2") || bean.salseOrder.equals("5") || bean.salseOrder.equals("6")) {
                                setNameStatus(true);
                                nameStatus = 1;
                                tv_bottom_desc.setText("支持微信、支付宝支付");
                            } else {
                                setNameStatus(false);
                                nameStatus = 0;
                                tv_bottom_desc.setText("需要补充旅客名单、签证资料");
                            }
                            // All six info rows are hidden first, so each status branch turns on
                            // only its own rows. Without this a reload after a status change would
                            // leave rows from the old status showing.
                            ll_cancel_time.setVisibility(View.GONE);
                            ll_orderno.setVisibility(View.GONE);
                            ll_sub_time.setVisibility(View.GONE);
                            ll_ordername.setVisibility(View.GONE);
                            ll_name_time.setVisibility(View.GONE);
                            ll_order_time.setVisibility(View.GONE);

                            if (bean.statusNew.equals("0")) {
                                tv_status.setText("现询");
                                setSureStatus(false);
                                tv_status.setBackgroundResource(R.drawable.shape_status1);
                                ll_sub_time.setVisibility(View.VISIBLE);
                                ll_orderno.setVisibility(View.VISIBLE);
                                ll_ordername.setVisibility(View.VISIBLE);
                                tv_sub_time.setText(bean.createTime);
                                tv_orderno.setText(bean.salesOrderId);
                                tv_order_name.setText(bean.dockingPeople + "  " + bean.dockingTel);
                                // The pay and confirm buttons may be visible for status "0" but
                                // stay disabled until a later status enables them.
                                tv_pay.setEnabled(false);
                                tv_ensure.setEnabled(false);
                                tv_cancel.setVisibility(View.VISIBLE);
                                // For statuses "0" and "1", role "3" and class levels "C" and "D"
                                // see only the pay button; any other user sees both confirm and
                                // pay. Neither voucher button shows in these statuses.
                                if (sp.getString("role").equals("3")) {
                                    tv_ensureticket.setVisibility(View.GONE);
                                    tv_payticket.setVisibility(View.GONE);
                                    tv_ensure.setVisibility(View.GONE);
                                    tv_pay.setVisibility(View.VISIBLE);
                                } else {
                                    if (sp.getString("classLevel").equals("C") || sp.getString("classLevel").equals("D")) {
                                        tv_ensureticket.setVisibility(View.GONE);
                                        tv_payticket.setVisibility(View.GONE);
                                        tv_ensure.setVisibility(View.GONE);
                                        tv_pay.setVisibility(View.VISIBLE);

                                    } else {
                                        tv_ensureticket.setVisibility(View.GONE);
                                        tv_payticket.setVisibility(View.GONE);
                                        tv_ensure.setVisibility(View.VISIBLE);
                                        tv_pay.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (bean.statusNew.equals("1")) {
                                setSureStatus(true);
                                tv_status.setText("预留");
                                tv_pay.setEnabled(true);
                                tv_ensure.setEnabled(true);
                                tv_status.setBackgroundResource(R.drawable.shape_status2);
                                ll_orderno.setVisibility(View.VISIBLE);
                                ll_ordername.setVisibility(View.VISIBLE);
                                // nameStatus decides which deadline row shows. With 1 the row
                                // holding startDeleteTimeHaveShow shows; otherwise the row holding
                                // startDeleteTime shows. Both texts are set either way.
                                if (nameStatus == 1) {
                                    ll_name_time.setVisibility(View.GONE);
                                    ll_order_time.setVisibility(View.VISIBLE);
                                } else {
                                    ll_name_time.setVisibility(View.VISIBLE);
                                    ll_order_time.setVisibility(View.GONE);
                                }
                                tv_name_time.setText(bean.startDeleteTime);
                                tv_order_time.setText(bean.startDeleteTimeHaveShow);
                                tv_orderno.setText(bean.salesOrderId);
                                tv_order_name.setText(bean.dockingPeople + "  " + bean.dockingTel);
                                tv_cancel.setVisibility(View.VISIBLE);
                                if (sp.getString("role").equals("3")) {
                                    tv_ensureticket.setVisibility(View.GONE);
                                    tv_payticket.setVisibility(View.GONE);
                                    tv_ensure.setVisibility(View.GONE);
                                    tv_pay.setVisibility(View.VISIBLE);
                                } else {
                                    if (sp.getString("classLevel").equals("C") || sp.getString("classLevel").equals("D")) {
                                        tv_ensureticket.setVisibility(View.GONE);
                                        tv_payticket.setVisibility(View.GONE);
                                        tv_ensure.setVisibility(View.GONE);
                                        tv_pay.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_ensureticket.setVisibility(View.GONE);
                                        tv_payticket.setVisibility(View.GONE);
                                        tv_ensure.setVisibility(View.VISIBLE);
                                        tv_pay.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (bean.statusNew.equals("2")) {
                                // A status-"2" order can no longer be cancelled, and payShow "2"
                                // replaces the pay button with the payment voucher button. For
                                // example, a role other than "3" with class level "A" and payShow
                                // "2" shows both voucher buttons and hides confirm and pay.
                                setSureStatus(true);
                                tv_status.setText("确认");
                                tv_pay.setEnabled(true);
                                tv_ensure.setEnabled(true);
                                ll_order_time.setVisibility(View.GONE);
                                tv_status.setBackgroundResource(R.drawable.shape_status3);
                                ll_orderno.setVisibility(View.VISIBLE);
                                ll_ordername.setVisibility(View.VISIBLE);
                                tv_orderno.setText(bean.salesOrderId);
                                tv_order_name.setText(bean.dockingPeople + "  " + bean.dockingTel);
                                tv_bottom_desc.setText("支持微信、支付宝支付");
                                tv_cancel.setVisibility(View.GONE);
                                if (sp.getString("role").equals("3")) {
                                    if (payShow.equals("2")) {
                                        tv_ensureticket.setVisibility(View.GONE);
                                        tv_payticket.setVisibility(View.VISIBLE);
                                        tv_ensure.setVisibility(View.GONE);
                                        tv_pay.setVisibility(View.GONE);
                                    } else {
                                        tv_ensureticket.setVisibility(View.GONE);
                                        tv_payticket.setVisibility(View.GONE);
                                        tv_ensure.setVisibility(View.GONE);
                                        tv_pay.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (sp.getString("classLevel").equals("C") || sp.getString("classLevel").equals("D")) {
                                        if (payShow.equals("2")) {
                                            tv_ensureticket.setVisibility(View.GONE);
                                            tv_payticket.setVisibility(View.VISIBLE);
                                            tv_ensure.setVisibility(View.GONE);
                                            tv_pay.setVisibility(View.GONE);
                                        } else {
                                            tv_ensureticket.setVisibility(View.GONE);
                                            tv_payticket.setVisibility(View.GONE);
                                            tv_ensure.setVisibility(View.GONE);
                                            tv_pay.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (payShow.equals("2")) {
                                            tv_ensureticket.setVisibility(View.VISIBLE);
                                            tv_payticket.setVisibility(View.VISIBLE);
                                            tv_ensure.setVisibility(View.GONE);
                                            tv_pay.setVisibility(View.GONE);
                                        } else {
                                            tv_ensureticket.setVisibility(View.VISIBLE);
                                            tv_payticket.setVisibility(View.GONE);
                                            tv_ensure.setVisibility(View.GONE);
                                            tv_pay.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else if (bean.statusNew.equals("3")) {
                                // A cancelled order changes no action buttons here; the whole
                                // bottom bar is hidden further down. Any statusNew other than "0"
                                // to "3" keeps the previous status text and badge, with every info
                                // row hidden.
                                setSureStatus(false);
                                tv_status.setText("已取消");
                                tv_status.setBackgroundResource(R.drawable.shape_status4);
                                ll_cancel_time.setVisibility(View.VISIBLE);
                                ll_orderno.setVisibility(View.VISIBLE);
                                tv_orderno.setText(bean.salesOrderId);
                                tv_cancel_time.setText(bean.cancelTime);
                            }

                            if (StringUtil.isNotEmpty(bean.paystateMsg)) {
                                // Long messages get a smaller font. A 12-character message shows
                                // at 10sp, a 10-character one at 14sp, and an empty or null
                                // message shows "--".
                                if (bean.paystateMsg.length() > 10) {
                                    tv_pay_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                                } else {
                                    tv_pay_status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                                }
                                tv_pay_status.setText(bean.paystateMsg);
                            } else {
                                tv_pay_status.setText("--");
                            }
                            // Cancelled orders disable the four entry links and blank two of their
                            // labels. The else branch re-enables them and shows the bar again,
                            // which any later reload needs, since views keep their earlier state.
                            if (bean.statusNew.equals("3")) {
                                ll_bottom.setVisibility(View.GONE);
                                tv_stay_time.setEnabled(false);
                                tv_preparation.setEnabled(false);
                                tv_name_edit.setEnabled(false);
                                tv_oensure_edit.setEnabled(false);
                                tv_name_edit.setText("");
                                tv_oensure_edit.setText("");
                            } else {
                                tv_stay_time.setEnabled(true);
                                tv_preparation.setEnabled(true);
                                tv_name_edit.setEnabled(true);
                                tv_oensure_edit.setEnabled(true);
                                ll_bottom.setVisibility(View.VISIBLE);
                            }
                            // The cached lists are replaced by the response lists, not added to.
                            // The attachment section stays hidden when its list is null or empty.
                            roomList = obj.rows.itemList;
                            attList = obj.rows.addtionList;
                            adapter1.setDatas(roomList);
                            lv_room.updateUI();
                            if (attList != null && attList.size() > 0) {
                                ll_attach.setVisibility(View.VISIBLE);
                            } else {
                                ll_attach.setVisibility(View.GONE);
                            }
                            adapter2.setDatas(attList);
                            lv_attach.updateUI();
                        }
                    } else {
                        showToast(obj.msg);
                    }
                }
            });
        }
    }


    /**
     * Start empty so the adapters can be built in initView; each detail load replaces both
     * references.
     */
    public List<MainBean> roomList = new ArrayList<>();
    public List<MainBean> attList = new ArrayList<>();

    /**
     * Traveler-list row style. true gives the done icon, green colours and "查看"; false gives the
     * pending icon, grey and "待填写".
     */
    private void setNameStatus(boolean t) {
        iv_name.setImageResource(t ? R.drawable.ic_traveler_list_done : R.drawable.ic_traveler_list_n);
        tv_name.setTextColor(t ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray));
        tv_name_edit.setText(t ? "查看" : "待填写");
        tv_name_edit.setTextColor(t ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray));
    }

    /**
     * Confirmation row style. Its "查看" label is the text the tv_oensure_edit click checks before
     * fetching the PDF.
     */
    private void setSureStatus(boolean t) {
        iv_oensure.setImageResource(t ? R.drawable.ic_to_see_list_done : R.drawable.ic_to_see_list_n);
        tv_oensure.setTextColor(t ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray));
        tv_oensure_edit.setText(t ? "查看" : "准备中");
        tv_oensure_edit.setTextColor(t ? getResources().getColor(R.color.green) : getResources().getColor(R.color.gray));
    }

    /**
     * Cancellation request. On status 200 it announces the change and reloads, so the cancelled
     * layout appears; otherwise it shows the server message. A transport failure shows nothing.
     */
    private void cancelOrder() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        HttpUtilss.post(getContext(), "https://api.cruise-booking.example/app/order/applyCancelOrder", params, true, new HttpUtilss.ResponseCallback<BaseRsponse>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int code, BaseRsponse obj, String results) {
                if (obj.status == 200) {
                    showToast("取消成功");
                    EventBus.getDefault().post(new MessageEvent("order"));
                    findOrderDetail();
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * Only the first row's waterImg is used, and only when non-empty. The catch swallows any error
     * reading the rows, leaving waterImg unchanged.
     */
    private void findOrderWaterImgList() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        HttpUtilss.post(getContext(), "https://api.cruise-booking.example/app/order/findOrderWaterImgList", params, false, new HttpUtilss.ResponseCallback<RsponseOrderList>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int code, RsponseOrderList obj, String results) {
                if (obj.status == 200) {
                    try {
                        if (obj.rows != null && obj.rows.size() > 0) {
                            if (StringUtil.isNotEmpty(obj.rows.get(0).waterImg)) {
                                waterImg = obj.rows.get(0).waterImg;
                            }
                        }
                    } catch (Exception e) {

                    }
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * The response rows field is the download URL. The local name is built from the order, so
     * order "A123" saves as "确认单_A123.pdf".
     */
    private void findOrderDetailPDF() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("type", "pdfPath");
        HttpUtilss.post(getContext(), "https://api.cruise-booking.example/app/order/findOrderDetailPDF", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int code, RsponseString obj, String results) {
                if (obj.status == 200) {
                    down(obj.rows, "确认单_" + orderNo + ".pdf");
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * Downloads through OkDownload under the URL as task tag, with the given file name and
     * priority 100, and saves the task before registering the listener. When it finishes, the
     * viewer screen receives only the file name and a title, not the file path.
     */
    public void down(String url, final String fileName) {
        try {
            GetRequest<File> request = OkGo.<File>get(url);
            DownloadTask task = OkDownload.request(url, request)
                    .priority(100)
                    .fileName(fileName)
                    .save()
                    .register(new DownloadListener(url) {
                        @Override
                        public void onStart(Progress progress) {
                            showProgressDialog("正在下载");
                        }

                        @Override
                        public void onProgress(Progress progress) {
                        }

                        @Override
                        public void onError(Progress progress) {
                            dismissProgressDialog();
                            showToast("下载失败");

                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            dismissProgressDialog();
                            showToast("下载完成");
                            Bundle bundle = new Bundle();
                            bundle.putString("fileName", fileName);
                            bundle.putString("title", "确认单");
                            UIManager.turnToAct(getContext(), PaymentDetailActivity.class, bundle);
                        }

                        @Override
                        public void onRemove(Progress progress) {
                        }
                    });
            task.start();
        } catch (Exception e) {
        }
    }

    /**
     * Client-side confirmation. On success it announces the change and reloads without a toast; on
     * a server error it shows the message.
     */
    private void sureOrderByClient() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        HttpUtilss.post(getContext(), "https://api.cruise-booking.example/app/order/sureOrderByClient", params, true, new HttpUtilss.ResponseCallback<BaseRsponse>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int code, BaseRsponse obj, String results) {
                if (obj.status == 200) {
                    EventBus.getDefault().post(new MessageEvent("order"));
                    findOrderDetail();
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * Fetches WeChat pay parameters and hands them to weiPay. The payment result does not come
     * back here; onResume reads it from preferences.
     */
    private void getWeiPay() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        HttpUtilss.post(getContext(), "https://api.cruise-booking.example/app/p/weixin/findWXPayAppParam", params, true, new HttpUtilss.ResponseCallback<RsponseBean>() {

            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int code, RsponseBean obj, String results) {
                if (obj.status == 200) {
                    weiPay(obj.rows.noncestr, obj.rows.partnerid, obj.rows.prepayid, obj.rows.timestamp, obj.rows.sign);
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * The response rows field is the Alipay order string handed straight to aliPay, whose callback
     * reports the result.
     */
    private void getAliPay() {
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        HttpUtilss.post(getContext(), "https://api.cruise-booking.example/app/p/order/findAliAppPayParam", params, true, new HttpUtilss.ResponseCallback<RsponseString>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int code, RsponseString obj, String results) {
                if (obj.status == 200) {
                    aliPay(obj.rows);
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "weipay" flag and the "weipaystatus" text are written to preferences outside this
        // class. Clearing the flag after reporting makes each result toast only once.
        if (sp.getBoolean("weipay", false)) {
            if (sp.getString("weipaystatus").equals("成功")) {
                showToast("支付成功");
                EventBus.getDefault().post(new MessageEvent("order"));
            } else if (sp.getString("weipaystatus").equals("取消")) {
                showToast("支付取消");
            } else {
                showToast("支付失败");
            }
            sp.putBoolean("weipay", false);
        }
        // Runs on every resume, including the first, which gives the initial detail load, since
        // initView and processLogic do not call findOrderDetail.
        findOrderDetail();
    }

    public void weiPay(String noncestr, String partnerid, String prepayid, String timestamp, String sign) {
        //将该app注册到微信
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // The same app id is registered here and placed in the request. The installed check runs
        // first, so no request is sent without WeChat.
        msgApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        if (msgApi.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = "WECHAT_APP_ID_PLACEHOLDER";
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            // Fixed package value that the WeChat app-pay request carries alongside the
            // server-signed fields.
            request.packageValue = "Sign=WXPay";
            request.sign = sign;
            msgApi.sendReq(request);
        } else {
            showToast("请安装微信");
        }
    }

    public void aliPay(String payinfo) {
        new AlipayManager(getContext(), payinfo, new AlipayManager.OnPayListener() {
            @Override
            public void payCallback(boolean ispaySuccess, String resultStatus) {
                // Only a successful payment announces the change and reloads. For failures,
                // resultStatus "6001" is reported as cancelled and any other value as failed.
                if (ispaySuccess) {
                    showToast("支付成功");
                    EventBus.getDefault().post(new MessageEvent("order"));
                    findOrderDetail();
                } else {
                    if (resultStatus.equals("6001")) {
                        showToast("支付取消");
                    } else {
                        showToast("支付失败");
                    }
                }
            }
        });
    }
}
