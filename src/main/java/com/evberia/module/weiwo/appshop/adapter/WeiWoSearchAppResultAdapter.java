/*
 * Binds search results with an icon, a name and an action button. The button's label and tint
 * depend on isFormManager. In manager mode, downloaded apps show "已添加" on gray and the rest show
 * "添加" in the theme color. Otherwise every row shows "打开" in the theme color. setFormManager
 * switches the mode and rebinds all rows.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import skin.support.content.res.SkinCompatResources;

public class WeiWoSearchAppResultAdapter extends BGARecyclerViewAdapter<AppBean> {

    Context context;
    ImageOptions imageOptions;
    /**
     * Assigning this public field directly skips notifyDataSetChanged, so visible rows keep the
     * old mode until rebound. setFormManager does both.
     */
    public boolean isFormManager = false;

    public WeiWoSearchAppResultAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();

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
        x.image().bind(helper.getImageView(R.id.iv_icon_app), model.getIcon(), imageOptions);
        helper.setText(R.id.tv_app_name, model.getApp_name());


        //是否是添加应用
        //改变背景色
        ColorStateList pressed = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        // Both color lists are fetched through the skin library on every bind, so a skin change
        // applies on the next rebind.
        ColorStateList grayE5E5E5 = SkinCompatResources.getInstance().getColorStateList(R.color.grayE5E5E5);
        if (isFormManager){
            helper.setText(R.id.tv_start_app,model.isDownload()?"已添加":"添加");
            // Text and tint are both set in each branch because holders are reused between modes
            // and rows.
            helper.getView(R.id.tv_start_app).setBackgroundTintList(model.isDownload()?grayE5E5E5:pressed);
        }else{
            helper.getView(R.id.tv_start_app).setBackgroundTintList(pressed);
            helper.setText(R.id.tv_start_app,"打开");
        }

    }

    public void setFormManager(boolean formManager) {
        isFormManager = formManager;
        notifyDataSetChanged();
    }
}
