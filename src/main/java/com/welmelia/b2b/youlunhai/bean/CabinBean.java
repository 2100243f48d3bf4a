/*
 * Serializable cabin record whose fields start as empty strings, zero and an empty client list, so
 * a new bean reads without null checks.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CabinBean implements Serializable {

    public String cabinType = "";
    public String roomId = "";

    public int canNum = 0;
    public ArrayList<ClientBean> clientList = new ArrayList<>();
}
