/*
 * Serializable holder whose three constructors fill different subsets of fields and leave the rest
 * null. data nests further FollowBean items under one voyageNo.
 */
package com.welmelia.b2b.youlunhai.network.bean;

import java.io.Serializable;
import java.util.List;

public class FollowBean implements Serializable {
    public String voyageNo;//航线编号
    /**
     * The List implementation must itself be serializable for the whole tree to serialize.
     */
    public List<FollowBean> data;
    public String id;
    public String inventoryNo;
    public String cabinType;//舱房类型

    public FollowBean(String voyageNo, List<FollowBean> data) {
        this.voyageNo = voyageNo;
        this.data = data;
    }

    public FollowBean(String inventoryNo, String cabinType) {
        this.inventoryNo = inventoryNo;
        this.cabinType = cabinType;
    }

    public FollowBean(String id, String inventoryNo, String cabinType) {
        this.id = id;
        this.inventoryNo = inventoryNo;
        this.cabinType = cabinType;
    }
}
