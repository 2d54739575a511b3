/*
 * Maps a requested class name to a versioned implementation name, using XML rule files in assets
 * and per-function version numbers kept in shared storage. resolveClassName builds the rule config
 * lazily (from stored JSON, else from the asset files, then saved back as JSON), fills each rule's
 * class names by putting a version into its "()" placeholder once per loaded config, and then
 * looks up the rule matching the requested name. All state lives in CodeVersionCache's static
 * fields, so each step runs only when that state is missing or not yet updated.
 */
package codeversion;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.cytenix.codeversionctrl.bean.CodeVersionCtrlConfig;
import cn.cytenix.codeversionctrl.bean.CodeVersionCtrlFuncConfig;
import cn.cytenix.codeversionctrl.bean.CodeVersionCtrlRuleConfig;
import cn.cytenix.codeversionctrl.bean.CodeVersionServerBean;
import cn.cytenix.dubhe.R;

import com.google.gson.Gson;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import app.core.ShareDataHelper;
import app.core.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 版本控制帮助类
 */
public class CodeVersionHelper {

    /**
     * 重定向类名称的方法
     *
     * @param context     上下文
     * @param defaultName 默认的类名称，传全路径
     * @return 最新版本的类名称
     */
    public static String resolveClassName(Context context, String defaultName) {
        // A boolean resource switches the whole feature; when it is false, names pass through
        // unchanged and no cached state is touched.
        if (!context.getResources().getBoolean(R.bool.mt_codeversionctrl_rule_config_is_open)) {
            return defaultName;
        }
        // 初始化配置文件
        if (CodeVersionCache.config == null) {// 从Share中读取
            String json = ShareDataHelper.getString(context, "cn.cytenix.codeversionctrl.config");
            // Gson returns null for empty JSON, so a cleared or never-written entry leaves config
            // null and sends control to the asset load below.
            CodeVersionCache.config = new Gson().fromJson(json, CodeVersionCtrlConfig.class);
            if (CodeVersionCache.config != null) {
                // A config read back from storage is marked not updated so the version
                // substitution below runs again in this process.
                CodeVersionCache.config.setUpdate(false);
            }
            AppLogger.debug("CodeVersionCtrlHelper", "getConfig,读取保存在share里面的配置成功:" + json);
        }

        // 检查配置文件是否有效  assets中的默认文件
        if (CodeVersionCache.config == null) {
            // Both stored entries and both cached fields are reset, so server versions saved for
            // an older rule set are dropped with it.
            ShareDataHelper.putString(context, "cn.cytenix.codeversionctrl.config", "");
            CodeVersionCache.config = null;
            ShareDataHelper.putString(context, "cn.cytenix.codeversionctrl.server", "");
            CodeVersionCache.serverBeans = null;

            String[] configs = context.getResources().getStringArray(R.array.mt_codeversionctrl_rule_configs);
            if (configs.length <= 0) {
                AppLogger.error("CodeVersionCtrlHelper", "array配置文件名称为空,请检查:mt_codeversionctrl_rule_configs");
            } else {
                CodeVersionCache.config = new CodeVersionCtrlConfig();
                CodeVersionCache.config.setRules(new ArrayList<CodeVersionCtrlFuncConfig>());

                for (String c : configs) {
                    if (TextUtils.isEmpty(c)) {
                        AppLogger.error("CodeVersionCtrlHelper", "配置文件名称为空:" + c);
                    } else {
                        StringBuilder config = new StringBuilder();

                        // 读取asset配置的文件
                        BufferedReader br = null;
                        try {
                            // Each asset is read as UTF-8 and its lines are joined with no
                            // separator, so the XML reaches the parser as one string.
                            br = new BufferedReader(new InputStreamReader(context.getAssets().open(c), "UTF-8"));
                            String line;
                            while ((line = br.readLine()) != null) {
                                config.append(line);
                            }
                        } catch (IOException e) {
                            AppLogger.exception("CodeVersionCtrlHelper", "", e);
                        } finally {
                            if (br != null) {
                                try {
                                    br.close();
                                } catch (IOException e) {
                                    AppLogger.exception("CodeVersionCtrlHelper", "", e);
                                }
                            }
                        }
                        // 解析配置文件
                        String v = config.toString();
                        XStream stream = null;
                        try {
                            stream = new XStream(new DomDriver());
                            // These aliases map rootElement, function and rule elements to the
                            // three beans, and the listed fields are read from XML attributes
                            // rather than child elements.
                            stream.alias("rootElement", CodeVersionCtrlConfig.class);
                            stream.alias("function", CodeVersionCtrlFuncConfig.class);
                            stream.alias("rule", CodeVersionCtrlRuleConfig.class);
                            stream.useAttributeFor(CodeVersionCtrlFuncConfig.class, "functionName");
                            stream.useAttributeFor(CodeVersionCtrlFuncConfig.class, "currentVersion");
                            stream.useAttributeFor(CodeVersionCtrlFuncConfig.class, "maxVersion");
                            stream.useAttributeFor(CodeVersionCtrlRuleConfig.class, "value");
                            CodeVersionCtrlConfig localConfig = (CodeVersionCtrlConfig) stream.fromXML(v);
                            // Rules from every listed file are merged into one list; a file that
                            // fails to parse adds nothing and the others still load.
                            CodeVersionCache.config.getRules().addAll(localConfig.getRules());
                        } catch (Exception e) {
                            AppLogger.exception("CodeVersionCtrlHelper", "配置文件解析失败,请检查文件:" + c, e);
                        }
                    }
                }
                AppLogger.debug("CodeVersionCtrlHelper", "initConfig,读取asset配置文件成功:" + Arrays.toString(configs));
                CodeVersionCache.config.setUpdate(false);
                // The built config is saved as JSON and the cache is replaced by a copy read back
                // from storage, the same form the top of this method loads.
                ShareDataHelper.putString(context, "cn.cytenix.codeversionctrl.config", new Gson().toJson(CodeVersionCache.config));
                CodeVersionCache.config = new Gson().fromJson(ShareDataHelper.getString(context, "cn.cytenix.codeversionctrl.config"), CodeVersionCtrlConfig.class);
            }
        }

        // 读取配置文件，动态更新
        if (CodeVersionCache.config != null && !CodeVersionCache.config.isUpdate()) {
            // 读取缓存中的当前版本
            if (CodeVersionCache.serverBeans == null) {
                String json = ShareDataHelper.getString(context, "cn.cytenix.codeversionctrl.server");
                if (!TextUtils.isEmpty(json)) {
                    CodeVersionCache.serverBeans = new Gson().fromJson(json, new ServerBeanListType().getType());
                }
            }
            if (CodeVersionCache.serverBeans == null) {
                // An empty list means every function falls back to its maxVersion.
                CodeVersionCache.serverBeans = new ArrayList<>();
            }
            List<CodeVersionServerBean> serverBeans = CodeVersionCache.serverBeans;

            // 更新在本地的关系 ;   遍历功能是遍历本地配置中的功能
            for (CodeVersionCtrlFuncConfig functionConfig : CodeVersionCache.config.getRules()) {
                // The version starts at the function's maxVersion and is replaced by the first
                // server entry with the same function name.
                String version = functionConfig.getMaxVersion();
                for (CodeVersionServerBean serverBean : serverBeans) {// 找到功能的版本号
                    if (functionConfig.getFunctionName().equals(serverBean.getFunctionName())) {
                        version = serverBean.getVersionNum();
                        break;
                    }
                }

                // 拼接新的路径
                for (CodeVersionCtrlRuleConfig rule : functionConfig.getFunctionRules()) {
                    // replaceFirst swaps the first literal "()": value "a.b.v().Page" with version
                    // 3 and maxVersion 2 gives className "a.b.v3.Page" and defaultClassName
                    // "a.b.v2.Page"; a value without "()" is kept as is.
                    rule.setClassName(rule.getValue().replaceFirst("\\(\\)", version));
                    rule.setDefaultClassName(rule.getValue().replaceFirst("\\(\\)", functionConfig.getMaxVersion()));
                }
            }
            AppLogger.debug("CodeVersionCtrlHelper", "updateConfig,更新本地配置关系成功!");
            // Marking the config updated makes later calls skip the substitution until a config is
            // reloaded with the flag cleared.
            CodeVersionCache.config.setUpdate(true);
        }

        // 返回计算后的类名称
        for (CodeVersionCtrlFuncConfig functionConfig : CodeVersionCache.config.getRules()) {
            for (CodeVersionCtrlRuleConfig rule : functionConfig.getFunctionRules()) {
                // The requested name is compared with the rule's raw value, placeholder included,
                // and the first matching rule in file order decides the result.
                if (rule.getValue().equals(defaultName)) {
                    try {
                        // Class.forName checks that the server-versioned class can be loaded; if
                        // not, the maxVersion name is returned without the same check.
                        Class.forName(rule.getClassName());
                        defaultName = rule.getClassName();
                    } catch (ClassNotFoundException e) {
                        AppLogger.exception("CodeVersionCtrlHelper", "找不到" + rule.getClassName() + ",用本地的代替:" + rule.getDefaultClassName(), e);
                        defaultName = rule.getDefaultClassName();
                    }
                    return defaultName;
                }
            }
        }
        return defaultName;
    }

    public static void redirectIntent(Context context, Intent intent) {
        if (!context.getResources().getBoolean(R.bool.mt_codeversionctrl_rule_config_is_open)) {
            return;
        }
        if (intent != null) {
            // Only intents with an explicit component are rewritten; the package is kept and only
            // the class name goes through resolveClassName.
            if (intent.getComponent() != null) {
                ComponentName component = intent.getComponent();
                intent.setComponent(new ComponentName(component.getPackageName(), resolveClassName(context, component.getClassName())));
            }
        }
    }
}
