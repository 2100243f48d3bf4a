/*
 * Shows one cruise order's details and the actions allowed on it. initViews reads the order number
 * from the launching intent, sets up an image picker and calls httpData. The httpData callback
 * stores the status, voyage, room list, surcharge list and raw response, fills the header views,
 * then calls updateUI to rebuild the room and surcharge rows. onItem and onOk take the clicked
 * view and use that stored state to cancel the order, open documents, passenger lists or the
 * contract, or pick and upload a confirmation image. onActivityResult sends request code 600 to a
 * reload and every other code to the image picker.
 */
package com.welmelia.b2b.youlunhai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.welmelia.b2b.youlunhai.App;
import com.welmelia.b2b.youlunhai.R;
import com.welmelia.b2b.youlunhai.bean.OrderAdditionBean;
import com.welmelia.b2b.youlunhai.bean.OrderRoomBean;
import com.welmelia.b2b.youlunhai.http.Http;
import com.welmelia.b2b.youlunhai.http.HttpListener;
import com.welmelia.b2b.youlunhai.listener.OnImagePickListener;
import com.welmelia.b2b.youlunhai.ui.BaseActivity;
import com.welmelia.b2b.youlunhai.ui.common.PdfViewActivity;
import com.welmelia.b2b.youlunhai.ui.common.WebViewActivity;
import com.welmelia.b2b.youlunhai.util.ImagePicker;
import com.welmelia.b2b.youlunhai.util.LogUtil;
import com.welmelia.b2b.youlunhai.util.Util;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单详情
 * 
 */

public class OrderDetailActivity extends BaseActivity {

	@BindView(R.id.riv_logo) RoundedImageView riv_logo;
	@BindView(R.id.tv_orderSn) TextView tv_orderSn;
	@BindView(R.id.tv_name) TextView tv_name;
	@BindView(R.id.tv_time) TextView tv_time;
	@BindView(R.id.tv_date) TextView tv_date;
	@BindView(R.id.tv_routes) TextView tv_routes;
	@BindView(R.id.tv_client) TextView tv_client;
	@BindView(R.id.tv_order_status) TextView tv_order_status;
	@BindView(R.id.btn_comfirm) Button btn_comfirm;
	@BindView(R.id.tv_note) TextView tv_note;
	@BindView(R.id.tv_totol_money) TextView tv_totol_money;
	@BindView(R.id.tv_payed_money) TextView tv_payed_money;
	@BindView(R.id.tv_unpayed_money) TextView tv_unpayed_money;
	@BindView(R.id.ll_room) LinearLayout ll_room;
	@BindView(R.id.ll_adition) LinearLayout ll_adition;
	@BindView(R.id.ll_adition_data) LinearLayout ll_adition_data;

	/**
	 * Set once in initViews from the intent; every request on this screen sends it as "orderNo".
	 */
	private String orderNo;//订单编号
	/**
	 * Status code from the last detail response; it indexes both statusColors and the local name
	 * array, and onItem blocks all actions for 5, 6 and 7.
	 */
	private int orderStatus = 0;//订单状态
	/**
	 * Voyage string from the detail response, passed to the passenger-list screen as "voyageNo";
	 * it stays empty until a load succeeds.
	 */
	private String voyage = "";
	/**
	 * Raw JSON of the last successful detail response, handed whole to the contract screen; while
	 * it is empty, the contract click does nothing.
	 */
	private String detailRows = "";
	/**
	 * Background colours by status code, in the same order as the name array in httpData, so entry
	 * i belongs to status i; for example, status 3 uses order_status_color3 with the name 确认单.
	 */
	private final int[] statusColors = new int[]{
			R.color.order_status_color0,
			R.color.order_status_color1,
			R.color.order_status_color2,
			R.color.order_status_color3,
			R.color.order_status_color4,
			R.color.order_status_color5,
			R.color.order_status_color6,
			R.color.order_status_color7
	};

	/**订单客房信息*/
	private List<OrderRoomBean> orderRoomBeans;
	/**订单附加价格*/
	private List<OrderAdditionBean> orderAdditionBeans;
	/**
	 * Picks the confirmation image; the chosen path is handled by imagePickListener, and this
	 * activity forwards its result and permission callbacks to it.
	 */
	private ImagePicker imagePicker;

	@Override
	public int getLayout() {
		return R.layout.layout_order_detail;
	}

	@Override
	public void initViews() {
		viewTitle( "订单详情" );
		MobclickAgent.onEvent( this, "id_orderdetail");

		// The launching intent must carry a Bundle extra named "bundle" that holds "orderNo";
		// putting "orderNo" directly on the intent is not read here.
		orderNo = getIntent().getBundleExtra( "bundle" ).getString( "orderNo" );
		orderRoomBeans = new ArrayList<>();
		orderAdditionBeans = new ArrayList<>();
		imagePicker = new ImagePicker( this );
		imagePicker.setPickerListener( imagePickListener );
		imagePicker.setTitle("上传确认单");
		imagePicker.setShouldCut( false );
		// The two lists are created above before this request, so its callback can clear and fill
		// them.
		httpData();
	}

