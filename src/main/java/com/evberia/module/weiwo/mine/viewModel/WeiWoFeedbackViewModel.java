/*
 * Drives the feedback screen: the user writes a text report, may attach a photo or video, submits
 * it, and sees a paged list of earlier feedback. The attachment grid and the submit step share
 * phonrUrls. In that list a sentinel entry stands for the "add" tile, and it is filtered out
 * before upload. A successful submit resets the grid and calls refreshFeedbackList, which restarts
 * paging at page 1 and clears contentBeanList before feedbackList fetches again.
 * initPhoneRecyclerView and initFeedBackRecyclerView must run before any network callback, because
 * those callbacks write to imageAdapter and weiWoFeedbackAdapter.
 */
package com.evberia.module.weiwo.mine.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.brivara.lib_camera.VideoPopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.evberia.lib.common.file.fileUtils.MediaFile;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestFeedbackList;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.adapter.WeiWoFeedbackAdapter;
import com.evberia.module.weiwo.mine.adapter.WeiWoPhotoDeleteAdapter;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityFeedbackBinding;
import com.evberia.module.weiwo.mine.dialog.WeiWoSelectVideoOrImageBottomDialog;
import com.evberia.module.weiwo.mine.model.WeiWoFeedbackModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @description :  用户反馈页面
 */
public class WeiWoFeedbackViewModel extends WeiWoBaseViewModel<WeiwoActivityFeedbackBinding, WeiWoFeedbackModel> {
    /**
     * Request code for the video picker; with FILE_CHOOSER_RESULT_CODE (used for images) it lets
     * the hosting Activity's onActivityResult tell the two picker results apart.
     */
    public static final int FILE_CHOOSER_REQUEST_VIDEO_CODE = 4;
    public static final int IMAGE_TYPE = 1001;//图片
    public static final int VIDEO_TYPE = 1002;//视频
    /**
     * Stays -1 until chooseFileType records IMAGE_TYPE or VIDEO_TYPE, so a result handler can tell
     * which picker was opened.
     */
    public int selectCurrentFileType = -1; //当前选择的文件，区分照片和视频
    public static final int FILE_CHOOSER_RESULT_CODE = 3;
    /**
     * Backs the attachment grid and is read by submitFeedbackToService; its last entry is normally
     * OPEN_IMAGE_SELECTOR, which is a tile, not a file.
     */
    public List<String> phonrUrls = new ArrayList<>();//已添加的照片或视频
    /**
     * Read only by initPhoneRecyclerView; when non-empty it becomes the single attachment placed
     * before the add tile.
     */
    public String selectImgPath = "";//从系统图库返回的照片地址
    public static final String OPEN_IMAGE_SELECTOR = "open_image_selector";//是否打开系统图库的标识

    public WeiWoPhotoDeleteAdapter imageAdapter;
    public RequestFeedbackList requestFeedbackList;
    public WeiWoFeedbackAdapter weiWoFeedbackAdapter;
    public String account;
    /**
     * Page number sent by feedbackList, starting at 1; refreshFeedbackList resets it and only
     * buildFeedBackListResponse advances it.
     */
    public int page = 1;
    public int size = 10;
    /**
     * Accumulates every page loaded since the last refresh; the list adapter is handed this same
     * list each time.
     */
    public List<RequestFeedbackList.FeedbackListBean.ContentBean> contentBeanList=new ArrayList<>();

    public WeiWoFeedbackViewModel(Application application) {
        super(application);
        // The account is read once here and reused for every submit and list request made by this
        // instance.
        this.model = new WeiWoFeedbackModel();
        account = WeiWoUserUtils.getAccount();
    }

