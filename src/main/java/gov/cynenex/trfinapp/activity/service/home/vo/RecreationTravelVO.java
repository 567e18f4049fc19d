/*
 * Request and response model for attraction weather: Input lists item strings, and Output returns
 * the id, temperature and weather text for each attraction.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import com.google.gson.GsonBuilder;

import java.util.List;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：休憩資訊-觀光地氣象資訊 42info
 *
 */

public class RecreationTravelVO {
    public static class Output extends BaseOutput {
        public List<TravelAttractionRecreationTravelBean> travelAttractions;

    }

    public static class TravelAttractionRecreationTravelBean {
        public String travelAttractionId;
        public String temp;
        public String weather;

    }

    public static class Input {
        public List<String> items;

        /**
         * Serializes the list itself, so the body is a bare array such as ["A","B"]; a null list
         * becomes the literal null.
         */
        public String getRequestBody() {
            return new GsonBuilder().serializeNulls().create().toJson(items);
        }
    }
}
