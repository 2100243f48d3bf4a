/*
 * Serializable insurance option with name, company, price, costPrice and detail; the one-argument
 * constructor sets only type.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class InsuranceBean implements Serializable {

    public int type;
    public String insuranceName;
    public String companyName;
    public int price;
    public int costPrice;
    public String detail;

    public InsuranceBean(int type) {
        this.type = type;
    }

    public InsuranceBean() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            // Equality looks only at type, so two options of type 1 match whatever their names or
            // prices are; null gives false.
            InsuranceBean bean = (InsuranceBean) obj;
            return type == bean.type;
        }
        return false;
    }
}
