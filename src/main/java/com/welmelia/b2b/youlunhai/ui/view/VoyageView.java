/*
 * Shows a paged list of cruise voyages with filter controls. Three dropdown tabs and a separate
 * filter screen set the filter strings, and setTitleNote turns them into highlighted tabs and a
 * summary line before reloading page one through getData. getData posts the current filters and
 * page to the voyage search service. On page one it replaces the adapter, and on later pages it
 * appends rows; pull-to-refresh and load-more move the page. Filters saved in the preference store
 * are restored once, guarded by the vofirst flag. onResume reloads when the LOGINCHANGEV flag is
 * set or nothing has loaded yet, and for a logged-in user it fetches the saved departure port
 * first.
 */
package com.welmelia.b2b.youlunhai.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.constant.Constants;
import com.welmelia.b2b.youlunhai.framework.BaseView;
import com.welmelia.b2b.youlunhai.framework.UIManager;
import com.welmelia.b2b.youlunhai.network.HttpUtil;
import com.welmelia.b2b.youlunhai.network.bean.MainBean;
import com.welmelia.b2b.youlunhai.network.request.BaseRequest;
import com.welmelia.b2b.youlunhai.network.request.RequestVoyage;
import com.welmelia.b2b.youlunhai.network.response.RsponseBean;
import com.welmelia.b2b.youlunhai.network.response.RsponseList;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.FilterMoreActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageDetailActivity;
import com.welmelia.b2b.youlunhai.ui.activity.voyage.VoyageQuotationActivity;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.BaseRecyclerAdapter;
import com.welmelia.b2b.youlunhai.ui.adapter.rvbase.SmartViewHolder;
import com.welmelia.b2b.youlunhai.utils.NumberUtils;
import com.welmelia.b2b.youlunhai.utils.StringUtil;
import com.welmelia.b2b.youlunhai.widget.DropItemPopWindow;
import com.welmelia.b2b.youlunhai.widget.EmptyRecyclerView;
import com.welmelia.b2b.youlunhai.widget.LDetailDialog;
import com.welmelia.b2b.youlunhai.widget.PlateCheckPopView;

import java.util.ArrayList;

public class VoyageView extends BaseView {

	@Bind(R.id.ll_top)
	LinearLayout ll_top;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@Bind(R.id.rv)
	EmptyRecyclerView rv;
	@Bind(R.id.ll_empty)
	LinearLayout ll_empty;

	@Bind(R.id.tv_plate)
	TextView tv_plate;
	@Bind(R.id.ll_filter)
	LinearLayout ll_filter;
	@Bind(R.id.tv_fname)
	TextView tv_fname;
	@Bind(R.id.ll_sort1)
	LinearLayout ll_sort1;
	@Bind(R.id.tv_sort1)
	TextView tv_sort1;
	@Bind(R.id.iv_sort1)
	ImageView iv_sort1;
	@Bind(R.id.ll_sort2)
	LinearLayout ll_sort2;
	@Bind(R.id.tv_sort2)
	TextView tv_sort2;
	@Bind(R.id.iv_sort2)
	ImageView iv_sort2;
	@Bind(R.id.ll_sort3)
	LinearLayout ll_sort3;
	@Bind(R.id.ll_sort4)
	LinearLayout ll_sort4;
	@Bind(R.id.tv_sort3)
	TextView tv_sort3;
	@Bind(R.id.iv_sort3)
	ImageView iv_sort3;
	@Bind(R.id.tv_price)
	TextView tv_price;
	/**
	 * Page to request next. It is set back to 1 before every fresh search, raised by load-more and
	 * lowered again if that load fails.
	 */
	int page=1;
	/**
	 * Holds the adapter built from the first successful response. It stays null until then,
	 * because initViews gives rv its own empty adapter without storing it here.
	 */
	BaseRecyclerAdapter adapter;
	/**
	 * Filter strings: null or empty means no filter. A value containing a comma is not matched to
	 * any single dropdown entry.
	 */
	public String ship;//邮轮名称
	public String starCity;//出发港
	public String targetcity;//目的地
	public String trivalTime;//出发日期
	/**
	 * minDay picks the duration label in setTitleNote. maxDay is only sent with requests and
	 * passed to the filter screen.
	 */
	public String minDay;
	public String maxDay;
	public String voyageNo;
	public String voyageStartCity;//始发港城市
	public VoyageView(Context context) {
		super(context);
	}

