/*
 * Turns layout resource ids and root-view tags into concrete binding objects for three layouts of
 * this module, and turns binding variable ids back into names. A layout id is first narrowed to a
 * private constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the expected "layout/<name>_0" string before the matching binding is built. InnerLayoutIdLookup
 * holds the reverse map from tag to layout id, and InnerBrLookup mirrors BR. collectDependencies
 * returns the mappers of the libraries and modules whose layouts this module also uses.
 */
package com.evberia.module.weiwo.debunk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.debunk.databinding.WeiwoActivityDebunkMainBindingImpl;
import com.evberia.module.weiwo.debunk.databinding.WeiwoFragmentInGreatDemandBindingImpl;
import com.evberia.module.weiwo.debunk.databinding.WeiwoFragmentUpToDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WEIWOACTIVITYDEBUNKMAIN = 1;

  private static final int LAYOUT_WEIWOFRAGMENTINGREATDEMAND = 2;

  private static final int LAYOUT_WEIWOFRAGMENTUPTODATA = 3;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * both binders read 0 as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.debunk.R.layout.weiwo_activity_debunk_main, LAYOUT_WEIWOACTIVITYDEBUNKMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.debunk.R.layout.weiwo_fragment_in_great_demand, LAYOUT_WEIWOFRAGMENTINGREATDEMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.debunk.R.layout.weiwo_fragment_up_to_data, LAYOUT_WEIWOFRAGMENTUPTODATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout yields 0 and falls through to the null return, while a known layout with a
    // wrong tag throws. For example, the up-to-date layout id maps to 3 and needs the tag
    // "layout/weiwo_fragment_up_to_data_0", so a tag ending in _1 raises IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEIWOACTIVITYDEBUNKMAIN: {
          if ("layout/weiwo_activity_debunk_main_0".equals(tag)) {
            return new WeiwoActivityDebunkMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_debunk_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTINGREATDEMAND: {
          if ("layout/weiwo_fragment_in_great_demand_0".equals(tag)) {
            return new WeiwoFragmentInGreatDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_in_great_demand is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTUPTODATA: {
          if ("layout/weiwo_fragment_up_to_data_0".equals(tag)) {
            return new WeiwoFragmentUpToDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_up_to_data is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes this method returns null even for a
      // known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This is the reverse of the tag check in getDataBinder: a null or unknown tag gives 0, and a
    // known tag gives its layout resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so 15 gives "viewModel"
    // while 17 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, with one mapper per dependency; the capacity of 6 matches
    // the six entries added.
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
   * As a nested holder class, it is initialised, and its table filled, only when
   * convertBrIdToString first touches sKeys.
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
   * Its keys are the same tag strings that getDataBinder accepts, so getLayoutId and getDataBinder
   * agree on all three layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/weiwo_activity_debunk_main_0", com.evberia.module.weiwo.debunk.R.layout.weiwo_activity_debunk_main);
      sKeys.put("layout/weiwo_fragment_in_great_demand_0", com.evberia.module.weiwo.debunk.R.layout.weiwo_fragment_in_great_demand);
      sKeys.put("layout/weiwo_fragment_up_to_data_0", com.evberia.module.weiwo.debunk.R.layout.weiwo_fragment_up_to_data);
    }
  }
}
