/*
 * EditText that keeps the editor-action listener given to it so that onSearch() can fire it from
 * code. That call passes IME_ACTION_SEARCH and a null KeyEvent, as if the keyboard's search key
 * had been pressed.
 */
package com.mc.resourcesv2.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * @Title:SearchEditText
 */
public class SearchEditText extends AppCompatEditText implements TextView.OnEditorActionListener {
    private OnEditorActionListener onEditorActionListener;

    /**
     * The super call keeps the normal keyboard dispatch; the stored copy is what onSearch uses.
     */
    @Override
    public void setOnEditorActionListener(OnEditorActionListener l) {
        super.setOnEditorActionListener(l);
        onEditorActionListener = l;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false whatever the listener returns.
        onEditorActionListener.onEditorAction(v,actionId,event);
        return false;
    }

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing if no listener has been set. A listener reached this way receives a null
     * KeyEvent.
     */
    public void onSearch() {
        if (onEditorActionListener != null) {
            onEditorActionListener.onEditorAction(this, EditorInfo.IME_ACTION_SEARCH, null);
        }
    }
}
