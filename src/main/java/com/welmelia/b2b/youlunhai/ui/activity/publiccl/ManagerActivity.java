/*
 * Shows the details of the user's customer manager. processLogic calls getInfo, which posts an
 * empty BaseRequest through HttpUtil. A body status of 200 fills the name, landline, mobile, email
 * and QR code image. Any other status shows the server's message as a toast, and onFailure leaves
 * the views unfilled. The back button hides the keyboard and closes the screen.
 */
package com.welmelia.b2b.youlunhai.ui.activity.publiccl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.framework.BaseActivity;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;

public class ManagerActivity extends BaseActivity {
	@Bind(R.id.iv_qcode)
	ImageView iv_qcode;//二维码
	@Bind(R.id.tv_name)
	TextView tv_name;//客户经理名字
	@Bind(R.id.tv_tel)
	TextView tv_tel;//座机
	@Bind(R.id.tv_phone)
	TextView tv_phone;//电话
	@Bind(R.id.tv_email)
	TextView tv_email;//邮箱

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_manager);
	}

	@Override
	public void onNetChanged(boolean beforeIsConnect, boolean currentIsConnect) {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		getInfo();
	}

	//查询客户经理信息
	private void getInfo() {
		BaseRequest request = new BaseRequest();
		HttpUtil.post(getContext(), "https://www.b2bportal.example/youlhnew/p/findUserSalerFooter", request, false, new HttpUtil.ResponseCallback<RsponseBean>() {
			@Override
			public void onFailure(int ResponseCode, Exception e) {
			}

			@Override
			public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
				// status is the server's code inside the response body, separate from the
				// ResponseCode argument; only 200 fills the views.
				if (obj.status == 200) {
					tv_name.setText("客户经理：" + obj.rows.userCname);
					tv_tel.setText(obj.rows.telephone);
					tv_phone.setText(obj.rows.userPhone);
					tv_email.setText(obj.rows.email);
					displayImage(obj.rows.qrcodeImg, iv_qcode);
				} else {
					showToast(obj.msg);
				}
			}
		});
	}


	@OnClick({R.id.tv_back})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				hideKeyboard();
				finish();
				break;
		}
	}
}
