/*
 * Feeds a RecyclerView that shows a voice-assistant conversation as left-side reply rows and
 * right-side user rows. Each VoiceChatBean's message type picks the row kind. onBindViewHolder
 * then resets a left row's sections to their defaults and shows only those matching the response
 * type and, for result responses, the result type. Every tappable view in a row carries its
 * adapter position as a tag, and both holders' itemClick send the tapped view and that tag to the
 * one OnVoiceHelpItemClickListener registered on the adapter. setData swaps in a new list and
 * scrolls to its last entry.
 */
package com.evberia.module.weiwo.module_weiwo_voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.bean.VoiceChatBean;

import java.util.ArrayList;

public class VoiceChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final String TAG = VoiceChatListAdapter.class.getSimpleName();
    /**
     * Used to inflate the rows and to build layout managers for the nested lists.
     */
    private Context context;

    /**
     * Held by reference, not copied. Changes the caller makes to this list appear on screen only
     * after a notify call, such as the one in setData.
     */
    private ArrayList<VoiceChatBean> voiceChatBeans;
    /**
     * Null until set; while it is null, row taps do nothing.
     */
    private OnVoiceHelpItemClickListener onVoiceHelpItemClickListener;
    /**
     * Replaced by a new nested adapter on every bind that shows a contact or schedule list, so it
     * refers only to the most recently bound one.
     */
    private VoiceResultAdapter voiceResultAdapter;

    public VoiceChatListAdapter(Context context, ArrayList<VoiceChatBean> voiceChatBeans) {
        this.context = context;
        this.voiceChatBeans = voiceChatBeans;
    }

    /**
     * rvVoiceChatList may be null, in which case only the data is refreshed. With five messages
     * the view scrolls to index 4, the newest entry. The new list must not be null, since its size
     * is read both here and in getItemCount.
     */
    public void setData(RecyclerView rvVoiceChatList,ArrayList<VoiceChatBean> voiceChatBeans) {
        this.voiceChatBeans = voiceChatBeans;
        // The notify comes first so the RecyclerView learns the new item count before it is asked
        // to scroll.
        notifyDataSetChanged();
        if(rvVoiceChatList!=null){
            rvVoiceChatList.scrollToPosition(voiceChatBeans.size()-1);
        }
    }

    public void setOnVoiceHelpItemClickListener(
            OnVoiceHelpItemClickListener onVoiceHelpItemClickListener) {
        this.onVoiceHelpItemClickListener = onVoiceHelpItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View viewLeft = LayoutInflater.from(context)
                    .inflate(R.layout.voice_chat_left_main, parent, false);
            return new LeftViewHolder(viewLeft);
        } else {
            View viewRight = LayoutInflater.from(context)
                    .inflate(R.layout.voice_chat_right_main, parent, false);
            return new RightViewHolder(viewRight);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the bean's message type again rather than on the holder class. The two agree
        // because RecyclerView created or reused this holder for that same type.
        int itemViewType = getItemViewType(position);
        // Types other than 1 and 2 get a RightViewHolder from onCreateViewHolder, but nothing is
        // bound to it here.
        switch (itemViewType) {
            case 1:
                LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                //显示更多点击
                leftViewHolder.tvVoiceLeftShowMore.setTag(position);
                // Holders are recycled, so every section first returns to its default state.
                // Without this, a section shown for an earlier message would stay visible on this
                // one. The response type below then turns on only what it needs.
                leftViewHolder.llVoiceResult.setVisibility(View.GONE);
                leftViewHolder.llVoiceLeftText.setVisibility(View.GONE);
                leftViewHolder.tvVoiceFindHint1.setVisibility(View.VISIBLE);
                leftViewHolder.tvVoiceFindHint2.setVisibility(View.VISIBLE);
                leftViewHolder.llVoiceLeftHelpTips.setVisibility(View.GONE);
                leftViewHolder.tvVoiceLeftShowMore.setVisibility(View.GONE);
                leftViewHolder.llVoiceFindHint.setVisibility(View.GONE);
                leftViewHolder.llVoiceAppResult.setVisibility(View.GONE);
                //回复类型
                switch (voiceChatBeans.get(position).getResponseMsg().getResponseType()) {
                    // Response 17 always shows the spoken text. Unless that text contains the
                    // fixed phrase tested below, it also shows the hint block and a tappable app
                    // result whose name comes from the response body.
                    case 17://找应用
                        leftViewHolder.tvVoiceLeftText
                                .setText(voiceChatBeans.get(position).getContent());
                        leftViewHolder.llVoiceLeftText.setVisibility(View.VISIBLE);
                        // This is a substring match, so the phrase anywhere in the content hides
                        // the result card.
                        if (voiceChatBeans.get(position).getContent().contains("无法识别")) {
                            leftViewHolder.llVoiceFindHint.setVisibility(View.GONE);
                        } else {
                            leftViewHolder.llVoiceFindHint.setVisibility(View.VISIBLE);
                            leftViewHolder.llVoiceAppResult
                                    .setVisibility(View.VISIBLE);
                            // The app result card gets its position tag only here, and this is
                            // also the only place that makes it visible.
                            leftViewHolder.llVoiceAppResult
                                    .setTag(position);
                            leftViewHolder.tvVoiceAppName
                                    .setText(voiceChatBeans.get(position)
                                            .getResponseMsg().getResponseBody());
                        }
                        // This text is set in both branches; it shows whenever the hint block
                        // is visible.
                        leftViewHolder.tvVoiceFindHint1
                                .setText(voiceChatBeans.get(position)
                                        .getResponseMsg().getResponseBody());
                        break;
                    // Response 18 shows the text and the hint block, with no app result card.
                    case 18:
                        leftViewHolder.tvVoiceLeftText
                                .setText(voiceChatBeans.get(position).getContent());
                        leftViewHolder.llVoiceLeftText.setVisibility(View.VISIBLE);
                        leftViewHolder.llVoiceFindHint.setVisibility(View.VISIBLE);
                        break;
                    // Response 19 shows the help tips. Each suggestion view gets this row's
                    // position as its tag, so itemClick can report which row was tapped, while the
                    // receiver tells the suggestions apart by the view.
                    case 19://帮助提示
                        leftViewHolder.llVoiceLeftText.setVisibility(View.VISIBLE);
                        leftViewHolder.llVoiceLeftHelpTips.setVisibility(View.VISIBLE);
                        leftViewHolder.tvVoiceLeftText.setText("您可以这样问我");
                        //找联系人
                        leftViewHolder.llVoiceFindContact.setTag(position);
                        //找应用
                        leftViewHolder.llVoiceFindApp.setTag(position);
                        //创建会议
                        leftViewHolder.llVoiceCreateMeeting.setTag(position);
                        //找天气
                        leftViewHolder.llVoiceFindWeather.setTag(position);
                        //找日程
                        leftViewHolder.llVoiceFindSchedule.setTag(position);
                        //找知识库
                        leftViewHolder.llVoiceFindKnowledge.setTag(position);
                        //创建日程
                        leftViewHolder.llVoiceCreateSchedule.setTag(position);
                        break;
                    // Response 20 shows a result card whose body depends on the result type. The
                    // three optional bodies are hidden first, so only the one chosen below
                    // appears.
                    case 20:
                        // Tagged before the inner switch, so the edit button carries the position
                        // under every result type, although only result 34 makes it visible.
                        leftViewHolder.btEditSchedule.setTag(position);
                        leftViewHolder.llVoiceResult.setVisibility(View.VISIBLE);
                        leftViewHolder.llVoiceLeftText.setVisibility(View.VISIBLE);
                        leftViewHolder.tvVoiceLeftText.setText(voiceChatBeans.get(position).getContent());
                        leftViewHolder.tvVoiceResultContent.setVisibility(View.GONE);
                        leftViewHolder.rvContactList.setVisibility(View.GONE);
                        leftViewHolder.llVoiceSchedule.setVisibility(View.GONE);
                        switch (voiceChatBeans.get(position).getResponseMsg().getResultBody().getResultType()) {
                            // Result 33 lists contacts. The show-more link appears only for more
                            // than three entries: four contents show it, three hide it.
                            case 33:
                                if(voiceChatBeans.get(position).getResponseMsg().getResultBody().getContents() != null
                                        && voiceChatBeans.get(position).getResponseMsg().getResultBody().getContents().size()>3){
                                    leftViewHolder.tvVoiceLeftShowMore.setVisibility(View.VISIBLE);
                                }else {
                                    leftViewHolder.tvVoiceLeftShowMore.setVisibility(View.GONE);
                                }
                                leftViewHolder.ivVoiceResultIcon.setImageResource(R.mipmap.ic_voice_contact);
                                leftViewHolder.tvVoiceResultText.setText("查找联系人");
                                // A null or empty contents list shows a fixed no-result message
                                // instead of the nested list.
                                if (voiceChatBeans.get(position).getResponseMsg().getResultBody().getContents() == null || voiceChatBeans.get(position).getResponseMsg().getResultBody().getContents().size() == 0) {
                                    leftViewHolder.tvVoiceResultContent.setVisibility(View.VISIBLE);
                                    leftViewHolder.rvContactList.setVisibility(View.GONE);
                                    leftViewHolder.tvVoiceResultContent.setText("暂无结果");
                                } else {
                                    leftViewHolder.rvContactList.setVisibility(View.VISIBLE);
                                    // A new layout manager and adapter are built on each bind,
                                    // because this recycled holder may have shown another
                                    // message's list.
                                    leftViewHolder.rvContactList.setLayoutManager(
                                            new LinearLayoutManager(context));
                                    voiceResultAdapter = new VoiceResultAdapter(context, voiceChatBeans.get(position));
                                    // Taps inside the nested list are forwarded as taps on this
                                    // row, through the same itemClick. The tapped inner view must
                                    // therefore carry an Integer tag, which itemClick reads as the
                                    // position.
                                    voiceResultAdapter.setOnResultItemClickListener((new VoiceResultAdapter.OnResultItemClickListener() {

                                        @Override
                                        public void onResultItemClick(View v, int position) {
                                            LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
                                            leftViewHolder.itemClick(v);
                                        }
                                    }));
                                    leftViewHolder.rvContactList.setAdapter(voiceResultAdapter);
                                }
                                break;
                            // Result 34 shows the schedule block, with the edit button visible and
                            // the end-time row hidden.
                            case 34://创建日程
                                leftViewHolder.llVoiceSchedule.setVisibility(View.VISIBLE);
                                leftViewHolder.llVoiceScheduleEndTime.setVisibility(View.GONE);
                                leftViewHolder.ivVoiceResultIcon.setImageResource(R.mipmap.ic_voice_meeting);
                                leftViewHolder.tvVoiceResultText.setText("创建日程");
                                leftViewHolder.tvVoiceScheduleTitle.setText("内容");
                                leftViewHolder.tvVoiceScheduleSubject.setText("去银行");
                                leftViewHolder.tvVoiceScheduleStartTime.setText("2020-11-27 15:00");


                                leftViewHolder.btEditSchedule.setVisibility(View.VISIBLE);
                                break;
                            // Result 35 uses the same schedule block, with the edit button hidden.
                            case 35://会议日程
                                leftViewHolder.llVoiceSchedule.setVisibility(View.VISIBLE);
                                leftViewHolder.ivVoiceResultIcon.setImageResource(R.mipmap.ic_voice_meeting);
                                leftViewHolder.tvVoiceResultText.setText("预约会议");
                                leftViewHolder.tvVoiceScheduleTitle.setText("会议主题");
                                leftViewHolder.tvVoiceScheduleSubject.setText("sample-user的视频会议");
                                leftViewHolder.tvVoiceScheduleStartTime.setText("2020-11-27 15:00");
                                leftViewHolder.llVoiceScheduleEndTime.setVisibility(View.GONE);


                                leftViewHolder.btEditSchedule.setVisibility(View.GONE);
                                break;
                            // Result 37 shows the nested list, and no result-click listener is set
                            // on this nested adapter.
                            case 37://查询日程
                                leftViewHolder.ivVoiceResultIcon.setImageResource(R.mipmap.ic_voice_meeting);
                                leftViewHolder.tvVoiceResultText.setText("查询日程");
                                leftViewHolder.rvContactList.setVisibility(View.VISIBLE);
                                leftViewHolder.rvContactList.setLayoutManager(
                                        new LinearLayoutManager(context));
                                voiceResultAdapter = new VoiceResultAdapter(context, voiceChatBeans.get(position));
                                leftViewHolder.rvContactList.setAdapter(voiceResultAdapter);
                                break;
                            // Result 38 shows a fixed text in the content view.
                            case 38://知识库
                                String text="相传，中国古时候有一种叫夕的怪兽，头长触角，凶猛异常，经常吞食牲畜伤害人命。村寨的人们扶老携幼逃往深山，以躲避夕兽的伤害。\n" +
                                        "这年除夕，桃花村的人们正扶老携幼上山避难。这时，村外来了个半大的孩子，只见这孩子长得浓眉大眼，漂亮可人。这小孩子来到村东头见着一位老婆婆问起大家为何惊慌。老婆婆无奈告诉孩子夕又来做乱，并劝他快上山躲避“夕”兽，那孩子笑道：“婆婆~我的名字叫做年，让我在家呆一夜，我一定把‘夕’兽撵走”。老婆婆答应后上山避难去了。\n" +
                                        "半夜时分，夕闯进村。它发现村里气氛与往年不同：村东头老婆婆家，门贴大红纸，屋内烛火通明。“夕”兽浑身一抖，怪叫了一声。朝婆婆家怒视片刻，随即狂叫着扑过去。将近门口时，院内突然传来“砰砰啪啪”的炸响声，“夕”浑身战栗，再不敢往前凑了。原来，“夕”最怕红色、火光和炸响。 这件事很快在周围村里传开了，人们都知道了驱赶“夕”兽的办法。为此，大家纷纷都去拜会年，也就是现在的“拜年”。";
                                leftViewHolder.tvVoiceResultContent.setVisibility(View.VISIBLE);
                                leftViewHolder.ivVoiceResultIcon.setImageResource(R.mipmap.ic_voice_knowledge);
                                leftViewHolder.tvVoiceResultText.setText("知识库");
                                leftViewHolder.tvVoiceResultContent.setText(text);
                                break;
                            // Other result types leave all three optional bodies hidden.
                            default:
                                break;

                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // A right row shows the user's own text, and both of its tappable views get the
                // position as their tag for itemClick.
                RightViewHolder rightViewHolder = (RightViewHolder) holder;
                rightViewHolder.tvVoiceChatUserInput
                        .setText(voiceChatBeans.get(position).getContent());
                rightViewHolder.tvVoiceChatUserInput.setTag(position);
                rightViewHolder.ivVoiceChatRightIcon.setTag(position);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Logs the size at error level on every call before returning it.
        Logger.e(TAG, "getItemCount: " + voiceChatBeans.size());
        return voiceChatBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same value picks the holder layout in onCreateViewHolder and the bind branch in
        // onBindViewHolder.
        return voiceChatBeans.get(position).getMsgType();
    }

    /**
     * An inner, non-static class, so itemClick can read the adapter's current click listener. It
     * holds every section of a reply row, and onBindViewHolder toggles their visibility.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_voice_left_text)
        TextView tvVoiceLeftText;
        @BindView(R.id.tv_voice_left_show_more)
        TextView tvVoiceLeftShowMore;
        @BindView(R.id.ll_voice_left_text)
        LinearLayout llVoiceLeftText;
        @BindView(R.id.tv_voice_find_hint1)
        TextView tvVoiceFindHint1;
        @BindView(R.id.tv_voice_find_hint2)
        TextView tvVoiceFindHint2;
        @BindView(R.id.ll_voice_find_hint)
        LinearLayout llVoiceFindHint;
        @BindView(R.id.iv_voice_result_icon)
        ImageView ivVoiceResultIcon;
        @BindView(R.id.tv_voice_result_text)
        TextView tvVoiceResultText;
        @BindView(R.id.rv_contact_list)
        RecyclerView rvContactList;
        @BindView(R.id.tv_voice_result_content)
        TextView tvVoiceResultContent;
        @BindView(R.id.ll_voice_app_result)
        LinearLayout llVoiceAppResult;
        @BindView(R.id.tv_voice_app_name)
        TextView tvVoiceAppName;
        @BindView(R.id.tv_voice_schedule_start_time)
        TextView tvVoiceScheduleStartTime;
        @BindView(R.id.ll_voice_schedule_start_time)
        LinearLayout llVoiceScheduleStartTime;
        @BindView(R.id.tv_voice_schedule_end_time)
        TextView tvVoiceScheduleEndTime;
        @BindView(R.id.ll_voice_schedule_end_time)
        LinearLayout llVoiceScheduleEndTime;
        @BindView(R.id.ll_voice_create_schedule)
        LinearLayout llVoiceCreateSchedule;
        @BindView(R.id.tv_voice_schedule_title)
        TextView tvVoiceScheduleTitle;
        @BindView(R.id.tv_voice_schedule_subject)
        TextView tvVoiceScheduleSubject;
        @BindView(R.id.ll_voice_schedule_subject)
        LinearLayout llVoiceScheduleSubject;
        @BindView(R.id.bt_edit_schedule)
        Button btEditSchedule;
        @BindView(R.id.ll_voice_schedule)
        LinearLayout llVoiceSchedule;
        @BindView(R.id.ll_voice_result)
        LinearLayout llVoiceResult;
        @BindView(R.id.ll_voice_find_contact)
        LinearLayout llVoiceFindContact;
        @BindView(R.id.ll_voice_find_app)
        LinearLayout llVoiceFindApp;
        @BindView(R.id.ll_voice_create_meeting)
        LinearLayout llVoiceCreateMeeting;
        @BindView(R.id.ll_voice_find_weather)
        LinearLayout llVoiceFindWeather;
        @BindView(R.id.ll_voice_find_schedule)
        LinearLayout llVoiceFindSchedule;
        @BindView(R.id.ll_voice_find_knowledge)
        LinearLayout llVoiceFindKnowledge;
        @BindView(R.id.ll_voice_left_help_tips)
        LinearLayout llVoiceLeftHelpTips;

        /**
         * ButterKnife.bind fills the annotated fields and wires itemClick to the listed views.
         */
        LeftViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * One handler serves all ten tappable views, and the listener tells them apart by the
         * view. Each view must have received its Integer position tag in onBindViewHolder before
         * it is tapped, because the tag is cast and unboxed to int.
         */
        @OnClick({R.id.tv_voice_left_show_more, R.id.ll_voice_find_contact,
                R.id.bt_edit_schedule,
                R.id.ll_voice_find_app, R.id.ll_voice_create_meeting,
                R.id.ll_voice_find_weather,
                R.id.ll_voice_find_schedule, R.id.ll_voice_find_knowledge,
                R.id.ll_voice_create_schedule, R.id.ll_voice_app_result})
        void itemClick(View view) {
            if (onVoiceHelpItemClickListener != null) {
                onVoiceHelpItemClickListener
                        .onVoiceHelpItemClick(view, (Integer) view.getTag());
            }
        }

    }

    /**
     * An inner class holding the user-input text and the icon of a right-side row.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_voice_chat_right_icon)
        ImageView ivVoiceChatRightIcon;
        @BindView(R.id.tv_voice_chat_user_input)
        TextView tvVoiceChatUserInput;

        RightViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reports the tapped view and its position tag to the same adapter-level listener that
         * left rows use.
         */
        @OnClick({R.id.tv_voice_chat_user_input, R.id.iv_voice_chat_right_icon})
        void itemClick(View view) {
            if (onVoiceHelpItemClickListener != null) {
                onVoiceHelpItemClickListener
                        .onVoiceHelpItemClick(view, (Integer) view.getTag());
            }
        }
    }

    /**
     * The single callback for every row tap: v is the tapped view, and position is the adapter
     * position read from its tag.
     */
    public interface OnVoiceHelpItemClickListener {

        void onVoiceHelpItemClick(View v, int position);
    }

    @Override
    public void onClick(View v) {

    }
}
