/*
 * Holds the zip package download settings: thread count, file count limit per zip, a local-config
 * flag and the list of per-function zip items. getInstance loads one shared instance lazily from
 * WebConfigs, and clearZipConfig drops it so the next getInstance loads it again. initState gives
 * every item without a state a fresh ZipState. initZipConfigEnableList splits the items by show
 * and hide function names into an enabled list and a returned list of excluded items. save puts
 * the object back into WebConfigs and also stores it as JSON.
 */
package cn.cytenix.web.bean;

import app.core.AppLogger;
import app.core.ShareDataHelper;
import app.files.WebConfigs;
import cn.cytenix.web.localhtml.LoadHtmlUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Zip包下载配置
 */
public class ZipConfig {

    @SerializedName("downloadThreadCount")
    private int downloadThreadCount;
    @SerializedName("maxFileCountZip")
    private int maxFileCountZip;
    @SerializedName("isLocalConfig")
    private boolean isLocalConfig;
    /*解析后存储，不参与序列化*/
    private transient List<ZipConfigItem> zipConfigEnableList; //包括所有启用的ZipConfig
    @SerializedName("zipConfig")
    private List<ZipConfigItem> zipConfig;

    /**
     * The shared copy. Null means it has not been loaded yet or was cleared.
     */
    private static ZipConfig instance;

    public static void clearZipConfig() {
        instance = null;
    }

    public static ZipConfig getInstance() {
        if (instance == null) {
            // If WebConfigs returns null, instance stays null and the next call tries to load
            // again.
            instance = WebConfigs.getZipConfig();
        }
        return instance;
    }

    public int getDownloadThreadCount() {
        return downloadThreadCount;
    }

    public int getMaxFileCountZip() {
        return maxFileCountZip;
    }

    public List<ZipConfigItem> getZipConfig() {
        return zipConfig;
    }

    /**
     * Null until initZipConfigEnableList has run while zipConfig was non-null.
     */
    public List<ZipConfigItem> getZipConfigEnableList() {
        return zipConfigEnableList;
    }

    public void initState() {
        if (getZipConfig() == null) {
            return;
        }
        for (ZipConfigItem zipConfigItem : getZipConfig()) {
            // Items that already have a state keep it. Only a missing state is replaced, with one
            // reset so it needs unzipping.
            if (zipConfigItem.getZipState() == null) {
                ZipState state = new ZipState();
                state.restState();
                zipConfigItem.setZipState(state);
            }
        }
    }

    /**
     * 按显示/隐藏功能名单生成启用列表，返回未启用的配置
     */
    public List<ZipConfigItem> initZipConfigEnableList(List<String> HiddenFuncNameList, List<String> ShowFuncNameList) {
        // Collects the items left out of the enabled list; this is what the method returns.
        List<ZipConfigItem> ZipConfigItemList = new ArrayList<>();

        // With no config, the enabled list keeps its earlier value, which may be null, and an
        // empty list is returned.
        if (getZipConfig() == null) {
            return ZipConfigItemList;
        }
        // The enabled list is rebuilt from scratch on every call, so results from an earlier call
        // do not carry over.
        zipConfigEnableList = new ArrayList<>();

        // Both name lists must be non-null. When both are empty, every item is enabled and the
        // returned list stays empty.
        if (HiddenFuncNameList.isEmpty() && ShowFuncNameList.isEmpty()) {
            zipConfigEnableList.addAll(getZipConfig());
        } else {
            for (ZipConfigItem zipConfigItem : getZipConfig()) {
                boolean isShowListContains = ShowFuncNameList.contains(zipConfigItem.getFuncName());
                boolean isHiddenListContains = HiddenFuncNameList.contains(zipConfigItem.getFuncName());
                // A non-empty show list alone decides and the hidden list is ignored. For example,
                // with show=[a], hidden=[a,b] and items a, b, c, item a is enabled and items b and
                // c are returned.
                if (!ShowFuncNameList.isEmpty()) {
                    if (isShowListContains) {
                        zipConfigEnableList.add(zipConfigItem);
                    } else {
                        ZipConfigItemList.add(zipConfigItem);
                    }
                } else {
                    //考虑 HiddenFuncNameList 不为空和都为空的情况
                    if (!HiddenFuncNameList.isEmpty()) {
                        if (!isHiddenListContains) {
                            zipConfigEnableList.add(zipConfigItem);
                        } else {
                            ZipConfigItemList.add(zipConfigItem);
                        }
                    } else if (HiddenFuncNameList.isEmpty() && ShowFuncNameList.isEmpty()) {
                        zipConfigEnableList.add(zipConfigItem);
                    }
                }
            }
        }
        return ZipConfigItemList;
    }

    public boolean isLocalConfig() {
        return isLocalConfig;
    }

    /**
     * 保存ZipConfig缓存
     */
    public void save() {
        // While LoadHtmlUtils has no context nothing is saved, and WebConfigs.zipConfig is not
        // updated either.
        if (LoadHtmlUtils.getInstance().getContext() == null) {
            return;
        }
        WebConfigs.zipConfig = this;
        AppLogger.error("WebSDK", "重新保存缓存:GV.setZipConfig()--save");
        // The JSON is written under a fixed key. Gson skips the transient zipConfigEnableList, so
        // that list must be rebuilt after a reload, but each item's zipState is included.
        ShareDataHelper.putString(LoadHtmlUtils.getInstance().getContext(), "web.saveLocalHtmlOptions2"
                , new Gson().toJson(this));
    }

    public void setDownloadThreadCount(int downloadThreadCount) {
        this.downloadThreadCount = downloadThreadCount;
    }

    public void setLocalConfig(boolean local) {
        isLocalConfig = local;
    }

    public void setMaxFileCountZip(int maxFileCountZip) {
        this.maxFileCountZip = maxFileCountZip;
    }

    public void setZipConfig(List<ZipConfigItem> zipConfig) {
        this.zipConfig = zipConfig;
    }
}
