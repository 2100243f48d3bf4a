/*
 * Request body keyed by an order number, optionally with voyage number, status and client list.
 * The constructors can set fields declared after them, because Java field order does not affect
 * assignment.
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestOrderNo extends BaseRequest {
    public RequestOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public RequestOrderNo() {
    }

    /*************************** 分割线 */
    public String orderNo; //:订单编号
    public String voyageNo; //:航次编号
    public String status; //:订单状态
    public String clientList; //:客户信息

    public RequestOrderNo(String orderNo, String voyageNo, String status, String clientList) {
        this.orderNo = orderNo;
        this.voyageNo = voyageNo;
        this.status = status;
        this.clientList = clientList;
    }
}
