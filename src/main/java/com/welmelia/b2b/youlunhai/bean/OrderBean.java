/*
 * Serializable sales-order record: amounts, supplier and saler, sailing and end dates, booking and
 * docking contacts, invoicing and claim states, and status flags. The only logic is
 * setStartDeleteTimeShow, which stores an epoch-millisecond time and at once writes its formatted
 * text into remainTime. remainTime therefore stays in step with that setter, but not with direct
 * writes to startDeleteTimeShow.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderBean implements Serializable {

    public int additionalCost;
    public int saleTotalCost;
    public int payables;
    public int receivables;

    public String salseOrder;
    public String supplierId;
    public String supplierName;
    public String salesOrderId;
    public int salerId;

    public String invoicingNumber;
    public String cancelReasonMsg;
    public String salerName;

    public String sailingdate;
    public String endDate;
    public String bookPeople;
    public String bookTel;
    public String dockingPeople;
    public String dockingTel;
    public String remark;
    public String buyerName;
    public String ordersource;

    public String invoicingStatus;
    public String claimStatus;
    public String lastUpdatedBy;
    public String cruiseLogo;
    public String remainTime;
    public long startDeleteTimeShow;
    public String startDeleteTimeSave;

    public void setStartDeleteTimeShow(long startDeleteTimeShow) {
        this.startDeleteTimeShow = startDeleteTimeShow;
        // The format uses the default locale and time zone and stops at minutes, so two values
        // under 60000 ms apart within the same minute give the same text. A new SimpleDateFormat
        // is built on each call, so no formatter instance is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        Date dateOld = new Date(startDeleteTimeShow);
        remainTime = dateFormat.format(dateOld);
    }

    /**
     * Both lists are typed List<?>, so their items can only be read as Object, and nothing but
     * null can be added.
     */
    public List<?> orderDiscountList;
    public List<?> waterImgList;
    public String salesImg;
    public String route;
    public String groupNo;

    public String waterImgStatus;
    public int cabinNum;
    public String weekStart;
    public String weekEnd;
    public String cancelBeforeStatus;
    public String cruiseCompany;
    public String shipName;
    public int contractStatus;
    public String voyage;
    public String id;
    public String createUserId;
    public String updateTime;
    public String paystate;
    public String createTime;
    public String itemList;

    public String startDeleteTime;
    public String dayNum;

    public boolean isDelete;
    public boolean isClient;
    public boolean isSupplierChild;
    public boolean twoSureFlag;
    public boolean isSelect = false; // 是否选中
    public int orderStatus;

    public String travelName;
    public String missionNoticeId;
    public String rewardInfo;
    public String addtionList;
    public String parentId;

    public String orderRelation;

    public String sureOrderTime;

    public String kefuName;
    public int kefuId;
    public int buyId;

    public int personNumber;

    public int alereadypaid;
    public int notreceived;
    public int maxPerson;

    public int sureImgCount;
    /**
     * Starts as an empty list, so a new bean can be iterated without a null check.
     */
    public List<String> clientList = new ArrayList<String>();
}
