/*
 * Gathers one location's current weather in one object. Observed conditions and weather code sit
 * in their own nested beans, rain, temperature and typhoon alerts reuse the package's standalone
 * beans, and icon, air-quality and UV data use compact nested beans. Only weather, weather_map and
 * icon_alert_color have getters and setters, and the rest are read as public fields. Every nested
 * reference starts null, and WeatherBean keeps numbers as strings, so callers check for null and
 * parse Temp, RH and Rain themselves.
 */
package gov.cynenex.trfinapplication.VO.weather;

public class WeatherMainEduVO {

    /**
     * weather : {"RH":"73","ObserveTime":"2020-04-21 15:00:00","Temp":"25.1","Rain":"0.0"}
     * weather_map : {"Code":"1","Weather_zhtw":"晴天","ObserveTime":"2020-04-21 15:00:00","Weather_enus":"Clear"}
     * rain_alert_color : {"effective_time":"2020-04-20 22:30:00","link":"https://photo.cwb.gov.tw/Data/warning/RAIN_ALERT2020042022301.txt","alert_color":"綠色","event":"大雨","severity_level":"Minor"}
     * icon_alert_color : {"AQI":0,"event":"","uvi_obs":-99,"rain_alert_color":"雨","temp_alert_color":"晴","severity_level":""}
     * typhoon : {"alert_color":"黃色","scale":"Normal","effective_time":"2020-04-22 13:20:00","event":"西南風","typhoon_icon":"http://www.cwb.gov.tw/V7/js/w/typhoon/symbol/TY_MJ_L.jpg","position_icon":"https://www.cwb.gov.tw/V7/js/w/typhoon/symbol/TY_MJ_S.png","message":"西南風","headline":"發生陸上強陣風需特別注意","link":"https://www.cwb.gov.tw/Data/warning/TYPHOON_WARNING2020042213.txt"}
     * AQI : {"status":"普通","publish_time":"2020-04-21 15:00","aqi":56,"site_name":"高雄市","lon":"120.309117","lat":"22.731969","county":"高雄市"}
     * uvi_obs : {"obstime":"2020-04-21 14:00","h_uvi":11.7}
     * temp_alert_color : {"effective_time":"2020-04-20 23:00:00","link":"https://photo.cwb.gov.tw/Data/warning/TEMP_ALERT2020042023001.txt","alert_color":"黃色","event":"高溫資訊"}
     * temp_warning_color : {"expires":"2020-04-21 23:00:00","link":null,"event":"高溫資訊","cHContent":"21日桃園市及宜蘭縣、花蓮縣有局部地區會達36度以上的高溫。","alert_color":"黃色","type":[{"chName":"縣市","enName":"County","district":[{"geocode":"F","chName":"新北市","zonecode":"6500100","type":"Taipei","enName":"New Taipei City","chGroup":"北部地區","enGroup":"North"},{"geocode":"G","chName":"宜蘭縣","zonecode":"6400100","type":"Yilan","enName":"Yilan","chGroup":"東北部地區","enGroup":"North East"},{"geocode":"H","chName":"桃園市","zonecode":"6800100","type":"Taoyuan","enName":"Taoyuan City","chGroup":"北部地區","enGroup":"North"},{"geocode":"O","chName":"新竹市","zonecode":"1000200","type":"Hsinchu","enName":"Hsinchu","chGroup":"北部區域","enGroup":"North"},{"geocode":"P","chName":"苗栗縣","zonecode":"1000300","type":"Taizhong","enName":"Miaoli","chGroup":"北部區域","enGroup":"North"},{"geocode":"Q","chName":"花蓮縣","zonecode":"6500200","type":"Taipei","enName":"Hualien","chGroup":"東北部地區","enGroup":"North East"},{"geocode":"1000400","chName":"海線區域","zonecode":"1000400","type":"Taizhong","enName":"Coast","chGroup":"中部區域","enGroup":"Central"},{"geocode":"1000500","chName":"山線區域","zonecode":"1000500","type":"Taizhong","enName":"Mountains","chGroup":"中部區域","enGroup":"Central"},{"geocode":"1000600","chName":"東區","zonecode":"1000600","type":"Taizhong","enName":"East District","chGroup":"中部區域","enGroup":"Central"},{"geocode":"1000700","chName":"屯區","zonecode":"1000700","type":"Taizhong","enName":"Tun District","chGroup":"中部區域","enGroup":"Central"},{"geocode":"1000900","chName":"麥寮","zonecode":"1000900","type":"Yunlin","enName":"Mailiao","chGroup":"中部區域","enGroup":"Central"},{"geocode":"3000200","chName":"恆春區","zonecode":"3000200","type":"Taiwan","enName":"Hengchun Township","chGroup":"南部區域","enGroup":"South"},{"geocode":"1000300a","chName":"苗栗縣內陸地區","zonecode":"1000300a","type":"Taizhong","enName":"Miaoli Inland Area","chGroup":"北部區域","enGroup":"North"},{"geocode":"1000100a","chName":"新竹縣內陸地區","zonecode":"1000100a","type":"Hsinchu","enName":"Hsinchu Inland Area","chGroup":"北部區域","enGroup":"North"},{"geocode":"1000300b","chName":"苗栗縣海岸地區","zonecode":"1000300b","type":"Taizhong","enName":"Miaoli Coastal Area","chGroup":"北部區域","enGroup":"North"},{"geocode":"1000500a","chName":"臺中市埔里市","zonecode":"1000500a","type":"Taizhong","enName":"Puli Township","chGroup":"中部區域","enGroup":"Central"},{"geocode":"1000100b","chName":"新竹縣海岸地區","zonecode":"1000100b","type":"Hsinchu","enName":"Hsinchu Coastal Area","chGroup":"北部區域","enGroup":"North"},{"geocode":"1000900a","chName":"麥寮平原","zonecode":"1000900a","type":"Yunlin","enName":"Mailiao Plain","chGroup":"中部區域","enGroup":"Central"},{"geocode":"A","chName":"臺北市","zonecode":"6300100","type":"Taipei","enName":"Taipei City","chGroup":"北部地區","enGroup":"North"},{"geocode":"B","chName":"臺中市","zonecode":"6600100","type":"Taoyuan","enName":"Taichung City","chGroup":"中部地區","enGroup":"Central"},{"geocode":"1000200a","chName":"新竹市內陸地區","zonecode":"1000200a","type":"Hsinchu","enName":"Hsinchu City Inland Area","chGroup":"北部區域","enGroup":"North"},{"geocode":"1000200b","chName":"新竹市海岸地區","zonecode":"1000200b","type":"Hsinchu","enName":"Hsinchu City Coastal Area","chGroup":"北部區域","enGroup":"North"},{"geocode":"I","chName":"臺東縣","zonecode":"6700100","type":"Tainan","enName":"Taitung ","chGroup":"東部地區","enGroup":"East"}]},{"chName":"觀測站","enName":"Stations","district":[]},{"chName":"海域","enName":"Marine","district":[]}]}
     */

