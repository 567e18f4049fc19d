package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

/**
 * Answer of the hospital version check. data.version changes whenever the server's hospital list
 * does, so a version unlike the stored one means the list must be loaded again.
 */
public class HospitalVersion {

    public static class HospitalVersionOutput extends BaseOutput {
        public HospitalVersionObj data;
    }
}
