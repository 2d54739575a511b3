/*
 * Callback interface whose create method fills in a given SwipeMenu.
 */
package com.mc.resourcesv2.base.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
