/*
 * Empty Serializable base that every request body here extends, making them all Serializable.
 */
package com.welmelia.b2b.youlunhai.network.request;

import java.io.Serializable;

public class BaseRequest implements Serializable {
}
