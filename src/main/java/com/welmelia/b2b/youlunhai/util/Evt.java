/*
 * Menu and user change events; each one's event field equals 5 minus its ordinal().
 */
package com.welmelia.b2b.youlunhai.util;

public enum Evt {

    EVT_MENU_CHANGE_SECTION(5),
    EVT_MENU_CHANGE2_VOYAGE(4),
    EVT_MENU_UPDATE_USER(3),
    EVT_MENU_USER_CHANGE(2),
    EVT_MENU_HOME_CHANGE(1),
    EVT_MENU_CHANGE(0);

    private Evt(int event){
        this.event = event;

    }
    public int event;


}
