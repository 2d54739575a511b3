/*
 * Search box widget: a rounded bar with a left icon, an EditText and a delete icon that shows only
 * while there is text. viewInit inflates the layout, reads the XML attributes for background, hint
 * and whether typing is allowed, then wires the text watcher and the delete click. Text changes
 * drive the delete icon's visibility and report each non-empty text to InputTextFinishListener.
 * Callers reach the inner views through the getters and attach click and editor-action listeners
 * through setters, which apply them to the EditText at once.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

public class CustomSearchView extends RelativeLayout{

    private ImageView leftIicon;
    private EditText searchViewEdittext;
    private ImageView rightDeleteIcon;
    private RelativeLayout searchViewLayout;
    String searchHint = "";
    private int backgroundID;
    /**
     * False turns the bar into a tap target with no keyboard, which suits a bar that only opens
     * another screen through the click listener.
     */
    private boolean searchViewFocusable = true;
    private OnClickListener searchViewEditClickListener;
    private TextView.OnEditorActionListener onEditorActionListener;

    private InputTextFinishListener inputTextFinishListener;
    /**
     * Called with the full text after every edit that leaves it non-empty, not once when typing
     * ends.
     */
    public interface InputTextFinishListener {
        void onFinish(String inputText);
    }


    /**
     * Built from code: no attributes are passed, so the defaults apply.
     */
    public CustomSearchView(Context context) {
        super(context);
        viewInit(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewInit(context,attrs);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewInit(context,attrs);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewInit(context,attrs);
    }

    private void viewInit(Context context,AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.weiwo_view_custom_search,this,true);
        searchViewLayout = view.findViewById(R.id.search_view_layout);
        leftIicon = view.findViewById(R.id.left_icon);
        searchViewEdittext = view.findViewById(R.id.search_view_edittext);
        if (searchViewEditClickListener != null) {
            searchViewEdittext.setOnClickListener(searchViewEditClickListener);
        }

        // Start from a non-editable state; the searchViewFocusable branch below sets the final
        // input type, cursor and focus.
        searchViewEdittext.setCursorVisible(false);
        searchViewEdittext.setFocusable(false);
        searchViewEdittext.setFocusableInTouchMode(false);

        if (onEditorActionListener != null) {
            searchViewEdittext.setOnEditorActionListener(onEditorActionListener);
        }

        rightDeleteIcon = view.findViewById(R.id.right_delete_icon);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
        // Falls back to the gray rounded shape when searchViewbackground is not set.
        backgroundID = typedArray.getResourceId(R.styleable.CustomSearchView_searchViewbackground, R.drawable.shape_corners_search_gray);
        // Null when searchHint is absent, which leaves the field with no hint.
        searchHint = typedArray.getString(R.styleable.CustomSearchView_searchHint);
        searchViewFocusable = typedArray.getBoolean(R.styleable.CustomSearchView_searchViewFocusable,true);
        searchViewEdittext.setHint(searchHint);
        searchViewLayout.setBackgroundResource(backgroundID);
        if( !searchViewFocusable ) {
            // TYPE_NULL stops the soft keyboard from opening, so a tap only fires the click
            // listener.
            searchViewEdittext.setInputType(InputType.TYPE_NULL);
            searchViewEdittext.setCursorVisible(false);
            searchViewEdittext.setFocusable(false);
            searchViewEdittext.setFocusableInTouchMode(false);
        }else {
            searchViewEdittext.setInputType(InputType.TYPE_CLASS_TEXT);
            searchViewEdittext.setCursorVisible(true);
            searchViewEdittext.setFocusable(true);
            searchViewEdittext.setFocusableInTouchMode(true);
        }
        // Wired after the input setup so every later edit, including the delete icon's clear,
        // passes through the watcher.
        searchViewAddChangedListener();
        deleteIconSetClick();
        typedArray.recycle();
    }

    private void searchViewAddChangedListener() {
        searchViewEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence chars, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int i, int i1, int i2) {
                // toString never returns null here, so in practice only the empty-string test
                // decides; it is repeated in afterTextChanged.
                if (chars.toString() != null && !"".equals(chars.toString())) {
                    rightDeleteIcon.setVisibility(VISIBLE);
                } else {
                    rightDeleteIcon.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null && !"".equals(editable.toString())) {
                    rightDeleteIcon.setVisibility(VISIBLE);
                } else {
                    rightDeleteIcon.setVisibility(GONE);
                }
                // Typing "ab" calls onFinish with "a" and then "ab"; clearing the field calls
                // nothing, because empty text is skipped.
                if (inputTextFinishListener != null && !TextUtils.isEmpty(editable.toString())) {
                    inputTextFinishListener.onFinish(editable.toString());
                }
            }
        });
    }

    private void deleteIconSetClick() {
        rightDeleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through the text watcher, which hides this icon again.
                searchViewEdittext.setText(null);
            }
        });
    }

    /**
     * get,set fun
     */
    public ImageView getLeftIicon() {
        return leftIicon;
    }

    public EditText getSearchViewEdittext() {
        return searchViewEdittext;
    }

    public ImageView getRightDeleteIcon() {
        return rightDeleteIcon;
    }

    /**
     * @param inputTextFinishListener the listener for input result
     */
    public void setInputTextFinishListener(InputTextFinishListener inputTextFinishListener) {
        this.inputTextFinishListener = inputTextFinishListener;
    }

    /**
     * Overrides the XML background; it takes a drawable resource id.
     */
    public void setSearchViewbackground(int drawableID) {
        searchViewLayout.setBackgroundResource(drawableID);
    }

    public void setSearchViewEditClickListener(OnClickListener onClickListener) {
        this.searchViewEditClickListener = onClickListener;
        // Applied to the EditText at once, replacing any click listener set earlier.
        searchViewEdittext.setOnClickListener(onClickListener);
    }

    public void clearSearchContent() {
        // Same effect as the delete icon: the watcher hides the icon and onFinish is not called.
        searchViewEdittext.setText(null);
    }

    /**
     * Handles IME actions such as the keyboard's search key; it replaces any earlier editor-action
     * listener.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.onEditorActionListener = onEditorActionListener;
        if (searchViewEdittext != null) {
            searchViewEdittext.setOnEditorActionListener(onEditorActionListener);
        }
    }
}
