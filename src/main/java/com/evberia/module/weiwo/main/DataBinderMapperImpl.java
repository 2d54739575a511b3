/*
 * Links this module's layout resources to their binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag names that same layout with the "_0" suffix, and only then
 * builds the matching BindingImpl. getLayoutId runs the other way, from a tag string to the
 * resource id, and convertBrIdToString turns a variable id into its name; both of those tables sit
 * in nested holder classes. Adding a layout means changing the constant, the lookup entry, the
 * switch case and the tag table together.
 */
package com.evberia.module.weiwo.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.main.databinding.WeiwoActivityActionListBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityCircleListBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityMainBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityNoticeListBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoActivityRecentlyUsedAppBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentActionListByMouthBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentHomeBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentHomeFrashBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentInnovateBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentManageBindingImpl;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentTencentX5WebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means the id is not one of this module's layouts.
   */
  private static final int LAYOUT_WEIWOACTIVITYACTIONLIST = 1;

  private static final int LAYOUT_WEIWOACTIVITYCIRCLELIST = 2;

  private static final int LAYOUT_WEIWOACTIVITYMAIN = 3;

  private static final int LAYOUT_WEIWOACTIVITYNOTICELIST = 4;

  private static final int LAYOUT_WEIWOACTIVITYRECENTLYUSEDAPP = 5;

  private static final int LAYOUT_WEIWOFRAGMENTACTIONLISTBYMOUTH = 6;

  private static final int LAYOUT_WEIWOFRAGMENTHOME = 7;

  private static final int LAYOUT_WEIWOFRAGMENTHOMEFRASH = 8;

  private static final int LAYOUT_WEIWOFRAGMENTINNOVATE = 9;

  private static final int LAYOUT_WEIWOFRAGMENTMANAGE = 10;

  private static final int LAYOUT_WEIWOFRAGMENTTENCENTX5WEBVIEW = 11;

  /**
   * Maps each R.layout resource id to its local code and is sized for the eleven entries added
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_action_list, LAYOUT_WEIWOACTIVITYACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_circle_list, LAYOUT_WEIWOACTIVITYCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_main, LAYOUT_WEIWOACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_notice_list, LAYOUT_WEIWOACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_recently_used_app, LAYOUT_WEIWOACTIVITYRECENTLYUSEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_action_list_by_mouth, LAYOUT_WEIWOFRAGMENTACTIONLISTBYMOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_home, LAYOUT_WEIWOFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_home_frash, LAYOUT_WEIWOFRAGMENTHOMEFRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_innovate, LAYOUT_WEIWOFRAGMENTINNOVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_manage, LAYOUT_WEIWOFRAGMENTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_tencent_x5_webview, LAYOUT_WEIWOFRAGMENTTENCENTX5WEBVIEW);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.weiwo_fragment_home looks
   * up to 7, the root view's tag must equal "layout/weiwo_fragment_home_0", and the result is a
   * WeiwoFragmentHomeBindingImpl; any other tag for that layout throws an IllegalArgumentException
   * that quotes the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Resource ids not in the table give 0, skip the tag checks and reach the null return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is rejected before the switch, so every case
      // compares only a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEIWOACTIVITYACTIONLIST: {
          if ("layout/weiwo_activity_action_list_0".equals(tag)) {
            return new WeiwoActivityActionListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_action_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYCIRCLELIST: {
          if ("layout/weiwo_activity_circle_list_0".equals(tag)) {
            return new WeiwoActivityCircleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_circle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYMAIN: {
          if ("layout/weiwo_activity_main_0".equals(tag)) {
            return new WeiwoActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYNOTICELIST: {
          if ("layout/weiwo_activity_notice_list_0".equals(tag)) {
            return new WeiwoActivityNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYRECENTLYUSEDAPP: {
          if ("layout/weiwo_activity_recently_used_app_0".equals(tag)) {
            return new WeiwoActivityRecentlyUsedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_recently_used_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTACTIONLISTBYMOUTH: {
          if ("layout/weiwo_fragment_action_list_by_mouth_0".equals(tag)) {
            return new WeiwoFragmentActionListByMouthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_action_list_by_mouth is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTHOME: {
          if ("layout/weiwo_fragment_home_0".equals(tag)) {
            return new WeiwoFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTHOMEFRASH: {
          if ("layout/weiwo_fragment_home_frash_0".equals(tag)) {
            return new WeiwoFragmentHomeFrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_home_frash is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTINNOVATE: {
          if ("layout/weiwo_fragment_innovate_0".equals(tag)) {
            return new WeiwoFragmentInnovateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_innovate is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMANAGE: {
          if ("layout/weiwo_fragment_manage_0".equals(tag)) {
            return new WeiwoFragmentManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTTENCENTX5WEBVIEW: {
          if ("layout/weiwo_fragment_tencent_x5_webview_0".equals(tag)) {
            return new WeiwoFragmentTencentX5WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_tencent_x5_webview is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  /**
   * Array version: null or empty views give null; for a known layout it only checks that the first
   * view has a tag, throwing if it does not, and it returns null in every case.
   */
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

  /**
   * Reverse lookup from a root view tag to its layout resource id; a null or unknown tag yields 0,
   * while "layout/weiwo_activity_main_0" yields R.layout.weiwo_activity_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 16, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list with a fresh mapper from each of six other libraries; the initial
   * capacity of 6 matches the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * The holder's table is filled when the class is first initialized, on the first
   * convertBrIdToString call, not when DataBinderMapperImpl loads; its entries match the BR
   * constants one for one.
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
   * Tag-to-layout table for getLayoutId; its keys are the same strings getDataBinder compares tags
   * against, so both must change together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/weiwo_activity_action_list_0", R.layout.weiwo_activity_action_list);
      sKeys.put("layout/weiwo_activity_circle_list_0", R.layout.weiwo_activity_circle_list);
      sKeys.put("layout/weiwo_activity_main_0", R.layout.weiwo_activity_main);
      sKeys.put("layout/weiwo_activity_notice_list_0", R.layout.weiwo_activity_notice_list);
      sKeys.put("layout/weiwo_activity_recently_used_app_0", R.layout.weiwo_activity_recently_used_app);
      sKeys.put("layout/weiwo_fragment_action_list_by_mouth_0", R.layout.weiwo_fragment_action_list_by_mouth);
      sKeys.put("layout/weiwo_fragment_home_0", R.layout.weiwo_fragment_home);
      sKeys.put("layout/weiwo_fragment_home_frash_0", R.layout.weiwo_fragment_home_frash);
      sKeys.put("layout/weiwo_fragment_innovate_0", R.layout.weiwo_fragment_innovate);
      sKeys.put("layout/weiwo_fragment_manage_0", R.layout.weiwo_fragment_manage);
      sKeys.put("layout/weiwo_fragment_tencent_x5_webview_0", R.layout.weiwo_fragment_tencent_x5_webview);
    }
  }
}