    public WeatherBean weather;
    /**
     * The nested WeatherMapBean, distinct from the standalone WeatherMap class that WeatherMainVO
     * uses even though the fields match, so values can't be assigned across.
     */
    public WeatherMapBean weather_map;
    /**
     * The package-level RainAlertColorBean, so this object can also carry codes and their areas.
     */
    public RainAlertColorBean rain_alert_color;
    /**
     * Compact summary bean defined below; its rain and temperature fields are strings, not alert
     * beans.
     */
    public IconAlertColorBean icon_alert_color;
    /**
     * The same TyphoonBean type WeatherMainVO uses, whose fields are all strings.
     */
    public TyphoonBean typhoon;
    /**
     * Its aqi member is an int while coordinates stay strings.
     */
    public AQIBean AQI;
    /**
     * UV observation whose index is a double.
     */
    public UviObsBean uvi_obs;
    /**
     * Temperature alert along with its CodeBean list.
     */
    public TempAlertColorBean temp_alert_color;
    /**
     * Temperature warning with its district tree; its link can be null, as that bean's sample
     * shows.
     */
    public TempWarningColorBean temp_warning_color;

    public IconAlertColorBean getIcon_alert_color() {
        return icon_alert_color;
    }

    public void setIcon_alert_color(IconAlertColorBean icon_alert_color) {
        this.icon_alert_color = icon_alert_color;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }

