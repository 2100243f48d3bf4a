/*
 * Shows a cruise booking's voyage summary and lets the user pick optional add-ons before ordering.
 * initViews reads the booking bundle, fills the header from its JSON, and then fetches the add-on
 * lists with httpData. The fetched lists are rendered as rows by updateInsuranceInfo and
 * updateTraficInfo. At most one insurance item and any number of transport items can be selected,
 * and each toggle rebuilds its list and recomputes the price. onConfirm adds the selections to the
 * same bundle and forwards it to the order form.
 */
package com.welmelia.b2b.youlunhai.ui.cruise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.InsuranceBean;
import com.welmelia.b2b.youlunhai.bean.TraficBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CruiseAttachActivity extends BaseActivity {

	@BindView(R.id.tv_start) TextView tv_start;
	@BindView(R.id.tv_end) TextView tv_end;

	@BindView(R.id.tv_start_date) TextView tv_start_date;
	@BindView(R.id.tv_end_date) TextView tv_end_date;
	@BindView(R.id.tv_total_room_num) TextView tv_total_room_num;
	@BindView(R.id.tv_total_people_num) TextView tv_total_people_num;
	@BindView(R.id.tv_total_price) TextView tv_total_price;
	@BindView(R.id.tv_av_price) TextView tv_av_price;
	@BindView(R.id.tv_name) TextView tv_name;
	@BindView(R.id.tv_company_name) TextView tv_company_name;
	@BindView(R.id.tv_center) TextView tv_center;

	@BindView(R.id.ll_insuranceList) LinearLayout ll_insuranceList;
	@BindView(R.id.ll_traficList) LinearLayout ll_traficList;
	private String voyageNo;
	/**
	 * Room count, head count and base price all come from the incoming bundle; totalPrice is the
	 * price before any add-ons.
	 */
	private int totalRoom = 0, totalPeople = 0, totalPrice = 0;
	private ArrayList<TraficBean> traficBeans, selectTraficBeans;
	private ArrayList<InsuranceBean> insuranceBeans;
	/**
	 * Null means no insurance is selected, and that adds nothing to the price.
	 */
	private InsuranceBean selectInsuranceBean = null;
	/**
	 * Base price plus the selected add-ons, as last computed by updatePrice.
	 */
	private int total = 0;
	private Bundle bundle;
	@Override
	public int getLayout() {
		return R.layout.layout_cruise_attach;
	}

	@Override
	public void initViews() {
		viewTitle("附加产品");
		traficBeans = new ArrayList<>();
		selectTraficBeans = new ArrayList<>();
		insuranceBeans = new ArrayList<>();
		// The same bundle is reused and extended in onConfirm, so every key it arrived with is
		// passed on to the next screen.
		bundle = getIntent().getBundleExtra("bundle");
		String data = bundle.getString("data");
		totalRoom = bundle.getInt("totalRoom");
		totalPeople = bundle.getInt("totalPeople");
		totalPrice = bundle.getInt("totalPrice");
		// Runs before the JSON is parsed so the room, people and price figures appear even if
		// parsing later fails.
		updatePrice();
		try {
			JSONObject obj = new JSONObject(data);
			tv_start_date.setText(obj.optString("sailingDate"));
			tv_end_date.setText(obj.optString("endDate"));
			tv_name.setText(obj.optString("cruiseName"));
			tv_company_name.setText(obj.optString("cruiseCompany"));
			// routes is a "-" separated list: first port, stops, last port
			String route = obj.optString("routes");
			// For "A-B-C-D", firstIndex is 1 and lastIndex is 3, giving start "A", centre "B-C"
			// and end "D". For "A" with no dash, both indexes are -1, so start and end are both
			// "A" and the centre is empty.
			int firstIndex = route.indexOf("-");
			int lastIndex = route.lastIndexOf("-");
			tv_start.setText((firstIndex < 0 ? route : route.substring(0,firstIndex)) + "上船");
			String centext = firstIndex < lastIndex ? route.substring(firstIndex + 1,lastIndex) : "";
			tv_center.setText(centext);
			tv_end.setText(route.substring(lastIndex + 1) + "下船");
			// getString throws if voyageNo is missing, so the request is only sent once a voyage
			// number exists. A missing number falls into the catch block instead.
			voyageNo = obj.getString("voyageNo");
			httpData();
		}
		catch (Exception e){
			// Any parse failure shows a dialog and closes the screen when it is confirmed.
			showSuccess("数据加载失败",new OnDialogListener() {
				@Override
				public void onConfirm() {
					finish();
				}
			});
		}
	}

		private void httpData() {
		showProgress();
		Map<String, String> map = new HashMap<>();
		map.put("voyageNo", voyageNo);
		map.put("userId", App.userBean.id);
		Http.get("http://b2b.cruise-agent.example/youlh//order/findTraficAndInsurance", map, new HttpListener() {
			@Override
			public void onReturn(int status,String msg, String rows) throws Exception {
				hideProgress();
				if(status == 200) {
					JSONObject rowsObj = new JSONObject(rows);
					List<InsuranceBean> temp = JSON.parseArray(rowsObj.optString("insuranceList"), InsuranceBean.class);
					if(temp != null) insuranceBeans.addAll(temp);
					List<TraficBean> temp1 = JSON.parseArray(rowsObj.optString("traficList"),TraficBean.class);
					if(temp1 != null)traficBeans.addAll(temp1);
					updateInsuranceInfo();
					updateTraficInfo();
				}else{
					// Any status other than 200 shows the server message and closes the screen.
					showSuccess(msg,new OnDialogListener() {
						@Override
						public void onConfirm() {
							finish();
						}
					});
				}
			}
		});
	}

	/**
	 * Clears and re-inflates every row on each call, so each row's checkmark always matches
	 * selectInsuranceBean.
	 */
	private void updateInsuranceInfo() {
		ll_insuranceList.removeAllViews();
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		for (int index = 0;index < insuranceBeans.size();index ++ ){
			final InsuranceBean bean = insuranceBeans.get(index);
			View view = layoutInflater.inflate(R.layout.layout_order_addi_baoxian_item,null);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
			ImageView iv_select = (ImageView) view.findViewById(R.id.iv_select);
			view.findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StringBuffer sb = new StringBuffer();
					sb.append("费用：￥" + bean.costPrice + "/人\n");
					sb.append("说明：" + bean.detail);
					Util.showSaleDialog(CruiseAttachActivity.this,sb.toString());
				}
			});
			iv_select.setImageResource(bean.equals(selectInsuranceBean)?R.drawable.ic_check_select:R.drawable.ic_check_normal);
			tv_name.setText(bean.insuranceName);
			int costPrice = bean.costPrice;
			// A cost of 0 shows a fixed text label instead of a price.
			if(costPrice == 0){
				tv_price.setText("价格已含");
			}else{
				tv_price.setText("￥" + costPrice + "/人");
			}
			view.findViewById(R.id.ll_price).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping the selected item clears the selection, and tapping any other item
					// replaces it. This keeps the selection to a single item.
					if(bean == selectInsuranceBean){
						selectInsuranceBean = null;
					}else{
						selectInsuranceBean = bean;
					}
					updateInsuranceInfo();
					updatePrice();
				}
			});
			ll_insuranceList.addView(view);
		}
	}

	/**
	 * Builds the same row layout as insurance but allows multiple selections. A row is checked by
	 * a contains test on selectTraficBeans.
	 */
	private void updateTraficInfo() {
		ll_traficList.removeAllViews();
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		for (int index = 0;index < traficBeans.size();index ++ ){
			View view = layoutInflater.inflate(R.layout.layout_order_addi_baoxian_item,null);
			final TraficBean bean = traficBeans.get(index);
			TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
			TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
			ImageView iv_select = (ImageView) view.findViewById(R.id.iv_select);
			view.findViewById(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					StringBuffer sb = new StringBuffer();
					sb.append("费用：￥" + bean.costPrice + "/人\n");
					sb.append("说明：" + bean.traficDetail);
					Util.showSaleDialog(CruiseAttachActivity.this,sb.toString());
				}
			});
			iv_select.setImageResource(selectTraficBeans.contains(bean)?R.drawable.ic_check_select:R.drawable.ic_check_normal);
			tv_name.setText(bean.traficTitle);
			int costPrice = bean.costPrice;
			if(costPrice == 0){
				tv_price.setText("价格已含");
			}else{
				tv_price.setText("￥" + costPrice + "/人");
			}
			view.findViewById(R.id.ll_price).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Toggles membership, so tapping a row twice returns it to unselected.
					if(selectTraficBeans.contains(bean)){
						selectTraficBeans.remove(bean);
					}else{
						selectTraficBeans.add(bean);
					}
					updateTraficInfo();
					updatePrice();
				}
			});
			ll_traficList.addView(view);
		}
	}

	/**
	 * Each add-on is charged per person. For example, with a base of 10000, 3 people, insurance at
	 * 50 and transport at 100 and 200, the total is 10000 + 150 + 900 = 11050. The average is
	 * 11050 / 3 = 3683 because of integer division.
	 */
	private void updatePrice() {
		int insPrice = 0;
		if(selectInsuranceBean != null){
			insPrice += selectInsuranceBean.costPrice * totalPeople;
		}
		int traPrice = 0;
		for (TraficBean bean:selectTraficBeans){
			traPrice += bean.costPrice * totalPeople;
		}
		total = totalPrice + insPrice + traPrice;
		tv_total_room_num.setText(String.valueOf(totalRoom));
		tv_total_people_num.setText("可住" + totalPeople + "人");
		tv_total_price.setText("￥" + total);
		// Guards against division by zero when the bundle carries no head count.
		if(totalPeople > 0){
			tv_av_price.setText("￥" + total / totalPeople);
		}else{
			tv_av_price.setText("￥0");
		}
	}

	/**
	 * selectInsuranceBean may be null here. The transport list is stored as the live ArrayList.
	 */
	public void onConfirm(View v){
		bundle.putSerializable("selectInsuranceBean",selectInsuranceBean);
		bundle.putSerializable("traficList",selectTraficBeans);
		changeView(OrderWriteActivity.class,bundle);
	}
}
