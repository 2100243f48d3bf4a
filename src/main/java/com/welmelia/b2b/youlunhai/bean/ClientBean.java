/*
 * Serializable traveler record tied to a room and cabin type, holding name, phone, sex, document
 * number and two document image paths.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class ClientBean implements Serializable {

    public String id;
    public String roomId;
    public String cabinType;
    public String traveler;
    public String travelerTel;
    public String sex;
    public String documentImg;
    public String idcardInfoImg;
    public String documentNo;

}
