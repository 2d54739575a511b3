/*
 * Connects the item layout's views to the fields of a VoiceResultAdapter.ViewHolder, routes clicks
 * on six of them to its itemClick method, and later undoes both steps. The constructor looks up
 * each view by id under the given root view and assigns it to the holder. For each clickable view
 * it also keeps the view in a field here and installs a debouncing click listener. unbind may be
 * called at most once after construction. It clears the holder fields, removes the listeners from
 * the kept views and drops every reference, so the holder and its views can be collected.
 */
package com.evberia.module.weiwo.module_weiwo_voice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evberia.module.weiwo.base.widget.MeetingCancelOrJionButton;
import com.evberia.module.weiwo.module_weiwo_voice.R;

public class VoiceResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated. It is set in the constructor and nulled by unbind, which also uses it
   * as the already-unbound flag.
   */
  private VoiceResultAdapter.ViewHolder target;

  /**
   * Each of the six view fields below holds one clickable view only so that unbind can detach its
   * listener. They are non-null from construction until unbind.
   */
  private View findContactView;

  private View todoView;

  private View meetingDetailsView;

  private View meetingJoinView;

  private View meetingCancelView;

  private View itemView;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException, naming the
   * quoted field in its message, when the id is absent from source. The typed variants also throw
   * when the view has a different class, so the layout must contain all of these ids with matching
   * types.
   */
  public VoiceResultAdapter$ViewHolder_ViewBinding(final VoiceResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same object can be cast into the
    // holder field, stored in a field for unbind and given a listener.
    View view;
    target.tvVoiceResultContactHead = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_contact_head, "field 'tvVoiceResultContactHead'", TextView.class);
    target.tvVoiceResultContactName = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_contact_name, "field 'tvVoiceResultContactName'", TextView.class);
    target.tvVoiceResultContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_contact_number, "field 'tvVoiceResultContactNumber'", TextView.class);
    target.tvVoiceResultContactDept = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_contact_dept, "field 'tvVoiceResultContactDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_voice_result_find_contact, "field 'llVoiceResultFindContact' and method 'itemClick'");
    target.llVoiceResultFindContact = Utils.castView(view, R.id.ll_voice_result_find_contact, "field 'llVoiceResultFindContact'", LinearLayout.class);
    findContactView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled. It then passes the clicked view to itemClick, which reads the position from the
    // view's tag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice_result_todo, "field 'llVoiceResultTodo' and method 'itemClick'");
    target.llVoiceResultTodo = Utils.castView(view, R.id.ll_voice_result_todo, "field 'llVoiceResultTodo'", LinearLayout.class);
    todoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvVoiceResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_todo_title, "field 'tvVoiceResultTitle'", TextView.class);
    target.tvVoiceResultTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_todo_time, "field 'tvVoiceResultTime'", TextView.class);
    target.tvVoiceResultSource = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_todo_source, "field 'tvVoiceResultSource'", TextView.class);
    target.ivVoiceResultMeetingStatus = Utils.findRequiredViewAsType(source, R.id.iv_voice_result_meeting_status, "field 'ivVoiceResultMeetingStatus'", ImageView.class);
    target.tvVoiceResultMeetingStatus = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_meeting_status, "field 'tvVoiceResultMeetingStatus'", TextView.class);
    target.tvVoiceResultMeetingSubject = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_meeting_subject, "field 'tvVoiceResultMeetingSubject'", TextView.class);
    // vLine is looked up without a type check, because its field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvVoiceResultMeetingSponsor = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_meeting_sponsor, "field 'tvVoiceResultMeetingSponsor'", TextView.class);
    target.tvVoiceResultMeetingMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_meeting_member_number, "field 'tvVoiceResultMeetingMemberNumber'", TextView.class);
    target.llVoiceResultMeeting = Utils.findRequiredViewAsType(source, R.id.ll_voice_result_meeting, "field 'llVoiceResultMeeting'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice_result_meeting_details, "field 'llVoiceResultMeetingDetails' and method 'itemClick'");
    target.llVoiceResultMeetingDetails = Utils.castView(view, R.id.ll_voice_result_meeting_details, "field 'llVoiceResultMeetingDetails'", LinearLayout.class);
    meetingDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvVoiceResultMeetingStartTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_meeting_start_time, "field 'tvVoiceResultMeetingStartTime'", TextView.class);
    target.llVoiceResultMeetingShare = Utils.findRequiredViewAsType(source, R.id.ll_voice_result_meeting_share, "field 'llVoiceResultMeetingShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_voice_result_meeting_join, "field 'btVoiceResultMeetingJoin' and method 'itemClick'");
    target.btVoiceResultMeetingJoin = Utils.castView(view, R.id.bt_voice_result_meeting_join, "field 'btVoiceResultMeetingJoin'", MeetingCancelOrJionButton.class);
    meetingJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_voice_result_meeting_cancel, "field 'btVoiceResultMeetingCancel' and method 'itemClick'");
    target.btVoiceResultMeetingCancel = Utils.castView(view, R.id.bt_voice_result_meeting_cancel, "field 'btVoiceResultMeetingCancel'", MeetingCancelOrJionButton.class);
    meetingCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    // The whole-row container is wired like the inner sections, so taps on it also reach
    // itemClick, with the row's own view as the argument.
    view = Utils.findRequiredView(source, R.id.ll_voice_result_item, "field 'llVoiceResultItem' and method 'itemClick'");
    target.llVoiceResultItem = Utils.castView(view, R.id.ll_voice_result_item, "field 'llVoiceResultItem'", LinearLayout.class);
    itemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemClick(p0);
      }
    });
    target.tvVoiceResultItemTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_item_time, "field 'tvVoiceResultItemTime'", TextView.class);
    target.tvVoiceResultItemContent = Utils.findRequiredViewAsType(source, R.id.tv_voice_result_item_content, "field 'tvVoiceResultItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first. A second unbind call therefore hits the
    // null check and fails with IllegalStateException instead of touching the views twice.
    VoiceResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every holder field drops the holder's references to the inflated views. Reading one
    // of them afterwards in onBindViewHolder would throw NullPointerException.
    target.tvVoiceResultContactHead = null;
    target.tvVoiceResultContactName = null;
    target.tvVoiceResultContactNumber = null;
    target.tvVoiceResultContactDept = null;
    target.llVoiceResultFindContact = null;
    target.llVoiceResultTodo = null;
    target.tvVoiceResultTitle = null;
    target.tvVoiceResultTime = null;
    target.tvVoiceResultSource = null;
    target.ivVoiceResultMeetingStatus = null;
    target.tvVoiceResultMeetingStatus = null;
    target.tvVoiceResultMeetingSubject = null;
    target.vLine = null;
    target.tvVoiceResultMeetingSponsor = null;
    target.tvVoiceResultMeetingMemberNumber = null;
    target.llVoiceResultMeeting = null;
    target.llVoiceResultMeetingDetails = null;
    target.tvVoiceResultMeetingStartTime = null;
    target.llVoiceResultMeetingShare = null;
    target.btVoiceResultMeetingJoin = null;
    target.btVoiceResultMeetingCancel = null;
    target.llVoiceResultItem = null;
    target.tvVoiceResultItemTime = null;
    target.tvVoiceResultItemContent = null;

    // Listeners are removed from the views themselves because each anonymous listener captures
    // target. Left attached, a listener would keep the holder reachable from its view.
    findContactView.setOnClickListener(null);
    findContactView = null;
    todoView.setOnClickListener(null);
    todoView = null;
    meetingDetailsView.setOnClickListener(null);
    meetingDetailsView = null;
    meetingJoinView.setOnClickListener(null);
    meetingJoinView = null;
    meetingCancelView.setOnClickListener(null);
    meetingCancelView = null;
    itemView.setOnClickListener(null);
    itemView = null;
  }
}
