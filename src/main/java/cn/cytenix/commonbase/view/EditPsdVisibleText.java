/*
 * A password field with an eye icon at its right end that appears while the field has text and,
 * when tapped, switches between showing and masking the characters. The icon is the right compound
 * drawable from the layout, or select_see_pass if there is none. setClearIconVisible puts it in or
 * takes it out while keeping the other three drawables, and the focus and text-change callbacks
 * call it. Taps are found in onTouchEvent from the x position of ACTION_UP, and the view's
 * selected state records whether the text is shown. Every filter list passed to setFilters also
 * gets an emoji filter appended at its end.
 */
package cn.cytenix.commonbase.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.cytenix.dubhe.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditPsdVisibleText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable eyeDrawable;

    public EditPsdVisibleText(Context context) {
        this(context, null);
    }

    public EditPsdVisibleText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditPsdVisibleText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        // 初始化一个右侧图片
        eyeDrawable = getCompoundDrawables()[2];
        // 如果图片不存在,会采用一个默认的图片
        if (eyeDrawable == null) {
            eyeDrawable = getResources().getDrawable(R.drawable.select_see_pass);
        }
        // 设置图片大小,位置
        eyeDrawable.setBounds(0, 0, eyeDrawable.getIntrinsicWidth(), eyeDrawable.getIntrinsicHeight());
        // 刚开始,隐藏图片
        setClearIconVisible(false);
        // 设置焦点变化监听
        setOnFocusChangeListener(this);
        // 设置文字编辑监听
        addTextChangedListener(this);
    }

    /**
     * onFocusChange()当控件焦点状态发生变化时调用
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus leaves the icon as it was; only gaining focus recomputes it from the text
        // length.
        if (hasFocus) {// 有焦点,根据文字长度决定图片是否显示
            setClearIconVisible(getText().length() > 0);
        }
    }

    /**
     * beforeTextChanged在文字变化前调用 onTextChanged当文字变化时调用 afterTextChanged当文字变化后调用
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon follows the text: it hides when the field is emptied and shows again on the
        // first character.
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 设置过滤规则,追加一个过滤表情符号的过滤器
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // Any inserted chunk that contains a character in U+1F000–U+1F7FF or U+2600–U+27FF is
        // dropped whole, so pasting text with one such character inserts nothing. Returning null
        // keeps the source as typed.
        InputFilter emoji = (source, start, end, dest, dstart, dend) -> {
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        };

        // A null list is treated as empty, so the result holds just the emoji filter.
        if (filters == null) {
            filters = new InputFilter[]{};
        }
        // The caller's filters are copied in order and the emoji filter goes last. For example,
        // two filters become three, with the emoji filter at index 2.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        if (newFilters.length > 1)
            System.arraycopy(filters, 0, newFilters, 0, newFilters.length - 1);
        newFilters[newFilters.length - 1] = emoji;
        super.setFilters(newFilters);
    }

    /**
     * 设置右侧图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        Drawable rightDrawable;
        if (visible) {
            rightDrawable = eyeDrawable;
        } else {
            rightDrawable = null;
        }
        // 使用代码设置图片
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable,
                getCompoundDrawables()[3]);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件 当我们按下的位置 在 EditText的宽度 -
     * 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the icon is hidden, touches go straight to the normal handling, so a tap there on
        // an empty field toggles nothing.
        if (getCompoundDrawables()[2] == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the horizontal position is tested. For example, with width 600, right padding
            // 20 and an icon 48 wide, a release counts when 532 < x < 580.
            boolean touchable = event.getX() > (getWidth() - getPaddingRight() - eyeDrawable.getIntrinsicWidth())
                    && (event.getX() < ((getWidth() - getPaddingRight())));

            if (touchable) {
                // Selected means the characters are shown; the other state masks them with
                // PasswordTransformationMethod.
                setSelected(!isSelected());
                if (isSelected())
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
        // The event still reaches EditText, so a tap on the icon also moves the cursor and takes
        // focus.
        return super.onTouchEvent(event);
    }
}
