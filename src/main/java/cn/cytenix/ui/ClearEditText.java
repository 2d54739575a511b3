/*
 * EditText that shows a clear icon in its right compound-drawable slot while it has focus and
 * contains text. Releasing a tap over that icon empties the field. At construction it registers
 * itself as its own focus and text listener, so onFocusChange and onTextChanged toggle the icon
 * through setClearIconVisible. Replacing the focus listener later stops the icon from following
 * focus. setFilters always appends an extra filter that rejects inserted text containing
 * characters in certain symbol ranges.
 */
package cn.cytenix.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.cytenix.dubhe.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {
    public Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Delegating with the platform editTextStyle attribute keeps the default EditText look
        // when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearDrawable();
    }

    /**
     * 初始化 clearDrawable
     */
    public final void initClearDrawable() {
        // Slot 2 is the right drawable, so an icon supplied through XML attributes is reused in
        // preference to the built-in one.
        clearDrawable = getCompoundDrawables()[2];
        if (null == clearDrawable) {
            clearDrawable = getResources().getDrawable(R.drawable.mt_ic_clear);
        }
        // setCompoundDrawables does not size drawables itself, so the icon needs explicit bounds
        // before it is shown.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }


    /**
     * 当 ClearEditText 焦点发生变化的时候， 判断里边字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus, the icon appears only if the field already holds text; losing
            // focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏， 调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot is
        // toggled.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1],
                right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // This runs on every change, including setText calls while unfocused, which can show the
        // icon without focus; the setText("") from a tap hides it again.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no icon shown, touches are handled normally and cannot clear the text.
        if (getCompoundDrawables()[2] == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Hit test on x only, with strict bounds. Example: width 500, right padding 20, icon
            // width 40 gives a clear zone of 440 < x < 480.
            boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearDrawable
                    .getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                this.setText("");
            }
        }
        // The event still reaches the superclass, so cursor placement and focus handling happen
        // even after clearing.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        InputFilter emojiFilter = new InputFilter() {
            private Pattern pattern = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                // The matcher scans the whole source, not only start..end; any match drops the
                // entire insertion, so pasting "hi" with one matching symbol inserts nothing.
                // Returning null keeps the input as-is.
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // A null array is treated as empty, which leaves the symbol filter as the only filter.
        if (filters == null) {
            filters = new InputFilter[]{};
        }
        // The new array is one longer than the caller's array: the caller's filters keep their
        // order and the symbol filter always goes last.
        InputFilter[] inputFilters = new InputFilter[filters.length + 1];
        if (inputFilters.length > 1) {
            System.arraycopy(filters, 0, inputFilters, 0, inputFilters.length - 1);
        }
        inputFilters[inputFilters.length - 1] = emojiFilter;
        super.setFilters(inputFilters);
    }
}
