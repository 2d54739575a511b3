/*
 * Shows "apps you may like" entries from an app detail response: logo, name and description. A
 * click launches the matching locally cached AppBean. The cached app list is read once, when the
 * adapter is created. Each click scans that list for an entry whose app_id equals the row's appId.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.AppDetailBean;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.localCache.LocalCacheData;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoLikeAppAdapter extends BGARecyclerViewAdapter<AppDetailBean.DataBean.LikeArrBean> {

    Context context;
    ImageOptions imageOptions;
    /**
     * Filled by the field initializer at construction and never reassigned, so every click
     * searches whatever list this call returned then.
     */
    private List<AppBean> appListALL = LocalCacheData.getInstance().getAppList();

    public WeiWoLikeAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
        // No fixed size or crop here, unlike the ranking and manager adapters: only the memory
        // cache, the default icon for loading and failure, and GIF support.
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
    protected void fillData(BGAViewHolderHelper helper, int position, AppDetailBean.DataBean.LikeArrBean model) {
        ImageView imageView = helper.getImageView(R.id.iv_app_icon_bg);
        x.image().bind(imageView, model.getBlueLogo(), imageOptions);
        helper.setText(R.id.tv_app_title, model.getAppName());
        helper.setText(R.id.tv_calls_number_title, model.getDescription());

        // The listener is replaced on each bind, so a recycled root view always refers to the
        // current row's model.
        helper.getView(R.id.cl_item_root_layout).setOnClickListener(v -> {
            // The lookup and launch run only when ClickRepeatUtils.isFastClick() returns true.
            if (ClickRepeatUtils.isFastClick()) {
                // With no cached apps the click does nothing, and a row whose id has no match is
                // ignored the same way.
                if (appListALL == null || appListALL.size() <= 0) {
                    return;
                }
                for (int i = 0; i < appListALL.size(); i++) {
                    // The break makes the first cached entry with an equal id win, so duplicate
                    // ids never launch twice.
                    if (model.getAppId().equals(appListALL.get(i).getApp_id())) {
                        AppBeanStartUtils.startAppBean(context, appListALL.get(i));
                        break;
                    }
                }
            }
        });
    }
}
