/*
 * Hosts the inspection screen: an InspectionInfoFragment fills the layout and an
 * InspectionInfoViewModel, obtained through ViewModelProvider, holds the state. The activity
 * observes the ViewModel's LiveData fields and turns each into a UI effect (title, toasts, loading
 * dialog, confirmation dialogs, starting QR scanning or exception upload, showing the item
 * dialog), then feeds answers and activity results back into ViewModel methods. It also dims the
 * screen to brightness 0 from a menu and restores automatic brightness on the next touch.
 * setupViewFragment runs before the ViewModel is obtained, and isScreen is the only screen state
 * kept here.
 */
package com.mc.resourcesv2.auto.inspection.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.inspection.dialog.ItemDialog;
import com.mc.resourcesv2.auto.inspection.dialog.PhotoDialog;
import com.mc.resourcesv2.auto.inspection.exception.upload.UploadExceptionActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ScreenUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class InspectionInfoActivity extends BaseAppCompatActivity implements PhotoDialog.DialogContract {

  private InspectionInfoViewModel viewModel;
  private PopupDialog popupDialog;
  /**
   * 是否亮屏
   */
  private boolean isScreen = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.increase_activity_inspection_info);
    // 初始化 View 和 Fragment
    setupViewFragment();
    // 标题栏设置
    setSdkTitle("巡检", view -> {
      ArrayList<HashMap<String, Object>> list = new ArrayList<>();
      HashMap<String, Object> screen = new HashMap<>();
      screen.put("text", "息屏");
      screen.put("icon", R.mipmap.icon_screen_close);
      list.add(screen);
      if (viewModel.canRefresh.getValue() != null && viewModel.canRefresh.getValue()) {
        HashMap<String, Object> refresh = new HashMap<>();
        refresh.put("text", "刷新");
        refresh.put("icon", R.mipmap.ic_patrol_plan_refresh);
        list.add(refresh);
      }
      if (viewModel.canReceipt.getValue() != null && viewModel.canReceipt.getValue()) {
        HashMap<String, Object> receipt = new HashMap<>();
        receipt.put("text", "回单");
        receipt.put("icon", R.mipmap.icon_receipt);
        list.add(receipt);
      }
      new PopupDialog(this, list)
              .setListener((window, key) -> {
                window.dismiss();
                switch (key) {
                  case "息屏":
                    // Dimming runs only while lit, so picking it again while dimmed has no effect.
                    if (isScreen) {
                      isScreen = false;
                      onScreen(false);
                    }
                    break;
                  case "刷新":
                    viewModel.onRefresh();
                    break;
                  case "回单":
                    // 询问是否给回单
                    CommonDialog.newInstance()
                            .setTitle("提示")
                            .setContent("确认回单吗？")
                            .setNegative("取消")
                            .setPositive("确认")
                            .setListener((dialog, which) -> {
                              if (which == 0) {
                                viewModel.onReceiptVerify();
                              }
                            })
                            .show(getFragmentManager());
                    break;
                }
              })
              .showAsDropDown(view);
    });
    // 设置标题
    viewModel = obtainViewModel(this);
    viewModel.title.observe(this, this::setOnlySdkTitle);
    // 关闭页面
    viewModel.finish.observe(this, result -> {
      // The emitted value is used directly as the result code for the caller.
      setResult(result);
      finish();
    });
    // toast 提示
    viewModel.tips.observe(this, this::baseToast);
    // 加载弹窗
    viewModel.loading.observe(this, showLoading -> {
      // A null value is ignored; true shows the base loading dialog and false hides it.
      if (showLoading == null) return;
      if (showLoading) {
        showDialog();
      } else {
        dismissDialog();
      }
    });
    // 停止倒计时，终止签到
    viewModel.stopSignEvent.observe(this, event -> {
      if (event == null) return;
      CommonDialog.newInstance()
              .setTitle("关闭会终止签到")
              .setContent("正在签到倒计时，是否继续关闭？")
              .setNegative("取消")
              .setPositive("确定关闭")
              .setListener((dialog, which) -> {
                if (which == 0) {
                  // On confirm the sign-in countdown is stopped first, then the resource info is
                  // closed.
                  viewModel.stopSign();
                  viewModel.onCloseResInfo();
                }
              })
              .show(getFragmentManager());
    });
    // 扫描二维码签到
    viewModel.scanEvent.observe(this, note -> {
      // Request code 4; the expected note travels as "code" and onActivityResult compares it with
      // what the scanner sends back.
      Intent intent = new Intent(this, CaptureNewActivity.class);
      intent.putExtra("code", note);
      startActivityForResult(intent, 4);
    });
    // 确认修改资源位置
    viewModel.confirmLocationEvent.observe(this, event -> {
      if (event == null) return;
      CommonDialog.newInstance()
              .setTitle("提示")
              .setContent("确认修改吗？")
              .setNegative("取消")
              .setPositive("确定")
              .setListener((dialog, which) -> {
                if (which == 0) {
                  viewModel.confirmLocation(event);
                }
              })
              .show(getFragmentManager());
    });
    // 显示拍照视频工具弹窗
    viewModel.showPhotoEvent.observe(this, event -> {
      if (event == null) return;
      // The pair's two values configure the dialog; its listener and this activity's onPhoto both
      // pass results to viewModel.onPhoto.
      PhotoDialog.newInstance(event.first, event.second)
              .setListener(param -> viewModel.onPhoto(param))
              .show(getSupportFragmentManager());
    });
    // 去上报异常的页面
    viewModel.showExceptionEvent.observe(this, event -> {
      if (event == null) return;
      Intent intent = new Intent(this, UploadExceptionActivity.class);
      // The event's "type" picks the extras: revise and handle send the exception as mapData,
      // upload sends the resource as resMap, and any other type sends only state and protectionId.
      // The result returns under request code 1.
      if ("revise".equals(event.first.get("type"))) {
        intent.putExtra("type", "revise");
        intent.putExtra("mapData", GsonUtils.objectToMap(event.first.get("exception")));
      } else if ("upload".equals(event.first.get("type"))) {
        intent.putExtra("type", "upload");
        intent.putExtra("resMap", GsonUtils.objectToMap(event.first.get("res")));
      } else if ("handle".equals(event.first.get("type"))) {
        intent.putExtra("type", "handle");
        intent.putExtra("mapData", GsonUtils.objectToMap(event.first.get("exception")));
      }
      intent.putExtra("state", event.second);
      intent.putExtra("protectionId", getIntent().getStringExtra("protectionId"));
      startActivityForResult(intent, 1);
    });
    // 显示巡检项的弹窗
    viewModel.showInspectionItemEvent.observe(this, event -> {
      if (event == null) return;
      FragmentManager fm = getSupportFragmentManager();
      // Registered with this activity as lifecycle owner under the dialog's class name;
      // FragmentManager replaces a listener already registered under the same key, so repeated
      // events do not stack handlers.
      fm.setFragmentResultListener(ItemDialog.class.getName(), this, (requestKey, bundle) -> {
        if (ItemDialog.class.getName().equals(requestKey)) {
          String tag = bundle.getString("tag");
          // noException records a passed item; hasException records a failed one and then offers
          // to report it, the same handling as request code 3 below.
          if ("noException".equals(tag)) {
            viewModel.onUploadInspectionItem(false);
          } else if ("hasException".equals(tag)) {
            viewModel.onUploadInspectionItem(true);
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("发现您有未通过的检查项要对异常进行上报吗？")
                    .setNegative("取消")
                    .setPositive("上报")
                    .setListener((dialog, which) -> {
                      if (which == 0) {
                        viewModel.onException();
                      }
                    })
                    .show(getFragmentManager());
          }
        }
      });
      ItemDialog.newInstance(
              GsonUtils.objectToList(event.first.get("itemList")),
              GsonUtils.objectToMap(event.first.get("resMap")),
              event.second
      ).show(fm);
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 is the exception upload, 3 an item result carried in a "tag" extra, and 4 the
    // QR scan; results without a data Intent are ignored for 3 and 4.
    switch (requestCode) {
      case 1:
        if (resultCode == RESULT_OK) {
          viewModel.onUploadException();
          // After a successful upload the exception list is reloaded only while it is being shown.
          if (viewModel.showExceptionList.getValue() != null
                  && viewModel.showExceptionList.getValue()) {
            viewModel.getExceptionList();
          }
        }
        break;
      case 3:
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("tag") != null) {
          String tag = data.getStringExtra("tag");
          switch (tag) {
            case "noException":
              viewModel.onUploadInspectionItem(false);
              break;
            case "hasException":
              viewModel.onUploadInspectionItem(true);
              CommonDialog.newInstance()
                      .setTitle("提示")
                      .setContent("发现您有未通过的检查项要对异常进行上报吗？")
                      .setNegative("取消")
                      .setPositive("上报")
                      .setListener((dialog, which) -> {
                        if (which == 0) {
                          viewModel.onException();
                        }
                      })
                      .show(getFragmentManager());
              break;
          }
        }
        break;
      case 4:
        // The scanner reports success with result code 2, not RESULT_OK. Objects.equals compares
        // the scanned code with the note sent, so two null values also count as a match.
        if (resultCode == 2 && data != null) {
          if (Objects.equals(data.getStringExtra("code"), data.getStringExtra("note"))) {
            viewModel.onSign(false);
            baseToast("匹配成功，正在签到");
          } else {
            baseToast("二维码不匹配");
          }
        }
        break;
    }
  }

  // --------------------------------- 页面 View 和 ViewModel 的设置 ---------------------------------

  /**
   * 页面 View 和 ViewModel 的设置
   */
  private void setupViewFragment() {
    // After recreation the FragmentManager has already restored the fragment, so a new one is made
    // only when the container is empty; it receives all launching extras, or an empty Bundle when
    // there are none.
    InspectionInfoFragment fragment = (InspectionInfoFragment)
            getSupportFragmentManager().findFragmentById(R.id.activity_inspection_info);
    if (fragment == null) {
      Intent intent = getIntent();
      fragment = InspectionInfoFragment.newInstance(
              intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle()
      );
      ActivityUtils.replaceFragmentInActivity(
              getSupportFragmentManager(),
              fragment,
              R.id.activity_inspection_info
      );
    }
  }

  /**
   * 获取与 FragmentActivity 生命周期同步的 ViewModel 实例
   *
   * @param activity FragmentActivity
   * @return 与 FragmentActivity 生命周期同步的 ViewModel 实例
   */
  public static InspectionInfoViewModel obtainViewModel(FragmentActivity activity) {
    return new ViewModelProvider(activity).get(InspectionInfoViewModel.class);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The ViewModel survives recreation, so its countdown goes on then and stops only on a real
    // destroy.
    if (!isChangingConfigurations()) {
      viewModel.stopCountDown();
    }
  }

  // --------------------------------- 设置 View 是否息屏 ---------------------------------

  /**
   * 截取屏幕的触摸事件，用于唤醒
   *
   * @param ev 事件对象
   * @return 事件是否被消费
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // While dimmed, the first ACTION_DOWN restores brightness and is consumed, so no view reacts
    // to it; later events are dispatched normally.
    if (ev.getAction() == MotionEvent.ACTION_DOWN && !isScreen) {
      isScreen = true;
      onScreen(isScreen);
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * 操作系统屏幕 亮屏 或者 息屏
   *
   * @param isOpen 是否亮屏
   */
  private void onScreen(boolean isOpen) {
    // Lit means automatic brightness through ScreenUtils; dimmed means brightness 0.
    if (isOpen) {
      ScreenUtils.setAutoBrightness(this);
    } else {
      ScreenUtils.setScreenBrightness(this, 0);
    }
  }

  /**
   * 主页右上角菜单图标的弹窗
   */
  public void onMenu(View view) {
    // Built once and cached, so its refresh and receipt entries reflect canRefresh and canReceipt
    // as they were on the first call, unlike the title menu, which rebuilds its list on each tap.
    if (popupDialog == null) {
      ArrayList<HashMap<String, Object>> list = new ArrayList<>();
      HashMap<String, Object> screen = new HashMap<>();
      screen.put("text", "息屏");
      screen.put("icon", R.mipmap.icon_screen_close);
      list.add(screen);
      if (viewModel.canRefresh.getValue() != null && viewModel.canRefresh.getValue()) {
        HashMap<String, Object> refresh = new HashMap<>();
        refresh.put("text", "刷新");
        refresh.put("icon", R.mipmap.ic_patrol_plan_refresh);
        list.add(refresh);
      }
      if (viewModel.canReceipt.getValue() != null && viewModel.canReceipt.getValue()) {
        HashMap<String, Object> receipt = new HashMap<>();
        receipt.put("text", "回单");
        receipt.put("icon", R.mipmap.icon_receipt);
        list.add(receipt);
      }
      popupDialog = new PopupDialog(this, list)
              .setListener((window, key) -> {
                window.dismiss();
                switch (key) {
                  case "息屏":
                    if (isScreen) {
                      isScreen = false;
                      onScreen(false);
                    }
                    break;
                  case "刷新":
                    viewModel.onRefresh();
                    break;
                  case "回单":
                    // 询问是否给回单
                    CommonDialog.newInstance()
                            .setTitle("提示")
                            .setContent("确认回单吗？")
                            .setNegative("取消")
                            .setPositive("确认")
                            .setListener((dialog, which) -> {
                              if (which == 0) {
                                viewModel.onReceiptVerify();
                              }
                            })
                            .show(getFragmentManager());
                    break;
                }
              });
    }
    popupDialog.showAsDropDown(view);
  }

  /**
   * The on-screen back handler closes at once, without the exit prompt that onBackPressed shows.
   */
  public void onBack(View view) {
    finish();
  }

  @Override
  public void onBackPressed() {
    // The back key always asks first; only which == 0 continues with the default back handling,
    // which closes the activity.
    CommonAppDialog.newInstance()
            .setTitle("提示")
            .setContent("确认退出巡检吗？")
            .setNegative("取消")
            .setPositive("确认")
            .setListener((dialog, which) -> {
              if (which == 0) {
                super.onBackPressed();
              }
            })
            .show(getSupportFragmentManager());
  }

  /** The photo dialog's result; the dialog finds this screen again after both are made anew. */
  @Override
  public void onPhoto(HashMap<String, String> photoUrl) {
    // The photo dialog's result is passed on unchanged, matching the listener set in the
    // showPhotoEvent observer.
    viewModel.onPhoto(photoUrl);
  }

  @Override
  protected boolean isCompatible() {
    return true;
  }
}
