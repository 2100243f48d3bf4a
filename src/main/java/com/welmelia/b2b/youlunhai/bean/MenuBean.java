/*
 * Serializable menu entry pairing an integer type with a MenuDataBean; toString shows both, and
 * the one-argument constructor leaves data null.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class MenuBean implements Serializable {

    public int type;
    public MenuDataBean data;

    @Override
    public String toString() {
        return "MenuBean{" +
                "type=" + type +
                ", data=" + data +
                '}';
    }

    public MenuBean(int type) {
        this.type = type;
    }

    public MenuBean() {
    }
}
