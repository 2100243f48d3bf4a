/*
 * Holds, in one flat class of public fields, the values of many different responses and list rows,
 * such as trips, cabins, orders, payments, cities, users, invoices and version checks. Fields that
 * carry sub-records are typed as MainPayBean or List<MainPayBean>, so one instance can be the root
 * of a tree several levels deep. For example, a voyage can hold cabinList entries, and each entry
 * can hold its own nested price beans. Any field a payload does not supply keeps its Java default:
 * null for objects, 0 for ints and false for booleans. The three constructors fill only the small
 * groups of fields used for order line items.
 */
package com.welmelia.b2b.youlunhai.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can be passed whole with its nested beans, but that works
 * only while every List it holds is a serializable implementation. There is no no-argument
 * constructor, because declaring the three constructors below removes the default one.
 */
public class MainPayBean implements Serializable {
    /**
     * userStartCity : 用户出发城市
     * goback : 行程内容
     * gpos : 记录当前行程跳转标记
     * item : 行程内容
     * cpos : 记录当前舱位跳转标记
     * traveler : 游客姓名
     * sex : 游客性别
     * travelerTel : 游客电话
     * documentImg : 证件正面
     * idcardInfoImg : 证件反面
     * travelerTelStatus : 是否填写游客电话
     */

    public int attachNum = 0;
    public String userStartCity;
    /**
     * goback and item nest further rows of this same class, so the trip and cabin lists form a
     * tree built from one type.
     */
    public List<MainPayBean> goback;
    public int gpos;
    public List<MainPayBean> item;
    public int cpos;
    public boolean isExpanded;
    /**
     * isSelected is an int rather than a boolean, so callers compare it against a number, and it
     * starts at 0 on every new instance.
     */
    public int isSelected;
    public String traveler;
    public String roomId;
    public String sex;
    public String travelerTel;
    public String documentImg;
    public String idcardInfoImg;
    /**
     * These five booleans start false on every new instance and are never changed by the class
     * itself.
     */
    public boolean documentStatus;
    public boolean idcardInfoStatus;
    public boolean sexStatus;
    public boolean travelerStatus;
    public boolean travelerTelStatus;

    /**
     * Amounts and quantities here are mostly Strings, with int fields such as countAll or roomNum
     * as the exception. Any arithmetic on a price or total therefore needs the String parsed
     * first.
     */
    public String unitPrice;
    public String num;

    /**
     * userCurrSet is a single nested bean, not a list, while list and data are general child lists
     * of this same type.
     */
    public MainPayBean userCurrSet;//:当前用户账号配置信息
    public List<MainPayBean> list;
    public String salseOrder;
    public String voyage;
    /**
     * The per-state order counters are ints that default to 0 when a payload omits them, so a
     * missing count reads the same as a zero count.
     */
    public int countAll;
    public int countUnpay;
    public int countPayedUngo;
    public int countPayedGone;
    public int countTwo;
    public int countCancel;
    public int countReserve;
    public int countSure;
    public List<MainPayBean> data;
    public int msgCount;

    public String name;
    public String id;
    public String sign;
    public String isDefault;

    public String address;
    public String company;
    public String companyName;
    public String phone;
    public String telephone;
    public String userPhone;
    public String userCname;
    public String weixin;
    public String location;
    public String createTimeMonth;
    public String countTotal;
    public String moneyTotal;
    public String money;
    public String numTotal;
    public String nowTime;
    public String reason;
    public String status;
    public String type;
    public String typeName;
    public String imgPath;
    public String msgContent;
    public String role;
    public String noncestr;
    public String timestamp;
    public String token;


    public String activityName;
    public List<MainPayBean> activityList;
    public String alereadypaid;
    public String cancelTime;
    public String startDeleteTime;
    public String startDeleteTimeHaveShow;
    public String invoceNumber;
    public String invoceTtile;
    public String notreceived;
    public String paystate;
    public String appid;
    public String salesOrderId;
    public String salesOrderWaterImgId;
    public String waterImg;
    public String versionName;
    /**
     * isForceUpdate and hasNewVersion default to false, so a version reply that lacks them reads
     * as no update.
     */
    public boolean isForceUpdate;
    public boolean hasNewVersion;

    public String createTime;//: 订单创建时间
    public String prepayid;//: 微信预付单号
    public String partnerid;//:微信商户号

