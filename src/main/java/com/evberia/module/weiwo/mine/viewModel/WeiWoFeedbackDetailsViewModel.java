/*
 * Shows the details of one feedback entry: its screenshots or videos in a three-column grid, an
 * enlarged-image overlay, and a delete action. contentBean must be assigned before
 * initImgRecyclerView or deletFeedback is called, since both read from it. The three
 * ObservableFields are public for data binding and are not set by this class. After a delete
 * succeeds, it posts a refresh event on LiveEventBus and closes the screen.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.brivara.lib_camera.VideoPopupWindow;

import com.bumptech.glide.Glide;
import com.evberia.lib.common.file.fileUtils.MediaFile;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestFeedbackList;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.adapter.WeiWoPhotoAdapter;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackDetailsBinding;
import com.evberia.module.weiwo.mine.model.WeiWoFeedbackDetailsModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.json.JSONObject;

public class WeiWoFeedbackDetailsViewModel extends WeiWoBaseViewModel<WeiwoActivityFeedbackDetailsBinding, WeiWoFeedbackDetailsModel> {
    public ObservableField<String> timeField = new ObservableField<>();
    public ObservableField<String> contentField = new ObservableField<>();
    public ObservableField<String> feedbackReplyField = new ObservableField<>();
    public RequestFeedbackList.FeedbackListBean.ContentBean contentBean;
    WeiWoPhotoAdapter imageAdapter;

    public WeiWoFeedbackDetailsViewModel(Application application) {
        super(application);
        model = new WeiWoFeedbackDetailsModel();
    }

    public void initImgRecyclerView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.recyclerViewImg.setLayoutManager(gridLayoutManager);

        imageAdapter = new WeiWoPhotoAdapter(binding.recyclerViewImg, R.layout.weiwo_item_phone);
        // The path is looked up by the clicked position in the adapter's current data. Only a
        // non-empty path with a video file type opens the video popup; every other path, empty
        // ones included, goes to the enlarged-image overlay.
        imageAdapter.setOnRVItemClickListener((viewGroup, view, i) -> {
            String imagePath = imageAdapter.getData().get(i);
            if (!TextUtils.isEmpty(imagePath) && MediaFile.isVideoFileType(imagePath)) {
                VideoPopupWindow.showVideoPreview(context, imagePath, binding.getRoot(), 0, 0);
            } else {
                showBigImg(imagePath);

            }
        });
        binding.recyclerViewImg.setAdapter(imageAdapter);
        // The screenshot list is set after the adapter is attached to the RecyclerView.
        imageAdapter.setData(contentBean.getScreenshot());
    }

    public void deletFeedback(View view) {
        String account = WeiWoUserUtils.getAccount();
        model.deleteFeedback(context,
                account,contentBean.getId(), new CallbackEntity<String>(String.class) {
                    @Override
                    public void error(String errorString) {
                    }

                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getInt throws if "ret" is missing or not a number, and the catch
                            // below only prints the stack trace, so the user sees no toast in that
                            // case.
                            int ret = jsonObject.getInt("ret");
                            if (ret==0) {
                                ToastCommon.getCommon().showShort("删除成功！");
                                // The event goes out on this channel before finish, so observers
                                // of the key learn about the deletion even though this screen
                                // closes.
                                LiveEventBus.get("livedatabus_weiwo_feedback_activity_refresh_feedbacks", boolean.class).post(true);
                                WeiWoFeedbackDetailsViewModel.this.finish();
                            }else {
                                // Any non-zero ret shows the fixed network-error text rather than
                                // a message from the server.
                                ToastCommon.getCommon().showShort("网络信号不好，请稍后重试（101）");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    public void showBigImg(String imgPath) {
        // The overlay is made visible only if it is not already, but the image is loaded again on
        // every call; the placeholder and the error image are the same icon.
        if (binding.clBigImageLayout.getVisibility() != View.VISIBLE) {
            binding.clBigImageLayout.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(imgPath).error(R.mipmap.icon_load_error).placeholder(R.mipmap.icon_load_error).into(binding.ivBigImage);
    }


    public void bigImageClick(View view) {
        // GONE takes the overlay out of the layout, and the next thumbnail click shows it again.
        binding.clBigImageLayout.setVisibility(View.GONE);
    }

}
