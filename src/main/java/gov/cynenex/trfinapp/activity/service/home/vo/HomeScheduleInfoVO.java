/*
 * Schedule weather response: travels is a list of lists of TravelWeatherVO entries.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import java.util.List;

public class HomeScheduleInfoVO {
    public static class Output extends BaseOutput{
        public List<List<TravelWeatherVO>> travels;
    }
}
