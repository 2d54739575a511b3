/*
 * Backs the screen listing the people who join a meeting. initRecyclerView shows
 * joinMeetingUserList through an adapter that is told whether the screen is picking the meeting
 * owner. addJoinMeetingUser opens the contacts screen in its pick-for-meeting mode, and search
 * filters a person list by name.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoUserJionMeetingAdapter;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingJoinUserBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoUserJoinMeetingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeiWoUserJoinMeetingViewModel extends WeiWoBaseViewModel<WeiwoActivityMeetingJoinUserBinding, WeiWoUserJoinMeetingModel> {
    /**
     * Passed to the adapter only inside initRecyclerView, so it must be set before that call.
     */
    public boolean isSetMeetingOwn = false; //是否设置会议所有者
    public WeiWoUserJionMeetingAdapter weiWoUserJionMeetingAdapter;
    /**
     * Must be set before initRecyclerView, where it fills the adapter.
     */
    public List<PersonEntity> joinMeetingUserList;
    public List<PersonEntity> searchResultUserList;

    public WeiWoUserJoinMeetingViewModel(Application application) {
        super(application);
        model = new WeiWoUserJoinMeetingModel();
    }

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        weiWoUserJionMeetingAdapter = new WeiWoUserJionMeetingAdapter(binding.recyclerview, R.layout.weiwo_item_user_join_meeting);
        weiWoUserJionMeetingAdapter.setSetMeetingOwn(isSetMeetingOwn);
        binding.recyclerview.setAdapter(weiWoUserJionMeetingAdapter);
        weiWoUserJionMeetingAdapter.setData(joinMeetingUserList);
    }

    public void addJoinMeetingUser(View view) {
        // Only starts the contacts activity with the flag set to true. The picked people are not
        // read back here, and view is not used.
        ARouter.getInstance().build("/contacts/WeiWoContactsActivity").withBoolean("WeiWoMeetingSubscribeActivityParam_select_people_for_join_meeting", true).navigation();
    }

    //搜索
    public List<PersonEntity> search(String key, List<PersonEntity> list) {
        // Returns a new list and leaves the input list unchanged.
        List<PersonEntity> resultList = new ArrayList<>();
        // The key is quoted, so characters such as "." or "(" match only themselves. find() matches
        // anywhere in the name, ignoring case: "li" matches both "Zhang Li" and "LIU". An empty key
        // matches every entry, and input order is kept. Every name must be non-null.
        Pattern patten = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < list.size(); i++) {
            Matcher matcher = patten.matcher(list.get(i).getName());
            if (matcher.find()) {
                resultList.add(list.get(i));
            }
        }
        return resultList;
    }
}
