/*
 * Connects a LeftViewHolder to the views inside one inflated left-side chat row, and undoes that
 * link later. The constructor looks up each required view by resource id and stores it in the
 * holder's field. For the ten tappable views it also installs a debouncing click listener that
 * calls the holder's itemClick. unbind reverses this: it clears the holder's fields, then uses the
 * binding's own copies of the ten tappable views to remove their listeners. The constructor must
 * run on the UI thread before the holder is used, and unbind may run only once per binding.
 */
package com.evberia.module.weiwo.module_weiwo_voice.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.module.weiwo.module_weiwo_voice.R;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps this object can later release the holder's
 * view references.
 */
public class VoiceChatListAdapter$LeftViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is also how a second unbind
   * call is detected.
   */
  private VoiceChatListAdapter.LeftViewHolder target;

  /**
   * Kept apart from the holder field because unbind nulls the holder fields before it removes the
   * click listeners, and this reference is what the listener is removed from. The other nine view
   * fields below follow the same rule.
   */
  private View viewShowMore;

  private View viewAppResult;

  private View viewCreateSchedule;

  private View viewEditSchedule;

  private View viewFindContact;

  private View viewFindApp;

  private View viewCreateMeeting;

  private View viewFindWeather;

  private View viewFindSchedule;

  private View viewFindKnowledge;

  /**
   * Any id missing from source makes the ButterKnife lookup throw, naming the field given in the
   * quoted description. The left row layout must therefore contain every one of these ids.
   */
  @UiThread
  public VoiceChatListAdapter$LeftViewHolder_ViewBinding(final VoiceChatListAdapter.LeftViewHolder target,
      View source) {
    this.target = target;

    target.tvVoiceLeftText = Utils.findRequiredViewAsType(source, R.id.tv_voice_left_text, "field 'tvVoiceLeftText'", TextView.class);
    // Reused for each tappable view: it holds the untyped lookup result, so the same object can be
    // cast into the holder field and also given a listener.
    View view;
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.tv_voice_left_show_more, "field 'tvVoiceLeftShowMore' and method 'itemClick'");
    // castView checks the found view against TextView and throws with the given description if the
    // layout declares an incompatible type.
    target.tvVoiceLeftShowMore = Utils.castView(view, R.id.tv_voice_left_show_more, "field 'tvVoiceLeftShowMore'", TextView.class);
    viewShowMore = view;
    // The listener captures the final target, so clicks keep reaching the holder bound here even
    // after this binding's target field is cleared; unbind removes the listener for that reason.
    // The debouncing base class ignores a further click until its re-enable step has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.llVoiceLeftText = Utils.findRequiredViewAsType(source, R.id.ll_voice_left_text, "field 'llVoiceLeftText'", LinearLayout.class);
    target.tvVoiceFindHint1 = Utils.findRequiredViewAsType(source, R.id.tv_voice_find_hint1, "field 'tvVoiceFindHint1'", TextView.class);
    target.tvVoiceFindHint2 = Utils.findRequiredViewAsType(source, R.id.tv_voice_find_hint2, "field 'tvVoiceFindHint2'", TextView.class);
    target.llVoiceFindHint = Utils.findRequiredViewAsType(source, R.id.ll_voice_find_hint, "field 'llVoiceFindHint'", LinearLayout.class);
    target.ivVoiceResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_voice_result_icon, "field 'ivVoiceResultIcon'", ImageView.class);
    target.tvVoiceResultText = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_text, "field 'tvVoiceResultText'", TextView.class);
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'rvContactList'", RecyclerView.class);
    target.tvVoiceResultContent = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_content, "field 'tvVoiceResultContent'", TextView.class);
    // Same lookup, cast, store and listen sequence as the show-more view. All ten tappable views
    // call the same itemClick, which passes the clicked view on so the receiver can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.ll_voice_app_result, "field 'llVoiceAppResult' and method 'itemClick'");
    target.llVoiceAppResult = Utils.castView(view, R.id.ll_voice_app_result, "field 'llVoiceAppResult'", LinearLayout.class);
    viewAppResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvVoiceAppName = Utils.findRequiredViewAsType(source, R.id.tv_voice_app_name, "field 'tvVoiceAppName'", TextView.class);
    target.tvVoiceScheduleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_schedule_start_time, "field 'tvVoiceScheduleStartTime'", TextView.class);
    target.llVoiceScheduleStartTime = Utils.findRequiredViewAsType(source, R.id.ll_voice_schedule_start_time, "field 'llVoiceScheduleStartTime'", LinearLayout.class);
    target.tvVoiceScheduleEndTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_schedule_end_time, "field 'tvVoiceScheduleEndTime'", TextView.class);
    target.llVoiceScheduleEndTime = Utils.findRequiredViewAsType(source, R.id.ll_voice_schedule_end_time, "field 'llVoiceScheduleEndTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice_create_schedule, "field 'llVoiceCreateSchedule' and method 'itemClick'");
    target.llVoiceCreateSchedule = Utils.castView(view, R.id.ll_voice_create_schedule, "field 'llVoiceCreateSchedule'", LinearLayout.class);
    viewCreateSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.tvVoiceScheduleTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_schedule_title, "field 'tvVoiceScheduleTitle'", TextView.class);
    target.tvVoiceScheduleSubject = Utils.findRequiredViewAsType(source, R.id.tv_voice_schedule_subject, "field 'tvVoiceScheduleSubject'", TextView.class);
    target.llVoiceScheduleSubject = Utils.findRequiredViewAsType(source, R.id.ll_voice_schedule_subject, "field 'llVoiceScheduleSubject'", LinearLayout.class);
    // Cast to Button rather than LinearLayout, so the layout must declare this id as a Button or a
    // subclass of it.
    view = Utils.findRequiredView(source, R.id.bt_edit_schedule, "field 'btEditSchedule' and method 'itemClick'");
    target.btEditSchedule = Utils.castView(view, R.id.bt_edit_schedule, "field 'btEditSchedule'", Button.class);
    viewEditSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    target.llVoiceSchedule = Utils.findRequiredViewAsType(source, R.id.ll_voice_schedule, "field 'llVoiceSchedule'", LinearLayout.class);
    target.llVoiceResult = Utils.findRequiredViewAsType(source, R.id.ll_voice_result, "field 'llVoiceResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice_find_contact, "field 'llVoiceFindContact' and method 'itemClick'");
    target.llVoiceFindContact = Utils.castView(view, R.id.ll_voice_find_contact, "field 'llVoiceFindContact'", LinearLayout.class);
    viewFindContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_find_app, "field 'llVoiceFindApp' and method 'itemClick'");
    target.llVoiceFindApp = Utils.castView(view, R.id.ll_voice_find_app, "field 'llVoiceFindApp'", LinearLayout.class);
    viewFindApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_create_meeting, "field 'llVoiceCreateMeeting' and method 'itemClick'");
    target.llVoiceCreateMeeting = Utils.castView(view, R.id.ll_voice_create_meeting, "field 'llVoiceCreateMeeting'", LinearLayout.class);
    viewCreateMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_find_weather, "field 'llVoiceFindWeather' and method 'itemClick'");
    target.llVoiceFindWeather = Utils.castView(view, R.id.ll_voice_find_weather, "field 'llVoiceFindWeather'", LinearLayout.class);
    viewFindWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_find_schedule, "field 'llVoiceFindSchedule' and method 'itemClick'");
    target.llVoiceFindSchedule = Utils.castView(view, R.id.ll_voice_find_schedule, "field 'llVoiceFindSchedule'", LinearLayout.class);
    viewFindSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_find_knowledge, "field 'llVoiceFindKnowledge' and method 'itemClick'");
    target.llVoiceFindKnowledge = Utils.castView(view, R.id.ll_voice_find_knowledge, "field 'llVoiceFindKnowledge'", LinearLayout.class);
    viewFindKnowledge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.itemClick(v);
      }
    });
    // Last plain lookup. It has no click handler, so no separate view reference is kept for it.
    target.llVoiceLeftHelpTips = Utils.findRequiredViewAsType(source, R.id.ll_voice_left_help_tips, "field 'llVoiceLeftHelpTips'", LinearLayout.class);
  }

  /**
   * Releases the bindings in two passes: first every holder field, then the click listeners
   * through the stored view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    VoiceChatListAdapter.LeftViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException, instead of failing
    // on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the check above trips on any later call.
    this.target = null;

    // After these assignments the holder no longer refers to any view of the row, and reading its
    // fields gives null.
    target.tvVoiceLeftText = null;
    target.tvVoiceLeftShowMore = null;
    target.llVoiceLeftText = null;
    target.tvVoiceFindHint1 = null;
    target.tvVoiceFindHint2 = null;
    target.llVoiceFindHint = null;
    target.ivVoiceResultIcon = null;
    target.tvVoiceResultText = null;
    target.rvContactList = null;
    target.tvVoiceResultContent = null;
    target.llVoiceAppResult = null;
    target.tvVoiceAppName = null;
    target.tvVoiceScheduleStartTime = null;
    target.llVoiceScheduleStartTime = null;
    target.tvVoiceScheduleEndTime = null;
    target.llVoiceScheduleEndTime = null;
    target.llVoiceCreateSchedule = null;
    target.tvVoiceScheduleTitle = null;
    target.tvVoiceScheduleSubject = null;
    target.llVoiceScheduleSubject = null;
    target.btEditSchedule = null;
    target.llVoiceSchedule = null;
    target.llVoiceResult = null;
    target.llVoiceFindContact = null;
    target.llVoiceFindApp = null;
    target.llVoiceCreateMeeting = null;
    target.llVoiceFindWeather = null;
    target.llVoiceFindSchedule = null;
    target.llVoiceFindKnowledge = null;
    target.llVoiceLeftHelpTips = null;

    // Removing each listener drops the anonymous listener that still captures the holder, so these
    // views no longer keep the holder reachable through it.
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewAppResult.setOnClickListener(null);
    viewAppResult = null;
    viewCreateSchedule.setOnClickListener(null);
    viewCreateSchedule = null;
    viewEditSchedule.setOnClickListener(null);
    viewEditSchedule = null;
    viewFindContact.setOnClickListener(null);
    viewFindContact = null;
    viewFindApp.setOnClickListener(null);
    viewFindApp = null;
    viewCreateMeeting.setOnClickListener(null);
    viewCreateMeeting = null;
    viewFindWeather.setOnClickListener(null);
    viewFindWeather = null;
    viewFindSchedule.setOnClickListener(null);
    viewFindSchedule = null;
    viewFindKnowledge.setOnClickListener(null);
    viewFindKnowledge = null;
  }
}
