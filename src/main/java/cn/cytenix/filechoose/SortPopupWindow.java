package cn.cytenix.filechoose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cytenix.dubhe.R;

import app.core.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 排序弹出窗口
 * <p>
 * 展示8种排序方式（名称/大小/时间/类型的升/降序），
 * 用户点击后由 {@link SortItemClickListener} 执行排序逻辑。
 * <p>
 * 最后一个子项隐藏分隔线。
 */
public class SortPopupWindow extends PopupWindow {

    // ========== 排序选项常量 ==========
    public static final String[] SORT_OPTIONS = {
            "名称升序", "名称降序",
            "大小升序", "大小降序",
            "时间升序", "时间降序",
            "类型升序", "类型降序"
    };

    // ========== 子视图引用 ==========
    public List<View> itemViews = new ArrayList<>();
    /**
     * These four lists are parallel: index i in each list belongs to the same row.
     */
    public List<ImageView> iconViews = new ArrayList<>();
    public List<TextView> titleViews = new ArrayList<>();
    public List<ImageView> checkViews = new ArrayList<>();

    public int popupWidth;                     // 弹窗宽度
    public LayoutInflater inflater;
    public View contentView;
    public LinearLayout contentLayout;
    public OnSortSelectedListener itemClickListener;
    /**
     * The starting value "" matches no option, so the first click always counts as a change.
     */
    public String currentSort = "";

    public int sortIndex;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public SortPopupWindow(Context context) {
        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_sort_popupwindow, null);
        contentLayout = contentView.findViewById(R.id.ll_content);
        setContentView(contentView);
        // This value is only computed here; the constructor does not pass it to setWidth.
        popupWidth = DensityUtil2.dp2px(context, 150);

        setOutsideTouchable(false);
        // A focusable popup takes key events such as back while it is shown.
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_sort_popupwindow));

        // This must run after inflater and contentLayout are set, because buildSortItems uses both
        // of them.
        buildSortItems();
    }

    /**
     * 一次性构建所有排序子项，所有列表同步填充
     */
    public final void buildSortItems() {
        for (int i = 0; i < SORT_OPTIONS.length; i++) {
            // 加载子项布局
            View item = inflater.inflate(R.layout.item_sort_popupwindow, contentLayout, false);

            // 获取子视图引用
            ImageView iconView = item.findViewById(R.id.iv_picture);
            TextView titleView = item.findViewById(R.id.tv_title);
            ImageView checkView = item.findViewById(R.id.iv_select);
            View divider = item.findViewById(R.id.divide_horizontal);

            // 设置排序文案和点击标记
            titleView.setText(SORT_OPTIONS[i]);
            // SortItemClickListener reads this tag back as the option index.
            item.setTag(i);

            // 绑定点击监听
            item.setOnClickListener(new SortItemClickListener(this));

            itemViews.add(item);
            iconViews.add(iconView);
            titleViews.add(titleView);
            checkViews.add(checkView);

            // The last row hides its divider so nothing is drawn below the final option.
            if (i == SORT_OPTIONS.length - 1) {
                divider.setVisibility(View.GONE);
            }

            contentLayout.addView(item);
        }
    }

    /**
     * 设置子项点击事件监听
     *
     * @param listener 排序回调
     */
    public void setOnItemClickListener(OnSortSelectedListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 排序回调接口
     */
    public interface OnSortSelectedListener {
    }

}
