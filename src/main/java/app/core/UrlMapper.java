/*
 * Rewrites request URLs using a prefix map loaded once by reflection. The map comes from a
 * HeaderProvider class named in a string resource and is kept in the static urlMappings. Each key
 * and value is a path placed after the protocol prefix and server host, and the first key whose
 * full URL starts the input, ignoring case, has its part replaced by the value's full URL.
 */
package app.core;

import android.content.Context;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.MtHttpClient;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UrlMapper {

    public static HashMap<String, String> urlMappings = null;

    /**
     * 原始URL按映射表把路径前缀替换为另一个URL
     */
    public static String mapUrl(Context context, String urlInput) {
        // The map loads on first use. If loading fails it stays null, so each later call tries
        // again and returns the input unchanged.
        if (urlMappings == null) {
            try {
                Class<?> classUrlMapper = Class.forName(context.getResources().getString(R.string.url_mapping_class));
                Constructor<?> cons = classUrlMapper.getDeclaredConstructor();
                cons.setAccessible(true);
                HeaderProvider urlMapper = (HeaderProvider) cons.newInstance();
                urlMappings = urlMapper.getHeaders();
            } catch (Exception ex) {
                AppLogger.exception("awen", "", ex);
            }
        }
        // 说明此urlmapping是不需要进行任何处理的
        if (urlMappings == null) {
            return urlInput;
        }

        try {
            Set<Map.Entry<String, String>> set = urlMappings.entrySet();
            Iterator<Map.Entry<String, String>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String originUrl = entry.getKey();
                String fullyOriginUrl = MtHttpClient.getProtocolPrefix(context) + MtHttpClient.getInstance().getServerHost(context) + originUrl;
                // HashMap iteration order is not defined, so when two keys both match, which one
                // wins is not fixed.
                if (urlInput.toLowerCase().startsWith(fullyOriginUrl.toLowerCase())) {
                    String nowUrl = entry.getValue();
                    String fullyNowUrl = MtHttpClient.getProtocolPrefix(context) + MtHttpClient.getInstance().getServerHost(context) + nowUrl;
                    return fullyNowUrl + urlInput.substring(fullyOriginUrl.length());
                }
            }
        } catch (Exception ex) {
            AppLogger.exception("awen", "", ex);
        }
        return urlInput;
    }
}
