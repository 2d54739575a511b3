/*
 * Keeps the photo list and one-shot UI events for the photo screen and runs its three calls to the
 * file service: list, upload and delete. Each call raises showLoadingEvent and posts through
 * HttpUtils.post. In onNext or onError it lowers the flag again and either updates mPhotos or
 * reports a message through showTipsEvent. The list starts with the "拍照" entry that the adapter
 * and bindings treat as the capture cell; server paths follow it as full URLs built from the
 * file-server prefix, which deletePhoto strips off again. setValue is only legal on the main
 * thread, so these observers must be called there.
 */
package com.mc.resourcesv2.view.photo.tyk;

import static android.app.Activity.RESULT_CANCELED;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.FileUtil;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Describe 照片ViewModel
 */
public class TYKPhotoViewModel extends ViewModel {

    /**
     * 照片
     */
    public MutableLiveData<List<String>> mPhotos;

    /**
     * 加载事件
     */
    public MutableLiveData<Boolean> showLoadingEvent;

    /**
     * 提醒事件
     */
    public MutableLiveData<String> showTipsEvent;

    /**
     * 选择相册事件
     */
    public MutableLiveData<Uri> albumEvent;

    /**
     * 拍照事件
     */
    public MutableLiveData<Uri> shotEvent;

    /**
     * 查看照片事件
     */
    public MutableLiveData<String> lookEvent;

    /**
     * 删除照片事件
     */
    public MutableLiveData<String> deleteEvent;

    /**
     * Only mPhotos gets an initial value; the single "拍照" entry seeds index 0 so the grid shows
     * the capture cell before any load.
     */
    public TYKPhotoViewModel() {
        mPhotos = new MutableLiveData<>();
        showLoadingEvent = new MutableLiveData<>();
        showTipsEvent = new MutableLiveData<>();
        albumEvent = new MutableLiveData<>();
        shotEvent = new MutableLiveData<>();
        lookEvent = new MutableLiveData<>();
        deleteEvent = new MutableLiveData<>();
        List<String> photos = new ArrayList<>();
        photos.add("拍照");
        mPhotos.setValue(photos);
    }

    public LiveData<List<String>> getPhotos() {
        return mPhotos;
    }

