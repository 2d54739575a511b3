/*
 * Captures List<String> as a Gson TypeToken; the constructor ignores its argument.
 */
package cn.cytenix.web.javascriptaction.impl.file;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {

    public StringListTypeToken(NativeServerApiAction nativeServerApiAction) {
        super();
    }
}
