/*
 * Builds two lookup tables keyed by full Android permission names, both with Chinese text values.
 * The descriptions map holds a per-permission explanation for a long list of permissions. The
 * groups map ties a smaller set of permissions to a shared statement of the feature they serve.
 * The constructor runs init, which fills descriptions with direct puts and then fills groups
 * through addGroup calls. getInstance hands out one lazily built shared object. Callers read the
 * public maps directly, and nothing here removes entries once init has finished.
 */
package app.permission;

import java.util.HashMap;
import java.util.Map;

/**
 * A caller that needs both texts for a permission queries each map separately. A permission listed
 * only in descriptions gets null from groups, so callers must handle a missing group text.
 */
public class PermissionDescriptions {
    /**
     * Starts null and is assigned only inside getInstance. Because it is public and not final,
     * other code can overwrite or clear it. If it is set back to null, the next getInstance call
     * builds a fresh object with newly filled maps.
     */
    public static PermissionDescriptions instance = null;

    /**
     * The constructor is public, so getInstance is not the only way to get an object. Every direct
     * construction builds its own independent pair of maps, and changes to one object's maps are
     * not seen through the shared instance.
     */
    public PermissionDescriptions() {
        // init has to run here, because both map fields are null until it assigns them. Any read
        // of descriptions or groups on an object that skipped init would throw a
        // NullPointerException.
        init();
    }

    /**
     * Because the method is synchronized, the null check and the creation both happen under the
     * class lock. Two threads calling it at the same time therefore receive the same object, and
     * init runs only once for it. Code that reads the public instance field directly skips this
     * lock and can still see null before the first call.
     */
    public static synchronized PermissionDescriptions getInstance() {
        // The first call builds and stores the object, and later calls find it non-null and skip
        // construction. The expensive init, with its many puts, therefore happens only once per
        // stored instance.
        if (instance == null) instance = new PermissionDescriptions();
        return instance;
    }

    /**
     * Keys use the full manifest form, such as "android.permission.CAMERA". A lookup with only the
     * short name "CAMERA" finds nothing, and HashMap.get returns null.
     */
    public Map<String, String> descriptions;
    // Permission name -> reason shown to the user when the permission is requested
    public Map<String, String> groups;

