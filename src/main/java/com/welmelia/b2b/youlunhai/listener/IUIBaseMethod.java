/*
 * Contract for a screen that supplies its layout as an int and sets up its views.
 */
package com.welmelia.b2b.youlunhai.listener;

public interface IUIBaseMethod {
    public int getLayout();

    public void initViews();
}
