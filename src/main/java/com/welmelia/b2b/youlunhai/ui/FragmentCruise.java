/*
 * Hosts the cruise screen. On view setup it subscribes to the default EventBus, colors the nav bar
 * once and places a new FragmentVoyage into the child container. The bar turns red when a
 * logged-in user's webShowType is 2 and stays plain otherwise. It is recolored on each
 * menu-section event until the view is destroyed and the subscription is dropped.
 */
package com.welmelia.b2b.youlunhai.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.util.Evt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentCruise extends BaseFragment {
    @BindView(R.id.rl_nav)
    RelativeLayout rl_nav;

    public static FragmentCruise newInstance() {
        return new FragmentCruise();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_cruise;
    }

    @Override
    public void initViews(View rootView) {
        EventBus.getDefault().register(this);
        // A direct call applies the current login state before any event arrives; rl_nav is
        // already bound at this point.
        onSectionChange(Evt.EVT_MENU_CHANGE_SECTION);

        FragmentVoyage fragmentVoyage = new FragmentVoyage();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragmentVoyage).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in initViews, so later events no longer reach a
        // destroyed view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSectionChange(Evt evt) {
        if (evt == Evt.EVT_MENU_CHANGE_SECTION) {
            int webShowType = 1;
            if (App.isLogin()){
                webShowType = App.userBean.webShowType;
            }
            int resId = webShowType == 2 ? R.drawable.nav_bg_red : R.drawable.nav_bg;
            rl_nav.setBackgroundResource(resId);
        }
    }
}
