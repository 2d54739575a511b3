/*
 * Lets data binding turn this module's layouts into binding objects and look up property names and
 * layout ids. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * number from 1 to 10, which selects a switch case. The root view's tag must then equal that
 * layout's "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId runs the
 * reverse, from tag string to resource id, and convertBrIdToString maps property ids to names.
 * collectDependencies supplies the mappers of six other modules alongside this one.
 */
package com.evberia.module.weiwo.calendar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityCalendarSettingBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityScheduleAddBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityScreenTodoBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarMainBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForDayBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForListBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForMonthBindingImpl;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentScheduleShowForThreeDayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     <p/>
 *     desc   : 用于 DataBinding 的数据关联
 *     <p/>
 * </pre>
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_WEIWOACTIVITYCALENDARSETTING = 1;

  private static final int LAYOUT_WEIWOACTIVITYSCHEDULEADD = 2;

  private static final int LAYOUT_WEIWOACTIVITYSCREENTODO = 3;

  private static final int LAYOUT_WEIWOFRAGMENTCALENDARMAIN = 4;

  private static final int LAYOUT_WEIWOFRAGMENTCALENDARWAITACTION = 5;

  private static final int LAYOUT_WEIWOFRAGMENTCALENDARWAITACTIONFRASH = 6;

  private static final int LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORDAY = 7;

  private static final int LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORLIST = 8;

  private static final int LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORMONTH = 9;

  private static final int LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORTHREEDAY = 10;

  /**
   * Capacity 10 gives one slot per layout constant. The static block fills all ten before any
   * lookup, so after that the array is only read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
      // Keys must equal the layout id passed to getDataBinder. All of them are read from this
      // module's R class.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_calendar_setting, LAYOUT_WEIWOACTIVITYCALENDARSETTING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_schedule_add, LAYOUT_WEIWOACTIVITYSCHEDULEADD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_screen_todo, LAYOUT_WEIWOACTIVITYSCREENTODO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_calendar_main, LAYOUT_WEIWOFRAGMENTCALENDARMAIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_calendar_wait_action, LAYOUT_WEIWOFRAGMENTCALENDARWAITACTION);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_calendar_wait_action_frash, LAYOUT_WEIWOFRAGMENTCALENDARWAITACTIONFRASH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_schedule_show_for_day, LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORDAY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_schedule_show_for_list, LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORLIST);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_schedule_show_for_month, LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORMONTH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_schedule_show_for_three_day, LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORTHREEDAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.weiwo_activity_schedule_add yields 2, which selects the
    // LAYOUT_WEIWOACTIVITYSCHEDULEADD case, while a layout from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not registered here skip the tag checks and fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error rather than a null result,
      // because the tag is what ties the view to that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either builds a binding or throws, so only an unregistered layout id reaches
      // the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_WEIWOACTIVITYCALENDARSETTING: {
          // The tag is compared with equals. A tag for the right layout with a different suffix,
          // such as "_1", is rejected, and so is any non-String object.
          if("layout/weiwo_activity_calendar_setting_0".equals(tag)) {
            return new WeiwoActivityCalendarSettingBindingImpl(component, view);
          }
          // The message includes the received tag so the mismatched layout can be identified from
          // the exception.
          throw new IllegalArgumentException("The tag for weiwo_activity_calendar_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYSCHEDULEADD: {
          if("layout/weiwo_activity_schedule_add_0".equals(tag)) {
            return new WeiwoActivityScheduleAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_schedule_add is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYSCREENTODO: {
          if("layout/weiwo_activity_screen_todo_0".equals(tag)) {
            return new WeiwoActivityScreenTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_screen_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTCALENDARMAIN: {
          if("layout/weiwo_fragment_calendar_main_0".equals(tag)) {
            return new WeiwoFragmentCalendarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_calendar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTCALENDARWAITACTION: {
          if("layout/weiwo_fragment_calendar_wait_action_0".equals(tag)) {
            return new WeiwoFragmentCalendarWaitActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_calendar_wait_action is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTCALENDARWAITACTIONFRASH: {
          if("layout/weiwo_fragment_calendar_wait_action_frash_0".equals(tag)) {
            return new WeiwoFragmentCalendarWaitActionFrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_calendar_wait_action_frash is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORDAY: {
          if("layout/weiwo_fragment_schedule_show_for_day_0".equals(tag)) {
            return new WeiwoFragmentScheduleShowForDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_schedule_show_for_day is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORLIST: {
          if("layout/weiwo_fragment_schedule_show_for_list_0".equals(tag)) {
            return new WeiwoFragmentScheduleShowForListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_schedule_show_for_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORMONTH: {
          if("layout/weiwo_fragment_schedule_show_for_month_0".equals(tag)) {
            return new WeiwoFragmentScheduleShowForMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_schedule_show_for_month is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTSCHEDULESHOWFORTHREEDAY: {
          if("layout/weiwo_fragment_schedule_show_for_three_day_0".equals(tag)) {
            return new WeiwoFragmentScheduleShowForThreeDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_schedule_show_for_three_day is invalid. Received: " + tag);
        }
      }
    }
    // A null result here means this mapper has no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, so no index error occurs.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, and 0 again means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. When that tag is present, execution still reaches
      // the final return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload returns null, so no layout here gets a binding from a view
    // array. A known layout whose first view has no tag throws instead.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if(tag == null) {
      return 0;
    }
    // The tag is looked up in InnerLayoutIdLookup. For example,
    // "layout/weiwo_activity_screen_todo_0" yields R.layout.weiwo_activity_screen_todo, while any
    // unlisted string gives null, which becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 16, so an unknown property id yields
    // null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below, and the returned list keeps the order in
    // which they are added.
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
   * Maps a property id to its name. Keys run from 0 to 16, which is seventeen entries, matching the
   * capacity.
   */
  private static class InnerBrLookup {
    /**
     * Names must match the constants in BR, since the same integer identifies a property on both
     * sides. Keys 15 and 16 differ only by letter case.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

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
   * Reverse of the tag checks in getDataBinder: each key must be the exact string its case
   * compares against, paired with the same layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 10 covers the ten layouts. Keys are matched by String hashing and equality, so
     * letter case and the "_0" suffix both matter.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/weiwo_activity_calendar_setting_0", R.layout.weiwo_activity_calendar_setting);
      sKeys.put("layout/weiwo_activity_schedule_add_0", R.layout.weiwo_activity_schedule_add);
      sKeys.put("layout/weiwo_activity_screen_todo_0", R.layout.weiwo_activity_screen_todo);
      sKeys.put("layout/weiwo_fragment_calendar_main_0", R.layout.weiwo_fragment_calendar_main);
      sKeys.put("layout/weiwo_fragment_calendar_wait_action_0", R.layout.weiwo_fragment_calendar_wait_action);
      sKeys.put("layout/weiwo_fragment_calendar_wait_action_frash_0", R.layout.weiwo_fragment_calendar_wait_action_frash);
      sKeys.put("layout/weiwo_fragment_schedule_show_for_day_0", R.layout.weiwo_fragment_schedule_show_for_day);
      sKeys.put("layout/weiwo_fragment_schedule_show_for_list_0", R.layout.weiwo_fragment_schedule_show_for_list);
      sKeys.put("layout/weiwo_fragment_schedule_show_for_month_0", R.layout.weiwo_fragment_schedule_show_for_month);
      sKeys.put("layout/weiwo_fragment_schedule_show_for_three_day_0", R.layout.weiwo_fragment_schedule_show_for_three_day);
    }
  }
}