	/**获取订单详情*/
	private void httpData(){
		// The callback hides the progress first, on both success and failure.
		showProgress();
		Map<String, String> mapParam = new HashMap<>();
		mapParam.put( "orderNo", orderNo );
		Http.get( "http://b2b.cruise.example/app//order/findOrderDetail", mapParam, new HttpListener() {
			@Override
			public void onReturn(int status, String msg, String rows) throws Exception {
				hideProgress();
				// On any non-200 status the server message is shown, and confirming it finishes
				// the activity, so the screen does not stay open without data.
				if( status == 200 ){
					LogUtil.e("==rows = " + rows );
					JSONObject object = new JSONObject( rows );
					JSONObject orderDetail = object.optJSONObject( "orderDetail" );
					// optInt gives 0 when the key is absent, which selects the first name, 现询, and
					// the first colour.
					orderStatus = orderDetail.optInt( "orderStatus" );//1:预留 2：全款 3：确认单 4：定金 5：申请取消 6：已取消 7 驳回取消
					voyage = orderDetail.optString( "voyage" );

					tv_orderSn.setText( "订单号:" + orderDetail.optString( "salesOrderId" ) );
					String[] statusNames = new String[]{
							"现询", "預留", "全款", "确认单", "定金", "申请取消", "已取消", "驳回取消"
					};//订单状态名称
					tv_order_status.setText( statusNames[orderStatus] );
					tv_order_status.setBackgroundColor( ContextCompat.getColor( OrderDetailActivity.this, statusColors[orderStatus] ) );
					tv_date.setText( orderDetail.optString( "sailingdate" ) + " - " + orderDetail.optString( "endDate" ) );
					tv_time.setText( orderDetail.optString( "dayNum" ) + " " + orderDetail.optString( "weekStart" ) + "出发" );
					tv_name.setText( orderDetail.optString( "shipName" ) + "【" + orderDetail.optString( "cruiseCompany" ) + "】" );
					tv_routes.setText( orderDetail.optString( "route" ) );

					String clientList = orderDetail.optString( "clientList" );
					// clientList arrives as a JSON array string whose names are joined with 、; for
					// example, ["A","B","C"] becomes "A、B、C". A blank value or an empty array
					// hides the row.
					if( isEmpty( clientList ) ){
						tv_client.setVisibility( View.GONE );
					}else {
						List<String> clientListStr = JSON.parseArray( clientList, String.class );
						if( clientListStr != null && clientListStr.size() > 0 ){
							tv_client.setVisibility( View.VISIBLE );
							boolean isFirst = true;
							StringBuffer sb = new StringBuffer();
							for (String str : clientListStr) {
								if( isFirst ){ isFirst = false; }
								else { sb.append( "、" ); }
								sb.append( str );
							}
							tv_client.setText( sb.toString() );
						}else {
							tv_client.setVisibility( View.GONE );
						}
					}

					String logo = orderDetail.optString( "cruiseLogo" );
					// With no logo URL the image view is left as it is; otherwise all_insted shows
					// while loading and again if loading fails.
					if( ! TextUtils.isEmpty( logo ) ){
						Picasso.with( OrderDetailActivity.this )
								.load( logo )//加载网络图片
								.placeholder( R.drawable.all_insted )//占位图 --> 加载中--显示
								.error( R.drawable.all_insted )//错误图
								.into( riv_logo );
					}

					//备注及金额
					tv_note.setText( "备注:" + orderDetail.optString( "remark" ) );
					tv_totol_money.setText( orderDetail.optString( "receivables" ) );//应收款
					tv_payed_money.setText( orderDetail.optString( "alereadypaid" ) );//已付款
					tv_unpayed_money.setText( orderDetail.optString( "notreceived" ) );//未收款


					//确认单需要在A或B等级才显示
					String classLevel = App.userBean.classLevel;
					// The confirm button shows only for status 1 with class level A or B; for
					// example, status 1 with level "C", or status 2 with level "A", hides it.
					boolean isShowConfirm = ( classLevel.equals( "A" ) || classLevel.equals( "B" ) );
					btn_comfirm.setVisibility( orderStatus == 1 && isShowConfirm ? View.VISIBLE : View.GONE );

					// itemList and addtionList are read from the top-level object, not from
					// orderDetail. Clearing before adding makes a reload replace the rows instead
					// of appending to them, and a null parse result leaves the list empty.
					List<OrderRoomBean> itemList = JSON.parseArray(object.optString( "itemList" ), OrderRoomBean.class );
					orderRoomBeans.clear();
					if( itemList != null ) orderRoomBeans.addAll( itemList );


					List<OrderAdditionBean> addtionList = JSON.parseArray(object.optString( "addtionList" ), OrderAdditionBean.class );
					orderAdditionBeans.clear();
					if( addtionList != null ) orderAdditionBeans.addAll( addtionList );
					// Stored only after every field above has been read, so the contract screen
					// gets a response that loaded here.
					detailRows = rows;

					updateUI();
				}else {
					showSuccess(msg, new OnDialogListener() {
						@Override
						public void onConfirm() {
							finish();
						}
					});
				}
			}
		});
	}

