/*
 * Holds a set of public static final String constants, each a complete JSON object built by
 * joining escaped string pieces with no methods and no mutable state. Every value is a constant
 * expression, so Java joins the pieces at compile time and inlines the result into any class that
 * reads the field; an edit here takes effect in those readers only after they are recompiled too.
 * Every constant carries a top-level status of 200 and a msg field. Key names and value types
 * differ from one constant to the next, so each body must be read with a structure that matches
 * it. The first constant, attractionCode, is a flat array of 13 category strings.
 */
package gov.cynenex.trfinapp.utils;

/**
 * Canned JSON responses used in place of the real API replies.
 */
public class FakeDataUtil {

    /**
     * 景點
     */
    public static final String attractionCode = "{" +
            "\"status\":200," +
            "\"msg\":\"\"," +
            "\"attractionsCode\":[" +
            "\"海水浴場\"," +
            "\"主要港口\"," +
            "\"休閒漁港\"," +
            "\"海釣\"," +
            "\"單車\"," +
            "\"登山\"," +
            "\"觀星\"," +
            "\"棒球場\"," +
            "\"國家公園\"," +
            "\"國家風景區\"," +
            "\"國家森林公園\"," +
            "\"農場旅遊\"," +
            "\"水庫\"]" +
            "}";

    /**
     * Builds an object with two arrays: recommendActivities holds 7 entries and featuresActivities
     * holds 5. In the first array, lat and lng are quoted strings, while recWeather, recMinT,
     * recMaxT and actRain are bare integers, so coordinates must be parsed from text but the
     * others can be read as numbers. recId does not identify an entry on its own: C51 appears
     * twice and C52 five times, and actId FAC03 appears three times, so a map keyed on either id
     * keeps one entry per id. recTime is a start-end range split on a hyphen, while recActTime is
     * a month/day pair alone.
     */
    public static final String getFesAttraction = "{" +
            "\"status\":200," +
            "\"msg\":\"\"," +
            "\"recommendActivities\":[" +
            "{" +
            "\"recTitle\":\"陽明山健走\"," +
            "\"recTime\":\"2021/2/26-2021/2/27\"," +
            "\"recWeather\":7," +
            "\"recId\":\"C51\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=qq1120/213n000291661oqq6992.jpg\"," +
            "\"recLocation\":\"陽明山國家公園\"," +
            "\"actRain\":10," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"},{" +
            "\"recTitle\":\"陽明山健走2\"," +
            "\"recTime\":\"2021/2/26-2021/2/27\"," +
            "\"recWeather\":7," +
            "\"recId\":\"C51\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=qq1120/213n000291661oqq6992.jpg\"," +
            "\"recLocation\":\"陽明山國家公園\"," +
            "\"actRain\":10," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"},{" +
            "\"recTitle\":\"老梅石槽\"," +
            "\"recTime\":\"2021/2/28-2021/3/1\"," +
            "\"recWeather\":1," +
            "\"recId\":\"C52\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"," +
            "\"recLocation\":\"新北市石門區\"," +
            "\"actRain\":30," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"},{" +
            "\"recTitle\":\"老梅石槽2\"," +
            "\"recTime\":\"2021/2/28-2021/3/1\"," +
            "\"recWeather\":1," +
            "\"recId\":\"C52\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"," +
            "\"recLocation\":\"新北市石門區\"," +
            "\"actRain\":30," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"},{" +
            "\"recTitle\":\"金門\"," +
            "\"recTime\":\"2021/2/28-2021/3/1\"," +
            "\"recWeather\":10," +
            "\"recId\":\"C52\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"," +
            "\"recLocation\":\"新北市石門區\"," +
            "\"actRain\":30," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"},{" +
            "\"recTitle\":\"台南\"," +
            "\"recTime\":\"2021/2/28-2021/3/1\"," +
            "\"recWeather\":15," +
            "\"recId\":\"C52\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"," +
            "\"recLocation\":\"新北市石門區\"," +
            "\"actRain\":30," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"},{" +
            "\"recTitle\":\"宜蘭\"," +
            "\"recTime\":\"2021/2/28-2021/3/1\"," +
            "\"recWeather\":17," +
            "\"recId\":\"C52\"," +
            "\"lat\":\"25.01430264795905\"," +
            "\"recMinT\":23," +
            "\"lng\":\"121.46412485464772\"," +
            "\"recActTime\":\"2/24\"," +
            "\"recImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"," +
            "\"recLocation\":\"新北市石門區\"," +
            "\"actRain\":30," +
            "\"recMaxT\":25," +
            "\"recPosition\":\"北部\"}" +
            "]," +
            "\"featuresActivities\":[" +
            "{" +
            "\"actContent\":\"XXXXXXXXXXXXXXXXX\"," +
            "\"actId\":\"FAC01\"," +
            "\"actTitle\":\"二月精選\"," +
            "\"actImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"" +
            "},{" +
            "\"actContent\":\"XXXXXXXXXXXXXXXXX\"," +
            "\"actId\":\"FAC02\"," +
            "\"actTitle\":\"三月精選\"," +
            "\"actImg\":\"https://i1.kknews.cc/SIG=qq1120/213n000291661oqq6992.jpg\"" +
            "},{" +
            "\"actContent\":\"XXXXXXXXXXXXXXXXX\"," +
            "\"actId\":\"FAC03\"," +
            "\"actTitle\":\"水族精選\"," +
            "\"actImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"" +
            "},{" +
            "\"actContent\":\"XXXXXXXXXXXXXXXXX\"," +
            "\"actId\":\"FAC03\"," +
            "\"actTitle\":\"水族精選\"," +
            "\"actImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"" +
            "},{" +
            "\"actContent\":\"XXXXXXXXXXXXXXXXX\"," +
            "\"actId\":\"FAC03\"," +
            "\"actTitle\":\"水族精選\"," +
            "\"actImg\":\"https://i1.kknews.cc/SIG=idi9bi/2138000296s05s2rq940.jpg\"" +
            "}" +
            "]" +
            "}";

    /**
     * Returns 6 entries under attractions, and here status comes last rather than first; JSON key
     * order has no meaning, so readers must look fields up by name. The longitude key is lon,
     * unlike lng in the activity strings, and both lat and lon are quoted strings. Each entry has
     * a group label that places it under one of three headings, with two entries per label.
     * travelAttractionsId repeats across groups, with B01 and B02 each occurring twice, so the id
     * alone does not single out an entry, although in this data the pair of group and id does.
     */
    public static final String getAttraction = "{" +
            "\"msg\":\"\"," +
            "\"attractions\":[" +
            "{" +
            "\"imgUrl\":\"https://content.shopback.com/tw/wp-content/uploads/2020/03/03164640/10-free-spots-in-nantou-9.jpg\"," +
            "\"town\":\"仁愛鄉\"," +
            "\"city\":\"南投縣\"," +
            "\"name\":\"清境農場\"," +
            "\"lon\":\"121.161162\"," +
            "\"travelAttractionsId\":\"C01\"," +
            "\"addr\":\"546南投縣仁愛鄉仁和路170號\"," +
            "\"lat\":\"24.049057\"," +
            "\"group\":\"附近景點\"}," +
            "{" +
            "\"imgUrl\":\"https://content.shopback.com/tw/wp-content/uploads/2020/03/03164653/10-free-spots-in-nantou-11.jpg\"," +
            "\"town\":\"魚池鄉\"," +
            "\"city\":\"南投縣\"," +
            "\"name\":\"日月潭文武廟\"," +
            "\"lon\":\"120.927465\"," +
            "\"travelAttractionsId\":\"C02\"," +
            "\"addr\":\"555南投縣魚池鄉中正路63號\"," +
            "\"lat\":\"23.869968\"," +
            "\"group\":\"附近景點\"}," +
            "{" +
            "\"imgUrl\":\"https://student-site.example/img/beach01.jpg\"," +
            "\"town\":\"大安區\"," +
            "\"city\":\"南投縣\"," +
            "\"name\":\"大安海水浴場\"," +
            "\"lon\":\"120.583951\"," +
            "\"travelAttractionsId\":\"B01\"," +
            "\"addr\":\"439台中市大安區福住村北汕路86巷1號\"," +
            "\"lat\":\"24.380452\"," +
            "\"group\":\"海水浴場\"}," +
            "{" +
            "\"imgUrl\":\"https://churaumi.okinawa/userfiles/images/area/the-coral-reef/03/image-01.jpg\"," +
            "\"town\":\"八里區\"," +
            "\"city\":\"新北市\"," +
            "\"name\":\"八里海水浴場\"," +
            "\"lon\":\"121.386260\"," +
            "\"travelAttractionsId\":\"B02\"," +
            "\"addr\":\"249新北市八里區6鄰廍竹圍7-9號\"," +
            "\"lat\":\"25.156725\"," +
            "\"group\":\"海水浴場\"}," +
            "{" +
            "\"imgUrl\":\"https://farm66.static.flickr.com/65535/50236455682_aba5027b1d.jpg\"," +
            "\"town\":\"復興區\"," +
            "\"city\":\"桃園市\"," +
            "\"name\":\"拉拉山風景特定區\"," +
            "\"lon\":\"121.432452\"," +
            "\"travelAttractionsId\":\"B01\"," +
            "\"addr\":\"336桃園市復興區巴陵207號\"," +
            "\"lat\":\"24.709558\"," +
            "\"group\":\"國家風景\"}," +
            "{" +
            "\"imgUrl\":\"https://www.maolin-nsa.gov.tw/att/pic/11005011.jpg\"," +
            "\"town\":\"六龜區\"," +
            "\"city\":\"南投縣\"," +
            "\"name\":\"茂林國家風景區\"," +
            "\"lon\":\"120.620163\"," +
            "\"travelAttractionsId\":\"B02\"," +
            "\"addr\":\"844高雄市六龜區171號\"," +
            "\"lat\":\"22.887898\"," +
            "\"group\":\"國家風景\"}" +
            "]," +
            "\"status\":200" +
            "}";

