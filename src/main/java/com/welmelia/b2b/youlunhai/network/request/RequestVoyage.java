/*
 * Request body for voyage searches and several voyage-keyed requests. Each constructor sets one
 * group of fields and leaves the others null. Several overloads share fields such as type and
 * money, so one field's meaning depends on which constructor filled it.
 */
package com.welmelia.b2b.youlunhai.network.request;

public class RequestVoyage extends BaseRequest {

    public String page;    //分页
    public String voyageNo;//:航期编号 查询单条时用到的查询条件
    public String fromSrc;//: 接口来源
    public String voyageStartCity;//: 出发城市
    public String targetcity;//: 目标城市
    public String starCity;//: 始发城市
    public String ship;//: 航线名称
    public String trivalTime;//: 行程天数
    public String minDay;//: 最低行程天数
    public String maxDay;//: 最大行程天数


    /**
     * The ten Strings come in an order that differs from the field order: fromSrc is second and
     * voyageNo ninth. A positional mistake compiles without warning.
     */
    public RequestVoyage(String page, String fromSrc, String starCity, String targetcity, String ship
            , String trivalTime, String minDay, String maxDay, String voyageNo, String voyageStartCity) {
        this.page = page;
        this.fromSrc = fromSrc;
        this.starCity = starCity;
        this.targetcity = targetcity;
        this.ship = ship;
        this.trivalTime = trivalTime;
        this.minDay = minDay;
        this.maxDay = maxDay;
        this.voyageNo = voyageNo; //:查看单条时用到的查询条件
        this.voyageStartCity = voyageStartCity;
    }

    public RequestVoyage() {
    }

    public String data;
    public String type;
    public String id; //     订单ID
    public String routeType; //      线路类型
    public String ext; //     订单额外数据
    public String money;

    public RequestVoyage(String voyageNo) {
        this.voyageNo = voyageNo;
    }

    public RequestVoyage(String voyageNo, String data) {
        this.voyageNo = voyageNo;
        this.data = data;
    }


    /**
     * Takes five Strings, voyageNo first, then type, id, routeType and ext.
     */
    public RequestVoyage(String voyageNo, String type, String id, String routeType, String ext) {
        this.type = type;
        this.voyageNo = voyageNo;
        this.id = id;
        this.routeType = routeType;
        this.ext = ext;
    }

    /**
     * Three Strings fill voyageNo, type and money, and the seven-argument constructor below also
     * sets type and money.
     */
    public RequestVoyage(String voyageNo, String type, String money) {
        this.voyageNo = voyageNo;
        this.type = type;
        this.money = money;
    }

    public String cruiseName;   //邮轮名称
    public String month;   //月份
    public String cabinTypeEnd;
    public String delVoyageNoList;//:编号集合

    /**
     * The seventh argument sets cabinNum, which is declared after this constructor, while voyageNo
     * and page stay null.
     */
    public RequestVoyage(String cruiseName, String month, String cabinTypeEnd, String money, String type, String delVoyageNoList, String cabinNum) {
        this.cruiseName = cruiseName;
        this.month = month;
        this.cabinTypeEnd = cabinTypeEnd;
        this.money = money;
        this.type = type;
        this.delVoyageNoList = delVoyageNoList;
        this.cabinNum = cabinNum;
    }

    public String cabinNum;//:舱位预定量
}
