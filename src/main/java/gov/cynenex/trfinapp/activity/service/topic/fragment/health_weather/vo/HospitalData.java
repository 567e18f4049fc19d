package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;
import gov.cynenex.trfinapp.room.hospital.Hospital;

import java.util.List;

/**
 * Answer of the hospital list request: every hospital with its name, address (addr), phone
 * number (num) and position (lat, lon), in the shape of the hospital table it is kept in.
 */
public class HospitalData {

    public static class HospitalOutput extends BaseOutput {
        public List<Hospital> data;
    }
}
