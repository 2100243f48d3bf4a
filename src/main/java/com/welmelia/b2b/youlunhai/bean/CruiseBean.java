/*
 * Holds a cruise name, a company name and the referred short form.
 */
package com.welmelia.b2b.youlunhai.bean;

public class CruiseBean {

    public String cruiseName;
    public String companyName;
    public String referred; // 缩写
}
