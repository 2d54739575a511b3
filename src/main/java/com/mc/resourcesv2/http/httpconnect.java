package com.mc.resourcesv2.http;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.values.Urls;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.NameValuePair;

/**
 * The older, synchronous way to call the resource server: a form POST of the given fields
 * (jsonRequest ...) plus the user's UID to Urls.main + path ("rm!getCommonData.interface"; a
 * full address is used as it is), answered with the reply's text, or null when the server cannot
 * be reached or answers with an error status. It blocks, so callers run it on their own thread.
 *
 * This class also holds the one setting of the network layer, RESOURCE_HOST: the code names its
 * servers by fixed addresses (http://203.0.113.x:8951/..., and the portal page at
 * https://webapp.example:8009/... that HomeActivity loads), and when the setting is present every
 * request to one of them, here, through HttpUtils' clients and in HomeActivity, goes to the
 * setting's scheme://host:port instead, with the same path; so do the pictures that Glide loads from
 * them (photo addresses such as .../fastdfs/..., see {@link #routeGlide}). It is read from the Java system property
 * RESOURCE_HOST, else from the manifest's application meta-data RESOURCE_HOST; without either the
 * code's own addresses are used.
 */
public class httpconnect {

    public static final String RESOURCE_HOST = "RESOURCE_HOST";

    /** scheme://host:port of the code's fixed service addresses. */
    private static final Pattern FIXED_HOST = Pattern.compile("^https?://(203\\.0\\.113\\.\\d{1,3}:8951|webapp\\.example:8009)(?=/|$)");

    public String httpGetData(String path, List<? extends NameValuePair> params, Context context) {
        String url = path.startsWith("http") ? path : Urls.main + path;
        FormBody.Builder form = new FormBody.Builder();
        boolean hasUid = false;
        for (NameValuePair pair : params) {
            form.add(pair.getName(), pair.getValue() == null ? "" : pair.getValue());
            hasUid |= "UID".equals(pair.getName());
        }
        if (!hasUid && ApplicationValue.UID != null) {
            form.add("UID", ApplicationValue.UID);
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        try (Response response = HttpUtils.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The address with its scheme, host and port replaced by the RESOURCE_HOST setting when it is
     * one of the code's fixed service addresses; any other address, or any address when the
     * setting is absent, comes back unchanged.
     */
    public static String serverUrl(String url) {
        String host = resourceHost();
        if (host == null || url == null) {
            return url;
        }
        Matcher matcher = FIXED_HOST.matcher(url);
        return matcher.find() ? host + url.substring(matcher.end()) : url;
    }

    /** Has Glide fetch every picture address through {@link #serverUrl}, as the network layer does. */
    public static void routeGlide(Context context) {
        ModelLoader<GlideUrl, InputStream> http = new HttpGlideUrlLoader();
        Glide.get(context).getRegistry().prepend(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        return http.buildLoadData(new GlideUrl(serverUrl(url.toStringUrl())), width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl url) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }

    /** The setting without a trailing "/", or null when it is not set. */
    private static String resourceHost() {
        String host = System.getProperty(RESOURCE_HOST);
        Context context = App.getIns();
        if ((host == null || host.isEmpty()) && context != null) {
            try {
                Bundle metaData = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                host = metaData == null ? null : metaData.getString(RESOURCE_HOST);
            } catch (PackageManager.NameNotFoundException e) {
                host = null;
            }
        }
        if (host == null || host.isEmpty()) {
            return null;
        }
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }
}
