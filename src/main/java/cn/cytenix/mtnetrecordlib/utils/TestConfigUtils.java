/*
 * Turns one JSON test-configuration document into typed config lists, stores each one as a JSON
 * string under a fixed name in GeneralTestConfigDB, and reads them back later through Gson.
 * parseConfigStr drives parsing: it builds a header-to-index map from each Columns array and
 * passes the matching Datas array to a section parser. The website section is first grouped by its
 * 测试类型 column, and the groups then feed the internet, one-key and wireless speed parsers. Each
 * getter decodes the string stored under the same name its parser wrote, so the two sides must use
 * the same names. Per-user settings for speed, video and voice tests go through ShareDataHelper
 * under their own keys instead.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.cytenix.mtnetrecordlib.bean.localconfig.SpeedTestLocalConfig;
import cn.cytenix.mtnetrecordlib.bean.localconfig.VideoLocalConfig;
import cn.cytenix.mtnetrecordlib.bean.localconfig.VoiceLocalConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CollectConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CoverConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.CsfbTestConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.FTPConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.HttpConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.InternetConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.OneKeyConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.VideoConfig;
import cn.cytenix.mtnetrecordlib.bean.testconfig.VoiceConfig;
import cn.cytenix.mtnetrecordlib.db.testconfig.GeneralTestConfigDB;
import cn.cytenix.mtnetrecordlib.db.testconfig.InternetTestConfigDB;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.ShareDataHelper;
import app.core.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestConfigUtils {

    /**
     * These keys are compared, ignoring case, with the 测试项 column to decide which URL an HTTP row
     * fills.
     */
    private static final String HTTP_PING_KEY = "HTTP_PING";
    private static final String HTTP_DOWNLOAD_KEY = "HTTP下载测速";
    private static final String HTTP_UPLOAD_KEY = "HTTP上传测速";

    /**
     * The constructor is private, so every instance comes from getInstance, which also creates
     * mGson; instance methods can therefore use mGson without a null check.
     */
    private static TestConfigUtils instance;
    private static Gson mGson;

    private Handler handler = new Handler();

    public static TestConfigUtils getInstance(){
        if (instance == null){
            synchronized (TestConfigUtils.class){
                instance = new TestConfigUtils();
                mGson = new Gson();
            }
        }
        return instance;
    }

    private TestConfigUtils(){
    }

    /**
     * Lets rows be read by header name rather than fixed position: for example, the headers
     * ["被叫号码","测试最大时长"] map to 被叫号码→0 and 测试最大时长→1. If a header repeats, its last index wins. On a
     * JSONException the partly filled map is returned, and a missing header later yields null from
     * get().
     */
    private Map<String, Integer> createColIndexMap(JSONArray columns) {
        HashMap<String, Integer> colMap = new HashMap<String, Integer>();
        try {
            for (int i = 0; i < columns.length(); i++) {
                colMap.put(columns.getString(i), i);
            }
        } catch (JSONException e) {
            AppLogger.exception(getClass().getSimpleName(), "", e);
        }
        return colMap;
    }

    /**
     * The selected websites must be read before deleteConfig runs, or the user's selection would
     * be lost; each one is then marked selected again by category, name and URL.
     */
    private void initInternetTestConfig(Context context, List<InternetConfig> newInternetConfigList) {
        //获取原有已选网站，清除配置后重新设置为选中
        List<InternetConfig> configIndexMap = InternetTestConfigDB.getInstance().getAllWebSiteSelectedList(context);
        InternetTestConfigDB.getInstance().deleteConfig(context, false);
        for (InternetConfig config : configIndexMap) {
            InternetTestConfigDB.getInstance().setWebSiteSelect(context, config.getCategory(), config.getName(), config.getUrl(), true);
        }
    }

    /**
     * Returns false only when the document is not valid JSON or a required Datas/Columns array is
     * missing, because getJSONArray then throws here; sections parsed before that point stay
     * stored. The section parsers catch their own exceptions, so a bad row in one section does not
     * stop the sections after it.
     */
    private boolean parseConfigStr(Context context, String strConfig) {
        try {
            JSONObject testConfig = new JSONObject(strConfig);
            parseVoiceTestConfig(context,testConfig.getJSONArray("DatasVoice"), createColIndexMap(testConfig.getJSONArray("ColumnsVoice")));
            parseFtpTestConfig(context,testConfig.getJSONArray("DatasFtp"), createColIndexMap(testConfig.getJSONArray("ColumnsFtp")));
            parseCoverTestConfig(context, testConfig.getJSONArray("DatasCover"));
            // CSFB reads the same DatasCover rows as the cover parser; each of the two parsers
            // picks out only the setting names it knows.
            parseCsfbTestConfig(context, testConfig.getJSONArray("DatasCover"));
            parseWebSiteConfig(context, testConfig.getJSONArray("DatasWebSiteTest"), createColIndexMap(testConfig.getJSONArray("ColumnsWebSiteTest")));

            // Template and video are optional sections, and each is parsed only when both its
            // Datas and Columns arrays are present.
            if (testConfig.has("DatasTemplate")&&testConfig.has("ColumnsTemplate"))
            parseTemplateConfig(context, testConfig.getJSONArray("DatasTemplate"),testConfig.getJSONArray("ColumnsTemplate"));

            if (testConfig.has("DatasVideo") && testConfig.has("ColumnsVideo")) {
                parseVideoConfig(context,testConfig.getJSONArray("DatasVideo"), createColIndexMap(testConfig.getJSONArray("ColumnsVideo")));
            }
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
            return false;
        }
        return true;
    }

