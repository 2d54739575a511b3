/*
 * Maps this module's layouts to their generated binding classes for Android data binding.
 * getDataBinder turns a framework layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the tag expected for that
 * layout and builds the matching binding. getLayoutId does the reverse, from tag to resource id,
 * through InnerLayoutIdLookup. convertBrIdToString turns BR ids back into names, and
 * collectDependencies lists the mappers of other modules and libraries that cover layouts and ids
 * this one does not.
 */
package com.evberia.module.weiwo.contacts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityContactsBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralContactListBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralContactsBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralGroupAddBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityGeneralGroupListBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityPersonBookListBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivityPersonInfoBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoActivitySearchPersonBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentChatBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentCountryContactsBindingImpl;
import com.evberia.module.weiwo.contacts.databinding.WeiwoFragmentSearchContactsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of this module's.
   */
  private static final int LAYOUT_WEIWOACTIVITYCONTACTS = 1;

  private static final int LAYOUT_WEIWOACTIVITYGENERALCONTACTLIST = 2;

  private static final int LAYOUT_WEIWOACTIVITYGENERALCONTACTS = 3;

  private static final int LAYOUT_WEIWOACTIVITYGENERALGROUPADD = 4;

  private static final int LAYOUT_WEIWOACTIVITYGENERALGROUPLIST = 5;

  private static final int LAYOUT_WEIWOACTIVITYPERSONBOOKLIST = 6;

  private static final int LAYOUT_WEIWOACTIVITYPERSONINFO = 7;

  private static final int LAYOUT_WEIWOACTIVITYSEARCHPERSON = 8;

  private static final int LAYOUT_WEIWOFRAGMENTCHAT = 9;

  private static final int LAYOUT_WEIWOFRAGMENTCOUNTRYCONTACTS = 10;

  private static final int LAYOUT_WEIWOFRAGMENTSEARCHCONTACTS = 11;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 11
   * matches the eleven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_contacts, LAYOUT_WEIWOACTIVITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_general_contact_list, LAYOUT_WEIWOACTIVITYGENERALCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_general_contacts, LAYOUT_WEIWOACTIVITYGENERALCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_general_group_add, LAYOUT_WEIWOACTIVITYGENERALGROUPADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_general_group_list, LAYOUT_WEIWOACTIVITYGENERALGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_person_book_list, LAYOUT_WEIWOACTIVITYPERSONBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_person_info, LAYOUT_WEIWOACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_search_person, LAYOUT_WEIWOACTIVITYSEARCHPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_chat, LAYOUT_WEIWOFRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_country_contacts, LAYOUT_WEIWOFRAGMENTCOUNTRYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_fragment_search_contacts, LAYOUT_WEIWOFRAGMENTSEARCHCONTACTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.weiwo_fragment_chat looks up to 9, so the root tag must be
    // "layout/weiwo_fragment_chat_0" and a WeiwoFragmentChatBindingImpl is returned. An id from
    // another module looks up to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is what ties the inflated view to its layout, so a view without a tag
      // cannot be bound and fails at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEIWOACTIVITYCONTACTS: {
          // Only the exact tag string for this layout is accepted. Any other tag throws
          // IllegalArgumentException instead of building a binding for the wrong view tree; the
          // other cases follow the same pattern.
          if ("layout/weiwo_activity_contacts_0".equals(tag)) {
            return new WeiwoActivityContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYGENERALCONTACTLIST: {
          if ("layout/weiwo_activity_general_contact_list_0".equals(tag)) {
            return new WeiwoActivityGeneralContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_general_contact_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYGENERALCONTACTS: {
          if ("layout/weiwo_activity_general_contacts_0".equals(tag)) {
            return new WeiwoActivityGeneralContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_general_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYGENERALGROUPADD: {
          if ("layout/weiwo_activity_general_group_add_0".equals(tag)) {
            return new WeiwoActivityGeneralGroupAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_general_group_add is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYGENERALGROUPLIST: {
          if ("layout/weiwo_activity_general_group_list_0".equals(tag)) {
            return new WeiwoActivityGeneralGroupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_general_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYPERSONBOOKLIST: {
          if ("layout/weiwo_activity_person_book_list_0".equals(tag)) {
            return new WeiwoActivityPersonBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_person_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYPERSONINFO: {
          if ("layout/weiwo_activity_person_info_0".equals(tag)) {
            return new WeiwoActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYSEARCHPERSON: {
          if ("layout/weiwo_activity_search_person_0".equals(tag)) {
            return new WeiwoActivitySearchPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_search_person is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTCHAT: {
          if ("layout/weiwo_fragment_chat_0".equals(tag)) {
            return new WeiwoFragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTCOUNTRYCONTACTS: {
          if ("layout/weiwo_fragment_country_contacts_0".equals(tag)) {
            return new WeiwoFragmentCountryContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_country_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOFRAGMENTSEARCHCONTACTS: {
          if ("layout/weiwo_fragment_search_contacts_0".equals(tag)) {
            return new WeiwoFragmentSearchContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_fragment_search_contacts is invalid. Received: " + tag);
        }
      }
    }
    // Returning null here tells the caller that this mapper has no binding for the id, so the
    // lookup can go on to the mappers returned by collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, because the tag is read from views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a layout known to this module whose first view carries a tag still
      // ends at return null below. Only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same "not found" value the layout lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/weiwo_activity_person_info_0" gives
    // R.layout.weiwo_activity_person_info. The null check keeps an unknown tag from unboxing a
    // null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 16 give the matching name from BR, such as 15 giving "viewModel". Any other id
    // returns null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. Each one handles the layouts and
    // variable ids of its own library or module.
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
   * Being a nested holder, its static block runs only when sKeys is first used, which here is the
   * first convertBrIdToString call. The table is not built when the mapper class itself loads.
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

  /**
   * Also loaded lazily, on the first getLayoutId call with a non-null tag. Its keys must match the
   * tag strings checked in getDataBinder, so renaming a layout means changing both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/weiwo_activity_contacts_0", R.layout.weiwo_activity_contacts);
      sKeys.put("layout/weiwo_activity_general_contact_list_0", R.layout.weiwo_activity_general_contact_list);
      sKeys.put("layout/weiwo_activity_general_contacts_0", R.layout.weiwo_activity_general_contacts);
      sKeys.put("layout/weiwo_activity_general_group_add_0", R.layout.weiwo_activity_general_group_add);
      sKeys.put("layout/weiwo_activity_general_group_list_0", R.layout.weiwo_activity_general_group_list);
      sKeys.put("layout/weiwo_activity_person_book_list_0", R.layout.weiwo_activity_person_book_list);
      sKeys.put("layout/weiwo_activity_person_info_0", R.layout.weiwo_activity_person_info);
      sKeys.put("layout/weiwo_activity_search_person_0", R.layout.weiwo_activity_search_person);
      sKeys.put("layout/weiwo_fragment_chat_0", R.layout.weiwo_fragment_chat);
      sKeys.put("layout/weiwo_fragment_country_contacts_0", R.layout.weiwo_fragment_country_contacts);
      sKeys.put("layout/weiwo_fragment_search_contacts_0", R.layout.weiwo_fragment_search_contacts);
    }
  }
}
