/*
 * Builds the display state of one fiber core card from the core record, the cable record and the
 * nodes of the light path being shown, then routes card taps to the navigator. All colours,
 * borders and corner markers are decided once in the constructor, so a card changes only when the
 * adapter rebinds and creates a new instance. In normal mode a tap loads the core pair record from
 * the search service and asks the navigator to open it; in exchange mode the record is handed to
 * the navigator unchanged. The navigator is held through a WeakReference, so a pending request
 * does not keep the activity reachable.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.core.list;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class FiberCoreListCardViewModel {
  public final ObservableField<String> number = new ObservableField<>();
  public final ObservableField<Drawable> stateBg = new ObservableField<>();
  /**
   * Border precedence, set in the constructor: gray by default, blue for mismatched end states,
   * yellow for a connection with neither superResId nor tieInId, red when the core lies on the
   * shown light path; each later rule overwrites the earlier ones.
   */
  public final ObservableField<Drawable> stateStroke = new ObservableField<>(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_gray));
  public final ObservableInt stateTextColor = new ObservableInt();
  /**
   * Corner markers stay transparent unless a connection matches the cable's start or end.
   */
  public final ObservableField<Drawable> leftTopBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
  public final ObservableField<Drawable> rightBottomBg = new ObservableField<>(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorTransparent)));
  private final WeakReference<FiberCoreListNavigator> navigator;
  private final HashMap<String, Object> fiberCoreMap;
  private final HashMap<String, Object> cableMap;

  public FiberCoreListCardViewModel(ArrayList<HashMap<String, Object>> list, HashMap<String, Object> map,
                                    HashMap<String, Object> cableMap, FiberCoreListNavigator navigator) {
    this.navigator = new WeakReference<>(navigator);
    this.fiberCoreMap = map;
    this.cableMap = cableMap;
    // pairNo must be present; if it is missing, toString throws NullPointerException here.
    number.set(map.get("pairNo").toString());
    // With no oprStateId, stateBg stays null and stateTextColor stays 0.
    if (map.get("oprStateId") != null) {
      // Two codes map to green and two to red, each with white text; any other code gives gray
      // with black text.
      switch (map.get("oprStateId").toString()) {
        case "3":
        case "170003":
          stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorGreen89)));
          stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
          break;
        case "10":
        case "170147":
          stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorRedEB)));
          stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
          break;
        default:
          stateBg.set(new ColorDrawable(App.getIns().getResources().getColor(R.color.colorGrayF7)));
          stateTextColor.set(ContextCompat.getColor(App.getIns(), R.color.colorBlack));
          break;
      }
    }

    // 两端连接的终端状态不一致时显示蓝色边框
    ArrayList<HashMap<String, Object>> connectList = GsonUtils.objectToList(map.get("connectList"));
    // Blue only when there are exactly two connections whose termOprStateId values are both
    // present and differ; a single connection, a missing value or two equal values keep the gray
    // border.
    if (connectList.size() == 2 && connectList.get(0).get("termOprStateId") != null &&
      connectList.get(1).get("termOprStateId") != null && !Objects.equals(connectList.get(0).get("termOprStateId"),
      connectList.get(1).get("termOprStateId"))) {
      stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_blue));
    }

    // superResId is checked before tieInId, so a connection that has both gets the blue marker; a
    // match on cableStart_Id sets the left-top marker and a match on cableEnd_Id the right-bottom
    // one, and a later connection can overwrite an earlier marker.
    for (int i = 0; i < connectList.size(); i++) {
      HashMap<String, Object> tempMap = connectList.get(i);
      if (tempMap.get("superResId") != null) {
        // The connection's id is compared with equals against the cable id's string, so a
        // non-String superResId never matches; a missing cableStart_Id or cableEnd_Id throws
        // NullPointerException.
        if (tempMap.get("superResId").equals(cableMap.get("cableStart_Id").toString())) {
          leftTopBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_blue_left));
        } else if (tempMap.get("superResId").equals(cableMap.get("cableEnd_Id").toString())) {
          rightBottomBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_blue_right));
        }
      } else if (tempMap.get("tieInId") != null) {
        if (tempMap.get("tieInId").equals(cableMap.get("cableStart_Id").toString())) {
          leftTopBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_red_left));
        } else if (tempMap.get("tieInId").equals(cableMap.get("cableEnd_Id").toString())) {
          rightBottomBg.set(ContextCompat.getDrawable(App.getIns(), R.mipmap.ic_fiber_core_list_card_red_right));
        }
      } else {
        // Yellow overwrites the blue border set above.
        stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_rectangle_stroke_yellow));
      }
    }

    // 对应列表内的某个lightPath
    for (HashMap<String, Object> lightPathMap : list) {
      if (Objects.equals(map.get("pairId"), lightPathMap.get("gid"))) {
        stateStroke.set(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_stroke_red_ff));
        break;
      }
    }
  }

  public void onFiberCore() {
    if (navigator == null || navigator.get() == null) return;
    // A mode string other than the two checked here makes the tap do nothing.
    if ("exchange".equals(navigator.get().selectCoreMode())) {
      navigator.get().onSelectExchangeCore(fiberCoreMap);
    } else if ("normal".equals(navigator.get().selectCoreMode())) {
      getFiberCore(fiberCoreMap.get("pairId"));
    }
  }

  public boolean onFiberCoreChange() {
    // Returns true in every path, including when the activity is gone.
    if (navigator == null || navigator.get() == null) return true;
    navigator.get().onFiberCoreChange(fiberCoreMap);
    return true;
  }


  private void getFiberCore(Object id) {
    navigator.get().showLoadingDialog();
    NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
    HashMap<String, Object> map = new HashMap<>();
    // The search is made against the user's database code, by id, with type optPair.
    map.put("reqDb", ApplicationValue.getUserCodeName());
    map.put("id", id);
    map.put("type", "optPair");
    HttpUtils.post(service.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {

      @Override
      public void onSubscribe(Disposable d) {
      }

      @Override
      public void onNext(UniversalBean universalBean) {
        // If the activity has been released, the response is dropped.
        if (navigator.get() == null) return;
        navigator.get().dismissLoadingDialog();
        if (universalBean.getCode() == 200) {
          ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
          // A 200 code with no records shows a tip instead of opening a screen.
          if (list.isEmpty()) {
            navigator.get().showTips(String.format("%s信息为空", "端子"));
            return;
          }
          // Only the first record is used, and it is opened with isUpdate true, as an edit of the
          // existing pair.
          navigator.get().onFiberCore(cableMap, list.get(0), true);
        } else {
          navigator.get().showTips(universalBean.getMsg());
        }
      }

      @Override
      public void onError(Throwable e) {
        if (navigator.get() == null) return;
        navigator.get().dismissLoadingDialog();
        navigator.get().showTips("网络异常");
      }

      @Override
      public void onComplete() {

      }
    });
  }
}
