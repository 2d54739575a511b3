/*
 * Stand-in for LinkageRecyclerView (com.kunminx.linkage): an item of the grouped list handed to
 * LinkageRecyclerView.init. A header item (isHeader true) starts a group and carries the group's
 * title in header; the items after it, up to the next header, belong to that group.
 */
package com.kunminx.linkage.bean;

public abstract class BaseGroupedItem {
    public boolean isHeader;
    public String header;

    public BaseGroupedItem() {
    }

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
