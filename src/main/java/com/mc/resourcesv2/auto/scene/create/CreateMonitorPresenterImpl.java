/*
 * Drives a screen that creates and edits a monitoring work order whose fields all live in the one
 * mapData map, drawn on a map as a polygon area plus a centre marker. onCreate either keeps
 * passed-in data or seeds mapData with the current user and a timestamp order number, and execute
 * redraws the map and form from mapData. create inserts an order remotely, replaces mapData with
 * the returned row and downloads any linked order photos. The view feeds edits back through the
 * update, add and delete methods, and photos land in imageMap. executionOperation and send then
 * check the data with checkData, post mapData, upload each photo in imageMap and count completions
 * before finishing the view.
 */
package com.mc.resourcesv2.auto.scene.create;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TextOptions;
import com.google.gson.Gson;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.ImageDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.SelectDialog;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.PermissionUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class CreateMonitorPresenterImpl implements CreateMonitorContract.CreateMonitorPresenter {

   private CreateMonitorContract.CreateMonitorView view;
   /**
    * Becomes "0" when passed empty; "1" turns on the linked-resource-order branches in the
    * constructor, onCreate and create.
    */
   private String markOrderResource;
   /**
    * orderMap describes the linked resource order; mapData is the work order being edited and is
    * the map that gets posted.
    */
   private HashMap<String, Object> orderMap, mapData;
   private boolean isBack;
   /**
    * imageMap maps the slot keys image1 and image2 to a local file path or a server URL, used for
    * preview and upload; orderImageMap maps the same keys to the linked order's server file names
    * to download.
    */
   private HashMap<String, String> imageMap, orderImageMap;
   /**
    * The camera writes its photo here, and pictureProcessing falls back to it when the result
    * Intent carries no URI.
    */
   private Uri photoUri;
   /**
    * Set from the tapped button in executionOperation and read later in updateWorker's callback
    * and updateWorkerComplete to pick the next step, so it must be set before updateWorker runs.
    */
   private String operationCode;
   /**
    * Completion counters compared against the map sizes to tell when every concurrent request has
    * finished.
    */
   private int uploadImageSize, downloadImageSize;

   /**
    * The constructor registers itself with the view before anything else, so the view can call
    * back at once.
    */
   CreateMonitorPresenterImpl(CreateMonitorContract.CreateMonitorView view, String markOrderResource, HashMap<String, Object> orderMap, HashMap<String, Object> mapData) {
      this.view = view;
      this.markOrderResource = TextUtils.isEmpty(markOrderResource) ? "0" : markOrderResource;
      this.orderMap = orderMap;
      this.mapData = mapData;
      view.setPresenter(this);
      isBack = false;
      imageMap = new HashMap<>();
      orderImageMap = new HashMap<>();
      // Splits a comma list such as "a_1.jpg,b_2.jpg" into image1 = "a_1.jpg" and image2 =
      // "b_2.jpg". Names matching neither suffix are ignored, and a later name with the same
      // suffix overwrites an earlier one.
      if ("1".equals(markOrderResource) && orderMap.get("imageNames") != null) {
         for (String image : orderMap.get("imageNames").toString().split(",")) {
            if (image.contains("_1.jpg")) {
               orderImageMap.put("image1", image);
            } else if (image.contains("_2.jpg")) {
               orderImageMap.put("image2", image);
            }
         }
      }
   }

   @Override
   public void onCreate() {
      // With existing data, only the linked order number is shown as a title, and the map is not
      // redrawn here. Otherwise a fresh order is built from the logged-in user's info.
      if (mapData != null && !mapData.isEmpty()) {
         if ("1".equals(mapData.get("markOrderResource"))) {
            if (mapData.get("resourceOrderNo") != null) {
               view.showHiddenTitle(mapData.get("resourceOrderNo").toString());
            }
         }
      } else {
         if ("1".equals(markOrderResource)) {
            if (orderMap.get("workOrderNo") != null) {
               view.showHiddenTitle(orderMap.get("workOrderNo").toString());
            }
         }
         mapData = new HashMap<>();
         mapData.put("applyUsername", ApplicationValue.userInfo.get("username"));
         mapData.put("applyName", ApplicationValue.userInfo.get("realname"));
         mapData.put("applyPhoneNum", ApplicationValue.userInfo.get("phoneNumber"));
         mapData.put("executeDomain", ApplicationValue.userInfo.get("areano"));
         mapData.put("resLogicName", "comMarkOrder");
         // The order number is a year-to-millisecond timestamp string. getImageName also uses it,
         // so it must exist before any photo is named.
         mapData.put("workOrderNo", TimeUtils.getTime("yyyyMMddHHmmssSSS"));
         execute();
      }
   }

   /**
    * Inserts a new order. For a linked order the id key is built from orderMap's own resLogicName,
    * e.g. "comReport" looks up "comReportId", and the linked order's number and coordinates are
    * copied over.
    */
   private void create() {
      view.showLoadingDialog();
      HashMap<String, Object> request = new HashMap<>();
      request.put("resLogicName", "comMarkOrder");
      request.put("markOrderResource", markOrderResource);
      if ("1".equals(markOrderResource)) {
         request.put("resourceOrderId", orderMap.get(orderMap.get("resLogicName") + "Id"));
         request.put("resourceOrderNo", orderMap.get("workOrderNo"));
         request.put("lat", orderMap.get("lat"));
         request.put("lon", orderMap.get("lon"));
      }
      String s = GsonUtils.getGson().toJson(request);
      NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);
      Observable<BaseBean> observable = service.Universal_interface(ApplicationValue.URL_Insert_Universal_interface, s, ApplicationValue.UID);
      new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {
         @Override
         public void onSubscribe(Disposable d) {

         }

         @Override
         public void onNext(BaseBean baseBean) {
            String info = baseBean.getInfo();
            if ("0".equals(baseBean.getResult())) {
               ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(info);
               if (list != null && list.size() > 0) {
                  // The first returned row replaces mapData completely, so later photo names and
                  // posts use the server's values.
                  mapData = list.get(0);
                  // With linked photos, the loading dialog stays up until every download has
                  // completed.
                  if (orderImageMap.size() == 0) {
                     view.dismissLoadingDialog();
                  } else {
                     downloadImage();
                  }
                  execute();
               } else {
                  view.showTips("创建工单失败");
                  view.dismissLoadingDialog();
               }
            } else {
               view.showTips(info);
               view.dismissLoadingDialog();
            }
         }

         @Override
         public void onError(Throwable e) {
            view.showTips("网络异常");
            view.dismissLoadingDialog();
         }

         @Override
         public void onComplete() {

         }
      });
   }

   private void downloadImage() {
      // The counter is reset before the downloads start. The downloads then run concurrently, one
      // per orderImageMap entry.
      downloadImageSize = 0;
      for (String key : orderImageMap.keySet()) {
         downloadImage(orderImageMap.get(key));
      }
   }

   /**
    * Saves the body to a local file named by getImageName for the matching slot, e.g. slot 1
    * becomes resLogicName_workOrderNo_1.jpg. It reads mapData, so it must run after create has
    * replaced mapData.
    */
   private void downloadImage(final String imageName) {
      Observable<ResponseBody> observable = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class).downloadImage(Urls.main + "upload/" + imageName);
      HttpUtils.postThread(observable, new Observer<ResponseBody>() {
         @Override
         public void onSubscribe(Disposable d) {
         }

         @Override
         public void onNext(ResponseBody body) {
            if (imageName.contains("_1.jpg")) {
               ImageUtils.saveImage(getImageName(1), body.byteStream());
            } else if (imageName.contains("_2.jpg")) {
               ImageUtils.saveImage(getImageName(2), body.byteStream());
            }
         }

         @Override
         public void onError(Throwable e) {
            view.showTips("网络异常");
            view.dismissLoadingDialog();
         }

         @Override
         public void onComplete() {
            if (imageName.contains("_1.jpg")) {
               // The local path, not the server name, goes into imageMap, so a later upload sends
               // this file.
               imageMap.put("image1", ImageUtils.getPath(getImageName(1)));
               view.updateImage1(ImageUtils.getPath(getImageName(1)));
               // Every slot-1 update is followed by this call, here, in execute and in
               // pictureProcessing.
               view.updateImage2(0);
            } else if (imageName.contains("_2.jpg")) {
               imageMap.put("image2", ImageUtils.getPath(getImageName(2)));
               view.updateImage2(ImageUtils.getPath(getImageName(2)));
            }
            downloadImageSize++;
            // The dialog closes only once all downloads have completed; a failure closes it at
            // once through onError.
            if (downloadImageSize == orderImageMap.size()) {
               view.dismissLoadingDialog();
            }
         }
      });
   }

   private void execute() {
      // Clears the map and redraws everything from mapData, so it can be called repeatedly without
      // stacking overlays.
      view.getAMap().clear(true);
      if (mapData.get("points") != null) {
         List<LatLng> latLngs = new ArrayList<>();
         // Points are stored as "lon|lat" pairs joined by commas. For example, "116.4|39.9"
         // becomes LatLng(39.9, 116.4). Entries that do not split into exactly two parts are
         // skipped.
         for (String point : mapData.get("points").toString().split(",")) {
            String[] str = point.split("\\|");
            if (str.length == 2) {
               LatLng latLng = new LatLng(Double.parseDouble(str[1]), Double.parseDouble(str[0]));
               latLngs.add(latLng);
            }
         }
         PolygonOptions rectOptions = new PolygonOptions();
         rectOptions.addAll(latLngs);
         rectOptions.strokeWidth(4).strokeColor(Color.parseColor("#FF8dd595")).fillColor(Color.parseColor("#508dd595"));
         view.getAMap().addPolygon(rectOptions);
      }
      // lat and lon may be empty strings after updateAddressData had no centre. In that case the
      // camera falls back to the app's current position at zoom 15.
      if (mapData.get("lat") != null && mapData.get("lon") != null
            && !"".equals(mapData.get("lat")) && !"".equals(mapData.get("lon"))) {
         LatLng latLng = new LatLng(Double.parseDouble(mapData.get("lat").toString()), Double.parseDouble(mapData.get("lon").toString()));
         view.getAMap().addMarker(view.getPointMarkerOptions().position(latLng));
         view.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
      } else {
         view.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(App.lat, App.lon), 15));
      }
      // An empty or missing rfid shows the scan-QR-code prompt; any value shows the linked state.
      if (mapData.get("rfid") == null || mapData.get("rfid").equals("")) {
         view.setCodeState("请扫描二维码");
      } else {
         view.setCodeState("已关联");
      }
      view.setWorkOrderName(mapData.get("workOrderName") == null ? "" : mapData.get("workOrderName").toString());
      if (mapData.get("imageNames") != null) {
         for (String image : mapData.get("imageNames").toString().split(",")) {
            if (image.contains("_1.jpg")) {
               // Server images are stored as URLs under upload/. uploadImage treats any path that
               // is not an existing file as already done, so these entries are counted but not
               // re-sent.
               imageMap.put("image1", Urls.main + "upload/" + image);
               view.updateImage1(Urls.main + "upload/" + image);
               view.updateImage2(0);
            } else if (image.contains("_2.jpg")) {
               imageMap.put("image2", Urls.main + "upload/" + image);
               view.updateImage2(Urls.main + "upload/" + image);
            }
         }
      }
      view.updateView(mapData);
      // The actions become buttons whose tags are read back in executionOperation.
      view.showOperationButton(GsonUtils.objectToList(mapData.get("actions")));
   }

   @Override
   public void isBack(boolean isBack) {
      this.isBack = isBack;
   }

   @Override
   public boolean isBack() {
      return isBack;
   }

   @Override
   public void updateTimeData(HashMap<String, String> map) {
      // Renames the dialog's keys to the order's keys: startTime becomes workStartTime, endTime
      // becomes workEndTime and interval becomes intervalMin.
      mapData.put("startDate", map.get("startDate"));
      mapData.put("endDate", map.get("endDate"));
      mapData.put("workStartTime", map.get("startTime"));
      mapData.put("workEndTime", map.get("endTime"));
      mapData.put("intervalMin", map.get("interval"));
      view.updateView(mapData);
   }

   @Override
   public void updateMessageData(HashMap<String, String> map) {
      mapData.put("description", map.get("description"));
      mapData.put("unit", map.get("unit"));
      view.updateView(mapData);
   }

   @Override
   public void updateAddressData(String address, LatLng centerPoint, ArrayList<LatLng> points, float zoom) {
      // Rebuilds the map from the user's new area. Points are serialised in the same "lon|lat"
      // comma format that execute and getRange parse. For example, (39.9, 116.4) and (39.8, 116.3)
      // give "116.4|39.9,116.3|39.8", with markers labelled 1 and 2.
      view.getAMap().clear(true);
      if (points != null) {
         StringBuilder str = new StringBuilder();
         ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
         for (int i = 0; i < points.size(); i++) {
            LatLng latLng = points.get(i);
            str.append(latLng.longitude).append("|").append(latLng.latitude);
            if (i != points.size() - 1) {
               str.append(",");
            }
            final MarkerOptions markerOption = view.getRangeMarkerOptions(String.valueOf(i + 1)).position(latLng);
            markerOptions.add(markerOption);
         }
         mapData.put("points", str.toString());
         view.getAMap().addMarkers(markerOptions, true);
         PolygonOptions rectOptions = new PolygonOptions();
         rectOptions.addAll(points);
         rectOptions.strokeWidth(4).strokeColor(Color.parseColor("#FF8dd595")).fillColor(Color.parseColor("#508dd595"));
         view.getAMap().addPolygon(rectOptions);
      } else {
         // Missing inputs are stored as empty strings rather than removed, which checkData still
         // rejects.
         mapData.put("points", "");
      }
      if (centerPoint != null) {
         mapData.put("lat", String.valueOf(centerPoint.latitude));
         mapData.put("lon", String.valueOf(centerPoint.longitude));
         view.getAMap().addMarker(view.getPointMarkerOptions().position(centerPoint));
         view.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, zoom));
      } else {
         mapData.put("lat", "");
         mapData.put("lon", "");
      }
      if (address != null) {
         mapData.put("addr", address);
      } else {
         mapData.put("addr", "");
      }
      // The address label is drawn only when both a centre and an address exist.
      if (centerPoint != null && address != null) {
         final TextOptions textOptions = view.getTextOptions(address).position(centerPoint);
         view.getAMap().addText(textOptions);
      }
      view.updateView(mapData);
   }

   /**
    * 处理图片
    */
   @Override
   public void pictureProcessing(Intent data, int requestCode) {
      // requestCode doubles as the slot number 1 or 2 that shootImage passed to the camera. A URI
      // in the result Intent is used when present; otherwise the file the camera wrote to photoUri
      // is used.
      Uri uri = null;
      if (data != null) {
         uri = data.getData();
      }
      File file = ImageUtils.pictureProcessing(uri == null ? photoUri : uri, getImageName(requestCode));
      // A null file means processing failed. In that case imageMap is left unchanged and a
      // save-failed tip is shown.
      if (file != null) {
         if (requestCode == 1) {
            imageMap.put("image1", file.getAbsolutePath());
            view.updateImage1(file.getPath());
            view.updateImage2(0);
         } else if (requestCode == 2) {
            imageMap.put("image2", file.getAbsolutePath());
            view.updateImage2(file.getPath());
         }
      } else {
         view.showTips("图片保存失败");
      }
   }

   /**
    * 获取图片名称
    */
   private String getImageName(int requestCode) {
      // Builds names such as "comMarkOrder_X_2.jpg" from mapData's resLogicName and workOrderNo
      // with the slot number. Download, processing and preview all agree on this name.
      return mapData.get("resLogicName") + "_" + mapData.get("workOrderNo") + "_" + requestCode + ".jpg";
   }

   /**
    * 拍照1
    */
   @Override
   public void shootImage1(Fragment fragment) {
      // An empty slot opens the camera directly. Otherwise a choice dialog offers type 1 to retake
      // or type 2 to preview the stored path or URL.
      if (imageMap.get("image1") == null) {
         shootImage(fragment, 1);
      } else {
         SelectDialog.newInstance().setListener((type, which) -> {
            if (type == 1) {
               shootImage(fragment, 1);
            } else if (type == 2) {
               ImageDialog.newInstance(imageMap.get("image1")).show(view.getViewFragmentManager());
            }
         }).show(view.getViewFragmentManager());
      }
   }

   /**
    * 拍照2
    */
   @Override
   public void shootImage2(Fragment fragment) {
      // Same flow as slot 1, for image2 with request code 2.
      if (imageMap.get("image2") == null) {
         shootImage(fragment, 2);
      } else {
         SelectDialog.newInstance().setListener((type, which) -> {
            if (type == 1) {
               shootImage(fragment, 2);
            } else if (type == 2) {
               ImageDialog.newInstance(imageMap.get("image2")).show(view.getViewFragmentManager());
            }
         }).show(view.getViewFragmentManager());
      }
   }

   private void shootImage(Fragment fragment, final int requestCode) {
      // photoUri is kept in a field because the photo comes back later through pictureProcessing,
      // matched by the same requestCode.
      if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
         // 开启照相
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         // 将拍摄的照片保存到指定url
         photoUri = ImageUtils.getUri();
         intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
         fragment.startActivityForResult(intent, requestCode);
      } else {
         view.showTips("没有相机权限，请在权限管理中开启");
      }
   }

   /**
    * 工单详情的操作
    */
   @Override
   public void executionOperation(View view) {
      // The parameter shadows the view field, hence this.view below. The R.id.btn_type tag holds
      // the action code, and the default tag holds the action object, converted to a map for
      // posting.
      operationCode = (String) view.getTag(R.id.btn_type);
      final HashMap<String, Object> action = GsonUtils.objectToMap(view.getTag());
      if ("close".equals(operationCode)) {
         CommonDialog.newInstance()
               .setTitle("提示")
               .setContent("确认放弃当前工单吗？")
               .setNegative("取消")
               .setPositive("确定")
               .setListener((d, v) -> {
                  // Only a dialog result of 0 proceeds. Close drops rfid so the posted order
                  // carries no QR link.
                  if (v == 0) {
                     dealWithActions(action);
                     mapData.remove("rfid");
                     updateWorker(mapData);
                  }
               }).show(this.view.getManager());
      } else if ("apply".equals(operationCode)) {
         // Apply validates before asking for confirmation, so an incomplete order never reaches
         // the dialog.
         String checkData = checkData();
         if (checkData != null) {
            this.view.showTips(checkData);
         } else {
            CommonDialog.newInstance()
                  .setTitle("提示")
                  .setContent("确认申请当前工单吗？")
                  .setNegative("取消")
                  .setPositive("确定")
                  .setListener((d, v) -> {
                     if (v == 0) {
                        dealWithActions(action);
                        // The typed order name is copied into mapData only at submit time, which
                        // is why checkData reads it from the view.
                        mapData.put("workOrderName", this.view.getWorkerOrderName());
                        updateWorker(mapData);
                     }
                  }).show(this.view.getManager());
         }
      } else if ("cancel".equals(operationCode)) {
         CommonDialog.newInstance()
               .setTitle("提示")
               .setContent("确认关闭当前工单吗？")
               .setNegative("取消")
               .setPositive("确定")
               .setListener((d, v) -> {
                  if (v == 0) {
                     dealWithActions(action);
                     // Cancel, like close, removes rfid before posting.
                     mapData.remove("rfid");
                     updateWorker(mapData);
                  }
               }).show(this.view.getManager());
      } else if ("send".equals(operationCode)) {
         CommonDialog.newInstance()
               .setTitle("提示")
               .setContent("确认派发当前工单吗？")
               .setNegative("取消")
               .setPositive("确定")
               .setListener((d, v) -> {
                  if (v == 0) {
                     dealWithActions(action);
                     mapData.put("workOrderName", this.view.getWorkerOrderName());
                     updateWorker(mapData);
                  }
               }).show(this.view.getManager());
      }
   }

   @Override
   public String getPhoneNumber() {
      // Returns null when no worker has been chosen.
      return mapData.get("workerPhoneNum") == null ? null : mapData.get("workerPhoneNum").toString();
   }

   @Override
   public HashMap<String, Object> getRequestMap() {
      // Builds a comReport lookup whose id comes from mapData's resourceOrderId.
      HashMap<String, Object> map = new HashMap<>();
      map.put("resLogicName", "comReport");
      map.put("comReportId", mapData.get("resourceOrderId"));
      return map;
   }

   @Override
   public HashMap<String, Object> getMapData() {
      return mapData;
   }

   @Override
   public void setCode(String code) {
      mapData.put("rfid", code);
   }

   @Override
   public void addExecutePeople(Intent data) {
      // The picker result arrives as a serialisable "mapData" extra. Its realname, phoneNumber and
      // username become the worker fields, and missing values display as empty strings.
      HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
      mapData.put("workerName", map.get("realname"));
      mapData.put("workerPhoneNum", map.get("phoneNumber"));
      mapData.put("workerUsername", map.get("username"));
      String name = map.get("realname") == null ? "" : map.get("realname").toString();
      String phone = map.get("phoneNumber") == null ? "" : map.get("phoneNumber").toString();
      view.showExecutePeople(name, phone);
   }

   @Override
   public void addCable(Intent data) {
      // Copies the chosen cable's route and cable names and ids into the rel* keys of mapData.
      HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
      mapData.put("relRoute", map.get("route"));
      mapData.put("relRouteId", map.get("route_Id"));
      mapData.put("relCable", map.get("cableName"));
      mapData.put("relCableId", map.get("GID"));
      view.showCableName(map.get("cableName") == null ? "" : map.get("cableName").toString());
   }

   @Override
   public void deleteExecutePeople() {
      CommonDialog.newInstance()
            .setTitle("提示")
            .setContent("确认删除人员吗？")
            .setNegative("取消")
            .setPositive("确定")
            .setListener((d, v) -> {
               // Removing all three worker keys makes checkData fail again until someone new is
               // chosen.
               if (v == 0) {
                  mapData.remove("workerName");
                  mapData.remove("workerPhoneNum");
                  mapData.remove("workerUsername");
                  view.hideExecutePeople("", "");
               }
            }).show(view.getManager());
   }

   @Override
   public HashMap<String, Double> getPoint() {
      // Uses the same emptiness test as execute and returns null when no point is set. A
      // non-numeric value would make parseDouble throw.
      if (mapData.get("lat") != null && mapData.get("lon") != null
            && !"".equals(mapData.get("lat")) && !"".equals(mapData.get("lon"))) {
         HashMap<String, Double> map = new HashMap<>();
         double lat = Double.parseDouble(mapData.get("lat").toString());
         double lon = Double.parseDouble(mapData.get("lon").toString());
         map.put("lat", lat);
         map.put("lon", lon);
         return map;
      }
      return null;
   }

   @Override
   public ArrayList<HashMap<String, Double>> getRange() {
      // Parses the same "lon|lat" format. An empty points string yields an empty list rather than
      // null, because its single empty entry has no "|" and is skipped.
      if (mapData.get("points") != null) {
         ArrayList<HashMap<String, Double>> points = new ArrayList<>();
         for (String point : mapData.get("points").toString().split(",")) {
            String[] str = point.split("\\|");
            if (str.length == 2) {
               HashMap<String, Double> p = new HashMap<>();
               p.put("lat", Double.valueOf(str[1]));
               p.put("lon", Double.valueOf(str[0]));
               points.add(p);
            }
         }
         return points;
      }
      return null;
   }

   @Override
   public void send() {
      // Posts the whole order, with the user's domain, to a separate insert service. A code of 200
      // counts as success, and with photos present uploadImage finishes the view instead.
      String checkData = checkData();
      if (checkData != null) {
         view.showTips(checkData);
         return;
      }
      view.showLoadingDialog();
      NetService netService = HttpUtils.getNoServiceRetrofit("http://203.0.113.10:8951/DB2/").create(NetService.class);
      HashMap<String, Object> map = new HashMap<>();
      map.put("domain", ApplicationValue.userCode);
      // The order name is taken from the view just before posting, because it is not kept in
      // mapData while editing.
      mapData.put("workOrderName", view.getWorkerOrderName());
      map.put("jsonRequest", GsonUtils.toJson(mapData));
      Observable<UniversalBean> observable = netService.universalPost("insertData", map);
      HttpUtils.post(observable, new Observer<UniversalBean>() {
         @Override
         public void onSubscribe(Disposable d) {

         }

         @Override
         public void onNext(UniversalBean universalBean) {
            if (universalBean.getCode() == 200) {
               if (imageMap.size() == 0) {
                  view.dismissLoadingDialog();
                  view.showTips("派发成功");
                  view.finish();
               } else {
                  uploadImage();
               }
            } else {
               view.dismissLoadingDialog();
               view.showTips(universalBean.getMsg());
            }
         }

         @Override
         public void onError(Throwable e) {
            view.dismissLoadingDialog();
            view.showTips("网络异常");
         }

         @Override
         public void onComplete() {

         }
      });
   }

   /**
    * 工单操作
    */
   private void updateWorker(HashMap<String, Object> map) {
      // Posts all of the given map as JSON to the update interface. On result "0", close and
      // cancel finish directly, while apply and send upload the photos first when imageMap is not
      // empty.
      view.showLoadingDialog();
      String json = new Gson().toJson(map);
      NetService service = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);
      Observable<BaseBean> observable = service.Universal_interface(ApplicationValue.URL_Update_Universal_interface, json, ApplicationValue.UID);
      new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {
         @Override
         public void onSubscribe(Disposable d) {

         }

         @Override
         public void onNext(BaseBean baseBean) {
            String info = baseBean.getInfo();
            if ("0".equals(baseBean.getResult())) {
               if ("close".equals(operationCode)) {
                  updateWorkerComplete();
               } else if ("apply".equals(operationCode)) {
                  if (imageMap.size() == 0) {
                     updateWorkerComplete();
                  } else {
                     uploadImage();
                  }
               } else if ("cancel".equals(operationCode)) {
                  updateWorkerComplete();
               } else if ("send".equals(operationCode)) {
                  if (imageMap.size() == 0) {
                     updateWorkerComplete();
                  } else {
                     uploadImage();
                  }
               }
            } else {
               view.showTips(info);
               view.dismissLoadingDialog();
            }
         }

         @Override
         public void onError(Throwable e) {
            view.showTips("网络异常");
            view.dismissLoadingDialog();
         }

         @Override
         public void onComplete() {

         }
      });
   }

   private void uploadImage() {
      // The counter is reset, then one upload per imageMap entry starts concurrently.
      uploadImageSize = 0;
      for (String key : imageMap.keySet()) {
         uploadImage(imageMap.get(key));
      }
   }

   private void uploadImage(String filePath) {
      File file = new File(filePath);
      // A path that is not an existing file, such as a server URL set by execute, counts as done.
      // For example, one URL plus one new photo gives 1 at once and 2 after the upload succeeds,
      // and then the view finishes.
      if (!file.exists()) {
         uploadImageSize++;
         if (uploadImageSize == imageMap.size()) {
            view.dismissLoadingDialog();
            view.showTips("派发成功");
            view.finish();
         }
         return;
      }
      NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/file/").create(NetService.class);
      RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
      MultipartBody body = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.getName(), requestFile)
            .addFormDataPart("userName", ApplicationValue.mUser)
            .addFormDataPart("sysName", "OSS2.0")
            .addFormDataPart("serviceId", ApplicationValue.getUserCodeName() + "_" + mapData.get("workOrderNo") + "_1")
            .build();
      List<MultipartBody.Part> parts = body.parts();
      Observable<TYKPhotoBean> observable = netService.TYKUploadImage("upload", parts);
      HttpUtils.post(observable, new Observer<TYKPhotoBean>() {
         @Override
         public void onSubscribe(Disposable d) {

         }

         @Override
         public void onNext(TYKPhotoBean tykPhotoBean) {
            // A non-200 reply leaves the counter short of imageMap.size(), so the view stays open
            // with the returned message.
            if (tykPhotoBean.getCode() == 200) {
               uploadImageSize++;
               if (uploadImageSize == imageMap.size()) {
                  view.dismissLoadingDialog();
                  view.showTips("派发成功");
                  view.finish();
               }
            } else {
               view.dismissLoadingDialog();
               view.showTips(tykPhotoBean.getMsg());
            }
         }

         @Override
         public void onError(Throwable e) {
            view.dismissLoadingDialog();
            view.showTips("网络异常");
         }

         @Override
         public void onComplete() {

         }
      });
   }

   /**
    * 工单操作完成
    */
   private void updateWorkerComplete() {
      // Close and cancel finish silently; apply and send show a success tip first.
      view.dismissLoadingDialog();
      if ("close".equals(operationCode)) {
         view.finish();
      } else if ("apply".equals(operationCode)) {
         view.showTips("申请成功");
         view.finish();
      } else if ("cancel".equals(operationCode)) {
         view.finish();
      } else if ("send".equals(operationCode)) {
         view.showTips("派发成功");
         view.finish();
      }
   }

   /**
    * 处理动作
    */
   private void dealWithActions(HashMap<String, Object> action) {
      // Replaces the order's actions with only the chosen one. Gson reads untyped numbers as
      // doubles, so actionId is turned back into an int: 3.0 becomes 3, and any fraction is
      // dropped by the cast.
      mapData.remove("actions");
      Object actionId = action.get("actionId");
      if (actionId != null) {
         action.put("actionId", (int) Double.parseDouble(actionId.toString()));
      }
      ArrayList<HashMap<String, Object>> actions = new ArrayList<>();
      actions.add(action);
      mapData.put("actions", actions);
   }

   /**
    * 审核是否能申请
    */
   private String checkData() {
      // The checks run in this order, and the first missing field's message is returned. null
      // means the order can be submitted. The area, point, order name and worker username checks
      // also reject empty strings.
      if (mapData.get("startDate") == null) {
         return "请选择起始日期";
      }
      if (mapData.get("endDate") == null) {
         return "请选择终止日期";
      }
      if (mapData.get("workStartTime") == null) {
         return "请选择开始时间";
      }
      if (mapData.get("workEndTime") == null) {
         return "请选择截至时间";
      }
      if (mapData.get("description") == null) {
         return "请填写施工内容";
      }
      if (mapData.get("unit") == null) {
         return "请填写施工单位";
      }
      if (mapData.get("workerName") == null) {
         return "请填写人员姓名";
      }
      if (mapData.get("workerPhoneNum") == null) {
         return "请填写联系电话";
      }
      if (mapData.get("points") == null || "".equals(mapData.get("points"))) {
         return "请设置盯防区域";
      }
      if (mapData.get("lat") == null || mapData.get("lon") == null
            || "".equals(mapData.get("lat")) || "".equals(mapData.get("lon"))) {
         return "请设置盯防点";
      }
      // The name is read from the view, because mapData only receives it on apply, send and
      // send().
      if ("".equals(view.getWorkerOrderName())) {
         return "请填写工单名称";
      }
      if (mapData.get("workerUsername") == null || "".equals(mapData.get("workerUsername"))) {
         return "请选择执行人";
      }
      return null;
   }

   @Override
   public android.net.Uri getUri() {
      return null;
   }

   @Override
   public void start() {

   }

}
