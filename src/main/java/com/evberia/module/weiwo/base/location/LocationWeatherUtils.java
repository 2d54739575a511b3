/*
 * Finds the device position, then fetches live weather for the located city, and maps weather text
 * to icon drawables. getLocation refills the shared icon table and starts a LocationCommon with
 * Baidu and AMap callbacks. On an AMap fix it stores the city in LocalConstants and runs an
 * asynchronous live WeatherSearch for it. A successful search stores temperature and weather text
 * in LocalConstants and posts an event on LiveEventBus. getWeatherIconId reads the same static
 * table, so it yields 0 until getLocation has run at least once.
 */
package com.evberia.module.weiwo.base.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.baidu.location.BDLocation;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.R;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Calendar;
import java.util.HashMap;

public class LocationWeatherUtils {
    /**
     * Maps weather text to a drawable id; it stays empty until getWeatherIconMap fills it from
     * getLocation.
     */
    private static HashMap<String, Integer> weatherIconMap = new HashMap<>();

    /**
     * Nothing is returned: the city, temperature and weather end up in LocalConstants, a completed
     * live search is signaled on LiveEventBus, and location failures are only logged.
     */
    public static void getLocation(Context context) {
        // Cleared and refilled on every call, so repeated calls leave the same fixed set of
        // entries.
        getWeatherIconMap();
        //先获取定位
        new LocationCommon(context)
                .setBaiduCallback(new BaiduCallback() {
                    // The Baidu fix is ignored; only the AMap callback below drives the weather
                    // lookup.
                    @Override
                    public void onGetLocation(BDLocation bdLocation) {
                    }

                    @Override
                    public void onLocationFailed(String error) {
                        Logger.e("LocationWeatherUtils", "百度定位失败: " + error);
                    }
                }).setAMapCallback(new AMapCallback() {
            @Override
            public void onGetLocation(AMapLocation aMapLocation) {
                // The city from the AMap fix is cached before the query, so it is stored even if
                // the weather search later fails.
                String city = aMapLocation.getCity();
                LocalConstants.getInstance().setCity(city);
                //获取天气
                WeatherSearchQuery mquery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);
                // WEATHER_TYPE_LIVE requests current conditions, so results come through
                // onWeatherLiveSearched and the forecast callback is left empty.
                WeatherSearch mweathersearch = new WeatherSearch(context);
                mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                    @Override
                    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                        // Only rCode 1000 updates anything; any other code, or a missing result or
                        // missing live data, is dropped without logging.
                        if (rCode == 1000) {
                            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                                LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
                                // Plain string concatenation: a temperature of "26" is stored as
                                // "26℃".
                                String temperature = weatherlive.getTemperature() + "℃";
                                String weather = weatherlive.getWeather();//天气现象（汉字描述）
                                LocalConstants.getInstance().setTemperature(temperature);
                                LocalConstants.getInstance().setWeather(weather);
                                // Posted after both setters, so a subscriber reacting to this
                                // event reads the new values from LocalConstants; the payload is
                                // always true.
                                LiveEventBus.get("livedatabus_weiwo_weather_live_searched").post(true);
                            }
                        }
                    }

                    @Override
                    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                    }
                });
                mweathersearch.setQuery(mquery);
                // The query must be set before this call; the answer arrives later through the
                // listener registered above, not as a return value.
                mweathersearch.searchWeatherAsyn(); //异步搜索
            }

            @Override
            public void onLocationFailed(String error) {
                // A failure is only logged, so LocalConstants keeps whatever city and weather it
                // held before.
                Logger.e("LocationWeatherUtils", "高德定位失败: " + error);
            }
        }).start();
    }

    /**
     * Keys are the weather texts compared in getWeatherIconId, and several texts share one
     * drawable: 微风, 清风 and 平静 all map to ic_tianqi_svg_weifeng. 白天晴 and 夜晚晴 are keys that
     * getWeatherIconId derives from 晴 by hour.
     */
    private static void getWeatherIconMap() {
        weatherIconMap.clear();
        weatherIconMap.put("白天晴", R.drawable.ic_tianqi_png_baitianqing);
        weatherIconMap.put("夜晚晴", R.drawable.ic_tianqi_svg_yewanqing);
        weatherIconMap.put("少云", R.drawable.ic_tianqi_svg_shaoyun);
        weatherIconMap.put("晴间多云", R.drawable.ic_tianqi_svg_qingjianduoyun);
        weatherIconMap.put("多云", R.drawable.ic_tianqi_svg_duoyun);
        weatherIconMap.put("阴", R.drawable.ic_tianqi_svg_yin);
        weatherIconMap.put("有风", R.drawable.ic_tianqi_svg_weifeng);
        weatherIconMap.put("平静", R.drawable.ic_tianqi_svg_weifeng);
        weatherIconMap.put("微风", R.drawable.ic_tianqi_svg_weifeng);
        weatherIconMap.put("和风", R.drawable.ic_tianqi_svg_weifeng);
        weatherIconMap.put("清风", R.drawable.ic_tianqi_svg_weifeng);
        weatherIconMap.put("强风/劲风", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("疾风", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("大风", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("烈风", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("风暴", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("狂爆风", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("飓风", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("热带风暴", R.drawable.ic_tianqi_svg_dafeng);
        weatherIconMap.put("霾", R.drawable.ic_tianqi_svg_mai);
        weatherIconMap.put("中度霾", R.drawable.ic_tianqi_svg_zhongdumai);
        weatherIconMap.put("重度霾", R.drawable.ic_tianqi_svg_zhongdumai);
        weatherIconMap.put("严重霾", R.drawable.ic_tianqi_svg_zhongdumai);
        weatherIconMap.put("雷阵雨", R.drawable.ic_tianqi_svg_leizhenyu);
        weatherIconMap.put("阵雨", R.drawable.ic_tianqi_svg_leizhenyu);
        weatherIconMap.put("极端降雨", R.drawable.ic_tianqi_svg_leizhenyubingbanyoubingbao);
        weatherIconMap.put("雷阵雨并伴有冰雹", R.drawable.ic_tianqi_svg_leizhenyubingbanyoubingbao);
        weatherIconMap.put("强阵雨", R.drawable.ic_tianqi_svg_qiangleizhenyu);
        weatherIconMap.put("强雷阵雨", R.drawable.ic_tianqi_svg_qiangleizhenyu);
        weatherIconMap.put("小雨", R.drawable.ic_tianqi_svg_xiaoyu);
        weatherIconMap.put("中雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("大雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("暴雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("大暴雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("特大暴雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("雨", R.drawable.ic_tianqi_svg_xiaoyu);
        weatherIconMap.put("小雨-中雨", R.drawable.ic_tianqi_svg_xiaoyu);
        weatherIconMap.put("中雨-大雨", R.drawable.ic_tianqi_svg_xiaoyu);
        weatherIconMap.put("大雨-暴雨", R.drawable.ic_tianqi_svg_xiaoyu);
        weatherIconMap.put("暴雨-大暴雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("大暴雨-特大暴雨", R.drawable.ic_tianqi_svg_dabaoyu);
        weatherIconMap.put("雨雪天气", R.drawable.ic_tianqi_svg_yujiaxue);
        weatherIconMap.put("雨夹雪", R.drawable.ic_tianqi_svg_yujiaxue);
        weatherIconMap.put("阵雨夹雪", R.drawable.ic_tianqi_svg_yujiaxue);
        weatherIconMap.put("冻雨", R.drawable.ic_tianqi_svg_yujiaxue);
        weatherIconMap.put("雪", R.drawable.ic_tianqi_svg_xiaoxue);
        weatherIconMap.put("阵雪", R.drawable.ic_tianqi_svg_xiaoxue);
        weatherIconMap.put("小雪", R.drawable.ic_tianqi_svg_xiaoxue);
        weatherIconMap.put("中雪", R.drawable.ic_tianqi_svg_daxue);
        weatherIconMap.put("大雪", R.drawable.ic_tianqi_svg_daxue);
        weatherIconMap.put("暴雪", R.drawable.ic_tianqi_svg_daxue);
        weatherIconMap.put("小雪-中雪", R.drawable.ic_tianqi_svg_xiaoxue);
        weatherIconMap.put("中雪-大雪", R.drawable.ic_tianqi_svg_daxue);
        weatherIconMap.put("大雪-暴雪", R.drawable.ic_tianqi_svg_daxue);
        weatherIconMap.put("浮尘", R.drawable.ic_tianqi_svg_shachenbao);
        weatherIconMap.put("扬沙", R.drawable.ic_tianqi_svg_shachenbao);
        weatherIconMap.put("沙尘暴", R.drawable.ic_tianqi_svg_shachenbao);
        weatherIconMap.put("强沙尘暴", R.drawable.ic_tianqi_svg_qiangshachenbao);
        weatherIconMap.put("龙卷风", R.drawable.ic_tianqi_svg_qiangshachenbao);
        weatherIconMap.put("雾", R.drawable.ic_tianqi_svg_wu);
        weatherIconMap.put("轻雾", R.drawable.ic_tianqi_svg_wu);
        weatherIconMap.put("大雾", R.drawable.ic_tianqi_svg_wu);
        weatherIconMap.put("浓雾", R.drawable.ic_tianqi_svg_qiangnongwu);
        weatherIconMap.put("强浓雾", R.drawable.ic_tianqi_svg_qiangnongwu);
        weatherIconMap.put("特强浓雾", R.drawable.ic_tianqi_svg_qiangnongwu);
        weatherIconMap.put("热", R.drawable.ic_tianqi_svg_re);
        weatherIconMap.put("冷", R.drawable.ic_tianqi_svg_leng);
    }

    /**
     * Returns the drawable id for a weather text, or 0 when the text is null, has no entry, or the
     * table has not been filled yet.
     */
    public static int getWeatherIconId(String weather) {
        // 晴 alone has no entry and is split by the local hour: 8 through 19 counts as day, so
        // 19:30 gives 白天晴 and 20:00 or 07:59 gives 夜晚晴.
        if ("晴".equals(weather)) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            boolean isDay = (hour >= 8 && hour < 20);
            weather = (isDay) ? "白天晴" : "夜晚晴";
        }
        int id = 0;
        // get is checked for null before assigning, since unboxing a missing entry into int would
        // throw NullPointerException.
        if (weatherIconMap != null && weatherIconMap.get(weather) != null) {
            id = weatherIconMap.get(weather);
        }
        return id;
    }
}
