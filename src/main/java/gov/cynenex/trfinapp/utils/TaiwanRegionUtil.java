/*
 * Converts between city ids and city names using a fixed JSON table whose entries hold an id, a
 * name and an English name. Both lookup methods get their entries from getCityList, which parses
 * the table with Gson into CityCodeObj objects and stores them in the public static cityList
 * before returning it. Each lookup walks the whole list and compares strings exactly, with no
 * trimming or case folding.
 */
package gov.cynenex.trfinapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TaiwanRegionUtil {

    /**
     * Gson fills these fields by name, so city_id, city_name and city_name_en must match the JSON
     * keys in CityCode.
     */
    private class CityCodeObj {

        private String city_id;
        private String city_name;
        private String city_name_en;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCity_name_en() {
            return city_name_en;
        }

        public void setCity_name_en(String city_name_en) {
            this.city_name_en = city_name_en;
        }
    }

    private static final String CityCode = "[{\"city_id\":\"09007\",\"city_name\":\"連江縣\",\"city_name_en\":\"Lienchiang County\"},{\"city_id\":\"09020\",\"city_name\":\"金門縣\",\"city_name_en\":\"Kinmen County\"},{\"city_id\":\"10002\",\"city_name\":\"宜蘭縣\",\"city_name_en\":\"Yilan County\"},{\"city_id\":\"10004\",\"city_name\":\"新竹縣\",\"city_name_en\":\"Hsinchu County\"},{\"city_id\":\"10005\",\"city_name\":\"苗栗縣\",\"city_name_en\":\"Miaoli County\"},{\"city_id\":\"10007\",\"city_name\":\"彰化縣\",\"city_name_en\":\"Changhua County\"},{\"city_id\":\"10008\",\"city_name\":\"南投縣\",\"city_name_en\":\"Nantou County\"},{\"city_id\":\"10009\",\"city_name\":\"雲林縣\",\"city_name_en\":\"Yunlin County\"},{\"city_id\":\"10010\",\"city_name\":\"嘉義縣\",\"city_name_en\":\"Chiayi County\"},{\"city_id\":\"10013\",\"city_name\":\"屏東縣\",\"city_name_en\":\"Pingtung County\"},{\"city_id\":\"10014\",\"city_name\":\"臺東縣\",\"city_name_en\":\"Taitung County\"},{\"city_id\":\"10015\",\"city_name\":\"花蓮縣\",\"city_name_en\":\"Hualien County\"},{\"city_id\":\"10016\",\"city_name\":\"澎湖縣\",\"city_name_en\":\"Penghu County\"},{\"city_id\":\"10017\",\"city_name\":\"基隆市\",\"city_name_en\":\"Keelung City\"},{\"city_id\":\"10018\",\"city_name\":\"新竹市\",\"city_name_en\":\"Hsinchu City\"},{\"city_id\":\"10020\",\"city_name\":\"嘉義市\",\"city_name_en\":\"Chiayi City\"},{\"city_id\":\"63\",\"city_name\":\"臺北市\",\"city_name_en\":\"Taipei City\"},{\"city_id\":\"64\",\"city_name\":\"高雄市\",\"city_name_en\":\"Kaohsiung City\"},{\"city_id\":\"65\",\"city_name\":\"新北市\",\"city_name_en\":\"New Taipei City\"},{\"city_id\":\"66\",\"city_name\":\"臺中市\",\"city_name_en\":\"Taichung City\"},{\"city_id\":\"67\",\"city_name\":\"臺南市\",\"city_name_en\":\"Tainan City\"},{\"city_id\":\"68\",\"city_name\":\"桃園市\",\"city_name_en\":\"Taoyuan County\"}]";

    /**
     * Returns the name of the entry whose id equals cityCode, or "" if none does. The loop does
     * not stop at a match, so if ids repeated, the last one would win. A null cityCode throws
     * NullPointerException, because equals is called on it. Ids compare as strings, so "063" does
     * not match "63".
     */
    public static String CityCode2Name(String cityCode){
        String result = "";
        List<CityCodeObj> cityCodeObjs = getCityList();
        for (CityCodeObj cityCodeObj : cityCodeObjs){
           if (cityCode.equals(cityCodeObj.city_id))
               result =  cityCodeObj.city_name;
        }
        return result;
    }

    /**
     * Mirrors CityCode2Name: returns the id for an exact name match, or "" when the name is absent
     * or differs in any character. A null cityName throws NullPointerException in the same way.
     */
    public static String cityName2Code(String cityName){
        String result = "";
        List<CityCodeObj> cityCodeObjs = getCityList();
        for (CityCodeObj cityCodeObj : cityCodeObjs){
            if (cityName.equals(cityCodeObj.city_name))
                result =  cityCodeObj.city_id;
        }
        return result;
    }

   /**
    * Public and static, so every caller shares this list, and each getCityList call replaces it
    * with a freshly parsed one.
    */
   public static List<CityCodeObj> cityList = new ArrayList<>();

    /**
     * The check skips parsing only when cityList is null, and then returns null. While it holds a
     * list, every call parses the JSON again and replaces it.
     */
    private static List<CityCodeObj> getCityList() {
        if (cityList != null) {
            cityList = new Gson()
                    .fromJson(TaiwanRegionUtil.CityCode, new TypeToken<ArrayList<CityCodeObj>>() {
                    }.getType());
        }
        return cityList;
    }


}
