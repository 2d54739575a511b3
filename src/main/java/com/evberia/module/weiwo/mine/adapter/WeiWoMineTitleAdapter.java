/*
 * Binds the "mine" page header from a WeiWoNewMineViewModel item. The background image depends on
 * the per-account navigation mode, the user's role and whether the status bar is taller than 100
 * pixels. City, temperature and weather come from fields on the view model, with fixed fallbacks
 * when they are missing. The three header buttons send clicks back to the same view model, passing
 * the tapped view as the anchor.
 */
package com.evberia.module.weiwo.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.mine.R;
import com.evberia.module.weiwo.mine.viewModel.WeiWoNewMineViewModel;

/**
 * @Description: 标题自定义
 */

public class WeiWoMineTitleAdapter extends BGARecyclerViewAdapter<WeiWoNewMineViewModel> {
    Context context;
    /**
     * Re-read from preferences on every bind. The key is the account name with "navigation_mode"
     * appended.
     */
    int NAVIGATION_MODE;

    public WeiWoMineTitleAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WeiWoNewMineViewModel viewModel) {
        int role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        boolean have = false;
        // A status bar taller than 100 px selects the 176-sized backgrounds. Anything else selects
        // the 128-sized ones.
        if (100 < statusBarHeight) {
            have = true;
        }
        NAVIGATION_MODE = SPCommon.getCommon().getInt(LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        // In mode 5001, roles 1, 2 and 3 get the manage background and every other role gets the
        // work background. Any other mode gets the bottom-navigation background, whatever the
        // role.
        if (NAVIGATION_MODE == 5001) {
            if (1 == role || 2 == role || 3 == role) {
                helper.setImageResource(R.id.iv_bga, have ? R.mipmap.icon_top_bg_mine_manage_176 : R.mipmap.icon_top_bg_mine_manage_128);

            } else {
                helper.setImageResource(R.id.iv_bga, have ? R.mipmap.icon_top_bg_mine_work_176 : R.mipmap.icon_top_bg_mine_work_128);
            }
        } else {
            helper.setImageResource(R.id.iv_bga, have ? R.mipmap.icon_top_bg_mine_manage_bottom_176 : R.mipmap.icon_top_bg_mine_manage_bottom_128);

        }

        String city = viewModel.city;
        // An empty city or the literal "null" is replaced by a fixed default city.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = "北京市";
        }
        helper.setText(R.id.tv_city_name, city);
        String temperature = viewModel.temperature;

        // An empty temperature or the literal "nullnull" falls back to a fixed placeholder
        // reading.
        if (TextUtils.isEmpty(temperature) || "nullnull".equals(temperature)) {
            temperature = "8℃";
        }
        helper.setText(R.id.tv_temperature, temperature);
        String weather = viewModel.weather;
        Logger.e("weather", "weather:" + weather);
        if (!TextUtils.isEmpty(weather)) {
            int weatherIconId = LocationWeatherUtils.getWeatherIconId(weather);
            // An id of zero or less means no icon matched the weather text, so the previous icon
            // is left in place.
            if (weatherIconId > 0) {
                helper.getImageView(R.id.iv_weather_icon).setImageResource(weatherIconId);
            }
        }

        // The listeners are set again on every bind, replacing any earlier ones on the same views.
        helper.getView(R.id.iv_voice_assistant_2).setOnClickListener(view -> viewModel.jumpVoiceMain(helper.getView(R.id.iv_voice_assistant_2)));
        helper.getView(R.id.iv_add_mean_2).setOnClickListener(view -> viewModel.showTopRightMenu(helper.getView(R.id.iv_add_mean_2)));
        helper.getView(R.id.iv_organization_logo_2).setOnClickListener(view -> viewModel.showMine(helper.getView(R.id.iv_add_mean_2)));
    }
}
