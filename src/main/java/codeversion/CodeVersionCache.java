/*
 * Holds the parsed version-control config and the server-sent function versions as static state
 * shared by the resolver.
 */
package codeversion;

import cn.cytenix.codeversionctrl.bean.CodeVersionCtrlConfig;
import cn.cytenix.codeversionctrl.bean.CodeVersionServerBean;

import java.util.List;

/**
 * 缓存 配置文件和服务器下发的最新版本号
 */
public class CodeVersionCache {

    public static CodeVersionCtrlConfig config;
    public static List<CodeVersionServerBean> serverBeans;

}
