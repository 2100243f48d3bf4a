/*
 * Holds one account's profile, contact, bank, sales-statistics and approval data as public fields.
 * Only classLevel has a setter, and it puts back the same "A" default the field starts with
 * whenever it is given nothing usable.
 */
package com.welmelia.b2b.youlunhai.bean;

import android.text.TextUtils;

/**
 * 账号
 */
public class UserBean {

    public String headLogo;
    public String id;
    public String agentName;
    public String loginAccount;
    public String accountName;
    public String realName;
    public String password;
    public String email;
    public int type;
    /**
     * Defaults to "A", the same value setClassLevel falls back to.
     */
    public String classLevel="A";
    public String accountNo;
    public String bank;
    public int accountLevel;
    public String createTime;
    public String updateTime;
    public String createUserName;
    public String lastUpdatedName;
    public String qq;
    public String weixin;
    public String header;
    public String communication;
    public boolean isDelete;
    public String kefuId;
    public String kefuName ;
    public String salerId ;
    public String salerName ;
    /**
     * orderCountMonth : 订单数量 (月)
     */
    public int orderCountMonth;
    public int orderCount30;
    public int orderCountCabinType;
    public int orderCountPerson;
    public String totalMoneyMonth;
    public String remark;

    public String totalMoneyAll ;

    public String invoiceContent;

    /**
     * isPass : 是否通过 1：通过 2：不通过 3：申请中
     */
    public int  isPass;
    public String fixBook; // 是否即时预订 1 0

    /* 客人指定联系人 */
    public String relationName;
    public String relationPosi;
    public String relationTel;
    public String relationPosi2;
    public String relationName3;
    public String relationPosi3;
    public String relationTel3;

    public String invoice;
    public String lastLoginTime;
    public String userPhone;

    public String storeName;
    public String referName; // 推荐人
    /**
     * Starts at 1 until some other value is assigned.
     */
    public int webShowType = 1; // 1：显示销售价 0：显示进货价 2: 可预约类型

    public String province;
    public String city;
    public String district;
    public String location; //address
    public String notPassReason;

    public String entrustAgreement;
    public String proxyAgreement;

    public String parentAccount;

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so setClassLevel(null) or
     * setClassLevel("") stores "A". A value of " " is kept as is. Assigning the public field
     * directly skips this fallback.
     */
    public void setClassLevel(String classLevel) {
        if(TextUtils.isEmpty(classLevel)){
            this.classLevel = "A";
        }else{
            this.classLevel = classLevel;
        }
    }
}
