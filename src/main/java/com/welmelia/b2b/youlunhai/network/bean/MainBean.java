package com.welmelia.b2b.youlunhai.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One shared model for many responses and request bodies. Under Gson's default naming, each field
 * name must match a JSON key exactly. The odd spellings (addtionId, taretCityList, invoceMoney,
 * alereadypaid) must therefore stay as they are.
 */
public class MainBean implements Serializable {
    public String voyageNo;//航线编号 接口使用
    public List<MainBean> data;//订单明细  接口使用  日期 库存
    public String inventoryNo;
    public String cabinType;//仓位类型
    public String bookRoomNum;//订房间数
    public String salePrice;
    public String addtionId;//附加项编号  接口使用
    public String num;//数量
    public String unitPrice;//价格
    public List<MainBean> list;//航线列表  日历列表
    /**
     * cpos and gpos are client-side UI positions, not server data.
     */
    public int cpos;//当前viewpager的位置
    public int gpos;//当前gridview的位置
    public String cruiseLogo;//轮船航线logo  航线列表接口
    public String shortName;// 航线列表使用
    public List<String> voyageImgList;//航线列表
    public List<MainBean> activityList;//航线列表
    public String cruiseName;//航行名称  航线列表显示航行名
    public String predetermineLimit;//航线列表
    public List<MainBean> priceList;//航线列表
    public List<MainBean> listPrice;//航线列表
    public String createTime;//航线列表
    public List<String> smallPriceList;//航线列表
    public String inPrice;//航线列表
    public String outPrice;//航线列表
    public String peerPrice;//航线列表
    public String plan;//日历列表
    public String cabinNum;//航线列表
    public String stock;//航线列表
    public String startCityId;//航线列表
    public String shipName;//航线列表
    public String cabinTypeName;// "双人房","3/4人房","海景房","套房" 接口使用
    public List<MainBean> cabinTypeList;//航线列表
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

    public String id;//航线搜索
    public String typeName;//航线搜索
    public String maxPerson;//航线搜索
    public String classLevel;//航线搜索
    public String logo;//航线搜索
    public String title;//航线搜索
    public String status;//航线搜索
    public String startDeleteTime;//航线搜索
    public String startDeleteTimeHaveShow;//航线搜索
    public String city;
    public List<MainBean> listStartCity;//起始城市列表
    public List<MainBean> listPortCity;//停靠城市列表（默认为空，如果同起始城市列表）
    public String orderNo;//交易  接口返回
    public String transctionNo;//交易  接口返回
    public String company;//交易  接口返回
    public String travelerTel;//交易  接口返回
    public String traveler;//交易  接口返回
    public String money;//交易  接口返回
    public String reason;//交易  接口返回
    public String createTimeMonth;//交易  接口返回

    public boolean idcardInfoStatus;// "认证" 接口使用
    public boolean sexStatus;// "性别" 接口使用
    public boolean travelerStatus;//"名字" 接口使用
    public boolean travelerTelStatus;//"电话" 接口使用
    /**
     * Client-side selection state.
     */
    public int isSelected;
    public String sureImg;
    public String sign;//接口返回
    public String countTotal;//接口使用  交易列表
    public String route;

