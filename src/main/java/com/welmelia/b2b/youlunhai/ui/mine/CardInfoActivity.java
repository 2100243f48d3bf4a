/*
 * Invoice details screen that switches between a person section and a company section through a
 * radio group. It starts on the person section, underlines the add link, and onAdd opens
 * AddCardInfoActivity.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

/**
 * 开票资料
 */
public class CardInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_title)
    RadioGroup rg_title;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_add)
    TextView tv_add;

    @Override
    public int getLayout() {
        return R.layout.layout_cardinfo;
    }

    @Override
    public void initViews() {
        viewTitle("开票资料");
        rg_title.setOnCheckedChangeListener(this);
        tv_add.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The listener only reacts to later changes, so the starting visibility is set here:
        // person shown, company hidden.
        ll_company.setVisibility(View.GONE);
        ll_person.setVisibility(View.VISIBLE);
        viewRightMenu("确认", new OnRightClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id, including -1 after the group is cleared, leaves both sections as they are.
        if (i == R.id.rb_company) {
            ll_company.setVisibility(View.VISIBLE);
            ll_person.setVisibility(View.GONE);
        } else if (i == R.id.rb_person) {
            ll_company.setVisibility(View.GONE);
            ll_person.setVisibility(View.VISIBLE);
        }
    }

    public void onAdd(View v) {
        changeView(AddCardInfoActivity.class);
    }
}
