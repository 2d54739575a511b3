package com.evberia.lib.base.arouter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.evberia.lib.common.log.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The route table: every screen and fragment that the code navigates to with ARouter, under the
 * path that the code uses (no class carries @Route, so nothing else registers them). The
 * Application adds it after ARouter.init. Classes are named by string so that a module that is
 * not built yet leaves only its own routes out. The Application calls prepare before ARouter.init.
 */
public class RouterTable implements IRouteGroup {

    private static final String[][] ROUTES = {
            {"/appshop/NewAllAppByLevelFragment", "com.evberia.module.weiwo.appshop.fragment.NewAllAppByLevelFragment"},
            {"/appshop/WeiWoAllAPPForAddActivity", "com.evberia.module.weiwo.appshop.activity.WeiWoAllAPPForAddActivity"},
            {"/appshop/WeiWoAllAPPForRemoveActivity", "com.evberia.module.weiwo.appshop.activity.WeiWoAllAPPForRemoveActivity"},
            {"/appshop/WeiWoAppDetailsActivity", "com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsActivity"},
            {"/appshop/WeiWoAppDetailsQrActivity", "com.evberia.module.weiwo.appshop.activity.WeiWoAppDetailsQrActivity"},
            {"/appshop/WeiWoAppMainFragment", "com.evberia.module.weiwo.appshop.fragment.WeiWoAppMainFragment"},
            {"/appshop/WeiWoAppMainOtherRoleFragment", "com.evberia.module.weiwo.appshop.fragment.WeiWoAppMainOtherRoleFragment"},
            {"/appshop/WeiWoAppManagerFragment", "com.evberia.module.weiwo.appshop.fragment.WeiWoAppManagerFragment"},
            {"/appshop/WeiWoAppScreenActivity", "com.evberia.module.weiwo.appshop.activity.WeiWoAppScreenActivity"},
            {"/appshop/WeiWoPagerItemAppGroupFragment", "com.evberia.module.weiwo.appshop.fragment.WeiWoPagerItemAppGroupFragment"},
            {"/appshop/WeiWoSearchAppActivity", "com.evberia.module.weiwo.appshop.activity.WeiWoSearchAppActivity"},
            {"/base/QRcodeScanActivity", "com.evberia.module.weiwo.base.utils.UtilsToHtml5.WeChatCaptureActivity"},
            {"/calendar/WeiWoAddScheduleActivity", "com.evberia.module.weiwo.calendar.activity.WeiWoScheduleAddActivity"},
            {"/calendar/WeiWoCalendarWaitActionFrashFragment", "com.evberia.module.weiwo.calendar.fragment.WeiWoCalendarWaitActionFrashFragment"},
            {"/calendar/WeiWoScheduleShowForDayFragment", "com.evberia.module.weiwo.calendar.fragment.WeiWoScheduleShowForDayFragment"},
            {"/calendar/WeiWoScheduleShowForListFragment", "com.evberia.module.weiwo.calendar.fragment.WeiWoScheduleShowForListFragment"},
            {"/calendar/WeiWoScheduleShowForMonthFragment", "com.evberia.module.weiwo.calendar.fragment.WeiWoScheduleShowForMonthFragment"},
            {"/calendar/WeiWoScheduleShowForThreeDayFragment", "com.evberia.module.weiwo.calendar.fragment.WeiWoScheduleShowForThreeDayFragment"},
            {"/calendar/WeiWoScreenTodoActivity", "com.evberia.module.weiwo.calendar.activity.WeiWoScreenTodoActivity"},
            {"/contacts/WeiWoContactsActivity", "com.evberia.module.weiwo.contacts.activity.WeiWoContactsActivity"},
            {"/contacts/WeiWoContactsCountryFragment", "com.evberia.module.weiwo.contacts.fragment.WeiWoContactsCountryFragment"},
            {"/contacts/WeiWoPersonBookListActivity", "com.evberia.module.weiwo.contacts.activity.WeiWoPersonBookListActivity"},
            {"/contacts/WeiWoPersonInfoActivity", "com.evberia.module.weiwo.contacts.activity.WeiWoPersonInfoActivity"},
            {"/contacts/WeiWoRecentContactListActivity", "com.evberia.module.weiwo.contacts.activity.WeiWoGeneralContactListActivity"},
            {"/contacts/WeiWoRecentGroupListActivity", "com.evberia.module.weiwo.contacts.activity.WeiWoGeneralGroupListActivity"},
            {"/contacts/WeiwoGeneralGroupAddActivity", "com.evberia.module.weiwo.contacts.activity.WeiwoGeneralGroupAddActivity"},
            {"/debunk/WeiWoDebunkMainActivity", "com.evberia.module.weiwo.debunk.activity.WeiWoDebunkMainActivity"},
            {"/debunk/WeiWoInGreatDemandFragement", "com.evberia.module.weiwo.debunk.fragment.WeiWoInGreatDemandFragement"},
            {"/debunk/WeiWoUpToDateFragment", "com.evberia.module.weiwo.debunk.fragment.WeiWoUpToDateFragment"},
            {"/live/WeiWoLiveActivity", "com.evberia.module.weiwo.live.activity.WeiWoLiveActivity"},
            {"/live/WeiWoLiveReplayActivity", "com.evberia.module.weiwo.live.activity.WeiWoLiveReplayActivity"},
            {"/live/WeiWoLivingHtmlActivity", "com.evberia.module.weiwo.live.activity.WeiWoLivingHtmlActivity"},
            {"/login/WeiWoCardMeetingCodeFragment", "com.evberia.module.weiwo.login.fragment.WeiWoCardMeetingCodeFragment"},
            {"/login/WeiWoCardPasswordFragment", "com.evberia.module.weiwo.login.fragment.WeiWoCardPasswordFragment"},
            {"/login/WeiWoCardVerificationCodeFragment", "com.evberia.module.weiwo.login.fragment.WeiWoCardVerificationCodeFragment"},
            {"/login/WeiWoFactorValidateActivity", "com.evberia.module.weiwo.login.actvity.WeiWoFactorValidateActivity"},
            {"/login/WeiWoForgetPasswordActivity", "com.evberia.module.weiwo.login.actvity.WeiWoForgetPasswordActivity"},
            {"/login/WeiWoLoginActivity", "com.evberia.module.weiwo.login.actvity.WeiWoLoginActivity"},
            {"/login/WeiWoProvinciaAdminActivity", "com.evberia.module.weiwo.login.actvity.WeiWoProvinciaAdminActivity"},
            {"/main/WeiWoActionListActivity", "com.evberia.module.weiwo.main.activity.WeiWoActionListActivity"},
            {"/main/WeiWoActionListByMouthFragment", "com.evberia.module.weiwo.main.fragment.WeiWoActionListByMouthFragment"},
            {"/main/WeiWoCircleListActivity", "com.evberia.module.weiwo.main.activity.WeiWoCircleListActivity"},
            {"/main/WeiWoMainActivity", "com.evberia.module.weiwo.main.activity.WeiWoMainActivity"},
            {"/main/WeiWoNoticeListActivity", "com.evberia.module.weiwo.main.activity.WeiWoNoticeListActivity"},
            {"/main/WeiwoHomeFrashFragment", "com.evberia.module.weiwo.main.fragment.WeiWoHomeFrashFragment"},
            {"/manager/WeiWoHomeWebFragment", "com.evberia.module.weiwo.manager.fragment.WeiWoHomeWebFragment"},
            {"/manager/WeiWoManagerAppMainFragment", "com.evberia.module.weiwo.manager.fragment.WeiWoManagerAppMainFragment"},
            {"/manager/WeiWoMineWebFragment", "com.evberia.module.weiwo.manager.fragment.WeiWoMineWebFragment"},
            {"/manager/WeiWoWebViewFragment", "com.evberia.module.weiwo.manager.fragment.WeiWoWebViewFragment"},
            {"/meeting/WeiWoInvitationCameraActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoInvitationCameraActivity"},
            {"/meeting/WeiWoMeetingDetailsActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoMeetingDetailsActivity"},
            {"/meeting/WeiWoMeetingInProgressActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoMeetingInProgressActivity"},
            {"/meeting/WeiWoMeetingManageActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoMeetingManageActivity"},
            {"/meeting/WeiWoMeetingMainActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoMeetingMainActivity"},
            {"/meeting/WeiWoMeetingSubscribeActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoMeetingSubscribeActivity"},
            {"/meeting/WeiWoUserJoinMeetingActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoUserJoinMeetingActivity"},
            {"/meeting/WeiwoFinishMeetingActivity", "com.evberia.module.weiwo.meeting.activity.WeiWoFinishMeetingActivity"},
            {"/mine/GestureSetActivity", "com.evberia.module.weiwo.mine.activity.GestureSetActivity"},
            {"/mine/NewMineFragment", "com.evberia.module.weiwo.mine.fragment.NewMineFragment"},
            {"/mine/WeiWoAboutActivity", "com.evberia.module.weiwo.mine.activity.WeiWoAboutActivity"},
            {"/mine/WeiWoChangePasswordActivity", "com.evberia.module.weiwo.mine.activity.WeiWoChangePasswordActivity"},
            {"/mine/WeiWoFeedbackActivity", "com.evberia.module.weiwo.mine.activity.WeiWoFeedbackActivity"},
            {"/mine/WeiWoFeedbackDetailsActivity", "com.evberia.module.weiwo.mine.activity.WeiWoFeedbackDetailsActivity"},
            {"/mine/WeiWoGestureLoginActivity", "com.evberia.module.weiwo.mine.activity.WeiWoGestureLoginActivity"},
            {"/mine/WeiWoHelpActivity", "com.evberia.module.weiwo.mine.activity.WeiWoHelpActivity"},
            {"/mine/WeiWoIntroductionActivity", "com.evberia.module.weiwo.mine.activity.WeiWoIntroductionActivity"},
            {"/mine/WeiWoMyAppActivity", "com.evberia.module.weiwo.mine.activity.WeiWoMyAppActivity"},
            {"/mine/WeiWoNewMineFragment", "com.evberia.module.weiwo.mine.fragment.WeiWoNewMineFragment"},
            {"/mine/WeiWoQrCodeActivity", "com.evberia.module.weiwo.mine.activity.WeiWoQrCodeActivity"},
            {"/mine/WeiWoSettingActivity", "com.evberia.module.weiwo.mine.activity.WeiWoSettingActivity"},
            {"/voice/WeiWoVoiceContactResultActivity", "com.evberia.module.weiwo.module_weiwo_voice.activity.WeiWoVoiceContactResultActivity"},
            {"/voice/WeiWoVoiceMainActivity", "com.evberia.module.weiwo.module_weiwo_voice.activity.WeiWoVoiceMainActivity"},
    };

