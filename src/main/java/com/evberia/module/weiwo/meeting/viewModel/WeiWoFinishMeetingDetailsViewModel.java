/*
 * Holds a MeetingBean for the finished-meeting details screen and creates its model in the
 * constructor; it adds no other behavior.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityFinishMeetingDetailsBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoFinishMeetingDetailsModel;

public class WeiWoFinishMeetingDetailsViewModel extends WeiWoBaseViewModel<WeiwoActivityFinishMeetingDetailsBinding, WeiWoFinishMeetingDetailsModel> {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    public MeetingBean meetingBean;

    public WeiWoFinishMeetingDetailsViewModel(@NonNull Application application) {
        super(application);
        model = new WeiWoFinishMeetingDetailsModel();
    }
}
