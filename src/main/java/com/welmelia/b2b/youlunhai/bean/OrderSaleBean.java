/*
 * Serializable pair of an order number (orderSn) and its integer order money, both set by the only
 * constructor.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class OrderSaleBean implements Serializable {

    public String orderSn;
    public int orderMoney;

    public OrderSaleBean(String orderSn, int orderMoney) {
        this.orderSn = orderSn;
        this.orderMoney = orderMoney;
    }
}
