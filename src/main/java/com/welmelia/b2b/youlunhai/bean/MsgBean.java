/*
 * Message row with title, content and time; isRead and type start at 0, and userMsgId and
 * pushParam start as empty strings.
 */
package com.welmelia.b2b.youlunhai.bean;

public class MsgBean {

    public String createTime;
    public String userMsgId = "";
    public String msgTitle;
    public String msgContent;
    public int isRead = 0;
    public int type = 0;
    public String pushParam = "";
}
