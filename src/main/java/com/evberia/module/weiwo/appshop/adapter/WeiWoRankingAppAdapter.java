/*
 * Binds app usage ranking rows: the name, the use count, the icon and a rank marker. The first
 * three positions get a medal image and a rank-specific icon background, taken from two parallel
 * arrays, and load the icon field. Later positions use a plain background, show the rank number as
 * text, and load the blue icon field after rebuilding its URL against the host from
 * Local.get_HOST.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.AppRankingBean;
import com.evberia.module.weiwo.base.net.base.Local;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoRankingAppAdapter extends BGARecyclerViewAdapter<AppRankingBean.SlistBean> {
    /**
     * Both arrays are indexed by adapter position 0..2, so entry order must match rank order, and
     * the two arrays must stay the same length.
     */
    private int[] appBgs = {R.mipmap.ic_app_ranking_bg_1,R.mipmap.ic_app_ranking_bg_2,R.mipmap.ic_app_ranking_bg_3};
    private int[] appRankingIcons = {R.mipmap.ic_app_ranking_1,R.mipmap.ic_app_ranking_2,R.mipmap.ic_app_ranking_3};

     /**
      * One options object is shared by every row: a 30x30dp rounded, center-cropped decode with
      * the default icon while loading and on failure.
      */
     ImageOptions imageOptions = new ImageOptions.Builder()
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

    public WeiWoRankingAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppRankingBean.SlistBean model) {
        helper.setText(R.id.tv_app_name,model.getApplication());
        helper.setText(R.id.tv_app_use_count,String.valueOf(model.getUsetimes()));
        // This guard also keeps the index into appBgs and appRankingIcons within 0..2.
        if (position<=2){
            x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), model.getIcon(), imageOptions);
            helper.setVisibility(R.id.iv_app_ranking_image,View.VISIBLE);
            helper.setVisibility(R.id.tv_app_ranking_text,View.GONE);
            helper.setBackgroundRes(R.id.iv_app_icon_bg,appBgs[position]);
            helper.setImageResource(R.id.iv_app_ranking_image,appRankingIcons[position]);
        }else {
            String blueLogo =model.getBlueIcon();
            if (!TextUtils.isEmpty(blueLogo)) {
                String[] temp = blueLogo.split("publish");
                if (temp.length == 2) {
                    blueLogo = Local.get_HOST(ContextCommon.getCommom().getContext()) + "/publish" + temp[1];

                }
            }
            x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), blueLogo, imageOptions);
                helper.setVisibility(R.id.iv_app_ranking_image,View.GONE);
                helper.setVisibility(R.id.tv_app_ranking_text,View.VISIBLE);
                helper.setBackgroundRes(R.id.iv_app_icon_bg,R.drawable.shape_app_ranking_nomarl_bg);
            // The rank text is one-based: position 3 shows "4".
            helper.setText(R.id.tv_app_ranking_text,String.valueOf(position+1));
        }
    }
}
