/*
 * Serializable transport option from a start city, with title, detail, price, costPrice and
 * creation time.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class TraficBean implements Serializable {

    public String startCityTraficId;
    public String traficTitle;
    public String traficDetail;
    public int price;
    public String startCity;
    public int costPrice;
    public String createTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TraficBean that = (TraficBean) o;

        // Equality uses only startCityTraficId: two beans with the same id match even with
        // different prices, and two null ids match too.
        return startCityTraficId != null ? startCityTraficId.equals(that.startCityTraficId) : that.startCityTraficId == null;

    }
}
