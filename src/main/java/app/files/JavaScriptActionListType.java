/*
 * Captures the generic type List<JavaScriptActionInfoBean> so Gson can deserialize JSON arrays
 * into it.
 */
package app.files;

import cn.cytenix.web.bean.JavaScriptActionInfoBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class JavaScriptActionListType extends TypeToken<List<JavaScriptActionInfoBean>> {
}
