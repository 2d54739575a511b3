package com.evberia.lib.common.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Search box: a search icon, the text field, a clear button (shown while there is text) and a
 * voice button. The keyboard's search/enter key reports the text to OnEnterClickListener, the
 * search icon to OnLeftClickListener, every edit to OnEditChangeListener.
 */
public class FairySearchView extends LinearLayout {

    protected final EditText editText;

    private final ImageView clearView;

    private OnEnterClickListener onEnterClickListener;

    private OnLeftClickListener leftListener;

    private OnVoiceClickListener onVoiceClickListener;

    private OnEditChangeListener onEditChangeListener;

    public FairySearchView(Context context) {
        this(context, null);
    }

    public FairySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FairySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(36));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(dp(18));
        setBackground(background);

        ImageView searchView = icon(android.R.drawable.ic_menu_search);
        searchView.setOnClickListener(v -> {
            if (leftListener != null) {
                leftListener.onLeftClick(getSearchText());
            }
        });
        addView(searchView);

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        editText.setHint("搜索");
        editText.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
            if (enter && onEnterClickListener != null) {
                onEnterClickListener.onEnterClick(getSearchText());
            }
            return enter;
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clearView = icon(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(v -> setSearchText(""));
        addView(clearView);

        ImageView voiceView = icon(android.R.drawable.ic_btn_speak_now);
        voiceView.setOnClickListener(v -> {
            if (onVoiceClickListener != null) {
                onVoiceClickListener.onVoiceClick();
            }
        });
        addView(voiceView);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if (onEditChangeListener != null) {
                    onEditChangeListener.onEditChanged(s.toString());
                }
            }
        });
    }

    private ImageView icon(int resId) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(resId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setLayoutParams(new LayoutParams(dp(28), dp(28)));
        return imageView;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getSearchText() {
        return editText.getText().toString();
    }

    public void setSearchText(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public void setSearchTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setOnEnterClickListener(OnEnterClickListener onEnterClickListener) {
        this.onEnterClickListener = onEnterClickListener;
    }

    public void setLeftListener(OnLeftClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setOnVoiceClickListener(OnVoiceClickListener onVoiceClickListener) {
        this.onVoiceClickListener = onVoiceClickListener;
    }

    public void setOnEditChangeListener(OnEditChangeListener onEditChangeListener) {
        this.onEditChangeListener = onEditChangeListener;
    }

    public interface OnEnterClickListener {
        void onEnterClick(String searchKey);
    }

    public interface OnLeftClickListener {
        void onLeftClick(String searchKey);
    }

    public interface OnVoiceClickListener {
        void onVoiceClick();
    }

    public interface OnEditChangeListener {
        void onEditChanged(String text);
    }
}
