/*
 * Row model for the offline-map list: holds an SDK search record and its download status element.
 * A row is either a group title that owns a list of child rows, or a city row whose parentId
 * points to a title.
 */
package cn.cytenix.basemaplib.offline;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;

import java.util.ArrayList;
import java.util.List;

public class OfflineItem {

    private boolean isTitle = false; // 是否是组标题
    /**
     * Stays -1 for titles and ungrouped rows. Child rows get their title's cityID, so that
     * collapsing the group can find and remove them.
     */
    private int parentId = -1;

    private MKOLSearchRecord mkolSearchRecord;
    private MKOLUpdateElement mkolUpdateElement;

    private List<OfflineItem> childrenList = new ArrayList<>();

    public List<OfflineItem> getChildrenList() {
        return childrenList;
    }

    public MKOLSearchRecord getMkolSearchRecord() {
        return mkolSearchRecord;
    }

    public MKOLUpdateElement getMkolUpdateElement() {
        return mkolUpdateElement;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setChildrenList(List<OfflineItem> childrenList) {
        this.childrenList = childrenList;
    }

    public void setMkolSearchRecord(MKOLSearchRecord mkolSearchRecord) {
        this.mkolSearchRecord = mkolSearchRecord;
    }

    public void setMkolUpdateElement(MKOLUpdateElement mkolUpdateElement) {
        this.mkolUpdateElement = mkolUpdateElement;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