    public WeatherMapBean getWeather_map() {
        return weather_map;
    }

    public void setWeather_map(WeatherMapBean weather_map) {
        this.weather_map = weather_map;
    }

    /**
     * Observed values are kept as strings. For example, Temp "25.1" needs Double.parseDouble
     * before comparing, and that throws NumberFormatException on empty or non-numeric text and
     * NullPointerException on null.
     */
    public static class WeatherBean {
        /**
         * RH : 73
         * ObserveTime : 2020-04-21 15:00:00
         * Temp : 25.1
         * Rain : 0.0
         */

        public String RH;
        /**
         * Observation time as text; WeatherMapBean has its own ObserveTime, and nothing here makes
         * the two agree.
         */
        public String ObserveTime;
        public String Temp;
        /**
         * Rain amount text such as "0.0"; it is usable as a number only after parsing.
         */
        public String Rain;

        /**
         * The getters and setters mirror the public fields one for one, so both paths read and
         * write the same value.
         */
        public String getRH() {
            return RH;
        }

        public void setRH(String RH) {
            this.RH = RH;
        }

        public String getObserveTime() {
            return ObserveTime;
        }

        public void setObserveTime(String ObserveTime) {
            this.ObserveTime = ObserveTime;
        }

        public String getTemp() {
            return Temp;
        }

        public void setTemp(String Temp) {
            this.Temp = Temp;
        }

        public String getRain() {
            return Rain;
        }

        public void setRain(String Rain) {
            this.Rain = Rain;
        }
    }

    /**
     * Weather code with Chinese and English labels; Code is a string, so matching it against a
     * number needs parsing or a string comparison.
     */
    public static class WeatherMapBean {
        /**
         * Code : 1
         * Weather_zhtw : 晴天
         * ObserveTime : 2020-04-21 15:00:00
         * Weather_enus : Clear
         */

        public String Code;
        /**
         * Chinese label as text.
         */
        public String Weather_zhtw;
        public String ObserveTime;
        public String Weather_enus;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getWeather_zhtw() {
            return Weather_zhtw;
        }

        public void setWeather_zhtw(String Weather_zhtw) {
            this.Weather_zhtw = Weather_zhtw;
        }

        public String getObserveTime() {
            return ObserveTime;
        }

        public void setObserveTime(String ObserveTime) {
            this.ObserveTime = ObserveTime;
        }

        public String getWeather_enus() {
            return Weather_enus;
        }

        public void setWeather_enus(String Weather_enus) {
            this.Weather_enus = Weather_enus;
        }
    }

    /**
     * Compact alert summary. AQI is an int and uvi_obs a double, so unset values read 0 and 0.0,
     * and the sample's uvi_obs of -99 shows a negative number can be stored.
     */
    public static class IconAlertColorBean {
        /**
         * AQI : 0
         * event :
         * uvi_obs : -99.0
         * rain_alert_color : 雨
         * temp_alert_color : 晴
         * severity_level :
         */

        public int AQI;
        public String event;
        public double uvi_obs;
        /**
         * Here rain_alert_color and temp_alert_color are plain strings, unlike the bean-typed
         * fields of the same names in the outer class.
         */
        public String rain_alert_color;
        public String temp_alert_color;
        /**
         * Severity text; the sample leaves it empty.
         */
        public String severity_level;
    }

    /**
     * UV observation with a text time and a double index, the same shape as EduUviObsVO.
     */
    public static class UviObsBean {
        /**
         * obstime : 2020-04-21 14:00
         * h_uvi : 11.7
         */

        public String obstime;
        public double h_uvi;
    }

    /**
     * Air-quality reading with the same fields as EduAqiVO; aqi is an int while lon and lat stay
     * strings.
     */
    public static class AQIBean {
        /**
         * status : 普通
         * publish_time : 2020-04-21 15:00
         * aqi : 56
         * site_name : 高雄市
         * lon : 120.309117
         * lat : 22.731969
         * county : 高雄市
         */

        public String status;
        public String publish_time;
        /**
         * Integer index; an unset value reads 0.
         */
        public int aqi;
        public String site_name;
        public String lon;
        public String lat;
        public String county;
    }
}