    /**
     * 用户反馈-提交
     *
     * @param view
     */
    public void feedbackSubmit(View view) {
        //获取意见内容
        String feedbackContent = binding.etFeedbackContent.getText().toString();
        // Handed on as the phone argument of submitFeedbackToService; nothing in this method fills
        // it.
        String filePathList = "";
        // Only the text is required; an empty text stops here with a toast before any request is
        // made.
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastCommon.getCommon().showShort("请您填写反馈内容");
            return;
        }
        submitFeedbackToService(feedbackContent, filePathList);
    }


    /**
     * 点击大图，关闭图片预览
     *
     * @param view
     */
    public void bigImageClick(View view) {
        binding.clBigImageLayout.setVisibility(View.GONE);
    }

    /**
     * 添加的照片
     */
    public void initPhoneRecyclerView() {
        // Three attachment tiles per row.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        binding.recyclerviewPhone.setLayoutManager(manager);
        imageAdapter = new WeiWoPhotoDeleteAdapter(binding.recyclerviewPhone, R.layout.weiwo_item_phone);
        binding.recyclerviewPhone.setAdapter(imageAdapter);
        //清楚所有数据重新加入数据
        phonrUrls.clear();
        //已选择的照片
        if (!TextUtils.isEmpty(selectImgPath)) {
            // The list is rebuilt from scratch: with a picked path the grid becomes [path, add
            // tile], otherwise just [add tile].
            phonrUrls.add(selectImgPath);
        }
        //末尾添加打开图库的入口
        phonrUrls.add(OPEN_IMAGE_SELECTOR);
        // 设置适配器
        imageAdapter.setData(phonrUrls);
        // The add tile opens the picker dialog; a path that MediaFile reports as video plays in a
        // popup anchored to the root view; any other path, including an empty one, is shown full
        // size via showBigImg.
        imageAdapter.setItemClickListener(position -> {
            if (OPEN_IMAGE_SELECTOR.equals(imageAdapter.getData().get(position))) {
                showBottomDialog();
            } else {
                String mUrl = imageAdapter.getData().get(position);
                if (!TextUtils.isEmpty(mUrl) && MediaFile.isVideoFileType(mUrl) && null != binding) {
                    VideoPopupWindow.showVideoPreview(context, mUrl, binding.getRoot(), 0, 0);
                } else {
                    showBigImg(mUrl);
                }
            }
        });
    }

    /**
     * 用户反馈列表
     */
    public void initFeedBackRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.feedbackRecyclerview.setLayoutManager(linearLayoutManager);
        // 设置适配器
        weiWoFeedbackAdapter = new WeiWoFeedbackAdapter(binding.feedbackRecyclerview, R.layout.weiwo_item_feedback, this, binding);
        binding.feedbackRecyclerview.setAdapter(weiWoFeedbackAdapter);
        // contentBeanList is initialised at declaration and not reassigned in this class, so the
        // adapter shares that list.
        if (contentBeanList!=null){
            weiWoFeedbackAdapter.setData(contentBeanList);
            weiWoFeedbackAdapter.setOnRVItemClickListener(((group, view, pos) ->{
                // Ignores a click that arrives while the list is empty or lands on a null item.
                if (weiWoFeedbackAdapter.getData().size()>0&&null!=weiWoFeedbackAdapter.getData().get(pos)){

                    jumpFeedbackDetailsActivity(weiWoFeedbackAdapter.getData().get(pos));
                }
            }));
        }


    }

    /**
     * 提交意见，支持携带文件，文件支持照片和视频
     *
     * @param feedbackContent
     */
    private void submitFeedbackToService(String feedbackContent, String phone) {
        //判断添加的照片，过滤掉默认的照片地址
        ArrayList<File> filePahts=new ArrayList<>();
        // Builds the upload list and skips empty entries and the add tile; e.g. [a.jpg,
        // OPEN_IMAGE_SELECTOR] yields one File for a.jpg, while [OPEN_IMAGE_SELECTOR] yields an
        // empty list and sends text only.
        for (int i = 0; i < phonrUrls.size(); i++) {
            if (!TextUtils.isEmpty(phonrUrls.get(i))&&!OPEN_IMAGE_SELECTOR.equals(phonrUrls.get(i))){
                filePahts.add(new File(phonrUrls.get(i)));
            }
        }
        model.submitFeedbackToService(context, account, feedbackContent, phone, filePahts, new CallbackSucOrFail(WeiWoFeedbackViewModel.this) {
            @Override
            public void success(String resultString) {
                try {
                    // ret is read as a string and only "0" counts as success; a missing ret gives
                    // "" and is logged as a network error without a toast.
                    JSONObject jsonObject = new JSONObject(resultString);
                    String ret = jsonObject.optString("ret");
                    if ("0".equals(ret)) {
                        ToastCommon.getCommon().showShort("意见已成功反馈");
                        // The text box and grid are reset so the next report starts empty, and the
                        // list reloads from page 1 so the new entry can appear.
                        binding.etFeedbackContent.setText("");
                        //清除已选择的文件
                        phonrUrls.clear();
                        //提交成功后重置，避免一直显示
                        phonrUrls.add(OPEN_IMAGE_SELECTOR);
                        imageAdapter.setData(phonrUrls);
                        //更新反馈列表
                        refreshFeedbackList();
                    } else {
                        CrashHandler.writeNetErrorFile("用户反馈接口->portal/feedback:"+jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String resultString) {
                // An empty error text is replaced with a fixed network message so the toast is
                // never blank.
                if (TextUtils.isEmpty(resultString)) {
                    resultString = "网络信号不好，请稍后重试（101）";
                }
                ToastCommon.getCommon().showShort(resultString);
            }
        });
    }


    public void feedbackList(Context context,String account, int page, int size) {
        // Progress is shown before the request and dismissed in both callbacks; finishLoadMore
        // also runs on both paths so the refresh layout does not stay in its loading state.
        getShowProgressLiveEvent().postValue(true);
        model.feedbackList(context, account, page, size, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String s) {
                binding.refreshLayout.finishLoadMore();
                getDismissProgressLiveEvent().postValue(true);
                buildFeedBackListResponse(s);
            }

            @Override
            public void error(String s) {
                binding.refreshLayout.finishLoadMore();
                getDismissProgressLiveEvent().postValue(true);
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(s)?"网络信号不好，请稍后重试（101）":s);
            }
        });
    }

    /**
     * contentBeanList must be cleared before fetching because buildFeedBackListResponse appends to
     * it rather than replacing it.
     */
    public void refreshFeedbackList(){
        page=1;
        contentBeanList.clear();
        feedbackList(context,account,page,size);
    }
    /**
     * 组装用户反馈列表的响应值
     *
     * @param s
     */
    private void buildFeedBackListResponse(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // optInt yields 0 when ret is absent, so such a response takes the success branch
            // here, unlike the string check used after submit.
            int ret = jsonObject.optInt("ret");
            String msg = jsonObject.optString("msg");
            if (ret == 0) {
                // fastjson maps the whole body to RequestFeedbackList; if feedbackList or its
                // content is null, the adapter is left untouched.
                requestFeedbackList = JSON.parseObject(s, RequestFeedbackList.class);
                if (null!=requestFeedbackList&&null!=requestFeedbackList.getFeedbackList()&&null!=requestFeedbackList.getFeedbackList().getContent()){
                    if (requestFeedbackList.getFeedbackList().getContent().size()>0){
                        // New items are appended to the running list; e.g. after a refresh, two
                        // full pages of 10 give 20 rows and leave page at 3.
                        contentBeanList.addAll(requestFeedbackList.getFeedbackList().getContent());
                        weiWoFeedbackAdapter.setData(contentBeanList);
                        // page only advances when the returned page is full, so the next
                        // load-more asks for the following page.
                        if (requestFeedbackList.getFeedbackList().getContent().size()>=size){
                            page++;
                        }
                    }else {
                        // An empty page still rebinds the adapter, which after a refresh shows the
                        // cleared list.
                        weiWoFeedbackAdapter.setData(contentBeanList);
                    }

                }
            } else {
                // A server failure is both logged through CrashHandler and shown, using msg or the
                // fixed fallback text.
                CrashHandler.writeNetErrorFile("用户反馈接口->portal/feedback:"+jsonObject.toString());
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(msg) ? "网络信号不好，请稍后重试（101）" : msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    WeiWoSelectVideoOrImageBottomDialog bottomDialog;

    /**
     * 显示选择上传文件方式弹窗
     */
    public void showBottomDialog() {
        // The dialog and its two listeners are built once and reused on later taps.
        if (null == bottomDialog) {
            bottomDialog = new WeiWoSelectVideoOrImageBottomDialog(context, R.layout.weiwo_dialog_select_video_or_image_bottom, R.style.DialogSlideAnim);
            bottomDialog.setImageListener(v -> {
                //上传图片
                chooseFileType(IMAGE_TYPE);
            });
            bottomDialog.setVideoListener(v -> {
                //上传视频
                chooseFileType(VIDEO_TYPE);
            });
        }
        // Repeat taps are ignored while the dialog is already open.
        if (bottomDialog.isShowing()) {
            return;
        }
        bottomDialog.show();
    }

    /**
     * 文件类型选择时的回调监听
     *
     * @param type IMAGE_TYPE 图片 VIDEO_TYPE 视频
     */
    private void chooseFileType(int type) {
        //记录当前选择的文件类型
        selectCurrentFileType = type;
        if (IMAGE_TYPE == type) {
            //跳转到系统的图片选择界面
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((Activity) context).startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
        } else if (VIDEO_TYPE == type) {
            //跳转到系统的视频选择界面
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("video/*");
            i.addCategory(Intent.CATEGORY_OPENABLE);
            ((Activity) context).startActivityForResult(i, FILE_CHOOSER_REQUEST_VIDEO_CODE);
        }
        // Dismissed after launching either picker; for any other type nothing is launched and the
        // dialog just closes.
        bottomDialog.dismiss();
    }

    public void showBigImg(String imgPath) {
        // Shows the overlay that bigImageClick hides; the same icon serves as placeholder and
        // error image, so a path that fails to load shows that icon.
        if (binding.clBigImageLayout.getVisibility() != View.VISIBLE) {
            binding.clBigImageLayout.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(imgPath).error(R.mipmap.icon_load_error).placeholder(R.mipmap.icon_load_error).into(binding.ivBigImage);
    }

    public void jumpFeedbackDetailsActivity(RequestFeedbackList.FeedbackListBean.ContentBean contentBean){
        // Sends the tapped item to the details screen as a Serializable extra under this key.
        ARouter.getInstance().build("/mine/WeiWoFeedbackDetailsActivity").withSerializable("WeiWoFeedbackDetailsActivityParam_selected_feedback_info",contentBean).navigation();
    }
}
