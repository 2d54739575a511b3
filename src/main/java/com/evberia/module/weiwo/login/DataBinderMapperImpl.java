/*
 * Turns views of this module's layouts into their generated binding classes and answers the
 * reverse lookups the data-binding runtime asks for. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 8. The root view's tag must then equal the
 * expected "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString turns a BR id back into its
 * name. collectDependencies hands the runtime six mappers from other packages to consult alongside
 * this one.
 */
package com.evberia.module.weiwo.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evberia.module.weiwo.login.databinding.WeiwoActivityFactorValidateBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityForgetPasswordBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityLoginBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityOneClickLoginBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoActivityProvinciaAdminBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardMeetingCodeBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardPasswordBindingImpl;
import com.evberia.module.weiwo.login.databinding.WeiwoLoginCardVerificationCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_WEIWOACTIVITYFACTORVALIDATE = 1;

  private static final int LAYOUT_WEIWOACTIVITYFORGETPASSWORD = 2;

  private static final int LAYOUT_WEIWOACTIVITYLOGIN = 3;

  private static final int LAYOUT_WEIWOACTIVITYONECLICKLOGIN = 4;

  private static final int LAYOUT_WEIWOACTIVITYPROVINCIAADMIN = 5;

  private static final int LAYOUT_WEIWOLOGINCARDMEETINGCODE = 6;

  private static final int LAYOUT_WEIWOLOGINCARDPASSWORD = 7;

  private static final int LAYOUT_WEIWOLOGINCARDVERIFICATIONCODE = 8;

  /**
   * Capacity 8 matches the eight layouts put into it below; keys are R.layout ids, values are the
   * local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_factor_validate, LAYOUT_WEIWOACTIVITYFACTORVALIDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_forget_password, LAYOUT_WEIWOACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_login, LAYOUT_WEIWOACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_one_click_login, LAYOUT_WEIWOACTIVITYONECLICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_activity_provincia_admin, LAYOUT_WEIWOACTIVITYPROVINCIAADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_login_card_meeting_code, LAYOUT_WEIWOLOGINCARDMEETINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_login_card_password, LAYOUT_WEIWOLOGINCARDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weiwo_login_card_verification_code, LAYOUT_WEIWOLOGINCARDVERIFICATIONCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.weiwo_activity_login yields 3 and selects that case, while a layout
    // from any other module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with an untagged root is treated as an error and throws, rather than
      // falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEIWOACTIVITYFACTORVALIDATE: {
          // The tag must match exactly, including the _0 suffix; a known layout whose root carries
          // any other tag throws instead of returning null.
          if ("layout/weiwo_activity_factor_validate_0".equals(tag)) {
            return new WeiwoActivityFactorValidateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_factor_validate is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYFORGETPASSWORD: {
          if ("layout/weiwo_activity_forget_password_0".equals(tag)) {
            return new WeiwoActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYLOGIN: {
          if ("layout/weiwo_activity_login_0".equals(tag)) {
            return new WeiwoActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYONECLICKLOGIN: {
          if ("layout/weiwo_activity_one_click_login_0".equals(tag)) {
            return new WeiwoActivityOneClickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_one_click_login is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOACTIVITYPROVINCIAADMIN: {
          if ("layout/weiwo_activity_provincia_admin_0".equals(tag)) {
            return new WeiwoActivityProvinciaAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_activity_provincia_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOLOGINCARDMEETINGCODE: {
          if ("layout/weiwo_login_card_meeting_code_0".equals(tag)) {
            return new WeiwoLoginCardMeetingCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_login_card_meeting_code is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOLOGINCARDPASSWORD: {
          if ("layout/weiwo_login_card_password_0".equals(tag)) {
            return new WeiwoLoginCardPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_login_card_password is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIWOLOGINCARDVERIFICATIONCODE: {
          if ("layout/weiwo_login_card_verification_code_0".equals(tag)) {
            return new WeiwoLoginCardVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weiwo_login_card_verification_code is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; every path of this method ends in
    // null, so its only visible effect is the exception when that tag is missing.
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
    // Null and unknown tags both give 0; for example "layout/weiwo_activity_login_0" gives
    // R.layout.weiwo_activity_login, while any tag not listed in InnerLayoutIdLookup gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 16; 15 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added, and each call builds new instances rather than
    // reusing earlier ones.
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
   * The table lives in a nested holder, so it is built the first time convertBrIdToString touches
   * it, not when the outer class loads; its pairs must stay identical to BR.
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
   * This is the inverse of the tag checks in getDataBinder: each expected tag string maps to its
   * R.layout id, fully qualified to this module's R.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/weiwo_activity_factor_validate_0", com.evberia.module.weiwo.login.R.layout.weiwo_activity_factor_validate);
      sKeys.put("layout/weiwo_activity_forget_password_0", com.evberia.module.weiwo.login.R.layout.weiwo_activity_forget_password);
      sKeys.put("layout/weiwo_activity_login_0", com.evberia.module.weiwo.login.R.layout.weiwo_activity_login);
      sKeys.put("layout/weiwo_activity_one_click_login_0", com.evberia.module.weiwo.login.R.layout.weiwo_activity_one_click_login);
      sKeys.put("layout/weiwo_activity_provincia_admin_0", com.evberia.module.weiwo.login.R.layout.weiwo_activity_provincia_admin);
      sKeys.put("layout/weiwo_login_card_meeting_code_0", com.evberia.module.weiwo.login.R.layout.weiwo_login_card_meeting_code);
      sKeys.put("layout/weiwo_login_card_password_0", com.evberia.module.weiwo.login.R.layout.weiwo_login_card_password);
      sKeys.put("layout/weiwo_login_card_verification_code_0", com.evberia.module.weiwo.login.R.layout.weiwo_login_card_verification_code);
    }
  }
}
