/*
 * Pairs one school record with its weekly and three-hour weather lists; both lists start null and
 * are assigned separately after construction.
 */
package gov.cynenex.trfinapp.activity.service.school.obj;

import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherWeekVO;

import java.util.List;

public class CustomSchoolForAdapter {

    public SchoolDataObj mCustomSchool;
    public List<SchoolWeatherWeekVO.WeatherData> mWeatherWeekList;
    public List<SchoolWeatherWeekVO.WeatherData> mWeather3HourList;

    public CustomSchoolForAdapter(SchoolDataObj mCustomSchool) {
        this.mCustomSchool = mCustomSchool;
    }

}
