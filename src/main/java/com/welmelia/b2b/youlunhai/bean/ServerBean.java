/*
 * Service contact card with a type, name, phones, email, logo and QR code image path.
 */
package com.welmelia.b2b.youlunhai.bean;

public class ServerBean {

    public int type;
    public String email;
    public String qrcodeImg;
    public String userPhone;
    public String userCname;
    public String telephone;
    public String userLogo;
}
