/*
 * Wraps the util DBManager for callers that use the network AddressBean type. Each query fills a
 * temporary list of bean.AddressBean rows and then rebuilds the caller's list from them. The three
 * levels run from provinces, to the cities of a province id, to the districts of a city id.
 */
package com.welmelia.b2b.youlunhai.constant;

import android.content.Context;

import com.welmelia.b2b.youlunhai.network.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * util.DBManager for lists of network.bean.AddressBean.
 */
public class DBManager {

    /**
     * Does the actual reads; this class only converts what it returns.
     */
    private com.welmelia.b2b.youlunhai.util.DBManager db;

    public DBManager(Context context) {
        db = new com.welmelia.b2b.youlunhai.util.DBManager(context);
    }

    public void provinces(List<AddressBean> beans) {
        // A fresh scratch list, so the util query always starts empty.
        List<com.welmelia.b2b.youlunhai.bean.AddressBean> rows = new ArrayList<>();
        db.provinces(rows);
        copy(rows, beans);
    }

    public void citys(List<AddressBean> beans, String proID) {
        List<com.welmelia.b2b.youlunhai.bean.AddressBean> rows = new ArrayList<>();
        // proID selects the province whose cities are read.
        db.citys(rows, proID);
        copy(rows, beans);
    }

    public void districts(List<AddressBean> beans, String cityId) {
        List<com.welmelia.b2b.youlunhai.bean.AddressBean> rows = new ArrayList<>();
        // cityId selects the city whose districts are read.
        db.districts(rows, cityId);
        copy(rows, beans);
    }

    /** Replaces the list's contents: CitySelectPopWindow refills its lists without clearing them. */
    private void copy(List<com.welmelia.b2b.youlunhai.bean.AddressBean> rows, List<AddressBean> beans) {
        beans.clear();
        // Only id and data are carried over into each new object.
        for (com.welmelia.b2b.youlunhai.bean.AddressBean b : rows) beans.add(new AddressBean(b.id, b.data));
    }
}