    public String address;
    public String phone;
    public String timestamp;//接口返回
    public String noncestr;//接口返回
    public String prepayid;//接口返回
    public String partnerid;//接口返回
    public String appid;//接口返回
    public String moneyTotal;//接口返回
    public String signText;//电子合同
    public int maxInStay;//最多入住
    public List<MainBean> vipcabin;//vip卡明细
    public List<MainBean> vip;//vip卡明细
    public String vipcontent;//购买vip卡详情
    public String cancelTime;//取消时间
    public String voyage;//航线
    public String cityName;
    public String cityId;
    public String sex;
    public String realName;
    public String cancellationPolicy;//取消政策
    public String arrivecity;//抵达城市
    public String nowTime;//航线列表接口使用
    /**
     * Filled on the client side for the route list request.
     */
    public String cabinTypeEnd;//航线列表取仓位类型的后三位
    public String paystate;//接口返回 支付状态   待支付 已支付
    public String paystateMsg;//接口返回
    public String name;//接口返回
    public String payShow;//接口返回
    public String arrivenation;//接口返回 国家
    public String type;//接口返回
    public String feature;//接口返回
    public String salesNumber;//接口返回 单
    public int countAll;//接口返回 全部订单
    public int countReserve;//  待下单
    public int countUnpay;// 待支付
    public int countPayedUngo;//待出行
    public int countPayedGone;//已出行
    public int countSure;// 待确认
    public int countCancel;// 已取消
    public int countTwo;//航线单数
    public String salesOrderWaterImgId;
    public String salseOrder;
    public String alereadypaid;//已付款
    public String notreceived;//未结算
    public String invoceMoney;//发票费
    public MainBean traffic2Price;
    public MainBean traffic1Price;
    public String priceAfter;//+后续
    public String priceFront;//+前期
    public String priceCount;//查看航线->总价
    public String storeward;//票务类型 查看航线
    public String storeName;//票务仓位 查看航线
    public String endDate;//优享舰 截止日期
    public boolean twoSureFlag;
    public MainBean userCurrSet;//实力认证的状态数字
    public String headLogo;//头像
    public String userCname;
    public String dockingPeople;//接口使用
    public String dockingTel;
    public String userPhone;
    public String peoplelive;
    public String userStartCity;//始发地
    public String currPortCity;
    public String currPortCityId;
    public String userInvoceId;//接口使用
    public String invoceTtile;//发票抬头
    public String invoceNumber;//发票单号
    public String payType;//支付方式
    public int roomNum;//房间数量
    public String year;//年
    public String remark;//审核备注
    public String districtId;//区id
    public String province;//省
    public String location;//国内国外航线
    public boolean documentStatus;//证件信息（护照）
    public String documentImg;//证件信息（护照）
    public MainBean orderDetail;//订单详情
    public MainBean voyageInfo;//订单详情
    public String cabinName;//订单详情
    public String saleTotalCost;//实际成本
    public String actualMoney;//最终成本
    public String activityName;//航线列表接口返回
    public List<MainBean> changeList;
    public List<MainBean> traffic3;
    public List<MainBean> traffic4;
    public List<MainBean> itemList;
    public List<MainBean> imgList;//图片列表
    public List<MainBean> item;//item列表
    public List<MainBean> waterImgList;//流程列表
    public List<MainBean> waterOrderList;//订单日志列表
    public List<MainBean> addtionList;
    public String boardtime;
    public String cabinId;
    public List<MainBean> cabinList;
    public List<MainBean> clientList;
    public String companyName;
    public List<MainBean> cruiseList;
    public String day;
    public String dayNum;
    public String district;
    public List<MainBean> goback;
    public String imgPath;
    public List<MainBean> insurance;
    public MainBean insuranceDetail;
    public String isDefault;
    public int isShowMsg;
    public String msgContent;
    public int msgCount;
    public String numTotal;
    public String offtime;
    public String ontime;
    public String payMoney;
    public String payTime;
    public String price;
    public String provinceId;
    public MainBean pushParam;
    public String rewardInfo;
    public String role;
    public String roomId;
    public String routes;
    public String sailDay;
    public List<MainBean> sailTime;
    public String sailingDate;
    /**
     * sailingDate and sailingdate are separate keys, and each one gets its own value.
     */
    public String sailingdate;
    public String salesOrderId;
    public String salesPolicy;
    public String smallPrice;
    public List<MainBean> startCityList;
    public String statusNew;
    public List<MainBean> taretCityList;
    public String targetCity;
    public String telephone;
    public String token;
    public List<MainBean> voyageStartCityList;
    public String waterImg;
    public String weixin;
    /**
     * Counts uploaded attachments and starts at 0 before any upload.
     */
    public int attachNum = 0;       //已上传附件数

    /**
     * Request body: a voyage number with its dated inventory entries in data.
     */
    public MainBean(String voyageNo, List<MainBean> data) {
        this.voyageNo = voyageNo;
        this.data = data;
    }

    /**
     * One cabin booking line for a request, with every value kept as a string.
     */
    public MainBean(String inventoryNo, String cabinType, String bookRoomNum, String salePrice) {
        this.inventoryNo = inventoryNo;
        this.cabinType = cabinType;
        this.bookRoomNum = bookRoomNum;
        this.salePrice = salePrice;
    }

    /**
     * One add-on line for a request: the add-on id, the quantity and the unit price.
     */
    public MainBean(String addtionId, String num, String unitPrice) {
        this.addtionId = addtionId;
        this.num = num;
        this.unitPrice = unitPrice;
    }

    /**
     * UI state for expandable lists. It is also serialized.
     */
    public boolean isExpanded;
}
