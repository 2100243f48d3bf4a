/*
 * Collects invoice title details for either a company or a person and saves them for the logged-in
 * user. The radio group toggles isCompany and which input block is visible. onSave, run from the
 * title bar's save menu, reads that flag to decide which name field is required and whether
 * company fields are sent. The province, city and district chosen in the address wheel dialog from
 * onAddress are held in fields until save. On a 200 reply a success dialog closes the screen;
 * otherwise the server message is toasted and the form stays open.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.AddressBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnAddressChangeListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.widget.AddressWheelDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * InvoceHeadActivity    开发票抬头设置   发票资料
 */

public class InvoceHeadActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rg_title)
    RadioGroup rg_title;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;

    /**
     * Starts true, so the form is treated as the company type until the radio group reports a
     * change.
     */
    private boolean isCompany = true;

    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.companyCode)
    EditText companyCode;
    @BindView(R.id.bankName)
    EditText bankName;
    @BindView(R.id.bankAccount)
    EditText bankAccount;

    @BindView(R.id.tv_pro_city_dis)
    TextView tv_pro_city_dis;


    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.companyPhone)
    EditText companyPhone;

    @BindView(R.id.person_name)
    EditText person_name;


    @BindView(R.id.linkPhone)
    EditText linkPhone;
    @BindView(R.id.invoceUserName)
    EditText invoceUserName;
    @BindView(R.id.weixin)
    EditText weixin;
    @BindView(R.id.email)
    EditText email;


    /**
     * Set only by the address dialog and null until the user confirms a choice; while null they
     * are left out of the request.
     */
    private String province, city, district;

    @Override
    public int getLayout() {
        return R.layout.layout_invoce_head;
    }

    @Override
    public void initViews() {
        viewTitle("开票资料");
        viewRightMenu("保存", new OnRightClickListener() {
            @Override
            public void onClick() {
                onSave();
            }
        });
        rg_title.setOnCheckedChangeListener(this);

    }

    private void onSave() {
        String nameValue;
        if (isCompany)
            nameValue = name.getText().toString();
        else
            nameValue = person_name.getText().toString();

        // Validation stops at the first missing field with a toast, checking in order: name, tax
        // code (company only), receiver name, then contact method.
        if (TextUtils.isEmpty(nameValue)) {
            showToast("请输入名称");
            return;
        }
        // The tax code field is read in both modes but only checked and sent for companies.
        String companyCodeValue = companyCode.getText().toString();
        if (isCompany && TextUtils.isEmpty(companyCodeValue)) {
            showToast("请输入信用税号");
            return;
        }
        String bankNamevalue = bankName.getText().toString();
        String bankAccountvalue = bankAccount.getText().toString();

        String locationvalue = location.getText().toString();
        String linkPhonevalue = linkPhone.getText().toString();
        String invoceUserNameValue = invoceUserName.getText().toString();
        String emailvalue = email.getText().toString();
        String weixinvalue = weixin.getText().toString();

        Map<String, String> map = new HashMap<>();
        map.put("name", nameValue);


        // Type is 1 for a company and 2 for a person; optional company fields are added only when
        // non-empty, so blanks are omitted rather than sent as empty strings.
        if (isCompany) {
            map.put("type", "1");
            map.put("companyCode", companyCodeValue);
            if (!isEmpty(bankNamevalue))
                map.put("bankName", bankNamevalue);
            if (!isEmpty(bankAccountvalue))
                map.put("bankAccount", bankAccountvalue);
            if (!isEmpty(province))
                map.put("province", province);
            if (!isEmpty(city))
                map.put("city", city);
            if (!isEmpty(district))
                map.put("district", district);
            if (!isEmpty(locationvalue))
                map.put("location", locationvalue);

            String companyPhoneVa = companyPhone.getText().toString();
            if (!isEmpty(companyPhoneVa))
                map.put("companyPhone", companyPhoneVa);
        } else {
            // A person title sends only name and type from the upper form; the company-only inputs
            // are ignored even if they are filled.
            map.put("type", "2");
        }

        // The receiver name is checked after the company fields are already in the map, but the
        // early return discards the map, so nothing is sent when the name is missing.
        if (TextUtils.isEmpty(invoceUserNameValue)) {
            showToast("请输入电子发票接收姓名");
            return;
        } else
            map.put("invoceUserName", invoceUserNameValue);

        map.put("userId", App.userBean.id);

        // At least one of phone, email or weixin must be filled; for example, with only email set
        // the check passes and only email is put in the map.
        if (TextUtils.isEmpty(linkPhonevalue) && TextUtils.isEmpty(emailvalue) && TextUtils.isEmpty(weixinvalue)) {
            showToast("发票接收联系方式三选一");
            return;
        }


        if (!TextUtils.isEmpty(linkPhonevalue))
            map.put("linkPhone", linkPhonevalue);
        if (!TextUtils.isEmpty(emailvalue))
            map.put("email", emailvalue);
        if (!TextUtils.isEmpty(weixinvalue))
            map.put("weixin", weixinvalue);

        showProgress("保存中...");
        // hideProgress runs first on every reply, so the spinner clears whether or not the save
        // succeeded.
        Http.get("https://b2b-api.example/api//invoce/saveInvoceTitle", map, new HttpListener() {
            @Override
            public void onReturn(int status, String msg, String rows) throws Exception {
                hideProgress();
                if (status == 200) {
                    showSuccess("保存成功", new OnDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                } else {
                    showToast(msg);
                }
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        // Any checked id other than the two known buttons leaves both the flag and the visible
        // blocks unchanged.
        if (i == R.id.rb_company) {
            isCompany = true;
            ll_person.setVisibility(View.GONE);
            ll_company.setVisibility(View.VISIBLE);
        } else if (i == R.id.rb_person) {
            isCompany = false;
            ll_person.setVisibility(View.VISIBLE);
            ll_company.setVisibility(View.GONE);
        }
    }


    public void onAddress(View v) {
        AddressWheelDialog dialog = new AddressWheelDialog(this);
        dialog.setOnAddressChangeListener(new OnAddressChangeListener() {
            @Override
            public void onAddressConfirm(AddressBean aProvince, AddressBean aCity, AddressBean aDistrict) {
                // Keeps each level's data value for onSave and shows them separated by spaces;
                // values A, B and C display as "A B C".
                province = aProvince.data;
                city = aCity.data;
                district = aDistrict.data;
                tv_pro_city_dis.setText(province + " " + city + " " + district);
            }
        });
        dialog.show();
    }
}
