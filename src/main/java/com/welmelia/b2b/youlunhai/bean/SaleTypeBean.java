/*
 * Holds the cabin type, inventory number and peer price as text; id starts as an empty string, and
 * the three-argument constructor leaves peerPrice null.
 */
package com.welmelia.b2b.youlunhai.bean;

public class SaleTypeBean {

    public String cabinType;
    public String inventoryNo;
    public String peerPrice;

    public String id = "";

    public SaleTypeBean() {
    }

    public SaleTypeBean(String cabinType, String inventoryNo, String id) {
        this.cabinType = cabinType;
        this.inventoryNo = inventoryNo;
        this.id = id;
    }
}
