/*
 * Serializable invoice image row with number, amount and image id; imgPath starts as an empty
 * string.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class InvoceDetailImgBean implements Serializable {

    public String invoceNumber;
    public String imgPath = "";
    public int invoceMoney;
    public String userInvoceImgId;
}
