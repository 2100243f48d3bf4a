/*
 * Sets up the add-company screen with a title and a save item in the title bar. Each call to
 * onAddress builds a new AddressWheelDialog on this activity and shows it.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.view.View;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.widget.AddressWheelDialog;

/**
 * 添加公司信息
 */

public class AddCardInfoActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.layout_mine_add_cardinfo;
    }

    @Override
    public void initViews() {
        viewTitle("添加公司");
        viewRightMenu("保存", new OnRightClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    public void onAddress(View v){
        AddressWheelDialog dialog=new AddressWheelDialog(this);
        dialog.show();
    }
}
