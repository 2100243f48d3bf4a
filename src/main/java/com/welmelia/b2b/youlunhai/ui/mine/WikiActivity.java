/*
 * Shows a static information screen: only the layout and the title are set, and no data is loaded.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

public class WikiActivity extends BaseActivity{
    @Override
    public int getLayout() {
        return R.layout.layout_wiki;
    }

    @Override
    public void initViews() {
        viewTitle("游轮百科");
    }
}
