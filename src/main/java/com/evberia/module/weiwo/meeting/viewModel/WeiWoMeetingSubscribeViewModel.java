/*
 * ViewModel behind the screen for booking a meeting in advance. It keeps two participant lists.
 * allPersonEntityList holds everyone chosen, starting with the logged-in owner, and is what gets
 * sent. MeetingBeanPeopleList is the short row shown on screen, ending with a "+" entry. Picker
 * fragment callbacks write the start and end date fields. checkTime re-parses those fields into
 * startDate and endDate through formatData, and the result drives the red or normal highlight.
 * createMeeting validates the form, builds a MeetingCreateBean and sends it through the model once
 * the user confirms in a dialog. initJoinMeetingUserRecyclerView must run before any other
 * participant method, and the start and end fields must be filled before a picker is opened.
 */
package com.evberia.module.weiwo.meeting.viewModel;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.animation.listener.EndAnimatorListener;
import com.evberia.lib.common.animation.listener.SrartAnimatorListener;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.codeinputview.SoftInputUtils;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.MeetingCreateBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.dialog.superdialog.SuperDialog;
import com.evberia.module.weiwo.base.widget.wheel.DatePickerFragment;
import com.evberia.module.weiwo.base.widget.wheel.TimePickerFragment;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.adapter.WeiWoJionMeetingUserAdapter;
import com.evberia.module.weiwo.meeting.bean.JoinMeetingUserListBean;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingSubscribeBinding;
import com.evberia.module.weiwo.meeting.model.WeiWoMeetingSubscribeModel;
import com.evberia.module.weiwo.meeting.widget.SpinerPopWindow;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * @Description :创建预约会议viewModel
 */
public class WeiWoMeetingSubscribeViewModel extends WeiWoBaseViewModel<WeiwoActivityMeetingSubscribeBinding, WeiWoMeetingSubscribeModel> {

    //管理员
    public PersonEntity ownPersonEntity;
    /**
     * Rows shown in the horizontal participant list. After initialisation it holds the owner first
     * and a trailing "+" entry whose id and name are both ITEM_ADD_USER_TAG. The click listener
     * and initShowJoinMeetingUser both rely on that marker being the last element.
     */
    public List<People> MeetingBeanPeopleList = new ArrayList<>();
    //所有选择参会人加管理员
    public List<PersonEntity> allPersonEntityList = new ArrayList<>();
    /**
     * Marker used as both the id and the name of the last "+" row, so the adapter and this class
     * can tell it apart from real participants.
     */
    public static final String ITEM_ADD_USER_TAG = "add_user";
    //列表适配器
    public WeiWoJionMeetingUserAdapter weiWoJionUserMeetingAdapter;
    //页面上展示参会人数量
    public int showMeetingUserCount = 4;
    //进入方式下拉框
    private SpinerPopWindow<String> mSpinerPopWindow;
    //直播下拉
    private List<String> list;
    //开启直播密码
    boolean isSetLivePassword;
    //是否开启密码
    public ObservableField<Boolean> openSetPasswordField = new ObservableField<>(false);
    //是否开启直播
    public ObservableField<Boolean> openSetLiveField = new ObservableField<>(false);
    //是否直播 1是 2否
    private int isLive = 2;
    //创建选择时间
    public int setWhichTime = SET_START;
    /**
     * Records which picker last reported a value: TYPE_TIME for the hour-and-minute wheel,
     * TYPE_DATE for the all-day wheel. formatData chooses its parse pattern from this field, so it
     * must match the kind of values currently held in the start and end fields.
     */
    public int setWhichType = TYPE_TIME;
    //开始结束时间的年月日时分
    public String startHour, startMinute, endHour, endMinute;
    /**
     * Months are kept 1-based here. The time-picker callback adds 1 to the month it receives,
     * while the date-picker callback stores its month string as given.
     */
    public int startMonth, endMonth, startYear, endYear, startDay, endDay;
    //开始结束时间
    public Date startDate, endDate;
    /**
     * SET_START and SET_END are the two values of setWhichTime. UP and DOWN are the flags accepted
     * by animationShow. TYPE_DATE and TYPE_TIME are the two values of setWhichType. Only their
     * distinctness matters to the code below.
     */
    public final static int SET_START = 10003;
    public final static int SET_END = 10004;
    public final static int UP = 10001;
    public final static int DOWN = 10002;
    public final static int TYPE_DATE = 10005;
    public final static int TYPE_TIME = 10006;
    //时间选择器是否显示
    public boolean datePickerIsShow = false;
    /**
     * Set to true by changeSetTimePage when the picker page replaces the form.
     */
    public boolean isShowSetDateLayout = false;
    /**
     * Both picker fragments are created once and reused. showSheelDatePick re-registers their
     * listeners each time, and replaceFragment swaps them in and out of the same container.
     */
    DatePickerFragment datePickerFragment = new DatePickerFragment();
    TimePickerFragment timePickerFragment = new TimePickerFragment();