	@Override
	public View createView() {
		View contentView = mInflater.inflate(R.layout.view_voyageview, null);
		ButterKnife.bind(this, contentView);
		// Raises vofirst so that initViews restores the saved filters once, and so that onResume
		// skips its own load while the flag is still set.
		mAct.sp.putBoolean("vofirst", true);
		return contentView;
	}

	@Override
	public void onDestoryView() {
		super.onDestoryView();
		// After this, every bound field is null. getData's success callback checks refreshLayout
		// for null before it touches the list.
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The quotation entry is shown only to a logged-in user whose stored role is "1" or "2".
		if (mAct.isLogin() && (mAct.sp.getString("role").equals("1")
				||mAct.sp.getString("role").equals("2"))){
			tv_price.setVisibility(View.VISIBLE);
		}else {
			tv_price.setVisibility(View.GONE);
		}

		// Reloads only when the one-time restore in initViews is finished (vofirst is false) and
		// either a login change was flagged or no response has built the adapter yet, for example
		// after a failed first load. The flag is cleared first, so each change triggers one
		// reload.
		if(!mAct.sp.getBoolean("vofirst", false)&& (mAct.sp.getBoolean("LOGINCHANGEV", false)||adapter==null)){

			mAct.sp.putBoolean("LOGINCHANGEV", false);
			page=1;
			if (mAct.isLogin()){
				findUserSetting();
			}else {
				getData();
			}

		}
	}

	/**
	 * Fetches the user's stored settings. A non-empty currPortCity becomes the departure-port
	 * filter and userStartCity the origin-city filter, and setTitleNote then reloads with them. A
	 * failed request, a non-200 status or an empty port falls back to getData with the current
	 * filters, so each outcome leads to exactly one getData call.
	 */
	private void findUserSetting() {
		BaseRequest baseRequest = new BaseRequest();
		HttpUtil.post(mAct, "https://www.cruise-b2b.example/cruisenew/user/findUserSetting", baseRequest, false, new HttpUtil.ResponseCallback<RsponseBean>() {

			@Override
			public void onFailure(int ResponseCode, Exception e) {
				getData();
			}

			@Override
			public void onSuccess(int ResponseCode, RsponseBean obj, String results) {
				if (obj.status==200){
					MainBean bean =obj.rows.userCurrSet;
					if (StringUtil.isNotEmpty(bean.currPortCity)){//出发港
						starCity =	bean.currPortCity;//出发港
						voyageStartCity=bean.userStartCity;//始发港
						setTitleNote();
					}else{
						getData();
					}
				}else{
					getData();
				}
			}
		});
	}

	@Override
	public String getViewName() {
		return "航次";
	}

	@Override
	@OnClick({R.id.tv_plate,R.id.tv_clear,R.id.ll_sort1,R.id.ll_sort2,R.id.ll_sort3,R.id.ll_sort4,R.id.tv_price,})
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_plate:
				// The popup starts from the activity-wide plate index and writes the chosen index
				// back to mAct.plate, so the choice is shared outside this view. Picking a plate
				// does not reload the list.
				new PlateCheckPopView(mAct,mAct.plate,(name, idex) -> {
						tv_plate.setText(name);
						mAct.plate=idex;
				}).show();

