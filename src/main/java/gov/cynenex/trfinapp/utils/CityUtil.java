/*
 * Turns a built-in list of cities and their regions into lookups for city and region names. The
 * embedded JSON is parsed into City objects by the injected Gson on the first call to getCityList,
 * and the result is cached for later calls. getRegionNameList looks a city up in that parsed list
 * and splits its region string into separate names. getCityNameList does not read the JSON; it
 * returns its own fixed list of names.
 */
package gov.cynenex.trfinapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityUtil {

    /**
     * Each entry pairs a city name with one string of its region names joined by '|'. The keys are
     * unquoted, so parsing depends on Gson's lenient reading in fromJson(String).
     */
    public static String cityJson = "[\n" +
            "  {city:\"新北市\",region:\"板橋區|三重區|中和區|永和區|新莊區|新店區|樹林區|鶯歌區|三峽區|淡水區|汐止區|瑞芳區|土城區|蘆洲區|五股區|泰山區|林口區|深坑區|石碇區|坪林區|三芝區|石門區|八里區|平溪區|雙溪區|貢寮區|金山區|萬里區|烏來區\"},\n"
            +
            "  {city:\"臺北市\",region:\"松山區|信義區|大安區|中山區|中正區|大同區|萬華區|文山區|南港區|內湖區|士林區|北投區\"},\n"
            +
            "  {city:\"臺南市\",region:\"新營區|鹽水區|白河區|柳營區|後壁區|東山區|麻豆區|下營區|六甲區|官田區|大內區|佳里區|學甲區|西港區|七股區|將軍區|北門區|新化區|善化區|新市區|安定區|山上區|玉井區|楠西區|南化區|左鎮區|仁德區|歸仁區|關廟區|龍崎區|永康區|東區|南區|北區|安南區|安平區|中西區\"},\n"
            +
            "  {city:\"桃園市\",region:\"桃園區|中壢區|大溪區|楊梅區|蘆竹區|大園區|龜山區|八德區|龍潭區|平鎮區|新屋區|觀音區|復興區\"},\n"
            +
            "  {city:\"臺中市\",region:\"中區|東區|南區|西區|北區|西屯區|南屯區|北屯區|豐原區|東勢區|大甲區|清水區|沙鹿區|梧棲區|后里區|神岡區|潭子區|大雅區|新社區|石岡區|外埔區|大安區|烏日區|大肚區|龍井區|霧峰區|太平區|大里區|和平區\"},\n"
            +
            "  {city:\"高雄市\",region:\"鹽埕區|鼓山區|左營區|楠梓區|三民區|新興區|前金區|苓雅區|前鎮區|旗津區|小港區|鳳山區|林園區|大寮區|大樹區|大社區|仁武區|鳥松區|岡山區|橋頭區|燕巢區|田寮區|阿蓮區|路竹區|湖內區|茄萣區|永安區|彌陀區|梓官區|旗山區|美濃區|六龜區|甲仙區|杉林區|內門區|茂林區|桃源區|那瑪夏區\"},\n"
            +
            "  {city:\"宜蘭縣\",region:\"宜蘭市|羅東鎮|蘇澳鎮|頭城鎮|礁溪鄉|壯圍鄉|員山鄉|冬山鄉|五結鄉|三星鄉|大同鄉|南澳鄉\"},\n"
            +
            "  {city:\"新竹縣\",region:\"竹北市|竹東鎮|新埔鎮|關西鎮|湖口鄉|新豐鄉|芎林鄉|橫山鄉|北埔鄉|寶山鄉|峨眉鄉|尖石鄉|五峰鄉\"},\n"
            +
            "  {city:\"苗栗縣\",region:\"苗栗市|苑裡鎮|通霄鎮|竹南鎮|頭份市|後龍鎮|卓蘭鎮|大湖鄉|公館鄉|銅鑼鄉|南庄鄉|頭屋鄉|三義鄉|西湖鄉|造橋鄉|三灣鄉|獅潭鄉|泰安鄉\"},\n"
            +
            "  {city:\"彰化縣\",region:\"彰化市|鹿港鎮|和美鎮|線西鄉|伸港鄉|福興鄉|秀水鄉|花壇鄉|芬園鄉|員林市|溪湖鎮|田中鎮|大村鄉|埔鹽鄉|埔心鄉|永靖鄉|社頭鄉|二水鄉|北斗鎮|二林鎮|田尾鄉|埤頭鄉|芳苑鄉|大城鄉|竹塘鄉|溪州鄉\"},\n"
            +
            "  {city:\"南投縣\",region:\"南投市|埔里鎮|草屯鎮|竹山鎮|集集鎮|名間鄉|鹿谷鄉|中寮鄉|魚池鄉|國姓鄉|水里鄉|信義鄉|仁愛鄉\"},\n"
            +
            "  {city:\"雲林縣\",region:\"斗六市|斗南鎮|虎尾鎮|西螺鎮|土庫鎮|北港鎮|古坑鄉|大埤鄉|莿桐鄉|林內鄉|二崙鄉|崙背鄉|麥寮鄉|東勢鄉|褒忠鄉|臺西鄉|元長鄉|四湖鄉|口湖鄉|水林鄉\"},\n"
            +
            "  {city:\"嘉義縣\",region:\"太保市|朴子市|布袋鎮|大林鎮|民雄鄉|溪口鄉|新港鄉|六腳鄉|東石鄉|義竹鄉|鹿草鄉|水上鄉|中埔鄉|竹崎鄉|梅山鄉|番路鄉|大埔鄉|阿里山鄉\"},\n"
            +
            "  {city:\"屏東縣\",region:\"屏東市|潮州鎮|東港鎮|恆春鎮|萬丹鄉|長治鄉|麟洛鄉|九如鄉|里港鄉|鹽埔鄉|高樹鄉|萬巒鄉|內埔鄉|竹田鄉|新埤鄉|枋寮鄉|新園鄉|崁頂鄉|林邊鄉|南州鄉|佳冬鄉|琉球鄉|車城鄉|滿州鄉|枋山鄉|三地門鄉|霧臺鄉|瑪家鄉|泰武鄉|來義鄉|春日鄉|獅子鄉|牡丹鄉\"},\n"
            +
            "  {city:\"臺東縣\",region:\"臺東市|成功鎮|關山鎮|卑南鄉|鹿野鄉|池上鄉|東河鄉|長濱鄉|太麻里鄉|大武鄉|綠島鄉|海端鄉|延平鄉|金峰鄉|達仁鄉|蘭嶼鄉\"},\n"
            +
            "  {city:\"花蓮縣\",region:\"花蓮市|鳳林鎮|玉里鎮|新城鄉|吉安鄉|壽豐鄉|光復鄉|豐濱鄉|瑞穗鄉|富里鄉|秀林鄉|萬榮鄉|卓溪鄉\"},\n"
            +
            "  {city:\"澎湖縣\",region:\"馬公市|湖西鄉|白沙鄉|西嶼鄉|望安鄉|七美鄉\"},\n"
            +
            "  {city:\"基隆市\",region:\"中正區|七堵區|暖暖區|仁愛區|中山區|安樂區|信義區\"},\n"
            +
            "  {city:\"新竹市\",region:\"東區|北區|香山區\"},\n"
            +
            "  {city:\"嘉義市\",region:\"東區|西區\"},\n"
            +
            "  {city:\"金門縣\",region:\"金城鎮|金沙鎮|金湖鎮|金寧鄉|烈嶼鄉|烏坵鄉\"},\n"
            +
            "  {city:\"連江縣\",region:\"南竿鄉|北竿鄉|莒光鄉|東引鄉\"}]";

    /**
     * Stays null until the first getCityList call, then holds the parsed list for every later
     * call.
     */
    private List<City> cityList;
    private Gson gson;

    /**
     * The Gson passed here must be non-null before getCityList or getRegionNameList runs, because
     * both parse through it.
     */
    public CityUtil(Gson gson){
        this.gson = gson;
    }

    public List<City> getCityList(){
        // The parse happens only once; the anonymous TypeToken subclass keeps the generic type
        // ArrayList<City>, which erasure would otherwise lose, so each element comes back as a
        // City.
        if(cityList==null){
            cityList = gson.fromJson(cityJson, new TypeToken<ArrayList<City>>(){}.getType());
        }
        return cityList;
    }

    /**
     * Builds a new list on each call, in a display order fixed here rather than the order of
     * cityJson. A city added to only one of the two will be missing from this list or will return
     * no regions.
     */
    public ArrayList<String> getCityNameList(){
        ArrayList<String> names = new ArrayList<>();
        names.add("基隆市");
        names.add("臺北市");
        names.add("新北市");
        names.add("桃園市");
        names.add("新竹市");
        names.add("新竹縣");
        names.add("苗栗縣");
        names.add("臺中市");
        names.add("彰化縣");
        names.add("南投縣");
        names.add("雲林縣");
        names.add("嘉義市");
        names.add("嘉義縣");
        names.add("臺南市");
        names.add("高雄市");
        names.add("屏東縣");
        names.add("宜蘭縣");
        names.add("花蓮縣");
        names.add("臺東縣");
        names.add("澎湖縣");
        names.add("金門縣");
        names.add("連江縣");

        return names;
    }

    public ArrayList<String> getRegionNameList(String city){
        List<City> cityList = getCityList();
        ArrayList<String> regions = new ArrayList<>();
        for(int i=0; i<cityList.size(); i++){
            // Exact string match; the loop breaks at the first match. A null or unknown city falls
            // through and yields an empty list.
            if(cityList.get(i).city.equals(city)){
                // The pipe is escaped because split takes a regex, where a bare '|' would split
                // between every character. For example, "嘉義市" gives "東區|西區", which becomes the two
                // names 東區 and 西區.
                String[] regionsTemp = cityList.get(i).region.split("\\|");
                regions.addAll(Arrays.asList(regionsTemp));
                break;
            }
        }


        return regions;
    }

    /**
     * Gson fills these private fields by name, so the field names must stay equal to the JSON keys
     * city and region.
     */
    public static class City{
        private String city;
        private String region;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }

}
