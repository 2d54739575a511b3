package com.evberia.lib.common.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

/**
 * FairySearchView for dark backgrounds: white text and hint on a translucent white box.
 */
public class FairySearchViewWhite extends FairySearchView {

    public FairySearchViewWhite(Context context) {
        this(context, null);
    }

    public FairySearchViewWhite(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FairySearchViewWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#33FFFFFF"));
        background.setCornerRadius(dp(18));
        setBackground(background);
        editText.setTextColor(Color.WHITE);
        editText.setHintTextColor(Color.parseColor("#B3FFFFFF"));
    }
}
