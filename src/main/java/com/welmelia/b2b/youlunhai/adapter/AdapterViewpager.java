/*
 * Shows each view of the list as one ViewPager page. A page is attached when the pager asks for it
 * and detached when it is dropped, and the View itself serves as the page's key object.
 */
package com.welmelia.b2b.youlunhai.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over a fixed list of ready-made views.
 */
public class AdapterViewpager extends PagerAdapter {
    private List<View> views;

    public AdapterViewpager(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so the page key and the page are the same
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        // A view can have only one parent, so destroyItem must detach it before the pager asks for
        // the same position again.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
