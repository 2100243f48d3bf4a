/*
 * Shows a paged, filterable list of the logged-in user's orders in a RecyclerView inside a
 * pull-to-refresh layout. initViews reads the title and the orderStatus and payStatus filters from
 * the launching intent, wires refresh and load-more to httpData, and starts the first refresh. The
 * header drop-downs in onMenu change the shared filter and sort fields and then refresh again, so
 * every query is rebuilt from those fields plus currentPage. When payStatus is "1", taps toggle a
 * selection flag and the right menu sends the selected orders to the sales screen. Otherwise taps
 * open the order detail, and a result of 200 from it reloads the list.
 */
package com.welmelia.b2b.youlunhai.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.MenuBean;
import com.welmelia.b2b.youlunhai.bean.OrderBean;
import com.welmelia.b2b.youlunhai.bean.OrderSaleBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderDetailActivity;
import com.welmelia.b2b.youlunhai.ui.order.OrderSalesActivity;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.util.Preference;
import com.welmelia.b2b.youlunhai.widget.DropItemPopWindow;
import com.welmelia.b2b.youlunhai.widget.DropOrderIDDialog;
import com.welmelia.b2b.youlunhai.widget.DropOrderSearchDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
	@BindView(R.id.tv_top1)
	TextView tv_top1;
	@BindView(R.id.tv_top2)
	TextView tv_top2;
	@BindView(R.id.tv_top3)
	TextView tv_top3;
	@BindView(R.id.tv_top4)
	TextView tv_top4;
	@BindView(R.id.iv_top1)
	ImageView iv_top1;
	@BindView(R.id.iv_top2)
	ImageView iv_top2;
	@BindView(R.id.iv_top3)
	ImageView iv_top3;
	@BindView(R.id.iv_top4)
	ImageView iv_top4;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_list)
	RecyclerView rv_list;

	private Activity mActivity;
	/**
	 * Backing list shared with the adapter: httpData clears it on refresh and appends to it on
	 * load-more, and onItemClick and pay read and flip its isSelect flags.
	 */
	private List<OrderBean> orderBeans;
	private OrderAdapter orderAdapter;
	private LinearLayoutManager manager;

	private String orderNo = ""; //订单号
	private String shipName = ""; //游轮名
	private String voyageNo = ""; //航次
	private String sailingdate = "";//开船时间
	private String createTime = "";//下单时间
	/**
	 * Labels indexed directly by item.orderStatus and kept parallel to statusColors, so both
	 * arrays must have the same length (8) and orderStatus must stay within 0..7.
	 */
	private final String[] status = new String[]{"现询", "預留", "全款", "确认单", "定金", "申请取消","已取消", "驳回取消"};
	private final int[] statusColors = new int[]{R.color.order_status_color0, R.color.order_status_color1,
			R.color.order_status_color2, R.color.order_status_color3, R.color.order_status_color4,
			R.color.order_status_color5, R.color.order_status_color6, R.color.order_status_color7};

	/**
	 * Resolved colors: the header label and arrow use sort_select while their drop-down is open
	 * and go back to sort_normal on cancel.
	 */
	private int sort_select, sort_normal;
	private String orderStatus = "", payStatus = "";
	/**
	 * Set once in initViews from payStatus and read by onItemClick and convert.
	 */
	private boolean isPayMode = false;
	/**
	 * One-based page number: a refresh resets it to 1, load-more increments it before the request,
	 * and a failed load-more decrements it again.
	 */
	private int currentPage = 1; //分页

	@Override
	public int getLayout() {
		return R.layout.layout_order;
	}

	@Override
	public void initViews() {
		MobclickAgent.onEvent(this, "id_orderlist");
		// The launching intent must carry a "bundle" extra holding title, orderStatus and
		// payStatus.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		viewTitle(bundle.getString("title"));
		orderStatus = bundle.getString("orderStatus");
		payStatus = bundle.getString("payStatus");
		mActivity = this;

		sort_select = ContextCompat.getColor(mActivity, R.color.sort_select);
		sort_normal = ContextCompat.getColor(mActivity, R.color.sort_normal);

		manager = new LinearLayoutManager(this);
		rv_list.setLayoutManager(manager);
		orderBeans = new ArrayList<>();
		orderAdapter = new OrderAdapter(R.layout.layout_order_list_item, orderBeans);
		rv_list.setAdapter(orderAdapter);
		// Binding the adapter to the list is what lets httpData attach an empty view later.
		orderAdapter.bindToRecyclerView(rv_list);

		refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				// Advanced before the request so httpData sends the next page, and rolled back
				// there if the call fails.
				currentPage++;
				httpData(false);
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				currentPage = 1;
				httpData(true);
			}
		});
		orderAdapter.setOnItemClickListener(this);
		// A payStatus of "1" turns taps into selection and adds the pay action to the title bar.
		isPayMode = payStatus.equals("1"); //未付款模式
		if (payStatus.equals("1")) {
			viewRightMenu("付款", new OnRightClickListener() {
				@Override
				public void onClick() {
					pay();
				}
			});
		}
		// autoRefresh runs onRefresh, which loads page 1; every filter change later reuses this
		// same path.
		refreshLayout.autoRefresh();
	}

	/**
	 * Builds the query from the current filters, sort and page, then either replaces the list
	 * (isRefresh) or appends the returned page to it.
	 */
	private void httpData(final boolean isRefresh) {
		Map<String, String> map = new HashMap<>();
		map.put("page", String.valueOf(currentPage));
		map.put("loginUserId", App.userBean.id);
		if (!TextUtils.isEmpty(orderNo)) {map.put("orderNo", orderNo);}
		if (!TextUtils.isEmpty(sailingdate)) {map.put("sailingdate", sailingdate);}
		if (!TextUtils.isEmpty(createTime)) {map.put("createTime", createTime);}
		// With neither status filter set, orderAll=1 is sent; this is also the case in which
		// convert shows the status label text.
		if (TextUtils.isEmpty(orderStatus) && TextUtils.isEmpty(payStatus)) {map.put("orderAll", "1");}
		if (!TextUtils.isEmpty(orderStatus)) {map.put("orderStatus", orderStatus);}
		if (!TextUtils.isEmpty(payStatus)) {map.put("payStatus", payStatus);}
		if (!TextUtils.isEmpty(shipName)) {map.put("shipName", shipName);}
		if (!TextUtils.isEmpty(voyageNo)) {map.put("voyageNo", voyageNo);}
		// Matches the two entries of the sort drop-down: index 0 (order time) sends an empty
		// orderBySail, index 1 (travel time) sends "1".
		if (sortIndex == 0) {
			map.put("orderBySail", ""); //下单时间
		}
		else
			if (sortIndex == 1) {
				map.put("orderBySail", "1"); //出行时间
			}
		LogUtil.e("==map = " + map.toString());
		Http.get("https://b2b.cruise.example/app//order/findOrderList", map, new HttpListener() {
			@Override
			public void onReturn(int status, String msg, String rows) throws Exception {
				hideProgress();
				// The list is cleared only once the response arrives, so old rows stay visible
				// while a refresh runs; the spinner stops whether or not the call succeeded.
				if (isRefresh) {
					orderBeans.clear();
					refreshLayout.finishRefresh();
				}
				else {
					refreshLayout.finishLoadmore();
				}
				if (status == 200) {
					List<OrderBean> temps = JSON.parseArray(rows, OrderBean.class);
					if (temps != null) {
						orderBeans.addAll(temps);
						// An empty page ends paging and a non-empty one re-enables it; for
						// example, if page 3 comes back as [] then load-more stays off until the
						// next refresh.
						if (temps.size() <= 0) {
							refreshLayout.finishLoadmoreWithNoMoreData();
						}
						else {
							refreshLayout.resetNoMoreData();
						}
					}
				}
				else {
					// Reverts the page bump so that the next load-more asks for the same page
					// again, e.g. a failed page 3 leaves currentPage at 2.
					if (!isRefresh) {currentPage--;}
					showToast(msg);
				}
				if (orderBeans.size() == 0) {orderAdapter.setEmptyView(R.layout.layout_empty);}
				orderAdapter.notifyDataSetChanged();
				// Scrolls to the top only after a refresh; post defers the scroll until the layout
				// triggered by notifyDataSetChanged has run.
				if (isRefresh) {
					rv_list.post(new Runnable() {
						@Override
						public void run() {
							rv_list.smoothScrollToPosition(0);
						}
					});
				}
			}
		});
	}

	/**
	 * Position in the ship drop-down, where 0 is the "不限" entry that clears the ship filter.
	 */
	private int cruiseSelectIndex = 0;
	/**
	 * 0 sorts by order time and 1 by travel time; httpData reads it.
	 */
	private int sortIndex = 0;

	/**
	 * Each of the four header filters highlights its label and arrow while open and restores them
	 * on cancel. A choice stores a filter field and reloads from page 1.
	 */
	@OnClick({R.id.ll_boat, R.id.ll_number, R.id.ll_orderid, R.id.ll_valid})
	void onMenu(final View v) {
		switch (v.getId()) {
			case R.id.ll_boat: //筛选邮轮
				// Ship names come from a list cached in Preference under "tag_all_hangzi"; if that
				// list is missing or empty, no menu opens.
				List<MenuBean> bens = Preference.getListObject(mActivity, "tag_all_hangzi", MenuBean.class);
				if (bens != null && bens.size() > 0) {
					final List<String> datas = new ArrayList<>();
					// The extra entry shifts the indexes, so drop-down index i > 0 is the ship
					// bens[i-1], and shipName takes the name shown at that index.
					datas.add("不限");
					for (MenuBean b : bens) {datas.add(b.data.cruiseName);}
					DropItemPopWindow boatPop = new DropItemPopWindow(mActivity);
					tv_top1.setTextColor(sort_select);
					iv_top1.setImageResource(R.drawable.ico_arrow_gray_down_high);
					boatPop.show(v, datas, cruiseSelectIndex, new DropItemPopWindow.OnItemSelectListener() {
						@Override
						public void onSelect(int selectIndex) {
							cruiseSelectIndex = selectIndex;
							if (cruiseSelectIndex == 0){shipName = "";}
							else {shipName = datas.get(cruiseSelectIndex);}
							refreshLayout.autoRefresh();
						}
						@Override
						public void onCancel() {
							tv_top1.setTextColor(sort_normal);
							iv_top1.setImageResource(R.drawable.ico_arrow_gray_down);
						}
					});
				}
				break;
			case R.id.ll_number: //筛选游轮号码
				DropOrderSearchDialog dialog = new DropOrderSearchDialog(mActivity);
				tv_top2.setTextColor(sort_select);
				iv_top2.setImageResource(R.drawable.ico_arrow_gray_down_high);
				dialog.setListener(new DropOrderSearchDialog.OnSelectListener() {
					@Override public void onSelect(String aVoyageNo) {
						// The entered voyage number is stored as given and sent as voyageNo on the
						// next request.
						voyageNo = aVoyageNo;
						refreshLayout.autoRefresh();
					}
					@Override public void onCancel() {
						tv_top2.setTextColor(sort_normal);
						iv_top2.setImageResource(R.drawable.ico_arrow_gray_down);
					}
				});
				dialog.showAsDropDown(v);
				break;
			case R.id.ll_orderid: //筛选订单号
				DropOrderIDDialog dropOrderIDDialog = new DropOrderIDDialog(mActivity);
				tv_top3.setTextColor(sort_select);
				iv_top3.setImageResource(R.drawable.ico_arrow_gray_down_high);
				dropOrderIDDialog.setListener(new DropOrderIDDialog.OnInputListener() {
					@Override
					public void onInput(String id) {
						// The entered id becomes the orderNo query parameter.
						orderNo = id;
						refreshLayout.autoRefresh();
					}

					@Override public void onCancel() {
						tv_top3.setTextColor(sort_normal);
						iv_top3.setImageResource(R.drawable.ico_arrow_gray_down);
					}
				});
				dropOrderIDDialog.showAsDropDown(v);
				break;
			case R.id.ll_valid: //排序（时间）
				DropItemPopWindow boatPop = new DropItemPopWindow(mActivity);
				tv_top4.setTextColor(sort_select);
				iv_top4.setImageResource(R.drawable.ico_arrow_gray_down_high);
				// The option order must match the sortIndex values that httpData maps to
				// orderBySail.
				boatPop.show(v, new String[]{"下单时间", "出行时间"}, sortIndex, new DropItemPopWindow.OnItemSelectListener() {
					@Override
					public void onSelect(int selectIndex) {
						sortIndex = selectIndex;
						refreshLayout.autoRefresh();
					}
					@Override
					public void onCancel() {
						tv_top4.setTextColor(sort_normal);
						iv_top4.setImageResource(R.drawable.ico_arrow_gray_down);
					}
				});
				break;
		}
	}

	/**
	 * In pay mode a tap flips the row's isSelect and redraws. Otherwise it opens the detail with
	 * salesOrderId under "orderNo" and request code 100.
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (isPayMode) { //付款可选
			boolean isSelect = orderBeans.get(position).isSelect;
			orderBeans.get(position).isSelect = !isSelect;
			adapter.notifyDataSetChanged();
		}
		else{ //正常查看详情
			OrderBean bean = orderBeans.get(position);
			Bundle bundle = new Bundle();
			bundle.putString("orderNo", bean.salesOrderId);
			changeViewForResult(OrderDetailActivity.class, bundle, 100);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 returning result code 200 reloads the list; any other result leaves it
		// as it is.
		if (requestCode == 100) {
			if (resultCode == 200) {
				refreshLayout.autoRefresh();
			}
		}
	}

	// 适配器
	private class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
		public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrderBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, OrderBean item) {
			// Binds one order row; its layout depends on the activity's orderStatus, payStatus and
			// isPayMode as well as on the item.
			helper.setText(R.id.tv_salesOrderId, item.salesOrderId);
			helper.setText(R.id.shipName, item.shipName);
			helper.setText(R.id.sailingdate, item.sailingdate);
			helper.setText(R.id.tv_routes, "行程：" + item.route + " " + item.dayNum);
			TextView tv_client = helper.getView(R.id.tv_client);
			// Client names are joined with "、", so ["A","B"] becomes "A、B"; the line is hidden
			// when the list is null or empty.
			if (item.clientList != null && item.clientList.size() != 0) {
				tv_client.setVisibility(View.VISIBLE);
				boolean isFirst = true;
				StringBuffer sb = new StringBuffer();
				for (String str : item.clientList) {
					if (isFirst) {isFirst = false;}
					else {sb.append("、");}
					sb.append(str);
				}
				tv_client.setText(sb.toString());
			}
			else {
				tv_client.setVisibility(View.GONE);
			}
			TextView tv_createTime = helper.getView(R.id.tv_createTime);
			TextView tv_startDeleteTime = helper.getView(R.id.tv_startDeleteTime);
			// With the orderStatus filter "1", the row shows the date the booking is held until in
			// place of the creation time.
			if(orderStatus.equals("1")) {
				tv_startDeleteTime.setText("预订单保留至 " + item.remainTime);
				tv_startDeleteTime.setVisibility(View.VISIBLE);
				tv_createTime.setVisibility(View.GONE);
			}
			else {
				tv_startDeleteTime.setVisibility(View.GONE);
				tv_createTime.setText(item.createTime);
				tv_createTime.setVisibility(View.VISIBLE);
			}
			TextView tv_status = helper.getView(R.id.tv_status);
			// The background color is always set from item.orderStatus, even when the label itself
			// is hidden.
			tv_status.setBackgroundColor(ContextCompat.getColor(mActivity, statusColors[item.orderStatus]));
			// Label text is set only for the unfiltered list; when a filter is set, only
			// orderStatus "0" keeps the label visible.
			if (isEmpty(orderStatus) && isEmpty(payStatus)) {
				tv_status.setVisibility(View.VISIBLE);
				tv_status.setText(status[item.orderStatus]);
			}
			else {
				tv_status.setVisibility(orderStatus.equals("0") ? View.VISIBLE : View.GONE); //现询显示订单状态
			}
			String logo = item.cruiseLogo;
			RoundedImageView riv_img = helper.getView(R.id.riv_img);
			// Picasso shows the placeholder while loading and on error; an empty logo skips the
			// load.
			if (!TextUtils.isEmpty(logo)) {Picasso.with(mContext).load(item.cruiseLogo).placeholder(R.drawable.all_insted).error(R.drawable.all_insted).into(riv_img);}
			helper.setText(R.id.tv_people, item.cabinNum + "间/" + item.personNumber + "人");
			// Shows the amount already paid over the total receivable.
			helper.setText(R.id.tv_price, "￥" + item.alereadypaid + "/￥" + item.receivables);
			ImageView iv_select = helper.getView(R.id.iv_select);
			ImageView iv_array = helper.getView(R.id.iv_array);
			// Pay mode swaps the detail arrow for the selection checkbox, whose image follows
			// isSelect.
			iv_array.setVisibility(isPayMode ? View.GONE : View.VISIBLE);
			iv_select.setVisibility(isPayMode ? View.VISIBLE : View.GONE);
			iv_select.setImageResource(item.isSelect ? R.drawable.ic_check_select : R.drawable.ic_check_normal);
		}
	}

	/**
	 * Turns each selected order into an OrderSaleBean of its id and receivable amount and passes
	 * the list as a Serializable under "beans". With nothing selected it only shows a toast.
	 */
	private void pay() {
		ArrayList<OrderSaleBean> obeeas = new ArrayList<>();
		for (OrderBean bean : orderBeans) {
			if (bean.isSelect) {
				OrderSaleBean saleBean = new OrderSaleBean(bean.salesOrderId, bean.receivables);
				obeeas.add(saleBean);
			}
		}
        if (obeeas.size() == 0) {
	        showToast("请至少选择一个付款订单");
        } else {
			Bundle bundle = new Bundle();
			bundle.putSerializable("beans", obeeas);
			changeView(OrderSalesActivity.class, bundle);
        }
	}

	/**
	 * Empty override; pointer capture changes need no handling here.
	 */
	@Override public void onPointerCaptureChanged(boolean hasCapture) {}
}
