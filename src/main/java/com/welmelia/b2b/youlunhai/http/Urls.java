/*
 * Collects the server endpoint addresses the app calls, each a public static final String formed
 * by appending a path to HOST. All of them are compile-time constants, so javac copies their
 * values into every class that reads them.
 */
package com.welmelia.b2b.youlunhai.http;

/**
 * 接口地址
 */
public class Urls {

	/**
	 * Every constant below is HOST followed directly by its path, with no separator handling, so
	 * editing HOST changes all of them at once. Because the values are inlined into callers,
	 * classes that use these fields must be recompiled to see a new HOST.
	 */
	public static final String HOST = "http://b2b.shipline.example/app/";

	//首页列表数据
	public static final String findVouageListBySearch = HOST + "/voyage/findVouageListBySearch";

	//登录
	public static final String login = HOST + "/user/login";

	/**
	 * Like the home list above, these sit under the /voyage/ prefix. savePriceReduce further down
	 * shares the same prefix as findUserPriceReduce.
	 */
	public static final String findUserPriceReduce = HOST + "/voyage/findUserPriceReduce";
	public static final String exportVoyagePriceTxt = HOST + "/voyage/exportVoyagePriceTxt";
	//详情页
	public static final String findVoyageAllPriceListByVoyageNo = HOST + "/voyage/findVoyageAllPriceListByVoyageNo";

	/**
	 * /order/ endpoints. findOrderDetailPDF near the end also stays under this prefix rather than
	 * /p/.
	 */
	public static final String findOrderClient = HOST + "/order/findOrderClient";

	public static final String findHotSearch = HOST + "/voyage/findHotSearch";

	/**
	 * /apporder/ is a separate prefix from /order/. It is used by four endpoints:
	 * findUserCareVoyage, findUserSalerAndKefuer, updateUserLogo and findUserCenterMsgCount.
	 */
	public static final String findUserCareVoyage = HOST + "/apporder/findUserCareVoyage";

	/**
	 * /user/ endpoints, covering registration, phone codes, passwords and profile.
	 */
	public static final String registerUser = HOST + "/user/registerUser";

	public static final String sendPhoneCode = HOST + "/user/sendPhoneCode";

	public static final String checkPhoneCode = HOST + "/user/checkPhoneCode";

	public static final String findBackPassword = HOST + "/user/findBackPassword";

	public static final String updateUserPassByPhone = HOST + "/user/updateUserPassByPhone";

	public static final String updateUserinfo = HOST + "/user/updateUserinfo";

	public static final String findDayVoyageList = HOST + "/user/findDayVoyageList";

	public static final String findAppCalanderList = HOST + "/voyage/findAppCalanderList";

	public static final String findCurrCustomerinfo = HOST + "/user/findCurrCustomerinfo";

	public static final String findPhoneSearchCondition = HOST + "/voyage/findPhoneSearchCondition";

	public static final String findUserSalerAndKefuer = HOST + "/apporder/findUserSalerAndKefuer";

	public static final String findPhonePromptVoyage = HOST + "/voyage/findPhonePromptVoyage";

	public static final String findLikeVoyageNoList = HOST + "/voyage/findLikeVoyageNoList";

	public static final String findOrderList = HOST + "/order/findOrderList";

	public static final String findOrderStatus = HOST + "/order/findOrderStatus";

	public static final String findVoyageDetail = HOST + "/voyage/findVoyageDetail";

	public static final String findOrderDetail = HOST + "/order/findOrderDetail";

	public static final String findOrdeWaterList = HOST + "/order/findOrdeWaterList";

	public static final String findOrderSureImgList = HOST + "/order/findOrderSureImgList";

	public static final String applyCancelOrder = HOST + "/order/applyCancelOrder";

	public static final String updateUserLogo = HOST + "/apporder/updateUserLogo";

	public static final String savePriceReduce = HOST + "/voyage/savePriceReduce";

	public static final String saveWebShowType = HOST + "/user/saveWebShowType";

	public static final String findSystemBankList = HOST + "/user/findSystemBankList";

	public static final String findSystemPersonList = HOST + "/user/findSystemPersonList";

	/**
	 * Five endpoints use the /invoce/ prefix, spelled as it appears in the path: saveOrderInvoce,
	 * findUnInvoceOrderList, findInvoceDetai, findUserInvoceList and saveInvoceTitle.
	 */
	public static final String saveOrderInvoce = HOST + "/invoce/saveOrderInvoce";

	public static final String findUnInvoceOrderList = HOST + "/invoce/findUnInvoceOrderList";

	public static final String findInvoceDetai = HOST + "/invoce/findInvoceDetail";

	public static final String findUserInvoceList = HOST + "/invoce/findUserInvoceList";

	public static final String findUserMsgTypeList = HOST + "/user/findUserMsgTypeList";

	public static final String findUserMsgList = HOST + "/user/findUserMsgList";

	public static final String findModalTitle = HOST + "/user/findModalTitle";

	public static final String updateAddMoneyInfo = HOST + "/user/updateAddMoneyInfo";

	public static final String findAddMoneyInfo = HOST + "/user/findAddMoneyInfo";

	public static final String findTraficAndInsurance = HOST + "/order/findTraficAndInsurance";

	public static final String updateOrderSalesImg = HOST + "/order/updateOrderSalesImg";

	public static final String sureOrderByClient = HOST + "/order/sureOrderByClient";

	public static final String createOrder = HOST + "/order/createOrder";

	public static final String saveOrderClientInfoPartApp = HOST + "/order/saveOrderClientInfoPartApp";

	public static final String findUserCenterMsgCount = HOST + "/apporder/findUserCenterMsgCount";

	public static final String updateModalTitle = HOST + "/user/updateModalTitle";

	/**
	 * Three endpoints sit under the short /p/ prefix: findContractInfo, findOrderTeamPDF and
	 * findOrderRoutePDF.
	 */
	public static final String findContractInfo = HOST + "/p/findContractInfo";

	public static final String findOrderTeamPDF = HOST + "/p/findOrderTeamPDF";

	public static final String findOrderRoutePDF = HOST + "/p/findOrderRoutePDF";

	public static final String findOrderDetailPDF= HOST + "/order/findOrderDetailPDF";

	public static final String findChildUserList= HOST + "/user/findChildUserList";

	public static final String insertChildUser= HOST + "/user/insertChildUser";

	/**
	 * The only endpoint under /uploadimage/.
	 */
	public static final String uploadFileTemp= HOST + "/uploadimage/uploadFileTemp";

	public static final String saveInvoceTitle= HOST + "/invoce/saveInvoceTitle";

	public static final String updateChildUser= HOST + "/user/updateChildUser";

	public static final String saveOrderClientInfoPartWeb= HOST + "/order/saveOrderClientInfoPartWeb";
}
