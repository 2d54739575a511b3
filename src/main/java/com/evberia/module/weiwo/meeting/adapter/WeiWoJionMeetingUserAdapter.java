/*
 * Renders people as round avatar cells in a RecyclerView. A row whose user name is the literal
 * "add_user" shows the add icon image. Every other row shows a text avatar made from the name's
 * last two characters, colored through the skin library's theme text and background colors.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.meeting.R;

import skin.support.content.res.SkinCompatResources;

public class WeiWoJionMeetingUserAdapter extends BGARecyclerViewAdapter<People> {

    Context context;
    public WeiWoJionMeetingUserAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, People model) {

        // The sentinel is read from getData() at this position rather than from the model
        // argument; both branches set the visibility of both views, so a recycled cell never keeps
        // the other row kind's look.
        if ("add_user".equals(getData().get(position).getUser_name())){
            helper.setVisibility(R.id.iv_user_icon,View.VISIBLE);
            helper.setVisibility(R.id.tv_user_name_round,View.GONE);
            ImageView imageView = helper.getView(R.id.iv_user_icon);
            imageView.setImageResource(R.mipmap.icon_round_add);
        }else {
            helper.setVisibility(R.id.iv_user_icon,View.GONE);
            helper.setVisibility(R.id.tv_user_name_round,View.VISIBLE);

            String userName = model.getUser_name();
            //设置头像
            String firstSuggest;
            // A null name gives an empty avatar; otherwise names longer than two characters keep
            // only their last two, for example "abcd" gives "cd".
            if (userName!=null){
                firstSuggest = userName;
                if (firstSuggest.length() > 2){
                    firstSuggest = firstSuggest.substring(firstSuggest.length()-2);
                }
            }else {
                firstSuggest = "";
            }
            helper.setText(R.id.tv_user_name_round,firstSuggest);
            int color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
            helper.setTextColor(R.id.tv_user_name_round,color);
            ColorStateList colorStateList = SkinCompatResources.getColorStateList(context,R.color.weiwo_theme_color);
            helper.getView(R.id.tv_user_name_round).setBackgroundTintList(colorStateList);
        }
    }
}
