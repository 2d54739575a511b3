/*
 * Binds an app row with its icon, name, description and score. The icon loads through the xUtils
 * image loader, using options built once in the constructor that show a default app icon while
 * loading and when loading fails.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.Random;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoAppLevel3Adapter  extends BGARecyclerViewAdapter<AppBean> {
    private final static String TAG = WeiWoAppLevel3Adapter.class.getName();
    Context context;
    private final Random random;
    ImageOptions imageOptions;

    public WeiWoAppLevel3Adapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
        random = new Random();
        // One options object serves every row: a 30dp square, a 5dp corner radius and center crop;
        // dip2px converts each size to pixels for the screen density.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .setRadius(DensityUtil.dip2px(5))
                // 如果ImageView的大小不是定义为wrap_content, 不要crop.
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean appBean) {
        x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), appBean.getIcon(), imageOptions);
        helper.setText(R.id.tv_app_title, appBean.getApp_name());
        helper.setText(R.id.tv_app_desc, appBean.getDescription());
        // Whatever getScore returns is turned into text with String.valueOf before it is shown.
        helper.setText(R.id.tv_app_score, String.valueOf(appBean.getScore()));
    }
}