    /** The group (the path's first part) whose routes this table loads. */
    private final String group;

    private RouterTable(String group) {
        this.group = group;
    }

    /**
     * Called before ARouter.init. ARouter finds the classes of its own routes (its interceptor
     * and autowired services, which every screen's navigation goes through) by reading the app's
     * dex files, or from its cache when the app's version is the one it saw last. A run on the JVM
     * has no dex files, so the cache is given those classes, the ones that reading them would find.
     */
    public static void prepare(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String routes = Consts.ROUTE_ROOT_PAKCAGE + "." + Consts.SDK_NAME + Consts.SEPARATOR;
            context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            routes + Consts.SUFFIX_ROOT + Consts.SEPARATOR + "arouterapi",
                            routes + Consts.SUFFIX_PROVIDERS + Consts.SEPARATOR + "arouterapi")))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("RouterTable", "no package info: " + e);
        }
    }

    /** ARouter takes a group only when all its routes share the group's name: one table a group. */
    public static void register() {
        Set<String> groups = new LinkedHashSet<>();
        for (String[] route : ROUTES) {
            groups.add(group(route[0]));
        }
        for (String group : groups) {
            ARouter.getInstance().addRouteGroup(new RouterTable(group));
        }
    }

    private static String group(String path) {
        return path.substring(1, path.indexOf('/', 1));
    }

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        for (String[] route : ROUTES) {
            String path = route[0];
            if (!group.equals(group(path))) {
                continue;
            }
            try {
                Class<?> type = Class.forName(route[1]);
                RouteType kind = Activity.class.isAssignableFrom(type) ? RouteType.ACTIVITY : RouteType.FRAGMENT;
                atlas.put(path, RouteMeta.build(kind, type, path, group, null, -1, Integer.MIN_VALUE));
            } catch (ClassNotFoundException e) {
                Logger.e("RouterTable", "route " + path + ": " + route[1] + " is not built");
            }
        }
    }
}