				break;
			case R.id.tv_clear:
				// Nulling every filter and calling setTitleNote resets all tabs to white and loads
				// page one unfiltered.
				ll_filter.setVisibility(View.GONE);
				page=1;
				starCity=null;
				targetcity=null;
				ship=null;
				trivalTime=null;
				minDay=null;
				maxDay=null;
				voyageNo=null;
				voyageStartCity=null;
				setTitleNote();
				break;
			case R.id.ll_sort1:
				// Without any ship options the tab does nothing.
				if (mAct.cruiseList==null||
						mAct.cruiseList.size()==0){
					break;
				}
				// index1 is recomputed each time the dropdown opens. It is -1 when no ship or a
				// comma-separated value is set; otherwise it is the position whose cruiseName
				// equals ship, and the last match wins when names repeat.
				if (StringUtil.isEmpty(ship)||ship.contains(",")){
					index1=-1;
				}else{
					for (int i=0;i<mAct.cruiseList.size();i++){
						if (ship.equals(mAct.cruiseList.get(i).cruiseName)){
							index1=i;
						}
					}
				}
				// A blue background, up arrow and white text mark the tab as open until onCancel
				// restores it.
				ll_sort1.setBackgroundResource(R.drawable.shape_blue);
				iv_sort1.setImageResource(R.drawable.ic_up_arrow_n);
				tv_sort1.setTextColor(mAct.getResources().getColor(R.color.white));
				new DropItemPopWindow(mAct,1).show(ll_top, mAct.cruiseList,index1, new DropItemPopWindow.OnItemSelectListener() {
					@Override
					public void onSelect(int selectIndex) {
						// Picking the entry that is already selected clears the filter. index1
						// keeps its value, but it is recomputed from ship on the next open. Either
						// way, setTitleNote then reloads page one.
						if (index1==selectIndex){//取消选择
							ship=null;
						}else{
							index1=selectIndex;
							ship=mAct.cruiseList.get(selectIndex).cruiseName;
						}
						setTitleNote();
					}

					@Override
					public void onCancel() {
						// On close the tab turns gold if a ship is still selected and white
						// otherwise, and the arrow and text go back to their closed look.
						if (StringUtil.isNotEmpty(ship)){
							ll_sort1.setBackgroundResource(R.drawable.shape_gold_bg);
						}else{
							ll_sort1.setBackgroundResource(R.color.white);
						}
						iv_sort1.setImageResource(R.drawable.ic_down_arrow_n);
						tv_sort1.setTextColor(mAct.getResources().getColor(R.color.black));
					}
				});
				break;
			// Same flow as the ship tab, over startCityList and starCity with index2.
			case R.id.ll_sort2:
				if (mAct.startCityList==null
						||mAct.startCityList.size()==0){
					break;
				}
				if (StringUtil.isEmpty(starCity)|| starCity.contains(",")){
					index2=-1;
				}else{
					for (int i=0;i<mAct.startCityList.size();i++){
						if (starCity.equals(mAct.startCityList.get(i).cityName)){
							index2=i;
						}
					}
				}
				ll_sort2.setBackgroundResource(R.drawable.shape_blue);
				iv_sort2.setImageResource(R.drawable.ic_up_arrow_n);
				tv_sort2.setTextColor(mAct.getResources().getColor(R.color.white));
				new DropItemPopWindow(mAct,0).show(ll_top, mAct.startCityList,index2, new DropItemPopWindow.OnItemSelectListener() {
					@Override
					public void onSelect(int selectIndex) {
						if (index2==selectIndex){//取消选择
							starCity=null;
						}else{
							index2=selectIndex;
							starCity=mAct.startCityList.get(selectIndex).cityName;
						}
						setTitleNote();
					}

					@Override
					public void onCancel() {
						if (StringUtil.isNotEmpty(starCity)){
							ll_sort2.setBackgroundResource(R.drawable.shape_gold_bg);
						}else{
							ll_sort2.setBackgroundResource(R.color.white);
						}
						iv_sort2.setImageResource(R.drawable.ic_down_arrow_n);
						tv_sort2.setTextColor(mAct.getResources().getColor(R.color.black));
					}
				});
				break;
			// Same flow again for the origin city, matching voyageStartCityList entries against
			// voyageStartCity with index3.
			case R.id.ll_sort3:
				if (mAct.voyageStartCityList==null
						||mAct.voyageStartCityList.size()==0){
					break;
				}
				if (StringUtil.isEmpty(voyageStartCity)|| voyageStartCity.contains(",")){
					index3=-1;
				}else{
					for (int i=0;i<mAct.voyageStartCityList.size();i++){
						if (voyageStartCity.equals(mAct.voyageStartCityList.get(i).cityName)){
							index3=i;
						}
					}
				}
				ll_sort3.setBackgroundResource(R.drawable.shape_blue);
				iv_sort3.setImageResource(R.drawable.ic_up_arrow_n);
				tv_sort3.setTextColor(mAct.getResources().getColor(R.color.white));
				new DropItemPopWindow(mAct,0).show(ll_top, mAct.voyageStartCityList,index3, new DropItemPopWindow.OnItemSelectListener() {
					@Override
					public void onSelect(int selectIndex) {
						if (index3==selectIndex){//取消选择
							voyageStartCity=null;
						}else{
							index3=selectIndex;
							voyageStartCity=mAct.voyageStartCityList.get(selectIndex).cityName;
						}
						setTitleNote();
					}

					@Override
					public void onCancel() {
						if (StringUtil.isNotEmpty(voyageStartCity)){
							ll_sort3.setBackgroundResource(R.drawable.shape_gold_bg);
						}else{
							ll_sort3.setBackgroundResource(R.color.white);
						}
						iv_sort3.setImageResource(R.drawable.ic_down_arrow_n);
						tv_sort3.setTextColor(mAct.getResources().getColor(R.color.black));
					}
				});
				break;
			case R.id.ll_sort4:
				// Hands the current filters to the filter screen; voyageNo is not passed. The
				// result comes back through onActivityResult.
				Bundle bb = new Bundle();
				bb.putString("starCity",starCity);
				bb.putString("targetcity",targetcity);
				bb.putString("ship", ship);
				bb.putString("trivalTime", trivalTime);
				bb.putString("minDay", minDay);
				bb.putString("maxDay", maxDay);
				bb.putString("voyageStartCity",voyageStartCity);
				UIManager.turnToActForResult(mAct, FilterMoreActivity.class, bb,200);
				break;
			case R.id.tv_price:
				UIManager.turnToAct(mAct, VoyageQuotationActivity.class);
				break;

		}

	}
	/**
	 * Dropdown positions for the three tabs; -1 means no entry is highlighted.
	 */
	int index1=-1;
	int index2=-1;
	int index3=-1;

	/**
	 * 选项结果返回
	 */
	@Override
	public void onActivityResult(int requestCode,int resultCode, Intent data) {
		// Only a result with data and result code 200 is applied, whatever the request code. Every
		// filter except voyageNo is replaced, so a key missing from the Intent clears that filter.
		if (data==null||200!=resultCode){
			return;
		}

		starCity=data.getStringExtra("starCity");
		targetcity=data.getStringExtra("targetcity");
		ship=data.getStringExtra("ship");
		trivalTime=data.getStringExtra("trivalTime");
		minDay=data.getStringExtra("minDay");
		maxDay=data.getStringExtra("maxDay");
		voyageStartCity=data.getStringExtra("voyageStartCity");

		setTitleNote();
	}
	/**
	 * Rebuilds the filter feedback from the current strings. A tab turns gold when its own filter
	 * is set, ll_sort4 turns gold when any filter is set, and the summary row lists the values
	 * that are set. It always ends by loading page one, so every filter change goes through here.
	 */
	private void setTitleNote(){
		ll_sort4.setBackgroundResource(R.color.white);
		ll_filter.setVisibility(View.GONE);
		// Values are joined with a trailing separator. For example, ship "A" and starCity "B" give
		// "A、B、", which is cut to "A、B" below.
		StringBuffer sb = new StringBuffer();
		if (StringUtil.isNotEmpty(ship)){
			ll_filter.setVisibility(View.VISIBLE);
			ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
			sb.append(ship).append("、");
			ll_sort1.setBackgroundResource(R.drawable.shape_gold_bg);
		}else{
			ll_sort1.setBackgroundResource(R.color.white);
		}
		if (StringUtil.isNotEmpty(starCity)){//出发地
			ll_filter.setVisibility(View.VISIBLE);
			ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
			sb.append(starCity).append("、");
			ll_sort2.setBackgroundResource(R.drawable.shape_gold_bg);
		}else{
			ll_sort2.setBackgroundResource(R.color.white);
		}
		if (StringUtil.isNotEmpty(voyageStartCity)){//出发地
			ll_filter.setVisibility(View.VISIBLE);
			ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
			sb.append(voyageStartCity).append("、");
			ll_sort3.setBackgroundResource(R.drawable.shape_gold_bg);
		}else{
			ll_sort3.setBackgroundResource(R.color.white);
		}

		if (StringUtil.isNotEmpty(trivalTime)){
			ll_filter.setVisibility(View.VISIBLE);
			ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
			sb.append(trivalTime).append("、");
		}
		// Only minDay picks the label: "4" and "7" give their own ranges, and any other non-empty
		// value gives the longest-duration label.
		if (StringUtil.isNotEmpty(minDay)){
			ll_filter.setVisibility(View.VISIBLE);
			ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
			if (minDay.equals("4")){
				sb.append("4-6天");
			}else if (minDay.equals("7")){
				sb.append("7-8天");
			}else{
				sb.append("9天以上");
			}
			sb.append("、");
		}
		if (StringUtil.isNotEmpty(targetcity)){//目的地
			ll_filter.setVisibility(View.VISIBLE);
			ll_sort4.setBackgroundResource(R.drawable.shape_gold_bg);
			sb.append(targetcity).append("、");
		}
		// With no filter set, the summary text is left as it was. The row stays hidden, though,
		// because ll_filter was set to GONE at the top.
		if (sb.toString().length()>0){
			tv_fname.setText(sb.toString().substring(0,sb.toString().length()-1));
		}
		page=1;
		getData();
	}

	@Override
	protected void initViews() {
		refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
		refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
		// Pull-to-refresh restarts at page one, which makes getData replace the adapter rather
		// than append to it.
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page=1;
				getData();
			}
		});
		rv.setLayoutManager(new LinearLayoutManager(mAct));
		rv.setEmptyView(ll_empty);
		// An adapter with no rows lets the empty view show before the first response. It is not
		// stored in adapter.
		rv.setAdapter(new BaseRecyclerAdapter<MainBean>(new ArrayList<>(), R.layout.item_rv_voyage_list) {
			@Override
			protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// Load-more raises page before the request. getData steps it back on failure, so
				// the same page is requested next time.
				page++;
				getData();
			}
		});
		// Filters saved in preferences are restored only while vofirst is raised, and the flag is
		// dropped first so this happens once. targetcity and voyageNo are not restored.
		if (mAct.sp.getBoolean("vofirst",false)){
			mAct.sp.putBoolean("vofirst", false);
			starCity =	mAct.sp.getString("starCity");//出发港
			ship=	mAct.sp.getString("ship");
			trivalTime=	mAct.sp.getString("trivalTime");
			minDay=	mAct.sp.getString("minDay");
			maxDay=	mAct.sp.getString("maxDay");
			voyageStartCity=mAct.sp.getString("voyageStartCity");

		}
		// Runs in both cases, so the first load of the list starts here.
		setTitleNote();
	}

	private void getData() {
		// Page is sent as text, together with the fixed "phone" value and every filter, null ones
		// included.
		RequestVoyage baseRequest = new RequestVoyage(String.valueOf(page),"phone",starCity,targetcity,ship,
				trivalTime,minDay,maxDay,voyageNo,voyageStartCity);
		HttpUtil.post(mAct, "https://www.cruise-b2b.example/cruisenew/voyage/findVouageListBySearch", baseRequest, true, new HttpUtil.ResponseCallback<RsponseList>() {

			@Override
			public void onFailure(int ResponseCode, Exception e) {
				// Undoing the load-more increment keeps page pointing at the last page actually
				// shown.
				if (page>1) page--;
				// refreshLayout may already be null after unbind; the exception is swallowed in
				// that case.
				try {
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
				} catch (Exception e1) {
				}
			}

			@Override
			public void onSuccess(int ResponseCode, RsponseList obj, String results) {
				try {
					refreshLayout.finishRefresh();
					refreshLayout.finishLoadMore();
				} catch (Exception e) {
				}
				// Stop once the view has been unbound.
				if (refreshLayout==null) return;

				if (obj.status==200){
					// A reply with fewer rows than Constants.PAGESIZE is treated as the last page,
					// so load-more is switched off. A full page switches it back on, which a new
					// search needs after an earlier short page.
					if (obj.rows==null||obj.rows.size()==0 || obj.rows.size() < Constants.PAGESIZE) {
						refreshLayout.setEnableLoadMore(false);
					} else {
						refreshLayout.setEnableLoadMore(true);
					}
					// Later pages are appended to the existing adapter. Page one, or the first
					// success ever, builds a new adapter and puts it into rv, dropping the old
					// rows.
					if (adapter!=null&&page!=1){
						adapter.loadMore(obj.rows);
					}else{
						adapter = new BaseRecyclerAdapter<MainBean>(obj.rows, R.layout.item_rv_voyage_list) {
							@Override
							protected void onBindViewHolder(SmartViewHolder holder, MainBean model, int position) {
								// ids maps listPrice positions to cells in a fixed layout order:
								// entry 0 goes to tv_peerPrice3, entry 3 to tv_peerPrice0, and
								// entry 6 to tv_peerPrice6.
								int[] ids={R.id.tv_peerPrice3,R.id.tv_peerPrice4,R.id.tv_peerPrice5,R.id.tv_peerPrice0
								,R.id.tv_peerPrice1,R.id.tv_peerPrice2,R.id.tv_peerPrice6,R.id.tv_peerPrice7,
								R.id.tv_peerPrice8,R.id.tv_peerPrice9,R.id.tv_peerPrice10,R.id.tv_peerPrice11,};
								LinearLayout ll_detail=holder.itemView.findViewById(R.id.ll_detail);
								LinearLayout ll_root = holder.itemView.findViewById(R.id.ll_root);
								LinearLayout ll_visi = holder.itemView.findViewById(R.id.ll_visi);
								LinearLayout ll_invisi = holder.itemView.findViewById(R.id.ll_invisi);
								LinearLayout ll_invisi1 = holder.itemView.findViewById(R.id.ll_invisi1);
								LinearLayout ll_invisi2 = holder.itemView.findViewById(R.id.ll_invisi2);
								TextView tv_next = holder.itemView.findViewById(R.id.tv_next);
								TextView tv_detail = holder.itemView.findViewById(R.id.tv_detail);
								ImageView iv_change = holder.itemView.findViewById(R.id.iv_change);
								holder.imageUrl(R.id.iv_logo, model.cruiseLogo);
								holder.text(R.id.tv_title, model.cruiseName + " " + model.sailingDate + " " + model.weekDay);
								// Shows the day count just before "天". For example, "5天4晚"
								// gives "5".
								holder.text(R.id.tv_time, StringUtil.dayCount(model.date));
								holder.text(R.id.tv_time1, model.date);
								holder.text(R.id.tv_travel, model.routes);
								// smallPriceList must hold at least four entries. "-1" or "-1.0"
								// means no price and shows "--"; any other value is formatted by
								// NumberUtils.decimalnom and prefixed with the yuan sign.
								holder.text(R.id.tv_num1, !model.smallPriceList.get(0).equals("-1")&&!model.smallPriceList.get(0).equals("-1.0")?"￥" + NumberUtils.decimalnom(model.smallPriceList.get(0), 0):"--");
								holder.text(R.id.tv_num2, !model.smallPriceList.get(1).equals("-1")&&!model.smallPriceList.get(1).equals("-1.0")?"￥" + NumberUtils.decimalnom(model.smallPriceList.get(1), 0):"--");
								holder.text(R.id.tv_num3, !model.smallPriceList.get(2).equals("-1")&&!model.smallPriceList.get(2).equals("-1.0")?"￥" + NumberUtils.decimalnom(model.smallPriceList.get(2), 0):"--");
								holder.text(R.id.tv_num4, !model.smallPriceList.get(3).equals("-1")&&!model.smallPriceList.get(3).equals("-1.0")?"￥" + NumberUtils.decimalnom(model.smallPriceList.get(3), 0):"--");
								// Each bind resets the row to collapsed, because a recycled holder
								// may still show an earlier row's expanded state.
								ll_visi.setVisibility(View.VISIBLE);
								ll_invisi.setVisibility(View.GONE);
								ll_invisi1.setVisibility(View.GONE);
								ll_invisi2.setVisibility(View.GONE);
								tv_next.setVisibility(View.GONE);
								iv_change.setImageResource(R.drawable.ic_triangle_spread_n);
								if (StringUtil.isNotEmpty(model.reason)) {
									ll_detail.setVisibility(View.VISIBLE);
									holder.text(R.id.tv_desc, model.reason);
								} else {
									ll_detail.setVisibility(View.GONE);
									// Clearing the text keeps a recycled row from showing an
									// earlier row's reason.
									holder.text(R.id.tv_desc,"");
								}
								tv_detail.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										new LDetailDialog(mAct, "详情", model.reason).show();
									}
								});



								tv_next.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Opening the voyage detail requires login; otherwise the
										// login flow starts instead.
										if (!mAct.isLogin()){
											mAct.goLogin();
											return;
										}
										Bundle bb = new Bundle();
										bb.putString("voyageNo", model.voyageNo);
										UIManager.turnToAct(mAct, VoyageDetailActivity.class, bb);
									}
								});
								// Fills all twelve cells. Positions beyond the end of listPrice
								// show "--", and so does a formatted price of "-1" or "-1.0".
								for (int i=0;i<12;i++){
									if (i<model.listPrice.size()){
										String pri=NumberUtils.decimalnom(model.listPrice.get(i).peerPrice, 0);
										holder.text(ids[i], !pri.equals("-1")&&!pri.equals("-1.0")?"￥" +pri:"--");
									}else{
										holder.text(ids[i], "--");
									}
								}
								// Tapping the collapsed part expands the row, and tapping any of
								// the three expanded parts collapses it again. The arrow icon
								// follows the state.
								ll_visi.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										ll_visi.setVisibility(View.GONE);
										ll_invisi.setVisibility(View.VISIBLE);
										ll_invisi1.setVisibility(View.VISIBLE);
										ll_invisi2.setVisibility(View.VISIBLE);
										tv_next.setVisibility(View.VISIBLE);
										iv_change.setImageResource(R.drawable.ic_triangle_collapse_n);
									}
								});
								ll_invisi.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										ll_visi.setVisibility(View.VISIBLE);
										ll_invisi.setVisibility(View.GONE);
										ll_invisi1.setVisibility(View.GONE);
										ll_invisi2.setVisibility(View.GONE);
										tv_next.setVisibility(View.GONE);
										iv_change.setImageResource(R.drawable.ic_triangle_spread_n);}
								});
								ll_invisi1.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										ll_visi.setVisibility(View.VISIBLE);
										ll_invisi.setVisibility(View.GONE);
										ll_invisi1.setVisibility(View.GONE);
										ll_invisi2.setVisibility(View.GONE);
										tv_next.setVisibility(View.GONE);
										iv_change.setImageResource(R.drawable.ic_triangle_spread_n);}
								});
								ll_invisi2.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										ll_visi.setVisibility(View.VISIBLE);
										ll_invisi.setVisibility(View.GONE);
										ll_invisi1.setVisibility(View.GONE);
										ll_invisi2.setVisibility(View.GONE);
										tv_next.setVisibility(View.GONE);
										iv_change.setImageResource(R.drawable.ic_triangle_spread_n);
									}
								});
							}
						};
						rv.setAdapter(adapter);
					}

				}else{
					// A non-200 status also rolls back a load-more step, and the server's message
					// is shown.
					if (page>1) page--;
					mAct.showToast(obj.msg);
				}
			}
		});
	}

	
}
