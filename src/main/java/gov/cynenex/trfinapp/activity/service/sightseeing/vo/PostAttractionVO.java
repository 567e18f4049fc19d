/*
 * Request and response models for the local attractions call: Input turns three string filters
 * into a JSON body, and Output receives the attraction list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.GsonBuilder;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * 當地景點及活動 response
 **/

public class PostAttractionVO {

    public static class Input {

        /**
         * Fields default to empty strings, so an unset filter is sent as "" rather than null.
         */
        public String key   = "";
        public String city  = "";
        public String group = "";

        public String getRequestBody () {
            HashMap<String, String> param = new HashMap<>();
            param.put("key", this.key);
            param.put("city", this.city);
            param.put("group", this.group);

            return new GsonBuilder().serializeNulls().create().toJson(param);
        }
    }

    public static class Output extends BaseOutput {
        public List<AttractionDataVO> attractions;
    }
}
