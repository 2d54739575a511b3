/*
 * A title bar view that inflates a fixed layout into itself, looks up its child views, then reads
 * styled XML attributes to size, colour and fill them. Both attribute-reading constructors follow
 * one sequence: find views, read a TypedArray, set the height and status-bar padding, the title
 * alignment and paddings, the background, the back action, the divider and the right-side buttons,
 * set the title, and recycle the array. The public setters later change the same child views, and
 * several of them swap an image and a text view in one slot so that only one shows. A static
 * helper walks context wrappers to find the Activity that the back button finishes.
 */
package com.evberia.lib.common.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberia.lib.common.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Being a LinearLayout, this view is the parent that R.layout.view_title_bar is inflated into, so
 * every child view lives inside it.
 */
public class CustomTitleBar extends LinearLayout {
    /**
     * Child views of the inflated layout, assigned once in whichever constructor runs; every
     * setter below dereferences them directly.
     */
    private TextView textView_title, textView_left, textView_right, textView_right2;
    private ImageView imageView_left, imageView_right, imageView_right2;
    /**
     * Serves only as the divider strip: its visibility and background colour are set, never its
     * text.
     */
    private TextView line;
    private LinearLayout leftLl;
    private LinearLayout leftLl2;
    private LinearLayout rightLl;
    private LinearLayout rightLl2;
    private LinearLayout titleLl;
    private LinearLayout contentLl;

    /**
     * 左边返回 默认false
     */
    private boolean isBack = false;
    /**
     *  沉浸  默认 false
     */
    private boolean isImmersive = false;
    /**
     * 返回图标
     */
    private int backbg = 0;
    /**
     * 左边图标
     */
    private int leftIcon = 0;

    /**
     * 右边文字
     */
    private String rightTitle = "";
    /**
     * 右边图标
     */
    private int rightIcon = 0;
    /**
     * 右边按钮 背景
     */
    private int rightTitleBG = 0;
    /**
     * 右边按钮字体 颜色
     */
    private int rightTitleColor = 0;
    /**
     * 右边第二个字符文字
     */
    private String rightSecondTitle = "";
    /**
     * 右边第二个图标
     */
    private int rightSecondIcon = 0;
    /**
     * 右边 第二个按钮 背景
     */
    private int rightSecondBg = 0;
    /**
     * 中间字体 颜色
     */
    private int titleColor = 0;
    /**
     * 中间字符文字
     */
    private String title = "";
    /**
     * 标题栏 背景图片
     */
    private int titleBg = 0;
    /**
     * 0 居中   1 左    2  右
     */
    private int titleTextType = 0;
    /**
     * 默认背景色
     */
    private int titleBarBgColor = 0;
    /**
     * 标题栏高度 像素
     */
    private float titleHeight = 0;
    /**
     * 标题栏左边间距
     */
    private float titleLeftPadding = 0;
    /**
     * 标题栏右边间距
     */
    private float titleRightPadding = 0;
    /**
     * 左边图标的 padding
     */
    private float leftIconPadding = 0;
    /**
     * 显示分割线
     */
    private boolean isLine = false;
    /**
     * 线颜色
     */
    private int lineColor = 0;
    /**
     * 线高度
     */
    private float lineHeight = 0;

    /**
     * No attributes are given here, so the layout is inflated with the default attribute values of
     * the two-argument constructor.
     */
    public CustomTitleBar(Context context) {
        this(context, null);
    }

    /**
     * Reads every attribute into the fields above, then pushes them into the child views; the
     * order of the pushes decides which setting wins when two touch the same view.
     */
    public CustomTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added to this view and the returned
        // root is this view, so the lookups below search this bar's own children.
        View rootView = mInflater.inflate(R.layout.view_title_bar, this, true);

        textView_title = (TextView) rootView.findViewById(R.id.textView_title);
        textView_left = (TextView) rootView.findViewById(R.id.textView_left);
        textView_right = (TextView) rootView.findViewById(R.id.textView_right);
        textView_right2 = (TextView) rootView.findViewById(R.id.textView_right2);
        imageView_left = (ImageView) rootView.findViewById(R.id.imageView_left);
        imageView_right = (ImageView) rootView.findViewById(R.id.imageView_right);
        imageView_right2 = (ImageView) rootView.findViewById(R.id.imageView_right2);
        line = (TextView) rootView.findViewById(R.id.title_line);
        leftLl = (LinearLayout) rootView.findViewById(R.id.leftLl);
        leftLl2 = (LinearLayout) rootView.findViewById(R.id.leftLl2);
        rightLl = (LinearLayout) rootView.findViewById(R.id.rightLl);
        rightLl2 = (LinearLayout) rootView.findViewById(R.id.rightLl2);
        titleLl = (LinearLayout) rootView.findViewById(R.id.titleLl);
        contentLl = (LinearLayout) rootView.findViewById(R.id.title_content);

