/*
 * Describes one cruise voyage: ship, route, ports, sailing dates, prices and promotion flags. Its
 * per-cabin price entries are kept in listPrice as VouagePriceBean objects.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.util.List;

public class VouageBean {


	public String cabinTypeOrder;//舱型排序
	public String abbreviation;//船简称
	/**
	 * 	卖价-标准 销售价
	 */
	public int afterMoney;
	/**
	 * 	同行价-标准  现返（成本价）
	 */
	public int peerPriceOrder;

	public String cabinPriceSmall;
	
	/**
	 * 船票编号
	 */
	public String voyageNo;
	/**
	 * 	航程 
	 */
	public String routeInfo;
	/**
	 * 销售价格
	 */
	public String smallPrice;
	/**
	 * 		船票年份
	 */
	public String sailingDateYear;
	/**
	 * 		date格式的出发日期
	 */
	public String date;
	/**
	 * 创建日期
	 */
	public String createTime;
	/**
	 * 修改日期
	 */
	public String updateTime;
	/**
	 * 备注
	 */
	public String remark;

	public  String routes;

	public String storeward;

	public String lastUpdatedBy;

	public String item;

	public String reason;
	/**
	 * 结束日期
	 */
	public String endDate;
	/**
	 * 出发港口
	 */
	public String orignPort;
	/**
	 * 结束港口
	 */
	public String endPort;
	/**
	 * 邮轮公司
	 */
	public String cruiseCompany;
	/**
	 * 邮轮名称
	 */
	public String cruiseName;
	/**
	 * 邮轮Logo
	 */
	public String cruiseLogo;

	/**
	 * 出发日期
	 */
	public String sailingDate;

	public String sailingDateReal;

	public boolean isDelete;

	public String id;

	public String weekDay;


	public String weekDayBack;


	public String dockingTel;


	public String dockingperson;


	public String voyageImg;


	public String phoneTopFlag;

	/**
	 * Never initialized here, so it is null until assigned; check it before iterating.
	 */
	public List<VouagePriceBean> listPrice;

	/**
	 * 大促标签、早订优惠、单人优惠、特价
	 */
	public boolean saleTagPromo;
	/**
	 * Each promotion flag is false by default.
	 */
	public boolean saleTagEarly;
	public boolean saleTagSingle;
	public boolean saleTagLast;

}
