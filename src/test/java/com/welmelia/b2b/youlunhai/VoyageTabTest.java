package com.welmelia.b2b.youlunhai;

import static com.welmelia.b2b.youlunhai.Ui.texts;
import static com.welmelia.b2b.youlunhai.Ui.waitFor;

import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The voyage tab: a cruise chosen in its drop-down reloads the list with only that ship's voyages. */
@RunWith(RobolectricTestRunner.class)
public class VoyageTabTest {

    @Test
    public void cruiseChoiceNarrowsTheList() throws Exception {
        StandInServer server = StandIn.start();
        ActivityController<MainActivity> started = null;
        try {
            // Set before setup, so the user id is in place when the activity is created.
            App.userBean.id = "1001";
            started = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = started.get();
            main.findViewById(R.id.ll_menu_cruise_bg).performClick();
            waitFor(() -> texts(main).contains("筛选") && texts(main).contains("海洋光谱号"));

            waitFor(() -> { // the menu opens once the cruise lines have loaded
                main.findViewById(R.id.ll_cz).performClick();
                return org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() != null;
            });
            PopupWindow pop = org.robolectric.Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
            ListView list = pop.getContentView().findViewById(R.id.lv_data);
            int row = 0;
            while (!"鼓浪屿号".equals(list.getAdapter().getItem(row))) row++;
            // Passes row as both position and id; no row view is needed for the adapter's click
            // handling.
            list.performItemClick(null, row, row);
            pop.getContentView().findViewById(R.id.btn_ok).performClick();
            waitFor(() -> texts(main).contains("鼓浪屿号") && !texts(main).contains("海洋光谱号"));
        } finally {
            // started stays null if setup threw, so only a built activity is destroyed, and the
            // server stops in every case.
            if (started != null) started.destroy();
            server.stop();
        }
    }
}
