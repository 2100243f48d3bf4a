/*
 * Paging request body in which each constructor sets a different subset of page, userId,
 * orderStatusNew and type.
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestPage extends BaseRequest {

    public String page;    //分页
    public String userId;  //用户id
    public String orderStatusNew;  //订单状态
    public String type; //航期类型
    /*****************************订单,购物车,我的账单分割线**/

    public RequestPage(String page, String orderStatusNew) {
        this.page = page;
        this.orderStatusNew = orderStatusNew;
    }

    /**
     * The int argument is never read. It only separates this overload from RequestPage(String),
     * which sets page instead.
     */
    public RequestPage(String userId, int unused) {
        this.userId = userId;
    }

    public RequestPage(String page) {
        this.page = page;
    }

    public RequestPage() {
    }

    public RequestPage(String page, String userId, String type) {
        this.page = page;
        this.userId = userId;
        this.type = type;
    }
}
