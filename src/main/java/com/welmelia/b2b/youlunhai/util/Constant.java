/*
 * Shared constants: an app id, the integer codes 400 to 403 that name which screen a new intent
 * should open, the string keys used as tags for user, intent, home menu and config data, and
 * Chinese weekday labels.
 */
package com.welmelia.b2b.youlunhai.util;

public class Constant {
    //微信
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    public static final int TYPE_NEWINTENT_NONE = 400;//默认值
    public static final int TYPE_NEWINTENT_VIEW_HOME = 401;//跳到首页
    public static final int TYPE_NEWINTENT_VIEW_ORDER = 402;//跳到订单页
    public static final int TYPE_NEWINTENT_PUSH_MESSAGE = 403;//跳到推送消息


    public static final String TAG_USER_BEAN = "tab_user_bean";
    public static final String TAG_NEWITENT = "tag_intent";
    /**
     * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value (Sunday = 1) needs 1 subtracted before
     * the lookup.
     */
    public static final String[] daysOfWeek = { "周日", "周一", "周二", "周三",
            "周四", "周五", "周六" };
    public static final String TAG_HOME_HOT_MENU="TAG_HOME_HOT_MENU";
    public static final String TAG_HOME_MENUBEAN="tag_home_menubean";
    public static final String TAG_HOME_REC_LIST="TAG_HOME_REC_LIST";//首页推荐数据
    public static final String TAG_ALL_HANGZI="tag_all_hangzi";//行字数据
    public static final String TAG_CONFIG_BEDROOMLIST="tag_config_bed_room_list";
    public static final String TAG_CONFIG_SEARCHPRICELIST="tag_config_search_price_list";
}
