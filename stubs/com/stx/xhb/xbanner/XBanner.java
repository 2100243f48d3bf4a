// Stands in for XBanner (not served): a ViewPager of ImageViews filled through XBannerAdapter.loadBanner,
// advancing on its own while autoplay runs.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike XBanner, no page indicator is drawn, and the pager does not loop endlessly: autoplay goes
 * from the last page back to the first by scrolling across all the others.
 */
public class XBanner extends FrameLayout {
    private static final long INTERVAL = 5000;

    private final ViewPager mViewPager;
    private XBannerAdapter mAdapter;
    private List<?> mModels = new ArrayList<>();

    private final Runnable mAdvance = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size());
            postDelayed(this, INTERVAL);
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
    }

    /** One page per model; tips are not shown. */
    public void setData(List<?> models, List<String> tips) {
        mModels = models;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(getContext());
                if (mAdapter != null) mAdapter.loadBanner(XBanner.this, mModels.get(position), view, position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void startAutoPlay() {
        removeCallbacks(mAdvance);
        postDelayed(mAdvance, INTERVAL);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAdvance);
    }
}
