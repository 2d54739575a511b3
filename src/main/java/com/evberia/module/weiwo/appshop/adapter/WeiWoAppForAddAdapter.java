/*
 * Renders one app per row inside an app group, with its name, a rounded icon and an action label
 * whose text and style reflect whether the app is added, installed or downloading. Download
 * progress comes from prossMap, a map from position to percent set through setProssMap. fillData
 * reads that map only when a row binds, so after changing it the caller must notify the adapter
 * for the label to update. Row clicks are not handled here; WeiWoAllAppGroupAdapter attaches the
 * item click listener.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.apk.ApkCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoAppForAddAdapter extends BGARecyclerViewAdapter<AppBean> {
    ImageOptions imageOptions;
    Context context;
    AppBean downLoadingApp;
    Map<Integer, Integer> prossMap;
    public WeiWoAppForAddAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        context = recyclerView.getContext();
        // Built once and shared by every row: a 30dp square icon with 5dp rounded corners,
        // center-cropped, showing the default icon while loading and on failure; DensityUtil
        // converts the dp values to pixels.
        imageOptions = new ImageOptions.Builder()
        .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true) // 很多时候设置了合适的scaleType也不需要它.
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean appBean) {
        //add适配中
        helper.setText(R.id.tv_app_name, appBean.getApp_name());
        // The divider under the last row is hidden, so with 4 apps only position 3 loses its line;
        // this depends on getData() already holding the full list.
        if (position == getData().size() - 1){
            helper.setVisibility(R.id.view_bottom_line,View.GONE);
        }else{
            helper.setVisibility(R.id.view_bottom_line,View.VISIBLE);
        }
        // Added apps get gray text and no background (resource 0); other apps get dark text on a
        // white shape.
        helper.setTextColor(R.id.tv_add,appBean.isDownload() ? mContext.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999) : mContext.getResources().getColor(R.color.black_222222));
        helper.setBackgroundRes(R.id.tv_add,appBean.isDownload() ? 0 : R.drawable.shape_meeting_background_white);
        //加载图标
        x.image().bind(helper.getConvertView().findViewById(R.id.iv_app_icon_bg),appBean.getIcon(),imageOptions);

        // A progress entry for this position comes before every other label: a value of 42 shows
        // "42%". The keys are adapter positions, so the map has to match the current order of the
        // list.
        if (null != prossMap && null != prossMap.get(position)){
            helper.setText(R.id.tv_add,String.valueOf(prossMap.get(position)) + "%");
        }else {
            // Without progress, an installed Android app shows 添加 (add) and an uninstalled one
            // shows 下载 (download); apps on other platforms show 已添加 (added) or 添加, depending on
            // isDownload.
            if ("Android".equals(appBean.getPlatform())){
                if (ApkCommon.getCommom().isPkgInstalled(context,appBean.getBundleID())){
                    helper.setText(R.id.tv_add,"添加");
                }else {
                    if (null != prossMap && null != prossMap.get(position)){
                        helper.setText(R.id.tv_add,String.valueOf(prossMap.get(position)));
                    } else {
                        helper.setText(R.id.tv_add,"下载");
                    }
                }
            }else {
                helper.setText(R.id.tv_add, appBean.isDownload() ? "已添加" : "添加");
            }
        }


    }
    public void setProssMap(Map<Integer, Integer> prossMap) {
        this.prossMap = prossMap;
    }

}
