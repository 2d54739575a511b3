/*
 * Renders the apps in edit mode as plain rows of name and icon; it adds no click or state handling
 * beyond what the base adapter provides.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoAppForRemoveAdapter extends BGARecyclerViewAdapter<AppBean> {
    /**
     * Built once per adapter as a field initializer: a 30dp square, center-cropped icon with 5dp
     * rounded corners, showing the default app icon while loading and on failure. DensityUtil
     * turns the dp values into pixels, so the sizes follow screen density.
     */
    ImageOptions imageOptions = new ImageOptions.Builder()
            .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
            .setRadius(DensityUtil.dip2px(5))
            .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.mipmap.icon_app_default)
            .setFailureDrawableId(R.mipmap.icon_app_default)
            .setIgnoreGif(false)
            .build();
    public WeiWoAppForRemoveAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean appBean) {
        //编辑状态，可删除
        helper.setText(R.id.tv_app_name, appBean.getApp_name());
        //加载图标
        x.image().bind(helper.getConvertView().findViewById(R.id.iv_app_icon_bg),appBean.getIcon(),imageOptions);
    }

}
