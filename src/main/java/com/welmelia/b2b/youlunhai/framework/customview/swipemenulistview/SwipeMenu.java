package com.welmelia.b2b.youlunhai.framework.customview.swipemenulistview;

/**
 * The menu a SwipeMenuCreator fills; nothing in the sources adds items to it yet.
 */
public class SwipeMenu {
}
