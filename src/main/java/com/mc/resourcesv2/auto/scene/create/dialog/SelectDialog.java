/*
 * Shows a bottom-anchored choice dialog tied to an int position and reports the user's choice with
 * that position to a DialogContract. The "again" button reports type 1 and the "look" button type
 * 2; cancel only closes. The position comes from the "pos" argument, read in initData, and is -1
 * when none was given. The receiver is the hosting context or parent fragment if either implements
 * the interface, or the one passed to setListener.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;

public class SelectDialog extends BaseDialogFragment implements View.OnClickListener {
  private DialogContract dialogContract;
  /**
   * Position passed back with each choice; -1 means none was supplied.
   */
  private int pos;

  public static SelectDialog newInstance(int pos) {
    Bundle bundle = new Bundle();
    bundle.putInt("pos", pos);
    SelectDialog dialog = new SelectDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  /**
   * Creates an empty bundle, so initData sets pos to -1.
   */
  public static SelectDialog newInstance() {
    Bundle bundle = new Bundle();
    SelectDialog dialog = new SelectDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The context is checked before the parent fragment, and either overwrites a receiver set
    // earlier through setListener.
    if (context instanceof DialogContract) {
      dialogContract = (DialogContract) context;
    } else if (getParentFragment() instanceof DialogContract) {
      dialogContract = (DialogContract) getParentFragment();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customDialog1);
  }

  @Override
  public int getLayout() {
    return R.layout.increase_dialog_details_select;
  }

  @Override
  public void initView() {
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams params = window.getAttributes();
      // Anchors the dialog to the screen bottom; the transparent background lets the layout's own
      // shape show.
      params.gravity = Gravity.BOTTOM;
      window.setAttributes(params);
    }
  }

  @Override
  public void initData() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // The default -1 covers a missing key: newInstance() yields -1, newInstance(3) yields 3.
      pos = arguments.getInt("pos", -1);
    } else {
      pos = -1;
    }
  }

  @Override
  public void initListener() {
    baseView.findViewById(R.id.dialog_details_select_again).setOnClickListener(this);
    baseView.findViewById(R.id.dialog_details_select_cancel).setOnClickListener(this);
    baseView.findViewById(R.id.dialog_details_select_look).setOnClickListener(this);
  }

  @Override
  public void onClick(@NonNull View v) {
    // The type numbers are the contract with the receiver: 1 for "again", 2 for "look"; without a
    // receiver both only dismiss.
    int id = v.getId();
    if (id == R.id.dialog_details_select_again) {
      if (dialogContract != null) {
        dialogContract.onSelect(1, pos);
      }
      dismiss();
    } else if (id == R.id.dialog_details_select_cancel) { // 取消
      dismiss();
    } else if (id == R.id.dialog_details_select_look) {
      if (dialogContract != null) {
        dialogContract.onSelect(2, pos);
      }
      dismiss();
    }
  }

  /**
   * Returns this for chaining with show.
   */
  public SelectDialog setListener(DialogContract dialogContract) {
    this.dialogContract = dialogContract;
    return this;
  }

  public interface DialogContract {

    void onSelect(int type, int pos);
  }

  @Override
  public void show(@NonNull FragmentManager manager) {
    show(manager, SelectDialog.this.getClass().getName());
  }

  /**
   * Replaces the whole arguments bundle; it only takes effect if called before initData reads
   * "pos".
   */
  public void setArguments(int pos) {
    Bundle bundle = new Bundle();
    bundle.putInt("pos", pos);
    setArguments(bundle);
  }
}
