/*
 * Maps this module's layout resource ids and layout tag strings to their binding classes for the
 * data binding runtime, and turns variable ids back into names. getDataBinder first translates a
 * layout resource id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag before building the matching binding. getLayoutId goes the other way, from tag
 * to resource id, through InnerLayoutIdLookup. convertBrIdToString turns an id from BR into its
 * name through InnerBrLookup. The static tables are filled once when their class is initialised
 * and are only read afterwards, while collectDependencies lists the mappers of other modules.
 */
package com.evberia.module.weiwo.appshop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.appshop.databinding.FragmentAllAppByLevelBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.FragmentNewAllAppBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.FragmentNewAllAppListBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAddOftenAppBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAllAppForAddBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAllAppForRemoveBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsNewBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsQrBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppScreenBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivitySearchAppBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppByLevelBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAllAppWithIndexBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainOtherRoleBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppMainScrollBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppManagerBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentAppShopBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentMyAppBindingImpl;
import com.evberia.module.weiwo.appshop.databinding.WeiwoFragmentPagerItemAppGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 21 layouts appears in four places that must stay in step: a LAYOUT_ constant, an
 * entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag entry in
 * InnerLayoutIdLookup. A layout added to only some of them makes getDataBinder return null or
 * getLayoutId return 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 21 with no gaps. 0 is left free because SparseIntArray.get returns
   * 0 for a key it does not hold, and getDataBinder reads 0 as an unregistered layout.
   */
  private static final int LAYOUT_FRAGMENTALLAPPBYLEVEL = 1;

  private static final int LAYOUT_FRAGMENTNEWALLAPP = 2;

  private static final int LAYOUT_FRAGMENTNEWALLAPPLIST = 3;

  private static final int LAYOUT_WEIWOACTIVITYADDOFTENAPP = 4;

  private static final int LAYOUT_WEIWOACTIVITYALLAPPFORADD = 5;

  private static final int LAYOUT_WEIWOACTIVITYALLAPPFORREMOVE = 6;

  private static final int LAYOUT_WEIWOACTIVITYAPPDETAILS = 7;

  private static final int LAYOUT_WEIWOACTIVITYAPPDETAILSNEW = 8;

  private static final int LAYOUT_WEIWOACTIVITYAPPDETAILSQR = 9;

  private static final int LAYOUT_WEIWOACTIVITYAPPSCREEN = 10;

  private static final int LAYOUT_WEIWOACTIVITYSEARCHAPP = 11;

  private static final int LAYOUT_WEIWOFRAGMENTALLAPP = 12;

  private static final int LAYOUT_WEIWOFRAGMENTALLAPPBYLEVEL = 13;

  private static final int LAYOUT_WEIWOFRAGMENTALLAPPWITHINDEX = 14;

  private static final int LAYOUT_WEIWOFRAGMENTAPPMAIN = 15;

  private static final int LAYOUT_WEIWOFRAGMENTAPPMAINOTHERROLE = 16;

  private static final int LAYOUT_WEIWOFRAGMENTAPPMAINSCROLL = 17;

  private static final int LAYOUT_WEIWOFRAGMENTAPPMANAGER = 18;

  private static final int LAYOUT_WEIWOFRAGMENTAPPSHOP = 19;

  private static final int LAYOUT_WEIWOFRAGMENTMYAPP = 20;

  private static final int LAYOUT_WEIWOFRAGMENTPAGERITEMAPPGROUP = 21;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. The capacity of 21
   * matches the entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Runs once when the class is initialised, so the table is full before any getDataBinder call
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_app_by_level, LAYOUT_FRAGMENTALLAPPBYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_all_app, LAYOUT_FRAGMENTNEWALLAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_all_app_list, LAYOUT_FRAGMENTNEWALLAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_add_often_app, LAYOUT_WEIWOACTIVITYADDOFTENAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_all_app_for_add, LAYOUT_WEIWOACTIVITYALLAPPFORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_all_app_for_remove, LAYOUT_WEIWOACTIVITYALLAPPFORREMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_app_details, LAYOUT_WEIWOACTIVITYAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_app_details_new, LAYOUT_WEIWOACTIVITYAPPDETAILSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_app_details_qr, LAYOUT_WEIWOACTIVITYAPPDETAILSQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_app_screen, LAYOUT_WEIWOACTIVITYAPPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_search_app, LAYOUT_WEIWOACTIVITYSEARCHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_all_app, LAYOUT_WEIWOFRAGMENTALLAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_all_app_by_level, LAYOUT_WEIWOFRAGMENTALLAPPBYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_all_app_with_index, LAYOUT_WEIWOFRAGMENTALLAPPWITHINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_app_main, LAYOUT_WEIWOFRAGMENTAPPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_app_main_other_role, LAYOUT_WEIWOFRAGMENTAPPMAINOTHERROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_app_main_scroll, LAYOUT_WEIWOFRAGMENTAPPMAINSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_app_manager, LAYOUT_WEIWOFRAGMENTAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_app_shop, LAYOUT_WEIWOFRAGMENTAPPSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_my_app, LAYOUT_WEIWOFRAGMENTMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_pager_item_app_group, LAYOUT_WEIWOFRAGMENTPAGERITEMAPPGROUP);
  }

  /**
   * Builds the binding for a view inflated from one of this module's layouts. For example,
   * layoutId R.layout.weiwo_fragment_app_shop maps to 19, and the view's tag must equal
   * "layout/weiwo_fragment_app_shop_0". A WeiwoFragmentAppShopBindingImpl over that component and
   * view is then returned. A layout id not in the table yields null without reading the view's
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go past this check. Because the tag is read only after it, a view
    // from a layout this module does not know never triggers the exceptions below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag fails with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals. Any other tag, including
      // one from a different layout of this module, ends in an IllegalArgumentException that
      // quotes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTALLAPPBYLEVEL: {
          if ("layout/fragment_all_app_by_level_0".equals(tag)) {
            return new FragmentAllAppByLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_app_by_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWALLAPP: {
          if ("layout/fragment_new_all_app_0".equals(tag)) {
            return new FragmentNewAllAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_all_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWALLAPPLIST: {
          if ("layout/fragment_new_all_app_list_0".equals(tag)) {
            return new FragmentNewAllAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_all_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYADDOFTENAPP: {
          if ("layout/weiwo_activity_add_often_app_0".equals(tag)) {
            return new WeiwoActivityAddOftenAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_add_often_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYALLAPPFORADD: {
          if ("layout/weiwo_activity_all_app_for_add_0".equals(tag)) {
            return new WeiwoActivityAllAppForAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_all_app_for_add is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYALLAPPFORREMOVE: {
          if ("layout/weiwo_activity_all_app_for_remove_0".equals(tag)) {
            return new WeiwoActivityAllAppForRemoveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_all_app_for_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYAPPDETAILS: {
          if ("layout/weiwo_activity_app_details_0".equals(tag)) {
            return new WeiwoActivityAppDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_app_details is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYAPPDETAILSNEW: {
          if ("layout/weiwo_activity_app_details_new_0".equals(tag)) {
            return new WeiwoActivityAppDetailsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_app_details_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYAPPDETAILSQR: {
          if ("layout/weiwo_activity_app_details_qr_0".equals(tag)) {
            return new WeiwoActivityAppDetailsQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_app_details_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYAPPSCREEN: {
          if ("layout/weiwo_activity_app_screen_0".equals(tag)) {
            return new WeiwoActivityAppScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_app_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYSEARCHAPP: {
          if ("layout/weiwo_activity_search_app_0".equals(tag)) {
            return new WeiwoActivitySearchAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_search_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTALLAPP: {
          if ("layout/weiwo_fragment_all_app_0".equals(tag)) {
            return new WeiwoFragmentAllAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_all_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTALLAPPBYLEVEL: {
          if ("layout/weiwo_fragment_all_app_by_level_0".equals(tag)) {
            return new WeiwoFragmentAllAppByLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_all_app_by_level is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTALLAPPWITHINDEX: {
          if ("layout/weiwo_fragment_all_app_with_index_0".equals(tag)) {
            return new WeiwoFragmentAllAppWithIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_all_app_with_index is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTAPPMAIN: {
          if ("layout/weiwo_fragment_app_main_0".equals(tag)) {
            return new WeiwoFragmentAppMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_app_main is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTAPPMAINOTHERROLE: {
          if ("layout/weiwo_fragment_app_main_other_role_0".equals(tag)) {
            return new WeiwoFragmentAppMainOtherRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_app_main_other_role is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTAPPMAINSCROLL: {
          if ("layout/weiwo_fragment_app_main_scroll_0".equals(tag)) {
            return new WeiwoFragmentAppMainScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_app_main_scroll is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTAPPMANAGER: {
          if ("layout/weiwo_fragment_app_manager_0".equals(tag)) {
            return new WeiwoFragmentAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTAPPSHOP: {
          if ("layout/weiwo_fragment_app_shop_0".equals(tag)) {
            return new WeiwoFragmentAppShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_app_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTMYAPP: {
          if ("layout/weiwo_fragment_my_app_0".equals(tag)) {
            return new WeiwoFragmentMyAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_my_app is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTPAGERITEMAPPGROUP: {
          if ("layout/weiwo_fragment_pager_item_app_group_0".equals(tag)) {
            return new WeiwoFragmentPagerItemAppGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_pager_item_app_group is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every internal id
    // from 1 to 21 has a case that either returns or throws.
    return null;
  }

  /**
   * Variant for a binding built over several root views; the tag is taken from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view version, a registered layout whose first view has no tag throws
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: turns a layout tag into its R.layout resource id. For example,
   * "layout/fragment_new_all_app_0" gives R.layout.fragment_new_all_app. A null or unknown tag
   * gives 0, the same value that marks a missing layout in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys here initialises that class and fills its
    // table. The null check on tmpVal is needed because HashMap.get returns null for an absent
    // key, and unboxing that null into the int result would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id from BR: 15 gives "viewModel" and 16 gives "viewmodel". An
   * id outside 0 to 16 gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding the mappers of the six listed modules, and the capacity
   * of 6 matches the adds below. The data binding runtime consults these mappers as well, for
   * layouts and variable ids this class does not hold.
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
   * Kept in a nested class so its table is built on the first use of sKeys, not when the outer
   * class loads. Its ids and names must match the constants in BR one for one, or
   * convertBrIdToString returns null or a wrong name for the missing or mismatched id.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 maps to "_all" as in BR, and the remaining keys follow BR's order from 1 to 16.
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
   * Like InnerBrLookup, filled on first use, which is the first getLayoutId call with a non-null
   * tag. Each key must be the exact tag string that getDataBinder checks for the same layout. If a
   * tag changes in one place but not the other, binding or the reverse lookup breaks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Values are R.layout resource ids, the same keys used in INTERNAL_LAYOUT_ID_LOOKUP, so a
      // tag found here leads back to a registered layout.
      sKeys.put("layout/fragment_all_app_by_level_0", R.layout.fragment_all_app_by_level);
      sKeys.put("layout/fragment_new_all_app_0", R.layout.fragment_new_all_app);
      sKeys.put("layout/fragment_new_all_app_list_0", R.layout.fragment_new_all_app_list);
      sKeys.put("layout/weiwo_activity_add_often_app_0", R.layout.weiwo_activity_add_often_app);
      sKeys.put("layout/weiwo_activity_all_app_for_add_0", R.layout.weiwo_activity_all_app_for_add);
      sKeys.put("layout/weiwo_activity_all_app_for_remove_0", R.layout.weiwo_activity_all_app_for_remove);
      sKeys.put("layout/weiwo_activity_app_details_0", R.layout.weiwo_activity_app_details);
      sKeys.put("layout/weiwo_activity_app_details_new_0", R.layout.weiwo_activity_app_details_new);
      sKeys.put("layout/weiwo_activity_app_details_qr_0", R.layout.weiwo_activity_app_details_qr);
      sKeys.put("layout/weiwo_activity_app_screen_0", R.layout.weiwo_activity_app_screen);
      sKeys.put("layout/weiwo_activity_search_app_0", R.layout.weiwo_activity_search_app);
      sKeys.put("layout/weiwo_fragment_all_app_0", R.layout.weiwo_fragment_all_app);
      sKeys.put("layout/weiwo_fragment_all_app_by_level_0", R.layout.weiwo_fragment_all_app_by_level);
      sKeys.put("layout/weiwo_fragment_all_app_with_index_0", R.layout.weiwo_fragment_all_app_with_index);
      sKeys.put("layout/weiwo_fragment_app_main_0", R.layout.weiwo_fragment_app_main);
      sKeys.put("layout/weiwo_fragment_app_main_other_role_0", R.layout.weiwo_fragment_app_main_other_role);
      sKeys.put("layout/weiwo_fragment_app_main_scroll_0", R.layout.weiwo_fragment_app_main_scroll);
      sKeys.put("layout/weiwo_fragment_app_manager_0", R.layout.weiwo_fragment_app_manager);
      sKeys.put("layout/weiwo_fragment_app_shop_0", R.layout.weiwo_fragment_app_shop);
      sKeys.put("layout/weiwo_fragment_my_app_0", R.layout.weiwo_fragment_my_app);
      sKeys.put("layout/weiwo_fragment_pager_item_app_group_0", R.layout.weiwo_fragment_pager_item_app_group);
    }
  }
}
