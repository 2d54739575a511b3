/*
 * Turns a DialogBuilder into a QMUI message dialog and shows it. The title, the message and both
 * button texts are each resolved the same way. A negative action and then a positive action are
 * added, in that order, and each hands its clicks to the builder's listener or dismisses the
 * dialog when no listener is set. One instance is held in a nested holder class.
 */
package com.evberia.lib.common.dialog.dialogUtis;

import com.evberia.lib.common.dialog.DialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * @Description：QMUIDialog 工具类
 */
public class DialogUtilsQMUI {

    private DialogUtilsQMUI(){
    }

    private static class Inner{
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * lazily and only once, with class initialisation providing the thread safety.
         */
        private static final DialogUtilsQMUI instance = new DialogUtilsQMUI();
    }

    public static DialogUtilsQMUI getInstance() {
        return Inner.instance;
    }


    public void show(final DialogBuilder dialogBuilder){

        // A null builder fails here at once rather than later in the getter calls below.
        if (dialogBuilder == null) {
            throw new RuntimeException("Please Set DialogBuilder type of parameter  ");
        }
        String title = null;
        // A non-empty title wins; otherwise a positive resource id is looked up through the
        // context, and with neither the title stays null. For example, title "" with titleResId 0
        // gives null.
        if(dialogBuilder.getTitle() == null || "".equals(dialogBuilder.getTitle())){
            if(dialogBuilder.getTitleResId() > 0){
                title = dialogBuilder.getContext().getResources().getString(dialogBuilder.getTitleResId());
            }
        } else {
            title = dialogBuilder.getTitle();
        }
        String message = null;
        // The message follows the same rule, so a message resource is ignored whenever a non-empty
        // message string is set.
        if(dialogBuilder.getMessage() == null || "".equals(dialogBuilder.getMessage())){
            if(dialogBuilder.getMessageResId() > 0){
                message = dialogBuilder.getContext().getResources().getString(dialogBuilder.getMessageResId());
            }
        } else {
            message = dialogBuilder.getMessage();
        }
        String positiveText = null;
        if(dialogBuilder.getPositiveBtnText() == null || "".equals(dialogBuilder.getPositiveBtnText())){
            // getPositiveBtnTextRes returns a boxed int, so this comparison sees the unset default
            // 0 and never null.
            if(dialogBuilder.getPositiveBtnTextRes() > 0){
                positiveText = dialogBuilder.getContext().getResources().getString(dialogBuilder.getPositiveBtnTextRes());
            }
        } else {
            positiveText = dialogBuilder.getPositiveBtnText();
        }
        String negativeText = null;
        if(dialogBuilder.getNegativeBtnText() == null || "".equals(dialogBuilder.getNegativeBtnText())){
            if(dialogBuilder.getNegativeBtnTextRes() > 0){
                negativeText = dialogBuilder.getContext().getResources().getString(dialogBuilder.getNegativeBtnTextRes());
            }
        } else {
            negativeText = dialogBuilder.getNegativeBtnText();
        }
        // The builder's context is passed here even when no resource id was used, so it must
        // always be set.
        new QMUIDialog.MessageDialogBuilder(dialogBuilder.getContext())
                .setTitle(title)
                .setMessage(message)
                .addAction(negativeText, new QMUIDialogAction.ActionListener(){
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The click is passed straight to the builder's listener, which receives
                        // the QMUIDialog as its DialogInterface together with QMUI's action index.
                        // Without a listener the action only closes the dialog.
                        if (dialogBuilder.getNegativeOnClickListener() != null) {
                            dialogBuilder.getNegativeOnClickListener().onClick(dialog, index);
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .addAction(positiveText, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (dialogBuilder.getPositiveOnClickListener() != null) {
                            dialogBuilder.getPositiveOnClickListener().onClick(dialog, index);
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .show();

    }
}
