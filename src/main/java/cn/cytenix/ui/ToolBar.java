package cn.cytenix.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytenix.commonbase.BaseActivity;
import cn.cytenix.dubhe.R;

/**
 * 页面顶部的工具栏, 视图来自页面布局中 include 的 mt_ui_toolbar: 左侧返回图标 L1 和标题 L2, 右侧文字按钮 R1~R3。
 * 文字为 null 的文字按钮不显示。设置了点击监听时 L1、R1~R3 的点击交给监听, 否则点击 L1 关闭页面。
 */
public class ToolBar {
    public final Activity activity;
    private ImageView imageViewL1;
    private TextView textViewL2;
    private TextView textViewR1;
    private TextView textViewR2;
    private TextView textViewR3;

    public interface OnToolBarClickListener {
        void onClick(View v, ToolBar toolBar);
    }

    public ToolBar(Activity activity) {
        this.activity = activity;
    }

    public ImageView getImageViewL1() {
        return imageViewL1;
    }

    public TextView getTextViewR1() {
        return textViewR1;
    }

    public TextView getTextViewR3() {
        return textViewR3;
    }

    public static class Builder {
        private final Activity activity;
        private boolean showBack;
        private String textL2;
        private String textR1;
        private String textR2;
        private String textR3;
        private OnToolBarClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 默认样式: 显示左侧返回图标
         */
        public Builder getDefaultBuild() {
            showBack = true;
            return this;
        }

        public Builder setTextViewL2(String text) {
            textL2 = text;
            return this;
        }

        public Builder setTextViewR1(String text) {
            textR1 = text;
            return this;
        }

        public Builder setTextViewR2(String text) {
            textR2 = text;
            return this;
        }

        public Builder setTextViewR3(String text) {
            textR3 = text;
            return this;
        }

        public Builder setOnToolBarClickListener(OnToolBarClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 默认样式, 标题为 title
         */
        public ToolBar buildDefault(String title) {
            return getDefaultBuild().setTextViewL2(title).build();
        }

        public ToolBar build() {
            final ToolBar toolBar = new ToolBar(activity);
            toolBar.imageViewL1 = activity.findViewById(R.id.ivToolbarL1);
            toolBar.textViewL2 = activity.findViewById(R.id.tvToolbarL2);
            toolBar.textViewR1 = activity.findViewById(R.id.tvToolbarR1);
            toolBar.textViewR2 = activity.findViewById(R.id.tvToolbarR2);
            toolBar.textViewR3 = activity.findViewById(R.id.tvToolbarR3);
            toolBar.imageViewL1.setVisibility(showBack ? View.VISIBLE : View.GONE);
            setText(toolBar.textViewL2, textL2);
            setText(toolBar.textViewR1, textR1);
            setText(toolBar.textViewR2, textR2);
            setText(toolBar.textViewR3, textR3);
            View.OnClickListener clickListener = v -> {
                if (listener != null) {
                    listener.onClick(v, toolBar);
                } else if (v == toolBar.imageViewL1) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).back();
                    } else {
                        activity.finish();
                    }
                }
            };
            toolBar.imageViewL1.setOnClickListener(clickListener);
            toolBar.textViewR1.setOnClickListener(clickListener);
            toolBar.textViewR2.setOnClickListener(clickListener);
            toolBar.textViewR3.setOnClickListener(clickListener);
            return toolBar;
        }

        private static void setText(TextView view, String text) {
            view.setText(text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
