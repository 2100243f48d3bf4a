/*
 * Adapter base that lets subclasses turn off swiping per row; by default every position can be
 * swiped.
 */
package com.welmelia.b2b.youlunhai.framework.customview.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

}
