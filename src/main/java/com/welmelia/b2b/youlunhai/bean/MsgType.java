/*
 * Message category summary whose string fields start empty and whose type and isShowMsg default to
 * 0.
 */
package com.welmelia.b2b.youlunhai.bean;

public class MsgType {

    public String logo = "";
    public String typeName = "";
    public int type;
    public String msgTime = "";
    public String msgContent = "";
    public int isShowMsg = 0;
}
