/*
 * A mute call and an unmute call, both passing a caller-filled MeetingAudio bean and a
 * NetworkCallback unchanged to the WeiWoAppService singleton.
 */
package com.evberia.module.weiwo.meeting.model;

import android.content.Context;

import com.evberia.lib.common.http.callBack.NetworkCallback;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.MeetingAudio;
import com.evberia.module.weiwo.base.net.WeiWoAppService;

public class WeiWoMeetingMemberListModel extends BaseModel {

    /**
     * 控制会议成员禁音
     *
     * @param context
     * @param meetingAudio
     * @param networkCallback
     */
    public void MuteAudio(Context context, MeetingAudio meetingAudio, NetworkCallback networkCallback) {
        // Forwards to muteAudioNet; nothing in the bean is set or checked here.
        WeiWoAppService.getInstance().muteAudioNet(context, meetingAudio, networkCallback);
    }

    /**
     * 控制会议成员取消禁音
     *
     * @param context
     * @param meetingAudio
     * @param networkCallback
     */
    public void CancelMuteAudio(Context context, MeetingAudio meetingAudio, NetworkCallback networkCallback) {
        // Differs from MuteAudio only in calling cancelMuteAudioNet.
        WeiWoAppService.getInstance().cancelMuteAudioNet(context, meetingAudio, networkCallback);
    }

}
