/*
 * Builds every endpoint URL of the app as a static String, joined once when the class is
 * initialized from a base host and a fixed path. Each base comes from the system property
 * trfin.api.base, read through getTravelDomain, getDomain, getCwaDomain and getFcmDomain, or from
 * etourDomain. The property must therefore be set before the class is first touched: later changes
 * reach the getters but not the stored constants. Without the property, the getters share one host
 * and etourDomain uses another; with it, all of them share the one value, and getFcmDomain adds
 * its own suffix. getEtourUrl resolves etour page paths on demand.
 */
package gov.cynenex.trfinapp.api;

/**
 * 單純 API list 文件
 * GET function(取得Domain) 參考: getDomain()
 */
public class ApiList {

    /**
     * A compile-time constant, so javac copies its value into every class that reads it; changing
     * it means recompiling those readers, not just this class.
     */
    public static final boolean API_DEBUG = false;

    /**
     * Also a compile-time constant, inlined into readers the same way; it is the underscore form
     * that java.util.Locale.toString gives for Chinese in Taiwan, not the hyphenated language tag.
     */
    public static final String LANGUAGE_TW = "zh_TW";

    /**
     * BEACON_STATION_INFO_LIST copies its value once at class init, so reassigning it later leaves
     * that URL unchanged. It must stay declared above that constant, or the reference becomes an
     * illegal forward reference.
     */
    private static String etourDomain = System.getProperty("trfin.api.base", "https://etour.cwa.gov.tw");

    //APP新註冊接口
    public static final String APP_REGISTERED_SERVICE = getFcmDomain() + "/notification/register";

    //更新deviceTkn接口
    public static final String MODIFY_DEVICE_TKN = getFcmDomain() + "/notification/modify/";

    //取頻道清單
    public static final String GET_NOTIFY_ALL_CHANNEL = getDomain() + "/PushMessagesProj/getAllChannel";

    //主頁主資訊接口
    public static final String GET_HOME_MAIN_INFO = getTravelDomain() + "/api/v2.0/recreation/profile/";

    //取得推播歷史紀錄
    public static final String GET_HISTORY_MESSAGE = getTravelDomain() + "/api/v2.0/notifications/";

    //健康天氣main資訊接口
    public static final String GET_HEALTH_WEATHER_MAIN_INFO = getTravelDomain() + "/api/v2.0/health/profile/";

    //健康天氣main資訊接口(with Version)
    public static final String GET_HEALTH_WEATHER_MAIN_INFO_V2 = getTravelDomain() + "/api/v2.0/health/profile/v2.0/";

    //取得醫院清單
    public static final String GET_HOSPITAL_LIST = getTravelDomain() + "/api/v2.0/info/hospitals/";

    //取得最後更新時間的 api
    public static final String GET_HOSPITAL_UPDATE_STATUS = getTravelDomain() + "/api/v2.0/info/hospitalVersion";

    //訂閱(新增)接口
    public static final String SUBSCRIBE_ADD_PROFILE = getTravelDomain() + "/api/v2.0/health/custSubscribe/v2.0/";

    //訂閱(修改)接口
    public static final String SUBSCRIBE_MODIFY_PROFILE = getTravelDomain() + "/api/v2.0/health/custSubscribeModify/";

    //訂閱(刪除)接口
    public static final String SUBSCRIBE_DELETE_PROFILE = getTravelDomain() + "/api/v2.0/health/custSubscribeDelete/";

    //取得本日最舒活景點資訊api接口
    public static final String GET_ATTRACTIONS_INFO = getTravelDomain() + "/api/v2.0/info/attractions/";

    //取得本日最舒活縣市景點代碼
    public static final String GET_ATTRACTIONS_CODE = getTravelDomain() + "/api/v2.0/info/attractionCodes/";

    //取得節慶景點資訊api接口
    public static final String GET_FES_ATTRACTIONS_INFO = getTravelDomain() + "/api/v2.0/info/festAttractionsNew/";

    //取得節慶活動當日時間
    public static final String GET_FES_ACTIVITY_INFO = getTravelDomain() + "/api/v2.0/info/subFestAttractionsNew/";

    //本日最舒活收藏（刪除、新增）api
    public static final String TRAVEL_CREATE = getTravelDomain() + "/api/v2.0/travel/create/";
    public static final String TRAVEL_DELETE = getTravelDomain() + "/api/v2.0/travel/delete/";
    /**
     * Same base as TRAVEL_CREATE and TRAVEL_DELETE, with only the last path segment changed; like
     * them it ends in a slash, so text a caller appends becomes a new path segment.
     */
    public static final String TRAVEL_MODIFY = getTravelDomain() + "/api/v2.0/travel/modify/";
    public static final String TRAVEL_SCHEDULE = getTravelDomain() + "/api/v2.0/travel/schedule/";
    public static final String TRAVEL_SCHEDULE_WEATHER = getTravelDomain() + "/api/v2.0/getScheduleWeather/v3.0/";

