/*
 * Captures the generic List<CodeVersionServerBean> type so Gson can rebuild the stored list.
 */
package codeversion;

import cn.cytenix.codeversionctrl.bean.CodeVersionServerBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ServerBeanListType extends TypeToken<List<CodeVersionServerBean>> {
}
