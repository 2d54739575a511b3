/*
 * Serializable named group of overlay items. The list is stored and returned by reference, so
 * changes made through getItems show up wherever the same list is held.
 */
package cn.cytenix.basemaplib.overlayselector;

import java.io.Serializable;
import java.util.List;

public class GroupItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List<OverLayItem> items;

    private String name;

    public List<OverLayItem> getItems()
    {
        return items;
    }

    public String getName()
    {
        return name;
    }

    public void setItems(List<OverLayItem> items)
    {
        this.items = items;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
