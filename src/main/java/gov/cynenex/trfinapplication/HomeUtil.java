/*
 * Holds process-wide static state and helpers shared across screens: integer mode constants for
 * the area-selection screens, selected-area strings that callers read and overwrite, preset date
 * formatters, and code-to-name tables for fish and locations. The helpers keep no state of their
 * own, except getNearbySchool, which writes a distance into each school it loads. isInteger is the
 * check that firstIntegerValue and isNewerVersion run before treating a string as a number, and
 * getLocNameByLabel reads locationIdName.
 */
package gov.cynenex.trfinapplication;

import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.util.LocationUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HomeUtil {
    /* 一般陸域氣象資料-預設縣市 */
    public static final int LAND_MODE = 0;
    /* 海象資料-預設縣市 */
    public static final int OCEAN_MODE = 1;
    /* 沿岸海域氣象資料-預設縣市 */
    public static final int NEAR_OCEAN_MODE = 2;
    /* 岸釣活動-預設縣市 */
    public static final int ROCK_FISHING_MODE = 3;
    /* 漁港資訊-預設縣市 */
    public static final int FISHING_PORT_MODE = 4;

    // 教育紀錄
    public static final int EDU_MODE = 5;

    /* 選取的測項名稱 */
    public static String selectedLandArea      = ""; // 一般陸域氣象資料
    public static String selectedOceanArea     = ""; // 海象資料
    public static String selectedNearOceanArea = ""; // 沿岸海域氣象資料
    public static String selectedRockFishingArea = ""; // 岸釣活動
    public static String selectedFishingPortArea = ""; // 漁港資訊
    public static String selectedEducationArea = ""; // 教育資訊
    public static String selectedEducationNearSchoolId = ""; // 教育資訊

    // 日期格式
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * HH is the 24-hour field, so 2 p.m. prints as 14; this pattern shows month/day plus the hour
     * only.
     */
    public static final SimpleDateFormat TIME_FORMAT_2 = new SimpleDateFormat("MM/dd HH");
    public static final SimpleDateFormat TIME_FORMAT_3 = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat TIME_FORMAT_4 = new SimpleDateFormat("MM/dd");
    /**
     * EE renders the short weekday name in the default locale captured at construction, so this
     * text follows the device locale rather than getDayOfWeekText.
     */
    public static final SimpleDateFormat TIME_FORMAT_5 = new SimpleDateFormat("MM/dd(EE) HH:mm");
    public static final SimpleDateFormat TIME_FORMAT_6 = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat TIME_FORMAT_7 = new SimpleDateFormat("yyyy/MM/dd");

    // 魚類種類
    public static String[][] fishIdNamePic = {
            {"S001","台灣鯛","s001","15","35", },
            {"S002","七星鱸","s002","15","35"},
            {"S003","鰻魚","s003","15","35"},
            {"S004","蜆","s004","15","35"},
            {"S005","虱目魚","s005","15","35"},
            {"S006","點帶石斑","s006","15","35"},
            {"S007","龍膽石斑","s007","15","35"},
            {"S008","烏魚","s008","15","35"},
            {"S009","文蛤","s009","15","35"},
            {"S010","牡蠣","s010","15","35"},
            {"S011","金目鱸","s011","15","35"},
            {"S012","白蝦","s012","15","35"},
            {"S013","泰國蝦","s013","15","35"},
            {"S014","海鱺","s014","15","35"},
            {"S015","午仔魚","s015","15","35"},
    };
    /**
     * Each row pairs a code with a county and district joined by a pipe; getLocNameByLabel returns
     * the joined string unsplit, e.g. J023 gives 高雄市|永安區.
     */
    public static String[][] locationIdName = {
            {"J001", "臺南市|國安區"},{"J002", "臺南市|六官區"},{"J003", "臺南市|保安區"},{"J004", "臺南市|南興區"},{"J005", "臺南市|海埔區"},{"J006", "臺南市|雙春區"},
            {"J007", "宜蘭縣|新水區"},{"J008", "宜蘭縣|下埔區"},{"J009", "宜蘭縣|大塭區"},{"J010", "宜蘭縣|竹安區"},{"J011", "宜蘭縣|壯圍區"},{"J012", "宜蘭縣|常興區"},{"J013","宜蘭縣|朝陽區"},
            {"J014", "花蓮縣|三民區"},{"J015", "花蓮縣|壽豐區"},
            {"J016", "屏東縣|下埔頭區"},{"J017", "屏東縣|塭豐區"},{"J018", "屏東縣|大庄區"},{"J019", "屏東縣|北勢寮區"},{"J020", "屏東縣|東海區"},{"J021", "屏東縣|番仔崙區"},{"J022", "屏東縣|鹽埔區"},
            {"J023", "高雄市|永安區"},{"J024", "高雄市|永華區"},{"J025", "高雄市|新港區"},{"J026", "高雄市|彌陀區"},
            {"J027", "雲林縣|下崙北區"},{"J028", "雲林縣|下湖口區"},{"J029", "雲林縣|水井區"},{"J030", "雲林縣|台子區"},{"J031", "雲林縣|青蚶區"},{"J032", "雲林縣|蚶仔寮區"},{"J033","雲林縣|新港北區"},{"J034","雲林縣|新港南區"},
            {"J035","新竹縣|竹北區"},
            {"J036","嘉義縣|好美區"},{"J037","嘉義縣|東好美區"},{"J038","嘉義縣|塭港區"},{"J039","嘉義縣|北港子區"},{"J040","嘉義縣|西新店區"},{"J041","嘉義縣|竿子寮區"},{"J042","嘉義縣|新店區"},{"J043","嘉義縣|過路子區"},
            {"J044","彰化縣|王功區"},{"J045","彰化縣|永興區"},{"J046","彰化縣|漢寶區"},
            {"J047","苗栗縣|通霄區"},{"J048","嘉義縣|布袋好美里區"},{"J049","雲林縣|麥寮一區"},{"J050","雲林縣|麥寮二區"},
            {"J051","嘉義縣|東石新塭區"},{"J052","高雄市|彌陀魚塭區"},{"J053","臺南市|學甲區"},{"J054","嘉義縣|布袋國中"},{"J055","臺南市|七股海水繁養殖中心"}
    };

    /**
     * Rows pair a code with a single sea-area name and carry no pipe separator, unlike
     * locationIdName.
     */
    public static String[][] nolocationIdName = {
            {"FM003", "安平高雄沿海"},
            {"FM004", "宜蘭蘇澳沿海"},
            {"FM007", "彭佳嶼基隆海面"},
            {"FM008", "成功臺東沿海"},
            {"FM009", "新竹鹿港沿海"},
            {"FM013", "東石安平沿海"},
            {"FM014", "枋寮恆春沿海"},
            {"FM016", "澎湖海面"},
            {"FM017", "綠島蘭嶼海面"},
            {"FM018", "臺東大武沿海"},
            {"FM024", "花蓮沿海"},
            {"FM026", "金門海面"},
            {"FM027", "釣魚台海面"},
            {"FM028", "馬祖海面"},
            {"FM029", "高雄枋寮沿海"},
            {"FM030", "鵝鑾鼻沿海"},
            {"FM031", "鹿港東石沿海"},
    };

    /**
     * Decimal shortcut for the radix check below.
     */
    public static boolean isInteger(String s) {
        return isInteger(s,10);
    }

    /**
     * Accepts one optional leading minus followed only by characters that Character.digit accepts
     * in the given radix. No plus sign, space or decimal point is allowed, so "12.5" and "+3" give
     * false, and "ff" is true only with radix 16. A null string throws.
     */
    public static boolean isInteger(String s, int radix) {
        if(s.isEmpty()) return false;
        for(int i = 0; i < s.length(); i++) {
            if(i == 0 && s.charAt(i) == '-') {
                // A lone minus has no digits after it, so it is rejected.
                if(s.length() == 1) return false;
                else continue;
            }
            // Character.digit returns -1 for any character that is not a digit of this radix.
            if(Character.digit(s.charAt(i),radix) < 0) return false;
        }
        return true;
    }

    /**
     * The first entry's second element that is an integer, or the first entry's if none is, so
     * chart bounds seed from a real value. An empty list throws.
     */
    public static String firstIntegerValue(List<String[]> list) {
        // Returns on the first numeric second element, so for rows {a,x},{b,7},{c,9} the result is
        // 7.
        for (String[] entry : list) {
            if (isInteger(entry[1])) {
                return entry[1];
            }
        }
        return list.get(0)[1];
    }

    /**
     * Compares the first three dot-separated parts in order: "2.0.1" is newer than "1.9.5". A
     * part that is not an integer before the first difference gives false; fewer than three
     * parts throws.
     */
    public static boolean isNewerVersion(String[] serverParts, String[] localParts) {
        for (int i = 0; i < 3; i++) {
            if (!isInteger(serverParts[i]) || !isInteger(localParts[i])) {
                return false;
            }
            int server = Integer.parseInt(serverParts[i]);
            int local = Integer.parseInt(localParts[i]);
            // Parts are compared as numbers, not strings, so 1.10.0 beats 1.9.5. The first parts 1
            // and 1 tie, then 10 > 9 returns true without reading the third part.
            if (server != local) {
                return server > local;
            }
        }
        return false;
    }

    /**
     * Linear scan of locationIdName by exact code match; an unknown code returns an empty string,
     * and a null label throws.
     */
    public static String getLocNameByLabel(String label) {
        for (int i = 0; i < locationIdName.length; i++) {
            if(label.equals(locationIdName[i][0])) {
                return locationIdName[i][1];
            }
        }
        return "";
    }

    // 將json格式的資料放在這個變數裡
    public static String dataJson = "";
    public static String appName = "Trfin";
    /**
     * Loads every custom school, sets each one's distance in meters from the given point, sorts
     * them nearest first and returns the head, or null when none are stored. A school whose lat or
     * lng does not parse as a double makes the whole call throw.
     */
    public static CustomSchool getNearbySchool(EducationDatabase eduDatabase, double lat, double lng) {
        List<CustomSchool> customSchools = eduDatabase.schoolDao().getCustomAll();

        for (CustomSchool s: customSchools) {
            s.distance = LocationUtil.getDistanceOfMeterInt(lat, lng, Double.parseDouble(s.lat), Double.parseDouble(s.lng));
        }

        // Collections.sort is stable, so schools at equal distance keep the order the DAO returned
        // them in.
        Collections.sort(customSchools, (s1, s2) -> s1.distance - s2.distance);

        if(customSchools.size() > 0) {
            return customSchools.get(0);
        }

        return null;
    }

    /**
     * Maps the Calendar weekday constants (SUNDAY is 1 through SATURDAY is 7) to Chinese names,
     * e.g. Calendar.MONDAY gives 星期一; any other int falls through to an empty string.
     */
    public static String getDayOfWeekText(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return "星期日";

            case Calendar.MONDAY:
                return "星期一";

            case Calendar.TUESDAY:
                return "星期二";

            case Calendar.WEDNESDAY:
                return "星期三";

            case Calendar.THURSDAY:
                return "星期四";

            case Calendar.FRIDAY:
                return "星期五";

            case Calendar.SATURDAY:
                return "星期六";
        }

        return "";
    }
}
