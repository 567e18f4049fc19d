/*
 * Request model for saving a trip's day-by-day stops, with an empty reply type.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.GsonBuilder;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class TravelScheduleVO {

    public static class Input {

        public String travelId;
        public boolean checkOverdue;
        public List<List<travelsBeans>> travels;

        /**
         * checkOverdue is primitive, so it is always sent, as false when unset. travels nests one
         * list per day, and each stop is serialised as attrId and attrName because travelsBeans
         * has no annotations.
         */
        public String getRequestBody () {
            HashMap<String, Object> param = new HashMap<>();
            param.put("travelId", this.travelId);
            param.put("checkOverdue", this.checkOverdue);
            param.put("travels", this.travels);

            return new GsonBuilder().serializeNulls().create().toJson(param);
        }

    }

    public static class travelsBeans {
        public String attrId;
        public String attrName;
    }

    /**
     * Reply to the schedule call: status and msg only.
     */
    public static class Output extends BaseOutput {
    }
}
