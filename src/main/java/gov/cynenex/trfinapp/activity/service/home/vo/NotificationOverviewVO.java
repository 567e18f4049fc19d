/*
 * Response model for the warning and alert call. Output holds six Alert slots: wave, wind, rain,
 * high and low temperature, and fog. Each Alert has a title, a release time, per-level description
 * texts and a list of cities, and each city has a level and its affected towns. Levels arrive as
 * strings such as "4".
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：警報、特報
 *
 */

public class NotificationOverviewVO {
    public static class Output extends BaseOutput{
        /**
         * status : 200
         * msg : reading database success
         * waveAlert : {"title":"海上陸上颶風警報、海上陸上強烈颱風警報、海上陸上颱風警報","releaseTime":"2020-08-26T14:00:00+08:00","info":{"level1":"海上及陸上颶風警報：以暴風圈或山風可能侵襲陸上超過七十二小時為發布標準者。因颱風本身結構不對稱或更換方向，有時又襲陸上，陸上與海上警報同時發布。","level2":"海上及陸上強烈颱風警報：以暴風圈或山風可能侵襲陸上超過四十八小時為發布標準者。盡量比照本項警報發布原則，惟因颱風資料分析考量及颱風特殊結構或改變方向可能小於本項之發布時間。","level3":"海上及陸上颱風警報：以暴風圈或山風可能侵襲陸上超過二十四小時為發布標準者。本項警報發布時間須至少應提早一天，以爭取整備時間。","level4":"海上陸上颱風警報：預計颱風侵襲雖不很快（尚未達二十四小時），但間隔可能太短不適時給予警報。另如颱風登陸後往內陸移動前，亦以此級警報提請大眾注意","level-1":"其他風浪及湧浪警報"},"cities":[{"cityName":"連江縣","level":"4","towns":[{"townName":"南竿鄉","affectedArea":"中澎湖機場氣象測報單位如附件1-1","level":"4"},{"townName":"莒光鄉","affectedArea":"中澎湖機場氣象測報單位如附件1-2","level":"4"},{"townName":"東沙北東三浬","affectedArea":"中澎湖機場氣象測報單位如附件1-3","level":"4"},{"townName":"西沙北二浬處","affectedArea":"中澎湖機場氣象測報單位如附件1-4","level":"4"},{"townName":"南溪北三浬處","affectedArea":"中澎湖機場氣象測報單位如附件1-1","level":"4"},{"townName":"臺西南十二浬","affectedArea":"中澎湖機場氣象測報單位如附件1-2","level":"4"},{"townName":"基北二浬","affectedArea":"中澎湖機場氣象測報單位如附件1-3","level":"4"},{"townName":"仁北七浬","affectedArea":"中澎湖機場氣象測報單位如附件1-4","level":"4"},{"townName":"基隆北東三浬","affectedArea":"中澎湖機場氣象測報單位如附件1-1","level":"4"},{"townName":"彭佳嶼三浬","affectedArea":"中澎湖機場氣象測報單位如附件1-2","level":"4"},{"townName":"竹縣北二浬處","affectedArea":"中澎湖機場氣象測報單位如附件1-3","level":"4"},{"townName":"苗縣北二浬處","affectedArea":"中澎湖機場氣象測報單位如附件1-4","level":"4"},{"townName":"NA","affectedArea":"政策:連江縣0312後成立「氣象相關警報計畫」","level":"4"}]},{"cityName":"金門縣","level":"4","towns":[{"townName":"金沙、金湖鎮","affectedArea":"金門氣象測報站，海拔99公尺","level":"4"},{"townName":"金寧鄉","affectedArea":"金門縣金寧鄉金門氣象測報站，東經118度19分，北緯24度-26分，海拔203公尺","level":"4"}]},{"cityName":"彭佳嶼","level":"4","towns":[{"townName":"彭佳嶼","affectedArea":"彭佳嶼氣象測報站，海拔10公尺","level":"4"}]}]}
         * windAlert : {}
         * rainAlert : {}
         * hTempAlert : {}
         * lTempAlert : {}
         * fogAlert : {}
         */

        public Alert waveAlert;
        /**
         * A slot sent as {} still yields a non-null Alert whose fields are all null, and only a
         * missing or null key leaves the slot null, so a non-null slot may carry no data.
         */
        public Alert windAlert;
        public Alert rainAlert;
        public Alert hTempAlert;
        public Alert lTempAlert;
        public Alert fogAlert;

    }

    public static class Alert {
        public String title;
        public String releaseTime;
        public Level info;
        public List<CityLevel> cities;
    }

    public static class Level {
        public String level1;
        public String level2;
        public String level3;
        public String level4;
        /**
         * The JSON key level-1 is not a valid Java identifier, so this annotation maps it onto
         * level_1.
         */
        @SerializedName(value = "level-1")
        public String level_1;
    }

    public static class CityLevel {
        public String cityName;
        /**
         * The level is kept as a string, as in "4" from the sample, at both the city and the town
         * level.
         */
        public String level;
        public List<Town> towns;
    }

    public static class Town {
        public String townName;
        public String affectedArea;
        public String level;
    }
}
