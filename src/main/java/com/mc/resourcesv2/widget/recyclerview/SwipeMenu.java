package com.mc.resourcesv2.widget.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons on one side of a SwipeRecyclerView row, filled by the list's SwipeMenuCreator; a
 * side without buttons does not open.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
