/*
 * Serializable holder for a logo and an activity name.
 */
package com.welmelia.b2b.youlunhai.bean;

import java.io.Serializable;

public class SailTimeBean implements Serializable {

    public String logo;
    public String activityName;
}
