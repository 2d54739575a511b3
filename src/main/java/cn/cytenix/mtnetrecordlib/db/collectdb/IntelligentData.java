/*
 * Holds one stored intelligent-test result as a LitePal model: the DataSupport subclass maps to
 * its own table and each private field becomes a column. The fields fall into sections (network
 * info, nslookup, ping, tcping, tracert and port scan), each with its own start and end times,
 * plus the test address, the test types and the testId that identify the run. String fields marked
 * @Encrypt are AES-encrypted by LitePal when saved and decrypted when read back, while numeric
 * fields and testId are stored as they are. Rows are filled through the setters, saved through
 * DataSupport and read back in bulk with queryAllOrderByTestId.
 */
package cn.cytenix.mtnetrecordlib.db.collectdb;

import cn.cytenix.mtnetrecordlib.utils.LitePalHelper;

import java.util.List;

import org.litepal.annotation.Encrypt;
import org.litepal.crud.DataSupport;

/**
 * A new instance starts with null in every String field and 0 in every int and long field, so a
 * section whose setters are never called reads back as null or 0 rather than failing.
 */
public class IntelligentData extends DataSupport {

    /**
     * testIp and testTypes are stored AES-encrypted, so their columns hold ciphertext rather than
     * the text set here.
     */
    @Encrypt(algorithm = "AES")
    private String testIp;

    @Encrypt(algorithm = "AES")
    private String testTypes;

    /**
     * Seven network-info strings follow, each a JSON text per its note; they are stored and
     * returned as opaque strings, and no JSON parsing happens in this class.
     */
    @Encrypt(algorithm = "AES")
    private String networkInfoGateway;          // 网关信息（json）

    @Encrypt(algorithm = "AES")
    private String networkInfoIntranetIp;       // 内网IP信息（json）
    @Encrypt(algorithm = "AES")
    private String networkInfoIpv6;             // IPV6信息（json）
    @Encrypt(algorithm = "AES")
    private String networkInfoPublicIP;         // 公网信息（json）
    @Encrypt(algorithm = "AES")
    private String networkInfoOtherDNS;         // 其它DNS信息（json）
    @Encrypt(algorithm = "AES")
    private String networkInfoFirstDNS;         // 首选DNS信息（json）
    @Encrypt(algorithm = "AES")
    private String networkInfoNetmask;          // 掩码信息（json）
    private long networkInfoEndTime;                   // 结束时间
    private long networkInfoStartTime;                 // 开始时间

    /**
     * nslookupIp is the only encrypted field of this section; its delay and times are plain
     * numbers.
     */
    @Encrypt(algorithm = "AES")
    private String nslookupIp;                  // 解析IP
    private long nslookupEndTime;                      // 结束时间
    private long nslookupStartTime;                    // 开始时间
    private int nslookupDelay;                          // 解析延时

    /**
     * The ping section is all plain numbers; min, avg and max are kept as given, with no check
     * that min ≤ avg ≤ max or that pingLossRate stays in any range.
     */
    private int pingTestNumber;                         // 测试次数
    private int pingAvgDelay;                           // 平均延时
    private int pingMaxDelay;                           // 最大延时
    private int pingMinDelay;                           // 最小延时
    private int pingLossRate;                           // 丢包率
    private long pingEndTime;                          // 结束时间
    private long pingStartTime;                        // 开始时间

    /**
     * The tcping section mirrors ping but records a success rate instead of a loss rate, plus the
     * port probed; as with ping, nothing here validates the values.
     */
    private int tcpingAvgDelay;                         // 平均延时
    private int tcpingMaxDelay;                          // 最大延时
    private int tcpingMinDelay;                         // 最小延时
    private int tcpingTestNumber;                       // 测试次数
    private int tcpingPort;                             // 测试端口
    private int tcpingSuccessRate;                      // 成功率
    private long tcpingEndTime;                        // 结束时间
    private long tcpingStartTime;                      // 开始时间

    /**
     * Only the tracert result text is encrypted; its times and tracertDelay stay plain.
     */
    @Encrypt(algorithm = "AES")
    private String tracertIp;                       // 结果（json）
    private long tracertEndTime;
    private long tracertStartTime;
    private int tracertDelay;                       // 平均延时

