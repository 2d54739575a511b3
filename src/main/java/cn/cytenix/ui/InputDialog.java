/*
 * Builds the content view and holds the callbacks for an input dialog without showing anything
 * itself. The constructor creates a vertical LinearLayout with a label above a borderless
 * EditText. ConfirmClickListener reads inputField and inputValidator when the confirm button is
 * clicked. DialogDismissListener reads dismissListener when the dialog closes.
 */
package cn.cytenix.ui;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputDialog {
    public LinearLayout container;
    public EditText inputField;
    public DismissCallback dismissListener;
    public InputValidator inputValidator;
    public Context context;
    public String title;

    public InputDialog(Context context, String title, String buttonText, String hintText, int inputType) {
        // Passes null for the initial-text argument and leaves the rest unchanged.
        this(context, title, buttonText, hintText, null, inputType);
    }

    /**
     * inputType 为 -1 时不设置编辑框的输入类型
     */
    public InputDialog(Context context, String title, String buttonText, String hintText, String editText, int inputType) {
        this.context = context;
        this.title = title;
        int w = LinearLayout.LayoutParams.MATCH_PARENT;
        int h = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The same LayoutParams instance is used for both children: full width, with height
        // fitting the content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(context);
        tv.setTextSize(16);
        tv.setTextColor(Color.BLACK);
        // The label shows buttonText; title is only stored in its field.
        tv.setText(buttonText);
        inputField = new EditText(context);
        // A null background removes the default EditText background; View.setBackground requires
        // API 16 or later.
        inputField.setBackground(null);
        if (inputType != -1) {
            inputField.setInputType(inputType);
        }
        inputField.setHint(hintText);
        inputField.setHintTextColor(Color.GRAY);
        container.addView(tv, lp);
        container.addView(inputField, lp);
    }

    /**
     * Passing null restores dismiss-without-validation in ConfirmClickListener.
     */
    public void setOnOKListener(InputValidator inputValidator) {
        this.inputValidator = inputValidator;
    }

    public void setmOnDismissListener(DismissCallback listener) {
        this.dismissListener = listener;
    }

    public interface InputValidator {
        /**
         * Return true to accept the content and let the confirm dialog close.
         */
        boolean validate(String content);
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
