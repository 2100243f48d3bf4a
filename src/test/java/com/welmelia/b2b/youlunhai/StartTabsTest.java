package com.welmelia.b2b.youlunhai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.welmelia.b2b.youlunhai.ui.FragmentCalendar;
import com.welmelia.b2b.youlunhai.ui.mine.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTabsTest {

    /** The calendar tab opens, and a B screen shows its title in the base title bar. */
    @Test
    public void calendarTabAndTitleBar() throws Exception {
        StandInServer server = StandIn.start();
        try {
            App.userBean.id = "1001";
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.ll_menu_calendar_bg).performClick();
            shadowOf(getMainLooper()).idle();
            boolean shown = false;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                shown |= f instanceof FragmentCalendar && f.isVisible();
            }
            assertTrue(shown);
            AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_base_title)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