    /**
     * The model created here is what createMeeting's confirmation dialog uses to send the booking
     * request.
     */
    public WeiWoMeetingSubscribeViewModel(Application application) {
        super(application);
        model = new WeiWoMeetingSubscribeModel();
    }

    /**
     * 初始化参会用户列表
     */
    public void initJoinMeetingUserRecyclerView() {
        //设置水平布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Horizontal, non-reversed layout, so the owner appears leftmost and the "+" entry
        // rightmost.
        binding.userJoinMeetingRecyclerview.setLayoutManager(linearLayoutManager);

        weiWoJionUserMeetingAdapter = new WeiWoJionMeetingUserAdapter(binding.userJoinMeetingRecyclerview, R.layout.weiwo_item_jion_meeting_user);
        weiWoJionUserMeetingAdapter.setOnRVItemClickListener((parent, view, position) -> {
            // Only the last position, the "+" item, opens contact selection. The contacts page
            // receives every person chosen (allPersonEntityList), not only the few shown here.
            if (position == weiWoJionUserMeetingAdapter.getData().size() - 1) {
                //目前页面上已选人
                List<People> alreadySelPeople = new ArrayList<>();
                // Converts every chosen person, owner included, into a People carrying the id and
                // name. This is the preselection handed to the contacts page.
                for (int i = 0; i < allPersonEntityList.size(); i++) {
                    People people = new People(allPersonEntityList.get(i).getId());
                    people.setUser_name(allPersonEntityList.get(i).getName());
                    alreadySelPeople.add(people);
                }
                //跳转选择人的页面
                ARouter.getInstance().build("/contacts/WeiWoContactsActivity")
                        .withBoolean("WeiWoMeetingSubscribeActivityParam_select_people_for_join_meeting", true)
                        .withSerializable("WeiWoContactsActivityParam_is_in_meeting_key", (Serializable) alreadySelPeople)
                        .navigation();
            }
        });
        //设置适配器
        binding.userJoinMeetingRecyclerview.setAdapter(weiWoJionUserMeetingAdapter);

        //添加管理员
        ownPersonEntity = new PersonEntity();
        // The owner comes from the stored login info and is added to allPersonEntityList first.
        // That is why jumpMeetingJoin finds the list non-empty once initialisation has run.
        ownPersonEntity.setId(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        ownPersonEntity.setName(LocalConstants.getInstance().getWeiWoLoginInfo().getName());
        ownPersonEntity.setMeetingOwn(true);
        allPersonEntityList.add(ownPersonEntity);

        MeetingBean meetingBean = new MeetingBean();
        // The owner becomes the first displayed row, mirroring the first entry of
        // allPersonEntityList.
        People meetingBeanPeople = new People();
        meetingBeanPeople.setUser_name(ownPersonEntity.getName());
        meetingBeanPeople.setUser_id(ownPersonEntity.getId());
        MeetingBeanPeopleList.add(meetingBeanPeople);

        //增加“add_user”,标识到“+”
        MeetingBean people = new MeetingBean();
        // The "+" marker is appended after the owner. The click listener opens contact selection
        // only when the tapped position equals the last index, so this entry has to stay last.
        People user = new People(ITEM_ADD_USER_TAG);
        user.setUser_name(ITEM_ADD_USER_TAG);
        MeetingBeanPeopleList.add(user);
        //设置列表数据
        weiWoJionUserMeetingAdapter.setData(MeetingBeanPeopleList);

    }

    /**
     * 初始化想要设置的数据
     */
    private void initData() {
        // The options list is rebuilt on every call. The click listener treats index 1, the
        // password-entry option, as the case that reveals the live password field.
        list = new ArrayList<>();
        list.add("允许任何人进入");
        list.add("输入密码进入");
    }


    /**
     * 设置进入方式下拉
     *
     * @param view
     */
    public void showDropDownMean(View view) {
        initData();
        // Entry mode can only be chosen while the live switch is on. Otherwise a toast is shown
        // and no popup opens.
        if (!binding.switchMeetingLive.isChecked()) {
            ToastCommon.getCommon().showShort("需要开启直播，才能设置进入方式");
            return;
        }
        mSpinerPopWindow = new SpinerPopWindow<String>(context, list, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        // The popup width is matched to the drop-down row so the list lines up under the label it
        // anchors to.
        mSpinerPopWindow.setWidth(binding.llDropDownMeanLayout.getWidth());
        mSpinerPopWindow.showAsDropDown(binding.tvJoinMeetingWay);
    }

    private PopupWindow.OnDismissListener dismissListener = () -> {

    };

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that builds the
     * view model. Posts through it run later on that thread's queue.
     */
    Handler handler = new Handler();

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            binding.tvJoinMeetingWay.setText(list.get(position));
            // Choosing position 1 marks the live password as required and shows its field. The
            // scroll is posted rather than run at once so that it happens after the newly visible
            // field has been laid out. Otherwise the scroll would use the old content height.
            if (1 == position) {
                isSetLivePassword = true;
                binding.rlLivePasswordLayout.setVisibility(View.VISIBLE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.scrollview.fullScroll(View.FOCUS_DOWN);
                    }
                });
            } else {
                // Hiding the field matters for validation. createMeeting checks the live password
                // length only while this layout is VISIBLE.
                isSetLivePassword = false;
                binding.rlLivePasswordLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * 跳转会议参会
     *
     * @param view
     */
    public void jumpMeetingJoin(View view) {
        // After initialisation the owner is always in this list, so the toast can only appear if
        // initJoinMeetingUserRecyclerView has not run.
        if (allPersonEntityList.size() > 0) {
            jumpWeiWoUserJoinMeeting(false);
        } else {
            ToastCommon.getCommon().showShort(context.getString(R.string.weiwo_no_select_user_join_meeting));
        }
    }

    /**
     * 设置会议管理员
     *
     * @param view
     */
    public void setMeetingOwn(View view) {
        jumpWeiWoUserJoinMeeting(true);
    }

    /**
     * 跳转到会议参会人员和管理员页面
     */
    private void jumpWeiWoUserJoinMeeting(boolean isSetMeetingJoin) {
        // The whole allPersonEntityList is wrapped so it can travel as one Serializable extra. The
        // boolean is true when coming from setMeetingOwn and false when coming from
        // jumpMeetingJoin.
        JoinMeetingUserListBean joinMeetingUserListBean = new JoinMeetingUserListBean();
        joinMeetingUserListBean.setJoinMeetingUserList(allPersonEntityList);
        ARouter.getInstance().build("/meeting/WeiWoUserJoinMeetingActivity")
                .withBoolean("WeiWoUserJoinMeetingActivityParam_set_meeting_own", isSetMeetingJoin)
                .withSerializable("WeiWoUserJoinMeetingActivityParam_join_meeting_user_list", joinMeetingUserListBean)
                .navigation();
    }

    /**
     * 设置会议开始时间
     *
     * @param view
     */
    public void setMeetingStartTime(View view) {
        // Casts the context to Activity, so this view model must be bound to an Activity context.
        // setWhichTime is assigned before setStateBackground because that method picks its text
        // colours from it.
        SoftInputUtils.hideSoftInput((Activity) context);
        setWhichTime = SET_START;
        ColorStateList colorid = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        ColorStateList color45c7aa = context.getColorStateList(R.color.white);
        setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, colorid, R.drawable.shape_background_whiteffffff_radius4, color45c7aa);
        // Opens the picker positioned at the current start values. pickerSetStartOrEndtype runs
        // Integer.valueOf on startHour and startMinute, so those strings must already hold
        // numbers, or a NumberFormatException is thrown.
        pickerSetStartOrEndtype(true);
        changeSetTimePage(view);
    }


