/*
 * Composite tab button that stacks a background image under a centered icon. Each constructor
 * inflates the same layout into this view and reads both drawables from the BottomTabButton XML
 * attributes, centerIcon and backgroundIcon. The images are fixed once, at construction, and no
 * setter changes them later. Built from code, attrs is null, so both ids stay 0.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evberia.module.weiwo.base.R;

public class BottomTabButton extends RelativeLayout {

    /**
     * Resource ids read from XML; 0 stands for an attribute that was not given.
     */
    private int centerIconID = 0;
    private int backgroundID = 0;
    ImageView backgroundImg, centerIconImg;

    public BottomTabButton(Context context) {
        super(context);
        viewInit(context, null);
    }

    public BottomTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewInit(context,attrs);
    }

    public BottomTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewInit(context,attrs);
    }

    private void viewInit(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.weiwo_view_bottom_tab_buttom,this,true);
        backgroundImg= (ImageView) view.findViewById(R.id.background_img);
        centerIconImg= (ImageView) view.findViewById(R.id.center_icon_img);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTabButton);
        centerIconID = typedArray.getResourceId(R.styleable.BottomTabButton_centerIcon, 0);
        backgroundID = typedArray.getResourceId(R.styleable.BottomTabButton_backgroundIcon, 0);
        // A background resource of 0 clears the background, so a button with no backgroundIcon
        // shows none.
        backgroundImg.setBackgroundResource(backgroundID);
        centerIconImg.setImageResource(centerIconID);
        // Recycled only after both ids are read; the TypedArray must not be read after this.
        typedArray.recycle();
    }
}
