package com.mc.resourcesv2.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * One button of a SwipeRecyclerView row menu, set up with chained calls: text, image, colours,
 * padding, size (pixels, or a ViewGroup.LayoutParams constant such as -1 for the row's height)
 * and a tag that the click listener gets back through the menu bridge.
 */
public class SwipeMenuItem {

    private final Context context;
    private String text;
    private Object tag;
    private Drawable image;
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.BLACK;
    private int padding;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        this.image = ContextCompat.getDrawable(context, resId);
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    String getText() {
        return text;
    }

    Object getTag() {
        return tag;
    }

    Drawable getImage() {
        return image;
    }

    int getBackgroundColor() {
        return backgroundColor;
    }

    int getTextColor() {
        return textColor;
    }

    int getPadding() {
        return padding;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
