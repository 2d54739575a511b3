package cn.com.evberia.wifianalyzer.api;

/**
 * API
 */
public class Api {

    /**
     * Every endpoint below is this base URL plus a path.
     */
    private static final String DOMAIN_URL = "http://203.0.113.10:18080/wifi/";

    public static final String WIFI_ISSUE_ADD = DOMAIN_URL + "wifi/issue/add";

    public static final String WIFI_SDK_MAP = DOMAIN_URL + "wifi/config/sdk-map";
}
