/*
 * Binds app tiles for grids that switch between a view mode and add or remove modes. Two
 * placeholder entries, known by app_id "add_tag_id" and "sub_tag_id", draw fixed Add and Remove
 * tiles; every other entry loads its own icon and name. The current editState decides the corner
 * badge on real apps and hides the placeholder tiles in any edit mode. isNeedShowStatus separately
 * turns on a badge for apps whose status is "3". Both flags are changed through setters that
 * redraw the whole list.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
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

public class WeiWoDownloadAppAdapter  extends BGARecyclerViewAdapter<AppBean> {
    private final static String TAG = WeiWoDownloadAppAdapter.class.getSimpleName();
    Context context;
    ImageOptions imageOptions;
    /**
     * False by default; when true, apps whose status is "3" show the construction badge.
     */
    boolean isNeedShowStatus = false;
    /**
     * Starts in NO_EDIT, which hides the corner badges and shows the placeholder tiles.
     */
    int editState = NO_EDIT;
    /**
     * Distinct codes for editState. fillData matches only these four; any other value leaves a
     * real app's corner badge as the first branch set it, visible with whatever image it last
     * held.
     */
    public final static int EDIT_ADD = 1001;
    public final static int EDIT_REMOVE = 1002;
    public final static int EDIT_ADD_DISABLE = 1003;
    public final static int NO_EDIT = 1004;
    public WeiWoDownloadAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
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
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {
        // Placeholder tile: a fixed label and an icon set straight from resources, with no network
        // load.
        if("add_tag_id".equals(model.getApp_id())){
            //设置添加的图标
            SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
            Drawable drawableAdd = skinCompatResources.getDrawable(R.mipmap.icon_add_app);
            helper.setText(R.id.tv_app_title, "添加");
            ((ImageView)helper.getView(R.id.iv_app_icon_bg)).setImageResource(R.mipmap.icon_add_app);


        }else if("sub_tag_id".equals(model.getApp_id())){
            //设置移除的图标
            SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
            Drawable drawableAdd = skinCompatResources.getDrawable(R.mipmap.icon_sub_app);
            helper.setText(R.id.tv_app_title, "移除");
            ((ImageView)helper.getView(R.id.iv_app_icon_bg)).setImageResource(R.mipmap.icon_sub_app);
        } else {
            // Real app: the icon loads asynchronously with the shared options, and the badge is
            // made visible here; the state checks below may hide it again.
            x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), model.getIcon(), imageOptions);
            helper.setVisibility(R.id.iv_app_top_icon, View.VISIBLE);
            helper.setText(R.id.tv_app_title, model.getApp_name());
        }

        // Badge rules: placeholders never show it and NO_EDIT hides it. EDIT_ADD shows the
        // disabled add icon when isShowMian is true and the skinned add icon otherwise.
        // EDIT_REMOVE shows the skinned remove icon tinted gray, and EDIT_ADD_DISABLE shows the
        // disabled icon.
        if("add_tag_id".equals(model.getApp_id()) || "sub_tag_id".equals(model.getApp_id())){
            helper.setVisibility(R.id.iv_app_top_icon, View.GONE);
        } else if(NO_EDIT == editState){
            helper.setVisibility(R.id.iv_app_top_icon, View.GONE);
        }else if(EDIT_ADD == editState){
            helper.setVisibility(R.id.iv_app_top_icon, View.VISIBLE);
            // Clears any gray tint that EDIT_REMOVE left on a recycled view, so the add icons keep
            // their own colors.
            helper.getImageView(R.id.iv_app_top_icon).setImageTintList(null);
            if(model.isShowMian()){
                helper.getImageView(R.id.iv_app_top_icon).setImageResource(R.mipmap.icon_add_disable);
            }else {
                SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
                Drawable drawable = skinCompatResources.getDrawable(context, R.mipmap.icon_add);
                helper.getImageView(R.id.iv_app_top_icon).setImageDrawable(drawable);
            }

        }else if(EDIT_REMOVE == editState ){
            helper.setVisibility(R.id.iv_app_top_icon, View.VISIBLE);
            SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
            Drawable drawable = skinCompatResources.getDrawable(context, R.mipmap.icon_remove);
            helper.getImageView(R.id.iv_app_top_icon).setImageDrawable(drawable);
            helper.getImageView(R.id.iv_app_top_icon).setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.weiwo_gray_C9C9C9)));
        }

        else if(EDIT_ADD_DISABLE == editState){
            helper.setVisibility(R.id.iv_app_top_icon, View.VISIBLE);
            helper.getImageView(R.id.iv_app_top_icon).setImageTintList(null);
            helper.getImageView(R.id.iv_app_top_icon).setImageResource(R.mipmap.icon_add_disable);
        }

        // In any edit mode the Add and Remove placeholders collapse entirely: after
        // setEditState(EDIT_REMOVE), only real apps remain visible, and after
        // setEditState(NO_EDIT) the placeholders show again.
        if(("add_tag_id".equals(model.getApp_id()) || "sub_tag_id".equals(model.getApp_id())) && editState != NO_EDIT){
            helper.setVisibility(R.id.rl_root_layout, View.GONE);
        }else {
            helper.setVisibility(R.id.rl_root_layout, View.VISIBLE);
        }

        // The badge needs both the adapter flag and a status of exactly "3"; a null status gives
        // false instead of throwing, because the literal is the receiver of equals.
        boolean isNeedShowConstructionBage = isNeedShowStatus && "3".equals(model.getStatus());
        helper.setVisibility(R.id.tv_construction_bage, isNeedShowConstructionBage?View.VISIBLE:View.GONE);
    }

    /**
     * Stores the mode and rebinds every tile, so badges and placeholder visibility update
     * together.
     */
    public void setEditState(int editState){
        this.editState = editState;
        notifyDataSetChanged();
    }

    public int getEditState() {
        return editState;
    }

    /**
     * Redraws every tile so the construction badge appears or disappears at once.
     */
    public void setNeedShowStatus(boolean needShowStatus) {
        this.isNeedShowStatus = needShowStatus;
        notifyDataSetChanged();
    }
}
