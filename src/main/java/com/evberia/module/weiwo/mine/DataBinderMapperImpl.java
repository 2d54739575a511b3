/*
 * Links this module's layouts to their binding classes and turns binding ids and tags into names
 * and resource ids. A static table turns an R.layout id into a local index from 1 to 13.
 * getDataBinder switches on that index, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId maps a tag back to a
 * resource id, and convertBrIdToString maps BR ids to names. collectDependencies returns mappers
 * from seven other packages, which the data binding library consults alongside this one.
 */
package com.evberia.module.weiwo.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.mine.databinding.ActivityGestureSetBindingImpl;
import com.evberia.module.weiwo.mine.databinding.NewFragmentMineMainBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityAboutBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityChangePasswordBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackDetailsBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackOldBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityGestureLoginBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityMyAppBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityQrCodeBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoFragmentMineBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoFragmentMineNewBindingImpl;
import com.evberia.module.weiwo.mine.databinding.WeiwoNewFragmentMineMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYGESTURESET = 1;

  private static final int LAYOUT_NEWFRAGMENTMINEMAIN = 2;

  private static final int LAYOUT_WEIWOACTIVITYABOUT = 3;

  private static final int LAYOUT_WEIWOACTIVITYCHANGEPASSWORD = 4;

  private static final int LAYOUT_WEIWOACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_WEIWOACTIVITYFEEDBACKDETAILS = 6;

  private static final int LAYOUT_WEIWOACTIVITYFEEDBACKOLD = 7;

  private static final int LAYOUT_WEIWOACTIVITYGESTURELOGIN = 8;

  private static final int LAYOUT_WEIWOACTIVITYMYAPP = 9;

  private static final int LAYOUT_WEIWOACTIVITYQRCODE = 10;

  private static final int LAYOUT_WEIWOFRAGMENTMINE = 11;

  private static final int LAYOUT_WEIWOFRAGMENTMINENEW = 12;

  private static final int LAYOUT_WEIWONEWFRAGMENTMINEMAIN = 13;

  /**
   * Keys are R.layout ids and values are the local indices above. The capacity of 13 matches the
   * thirteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gesture_set, LAYOUT_ACTIVITYGESTURESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_mine_main, LAYOUT_NEWFRAGMENTMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_about, LAYOUT_WEIWOACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_change_password, LAYOUT_WEIWOACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_feedback, LAYOUT_WEIWOACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_feedback_details, LAYOUT_WEIWOACTIVITYFEEDBACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_feedback_old, LAYOUT_WEIWOACTIVITYFEEDBACKOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_gesture_login, LAYOUT_WEIWOACTIVITYGESTURELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_my_app, LAYOUT_WEIWOACTIVITYMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_qr_code, LAYOUT_WEIWOACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_mine, LAYOUT_WEIWOFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_mine_new, LAYOUT_WEIWOFRAGMENTMINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_new_fragment_mine_main, LAYOUT_WEIWONEWFRAGMENTMINEMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, skips the block and ends in the null return
    // at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views from other layouts
      // never reach the tag checks.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a miss, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout. For the about layout,
      // "layout/weiwo_activity_about_0" builds WeiwoActivityAboutBindingImpl, while any other
      // value, such as "layout/weiwo_activity_about_1", throws IllegalArgumentException naming the
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGESTURESET: {
          if("layout/activity_gesture_set_0".equals(tag)) {
            return new ActivityGestureSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gesture_set is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFRAGMENTMINEMAIN: {
          if("layout/new_fragment_mine_main_0".equals(tag)) {
            return new NewFragmentMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_fragment_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYABOUT: {
          if("layout/weiwo_activity_about_0".equals(tag)) {
            return new WeiwoActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYCHANGEPASSWORD: {
          if("layout/weiwo_activity_change_password_0".equals(tag)) {
            return new WeiwoActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYFEEDBACK: {
          if("layout/weiwo_activity_feedback_0".equals(tag)) {
            return new WeiwoActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYFEEDBACKDETAILS: {
          if("layout/weiwo_activity_feedback_details_0".equals(tag)) {
            return new WeiwoActivityFeedbackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_feedback_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYFEEDBACKOLD: {
          if("layout/weiwo_activity_feedback_old_0".equals(tag)) {
            return new WeiwoActivityFeedbackOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_feedback_old is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYGESTURELOGIN: {
          if("layout/weiwo_activity_gesture_login_0".equals(tag)) {
            return new WeiwoActivityGestureLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_gesture_login is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMYAPP: {
          if("layout/weiwo_activity_my_app_0".equals(tag)) {
            return new WeiwoActivityMyAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_my_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYQRCODE: {
          if("layout/weiwo_activity_qr_code_0".equals(tag)) {
            return new WeiwoActivityQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMINE: {
          if("layout/weiwo_fragment_mine_0".equals(tag)) {
            return new WeiwoFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMINENEW: {
          if("layout/weiwo_fragment_mine_new_0".equals(tag)) {
            return new WeiwoFragmentMineNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_mine_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWONEWFRAGMENTMINEMAIN: {
          if("layout/weiwo_new_fragment_mine_main_0".equals(tag)) {
            return new WeiwoNewFragmentMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_new_fragment_mine_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
    // inside the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers see a single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    // Matching is an exact string lookup. "layout/weiwo_activity_qr_code_0" gives
    // R.layout.weiwo_activity_qr_code, and any other spelling, including one with a different
    // suffix, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 16, so unknown ids come back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below. Each call builds new mapper
    // instances instead of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.com.brivara.lib_camera.DataBinderMapperImpl());
    result.add(new com.evberia.lib.mvvm.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.base.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.res.DataBinderMapperImpl());
    result.add(new com.obvibex.oss2.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table is built on the first use of sKeys, when Java initializes this nested class. Its
   * keys and names must match the constants in BR, so adding or renumbering a BR id means updating
   * both places.
   */
  private static class InnerBrLookup {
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
   * Reverse of the tag checks in getDataBinder: each key here must be the same string that the
   * switch compares for that layout. Otherwise getLayoutId and getDataBinder disagree about which
   * tags are valid. Like InnerBrLookup, the map is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_gesture_set_0", com.evberia.module.weiwo.mine.R.layout.activity_gesture_set);
      sKeys.put("layout/new_fragment_mine_main_0", com.evberia.module.weiwo.mine.R.layout.new_fragment_mine_main);
      sKeys.put("layout/weiwo_activity_about_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_about);
      sKeys.put("layout/weiwo_activity_change_password_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_change_password);
      sKeys.put("layout/weiwo_activity_feedback_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_feedback);
      sKeys.put("layout/weiwo_activity_feedback_details_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_feedback_details);
      sKeys.put("layout/weiwo_activity_feedback_old_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_feedback_old);
      sKeys.put("layout/weiwo_activity_gesture_login_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_gesture_login);
      sKeys.put("layout/weiwo_activity_my_app_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_my_app);
      sKeys.put("layout/weiwo_activity_qr_code_0", com.evberia.module.weiwo.mine.R.layout.weiwo_activity_qr_code);
      sKeys.put("layout/weiwo_fragment_mine_0", com.evberia.module.weiwo.mine.R.layout.weiwo_fragment_mine);
      sKeys.put("layout/weiwo_fragment_mine_new_0", com.evberia.module.weiwo.mine.R.layout.weiwo_fragment_mine_new);
      sKeys.put("layout/weiwo_new_fragment_mine_main_0", com.evberia.module.weiwo.mine.R.layout.weiwo_new_fragment_mine_main);
    }
  }
}
