/*
 * Scrollable layer selector view that inflates its own layout and keeps two selection states side
 * by side: the selected state of the leaf views inside linearLayout, and the selected flags of the
 * OverLayItem models reachable from selectedItems. setAllSelected updates both. The other setters
 * walk only the model tree, going from each node to its single item, its expand children, its
 * group items and its multi-select list.
 */
package cn.cytenix.basemaplib.overlayselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cytenix.dubhe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图图层选择器
 */

public class OverLaySelectLayout extends ScrollView
{

    public LinearLayout linearLayout;

    /**
     * Root nodes walked by setAllSelected; this class never adds to it, so it stays empty unless
     * callers fill it.
     */
    public List<OverLaySelectedItem> selectedItems = new ArrayList<>();

    public OverLaySelectLayout(Context context)
    {
        super(context);
        initView();
    }

    /**
     * Called from the constructor. linearLayout must be found here before setAllSelected runs,
     * because setViewGroupSelected reads its child count directly.
     */
    public final void initView()
    {
        inflate(getContext(), R.layout.mt_basemaplib_layout_overlayselectlayout, this);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
    }

    /**
     * Null or empty lists are ignored, and null entries are skipped.
     */
    public final void setItemsSelected(List<OverLayItem> items, boolean selected)
    {
        if (items == null || items.isEmpty())
            return;
        for (OverLayItem item : items)
        {
            if (item != null)
            {
                item.setSelected(selected);
            }
        }
    }

    //设置所有图层的选择状态
    public void setAllSelected(boolean selected)
    {
        setViewGroupSelected(linearLayout, selected);

        for (OverLaySelectedItem selectedItem : selectedItems)
            setItemSelected(selectedItem, selected);
    }

    public final void setSelectedItems(List<OverLaySelectedItem> selectedItems, boolean selected)
    {
        if (selectedItems == null || selectedItems.isEmpty())
            return;

        for (OverLaySelectedItem selectedItem : selectedItems)
            setItemSelected(selectedItem, selected);
    }

    /**
     * Recurses through setSelectedItems for expand children, so expand lists must form a tree; a
     * node reachable from itself would recurse without end. Group and list payloads are flat and
     * end the walk.
     */
    public final void setItemSelected(OverLaySelectedItem selectedItem, boolean selected)
    {
        if (selectedItem == null)
            return;

        //单点图层
        OverLayItem overLayItem = selectedItem.getOverLayItem();
        if (overLayItem != null)
            overLayItem.setSelected(selected);

        //展开的图层
        List<OverLaySelectedItem> expandList = selectedItem.getExpandList();
        setSelectedItems(expandList, selected);

        //分组的图层
        List<GroupItem> groupList = selectedItem.getGroupList();
        if (groupList != null && !groupList.isEmpty())
        {
            for (GroupItem groupItem : groupList)
                setItemsSelected(groupItem.getItems(), selected);
        }

        //多选的图层
        List<OverLayItem> listList = selectedItem.getListList();
        setItemsSelected(listList, selected);
    }

    /**
     * Only non-ViewGroup leaves get setSelected. Container views are descended into, but their own
     * selected state is left unchanged.
     */
    public final void setViewGroupSelected(ViewGroup viewGroup, boolean selected)
    {
        for (int i = 0; i < viewGroup.getChildCount(); ++i)
        {
            View viewChild = viewGroup.getChildAt(i);
            if (viewChild instanceof ViewGroup)
                setViewGroupSelected((ViewGroup) viewChild, selected);
            else
            {
                viewChild.setSelected(selected);
            }

        }
    }

    public void setOnOverlaySelectChangedListener(OnOverlaySelectChangedListener listener)
    {

    }

    public void setShowLevelFlag(boolean showLevelFlag)
    {

    }

    public interface OnOverlaySelectChangedListener
    {
    }

}
