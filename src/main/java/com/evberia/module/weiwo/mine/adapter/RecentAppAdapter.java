/*
 * Shows recently used apps as icon-and-title cells. It picks each icon from one of three sources:
 * a fixed set of bundled icons when the outside-skin preference is on, a bundled "more" icon for
 * the all_app_bean entry, or a remote blue or yellow logo chosen by the stored theme colour.
 * Remote and bundled images both load through xUtils with shared ImageOptions. setData records the
 * list it was given alongside the base adapter's own data.
 */
package com.evberia.module.weiwo.mine.adapter;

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
import com.evberia.module.weiwo.mine.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class RecentAppAdapter extends BGARecyclerViewAdapter<AppBean> {
    private static final String TAG = RecentAppAdapter.class.getSimpleName();
    /**
     * Holds the same list reference last passed to setData, not a copy.
     */
    List<AppBean>oftenAppBeanArrayList = new ArrayList<>();
    ImageOptions imageOptions;
    /**
     * Read only once, in the constructor, so a later change to the preference is seen only by a
     * newly built adapter.
     */
    boolean isLoasOutResSkin = false;
    Context context;
    /**
     * In skin mode these eight icons are indexed by row position, so positions must stay between 0
     * and 7.
     */
    Integer []commonAppNewYearIcons = new Integer[]{
            R.mipmap.icon_common_app_new_year_0,
            R.mipmap.icon_common_app_new_year_1,
            R.mipmap.icon_common_app_new_year_2,
            R.mipmap.icon_common_app_new_year_3,
            R.mipmap.icon_common_app_new_year_4,
            R.mipmap.icon_common_app_new_year_5,
            R.mipmap.icon_common_app_new_year_6,
            R.mipmap.icon_common_app_new_year_7,};
    @Override
    public void setData(List<AppBean> data) {
        super.setData(data);
        // Points at the caller's list, so later changes the caller makes to that list show up here
        // as well.
        oftenAppBeanArrayList = data;
    }


    public RecentAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
        isLoasOutResSkin = SPCommon.getCommon("security_prefs").getBoolean("load_out_res_skin_key", false);

        // The default app icon stands in both while an image loads and when it fails. Memory
        // caching lets rebinding a row avoid a reload.
        imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppBean model) {

        // A null item binds nothing, so the view keeps whatever it last showed.
        if (model != null) {
            // The theme is read for every row, so a theme change takes effect on the next bind.
            String currentTheme = SPCommon.getCommon("security_prefs").getString("local_theme_color_key");
            ImageView imageView = helper.getImageView(R.id.iv_app_icon);
            Logger.e(TAG, "AppAdapter: model:" + model.toString());
            helper.getTextView(R.id.tv_app_title).setText(model.getApp_name());

            if (isLoasOutResSkin){
                // Skin mode ignores the model's logos and picks the icon only by row position,
                // e.g. position 2 shows the third bundled icon.
                helper.setImageResource(R.id.iv_app_icon,commonAppNewYearIcons[position]);
            }else {
                if (TextUtils.equals("all_app_bean", model.getApp_id())) {
                    if (ThemeColor.BLUE.getTag().equals(currentTheme)) {
                        x.image().bind(imageView, "res://" + R.mipmap.icon_home_app_more_other, imageOptions);
                    } else {
                        x.image().bind(imageView, "res://" + R.mipmap.icon_home_app_more, imageOptions);
                    }
                } else {
                    if (ThemeColor.BLUE.getTag().equals(currentTheme)) {
                        // An empty logo URL makes no bind call, so the image view stays as it was,
                        // e.g. on the loading placeholder or a recycled image.
                        if (!TextUtils.isEmpty(model.getBlueLogo())) {
                            x.image().bind(imageView, model.getBlueLogo(), imageOptions);
                        }
                    } else {
                        if (!TextUtils.isEmpty(model.getYellowLogo())) {
                            x.image().bind(imageView, model.getYellowLogo(), imageOptions);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置imageView位置
     * @param imageView
     * @param dpValue
     * @param verb
     */
    private void imageSetLayoutParams(ImageView imageView,int dpValue,int verb){
        // The cast requires the ImageView's parent to be a RelativeLayout. Width and height both
        // become dpValue converted to pixels, and verb is added as a RelativeLayout rule such as a
        // centring constant.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.height = DisplayCommon.getCommom().dip2px(context, dpValue);
        params.width = DisplayCommon.getCommom().dip2px(context, dpValue);
        params.addRule(verb);
        imageView.setLayoutParams(params);
    }
}
