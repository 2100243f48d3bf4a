/*
 * Serializable invoice title and delivery record: user id and type, totals (moneyTotal as text,
 * moneyTotalUn and numTotal as ints), company code, phone and bank details, a province, city,
 * district and location address, and phone, email and weixin contacts.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class InvoceBean implements Serializable {

    public int userId;
    public int type;
    public String moneyTotal;
    public int moneyTotalUn;
    public String name;
    public String createTime;
    public int numTotal;
    public String linkPhone;
    public String companyPhone;
    public String companyCode;
    public String bankName;
    public String bankAccount;
    public String province;
    public String city;
    public String district;
    public String location;
    public String invoceUserName;
    public String weixin;
    public String email;
    public boolean isDelete;
    public String invoceTiteId;
}
