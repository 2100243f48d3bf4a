/*
 * Holds one traveler's roster entry, meaning room, sex, name, phone and the two ID document
 * images, all set at once by its only constructor.
 */
package com.welmelia.b2b.youlunhai.network.bean;

import java.io.Serializable;

public class RosterBean implements Serializable {

    public String id;        //游客id
    public String roomId;        //房间号
    public String sex;        //	男1/女0
    public String traveler;        //游客姓名
    public String travelerTel;        // 游客电话
    public String documentImg;        //证件正面
    public String idcardInfoImg;        //证件反面

    /**
     * Takes all seven values in field order, and a null argument leaves that field null.
     */
    public RosterBean(String id, String roomId, String sex, String traveler, String travelerTel, String documentImg, String idcardInfoImg) {
        this.id = id;
        this.roomId = roomId;
        this.sex = sex;
        this.traveler = traveler;
        this.travelerTel = travelerTel;
        this.documentImg = documentImg;
        this.idcardInfoImg = idcardInfoImg;
    }
}
