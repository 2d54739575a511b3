/*
 * Binds news items into list rows. Each row gets a title, a source (with a fallback when the
 * source is empty), a publish date formatted as year-month-day, and a cover image loaded by xUtils
 * with rounded corners and a placeholder.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.screen.displayUtils.ScreenUtils;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.module.weiwo.base.bean.NewsBean;
import com.evberia.module.weiwo.main.R;

import java.util.Date;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class HomeNewsAdapter extends BGARecyclerViewAdapter<NewsBean> {
    ImageOptions options;
    Context context;
    public HomeNewsAdapter(RecyclerView recyclerView, int layout) {
        super(recyclerView, layout);
        context=recyclerView.getContext();

        // The cover is stretched to fill its view and its corners are rounded by 5 dp converted to
        // pixels. The same placeholder shows while loading and after a failure.
        options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setLoadingDrawableId(R.mipmap.icon_news_zixun_loading_or_failure)//加载中的图片
                .setFailureDrawableId(R.mipmap.icon_news_zixun_loading_or_failure)//加载失败时显示的图片
                .setRadius(ScreenUtils.dp2px(context, 5))
                .build();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, NewsBean model) {
        helper.setText(R.id.tv_news_title, model.getTitle());//标题
        // A null or empty subjection shows the fixed fallback text instead.
        helper.setText(R.id.tv_source_content, TextUtils.isEmpty(model.getSubjection()) ? "网络线" : model.getSubjection());//来源
        // The date is built from the model's publish_date and formatted with the yyyy-MM-dd
        // pattern.
        Date date = new Date(model.getPublish_date());
        String dateStr = DateTimeCommon.getCommom().formatDateTime(date, "yyyy-MM-dd");
        String imagePath = model.getImage_show();
        x.image().bind(helper.getImageView(R.id.iv_news_bg), imagePath, options);//图片封面
        helper.setText(R.id.tv_date_content, dateStr);//具体时间

    }
}
