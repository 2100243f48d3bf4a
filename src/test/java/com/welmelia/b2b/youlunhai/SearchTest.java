package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.tap;
import static com.welmelia.b2b.youlunhai.Ui.pullUp;
import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.ui.common.SearchActivity;
import com.welmelia.b2b.youlunhai.ui.common.SearchListActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.CruiseDetailActivity;
import com.welmelia.b2b.youlunhai.ui.cruise.DayVoyageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Home search, the voyage list's filter, sort and paging, the hot menu's filtered lists, daily picks. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Reassigned by the paging test, so stop() always stops whichever server is current.
     */
    private StandInServer server;
    private ActivityController<MainActivity> started;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // Serves the data in stubs/server, without the twelve extra voyages.
        server = StandIn.start();
        // Set before MainActivity is built, so the home screen's setup already sees a user id.
        App.userBean.id = "1001";
        started = Robolectric.buildActivity(MainActivity.class).setup();
        main = started.get();
    }

    @After
    public void stop() {
        started.destroy();
        server.stop();
    }

    @Test
    public void fragmentOfAVoyageNumberFindsItAndOpensItsDetail() throws Exception {
        // Robolectric only records the started intent, so the test builds SearchActivity from it
        // itself.
        main.findViewById(R.id.rl_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("0612");
        ListView list = (ListView) search.findViewById(R.id.mlist);
        // Typing alone triggers the search; the count of 1 shows "0612" matches just the
        // 2027-06-12 voyage.
        waitFor(() -> list.getCount() == 1 && texts(search).contains("2027-06-12 | 歌诗达威尼斯号 | 天津-釜山-济州-福冈-天津"));

        // The waitFor above ensures row 0 exists; otherwise getChildAt(0) would be null.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CruiseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the voyage number in the "bundle" extra, not as a plain extra.
        assertEquals("YL270612", detail.getBundleExtra("bundle").getString("voyageNo"));
    }

    @Test
    public void sortFilterAndPagingChangeTheCruiseTabList() throws Exception {
        server.stop();
        // Six base voyages plus 12 copies make 18, so the first page holds 15 and the next page
        // holds 3.
        server = StandIn.start(12); // 18 voyages: pages of 15
        main.findViewById(R.id.tv_more).performClick(); // the home tab's 更多 opens the cruise tab
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv_list);
        // Only the first page is loaded so far: 15 of the 18 voyages.
        waitFor(() -> dates(rv).size() == 15);

        main.findViewById(R.id.ll_sort).performClick();
        // The sort menu is a popup window, so its content is reached through the application's
        // latest popup.
        View pop = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) pop.findViewById(R.id.lv_price)).performItemClick(null, 0, 0); // 从高到低
        pop.findViewById(R.id.btn_ok).performClick();
        // The stars are part of the rendered date and mark promotions, so they must match exactly.
        waitFor(() -> dates(rv).subList(0, 6).equals(Arrays.asList("2027-08-20", "2027-06-12**", "2027-10-01", "2027-05-01*", "2027-05-18", "2027-07-05")));

        pullUp(rv); // pulled past the end: the next page
        // The copies are dated 2028-01-01 plus 1..12 days, so the last row after the sort is
        // 2028-01-13.
        waitFor(() -> dates(rv).size() == 18 && dates(rv).get(17).equals("2028-01-13"));

        main.findViewById(R.id.ll_filter).performClick();
        pop = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) pop.findViewById(R.id.lv_menu)).performItemClick(null, 4, 4); // 行程天数
        ((ListView) pop.findViewById(R.id.lv_data)).performItemClick(null, 2, 2); // 7-8天
        pop.findViewById(R.id.btn_ok).performClick();
        // Only two voyages last 7-8 days. The twelve copies share YL270705's itinerary, so like it
        // they drop out.
        waitFor(() -> dates(rv).equals(Arrays.asList("2027-06-12**", "2027-10-01")));
    }

    @Test
    public void hotMenuItemOpensItsFilteredListAndTheKeywordNarrowsIt() throws Exception {
        // Grid position 1 is 亲子游.
        hotMenu().performItemClick(null, 1, 1); // 亲子游
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_list);
        // dates() binds its own holders regardless of layout, so the extra child-count check makes
        // sure the row clicked next is actually laid out.
        waitFor(() -> dates(rv).equals(Arrays.asList("2027-05-01*", "2027-08-20")) && rv.getChildCount() > 0);

        rv.getChildAt(0).findViewById(R.id.tv_detail).performClick(); // the row's sale note
        // The sale note opens as a dialog whose text sits in the standard message view.
        TextView note = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("五一特惠，阳台房三四人同行立减", note.getText().toString());

        ((EditText) list.findViewById(R.id.et_keyword)).setText("鹿儿岛");
        // tap clicks the first view whose text contains 搜索, here the search button.
        tap(list, "搜索");
        waitFor(() -> dates(rv).equals(Arrays.asList("2027-08-20")));
    }

    @Test
    public void filtersMatchingNothingShowTheEmptyList() throws Exception {
        // Grid position 5 is the start city 厦门, which has only the 2027-07-05 voyage.
        hotMenu().performItemClick(null, 5, 5); // start city 厦门
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_list);
        waitFor(() -> dates(rv).equals(Arrays.asList("2027-07-05")));

        ((EditText) list.findViewById(R.id.et_keyword)).setText("歌诗达");
        tap(list, "搜索");
        waitFor(() -> texts(list).contains("暂无数据"));
        // dates() skips rows without a sailingDate view, so a placeholder row for the empty state
        // still counts as empty here.
        assertTrue(dates(rv).isEmpty());
    }

    @Test
    public void dailyPicksShowTheDaysPagesAndShareTheShownOne() throws Exception {
        // Grid position 0 is 每日精选.
        hotMenu().performItemClick(null, 0, 0); // 每日精选
        DayVoyageActivity day = Robolectric.buildActivity(DayVoyageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The title shows the current page and the page count, here 1 of 2.
        waitFor(() -> texts(day).contains("每日精选(1/2)"));
        ViewPager pages = (ViewPager) day.findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        waitFor(() -> texts(day).contains("每日精选(2/2)"));

        day.findViewById(R.id.iv_base_right).performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView plats = share.getListView();
        assertEquals(Arrays.asList("微信好友", "朋友圈", "QQ"), Arrays.asList(item(plats, 0), item(plats, 1), item(plats, 2)));
        plats.performItemClick(null, 1, 1);
        // Taken right after the click, while the share's progress dialog is the latest one; the
        // wait then lasts until it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // the page's picture came through and went to WeChat (not installed here, so its SDK refuses)
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));

        // Child 1 is taken as the second page, the one now shown.
        pages.getChildAt(1).findViewById(R.id.iv_img).performLongClick(); // long press saves the page's picture
        waitFor(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Waits until the first page of the home ViewPager holds its grid with all 9 entries, so the
     * positions the tests click (0, 1, 5) exist.
     */
    private GridView hotMenu() throws Exception {
        ViewPager vp = (ViewPager) main.findViewById(R.id.viewpager);
        waitFor(() -> vp.getChildCount() > 0 && ((GridView) vp.getChildAt(0).findViewById(R.id.gv_item)).getCount() == 9);
        return vp.getChildAt(0).findViewById(R.id.gv_item);
    }

    /**
     * String.valueOf turns a null item into "null" instead of throwing.
     */
    private static String item(ListView list, int i) {
        return String.valueOf(list.getAdapter().getItem(i));
    }

    /** The sailing dates (with the promotion stars) of the list's rows, as its adapter renders them. */
    @SuppressWarnings("unchecked")
    private static List<String> dates(RecyclerView rv) {
        // The raw adapter type forces the unchecked cast suppressed above.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so rows that were never laid
            // out are read too.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            TextView t = h.itemView.findViewById(R.id.sailingDate);
            // Positions whose view type has no sailingDate view, such as a header or footer, add
            // nothing.
            if (t != null) dates.add(t.getText().toString());
        }
        return dates;
    }
}
