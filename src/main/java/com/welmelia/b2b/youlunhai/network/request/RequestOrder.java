/*
 * Request body for creating an order, for updating an existing order's status and client list, and
 * for a form carrying only a cabin list. Every list-valued part arrives as a single String.
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestOrder extends BaseRequest {
    //create
    public String voyageNo;
    public String bookTel; //:预订人电话
    public String bookPeople;   //:预订人
    public String receivables;
    public String remark;      //: 订单备注
    public String itemList;    //:舱位
    public String additionalList;    //:附赠品

    /**
     * Create form. itemList and additionalList are Strings, so any list must already be encoded
     * before it is passed in.
     */
    public RequestOrder(String voyageNo, String bookTel, String bookPeople, String receivables,
                        String remark, String itemList, String additionalList) {
        this.voyageNo = voyageNo;
        this.bookTel = bookTel;
        this.bookPeople = bookPeople;
        this.receivables = receivables;
        this.remark = remark;
        this.itemList = itemList;
        this.additionalList = additionalList;
    }

    public RequestOrder() {
    }

    /*************************** 分割线 */
    //订单修改
    public String orderNo; //:订单编号
    public String status; //:订单状态
    public String clientList; //:客户信息


    /**
     * Parameters run orderNo, voyageNo, status, clientList, and the create-form fields stay null.
     */
    public RequestOrder(String orderNo, String voyageNo, String status, String clientList) {
        this.voyageNo = voyageNo;
        this.orderNo = orderNo;
        this.status = status;
        this.clientList = clientList;
    }

    public String cabinList; //:舱位列表

    public RequestOrder(String cabinList) {
        this.cabinList = cabinList;
    }
}
