/*
 * Holds a single version string and nothing else.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

public class HospitalVersionObj {
        public String version;
}
