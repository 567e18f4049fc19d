/*
 * Holds one temperature warning: expiry time, optional link, event, content text and colour, plus
 * a list of area groups. Each TypeBean group has a Chinese and an English name and a list of
 * DistrictListBean entries. A DistrictListBean repeats DistrictBean's seven string fields and adds
 * its own list of DistrictBean, allowing two levels of districts. All four types implement
 * Serializable, so the whole tree can go through Java serialization as long as the lists assigned
 * are serializable implementations.
 */
package gov.cynenex.trfinapplication.VO.weather;

import java.io.Serializable;
import java.util.List;

public class TempWarningColorBean implements Serializable {

    /**
     * expires : 2018-08-02 23:00:00
     * link : null
     * event : 高溫資訊
     * cHContent : 高溫資訊：周六周日(8月4-5日)中南部、高雄市、宜蘭縣、花蓮縣平地及桃園市、新竹縣市山區地區高溫將達36度以上，民眾戶外活動請避免曝曬，且應慎防中暑。
     * alert_color : 黃色
     * type : [{"chName":"縣市","enName":"County","district":[{"geocode":"A","chName":"臺北市","zonecode":"6300100","type":"New_Taipei","enName":"Taipei City","chGroup":"北部地區","enGroup":"North"},{"geocode":"F","chName":"新北市","zonecode":"6500100","type":"Taipei","enName":"New Taipei City","chGroup":"北部地區","enGroup":"North"},{"geocode":"H","chName":"桃園市","zonecode":"6800100","type":"Taoyuan","enName":"Taoyuan City","chGroup":"北部地區","enGroup":"North"},{"geocode":"J","chName":"新竹縣","zonecode":"1000100","type":"Hsinchu","enName":"Hsinchu","chGroup":"北部區域","enGroup":"North"},{"geocode":"O","chName":"新竹市","zonecode":"1000200","type":"Hsinchu","enName":"Hsinchu","chGroup":"北部區域","enGroup":"North"},{"geocode":"P","chName":"苗栗縣","zonecode":"1000300","type":"Taizhong","enName":"Miaoli","chGroup":"北部區域","enGroup":"North"}]},{"chName":"觀測站","enName":"Stations","district":[{"geocode":"F-D0047-001","chName":"板橋(46692)","zonecode":"6500300","type":"New_Taipei","enName":"Banciao","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-069","chName":"新北三重(72AD0)","zonecode":"6500300","type":"New_Taipei","enName":"Sanchung in New Taipei ","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-003","chName":"石門水庫(46708)","zonecode":"6500300","type":"New_Taipei","enName":"Shihmen Reservoir","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-005","chName":"莊敬高中(466C0)","zonecode":"6500300","type":"New_Taipei","enName":"Kueijen Senior High School in Linkou","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-077","chName":"空軍三重弟兄山(467A0)","zonecode":"6500300","type":"New_Taipei","enName":"Chungchung Telecom Station","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-007","chName":"金山萬里加投(46739)","zonecode":"6500300","type":"New_Taipei","enName":"Jinshan Wanlijiatou","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-037","chName":"雙溪(46747)","zonecode":"6500300","type":"New_Taipei","enName":"Shuangsi in New Taipei","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-071","chName":"大刀山(72AC0)","zonecode":"6500300","type":"New_Taipei","enName":"Dadao Mountain in Wulai","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-C0032-004","chName":"新店","zonecode":"6500300","type":"New_Taipei","chGroup":"北部地區金門地區,馬祖地區,南部地區","enGroup":"Kinmen region,Matsu region,South"},{"geocode":"F-D0047-043","chName":"三峽復興國小(46786)","zonecode":"6500300","type":"New_Taipei","enName":"Sanxia Fusing Primary School","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-047","chName":"坪林水源里(46788)","zonecode":"6500300","type":"New_Taipei","enName":"Pinglin Shuiyuan Village","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-011","chName":"五指山(46820)","zonecode":"6500300","type":"New_Taipei","enName":"Wuzhishan Picnic and Camping Area","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-017","chName":"雲溪(46832)","zonecode":"6500300","type":"New_Taipei","enName":"Yunsi","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-067","chName":"復興加拿(72A70)","zonecode":"6500300","type":"New_Taipei","enName":"Fusing Jianala","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-055","chName":"中埔(72A90)","zonecode":"6500300","type":"New_Taipei","enName":"Zhongpu Village Office in Shetyh","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-013","chName":"烏來信賢(72A20)","zonecode":"6500300","type":"New_Taipei","enName":"Wulai Sianhsian","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-015","chName":"烏來(46834)","zonecode":"6500300","type":"New_Taipei","enName":"Wulai","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-019","chName":"烏來介達-雙流(72A30)","zonecode":"6500300","type":"New_Taipei","enName":"Wulai Jieda - Shuangliou","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-057","chName":"雙溪信賢(72A40)","zonecode":"6500300","type":"New_Taipei","enName":"Shuangsi Sianshian","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-031","chName":"林口菁山(72A50)","zonecode":"6500300","type":"New_Taipei","enName":"Linkou Jingshan","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-061","chName":"大豹(72B30)","zonecode":"6500300","type":"New_Taipei","enName":"Dabao","chGroup":"北部地區","enGroup":"North"},{"geocode":"F-D0047-041","chName":"三峽介壽(72B60)","zonecode":"6500300","type":"New_Taipei","enName":"Sanxia Jieshou","chGroup":"北部地區","enGroup":"North"}]},{"chName":"海域","enName":"Marine","district":[]}]
     */