    public List<MainPayBean> cruiseList;
    public String cruiseName;
    public String shortName;
    public List<MainPayBean> changeList;//:改期说明
    public List<MainPayBean> traffic3;
    public List<MainPayBean> addtionList;
    public String routes;
    public String route;
    public String peoplelive;
    public String priceFront;
    public String priceAfter;
    public String priceCount;
    public String shipName;
    public String plan;
    public String offtime;
    public String storeName;
    public String cabinNum;
    public List<MainPayBean> cabinList;
    public String cabinId;//:舱位id
    public String cabinName;
    public String additionalName;
    public String addtionId;
    public String maxPerson;
    public int maxInStay;
    public String dayNum;
    public int roomNum;
    public String ontime;
    public String headLogo;
    public String price;//:订单金额
    /**
     * traffic1Price and traffic2Price are single nested beans, while traffic3 and traffic4 are
     * lists of the same type.
     */
    public MainPayBean traffic1Price;

    public String payType;
    public String transctionNo;//:流水号
    public String payMoney;
    public String payTime;
    public String payShow;

    public String classLevel;
    public String day;
    public String date;
    public String title;
    public String detail;
    public String smallPrice;
    public String cabinTypeName;
    public String cabinTypeEnd;
    public List<MainPayBean> insurance;//:推荐保险
    public List<MainPayBean> clientList;
    public List<MainPayBean> cabinTypeList;//:舱位类型列表
    public List<MainPayBean> sailTime;
    public String sailDay;
    public String boardtime;
    public String arrivecity;
    public String arrivenation;
    public String currPortCity;//:上船港口
    public String currPortCityId;//:上船港口id
    public List<MainPayBean> listPortCity;//:上下船港口列表
    public String signText;
    public List<MainPayBean> listStartCity;//: 查询出出港城市
    public List<MainPayBean> taretCityList;//: 抵达城市
    public String startCityId;//: 出发城市ID（字典表）
    public String targetCity;//:抵达城市
    public String feature;
    public List<MainPayBean> itemList;
    public String statusNew;
    public boolean twoSureFlag;
    public String orderNo;
    public String sailingdate;
    public String stock;
    public List<MainPayBean> vip;
    public List<MainPayBean> vipcabin;
    public String vipcontent;
    public String weekDay;
    public String voyageNo;
    public String sureImg;//:返现金图片
    public String remark;
    public String inventoryNo;
    public String cabinType;
    public String bookRoomNum;
    public String salePrice;
    public String email;
    public String cruiseLogo;
    public String sailingDate;
    public String logo;
    public String inPrice;
    public String outPrice;
    public String peerPrice;
    public MainPayBean voyageInfo;
    public String storeward;
    public String paystateMsg;
    public String dockingTel;//:对接人电话
    public String dockingPeople;//:对接人
    public String predetermineLimit;
    public String salesNumber;//:销售量
    public String saleTotalCost;//:成交金额
    public List<MainPayBean> startCityList;
    public List<MainPayBean> listPrice;

    public String city;//:城市
    public String cityId;//:城市编号
    public String cityName;
    public String salesPolicy;//:销售政策
    public String endDate;
    public String invoceMoney;
    public String cancellationPolicy;//:退改政策
    public List<MainPayBean> voyageStartCityList;//:服务器返回
    /**
     * voyageImgList and smallPriceList hold plain strings rather than nested beans.
     */
    public List<String> voyageImgList;//:服务器返回
    public List<MainPayBean> priceList;
    public String qrcodeImg;//:二维码

    public String district;
    public String districtId;
    public String provinceId;
    public String province;
    public String realName;
    public List<String> smallPriceList;

    public MainPayBean pushParam;
    public String rewardInfo;//: 可获得的返现额度
    public List<MainPayBean> waterOrderList;//: 返现图片列表
    public String userInvoceId;//:服务器返回
    public List<MainPayBean> waterImgList;//:服务器返回 获得的凭证列表

    public MainPayBean orderDetail;

    public MainPayBean insuranceDetail;

    public MainPayBean traffic2Price;
    public List<MainPayBean> traffic4;

    public String year;

    /**
     * Builds an add-on line item from id, count and unit price, the same three fields that
     * OrderBean's three-argument constructor sets. Every other field stays at its default.
     */
    public MainPayBean(String addtionId, String num, String unitPrice) {
        this.addtionId = addtionId;
        this.num = num;
        this.unitPrice = unitPrice;
    }

    /**
     * Builds a cabin line item and keeps all four values as the Strings given, so a booked count
     * of "2" is stored unparsed.
     */
    public MainPayBean(String inventoryNo, String cabinType, String bookRoomNum, String salePrice) {
        this.inventoryNo = inventoryNo;
        this.cabinType = cabinType;
        this.bookRoomNum = bookRoomNum;
        this.salePrice = salePrice;
    }

    /**
     * Pairs a voyage number with child rows in data. The list reference is stored as passed, so
     * later changes to that list show through this bean.
     */
    public MainPayBean(String voyageNo, List<MainPayBean> data) {
        this.voyageNo = voyageNo;
        this.data = data;
    }
}
