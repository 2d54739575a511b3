/*
 * Binds each recommended app to a row: its icon is loaded by xUtils from the bean's icon URL, and
 * its name is set as the title. One set of image options is built in the constructor and reused
 * for every bind.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
  首推app的adapter
 */
public class WeiWoShowOnMainAppAdapter extends BGARecyclerViewAdapter<AppBean> {
    Context context;
    ImageOptions imageOptions;

    public WeiWoShowOnMainAppAdapter(RecyclerView recyclerView,
                                     int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        context = recyclerView.getContext();
        // Built once: a 30dp square bitmap with 5dp corner radius, center-cropped, with the
        // default app icon shown while loading and on failure. dip2px turns these dp values into
        // pixels for the current screen density.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, AppBean appBean) {
        // Logs each icon URL at error level on every bind.
        Logger.e("WeiWoShowOnMainAppAdapter","icon:"+appBean.getIcon());
        // The icon is loaded asynchronously, and the default icon stays in place until loading
        // ends.
        x.image().bind(bgaViewHolderHelper.getImageView(R.id.iv_app_icon_bg), appBean.getIcon(),imageOptions);
        bgaViewHolderHelper.setText(R.id.tv_app_title,appBean.getApp_name());
    }
}
