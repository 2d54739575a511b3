/*
 * Inflates a fixed layout into this LinearLayout and fills the inner background, title text, text
 * color and icon from XML attributes, or from default drawables and black text when an attribute
 * is absent. viewInit runs from every constructor, so the three child views are bound before any
 * setter can be called. Each setter afterwards changes one child view and, except for the tint and
 * drawable setters, keeps the matching field in step. getButtonTitleText reads back from the
 * TextView instead of the field.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

/**
 * Compound view whose look comes from the MeetingCancelOrJionButton styleable attributes. The
 * one-argument constructor passes no attributes, so the defaults apply when built from code.
 */
public class MeetingCancelOrJionButton extends LinearLayout{
    
    /**
     * Inner layout that carries the background; the background setters change it, not this view's
     * own background.
     */
    LinearLayout llMeetingcancelorjionlayout;
    TextView tvTitleText;
    ImageView ivTitleIcon;
    
    /**
     * Drawable resource id, not a color, because it goes to setBackgroundResource.
     */
    int buttonBackground;
    String buttonTitleText;
    int buttonTitleTextColor;
    int buttonTitleIcon;
    
    View root;

    public MeetingCancelOrJionButton(Context context) {
        super(context);
        viewInit(context, null);
    }

    public MeetingCancelOrJionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewInit(context, attrs);
    }
    
    public MeetingCancelOrJionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewInit(context, attrs);
    }
    
    private void viewInit(Context context,AttributeSet attrs){
        // Passing this with attachToRoot true adds the inflated children under this LinearLayout
        // and returns this view itself, so the findViewById calls search the new children.
        root = LayoutInflater.from(context).inflate(R.layout.weiwo_view_meeting_cancel_or_jion,this,true);
        llMeetingcancelorjionlayout = root.findViewById(R.id.ll_meeting_cancel_or_jion_layout);
        tvTitleText = root.findViewById(R.id.tv_title_text);
        ivTitleIcon = root.findViewById(R.id.iv_title_icon);
        
        // With null attrs, as from the one-argument constructor, every getter below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeetingCancelOrJionButton);
        buttonBackground = typedArray.getResourceId(R.styleable.MeetingCancelOrJionButton_button_background,R.drawable.shape_meeting_background_white);
        // getString gives null when the attribute is absent, so the title starts out empty.
        buttonTitleText = typedArray.getString(R.styleable.MeetingCancelOrJionButton_button_title_text);
        buttonTitleTextColor = typedArray.getColor(R.styleable.MeetingCancelOrJionButton_button_title_text_color, Color.BLACK);
        buttonTitleIcon = typedArray.getResourceId(R.styleable.MeetingCancelOrJionButton_button_title_icon,R.mipmap.icon_cancel_meeting_button);
        
        llMeetingcancelorjionlayout.setBackgroundResource(buttonBackground);
        tvTitleText.setText(buttonTitleText);
        tvTitleText.setTextColor(buttonTitleTextColor);
        ivTitleIcon.setImageResource(buttonTitleIcon);
        
        // Recycled only after every value has been read, because a recycled TypedArray must not be
        // read again.
        typedArray.recycle();
    }
    
    public void setButtonBackground(int buttonBackground){
        this.buttonBackground = buttonBackground;
        llMeetingcancelorjionlayout.setBackgroundResource(buttonBackground);
    }
    
    /**
     * The tint and drawable setters leave the buttonBackground field unchanged, so it may no
     * longer match what is shown.
     */
    public void setButtonBackgroundTint(ColorStateList tint){
        llMeetingcancelorjionlayout.setBackgroundTintList(tint);
        invalidate();
    }
    
    public void setButtonBackgroundDrawable(Drawable drawable){
        llMeetingcancelorjionlayout.setBackground(drawable);
        invalidate();
    }
    
    public void setButtonTitleText(String buttonTitleText){
        this.buttonTitleText = buttonTitleText;
        tvTitleText.setText(buttonTitleText);
        invalidate();
    }
    
    public void setButtonTitleIcon(int buttonTitleIcon){
        this.buttonTitleIcon = buttonTitleIcon;
        ivTitleIcon.setImageResource(buttonTitleIcon);
        invalidate();
    }
    
    public void setButtonTitleTextColor(int buttonTitleTextColor){
        this.buttonTitleTextColor = buttonTitleTextColor;
        tvTitleText.setTextColor(buttonTitleTextColor);
        invalidate();
    }

    /**
     * Reads the TextView, so the result reflects the text on screen rather than the stored field.
     */
    public String getButtonTitleText() {
        return tvTitleText.getText().toString();
    }
}
