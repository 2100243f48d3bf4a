/*
 * Voyage prompt record made of flat public fields: cruise, company and ports, sailing and return
 * dates in several forms, docking contact, route texts and sale-tag flags. It also holds a nested
 * PriceSmallBean, the order cabin type and peer price, and reason text. listPrice and smallPrice
 * are plain strings here, not price beans.
 */
package com.welmelia.b2b.youlunhai.bean;

public class PromptBean {

    public String cruiseCompany;
    public String endDate;
    public String sailingDateReal;
    public String dockingperson;
    public int phoneTopFlag;
    public String smallPrice;
    public String abbreviation;
    public String dockingTel;
    public String item;
    public String updateTime;
    public String sailingDateYear;
    public String listPrice;
    public String createTime;
    public String voyageImg;
    public String cruiseLogo;
    public String storeward;
    public int id;
    public boolean isDelete;
    public String orignPort;
    public boolean saleTagLast;
    public String weekDay;
    public String remark;
    public String sailingDate;
    public String routeInfo;
    public String lastUpdatedBy;
    public boolean saleTagEarly;
    public String weekDayBack;
    public boolean saleTagPromo;
    /**
     * Nested price object that stays null until it is assigned.
     */
    public PriceSmallBean cabinPriceSmall;
    public String routes;
    public boolean saleTagSingle;
    public String date;
    public String cabinTypeOrder;
    public String reason;
    public int peerPriceOrder;
    public String cruiseName;
    public String endPort;
    public String voyageNo;
    public int afterMoney;
}
