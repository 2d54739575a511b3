package com.evberia.module.weiwo.base.widget.ExpandTextView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开的长文字：收起时最多显示 4 行，点击在展开和收起之间切换
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int MAX_COLLAPSED_LINES = 4;
    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(MAX_COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
        });
    }

    public void setText(String text) {
        expanded = false;
        setMaxLines(MAX_COLLAPSED_LINES);
        super.setText(text);
    }
}
