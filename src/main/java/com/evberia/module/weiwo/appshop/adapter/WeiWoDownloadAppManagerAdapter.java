/*
 * Binds AppBean rows to an item showing the icon, the title, a corner badge and an optional
 * under-construction label. The icon is loaded through xUtils with one options object built in the
 * constructor. Two caller-set flags, editState and isNeedShowStatus, decide the badge and the
 * label. Each setter calls notifyDataSetChanged, so every visible row is rebound and fillData
 * reads the new flag values; no per-row state is kept.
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

public class WeiWoDownloadAppManagerAdapter extends BGARecyclerViewAdapter<AppBean> {

    private static final String TAG = WeiWoDownloadAppManagerAdapter.class.getSimpleName();
    Context context;
    ImageOptions imageOptions;
    /**
     * fillData only checks EDIT_REMOVE and NO_EDIT. Any other value leaves the badge visible, with
     * whatever image its view last held.
     */
    public static final int EDIT_REMOVE = 1002;
    public static  final int NO_EDIT = 1004;
    /**
     * Starts at NO_EDIT, so the badge stays hidden until setEditState is called.
     */
    int editState = NO_EDIT;
    /**
     * While false, the construction label is hidden whatever the app's status.
     */
    boolean isNeedShowStatus = false;
    public WeiWoDownloadAppManagerAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
        // Built once and reused for every bind: a 30x30dp decode with 5dp rounded corners and
        // center crop, and the default app icon while loading and on failure.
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
        x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), model.getIcon(), imageOptions);
        // The badge is made visible first and each edit-state branch below overrides it, because a
        // recycled holder may carry the previous row's visibility.
        helper.setVisibility(R.id.iv_app_top_icon,View.VISIBLE);
        helper.setText(R.id.tv_app_title, model.getApp_name());
        if( NO_EDIT == editState){
            helper.setVisibility(R.id.iv_app_top_icon, View.GONE);
        }
        if (EDIT_REMOVE == editState) {
            helper.setVisibility(R.id.iv_app_top_icon, View.VISIBLE);
            // The drawable comes through the skin library, so it follows the current skin, and the
            // tint below keeps it gray.
            Drawable drawable = SkinCompatResources.getInstance().getDrawable(context, R.mipmap.icon_remove);

            helper.getImageView(R.id.iv_app_top_icon).setImageDrawable(drawable);
            helper.getImageView(R.id.iv_app_top_icon).setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.weiwo_gray_C9C9C9)));
        }
        //判断是否显示建设中
        boolean isShowBage = isNeedShowStatus && "3".equals(model.getStatus());
        // The label is set both ways on every bind, because holders are reused between rows.
        helper.setVisibility(R.id.tv_construction_bage,isShowBage?View.VISIBLE:View.GONE);

    }

    /**
     * Rebinding all rows makes each badge switch at once to the new mode.
     */
    public void setEditState(int editState) {
        this.editState = editState;
        notifyDataSetChanged();
    }

    public int getEditState() {
        return editState;
    }

    /**
     * Rebinds every row, so labels appear or disappear right away.
     */
    public void setNeedShowStatus(boolean needShowStatus) {
        isNeedShowStatus = needShowStatus;
        notifyDataSetChanged();
    }
}
