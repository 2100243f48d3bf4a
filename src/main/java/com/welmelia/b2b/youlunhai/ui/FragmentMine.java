/*
 * Shows the signed-in user's profile page: name, member type, avatar, order statistics, badge
 * counts and a switch between web display modes 1 and 2, plus entries that open other screens.
 * initViews registers with EventBus and renders the user from App.userBean at once, and later
 * EVT_MENU_USER_CHANGE events redraw it until onDestroyView unregisters. onResume asks the server
 * for counts each time the page is shown and fills the bound TextViews in the callback. Tapping a
 * mode tab changes App.userBean, saves it, restyles the tabs and posts EVT_MENU_CHANGE_SECTION
 * before sending the choice to the server.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserMessageActivity;
import com.welmelia.b2b.youlunhai.ui.mine.AboutUsActivity;
import com.welmelia.b2b.youlunhai.ui.mine.AvatarActivity;
import com.welmelia.b2b.youlunhai.ui.mine.FeedbackActivity;
import com.welmelia.b2b.youlunhai.ui.mine.FollowActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceHeadActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceListActivity;
import com.welmelia.b2b.youlunhai.ui.mine.InvoceWriteActivity;
import com.welmelia.b2b.youlunhai.ui.mine.MineInfoActivity;
import com.welmelia.b2b.youlunhai.ui.mine.MoneyAccountActivity;
import com.welmelia.b2b.youlunhai.ui.mine.OrderActivity;
import com.welmelia.b2b.youlunhai.ui.mine.PriceAdjuctActivity;
import com.welmelia.b2b.youlunhai.ui.mine.ServiceActivity;
import com.welmelia.b2b.youlunhai.ui.mine.SubAccountActivity;
import com.welmelia.b2b.youlunhai.ui.mine.WaterListActivity;
import com.welmelia.b2b.youlunhai.util.Evt;
import com.welmelia.b2b.youlunhai.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * ButterKnife fills the views below from the layout named in getLayout; mActivity, changeView and
 * changeViewForResult come from BaseFragment.
 */
public class FragmentMine extends BaseFragment {

    /**
     * The five statistics fields are written only from the findUserCenterMsgCount response in
     * httpmsgCount.
     */
    @BindView(R.id.totalCabinNum)
    TextView totalCabinNum;
    @BindView(R.id.totalPerson)
    TextView totalPerson;
    @BindView(R.id.reduceVoyageCount)
    TextView reduceVoyageCount;
    @BindView(R.id.totalOrderCount)
    TextView totalOrderCount;
    @BindView(R.id.totalMoney)
    TextView totalMoney;

    /**
     * Name and member type are written in updateUser whenever the user changes.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Made visible only when the user's classLevel is "A" or "B".
     */
    @BindView(R.id.fl_unpay)
    FrameLayout fl_unpay;

    /**
     * The zhike tab stands for mode 1 and the jiesuan tab for mode 2; updateWebType restyles the
     * views from here to iv_jiesuan together.
     */
    @BindView(R.id.tv_zhike)
    TextView tv_zhike;
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;

    @BindView(R.id.ll_zhike)
    LinearLayout ll_zhike;
    @BindView(R.id.ll_jiesuan)
    LinearLayout ll_jiesuan;

    @BindView(R.id.iv_zhike)
    ImageView iv_zhike;
    @BindView(R.id.iv_jiesuan)
    ImageView iv_jiesuan;

    /**
     * 各入口的角标数量
     */
    @BindView(R.id.countRemain)
    TextView countRemain;
    /**
     * Each badge is set to GONE when its server count is 0 and shows the number otherwise.
     */
    @BindView(R.id.countTwosure)
    TextView countTwosure;
    @BindView(R.id.countUnpay)
    TextView countUnpay;
    @BindView(R.id.msgCount)
    TextView msgCount;

    /**
     * Takes no arguments, since every value the page shows is read from App at render time.
     */
    public static FragmentMine newInstance() {
        return new FragmentMine();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_mine_new;
    }

