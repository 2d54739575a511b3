package com.evberia.module.weiwo.module_weiwo_voice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evberia.module.weiwo.base.widget.MeetingCancelOrJionButton;
import com.evberia.module.weiwo.module_weiwo_voice.R;
import com.evberia.module.weiwo.module_weiwo_voice.bean.VoiceChatBean;

public class VoiceResultAdapter extends RecyclerView.Adapter<VoiceResultAdapter.ViewHolder> {
    private Context context;

    /**
     * When false, which is the default with the two-argument constructor, the list shows at most
     * three rows.
     */
    private boolean isShowAll;

    /**
     * Source of every row. Each bind and each count walks responseMsg, resultBody and contents, so
     * none of them may be null.
     */
    private VoiceChatBean voiceChatBean;

    /**
     * May be set at any time, including to null, because itemClick checks the listener on each
     * click.
     */
    public void setOnResultItemClickListener(OnResultItemClickListener onResultItemClickListener) {
        this.onResultItemClickListener = onResultItemClickListener;
    }

    private OnResultItemClickListener onResultItemClickListener;

    public VoiceResultAdapter(Context context, VoiceChatBean voiceChatBean) {
        this.context = context;
        this.voiceChatBean = voiceChatBean;
    }

    public VoiceResultAdapter(Context context, VoiceChatBean voiceChatBean ,boolean isShowAll) {
        this.context = context;
        this.voiceChatBean = voiceChatBean;
        this.isShowAll = isShowAll;
    }

    @NonNull
    @Override
    public VoiceResultAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_voice_result_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceResultAdapter.ViewHolder holder, int position) {
        // Holders are recycled, so every section is hidden first. Otherwise a row that previously
        // showed a contact could keep that section visible under a text result.
        holder.llVoiceResultFindContact.setVisibility(View.GONE);
        holder.llVoiceResultTodo.setVisibility(View.GONE);
        holder.llVoiceResultMeeting.setVisibility(View.GONE);
        holder.llVoiceResultItem.setVisibility(View.GONE);
        // 33: contact card result, 37: text result
        switch (voiceChatBean.getResponseMsg().getResultBody().getResultType()) {
            case 33:
                holder.llVoiceResultFindContact.setVisibility(View.VISIBLE);
                // The tag carries the adapter position to itemClick. It is rewritten on each bind,
                // so a recycled view reports its current row.
                holder.llVoiceResultFindContact.setTag(position);
                holder.tvVoiceResultContactName.setText(voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getContactName());
                holder.tvVoiceResultContactDept.setText(voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getContactDept());
                holder.tvVoiceResultContactNumber.setText(voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getContactNumber());
                // The avatar text is the last two characters of the contact name. For a
                // nine-character name the start is max(0, 7) = 7, giving two characters. For a
                // one-character name, max(0, -1) = 0 keeps the whole name, and an empty name
                // yields an empty head.
                String head = voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getContactName().substring(Math.max(0, voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getContactName().length() - 2));
                holder.tvVoiceResultContactHead.setText(head);
                break;
            case 37:
                String timeStrStr = voiceChatBean.getResponseMsg().getResultBody().getContents().get(position).getTime();
                // 适配文本
                if (!TextUtils.isEmpty(timeStrStr)) {
                    holder.tvVoiceResultItemTime.setText(timeStrStr);
                    holder.tvVoiceResultItemContent.setVisibility(View.GONE);
                } else {
                    holder.tvVoiceResultItemContent.setVisibility(View.VISIBLE);
                }
                holder.llVoiceResultItem.setVisibility(View.VISIBLE);
                holder.llVoiceResultItem.setTag(position);
                break;
            // Any other result type leaves every section hidden, so the row shows nothing.
            default:
        }
    }


    @Override
    public int getItemCount() {
        // Example: with five contents, isShowAll true gives 5 rows and false gives min(5, 3) = 3.
        // With two contents, both settings give 2.
        return isShowAll ? voiceChatBean.getResponseMsg().getResultBody().getContents().size() : Math.min(voiceChatBean.getResponseMsg().getResultBody().getContents().size(), 3);
    }

    /**
     * Callback for row taps. The position argument is the value stored in the clicked view's tag.
     */
    public interface OnResultItemClickListener {
        void onResultItemClick(View view, int position);
    }

    /**
     * Non-static inner class, so that itemClick can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(11027)
        TextView tvVoiceResultContactHead;
        @BindView(11028)
        TextView tvVoiceResultContactName;
        @BindView(11029)
        TextView tvVoiceResultContactNumber;
        @BindView(11026)
        TextView tvVoiceResultContactDept;
        @BindView(11041)
        TextView tvVoiceResultTitle;
        @BindView(11040)
        TextView tvVoiceResultTime;
        @BindView(11039)
        TextView tvVoiceResultSource;
        @BindView(11037)
        TextView tvVoiceResultMeetingSubject;
        @BindView(11034)
        TextView tvVoiceResultMeetingSponsor;
        @BindView(11033)
        TextView tvVoiceResultMeetingMemberNumber;
        @BindView(11036)
        TextView tvVoiceResultMeetingStatus;
        @BindView(11114)
        View vLine;
        @BindView(11035)
        TextView tvVoiceResultMeetingStartTime;
        @BindView(11032)
        TextView tvVoiceResultItemTime;
        @BindView(11031)
        TextView tvVoiceResultItemContent;
        @BindView(9570)
        ImageView ivVoiceResultMeetingStatus;
        @BindView(9771)
        LinearLayout llVoiceResultFindContact;
        @BindView(9776)
        LinearLayout llVoiceResultTodo;
        @BindView(9773)
        LinearLayout llVoiceResultMeeting;
        @BindView(9774)
        LinearLayout llVoiceResultMeetingDetails;
        @BindView(9775)
        LinearLayout llVoiceResultMeetingShare;
        @BindView(9772)
        LinearLayout llVoiceResultItem;
        @BindView(8337)
        MeetingCancelOrJionButton btVoiceResultMeetingJoin;
        @BindView(8336)
        MeetingCancelOrJionButton btVoiceResultMeetingCancel;

        ViewHolder(View view) {
            super(view);
            // Binding assigns all annotated fields and attaches the click handlers. It throws if
            // the inflated layout lacks any bound id.
            ButterKnife.bind(this, view);
        }

        @OnClick({9771, 9776, 9774, 8337, 8336, 9772})
        void itemClick(View v) {
            if (onResultItemClickListener != null) {
                onResultItemClickListener.onResultItemClick(v, (Integer) v.getTag());
            }
        }
    }
}
