/*
 * Builds a map from five region keys to lists of city and county names. Each list is parsed with
 * Gson from a JSON array string held in an instance field. Every call to initRegionData builds a
 * new map and new lists, so a caller that changes its result does not affect later calls.
 */
package gov.cynenex.trfinapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class RegionUtil {
    public static boolean showSurfHint = true;
    public static boolean showMonitorHint = true;
    public static boolean showNoAreaHint = true;
    /**
     * Each region string must stay a valid JSON array of strings, or Gson throws when
     * initRegionData parses it.
     */
    private String northRegion = "[\"新北市\",\"臺北市\",\"桃園市\",\"基隆市\",\"新竹市\",\"新竹縣\"]";
    private String centralRegion = "[\"臺中市\",\"苗栗縣\",\"彰化縣\",\"南投縣\",\"雲林縣\"]";
    private String southRegion = "[\"臺南市\",\"高雄市\",\"嘉義市\",\"嘉義縣\",\"屏東縣\"]";
    private String eastRegion = "[\"宜蘭縣\",\"臺東縣\",\"花蓮縣\"]";
    private String islandRegion = "[\"金門縣\",\"連江縣\",\"澎湖縣\"]";

    /**
     * The result is a HashMap, so iterating it does not follow the order of the put calls below.
     */
    public HashMap<String, List<String>> initRegionData() {
        Gson mGson = new Gson();
        HashMap<String, List<String>> regionHashMap = new HashMap<>();
        List<String> northList = mGson.fromJson(
                northRegion,
                new TypeToken<List<String>>() {
                }.getType());

        List<String> centralList = mGson.fromJson(
                centralRegion,
                new TypeToken<List<String>>() {
                }.getType());

        List<String> southList = mGson.fromJson(
                southRegion,
                new TypeToken<List<String>>() {
                }.getType());

        List<String> eastList = mGson.fromJson(
                eastRegion,
                new TypeToken<List<String>>() {
                }.getType());

        List<String> islandList = mGson.fromJson(
                islandRegion,
                new TypeToken<List<String>>() {
                }.getType());

        regionHashMap.put("北部", northList);
        regionHashMap.put("中部", centralList);
        regionHashMap.put("南部", southList);
        regionHashMap.put("東部", eastList);
        regionHashMap.put("離島", islandList);
        return regionHashMap;
    }
}
