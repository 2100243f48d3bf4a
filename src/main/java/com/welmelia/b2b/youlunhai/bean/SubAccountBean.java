/*
 * Class with no fields or methods, so its instances carry no data.
 */
package com.welmelia.b2b.youlunhai.bean;

public class SubAccountBean {
}
