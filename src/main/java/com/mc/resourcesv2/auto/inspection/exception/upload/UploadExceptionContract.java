/*
 * Declares the contract between an exception-report screen and its presenter. The presenter loads,
 * builds, saves or resolves a work order held as a string-keyed map, and reports back only through
 * the view callbacks. Photos reach the view as maps whose "path" key holds either a URL or a local
 * path.
 */
package com.mc.resourcesv2.auto.inspection.exception.upload;

import com.mc.resourcesv2.base.BasePresenter;
import com.mc.resourcesv2.base.BaseView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public interface UploadExceptionContract {

    interface UploadExceptionPresenter extends BasePresenter {

        void requestWork(HashMap<String, Object> map);

        void requestOfflineWork(String idName, String firstRes);

        void insertWork(HashMap<String, Object> map);

        void initPhotoList(HashMap<String, Object> map);

        void initOfflinePhotoList(HashMap<String, Object> map);

        ArrayList<String> getHiddenType();

        /**
         * Overload of the list getter that turns a stored type value into an index into that list.
         */
        int getHiddenType(Object o);

        void addPhoto(File file);

        void uploadPhoto(File file);

        void saveWork(HashMap<String, Object> map);

        void handleException(HashMap<String, Object> map);

        void getResources(String resId);
    }

    interface UploadExceptionView extends BaseView<UploadExceptionPresenter> {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void showTips(String msg);

        void initWork(HashMap<String, Object> map);

        void setPhotoList(ArrayList<HashMap<String, String>> photoList);

        void updatePhotoList(HashMap<String, String> photo);

        void uploadPhotosSuccess(String photoUrl, Object originName);

        void onSuccessful();
    }
}
