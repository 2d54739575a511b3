/*
 * Binds AppBean rows in a selectable list: the icon, the name and a check indicator. The indicator
 * is driven by the model's getIsShowMian flag. Nothing here handles clicks or stores selection, so
 * callers change the flag on the models and then rebind to update the indicator.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoSelectCommonAppsAdapter extends BGARecyclerViewAdapter<AppBean> {
    Context context;
    ImageOptions imageOptions;

    public WeiWoSelectCommonAppsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();

        // Same decode settings as the manager and search adapters: 30x30dp, 5dp corners, center
        // crop, and the default icon for loading and failure.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .setRadius(DensityUtil.dip2px(5))

                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                //默认背景,加载完成后不会被释放
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                //加载失败的图片
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {
        helper.setText(R.id.tv_app_title, model.getApp_name());

        x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), model.getIcon(), imageOptions);
        helper.setText(R.id.tv_app_title, model.getApp_name());


        // True shows the checked box and false shows the gray ring. Both branches set an image
        // because a recycled view would otherwise keep the previous row's state.
        if (model.getIsShowMian()) {
            helper.getImageView(R.id.iv_download_state_icon).setImageResource(R.drawable.ic_icon_checkbox_on_login);
        } else {

            helper.getImageView(R.id.iv_download_state_icon).setImageResource(R.drawable.round_ring_gray_center_white);
        }

    }
}
