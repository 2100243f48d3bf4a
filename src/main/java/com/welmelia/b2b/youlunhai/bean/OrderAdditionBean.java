/*
 * Added item on a sales order: name, type, count, costPrice and unitPrice, plus the update time
 * and who made the update.
 */
package com.welmelia.b2b.youlunhai.bean;

public class OrderAdditionBean {

    public String id;
    public String upadteTime;
    public String lastUpdateBy;
    public String salesOrderNo;
    public int type;
    public String additionalName;
    public int num;
    public int costPrice;
    public int unitPrice;
}
