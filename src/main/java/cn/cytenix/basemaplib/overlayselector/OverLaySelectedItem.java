/*
 * Serializable node of the layer selector tree, tagged with a Type and holding a payload: a single
 * OverLayItem, a list of GroupItems, a flat list of OverLayItems, or child nodes to expand.
 * OverLaySelectLayout reads all four payloads when it sets selection and never checks the type.
 */
package cn.cytenix.basemaplib.overlayselector;

import java.io.Serializable;
import java.util.List;

public class OverLaySelectedItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    public enum Type
    {
        ITEM,

        GROUP,

        LIST,

        EXPAND,

        SINGLEGROUP
    }

    private boolean expand = false; //该节点是否展开

    private Type type; //节点类型

    private String groupName;

    /**
     * The three list payloads are transient, so Java serialization drops them and they come back
     * null after deserializing. Only overLayItem and the scalar fields survive.
     */
    private transient List<GroupItem> groupList = null;

    private transient List<OverLayItem> listList = null;

    /** 展开的子节点 **/
    private transient List<OverLaySelectedItem> expandList = null;

    private OverLayItem overLayItem = null;

    private int level = 0;

    /**
     * New nodes default to the LIST type, not ITEM, even when only an overLayItem is set later.
     */
    public OverLaySelectedItem()
    {
        type = Type.LIST;
    }

    public List<OverLaySelectedItem> getExpandList()
    {
        return expandList;
    }

    public List<GroupItem> getGroupList()
    {
        return groupList;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public int getLevel()
    {
        return level;
    }

    public List<OverLayItem> getListList()
    {
        return listList;
    }

    public OverLayItem getOverLayItem()
    {
        return overLayItem;
    }

    public Type getType()
    {
        return type;
    }

    public boolean isExpand()
    {
        return expand;
    }

    public void setExpand(boolean expand)
    {
        this.expand = expand;
    }

    public void setExpandList(List<OverLaySelectedItem> expandList)
    {
        this.expandList = expandList;
    }

    public void setGroupList(List<GroupItem> groupList)
    {
        this.groupList = groupList;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setListList(List<OverLayItem> listList)
    {
        this.listList = listList;
    }

    public void setOverLayItem(OverLayItem overLayItem)
    {
        this.overLayItem = overLayItem;
    }

    public void setType(Type type)
    {
        this.type = type;
    }

}
