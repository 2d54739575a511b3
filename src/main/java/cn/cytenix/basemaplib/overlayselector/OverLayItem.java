/*
 * Serializable description of one layer entry in the map layer selector: its display name, legend
 * resource id, selected state, id, level and flag. The selected flag is set at construction and
 * can be changed later through setSelected, for example by the selector layout's bulk selection
 * methods.
 */
package cn.cytenix.basemaplib.overlayselector;

import app.core.AppLogger;

import java.io.Serializable;

public class OverLayItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** 显示在图层选择器图标下面的文字 **/
    private String name;

    /** 显示在图层选择器中的图层图例 **/
    private int cutlineResId;

    /** 是否为默认选择 **/
    private boolean selected;

    /** 图层在图层选择器中的唯一标识 **/
    private int mapId;

    /** 图层在图层选择器中的等级标识 **/
    private int level = 0;

    /** 图层在图层选择器中的区分标识 **/
    private String flag;

    /**
     * Logs a debug line only when the item starts selected. flag stays null, and level and mapId
     * stay 0 until they are set.
     */
    public OverLayItem(String name, int cutlineResId, boolean selected)
    {
        this.name = name;
        this.cutlineResId = cutlineResId;
        this.selected = selected;
        if (selected)
        {
            AppLogger.debug("awen", name + "默认打开");
        }
    }

    /**
     * Runs the three-argument constructor first, so its selected log still fires, then fills in
     * flag and level.
     */
    public OverLayItem(String name, int cutlineResId, boolean selected, String flag, int level)
    {
        this(name, cutlineResId, selected);
        this.flag = flag;
        this.level = level;
    }

    public int getCutlineResId()
    {
        return cutlineResId;
    }

    public String getFlag()
    {
        return flag;
    }

    public int getLevel()
    {
        return level;
    }

    public int getMapId()
    {
        return mapId;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setCutlineResId(int cutlineResId)
    {
        this.cutlineResId = cutlineResId;
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setMapId(int mapId)
    {
        this.mapId = mapId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
