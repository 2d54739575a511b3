/*
 * Edits monitoring message details in a fixed-width dialog: a map passed as an argument prefills
 * four text fields, and confirming sends the note and unit fields back through OnMessageListener.
 * initView sizes the window and binds the fields, initData rebuilds the map from the argument, and
 * onActivityCreated fills the fields, using what both set up. Only the "description" and "unit"
 * values are returned, although all four fields are prefilled. The listener comes from setListener
 * only.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.HashMap;

public class MessageDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText noteEt, workEt, peopleEt, phoneEt;
    /**
     * Argument data as a map; stays null when no arguments were given.
     */
    private HashMap<String, Object> message;

    private OnMessageListener listener;

    public static MessageDialog newInstance(HashMap<String, Object> message) {
        Bundle bundle = new Bundle();
        // HashMap is Serializable, which is what lets it go into the Bundle.
        bundle.putSerializable("message", message);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_create_monitor_message;
    }

    @Override
    public void initView() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the inc_dp_340 dimension converted to pixels; height follows the content.
            params.width = (int) getResources().getDimension(R.dimen.inc_dp_340);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        noteEt = (EditText) findViewById(R.id.dialog_create_monitor_message_note);
        workEt = (EditText) findViewById(R.id.dialog_create_monitor_message_work);
        peopleEt = (EditText) findViewById(R.id.dialog_create_monitor_message_people);
        phoneEt = (EditText) findViewById(R.id.dialog_create_monitor_message_phone);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The serialized argument is turned back into a map through GsonUtils.objectToMap
            // instead of being cast.
            message = GsonUtils.objectToMap(arguments.getSerializable("message"));
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.dialog_create_monitor_message_close).setOnClickListener(this);
        findViewById(R.id.dialog_create_monitor_message_confirm).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null or empty map leaves the fields as the layout defines them; each key is checked on
        // its own, so a missing key only skips its field.
        if (message != null && !message.isEmpty()) {
            if (message.get("description") != null) {
                // Values are shown through toString, so a non-string value such as the number 5
                // appears as "5".
                noteEt.setText(message.get("description").toString());
            }
            if (message.get("unit") != null) {
                workEt.setText(message.get("unit").toString());
            }
            if (message.get("workerName") != null) {
                peopleEt.setText(message.get("workerName").toString());
            }
            if (message.get("workerPhoneNum") != null) {
                phoneEt.setText(message.get("workerPhoneNum").toString());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_create_monitor_message_close) {
            dismiss();
        } else if (id == R.id.dialog_create_monitor_message_confirm) {
            // A fresh map is built from the current field text; an empty field gives "" rather
            // than null, and the people and phone fields are not included.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("description", noteEt.getText().toString());
            hashMap.put("unit", workEt.getText().toString());
            // Without a listener, confirming just closes the dialog and the input is lost.
            if (listener != null) {
                listener.onMessage(hashMap);
            }
            dismiss();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager) {
        // The tag is the runtime class name, so a subclass gets its own tag.
        show(manager, MessageDialog.this.getClass().getName());
    }

    public interface OnMessageListener {
        void onMessage(HashMap<String, String> map);
    }

    /**
     * Returns this for chaining; unlike MenuDialog there is no lookup of the host in onAttach.
     */
    public MessageDialog setListener(OnMessageListener listener) {
        this.listener = listener;
        return this;
    }
}
