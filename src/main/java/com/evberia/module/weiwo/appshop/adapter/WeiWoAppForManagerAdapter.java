/*
 * Renders one app per row for the app manager screen, with its name, a rounded icon and an add
 * button styled by whether the app is already added. A click on the button is passed on through
 * AddClickListener with the row position. WeiWoAllAppGroupManagerAdapter uses that position to
 * index its filtered list. Progress can be supplied as a map from position to percent through
 * setProssMap, and it is read while a row binds.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class WeiWoAppForManagerAdapter extends BGARecyclerViewAdapter<AppBean> {
    ImageOptions imageOptions;
    Context context;
    AppBean downLoadingApp;
    Map<Integer, Integer> prossMap;
    public WeiWoAppForManagerAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
        context = recyclerView.getContext();
        // Shared by every row: a 30dp square, center-cropped icon with 5dp rounded corners and the
        // default icon as the placeholder and failure image.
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
        //manager适配中
        helper.setText(R.id.tv_app_name, appBean.getApp_name());
        // Added apps get gray text on a plain white rounded background; the others get blue text
        // inside an empty, blue-bordered rounded shape.
        helper.setTextColor(R.id.tv_add,appBean.isDownload() ? mContext.getResources().getColor(R.color.weiwo_gray_search_text_hint_color_999999) : Color.parseColor("#0380FE"));
        helper.setBackgroundRes(R.id.tv_add,appBean.isDownload() ? R.drawable.shape_background_whiteffffff_radius4 : R.drawable.shape_background_blue_border_empty_radius4);
        //加载图标
        x.image().bind(helper.getConvertView().findViewById(R.id.iv_app_icon_bg),appBean.getIcon(),imageOptions);

        // A progress entry for the position shows as a percentage, so 75 becomes "75%". Without
        // one, the label ends as 已添加 (added) when isDownload is true and 添加 (add) when it is not,
        // set by the last setText in this branch.
        if (null != prossMap && null != prossMap.get(position)){
            helper.setText(R.id.tv_add,String.valueOf(prossMap.get(position)) + "%");
        }else {
            if ("Android".equals(appBean.getPlatform())){
                if (ApkCommon.getCommom().isPkgInstalled(context,appBean.getBundleID())){
                    helper.setText(R.id.tv_add,"添加");
                }else {
                    if (null != prossMap && null != prossMap.get(position)){
                        helper.setText(R.id.tv_add,String.valueOf(prossMap.get(position)));
                    } else {
                        helper.setText(R.id.tv_add,"添加");
                    }
                }
            }
            helper.setText(R.id.tv_add, appBean.isDownload() ? "已添加" : "添加");
        }

        // A new listener is set on each bind, so the captured appBean and position match the row
        // currently shown. A click on an app already added does nothing, and so does a click when
        // no listener is registered.
        helper.getView(R.id.tv_add).setOnClickListener(view -> {
            if (!appBean.isDownload()) {
                if (null != addClickListener) {
                    addClickListener.AddClick(position);
                }
            }
        });

    }
    public void setProssMap(Map<Integer, Integer> prossMap) {
        this.prossMap = prossMap;
    }

    public void setAddClickListener(AddClickListener addClickListener){
        this.addClickListener = addClickListener;
    }
    /**
     * Checked for null only when the button is clicked, so a listener set after the rows are bound
     * still takes effect.
     */
    public AddClickListener addClickListener;
    /**
     * Callback that receives the adapter position of the add button that was clicked.
     */
    public interface AddClickListener{
        void AddClick(int position);
    }
}
