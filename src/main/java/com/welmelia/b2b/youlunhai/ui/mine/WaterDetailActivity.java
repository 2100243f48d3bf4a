/*
 * Shows a vertical column of images whose URLs come from the launching intent. It inflates one
 * item per URL, and each item's progress bar stays until Picasso finishes loading, whether the
 * load succeeds or fails.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

import java.util.ArrayList;

public class WaterDetailActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.layout_water_detail;
    }
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @Override
    public void initViews() {
        viewTitle("我的水单");
        // The URLs arrive as a string list under key "img" inside the "bundle" extra;
        // WaterListActivity.onItemClick opens this screen only with a non-empty list.
        ArrayList<String> imgs = getIntent().getBundleExtra("bundle").getStringArrayList("img");
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        for (String im : imgs) {
            View v = layoutInflater.inflate(R.layout.layout_simple_img_item, null);
            final ImageView iv_img = (ImageView) findView(v, R.id.iv_img);
            final ProgressBar pb = (ProgressBar) findView(v, R.id.pb);
            // An empty URL skips loading, so that item's progress bar is left showing.
            if (!TextUtils.isEmpty(im)) {
                Picasso.with(this).load(im).into(iv_img, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // Hiding the bar on error as well keeps a failed image from showing a
                        // spinner indefinitely.
                        pb.setVisibility(View.GONE);
                    }
                });
            }
            ll_content.addView(v);
        }
    }
}