//    测试配置中的其他参数
    private void parseCoverTestConfig(Context context, JSONArray coverConfigList){
        // Rows are read by position: the setting name is at index 1 and its integer value at index
        // 2. Unknown names are ignored, and a later row with the same name overwrites the earlier
        // value. A JSONException in any row skips the insert, so the previously stored cover
        // config stays in place.
        try {
            CoverConfig coverConfig = new CoverConfig();
            for (int i = 0; i < coverConfigList.length(); i++) {
                JSONArray data = coverConfigList.getJSONArray(i);
                String configName = data.getString(1);
                int value = data.getInt(2);
                if (configName.equalsIgnoreCase("界面刷新频率")) {
                    coverConfig.setInterfaceRefreshFreq(value);
                } else if (configName.equalsIgnoreCase("采集频率")) {
                    coverConfig.setCollectFreq(value);
                } else if (configName.equalsIgnoreCase("信号有效时长")) {
                    coverConfig.setSignalValidLength(value);
                } else if (configName.equalsIgnoreCase("信号强度图层显示最大定位误差")) {
                    coverConfig.setShowLocationInaccuracy(value);
                }
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"覆盖测试",mGson.toJson(coverConfig));
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    private void parseCsfbTestConfig(Context context,JSONArray csfbConfigList){
        CsfbTestConfig csfbTestConfig = new CsfbTestConfig();
        try {
            for (int i = 0; i < csfbConfigList.length(); i++) {
                JSONArray data = csfbConfigList.getJSONArray(i);
                String configName = data.getString(1);
                int configValue = data.getInt(2);
                if (configName.equalsIgnoreCase("2G恢复4G时间范围")) {
                    // Converts seconds to milliseconds; the 1000L makes the multiplication long,
                    // so for example a value of 5 becomes 5000L.
                    csfbTestConfig.setGsmUp2LteTimeLimit(configValue * 1000L);
                }
                if (configName.equalsIgnoreCase("4G回落2G时间范围")) {
                    csfbTestConfig.setLteDown2GsmTimeLimit(configValue * 1000L);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This insert sits outside the try block, so it runs even after a JSONException and stores
        // whatever fields were set before the failing row.
        GeneralTestConfigDB.getInstance().insertConfig(context,"CSFB测试",mGson.toJson(csfbTestConfig));
    }

    //    FTP指标测试配置
    private void parseFtpTestConfig(Context context,JSONArray FtpConfigList, Map<String, Integer> colIndexMap) {
        // Each row is converted by FTPConfig.newConfigFromJson using the header map; if any row
        // fails, the whole list is left unsaved.
        List<FTPConfig> ftpConfigList = new ArrayList<>();
        try {
            for (int i = 0; i < FtpConfigList.length(); i++) {
                JSONArray row = FtpConfigList.getJSONArray(i);
                ftpConfigList.add(FTPConfig.newConfigFromJson(row, colIndexMap));
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"FTP测试",mGson.toJson(ftpConfigList));
        } catch (JSONException e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

//    HTTP指标测试配置
    private void parseHttpConfig(Context context,JSONArray httpConfigList, Map<String, Integer> colIndexMap) {
        // Rows are merged into one HttpConfig until isConfigValid accepts it; the config is then
        // added and a fresh one is started, so one server can span separate ping, download and
        // upload rows.
        List<HttpConfig> httpConfigs = new ArrayList<>();
        HttpConfig config = new HttpConfig();
        try {
            for (int i = 0; i < httpConfigList.length(); i++) {
                JSONArray row = httpConfigList.getJSONArray(i);
                // If the current config already has all three URLs but isConfigValid rejected it,
                // every remaining row is skipped.
                if (config.getPingUrl() != null && config.getDownloadUrl() != null && config.getUploadUrl() != null) {
                    continue;
                }
                String testType = row.getString(colIndexMap.get("测试项"));
                String serverUrl = row.getString(colIndexMap.get("URL"));
                String serverName = row.getString(colIndexMap.get("网站名称"));
                // The server name comes from the first row that contributes to the current config;
                // later rows with a different name do not change it.
                if (config.getServerName() == null) {
                    config.setServerName(serverName);
                }

                if (testType.equalsIgnoreCase(HTTP_PING_KEY)) {
                    config.setPingUrl(serverUrl);
                } else if (testType.equalsIgnoreCase(HTTP_DOWNLOAD_KEY)) {
                    config.setDownloadUrl(serverUrl);
                } else if (testType.equalsIgnoreCase(HTTP_UPLOAD_KEY)) {
                    config.setUploadUrl(serverUrl);
                }

                if (!config.isConfigValid()) {
                    continue;
                }
                httpConfigs.add(config);
                config = new HttpConfig();

            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"无线测速",mGson.toJson(httpConfigs));
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }
 //    上网测试配置
    private void parseInternetConfig(Context context,JSONArray jsonData, Map<String, Integer> colIndexMap) {
        List<InternetConfig> internetConfigs = new ArrayList<>();
        try {
            for (int i = 0; i < jsonData.length(); i++) {
                JSONArray row = jsonData.getJSONArray(i);

                InternetConfig config = new InternetConfig();
                // The 网站名称ID integer is used twice: as a string id and as the sort order. For
                // example, 7 gives id "7" and order 7.
                config.setId(row.getInt(colIndexMap.get("网站名称ID")) + "");
                config.setName(row.getString(colIndexMap.get("网站名称")));
                config.setCategory(row.getString(colIndexMap.get("测试项")));
                config.setUrl(row.getString(colIndexMap.get("URL")));
                config.setImg("");
                config.setOrder(row.getInt(colIndexMap.get("网站名称ID")));
                // 是否锁定 must be a JSON boolean or a "true"/"false" string; it is stored as select 1
                // or 0.
                config.setSelect(row.getBoolean(colIndexMap.get("是否锁定")) ? 1 : 0);

                internetConfigs.add(config);
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"上网测试",mGson.toJson(internetConfigs));
            // Runs only after a successful insert, so the selection is rebuilt only when the new
            // internet list was saved.
            initInternetTestConfig(context, internetConfigs);
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }


//     一键测试配置
    private void parseOneKeyConfig(Context context,JSONArray jsonData, Map<String, Integer> colIndexMap) {
        List<OneKeyConfig> oneKeyConfigList = new ArrayList<>();
        // When the document has no 一键测试 group, this returns before any insert, so the previously
        // stored one-key list is kept.
        if (jsonData == null) {
            return;
        }

        try {
            for (int i = 0; i < jsonData.length(); i++) {
                JSONArray row = jsonData.getJSONArray(i);

                OneKeyConfig config = new OneKeyConfig();
                config.setId(row.getInt(colIndexMap.get("ID")));
                config.setName(row.getString(colIndexMap.get("网站名称")));
                config.setTestType(row.getString(colIndexMap.get("测试项")));
                config.setUrl(row.getString(colIndexMap.get("URL")));

                oneKeyConfigList.add(config);
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"一键测试",mGson.toJson(oneKeyConfigList));
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    //    场景测试HTTP配置，按测试项筛选后保存到指定键下
    private void parseSceneHttpConfig(Context context, String httpTypeKey, String keyName, JSONArray jsonData, Map<String, Integer> colIndexMap) {
        // Only rows whose 测试项 matches httpTypeKey, ignoring case, are kept. Each kept row becomes
        // its own HttpConfig with just the server name and one URL: the upload URL when the key is
        // the upload key, and the download URL otherwise.
        List<HttpConfig> httpConfigs = new ArrayList<>();
        try {
            int length = jsonData.length();
            for (int i = 0; i < length; i++) {
                JSONArray row = jsonData.getJSONArray(i);
                String testType = row.getString(colIndexMap.get("测试项"));
                if (!httpTypeKey.equalsIgnoreCase(testType)) {
                    continue;
                }
                HttpConfig config = new HttpConfig();
                String serverUrl = row.getString(colIndexMap.get("URL"));
                String serverName = row.getString(colIndexMap.get("网站名称"));

                config.setServerName(serverName);
                if (HTTP_UPLOAD_KEY.equalsIgnoreCase(httpTypeKey)) {
                    config.setUploadUrl(serverUrl);
                } else {
                    config.setDownloadUrl(serverUrl);
                }
                httpConfigs.add(config);
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,keyName,mGson.toJson(httpConfigs));
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    private void parseSceneHttpDownloadConfig(Context context,JSONArray jsonData, Map<String, Integer> colIndexMap) {
        parseSceneHttpConfig(context, HTTP_DOWNLOAD_KEY, "场景测试HTTP下载测速", jsonData, colIndexMap);
    }

    private void parseSceneHttpUploadConfig(Context context,JSONArray jsonData, Map<String, Integer> colIndexMap) {
        parseSceneHttpConfig(context, HTTP_UPLOAD_KEY, "场景测试HTTP上传测速", jsonData, colIndexMap);
    }

    /**
     * The data and column arrays are stored together and unparsed, as {"datas":…, "columns":…}, so
     * getTemplateConfig returns this JSON text for the caller to interpret.
     */
    private void parseTemplateConfig(Context context,JSONArray jsonDataArray, JSONArray jsonColumnsArray) { //综合测试配置
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("datas", jsonDataArray);
            jsonObject.put("columns", jsonColumnsArray);
            GeneralTestConfigDB.getInstance().insertConfig(context,"综合测试",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //    视频测试模型
    private void parseVideoConfig(Context context,JSONArray videoConfigList, Map<String, Integer> colIndexMap) {
        List<VideoConfig> videoConfigs = new ArrayList<>();
        try {
            for (int i = 0; i < videoConfigList.length(); i++) {
                // The opt* getters turn a wrongly typed cell into a default ("" for strings, 0 for
                // longs, NaN for doubles) instead of throwing. A missing header still throws,
                // because unboxing the null index fails. The row's position i is passed as the
                // first VideoConfig argument.
                JSONArray row = videoConfigList.optJSONArray(i);
                String videoName = row.optString(colIndexMap.get("视频名称"));
                String videoUrl = row.optString(colIndexMap.get("URL"));
                long videoLength = row.optLong(colIndexMap.get("播放时长"));
                double videoSize = row.optDouble(colIndexMap.get("文件大小"));
                videoConfigs.add(new VideoConfig(i, videoName, videoUrl, videoLength, videoSize));
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"视频测试",mGson.toJson(videoConfigs));
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    //    语音测试模型
    private void parseVoiceTestConfig(Context context,JSONArray voiceConfigList, Map<String, Integer> colIndexMap) {
        List<VoiceConfig> voiceConfigs = new ArrayList<>();
        try {
            int length = voiceConfigList.length();
            for (int i = 0; i < length; i++) {
                JSONArray row = voiceConfigList.getJSONArray(i);
                // A missing column makes colIndexMap.get return null, and unboxing it throws
                // NullPointerException, which is caught below with the other exceptions.
                voiceConfigs.add(new VoiceConfig(row.getString(colIndexMap.get("被叫号码")),
                        row.getInt(colIndexMap.get("测试最大时长")),
                        row.getInt(colIndexMap.get("测试次数"))));
            }
            GeneralTestConfigDB.getInstance().insertConfig(context,"语音测试",mGson.toJson(voiceConfigs));
        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }

    //  网站测试配置，按测试类型分组后分别解析
    private void parseWebSiteConfig(final Context context,final JSONArray webSiteTestConfig, final Map<String, Integer> colIndexMap) {
        try {
            // 数据分类
            HashMap<String, JSONArray> webSiteDataMap = new HashMap<>();
            // Groups rows by their 测试类型 value. A row with an empty type is filed under the literal
            // key "null", which none of the parsers below reads.
            for (int i = 0; i < webSiteTestConfig.length(); i++) {
                JSONArray row = webSiteTestConfig.getJSONArray(i);
                String mapKey = row.getString(colIndexMap.get("测试类型"));
                if (TextUtils.isEmpty(mapKey)) {
                    mapKey = "null";
                }
                if (webSiteDataMap.get(mapKey) == null) {
                    webSiteDataMap.put(mapKey, new JSONArray());
                }
                webSiteDataMap.get(mapKey).put(row);
            }
            /*上网测试*/
            parseInternetConfig(context, webSiteDataMap.get("上网测试"), colIndexMap);
            /*一键测试*/
            parseOneKeyConfig(context, webSiteDataMap.get("一键测试"), colIndexMap);
            /*无线测速*/
            parseHttpConfig(context, webSiteDataMap.get("无线测速"), colIndexMap);
            //  场景化测试数据
            parseSceneHttpDownloadConfig(context, webSiteTestConfig, colIndexMap);
            parseSceneHttpUploadConfig(context, webSiteTestConfig, colIndexMap);

        } catch (Exception e) {
            AppLogger.exception(getClass().getName(), "", e);
        }
    }


    /**
     * Collection frequency and refresh frequency are multiplied by 1000, so a stored 采集频率 of 3
     * gives a 3000 interval; the location and signal values pass through unchanged. The chained
     * setters imply that each one returns the CollectConfig.
     */
    public void applyCoverTestConfig(Context context) {
        CoverConfig coverConfig = getCoverConfig(context);
        if (coverConfig == null) {
            return;
        }
        CollectConfig.getInstance().setCollectTimeInterval(coverConfig.getCollectFreq()*1000)
                .setLocationMistakeRange(coverConfig.getShowLocationInaccuracy())
                .setSignalRecordTime(coverConfig.getSignalValidLength())
                .setCollectRefreshTime(coverConfig.getInterfaceRefreshFreq()*1000);

    }

    /**
     * Gson returns null for a null or empty string, so this getter, like the other database
     * getters, yields null when nothing has been stored under its name yet.
     */
    public CoverConfig getCoverConfig(Context context){
        String coverConfig = GeneralTestConfigDB.getInstance().getConfig(context,"覆盖测试");
        return mGson.fromJson(coverConfig,CoverConfig.class);
    }

    public CsfbTestConfig getCsfbTestConfig(Context context){
        String csfbConfigStr = GeneralTestConfigDB.getInstance().getConfig(context,"CSFB测试");
        return mGson.fromJson(csfbConfigStr, CsfbTestConfig.class);
    }
    
    public List<FTPConfig> getFtpConfig(Context context){
        String ftpStr = GeneralTestConfigDB.getInstance().getConfig(context,"FTP测试");
        return mGson.fromJson(ftpStr,new TypeToken<List<FTPConfig>>(){}.getType());
    }

    /**
     * An empty stored string gives a default SpeedTestLocalConfig, so callers always get an object
     * back; the value is written by saveFtpSpeedTestLocalConfig under the same key.
     */
    public SpeedTestLocalConfig getFtpSpeedTestLocalConfig(Context context){
        String str = ShareDataHelper.getString(context,"ftp_speed_local_config");
        if (str.isEmpty()) {
            return new SpeedTestLocalConfig();
        } else {
            return mGson.fromJson(str,SpeedTestLocalConfig.class);
        }
    }

    public List<HttpConfig> getHttpConfig(Context context){
        String httpStr = GeneralTestConfigDB.getInstance().getConfig(context,"无线测速");
        return mGson.fromJson(httpStr,new TypeToken<List<HttpConfig>>(){}.getType());
    }

    /**
     * Works the same way as the FTP version, but reads the http_speed_local_config key written by
     * saveHttpSpeedTestLocalConfig.
     */
    public SpeedTestLocalConfig getHttpSpeedTestLocalConfig(Context context){
        String str = ShareDataHelper.getString(context,"http_speed_local_config");
        if (str.isEmpty()) {
            return new SpeedTestLocalConfig();
        } else {
            return mGson.fromJson(str,SpeedTestLocalConfig.class);
        }
    }

    public List<InternetConfig> getInternetConfig(Context context){
        String internetStr = GeneralTestConfigDB.getInstance().getConfig(context,"上网测试");
        return mGson.fromJson(internetStr,new TypeToken<List<InternetConfig>>(){}.getType());
    }
    
    public List<OneKeyConfig> getOneKeyConfig(Context context){
        String oneKeyStr = GeneralTestConfigDB.getInstance().getConfig(context,"一键测试");
        return mGson.fromJson(oneKeyStr,new TypeToken<List<OneKeyConfig>>(){}.getType());
    }

    public List<HttpConfig> getSceneHttpDownloadConfig(Context context){
        String sceneHttpStr = GeneralTestConfigDB.getInstance().getConfig(context,"场景测试HTTP下载测速");
        return mGson.fromJson(sceneHttpStr,new TypeToken<List<HttpConfig>>(){}.getType());
    }

    public List<HttpConfig> getSceneHttpUploadConfig(Context context){
        String sceneHttpStr = GeneralTestConfigDB.getInstance().getConfig(context,"场景测试HTTP上传测速");
        return mGson.fromJson(sceneHttpStr,new TypeToken<List<HttpConfig>>(){}.getType());
    }

    /**
     * Returns the raw template JSON stored by parseTemplateConfig, or whatever the database
     * returns when nothing is stored.
     */
    public String getTemplateConfig(Context context){
        return GeneralTestConfigDB.getInstance().getConfig(context,"综合测试");
    }

    public List<VideoConfig> getVideoConfig(Context context){
        String videoStr = GeneralTestConfigDB.getInstance().getConfig(context,"视频测试");
        return mGson.fromJson(videoStr,new TypeToken<List<VideoConfig>>(){}.getType());
    }

    /**
     * An empty stored string gives a default VideoLocalConfig; otherwise the JSON written by
     * saveVideoLocalConfig is decoded.
     */
    public VideoLocalConfig getVideoLocalConfig(Context context) {
        String str = ShareDataHelper.getString(context,"video_local_config");
        if (str.isEmpty()) {
            return new VideoLocalConfig();
        } else {
            return mGson.fromJson(str,VideoLocalConfig.class);
        }
    }

    public List<VoiceConfig> getVoiceConfig(Context context){
        String voiceStr = GeneralTestConfigDB.getInstance().getConfig(context,"语音测试");
        return  mGson.fromJson(voiceStr,new TypeToken<List<VoiceConfig>>(){}.getType());
    }

    /**
     * An empty stored string gives a default VoiceLocalConfig; otherwise the JSON written by
     * saveVoiceLocalConfig is decoded.
     */
    public VoiceLocalConfig getVoiceLocalConfig(Context context) {
        String str = ShareDataHelper.getString(context,"voice_local_config");
        if (str.isEmpty()) {
            return new VoiceLocalConfig();
        } else {
            return mGson.fromJson(str,VoiceLocalConfig.class);
        }
    }

    /**
     * Reports the config data as done whenever GeneralTestConfigDB says it is not refreshing.
     */
    public boolean isConfigDataDone() {
        return !GeneralTestConfigDB.isIsRefreshing();
    }

    /**
     * Serialises the whole object with Gson and overwrites any earlier value under the key its
     * getter reads.
     */
    public void saveFtpSpeedTestLocalConfig(Context context,SpeedTestLocalConfig localConfig){
        ShareDataHelper.putString(context,"ftp_speed_local_config",mGson.toJson(localConfig));
    }

    public void saveHttpSpeedTestLocalConfig(Context context,SpeedTestLocalConfig localConfig){
        ShareDataHelper.putString(context,"http_speed_local_config",mGson.toJson(localConfig));
    }

    public void saveVideoLocalConfig(Context context,VideoLocalConfig localConfig){
        ShareDataHelper.putString(context,"video_local_config",mGson.toJson(localConfig));
    }

    public void saveVoiceLocalConfig(Context context,VoiceLocalConfig localConfig){
        ShareDataHelper.putString(context,"voice_local_config",mGson.toJson(localConfig));
    }

    public interface LoadTestConfigListener {
        void onLoadComplete(boolean done);

        void onParseComplete(boolean parseDoneWithNewConfig);
    }

}
