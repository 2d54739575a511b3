/*
 * Binds recommended-app rows: each row gets an icon loaded through xUtils and the app name. When
 * the stored theme tag matches and a theme-specific logo is present, that logo's URL replaces the
 * default icon. One ImageOptions instance is built in the constructor and shared by every bind.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.main.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class RecommendAppAdapter extends BGARecyclerViewAdapter<AppBean> {

    Context context;
    List<AppBean> commonAppBeanArrayList = new ArrayList<>();
    ImageOptions imageOptions;

    public RecommendAppAdapter(RecyclerView recyclerview, int itemLayoutResId) {
        super(recyclerview, itemLayoutResId);
        context = recyclerview.getContext();
        // Icons are decoded at 36x36 dp with 5 dp rounded corners and center-cropped, and the same
        // app placeholder is shown both while loading and on failure.
        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(36), DensityUtil.dip2px(36))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.ic_voice_helper_app)
                .setFailureDrawableId(R.mipmap.ic_voice_helper_app)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {
        String logoUrl = model.getIcon();
        // The theme is re-read from preferences on every bind, so a theme change shows on the next
        // refresh without rebuilding the adapter. Blue is checked before yellow; any other tag, or
        // an empty themed logo, keeps the default icon.
        String localTheme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        if (ThemeColor.BLUE.getTag().equals(localTheme) && !TextUtils.isEmpty(model.getBlueLogo())) {
            // 修改主视色完成后，要改为主题色的Logo
            logoUrl = model.getBlueLogo();
        } else if (ThemeColor.YELLOW.getTag().equals(localTheme) && !TextUtils.isEmpty(model.getYellowLogo())) {
            logoUrl = model.getYellowLogo();
        }
        x.image().bind(helper.getImageView(R.id.iv_common_app_icon), logoUrl, imageOptions);
        helper.getTextView(R.id.tv_common_app_title).setText(model.getApp_name());
    }

    @Override
    public void setData(List<AppBean> data) {
        super.setData(data);
        // Keeps a reference to the same list object handed to the base adapter.
        commonAppBeanArrayList = data;
    }
}