	/**刷新基本UI*/
	private void updateUI(){
		LayoutInflater layoutInflater = LayoutInflater.from( this );
		// Old rows are removed first, so a reload after the contract screen returns 300 does not
		// duplicate them.
		ll_room.removeAllViews();
		for (OrderRoomBean roomBean : orderRoomBeans) {
			// Each room row is inflated without a parent and then added, one per OrderRoomBean,
			// showing cabin type, room count, occupants and peer price.
			View view = layoutInflater.inflate( R.layout.layout_order_room_item, null );
			TextView tv_aa = (TextView) findView( view, R.id.tv_name );
			TextView tv_num = (TextView) findView( view, R.id.tv_number );
			TextView tv_people = (TextView) findView( view, R.id.tv_people );
			EditText et_price = (EditText) findView( view, R.id.et_price );
			tv_aa.setText( roomBean.cabinType );
			tv_num.setText( String.valueOf(roomBean.bookRoomNum) );
			tv_people.setText( String.valueOf(roomBean.peoplelive) );
			et_price.setText( String.valueOf(roomBean.peerPrice) );
			ll_room.addView( view );
		}

		//额外付费
		ll_adition.removeAllViews();
		// With no surcharge items the whole surcharge block is hidden, not just left empty.
		if( orderAdditionBeans.size() == 0 ){
			ll_adition_data.setVisibility( View.GONE );
		}else {
			ll_adition_data.setVisibility( View.VISIBLE );
			for (OrderAdditionBean bean : orderAdditionBeans) {
				View view = layoutInflater.inflate(R.layout.layout_order_adition_item, null);
				TextView tv_na = (TextView) findView(view, R.id.tv_name);
				TextView tv_people = (TextView) findView(view, R.id.tv_people);
				TextView tv_price = (TextView) findView(view, R.id.tv_price);
				tv_na.setText( bean.additionalName );
				tv_people.setText(String.valueOf(bean.num));
				tv_price.setText(String.valueOf(bean.costPrice));
				ll_adition.addView(view);
			}
		}

	}

	public void onItem( View v ){
		// Statuses 5, 6 and 7 (cancel requested, cancelled, cancel rejected, per the status
		// comment) block every action with a toast.
		if ( orderStatus == 5 || orderStatus == 6 || orderStatus == 7  ) {
			showToast( "暂时不可查看" );
		}else {
			Map<String, String> mapParam;
			Bundle bundle;

			switch ( v.getId() ){
				case R.id.ll_qxdd:// 取消订单
					// The cancel request is sent only after the user confirms. On success, result
					// 200 is set before finishing, so the caller can tell that the order changed.
					showTip( "取消订单将无法恢复,确认取消吗?", new OnDialogListener() {
						@Override
						public void onConfirm() {
							Map<String, String> mapParam = new HashMap<>();
							showProgress( "取消中..." );
							mapParam.put( "orderNo", orderNo );
							Http.get( "http://b2b.cruise.example/app//order/applyCancelOrder", mapParam, new HttpListener() {
								@Override
								public void onReturn(int status, String msg, String rows) throws Exception {
									hideProgress();
									if( status == 200 ){
										showSuccess( "取消成功~", new OnDialogListener() {
											@Override
											public void onConfirm() {
												setResult( 200 );
												finish();
											}
										} );
									}else {
										showToast( msg );
									}
								}
							});
						}
					} );
					break;
				case R.id.ll_qrd://确认单
					// The confirmation sheet and the direct-client list use the same endpoint and
					// differ only in orderType ("2" versus "1") and title. The query string is
					// built from the map and opened in a web view, not fetched here.
					mapParam = new HashMap<>();
					mapParam.put( "orderNo", orderNo );
					mapParam.put( "id", App.userBean.id );
					mapParam.put( "type", "down" );
					mapParam.put( "orderType", "2" );
					String url = Util.buildGetParam( mapParam );
					bundle = new Bundle();
					bundle.putString( "title", "确认单" );
					bundle.putString( "url", "http://b2b.cruise.example/app//order/findOrderDetailPDF?" + url );
					changeView( WebViewActivity.class, bundle );
					break;
				case R.id.ll_cttzs://出团通知书
					mapParam = new HashMap<>();
					mapParam.put( "orderNo", orderNo );
					mapParam.put( "id", App.userBean.id );
					mapParam.put( "type", "pdfPath" );
					// The tour notice and shore-excursion entries ask the server for a document
					// URL with type "pdfPath"; httpPdfData opens whatever the reply body holds.
					httpPdfData( "http://b2b.cruise.example/app//p/findOrderTeamPDF", mapParam, "出团通知书" );
					break;
				case R.id.ll_asgg://岸上观光
					mapParam = new HashMap<>();
					mapParam.put( "orderNo", orderNo );
					mapParam.put( "id", App.userBean.id );
					mapParam.put( "type", "pdfPath" );
					httpPdfData( "http://b2b.cruise.example/app//p/findOrderRoutePDF", mapParam, "岸上观光" );
					break;
				case R.id.ll_lkmd://旅客名单
					// voyage is still empty if the detail load has not yet succeeded.
					bundle = new Bundle();
					bundle.putString( "orderNo", orderNo );
					bundle.putString( "voyageNo", voyage );
					changeView( OrderLkmdActivity.class, bundle );
					break;
				case R.id.ll_zkmd://直客名单
					mapParam = new HashMap<>();
					mapParam.put( "orderNo", orderNo );
					mapParam.put( "id", App.userBean.id );
					mapParam.put( "type", "down" );
					mapParam.put( "orderType", "1" );
					url = Util.buildGetParam( mapParam );
					bundle = new Bundle();
					bundle.putString( "title", "直客名单" );
					bundle.putString( "url", "http://b2b.cruise.example/app//order/findOrderDetailPDF?" + url );
					changeView( WebViewActivity.class, bundle );
					break;
				case R.id.ll_dzht://电子合同
					// The contract screen is opened for result with code 600; onActivityResult
					// reloads the details when it returns 300.
					if( ! isEmpty( detailRows ) ){
						bundle = new Bundle();
						bundle.putString( "detail", detailRows );
						changeViewForResult( OrderDzhtActivity.class, bundle, 600 );
					}
					break;
			}
		}
	}


