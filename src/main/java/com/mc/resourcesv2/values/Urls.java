/*
 * Holds the base URLs of the backend service modules the app calls, one public static string per
 * module; all share one host and port, and each ends in a slash so a caller can append a relative
 * path.
 */
package com.mc.resourcesv2.values;

/**
 * Every field except main is a static final String set from a literal, so Java inlines its value
 * into callers at compile time; main is not final, so reads of it see any reassignment made at run
 * time.
 */
public class Urls {
    /**
     * 系统通用功能
     */
    public static final String union = "http://203.0.113.10:8951/increase-union-common/";
    /**
     * 查询
     */
    public static final String query = "http://203.0.113.10:8951/increase-res-search/";
    /**
     * 图片URL地址
     */
    public static final String photo_path = "http://203.0.113.10:8951/fastdfs/";
    /**
     * 图片URL地址
     */
    public static final String photo = "http://203.0.113.10:8951/file/";
    /**
     * 修改
     */
    public static final String revise = "http://203.0.113.10:8951/increase-res-operation/";
    /**
     * 资源保障
     */
    public static final String protect = "http://203.0.113.10:8951/increase-res-guarantee/";
    /**
     * 资源巡检
     */
    public static final String inspection = "http://203.0.113.10:8951/increase-res-inspection/";
    /**
     * 纤芯路由调度配置
     */
    public static final String route = "http://203.0.113.10:8951/increase-res-fiber/";
    /**
     * 易监控
     */
    public static final String monitor = "http://203.0.113.10:8951/DB2/";
    /**
     * 维护日志
     */
    public static final String record = "http://203.0.113.10:8951/increase-gateway/";
    /**
     * 冬奥
     */
    public static final String winter_olympics = "http://203.0.113.10:8951/increase-res-winterguarantee/";

    /**
     * 资源信息管理
     */
    public static final String manage = "http://203.0.113.10:8951/increase-passive-res-manage/";

    /**
     * 即时通讯
     */
    public static String main = "http://203.0.113.10:8951/inc-im-sys/im/";
}
