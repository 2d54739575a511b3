package com.mc.resourcesv2.widget.recyclerview;

/**
 * Fills the left and right menus of the row at an adapter position each time the row is bound.
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
