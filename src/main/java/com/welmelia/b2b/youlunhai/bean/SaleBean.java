/*
 * Sale key fields: id, inventory and voyage numbers, cabin type and store customer id.
 */
package com.welmelia.b2b.youlunhai.bean;

public class SaleBean {

    public String id;
    public String inventoryNo;
    public String voyageNo;
    public String cabinType;
    public String storeCustomersId;
}
