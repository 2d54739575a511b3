/*
 * Shows a ranked list of provinces from maps keyed "name", "user" and "login". The first three
 * rows show a rank image and the rows after them show a rank number. Both rank views are set on
 * every bind because rows are recycled.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;

import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

public class WeiWoUseInfoProvinceAdapter extends BGARecyclerViewAdapter<Map<String,String>> {


    private int[] appBgs = new int[]{
            R.mipmap.ic_app_ranking_bg_1,
            R.mipmap.ic_app_ranking_bg_2,
            R.mipmap.ic_app_ranking_bg_3};
    private int[] appRankingIcons = new int[]{
            R.mipmap.ic_app_ranking_1,
            R.mipmap.ic_app_ranking_2,
            R.mipmap.ic_app_ranking_3};

    public WeiWoUseInfoProvinceAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
    }

    ImageOptions imageOptions = new ImageOptions.Builder()
            .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
            .setRadius(DensityUtil.dip2px(5))
            .setCrop(true)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.mipmap.icon_app_default)
            .setFailureDrawableId(R.mipmap.icon_app_default)
            .setIgnoreGif(false)
            .build();

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, Map<String, String> item) {
        // Positions 0 to 2 index the three entries of appRankingIcons; for example, position 1
        // shows appRankingIcons[1].
        if (position <= 2){
            helper.setVisibility(R.id.iv_app_ranking_image,View.VISIBLE);
            // Hidden as INVISIBLE, not GONE, so both rank views keep their space in the layout.
            helper.setVisibility(R.id.textView13,View.INVISIBLE);
            helper.setImageResource(R.id.iv_app_ranking_image,appRankingIcons[position]);
        }else{
            // Ranks start at 1, so position 3 shows "4".
            helper.setText(R.id.textView13,String.valueOf(position+1));
            helper.setVisibility(R.id.textView13,View.VISIBLE);
            // Must be hidden here because a recycled row may have come from a top-three position.
            helper.setVisibility(R.id.iv_app_ranking_image,View.INVISIBLE);
        }
        // Missing keys give null from Map.get.
        helper.setText(R.id.tv_province_name,item.get("name"));
        helper.setText(R.id.tv_user_count,item.get("user"));
        helper.setText(R.id.tv_user_time,item.get("login"));
    }
}
