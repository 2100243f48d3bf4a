/*
 * Room booking line: code, cabin type, sale and peer prices, people count, rooms booked, order
 * number and the isBecomeRandom flag.
 */
package com.welmelia.b2b.youlunhai.bean;

public class OrderRoomBean {

    public String code;
    public String cabinType;
    public int salePrice;
    public int peerPrice;
    public int peoplelive;
    public int bookRoomNum;
    public boolean isBecomeRandom;
    public String orderNo;
}
