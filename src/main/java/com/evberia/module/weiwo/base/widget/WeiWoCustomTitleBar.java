/*
 * Custom title bar that inflates a fixed layout into itself and shows a left icon, a title, an
 * optional right text and two optional right icons. Every constructor runs viewInit, which finds
 * the child views, reads the WeiWoCustomTitleBar XML attributes and applies text, colours, images,
 * padding and visibility. It also tints the left icon from a stored theme key and wires the right
 * icons to listener fields. The setters later change the same child views at run time, and most
 * also store the value in the matching field. The right-icon listeners are kept in fields that are
 * read at click time, so they can be set before or after the bar is shown.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.constant.ThemeColor;

public class WeiWoCustomTitleBar extends RelativeLayout {


    /**
     * Child views of the inflated layout, assigned in viewInit before any setter or getter can
     * run.
     */
    private ImageView ivLeftIcon;
    private ImageView ivRightIcon;
    private TextView tvMeetingTitle;
    private TextView tvRightText;
    private ImageView ivRightIconTwo;


    /**
     * Last values applied to the views; weiwoTitleTextSize is set only by its setter, never from
     * XML.
     */
    private String weiwoTitleText;
    private float weiwoTitleTextSize;
    private int weiwoTitleTextColor;
    private int weiwoTitleRightIcon;


    /**
     * Visibility flags: true shows the view, and false makes it GONE so it takes no space in the
     * layout.
     */
    private boolean weiwoTitleRightIconIsShow;
    // icon 自定义内边距
    private float weiwoTitleRightIconPadding;

    //标题右侧第二个图标
    private int weiwoTitleRightIconTwo;
    private boolean weiwoTitleRightIconTwoIsShow;
    private float weiwoTitleRightIconTwoPadding;

    //title right text section
    private boolean weiwoTitleRightTextIsShow;
    private String weiwoRightText;
    private int weiwoRightTextColor;
    private int weowoTitleRightTextBackgroundColor;

    //left icon section
    private int weowi_title_left_icon ;
    private boolean weiwoTitleLeftIconIsShow;


    /**
     * Built from code: no attributes are passed, so the defaults apply.
     */
    public WeiWoCustomTitleBar(Context context) {
        super(context);
        viewInit(getContext(), null);
    }

    /**
     * Used when the bar is inflated from XML; attrs carries the weiwo_* attributes read in
     * viewInit.
     */
    public WeiWoCustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewInit(getContext(), attrs);
    }

    public WeiWoCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewInit(getContext(), attrs);
    }

    public WeiWoCustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewInit(getContext(), attrs);
    }

    /**
     * Must run exactly once per instance, before any setter, because every setter uses the child
     * views that are assigned here.
     */
    private void viewInit(Context context, AttributeSet attrs) {
        // With attachToRoot true the layout's views become children of this bar and the bar itself
        // is returned, so the findViewById calls below search inside it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.weiwo_view_custom_titlebar, this, true);
        ivLeftIcon = view.findViewById(R.id.iv_left_icon);
        tvMeetingTitle = view.findViewById(R.id.tv_meeting_title);
        tvRightText = view.findViewById(R.id.tv_right_text);
        ivRightIcon = view.findViewById(R.id.iv_right_icon);
        ivRightIconTwo = view.findViewById(R.id.iv_right_icon_two);

        // When attrs is null, as in the code-only constructor, every read below falls back to its
        // default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeiWoCustomTitleBar);


        weiwoTitleText = typedArray.getString(R.styleable.WeiWoCustomTitleBar_weiwo_title_text);
        // Defaults are opaque ARGB colours: black for the title and the right text, and white for
        // the right text background.
        weiwoTitleTextColor = typedArray.getColor(R.styleable.WeiWoCustomTitleBar_weiwo_title_text_color, 0xFF000000);

        weowoTitleRightTextBackgroundColor = typedArray.getColor(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_text_background_color, 0xFFFFFFFF);

        weiwoRightText = typedArray.getString(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_text);
        weiwoRightTextColor = typedArray.getColor(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_text_color, 0xFF000000);

        //标题右侧图标
        weiwoTitleRightIcon = typedArray.getResourceId(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_icon, 0);
        // Both right icons and the right text default to hidden, while the left icon defaults to
        // shown.
        weiwoTitleRightIconIsShow = typedArray.getBoolean(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_icon_isShow, false);
        // icon padding
        weiwoTitleRightIconPadding = typedArray.getDimension(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_icon_padding,0);
        //标题右侧第二个图标
        weiwoTitleRightIconTwo = typedArray.getResourceId(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_icon_two, 0);
        weiwoTitleRightIconTwoIsShow = typedArray.getBoolean(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_icon_two_isShow, false);
        weiwoTitleRightIconTwoPadding = typedArray.getDimension(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_icon_two_padding,0);


        //标题右侧文字
        weiwoTitleRightTextIsShow = typedArray.getBoolean(R.styleable.WeiWoCustomTitleBar_weiwo_title_right_text_isShow, false);


        //标题左侧图标
        weowi_title_left_icon = typedArray.getResourceId(R.styleable.WeiWoCustomTitleBar_weiwo_title_left_icon, 0);
        // The left icon is the only element that is visible unless an attribute says otherwise.
        weiwoTitleLeftIconIsShow = typedArray.getBoolean(R.styleable.WeiWoCustomTitleBar_weiwo_title_left_icon_isShow, true);


        tvMeetingTitle.setText(weiwoTitleText);
        tvMeetingTitle.setTextColor(weiwoTitleTextColor);

        tvRightText.setText(weiwoRightText);
        tvRightText.setTextColor(weiwoRightTextColor);
        tvRightText.setBackgroundColor(weowoTitleRightTextBackgroundColor);



        //标题右侧图标
        ivRightIcon.setImageResource(weiwoTitleRightIcon);
        // One padding value is used on all four sides; getDimension gives pixels, and the cast
        // truncates them, so 10.5px becomes 10px.
        ivRightIcon.setPadding((int) weiwoTitleRightIconPadding,(int)weiwoTitleRightIconPadding,
                (int)weiwoTitleRightIconPadding,(int)weiwoTitleRightIconPadding);

        //右侧第二个图标
        ivRightIconTwo.setImageResource(weiwoTitleRightIconTwo);
        ivRightIconTwo.setPadding((int) weiwoTitleRightIconTwoPadding,(int)weiwoTitleRightIconTwoPadding,
                (int)weiwoTitleRightIconTwoPadding,(int)weiwoTitleRightIconTwoPadding);



        //左侧图标
        ivLeftIcon.setImageResource(weowi_title_left_icon);

        // The theme key is read from the "security_prefs" store only here, so a later theme change
        // does not retint a bar that already exists.
        String local_theme_color_key = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");

        // Object.equals returns false for null, so a missing key falls to the else branch and gets
        // the default tint.
        if (ThemeColor.BLUE.getTag().equals(local_theme_color_key)) {
            ivLeftIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.weiwo_theme_text_color_other)));



        }else{
            ivLeftIcon.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.weiwo_theme_text_color)));
        }

        // The handler reads onRightClickListener at click time, so a listener stored later takes
        // effect without rewiring; with no listener stored, the tap is ignored.
        ivRightIcon.setOnClickListener(v -> {
            if (onRightClickListener != null) {
                onRightClickListener.onClick(v);
            }
        });


        // Same click-time lookup for the second right icon, through rightIconTwoOnClickListener.
        ivRightIconTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightIconTwoOnClickListener != null) {
                    rightIconTwoOnClickListener.onClick(v);
                }
            }
        });


        if (weiwoTitleRightIconIsShow) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }


        if (weiwoTitleRightIconTwoIsShow) {
            ivRightIconTwo.setVisibility(View.VISIBLE);
        } else {
            ivRightIconTwo.setVisibility(View.GONE);
        }


        if (weiwoTitleLeftIconIsShow) {
            ivLeftIcon.setVisibility(View.VISIBLE);
        } else {
            ivLeftIcon.setVisibility(View.GONE);

        }


        if (weiwoTitleRightTextIsShow) {
            tvRightText.setVisibility(View.VISIBLE);
        } else {
            tvRightText.setVisibility(View.GONE);
        }
        // Recycled only after the last attribute read, because the TypedArray must not be used
        // after this call.
        typedArray.recycle();

    }


    // ==========initView 初始化完成==============

    public void setWeiwoTitleText(String weiwoTitleText) {
        this.weiwoTitleText = weiwoTitleText;

        tvMeetingTitle.setText(weiwoTitleText);
    }

    /**
     * TextView.setTextSize(float) treats the value as sp, so 18 means 18sp.
     */
    public void setWeiwoTitleTextSize(float weiwoTitleTextSize) {
        this.weiwoTitleTextSize = weiwoTitleTextSize;

        tvMeetingTitle.setTextSize(weiwoTitleTextSize);
    }

    public void setWeiwoTitleTextColor(int weiwoTitleTextColor) {
        this.weiwoTitleTextColor = weiwoTitleTextColor;

        tvMeetingTitle.setTextColor(weiwoTitleTextColor);
    }


    /**
     * 右侧默认按钮图标
     *
     * @param weiwoTitleRightIcon
     */
    public void setWeiwoTitleRightIcon(int weiwoTitleRightIcon) {
        this.weiwoTitleRightIcon = weiwoTitleRightIcon;

        ivRightIcon.setImageResource(weiwoTitleRightIcon);
    }


    /**
     * 第二个按钮图标
     *
     * @param weiwoTitleRightIconTwo
     */
    public void setWeiwoTitleRightIconTwo(int weiwoTitleRightIconTwo) {
        this.weiwoTitleRightIconTwo = weiwoTitleRightIconTwo;

        ivRightIconTwo.setImageResource(weiwoTitleRightIconTwo);
    }


    /**
     * 是否显示第二个图标
     *
     * @param weiwoTitleRightIconTwoIsShow
     */
    public void setWeiwoTitleRightIconTwoIsShow(boolean weiwoTitleRightIconTwoIsShow) {
        this.weiwoTitleRightIconTwoIsShow = weiwoTitleRightIconTwoIsShow;

        ivRightIconTwo.setVisibility(weiwoTitleRightIconTwoIsShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示默认的按钮
     *
     * @param weiwoTitleRightIconIsShow
     */
    public void setWeiwoTitleRightIconIsShow(boolean weiwoTitleRightIconIsShow) {
        this.weiwoTitleRightIconIsShow = weiwoTitleRightIconIsShow;

        ivRightIcon.setVisibility(weiwoTitleRightIconIsShow ? View.VISIBLE : View.GONE);

    }

    /**
     * 是否显示右侧文字
     *
     * @param weiwoTitleRightTextIsShow
     */
    public void setWeiwoTitleRightTextIsShow(boolean weiwoTitleRightTextIsShow) {
        this.weiwoTitleRightTextIsShow = weiwoTitleRightTextIsShow;

        if (weiwoTitleRightTextIsShow) {
            tvRightText.setVisibility(View.VISIBLE);
        } else {
            tvRightText.setVisibility(View.GONE);
        }

    }


    /**
     * 左侧按钮默认图标
     *
     * @param weowi_title_left_icon
     */
    public void setWeiwi_title_left_icon(int weowi_title_left_icon) {
        this.weowi_title_left_icon = weowi_title_left_icon;
        ivLeftIcon.setImageResource(weowi_title_left_icon);

        if (weiwoTitleRightIconIsShow) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }

    }

    /**
     * 是否显示左侧按钮
     *
     * @param weiwoTitleLeftIconIsShow
     */
    public void setWeiwoTitleLeftIconIsShow(boolean weiwoTitleLeftIconIsShow) {
        // Only the view's visibility changes; the weiwoTitleLeftIconIsShow field keeps the value
        // read from XML.
        if (weiwoTitleLeftIconIsShow) {
            ivLeftIcon.setVisibility(View.VISIBLE);
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }

    }


    /**
     * 左侧图标点击事件
     *
     * @param listener
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        // Attached straight to the left icon, so passing null clears its click handler.
        this.onLeftClickListener = listener;
        ivLeftIcon.setOnClickListener(listener);
    }


    OnClickListener onLeftClickListener;

    /**
     * Read at click time by the ivRightIcon handler installed in viewInit.
     */
    OnClickListener onRightClickListener;

    /**
     * 右侧图标点击事件
     *
     * @param listener
     */
    public void setRightOnClickListener(OnClickListener listener) {
        // A null listener is ignored, so any earlier listener stays in place.
        if (null != listener) {
            this.onRightClickListener = listener;
            // The listener goes to whichever right element is visible now, checking the icon
            // first. With both visible, only the icon gets it. With neither visible, it is only
            // stored, and the viewInit handler forwards to it if the icon is shown later.
            if (ivRightIcon.getVisibility() == View.VISIBLE) {
                ivRightIcon.setOnClickListener(onRightClickListener);
            } else if (tvRightText.getVisibility() == View.VISIBLE) {
                tvRightText.setOnClickListener(onRightClickListener);
            }
        }
    }

    OnClickListener rightIconTwoOnClickListener;

    /**
     * 第二个右侧图标点击事件
     *
     * @param listener
     */
    public void setRightTwoOnClickListener(OnClickListener listener) {

        // Stored even when null, which also silences the viewInit handler on the second icon;
        // direct attachment happens only while that icon is visible.
        this.rightIconTwoOnClickListener = listener;
        if (null != listener) {
            if (ivRightIconTwo.getVisibility() == View.VISIBLE) {
                ivRightIconTwo.setOnClickListener(rightIconTwoOnClickListener);
            }
        }

    }


    /**
     * The getters expose the child views for changes beyond the setters; changes made through them
     * do not update the stored fields.
     */
    public ImageView getLeftIcon() {
        return this.ivLeftIcon;
    }

    public TextView getMeetingTitle() {
        return this.tvMeetingTitle;
    }

    public ImageView getRightIcon() {
        return this.ivRightIcon;
    }

    /**
     * Changes only the displayed text; the weiwoRightText field keeps its earlier value.
     */
    public void setRightText(String rightText) {
        tvRightText.setText(rightText);
    }

    public String getRightText() {
        // Reads the text back from the view, so it reflects both the XML value and setRightText.
        return tvRightText.getText().toString();
    }

    public TextView getTvRightText() {
        return tvRightText;
    }

}