    /**
     * 设置会议结束时间
     *
     * @param view
     */
    public void setMeetingEndTime(View view) {
        SoftInputUtils.hideSoftInput((Activity) context);
        setWhichTime = SET_END;
        ColorStateList colorid = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        ColorStateList color45c7aa = context.getColorStateList(R.color.white);
        // Mirror of the start case. The start tile turns white, and llSetTimeTopLayout gets the
        // yellow drawable tinted with the theme colour.
        setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, color45c7aa, R.drawable.shape_background_yellowfcce00_radius4, colorid);
        pickerSetStartOrEndtype(false);
        changeSetTimePage(view);
    }

    /**
     * The first resource and tint style llSetStartTimeLayout, and the second pair style
     * llSetTimeTopLayout. The text colours then follow setWhichTime: the side being edited gets
     * the theme text colour and the other side dark grey.
     */
    private void setStateBackground(int id, ColorStateList color, int backgroundId, ColorStateList color1) {
        binding.llSetStartTimeLayout.setBackgroundResource(id);
        binding.llSetStartTimeLayout.setBackgroundTintList(color);
        binding.llSetTimeTopLayout.setBackgroundResource(backgroundId);
        binding.llSetTimeTopLayout.setBackgroundTintList(color1);

        if (setWhichTime == SET_START) {
            binding.tvStartDate.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color));
            binding.tvStartTime.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color));
            binding.tvEndDate.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_black_333333));
            binding.tvEndTime.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_black_333333));
        } else {
            binding.tvStartTime.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_black_333333));
            binding.tvStartDate.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_black_333333));
            binding.tvEndDate.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color));
            binding.tvEndTime.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_text_color));
        }
    }

    /**
     * 页面改变
     *
     * @param view
     */
    private void changeSetTimePage(View view) {
        // Fades the form out over 500 ms and only then sets it INVISIBLE. INVISIBLE keeps its
        // layout space, unlike GONE.
        AnimationCommon.getCommom().startAlphaAnima(binding.rlSetMeetingDataLayout, 1.0f, 0f, 1, 500, new EndAnimatorListener() {
            @Override
            public void animationEnd(Animator animation) {
                binding.rlSetMeetingDataLayout.setVisibility(View.INVISIBLE);
            }
        });
        // Slides the time header in, using the offsets 300 and 0 passed here. The header is made
        // visible when the animation starts so it does not pop in beforehand.
        AnimationCommon.getCommom().startTransYAnimation(binding.llSetTimeTopLayout, 300, 0, 500, new SrartAnimatorListener() {
            @Override
            public void animationStart(Animator animation) {
                binding.llSetTimeTopLayout.setVisibility(View.VISIBLE);
            }
        });
        // The picker slides up together with the header, and the flag records that the date page
        // is now showing.
        showSheelDatePick(view);
        isShowSetDateLayout = true;
    }

    /**
     * 页面恢复改变
     */
    public void changeSetMeetingDataPage() {
        // Reverses the form fade. The form is set VISIBLE at the start so the fade-in can be seen.
        // This method does not touch datePickerIsShow, the header or the picker container.
        AnimationCommon.getCommom().startAlphaAnima(binding.rlSetMeetingDataLayout, 0.0f, 1f, 1, 500, new SrartAnimatorListener() {
            @Override
            public void animationStart(Animator animation) {
                binding.rlSetMeetingDataLayout.setVisibility(View.VISIBLE);
            }
        });
        AnimationCommon.getCommom().startTransYAnimation(binding.rlSetMeetingDataLayout, -300, 0, 500);
    }

    /**
     * 创建会议
     */
    public void createMeeting(View view) {
        // Invited ids are taken in list order, so after initialisation the owner's id comes first.
        List<String> selPeopleIdList = new ArrayList<>();
        for (int i = 0; i < allPersonEntityList.size(); i++) {
            selPeopleIdList.add(allPersonEntityList.get(i).getId());
        }
        //编辑主题
        String title = binding.etMeetingTitle.getText().toString().trim();
        // Only the trimmed title is checked for emptiness. The subject sent later is re-read
        // untrimmed from the field.
        if (TextUtils.isEmpty(title)) {
            ToastCommon.getCommon().showShort("请输入会议主题");
            return;
        }
        //管理员
        if (ownPersonEntity == null) {
            ToastCommon.getCommon().showShort("请选择管理员");
            return;
        }
        //密码
        String pin = binding.etMeetingPassword.getText().toString();
        // With the password switch on, the length must be 6 to 12 inclusive: 5 characters is
        // rejected and 12 accepted. With the switch off the field text is still copied into the
        // bean unchecked.
        if (binding.switchMeetingPasswrod.isChecked()) {
            if (6 > pin.length() || 12 < pin.length()) {
                ToastCommon.getCommon().showShort("如设置会议密码，密码必须为6-12位");
                return;
            }

        }
        //直播
        isLive = binding.switchMeetingLive.isChecked() ? 1 : 2;
        String livePin = binding.etLivePassword.getText().toString();
        //直播密码
        if (binding.rlLivePasswordLayout.getVisibility() == View.VISIBLE) {
            if (6 > livePin.length() || 12 < livePin.length()) {
                ToastCommon.getCommon().showShort("如设置直播密码，密码必须为6-12位");
                return;
            }
        }

        //结束时间
        if (System.currentTimeMillis() > endDate.getTime()) {
            ToastCommon.getCommon().showShort("会议结束时间不能早于当前时间！");
            return;
        }
        // Both dates are formatted as "yyyy-MM-dd HH:mm". If the last parse used the date-only
        // pattern, the hour and minute come out as 00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        //开始时间
        String startTime = simpleDateFormat.format(startDate);
        //结束时间
        String endTime = simpleDateFormat.format(endDate);
        //会议负责人
        String owner_id = ownPersonEntity.getId();
        //会议主题
        String subject = binding.etMeetingTitle.getText().toString();

        // The bean is built only after every check has passed. The request itself is sent only
        // from the dialog's positive button.
        MeetingCreateBean meetingCreateBean = intResponsMeetingBean(selPeopleIdList, pin, livePin, startTime, endTime, owner_id, subject);
        responsCreatMeeting(subject, meetingCreateBean);
    }

    /**
     * 展示弹框创建
     *
     * @param subject
     * @param meetingCreateBean
     */
    private void responsCreatMeeting(String subject, MeetingCreateBean meetingCreateBean) {
        //会议主题过滤空字符
        String newSubject = subject.replace(" ", "");
        // Requires the context to be a BaseActivity. The negative button has no handler, so
        // cancelling sends nothing.
        new SuperDialog.Builder((BaseActivity) context)
                .setTitle("创建会议", Color.BLACK, 56, DisplayCommon.getCommom().dip2px(context, 50))
                .setMessage("您确认创建预约会议吗？\n主题：" + newSubject, Color.GRAY, 48, new int[]{20, 0, 20, 40})
                .setWidth(0.7f)
                .setBackgroundColor(Color.WHITE)
                .setNegativeButton("取消", 0xff616161, null)
                .setPositiveButton("确定", SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), v ->
                        model.meetingCreateBespeak(context, meetingCreateBean, new CallbackSucOrFail(this) {
                            @Override
                            public void success(String resultString) {
                                try {
                                    JSONObject jsonObject = new JSONObject(resultString);
                                    // The request counts as successful only when the response JSON
                                    // has code "0". Success shows a toast, posts true on the
                                    // creation-finished LiveEventBus key and closes the screen.
                                    // Any other code writes the response to the network error file
                                    // without a toast.
                                    if ("0".equals(jsonObject.optString("code"))) {
                                        ToastCommon.getCommon().showShort("会议创建成功");
                                        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_creat_finish").post(true);
                                        finish();
                                    } else {
                                        CrashHandler.writeNetErrorFile("创建预约会议接口->conference/create_conference:" + jsonObject.toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void error(String resultString) {
                                // Failures show the server's message, or a fixed retry text when
                                // that message is empty.
                                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
                            }
                        }))
                .build();
    }

    /**
     * user_id is always the logged-in user, while owner_id is whoever ownPersonEntity holds, so
     * the two can differ.
     */
    private MeetingCreateBean intResponsMeetingBean(List<String> selPeopleIdList, String pin, String livePin, String startTime, String endTime, String owner_id, String subject) {

        MeetingCreateBean meetingCreateBean = new MeetingCreateBean();
        meetingCreateBean.setUser_id(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id());
        //主题
        meetingCreateBean.setSubject(subject);
        //开始时间
        meetingCreateBean.setStart_time(startTime);
        //结束时间
        meetingCreateBean.setEnd_time(endTime);
        //会议负责人
        meetingCreateBean.setOwner_id(owner_id);
        //参会人
        meetingCreateBean.setInvited_members(selPeopleIdList);
        //会议密码
        meetingCreateBean.setPin(pin);
        //是否直播
        meetingCreateBean.setIs_live(isLive);
        //直播密码
        meetingCreateBean.setLive_pin(livePin);

        return meetingCreateBean;
    }


    /**
     * 显示选择的参会人
     *
     * @param alreadySelPeople
     */
    public void initShowJoinMeetingUser(ArrayList<PersonEntity> alreadySelPeople) {
        //中间展示的参会人
        List<People> afterSelPeople = new ArrayList<>();
        // Duplicate detection here, and removeAll below, rely on People.equals. Only
        // allPersonEntityList is untouched by this method.
        for (int i = 0; i < alreadySelPeople.size(); i++) {

            MeetingBean meetingBean = new MeetingBean();
            People people = new People();
            people.setUser_id(alreadySelPeople.get(i).getId());
            people.setUser_name(alreadySelPeople.get(i).getName());
            if (!afterSelPeople.contains(people)) {
                afterSelPeople.add(people);
            }
        }

        // Takes off the trailing "+" entry and removes rows equal to newly chosen people, then
        // appends the new ones. For example, [owner, +] with A, B, C and D chosen becomes [owner,
        // A, B, C, D]. That is 5 rows, more than 4, so it is cut to [owner, A, B, C], and "+" is
        // then appended.
        MeetingBeanPeopleList.remove(MeetingBeanPeopleList.size() - 1);
        MeetingBeanPeopleList.removeAll(afterSelPeople);
        MeetingBeanPeopleList.addAll(afterSelPeople);
        //判断集合是否大于默认设置展示的人数：全局变量
        if (MeetingBeanPeopleList.size() > showMeetingUserCount) {
            // The cap applies before "+" is re-added, so the row holds at most
            // showMeetingUserCount people plus the "+" entry.
            MeetingBeanPeopleList = MeetingBeanPeopleList.subList(0, showMeetingUserCount);
        }

        MeetingBean meetingBean = new MeetingBean();
        People people = new People(ITEM_ADD_USER_TAG);
        people.setUser_name(ITEM_ADD_USER_TAG);
        MeetingBeanPeopleList.add(people);
        //添加参会人
        weiWoJionUserMeetingAdapter.setData(MeetingBeanPeopleList);
    }

    /**
     * 选择
     *
     * @param isSetStartOrTime
     */
    private void pickerSetStartOrEndtype(boolean isSetStartOrTime) {
        // Loads the picker with the stored start or end values depending on which side is being
        // edited.
        if (isSetStartOrTime) {
            datePickerFragment.setCurrentTag(3001);
            timePickerFragment.setCurrentTag(3001);
            timePickerFragment.setTime(startYear, startMonth, startDay, Integer.valueOf(startHour), Integer.valueOf(startMinute));
            timePickerFragment.scrollToDate();
        } else {
            datePickerFragment.setCurrentTag(3002);
            timePickerFragment.setCurrentTag(3002);
            timePickerFragment.setTime(endYear, endMonth, endDay, Integer.valueOf(endHour), Integer.valueOf(endMinute));
            timePickerFragment.scrollToDate();
        }
    }


    /**
     * Same highlighting as the clickListener, but it also opens the picker if it is not already
     * showing. The view's id decides which side becomes active.
     */
    public void setStartOrEndTimeClick(View view) {
        if (view.getId() == R.id.ll_set_start_time_layout) {
            setWhichTime = SET_START;
            ColorStateList colorid = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            ColorStateList color45c7aa = context.getColorStateList(R.color.white);
            setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, colorid, R.drawable.shape_background_whiteffffff_radius4, color45c7aa);
            pickerSetStartOrEndtype(true);
        } else if (view.getId() == R.id.ll_set_end_time_layout) {
            setWhichTime = SET_END;
            ColorStateList colorid = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            ColorStateList color45c7aa = context.getColorStateList(R.color.white);
            setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, color45c7aa, R.drawable.shape_background_yellowfcce00_radius4, colorid);
            pickerSetStartOrEndtype(false);
        }
        // checkTime re-parses the current fields. When the end is not after the start, the active
        // side's background turns red.
        if (!checkTime()) {
            if (SET_START == setWhichTime) {
                binding.llSetStartTimeLayout.setBackgroundResource(R.mipmap.icon_meeting_start_time_top_bg_red);
            } else if (SET_END == setWhichTime) {
                binding.llSetTimeTopLayout.setBackgroundResource(R.drawable.shape_background_redfd0100_radius4);
            }
        }

        // animationShow sets this flag to true whether it slides up or down, so once the picker
        // has been shown this method no longer reopens it.
        if (datePickerIsShow) {
            return;
        }
        showSheelDatePick(view);
    }


    /**
     * Listeners must be registered before the fragment is attached. The time picker is always the
     * one shown first.
     */
    private void showSheelDatePick(View view) {
        initDatePickerFragment();
        initTimePickerFragment();
        replaceFragment(timePickerFragment);
        //从底部滑入显示
        animationShow(binding.rlWheelContextLayout, UP);
    }

    private void initTimePickerFragment() {
        timePickerFragment.setEndClickListener(clickListener);
        timePickerFragment.setStartClickListener(clickListener);
        // Switching to all-day swaps in the date picker and resets this fragment's switch to off,
        // so coming back shows it unchecked. The date picker does the reverse.
        timePickerFragment.setSwitchAllDayListener(isSwitch -> {
            if (isSwitch) {
                replaceFragment(datePickerFragment);
                timePickerFragment.setSwitchAllDayState(false);
            }
        });
        // The lambda parameters shadow the fields of the same names, so this. is needed to reach
        // the fields. The month is stored plus 1: a picker month of 0 is saved as 1.
        timePickerFragment.setOnTimePickListener((nowYear, startMonth, startDay, days, startHour, startMinute) -> {
            try {
                if (SET_START == setWhichTime) {
                    startYear = nowYear;
                    this.startMonth = startMonth + 1;
                    this.startDay = startDay;
                    this.startHour = startHour;
                    this.startMinute = startMinute;

                    binding.tvMeetingStartDate.setText(this.startMonth + "月" + this.startDay + "日" + "  " + days);
                    binding.tvMeetingStartTime.setText(this.startHour + "时" + this.startMinute + "分");
                    binding.tvStartDate.setText(this.startMonth + "月" + this.startDay + "日" + "  " + days);
                    binding.tvStartTime.setText(this.startHour + "时" + this.startMinute + "分");

                } else if (SET_END == setWhichTime) {
                    endYear = nowYear;
                    // In this branch the right-hand startMonth, startDay, startHour and
                    // startMinute are the lambda parameters, not the start fields.
                    endMonth = startMonth + 1;
                    endDay = startDay;
                    endHour = startHour;
                    endMinute = startMinute;

                    binding.tvMeetingEndDate.setText(endMonth + "月" + endDay + "日" + "  " + days);
                    binding.tvMeetingEndTime.setText(endHour + "时" + endMinute + "分");
                    binding.tvEndDate.setText(endMonth + "月" + endDay + "日" + "  " + days);
                    binding.tvEndTime.setText(endHour + "时" + endMinute + "分");

                }
                // Tells formatData to parse with hours and minutes. setBackgroundByState then
                // re-runs checkTime on the new values.
                setWhichType = TYPE_TIME;
                //校验颜色
                setBackgroundByState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Shared by the start and end buttons of both picker fragments. It switches the active side
     * and flags a conflict in red, but never opens or closes the picker.
     */
    View.OnClickListener clickListener = view -> {

        ColorStateList colorid = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        ColorStateList color45c7aa = context.getColorStateList(R.color.white);

        if (view.getId() == R.id.tv_start_time_btn) {
            setWhichTime = SET_START;
            setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, colorid, R.drawable.shape_background_whiteffffff_radius4, color45c7aa);
            pickerSetStartOrEndtype(true);
        } else if (view.getId() == R.id.tv_end_time_btn) {
            setWhichTime = SET_END;
            setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, color45c7aa, R.drawable.shape_background_yellowfcce00_radius4, colorid);
            pickerSetStartOrEndtype(false);
        }

        if (!checkTime()) {
            if (SET_START == setWhichTime) {
                binding.llSetStartTimeLayout.setBackgroundResource(R.mipmap.icon_meeting_start_time_top_bg_red);
            } else if (SET_END == setWhichTime) {
                binding.llSetTimeTopLayout.setBackgroundResource(R.drawable.shape_background_redfd0100_radius4);
            }
        }
    };

    /**
     * After any picker change, the active side turns red on a conflict. Otherwise its normal
     * highlight is restored, which also clears an earlier red state.
     */
    private void setBackgroundByState() {
        if (!checkTime()) {
            if (SET_START == setWhichTime) {
                binding.llSetStartTimeLayout.setBackgroundResource(R.mipmap.icon_meeting_start_time_top_bg_red);
            } else if (SET_END == setWhichTime) {
                binding.llSetTimeTopLayout.setBackgroundResource(R.drawable.shape_background_redfd0100_radius4);
            }
        } else {
            ColorStateList colorid = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            ColorStateList color45c7aa = context.getColorStateList(R.color.white);
            if (SET_START == setWhichTime) {
                setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_yellow, colorid, R.drawable.shape_background_whiteffffff_radius4, color45c7aa);
            } else if (SET_END == setWhichTime) {
                setStateBackground(R.mipmap.icon_meeting_start_time_top_bg_white, color45c7aa, R.drawable.shape_background_yellowfcce00_radius4, colorid);
            }
        }
    }

    private void initDatePickerFragment() {
        datePickerFragment.setEndClickListener(clickListener);
        datePickerFragment.setStartClickListener(clickListener);
        //监听
        datePickerFragment.setSwitchAllDayListener(isSwitch -> {
            if (!isSwitch) {
                replaceFragment(timePickerFragment);
                datePickerFragment.setSwitchAllDayState(true);
            }
        });
        // The date picker delivers strings, which are converted with Integer.valueOf, and its
        // month is stored without adding 1. The time text fields are overwritten with the day
        // text.
        datePickerFragment.setDatePickListener((nowYear, startMonth, startDay, days) -> {
            try {
                if (SET_START == setWhichTime) {
                    startYear = Integer.valueOf(nowYear);
                    this.startMonth = Integer.valueOf(startMonth);
                    this.startDay = Integer.valueOf(startDay);

                    binding.tvMeetingStartDate.setText(this.startYear + "年" + this.startMonth + "月" + this.startDay + "日");
                    binding.tvMeetingStartTime.setText(days);
                    binding.tvStartDate.setText(this.startYear + "年" + this.startMonth + "月" + this.startDay + "日");
                    binding.tvStartTime.setText(days);
                } else if (SET_END == setWhichTime) {
                    endYear = Integer.valueOf(nowYear);
                    endMonth = Integer.valueOf(startMonth);
                    endDay = Integer.valueOf(startDay);
                    binding.tvMeetingEndDate.setText(endYear + "年" + endMonth + "月" + endDay + "日");
                    binding.tvMeetingEndTime.setText(days);
                    binding.tvEndDate.setText(endYear + "年" + endMonth + "月" + endDay + "日");
                    binding.tvEndTime.setText(days);

                }
                // Tells formatData to use the date-only pattern, which makes both times midnight.
                // A start and an end on the same day then compare equal and count as a conflict.
                setWhichType = TYPE_DATE;
                //校验颜色
                setBackgroundByState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 时间选择器显示/隐藏动画
     *
     * @param motionView
     */
    public void animationShow(View motionView, int flag) {
        // Only UP and DOWN are handled. Any other flag leaves mHiddenAction null and fails at
        // setDuration.
        datePickerIsShow = true;
        TranslateAnimation mHiddenAction = null;
        // UP makes the view visible first, then slides it from one full own height below into
        // place.
        if (UP == flag) {
            motionView.setVisibility(View.VISIBLE);
            mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        } else if (DOWN == flag) {
            // DOWN slides from its position to one own height below. The view is set GONE right
            // away rather than when the animation ends.
            mHiddenAction = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            motionView.setVisibility(View.GONE);
        }
        mHiddenAction.setDuration(500);
        mHiddenAction.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.anim.accelerate_decelerate_interpolator));
        motionView.startAnimation(mHiddenAction);
    }


    /**
     * 动态加载fragment
     */
    public void replaceFragment(Fragment fragment) {
        // Replaces whatever is in the wheel container. The context must be a BaseActivity, and a
        // commit made after the activity has saved its state throws an IllegalStateException.
        FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rl_wheel_context_layout, fragment);
        transaction.commit();
    }


    /**
     * 输入时间格式
     *
     * @throws ParseException
     */
    public void formatData() throws ParseException {
        SimpleDateFormat dataShpot = null;
        String startDateString = null;
        String endDateString = null;

        // Strings are built without zero padding. Lenient parsing accepts "3" for MM, and
        // out-of-range values roll over: month 13 becomes January of the following year. A null
        // hour string becomes "null" and causes a ParseException.
        if (TYPE_TIME == setWhichType) {
            dataShpot = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
            startDateString = startYear + "-" + startMonth + "-" + startDay + "-" + startHour + "-" + startMinute;
            endDateString = endYear + "-" + endMonth + "-" + endDay + "-" + endHour + "-" + endMinute;

        } else if (TYPE_DATE == setWhichType) {
            dataShpot = new SimpleDateFormat("yyyy-MM-dd");
            startDateString = startYear + "-" + startMonth + "-" + startDay;
            endDateString = endYear + "-" + endMonth + "-" + endDay;
        }
        // These assignments are the only place startDate and endDate are set in the code shown,
        // and createMeeting reads them.
        startDate = dataShpot.parse(startDateString);
        endDate = dataShpot.parse(endDateString);

    }

    /**
     * true   不冲突  false 有冲突
     *
     * @return
     */
    public boolean checkTime() {
        //校验时间
        try {
            //赋值时间 实体类 比较
            formatData();
            //如果结束时间 小于等于开始时
            if (endDate.getTime() <= startDate.getTime()) {
                Logger.e("WeiWoMeetingSubscribeViewModel", "结束时间小于开始时间");
                return false;
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }


}
