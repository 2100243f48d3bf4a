/*
 * Serializable cabin-type group holding smallPrice text, cabinTypeEnd, a voyage number and its
 * price rows, which start as an empty list.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CabinTypeBean implements Serializable {

    public String smallPrice;

    public String cabinTypeEnd;

    public List<CabinTypePriceBean> priceList = new ArrayList<>();

    public String voyageNo;
}
