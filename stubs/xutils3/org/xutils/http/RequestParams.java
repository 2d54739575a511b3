package org.xutils.http;

import org.json.JSONObject;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for xUtils3: what x.http() sends. For GET every parameter goes into the query string.
 * For POST the body is, in this order of choice: the body content (as JSON), the parameters as a
 * JSON object (setAsJsonContent), a multipart form (setMultipart, or any File or list of Files
 * among the values), or a url-encoded form. Only String results are supported (see
 * HttpManagerImpl), so the download settings have no effect.
 */
public class RequestParams {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String uri;
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();
    private String bodyContent;
    private boolean asJsonContent;
    private boolean multipart;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void addParameter(String name, Object value) {
        params.add(new AbstractMap.SimpleEntry<>(name, value));
    }

    public void addBodyParameter(String name, String value) {
        addParameter(name, value);
    }

    public void setBodyContent(String content) {
        bodyContent = content;
    }

    public void setAsJsonContent(boolean asJsonContent) {
        this.asJsonContent = asJsonContent;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    /** Download setting: accepted, but only String results are supported, so nothing is saved. */
    public void setAutoResume(boolean autoResume) {
    }

    /** Download setting: accepted, but only String results are supported, so nothing is saved. */
    public void setSaveFilePath(String saveFilePath) {
    }

    @Override
    public String toString() {
        return uri;
    }

    Request toRequest(String method) {
        HttpUrl url = uri == null ? null : HttpUrl.parse(uri);
        if (url == null) {
            throw new IllegalArgumentException("not an http(s) address: " + uri);
        }
        if ("GET".equals(method)) {
            HttpUrl.Builder builder = url.newBuilder();
            for (Map.Entry<String, Object> param : params) {
                builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return new Request.Builder().url(builder.build()).get().build();
        }
        return new Request.Builder().url(url).method(method, body()).build();
    }

    private static List<?> files(Object value) {
        List<?> list = value instanceof List ? (List<?>) value : Collections.singletonList(value);
        return !list.isEmpty() && list.get(0) instanceof File ? list : null;
    }

    private RequestBody body() {
        if (bodyContent != null) {
            return RequestBody.create(JSON, bodyContent);
        }
        if (asJsonContent) {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> param : params) {
                try {
                    json.put(param.getKey(), param.getValue());
                } catch (org.json.JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            return RequestBody.create(JSON, json.toString());
        }
        boolean hasFiles = false;
        for (Map.Entry<String, Object> param : params) {
            hasFiles |= files(param.getValue()) != null;
        }
        if (multipart || hasFiles) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params) {
                List<?> files = files(param.getValue());
                if (files == null) {
                    builder.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                    continue;
                }
                for (Object file : files) {
                    builder.addFormDataPart(param.getKey(), ((File) file).getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), (File) file));
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params) {
            builder.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return builder.build();
    }
}
