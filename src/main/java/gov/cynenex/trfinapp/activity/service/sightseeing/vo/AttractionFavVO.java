/*
 * Reply for the favourite-attractions request: a list of entries, each with place, forecast and
 * activity fields.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class AttractionFavVO extends BaseOutput {


    public List<dataBeans> datas;

    public static class dataBeans {
        public String webType; /**網頁化識別*/

        public String id;
        public String name;
        public String city;
        public String town;
        /**
         * weather : 類別
         * rain : 機率
         * maxT : 體感最高溫
         * minT : 體感最低溫
         */
        public String weather;
        /**
         * rain, maxT and minT are primitives and read 0 when their keys are absent.
         */
        public int rain;
        public int maxT;
        public int minT;

        public String lat;
        public String lng;
        /**
         * alert and surfingIndex are boxed Integers, so a missing key leaves them null rather than
         * 0; check for null before unboxing.
         */
        public Integer alert; /**開放警示*/
        public Integer surfingIndex; /**風浪指數*/
        public String actTitle; // 海灘釣魚
        public String actTime; // 03/14~09/14 或 others(全季節)
        public String actLocation; // 北海岸 或 aemahzicegymjhht
    }

}
