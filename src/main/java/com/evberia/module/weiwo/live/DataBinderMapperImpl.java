package com.evberia.module.weiwo.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.live.databinding.ActivityWeiwoLiveReplayBindingImpl;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLiveBindingImpl;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLiveMainBindingImpl;
import com.evberia.module.weiwo.live.databinding.WeiwoActivityLivingHtmlBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the live module's four layouts to their binding classes. Other modules' layouts are left to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEIWOLIVEREPLAY = 1;

  private static final int LAYOUT_WEIWOACTIVITYLIVE = 2;

  private static final int LAYOUT_WEIWOACTIVITYLIVEMAIN = 3;

  private static final int LAYOUT_WEIWOACTIVITYLIVINGHTML = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.live.R.layout.activity_weiwo_live_replay, LAYOUT_ACTIVITYWEIWOLIVEREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.live.R.layout.weiwo_activity_live, LAYOUT_WEIWOACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.live.R.layout.weiwo_activity_live_main, LAYOUT_WEIWOACTIVITYLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.live.R.layout.weiwo_activity_living_html, LAYOUT_WEIWOACTIVITYLIVINGHTML);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEIWOLIVEREPLAY: {
          if ("layout/activity_weiwo_live_replay_0".equals(tag)) {
            return new ActivityWeiwoLiveReplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weiwo_live_replay is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYLIVE: {
          if ("layout/weiwo_activity_live_0".equals(tag)) {
            return new WeiwoActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYLIVEMAIN: {
          if ("layout/weiwo_activity_live_main_0".equals(tag)) {
            return new WeiwoActivityLiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_live_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYLIVINGHTML: {
          if ("layout/weiwo_activity_living_html_0".equals(tag)) {
            return new WeiwoActivityLivingHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_living_html is invalid. Received: " + tag);
        }
      }
    }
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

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

  private static class InnerBrLookup {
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_weiwo_live_replay_0", com.evberia.module.weiwo.live.R.layout.activity_weiwo_live_replay);
      sKeys.put("layout/weiwo_activity_live_0", com.evberia.module.weiwo.live.R.layout.weiwo_activity_live);
      sKeys.put("layout/weiwo_activity_live_main_0", com.evberia.module.weiwo.live.R.layout.weiwo_activity_live_main);
      sKeys.put("layout/weiwo_activity_living_html_0", com.evberia.module.weiwo.live.R.layout.weiwo_activity_living_html);
    }
  }
}
