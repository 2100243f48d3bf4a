/*
 * Shows the contact-person screen: it supplies its layout and sets the title, with no other
 * behaviour.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

/**
 * 对接人
 */
public class ImplePeopleActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.layout_mine_imple_people;
    }

    @Override
    public void initViews() {
        viewTitle("对接人");
    }
}
