/*
 * Maps four short disease codes to their Chinese labels and back again, and returns an empty
 * string for any unknown input.
 */
package gov.cynenex.trfinapp.utils;

public class DiseaseMappingUtil {
    /**
     * Matching is exact and case-sensitive. A null argument throws NullPointerException, because a
     * String switch must call hashCode on it.
     */
    public static String eng2Chinese(String diseaseEng) {

        switch (diseaseEng){
            case "CI": return "冷傷害";
            case "HD": return "熱傷害";
            case "CVD": return "心血管";
            case "TDIFF": return "溫差提醒";
            default: return "";
        }
    }

    public static String Chinese2eng(String diseaseChinese) {

        switch (diseaseChinese){
            case "冷傷害": return "CI";
            case "熱傷害":return "HD";
            case "心血管":return "CVD";
            case "溫差提醒": return "TDIFF";
            default: return "";
        }
    }

}