    /**
     * 获取照片列表
     *
     * @param id 业务ID
     */
    void getPhotoList(String id) {
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", "-1");
        map.put("pageNum", "-1");
        map.put("sysName", "OSS2.0");
        map.put("serviceId", id);
        // A Retrofit service is built on each call against the file API base URL.
        NetService service = HttpUtils.getRetrofit(
                "http://203.0.113.10:8951/file/")
                .create(NetService.class);
        HttpUtils.post(service.TYKPhotoPost("getList", map),
                new Observer<TYKPhotoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(TYKPhotoBean response) {
                        // Loading is hidden before the response code is checked, so every reply
                        // reaching onNext closes the dialog.
                        showLoadingEvent.setValue(false);
                        if (response.getCode() == 200) {
                            // The data object is turned into a map and its content field into a
                            // list of records; an empty list only shows a tip and leaves mPhotos
                            // alone.
                            Map<String, Object> map = GsonUtils.objectToMap(response.getData());
                            ArrayList<?> list = GsonUtils.objectToList(map.get("content"));
                            if (list.size() > 0) {
                                // Appends after the existing entries, keeping "拍照" at index 0;
                                // setValue on the same mutated list still notifies observers.
                                List<String> listPath = mPhotos.getValue() == null ?
                                        new ArrayList<>() : mPhotos.getValue();
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap<String,String> data=(HashMap<String,String>)list.get(i);
                                    // A filePath of group1/a.jpg becomes the file-server prefix
                                    // followed by group1/a.jpg.
                                    listPath.add("http://203.0.113.10:8951/fastdfs/" + data.get("filePath"));
                                }
                                mPhotos.setValue(listPath);
                            } else {
                                showTipsEvent.setValue("暂无图片");
                            }
                        } else {
                            showTipsEvent.setValue(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes the loading dialog and shows a generic network
                        // tip.
                        showLoadingEvent.setValue(false);
                        showTipsEvent.setValue("网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 上传图片
     *
     * @param file 图片
     * @param id   业务ID
     */
    void uploadPhoto(File file, String id) {
        showLoadingEvent.setValue(true);
        NetService service = HttpUtils.getRetrofit(
                "http://203.0.113.10:8951/file/")
                .create(NetService.class);
        // The file part is declared multipart/form-data and reads from the given file when sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form carries the file under "file" plus the current user, the system name and the
        // record id as serviceId.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "OSS2.0")
                .addFormDataPart("serviceId", id).build();
        // parts() hands Retrofit the individual parts rather than the whole body.
        HttpUtils.post(service.TYKUploadImage("upload",
                multipartBody.parts()), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onNext(TYKPhotoBean response) {
                showLoadingEvent.setValue(false);
                if (response.getCode() == 200) {
                    // The response's filePath is turned into a full URL and appended, so the new
                    // photo appears at the end of the grid.
                    Map<String, Object> map = GsonUtils.objectToMap(response.getData());
                    List<String> listPath = mPhotos.getValue() == null ?
                            new ArrayList<>() : mPhotos.getValue();
                    listPath.add("http://203.0.113.10:8951/fastdfs/" + map.get("filePath"));
                    mPhotos.setValue(listPath);
                } else {
                    showTipsEvent.setValue(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                showLoadingEvent.setValue(false);
                showTipsEvent.setValue("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 删除图片
     *
     * @param path 图片地址
     */
    void deletePhoto(String path) {
        showLoadingEvent.setValue(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", ApplicationValue.mUser);
        // Strips the prefix that list and upload add, sending the server the bare stored path.
        map.put("filePath", path.replace("http://203.0.113.10:8951/fastdfs/", ""));
        NetService service = HttpUtils.getRetrofit(
                "http://203.0.113.10:8951/file/")
                .create(NetService.class);
        HttpUtils.post(service.TYKPhotoPost("delete", map),
                new Observer<TYKPhotoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(TYKPhotoBean response) {
                        showLoadingEvent.setValue(false);
                        if (response.getCode() == 200) {
                            List<String> listPath = mPhotos.getValue() == null ?
                                    new ArrayList<>() : mPhotos.getValue();
                            // remove drops the first matching string; if the path isn't in the
                            // list, the list stays unchanged.
                            listPath.remove(path);
                            mPhotos.setValue(listPath);
                        } else {
                            showTipsEvent.setValue(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadingEvent.setValue(false);
                        showTipsEvent.setValue("网络异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onAlbum() {
        // The Uri stays as albumEvent's value, and handleActivityResult falls back to it when the
        // picker returns no data.
        albumEvent.setValue(ImageUtils.getUri());
    }

    /**
     * Request codes other than the two from TYKPhotoActivity are ignored, and a RESULT_CANCELED
     * result does nothing; any other result code counts as success.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data, String id) {
        switch (requestCode) {
            case TYKPhotoActivity.ACTION_IMAGE:
                if (resultCode != RESULT_CANCELED) {
                    // The camera wrote to the temp picture file; its compressed copy is uploaded,
                    // and a null copy means the save failed.
                    File file = FileUtil.pictureFileCompress(FileUtil.getTempPicturesFile());
                    if (file != null) {
                        uploadPhoto(file, id);
                    } else {
                        showTipsEvent.setValue("图片保存失败");
                    }
                }
                break;
            case TYKPhotoActivity.ACTION_SELECT_IMAGE:
                if (resultCode != RESULT_CANCELED) {
                    // data can be null; then, as when it carries no Uri, the Uri from onAlbum is
                    // compressed instead.
                    Uri uri = data != null ? data.getData() : null;
                    File aFile = FileUtil.pictureUriCompress(uri == null ? albumEvent.getValue() : uri);
                    if (aFile != null) {
                        uploadPhoto(aFile, id);
                    } else {
                        showTipsEvent.setValue("图片获取失败");
                    }
                }
                break;
        }
    }
}
