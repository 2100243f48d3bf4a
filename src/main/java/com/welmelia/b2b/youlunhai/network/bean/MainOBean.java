/*
 * Serializable record with only public fields, shared by many unrelated payloads. Any one instance
 * holds just the fields its source supplies and leaves the rest null, 0 or false. Many list fields
 * and a few single fields hold MainOBean again, so nested arrays and objects map onto the same
 * class to any depth. Each of the three constructors fills one small subset: an
 * addtionId/num/unitPrice triple, an inventoryNo/cabinType/bookRoomNum/salePrice quadruple, or a
 * voyageNo with nested data.
 */
package com.welmelia.b2b.youlunhai.network.bean;

import java.io.Serializable;
import java.util.List;

public class MainOBean implements Serializable {
    public String voyageNo;//接口使用
    /**
     * Nested entries are MainOBean themselves. The List implementation must be serializable for
     * the object to serialize.
     */
    public List<MainOBean> data;//接口使用
    public String inventoryNo;
    public String cabinType;//仓位类型
    public String bookRoomNum;//订房间数
    /**
     * Prices and counts such as salePrice, num and unitPrice are strings, so callers must parse
     * them before doing arithmetic.
     */
    public String salePrice;
    public String addtionId;//接口使用
    public String num;//数量
    public String unitPrice;//附加价格
    public List<MainOBean> list;//航线列表
    /**
     * These ints default to 0, which cannot be told apart from position 0.
     */
    public int cpos;//当前viewpager的位置
    public int gpos;//当前gridview的位置
    public String cruiseLogo;//航线列表
    /**
     * Unlike most lists here, voyageImgList and smallPriceList hold plain strings.
     */
    public List<String> voyageImgList;//航线列表
    public List<MainOBean> activityList;//航线列表
    public String cruiseName;//航行名称
    public List<MainOBean> priceList;//航线列表
    public List<MainOBean> listPrice;//航线列表
    public String createTime;//航线列表
    public List<String> smallPriceList;//航线列表
    public String inPrice;//航线列表
    public String outPrice;//航线列表
    public String peerPrice;//航线列表
    public String cabinNum;//航线列表
    public String startCityId;//航线列表
    public String shipName;//航线列表
    public String cabinTypeName;//接口使用
    public List<MainOBean> cabinTypeList;//航线列表
    public String qrcodeImg;//生成的二维码地址

    public String date;//日历列表
    public String weekDay;//日历列表
    public boolean hasNewVersion;//版本更新 有新版本
    public boolean isForceUpdate;//版本更新 是否强制更新
    public String versionName;//版本号
    public String email;
    public String idcardInfoImg;

    public String additionalName;//接口使用
    public String detail;//航线搜索

    public String id;
    public String name;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    public String district;
    public String districtId;
    public String address;
    /**
     * ontime and offtime are plain strings with no parsed time type.
     */
    public String ontime;
    public String offtime;
    public String dockingPeople;
    public String dockingTel;
    public String weixin;
    public String isDefault;

    public String type;//是否国内 1为国内，2为国外
    public String endDate;//优享舰 截止日期
    public boolean twoSureFlag;
    public List<MainOBean> listStartCity;//起始城市列表
    public List<MainOBean> listPortCity;//停靠城市列表（默认为空，如果同起始城市列表）
    public String orderNo;//交易  接口返回
    public String travelerTel;//交易  接口返回
    public String traveler;//交易  接口返回
    public String money;//交易  接口返回
    public String reason;//交易  接口返回
    public String createTimeMonth;//交易  接口返回

    public String sign;//接口返回
    public String route;

    public String prepayid;//接口返回
    public String partnerid;//接口返回
    public String appid;//接口返回
    public String noncestr;//接口返回
    public String timestamp;//接口返回

    /**
     * userCurrSet, orderDetail and the two traffic price fields are single nested MainOBean values
     * rather than lists, and they stay null unless set.
     */
    public MainOBean userCurrSet;//用户资料
    public String headLogo;//用户资料
    public String userCname;//用户资料
    public String sex;//用户资料
    public String userPhone;//用户资料
    public String realName;//用户资料
    public String phone;//用户资料

