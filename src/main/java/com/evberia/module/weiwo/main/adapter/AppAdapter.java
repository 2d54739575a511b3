/*
 * Fills app grid cells with a name and an icon, loading icons through xUtils. The skin flag is
 * read once, in the constructor, and the theme colour is read on every bind. With the skin flag
 * on, each cell gets a bundled icon chosen by position. Otherwise the entry whose app id is
 * "all_app_bean" gets a bundled "more" icon, and every other entry loads its blue or yellow logo
 * URL, whichever matches the theme.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.constant.ThemeColor;
import com.evberia.module.weiwo.main.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class AppAdapter extends BGARecyclerViewAdapter<AppBean> {
    private static final String TAG = AppAdapter.class.getSimpleName();
    /**
     * Holds the same list reference that was last passed to setData.
     */
    List<AppBean> oftenAppBeanArrayList = new ArrayList<>();
    /**
     * Read only in the constructor, so a later change to the preference shows only in a new
     * adapter.
     */
    boolean isLoasOutResSkin = false;
    /**
     * Indexed directly by adapter position, which gives positions 0 to 7 one icon each.
     */
    Integer[] commonAppNewYearIcons = new Integer[]{R.mipmap.icon_common_app_new_year_0, R.mipmap.icon_common_app_new_year_1, R.mipmap.icon_common_app_new_year_2, R.mipmap.icon_common_app_new_year_3, R.mipmap.icon_common_app_new_year_4, R.mipmap.icon_common_app_new_year_5, R.mipmap.icon_common_app_new_year_6, R.mipmap.icon_common_app_new_year_7};
    Context context;
    ImageOptions imageOptions;

    public AppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context = recyclerView.getContext();
        isLoasOutResSkin = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key",false);
        // The default app icon is used both while loading and on failure, and loaded images are
        // kept in the memory cache.
        imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
    }
    /***
     * 初始化数据
     * @param datas
     */
    @Override
    public void setData(List<AppBean> datas) {
        super.setData(datas);

        this.oftenAppBeanArrayList = datas;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {
        // Read on every bind, so a theme change shows as soon as a cell is rebound.
        String localThemeColor = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
        ImageView imageView = helper.getImageView(R.id.iv_common_app_icon);
        Logger.e(TAG, "AppAdapter: model:"+model.toString());
        helper.getTextView(R.id.tv_common_app_title).setText(model.getApp_name());
        if (isLoasOutResSkin) {
            // Skin mode ignores the model's logos and uses the position only.
            helper.setImageResource(R.id.iv_common_app_icon, commonAppNewYearIcons[position]);
        } else {
            // The entry with this app id gets a bundled icon chosen by theme instead of a logo
            // from the model.
            if ("all_app_bean".equals(model.getApp_id())){
                if (ThemeColor.BLUE.getTag().equals(localThemeColor)){
                    x.image().bind(imageView, "res://" + R.mipmap.icon_home_app_more_other, imageOptions);

                }else {
                    x.image().bind(imageView, "res://" + R.mipmap.icon_home_app_more, imageOptions);

                }
            }else {
                if (ThemeColor.BLUE.getTag().equals(localThemeColor)){
                    // When the logo string is empty, no bind is made and the image view is left as
                    // it is.
                    if (!TextUtils.isEmpty(model.getBlueLogo())){
                        x.image().bind(imageView, "" + model.getBlueLogo(), imageOptions);
                    }
                }else {
                    if (!TextUtils.isEmpty(model.getYellowLogo())){
                        x.image().bind(imageView, "" + model.getYellowLogo(), imageOptions);
                    }
                }


            }
        }
    }

    /**
     * Sets width and height to the same dp value converted to pixels, then adds one RelativeLayout
     * rule. Example: 40 dp at density 2 gives about 80 px on each side. The cast requires the
     * image's parent to be a RelativeLayout.
     */
    private void imageSetLayoutParams(ImageView imageView, int hightAndWith, int addRule) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = DisplayCommon.getCommom().dip2px(context, hightAndWith);
        layoutParams.width = DisplayCommon.getCommom().dip2px(context, hightAndWith);
        layoutParams.addRule(addRule);
        imageView.setLayoutParams(layoutParams);
    }
}
