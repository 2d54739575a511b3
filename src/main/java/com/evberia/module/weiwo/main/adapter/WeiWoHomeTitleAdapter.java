/*
 * Renders the home page title bar as a list row. Each bind picks a background image from login
 * role, status bar height and stored navigation mode, fills city, temperature and weather icon
 * from the view model, and wires three buttons to view-model actions. fillData only finds the
 * title bar view and hands it to setListenerAndParam, which is public and can bind any view
 * holding the same child ids.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.sp.SPCommon;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.location.LocationWeatherUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.viewmodel.WeiWoHomeFrashViewModel;

public class WeiWoHomeTitleAdapter extends BGARecyclerViewAdapter<WeiWoHomeFrashViewModel> {

    Context context;
    public WeiWoHomeTitleAdapter( RecyclerView recyclerView, int layoutResId) {
        super( recyclerView, layoutResId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, WeiWoHomeFrashViewModel weiWoHomeFrashViewModel) {
        View v = helper.getView(R.id.cl_titlebar_layout);
        setListenerAndParam(v, weiWoHomeFrashViewModel);
    }
    public void setListenerAndParam(View clTitleBar,  WeiWoHomeFrashViewModel weiWoHomeFrashViewModel) {

        ImageView ivBga = clTitleBar.findViewById(R.id.iv_bga);
        // The background is chosen again on every bind, so a role or navigation mode change
        // applies on the next refresh.
        ivBga.setImageResource(getBGImageResourceId());
        //城市名：
        TextView tvcityName = clTitleBar.findViewById(R.id.tv_city_name);
        String cityName = "北京市";
        // An empty city, or the literal text "null", falls back to a fixed default city name.
        if (!TextUtils.isEmpty(weiWoHomeFrashViewModel.city) && !"null".equals(weiWoHomeFrashViewModel.city)){
            cityName = weiWoHomeFrashViewModel.city;
        }
        tvcityName.setText(cityName);
        //温度：
        TextView tvTemperature = clTitleBar.findViewById(R.id.tv_temperature);
        String temperature = weiWoHomeFrashViewModel.temperature;
        // An empty temperature or the exact string "nullnull" is replaced by a fixed "8℃".
        if (TextUtils.isEmpty(temperature) || "nullnull".equals(temperature)){
            temperature = "8℃";
        }
        tvTemperature.setText(temperature);
        //天气：
        String weather = weiWoHomeFrashViewModel.weather;
        Logger.e("weather", "weather:"+weather);
        if (!TextUtils.isEmpty(weather)){
            int resIconId = LocationWeatherUtils.getWeatherIconId(weather);
            // A non-positive id leaves the weather icon as it was, so the view can keep an icon
            // from an earlier bind.
            if (resIconId > 0){
                ((ImageView) clTitleBar.findViewById(R.id.iv_weather_icon)).setImageResource(resIconId);
            }
        }
        // Listeners are re-attached on each bind, replacing earlier ones, and act on the view
        // model passed to the current bind.
        clTitleBar.findViewById(R.id.iv_voice_assistant_2).setOnClickListener(view -> {
            weiWoHomeFrashViewModel.jumpVoiceMain(clTitleBar.findViewById(R.id.iv_voice_assistant_2));
        });
        clTitleBar.findViewById(R.id.iv_add_mean_2).setOnClickListener(view -> {
            weiWoHomeFrashViewModel.showTopRightMenu(clTitleBar.findViewById(R.id.iv_add_mean_2));
        });
        clTitleBar.findViewById(R.id.iv_organization_logo_2).setOnClickListener(view -> {
            weiWoHomeFrashViewModel.showMine(clTitleBar.findViewById(R.id.iv_add_mean_2));
        });
    }
    public int getBGImageResourceId() {
        int role = LocalConstants.getInstance().getWeiWoLoginInfo().getRole();
        boolean isByStatusBar = true;
        // A status bar height of 100 or less picks the _128 images; taller ones pick the _176
        // images.
        if (100 >= StatusBarUtil.getStatusBarHeight(context)){
            isByStatusBar = false;
        }

        // The mode is read from common preferences under the account name followed by
        // "navigation_mode" and is stored in the field on each call.
        NAVIGATION_MODE = SPCommon.getCommon().getInt(
                LocalConstants.getInstance().getWeiWoLoginInfo().getAccount() + "navigation_mode");
        // Mode 5001 chooses the manage images for roles 1, 2 and 3 and the work images for any
        // other role; any other mode uses the bottom images regardless of role.
        if (NAVIGATION_MODE == 5001){
            if (1 != role && 2 !=role && 3 != role) {
                return isByStatusBar ? R.mipmap.icon_top_bg_home_work_176 : R.mipmap.icon_top_bg_home_work_128;
            }else{
                return isByStatusBar ? R.mipmap.icon_top_bg_home_manage_176 : R.mipmap.icon_top_bg_home_manage_128;
            }
        }else{
            return isByStatusBar ? R.mipmap.icon_top_bg_home_bottom_176 : R.mipmap.icon_top_bg_home_bottom_128;

        }
    }
    int NAVIGATION_MODE;
}
