/*
 * Compound input view that pairs an EditText with an image button and keeps two strings, BCode and
 * SCode, for the field to show. Tapping the button, or moving focus into or out of the field,
 * swaps the text between the StrUtil.setColor_Qr form of BCode (eye_show image, isTr true) and
 * that of SCode (eye_hide image, isTr false). Typing new text goes the other way: the text watcher
 * stores it as BCode and derives SCode from it with StrUtil.remove_0. Callers can seed both
 * strings through the three-argument constructor or setCode before the user acts.
 */
package com.mc.resourcesv2.auto.pro.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.utils.StrUtil;

public class ClearEditText extends LinearLayout {
    /**
     * True while the field shows BCode and false while it shows SCode; the button reads it to pick
     * the other state on each tap.
     */
    private Boolean isTr = false;
    private Context context = null;

    public String BCode = null;
    public String SCode = null;

    public EditText editText;
    public ImageView button;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.increase_clear_edittext, this, true);

        editText = (EditText) findViewById(R.id.editText);
        button = (ImageView) findViewById(R.id.button);

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTr) {
                    button.setBackgroundResource(R.drawable.eye_hide);
                    isTr = false;
                    editText.setText(StrUtil.setColor_Qr(SCode));
                } else {
                    button.setBackgroundResource(R.drawable.eye_show);
                    isTr = true;
                    editText.setText(StrUtil.setColor_Qr(BCode));
                }
                // Clearing focus and hiding the keyboard leave the field out of editing after each
                // tap, whichever code is now shown.
                editText.clearFocus();
                closeInputMethod();
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // An empty field keeps its empty text on focus changes instead of being filled
                // with a stored code.
                if (editText.getText().toString().equals("")) {
                    return;
                }

                if (hasFocus) {
                    button.setBackgroundResource(R.drawable.eye_show);
                    isTr = true;
                    editText.setText(StrUtil.setColor_Qr(BCode));
                } else {
                    button.setBackgroundResource(R.drawable.eye_hide);
                    isTr = false;
                    editText.setText(StrUtil.setColor_Qr(SCode));
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to BCode or SCode leaves both codes alone, so only other text counts
                // as new input and replaces them.
                if (!s.toString().equals(BCode) && !s.toString().equals(SCode)) {
                    // Clearing the field resets both codes to the empty string instead of deriving
                    // SCode from nothing.
                    if (s.toString().equals("")) {
                        BCode = s.toString();
                        SCode = s.toString();
                    } else {
                        BCode = s.toString();
                        SCode = StrUtil.remove_0(BCode);
                    }
                }
            }
        });
    }

    public ClearEditText(Context context, String BCode, String SCode) {
        // Runs the inflating constructor with no attributes first, so the views and listeners
        // exist before the codes are stored.
        this(context, null);
        this.BCode = BCode;
        this.SCode = SCode;
    }

    public void setCode(String BCode, String SCode) {
        this.BCode = BCode;
        this.SCode = SCode;
    }

    /**
     * Hides the soft keyboard for this field's window, but only when the input method manager
     * reports itself active.
     */
    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