    /**
     * The port-scan section keeps three encrypted JSON strings that sort ports into lists, beside
     * plain start and end times.
     */
    @Encrypt(algorithm = "AES")
    private String portScanOpenPort;                // 开端口（json）
    @Encrypt(algorithm = "AES")
    private String portScanExitPort;                // 非开端口（json）
    @Encrypt(algorithm = "AES")
    private String portScanExeceptionPort;          // 异常端口（json）
    private long portScanStartTime;
    private long portScanEndTime;

    /**
     * testId is the one String left unencrypted, which lets queryAllOrderByTestId order rows by
     * its real value; the same field name appears in IntelligentReport, so rows of the two can be
     * matched by it.
     */
    private String testId;

    /**
     * Fetches every stored row through LitePalHelper, ordered by testId. Because testId is a
     * String, the order is text order, not numeric: ids "10", "2" and "9" come back as "10", "2",
     * "9".
     */
    public static List<IntelligentData> queryAllOrderByTestId(){
        return LitePalHelper.queryAll(IntelligentData.class).orderBy("testId").getResultList();
    }

    public long getNetworkInfoEndTime(){
        return networkInfoEndTime;
    }

    public String getNetworkInfoFirstDNS(){
        return networkInfoFirstDNS;
    }

    public String getNetworkInfoGateway(){
        return networkInfoGateway;
    }

    public String getNetworkInfoIntranetIp(){
        return networkInfoIntranetIp;
    }

    public String getNetworkInfoIpv6(){
        return networkInfoIpv6;
    }

    public String getNetworkInfoNetmask(){
        return networkInfoNetmask;
    }

    public String getNetworkInfoOtherDNS(){
        return networkInfoOtherDNS;
    }

    public String getNetworkInfoPublicIP(){
        return networkInfoPublicIP;
    }

    public long getNetworkInfoStartTime(){
        return networkInfoStartTime;
    }

    public int getNslookupDelay(){
        return nslookupDelay;
    }

    public long getNslookupEndTime(){
        return nslookupEndTime;
    }

    public String getNslookupIp(){
        return nslookupIp;
    }

    public long getNslookupStartTime(){
        return nslookupStartTime;
    }

    public int getPingAvgDelay(){
        return pingAvgDelay;
    }

    public long getPingEndTime(){
        return pingEndTime;
    }

    public int getPingLossRate(){
        return pingLossRate;
    }

    public int getPingMaxDelay(){
        return pingMaxDelay;
    }

    public int getPingMinDelay(){
        return pingMinDelay;
    }

    public long getPingStartTime(){
        return pingStartTime;
    }

    public int getPingTestNumber(){
        return pingTestNumber;
    }

    public long getPortScanEndTime(){
        return portScanEndTime;
    }

    public String getPortScanExeceptionPort(){
        return portScanExeceptionPort;
    }

    public String getPortScanExitPort(){
        return portScanExitPort;
    }

    public String getPortScanOpenPort(){
        return portScanOpenPort;
    }

    public long getPortScanStartTime(){
        return portScanStartTime;
    }

    public int getTcpingAvgDelay(){
        return tcpingAvgDelay;
    }

    public long getTcpingEndTime(){
        return tcpingEndTime;
    }

    public int getTcpingMaxDelay(){
        return tcpingMaxDelay;
    }

    public int getTcpingMinDelay(){
        return tcpingMinDelay;
    }

    public int getTcpingPort(){
        return tcpingPort;
    }

    public long getTcpingStartTime(){
        return tcpingStartTime;
    }

    public int getTcpingSuccessRate(){
        return tcpingSuccessRate;
    }

    public int getTcpingTestNumber(){
        return tcpingTestNumber;
    }

    public String getTestId(){
        return testId;
    }

    public String getTestIp(){
        return testIp;
    }

    public String getTestTypes(){
        return testTypes;
    }

    public int getTracertDelay(){
        return tracertDelay;
    }

    public long getTracertEndTime(){
        return tracertEndTime;
    }

    public String getTracertIp(){
        return tracertIp;
    }

    public long getTracertStartTime(){
        return tracertStartTime;
    }


    /**
     * The setters only assign and accept any value, including null and negative numbers; nothing
     * reaches the table until save(), inherited from DataSupport, is called on the instance.
     */
    public void setNetworkInfoEndTime(long networkInfoEndTime){
        this.networkInfoEndTime = networkInfoEndTime;
    }

    public void setNetworkInfoFirstDNS(String networkInfoFirstDNS){
        this.networkInfoFirstDNS = networkInfoFirstDNS;
    }

    public void setNetworkInfoGateway(String networkInfoGateway){
        this.networkInfoGateway = networkInfoGateway;
    }

