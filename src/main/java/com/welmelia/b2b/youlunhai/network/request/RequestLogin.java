/*
 * Gathers the fields for login, password and store profile requests in one class. Each constructor
 * fills only the fields its request uses and leaves the rest null. Overloads are told apart by
 * parameter count and type, so argument order alone decides which field a value lands in.
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestLogin extends BaseRequest {

    public String userPhone;   //用户电话
    public String account;
    public String password;
    public String role;    //角色ID
    public String loginAccount;
    public String phone;   //用户电话
    public String weixin;
    public String type;
    public String passwordOld;   //旧密码
    public String passwordNew;   //新密码
    public String passwordNewSure;   //确认新密码
    public String storeName;       //	门店名称
    public String province;        //	省份
    public String city;            //	城市
    public String district;        //	区域/镇街
    public String provinceId;        //	省份
    public String cityId;            //	城市
    public String districtId;        //	区域/镇街
    public String location;
    public String realName;        //	真实姓名
    public String passwordSure;    //确认密码
    public String code;    //验证码


    /**
     * Sets only phone and type, and any call with two Strings lands here because no other overload
     * takes two Strings.
     */
    public RequestLogin(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }

    /*************************
     * 分销 登陆  分割线
     **************************/

    public RequestLogin(String account, String password, int roleId) {
        this.account = account;
        this.password = password;
    }

    /**
     * Takes five Strings in the order role, login account, password, confirmation and code.
     * Swapping two of them still compiles but stores wrong values.
     */
    public RequestLogin(String role, String loginAccount, String password, String passwordSure, String code) {
        this.role = role;
        this.loginAccount = loginAccount;
        this.password = password;
        this.passwordSure = passwordSure;
        this.code = code;
    }

    /*************************
     * 游轮嗨忘记密码  分割线
     **************************/

    public RequestLogin(String phoneCode, String code, String passwordNew, String passwordSure) {
        this.userPhone = phoneCode;
        this.code = code;
        this.passwordNew = passwordNew;
        this.passwordSure = passwordSure;
    }


    /*************************
     * 游轮嗨 修改密码  分割线
     **************************/

    public RequestLogin(String passwordOld, String passwordNew, String passwordNewSure) {
        this.passwordOld = passwordOld;
        this.passwordNew = passwordNew;
        this.passwordNewSure = passwordNewSure;
    }

    /**
     * Sets fifteen fields, with the first stored as role. Then come store name, the province, city
     * and district names, their three ids, location, real name, account, password, confirmation,
     * code and weixin.
     */
    public RequestLogin(String roleId, String storeName, String province, String city, String district,
                        String provinceId, String cityId, String districtId, String location, String realName, String loginAccount, String password, String passwordSure, String code, String weixin) {
        this.role = roleId;
        this.storeName = storeName;
        this.province = province;
        this.city = city;
        this.district = district;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.location = location;
        this.realName = realName;
        this.loginAccount = loginAccount;
        this.password = password;
        this.passwordSure = passwordSure;
        this.code = code;
        this.weixin = weixin;
    }

    /**
     * Sets the same store profile fields without role, account, password or code, ten values in
     * all.
     */
    public RequestLogin(String storeName, String province, String city, String district,
                        String provinceId, String cityId, String districtId, String location, String realName, String weixin) {
        this.storeName = storeName;
        this.province = province;
        this.city = city;
        this.district = district;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.districtId = districtId;
        this.location = location;
        this.realName = realName;
        this.weixin = weixin;
    }

    /**
     * Leaves every field null so fields can be assigned one by one after construction.
     */
    public RequestLogin() {
    }
}
