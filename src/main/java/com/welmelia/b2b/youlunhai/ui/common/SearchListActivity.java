/*
 * Hosts a FragmentVoyage that receives the starting intent's "bundle" extra as its arguments. It
 * tints the nav bar according to the logged-in user's webShowType and forwards keywords typed into
 * et_keyword to that fragment.
 */
package com.welmelia.b2b.youlunhai.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.FragmentVoyage;

public class SearchListActivity extends BaseActivity {

    @BindView(R.id.et_keyword)
    EditText et_keyword;

    private FragmentVoyage fragment;

    @Override
    public int getLayout() {
        return R.layout.layout_search_list_result;
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getBundleExtra("bundle");

        fragment = new FragmentVoyage();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();

        RelativeLayout rl_nav = (RelativeLayout) findView(R.id.rl_nav);
        // The value defaults to 1 when logged out; only 2 picks the red background, and any other
        // value gets the normal one.
        int webShowType = 1;
        if (App.isLogin()) {
            webShowType = App.userBean.webShowType;
        }
        rl_nav.setBackgroundResource((webShowType == 2) ? R.drawable.nav_bg_red : R.drawable.nav_bg);
    }

    public void onSearch(View v) {
        String keyword = et_keyword.getText().toString();
        // An empty keyword shows a hint toast and sends nothing to the fragment.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入关键词");
            return;
        }

        // Hides the keyboard before handing the keyword to the fragment created in initViews.
        InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_keyword.getWindowToken(), 0);

        fragment.keywrodSearch(keyword);
    }

}
