/*
 * Tests the message screens under Robolectric with a logged-in user and the server from
 * StandIn.start. They cover the list reached from the home screen and its tab switch, a slow
 * answer for a tab that was left being ignored, and items opening order or voyage details. They
 * also cover the order message list, MainActivity's push extra, and how NetWorkStateReceiver
 * reports connectivity. The helpers at the end set network states through Robolectric's
 * ConnectivityManager shadow.
 */
package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.welmelia.b2b.youlunhai.receiver.NetWorkStateReceiver;
import com.welmelia.b2b.youlunhai.ui.activity.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.user.UserMessageActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageDetailActivity;
import com.welmelia.b2b.youlunhai.ui.mine.OrderMessageListActivity;

import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

/** Messages: the list per type from the home entry, an item opening its target, the push intent, the network receiver. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private StandInServer server;
    /**
     * Kept in a field so that tearDown destroys it only in the tests that started one.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.login();
        // Activities started during login are cleared, so getNextStartedActivity sees only what
        // this test starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        if (main != null) main.destroy();
        server.stop();
    }

    @Test
    public void homeEntryListsMessagesPerType() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_message).performClick();
        // The intent the home entry started is built into a real list screen.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        UserMessageActivity list = Robolectric.buildActivity(UserMessageActivity.class, next).setup().get();
        waitFor(() -> texts(list).contains("订单号：O2705010001") && texts(list).contains("订单号：O2705180002"));
        // The first tab shows order messages only, not entries of other types.
        assertFalse(texts(list).contains("元旦"));
        list.findViewById(R.id.ll_select2).performClick();
        // After the switch the list must show voyage entries and no order numbers, which proves
        // the old rows were replaced.
        waitFor(() -> texts(list).contains("歌诗达威尼斯号  2027-06-12  周六") && !texts(list).contains("订单号"));
        assertTrue(texts(list).contains("￥4899/人\n降价\n￥4999/人 (原价格)"));
    }

    @Test
    public void lateAnswerOfTheLeftTabIsDropped() throws Exception {
        CountDownLatch tabLeft = new CountDownLatch(1);
        // Adds an interceptor to OkGo's shared client that holds back any request whose body
        // contains type=1 until the latch opens or 15 seconds pass; other requests go on at once.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            // Requests without a body leave the buffer empty, so they are never held back.
            if (chain.request().body() != null) chain.request().body().writeTo(body);
            try {
                if (body.readUtf8().contains("type=1")) tabLeft.await(15, TimeUnit.SECONDS); // the first tab answers late
            } catch (InterruptedException e) {
                // The interruption is rethrown as IOException, the checked exception an
                // interceptor may throw.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        UserMessageActivity list = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        list.findViewById(R.id.ll_select2).performClick();
        waitFor(() -> texts(list).contains("歌诗达威尼斯号"));
        // The first tab's answer is released only after the second tab is showing, so it arrives
        // late.
        tabLeft.countDown();
        // Waiting for no running calls and then idling lets the late callback run on the main
        // looper before the assertions.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        waitFor(() -> true);
        assertTrue(texts(list).contains("歌诗达威尼斯号"));
        // The late first-tab answer must not have replaced the second tab's rows.
        assertFalse(texts(list).contains("海洋光谱号"));
    }

    @Test
    public void itemOpensItsTarget() throws Exception {
        UserMessageActivity list = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv);
        waitFor(() -> texts(list).contains("O2705010001"));
        // The first row of the first tab opens the order detail screen with its order number as an
        // extra.
        rv.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O2705010001", order.getStringExtra("orderNo"));
        // Lets queued main-thread work run before the tab switch.
        waitFor(() -> true);
        list.findViewById(R.id.ll_select2).performClick();
        waitFor(() -> texts(list).contains("歌诗达威尼斯号"));
        rv.getChildAt(0).findViewById(R.id.ll_root).performClick();
        Intent voyage = shadowOf(list).getNextStartedActivity();
        assertEquals(VoyageDetailActivity.class.getName(), voyage.getComponent().getClassName());
        assertEquals("YL270612", voyage.getStringExtra("voyageNo"));
    }

    @Test
    public void bOrderMessageListOpensTheOrder() throws Exception {
        Bundle b = new Bundle();
        b.putString("title", "订单消息");
        b.putInt("type", 1);
        // The screen reads its title and message type from a Bundle stored under the "bundle"
        // extra.
        OrderMessageListActivity list = Robolectric.buildActivity(OrderMessageListActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        waitFor(() -> texts(list).contains("您的订单已确认，请在出发前付清尾款") && !texts(list).contains("降价"));
        ((RecyclerView) list.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.ll_detail).performClick();
        Intent order = shadowOf(list).getNextStartedActivity();
        assertEquals(com.welmelia.b2b.youlunhai.ui.order.OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // This screen passes the order number inside a "bundle" Bundle, not as a plain extra.
        assertEquals("O2705010001", order.getBundleExtra("bundle").getString("orderNo"));
    }

    @Test
    public void pushIntentOpensTheListOnlyFor403() throws Exception {
        // With tag_intent 403, MainActivity starts the message list during setup; with 402 it
        // starts nothing.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag_intent", 403)).setup();
        assertEquals(UserMessageActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.destroy();
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tag_intent", 402)).setup();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** A screen that notes what the receiver reports to it. */
    public static class Shown extends UserMessageActivity {
        /**
         * Each report is stored as "old>new".
         */
        final List<String> changes = new ArrayList<>();

        @Override
        public void onNetChanged(boolean oldStatus, boolean newStatus) {
            changes.add(oldStatus + ">" + newStatus);
        }
    }

    @Test
    public void connectivityChangeReachesTheShownScreen() throws Exception {
        ActivityController<Shown> started = Robolectric.buildActivity(Shown.class).setup();
        Context app = RuntimeEnvironment.getApplication();
        // The first broadcast arrives while the screen is resumed; it reports the change from no
        // network to connected as false>true.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> started.get().changes.size() == 1);
        // Once the screen is paused, losing the network does not reach it, so the list keeps its
        // single entry.
        started.pause();
        mobile(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> true);
        assertEquals("[false>true]", started.get().changes.toString());
        started.destroy();
    }

    @Test
    public void receiverReportsOnlyChangesBetweenNoneAndConnected() {
        List<String> changes = new ArrayList<>();
        NetWorkStateReceiver receiver = new NetWorkStateReceiver();
        // The listener receives the old and the new connected state.
        receiver.setiNetChangedListener((a, b) -> changes.add(a + ">" + b));
        Context app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver.onReceive(app, change); // none -> mobile
        wifi(true);
        receiver.onReceive(app, change); // mobile (checked first) stays
        mobile(false);
        receiver.onReceive(app, change); // mobile -> wifi: not reported
        wifi(false);
        receiver.onReceive(app, change); // wifi -> none
        receiver.onReceive(app, change); // none -> none
        assertEquals("[false>true, true>false]", changes.toString());
    }

    private static void mobile(boolean on) {
        net(ConnectivityManager.TYPE_MOBILE, on);
    }

    private static void wifi(boolean on) {
        net(ConnectivityManager.TYPE_WIFI, on);
    }

    /**
     * Replaces the shadow's info for this network type with a connected or disconnected state; 0
     * is the subtype and true marks it available.
     */
    private static void net(int type, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
