/*
 * Holds app-wide static settings: full HTTPS addresses of server endpoints for user, voyage,
 * order, invoice and payment features, plus role codes, fixed field-name strings, intent type
 * codes, third-party identifiers and a page size. Nearly every member is a final String or int, so
 * readers get fixed values, while FILEPATH and PAGESIZE are non-final and can be reassigned while
 * the app runs. Each endpoint is written out in full rather than built from BASE_URL, so moving to
 * another host means editing every address.
 */
package com.welmelia.b2b.youlunhai.constant;

public class Constants
{
    // 缓存路径
    public static String FILEPATH = "";
    // 上传地址
    public static final String UPLOADFILETEMP = "https://www.shipline.example/api/uploadimage/uploadFileTemp";
    // 经销商登陆
    public static final String LOGINPWD = "https://www.shipline.example/api/user/login";
    // 发送验证码
    public static final String SENDPHONECODE = "https://www.shipline.example/api/user/sendPhoneCode";
    // 注册
    public static final String REGISTER = "https://www.shipline.example/api/user/registerUser";

    /**
     * This is the prefix the endpoint addresses above and below share, so appending a path gives
     * the matching full constant; for example BASE_URL plus "user/login" equals LOGINPWD.
     */
    public static final String BASE_URL = "https://www.shipline.example/api/";
    // 更新客户个人资料（经销商）
    public static final String UPDATECURRCUSTOMERINFO = "https://www.shipline.example/api/user/updateCurrCustomerinfo";
    // 查询客户个人资料（经销商）
    public static final String FINDCURRCUSTOMERINFO = "https://www.shipline.example/api/user/findCurrCustomerinfo";
    // 客户反馈信息列表
    public static final String FINDUSERMSGLIST = "https://www.shipline.example/api/user/findUserMsgList";
    // 客户反馈明细信息
    public static final String FINDUSERMSGTYPELIST = "https://www.shipline.example/api/user/findUserMsgTypeList";
    // 客户收藏航线
    public static final String FINDUSERCAREVOYAGEFORCABIN = "https://www.shipline.example/api/apporder/findUserCareVoyageForCabin";
    // 设置客户默认的匹配条件（经销商）
    public static final String SETTINGDEFAULTDATA = "https://www.shipline.example/api/user/settingDefaultData";
    // 获取系统设置中的匹配条件
    public static final String FINDUSERSETTING = "https://www.shipline.example/api/user/findUserSetting";
    // 统计客户登陆后的消息
    public static final String FINDUSERMSGCOUNT = "https://www.shipline.example/api/apporder/findUserMsgCount";
    // 客户找回密码
    public static final String FINDBACKPASSWORD = "https://www.shipline.example/api/user/findBackPassword";
    // 修改密码
    public static final String UPDATEUSERPASSWORD = "https://www.shipline.example/api/user/updateUserPassword";
    /**
     * 船期模块 *
     */
    // 根据查询条件查询查询符合条件的航次
    public static final String FINDVOUAGELISTBYSEARCH = "https://www.shipline.example/api/voyage/findVouageListBySearch";
    // 根据航次主键获取航段销售明细 用于列表显示
    public static final String FINDVOYAGEDETAIL = "https://www.shipline.example/api/voyage/findVoyageDetail";
    // 限价降价
    public static final String SAVEPRICEREDUCE = "https://www.shipline.example/api/voyage/savePriceReduce";
    // 限价批量降价
    public static final String SAVEPRICEREDUCEBATCH = "https://www.shipline.example/api/voyage/savePriceReduceBatch";
    // 根据航次主键获取每个航段销售明细,PDF展示，可在线分享
    public static final String FINDVOYAGEALLPRICELISTBYVOYAGENO = "https://www.shipline.example/api/voyage/findAppVoyageAllPriceListByVoyageNo";
    // 获取PDF分享信息
    public static final String FINDROUTEPDF = "https://www.shipline.example/api/voyage/findRoutePDF";

    // 更新版本
    public static final String FINDAPPVERSION = "https://www.shipline.example/api/home/findAppVersion";
    // 获取线路，航线仓位售卖状态：workflowstatus ：29
    public static final String FINDCABINSTOCKSTATUS = "https://www.shipline.example/api/p/findCabinStockStatus";
    // 根据productno 获取航段里面最低的售价
    public static final String FINDVOYAGELIMITPRICE = "https://www.shipline.example/api/p/findVoyageLimitPrice";
    // 获取页面中的加价信息
    public static final String FINDADDTIONPRICE = "https://www.shipline.example/api/p/findAddtionPrice";
    // 根据productno 获取所有航段 + 起始日期
    public static final String FINDVOYAGETIMELIST = "https://www.shipline.example/api/p/findVoyageTimeList";
    // 经销商页脚信息
    public static final String FINDUSERSALERFOOTER = "https://www.shipline.example/api/p/findUserSalerFooter";
    // 常用晒单图
    public static final String UPDATEORDERSALESIMG = "https://www.shipline.example/api/order/updateOrderSalesImg";
    // 获取pdf文件
    public static final String DOWNLOADINVOICEPDF = "https://www.shipline.example/api/p/downloadInvoicePDF";
    // 发票列表
    public static final String FINDINVOCELIST = "https://www.shipline.example/api/invoce/findInvoceList";
    // 手机端查询条件
    public static final String FINDPHONESEARCHCONDITION = "https://www.shipline.example/api/voyage/findPhoneSearchCondition";

