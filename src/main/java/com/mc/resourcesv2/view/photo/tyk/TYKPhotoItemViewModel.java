/*
 * Wraps one photo string in LiveData so a grid cell's layout can bind it; the adapter builds a new
 * one for each getView call.
 */
package com.mc.resourcesv2.view.photo.tyk;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * @Describe 照片详情
 */
public class TYKPhotoItemViewModel extends ViewModel {
    public MutableLiveData<String> mPhoto;
    public TYKPhotoItemViewModel(String photo) {
        mPhoto = new MutableLiveData<>();
        mPhoto.setValue(photo);
    }

    public LiveData<String> getPhoto() {
        return mPhoto;
    }
}
