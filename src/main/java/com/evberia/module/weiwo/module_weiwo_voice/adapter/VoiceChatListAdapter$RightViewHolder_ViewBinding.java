/*
 * Connects a RightViewHolder to the icon and the user-input text of one right-side chat row. The
 * constructor finds both required views, stores them in the holder and attaches debouncing click
 * listeners that call the holder's itemClick. unbind clears those fields and removes the
 * listeners; it may run once, and a second call throws.
 */
package com.evberia.module.weiwo.module_weiwo_voice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.module.weiwo.module_weiwo_voice.R;

public class VoiceChatListAdapter$RightViewHolder_ViewBinding implements Unbinder {
  private VoiceChatListAdapter.RightViewHolder target;

  private View viewRightIcon;

  private View viewUserInput;

  @UiThread
  public VoiceChatListAdapter$RightViewHolder_ViewBinding(final VoiceChatListAdapter.RightViewHolder target,
      View source) {
    this.target = target;

    // Both views are tappable, so this binding keeps its own reference to each. That lets it
    // remove the listeners after the holder fields have been nulled.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_voice_chat_right_icon, "field 'ivVoiceChatRightIcon' and method 'itemClick'");
    target.ivVoiceChatRightIcon = Utils.castView(view, R.id.iv_voice_chat_right_icon, "field 'ivVoiceChatRightIcon'", ImageView.class);
    viewRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_chat_user_input, "field 'tvVoiceChatUserInput' and method 'itemClick'");
    target.tvVoiceChatUserInput = Utils.castView(view, R.id.tv_voice_chat_user_input, "field 'tvVoiceChatUserInput'", TextView.class);
    viewUserInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceChatListAdapter.RightViewHolder target = this.target;
    // target doubles as the bound flag: null means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVoiceChatRightIcon = null;
    target.tvVoiceChatUserInput = null;

    viewRightIcon.setOnClickListener(null);
    viewRightIcon = null;
    viewUserInput.setOnClickListener(null);
    viewUserInput = null;
  }
}
