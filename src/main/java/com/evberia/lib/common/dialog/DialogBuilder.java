/*
 * Holds the settings for a two-button message dialog, set through chained setters that each return
 * this. DialogUtilsQMUI.show reads the settings: each text comes from its String field when that
 * is non-null and non-empty, otherwise from its resource id when that is above zero, and otherwise
 * stays null. The context is used both to resolve those ids and to build the dialog.
 */
package com.evberia.lib.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 弹窗配置类
 */
public class DialogBuilder {

    /**
     * Must be set before show, because the dialog is always built with this context and every
     * resource id is resolved through it.
     */
    private Context context;

    private String title;

    /**
     * Zero, the default, means no resource; the id is only consulted when title is null or empty.
     */
    private int titleResId;

    private String message;

    private int messageResId;

    private int positiveBtnIconRes;

    private String positiveBtnText;

    private int positiveBtnTextRes;

    /**
     * When null, the positive action only dismisses the dialog; otherwise this listener receives
     * the QMUIDialog and its action index.
     */
    private DialogInterface.OnClickListener positiveOnClickListener;

    private int negativeBtnIconRes;

    private String negativeBtnText;

    private int negativeBtnTextRes;

    /**
     * Follows the same rule as the positive listener: null means the action only dismisses the
     * dialog.
     */
    private DialogInterface.OnClickListener negativeOnClickListener;

    public Context getContext() {
        return context;
    }

    public DialogBuilder setContext(Context mContext) {
        context= mContext;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public DialogBuilder setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public DialogBuilder setMessageResId(int messageResId) {
        this.messageResId = messageResId;
        return this;
    }

    public int getPositiveBtnIconRes() {
        return positiveBtnIconRes;
    }

    public DialogBuilder setPositiveBtnIconRes(int positiveBtnIconRes) {
        this.positiveBtnIconRes = positiveBtnIconRes;
        return this;
    }

    public String getPositiveBtnText() {
        return positiveBtnText;
    }

    public DialogBuilder setPositiveBtnText(String positiveBtnText) {
        this.positiveBtnText = positiveBtnText;
        return this;
    }

    /**
     * Boxes the stored int, so an unset id comes back as 0 and never as null.
     */
    public Integer getPositiveBtnTextRes() {
        return positiveBtnTextRes;
    }

    /**
     * The Integer is unboxed into an int field, so passing null throws NullPointerException.
     */
    public DialogBuilder setPositiveBtnTextRes(Integer positiveBtnTextRes) {
        this.positiveBtnTextRes = positiveBtnTextRes;
        return this;
    }

    public DialogInterface.OnClickListener getPositiveOnClickListener() {
        return positiveOnClickListener;
    }

    public DialogBuilder setPositiveOnClickListener(DialogInterface.OnClickListener positiveOnClickListener) {
        this.positiveOnClickListener = positiveOnClickListener;
        return this;
    }

    public int getNegativeBtnIconRes() {
        return negativeBtnIconRes;
    }

    public DialogBuilder setNegativeBtnIconRes(int negativeBtnIconRes) {
        this.negativeBtnIconRes = negativeBtnIconRes;
        return this;
    }

    public String getNegativeBtnText() {
        return negativeBtnText;
    }

    public DialogBuilder setNegativeBtnText(String negativeBtnText) {
        this.negativeBtnText = negativeBtnText;
        return this;
    }

    public Integer getNegativeBtnTextRes() {
        return negativeBtnTextRes;
    }

    public DialogBuilder setNegativeBtnTextRes(Integer negativeBtnTextRes) {
        this.negativeBtnTextRes = negativeBtnTextRes;
        return this;
    }

    public DialogInterface.OnClickListener getNegativeOnClickListener() {
        return negativeOnClickListener;
    }

    public DialogBuilder setNegativeOnClickListener(DialogInterface.OnClickListener negativeOnClickListener) {
        this.negativeOnClickListener = negativeOnClickListener;
        return this;
    }
}
