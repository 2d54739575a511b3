/*
 * Loads the app's detail images, one per row, into ImageViews with xUtils, showing the default app
 * icon while an image loads and when loading fails.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.StringUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoAppDetailsImgAdapter extends BGARecyclerViewAdapter<String> {
    private static final String TAG = "WeiWoAppDetailsImgAdapter";


    public WeiWoAppDetailsImgAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, String s) {
        // The options are rebuilt on every bind; FIT_XY stretches each image to fill the view's
        // bounds, ignoring its aspect ratio.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
        Logger.e(TAG, "fillData: 修改之前URL = " + s);

        // A non-empty string without "http" is treated as a relative path and prefixed with the
        // app host from Local, so "/img/a.png" becomes host + "/img/a.png". The test is contains,
        // not startsWith, so "http" anywhere in the string leaves it unchanged.
        if (!StringUtils.isEmpty(s)) {
            if (!s.contains("http")) {
                s = Local.get_APP_HOST(ContextCommon.getCommom().getContext()) + s;
                Logger.e(TAG, "fillData: 修改之后URL = " + s);
            }
        }

        x.image().bind(helper.getImageView(R.id.iv_img), s, imageOptions);
    }
}
