/*
 * Invoice detail with title, number and amounts (money as text, with invoceMoney, maxMoney and
 * remainMoney as ints), two remark strings and its images; status starts at 1 and imgList as an
 * empty list.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.util.ArrayList;

public class InvoceDetailBean {

    public String createTime;
    public String imgPath;
    public int invoceTitleId;
    public String invoceTtile;
    public String invoceNumber;
    public String money;
    public int invoceMoney;
    public int maxMoney;
    public String remark;
    public String beizhu;
    public int userInvoceId;
    public boolean isDelete;
    public int userId;
    public int remainMoney;
    public int status = 1;
    public String typeMsg;
    public ArrayList<InvoceDetailImgBean> imgList = new ArrayList<>();
}
