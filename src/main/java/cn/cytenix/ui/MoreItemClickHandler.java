/*
 * Click listener bound to one MoreItemBean in a MorePopupWindow, and it does nothing until the
 * popup has an item listener.
 */
package cn.cytenix.ui;

import android.view.View;
import android.widget.Button;

public class MoreItemClickHandler implements View.OnClickListener {
    public final MorePopupWindow popup;
    public final MoreItemBean item;

    public MoreItemClickHandler(MorePopupWindow morePopupWindow, MoreItemBean item) {
        this.popup = morePopupWindow;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (popup.itemClickListener != null) {
            // indexOf compares by identity because MoreItemBean does not override equals; an item
            // no longer in the list gives -1.
            popup.selectedIndex = popup.items.indexOf(item);
            if (popup.multiSelect) {
                // This assumes buttons and items share the same order: only the button at
                // selectedIndex ends up selected and every other button is cleared.
                for (Button b : popup.buttons) {
                    b.setSelected(popup.selectedIndex == popup.buttons.indexOf(b));
                }
            }
            popup.itemClickListener.onItemClick(popup.items.indexOf(item), item);
            // In single-select mode the popup closes after the callback; in multi-select mode it
            // stays open.
            if (!popup.multiSelect)
                popup.dismiss();
        }
    }
}
