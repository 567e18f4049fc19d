/*
 * Fetches a school's current weather summary and its forecast list from the education API and
 * publishes them through LiveData for a screen to observe. Each init method lazily creates one
 * MutableLiveData and returns it. loadWeather and loadWeatherFor then post into weatherMain,
 * weatherFor and errors from the request callbacks, so the matching init methods must run before a
 * load's callback fires or the post hits a null field. Missing or unparsable weather and
 * weather_map sections are replaced by placeholder beans from setNullWeather and
 * setNullWeatherMap, so observers get filled objects for those two parts instead of nulls.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduTempVO;
import gov.cynenex.trfinapplication.VO.weather.RainAlertColorBean;
import gov.cynenex.trfinapplication.VO.weather.TempAlertColorBean;
import gov.cynenex.trfinapplication.VO.weather.TempWarningColorBean;
import gov.cynenex.trfinapplication.VO.weather.TyphoonBean;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainEduVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class EduMainViewModel extends AndroidViewModel {
    /**
     * Current weather profile, assembled section by section in loadWeather, or set to the
     * placeholder from setNullWeatherMain when the connection fails.
     */
    private MutableLiveData<WeatherMainEduVO> weatherMain;
    /**
     * Forecast entries taken from the temp_pop6 array and kept in ascending dt order.
     */
    private MutableLiveData<List<EduTempVO>> weatherFor;
    /**
     * loadWeather posts only parse failures here, while loadWeatherFor also posts a fixed network
     * message on connection failure.
     */
    private MutableLiveData<String> errors;//錯誤訊息

    public EduMainViewModel(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Creates the error LiveData on the first call and returns that same instance afterwards; both
     * load callbacks post to it, so call this before loading.
     */
    public LiveData<String> initError(){
        if(errors == null) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }

    /**
     * Must run before loadWeather's callback fires, because the callback posts to weatherMain
     * without a null check.
     */
    public LiveData<WeatherMainEduVO> initWeather(){
        if(weatherMain==null){
            weatherMain = new MutableLiveData<>();
        }
        return weatherMain;
    }

    public LiveData<List<EduTempVO>> initweatherFor(){
        if(weatherFor==null){
            weatherFor = new MutableLiveData<>();
        }
        return weatherFor;
    }

    /**
     * Requests the profile endpoint for term_id; for example, a term_id of A1 gives the domain
     * followed by school/A1/product/profile/. The result arrives through the ApiRequest callback,
     * not as a return value.
     */
    public void loadWeather(String term_id) throws Exception {
        String url = ApiList.getEduDomain() + "school/"+ term_id +"/product/profile/";
        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                LogUtil.i("res", requestResult);
                Gson gson;
                gson = new Gson();
                WeatherMainEduVO weatherMainEduVO = new WeatherMainEduVO();

                JSONObject resJson;
                // Only a body that is not a JSON object reaches the outer catch, because each
                // section below has its own catch; one bad section does not discard the rest.
                try {
                    resJson = new JSONObject(requestResult );
                    WeatherMainEduVO.WeatherBean weatherBean;
                    WeatherMainEduVO.WeatherMapBean weatherMapBean;

                    try {
                        // weather and weather_map fall back to placeholder beans when their key is
                        // missing or is not an object, because observers read their fields
                        // directly.
                        weatherBean = gson.fromJson(resJson.getJSONObject("weather").toString(),
                                new TypeToken<WeatherMainEduVO.WeatherBean>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        //手動建立一個 weatherBean
                        weatherBean = setNullWeather();
                    }

                    try {
                        weatherMapBean = gson.fromJson(resJson.getJSONObject("weather_map").toString(),
                                new TypeToken<WeatherMainEduVO.WeatherMapBean>(){}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        weatherMapBean = setNullWeatherMap();
                    }

                    // These fields are replaced with "--" when they come back null inside a
                    // weather object that did parse, so text views never receive null; the
                    // placeholder bean already has them set.
                    if(weatherBean.getRH()==null){
                        weatherBean.setRH("--");
                    }

                    if(weatherBean.getObserveTime()==null){
                        weatherBean.setObserveTime("--");
                    }

                    if(weatherBean.getRain()==null){
                        weatherBean.setRain("--");
                    }

                    if(weatherBean.getTemp()==null){
                        weatherBean.setTemp("--");
                    }

                    weatherMainEduVO.setWeather(weatherBean);
                    weatherMainEduVO.setWeather_map(weatherMapBean);

                    //1.icon_alert_color
                    try {
                        // The icon alert color falls back to an empty bean instead of null, so
                        // observers can read it without a null check.
                        weatherMainEduVO.setIcon_alert_color(gson.fromJson(resJson.getJSONObject("icon_alert_color").toString(),
                                WeatherMainEduVO.IconAlertColorBean.class));
                    } catch (Exception e) {
                        weatherMainEduVO.setIcon_alert_color(new WeatherMainEduVO.IconAlertColorBean());
                    }

                    //2.rain_alert_color
                    try {
                        // This section and the five after it (temp alert, temp warning, typhoon,
                        // uvi_obs and AQI) become null when their key is missing or is not an
                        // object, so observers must null-check them.
                        weatherMainEduVO.rain_alert_color = gson.fromJson(resJson.getJSONObject("rain_alert_color").toString(),
                                RainAlertColorBean.class);
                    } catch (Exception e) {
                        weatherMainEduVO.rain_alert_color = null;
                    }

                    //3.temp_alert_color
                    try {
                        weatherMainEduVO.temp_alert_color = gson.fromJson(resJson.getJSONObject("temp_alert_color").toString(),
                                TempAlertColorBean.class);
                    } catch (Exception e) {
                        weatherMainEduVO.temp_alert_color = null;
                    }

                    //4.temp_warning_color
                    try {
                        weatherMainEduVO.temp_warning_color = gson.fromJson(resJson.getJSONObject("temp_warning_color").toString(),
                                TempWarningColorBean.class);
                    } catch (Exception e) {
                        weatherMainEduVO.temp_warning_color = null;
                    }

                    //5.typhoon
                    try {
                        weatherMainEduVO.typhoon = gson.fromJson(resJson.getJSONObject("typhoon").toString(),
                                TyphoonBean.class);
                    } catch (Exception e) {
                        weatherMainEduVO.typhoon = null;
                    }

                    //6.uvi_obs
                    try {
                        weatherMainEduVO.uvi_obs = gson.fromJson(resJson.getJSONObject("uvi_obs").toString(),
                                WeatherMainEduVO.UviObsBean.class);
                    } catch (Exception e) {
                        weatherMainEduVO.uvi_obs = null;
                    }

                    //7.AQI
                    try {
                        weatherMainEduVO.AQI = gson.fromJson(resJson.getJSONObject("AQI").toString(),
                                WeatherMainEduVO.AQIBean.class);
                    } catch (Exception e) {
                        weatherMainEduVO.AQI = null;
                    }

                    // postValue can be called from any thread and delivers on the main thread, so
                    // this works whichever thread ApiRequest calls back on.
                    weatherMain.postValue(weatherMainEduVO);

                } catch (Exception e) {
                    e.printStackTrace();
                    errors.postValue(e.getMessage());
                }
            }

            // A network failure posts a placeholder object rather than an error, so the screen
            // shows "--" values instead of an error message.
            @Override
            public void onConnectionError(int actionNo, String requestResult) {
                //手動建立主物件
                weatherMain.postValue(setNullWeatherMain());
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * 建立初始資料(避免null pointer)
     */
    public WeatherMainEduVO setNullWeatherMain(){
        // Only weather and weather_map are filled in, using the two placeholder builders; every
        // other field keeps whatever a new WeatherMainEduVO starts with.
        WeatherMainEduVO weatherMainEduVO = new WeatherMainEduVO();

        WeatherMainEduVO.WeatherBean weatherBean;
        WeatherMainEduVO.WeatherMapBean weatherMapBean;

        weatherBean = setNullWeather();
        weatherMapBean = setNullWeatherMap();

        weatherMainEduVO.setWeather(weatherBean);
        weatherMainEduVO.setWeather_map(weatherMapBean);

        return weatherMainEduVO;
    }

    /**
     * 手動建立一個 weatherBean
     */
    private WeatherMainEduVO.WeatherBean setNullWeather(){
        //*手動建立 WeatherBean物件
        WeatherMainEduVO.WeatherBean _weatherBean = new WeatherMainEduVO.WeatherBean();
        // The observation time here is "---", while loadWeather puts "--" in place of a null time
        // inside a bean that did parse.
        _weatherBean.setObserveTime("---");
        _weatherBean.setRain("--");
        _weatherBean.setRH("--");
        _weatherBean.setTemp("--");
        return _weatherBean;
    }

    /**
     * 手動建立天氣圖片物件
     */
    private WeatherMainEduVO.WeatherMapBean setNullWeatherMap(){
        WeatherMainEduVO.WeatherMapBean _weatherMapBean = new WeatherMainEduVO.WeatherMapBean();
        // The placeholder map has code "0", a Chinese text meaning no weather description, and
        // "--" as the English text.
        _weatherMapBean.setWeather_zhtw("無天氣描述");
        _weatherMapBean.setWeather_enus("--");
        _weatherMapBean.setCode("0");
        return _weatherMapBean;
    }

    /**
     * Requests the profile_for endpoint and posts the temp_pop6 array as EduTempVO entries; unlike
     * loadWeather, a connection failure here posts a network error message instead of a
     * placeholder.
     */
    public void loadWeatherFor(String term_id) {
        String url = ApiList.getEduDomain() + "school/"+ term_id +"/product/profile_for/";
        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                try {
                    LogUtil.i("res", requestResult);
                    Gson gson = new Gson();
                    // A body that is not a JSON object, or one without a temp_pop6 array, throws
                    // inside this try, and the exception message goes to errors instead of a list.
                    // Before posting, entries are sorted ascending by dt using dt's own compareTo.
                    List<EduTempVO> temps_for = gson.fromJson(new JsonParser().parse(requestResult).getAsJsonObject().getAsJsonArray("temp_pop6"),
                            new TypeToken<ArrayList<EduTempVO>>(){}.getType());

                    //對List進行日期排序
                    Collections.sort(temps_for,(s1, s2)-> { return s1.dt.compareTo(s2.dt);});

                    weatherFor.postValue(temps_for);
                } catch (Exception e) {
                    e.printStackTrace();
                    errors.postValue(e.getMessage());
                }
            }

            @Override
            public void onConnectionError(int actionNo, String requestResult) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

}
