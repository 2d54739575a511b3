/*
 * PopupWindow that keeps the list state shared with MoreItemClickHandler in public fields, which
 * the handler reads and writes directly: the items, a buttons list parallel to them,
 * selectedIndex, multiSelect and itemClickListener. The constructor sets the defaults, using -1
 * for the item size, the margins and selectedPosition, and a 14 text size.
 */
package cn.cytenix.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class MorePopupWindow extends PopupWindow {
    public LinearLayout container;
    public int selectedPosition;
    public int marginLeft;
    public int marginTop;
    public int selectedIndex;
    public Context context;
    public MoreItemClickListener itemClickListener;
    public List<MoreItemBean> items;
    public List<Button> buttons;
    public boolean multiSelect;
    public int textSize;
    public View anchorView;
    public int itemWidth;
    public int itemHeight;
    public View rootView;
    // Item background and paddings: -1 takes the defaults.
    public int itemBackgroundRes = -1;
    public int paddingLeft = -1, paddingTop = -1, paddingRight = -1, paddingBottom = -1;

    public MorePopupWindow(Context context) {
        super(context);
        new Rect();
        selectedPosition = -1;
        itemClickListener = null;
        textSize = 14;
        itemWidth = -1;
        itemHeight = -1;
        marginLeft = -1;
        marginTop = -1;
        buttons = new ArrayList<Button>();
        // Multi-select is on by default, so an item click marks its button as selected and keeps
        // the window open.
        multiSelect = true;
        // selectedIndex starts at 0, while selectedPosition starts at -1.
        selectedIndex = 0;
        items = new ArrayList<MoreItemBean>();

        this.context = context;
    }

    public void setOnMoreItemClickListener(MoreItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface MoreItemClickListener {
        /**
         * The position comes from items.indexOf, so it is -1 if the bean has been removed from the
         * list.
         */
        void onItemClick(int position, MoreItemBean bean);
    }
}
