package com.evberia.module.weiwo.module_weiwo_voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.module_weiwo_voice.databinding.ActivityWeiwoVoiceContactResultBindingImpl;
import com.evberia.module.weiwo.module_weiwo_voice.databinding.ActivityWeiwoVoiceMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the voice assistant module's two layouts to their binding classes. Other modules' layouts are left to the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEIWOVOICECONTACTRESULT = 1;

  private static final int LAYOUT_ACTIVITYWEIWOVOICEMAIN = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.module_weiwo_voice.R.layout.activity_weiwo_voice_contact_result, LAYOUT_ACTIVITYWEIWOVOICECONTACTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evberia.module.weiwo.module_weiwo_voice.R.layout.activity_weiwo_voice_main, LAYOUT_ACTIVITYWEIWOVOICEMAIN);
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
        case  LAYOUT_ACTIVITYWEIWOVOICECONTACTRESULT: {
          if ("layout/activity_weiwo_voice_contact_result_0".equals(tag)) {
            return new ActivityWeiwoVoiceContactResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weiwo_voice_contact_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIWOVOICEMAIN: {
          if ("layout/activity_weiwo_voice_main_0".equals(tag)) {
            return new ActivityWeiwoVoiceMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weiwo_voice_main is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_weiwo_voice_contact_result_0", com.evberia.module.weiwo.module_weiwo_voice.R.layout.activity_weiwo_voice_contact_result);
      sKeys.put("layout/activity_weiwo_voice_main_0", com.evberia.module.weiwo.module_weiwo_voice.R.layout.activity_weiwo_voice_main);
    }
  }
}
