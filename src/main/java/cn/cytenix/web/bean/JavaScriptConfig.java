package cn.cytenix.web.bean;

import java.util.List;

/**
 * JS动作配置文件(assets 中 R.array.mt_web_javascript_actions_config_names 所列的 xml)的根节点,
 * 由 XStream 解析: &lt;rootElement&gt;&lt;actions&gt;&lt;item&gt;动作类名&lt;/item&gt;...&lt;/actions&gt;&lt;/rootElement&gt;。
 */
public class JavaScriptConfig {
    /**
     * 动作类的完整类名, 内部类用 "$" 连接
     */
    private List<String> actions;

    public List<String> getActions() {
        return actions;
    }
}