	/**
	 * Opens the picker with request code 300; the chosen path comes back through
	 * imagePickListener, which uploads it.
	 */
	public void onOk( View v ){
		imagePicker.showPath( 300 );
	}

	/**加载文件*/
	private void httpPdfData( String url, Map<String, String> mapParam, final String title ){
		// A non-200 status and an empty body both show the same 暂时不可查看 toast. Otherwise the body
		// is used as the document URL and opened in PdfViewActivity under the given title.
		showProgress( "获取中..." );
		Http.get( url, mapParam, new HttpListener() {
			@Override
			public void onReturn(int status, String msg, String rows) throws Exception {
				hideProgress();
				if( status == 200 ){
					if( TextUtils.isEmpty( rows ) ) showToast( "暂时不可查看" );
					else {
						Bundle bundle = new Bundle();
						bundle.putString( "title", title );
						bundle.putString( "url", rows );
						changeView( PdfViewActivity.class, bundle );
					}
				}else {
					showToast( "暂时不可查看" );
				}
			}
		});
	}

	/**
	 * Uploads the picked file as part "sureImg", with the order number and the logged-in user id.
	 * On success the order counts as confirmed: result 200 is set and the screen closes. On
	 * failure the server message is shown as a toast.
	 */
	private OnImagePickListener imagePickListener = new OnImagePickListener(){
		@Override
		public void onPickerResult(String path, int requestCode) {
			super.onPickerResult(path, requestCode);
			showProgress( "确认上传中..." );
			Map<String, String> mapParam = new HashMap<>();
			mapParam.put( "orderNo", orderNo );
			mapParam.put( "loginUserId", App.userBean.id );
			Http.upLoadFile( "http://b2b.cruise.example/app//order/sureOrderByClient", mapParam, "sureImg", new File( path ), new HttpListener() {
				@Override
				public void onReturn(int status, String msg, String rows) throws Exception {
					hideProgress();
					if( status == 200 ){
						showSuccess( "订单已确认，若需取消，请联系客服", new OnDialogListener() {
							@Override
							public void onConfirm() {
								setResult( 200 );
								finish();
							}
						} );
					}else {
						showToast( msg );
					}
				}
			});
		}
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 600 belongs to the contract screen, and there any result other than 300 is
		// ignored. Every other code goes to the picker, so it can handle its own results.
		if( requestCode == 600 ){
			if( resultCode == 300 ){
				httpData();//刷新数据
			}
		}else {
			imagePicker.onActivityResult( requestCode, resultCode, data );
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult( requestCode, permissions, grantResults );
		// Forwarded so the picker receives the answers to permission requests.
		imagePicker.onRequestPermissionsResult( requestCode, permissions, grantResults );
	}

}
