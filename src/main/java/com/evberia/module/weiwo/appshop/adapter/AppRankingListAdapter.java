/*
 * Shows the app ranking list, one row per SlistBean, with the app name and its use count. The
 * first three rows get a ranking image and their own background from two parallel three-entry
 * arrays. Every later row gets a common background, its rank number and a blue icon whose address
 * can be rebuilt on the current host. Both paths use the same rounded 30dp image options, with the
 * default app icon shown while loading and on failure.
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

public class AppRankingListAdapter extends BGARecyclerViewAdapter<AppRankingBean.SlistBean> {
    /**
     * Indexed by position 0 to 2, matching appRankingIcons entry for entry. Both must keep three
     * entries for the position <= 2 check below.
     */
    private int[] appBgs = new int[]{R.mipmap.ic_app_ranking_bg_1, R.mipmap.ic_app_ranking_bg_2, R.mipmap.ic_app_ranking_bg_3};

    private int[] appRankingIcons = new int[]{R.mipmap.ic_app_ranking_1, R.mipmap.ic_app_ranking_2, R.mipmap.ic_app_ranking_3};

    private final ImageOptions imageOptions = new ImageOptions.Builder()
            .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
            .setRadius(DensityUtil.dip2px(5))
            .setCrop(true)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.mipmap.icon_app_default)
            .setFailureDrawableId(R.mipmap.icon_app_default)
            .setIgnoreGif(false)
            .build();

    public AppRankingListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AppRankingBean.SlistBean map) {
        helper.setText(R.id.tv_app_name, map.getApplication());
        helper.setText(R.id.tv_app_use_count, String.valueOf(map.getUsetimes()));

        // Positions 0, 1 and 2 are the top three, use getIcon and index the arrays directly.
        if (position <= 2) {
            //显示排行榜图标
            x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), map.getIcon(), imageOptions);
            helper.setVisibility(R.id.iv_app_ranking_image, View.VISIBLE);
            helper.setVisibility(R.id.tv_app_ranking_text, View.GONE);
            helper.setBackgroundRes(R.id.iv_app_icon_bg, appBgs[position]);
            helper.setImageResource(R.id.iv_app_ranking_image, appRankingIcons[position]);
        } else {
            //显示排名
            String icon = map.getBlueIcon();
            if (!TextUtils.isEmpty(icon)) {
                // For "pre/publish/i.png" the split gives "pre/" and "/i.png", so the address
                // becomes the host plus "/publish/i.png". With no "publish", or with two, the
                // length is not 2 and the icon is used unchanged. The same holds for a trailing
                // "publish", whose empty last part split drops.
                String[] icons = icon.split("publish");
                if (icons.length == 2) {
                    icon = Local.get_HOST(ContextCommon.getCommom().getContext()) + "/publish" + icons[1];
                }
            }
            x.image().bind(helper.getImageView(R.id.iv_app_icon_bg), icon, imageOptions);

            helper.setVisibility(R.id.iv_app_ranking_image, View.GONE);
            helper.setVisibility(R.id.tv_app_ranking_text, View.VISIBLE);
            helper.setBackgroundRes(R.id.iv_app_icon_bg, R.drawable.shape_app_ranking_nomarl_bg);
            // Ranks are shown 1-based: position 3 shows "4".
            helper.setText(R.id.tv_app_ranking_text, String.valueOf(position + 1));
        }

    }
}
