/*
 * Serializable price row for one cabin type, with an inventory number, stay limit, sales number,
 * peer price and an orderCount that starts at zero.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class CabinTypePriceBean implements Serializable {

    public String cabinType;
    public int maxInStay;
    public int salesNumber;

    public boolean twoSureFlag;

    public int peerPrice;

    public String inventoryNo;

    public int orderCount = 0;
}