    //WebView使用的API (天氣行程)
    //引數1: travelId, 引數2:Theme
    public static final String TRAVEL_ITINERARY_WEB = getCwaDomain() + "/api/web/lohas_weather/travel/itinerary" +
            "?openExternalBrowser=1" +
            "&travelId=%s" +
            "&style=%s" +
            "&degree=%s";

    //WebView使用的API (景點)
    //引數1:travelAttractionsId 引數2; theme
    //traveId不傳
    public static final String TRAVEL_ATTRACTIONS_WEB = getCwaDomain() + "/api/web/lohas_weather/travel/attractions" +
            "?travelAttractionsId=%s" +
            "&style=%s" +
            "&degree=%s";

    //WebView使用的API (景點，新版將travelPlanId傳入)
    //引數1:travelAttractionsId 引數2; theme
    public static final String TRAVEL_ATTRACTIONS_WEB_NEW = getCwaDomain() + "/api/web/lohas_weather/travel/attractions" +
            "?travelAttractionsId=%s" +
            "&style=%s" +
            "&travelId=%s" +
            "&degree=%s";

    //app主頁景點行程摺疊接口
    public static final String HOME_SCHEDULE = getTravelDomain() + "/api/v2.0/travel/getSchedule/v3.0/";

    //景點追蹤訂閱接口
    public static final String SUBSCRIBE_ALARM = getTravelDomain() + "/api/v2.0/recreation/subscribe/";

    //每日推播
    public static final String SUBSCRIBE_DAILY = getTravelDomain() + "/api/v2.0/recreation/dailyNotification/";

    //新版景點取得縣市景點資訊代碼
    public static final String GET_ATTRACTIONS_CODE_NEW = getTravelDomain() + "/api/v2.0/info/attractionCodesNew/";

    //新版取得本日最舒活景點資訊api接口
    public static final String GET_ATTRACTIONS_INFO_NEW = getTravelDomain() + "/api/v2.0/info/attractionsNew/v3.0/";

    //最舒活景點輪播版位api
    public static final String GET_ATTRACTIONS_CAROUSEL = getTravelDomain() + "/api/v2.0/info/attractionsCarousel/";

    //取得天氣行程userInput相關資訊
    public static final String GET_ATTRACTIONS_FAV = getTravelDomain() + "/api/v2.0/info/favouriteInfo/v3.0/";

    //取得最舒活行程資訊接口
    public static final String TRAVEL_SCHEDULE_NEW = getTravelDomain() + "/api/v2.0/travel/scheduleNew/";

    //取得景點受追蹤的列表
    public static final String GET_HOME_MAIN_INFO_NEW = getTravelDomain() + "/api/v2.0/recreation/profile/v2.0/";

    //訂閱(修改)接口 v2.1
    public static final String SUBSCRIBE_MODIFY_PROFILE_NEW = getTravelDomain() + "/api/v2.0/health/custSubscribeModify/v2.1/";

    //訂閱(刪除)接口 v2.0
    public static final String SUBSCRIBE_DELETE_PROFILE_NEW = getTravelDomain() + "/api/v2.0/health/custSubscribeDelete/v2.0/";

    //取得通知總覽
    public static final String GET_NOTIFICATION_OVERVIEW = getTravelDomain() + "/api/v2.0/notification/overview/v3.0/";

    //取得通知訊息
    public static final String GET_NOTIFICATION_MSG = getTravelDomain() + "/api/v2.0/notification/messages/v2.0/";

    //天氣status&取得郵遞區號
    public static final String GET_RECREATION_PROFILE  = getTravelDomain() + "/api/v2.0/recreation/profile/v2.2/";

    //取某縣市生活時間提醒及濕度
    public static final String GET_HEALTH_WARNTOWN  = getTravelDomain() + "/api/v2.0/health/warnTown/";

    //取得行程
    public static final String GET_RECREATION_TRAVEL  = getTravelDomain() + "/api/v2.0/recreation/travel/v2.1/";

    //更新地理位置
    public static final String UPDATE_DEF_USER_LOC  = getTravelDomain() + "/api/v2.0/health/updateDefaultUserLocation/v2.0/";

    //景點追蹤訂閱接口 v2.0
    public static final String SUBSCRIBE_ALARM_2 = getTravelDomain() + "/api/v2.0/recreation/subscribe/v2.0/";

