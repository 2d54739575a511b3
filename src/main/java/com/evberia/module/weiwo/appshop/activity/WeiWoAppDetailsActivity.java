/*
 * Shows one store app's details and lets the user download or open it. initData takes the AppBean
 * from the intent, asks the view model to check its state on the server, and requests the storage
 * permissions. initView fills the icon, name, versions and description from that bean and builds
 * the similar-apps and screenshot lists. It also wires the progress bar and start button to the
 * view model. onResume rechecks the download state each time the screen returns.
 */
package com.evberia.module.weiwo.appshop.activity;

import android.Manifest;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.appshop.BR;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsNewBinding;
import com.evberia.module.weiwo.appshop.viewmodel.WeiWoAppDetailsViewModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoAppDetailsActivity extends WeiWoBaseActivity<WeiwoActivityAppDetailsNewBinding, WeiWoAppDetailsViewModel> {
    private static final String TAG = "WeiWoAppDetailsActivity";

    /**
     * Icon options built in initView: a 30dp square with a 5dp corner radius, cropped, showing the
     * default app icon while loading and on failure.
     */
    ImageOptions imageOptions;

    /**
     * Storage permissions checked in initData; the callback passed with them is empty, so a grant
     * triggers nothing here.
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_app_details_new;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves appBean null; initView checks it before filling any field.
        viewModel.appBean = (AppBean) getIntent().getSerializableExtra("WeiWoAppDetailsActivityParam_appbean");
        viewModel.checkInsertStateToWeb();
        //检查文件apk读写权限，WRITE_EXTERNAL_STORAGE，READ_EXTERNAL_STORAGE
        checkPerm(permissions, () -> {

        });
    }

    @Override
    public void initView() {
        super.initView();

        imageOptions = new ImageOptions.Builder()
                //设置加载过程中的图片
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                //设置加载失败后的图片
                .setFailureDrawableId(R.mipmap.icon_app_default)
                //设置支持gif
                .setIgnoreGif(false)
                .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                //设置图片半径
                .setRadius(DensityUtil.dip2px(5))
                //设置圆角时 是否裁剪
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();

        StatusBarUtil.setPadding(context, binding.titleBar);
        // Read once so the same value is logged and bound; it is null when there is no bean.
        String yellowLogo = viewModel.appBean != null ? viewModel.appBean.getYellowLogo() : null;
        Logger.e(TAG, "initView: " + yellowLogo);
        //设置APP信息数值
        if (viewModel.appBean != null) {
            x.image().bind(binding.ivAppDetailsIcon, yellowLogo, imageOptions);
            binding.tvAppDetailsTitle.setText(viewModel.appBean.getApp_name());
            // The version and last-version fields both show the same getVersion value.
            binding.tvAppVersionData.setText(viewModel.appBean.getVersion());
            binding.tvAppLastVersionData.setText(viewModel.appBean.getVersion());
            binding.tvAppFromData.setText("应用商店");
            binding.tvAppDescribeData.setText(viewModel.appBean.getDescription());
        }
        //添加相似/同事的其他应用列表数据
        viewModel.initLikeAppRecyclerView();
        //APP的图片recyclerview
        viewModel.initImgRecyclerView();
        //尝试修改title颜色
        binding.titleBar.getLeftIcon().setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_222222)));
        binding.titleBar.setLeftOnClickListener(view -> finish());
        //开始下载
        binding.downloadProgressBar.setOnClickListener(view -> viewModel.start(binding.downloadProgressBar));
        // Fetches the full detail only when the bean has a non-empty app id; otherwise only the
        // intent's data is shown.
        if (viewModel.appBean!=null&&!TextUtils.isEmpty(viewModel.appBean.getApp_id()))viewModel.getGppDetail();
        //开始应用
        binding.ivStartOrDownloadApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.startOrDownloadApp(binding.rcLayout);
            }
        });
    }

    @Override
    public void initViewObservable() {
 
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the download or open state shown is rechecked
        // each time.
        viewModel.checkDownloadstate();
    }
}
