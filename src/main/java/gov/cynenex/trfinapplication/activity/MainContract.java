/*
 * Declares both sides of a screen's contract. The View receives success, error or result callbacks
 * that carry weather, ocean-wave or near-shore wind value objects. The Presenter's request methods
 * take an id string and a Context and may throw.
 */
package gov.cynenex.trfinapplication.activity;

import android.content.Context;
import android.content.SharedPreferences;

import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
import gov.cynenex.trfinapplication.VO.OceanMainWaveVO;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainVO;

import java.util.List;

public interface MainContract {
  interface View {
    void reqWeatherSuccess(WeatherMainVO weatherVO);

    void reqWeatherError(WeatherMainVO weatherVO);

    /**
     * The wave success callback is the only one handed two value objects: the wave data together
     * with a weather object.
     */
    void reqOceanWaveSuccess(OceanMainWaveVO waveVO, WeatherMainVO weatherVO);

    void reqOceanWaveError(OceanMainWaveVO waveVO);

    void reqNearOceanWindSuccess(NearOceanWindVO windVO);

    void reqNearOceanWindError(NearOceanWindVO windVO);

    void reqFishingPortResult(WeatherMainVO weatherVO);

    void reqRockFishingResult(WeatherMainVO weatherVO);
  }

  interface Presenter {
    String testStr = "";

    void requestWeather(String id, Context mContext) throws Exception;

    void requestOceanWave(String id, Context mContext) throws Exception;

    //近岸風
    void requestNearOceanWind(String id, Context mContext) throws Exception;

    List<String[]> setLandCheckList(SharedPreferences prefs);
  }
}