    /**
     * Nests per-user content under user (weather, airQuality, popularScience, digitalTour,
     * travelAttractions) and keeps health, serviceStatus and healthCode beside it at the top
     * level, not inside user. Every value in weather is an integer, including weatherCode. The
     * airQuality percentage is a decimal held in a string, so it must be parsed before it can be
     * used as a fraction such as 0.25. In health, warnStatus is a quoted digit ("3", "0"), and one
     * warnTime is free text rather than an hh:mm~hh:mm span, so display code cannot assume it
     * always holds a time range. serviceStatus lists 5 name/code pairs.
     */
    public static final String homePageInfo = "{" +
            "\"status\":200," +
            "\"msg\":\"\"," +
            "\"user\":{" +
            "\"weather\":{" +
            "\"rain\":30," +
            "\"bodyTemperature\":38," +
            "\"temperature\":36," +
            "\"weatherCode\":26," +
            "\"weatherInfo\":\"短暫雨\"}," +
            "\"airQuality\":[" +
            "{" +
            "\"name\":\"空氣品質\"," +
            "\"status\":\"中等\"," +
            "\"value\":82," +
            "\"percentage\":\"0.25\"}," +
            "{" +
            "\"name\":\"細懸浮微粒\"," +
            "\"status\":\"低\"," +
            "\"value\":37," +
            "\"percentage\":\"0.25\"}]," +
            "\"popularScience\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"question\":\"為什麼梅子成熟季節為下起傾盆大雨？\"," +
            "\"answer\":\"https://edu.cwa.gov.tw/PopularScience/index.php/weather/86-%E6%A2%85%E5%AD%90%E6%88%90%E7%86%9F%E5%82%BE%E7%9B%86%E9%9B%A8\"}]," +
            "\"digitalTour\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"name\":\"田中氣象站\"," +
            "\"info\":\"成立於XXX，為推廣xxxx，目前XXXXX。\"}]," +
            "\"travelAttractions\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"name\":\"清境農場\"," +
            "\"weather\":\"晴\"," +
            "\"temperature\":\"23-26\"," +
            "\"dataTime\":\"05/03\"," +
            "\"travelAttractionsId\":\"C01\"}," +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"name\":\"日月潭\"," +
            "\"weather\":\"晴\"," +
            "\"temperature\":\"26-32\"," +
            "\"dataTime\":\"05/03\"," +
            "\"travelAttractionsId\":\"C02\"}]" +
            "}," +
            "\"health\":[" +
            "{" +
            "\"warnTime\":\"11:00~14:00\"," +
            "\"healthName\":\"熱傷害\"," +
            "\"warnStatus\":\"3\"," +
            "\"remark\":\"保持涼爽、補充水分\"}," +
            "{" +
            "\"warnTime\":\"今日無警戒\"," +
            "\"healthName\":\"心血管\"," +
            "\"warnStatus\":\"0\"," +
            "\"remark\":\"注意保暖～\"}]," +
            "\"serviceStatus\":[" +
            "{" +
            "\"name\":\"健康氣象\"," +
            "\"code\":\"HW\"}," +
            "{" +
            "\"name\":\"數位科普\"," +
            "\"code\":\"PS\"}," +
            "{" +
            "\"name\":\"休閒旅遊\"," +
            "\"code\":\"ST\"}," +
            "{" +
            "\"name\":\"數位導覽\"," +
            "\"code\":\"DT\"}," +
            "{" +
            "\"name\":\"語音氣象\"," +
            "\"code\":\"VW\"}]," +
            "\"healthCode\":[" +
            "{" +
            "\"healthName\":\"熱傷害\"," +
            "\"healthCode\":\"HD\"}," +
            "{" +
            "\"healthName\":\"心血管\"," +
            "\"healthCode\":\"CVD\"}]" +
            "}";

    /**
     * Uses the same shape and the same user, health and serviceStatus content as homePageInfo;
     * only healthCode differs, growing from 2 entries to 5. The three added entries all reuse CVD,
     * the code already given to the second entry, so four different healthName values share one
     * healthCode. A map built from code to name therefore collapses those four into a single
     * entry, and which name survives depends on the order in which entries are written. Keying by
     * healthName keeps all five apart, and so does iterating the list directly.
     */
    public static final String mDisease = "{" +
            "\"status\":200," +
            "\"msg\":\"\"," +
            "\"user\":{" +
            "\"weather\":{" +
            "\"rain\":30," +
            "\"bodyTemperature\":38," +
            "\"temperature\":36," +
            "\"weatherCode\":26," +
            "\"weatherInfo\":\"短暫雨\"}," +
            "\"airQuality\":[" +
            "{" +
            "\"name\":\"空氣品質\"," +
            "\"status\":\"中等\"," +
            "\"value\":82," +
            "\"percentage\":\"0.25\"}," +
            "{" +
            "\"name\":\"細懸浮微粒\"," +
            "\"status\":\"低\"," +
            "\"value\":37," +
            "\"percentage\":\"0.25\"}]," +
            "\"popularScience\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"question\":\"為什麼梅子成熟季節為下起傾盆大雨？\"," +
            "\"answer\":\"https://edu.cwa.gov.tw/PopularScience/index.php/weather/86-%E6%A2%85%E5%AD%90%E6%88%90%E7%86%9F%E5%82%BE%E7%9B%86%E9%9B%A8\"}]," +
            "\"digitalTour\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"name\":\"田中氣象站\"," +
            "\"info\":\"成立於XXX，為推廣xxxx，目前XXXXX。\"}]," +
            "\"travelAttractions\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"name\":\"清境農場\"," +
            "\"weather\":\"晴\"," +
            "\"temperature\":\"23-26\"," +
            "\"dataTime\":\"05/03\"," +
            "\"travelAttractionsId\":\"C01\"}," +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"name\":\"日月潭\"," +
            "\"weather\":\"晴\"," +
            "\"temperature\":\"26-32\"," +
            "\"dataTime\":\"05/03\"," +
            "\"travelAttractionsId\":\"C02\"}]" +
            "}," +
            "\"health\":[" +
            "{" +
            "\"warnTime\":\"11:00~14:00\"," +
            "\"healthName\":\"熱傷害\"," +
            "\"warnStatus\":\"3\"," +
            "\"remark\":\"保持涼爽、補充水分\"}," +
            "{" +
            "\"warnTime\":\"今日無警戒\"," +
            "\"healthName\":\"心血管\"," +
            "\"warnStatus\":\"0\"," +
            "\"remark\":\"注意保暖～\"}]," +
            "\"serviceStatus\":[" +
            "{" +
            "\"name\":\"健康氣象\"," +
            "\"code\":\"HW\"}," +
            "{" +
            "\"name\":\"數位科普\"," +
            "\"code\":\"PS\"}," +
            "{" +
            "\"name\":\"休閒旅遊\"," +
            "\"code\":\"ST\"}," +
            "{" +
            "\"name\":\"數位導覽\"," +
            "\"code\":\"DT\"}," +
            "{" +
            "\"name\":\"語音氣象\"," +
            "\"code\":\"VW\"}]," +
            "\"healthCode\":[" +
            "{" +
            "\"healthName\":\"熱傷害\"," +
            "\"healthCode\":\"HD\"}," +
            "{" +
            "\"healthName\":\"心血管\"," +
            "\"healthCode\":\"CVD\"}," +
            "{" +
            "\"healthName\":\"關節炎\"," +
            "\"healthCode\":\"CVD\"}," +
            "{" +
            "\"healthName\":\"心臟病\"," +
            "\"healthCode\":\"CVD\"}," +
            "{" +
            "\"healthName\":\"高血壓\"," +
            "\"healthCode\":\"CVD\"}]" +
            "}";

