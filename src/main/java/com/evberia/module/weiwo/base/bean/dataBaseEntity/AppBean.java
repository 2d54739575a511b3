/*
 * Describes one published app: its ids, text, images, download address, platform and the function
 * entries it exposes. It is built either from a server JSON object or field by field. The image
 * and download getters turn relative paths into full addresses by prefixing a host from Local,
 * using the context from ContextCommon; toString prints the raw stored values instead. getType
 * classifies the app from platform and app_id. equals compares app_id while also setting the
 * comment flag of each of its own FunctionBeans against the other bean's functions. clone and the
 * all-arguments constructor copy references, so copies share lists with the original.
 */
package com.evberia.module.weiwo.base.bean.dataBaseEntity;

import com.evberia.lib.common.context.ContextCommon;
import com.evberia.module.weiwo.base.bean.FunctionBean;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App发布信息
 */
public class AppBean implements Serializable {
    public static final String ALL_TAG = "all_app_bean";
    public static final String ADD_TAG_ID = "add_tag_id";
    public static final String SUB_TAG_ID = "sub_tag_id";
    public static final String TAG_MAJOR_TYPE = "2";
    public static final String TAG_PROCESS_TYPE = "1";
    /* 类型说明
    0 原生APP
    1 本地APP
    2 H5APP
    3 融无线
     */
    public static final int TYPE_APP = 0;
    /**
     * getType returns only TYPE_H5, TYPE_RWX or TYPE_APP; TYPE_LOCAL is never produced by it.
     */
    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_H5 = 2;
    public static final int TYPE_RWX = 3;
    private static final long serialVersionUID = -4565044192288817782L;
    /**
     * app_id
     */
    private String app_id = "";
    /**
     * app_name
     */
    private String app_name = "";
    /**
     * 描述
     */
    private String description;
    /**
     * 版本
     */
    private String version;
    /**
     * 版本描述
     */
    private String version_description;
    /**
     * 图标
     */
    private String icon;
    /**
     * 黄色logo
     */
    private String yellowLogo;
    /**
     * 蓝色logo
     */
    private String blueLogo;
    /**
     * 下载地址
     */
    private String download_url;
    /**
     * 是否升级
     */
    private boolean is_update;
    /**
     * 应用下的功能列表
     */
    private List<FunctionBean> function_list;
    /**
     * Set only through setCode or the all-arguments constructor; the JSON constructor leaves it
     * null.
     */
    private String code;

    /**
     * IOS
     */
    private String bundleID;
    /**
     * Not read from JSON, but set by setFunction or setFunctionBean. equals reads the other bean's
     * value of this field when it marks matching functions.
     */
    private FunctionBean functionBean;
    private boolean isDownload;
    private int isPhone;
    /**
     * ture为从详情中下载
     */
    private boolean isDownloadFromDetail;
    /**
     * 截图
     */
    private List<String> screenshot;
    /**
     * Defaults to 0 when the JSON has no isFlag key.
     */
    private int isFlag;
    /**
     * 默认为false
     */
    private boolean isComment = false;
    /**
     * 平台
     */
    private String platform;
    /**
     * 私钥
     */
    private String secret_key;
    /**
     * 是否显示全部功能列表
     */
    private boolean isShowAll = false;
    /**
     * 从JSON解析时默认为1
     */
    private int force_update;
    private boolean isShowMian = false;
    /**
     * typeId and typeName stay null unless set explicitly, because the JSON constructor does not
     * read them.
     */
    private String typeId = null;
    private String typeName = null;
    private String status;
    private float score;
    /**
     * count and use_index default to 0 when absent from JSON.
     */
    private int count;
    private int use_index;

    public AppBean() {
    }

    /**
     * Sets only app_id, so function_list and screenshot stay null and all other fields keep their
     * declared defaults.
     */
    public AppBean(String app_id) {
        this.app_id = app_id;
    }

