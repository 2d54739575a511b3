/*
 * Builds a row with a title and an icon by inflating a fixed layout and applying the
 * RightIconLeftTitleView attributes once, at construction. Those attributes set the background,
 * the icon image and size, and the title text, size, color and weight. All four constructors go
 * through initView, and nothing in this class changes the look after construction.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

public class RightIconLeftTitleView extends RelativeLayout { 

    LinearLayout llMeetingDetailsLayout;
    TextView tvMeetingDetailsTitle;
    ImageView ivMeetingDetailsIcon;
    View root;

    /**
     * Resource ids for the background drawable and the icon image.
     */
    private int rightIconLeftTitleBackgroundID;
    private int rightIconLeftTitleRightIconID;
    /**
     * Pixel sizes read with getDimension, which converts XML dimensions to pixels.
     */
    private float rightIconLeftTitleRightIconWidth;
    private float rightIconLeftTitleRightIconHeight;
    private String rightIconLeftTitleText;
    private float rightIconLeftTitleTextSize;
    private int rightIconLeftTitleTextColor;
    private boolean isBold = false;

    public RightIconLeftTitleView(Context context) {
        super(context);
        initView(context, null);
    }

    public RightIconLeftTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RightIconLeftTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RightIconLeftTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context,AttributeSet attrs){

        root = LayoutInflater.from(context).inflate(R.layout.weiwo_view_right_icon_left_title,this,true);
        llMeetingDetailsLayout = findViewById(R.id.ll_meeting_details_layout);
        tvMeetingDetailsTitle =  findViewById(R.id.tv_meeting_details_title);
        ivMeetingDetailsIcon =  findViewById(R.id.iv_meeting_details_icon);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RightIconLeftTitleView);
        rightIconLeftTitleRightIconID = typedArray.getResourceId(R.styleable.RightIconLeftTitleView_RightIconLeftTitleRightIcon,R.mipmap.icon_button_in);
        rightIconLeftTitleBackgroundID = typedArray.getResourceId(R.styleable.RightIconLeftTitleView_RightIconLeftTitleBackground,R.drawable.shape_round_white_border);
        // The fallbacks 128 and 40 are used unconverted, so without attributes the icon is 128 by
        // 40 pixels at any screen density.
        rightIconLeftTitleRightIconWidth = typedArray.getDimension(R.styleable.RightIconLeftTitleView_RightIconLeftTitleRightIconWidth, 128);
        rightIconLeftTitleRightIconHeight = typedArray.getDimension(R.styleable.RightIconLeftTitleView_RightIconLeftTitleRightIconHeight, 40);
        rightIconLeftTitleText = typedArray.getString(R.styleable.RightIconLeftTitleView_RightIconLeftTitleText);
        // Also in pixels, which is why setTextSize below uses COMPLEX_UNIT_PX; the fallback 18
        // means 18 px, not 18 sp.
        rightIconLeftTitleTextSize = typedArray.getDimension(R.styleable.RightIconLeftTitleView_RightIconLeftTitleTextSize, 18);
        // the default must be a resolved color, not the resource id
        rightIconLeftTitleTextColor = typedArray.getColor(R.styleable.RightIconLeftTitleView_RightIconLeftTitleTextColor, context.getResources().getColor(R.color.weiwo_black_333333));
        isBold = typedArray.getBoolean(R.styleable.RightIconLeftTitleView_RightIconLeftTitleIsBold, false);

        llMeetingDetailsLayout.setBackgroundResource(rightIconLeftTitleBackgroundID);

        ivMeetingDetailsIcon.setImageResource(rightIconLeftTitleRightIconID);
        // The cast requires the icon's parent in the inflated layout to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams voiuceButtonLayoutParams = (LinearLayout.LayoutParams) ivMeetingDetailsIcon.getLayoutParams();
        voiuceButtonLayoutParams.width = (int) rightIconLeftTitleRightIconWidth;
        voiuceButtonLayoutParams.height = (int) rightIconLeftTitleRightIconHeight;
        // setLayoutParams is called after the width and height change so that the view requests a
        // new layout.
        ivMeetingDetailsIcon.setLayoutParams(voiuceButtonLayoutParams);

        tvMeetingDetailsTitle.setText(rightIconLeftTitleText);
        tvMeetingDetailsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightIconLeftTitleTextSize);
        tvMeetingDetailsTitle.setTextColor(rightIconLeftTitleTextColor);

        // Both branches set a typeface, so the default of false applies the normal style
        // explicitly.
        if(isBold){
            tvMeetingDetailsTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            tvMeetingDetailsTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        typedArray.recycle();
    }
}
