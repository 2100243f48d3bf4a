/*
 * Shows the layout_mine_private layout under a fixed title and loads no data.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

public class PrivateActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.layout_mine_private;
    }

    @Override
    public void initViews() {
        viewTitle("隐私");
    }
}