        // attrs is null when the one-argument constructor is used; every getter below then returns
        // its default argument.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);

        isImmersive = mTypedArray.getBoolean(R.styleable.CustomTitleBar_isImmersive, false);
        isLine = mTypedArray.getBoolean(R.styleable.CustomTitleBar_isLine, false);
        lineHeight = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleHeight, 2);
        lineColor = mTypedArray.getColor(R.styleable.CustomTitleBar_lineBgColor, Color.BLACK);

        isBack = mTypedArray.getBoolean(R.styleable.CustomTitleBar_isBack, false);
        // Used only when isBack is true; it is the icon shown if no leftBackBg attribute is given.
        backbg = mTypedArray.getResourceId(R.styleable.CustomTitleBar_leftBackBg, R.drawable.chat_icon_back);
        rightIcon = mTypedArray.getResourceId(R.styleable.CustomTitleBar_rightIcon, 0);
        rightTitle = mTypedArray.getString(R.styleable.CustomTitleBar_rightTitle);
        rightTitleColor = mTypedArray.getColor(R.styleable.CustomTitleBar_titleColor, 0);
        rightTitleBG = mTypedArray.getResourceId(R.styleable.CustomTitleBar_rightTitleBG, 0);
        rightSecondIcon = mTypedArray.getResourceId(R.styleable.CustomTitleBar_rightSecondIcon, 0);
        rightSecondTitle = mTypedArray.getString(R.styleable.CustomTitleBar_rightSecondTitle);
        // This reads the same attribute index as rightSecondTitle; a literal string yields the
        // default 0, and the check below also zeroes an id that points to a string resource, so
        // only non-string resources reach the background.
        rightSecondBg = mTypedArray.getResourceId(R.styleable.CustomTitleBar_rightSecondTitle, 0);
        if (rightSecondBg != 0 && "string".equals(getResources().getResourceTypeName(rightSecondBg))) {
            rightSecondBg = 0;
        }
        leftIcon = mTypedArray.getResourceId(R.styleable.CustomTitleBar_leftIcon, 0);
        leftIconPadding = mTypedArray.getDimension(R.styleable.CustomTitleBar_leftIconPadding, 0);

        title = mTypedArray.getString(R.styleable.CustomTitleBar_title);
        titleColor = mTypedArray.getColor(R.styleable.CustomTitleBar_titleColor, Color.BLACK);
        // The default of 50 is returned as given, so it is 50 pixels, not 50 dp.
        titleHeight = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleHeight, 50);
        titleBg = mTypedArray.getResourceId(R.styleable.CustomTitleBar_titleBg, 0);
        // Used only when titleBg is 0; when the attribute is absent the colour comes from the
        // library's colorPrimaryDark resource.
        titleBarBgColor = mTypedArray.getColor(R.styleable.CustomTitleBar_titleBarBgColor, getResources().getColor(R.color.colorPrimaryDark));
        titleTextType = mTypedArray.getInt(R.styleable.CustomTitleBar_titleTextGravity, 0);
        titleLeftPadding = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleLeftPadding, 0);
        titleRightPadding = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleRightPadding, 0);

        // titleLl comes from the inflated layout, so its layout params already exist; they are
        // changed in place and set again so that the new height takes effect.
        ViewGroup.LayoutParams mLayoutParams = titleLl.getLayoutParams();

        // In immersive mode the bar also covers the status bar: with titleHeight 50 px and a
        // status bar of 24 px, the bar is 74 px tall and the top 24 px are padding, leaving 50 px
        // for the content.
        if (isImmersive) {
            titleLl.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0);
            mLayoutParams.height = (int) titleHeight + QMUIStatusBarHelper.getStatusbarHeight(context);
            titleLl.setLayoutParams(mLayoutParams);
        } else {
            mLayoutParams.height = (int) titleHeight;
            titleLl.setLayoutParams(mLayoutParams);
        }


        // 0 keeps the gravity from the layout, 1 aligns left, 2 aligns right, and any other value
        // centres the text.
        if (titleTextType != 0) {
            if (titleTextType == 1) {
                textView_title.setGravity(Gravity.LEFT);
            } else if (titleTextType == 2) {
                textView_title.setGravity(Gravity.RIGHT);
            } else {
                textView_title.setGravity(Gravity.CENTER);
            }
        }
        if (titleLeftPadding != 0) {
            contentLl.setPadding((int) titleLeftPadding, 0, 0, 0);
        }
        if (titleRightPadding != 0) {
            contentLl.setPadding(0, 0, (int) titleRightPadding, 0);
        }
        // The same padding goes on all four sides of the left container.
        if (leftIconPadding != 0) {
            leftLl.setPadding((int) leftIconPadding, (int) leftIconPadding, (int) leftIconPadding, (int) leftIconPadding);
        }

        // A titleBg resource takes precedence; the colour is applied only when no resource id is
        // given.
        if (titleBg == 0) {
            titleLl.setBackgroundColor(titleBarBgColor);
        } else {
            titleLl.setBackgroundResource(titleBg);
        }

        // The back icon is set here, so a later non-zero leftIcon replaces the image while this
        // click behaviour stays.
        if (isBack) {
            setLeftIcon(backbg);
            leftLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Activity is resolved at click time; if the context has no Activity
                    // underneath, the click does nothing.
                    Activity act = getActivityFromContext(context);
                    if(null != act)
                        act.finish();
                }
            });
        }

        if (isLine) {
            line.setVisibility(VISIBLE);
            line.setBackgroundColor(lineColor);
        } else {
            line.setVisibility(GONE);
        }

        // titleColor defaults to BLACK, so this is skipped only when the colour given resolves to
        // 0, which is fully transparent black.
        if (titleColor != 0)
            setTitleTextColor(titleColor);

        // If both rightIcon and rightTitle are set, the text call below runs later and hides the
        // icon, so the text is what shows.
        if (rightIcon != 0)
            setRightIcon(rightIcon);
        if (rightTitleBG !=0)
            setTitleBtnBG(rightTitleBG);
        // Applied straight to the second text view, with no setter of its own.
        if(rightSecondBg != 0 ){
            textView_right2.setBackgroundResource(rightSecondBg);
        }

        // TextUtils.isEmpty covers both a missing attribute, where getString returns null, and an
        // empty string.
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightBtnText(rightTitle);
        }
        if (!TextUtils.isEmpty(rightSecondTitle)) {
            setRightBtnSecondText(rightSecondTitle);
        }
        if (rightTitleColor != 0)
            setRightBtnTextColor(titleColor);

        if (rightSecondIcon != 0)
            setSecondRightIcon(rightSecondIcon);

        // Runs after the back icon, so an explicit leftIcon wins over backbg.
        if (leftIcon != 0)
            setLeftIcon(leftIcon);

        // Called even when the attribute is absent; a null title leaves the text view empty.
        setTitleText(title);
        // Every attribute has been read by now; the array must not be used after recycling.
        mTypedArray.recycle();
    }


    /**
     * Follows the two-argument sequence, but defStyleAttr goes only to the superclass, a different
     * default back icon is used, and rightTitleBG, rightSecondBg and leftIconPadding are not read,
     * so those keep their field initialisers.
     */
    public CustomTitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.view_title_bar, this, true);

        textView_title = (TextView) rootView.findViewById(R.id.textView_title);
        textView_left = (TextView) rootView.findViewById(R.id.textView_left);
        textView_right = (TextView) rootView.findViewById(R.id.textView_right);
        textView_right2 = (TextView) rootView.findViewById(R.id.textView_right2);

        imageView_left = (ImageView) rootView.findViewById(R.id.imageView_left);
        imageView_right = (ImageView) rootView.findViewById(R.id.imageView_right);
        imageView_right2 = (ImageView) rootView.findViewById(R.id.imageView_right2);

        line = (TextView) rootView.findViewById(R.id.title_line);
        leftLl = (LinearLayout) rootView.findViewById(R.id.leftLl);
        leftLl2 = (LinearLayout) rootView.findViewById(R.id.leftLl2);
        rightLl = (LinearLayout) rootView.findViewById(R.id.rightLl);

        rightLl2 = (LinearLayout) rootView.findViewById(R.id.rightLl2);

        titleLl = (LinearLayout) rootView.findViewById(R.id.titleLl);
        contentLl = (LinearLayout) rootView.findViewById(R.id.title_content);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);

        isImmersive = mTypedArray.getBoolean(R.styleable.CustomTitleBar_isImmersive, false);
        isLine = mTypedArray.getBoolean(R.styleable.CustomTitleBar_isLine, false);
        lineHeight = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleHeight, 2);
        lineColor = mTypedArray.getColor(R.styleable.CustomTitleBar_lineBgColor, Color.BLACK);

        isBack = mTypedArray.getBoolean(R.styleable.CustomTitleBar_isBack, false);
        // Default back icon for this constructor when isBack is true and no leftBackBg is given.
        backbg = mTypedArray.getResourceId(R.styleable.CustomTitleBar_leftBackBg, R.drawable.vector_left_back_black);
        rightIcon = mTypedArray.getResourceId(R.styleable.CustomTitleBar_rightIcon, 0);
        rightTitle = mTypedArray.getString(R.styleable.CustomTitleBar_rightTitle);
        rightTitleColor = mTypedArray.getColor(R.styleable.CustomTitleBar_titleColor, 0);
        rightSecondIcon = mTypedArray.getResourceId(R.styleable.CustomTitleBar_rightSecondIcon, 0);
        rightSecondTitle = mTypedArray.getString(R.styleable.CustomTitleBar_rightSecondTitle);

        leftIcon = mTypedArray.getResourceId(R.styleable.CustomTitleBar_leftIcon, 0);
        title = mTypedArray.getString(R.styleable.CustomTitleBar_title);
        titleColor = mTypedArray.getColor(R.styleable.CustomTitleBar_titleColor, Color.BLACK);
        titleHeight = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleHeight, 50);
        titleBg = mTypedArray.getResourceId(R.styleable.CustomTitleBar_titleBg, 0);
        titleBarBgColor = mTypedArray.getColor(R.styleable.CustomTitleBar_titleBarBgColor, getResources().getColor(R.color.colorPrimaryDark));
        titleTextType = mTypedArray.getInt(R.styleable.CustomTitleBar_titleTextGravity, 0);
        titleLeftPadding = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleLeftPadding, 0);
        titleRightPadding = mTypedArray.getDimension(R.styleable.CustomTitleBar_titleRightPadding, 0);

        // Same in-place height update as in the two-argument constructor.
        ViewGroup.LayoutParams mLayoutParams = titleLl.getLayoutParams();

        // Same status-bar handling as above: the bar's height is titleHeight plus the status bar
        // height, and the top padding equals the status bar height.
        if (isImmersive) {
            titleLl.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0);
            mLayoutParams.height = (int) titleHeight + QMUIStatusBarHelper.getStatusbarHeight(context);
            titleLl.setLayoutParams(mLayoutParams);
        } else {
            mLayoutParams.height = (int) titleHeight;
            titleLl.setLayoutParams(mLayoutParams);
        }


        if (titleTextType != 0) {
            if (titleTextType == 1) {
                textView_title.setGravity(Gravity.LEFT);
            } else if (titleTextType == 2) {
                textView_title.setGravity(Gravity.RIGHT);
            } else {
                textView_title.setGravity(Gravity.CENTER);
            }
        }
        if (titleLeftPadding != 0) {
            contentLl.setPadding((int) titleLeftPadding, 0, 0, 0);
        }
        if (titleRightPadding != 0) {
            contentLl.setPadding(0, 0, (int) titleRightPadding, 0);
        }

        if (titleBg == 0) {
            titleLl.setBackgroundColor(titleBarBgColor);
        } else {
            titleLl.setBackgroundResource(titleBg);
        }

        // The back handling is the same as in the two-argument constructor; a later setLeftBtn
        // call replaces this listener.
        if (isBack) {
            setLeftIcon(backbg);
            leftLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity act = getActivityFromContext(context);
                    if(null != act)
                        act.finish();
                }
            });
        }

        if (isLine) {
            line.setVisibility(VISIBLE);
            line.setBackgroundColor(lineColor);
        } else {
            line.setVisibility(GONE);
        }

        if (titleColor != 0)
            setTitleTextColor(titleColor);

        if (rightIcon != 0)
            setRightIcon(rightIcon);

        // As above, the text call comes after the icon call, so when both are given the text
        // shows.
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightBtnText(rightTitle);
        }
        if (!TextUtils.isEmpty(rightSecondTitle)) {
            setRightBtnSecondText(rightSecondTitle);
        }
        if (rightTitleColor != 0)
            setRightBtnTextColor(titleColor);

        if (rightSecondIcon != 0)
            setSecondRightIcon(rightSecondIcon);

        // Runs after the back icon, so an explicit leftIcon wins here too.
        if (leftIcon != 0)
            setLeftIcon(leftIcon);

        // Sets the title last, and the array is recycled only after every attribute has been read.
        setTitleText(title);
        mTypedArray.recycle();
    }



    /**
     * Takes a resource id, passed to setBackgroundResource, not a colour value, and replaces
     * whatever background the constructor applied.
     */
    public void setTitleBarBgColor(int res){
        titleLl.setBackgroundResource(res);
    }

    /**
     * 标题字体 是否 加粗
     */
    public void setTitleTextBold(boolean isBold) {
        // Fake bold is drawn by the paint, so it works with any typeface that has no bold variant.
        textView_title.getPaint().setFakeBoldText(isBold);
    }

    /**
     * Switches the first right slot to its image and hides the text, the reverse of
     * setRightBtnText.
     */
    public void setRightIcon(int res) {
        imageView_right.setImageResource(res);
        imageView_right.setVisibility(VISIBLE);
        textView_right.setVisibility(GONE);
    }

    /**
     * Acts on the whole first right container, so both the text and the icon inside it follow this
     * visibility.
     */
    public void setRightBtnVisibility(int visibility) {
        rightLl.setVisibility(visibility);
    }

    /**
     * Switches the first right slot to text and hides its image.
     */
    public void setRightBtnText(String str) {
        textView_right.setText(str);
        imageView_right.setVisibility(GONE);
        textView_right.setVisibility(VISIBLE);
    }

    /**
     * Besides showing the second right slot as text, it also makes leftLl2 visible.
     */
    public void setRightBtnSecondText(String str) {
        rightLl2.setVisibility(VISIBLE);
        leftLl2.setVisibility(VISIBLE);
        textView_right2.setText(str);
        imageView_right2.setVisibility(GONE);
        textView_right2.setVisibility(VISIBLE);
    }

    /**
     * Attaches to the text view only; setRightBtn attaches to the whole container instead, and
     * both can be set at once.
     */
    public void setRightBtnOnClick(OnClickListener onClickListener) {
        textView_right.setOnClickListener(onClickListener);
    }

    /**
     * 0 居中   1 左    2  右
     */
    public void setTitleTextType(int type) {
        titleTextType = type;
    }

    /**
     * 标题栏按钮 背景
     */
    public void setTitleBtnBG(int res) {
        textView_right.setBackgroundResource(res);
    }

    /**
     * 按钮字体 颜色
     */
    public void setRightBtnTextColor(int res) {
        // The argument is a colour value, passed directly to setTextColor.
        textView_right.setTextColor(res);
    }

    /**
     * 按钮字体 大小
     */
    public void setRightBtnTextSize(int res) {
        // TextView.setTextSize(float) reads the number as scaled pixels (sp).
        textView_right.setTextSize(res);
    }


    /**
     * Listens on the whole first right container, so taps on its icon or its text both reach it.
     */
    public void setRightBtn(OnClickListener onClickListener) {
        rightLl.setOnClickListener(onClickListener);
    }

    /**
     * Shows the second slot's image but, unlike setRightIcon, leaves its text view's visibility
     * unchanged.
     */
    public void setSecondRightIcon(int res) {
        imageView_right2.setImageResource(res);
        imageView_right2.setVisibility(VISIBLE);
        rightLl2.setVisibility(VISIBLE);
    }

    /**
     * Listens on the whole second right container.
     */
    public void setRightBtnSecondOnClick(OnClickListener onClickListener) {
        rightLl2.setOnClickListener(onClickListener);
    }


    public void setTitleText(String text) {
        textView_title.setText(text);
    }

    public void setTitleTextColor(int res) {
        textView_title.setTextColor(res);
    }

    public void setTitleTextSize(int size) {
        // The size is read as scaled pixels (sp).
        textView_title.setTextSize(size);
    }

    /**
     * Changes only the image; any click listener on leftLl, such as the back action, is kept.
     */
    public void setLeftIcon(int res) {
        imageView_left.setImageResource(res);
    }

    public void setLeftBtnText(String str) {
        textView_left.setText(str);
    }

    public void setLeftBtnTextColor(int res) {
        textView_left.setTextColor(res);
    }

    /**
     * A view holds a single OnClickListener, so this replaces the back-finishing listener that the
     * constructor adds when isBack is true.
     */
    public void setLeftBtn(OnClickListener onClickListener) {
        leftLl.setOnClickListener(onClickListener);
    }

    /**
     * 获取右侧按钮 view
     */
    public TextView getRightTitle() {
        // Returns the first right text view itself, so callers can change it beyond what the
        // setters offer.
        return textView_right;
    }

    /**
     * Unwraps nested ContextWrapper instances until one is an Activity; for example, a
     * ContextThemeWrapper around an Activity returns that Activity on the second pass of the loop.
     */
    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        // Reached when the chain ends in a context that is not a wrapper without meeting an
        // Activity, such as an Application's base context.
        return null;
    }

    /**
     * Sets a background resource on the whole first right container rather than on its text view,
     * as setTitleBtnBG does.
     */
    public void setRightLlBG(int res) {
        rightLl.setBackgroundResource(res);
    }
}
