/*
 * Shows a badge made of an icon, a text label and a background layout, inflated from a fixed
 * layout. At construction, the text size and text come from the RightTopBadge attributes. The
 * displayed icon, background and text color are looked up through the skin-support
 * SkinCompatResources for fixed resource ids. Each setter then replaces one child's content and
 * leaves the fields as they are.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

import skin.support.content.res.SkinCompatResources;

public class RightTopBadge extends RelativeLayout {

    ImageView ivBadgeIcon;
    TextView tvBadgeText;
    RelativeLayout rlBadgeRightTopLayout;

    /**
     * Values read from attributes; badgeTextColor is later replaced by the skin lookup.
     */
    int badgeIconSrc;
    int badgeBackground;
    int badgeTextColor;
    float badgeTextSize;
    String badgeText;

    public RightTopBadge(Context context) {
        super(context);
        initView(context, null);
    }

    public RightTopBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RightTopBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public RightTopBadge(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs){
        View rootView = LayoutInflater.from(context).inflate(R.layout.weiwo_view_right_top_badge,this,true);
        ivBadgeIcon = rootView.findViewById(R.id.iv_badge_icon);
        tvBadgeText = rootView.findViewById(R.id.tv_badge_text);
        rlBadgeRightTopLayout = rootView.findViewById(R.id.rl_badge_right_top_layout);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RightTopBadge);
        badgeIconSrc = typedArray.getResourceId(R.styleable.RightTopBadge_badgeIconSrc, R.drawable.icon_play_btn);
        badgeBackground = typedArray.getResourceId(R.styleable.RightTopBadge_badgeBackground, R.drawable.badge_meeting_item_left_top);
        // getDimension returns pixels for XML values, and the fallback 14 is taken as 14 px, which
        // matches the COMPLEX_UNIT_PX used below.
        badgeTextSize = typedArray.getDimension(R.styleable.RightTopBadge_badgeTextSize, 14.0F);
        badgeTextColor = typedArray.getColor(R.styleable.RightTopBadge_badgeTextColor, R.color.weiwo_theme_text_color);
        badgeText = typedArray.getString(R.styleable.RightTopBadge_badgeText);

        // This local Drawable shadows the int field of the same name, so the field keeps the
        // resource id read from the attributes.
        Drawable badgeIconSrc = SkinCompatResources.getInstance().getDrawable(R.drawable.icon_play_btn);
        ivBadgeIcon.setImageDrawable(badgeIconSrc);

        Drawable badgeBackground = SkinCompatResources.getInstance().getDrawable(R.drawable.badge_meeting_item_left_top);
        rlBadgeRightTopLayout.setBackground(badgeBackground);

        // Overwrites the color read from the attributes with the one the skin resources resolve,
        // and this is the color the text uses.
        badgeTextColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
        tvBadgeText.setTextColor(badgeTextColor);
        tvBadgeText.setTextSize( TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
        tvBadgeText.setText(badgeText);

        typedArray.recycle();
    }

    public void setBadgeIconSrc(int badgeIconSrc) {
        ivBadgeIcon.setImageResource(badgeIconSrc);
    }

    /**
     * Takes a drawable resource id and applies it through setBackgroundResource, not through the
     * skin lookup that initView uses.
     */
    public void setBadgeBackground(int badgeBackground) {
        rlBadgeRightTopLayout.setBackgroundResource(badgeBackground);
    }

    /**
     * Expects a resolved color value, not a color resource id.
     */
    public void setBadgeTextColor(int badgeTextColor) {
        tvBadgeText.setTextColor(badgeTextColor);
    }

    public void setBadgeText(String badgeText) {
        tvBadgeText.setText(badgeText);
    }
}
