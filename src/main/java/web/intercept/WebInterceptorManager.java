/*
 * Lazily creates a single WebInterceptorManager that loads a WebInterceptor subclass named by a
 * string resource through reflection. initInterceptor falls back to DefaultWebInterceptor when
 * there is no context, the name is empty, or loading, instantiating or casting the class fails, so
 * interceptor is never null once construction finishes.
 */
package web.intercept;

import android.content.Context;
import android.text.TextUtils;

import cn.cytenix.dubhe.R;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import app.files.FileUtilsHelper;

/**
 * <p>
 *     Web拦截器管理器。
 */
public class WebInterceptorManager {

    public WebInterceptor interceptor;

    public final Context context;
    public static WebInterceptorManager instance;

    public WebInterceptorManager() {
        this.context = LoadHtmlUtils.getInstance().getContext();
        //初始化拦截器
        initInterceptor();
    }

    /**
     * <p>
     *     WebInterceptorManager 创建方法
     *
     * @return WebInterceptorManager 实例
     */
    public synchronized static WebInterceptorManager getInstance() {
        // Because getInstance is synchronized, concurrent first calls build just one instance and
        // run initInterceptor only once.
        if (instance == null) {
            instance = new WebInterceptorManager();
        }
        return instance;
    }

    /**
     * <p>
     *     自定义Web拦截器初始化
     */
    public final void initInterceptor() {
        WebInterceptor newInterceptor = null;
        try {
            // The named class must be loadable and have an accessible no-argument constructor,
            // because Class.newInstance needs one.
            String interceptorName = context == null ? null: context.getString(R.string.mt_web_web_interceptor_class_name);
            if (!TextUtils.isEmpty(interceptorName)) {
                newInterceptor = (WebInterceptor)(Class.forName(interceptorName)).newInstance();
            }
        } catch (Exception e) {
            FileUtilsHelper.logError(e);
        }
        this.interceptor = newInterceptor;
        if (this.interceptor == null) {
            this.interceptor = new DefaultWebInterceptor();
        }
    }
}
