/*
 * Fills course-circle cards with a classification heading split over two text views, a rounded
 * cover image, title, body, source and a prefixed creation date. The split keeps the first two
 * characters on the left view and moves the rest to the right view, which is hidden when there is
 * no remainder.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.module.weiwo.base.bean.RequestNewsCircleListBean;
import com.evberia.module.weiwo.main.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class WeiWoHomeCircleContentDataAdapter extends BGARecyclerViewAdapter<RequestNewsCircleListBean.CircleGroupBean.CircleBean> {

    Context context;
    ImageOptions options;
    public WeiWoHomeCircleContentDataAdapter( RecyclerView recyclerView, int layoutResId) {
        super( recyclerView, layoutResId);
        context=recyclerView.getContext();
        // FIT_XY stretches the cover to the view bounds, one drawable serves as both loading and
        // failure placeholder, and corners are rounded by 5 dp converted to pixels.
        options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setFailureDrawable(context.getDrawable(R.mipmap.icon_news_circle_loading_or_failure))
                .setLoadingDrawable(context.getDrawable(R.mipmap.icon_news_circle_loading_or_failure))
                .setRadius(ScreenUtils.dp2px(context, 5)).build();
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, RequestNewsCircleListBean.CircleGroupBean.CircleBean model) {

        // When the classification is empty, the left title is cleared and the right view is GONE,
        // so a reused row does not keep the text it last showed.
        if(!TextUtils.isEmpty(model.getTitleClassification())){
            // Only titles longer than two characters are split: "ABCDE" shows "AB" on the left and
            // "CDE" on the right, while "AB" stays whole on the left with the right view GONE.
            if(2 < model.getTitleClassification().length()) {
                String titleClassificationLeft = model.getTitleClassification().substring(0, 2);
                String titleClassificationRight =  model.getTitleClassification().substring(2);
                // Visibility is set back to VISIBLE here because a recycled row may have had it
                // hidden by a shorter title.
                helper.setVisibility(R.id.tv_title_one_right,View.VISIBLE);
                helper.setText(R.id.tv_title_one_left, titleClassificationLeft);
                helper.setText(R.id.tv_title_one_right, titleClassificationRight);
            } else {
                helper.setVisibility(R.id.tv_title_one_right,View.GONE);
                helper.setText(R.id.tv_title_one_left, model.getTitleClassification());
            }
        } else {
            helper.setVisibility(R.id.tv_title_one_right,View.GONE);
            helper.setText(R.id.tv_title_one_left, "");
        }
        String icon=model.getPathRoot();
        x.image().bind(helper.getImageView(R.id.iv_circle_icon),icon,options);
        helper.setText(R.id.tv_title_two, model.getTitleName());
        helper.setText(R.id.tv_circle_content, model.getCircleContent());
        helper.setText(R.id.tv_circle_source, model.getTitleCompany());
        // The creation date string is shown as returned, after a fixed label prefix.
        helper.setText(R.id.tv_circle_time, "培训时间：" + model.getCreationDate());

    }

}