    @Override
    public void initViews(View rootView) {
        // Registering before the first render lets later user changes arrive; EventBus rejects a
        // second register of the same subscriber, so initViews must not run again without
        // onDestroyView in between.
        EventBus.getDefault().register(this);
        // Reuses the event handler for the first render instead of waiting for an event to be
        // posted.
        onUserChange(Evt.EVT_MENU_USER_CHANGE);
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, and updateUser touches
     * views, so the event should be posted from the main thread.
     */
    @Subscribe
    public void onUserChange(Evt evt) {
        // Any other Evt value reaching this subscriber is ignored.
        if (evt == Evt.EVT_MENU_USER_CHANGE) {
            updateUser();
        }
    }

    /**
     * Mode 1 gives the zhike tab the color_zk background, white text and the high icon, and gives
     * jiesuan white with color_22 text; mode 2 mirrors this using color_js; any other value, such
     * as 0, hides both tabs.
     */
    private void updateWebType(int webShowType) {
        if (webShowType == 1) { // 选中直客
            ll_jiesuan.setVisibility(View.VISIBLE);
            ll_zhike.setVisibility(View.VISIBLE);
            ll_zhike.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_zk));
            ll_jiesuan.setBackgroundColor(Color.WHITE);
            tv_zhike.setTextColor(Color.WHITE);
            tv_jiesuan.setTextColor(ContextCompat.getColor(mActivity, R.color.color_22));

            iv_zhike.setImageResource(R.drawable.ico_mine13_high);
            iv_jiesuan.setImageResource(R.drawable.ico_mine12_nor);

        } else if (webShowType == 2) { // 选中结算
            ll_jiesuan.setVisibility(View.VISIBLE);
            ll_zhike.setVisibility(View.VISIBLE);
            ll_jiesuan.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.color_js));
            ll_zhike.setBackgroundColor(Color.WHITE);

            iv_zhike.setImageResource(R.drawable.ico_mine13_nor);
            iv_jiesuan.setImageResource(R.drawable.ico_mine12_high);

            tv_jiesuan.setTextColor(Color.WHITE);
            tv_zhike.setTextColor(ContextCompat.getColor(mActivity, R.color.color_22));

        } else { // 其他情况隐藏切换按钮
            // INVISIBLE rather than GONE keeps the tabs' space in the layout, so the page does not
            // shift.
            ll_jiesuan.setVisibility(View.INVISIBLE);
            ll_zhike.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initViews so that events stop reaching views that no longer
        // exist.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_zhike,R.id.ll_jiesuan})
    void saveWebShowType(View view){ // 1 直客 ； 2 结算
        if(App.isLogin()) {
            UserBean userBean = App.userBean;
            int webShowType = userBean.webShowType;
            if (webShowType == 1 || webShowType == 2) {
                switch (view.getId()) {
                    case R.id.ll_jiesuan:
                        webShowType = 2;
                        break;
                    case R.id.ll_zhike:
                        webShowType = 1;
                        break;
                }
                // The request parameters hold the user id and the newly chosen mode.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", userBean.id);
                params.put("status", String.valueOf(webShowType));
                // The local bean is changed and saved before the request goes out, and the
                // callback only logs the status, so the new choice stays on screen whatever the
                // server replies.
                userBean.webShowType = webShowType;
                App.getInstance().saveUserBean(userBean);
                updateWebType(webShowType);
                // Lets other subscribers react to the mode change right away.
                EventBus.getDefault().post(Evt.EVT_MENU_CHANGE_SECTION);

                Http.get("http://b2b.cruise-trade.example/app//user/saveWebShowType", params, new HttpListener() {
                    @Override
                    public void onReturn(int status, String msg, String rows) throws Exception {
                        LogUtil.e("status =" + status);
                    }
                });

            }
        }
    }

    @BindView(R.id.riv_head)
    RoundedImageView riv_head;

    /**
     * The avatar opens AvatarActivity, and both the info row and the settings row open
     * MineInfoActivity with request code 300.
     */
    @OnClick({R.id.ll_mineinfo, R.id.riv_head, R.id.ll_setting, R.id.fl_message})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_head:
                changeView(AvatarActivity.class);
                break;
            case R.id.ll_mineinfo:
                changeViewForResult(MineInfoActivity.class, null, 300); // 个人信息
                break;
            case R.id.ll_setting:
                changeViewForResult(MineInfoActivity.class, null, 300);
                break;
            case R.id.fl_message:
                changeView(UserMessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Each entry becomes an orderStatus/payStatus pair and a title; "all orders" sends both as
     * empty strings, which is how this code asks for no filter on a field, e.g. the unpaid entry
     * sends payStatus "1" and the upcoming-trip entry sends "0".
     */
    @OnClick({R.id.ll_all_order, R.id.ll_second_confirm, R.id.ll_unpay, R.id.ll_needout,R.id.ll_liucang})
    void onOrder(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_all_order:
                bundle.putString("orderStatus", "");
                bundle.putString("payStatus", "");
                bundle.putString("title", "全部订单");
                break;
            case R.id.ll_second_confirm: // 二次确认
                bundle.putString("orderStatus", "0");
                bundle.putString("payStatus", "");
                bundle.putString("title", "二次确认");
                break;
            case R.id.ll_unpay:  // 待付款
                bundle.putString("orderStatus", "");
                bundle.putString("payStatus", "1");
                bundle.putString("title", "待付款");
                break;
            case R.id.ll_needout:  // 待出行
                bundle.putString("orderStatus", "");
                bundle.putString("payStatus", "0");
                bundle.putString("title", "待出行");
                break;
            case R.id.ll_liucang: // 已留舱
                bundle.putString("orderStatus", "1");
                bundle.putString("payStatus", "");
                bundle.putString("title", "已留舱");
                break;
        }
        changeView(OrderActivity.class, bundle);
    }

    /**
     * Each menu row opens one activity with no extras; the ll_carinfo row opens the saved
     * invoice-title screen.
     */
    @OnClick({R.id.ll_moneyaccount, R.id.ll_mine_fapiao, R.id.ll_fapiao_edit, R.id.ll_shuidan, R.id.ll_aboutus,
            R.id.ll_feedback, R.id.ll_carinfo, R.id.ll_priceadjust, R.id.ll_service, R.id.ll_subaccount, R.id.ll_follow})
    void onMenu(View view) {
        switch (view.getId()) {
            case R.id.ll_moneyaccount:
                changeView(MoneyAccountActivity.class); // 资金账户
                break;
            case R.id.ll_mine_fapiao:  // 发票列表
                changeView(InvoceListActivity.class);
                break;
            case R.id.ll_fapiao_edit: // 发票编写
                changeView(InvoceWriteActivity.class);
                break;
            case R.id.ll_shuidan: // 水单列表
                changeView(WaterListActivity.class);
                break;
            case R.id.ll_carinfo: // 常用发票抬头
                changeView(InvoceHeadActivity.class);
                break;
            case R.id.ll_aboutus: // 关于我们
                changeView(AboutUsActivity.class);
                break;
            case R.id.ll_feedback: // 意见反馈
                changeView(FeedbackActivity.class);
                break;
            case R.id.ll_priceadjust: // 价格调整
                changeView(PriceAdjuctActivity.class);
                break;
            case R.id.ll_service: // 联系客服
                changeView(ServiceActivity.class);
                break;
            case R.id.ll_subaccount: // 子账号
                changeView(SubAccountActivity.class);
                break;
            case R.id.ll_follow: // 关注
                changeView(FollowActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so the badges follow changes made on
        // other screens.
        httpmsgCount(); // 每次显示页面 把消息重新请求一次
    }

    /**
     * The lock only covers building and sending the request, because the callback runs later
     * outside this method.
     */
    private synchronized void httpmsgCount() {
        Map<String,String> params = new HashMap<String, String>();
        // When no one is signed in nothing is sent, and the views keep their previous text.
        if(App.isLogin()){
            params.put("userId",App.userBean.id);
            Http.get("http://b2b.cruise-trade.example/app//apporder/findUserCenterMsgCount", params, new HttpListener() {
                @Override
                public void onReturn(int status, String msg, String rows) throws Exception {
                    // Any other status leaves every count and statistic as it was.
                    if(status == 200){
                        JSONObject obj = new JSONObject(rows);
                        // optInt gives 0 for a missing or non-numeric key, so {"countRemain":3}
                        // shows "3", while an absent key hides the badge.
                        int countRemainValue = obj.optInt("countRemain");
                        if(countRemainValue == 0){
                            countRemain.setVisibility(View.GONE);
                        }else {
                            countRemain.setVisibility(View.VISIBLE);
                            countRemain.setText(String.valueOf(countRemainValue));
                        }

                        int countTwosureValue = obj.optInt("countTwosure");
                        if(countTwosureValue == 0){
                            countTwosure.setVisibility(View.GONE);
                        }else {
                            countTwosure.setVisibility(View.VISIBLE);
                            countTwosure.setText(String.valueOf(countTwosureValue));
                        }

                        int countUnpayValue = obj.optInt("countUnpay");
                        if(countUnpayValue == 0){
                            countUnpay.setVisibility(View.GONE);
                        }else {
                            countUnpay.setVisibility(View.VISIBLE);
                            countUnpay.setText(String.valueOf(countUnpayValue));
                        }

                        int msgCountValue = obj.optInt("msgCount");
                        if(msgCountValue == 0){
                            msgCount.setVisibility(View.GONE);
                        }else {
                            msgCount.setVisibility(View.VISIBLE);
                            msgCount.setText(String.valueOf(msgCountValue));
                        }

                        // Unlike the badges, the statistics are shown even when they are 0.
                        totalCabinNum.setText(String.valueOf(obj.optInt("totalCabinNum")));
                        totalPerson.setText(String.valueOf(obj.optInt("totalPerson")));
                        reduceVoyageCount.setText(String.valueOf(obj.optInt("reduceVoyageCount")));
                        totalOrderCount.setText(String.valueOf(obj.optInt("totalOrderCount")));
                        // totalMoney is read as a string; a missing key gives an empty string, so
                        // only the currency sign is shown.
                        totalMoney.setText("￥"+obj.optString("totalMoney"));
                    }
                }
            });
        }
    }

    /**
     * Precondition: App.userBean and its classLevel must be non-null, because both are
     * dereferenced without checks.
     */
    private synchronized void updateUser() {
        UserBean user = App.userBean;
        String relaName = user.realName;
        // Falls back to the login account when realName is null or empty.
        tv_name.setText(!TextUtils.isEmpty(relaName) ? relaName : user.loginAccount);
        // Only type 1 gets the first label; every other value, including 0, gets the second.
        tv_type.setText(user.type == 1 ? "旅行社会员" : "非旅行社会员"); // type 1 为旅行社
        tv_type.setVisibility(View.VISIBLE);

        int webShowType = user.webShowType ;
        updateWebType(webShowType);

        String logo = user.headLogo;
        // An empty or null URL shows the default head; otherwise Picasso shows that same drawable
        // while the image loads.
        if(TextUtils.isEmpty(logo)){
            riv_head.setImageResource(R.drawable.user_head);
        }else {
            Picasso.with(mActivity).load(logo).placeholder(R.drawable.user_head).into(riv_head);
        }

        String classValue = user.classLevel ;
        // The comparison is case-sensitive, so "a" hides the unpaid entry.
        if(classValue.equals("A") || classValue.equals("B")){
            fl_unpay.setVisibility(View.VISIBLE);
        }else {
            fl_unpay.setVisibility(View.GONE);
        }
    }
}