    /**
     * Follows the homePageInfo layout with changes that a reader must map. travelAttractions
     * entries carry the place under travelAttractionsName instead of name, and they add city and
     * town. user gains obsHealth, a two-entry list pairing healthName with a quoted warnStatus; it
     * closes together with user. serviceStatus grows to 7 pairs by appending FW and CW after VW.
     * The digitalTour entry carries a full multi-sentence info paragraph, far longer than the
     * one-line info in homePageInfo, so text views sized for that shorter value should be checked
     * against this string.
     */
    public static final String mMainPageAPI = "{" +
            "\"status\":200," +
            "\"msg\":\"\"," +
            "\"user\":{" +
            "\"weather\":{" +
            "\"rain\":30," +
            "\"bodyTemperature\":38," +
            "\"temperature\":36," +
            "\"weatherCode\":26," +
            "\"weatherInfo\":\"短暫雨\"}," +
            "\"airQuality\":[" +
            "{" +
            "\"name\":\"空氣品質\"," +
            "\"status\":\"中等\"," +
            "\"value\":82," +
            "\"percentage\":\"0.25\"}," +
            "{" +
            "\"name\":\"細懸浮微粒\"," +
            "\"status\":\"低\"," +
            "\"value\":37," +
            "\"percentage\":\"0.25\"}]," +
            "\"popularScience\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"question\":\"為什麼梅子成熟季節為下起傾盆大雨？\"," +
            "\"answer\":\"https://edu.cwa.gov.tw/PopularScience/index.php/weather/86-%E6%A2%85%E5%AD%90%E6%88%90%E7%86%9F%E5%82%BE%E7%9B%86%E9%9B%A8\"}]," +
            "\"digitalTour\":[" +
            "{" +
            "\"imgUrl\":\"https://www.cwa.gov.tw/V8/assets/img/Architecture/46727_banner1.jpg\"," +
            "\"name\":\"田中氣象站\"," +
            "\"info\":\"田中氣象站成立於民國109年3月20日，為國際標準WMO綜觀氣象站，配置教育空間，有氣象與地震等地球科學主題的互動式動態展示及推廣設施，以提供直覺、體感式的學習認知，進而傳達氣象與地震防災資訊的科普常識及應用。\"}]," +
            "\"travelAttractions\":[" +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"travelAttractionsName\":\"清境農場\"," +
            "\"weather\":\"晴\"," +
            "\"temperature\":\"23-26\"," +
            "\"dataTime\":\"05/03\"," +
            "\"travelAttractionsId\":\"C01\"," +
            "\"city\":\"南投縣\"," +
            "\"town\":\"xx鎮\"}," +
            "{" +
            "\"imgUrl\":\"https://xxxxx.xx/xxxx.png\"," +
            "\"travelAttractionsName\":\"日月潭\"," +
            "\"weather\":\"晴\"," +
            "\"temperature\":\"26-32\"," +
            "\"dataTime\":\"05/03\"," +
            "\"travelAttractionsId\":\"C02\"," +
            "\"city\":\"南投縣\"," +
            "\"town\":\"xx鎮\"}]," +
            "\"obsHealth\":[" +
            "{" +
            "\"healthName\":\"熱傷害\"," +
            "\"warnStatus\":\"3\"}," +
            "{" +
            "\"healthName\":\"爆冷\"," +
            "\"warnStatus\":\"2\"}]}," +
            "\"health\":[" +
            "{" +
            "\"warnTime\":\"11:00~14:00\"," +
            "\"healthName\":\"熱傷害\"," +
            "\"warnStatus\":\"3\"," +
            "\"remark\":\"保持涼爽、補充水分\"}," +
            "{" +
            "\"warnTime\":\"今日無警戒\"," +
            "\"healthName\":\"心血管\"," +
            "\"warnStatus\":\"0\"," +
            "\"remark\":\"注意保暖～\"}]," +
            "\"serviceStatus\":[" +
            "{" +
            "\"name\":\"健康氣象\"," +
            "\"code\":\"HW\"}," +
            "{" +
            "\"name\":\"數位科普\"," +
            "\"code\":\"PS\"}," +
            "{" +
            "\"name\":\"休閒旅遊\"," +
            "\"code\":\"ST\"}," +
            "{" +
            "\"name\":\"數位導覽\"," +
            "\"code\":\"DT\"}," +
            "{" +
            "\"name\":\"語音氣象\"," +
            "\"code\":\"VW\"}," +
            "{" +
            "\"name\":\"漁業氣象\"," +
            "\"code\":\"FW\"}," +
            "{" +
            "\"name\":\"校園氣象\"," +
            "\"code\":\"CW\"}]," +
            "\"healthCode\":[" +
            "{" +
            "\"healthName\":\"熱傷害\"," +
            "\"healthCode\":\"HD\"}," +
            "{" +
            "\"healthName\":\"心血管\"," +
            "\"healthCode\":\"CVD\"}]" +
            "}";

    /**
     * Lists 3 hospitals. Each has a local name and address, English fields nameEn and addrEn, a
     * phone number in num, quoted coordinates lat and lon, and an integer type. type takes only 0
     * or 1 here: the first two entries are 0 and the last is 1, so a branch on type meets both
     * values and no other. nameEn and addrEn hold the same text in all three entries, so they
     * cannot tell entries apart; name, num or the coordinates can. Coordinates are strings and
     * must be parsed before any distance is computed from them.
     */
    public static final String mHospital = "{" +
            "\"status\":200," +
            "\"msg\":\"\"," +
            "\"hospitals\":[" +
            "{" +
            "\"name\":\"亞東醫院\"," +
            "\"addr\":\"103台北市大同區xxxxxxxxxxx\"," +
            "\"nameEn\":\"Taipei City United Hospital Zhongxing District\"," +
            "\"addrEn\":\"No.1, Sec. 4, Roosevelt Road, Taipei, 10617 Taiwan.\"," +
            "\"num\":\"02-2222-3456\"," +
            "\"lat\":\"24.9982453\"," +
            "\"lon\":\"121.4506302\"," +
            "\"type\":0}," +
            "{" +
            "\"name\":\"汐止國泰綜合醫院\"," +
            "\"addr\":\"1xx台北市和平區xxxxxxxxxxx\"," +
            "\"nameEn\":\"Taipei City United Hospital Zhongxing District\"," +
            "\"addrEn\":\"No.1, Sec. 4, Roosevelt Road, Taipei, 10617 Taiwan.\"," +
            "\"num\":\"02-2222-1111\"," +
            "\"lat\":\"25.0728326\"," +
            "\"lon\":\"121.6588337\"," +
            "\"type\":0}," +
            "{" +
            "\"name\":\"臺北市臺大醫院\"," +
            "\"addr\":\"1xx台北市xxxxxxxxxxxxxx\"," +
            "\"nameEn\":\"Taipei City United Hospital Zhongxing District\"," +
            "\"addrEn\":\"No.1, Sec. 4, Roosevelt Road, Taipei, 10617 Taiwan.\"," +
            "\"num\":\"02-2222-5555\"," +
            "\"lat\":\"25.0407439\"," +
            "\"lon\":\"121.516803\"," +
            "\"type\":1}" +
            "]" +
            "}";