    public void setNetworkInfoIntranetIp(String networkInfoIntranetIp){
        this.networkInfoIntranetIp = networkInfoIntranetIp;
    }

    public void setNetworkInfoIpv6(String networkInfoIpv6){
        this.networkInfoIpv6 = networkInfoIpv6;
    }

    public void setNetworkInfoNetmask(String networkInfoNetmask){
        this.networkInfoNetmask = networkInfoNetmask;
    }

    public void setNetworkInfoOtherDNS(String networkInfoOtherDNS){
        this.networkInfoOtherDNS = networkInfoOtherDNS;
    }

    public void setNetworkInfoPublicIP(String networkInfoPublicIP){
        this.networkInfoPublicIP = networkInfoPublicIP;
    }

    public void setNetworkInfoStartTime(long networkInfoStartTime){
        this.networkInfoStartTime = networkInfoStartTime;
    }

    public void setNslookupDelay(int nslookupDelay){
        this.nslookupDelay = nslookupDelay;
    }

    public void setNslookupEndTime(long nslookupEndTime){
        this.nslookupEndTime = nslookupEndTime;
    }

    public void setNslookupIp(String nslookupIp){
        this.nslookupIp = nslookupIp;
    }

    public void setNslookupStartTime(long nslookupStartTime){
        this.nslookupStartTime = nslookupStartTime;
    }

    public void setPingAvgDelay(int pingAvgDelay){
        this.pingAvgDelay = pingAvgDelay;
    }

    public void setPingEndTime(long pingEndTime){
        this.pingEndTime = pingEndTime;
    }

    public void setPingLossRate(int pingLossRate){
        this.pingLossRate = pingLossRate;
    }

    public void setPingMaxDelay(int pingMaxDelay){
        this.pingMaxDelay = pingMaxDelay;
    }

    public void setPingMinDelay(int pingMinDelay){
        this.pingMinDelay = pingMinDelay;
    }

    public void setPingStartTime(long pingStartTime){
        this.pingStartTime = pingStartTime;
    }

    public void setPingTestNumber(int pingTestNumber){
        this.pingTestNumber = pingTestNumber;
    }

    public void setPortScanEndTime(long portScanEndTime){
        this.portScanEndTime = portScanEndTime;
    }

    public void setPortScanExeceptionPort(String portScanExeceptionPort){
        this.portScanExeceptionPort = portScanExeceptionPort;
    }

    public void setPortScanExitPort(String portScanExitPort){
        this.portScanExitPort = portScanExitPort;
    }

    public void setPortScanOpenPort(String portScanOpenPort){
        this.portScanOpenPort = portScanOpenPort;
    }

    public void setPortScanStartTime(long portScanStartTime){
        this.portScanStartTime = portScanStartTime;
    }

    public void setTcpingAvgDelay(int tcpingAvgDelay){
        this.tcpingAvgDelay = tcpingAvgDelay;
    }

    public void setTcpingEndTime(long tcpingEndTime){
        this.tcpingEndTime = tcpingEndTime;
    }

    public void setTcpingMaxDelay(int tcpingMaxDelay){
        this.tcpingMaxDelay = tcpingMaxDelay;
    }

    public void setTcpingMinDelay(int tcpingMinDelay){
        this.tcpingMinDelay = tcpingMinDelay;
    }

    public void setTcpingPort(int tcpingPort){
        this.tcpingPort = tcpingPort;
    }

    public void setTcpingStartTime(long tcpingStartTime){
        this.tcpingStartTime = tcpingStartTime;
    }

    public void setTcpingSuccessRate(int tcpingSuccessRate){
        this.tcpingSuccessRate = tcpingSuccessRate;
    }

    public void setTcpingTestNumber(int tcpingTestNumber){
        this.tcpingTestNumber = tcpingTestNumber;
    }

    public void setTestId(String testId){
        this.testId = testId;
    }

    public void setTestIp(String testIp){
        this.testIp = testIp;
    }

    public void setTestTypes(String testTypes){
        this.testTypes = testTypes;
    }

    public void setTracertDelay(int tracertDelay){
        this.tracertDelay = tracertDelay;
    }

    public void setTracertEndTime(long tracertEndTime){
        this.tracertEndTime = tracertEndTime;
    }

    public void setTracertIp(String tracertIp){
        this.tracertIp = tracertIp;
    }

    public void setTracertStartTime(long tracertStartTime){
        this.tracertStartTime = tracertStartTime;
    }
}
