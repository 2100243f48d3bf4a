/*
 * Order line used for opening an invoice; equality and hashing use only orderNo.
 */
package com.welmelia.b2b.youlunhai.bean;

public class InvoceOpenBean {

    public String orderNo;
    public String alereadypaid;
    public String payTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoceOpenBean bean = (InvoceOpenBean) o;

        // The same orderNo means equal even when the paid amount or pay time differ; two null
        // orderNo values match and both hash to 0.
        return orderNo != null ? orderNo.equals(bean.orderNo) : bean.orderNo == null;

    }

    @Override
    public int hashCode() {
        return orderNo != null ? orderNo.hashCode() : 0;
    }
}
