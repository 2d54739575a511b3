/*
 * Data-binding mapper for an app module that has no layouts of its own and passes the work to the
 * mappers of its library and feature modules. collectDependencies lists those mappers. The layout
 * lookups here are empty, so both getDataBinder overloads return null and getLayoutId returns 0,
 * leaving real binding to the dependencies. convertBrIdToString turns variable ids back into the
 * names of the BR constants.
 */
package cn.com.brivara.weiwo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for any layoutId, the tag check below never runs, and null
   * is returned.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new com.evberia.lib.mvvm.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.appshop.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.base.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.calendar.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.contacts.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.debunk.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.live.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.login.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.main.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.manager.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.meeting.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.mine.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.module_weiwo_voice.DataBinderMapperImpl());
    result.add(new com.evberia.module.weiwo.res.DataBinderMapperImpl());
    result.add(new com.evberia.module_weiwo_splach.DataBinderMapperImpl());
    result.add(new com.obvibex.oss2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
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
    // A null tag or any tag not in the map gives 0; since the map is empty, every tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 16 give the names listed in InnerBrLookup; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder whose static initializer builds the table the first time InnerBrLookup is
   * accessed.
   */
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
    /**
     * Holds no entries, so getLayoutId never finds a layout here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
