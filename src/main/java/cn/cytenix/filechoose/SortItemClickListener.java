package cn.cytenix.filechoose;

import android.view.View;
import android.widget.ImageView;

import app.core.BaseListAdapter;
import app.model.FileComparator;
import app.model.FileItem;

import java.util.Collections;
import java.util.List;

/**
 * 排序子项点击监听器
 */
public class SortItemClickListener implements View.OnClickListener {

    public final SortPopupWindow popup;

    /**
     * 构造函数
     *
     * @param popup 弹窗实例，用于状态联动
     */
    public SortItemClickListener(SortPopupWindow popup) {
        this.popup = popup;
    }

    /**
     * 点击回调
     *
     * @param view 被点击的子项视图
     */
    @Override
    public void onClick(View view) {
        // 取当前排序项对应的索引
        int clickIndex = (int) view.getTag();
        // The tag is the row index set in buildSortItems, which was boxed to an Integer.
        if (clickIndex >= 0 && clickIndex < SortPopupWindow.SORT_OPTIONS.length) {
            String selectedSort = SortPopupWindow.SORT_OPTIONS[clickIndex];
            // Choosing the current option again leaves the check marks alone, but the popup still
            // dismisses and the list is re-sorted.
            if (!selectedSort.equals(popup.currentSort)) {
                popup.currentSort = selectedSort;

                // 仅显示被选中项的勾选图标
                int selectIndex = -1;
                for (int i = 0; i < SortPopupWindow.SORT_OPTIONS.length; i++) {
                    if (popup.currentSort.equals(SortPopupWindow.SORT_OPTIONS[i])) {
                        selectIndex = i;
                        break;
                    }
                }
                // checkViews is filled in step with SORT_OPTIONS, one entry per option.
                if (selectIndex >= 0 && selectIndex < popup.checkViews.size()) {
                    for (int i = 0; i < popup.checkViews.size(); i++) {
                        ImageView checkView = popup.checkViews.get(i);
                        if (checkView != null) {
                            checkView.setVisibility(i == selectIndex ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        }
        // The popup is dismissed before the list is sorted and refreshed.
        popup.dismiss();

        // 根据排序方式刷新文件列表
        if (popup.itemClickListener != null) {
            final String currentSort = SortPopupWindow.SORT_OPTIONS[clickIndex];
            // itemClickListener must be a FileChooseView.SortCallback, or this cast throws.
            FileChooseView.SortCallback sortCallback = (FileChooseView.SortCallback) popup.itemClickListener;
            BaseListAdapter<FileItem> adapter = sortCallback.chooser.adapter;
            if (adapter != null) {
                List<FileItem> files = adapter.items;
                if (files != null && !files.isEmpty()) {
                    // The adapter's own list is sorted in place. The option text is the key that
                    // FileComparator receives, so renaming an option changes what is passed to it.
                    Collections.sort(files, new FileComparator(currentSort));
                    sortCallback.chooser.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