    public String expires;
    /**
     * Can be null; the sample shows link as null.
     */
    public String link;
    public String event;
    /**
     * Full warning text; the field name matches the sample key cHContent, including its mixed
     * case.
     */
    public String cHContent;
    /**
     * Colour label as plain text.
     */
    public String alert_color;
    /**
     * District groups by kind. The sample has three groups and the last has an empty district
     * list, so both empty and null lists have to be handled.
     */
    public List<TypeBean> type;

    /**
     * One group of districts under a Chinese and an English group name.
     */
    public static class TypeBean implements Serializable{
        /**
         * chName : 縣市
         * enName : County
         * district : [{"geocode":"A","chName":"臺北市","zonecode":"6300100","type":"New_Taipei","enName":"Taipei City","chGroup":"北部地區","enGroup":"North"},{"geocode":"F","chName":"新北市","zonecode":"6500100","type":"Taipei","enName":"New Taipei City","chGroup":"北部地區","enGroup":"North"},{"geocode":"H","chName":"桃園市","zonecode":"6800100","type":"Taoyuan","enName":"Taoyuan City","chGroup":"北部地區","enGroup":"North"},{"geocode":"J","chName":"新竹縣","zonecode":"1000100","type":"Hsinchu","enName":"Hsinchu","chGroup":"北部區域","enGroup":"North"},{"geocode":"O","chName":"新竹市","zonecode":"1000200","type":"Hsinchu","enName":"Hsinchu","chGroup":"北部區域","enGroup":"North"},{"geocode":"P","chName":"苗栗縣","zonecode":"1000300","type":"Taizhong","enName":"Miaoli","chGroup":"北部區域","enGroup":"North"}]
         */

        public String chName;
        public String enName;
        /**
         * The element type is DistrictListBean, not DistrictBean, so each entry can hold its own
         * nested district list.
         */
        public List<DistrictListBean> district;

    }

    /**
     * District entry with the same seven string fields as DistrictBean plus a nested list; the two
     * types are not interchangeable.
     */
    public static class  DistrictListBean implements  Serializable{
        /**
         * geocode : A
         * chName : 臺北市
         * zonecode : 6300100
         * type : New_Taipei
         * enName : Taipei City
         * chGroup : 北部地區
         * enGroup : North
         */

        public String geocode;
        /**
         * Display name; for station entries the sample appends a bracketed station code to the
         * name.
         */
        public String chName;
        /**
         * Kept as text; the WeatherMainEduVO sample has zone codes such as 1000300a with a letter
         * suffix, so parsing it as a number would fail.
         */
        public String zonecode;
        /**
         * Region key text; in the sample it doesn't always line up with enName, so neither is
         * derived from the other.
         */
        public String type;
        /**
         * English name; the sample's 新店 entry has no enName key at all.
         */
        public String enName;
        /**
         * Group text; one sample entry puts several comma-separated groups in a single string, so
         * it isn't always one group.
         */
        public String chGroup;
        /**
         * English group text, which can hold several comma-separated groups in the same way.
         */
        public String enGroup;
        /**
         * Nested districts; none of the sample entries carries this key.
         */
        public List<DistrictBean> district;

    }
    /**
     * Leaf district entry with the same fields as DistrictListBean minus the nested list, so the
     * nesting stops here.
     */
    public static class DistrictBean implements Serializable {
        /**
         * geocode : A
         * chName : 臺北市
         * zonecode : 6300100
         * type : New_Taipei
         * enName : Taipei City
         * chGroup : 北部地區
         * enGroup : North
         */

        public String geocode;
        /**
         * Display name, as in DistrictListBean.
         */
        public String chName;
        /**
         * Zone code kept as a string for the same reason as in DistrictListBean.
         */
        public String zonecode;
        public String type;
        public String enName;
        public String chGroup;
        public String enGroup;
    }
}
