package com.welmelia.b2b.youlunhai.framework.customview.swipemenulistview;

/**
 * The MenuCreator.
 * 
 */
public interface SwipeMenuCreator {
    
    /**
     * Fills the given menu with items.
     * 
     * @param menu The menu which could add some menu item to it.
     */
    void create(SwipeMenu menu);

}
