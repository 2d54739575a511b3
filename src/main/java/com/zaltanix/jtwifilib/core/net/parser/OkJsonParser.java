package com.zaltanix.jtwifilib.core.net.parser;

import com.zaltanix.jtwifilib.core.utils.JtGsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a response body into T. Made as an anonymous subclass ({@code new OkJsonParser<T>() {}})
 * so that T is known; String gets the body as it is, any other type is read with Gson.
 */
public abstract class OkJsonParser<T> {

    @SuppressWarnings("unchecked")
    public T parse(String body) {
        Type type = String.class;
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        if (type == String.class) {
            return (T) body;
        }
        return JtGsonUtil.getInstance().fromJson(body, type);
    }
}
