/*
 * Shows apps in a list, each with its icon, its name and an icon for its download state. Rounded
 * 30dp image options are built once per adapter and shared by every row.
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

public class WeiWoAllAppAdapter extends BGARecyclerViewAdapter<AppBean> {

    ImageOptions imageOptions;
    Context context;

    public WeiWoAllAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context = recyclerView.getContext();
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
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {
        // Each bind logs the icon URL at error level, which helps when an icon fails and the
        // default image shows.
        Logger.e("WeiWoAllAppAdapter","iconurl:"+model.getIcon());
        x.image().bind(helper.getImageView(R.id.iv_app_icon_bg),model.getIcon(),imageOptions);
        helper.setText(R.id.tv_app_title,model.getApp_name());
        // isDownload picks the downloaded or the download icon. Both branches set an image, so a
        // recycled row never keeps the previous app's state.
        if (model.isDownload()){
            helper.getImageView(R.id.iv_download_state_icon).setImageResource(R.mipmap.icon_app_downloaded);
        }else {
            helper.getImageView(R.id.iv_download_state_icon).setImageResource(R.mipmap.icon_app_download);
        }

    }
}
