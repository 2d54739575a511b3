/*
 * Holds string constants only: the voice service names, and the field names used as keys in voice,
 * FTP, HTTP, ping, DNS, page and video test reports. It also holds general report fields such as
 * task name and work order number. Nothing here reads or writes data. Code that builds a report
 * and code that reads it agree on its keys by using these same strings.
 */
package cn.cytenix.webnm.bean;

/**
 * The keys are the string values, not the constant names, and they mix cases, as in
 * "FTPUploadRate" and "voiceDialUpDelay". Matching is exact, so each value must be kept as
 * written.
 */
public class ConstantUtils {
    //语音业务名称
    public static final String VOICE_VOLTE = "VoLTE";
    /**
     * Voice service labels are case-sensitive Java strings, so "CSFB" and "csfb" would count as
     * different labels.
     */
    public static final String VOICE_CSFB = "CSFB";
    public static final String VOICE_EPSFB = "EPSFB";
    public static final String VOICE_VONR = "VoNR";
    //语音测试报告字段
    //拨号总延迟
    public static final String VOICE_DIALUP_DELAY = "voiceDialUpDelay";
    //单次通话时长
    public static final String VOICE_DELAY = "voiceDelay";
    //尝试拨号次数
    public static final String VOICE_TRY_TIMES = "voiceTryTimes";
    //连接成功率
    public static final String VOICE_CONNECTED_RATE = "voiceConnectedRate";
    //网络类型
    public static final String VOICE_NETTYPE = "networkType";
    //语音业务
    public static final String VOICE_VO_TYPE = "voiceVoType";


    //FTP测试报告字段
    //FTP上传速率
    public static final String FTP_UPLOAD_RATE = "FTPUploadRate";
    //FTP上传文件大小
    public static final String FTP_UPLOAD_SIZE = "FTPUploadSize";
    //FTP下载速率
    public static final String FTP_DOWNLOAD_RATE = "FTPDownloadRate";
    //FTP下载文件大小
    public static final String FTP_DOWNLOAD_SIZE = "FTPDownloadSize";


    //HTTP
    //HTTP上传速率
    public static final String HTTP_UPLOAD_RATE = "HTTPUploadRate";
    //HTTP上传文件大小
    public static final String HTTP_UPLOAD_SIZE = "HTTPUploadSize";
    //HTTP上传时延
    public static final String HTTP_UPLOAD_DELAY = "HTTPUploadDelay";
    //HTTP下载速率
    public static final String HTTP_DOWNLOAD_RATE = "HTTPDownloadRate";
    //HTTP下载文件大小
    public static final String HTTP_DOWNLOAD_SIZE = "HTTPDownloadSize";
    //HTTP下载时延
    public static final String HTTP_DOWNLOAD_DELAY = "HTTPDownloadDelay";


    /**
     * Fields with no test-type prefix follow, such as work order serial number, task name, report
     * list and card code.
     */
    public static final String WORK_ORDER_SERIAL_NUMBER = "workOrderSerialNumber";
    public static final String TASK_NAME = "taskName";
    public static final String TEST_REPORT_LIST = "testReportList";
    public static final String TEST_CARD_CODE = "testCardCode";
    public static final String CYCLES_COUNT_CARD = "cyclesCountCard";
    public static final String TASK_SOURCE_CARD = "taskSourceCard";
    public static final String TEST_IDENTIFICATION = "testIdentification";
    public static final String TEST_NUMBER = "testNumber";
    /**
     * The value "bssid" is the same string WifiTestInfo passes to ShareDataHelper for the Wi-Fi
     * BSSID.
     */
    public static final String BSSID = "bssid";
    public static final String ERROR_MESSAGE = "errorMessage";
    /**
     * NETWORK_TYPE holds "networkType", the same string as VOICE_NETTYPE, so both constants name
     * one report field.
     */
    public static final String NETWORK_TYPE = "networkType";
    /**
     * The key this constant gives is the value "testDate".
     */
    public static final String TEST_DATA = "testDate";
    public static final String INDICATORS = "indicators";

    //Ping测试报告字段
    //Ping包丢失率
    public static final String PING_PACKET_LOSS_RATE = "PINGPacketLossRate";
    //Ping时延
    public static final String PING_DELAY = "PINGDelay";

    //DNS测试报告字段
    //DNS解析成功率
    public static final String DNS_PARSING_RATE = "DNSParsingRate";
    //DNS解析时延
    public static final String DNS_PARSING_DELAY = "DNSParsingDelay";
    //DNS解析IP与次数
    public static final String DNS_PARSING_TIMES = "DNSParsingTimes";


    //页面测试报告字段
    //页面下载速率
    public static final String PAGE_DOWNLOAD_RATE = "PageDownloadRate";
    //页面下载大小
    public static final String PAGE_DOWNLOAD_SIZE = "PageDownloadSize";
    //页面加载时延
    public static final String PAGE_LOAD_DELAY = "PageLoadDelay";


    //视频测试报告字段
    //视频下载时长
    public static final String VIDEO_DOWNLOAD_DURATION = "videoDownloadDuration";
    //视频下载速率
    public static final String VIDEO_DOWNLOAD_RATE = "videoDownloadRate";
    //视频下载大小
    public static final String VIDEO_DOWNLOAD_SIZE = "videoDownloadSize";
    //视频播放流畅度
    public static final String VIDEO_PLAY_FLUENCY = "videoPlayFluency";


    /**
     * The private constructor blocks instances, so the class serves only as a holder of static
     * constants.
     */
    private ConstantUtils() {

    }
}
