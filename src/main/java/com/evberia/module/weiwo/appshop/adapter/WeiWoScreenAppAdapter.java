/*
 * Lists AppBean entries with the blue logo, name, call count, score, description and a rating bar.
 * An open button launches the app through AppBeanStartUtils. The click handler reads the item from
 * the adapter's data list at launch time.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

import per.wsj.library.AndRatingBar;

public class WeiWoScreenAppAdapter extends BGARecyclerViewAdapter<AppBean> {

    Context context;
    ImageOptions imageOptions;
    List<AppBean> arrayList = new ArrayList<>();

    public WeiWoScreenAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
        imageOptions = new ImageOptions.Builder()
                //默认背景,加载完成后不会被释放
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                //加载失败的图片
                .setFailureDrawableId(R.mipmap.icon_app_default)
                //使用内存缓存
                .setUseMemCache(true)
                //支持Gif,如果Gif解码失败会按照普通图片看待
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_app_icon);
        x.image().bind(imageView, model.getBlueLogo(), imageOptions);
        helper.setText(R.id.tv_app_title, model.getApp_name());
        helper.setText(R.id.tv_calls_number_number, String.valueOf(model.getCount()));
        helper.setText(R.id.tv_score, String.valueOf(model.getScore()));
        helper.setText(R.id.tv_description, model.getDescription());
        AndRatingBar rb_top_app = helper.getView(R.id.rb_top_app);
        // The bar is always set to 1.0, whatever the model's score; the score appears only as
        // text.
        rb_top_app.setRating(1.0f);
        // The position is captured at bind time and looked up in getData() when clicked. If the
        // list changes without a rebind, the launched app is whichever one now sits at that index.
        // The launch only runs when ClickRepeatUtils.isFastClick() returns true.
        helper.getView(R.id.tv_open).setOnClickListener(v -> {
            if (ClickRepeatUtils.isFastClick()) {
                AppBeanStartUtils.startAppBean(context, getData().get(position));
            }
        });

    }
}
