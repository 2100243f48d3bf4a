/*
 * Lets the user view and change a default departure city and a default departure port.
 * processLogic posts a request whose response fills the two option lists and the current choices
 * and shows them in the two text views. The city and port icons open a picker over the matching
 * list, and each pick writes back into the text view and the fields. Save checks that both values
 * are set, posts them, and on success shows a dialog whose button closes the screen and sets
 * MainActivity.isFirst.
 */
package com.welmelia.b2b.youlunhai.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.MainActivity;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.request.RequestUser;
import com.welmelia.b2b.youlunhai.network.response.BaseRsponse;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.ModifyOKDialog;
import com.welmelia.b2b.youlunhai.widget.StartCityPopView;

import java.util.ArrayList;
import java.util.List;

public class UserPreferActivity extends BaseActivity {
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.tv_port)
    TextView tv_port;
    /**
     * Current settings object from the last successful fetch; its values are copied into the
     * string fields below.
     */
    public MainBean userCurrSetp;

    public List<MainBean> activityListp = new ArrayList<>();
    public List<MainBean> cruiseListp = new ArrayList<>();
    /**
     * Options for the port picker, replaced by listPortCity from the fetch response.
     */
    public List<MainBean> startCityListp = new ArrayList<>();
    public List<MainBean> taretCityListp = new ArrayList<>();
    public List<MainBean> sailTimep = new ArrayList<>();
    /**
     * Options for the city picker, replaced by listStartCity from the fetch response.
     */
    public List<MainBean> voyageStartCityListp = new ArrayList<>();
    /**
     * city and port hold the index passed to the picker as its initial selection, or -1 when the
     * matching text view is empty.
     */
    public int city = 0;
    public int port = 0;
    /**
     * Port id sent on save; it stays empty until a fetch or a pick sets it, and save refuses to
     * send while it is empty.
     */
    String currPortCityId = "";
    String currPortCity = "";
    /**
     * Unlike the port, the city is stored and sent by name, not by id.
     */
    String userStartCity = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_prefer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The fetch runs at setup, so the pickers stay inert until it succeeds.
        findUserSetting();
    }

    @Override
    public void onNetChanged(boolean oldStatus, boolean newStatus) {

    }


    /**
     * 获取用户偏好
     */
    private void findUserSetting() {
        BaseRequest request = new BaseRequest();
        HttpUtil.post(getContext(), "https://www.shipline.example/api/user/findUserSetting", request, true, new HttpUtil.ResponseCallback<RsponseBean>() {
            @Override
            public void onFailure(int ResponseCode, Exception e) {

            }

            @Override
            public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
                // Only status 200 counts as success; any other status shows the server's msg.
                if (obj.status == 200) {

                    // The lists are replaced by the response's own lists, and later picker indexes
                    // point into these same lists.
                    voyageStartCityListp = obj.rows.listStartCity;
                    startCityListp = obj.rows.listPortCity;
                    userCurrSetp = obj.rows.userCurrSet;
                    // Copying the saved values here lets save succeed without the user picking
                    // again.
                    currPortCityId = userCurrSetp.currPortCityId;
                    currPortCity = userCurrSetp.currPortCity;
                    userStartCity = userCurrSetp.userStartCity;
                    tv_city.setText(userStartCity);
                    tv_port.setText(currPortCity);
                } else {
                    showToast(obj.msg);
                }
            }
        });
    }

    /**
     * 保存编辑
     */
    private void userSetting() {
        // The port is checked first, so when both values are empty only the port prompt is shown.
        if (StringUtil.isEmpty(currPortCityId)) {
            showToast("请选择默认出发港口");
        } else if (StringUtil.isEmpty(userStartCity)) {
            showToast("请选择默认出发城市");
        } else {
            // RequestUser carries the port id and the city name.
            RequestUser request = new RequestUser(currPortCityId, userStartCity);
            HttpUtil.post(getContext(), "https://www.shipline.example/api/user/settingDefaultData", request, true, new HttpUtil.ResponseCallback<BaseRsponse>() {
                @Override
                public void onFailure(int ResponseCode, Exception e) {

                }

                @Override
                public void onSuccess(int ResponseCode, BaseRsponse obj, String results) {
                    if (obj.status == 200) {
                        // The dialog's button, not the success itself, closes the screen and sets
                        // MainActivity.isFirst to true.
                        new ModifyOKDialog(getContext(), "修改成功", "偏好设置已成功修改", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                MainActivity.isFirst = true;
                            }
                        }).show();
                    } else {
                        showToast(obj.msg);
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_city, R.id.iv_port, R.id.tv_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                hideKeyboard();
                finish();
                break;
            case R.id.iv_city:
                // With no options loaded, the tap does nothing.
                if (voyageStartCityListp == null || voyageStartCityListp.size() == 0) {
                    return;
                }
                // The index is recovered by matching the shown name against cityName. With a list
                // [A, B, C] and the text "B", city becomes 1 and the picker opens on B. There is
                // no break, so with duplicate names the last match wins. If no name matches, city
                // keeps its earlier value.
                if (StringUtil.isEmpty(tv_city.getText().toString())) {
                    city = -1;
                } else {
                    for (int j = 0; j < voyageStartCityListp.size(); j++) {
                        if (tv_city.getText().toString().equals(voyageStartCityListp.get(j).cityName)) {
                            city = j;
                        }
                    }
                }
                new StartCityPopView(getContext(), "出发城市", voyageStartCityListp, city,
                        new StartCityPopView.ClickInterface() {
                            @Override
                            public void select(int p) {
                                // Text, index and name are updated together, so the next save
                                // sends the picked city.
                                tv_city.setText(voyageStartCityListp.get(p).cityName);
                                city = p;
                                userStartCity = voyageStartCityListp.get(p).cityName;
                            }
                        }).show();
                break;
            case R.id.iv_port:
                if (startCityListp == null || startCityListp.size() == 0) {
                    return;
                }
                // Same recovery as for the city. Here a match gives the index into startCityListp.
                if (StringUtil.isEmpty(tv_port.getText().toString())) {
                    port = -1;
                } else {
                    for (int k = 0; k < startCityListp.size(); k++) {
                        if (tv_port.getText().toString().equals(startCityListp.get(k).cityName)) {
                            port = k;
                        }
                    }
                }
                new StartCityPopView(getContext(), "出发港口", startCityListp, port,
                        new StartCityPopView.ClickInterface() {
                            @Override
                            public void select(int p) {
                                tv_port.setText(startCityListp.get(p).cityName);
                                port = p;
                                // The port keeps both its id, which is sent on save, and its name,
                                // which is displayed.
                                currPortCityId = startCityListp.get(p).id;
                                currPortCity = startCityListp.get(p).cityName;
                            }
                        }).show();
                break;
            case R.id.tv_save:
                userSetting();
                break;
        }
    }
}