    public String signText;//电子协议
    public String storeName;//客舱名称（路线搜索页）
    public String storeward;//票务类目：0、去回（路线搜索页）
    public String paystate;//订单状态（路线搜索页和我的航程）
    public String salesPolicy;//文档地址（路线搜索页和我的航程）
    public String maxPerson;//航程天数
    public String rewardInfo;//奖励信息
    public String salesOrderId;
    public String voyage;//航程

    public MainOBean traffic2Price;//交通费（离港）
    public MainOBean traffic1Price;//交通费（上港）
    public String invoceMoney;//发票费（返回我的航程）

    public String salesOrderWaterImgId;

    public String cancellationPolicy;//取消政策
    public String payShow;//接口返回
    public String actualMoney;//接口返回
    public String alereadypaid;// 接口返回 已支付
    public String cabinName;//接口返回
    public String arrivecity;//接口返回
    public String countTotal;//接口返回
    public String boardtime;
    public String cabinTypeEnd;//请求接口使用
    public String sailDay;
    public String moneyTotal;
    public int maxInStay;
    public String salesNumber;
    public String paystateMsg;
    public String peoplelive;
    public String currPortCity;
    public String currPortCityId;
    /**
     * roomNum is an int, while bookRoomNum is a separate string field.
     */
    public int roomNum;//房间数量
    public String dayNum;
    public String classLevel;
    /**
     * sailingdate and sailingDate are distinct fields because Java names are case-sensitive. A
     * name-based mapper fills only the one whose spelling matches.
     */
    public String sailingdate;
    public String payType;//支付方式

    public List<MainOBean> item;//item列表
    public String sailingDate;//推送详情数据
    public String cancelTime;//取消时间
    public String imgPath;//轮播图路径
    public List<MainOBean> traffic3;
    public List<MainOBean> traffic4;
    public String startDeleteTime;
    public String startDeleteTimeHaveShow;
    public String logo;
    /**
     * isSelected is an int, not a boolean, and starts at 0.
     */
    public int isSelected;
    public String statusNew;

    public String day;
    public List<MainOBean> vip;
    public String activityName;
    public List<MainOBean> addtionList;
    public String arrivenation;
    public String cabinId;
    public List<MainOBean> cabinList;
    public List<MainOBean> changeList;
    public String cityName;
    public String companyName;
    public List<MainOBean> cruiseList;
    public String documentImg;
    public List<MainOBean> insurance;
    public boolean isExpanded;
    public List<MainOBean> itemList;
    public String location;
    public String notreceived;
    public String nowTime;
    public MainOBean orderDetail;
    public String predetermineLimit;
    public String price;
    public String priceAfter;
    public String priceCount;
    public String priceFront;
    public String role;
    public String roomId;
    public String routes;
    public List<MainOBean> sailTime;
    public String saleTotalCost;
    public String salseOrder;
    public String smallPrice;
    public List<MainOBean> startCityList;
    public String status;
    public String stock;
    public List<MainOBean> taretCityList;
    public String targetCity;
    public String telephone;
    public String title;
    public String token;
    public String typeName;
    public String userStartCity;
    public List<MainOBean> voyageStartCityList;
    public String waterImg;
    public String year;
    /**
     * The initializer matches the int default, so attachNum reads 0 whether or not a constructor
     * ran.
     */
    public int attachNum = 0;

    /**
     * Sets only addtionId, num and unitPrice; every other field keeps its default.
     */
    public MainOBean(String addtionId, String num, String unitPrice) {
        this.addtionId = addtionId;
        this.num = num;
        this.unitPrice = unitPrice;
    }

    /**
     * Sets only inventoryNo, cabinType, bookRoomNum and salePrice.
     */
    public MainOBean(String inventoryNo, String cabinType, String bookRoomNum, String salePrice) {
        this.inventoryNo = inventoryNo;
        this.cabinType = cabinType;
        this.bookRoomNum = bookRoomNum;
        this.salePrice = salePrice;
    }

    /**
     * The list is stored as given, not copied, so later changes to it show through data.
     */
    public MainOBean(String voyageNo, List<MainOBean> data) {
        this.voyageNo = voyageNo;
        this.data = data;
    }
}
