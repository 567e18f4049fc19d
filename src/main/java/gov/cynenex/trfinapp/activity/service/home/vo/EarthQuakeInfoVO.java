/*
 * Response model for the earthquake report call: Output lists EqInfo entries, each a report URL,
 * number and origin time kept as strings.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import java.util.List;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：Api47 地震資訊
 *
 */

public class EarthQuakeInfoVO {
    public static class EqInfo{
        public String reportUrl;
        public String number;
        public String originTime;
    }

    public static class Output extends BaseOutput{
        public List<EqInfo> list;
    }
}
