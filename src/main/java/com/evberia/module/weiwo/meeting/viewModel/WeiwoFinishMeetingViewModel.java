/*
 * Drives the finished-meetings screen by fetching, through the model, a scrolling notice and one
 * page of the user's ended meetings, then pushing the results into the bound views. getMarqueeData
 * stores the parsed response in meetingResourceBean. On success it starts the marquee, whose click
 * handler later reads that same field to open a web page. initFinishMeetingRecyclerView must run
 * before getFinishMeetingLsit gets a success response, because that path calls setData on the
 * adapter it creates. On error, both requests toast the server text, or a fixed fallback message
 * when the text is empty.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MeetingResourceBean;
import com.evberia.module.weiwo.base.commonActivity.HTMLActivityForAll;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoFinishMeetingAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityFinishMeetingBinding;
import com.evberia.module.weiwo.meeting.model.WeiwoFinishMeetingModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiwoFinishMeetingViewModel extends WeiWoBaseViewModel<WeiwoActivityFinishMeetingBinding, WeiwoFinishMeetingModel> {

    /**
     * Stays null until initFinishMeetingRecyclerView runs.
     */
    public WeiWoFinishMeetingAdapter weiWoFinishMeetingAdapter;
    /**
     * Replaced by a fresh list on every successful page response rather than appended to, so the
     * adapter always shows only the latest page.
     */
    public List<MeetingBean> meetBeanList = new ArrayList<>();
    /**
     * Null until the first notice response parses. The marquee click listener reads it at click
     * time.
     */
    public MeetingResourceBean meetingResourceBean = null;
    public String notice = "智慧会议，畅享生活";

    public WeiwoFinishMeetingViewModel(Application application) {
        super(application);
        // Every network call in this view model goes through this model instance.
        model = new WeiwoFinishMeetingModel();
    }

    //initialize marqueeview
    public void initMarqueeView(String scrollTitle) {
        binding.meetingMarqueeView.startWithText(scrollTitle);
        // The URL checks run when the item is clicked, not when the listener is set. If the bean,
        // its resource or its URL is missing or empty at that moment, the click does nothing.
        binding.meetingMarqueeView.setOnItemClickListener((position, textView) -> {

            if (meetingResourceBean != null && meetingResourceBean.getConferenceResource() != null && !TextUtils.isEmpty(meetingResourceBean.getConferenceResource().getUrl())) {
                Logger.e("initMarqueeView", "url:" + meetingResourceBean.getConferenceResource().getUrl());
                Intent intent = new Intent(context, HTMLActivityForAll.class);
                intent.putExtra("url", meetingResourceBean.getConferenceResource().getUrl());
                // Tells the web page activity to load the URL extra as a plain string.
                intent.putExtra("isLoadStringUrl", true);
                context.startActivity(intent);
            }
        });
    }

    //get marquee title
    public void getMarqueeData() {
        model.queryAllProgressResource(context, new CallbackSucOrFail(this) {
            @Override
            public void success(String result) {
                try {
                    // Any exception from parsing or reading the bean is printed and dropped below,
                    // so the marquee is simply not started.
                    meetingResourceBean = JSON.parseObject(result, MeetingResourceBean.class);
                    // A ret of 0 marks success; any other value shows the server's msg text as a
                    // toast.
                    if (meetingResourceBean.getRet() == 0) {
                        initMarqueeView(meetingResourceBean.getNitice());
                    } else {
                        ToastCommon.getCommon().showShort(meetingResourceBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(String result) {
                // A null or empty error body falls back to the fixed message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(result) ? "网络信号不好，请稍后重试（101）" : result);
            }
        });
    }

    public void initFinishMeetingRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.finishMeetingRecyclerview.setLayoutManager(manager);
        // The adapter is given the RecyclerView itself plus the row layout for each finished
        // meeting.
        weiWoFinishMeetingAdapter = new WeiWoFinishMeetingAdapter(binding.finishMeetingRecyclerview, R.layout.weiwo_item_finish_meeting);
        binding.finishMeetingRecyclerview.setAdapter(weiWoFinishMeetingAdapter);
    }

    //获取我已结束的会议
    public void getFinishMeetingLsit(String userTicket, int page, int pageSize) {
        // The ticket and paging values are forwarded unchanged to the model.
        model.getFinishMeetingLsit(context, userTicket, page, pageSize, new CallbackSucOrFail(this) {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObjectMeetingList = new JSONObject(result);
                    // optString turns a numeric code into text, so both "code":0 and "code":"0"
                    // pass this check.
                    if ("0".equals(jsonObjectMeetingList.optString("code"))) {
                        JSONArray array = jsonObjectMeetingList.optJSONArray("data");
                        // A missing or non-array "data" leaves both the list and the adapter
                        // unchanged.
                        if (array != null) {
                            meetBeanList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.optJSONObject(i);
                                MeetingBean meetingBean = new MeetingBean(jsonObject);
                                meetBeanList.add(meetingBean);
                            }
                            // The whole list is handed over at once, which replaces what the
                            // adapter shows.
                            weiWoFinishMeetingAdapter.setData(meetBeanList);
                        }

                    } else {
                        // A non-zero code is not shown to the user. The full response is written
                        // to the network-error file instead.
                        CrashHandler.writeNetErrorFile("我已参加会议接口->conference/my_joined_conferences:" + jsonObjectMeetingList.toString());
                    }
                } catch (
                        JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(String result) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(result) ? "网络信号不好，请稍后重试（101）" : result);
            }
        });
    }
}