    // 经销商统计条数
    public static final String FINDORDERCOUNT = "https://www.shipline.example/api/order/findOrderCount";
    // 订单列表
    public static final String FINDORDERLIST = "https://www.shipline.example/api/order/findOrderList";
    //经销商订单流程图
    public static final String FINDORDERSTATUS = "https://www.shipline.example/api/order/findOrderStatus";
    // 经销商下单 提交订单
    public static final String CREATEORDER = "https://www.shipline.example/api/order/createOrder";
    // 获取订单
    public static final String FINDORDERDETAIL = "https://www.shipline.example/api/order/findOrderDetail";

    // 订单详情PDF
    public static final String FINDORDERDETAILPDF = "https://www.shipline.example/api/order/findOrderDetailPDF";

    // 订单客户信息
    public static final String FINDORDERCLIENT = "https://www.shipline.example/api/order/findOrderClient";
    //导出TXT 网页版本
    public static final String EXPORTMULTIVOYAGEPRICETXTWEB = "https://www.shipline.example/api/p/exportMultiVoyagePriceTxtWeb";

    // 获取订单分享图片
    public static final String FINDORDEWATERLIST = "https://www.shipline.example/api/order/findOrdeWaterList";
    // 获取订单分享水印图片
    public static final String FINDORDERWATERIMGLIST = "https://www.shipline.example/api/order/findOrderWaterImgList";

    // 展示金额，状态,并且展示订单上面所有的产品的名字,每个产品的航次
    public static final String FINDORDERPAYSTATEMONEY = "https://www.shipline.example/api/order/findOrderPaystateMoney";

    // 待确认 --Fragment点击取消
    public static final String APPLYCANCELORDERY = "https://www.shipline.example/api/order/applyCancelOrder";
    // 待预定 --确认预定
    public static final String SUREORDERBYCLIENT = "https://www.shipline.example/api/order/sureOrderByClient";

    // 获取微信APP支付信息
    public static final String FINDWXPAYAPPPARAM = "https://www.shipline.example/api/p/weixin/findWXPayAppParam";
    // 获取支付宝APP支付信息
    public static final String FINDALIAPPPAYPARAM = "https://www.shipline.example/api/p/order/findAliAppPayParam";

    /**
     * Sits under the order path alongside CREATEORDER and FINDORDERCLIENT, so it is served by the
     * same host and prefix as the other order endpoints.
     */
    public static final String SAVEORDERCLIENTINFOPARTAPP = "https://www.shipline.example/api/order/saveOrderClientInfoPartApp";

    // top webview
    public static final String OFFLINE = "https://www.shipline.example/api/";

    /**
     * Unlike the other addresses it uses plain http, a test host and the api2 path, so it cannot
     * be swapped for BASE_URL without changing host, scheme and path together.
     */
    public static final String TESTLINE = "http://test.shipline.example/api2/";
    // service
    public static final String SERVICE = "https://www.shipline.example/api/p/phone/service";
    /**
     * Each of these two values spells out its own constant name, so the string and the identifier
     * always read the same.
     */
    public static final String LOGINCHANGEV = "LOGINCHANGEV";
    public static final String LOGINCHANGEO = "LOGINCHANGEO";

    // 待确认
    public static final String ROLE1 = "1";
    // 待预定
    public static final String ROLE2 = "2";
    // 客户端
    public static final String ROLE0 = "3";

    /**
     * Final and fixed at compile time, so any phone number must be written here; nothing at
     * runtime can replace it.
     */
    public static final String SERVICEPHONE = "";


    // 首页标题 --导购
    // 当前登录用户的身份，空代表默认、“customer”代表客户、“agentuser”代表经销商(agentuser.html)，“guidinfo” 代表导购随行(guidinfo.html)
    public static final String GUIDINFO = "guidinfo";


    /**
     * These six strings are fixed field names in lower camel case, for example USERID holds
     * "userId" and CLASSLEVEL holds "classLevel". Changing a value changes the name used
     * everywhere it is read or written, so the old and new names would no longer match.
     */
    public static final String USERID = "userId";
    public static final String PHONE = "phone";
    public static final String VERSION = "version";
    public static final String ROLE = "role";
    public static final String CLASSLEVEL = "classLevel";
    public static final String TOKEN = "token";


    /**
     * The value "tag_intent" is spelled differently from the constant, so search for the constant
     * rather than the string to find where it is used.
     */
    public static final String TAG_NEWITENT = "tag_intent";
    /**
     * The intent type codes run consecutively from 400 to 404, with NONE the lowest at 400; a new
     * code must avoid these five values to stay distinct.
     */
    public static final int TYPE_NEWINTENT_NONE = 400;
    // 老 首页
    public static final int TYPE_NEWINTENT_VIEW_HOME = 401;
    // 老 订单
    public static final int TYPE_NEWINTENT_VIEW_ORDER = 402;
    // 友盟
    public static final int TYPE_NEWINTENT_PUSH_MESSAGE = 403;
    /**
     * Takes 404, the code right after 403, so the two push-message types are told apart only by
     * exact value.
     */
    public static final int TYPE_NEWINTENT_PUSH_MESSAGE_NEW = 404;

    /**
     * Compiled into the app as a final constant, like the key further down, so changing either one
     * needs a rebuild.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Holds the channel string "yyb"; being final, it is the same in every run of a given build.
     */
    public static final String CHANNEL_ID = "yyb";
    /**
     * Number of items per page, 15 by default; it is public, static and non-final, so it is shared
     * state, and a change made anywhere is seen by every later reader.
     */
    public static int PAGESIZE = 15;

    // Bugly
    public static final String BUGLY_KEY = "YOUR_BUGLY_KEY";

}
