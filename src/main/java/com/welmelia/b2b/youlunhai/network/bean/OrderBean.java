/*
 * Carries one order line item in one of three shapes: a cabin booking (inventory number, cabin
 * type, room count, sale price), an add-on (id, quantity, unit price) or a stock entry (inventory
 * number, stock).
 */
package com.welmelia.b2b.youlunhai.network.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /***
     * inventoryNo  库存编号
     * cabinType    舱位类型
     * bookRoomNum  舱位预定量
     * salePrice    舱位预定金额
     */
    public String inventoryNo;
    public String cabinType;
    public String bookRoomNum;
    public String salePrice;

    public String addtionId;
    public String num;
    public String unitPrice;
    public String stock;

    public OrderBean(String inventoryNo, String cabinType, String bookRoomNum, String salePrice) {
        this.inventoryNo = inventoryNo;
        this.cabinType = cabinType;
        this.bookRoomNum = bookRoomNum;
        this.salePrice = salePrice;
    }

    /**
     * Leaves the four cabin fields null, since each constructor sets only its own shape's fields.
     */
    public OrderBean(String addtionId, String num, String unitPrice) {
        this.addtionId = addtionId;
        this.num = num;
        this.unitPrice = unitPrice;
    }

    public OrderBean(String inventoryNo, String stock) {
        this.inventoryNo = inventoryNo;
        this.stock = stock;
    }
}
