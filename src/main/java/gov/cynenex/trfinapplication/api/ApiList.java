package gov.cynenex.trfinapplication.api;

import java.util.HashMap;

/**
 * 漁業/教育模組 API domain 與 header
 * 各頁以 getDomain() + 地點代碼 + "?v=產品" 或 getEduDomain() + 路徑 組出網址
 */
public class ApiList {

    //漁業 domain, callers append a location id or a path such as "notification/subscribe".
    public static String getDomain() {
        return System.getProperty("trfin.api.base", "https://crowa.cwa.gov.tw") + "/api/v2.0/";
    }

    //教育 domain, callers append paths such as "school/" or "2D/wave/".
    public static String getEduDomain() {
        return System.getProperty("trfin.api.base", "https://crowa.cwa.gov.tw") + "/api/v2.0/";
    }

    /**
     * The headers every request of this module sends, the same pair the pages that build their
     * own headers put.
     */
    public static HashMap<String, String> getHeader() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "YOUR_API_KEY");
        return header;
    }
}
