/*
 * Connects this module's six binding layouts to their generated binding classes, and connects
 * variable ids back to their names. getDataBinder turns a global R.layout id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before it builds
 * a binding. getLayoutId goes the other way, from a tag string to the layout id.
 * collectDependencies returns the mappers of the libraries this module binds against, alongside
 * this one.
 */
package com.evberia.module.weiwo.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.base.databinding.CustomCameraLayoutBindingImpl;
import com.evberia.module.weiwo.base.databinding.CustomCameraViewLayoutBindingImpl;
import com.evberia.module.weiwo.base.databinding.CustomCameraViewLayoutLandBindingImpl;
import com.evberia.module.weiwo.base.databinding.ItemPlayAudioLayoutBindingImpl;
import com.evberia.module.weiwo.base.databinding.ItemRecordAudioLayoutBindingImpl;
import com.evberia.module.weiwo.base.databinding.ItemShareSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_CUSTOMCAMERALAYOUT = 1;

  private static final int LAYOUT_CUSTOMCAMERAVIEWLAYOUT = 2;

  private static final int LAYOUT_CUSTOMCAMERAVIEWLAYOUTLAND = 3;

  private static final int LAYOUT_ITEMPLAYAUDIOLAYOUT = 4;

  private static final int LAYOUT_ITEMRECORDAUDIOLAYOUT = 5;

  private static final int LAYOUT_ITEMSHARESELECTOR = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_camera_layout, LAYOUT_CUSTOMCAMERALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_camera_view_layout, LAYOUT_CUSTOMCAMERAVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_camera_view_layout_land, LAYOUT_CUSTOMCAMERAVIEWLAYOUTLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_audio_layout, LAYOUT_ITEMPLAYAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_audio_layout, LAYOUT_ITEMRECORDAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_selector, LAYOUT_ITEMSHARESELECTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so get returns 0, the switch is skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding writes the tag onto the root view. A view inflated without it cannot be
      // matched to a binding, so this throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMCAMERALAYOUT: {
          // The tag must match exactly. A view tagged "layout/custom_camera_view_layout_0" but
          // passed with the custom_camera_layout id gets an IllegalArgumentException, not a wrong
          // binding.
          if("layout/custom_camera_layout_0".equals(tag)) {
            return new CustomCameraLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_camera_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCAMERAVIEWLAYOUT: {
          if("layout/custom_camera_view_layout_0".equals(tag)) {
            return new CustomCameraViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_camera_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCAMERAVIEWLAYOUTLAND: {
          // The landscape layout has its own layout id and tag, so views inflated from it get
          // CustomCameraViewLayoutLandBindingImpl rather than the portrait binding.
          if("layout/custom_camera_view_layout_land_0".equals(tag)) {
            return new CustomCameraViewLayoutLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_camera_view_layout_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYAUDIOLAYOUT: {
          if("layout/item_play_audio_layout_0".equals(tag)) {
            return new ItemPlayAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDAUDIOLAYOUT: {
          if("layout/item_record_audio_layout_0".equals(tag)) {
            return new ItemRecordAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARESELECTOR: {
          if("layout/item_share_selector_0".equals(tag)) {
            return new ItemShareSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_selector is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant handles layouts inflated as several root views. It returns null for a null or
    // empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout whose first view is tagged still returns null. The
      // only exception this method can throw is for a null tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // "layout/item_share_selector_0" gives R.layout.item_share_selector. Any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids without an entry, such as negative ids or any id above 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.com.brivara.lib_camera.DataBinderMapperImpl());
    result.add(new com.evberia.lib.mvvm.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.res.DataBinderMapperImpl());
    result.add(new com.obvibex.oss2.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class is initialized on first use, so this table is only built when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // These id and name pairs repeat the constants in BR and must be changed in step with them.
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
   * Built lazily on the first getLayoutId call, the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // The keys are the same tag strings that getDataBinder compares against. Renaming one means
      // renaming the other.
      sKeys.put("layout/custom_camera_layout_0", R.layout.custom_camera_layout);
      sKeys.put("layout/custom_camera_view_layout_0", R.layout.custom_camera_view_layout);
      sKeys.put("layout/custom_camera_view_layout_land_0", R.layout.custom_camera_view_layout_land);
      sKeys.put("layout/item_play_audio_layout_0", R.layout.item_play_audio_layout);
      sKeys.put("layout/item_record_audio_layout_0", R.layout.item_record_audio_layout);
      sKeys.put("layout/item_share_selector_0", R.layout.item_share_selector);
    }
  }
}