    /**
     * Assigns every argument as given, including the list and FunctionBean references, so those
     * objects are shared with the caller. clone depends on this.
     */
    public AppBean(String app_id, String app_name, String description, String version, String version_description, String icon, String yellowLogo, String blueLogo, String download_url, boolean is_update, List<FunctionBean> function_list, String code, String bundleID, FunctionBean functionBean, boolean isDownload, int isPhone, boolean isDownloadFromDetail, List<String> screenshot, int isFlag, boolean isComment, String platform, String secret_key, boolean isShowAll, int force_update, boolean isShowMian, String typeId, String typeName, String status, float score, int count, int use_index) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.description = description;
        this.version = version;
        this.version_description = version_description;
        this.icon = icon;
        this.yellowLogo = yellowLogo;
        this.blueLogo = blueLogo;
        this.download_url = download_url;
        this.is_update = is_update;
        this.function_list = function_list;
        this.code = code;
        this.bundleID = bundleID;
        this.functionBean = functionBean;
        this.isDownload = isDownload;
        this.isPhone = isPhone;
        this.isDownloadFromDetail = isDownloadFromDetail;
        this.screenshot = screenshot;
        this.isFlag = isFlag;
        this.isComment = isComment;
        this.platform = platform;
        this.secret_key = secret_key;
        this.isShowAll = isShowAll;
        this.force_update = force_update;
        this.isShowMian = isShowMian;
        this.typeId = typeId;
        this.typeName = typeName;
        this.status = status;
        this.score = score;
        this.count = count;
        this.use_index = use_index;
    }

    /**
     * Because optString returns "" for absent or null keys, app_id, app_name and the other string
     * fields read here are never null. Fields not read here, such as code, typeId, typeName,
     * functionBean and isPhone, keep their defaults.
     */
    public AppBean(JSONObject appObject) {
        this.app_id = appObject.optString("app_id");
        this.app_name = appObject.optString("app_name");
        this.description = appObject.optString("description");
        this.version = appObject.optString("version");
        this.version_description = appObject.optString("version_description");
        this.icon = appObject.optString("icon");
        this.blueLogo = appObject.optString("blueLogo");
        this.yellowLogo = appObject.optString("yellowLogo");
        this.download_url = appObject.optString("download_url");
        this.is_update = appObject.optBoolean("is_update");
        // The JSON key is bundle_id while the field is bundleID.
        this.bundleID = appObject.optString("bundle_id");
        this.platform = appObject.optString("platform");
        this.secret_key = appObject.optString("secret_key");
        this.force_update = appObject.optInt("force_update", 1);

        this.status = appObject.optString("status");
        this.isFlag = appObject.optInt("isFlag", 0);
        // score is a float but is read with optInt, so a value of 4.5 in JSON is stored as 4.0.
        this.score = appObject.optInt("score", 0);
        this.count = appObject.optInt("count", 0);
        this.use_index = appObject.optInt("use_index", 0);

        // The list is created only for a non-empty array, so an absent or empty screenshot array
        // leaves the field null rather than empty. For example, ["a.png"] gives a one-element
        // list.
        JSONArray function_array = appObject.optJSONArray("screenshot");
        if (function_array != null && function_array.length() > 0) {
            screenshot = new ArrayList<>();
            for (int i = 0; i < function_array.length(); i++) {
                String url = function_array.optString(i);
                screenshot.add(url);
            }
        }

        // Same rule as screenshot: function_list stays null unless the JSON array has at least one
        // entry, and each entry becomes a FunctionBean.
        JSONArray function_array1 = appObject.optJSONArray("function_list");
        if (function_array1 != null && function_array1.length() > 0) {
            function_list = new ArrayList<>();
            for (int i = 0; i < function_array1.length(); i++) {
                JSONObject object = function_array1.optJSONObject(i);
                function_list.add(new FunctionBean(object));
            }
        }

        // A single function object, when present, replaces any list built above with a one-element
        // list. The functionBean field itself is not set here.
        JSONObject function = appObject.optJSONObject("function");
        if (function != null) {
            function_list = new ArrayList<>();
            FunctionBean functionBean = new FunctionBean(function);
            function_list.add(functionBean);
        }
    }

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersion_description() {
        return version_description;
    }

    public void setVersion_description(String version_description) {
        this.version_description = version_description;
    }

    /**
     * Prefixes the image host only to a value that is non-empty and lacks "http". So "x.png"
     * becomes image host + "x.png", while a full URL or a value StringUtils.isEmpty accepts is
     * returned unchanged.
     */
    public String getIcon() {
        if (!StringUtils.isEmpty(icon) && !icon.contains("http")) {
            return Local.get_HOST_IMG(ContextCommon.getCommom().getContext()) + icon;
        }
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The test is the reverse of getIcon: only a non-empty value containing "http" is returned as
     * is. Everything else, an empty value included, gets the download host prefixed, so "a.apk"
     * becomes download host + "a.apk".
     */
    public String getDownload_url() {
        if (!StringUtils.isEmpty(download_url) && download_url.contains("http")) {
            return download_url;
        }
        return Local.get_DOWNLOAD_HOST(ContextCommon.getCommom().getContext()) + download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public boolean isIs_update() {
        return is_update;
    }

    public void setIs_update(boolean is_update) {
        this.is_update = is_update;
    }

    public List<FunctionBean> getFunction_list() {
        return function_list;
    }

    public void setFunction_list(List<FunctionBean> function_list) {
        this.function_list = function_list;
    }

    /**
     * Replaces function_list with a new list holding only this bean and also stores it as
     * functionBean, keeping the two in step. The previous list object is left untouched.
     */
    public void setFunction(FunctionBean functionBean) {
        List<FunctionBean> functionBeanList = new ArrayList<>();
        functionBeanList.add(functionBean);
        function_list = functionBeanList;
        this.functionBean = functionBean;
    }

    public FunctionBean getFunctionBean() {
        return functionBean;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBundleID() {
        return bundleID;
    }

    public void setBundleID(String bundleID) {
        this.bundleID = bundleID;
    }

    /**
     * 0 原生APP
     * 1 本地APP
     * 2 H5APP
     * 3 融无线
     */
    public int getType() {
        // platform is checked first, so an HTML5 app whose app_id contains the fixed code is still
        // TYPE_H5. The app_id check runs only when platform is empty or lacks HTML5, and
        // everything else is TYPE_APP.
        if (!StringUtils.isEmpty(platform) && platform.contains("HTML5")) {
            return TYPE_H5;
        } else if (app_id.contains("B39900018")) {
            return TYPE_RWX;
        } else {
            return TYPE_APP;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans whose app_id are both null count as equal before any other check.
        if (this.app_id == null && (((AppBean) obj).app_id == null)) {
            return true;
        }
        // When the other bean has no function list, app_id alone decides the result and no comment
        // flags change.
        if (obj != null && ((AppBean) obj).getFunction_list() == null) {
            return this.app_id.equals(((AppBean) obj).app_id);
        }
        // marks each own function as commented when the other bean contains it
        if (this.getFunction_list() != null) {
            for (FunctionBean mFunctionBean : this.getFunction_list()) {
                // A function counts as shared when it is in the other bean's list, found through
                // FunctionBean.equals, or when it equals the other bean's functionBean.
                if (((AppBean) obj).getFunction_list().contains(mFunctionBean) || mFunctionBean.equals(((AppBean) obj).functionBean)) {
                    mFunctionBean.setComment(true);
                } else {
                    mFunctionBean.setComment(false);
                }
            }
        }
        // The flags above are updated even when this returns false, so a call to equals changes
        // the comment state of this bean's functions.
        return this.app_id != null && this.app_id.equals(((AppBean) obj).app_id);
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSecret_key() {
        return secret_key;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    /**
     * Returns 1 for beans parsed from JSON without the key, and 0 for beans built with the no-arg
     * or id-only constructors.
     */
    public int getForce_update() {
        return force_update;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public boolean isDownloadFromDetail() {
        return isDownloadFromDetail;
    }

    public void setDownloadFromDetail(boolean downloadFromDetail) {
        isDownloadFromDetail = downloadFromDetail;
    }

    public boolean isShowMian() {
        return isShowMian;
    }

    public void setShowMian(boolean showMian) {
        isShowMian = showMian;
    }


    @Override
    public AppBean clone() {
        // Goes through the all-arguments constructor, so the copy shares function_list, screenshot
        // and functionBean with the original. A change to a shared list shows in both beans.
        AppBean appBean = new AppBean(app_id, app_name,
                description, version,
                version_description, icon,
                yellowLogo, blueLogo, download_url, is_update, function_list,
                code, bundleID, functionBean, isDownload,
                isPhone, isDownloadFromDetail, screenshot,
                isFlag, isComment, platform, secret_key,
                isShowAll, force_update, isShowMian,
                typeId, typeName, status, score, count, use_index);
        return appBean;
    }

    public boolean getIs_update() {
        return this.is_update;
    }

    public void setFunctionBean(FunctionBean functionBean) {
        this.functionBean = functionBean;
    }

    public boolean getIsDownload() {
        return this.isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public boolean getIsDownloadFromDetail() {
        return this.isDownloadFromDetail;
    }

    public void setIsDownloadFromDetail(boolean isDownloadFromDetail) {
        this.isDownloadFromDetail = isDownloadFromDetail;
    }

    public boolean getIsComment() {
        return this.isComment;
    }

    public void setIsComment(boolean isComment) {
        this.isComment = isComment;
    }

    public boolean getIsShowAll() {
        return this.isShowAll;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public boolean getIsShowMian() {
        return this.isShowMian;
    }

    public void setIsShowMian(boolean isShowMian) {
        this.isShowMian = isShowMian;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<String> getScreenshot() {
        return screenshot;
    }

    public void setScreenshot(List<String> screenshot) {
        this.screenshot = screenshot;
    }

    public int getIsPhone() {
        return this.isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public String getYellowLogo() {
        // Logos use the app host, not the image host used by getIcon. Otherwise the rule is the
        // same: only non-empty values without "http" are prefixed.
        if (!StringUtils.isEmpty(yellowLogo) && !yellowLogo.contains("http"))
            return Local.get_APP_HOST(ContextCommon.getCommom().getContext()) + yellowLogo;
        return yellowLogo;
    }

    public int getUse_index() {
        return use_index;
    }

    public void setUse_index(int use_index) {
        this.use_index = use_index;
    }

    public void setYellowLogo(String yellowLogo) {
        this.yellowLogo = yellowLogo;
    }

    public String getBlueLogo() {
        // Same prefixing rule and app host as getYellowLogo.
        if (!StringUtils.isEmpty(blueLogo) && !blueLogo.contains("http"))
            return Local.get_APP_HOST(ContextCommon.getCommom().getContext()) + blueLogo;
        return blueLogo;
    }

    public void setBlueLogo(String blueLogo) {
        this.blueLogo = blueLogo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    @Override
    public String toString() {
        // Prints the raw stored paths rather than the host-prefixed getter values, and leaves out
        // score, count and use_index.
        return "AppBean{" +
                "app_id='" + app_id + '\'' +
                ", app_name='" + app_name + '\'' +
                ", description='" + description + '\'' +
                ", version='" + version + '\'' +
                ", version_description='" + version_description + '\'' +
                ", icon='" + icon + '\'' +
                ", yellowLogo='" + yellowLogo + '\'' +
                ", blueLogo='" + blueLogo + '\'' +
                ", download_url='" + download_url + '\'' +
                ", is_update=" + is_update +
                ", function_list=" + function_list +
                ", code='" + code + '\'' +
                ", bundleID='" + bundleID + '\'' +
                ", functionBean=" + functionBean +
                ", isDownload=" + isDownload +
                ", isPhone=" + isPhone +
                ", isDownloadFromDetail=" + isDownloadFromDetail +
                ", screenshot=" + screenshot +
                ", isFlag=" + isFlag +
                ", isComment=" + isComment +
                ", platform='" + platform + '\'' +
                ", secret_key='" + secret_key + '\'' +
                ", isShowAll=" + isShowAll +
                ", force_update=" + force_update +
                ", isShowMian=" + isShowMian +
                ", typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