    /**
     * taiwanForecast holds 4 entries, one for each pairing of two dataType values with two
     * healthName values, so a lookup needs both fields to find a single series. Each datas list
     * gives the same two cityCode values, with warnStatus 1 and 3. cityCode is a quoted string and
     * warnStatus is a bare integer inside datas, while in the health array warnStatus is again a
     * quoted string. A single model class therefore cannot read warnStatus as one Java type in
     * both places unless its deserializer converts between string and number. health repeats the
     * two entries used in homePageInfo.
     */
    public static final String mHealthMainPageInfo =
            "{" +
                    "\"status\":200," +
                    "\"msg\":\"\"," +
                    "\"taiwanForecast\":[" +
                    "{" +
                    "\"dataType\":\"平地\"," +
                    "\"healthName\":\"熱傷害\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"63\",\"warnStatus\":1}," +
                    "{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"平地\"," +
                    "\"healthName\":\"心血管\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"63\",\"warnStatus\":1}," +
                    "{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"山區\"," +
                    "\"healthName\":\"熱傷害\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"63\",\"warnStatus\":1}," +
                    "{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"山區\"," +
                    "\"healthName\":\"心血管\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"63\",\"warnStatus\":1}," +
                    "{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "}]," +
                    "\"health\":[" +
                    "{" +
                    "\"warnTime\":\"11:00~14:00\"," +
                    "\"healthName\":\"熱傷害\"," +
                    "\"warnStatus\":\"3\"," +
                    "\"remark\":\"保持涼爽、補充水分\"}," +
                    "{" +
                    "\"warnTime\":\"今日無警戒\"," +
                    "\"healthName\":\"心血管\"," +
                    "\"warnStatus\":\"0\"," +
                    "\"remark\":\"注意保暖～\"" +
                    "}]" +
                    "}";

    /**
     * Extends the mHealthMainPageInfo layout to 6 taiwanForecast entries by adding 氣喘 under 平地 and
     * 關節炎 under 山區. Filtering by dataType alone gives 3 entries for each value. Filtering by
     * healthName gives 2 each for 熱傷害 and 心血管 but 1 each for the two added names. cityCode 10004
     * occurs in three of the six series and 63 in two, so a per-city view must merge warnStatus
     * values from several entries. Unlike the health arrays of homePageInfo, mDisease,
     * mMainPageAPI and mHealthMainPageInfo, health here gives warnStatus as the bare integers 3
     * and 0 rather than quoted digits.
     */
    public static final String mMainPageInfo =
            "{" +
                    "\"status\":200," +
                    "\"msg\":\"\"," +
                    "\"taiwanForecast\":[" +
                    "{" +
                    "\"dataType\":\"平地\"," +
                    "\"healthName\":\"熱傷害\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"63\",\"warnStatus\":1},{\"cityCode\":\"10002\",\"warnStatus\":4}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"平地\"," +
                    "\"healthName\":\"心血管\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"10009\",\"warnStatus\":1},{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"山區\"," +
                    "\"healthName\":\"熱傷害\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"66\",\"warnStatus\":1},{\"cityCode\":\"68\",\"warnStatus\":3}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"山區\"," +
                    "\"healthName\":\"心血管\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"63\",\"warnStatus\":1},{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "},{" +
                    "\"dataType\":\"平地\"," +
                    "\"healthName\":\"氣喘\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"10013\",\"warnStatus\":1},{\"cityCode\":\"10004\",\"warnStatus\":3}]" +
                    "}," +
                    "{" +
                    "\"dataType\":\"山區\"," +
                    "\"healthName\":\"關節炎\"," +
                    "\"datas\":[" +
                    "{\"cityCode\":\"10014\",\"warnStatus\":1},{\"cityCode\":\"10015\",\"warnStatus\":3}]" +
                    "}" +
                    "]," +
                    "\"health\":[" +
                    "{" +
                    "\"warnTime\":\"11:00~14:00\"," +
                    "\"healthName\":\"熱傷害\"," +
                    "\"warnStatus\":3," +
                    "\"remark\":\"保持涼爽、補充水分\"}," +
                    "{" +
                    "\"warnTime\":\"今日無警戒\"," +
                    "\"healthName\":\"心血管\"," +
                    "\"warnStatus\":0," +
                    "\"remark\":\"注意保暖～\"" +
                    "}]" +
                    "}";

    /**
     * Has a userId string as its only payload beside status and msg. Identifiers of the same form,
     * a letter followed by four digits, appear as userId inside the health series of mAPI32 and
     * mAPI33.
     */
    public static final String mAPI5 =
            "{" +
                    "\"msg\":\"\"," +
                    "\"status\":200," +
                    "\"userId\":\"H0113\"" +
                    "}";

    /**
     * Carries activity entries whose field names use an act prefix (actTime, actActTime,
     * actLocation, actWeather, actMinT, actMaxT) where getFesAttraction uses rec, and which have
     * no image field. Here actRain is the quoted string "30", while getFesAttraction sends actRain
     * as a bare integer, so a model shared by both must accept either type. The first entry has
     * actPosition 北部 and every later entry has 中部. The later entries are identical copies with
     * actId C52, so a list keyed on actId shows two distinct activities.
     */
    public static final String mAPI27 =
            "{\"status\":200,\"msg\":\"\",\"activities\":[" +
                    "{" +
                    "\"actTime\":\"2021/2/26-2021/2/27\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"陽明山國家公園\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":7," +
                    "\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C51\"," +
                    "\"actTitle\":\"陽明山健走\"," +
                    "\"actPosition\":\"北部\"" +
                    ",\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25" +
                    "},{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}," +
                    "{" +
                    "\"actTime\":\"2021/2/28-2021/3/1\"," +
                    "\"actActTime\":\"2/24\"," +
                    "\"actLocation\":\"新北市石門區\"," +
                    "\"lat\":\"25.01430264795905\"," +
                    "\"actWeather\":1,\"lng\":\"121.46412485464772\"," +
                    "\"actId\":\"C52\"," +
                    "\"actTitle\":\"老梅石槽\"," +
                    "\"actPosition\":\"中部\"," +
                    "\"actRain\":\"30\"," +
                    "\"actMinT\":23," +
                    "\"actMaxT\":25}" +
                    "]}";

    /**
     * Supplies two flat string arrays. activities has 12 names, which are one list of 6 given
     * twice in the same order. attractions has 42 names, which are one list of 21 given twice. A
     * view that renders each element shows every label twice; passing either array through a
     * LinkedHashSet yields 6 and 21 labels in first-seen order. The blank lines inside the
     * concatenation only separate source lines and add nothing to the value. Several labels here
     * differ from the 13 in attractionCode, so the two category lists cannot be matched entry by
     * entry.
     */
    public static final String mAPI28 =
            "{" +
                    "\"msg\":\"\"," +
                    "\"status\":200," +
                    "\"activities\":[" +
                    "\"日出拍攝景點\"," +
                    "\"夕陽拍攝景點\"," +
                    "\"三月精選活動\"," +
                    "\"夜市吃美食\"," +
                    "\"星佈蒼穹\"," +
                    "\"臺中媽祖國際觀光文化節\"," +

                    "\"日出拍攝景點\"," +
                    "\"夕陽拍攝景點\"," +
                    "\"三月精選活動\"," +
                    "\"夜市吃美食\"," +
                    "\"星佈蒼穹\"," +
                    "\"臺中媽祖國際觀光文化節\"],\"attractions\":[" +
                    "\"海水浴場\"," +
                    "\"磯釣\"," +
                    "\"單車\"," +
                    "\"登山\"," +
                    "\"農場旅遊\"," +
                    "\"國家森林遊樂區\"," +
                    "\"國家公園\"," +
                    "\"國家風景區\"," +
                    "\"觀星\"," +
                    "\"主要水庫\"," +
                    "\"主要港口\"," +
                    "\"漁港\"," +
                    "\"棒球場\"," +
                    "\"親近山林\"," +
                    "\"看天看海\"," +
                    "\"鄉鎮部落\"," +
                    "\"風景區\"," +
                    "\"溫泉\"," +
                    "\"主題樂園\"," +
                    "\"休閒、登山\"," +
                    "\"自行車道\"," +

                    "\"海水浴場\"," +
                    "\"磯釣\"," +
                    "\"單車\"," +
                    "\"登山\"," +
                    "\"農場旅遊\"," +
                    "\"國家森林遊樂區\"," +
                    "\"國家公園\"," +
                    "\"國家風景區\"," +
                    "\"觀星\"," +
                    "\"主要水庫\"," +
                    "\"主要港口\"," +
                    "\"漁港\"," +
                    "\"棒球場\"," +
                    "\"親近山林\"," +
                    "\"看天看海\"," +
                    "\"鄉鎮部落\"," +
                    "\"風景區\"," +
                    "\"溫泉\"," +
                    "\"主題樂園\"," +
                    "\"休閒、登山\"," +
                    "\"自行車道\"" +
                    "]" +
                    "}";

    /**
     * Combines 30 place entries under datas with 16 town forecasts under cityTowns. In datas, rain
     * and weather are strings, with weather zero-padded to two digits such as "01" or "07". maxT,
     * minT, lat, lng and id are bare numbers there, unlike the quoted coordinates in the other
     * constants. In cityTowns, id is a seven-digit string, so it does not line up with the integer
     * ids in datas; the keys the two arrays share are city and town. id 3345 occurs twice in datas
     * with identical content, so removing repeats by id leaves 29 entries. actTime is either empty
     * or a hyphen followed by one date.
     */
    public static final String mAPI29 =
            "{\"status\":200,\"msg\":\"\",\"datas\":[" +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市大安區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0346,\"lng\":121.522,\"id\":3336,\"town\":\"大安區\",\"city\":\"臺北市\",\"name\":\"中正紀念堂\",\"actTitle\":\"中正紀念堂\",\"title\":\"大安玩遊戲\",\"minT\":19}," +
                    "{\"rain\":\"20\",\"actTime\":\"\",\"actLocation\":\"宜蘭縣壯圍鄉\",\"weather\":\"07\",\"maxT\":25,\"lat\":24.7755,\"lng\":121.817,\"id\":3345,\"town\":\"壯圍鄉\",\"city\":\"宜蘭縣\",\"name\":\"宜蘭永鎮海濱公園(龜山朝日)\",\"actTitle\":\"宜蘭永鎮海濱公園(龜山朝日)\",\"title\":\"龜山\",\"minT\":20}," +
                    "{\"rain\":\"20\",\"actTime\":\"\",\"actLocation\":\"宜蘭縣南澳鄉\",\"weather\":\"07\",\"maxT\":25,\"lat\":24.4973,\"lng\":121.844,\"id\":3346,\"town\":\"南澳鄉\",\"city\":\"宜蘭縣\",\"name\":\"愛情鎖海灘 (粉鳥林漁港)\",\"actTitle\":\"愛情鎖海灘 (粉鳥林漁港)\",\"title\":\"龜山\",\"minT\":19}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"宜蘭縣頭城鎮\",\"weather\":\"07\",\"maxT\":23,\"lat\":24.871,\"lng\":121.842,\"id\":3354,\"town\":\"頭城鎮\",\"city\":\"宜蘭縣\",\"name\":\"烏石港北堤\",\"actTitle\":\"烏石港北堤\",\"title\":\"頭城\",\"minT\":19}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市信義區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0268,\"lng\":121.574,\"id\":9842,\"town\":\"信義區\",\"city\":\"臺北市\",\"name\":\"象山六巨石\",\"actTitle\":\"象山六巨石\",\"title\":\"大安玩遊戲\",\"minT\":19}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市大同區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0566,\"lng\":121.507,\"id\":9843,\"town\":\"大同區\",\"city\":\"臺北市\",\"name\":\"大稻埕碼頭\",\"actTitle\":\"大稻埕碼頭\",\"title\":\"大稻埕騎腳踏車\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市北投區\",\"weather\":\"01\",\"maxT\":20,\"lat\":25.1771,\"lng\":121.522,\"id\":9844,\"town\":\"北投區\",\"city\":\"臺北市\",\"name\":\"大屯山\",\"actTitle\":\"大屯山\",\"title\":\"大稻埕騎腳踏車\",\"minT\":14}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市中正區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0458,\"lng\":121.519,\"id\":9866,\"town\":\"中正區\",\"city\":\"臺北市\",\"name\":\"台北市懸日 (04/29～05/04)\",\"actTitle\":\"台北市懸日 (04/29～05/04)\",\"title\":\"大安玩遊戲\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市大安區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0277,\"lng\":121.531,\"id\":8413,\"town\":\"大安區\",\"city\":\"臺北市\",\"name\":\"2019-2020 西藏文化藝術節 (文化部蒙藏文化館)\",\"actTitle\":\"2019-2020 西藏文化藝術節 (文化部蒙藏文化館)\",\"title\":\"大安玩遊戲\",\"minT\":19}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市北投區\",\"weather\":\"04\",\"maxT\":22,\"lat\":25.1507,\"lng\":121.548,\"id\":8414,\"town\":\"北投區\",\"city\":\"臺北市\",\"name\":\"2020 陽明山花季 櫻你而在 (02/15-03/22陽明公園、前山公園)\",\"actTitle\":\"2020 陽明山花季 櫻你而在 (02/15-03/22陽明公園、前山公園)\",\"title\":\"北投泡溫泉\",\"minT\":17}," +
                    "{\"rain\":\"20\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"宜蘭縣壯圍鄉\",\"weather\":\"07\",\"maxT\":24,\"lat\":24.7374,\"lng\":121.82,\"id\":8415,\"town\":\"壯圍鄉\",\"city\":\"宜蘭縣\",\"name\":\"2019-2020 壯圍沙丘地景藝術節: 漫行沙丘 (11/15-03/31 壯圍沙丘旅遊服務園區)\",\"actTitle\":\"2019-2020 壯圍沙丘地景藝術節: 漫行沙丘 (11/15-03/31 壯圍沙丘旅遊服務園區)\",\"title\":\"壯圍看海\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市中正區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0362,\"lng\":121.519,\"id\":8417,\"town\":\"中正區\",\"city\":\"臺北市\",\"name\":\"2020 TIFA 台灣國際藝術節 (02/21-04/26 國家兩廳院 )\",\"actTitle\":\"2020 TIFA 台灣國際藝術節 (02/21-04/26 國家兩廳院 )\",\"title\":\"北投泡溫泉\",\"minT\":19}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市中山區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0704,\"lng\":121.529,\"id\":8418,\"town\":\"中山區\",\"city\":\"臺北市\",\"name\":\"2020 春季玫瑰展 (03/25-04/30 臺北新生公園 )\",\"actTitle\":\"2020 春季玫瑰展 (03/25-04/30 臺北新生公園 )\",\"title\":\"北投泡溫泉\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市北投區\",\"weather\":\"04\",\"maxT\":22,\"lat\":25.1577,\"lng\":121.547,\"id\":8420,\"town\":\"北投區\",\"city\":\"臺北市\",\"name\":\"2020 竹子湖海芋季 & 繡球花季 (03/27-06/26 芋望塵世)\",\"actTitle\":\"2020 竹子湖海芋季 & 繡球花季 (03/27-06/26 芋望塵世)\",\"title\":\"北投泡溫泉\",\"minT\":17}," +
                    "{\"rain\":\"20\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"宜蘭縣蘇澳鎮\",\"weather\":\"07\",\"maxT\":22,\"lat\":24.6106,\"lng\":121.814,\"id\":8423,\"town\":\"蘇澳鎮\",\"city\":\"宜蘭縣\",\"name\":\"2020 宜蘭綠色博覽會 (03/28-05/10 宜蘭蘇澳武荖坑風景區)\",\"actTitle\":\"2020 宜蘭綠色博覽會 (03/28-05/10 宜蘭蘇澳武荖坑風景區)\",\"title\":\"蘇澳泡冷泉\",\"minT\":18}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市大同區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0731,\"lng\":121.515,\"id\":8425,\"town\":\"大同區\",\"city\":\"臺北市\",\"name\":\"2020 保生文化祭 ( 03/24-07/20 大龍峒保安宮 )\",\"actTitle\":\"2020 保生文化祭 ( 03/24-07/20 大龍峒保安宮 )\",\"title\":\"大同吃美食\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"-2020/3/31\",\"actLocation\":\"臺北市大安區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0106,\"lng\":121.533,\"id\":8426,\"town\":\"大安區\",\"city\":\"臺北市\",\"name\":\"2020 寶藏巖光節 (03/28-05/10 寶藏巖)\",\"actTitle\":\"2020 寶藏巖光節 (03/28-05/10 寶藏巖)\",\"title\":\"大同吃美食\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市士林區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0887,\"lng\":121.524,\"id\":10674,\"town\":\"士林區\",\"city\":\"臺北市\",\"name\":\"士林夜市\",\"actTitle\":\"士林夜市\",\"title\":\"士林逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市萬華區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0386,\"lng\":121.498,\"id\":10675,\"town\":\"萬華區\",\"city\":\"臺北市\",\"name\":\"華西街夜市\",\"actTitle\":\"華西街夜市\",\"title\":\"士林逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市萬華區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0368,\"lng\":121.498,\"id\":10676,\"town\":\"萬華區\",\"city\":\"臺北市\",\"name\":\"廣州街觀光夜市 (萬華夜市/艋舺夜市)\",\"actTitle\":\"廣州街觀光夜市 (萬華夜市/艋舺夜市)\",\"title\":\"士林逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市松山區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.051,\"lng\":121.577,\"id\":10677,\"town\":\"松山區\",\"city\":\"臺北市\",\"name\":\"饒河街夜市\",\"actTitle\":\"饒河街夜市\",\"title\":\"饒河街逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市大安區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0137,\"lng\":121.535,\"id\":10678,\"town\":\"大安區\",\"city\":\"臺北市\",\"name\":\"公館夜市 (公館商圈)\",\"actTitle\":\"公館夜市 (公館商圈)\",\"title\":\"公館逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市中正區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0292,\"lng\":121.506,\"id\":10679,\"town\":\"中正區\",\"city\":\"臺北市\",\"name\":\"南機場觀光夜市\",\"actTitle\":\"南機場觀光夜市\",\"title\":\"公館逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市大安區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0245,\"lng\":121.529,\"id\":10680,\"town\":\"大安區\",\"city\":\"臺北市\",\"name\":\"師大夜市\",\"actTitle\":\"師大夜市\",\"title\":\"公館逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0302,\"lng\":121.554,\"id\":10681,\"town\":\"\",\"city\":\"臺北市\",\"name\":\"臨江街夜市（通化街夜市）\",\"actTitle\":\"臨江街夜市（通化街夜市）\",\"title\":\"公館逛夜市\",\"minT\":20}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市中山區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0555,\"lng\":121.515,\"id\":10682,\"town\":\"中山區\",\"city\":\"臺北市\",\"name\":\"寧夏夜市\",\"actTitle\":\"寧夏夜市\",\"title\":\"公館逛夜市\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市大同區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0715,\"lng\":121.516,\"id\":10683,\"town\":\"大同區\",\"city\":\"臺北市\",\"name\":\"大龍街夜市\",\"actTitle\":\"大龍街夜市\",\"title\":\"公館逛夜市\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市大同區\",\"weather\":\"01\",\"maxT\":26,\"lat\":25.0634,\"lng\":121.511,\"id\":10684,\"town\":\"大同區\",\"city\":\"臺北市\",\"name\":\"延三夜市\",\"actTitle\":\"延三夜市\",\"title\":\"公館逛夜市\",\"minT\":21}," +
                    "{\"rain\":\"10\",\"actTime\":\"\",\"actLocation\":\"臺北市文山區\",\"weather\":\"01\",\"maxT\":26,\"lat\":24.9906,\"lng\":121.542,\"id\":10685,\"town\":\"文山區\",\"city\":\"臺北市\",\"name\":\"景美夜市\",\"actTitle\":\"景美夜市\",\"title\":\"公館逛夜市\",\"minT\":19}," +
                    "{\"rain\":\"20\",\"actTime\":\"\",\"actLocation\":\"宜蘭縣壯圍鄉\",\"weather\":\"07\",\"maxT\":25,\"lat\":24.7755,\"lng\":121.817,\"id\":3345,\"town\":\"壯圍鄉\",\"city\":\"宜蘭縣\",\"name\":\"宜蘭永鎮海濱公園(龜山朝日)\",\"actTitle\":\"宜蘭永鎮海濱公園(龜山朝日)\",\"title\":\"龜山\",\"minT\":20}" +
                    "],\"cityTowns\":[" +
                    "{\"town\":\"大安區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":26,\"minT\":19,\"id\":\"6300300\"}," +
                    "{\"town\":\"壯圍鄉\",\"city\":\"宜蘭縣\",\"rain\":\"20\",\"weather\":\"07\",\"maxT\":25,\"minT\":20,\"id\":\"1000206\"}," +
                    "{\"town\":\"頭城鎮\",\"city\":\"宜蘭縣\",\"rain\":\"10\",\"weather\":\"07\",\"maxT\":23,\"minT\":19,\"id\":\"1000204\"}," +
                    "{\"town\":\"信義區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":26,\"minT\":19,\"id\":\"6300200\"}," +
                    "{\"town\":\"大同區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":26,\"minT\":21,\"id\":\"6300600\"}," +
                    "{\"town\":\"北投區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":20,\"minT\":14,\"id\":\"6301200\"}," +
                    "{\"town\":\"蘇澳鎮\",\"city\":\"宜蘭縣\",\"rain\":\"20\",\"weather\":\"07\",\"maxT\":22,\"minT\":18,\"id\":\"1000203\"}," +
                    "{\"town\":\"松山區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":26,\"minT\":20,\"id\":\"6300100\"}," +
                    "{\"town\":\"文山區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":26,\"minT\":19,\"id\":\"6300800\"}," +
                    "{\"town\":\"內湖區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"04\",\"maxT\":26,\"minT\":20,\"id\":\"6301000\"}," +
                    "{\"town\":\"羅東鎮\",\"city\":\"宜蘭縣\",\"rain\":\"20\",\"weather\":\"07\",\"maxT\":24,\"minT\":19,\"id\":\"1000202\"}," +
                    "{\"town\":\"大同鄉\",\"city\":\"宜蘭縣\",\"rain\":\"20\",\"weather\":\"01\",\"maxT\":14,\"minT\":8,\"id\":\"1000211\"}," +
                    "{\"town\":\"三星鄉\",\"city\":\"宜蘭縣\",\"rain\":\"20\",\"weather\":\"07\",\"maxT\":24,\"minT\":18,\"id\":\"1000210\"}," +
                    "{\"town\":\"五結鄉\",\"city\":\"宜蘭縣\",\"rain\":\"20\",\"weather\":\"07\",\"maxT\":23,\"minT\":18,\"id\":\"1000209\"}," +
                    "{\"town\":\"八里區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"01\",\"maxT\":26,\"minT\":20,\"id\":\"6502300\"}," +
                    "{\"town\":\"南港區\",\"city\":\"臺北市\",\"rain\":\"10\",\"weather\":\"04\",\"maxT\":25,\"minT\":19,\"id\":\"6300900\"}" +
                    "]}";

    /**
     * Packs several sections into one reply: a one-entry healthCode list, a health list of two
     * series, a user block, msg, and a serviceStatus list of 6 codes that has no VW. Each series
     * has a userId, a healthName and a dailyHealth list of 16 readings spaced 3 hours apart; 15
     * gaps of 3 hours give a span of 45 hours, and dt uses the yyyy-MM-dd HH:mm:ss pattern. Every
     * reading has warnStatus 0 except the last one in the second series, which is 1. Both series
     * share healthName 熱傷害, so only userId separates them.
     */
    public static final String mAPI32 =
            "{" +
                    "\"status\":200," +
                    "\"healthCode\":[" +
                    "{" +
                    "\"healthCode\":\"HD\"," +
                    "\"healthName\":\"熱傷害\"}]," +
                    "\"health\":[" +
                    "{" +
                    "\"dailyHealth\":[" +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 12:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 15:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 18:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 21:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 00:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 03:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 06:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 09:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 12:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 15:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 18:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 21:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 00:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 03:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 06:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 09:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}]," +
                    "\"userId\":\"H1684\"," +
                    "\"healthName\":\"熱傷害\"" +
                    "}," +
                    "{" +
                    "\"dailyHealth\":[" +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 12:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 15:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 18:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-07 21:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 00:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 03:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 06:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 09:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 12:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 15:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 18:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-08 21:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 00:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 03:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":0," +
                    "\"dt\":\"2021-05-09 06:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}," +
                    "{" +
                    "\"warnStatus\":1," +
                    "\"dt\":\"2021-05-09 09:00:00\"," +
                    "\"remark\":\"\"," +
                    "\"imgUrl\":\"\"}]," +
                    "\"userId\":\"H1779\"," +
                    "\"healthName\":\"熱傷害\"" +
                    "}]," +
                    "\"user\":{" +
                    "\"travelAttractions\":[" +
                    "{" +
                    "\"town\":\"北竿鄉\"," +
                    "\"city\":\"連江縣\"," +
                    "\"weather\":\"多雲短暫陣雨或雷雨\"," +
                    "\"travelAttractionsName\":\"白沙港\"," +
                    "\"dataTime\":\"05/07\"," +
                    "\"travelAttractionsId\":\"UN0106\"," +
                    "\"imgUrl\":\"https://www.matsu-nsa.gov.tw/FileArtPic.ashx?id=2285&w=1280&h=960\"," +
                    "\"temperature\":\"19-25\"" +
                    "}," +
                    "{" +
                    "\"town\":\"伸港鄉\"," +
                    "\"city\":\"彰化縣\"," +
                    "\"weather\":\"晴時多雲\"," +
                    "\"travelAttractionsName\":\"伸港蚵仔寮觀夕親水趣\"," +
                    "\"dataTime\":\"05/07\"," +
                    "\"travelAttractionsId\":\"UN0232\"," +
                    "\"imgUrl\":\"https://tourism.chcg.gov.tw/upload/27/2014120611461147352.jpg\"," +
                    "\"temperature\":\"24-28\"" +
                    "}]," +
                    "\"popularScience\":[" +
                    "{" +
                    "\"imgUrl\":\"https://edu.cwa.gov.tw/PopularScience/images/02_SubjectMaterial/02_weather/02_weather_12/02_weather_12_03_m.png\"," +
                    "\"question\":\"為什麼梅子成熟季節為下起傾盆大雨？\"," +
                    "\"answer\":\"https://edu.cwa.gov.tw/PopularScience/index.php/weather/86-梅子成熟傾盆雨\"}]," +
                    "\"weather\":{" +
                    "\"weatherCode\":1," +
                    "\"weatherInfo\":\"晴\"," +
                    "\"bodyTemperature\":33," +
                    "\"rain\":30," +
                    "\"temperature\":30}," +
                    "\"airQuality\":[" +
                    "{" +
                    "\"status\":\"普通\"," +
                    "\"percentage\":\"0.25\"," +
                    "\"name\":\"空氣品質\"," +
                    "\"value\":71}," +
                    "{" +
                    "\"status\":\"低\"," +
                    "\"percentage\":\"0.35\"," +
                    "\"name\":\"細懸浮微粒\"," +
                    "\"value\":13}]," +
                    "\"digitalTour\":[" +
                    "{" +
                    "\"imgUrl\":\"https://www.cwa.gov.tw/V8/assets/img/Architecture/46727_banner1.jpg\"," +
                    "\"name\":\"田中氣象站\"," +
                    "\"info\":\"田中氣象站成立於民國109年3月20日，為國際標準WMO綜觀氣象站，配置教育空間，有氣象與地震等地球科學主題的互動式動態展示及推廣設施，以提供直覺、體感式的學習認知，進而傳達氣象與地震防災資訊的科普常識及應用。\"}]}," +
                    "\"msg\":\"\"," +
                    "\"serviceStatus\":[" +
                    "{" +
                    "\"code\":\"HW\"," +
                    "\"name\":\"健康氣象\"}," +
                    "{" +
                    "\"code\":\"PS\"," +
                    "\"name\":\"數位科普\"}," +
                    "{" +
                    "\"code\":\"ST\"," +
                    "\"name\":\"觀光旅遊\"}," +
                    "{" +
                    "\"code\":\"DT\"," +
                    "\"name\":\"數位導覽\"}," +
                    "{" +
                    "\"code\":\"FW\"," +
                    "\"name\":\"漁業氣象\"}," +
                    "{" +
                    "\"code\":\"CW\"," +
                    "\"name\":\"校園氣象\"}]}";

    /**
     * Written as one long literal, it repeats the two health series of mAPI32 and adds a top-level
     * weather object whose bodyTemperature and temperature are 35 and 31 rather than 33 and 30.
     * There is no user block, so weather is read from the top level here but from user in mAPI32.
     * taiwanForecast has a single entry with no dataType key and an empty datas array. This covers
     * the empty case: datas.get(0) would throw IndexOutOfBoundsException, and reading dataType
     * finds nothing, so iteration and an optional dataType are what this body needs.
     */
    public static final String mAPI33 =
            "{\"status\":200,\"msg\":\"\",\"weather\":{\"weatherCode\":1,\"weatherInfo\":\"晴\",\"bodyTemperature\":35,\"rain\":30,\"temperature\":31},\"health\":[{\"dailyHealth\":[{\"warnStatus\":0,\"dt\":\"2021-05-07 12:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-07 15:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-07 18:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-07 21:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 00:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 03:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 06:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 09:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 12:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 15:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 18:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 21:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 00:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 03:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 06:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 09:00:00\",\"remark\":\"\",\"imgUrl\":\"\"}],\"userId\":\"H1684\",\"healthName\":\"熱傷害\"},{\"dailyHealth\":[{\"warnStatus\":0,\"dt\":\"2021-05-07 12:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-07 15:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-07 18:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-07 21:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 00:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 03:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 06:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 09:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 12:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 15:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 18:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-08 21:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 00:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 03:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":0,\"dt\":\"2021-05-09 06:00:00\",\"remark\":\"\",\"imgUrl\":\"\"},{\"warnStatus\":1,\"dt\":\"2021-05-09 09:00:00\",\"remark\":\"\",\"imgUrl\":\"\"}],\"userId\":\"H1779\",\"healthName\":\"熱傷害\"}],\"taiwanForecast\":[{\"healthName\":\"熱傷害\",\"datas\":[]}]}";

    /**
     * Maps six alert kinds to the keys lTempAlert, rainAlert, waveAlert, fogAlert, windAlert and
     * hTempAlert. waveAlert is JSON null, so each alert must be null-checked before its fields are
     * read. A present alert has info with text per level, a title, a cities list with an integer
     * level, and releaseTime. Only rainAlert nests towns under each city, each town giving
     * affectedArea, townName and level. hTempAlert is the only alert with a level 2 city and the
     * only one with level2 text. releaseTime is dash-separated with seconds in four alerts but
     * slash-separated without seconds in hTempAlert, so one date pattern cannot parse all five.
     */
    public static final String mNotificationOverviewAPI =
            "{ " +
                    "\"status\": 200, " +
                    "\"lTempAlert\": { \"info\": { " +
                    "\"level1\": \"強烈大陸冷氣團及輻射冷卻影響，今（２日）晚至明（３日）晨臺南以北、宜蘭及花蓮空曠地區將有１０度左右之低溫，農漁養殖業請嚴防寒害；民眾亦請注意保暖；使用瓦斯熱水器具應注意通風，避免一氧化碳中毒。\" " +
                    "}, \"title\": \"低溫特報\", " +
                    "\"cities\": [ { \"cityName\": \"新北市\", " +
                    "\"level\": 1 " +
                    "}, { \"cityName\": \"嘉義縣\", " +
                    "\"level\": 1 " +
                    "}, { \"cityName\": \"臺東縣\", " +
                    "\"level\": 1 " +
                    "} " +
                    "], " +
                    "\"releaseTime\": \"2021-06-16 14:20:11\" " +
                    "}, " +
                    "\"rainAlert\": { " +
                    "\"info\": { " +
                    "\"level1\": \"熱帶性低氣壓外圍環流影響，易有短延時強降雨，今（６日）清晨至上午屏東、臺東地區有局部大雨發生的機率，請注意雷擊及強陣風。\" " +
                    "}, " +
                    "\"title\": \"大雨特報\", " +
                    "\"cities\": [ { " +
                    "\"towns\": [ { \"affectedArea\": \"平地\", " +
                    "\"townName\": \"板橋區\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"affectedArea\": \"山區\", " +
                    "\"townName\": \"泰山區\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"affectedArea\": \"基隆北海岸\", " +
                    "\"townName\": \"淡水區\", " +
                    "\"level\": 1 " +
                    "} " +
                    "], " +
                    "\"cityName\": \"新北市\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"towns\": [ { \"affectedArea\": \"平地\", " +
                    "\"townName\": \"信義區\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"affectedArea\": \"平地\", " +
                    "\"townName\": \"中正區\", " +
                    "\"level\": 1 " +
                    "} " +
                    "], " +
                    "\"cityName\": \"臺北市\", " +
                    "\"level\": 1 " +
                    "} " +
                    "], " +
                    "\"releaseTime\": \"2021-06-16 14:20:11\" " +
                    "}, " +
                    "\"waveAlert\": null, " +
                    "\"fogAlert\": { " +
                    "\"info\": { " +
                    "\"level1\": \"今（２１）日金門及馬祖易有局部霧或低雲影響能見度，馬祖已出現能見度不足２００公尺的現象，請注意。\" " +
                    "}, " +
                    "\"title\": \"濃霧特報\", " +
                    "\"cities\": [ { " +
                    "\"cityName\": \"連江縣\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"cityName\": \"金門縣\", " +
                    "\"level\": 1 " +
                    "} " +
                    "], " +
                    "\"releaseTime\": \"2021-06-16 14:20:11\" " +
                    "}, " +
                    "\"msg\": \"\", " +
                    "\"windAlert\": { " +
                    "\"info\": { " +
                    "\"level1\": \"熱帶性低氣壓或颱風外圍環流影響，今（５日）晚起東南部（含蘭嶼、綠島）、恆春半島及屏東沿海空曠地區將有９至１０級強陣風，基隆北海岸、東北部、臺南、高雄沿海空曠地區及大臺北地區亦有較強陣風，鄰近海域並有較大風浪，請特別注意；今日基隆北海岸、東北部、東南部（含蘭嶼、綠島）、恆春半島及西南部沿海空曠地區易有較強陣風，請注意。\" " +
                    "}, \"title\": \"強風特報\", " +
                    "\"cities\": [ { \"cityName\": \"新北市\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"cityName\": \"嘉義縣\", " +
                    "\"level\": 1 " +
                    "} " +
                    "], " +
                    "\"releaseTime\": \"2021-06-16 14:20:11\" " +
                    "}, " +
                    "\"hTempAlert\": { " +
                    "\"info\": { " +
                    "\"level1\": \"西南風沉降影響，東南部地區有焚風發生的機率，今(13)日臺東縣地區及花蓮縣縱谷為橙色燈號，有38度極端高溫出現的機率；臺北市地區為黃色燈號，請注意。避免非必要的戶外活動、勞動及運動，注意防曬、多補充水份、慎防熱傷害。室內保持通風及涼爽，建議採取人體或環境降溫的方法，如搧風或利用冰袋降溫等。關懷老人、小孩、慢性病人、肥胖、服用藥物者、弱勢族群、戶外工作或運動者，遠離高溫環境。地形影響，背風側小區域可能產生焚風或類似焚風的效應，可架設防風設施或噴水、灌水降溫，防範農損。\", " +
                    "\"level2\": \"西南風沉降影響，東南部地區有焚風發生的機率，今(13)日臺東縣地區及花蓮縣縱谷為橙色燈號，有38度極端高溫出現的機率；臺北市地區為黃色燈號，請注意。避免非必要的戶外活動、勞動及運動，注意防曬、多補充水份、慎防熱傷害。室內保持通風及涼爽，建議採取人體或環境降溫的方法，如搧風或利用冰袋降溫等。關懷老人、小孩、慢性病人、肥胖、服用藥物者、弱勢族群、戶外工作或運動者，遠離高溫環境。地形影響，背風側小區域可能產生焚風或類似焚風的效應，可架設防風設施或噴水、灌水降溫，防範農損。\" " +
                    "}, " +
                    "\"title\": \"高溫資訊\", " +
                    "\"cities\": [ { " +
                    "\"cityName\": \"新北市\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"cityName\": \"臺北市\", " +
                    "\"level\": 1 " +
                    "}, { " +
                    "\"cityName\": \"臺東縣\", " +
                    "\"level\": 2 " +
                    "} " +
                    "], " +
                    "\"releaseTime\": \"2022/06/13 14:24\" " +
                    "} " +
                    "}";

    /**
     * Returns 9 attractions under datas, where getAttraction uses the attractions key, and has no
     * group field. The ids form three series of three: C01 to C03, B01 to B03 and A01 to A03.
     * Unlike getAttraction, each id is therefore unique here. Every entry shares the same addr,
     * lat, lon, city and town values, so the distance from any point is equal for all nine and a
     * sort by distance leaves them tied. Only name, imgUrl and travelAttractionsId tell them
     * apart. lat and lon are quoted strings, as in getAttraction.
     */
    public static final String postAttraction =
            "{\"status\":200,\"msg\":\"\",\"datas\":[{\"imgUrl\":\"https://content.shopback.com/tw/wp-content/uploads/2020/03/03164640/10-free-spots-in-nantou-9.jpg\",\"name\":\"清境農場\",\"travelAttractionsId\":\"C01\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://content.shopback.com/tw/wp-content/uploads/2020/03/03164653/10-free-spots-in-nantou-11.jpg\",\"name\":\"日月潭文武廟\",\"travelAttractionsId\":\"C02\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://content.shopback.com/tw/wp-content/uploads/2020/09/18164932/photographer-_r19nfvS3wY-unsplash.jpg\",\"name\":\"司馬庫斯\",\"travelAttractionsId\":\"C03\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://student-site.example/img/beach01.jpg\",\"name\":\"大安海水浴場\",\"travelAttractionsId\":\"B01\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://churaumi.okinawa/userfiles/images/area/the-coral-reef/03/image-01.jpg\",\"name\":\"吉貝海園\",\"travelAttractionsId\":\"B02\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://p1.ssl.qhimg.com/dmsmty/1080_810_/t0121587ed428987cb5.jpg\",\"name\":\"白沙灣遊憩區\",\"travelAttractionsId\":\"B03\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://farm66.static.flickr.com/65535/50236455682_aba5027b1d.jpg\",\"name\":\"拉拉山風景特定區\",\"travelAttractionsId\":\"A01\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://www.maolin-nsa.gov.tw/att/pic//11005011.jpg\",\"name\":\"茂林國家風景區\",\"travelAttractionsId\":\"A02\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"},{\"imgUrl\":\"https://i.ytimg.com/vi/prwC4_hLM9Q/maxresdefault.jpg\",\"name\":\"玉山國家公園\",\"travelAttractionsId\":\"A03\",\"addr\":\"台北市信義區信義路五段7號89樓\",\"lat\":\"25.014302\",\"lon\":\"121.462794\",\"city\":\"台北市\",\"town\":\"板橋區\"}]}";
}
