/*
 * Binds one app row: the logo loaded by xUtils, the name, call count, score and description, and a
 * rating bar fixed at 1.0. Taps on the open layout or the open button both call jumpAppDetails,
 * which opens the app details screen only when ClickRepeatUtils.isFastClick() returns true.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import per.wsj.library.AndRatingBar;

/**
 主页TabViewPager里面子adapter
 */
public class WeiWoViewPagerItemAppGroupItemAdapter extends BGARecyclerViewAdapter<AppBean> {
    Context context;
    ImageOptions imageOptions;

    public WeiWoViewPagerItemAppGroupItemAdapter(RecyclerView recyclerView,
                                                 int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        context = recyclerView.getContext();
        // Only placeholders and memory caching are set, with no size or crop options. The default
        // app icon shows while loading and on failure.
        imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper bgaViewHolderHelper, int position, AppBean appBean) {
        ImageView mImageView = bgaViewHolderHelper.getImageView(R.id.iv_app_icon);
        // Uses the blue logo field, not the icon field that the other adapters use.
        x.image().bind(mImageView, appBean.getBlueLogo(), imageOptions);

        bgaViewHolderHelper.setText(R.id.tv_app_title, appBean.getApp_name());
        // String.valueOf turns the numeric count and score into text.
        bgaViewHolderHelper.setText(R.id.tv_calls_number_number, String.valueOf(appBean.getCount()));
        bgaViewHolderHelper.setText(R.id.tv_score, String.valueOf(appBean.getScore()));
        bgaViewHolderHelper.setText(R.id.tv_description, appBean.getDescription());
        AndRatingBar appRatingBar = bgaViewHolderHelper.getView(R.id.rb_top_app);
        // Set to 1.0 on every bind, whatever the app's score.
        appRatingBar.setRating(1.0f);
        // Listeners are reset on each bind so a recycled row captures the bean it now shows.
        bgaViewHolderHelper.getView(R.id.rl_open_layout).setOnClickListener(view -> jumpAppDetails(appBean));
        bgaViewHolderHelper.getView(R.id.tv_open).setOnClickListener(view -> jumpAppDetails(appBean));
    }

    private void jumpAppDetails(AppBean appBean) {
        if (ClickRepeatUtils.isFastClick()) {
            // Uses the same route and extra key as the group adapter's install dialog, so the
            // details screen gets the bean the same way from both paths.
            ARouter.getInstance()
                    .build("/appshop/WeiWoAppDetailsActivity")
                    .withSerializable("WeiWoAppDetailsActivityParam_appbean", appBean)
                    .navigation();
        }
    }

    List<AppBean> arrayList = new ArrayList<>();

}
