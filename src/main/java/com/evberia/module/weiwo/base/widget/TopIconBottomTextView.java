/*
 * Compound view that inflates a layout holding an image above a line of text and applies XML
 * attributes to both. Each constructor forwards to initView. It inflates the children, reads the
 * styleable values with their defaults, sizes the icon, places the text below it with a top margin
 * and styles the text. The public setters change the icon or text afterwards, and the inner
 * TextView is exposed for further changes.
 */
package com.evberia.module.weiwo.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.module.weiwo.base.R;

/**
 * 上部分为图片，下部分为文字的控件
 */
public class TopIconBottomTextView extends LinearLayout{
    //日志Tag
    private static final String TAG = "TopIconBottomTextView";
    //根布局RelativeLayout
    private RelativeLayout rlRootLayout;
    //控件上部分为图片
    private ImageView ivTopIcon;
    //控件下部分为文字
    private TextView tvBottomText;
    //上部分图片的资源
    private int topIconSrc;
    //上部分图片的宽
    private float topIconWidth;
    //上部分图片的高
    private float topIconHeight;
    //下部分文字的文字色
    private int bottomTextColor;
    //下部分文字的文字大小
    private float bottomTextSize;
    //下部分文字距top部分固定距离
    private float bottomTextMarginTopIcon;
    //控件下部分的文本内容
    private String bottomText;

    /**
     * Built from code: no attributes are passed, so the defaults apply.
     */
    public TopIconBottomTextView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Used when the view is inflated from XML; attrs carry the custom attributes read in initView.
     */
    public TopIconBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TopIconBottomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TopIconBottomTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs){
        // attachToRoot is true, so the children are added to this LinearLayout and the returned
        // view is this layout itself. The findViewById lookups then search it.
        View view = LayoutInflater.from(context).inflate(R.layout.weiwo_view_top_icon_bottom_text, this, true);
        rlRootLayout = view.findViewById(R.id.rl_root_layout);
        ivTopIcon = view.findViewById(R.id.iv_top_icon);
        tvBottomText = view.findViewById(R.id.tv_bottom_text);

        // With null attrs, as from the one-argument constructor, every read below falls back to
        // its default value.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TopIconBottomTextView);
        topIconSrc = ta.getResourceId(R.styleable.TopIconBottomTextView_topIconSrc, R.mipmap.icon_microphone_on);
        // These dimension defaults are raw pixels, not dp: 34.5 becomes a 34 px icon after the int
        // cast below.
        topIconWidth = ta.getDimension(R.styleable.TopIconBottomTextView_topIconWidth, 34.5f);
        topIconHeight = ta.getDimension(R.styleable.TopIconBottomTextView_topIconHeight, 34.5f);
        // The default of 14 means pixels, because the size is applied with COMPLEX_UNIT_PX further
        // down.
        bottomTextSize = ta.getDimension(R.styleable.TopIconBottomTextView_bottomTextSize, 14);
        bottomTextColor = ta.getColor(R.styleable.TopIconBottomTextView_bottomTextColor, Color.BLACK);
        bottomTextMarginTopIcon = ta.getDimension(R.styleable.TopIconBottomTextView_bottomTextMarginTopIcon, DisplayCommon.getCommom().dip2px(context, 7.5f));
        bottomText = ta.getString(R.styleable.TopIconBottomTextView_bottomText);

        //设置icon
        ivTopIcon.setImageResource(topIconSrc);
        // The cast holds only while the icon's parent in the inflated layout is a RelativeLayout.
        // Any other parent would throw a ClassCastException here and at the text's cast below.
        RelativeLayout.LayoutParams layoutParams_top_icon = (RelativeLayout.LayoutParams) ivTopIcon.getLayoutParams();
        layoutParams_top_icon.height = (int)topIconHeight;
        layoutParams_top_icon.width = (int)topIconWidth;
        ivTopIcon.setLayoutParams(layoutParams_top_icon);

        //设置文字相关属性
        RelativeLayout.LayoutParams layoutParams_bottom_text = (RelativeLayout.LayoutParams) tvBottomText.getLayoutParams();
        // Places the text under the icon in code, so it stays below even if the layout XML does
        // not set that rule.
        layoutParams_bottom_text.addRule(RelativeLayout.BELOW, R.id.iv_top_icon);
        // bottomTextMarginTopIcon is already in pixels; the default 7.5 was converted from dp above.
        layoutParams_bottom_text.setMargins(0, (int) bottomTextMarginTopIcon, 0, 0);
        tvBottomText.setLayoutParams(layoutParams_bottom_text);
        tvBottomText.setTextColor(bottomTextColor);
        tvBottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
        tvBottomText.setText(bottomText);

        //回收TypedArray
        ta.recycle();
    }

    /**************************************************************************************
     *                                  get方法 / set方法
     ***************************************************************************************/

    /**
     * 设置顶部图标
     */
    public void setTopIconSrc(int topIconSrc){
        // Changes only the displayed image; the size set in initView stays as it is.
        ivTopIcon.setImageResource(topIconSrc);
    }

    /**
     * 设置底部文字
     */
    public void setBottomText(String bottomText){
        tvBottomText.setText(bottomText);
    }

    /**
     * 获取底部文字控件对象
     */
    public TextView getBottomTextView(){
        // Gives callers the inner TextView for styling the setters do not cover, such as color or
        // size changes after inflation.
        return tvBottomText;
    }




}
