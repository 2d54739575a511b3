package com.evberia.module.weiwo.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentHomeWebBindingImpl;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentManagerAppMainBindingImpl;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentManagerWebviewBindingImpl;
import com.evberia.module.weiwo.manager.databinding.WeiwoFragmentMineWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the manager module's four layouts to their binding classes. Other modules' layouts are left to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WEIWOFRAGMENTHOMEWEB = 1;

  private static final int LAYOUT_WEIWOFRAGMENTMANAGERAPPMAIN = 2;

  private static final int LAYOUT_WEIWOFRAGMENTMANAGERWEBVIEW = 3;

  private static final int LAYOUT_WEIWOFRAGMENTMINEWEB = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_home_web, LAYOUT_WEIWOFRAGMENTHOMEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_manager_app_main, LAYOUT_WEIWOFRAGMENTMANAGERAPPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_manager_webview, LAYOUT_WEIWOFRAGMENTMANAGERWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_mine_web, LAYOUT_WEIWOFRAGMENTMINEWEB);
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
        case  LAYOUT_WEIWOFRAGMENTHOMEWEB: {
          if ("layout/weiwo_fragment_home_web_0".equals(tag)) {
            return new WeiwoFragmentHomeWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_home_web is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMANAGERAPPMAIN: {
          if ("layout/weiwo_fragment_manager_app_main_0".equals(tag)) {
            return new WeiwoFragmentManagerAppMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_manager_app_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMANAGERWEBVIEW: {
          if ("layout/weiwo_fragment_manager_webview_0".equals(tag)) {
            return new WeiwoFragmentManagerWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_manager_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMINEWEB: {
          if ("layout/weiwo_fragment_mine_web_0".equals(tag)) {
            return new WeiwoFragmentMineWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_mine_web is invalid. Received: " + tag);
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
      sKeys.put("layout/weiwo_fragment_home_web_0", com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_home_web);
      sKeys.put("layout/weiwo_fragment_manager_app_main_0", com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_manager_app_main);
      sKeys.put("layout/weiwo_fragment_manager_webview_0", com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_manager_webview);
      sKeys.put("layout/weiwo_fragment_mine_web_0", com.evberia.module.weiwo.manager.R.layout.weiwo_fragment_mine_web);
    }
  }
}