    /**
     * Because the method is final, no subclass can override it, so the call from the constructor
     * always runs this body. It is also public, so anyone can call it again later. A second call
     * replaces both maps with new ones, which throws away any entries callers added in the
     * meantime.
     */
    public final void init() {
        // Fresh HashMaps are created on every call rather than cleared in place. Any reference a
        // caller kept to the old maps still points at the old contents, and those are no longer
        // the object's fields.
        descriptions = new HashMap<>();
        groups = new HashMap<>();
        // Each put maps the full permission name to its Chinese explanation. If a key were put
        // twice, HashMap keeps only the later value, so the order of these lines decides which
        // text survives a repeat.
        descriptions.put("android.permission.ACCOUNT_MANAGER", "获取账户验证信息，主要为GMail账户信息，只有系统级进程才能访问的权限（账户管理）");
        descriptions.put("android.permission.GET_ACCOUNTS", "访问设备账户列表");
        descriptions.put("android.permission.AUTHENTICATE_ACCOUNTS", "允许一个程序通过账户验证方式访问账户管理ACCOUNT_MANAGER相关信息（验证账户）");
        descriptions.put("android.permission.MANAGE_ACCOUNTS", "允许应用程序读取用户的个人资料信息");
        descriptions.put("android.permission.WRITE_PROFILE", "允许应用程序编写用户的个人资料信息，但不可读取");
        descriptions.put("android.permission.READ_USER_DICTIONARY", "允许应用程序读取用户字典");
        descriptions.put("android.permission.WRITE_USER_DICTIONARY", "允许应用程序编写用户字典");
        descriptions.put("android.permission.SET_PROCESS_FOREGROUND", "允许程序当前运行程序强行到前台");
        descriptions.put("android.permission.SET_ACTIVITY_WATCHER", "设置Activity观察器一般用于monkey测试（设置Activity观察其）");
        descriptions.put("android.permission.SET_POINTER_SPEED", "系统权限，不能被第三方应用获取");
        descriptions.put("android.permission.SET_PREFERRED_APPLICATIONS", "允许一个程序修改列表参数PackageManager.addPackageToPreferred()和PackageManager.removePackageFromPreferred()方法");
        descriptions.put("android.permission.SET_ALARM", "允许程序设置闹钟提醒");
        descriptions.put("android.permission.SET_ANIMATION_SCALE", "允许程序设置全局动画缩放（设置动画缩放）");
        descriptions.put("android.permission.SET_ORIENTATION", "设置屏幕方向为横屏或标准方式显示，不用于普通应用（设置屏幕方向）");
        descriptions.put("android.permission.INSTALL_PACKAGES", "允许程序安装应用");
        descriptions.put("android.permission.DELETE_PACKAGES", "允许应用程序删除应用");
        descriptions.put("android.permission.RECEIVE_BOOT_COMPLETED", "允许程序接收到 ACTION_BOOT_COMPLETED广播在系统完成启动（自启）");
        descriptions.put("android.permission.BROADCAST_PACKAGE_REMOVED", "允许程序广播一个提示消息在一个应用程序包已经移除后");
        descriptions.put("android.permission.CHANGE_COMPONENT_ENABLED_STATE", "允许一个程序是否改变一个组件或其他的启用或禁用");
        descriptions.put("android.permission.CLEAR_APP_CACHE", "允许一个程序清除缓存从所有安装的程序在设备中（清除应用缓存）");
        descriptions.put("android.permission.GET_PACKAGE_SIZE", "获取应用的文件大小");
        descriptions.put("android.permission.FORCE_BACK", "允许程序强制使用back后退按键，无论Activity是否在顶层（强制后退）");
        descriptions.put("android.permission.INJECT_EVENTS", "允许访问本程序的底层事件，获取按键、轨迹球的事件流（注射事件）");
        descriptions.put("android.permission.KILL_BACKGROUND_PROCESSES", "允许程序调用killBackgroundProcesses(String).方法结束后台进程（结束后台进程）");
        descriptions.put("android.permission.MASTER_CLEAR", "允许程序执行软格式化，删除系统配置信息（软格式化）");
        descriptions.put("android.permission.SET_ALWAYS_FINISH", "设置程序在后台是否总是退出（设置总是退出）");
        descriptions.put("android.permission.SET_PROCESS_LIMIT", "允许程序设置最大的进程数量的限制（设置进程限制）");
        descriptions.put("android.permission.WAKE_LOCK", "允许程序在手机屏幕关闭后后台进程仍然运行（唤醒锁定）");
        descriptions.put("android.permission.PERSISTENT_ACTIVITY", "创建一个永久的Activity，该功能标记为将来将被移除（永久Activity）");
        descriptions.put("android.permission.SIGNAL_PERSISTENT_PROCESSES", "发送一个永久的进程信号");
        descriptions.put("android.permission.RESTART_PACKAGES", "结束任务通过restartPackage(String)方法，该方式将在外来放弃（结束系统任务）");
        descriptions.put("android.permission.GET_TASKS", "允许程序获取当前或最近运行的应用（获取任务信息）");
        descriptions.put("android.permission.REORDER_TASKS", "重新排序系统Z轴运行中的任务（排序系统任务）");
        descriptions.put("android.permission.DIAGNOSTIC", "允许程序到RW到诊断资源（应用诊断）");
        // Lookup example: descriptions.get("android.permission.RECORD_AUDIO") returns the text on
        // this line. groups.get for the same key returns null, because no addGroup call below
        // lists this permission.
        descriptions.put("android.permission.RECORD_AUDIO", "允许程序录制音频，通过手机或耳机的麦克");
        descriptions.put("android.permission.CAPTURE_AUDIO_OUTPUT", "允许应用程序捕获音频输出");
        descriptions.put("android.permission.CAPTURE_SECURE_VIDEO_OUTPUT", "允许应用程序获取安全的视频输出");
        descriptions.put("android.permission.CAPTURE_VIDEO_OUTPUT", "允许一个应用程序来捕获视频输出");
        descriptions.put("android.permission.MODIFY_AUDIO_SETTINGS", "允许程序修改全局音频设置");
        descriptions.put("android.permission.BATTERY_STATS", "允许获取电池电量统计信息");
        descriptions.put("android.permission.DEVICE_POWER", "允许访问底层电源管理");
        descriptions.put("android.permission.READ_HISTORY_BOOKMARKS", "允许应用程序读取浏览器收藏夹和历史记录");
        descriptions.put("android.permission.WRITE_HISTORY_BOOKMARKS", "允许应用程序写入浏览器历史记录或收藏夹，但不可读取");
        descriptions.put("android.permission.BROADCAST_STICKY", "允许一个程序收到广播后快速收到下一个广播（连续广播）");
        descriptions.put("android.permission.BROADCAST_SMS", "当收到短信时触发一个广播（收到短信时广播）");
        descriptions.put("android.permission.BROADCAST_WAP_PUSH", "WAP PUSH服务收到后触发一个广播（WAP PUSH广播）");
        descriptions.put("android.permission.BLUETOOTH", "允许程序连接到已配对的蓝牙设备");
        descriptions.put("android.permission.BLUETOOTH_ADMIN", "允许应用程序发现和配对蓝牙设备");
        descriptions.put("android.permission.BLUETOOTH_PRIVILEGED", "允许应用程序对蓝牙设备");
        descriptions.put("android.permission.READ_CALENDAR", "允许程序读取用户日历数据");
        descriptions.put("android.permission.WRITE_CALENDAR", "允许一个程序写入但不读取用户日历数据");
        descriptions.put("android.permission.CAMERA", "允许程序访问摄像头进行拍照");
        descriptions.put("android.permission.WRITE_CONTACTS", "允许程序写入联系人，但不可读取");
        descriptions.put("android.permission.WRITE_CALL_LOG", "允许程序写入联系人数据，但不可读取");
        descriptions.put("android.permission.READ_CONTACTS", "允许程序读取用户联系人数据");
        descriptions.put("android.permission.FLASHLIGHT", "访问闪光灯");
        descriptions.put("android.permission.ACCESS_FINE_LOCATION", "允许一个程序访问精良位置");
        descriptions.put("android.permission.WRITE_GSERVICES", "允许应用程序修改谷歌地图服务");
        descriptions.put("android.permission.ACCESS_MOCK_LOCATION", "允许程序创建模拟位置提供用于测试");
        descriptions.put("android.permission.LOCATION_HARDWARE", "允许一个应用程序中使用定位功能的硬件，不使用第三方应用");
        descriptions.put("android.permission.ACCESS_COARSE_LOCATION", "允许一个程序访问移动基站（CellID）或WiFi热点来获取粗略的位置（经纬度信息）");
        descriptions.put("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "允许应用程序访问额外的位置提供命令");
        descriptions.put("android.permission.CONTROL_LOCATION_UPDATES", "允许程序获得移动网络定位信息改变（启用禁止位置更新提示从无线模块）");
        descriptions.put("android.permission.READ_SMS", "允许应用程序读取短信内容");
        descriptions.put("android.permission.WRITE_SMS", "允许应用程序编写短信");
        descriptions.put("android.permission.SEND_SMS", "允许程序发送SMS短信");
        descriptions.put("android.permission.RECEIVE_MMS", "允许一个程序监控将收到MMS彩信,记录或处理");
        descriptions.put("android.permission.RECEIVE_SMS", "允许程序监控一个将收到短信息，记录或处理");
        descriptions.put("android.permission.SEND_RESPOND_VIA_MESSAGE", "允许用户在来电的时候用你的应用进行即时的短信息回复");
        descriptions.put("android.permission.INTERNET", "允许程序访问网络连接，可能产生GPRS流量");
        descriptions.put("android.permission.CHANGE_NETWORK_STATE", "允许程序改变网络连接状态");
        descriptions.put("android.permission.ACCESS_NETWORK_STATE", "允许获取网络信息状态");
        descriptions.put("android.permission.ACCESS_WIFI_STATE", "允许获取当前WiFi接入的状态以及WLAN热点的信息");
        descriptions.put("android.permission.CHANGE_WIFI_STATE", "允许程序改变Wi-Fi连接状态");
        descriptions.put("android.permission.WRITE_APN_SETTINGS", "写入网络GPRS接入点设置");
        descriptions.put("android.permission.CHANGE_WIFI_MULTICAST_STATE", "允许应用程序进入无线多播模式");
        descriptions.put("android.permission.NFC", "允许程序执行NFC近距离通讯操作");
        descriptions.put("android.permission.DISABLE_KEYGUARD", "允许程序禁用键盘锁（禁用键盘锁）");
        descriptions.put("android.permission.INSTALL_LOCATION_PROVIDER", "允许应用程序安装一个数据提供者到本地管理器中");
        descriptions.put("android.permission.INTERNAL_SYSTEM_WINDOW", "允许程序打开内部窗口，不对第三方应用程序开放此权限（内部系统窗口）");
        descriptions.put("android.permission.MANAGE_APP_TOKENS", "管理创建、摧毁、order默认向z轴推移，仅用于系统（管理程序引用）");
        descriptions.put("android.permission.ACCESS_CHECKIN_PROPERTIES", "读取或写入登记check-in数据库属性表的权限（访问登记属性）");
        descriptions.put("android.permission.ACCESS_NOTIFICATION_POLICY", "允许访问通知策略的应用程序的标记许可");
        descriptions.put("android.permission.BODY_SENSORS", "允许应用程序访问用户使用的传感器来测量");
        descriptions.put("android.permission.CHANGE_CONFIGURATION", "允许当前应用改变配置，如定位/本地化（改变配置）");
        descriptions.put("android.permission.GET_TOP_ACTIVITY_INFO", "允许应用程序获取私人信息");
        descriptions.put("android.permission.RECEIVE_WAP_PUSH", "接收WAP_PUSH信息（接收Wap_Push）");
        descriptions.put("android.permission.SUBSCRIBED_FEEDS_READ", "访问订阅信息的数据库(访问订阅内容)");
        descriptions.put("android.permission.SUBSCRIBED_FEEDS_WRITE", "写入或修改订阅内容的数据库(写入订阅内容)");
        descriptions.put("android.permission.SYSTEM_ALERT_WINDOW", "允许程序打开窗口使用TYPE_SYSTEM_ALERT,显示在其他所有程序的顶层");
        descriptions.put("android.permission.USE_CREDENTIALS", "允许程序请求验证从AccountManager（使用证书）");
        descriptions.put("android.permission.USE_SIP", "允许程序使用SIP视频服务（使用SIP视频）");
        descriptions.put("android.permission.CELL_PHONE_MASTER_EX", "手机优化大师扩展权限");
        descriptions.put("android.permission.ANSWER_PHONE_CALLS", "允许接听来电");
        descriptions.put("android.permission.CALL_PHONE", "允许程序从非系统拨号器里拨打电话");
        descriptions.put("android.permission.CALL_PRIVILEGED", "允许程序拨打电话，替换系统的拨号器界面");
        descriptions.put("android.permission.PROCESS_OUTGOING_CALLS", "允许程序监视、修改有关播出电话");
        descriptions.put("android.permission.READ_PHONE_STATE", "允许程序访问电话状态");
        descriptions.put("android.permission.READ_CALL_LOG", "允许应用程序读取用户的通话记录");
        descriptions.put("android.permission.MODIFY_PHONE_STATE", "允许程序修改电话状态");
        descriptions.put("android.permission.ACCESS_SURFACE_FLINGER", "Android平台上底层的图形显示支持，一般用于游戏或照相机预览界面和底层模式的屏幕截图");
        descriptions.put("android.permission.READ_FRAME_BUFFER", "允许程序读取帧缓存用于屏幕截图（屏幕截图）");
        descriptions.put("android.permission.WRITE_SETTINGS", "允许程序读取或写入系统设置");
        descriptions.put("android.permission.WRITE_SYNC_SETTINGS", "允许程序写入同步设置");
        descriptions.put("android.permission.INSTALL_SHORTCUT", "允许应用程序创建快捷方式");
        descriptions.put("android.permission.UNINSTALL_SHORTCUT", "删除快捷方式");
        descriptions.put("android.permission.STATUS_BAR", "允许程序打开、关闭或禁用状态栏及图标");
        descriptions.put("android.permission.EXPAND_STATUS_BAR", "允许程序扩展或收缩状态栏");
        descriptions.put("android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "允许挂载和反挂载外部文件系统可移动存储");
        descriptions.put("android.permission.MOUNT_FORMAT_FILESYSTEMS", "允许程序格式化可移动文件系统，格式化清空SD卡");
        descriptions.put("android.permission.READ_EXTERNAL_STORAGE", "允许应用程序读取设备外部存储空间的文件");
        descriptions.put("android.permission.WRITE_EXTERNAL_STORAGE", "允许程序写入外部存储");
        descriptions.put("android.permission.MANAGE_DOCUMENTS", "允许程序管理文件的访问");
        descriptions.put("android.permission.DELETE_CACHE_FILES", "允许程序删除缓存文件");
        descriptions.put("android.permission.READ_OWNER_DATA", "允许程序读取所有者数据");
        descriptions.put("android.permission.WRITE_OWNER_DATA", "允许一个程序写入但不读取所有者数据");
        descriptions.put("android.permission.READ_SYNC_SETTINGS", "读取同步设置，读取Google在线同步设置（读取同步设置）");
        descriptions.put("android.permission.READ_SYNC_STATS", "读取同步状态，获得Google在线同步状态（读取同步状态）");
        descriptions.put("android.permission.REBOOT", "请求能够重新启动设备");
        descriptions.put("android.permission.CLEAR_APP_USER_DATA", "允许应用程序清除用户数据");
        descriptions.put("android.permission.BRICK", "请求能够禁用设备，非常危险");
        descriptions.put("android.permission.WRITE_SECURE_SETTINGS", "允许程序读写系统安全敏感的设置项（读写系统敏感设置）");
        descriptions.put("android.permission.UPDATE_DEVICE_STATS", "更新设备状态");
        descriptions.put("android.permission.ADD_SYSTEM_SERVICE", "允许程序发布系统级服务");
        descriptions.put("android.permission.BIND_TEXT_SERVICE", "必须要求TextService，以确保只有系统可以绑定到它");
        descriptions.put("android.permission.BIND_VPN_SERVICE", "必须要求VpnService，以确保只有系统可以绑定到它");
        descriptions.put("android.permission.BIND_NFC_SERVICE", "由HostApduService或OffHostApduService，必须确保只有系统绑定到它");
        descriptions.put("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE", "必须要求由NotificationListenerService，以确保只有系统可以绑定到它");
        descriptions.put("android.permission.BIND_PRINT_SERVICE", "必须要求由PrintService，以确保只有系统可以绑定到它");
        descriptions.put("android.permission.BIND_ACCESSIBILITY_SERVICE", "请求accessibilityservice服务，以确保只有系统可以绑定到它");
        descriptions.put("android.permission.BIND_REMOTEVIEWS", "必须通过RemoteViewsService服务来请求，只有系统才能用（绑定RemoteView）");
        descriptions.put("android.permission.BIND_APPWIDGET", "允许一个程序告诉appWidget服务需要访问小插件的数据库，只有非常少的应用才用到此权限（绑定小插件）");
        descriptions.put("android.permission.BIND_DEVICE_ADMIN", "请求系统管理员接收者receiver，只有系统才能使用（绑定设备管理）");
        descriptions.put("android.permission.BIND_INPUT_METHOD", "请求InputMethodService服务，只有系统才能使用（绑定输入法）");
        descriptions.put("android.permission.BIND_WALLPAPER", "必须通过WallpaperService服务来请求，只有系统才能用（绑定壁纸）");
        descriptions.put("android.permission.READ_INPUT_STATE", "许程序读取当前按键输入状态，仅用于系统（读取输入状态）");
        descriptions.put("android.permission.GLOBAL_SEARCH", "允许程序使用全局搜索功能（允许全局搜索）");
        descriptions.put("android.permission.MEDIA_CONTENT_CONTROL", "允许一个应用程序知道什么是播放和控制其内容 ,仅用于系统应用使用");
        descriptions.put("android.permission.FACTORY_TEST", "允许程序运行工厂测试模式（工厂测试模式）");
        descriptions.put("android.permission.HARDWARE_TEST", "访问硬件辅助设备，用于硬件测试（硬件测试）");
        descriptions.put("android.permission.SET_DEBUG_APP", "设置调试程序，一般用于开发（设置调试程序）");
        descriptions.put("android.permission.READ_LOGS", "读取系统底层日志");
        descriptions.put("android.permission.DUMP", "允许程序获取系统dump信息从系统服务（转存系统信息）");
        descriptions.put("android.permission.SET_TIME_ZONE", "允许程序设置系统时区");
        descriptions.put("android.permission.SET_TIME", "允许程序设置系统时间");
        descriptions.put("android.permission.TRANSMIT_IR", "允许使用设备的红外发射器，如果可用");
        descriptions.put("android.permission.VIBRATE", "允许程序访问振动设备（使用振动）");
        descriptions.put("android.permission.SET_WALLPAPER", "允许程序设置桌面壁纸");
        // This is the last direct put into descriptions. The addGroup calls that follow write only
        // to the groups map, so they never change or add a description.
        descriptions.put("android.permission.SET_WALLPAPER_HINTS", "允许程序设置壁纸提示");

        // Both storage permissions get the same string object as their value. For example,
        // groups.get for READ_EXTERNAL_STORAGE and for WRITE_EXTERNAL_STORAGE return identical
        // text.
        addGroup("为便于您上传下载图片，进行app升级，存储服务日志", groups,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");

        // Six location-related permissions share this one purpose text. Every one of them also has
        // its own entry in descriptions above, so a caller can show either the specific
        // explanation or the feature-level one.
        addGroup("为便于您能正常签到打卡，处理工单", groups,
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_GSERVICES",
                "android.permission.LOCATION_HARDWARE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                "android.permission.CONTROL_LOCATION_UPDATES");

        // Only these two calling permissions are grouped. Other phone permissions, such as
        // READ_PHONE_STATE or CALL_PRIVILEGED, have descriptions but no group text.
        addGroup("为便于您能正常预约呼叫客户", groups,
                "android.permission.CALL_PHONE",
                "android.permission.ANSWER_PHONE_CALLS");

        // A group may hold a single permission, because the varargs array simply has length one
        // here. No permission appears in more than one of the four addGroup calls. Together the
        // calls store eleven group entries, and each of those eleven keys also has a descriptions
        // entry.
        addGroup("为了正常使用图片上传/下载功能", groups,
                "android.permission.CAMERA");

    }

    // Maps every given permission to the same shared description
    public final void addGroup(String groupDescription, Map<String, String> groups, String... permissions) {
        // Iterates the varargs array in the order given. An empty call adds nothing, while a null
        // array throws a NullPointerException from the for-each loop. The method writes into
        // whatever map is passed in, not necessarily the groups field.
        for (String permission : permissions) {
            // put overwrites any earlier value for the same key. Listing a permission twice in one
            // call has no visible effect. If a permission appeared in two addGroup calls, the
            // later call's description would replace the earlier one, so the order of calls in
            // init decides the result.
            groups.put(permission, groupDescription);
        }
    }

}
