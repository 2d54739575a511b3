/*
 * Holds the state of a meeting management screen: the current MeetingBean, its participants and
 * the fragment that shows the meeting. meetingGetParticipants loads the participants for
 * meetingBean's conference and then fires addFragmentLiveEvent, so the observer can add the
 * fragment once the list is ready. getWaitMeeting reloads the waiting meetings and swaps in the
 * fresh copy of the current meeting. It then pushes that copy to weiWoMeetingManagerFragment when
 * that field is non-null. meetingBean must be set before either call.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingManageBinding;
import com.evberia.module.weiwo.meeting.fragment.WeiWoMeetingManagerFragment;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingManageModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoMeetingManageViewModel extends WeiWoBaseViewModel<WeiwoActivityMeetingManageBinding, WeiWoMeetingManageModel> {
    public SingleLiveEvent<Boolean> addFragmentLiveEvent = new SingleLiveEvent<>();
    /**
     * Replaced by a new list on each successful load that has data, so code still holding the old
     * reference does not see the new participants.
     */
    public List<InMeetingPeopleBean> personEntityList = new ArrayList<>();//参会人成员
    public MeetingBean meetingBean;
    public WeiWoMeetingManagerFragment weiWoMeetingManagerFragment;
    public String meetingJson;
    public boolean isAdmin;
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();

    public WeiWoMeetingManageViewModel(Application application) {
        super(application);
        model = new WeiWoMeetingManageModel();
    }

    public void meetingGetParticipants() {
        model.meetingGetParticipants(context, userId, meetingBean.getConference_id(), new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject resultObject = new JSONObject(resultString);
                    // optInt returns 0 for a missing code, so a reply without a code is handled as
                    // a success.
                    if (resultObject.optInt("code") == 0) {
                        JSONArray resultArray = resultObject.optJSONArray("data");
                        // When data is absent, the previous list is kept but the event below still
                        // fires.
                        if (null != resultArray) {
                            personEntityList = new ArrayList<>();
                            for (int i = 0; i < resultArray.length(); i++) {
                                String resultItem = resultArray.getJSONObject(i).toString();
                                personEntityList.add(JSON.parseObject(resultItem, InMeetingPeopleBean.class));
                            }
                        }

                        // postValue may be called from any thread.
                        addFragmentLiveEvent.postValue(true);

                    } else {
                        // A non-zero code writes the whole response to the network error file and
                        // fires no event.
                        CrashHandler.writeNetErrorFile("获取参会人员接口->conference/get_participants:" + resultObject.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }

    public void getWaitMeeting(String userID) {
        model.getWaitMeeting(context, userID, new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // optString turns a numeric 0 into "0", so a number or a string both match. A
                    // missing code gives an empty string and skips everything.
                    String resultCode = jsonObject.optString("code");
                    if ("0".equals(resultCode)) {
                        JSONArray resultArray = jsonObject.optJSONArray("data");
                        List<MeetingBean> meetingBeans = new ArrayList<>();
                        if (null != resultArray && resultArray.length() > 0) {
                            for (int i = 0; i < resultArray.length(); i++) {
                                JSONObject resultObject = resultArray.optJSONObject(i);
                                MeetingBean meetingBean = new MeetingBean(resultObject);
                                // The local meetingBean shadows the field, hence the qualified
                                // name. The first entry with the same conference id replaces the
                                // field. For example, with ids A, B, C and a current meeting of B,
                                // the B entry is taken and C is never read.
                                if (WeiWoMeetingManageViewModel.this.meetingBean.getConference_id().equals(meetingBean.getConference_id())) {
                                    WeiWoMeetingManageViewModel.this.meetingBean = meetingBean;
                                    break;
                                }
                            }
                            // Runs whenever the array is non-empty, even with no match, in which
                            // case the fragment gets the old bean again.
                            if (null != weiWoMeetingManagerFragment) {
                                weiWoMeetingManagerFragment.setMeetingBean(WeiWoMeetingManageViewModel.this.meetingBean);
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }
        });
    }
}
