/*
 * Lets the user search contacts by typed text or by voice, and hands each query to the view
 * model's searchPerson. Boolean flags from the fragment arguments are copied into the view model
 * in initData, and initView uses them to choose which layout sections are shown. Voice input first
 * checks the record-audio permission, then opens a dictation dialog, and its listener turns the
 * recognizer JSON into plain text through jsonifly. Selection events from the view model show or
 * hide a bottom submit button. onResume reloads the recent contact and group data each time the
 * fragment returns.
 */
package com.evberia.module.weiwo.contacts.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.contacts.BR;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentSearchContactsBinding;
import com.evberia.module.weiwo.contacts.viewModel.WeiWoSearchContactsViewModel;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class WeiWoSearchContactsFragment extends WeiWoBaseFragment<WeiwoFragmentSearchContactsBinding, WeiWoSearchContactsViewModel> implements EasyPermissions.PermissionCallbacks {

    /**
     * Argument keys read in initData. Each boolean becomes a mode flag on the view model, and a
     * missing key reads as false.
     */
    public static final String IS_MEETING_SELECT_PEOPLE_KEY="WeiWoSearchContactsFragment_is_meeting_select_people_key";
    public static final String IS_SCHEDULE_SELECT_PEOPLE_KEY="WeiWoSearchContactsFragment_is_schedule_select_people_key";
    public static final String IS_ADD_GROUP_SELECT_PEOPLE_KEY="WeiWoSearchContactsFragment_is_add_group_select_people_key";
    public static final String IS_ADD_GENERAL_CONTACTL_KEY="WeiWoContactsCountryFragment_is_add_general_contactl_key";
    public static final String IS_MEETING_ADD_PEOPLE_KEY="WeiWoContactsCountryFragment_is_meeting_add_people_key";
    public static final String IS_MEETING_DETAIL_ADD_PEOPLE_KEY="WeiWoContactsCountryFragment_is_meeting_detail_add_people_key";
    public static final String IS_IM_ROOM_ADD_PEOPLE_KEY="WeiWoContactsCountryFragment_is_im_room_add_people_key";
    public static final String IS_IM_ROOM_INFO_ADD_PEOPLE_KEY="WeiWoContactsCountryFragment_is_im_room_info_add_people_key";
    public static final String IS_IM_DEPARTMENT_ADD_PEOPLE_KEY="WeiWoContactsCountryFragment_is_im_department_add_people_key";

    /**
     * Holds a Serializable list that is cast to a raw List and stored as inMeetingPeople. It is
     * null when the key is absent.
     */
    public static final String IS_IN_MEETING_PEOPLE_KEY="WeiWoContactsCountryFragment_is_in_meeting_people_key";

    /**
     * Request code shared by requestPermissions and onPermissionsGranted, so only this request
     * reopens the voice dialog.
     */
    public static final int REQUEST_RECORD_AUDIO_PERMISSION = 1001;
    String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};

    // 语音听写对象
    RecognizerDialog iatDialog;

    // 初始化监听器
    private InitListener mInitListener = code -> Logger.e(TAG, "讯飞初始化:" + code);

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_fragment_search_contacts;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Reacts only to event values 103 and 104. It shows the submit button when 103 arrives
        // with at least one selected person, and hides it when 104 arrives with an empty selection
        // while the button is visible. The visibility flag check keeps it from showing or hiding
        // twice.
        viewModel.selectPersonLiveEvent.observe(this, integer -> {
            if (103 == integer && viewModel.personBookAdapter.personEntities.size() > 0) {
                if (!viewModel.bottomSubmitBtnIsShow) {
                    viewModel.showBottomSubmitBtn();
                }
            } else if (104 == integer && viewModel.personBookAdapter.personEntities.size() == 0 && viewModel.bottomSubmitBtnIsShow) {
                viewModel.hideBottomSubmitBtn();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // With no arguments bundle, every mode flag keeps its existing view-model value and the
        // default layout branch in initView applies.
        Bundle bundle = getArguments();
        if (null != bundle) {
            viewModel.isMeetingSelectPeople = bundle.getBoolean(IS_MEETING_SELECT_PEOPLE_KEY);
            viewModel.isScheduleSelectPeople = bundle.getBoolean(IS_SCHEDULE_SELECT_PEOPLE_KEY);
            viewModel.isAddGroupSelectPeople = bundle.getBoolean(IS_ADD_GROUP_SELECT_PEOPLE_KEY);
            viewModel.isAddGeneralContact= bundle.getBoolean(IS_ADD_GENERAL_CONTACTL_KEY);
            viewModel.isMeetingAddPeople= bundle.getBoolean(IS_MEETING_ADD_PEOPLE_KEY);
            viewModel.isMeetingDetailAddPeople= bundle.getBoolean(IS_MEETING_DETAIL_ADD_PEOPLE_KEY);
            viewModel.isImRoomAddPeople= bundle.getBoolean(IS_IM_ROOM_ADD_PEOPLE_KEY);
            viewModel.isImRoomInfoAddPeople= bundle.getBoolean(IS_IM_ROOM_INFO_ADD_PEOPLE_KEY);
            viewModel.isImDepartmentAddPeople= bundle.getBoolean(IS_IM_DEPARTMENT_ADD_PEOPLE_KEY);

            viewModel.inMeetingPeople= (List)bundle.getSerializable(IS_IN_MEETING_PEOPLE_KEY);
            Logger.e("isSelectPeople","WeiWoSearchContactsFragment"+":"+viewModel.isMeetingSelectPeople);
            Logger.e("isSelectPeople","WeiWoSearchContactsFragment-inMeetingPeople"+":"+viewModel.inMeetingPeople);


        }
        // Runs whether or not arguments were supplied.
        viewModel.regToWx();
    }

    @Override
    public void initView() {
        super.initView();
        //讯飞语音
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID,lib_name=mscv");
        viewModel.initResultRecyclerView();
        //键盘回车键事件
        binding.searchView.setOnEnterClickListener((searchKey) -> {
            // The enter key and the left search button run the same three steps, so a typed search
            // always starts with orgId empty.
            viewModel.searchKey = searchKey;
            viewModel.orgId = "";
            viewModel.searchPerson(searchKey);
        });
        binding.searchView.setOnVoiceClickListener(() -> {
            // With the permission already held, the dialog opens at once. Otherwise the request
            // goes through the host activity, and onPermissionsGranted opens the dialog later.
            if (EasyPermissions.hasPermissions(context, permissions)) {
                listenUI();
            } else {
                EasyPermissions.requestPermissions((BaseActivity) context, "语音搜索需要录音权限", REQUEST_RECORD_AUDIO_PERMISSION, permissions);
            }
        });
        binding.ivDownward.setOnClickListener((view) -> viewModel.serchResultDown());
        //左边搜索按钮事件
        binding.searchView.setLeftListener(searchKey -> {
            viewModel.searchKey = searchKey;
            viewModel.orgId = "";
            viewModel.searchPerson(searchKey);
        });

        // The contact-group row is hidden in the add-group and add-general-contact modes only.
        if (viewModel.isAddGroupSelectPeople||viewModel.isAddGeneralContact) {
            binding.llGeneralContactGroupLayout.setVisibility(View.GONE);
        } else {
            binding.llGeneralContactGroupLayout.setVisibility(View.VISIBLE);
        }
        // The result area starts invisible, and serchResultDown then applies the view model's
        // collapsed state.
        binding.rlSearchResultLayout.setVisibility(View.INVISIBLE);
        viewModel.serchResultDown();

        // Branches are checked in order, so a schedule, group or IM flag wins over any meeting
        // flag. The meeting modes keep the top bar but hide the recent section, and the default
        // mode shows the top bar with the recent section untouched.
        if (viewModel.isScheduleSelectPeople||viewModel.isAddGroupSelectPeople||viewModel.isAddGeneralContact||viewModel.isImRoomAddPeople||viewModel.isImRoomInfoAddPeople||viewModel.isImDepartmentAddPeople){
            binding.rlTopLayout.setVisibility(View.GONE);
            binding.vLineBottom.setVisibility(View.GONE);
        }else if (viewModel.isMeetingSelectPeople||viewModel.isMeetingDetailAddPeople||viewModel.isMeetingAddPeople){
            binding.rlTopLayout.setVisibility(View.VISIBLE);
            binding.vLineBottom.setVisibility(View.VISIBLE);
            binding.rlRecentLayout.setVisibility(View.GONE);
        } else {
            binding.rlTopLayout.setVisibility(View.VISIBLE);
            binding.vLineBottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 弹出讯飞语音输入
     */
    public void listenUI() {
        //1.创建 RecognizerDialog 对象
        iatDialog = new RecognizerDialog(context, mInitListener);
        //2.设置听写参数
        iatDialog.setParameter("domain", "iat");
        iatDialog.setParameter("language", "zh_cn");
        iatDialog.setParameter("accent", "mandarin ");
        //3.设置回调接口
        iatDialog.setListener(new MyRecognizerDialogListener());

        //4.显示dialog，接收语音输入
        iatDialog.show();

        // After show(), the view tagged "textlink" in the dialog window is looked up, disabled and
        // given empty text.
        TextView txt = (TextView) iatDialog.getWindow().getDecorView().findViewWithTag("textlink");
        txt.setEnabled(false);
        txt.setText("");
    }

    /**
     * Dialog回调
     */
    class MyRecognizerDialogListener implements RecognizerDialogListener {
        /**
         * @param results 返回结果
         * @param isLast  是否说话结束
         */
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String text = results.getResultString();
            // Partial results that end in a full stop, exclamation mark or question mark come back
            // empty from jsonifly, so they return early and leave the dialog open for the next
            // result.
            String text_json = jsonifly(text);
            if (null == text_json || 0 == text_json.length()) {
                return;
            }
            // The first non-empty text fills the search box, starts a search and closes the
            // dialog. The orgId and searchKey values are not reset, unlike a typed search.
            binding.searchView.setSearchText(text_json);
            viewModel.searchPerson(text_json);
            iatDialog.cancel();
        }

        /**
         * @param error 异常回调
         */
        @Override
        public void onError(SpeechError error) {
            // The dialog is closed before the toast. Error code 10118 gets a fixed short message,
            // and any other code shows the SDK description plus the code.
            iatDialog.cancel();
            if (error.getErrorCode() == 10118) {
                ToastCommon.getCommon().showShort("您好像没有说话哦");
            }else {
                ToastCommon.getCommon().showShort(error.getErrorDescription()
                        + ";错误码:" + error.getErrorCode());
            }


        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the record-audio request code opens the dialog. Grants for other codes are ignored.
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            listenUI();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shown for any denied request, whatever its code.
        ToastCommon.getCommon().showShort("使用语音搜索请开启录音权限");
    }

    /**
     * Joins the "w" field of every entry in each "cw" array under "ws" into one string. A word
     * that is 。, ！ or ？ empties everything gathered so far. For example, 张, 三 gives "张三", while 张,
     * 三, 。 gives "". If "ws" or a "cw" is missing, the null array throws, the exception is caught,
     * and the text gathered up to that point is returned.
     */
    public String jsonifly(String _json) {
        String result = "";
        try {
            JSONObject json = new JSONObject(_json);
            JSONArray ws = json.optJSONArray("ws");
            for (int i = 0; i < ws.length(); i++) {
                JSONArray cw = ws.optJSONObject(i).optJSONArray("cw");
                for (int j = 0; j < cw.length(); j++) {
                    if (cw.optJSONObject(j).optString("w").equals("。")
                            || cw.optJSONObject(j).optString("w").equals("！")
                            || cw.optJSONObject(j).optString("w").equals("？")) {
                        result = "";
                    } else {
                        result += cw.optJSONObject(j).optString("w");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so recent contacts and groups are refreshed after returning from
        // another screen.
        viewModel.setLastContactsData();
        viewModel.setLastGroupData();
    }
}
