/*
 * Custom title bar that inflates view_title_bar into itself and configures it from the
 * CustomTitleBar XML attributes in its two- and three-argument constructors. Those constructors
 * read the attributes into fields, size the bar (adding the status bar height when immersive), and
 * pick the title gravity, background and divider. They then push icons and texts through the same
 * public setters that callers use later, so the order of those calls decides which value wins. The
 * right slot shows either an image or a text, whichever setter ran last. When isBack is set,
 * tapping the left area finishes the Activity found by unwrapping the Context.
 */
package com.fendetra.dfileselector.widget;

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

import com.fendetra.dfileselector.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ChatTitleBar extends LinearLayout {
    /**
     * True when the left area should act as a back button that finishes the hosting Activity.
     */
    private boolean isBack = false;
    /**
     * When true, the bar extends under the status bar and its content is pushed down by the status
     * bar height.
     */
    private boolean isImmersive = false;
    private int backbg = 0;
    private int leftIcon = 0;
    private String rightTitle = "";
    private int rightIcon = 0;
    private int rightTitleBG = 0;
    private int rightTitleColor = 0;
    private String rightSecondTitle = "";
    private int rightSecondIcon = 0;
    private int rightSecondBg = 0;
    private int titleColor = 0;
    private String title = "";
    private int titleBg = 0;
    /**
     * Title gravity code from titleTextGravity: 0 keeps the layout's own gravity, 1 is left, 2 is
     * right, and any other value centers the title.
     */
    private int titleTextType = 0;
    private int titleBarBgColor = 0;
    /**
     * Bar height in pixels as returned by TypedArray.getDimension; it is 50 px when the attribute
     * is absent.
     */
    private float titleHeight = 0;
    private float titleLeftPadding = 0;
    private float titleRightPadding = 0;
    private float leftIconPadding = 0;
    private boolean isLine = false;
    private int lineColor = 0;
    private float lineHeight = 0;

    /**
     * Child views looked up in the inflated layout; only the two- and three-argument constructors
     * assign them.
     */
    private TextView textView_title;
    private TextView textView_left;
    private TextView textView_right;
    private TextView textView_right2;
    private ImageView imageView_left;
    private ImageView imageView_right;
    private ImageView imageView_right2;
    private TextView line;
    private LinearLayout leftLl;
    private LinearLayout rightLl;
    private LinearLayout rightLl2;
    private LinearLayout leftLl2;
    private LinearLayout titleLl;
    private LinearLayout contentLl;


    /**
     * Only the superclass is set up here: no layout is inflated and no attributes are read, so the
     * child view fields remain null.
     */
    public ChatTitleBar(Context context) {
        super(context);
    }

    /**
     * Constructor used when the bar is declared in XML; it reads the attributes first, then
     * applies them in a fixed order in which later steps can override earlier ones.
     */
    public ChatTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with attachToRoot true adds the layout's views as children of this bar, so the
        // findViewById calls below search them.
        View titleBar = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        textView_title = (TextView) titleBar.findViewById(R.id.textView_title);
        textView_left = (TextView) titleBar.findViewById(R.id.textView_left);
        textView_right = (TextView) titleBar.findViewById(R.id.textView_right);
        textView_right2 = (TextView) titleBar.findViewById(R.id.textView_right2);
        imageView_left = (ImageView) titleBar.findViewById(R.id.imageView_left);
        imageView_right = (ImageView) titleBar.findViewById(R.id.imageView_right);
        imageView_right2 = (ImageView) titleBar.findViewById(R.id.imageView_right2);
        line = (TextView) titleBar.findViewById(R.id.title_line);
        leftLl = (LinearLayout) titleBar.findViewById(R.id.leftLl);
        leftLl2 = (LinearLayout) titleBar.findViewById(R.id.leftLl2);
        rightLl = (LinearLayout) titleBar.findViewById(R.id.rightLl);
        rightLl2 = (LinearLayout) titleBar.findViewById(R.id.rightLl2);
        titleLl = (LinearLayout) titleBar.findViewById(R.id.titleLl);
        contentLl = (LinearLayout) titleBar.findViewById(R.id.title_content);
        // All attribute reads must happen before ta.recycle() at the end of the constructor.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        isImmersive = ta.getBoolean(R.styleable.CustomTitleBar_isImmersive, false);
        isLine = ta.getBoolean(R.styleable.CustomTitleBar_isLine, false);//默认不需要底部分割线
        lineHeight = ta.getDimension(R.styleable.CustomTitleBar_titleHeight, 2);
        lineColor = ta.getColor(R.styleable.CustomTitleBar_lineBgColor, Color.BLACK);

        isBack = ta.getBoolean(R.styleable.CustomTitleBar_isBack, false);
        backbg = ta.getResourceId(R.styleable.CustomTitleBar_leftBackBg, R.drawable.chat_icon_back);
        rightIcon = ta.getResourceId(R.styleable.CustomTitleBar_rightIcon, 0);
        rightTitle = ta.getString(R.styleable.CustomTitleBar_rightTitle);
        // The right button's color is read from the titleColor attribute with 0 as default, so it
        // is non-zero only when titleColor is given in XML.
        rightTitleColor = ta.getColor(R.styleable.CustomTitleBar_titleColor, 0x0000);
        rightTitleBG = ta.getResourceId(R.styleable.CustomTitleBar_rightTitleBG, 0);
        rightSecondIcon = ta.getResourceId(R.styleable.CustomTitleBar_rightSecondIcon, 0);
        rightSecondTitle = ta.getString(R.styleable.CustomTitleBar_rightSecondTitle);
        // The rightSecondTitle attribute is read again as a resource id; if it names a string
        // resource it is dropped, so only a non-string reference, such as a drawable, becomes the
        // second right text's background.
        rightSecondBg = ta.getResourceId(R.styleable.CustomTitleBar_rightSecondTitle, 0);
        if (rightSecondBg != 0 && "string".equals(getResources().getResourceTypeName(rightSecondBg))) {
            rightSecondBg = 0;
        }
        leftIcon = ta.getResourceId(R.styleable.CustomTitleBar_leftIcon, 0);
        leftIconPadding = ta.getDimension(R.styleable.CustomTitleBar_leftIconPadding, 0);
        title = ta.getString(R.styleable.CustomTitleBar_title);
        titleColor = ta.getColor(R.styleable.CustomTitleBar_titleColor, Color.BLACK);
        titleHeight = ta.getDimension(R.styleable.CustomTitleBar_titleHeight, 50);
        titleBg = ta.getResourceId(R.styleable.CustomTitleBar_titleBg, 0);
        // Without a titleBarBgColor attribute, the bar falls back to the app's colorPrimaryDark.
        titleBarBgColor = ta.getColor(R.styleable.CustomTitleBar_titleBarBgColor, getResources().getColor(R.color.colorPrimaryDark));
        titleTextType = ta.getInt(R.styleable.CustomTitleBar_titleTextGravity, 0);
        titleLeftPadding = ta.getDimension(R.styleable.CustomTitleBar_titleLeftPadding, 0);
        titleRightPadding = ta.getDimension(R.styleable.CustomTitleBar_titleRightPadding, 0);

        // In immersive mode the status bar height is both the top padding and extra height, e.g. a
        // 50 px title and a 24 px status bar give a 74 px bar whose content sits in the lower 50
        // px.
        ViewGroup.LayoutParams linearParams = titleLl.getLayoutParams(); //取控件当前的布局参数
        if(isImmersive) {
            titleLl.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0);
            linearParams.height = ((int) titleHeight + QMUIStatusBarHelper.getStatusbarHeight(context));// 控件的高强制设成
            titleLl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }else{
            linearParams.height = (int) titleHeight;
            titleLl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
        // Gravity is only changed for non-zero codes, leaving the layout's gravity in place
        // otherwise.
        if(titleTextType != 0) {
            if(titleTextType == 1){
                textView_title.setGravity(Gravity.LEFT);
            }else if(titleTextType == 2){
                textView_title.setGravity(Gravity.RIGHT);
            }else {
                textView_title.setGravity(Gravity.CENTER);
            }
        }
        if(titleLeftPadding != 0){
            contentLl.setPadding((int)titleLeftPadding,0,0,0);
        }

        if(titleRightPadding != 0){
            contentLl.setPadding(0,0,(int)titleRightPadding,0);
        }

        // leftIconPadding is applied equally on all four sides of the left container, truncated to
        // whole pixels.
        if(leftIconPadding != 0){
            leftLl.setPadding((int)leftIconPadding, (int)leftIconPadding, (int)leftIconPadding, (int)leftIconPadding);
        }
        //是否有背景图，没有则用这种颜色填充
        if (titleBg == 0) {
            titleLl.setBackgroundColor(titleBarBgColor);
        } else {
            titleLl.setBackgroundResource(titleBg);
        }
        // The back icon is set first, so a leftIcon attribute applied further down replaces the
        // image while the finish-on-click listener stays.
        if (isBack) {
            setLeftIcon(backbg);
            leftLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes whichever Activity wraps the Context the bar was inflated with; see
                    // getActivityFromContext.
                    getActivityFromContext(context).finish();
                }
            });
        }
        if (isLine) {
            line.setVisibility(VISIBLE);
            line.setBackgroundColor(lineColor);
        } else {
            line.setVisibility(GONE);
        }

        // titleColor defaults to opaque black, which is non-zero, so the title color is set unless
        // the attribute is explicitly 0.
        if (titleColor != 0) {
            setTitleTextColor(titleColor);
        }
        // rightIcon is applied before rightTitle; setRightBtnText hides the image, so when both
        // attributes are given the text is what shows.
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
        if (rightTitleBG != 0) {
            setTitleBtnBG(rightTitleBG);
        }
        if (rightSecondBg != 0) {
            textView_right2.setBackgroundResource(rightSecondBg);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightBtnText(rightTitle);
        }
        if (!TextUtils.isEmpty(rightSecondTitle)) {
            setRightBtnSecondText(rightSecondTitle);
        }
        // rightTitleColor only acts as a switch here; the color passed is titleColor, which comes
        // from the same titleColor attribute.
        if (rightTitleColor != 0) {
            setRightBtnTextColor(titleColor);
        }
        if (rightSecondIcon != 0) {
            setSecondRightIcon(rightSecondIcon);
        }
        if (leftIcon != 0) {
            setLeftIcon(leftIcon);
        }
        // title is null when the attribute is absent; TextView treats null text as empty.
        setTitleText(title);
        ta.recycle();
    }

    /**
     * Same setup as the two-argument constructor, with a different default back drawable; it does
     * not read rightTitleBG, the rightSecondTitle background or leftIconPadding.
     */
    public ChatTitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View titleBar = LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        textView_title = (TextView) titleBar.findViewById(R.id.textView_title);
        textView_left = (TextView) titleBar.findViewById(R.id.textView_left);
        textView_right = (TextView) titleBar.findViewById(R.id.textView_right);
        textView_right2 = (TextView) titleBar.findViewById(R.id.textView_right2);
        imageView_left = (ImageView) titleBar.findViewById(R.id.imageView_left);
        imageView_right = (ImageView) titleBar.findViewById(R.id.imageView_right);
        imageView_right2 = (ImageView) titleBar.findViewById(R.id.imageView_right2);
        line = (TextView) titleBar.findViewById(R.id.title_line);
        leftLl = (LinearLayout) titleBar.findViewById(R.id.leftLl);
        leftLl2 = (LinearLayout) titleBar.findViewById(R.id.leftLl2);
        rightLl = (LinearLayout) titleBar.findViewById(R.id.rightLl);
        rightLl2 = (LinearLayout) titleBar.findViewById(R.id.rightLl2);
        titleLl = (LinearLayout) titleBar.findViewById(R.id.titleLl);
        contentLl = (LinearLayout) titleBar.findViewById(R.id.title_content);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        isImmersive = ta.getBoolean(R.styleable.CustomTitleBar_isImmersive, false);
        isLine = ta.getBoolean(R.styleable.CustomTitleBar_isLine, false);//默认不需要底部分割线
        lineHeight = ta.getDimension(R.styleable.CustomTitleBar_titleHeight, 2);
        lineColor = ta.getColor(R.styleable.CustomTitleBar_lineBgColor, Color.BLACK);

        isBack = ta.getBoolean(R.styleable.CustomTitleBar_isBack, false);
        backbg = ta.getResourceId(R.styleable.CustomTitleBar_leftBackBg, R.drawable.chat_vector_drawable_back);
        rightIcon = ta.getResourceId(R.styleable.CustomTitleBar_rightIcon, 0);
        rightTitle = ta.getString(R.styleable.CustomTitleBar_rightTitle);
        rightTitleColor = ta.getColor(R.styleable.CustomTitleBar_titleColor, 0x0000);
        rightSecondIcon = ta.getResourceId(R.styleable.CustomTitleBar_rightSecondIcon, 0);
        rightSecondTitle = ta.getString(R.styleable.CustomTitleBar_rightSecondTitle);
        leftIcon = ta.getResourceId(R.styleable.CustomTitleBar_leftIcon, 0);
        title = ta.getString(R.styleable.CustomTitleBar_title);
        titleColor = ta.getColor(R.styleable.CustomTitleBar_titleColor, Color.BLACK);
        titleHeight = ta.getDimension(R.styleable.CustomTitleBar_titleHeight, 50);
        titleBg = ta.getResourceId(R.styleable.CustomTitleBar_titleBg, 0);
        titleBarBgColor = ta.getColor(R.styleable.CustomTitleBar_titleBarBgColor, getResources().getColor(R.color.colorPrimaryDark));
        titleTextType = ta.getInt(R.styleable.CustomTitleBar_titleTextGravity, 0);
        titleLeftPadding = ta.getDimension(R.styleable.CustomTitleBar_titleLeftPadding, 0);
        titleRightPadding = ta.getDimension(R.styleable.CustomTitleBar_titleRightPadding, 0);

        ViewGroup.LayoutParams linearParams = titleLl.getLayoutParams(); //取控件当前的布局参数
        if(isImmersive) {
            titleLl.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0);
            linearParams.height = ((int) titleHeight + QMUIStatusBarHelper.getStatusbarHeight(context));// 控件的高强制设成
            titleLl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }else{
            linearParams.height = (int) titleHeight;
            titleLl.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
        if(titleTextType != 0) {
            if(titleTextType == 1){
                textView_title.setGravity(Gravity.LEFT);
            }else if(titleTextType == 2){
                textView_title.setGravity(Gravity.RIGHT);
            }else {
                textView_title.setGravity(Gravity.CENTER);
            }
        }
        if(titleLeftPadding != 0){
            contentLl.setPadding((int)titleLeftPadding,0,0,0);
        }

        if(titleRightPadding != 0){
            contentLl.setPadding(0,0,(int)titleRightPadding,0);
        }

        //是否有背景图，没有则用这种颜色填充
        if (titleBg == 0) {
            titleLl.setBackgroundColor(titleBarBgColor);
        } else {
            titleLl.setBackgroundResource(titleBg);
        }
        if (isBack) {
            setLeftIcon(backbg);
            leftLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivityFromContext(context).finish();
                }
            });
        }
        if (isLine) {
            line.setVisibility(VISIBLE);
            line.setBackgroundColor(lineColor);
        } else {
            line.setVisibility(GONE);
        }

        if (titleColor != 0) {
            setTitleTextColor(titleColor);
        }
        if (rightIcon != 0) {
            setRightIcon(rightIcon);
        }
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightBtnText(rightTitle);
        }
        if (!TextUtils.isEmpty(rightSecondTitle)) {
            setRightBtnSecondText(rightSecondTitle);
        }
        if (rightTitleColor != 0) {
            setRightBtnTextColor(titleColor);
        }
        if (rightSecondIcon != 0) {
            setSecondRightIcon(rightSecondIcon);
        }
        if (leftIcon != 0) {
            setLeftIcon(leftIcon);
        }
        setTitleText(title);
        ta.recycle();
    }


    /**
     * The right slot shows the image or the text, not both: this hides the text, and
     * setRightBtnText does the reverse.
     */
    public void setRightIcon(int res) {
        imageView_right.setImageResource(res);
        imageView_right.setVisibility(View.VISIBLE);
        textView_right.setVisibility(View.GONE);
    }

    /**
     * Applies to the whole right container, so the image and the text are hidden or shown
     * together.
     */
    public void setRightBtnVisibility(int visibility) {
        rightLl.setVisibility(visibility);
    }

    public void setRightBtnText(String text) {
        textView_right.setText(text);
        imageView_right.setVisibility(View.GONE);
        textView_right.setVisibility(View.VISIBLE);
    }

    /**
     * Besides showing the second right container, this also makes leftLl2 visible, and it hides
     * the second image so the text is what shows.
     */
    public void setRightBtnSecondText(String text) {
        rightLl2.setVisibility(View.VISIBLE);
        leftLl2.setVisibility(View.VISIBLE);
        textView_right2.setText(text);
        imageView_right2.setVisibility(View.GONE);
        textView_right2.setVisibility(View.VISIBLE);
    }

    /**
     * Only taps on the right text view reach this listener; setRightBtn listens on the whole right
     * container, image included.
     */
    public void setRightBtnOnClick(OnClickListener onClickListener) {
        textView_right.setOnClickListener(onClickListener);
    }

    public void setTitleBtnBG(int res) {
        textView_right.setBackgroundResource(res);
    }

    public void setRightBtnTextColor(int color) {
        textView_right.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) interprets the value in scaled pixels (sp).
     */
    public void setRightBtnTextSize(int size) {
        textView_right.setTextSize(size);
    }

    public void setRightBtn(OnClickListener rightBtn) {
        rightLl.setOnClickListener(rightBtn);
    }

    /**
     * Makes the second right container visible without changing the second text view's visibility.
     */
    public void setSecondRightIcon(int res) {
        imageView_right2.setImageResource(res);
        imageView_right2.setVisibility(View.VISIBLE);
        rightLl2.setVisibility(View.VISIBLE);
    }

    public void setRightBtnSecondOnClick(OnClickListener onClickListener) {
        rightLl2.setOnClickListener(onClickListener);
    }

    public void setTitleText(String text) {
        textView_title.setText(text);
    }

    public void setTitleTextColor(int color) {
        textView_title.setTextColor(color);
    }

    /**
     * The size is taken in scaled pixels (sp), as with setRightBtnTextSize.
     */
    public void setTitleTextSize(int size) {
        textView_title.setTextSize(size);
    }

    /**
     * Only the image changes; any listener on the left container, such as the back action, stays
     * in place.
     */
    public void setLeftIcon(int res) {
        imageView_left.setImageResource(res);
    }

    public void setLeftBtnText(String text) {
        textView_left.setText(text);
    }

    public void setLeftBtnTextColor(int color) {
        textView_left.setTextColor(color);
    }

    /**
     * Replaces the left container's listener, including the finish-on-click set when isBack is
     * true.
     */
    public void setLeftBtn(OnClickListener leftBtn) {
        leftLl.setOnClickListener(leftBtn);
    }

    /**
     * Exposes the right text view so callers can style it beyond the setters here.
     */
    public TextView getRightTitle() {
        return textView_right;
    }

    /**
     * Walks down the chain of ContextWrapper base contexts until it meets an Activity; e.g. a
     * ContextThemeWrapper around an Activity yields that Activity after one step. It returns null
     * when the chain reaches a non-wrapper without finding one, as with the application context.
     */
    public static Activity getActivityFromContext(Context cont) {
        while (cont instanceof ContextWrapper) {
            if (cont instanceof Activity) {
                return (Activity) cont;
            }
            cont = ((ContextWrapper) cont).getBaseContext();
        }
        return null;
    }

    /**
     * Sets the background of the whole right container, whereas setTitleBtnBG sets it on the right
     * text view only.
     */
    public void setRightLlBG(int res) {
        rightLl.setBackgroundResource(res);
    }


}
