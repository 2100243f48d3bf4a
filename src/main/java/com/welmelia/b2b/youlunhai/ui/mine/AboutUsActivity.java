/*
 * Shows the about page: a title and an underlined phone number that, when tapped, is handed to the
 * system as a tel: URI in an ACTION_VIEW intent so another app can open it.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    public int getLayout() {
        return R.layout.layout_mine_aboutus;
    }

    @Override
    public void initViews() {
        viewTitle("关于我们");
        // setFlags replaces every paint flag with the underline flag alone, so the number reads as
        // a link.
        tv_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public void onPhone(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:400-000-0000"));
        startActivity(intent);
    }
}
