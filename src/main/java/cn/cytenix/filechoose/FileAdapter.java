package cn.cytenix.filechoose;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytenix.dubhe.R;
import cn.cytenix.ui.ToastHelper;

import app.core.BaseListAdapter;
import app.core.ViewHolder;
import app.model.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表适配器
 * <p>
 * 功能：
 * - 目录项：显示文件夹图标、子项数量、进入箭头
 * - 文件项：显示文件图标、文件大小
 * - 文件名中包含关键词时高亮显示
 * - 选择模式：文件项显示复选框
 * - 单击事件：目录进入、文件选中（通过 OnDirectoryClickListener 和 OnFileClickListener 接口）
 */
public class FileAdapter extends BaseListAdapter<FileItem> {

    /**
     * 文件点击事件监听接口
     */
    public interface OnFileClickListener {
    }

    /**
     * 目录点击事件监听接口
     */
    public interface OnDirectoryClickListener {
    }

    /**
     * handleItemClick casts this to FileClickHandler, so only that class can be set here; any
     * other implementation throws ClassCastException on a file click.
     */
    public OnFileClickListener fileListener;
    /**
     * handleItemClick casts this to DirectoryClickHandler, so only that class can be set here.
     */
    public OnDirectoryClickListener directoryListener;
    public boolean selectionMode = false;
    /**
     * Must not be null, since bindView calls name.contains(keyword). The default "" is contained
     * in every name, so every title takes the span branch with a zero-length span.
     */
    public String keyword = "";

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param dataList 数据列表
     */
    public FileAdapter(Context context, List<FileItem> dataList) {
        super(context, dataList, R.layout.adapter_file);
    }

    /**
     * 将指定位置的数据项绑定到视图
     *
     * @param holder   ViewHolder
     * @param position 数据位置
     */
    @Override
    public void bindView(ViewHolder holder, int position) {
        // A null item skips view binding, but its row still gets a click listener; handleItemClick
        // ignores null items.
        FileItem data = items.get(position);

        if (data != null && holder != null) {
            ImageView ivPicture = (ImageView) holder.findView(R.id.iv_picture);
            TextView tvSubtitle = (TextView) holder.findView(R.id.tv_subtitle);
            TextView tvRemark = (TextView) holder.findView(R.id.tv_remark);
            ImageView ivArrow = (ImageView) holder.findView(R.id.iv_arrow);

            // An item that is neither a directory nor a file keeps the icon, subtitle and arrow
            // that the reused row already showed.
            if (data.isDirectory()) {
                ivPicture.setImageResource(R.drawable.ic_fc_folder);
                tvSubtitle.setText(String.format("%s项", data.getDirectoryChildCount()));
                ivArrow.setVisibility(View.VISIBLE);
            } else if (data.isFile()) {
                ivPicture.setImageResource(R.drawable.ic_fc_file);
                tvSubtitle.setText(data.getFileSizeWithUnit());
                ivArrow.setVisibility(View.GONE);
            }

            String name = data.getFileName();
            TextView textView = (TextView) holder.findView(R.id.tv_title);
            // The match is case-sensitive, and only the first occurrence is coloured. For example,
            // keyword "ab" in "xabab" colours characters 1 to 3.
            if (name != null && name.contains(keyword)) {
                SpannableStringBuilder style = new SpannableStringBuilder(name);
                style.setSpan(
                        new ForegroundColorSpan(Color.RED),
                        name.indexOf(keyword),
                        name.indexOf(keyword) + keyword.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                textView.setText(style);
            } else {
                textView.setText(name);
            }

            tvRemark.setText(data.getLastModified());
        }

        bindClickListener(holder, data, position);

        CheckBox checkBox = (CheckBox) holder.findView(R.id.cb_select);
        // Hidden rows are also unchecked so that a reused row carries no checked state into a
        // directory row or into non-selection mode.
        if (selectionMode && data != null && data.isFile()) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(data.isSelected());
        } else {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
        }
    }

