/*
 * Confirms an issued invoice: it shows the title taken from the bundle, the invoiced amount and
 * its fee label, and offers a close action that opens MainActivity. It reads the "bean", "money"
 * and "typeMsg" entries that InvoceOpenActivity sends.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.InvoceBean;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;

public class InvoceOpenSuccessActivity extends BaseActivity {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.typeMsg)
    TextView typeMsg;

    @BindView(R.id.person_name)
    TextView person_name;
    @BindView(R.id.ll_company_info)
    LinearLayout ll_company_info;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.companyCode)
    TextView companyCode;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.bankAccount)
    TextView bankAccount;
    @BindView(R.id.location)
    TextView location;

    private InvoceBean bean;

    @Override
    public int getLayout() {
        return R.layout.layout_success;
    }

    @Override
    public void initViews() {
        viewTitle("开票成功");

        // The intent must carry this bundle with a Serializable "bean". money and typeMsg are
        // shown as strings, and the amount gets a ￥ prefix.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        bean = (InvoceBean) bundle.getSerializable("bean");
        int type = bean.type;
        person_name.setText(bean.name);
        // Same rule as the open screen: type 2 hides the company details and any other type shows
        // them.
        if (type == 2) {
            ll_company_info.setVisibility(View.GONE);
        } else {
            ll_company_info.setVisibility(View.VISIBLE);
            name.setText("单位名称:" + bean.name);
            companyCode.setText("税号:" + bean.companyCode);
            bankName.setText("开户行名称:" + bean.bankName);
            bankAccount.setText("银行账号:" + bean.bankAccount);
            location.setText("地址:" + bean.location);
        }

        money.setText("￥"+bundle.getString("money"));
        typeMsg.setText(bundle.getString("typeMsg"));

        // The close action opens MainActivity and does not itself finish this screen.
        viewRightMenu("关闭", new OnRightClickListener() {
            @Override
            public void onClick() {
                changeView(MainActivity.class);
            }
        });

    }

}
