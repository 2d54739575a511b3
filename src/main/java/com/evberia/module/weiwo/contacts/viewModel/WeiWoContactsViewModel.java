/*
 * Holds selection state for the contacts screen: a set of public boolean flags, all false by
 * default, plus person lists and an in-meeting people JSON string. The class has no logic; nothing
 * in it reads or writes these fields after construction. The constructor only hands the
 * Application to the base class.
 */
package com.evberia.module.weiwo.contacts.viewModel;

import android.app.Application;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;

import java.util.List;

public class WeiWoContactsViewModel extends WeiWoBaseViewModel {
    public List<PersonEntity> personEntities;

    /**
     * 是否是会议中添加人员
     */
    public boolean isMeetingSelectPeople = false; //会议内中添加人员

    /**
     * 是否是日程中添加人员
     */
    public boolean isScheduleSelectPeople = false;
    /**
     * 是否是群组中添加人员
     */
    public boolean isGroupSelectPeople = false;


    /**
     * 是否是添加联系人
     */
    public boolean isSetGeneralContact = false;
    /**
     * 是否是会议中添加人员
     */
    public boolean isMeetingAddPeople = false;

    /**
     * 是否是群聊中添加人员
     */
    public boolean iSImRoomAddPeople = false;

    /**
     * 是否是群聊信息中添加人员
     */
    public boolean iSImRoomInfoAddPeople = false;

    /**
     * 是否是部门聊天中添加人员
     */
    public boolean isImDepartmentAddPeople = false;

    /**
     * 是否是会议明细中添加人员
     */
    public boolean isMeetingDetailAddPeople = false;

    /**
     * 会议中已添加的人员
     */
    public String inMeetingPeopleJson ;
    /**
     * Kept beside inMeetingPeopleJson; nothing here keeps the two in step.
     */
    public List<People> inMeetingPeople;


    public WeiWoContactsViewModel(Application application) {
        super(application);
    }
}
