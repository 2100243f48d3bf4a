/*
 * Hosts the main screen with four bottom tabs, shown only after login. onCreate sends a logged-out
 * user to the login screen and stops. Otherwise it binds views, registers for EventBus events,
 * starts a user-info request and builds a FragmentNavigator over MainFragmentAdapter. Tab clicks
 * and the voyage-switch event set currentIndex and then call setNavigator. That call highlights
 * one icon-label pair and shows the matching fragment. Launch intents and later intents both go
 * through go2Intent, which can open the message list.
 */
package com.welmelia.b2b.youlunhai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.welmelia.b2b.youlunhai.adapter.MainFragmentAdapter;
import com.welmelia.b2b.youlunhai.bean.UserBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.activity.login.LoginActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserMessageActivity;
import com.welmelia.b2b.youlunhai.util.Evt;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity {

    public static int current;
    public static boolean isFirst;

    @BindView(R.id.iv_menu_home)
    ImageView iv_menu_home;
    @BindView(R.id.iv_menu_cruise)
    ImageView iv_menu_cruise;
    @BindView(R.id.iv_menu_calendar)
    ImageView iv_menu_calendar;
    @BindView(R.id.iv_menu_mine)
    ImageView iv_menu_mine;

    @BindView(R.id.tv_menu_mine)
    TextView tv_menu_mine;
    @BindView(R.id.tv_menu_home)
    TextView tv_menu_home;
    @BindView(R.id.tv_menu_cruise)
    TextView tv_menu_cruise;
    @BindView(R.id.tv_menu_calendar)
    TextView tv_menu_calendar;

    /**
     * Created in onCreate before the first setNavigator call, which dereferences it, and shows
     * fragments inside R.id.realcontent.
     */
    private FragmentNavigator mNavigator;
    /**
     * Selected tab, 0 to 3 as mapped in onNav. Every change is followed by setNavigator so the
     * highlight and the shown fragment stay in step.
     */
    private int currentIndex = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView and ButterKnife.bind, so for a logged-out user no views,
        // navigator or EventBus registration are set up.
        if (!App.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // Must run before initViews and setNavigator, which use the bound ImageViews and
        // TextViews.
        ButterKnife.bind(this);

        initViews();
        /** 初始化导航 */
        mNavigator = new FragmentNavigator(
                getSupportFragmentManager(),
                new MainFragmentAdapter(),
                R.id.realcontent
        );
        mNavigator.setDefaultPosition(currentIndex);
        mNavigator.onCreate(savedInstanceState);
        // currentIndex is not kept in the saved state, so the screen always opens on tab 0, even
        // after recreation.
        currentIndex = 0;
        setNavigator();

        /** 获得传递进来的intent数据去跳转 */
        Intent intent = getIntent();
        // Handles the launch intent the same way onNewIntent handles intents delivered later.
        if (intent != null) {
            go2Intent(intent);
        }
    }

    /**
     * Registers first so later posted events reach onUserUpdate, then calls the subscriber
     * directly to fetch user info once. The registration is balanced by the unregister in
     * onDestroy.
     */
    private void initViews() {
        EventBus.getDefault().register(this);
        onUserUpdate(Evt.EVT_MENU_UPDATE_USER);
    }

    /**
     * Maps each of the four menu backgrounds to a tab index and logs a Umeng event for it.
     * Example: on tab 0, tapping calendar gives index 2, which differs, so currentIndex becomes 2
     * and setNavigator shows fragment 2. Tapping the selected tab again changes nothing.
     */
    @OnClick({R.id.ll_menu_home_bg, R.id.ll_menu_cruise_bg, R.id.ll_menu_calendar_bg, R.id.ll_menu_mine_bg})
    public void onNav(View v) {
        int index = 0;
        switch (v.getId()) {
            case R.id.ll_menu_home_bg:
                MobclickAgent.onEvent(this, "id_index");
                index = 0;
                break;
            case R.id.ll_menu_cruise_bg:
                MobclickAgent.onEvent(this, "id_searchvoyage");
                index = 1;
                break;
            case R.id.ll_menu_calendar_bg:
                MobclickAgent.onEvent(this, "id_cruisedayly");
                index = 2;
                break;
            case R.id.ll_menu_mine_bg:
                MobclickAgent.onEvent(this, "id_usercenter");
                index = 3;
                break;
        }
        if (currentIndex != index) {
            currentIndex = index;
            setNavigator();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        go2Intent(intent);
    }

    /** 做跳转控制 -- tag_intent为403时打开消息列表*/
    private void go2Intent(Intent intent) {
        // A missing "tag_intent" extra defaults to 400, which does nothing. Only 403 opens
        // UserMessageActivity, and 402 and unknown values are ignored.
        int type = intent.getIntExtra("tag_intent", 400);
        switch (type) {
            case 402:
                break;
            case 403:
                Intent newIntent = new Intent(this, UserMessageActivity.class);
                startActivity(newIntent);
                break;
            case 400:
                break;
        }
    }

    /**
     * Clears all eight views first so only the pair for currentIndex ends up selected, then asks
     * the navigator for that fragment.
     */
    private void setNavigator() {
        iv_menu_home.setSelected(false);
        iv_menu_cruise.setSelected(false);
        iv_menu_calendar.setSelected(false);
        iv_menu_mine.setSelected(false);

        tv_menu_home.setSelected(false);
        tv_menu_cruise.setSelected(false);
        tv_menu_calendar.setSelected(false);
        tv_menu_mine.setSelected(false);

        switch (currentIndex) {
            case 0:
                iv_menu_home.setSelected(true);
                tv_menu_home.setSelected(true);
                break;
            case 1:
                iv_menu_cruise.setSelected(true);
                tv_menu_cruise.setSelected(true);
                break;
            case 2:
                iv_menu_calendar.setSelected(true);
                tv_menu_calendar.setSelected(true);
                break;
            case 3:
                iv_menu_mine.setSelected(true);
                tv_menu_mine.setSelected(true);
                break;
        }
        mNavigator.showFragment(currentIndex);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A back-key ACTION_DOWN never reaches super and leaves b false. All other events,
        // including the back key's ACTION_UP, go to super.
        boolean b = false;
        // 判断动作是在按下时触发      按返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
            // gives 1500, not over 2000, so the activity finishes and the process exits. A press
            // at 12500 would give 2500 and show the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000L) {
                Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u9000\u51fa!", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        } else {
            b = super.dispatchKeyEvent(event);
        }
        return b;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** 用户信息更新 */
    @Subscribe
    public void onUserUpdate(Evt evt) {
        if (evt==Evt.EVT_MENU_UPDATE_USER) {
            httpUserInfo();
        } else if (evt == Evt.EVT_MENU_CHANGE2_VOYAGE) {
            currentIndex = 1;
            setNavigator();
        }

    }
    /** 获得用户信息,保存并通知用户信息更新 */
    private void httpUserInfo() {
        Map<String, String> map = new HashMap<>();
        // App.userBean is dereferenced here and below, so it must be non-null whenever this runs.
        String username = App.userBean.id;
        map.put("userId", username);
        /** jPush 设置alias */
        JPushInterface.setAlias(this, 10, App.userBean.id);
        Http.get("http://b2b.cruise-portal.example/portal//user/findCurrCustomerinfo", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                // The stored user is replaced only when the status is 200 and the rows parse to a
                // non-null bean. Only then is EVT_MENU_USER_CHANGE posted, and every other reply
                // is dropped without notice.
                if (status == 200) {
                    UserBean user = JSON.parseObject(rows, UserBean.class);
                    if (user != null) {
                        App.getInstance().saveUserBean(user);
                        EventBus.getDefault().post(Evt.EVT_MENU_USER_CHANGE);
                    }
                }
            }

        });

        String rid = JPushInterface.getRegistrationID(this);
        LogUtil.e("rid = " + rid);
    }
    /**友盟统计*/
    @Override
    public void onResume() {
        super.onResume();       //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();       //友盟统计
        MobclickAgent.onPause(this);
    }

    /**请求码300、结果码400时重新登录*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (resultCode == 400) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
                break;
            default:
        }
    }
}
