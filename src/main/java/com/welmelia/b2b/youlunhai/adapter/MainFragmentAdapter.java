/*
 * Gives FragmentNavigator the four main-screen tab fragments by position: 0 home, 1 cruise, 2
 * calendar, 3 mine. These are the same indexes MainActivity uses for its tabs.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.support.v4.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.welmelia.b2b.youlunhai.ui.BaseFragment;
import com.welmelia.b2b.youlunhai.ui.FragmentCalendar;
import com.welmelia.b2b.youlunhai.ui.FragmentCruise;
import com.welmelia.b2b.youlunhai.ui.FragmentHome;
import com.welmelia.b2b.youlunhai.ui.FragmentMine;

public class MainFragmentAdapter implements FragmentNavigatorAdapter {

    @Override
    public Fragment onCreateFragment(int position) {
        // Positions outside 0 to 3 return null.
        BaseFragment f = null;
        switch (position) {
            case 0:
                f = FragmentHome.newInstance();
                break;
            case 1:
                f = FragmentCruise.newInstance();
                break;
            case 2:
                f = FragmentCalendar.newInstance();
                break;
            case 3:
                f = FragmentMine.newInstance();
                break;
        }
        return f;
    }

    @Override
    public String getTag(int position) {
        // The tag is the fragment's simple class name, so 2 gives "FragmentCalendar". Any other
        // position falls back to the number as text.
        String s = "";
        switch (position) {
            case 0:
                s = FragmentHome.class.getSimpleName();
                break;
            case 1:
                s = FragmentCruise.class.getSimpleName();
                break;
            case 2:
                s = FragmentCalendar.class.getSimpleName();
                break;
            case 3:
                s = FragmentMine.class.getSimpleName();
                break;
            default:
                s = String.valueOf(position);
                break;
        }

        return s;
    }

    @Override
    public int getCount() {
        // Must match the four positions handled by the switches above.
        return 4;
    }
}