    /**
     * 获取被选中的文件列表
     *
     * @return 选中的文件列表（空列表表示无选中）
     */
    public List<FileItem> getSelectedFiles() {
        // Outside selection mode this is always empty, even when items are marked selected. The
        // single-select path in handleItemClick relies on this same call.
        List<FileItem> result = new ArrayList<>();
        if (selectionMode && items != null && !items.isEmpty()) {
            for (FileItem item : items) {
                if (item != null && item.isFile() && item.isSelected()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 绑定目录点击事件监听器
     *
     * @param listener 目录点击事件监听器
     */
    public void setOnDirectoryClickListener(OnDirectoryClickListener listener) {
        this.directoryListener = listener;
    }

    /**
     * 绑定文件点击事件监听器
     *
     * @param listener 文件点击事件监听器
     */
    public void setOnFileClickListener(OnFileClickListener listener) {
        this.fileListener = listener;
    }

    /**
     * 处理列表项点击事件
     *
     * @param item     当前点击的数据项
     * @param position 当前项在列表中的位置
     * @param view     被点击的视图
     */
    private void handleItemClick(FileItem item, int position, View view) {
        // The checkbox comes from the clicked row, so clicks on a row without cb_select are
        // ignored.
        CheckBox checkBox = view.findViewById(R.id.cb_select);
        if (item == null || checkBox == null) {
            return;
        }

        if (item.isDirectory()) {
            if (directoryListener != null) {
                ((DirectoryClickHandler) directoryListener).chooser.enterDirectory(item);
            }
        } else if (item.isFile()) {
            if (fileListener == null) {
                return;
            }
            FileClickHandler handler = (FileClickHandler) fileListener;
            FileChooseView chooser = handler.chooser;

            if (chooser.selectFunctionMode) {
                // A negative selectLimit means no limit. Once the limit is reached, only files
                // that are already selected can be toggled. With limit 3 and 3 files selected, a
                // fourth file shows the toast, while one of the three can still be deselected.
                if (chooser.selectLimit >= 0 && chooser.selectedFiles.size() >= chooser.selectLimit && !chooser.selectedFiles.contains(item)) {
                    // A limit of 0 blocks every new selection without a toast.
                    if (chooser.selectLimit != 0) {
                        ToastHelper.showToast(chooser, "最多只能选择" + chooser.selectLimit + "个文件");
                    }
                    return;
                }
                // The checkbox is toggled first and the item copies its state, so the row and the
                // model agree before syncSelectedFiles runs.
                checkBox.setChecked(!checkBox.isChecked());
                item.setSelected(checkBox.isChecked());
                chooser.syncSelectedFiles();
                chooser.submitText.setEnabled(!chooser.selectedFiles.isEmpty());
                chooser.updateSelectAllText();
            } else {
                if (chooser.adapter != null) {
                    // 单选：先清除所有选中状态，再切换当前项
                    List<FileItem> files = chooser.adapter.items;
                    // The old state is read before everything is cleared, so clicking the selected
                    // file deselects it, leaving zero or one file selected.
                    boolean selected = item.isSelected();
                    if (files != null && !files.isEmpty()) {
                        for (FileItem file : files) {
                            if (file != null) {
                                file.setSelected(false);
                            }
                        }
                    }
                    item.setSelected(!selected);
                    chooser.adapter.notifyDataSetChanged();
                }
                chooser.selectedFiles.clear();
                chooser.selectedFiles.addAll(chooser.adapter.getSelectedFiles());
                chooser.openText.setEnabled(!chooser.selectedFiles.isEmpty());
                chooser.shareText.setEnabled(!chooser.selectedFiles.isEmpty());
            }
        }
    }

    /**
     * 绑定单击事件
     */
    public final void bindClickListener(ViewHolder holder, FileItem data, int position) {
        if (holder == null) {
            return;
        }
        // The lambda captures this bind's item and position. Rebinding a reused row replaces the
        // listener, so it never points at an older item.
        holder.itemView.setOnClickListener((view) -> handleItemClick(data, position, view));
    }

    /**
     * 统计列表中文件数量（排除目录）
     */
    public int getFileCount() {
        // Null entries and directories are not counted.
        int count = 0;
        if (items != null && !items.isEmpty()) {
            for (FileItem item : items) {
                if (item != null && item.isFile()) {
                    count++;
                }
            }
        }
        return count;
    }
}
