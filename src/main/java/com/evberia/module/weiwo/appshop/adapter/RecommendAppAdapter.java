/*
 * Shows recommended apps two per row: each item is a list whose first two AppBeans fill the left
 * and right cards with name, description, count and yellow logo. Tapping a card starts that app
 * through AppBeanStartUtils.
 */
package com.evberia.module.weiwo.appshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.appshop.R;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.AppBean;
import com.evberia.module.weiwo.base.utils.AppBeanStartUtils;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;

import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class RecommendAppAdapter extends BGARecyclerViewAdapter<List<AppBean>> {

    Context context;

    ImageOptions imageOptions;

    public RecommendAppAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        this.context = recyclerView.getContext();

        imageOptions = new ImageOptions.Builder()
                .setSize(DensityUtil.dip2px(30), DensityUtil.dip2px(30))
                .setRadius(DensityUtil.dip2px(5))
                .setCrop(true)
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLoadingDrawableId(R.mipmap.icon_app_default)
                .setFailureDrawableId(R.mipmap.icon_app_default)
                .setIgnoreGif(false)
                .build();
    }

    /**
     * Every model must hold at least two entries, because get(0) and get(1) are read without a
     * size check. Any entries after the second are ignored.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, List<AppBean> model) {
        helper.setText(R.id.tv_app_name_1,model.get(0).getApp_name());
        helper.setText(R.id.tv_app_name_2,model.get(1).getApp_name());

        helper.setText(R.id.tv_app_explain_1,model.get(0).getDescription());
        helper.setText(R.id.tv_app_explain_2,model.get(1).getDescription());

        helper.setText(R.id.tv_user_number_1,String.valueOf(model.get(0).getCount()));
        helper.setText(R.id.tv_user_number_2,String.valueOf(model.get(1).getCount()));

        x.image().bind(helper.getImageView(R.id.iv_app_icon_1),model.get(0).getYellowLogo(),imageOptions);
        x.image().bind(helper.getImageView(R.id.iv_app_icon_2),model.get(1).getYellowLogo(),imageOptions);

        // The app is looked up in getData() at tap time by the bound position rather than taken
        // from model. The start also requires isFastClick to return true.
        helper.getView(R.id.cl_recommend_two_app_layout_1).setOnClickListener(v->{
            if (ClickRepeatUtils.isFastClick()){
                AppBeanStartUtils.startAppBean(context, getData().get(position).get(0));
            }
        });

        helper.getView(R.id.cl_recommend_two_app_layout_2).setOnClickListener(v->{
            if (ClickRepeatUtils.isFastClick()){
                AppBeanStartUtils.startAppBean(context, getData().get(position).get(1));
            }
        });

    }
}
