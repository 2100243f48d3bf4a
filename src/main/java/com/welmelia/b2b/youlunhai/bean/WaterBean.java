/*
 * Represents one payment-record entry of a sales order, with amount, status, invoice title and
 * attached images.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.util.ArrayList;

/**
 * sales_order_water
 * status:状态 0、处理完成；1-提交中；2-提交成功；3-提交失败
 */
public class  WaterBean {
    public String money;
    public String createTime;
    public int type;// '类型 0 普通 1多单操作',多单，只记录总金额，车船费，服务费
    public int status;
    public String backMsg;
    public String lastUpdatedBy;
    public int salesOrderWaterId;
    public String invoceTite;
    public String invoceTiteId;
    public int storeCustomersId;
    public int virtualMoney; // 消费车船保服务费

    /**
     * Starts as an empty list, so items can be added without a null check.
     */
    public ArrayList<String> imgList = new ArrayList<String>();

}
