/*
 * Turns a layout resource id and an inflated root view into the matching binding object for
 * seventeen layouts, and answers the reverse lookups the data-binding runtime asks for.
 * getDataBinder maps the resource id to a local id through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag names the same layout before building the binding. getLayoutId
 * goes from tag text back to a resource id, and convertBrIdToString goes from a BR id to its
 * property name, each through a holder class loaded on first use. collectDependencies returns new
 * mappers of six other packages.
 */
package com.evberia.module.weiwo.meeting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.meeting.databinding.ActivityMeetingOpenByUrlBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.ActivityMeetingProgressBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.DialogShareMeetingLayoutBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.ItemMeetingProgressBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityFinishMeetingBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityFinishMeetingDetailsBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityInvitationCameraBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingDetailsBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingInProgressBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingJoinUserBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingMainBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingManageBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingSubscribeBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoDialogJionMeetingBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoFragmentMeetingManagerLayoutBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoFragmentMeetingMemberListBindingImpl;
import com.evberia.module.weiwo.meeting.databinding.WeiwoItemMeetingMoreLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYMEETINGOPENBYURL = 1;

  private static final int LAYOUT_ACTIVITYMEETINGPROGRESS = 2;

  private static final int LAYOUT_DIALOGSHAREMEETINGLAYOUT = 3;

  private static final int LAYOUT_ITEMMEETINGPROGRESS = 4;

  private static final int LAYOUT_WEIWOACTIVITYFINISHMEETING = 5;

  private static final int LAYOUT_WEIWOACTIVITYFINISHMEETINGDETAILS = 6;

  private static final int LAYOUT_WEIWOACTIVITYINVITATIONCAMERA = 7;

  private static final int LAYOUT_WEIWOACTIVITYMEETINGDETAILS = 8;

  private static final int LAYOUT_WEIWOACTIVITYMEETINGINPROGRESS = 9;

  private static final int LAYOUT_WEIWOACTIVITYMEETINGJOINUSER = 10;

  private static final int LAYOUT_WEIWOACTIVITYMEETINGMAIN = 11;

  private static final int LAYOUT_WEIWOACTIVITYMEETINGMANAGE = 12;

  private static final int LAYOUT_WEIWOACTIVITYMEETINGSUBSCRIBE = 13;

  private static final int LAYOUT_WEIWODIALOGJIONMEETING = 14;

  private static final int LAYOUT_WEIWOFRAGMENTMEETINGMANAGERLAYOUT = 15;

  private static final int LAYOUT_WEIWOFRAGMENTMEETINGMEMBERLIST = 16;

  private static final int LAYOUT_WEIWOITEMMEETINGMORELAYOUT = 17;

  /**
   * Keys are R.layout resource ids, values the local ids 1 to 17. It is filled once in the static
   * block below and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // For example, R.layout.activity_meeting_open_by_url maps to local id 1, which selects the
    // first switch case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_open_by_url, LAYOUT_ACTIVITYMEETINGOPENBYURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_progress, LAYOUT_ACTIVITYMEETINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_meeting_layout, LAYOUT_DIALOGSHAREMEETINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_progress, LAYOUT_ITEMMEETINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_finish_meeting, LAYOUT_WEIWOACTIVITYFINISHMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_finish_meeting_details, LAYOUT_WEIWOACTIVITYFINISHMEETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_invitation_camera, LAYOUT_WEIWOACTIVITYINVITATIONCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_meeting_details, LAYOUT_WEIWOACTIVITYMEETINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_meeting_in_progress, LAYOUT_WEIWOACTIVITYMEETINGINPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_meeting_join_user, LAYOUT_WEIWOACTIVITYMEETINGJOINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_meeting_main, LAYOUT_WEIWOACTIVITYMEETINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_meeting_manage, LAYOUT_WEIWOACTIVITYMEETINGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_meeting_subscribe, LAYOUT_WEIWOACTIVITYMEETINGSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_dialog_jion_meeting, LAYOUT_WEIWODIALOGJIONMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_meeting_manager_layout, LAYOUT_WEIWOFRAGMENTMEETINGMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_meeting_member_list, LAYOUT_WEIWOFRAGMENTMEETINGMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_item_meeting_more_layout, LAYOUT_WEIWOITEMMEETINGMORELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0, skips the whole block and ends in the null
    // return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is how the view records which layout it was inflated from; without it the layout
      // cannot be confirmed, so a null tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag, "layout/" plus the layout name plus "_0". For example,
      // local id 14 with tag "layout/weiwo_dialog_jion_meeting_0" builds a
      // WeiwoDialogJionMeetingBindingImpl. Any other tag for that id throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEETINGOPENBYURL: {
          if ("layout/activity_meeting_open_by_url_0".equals(tag)) {
            return new ActivityMeetingOpenByUrlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_open_by_url is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEETINGPROGRESS: {
          if ("layout/activity_meeting_progress_0".equals(tag)) {
            return new ActivityMeetingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_meeting_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREMEETINGLAYOUT: {
          if ("layout/dialog_share_meeting_layout_0".equals(tag)) {
            return new DialogShareMeetingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_meeting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGPROGRESS: {
          if ("layout/item_meeting_progress_0".equals(tag)) {
            return new ItemMeetingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYFINISHMEETING: {
          if ("layout/weiwo_activity_finish_meeting_0".equals(tag)) {
            return new WeiwoActivityFinishMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_finish_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYFINISHMEETINGDETAILS: {
          if ("layout/weiwo_activity_finish_meeting_details_0".equals(tag)) {
            return new WeiwoActivityFinishMeetingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_finish_meeting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYINVITATIONCAMERA: {
          if ("layout/weiwo_activity_invitation_camera_0".equals(tag)) {
            return new WeiwoActivityInvitationCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_invitation_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMEETINGDETAILS: {
          if ("layout/weiwo_activity_meeting_details_0".equals(tag)) {
            return new WeiwoActivityMeetingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_meeting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMEETINGINPROGRESS: {
          if ("layout/weiwo_activity_meeting_in_progress_0".equals(tag)) {
            return new WeiwoActivityMeetingInProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_meeting_in_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMEETINGJOINUSER: {
          if ("layout/weiwo_activity_meeting_join_user_0".equals(tag)) {
            return new WeiwoActivityMeetingJoinUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_meeting_join_user is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMEETINGMAIN: {
          if ("layout/weiwo_activity_meeting_main_0".equals(tag)) {
            return new WeiwoActivityMeetingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_meeting_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMEETINGMANAGE: {
          if ("layout/weiwo_activity_meeting_manage_0".equals(tag)) {
            return new WeiwoActivityMeetingManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_meeting_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMEETINGSUBSCRIBE: {
          if ("layout/weiwo_activity_meeting_subscribe_0".equals(tag)) {
            return new WeiwoActivityMeetingSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_meeting_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWODIALOGJIONMEETING: {
          if ("layout/weiwo_dialog_jion_meeting_0".equals(tag)) {
            return new WeiwoDialogJionMeetingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_dialog_jion_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMEETINGMANAGERLAYOUT: {
          if ("layout/weiwo_fragment_meeting_manager_layout_0".equals(tag)) {
            return new WeiwoFragmentMeetingManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_meeting_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMEETINGMEMBERLIST: {
          if ("layout/weiwo_fragment_meeting_member_list_0".equals(tag)) {
            return new WeiwoFragmentMeetingMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_meeting_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOITEMMEETINGMORELAYOUT: {
          if ("layout/weiwo_item_meeting_more_layout_0".equals(tag)) {
            return new WeiwoItemMeetingMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_item_meeting_more_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // inside the block either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so a null key never reaches the lookup.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and fills its map. For example,
    // "layout/item_meeting_progress_0" gives R.layout.item_meeting_progress, and any unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 16 such as 17 yields
    // null. Id 15 yields "viewModel" and id 16 yields "viewmodel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below, so the list never grows. A new
    // list of new instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.evberia.lib.mvvm.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.base.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.res.DataBinderMapperImpl());
    result.add(new com.obvibex.oss2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is filled only when the class is first used, that is, on the first
   * convertBrIdToString call. It answers ids 0 to 16 with the names listed here.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 16 is only a starting size; SparseArray grows as needed, so all 17 entries
     * below fit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "dialog");
      sKeys.put(4, "listener");
      sKeys.put(5, "map");
      sKeys.put(6, "model");
      sKeys.put(7, "number");
      sKeys.put(8, "person");
      sKeys.put(9, "select");
      sKeys.put(10, "showButton");
      sKeys.put(11, "state");
      sKeys.put(12, "statusModel");
      sKeys.put(13, "uiHandler");
      sKeys.put(14, "viewHolder");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-resource-id map in the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP. Being
   * a nested static class, it is loaded and filled only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 17 is rounded up by HashMap to 32 buckets, giving a resize threshold
     * of 32 × 0.75 = 24. The 17 entries therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key must equal, letter for letter, the tag literal that the matching getDataBinder
      // case accepts, or the two lookups would disagree about a layout.
      sKeys.put("layout/activity_meeting_open_by_url_0", R.layout.activity_meeting_open_by_url);
      sKeys.put("layout/activity_meeting_progress_0", R.layout.activity_meeting_progress);
      sKeys.put("layout/dialog_share_meeting_layout_0", R.layout.dialog_share_meeting_layout);
      sKeys.put("layout/item_meeting_progress_0", R.layout.item_meeting_progress);
      sKeys.put("layout/weiwo_activity_finish_meeting_0", R.layout.weiwo_activity_finish_meeting);
      sKeys.put("layout/weiwo_activity_finish_meeting_details_0", R.layout.weiwo_activity_finish_meeting_details);
      sKeys.put("layout/weiwo_activity_invitation_camera_0", R.layout.weiwo_activity_invitation_camera);
      sKeys.put("layout/weiwo_activity_meeting_details_0", R.layout.weiwo_activity_meeting_details);
      sKeys.put("layout/weiwo_activity_meeting_in_progress_0", R.layout.weiwo_activity_meeting_in_progress);
      sKeys.put("layout/weiwo_activity_meeting_join_user_0", R.layout.weiwo_activity_meeting_join_user);
      sKeys.put("layout/weiwo_activity_meeting_main_0", R.layout.weiwo_activity_meeting_main);
      sKeys.put("layout/weiwo_activity_meeting_manage_0", R.layout.weiwo_activity_meeting_manage);
      sKeys.put("layout/weiwo_activity_meeting_subscribe_0", R.layout.weiwo_activity_meeting_subscribe);
      sKeys.put("layout/weiwo_dialog_jion_meeting_0", R.layout.weiwo_dialog_jion_meeting);
      sKeys.put("layout/weiwo_fragment_meeting_manager_layout_0", R.layout.weiwo_fragment_meeting_manager_layout);
      sKeys.put("layout/weiwo_fragment_meeting_member_list_0", R.layout.weiwo_fragment_meeting_member_list);
      sKeys.put("layout/weiwo_item_meeting_more_layout_0", R.layout.weiwo_item_meeting_more_layout);
    }
  }
}