    //取得地震資訊
    public static final String GET_EARTHQUAKE_INFO_LIST = getTravelDomain() + "/api/v2.0/earthquake/overview/";

    //取得通知狀況
    public static final String GET_NOTIFICATION_STATUS = getTravelDomain() + "/api/v2.0/recreation/notification_status/v2.2/";

    //取得颱風資訊
    public static final String GET_TYPHOON_OVERVIEW = getTravelDomain() + "/api/v2.0/typhoon/overview/";

    //取得縣市監測健康分數
    public static final String GET_HEALTH_MAP = getTravelDomain() + "/api/v2.0/health/HealthMap/";

    //取得即時資訊
    public static final String GET_REAL_TIME_INFO = getTravelDomain() + "/api/v2.0/realtimeInfo/overview/";

    //取得橫幅
    public static final String GET_BANNER_INFO = getTravelDomain() + "/api/v2.0/recreation/carousel/";

    //海岸警報
    public static final String GET_COAST_WARNING = getTravelDomain() + "/api/v2.0/coast/warning/";

    //取得衝浪相關資訊
    public static final String GET_SURFING = getTravelDomain() + "/api/v2.0/surfing/";

    //監測署今明兩天預報資料
    public static final String GET_MONITOR_WAVE = getTravelDomain() + "/api/v2.0/monitor/wave/";

    //海岸警報訂閱接口
    public static final String SUBSCRIBE_TRAVEL_COAST_ALERT = getTravelDomain() + "/api/v2.0/costal/subscribe/v2.0/";

    // 學校現在天氣
    public static final String SCHOOL_NOW_WEATHER = getDomain() + "/api/v2.0/school/weather/";

    // 學校 3小時天氣
    public static final String SCHOOL_NOW_WEATHER_3HOUR = getDomain() + "/api/v2.0/school/weather/3hour/";

    // 學校 週天氣
    public static final String SCHOOL_NOW_WEATHER_WEEK = getDomain() + "/api/v2.0/school/weather/week/";

    //身體狀況接口
    public static final String HEALTH_STATUS_INFO = getTravelDomain() + "/api/v2.0/health/status/";

    //取得遊憩資訊
    public static final String RECREATION_SITES_RANDOM = getTravelDomain() + "/api/v2.0/recreation/sites/random/";

    //取得測站清單
    public static final String BEACON_STATION_INFO_LIST =  etourDomain + "/cooperation/public/StationInfoLists";

    /**
     * 數位導覽頁面: the paths of R.string.digital_url / digital_choose_url are pages of the etour
     * server; an absolute URL (a link out of a loaded tour page) comes back unchanged.
     */
    public static String getEtourUrl(String path) {
        return java.net.URI.create(etourDomain + "/").resolve(path).toString();
    }

    //取得健康卡相關介接DB資訊
    public static final String GET_HEALTH_CARD = getCwaDomain() + "/api/v2.0/health/healthCard";

    //推薦景點
    public static final String GET_HEALTH_RECOMMENDED_SITES = getCwaDomain() + "/api/v2.0/health/recommendedSites";

    /**
     * Re-reads the property on each call, but each constant's initializer calls it only once, so
     * those URLs keep the base seen at class load.
     */
    private static String getTravelDomain() {
        // Same default host as getDomain and getCwaDomain; as written the three return identical
        // values, so moving a URL from one to another changes nothing.
        return System.getProperty("trfin.api.base", "https://crowa.cwa.gov.tw");
    }

    //forCWAWS domain.
    public static String getDomain() {
        // Public, unlike getTravelDomain, so code outside can build URLs at run time; such calls
        // see the property's current value, not the one at class load.
        return System.getProperty("trfin.api.base", "https://crowa.cwa.gov.tw");
    }

    //cwaWs Domain
    public static String getCwaDomain() {
        // Backs the WebView URLs and the health card and recommended-sites endpoints; it returns
        // exactly what getDomain returns.
        return System.getProperty("trfin.api.base", "https://crowa.cwa.gov.tw");
    }

    public static String getFcmDomain() {
        return System.getProperty("trfin.api.base", "https://crowa.cwa.gov.tw") + "/api/v2.0/cwsp";
    }

    /**
     * Held as a double, while the request models in the vo package carry lat and lon as Strings,
     * so callers must convert; String.valueOf(DEFAULT_LAT) gives 25.042140699999997 with every
     * digit kept.
     */
    public static final double DEFAULT_LAT = 25.042140699999997;
    /**
     * A compile-time constant like DEFAULT_LAT, so it is inlined into the classes that read it.
     */
    public static final double DEFAULT_LON = 121.51987159999999;

}
