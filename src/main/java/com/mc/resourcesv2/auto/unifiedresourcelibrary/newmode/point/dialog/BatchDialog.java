/*
 * Shows a full-screen notice on a transparent window, with text chosen by the "type" argument and
 * a confirm button that counts down and closes the dialog by itself after 4000 ms. newInstance
 * stores the type. onActivityCreated then sets up the window, the text, the buttons and the timer.
 * onResume and onPause run the timer only while the dialog is in front. Closing by the timer, a
 * button or any other path passes through onDismiss, which is where the listener's onConfirm is
 * reported.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;

import java.util.Locale;

public class BatchDialog extends DialogFragment {


    private TextView textTv;
    private Button photoTv, skipBt;

    /**
     * Optional host callback; while null, buttons and dismissal still close the dialog but notify
     * nothing.
     */
    private OnBatchListener mListener;

    /**
     * Built in onActivityCreated, which the fragment lifecycle runs before onResume, so onResume
     * can start it without a null check.
     */
    private CountDownTimer countDownTimer;

    /**
     * 一个干净的Bundle，而且没有任何旧数据
     *
     * @return 新实例
     */
    public static BatchDialog newInstance(String type) {

        Bundle args = new Bundle();
        // Read back in onActivityCreated, where only "photo" and "change" pick a text; any other
        // value leaves the layout's own text.
        args.putString("type", type);
        BatchDialog fragment = new BatchDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {       //初始化
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // Dialog, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomNoAnimDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating against a throwaway FrameLayout without attaching lets the layout root's width
        // and height attributes take effect, which inflating with a null parent would drop.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.increase_dialog_point_batch, new FrameLayout(getActivity()), false);
        skipBt = rootView.findViewById(R.id.skip);
        photoTv = rootView.findViewById(R.id.photo);
        textTv = rootView.findViewById(R.id.text);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A transparent background and MATCH_PARENT in both directions make the window fill the
        // screen, so the layout draws all visible chrome itself.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
        }

        // A missing arguments Bundle falls back to "photo", but arguments present without a "type"
        // key give null and match neither branch.
        String type = getArguments() == null ? "photo" : getArguments().getString("type");
        if ("photo".equals(type)) {
            textTv.setText("为了验证数据与实际资源的一致性，请对资源修改的端子部分进行拍照");
        } else if ("change".equals(type)) {
            textTv.setText("批量修改端子状态后，会同步变更关联资源的业务状态");
        }


        skipBt.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onSkip();
            }
        });
        skipBt.setVisibility(View.GONE);
        photoTv.setOnClickListener(v -> {
            dismiss();
        });

        // 倒计时结束后自动关闭. It runs only while the dialog is resumed: started again in
        // onResume and cancelled in onPause, so it ends with the dialog and never dismisses it
        // after the state is saved.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2500 ms left shows 确认（2s）.
                photoTv.setText(String.format(Locale.getDefault(), "确认（%ds）", (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Dismissing here also runs onDismiss, so expiry reports onConfirm just as a
                // button tap does.
                dismiss();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() restarts the full 4000 ms, so returning from the background shows the whole
        // countdown again, not the time that was left.
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }

    public BatchDialog setListener(OnBatchListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // 无论以何种方式关闭都回调确认
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    /**
     * 显示Dialog
     *
     * @param manager `Dialog`显示的`FragmentManager`
     */
    public void show(FragmentManager manager) {
        // Uses the class name as the fragment tag, so a host can look the dialog up by that name
        // through the same FragmentManager.
        show(manager, getClass().getName());
    }

    public interface OnBatchListener {
        void onSkip();

        void onConfirm();
    }

}
