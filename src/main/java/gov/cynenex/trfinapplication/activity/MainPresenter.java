/*
 * Turns the saved list of location IDs into display rows, and fetches weather, near-ocean wind and
 * ocean wave data for one location over HTTP GET, reporting each outcome to the view given at
 * construction. requestWeather picks one of three callbacks by the letters in the id. Each
 * callback parses the "weather" and "weather_map" sections separately, with placeholder fallbacks,
 * then fills the alert and typhoon fields through setAlertObj before calling one view method.
 * Parse errors and connection errors on a sent request are turned into placeholder objects from
 * the setNull helpers, so the view receives an object rather than an exception. The shared state
 * is the view reference and the three callback fields.
 */
package gov.cynenex.trfinapplication.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
import gov.cynenex.trfinapplication.VO.OceanMainWaveVO;
import gov.cynenex.trfinapplication.VO.weather.RainAlertColorBean;
import gov.cynenex.trfinapplication.VO.weather.TempAlertColorBean;
import gov.cynenex.trfinapplication.VO.weather.TempWarningColorBean;
import gov.cynenex.trfinapplication.VO.weather.TyphoonBean;
import gov.cynenex.trfinapplication.VO.weather.Weather;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainVO;
import gov.cynenex.trfinapplication.VO.weather.WeatherMap;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainPresenter implements  MainContract.Presenter{

    /**
     * Every callback in this class reports to this view. It is assigned once in the constructor,
     * so callbacks that fire after the screen is gone still target the same view object.
     */
    private final MainContract.View mMainView ;

    public MainPresenter(MainContract.View v){
        mMainView = v;
    }
    @Override
    public List<String[]> setLandCheckList(SharedPreferences prefs) {
        // The preference is read as a JSON array of location ID strings. If Gson yields null, for
        // example because the key is absent, the list falls back to empty below.
        List<String> saveInLocation = new Gson().fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>(){}.getType());
        if(saveInLocation == null){
            saveInLocation = new ArrayList<>();

        }
        List<String[]> landList = new ArrayList<>();
        // Rows come out in saved order. Each saved ID is compared with column 0 of every
        // HomeUtil.locationIdName row, and the loop does not stop at the first match, so a
        // duplicated saved ID or table ID adds the row more than once. IDs absent from the table
        // are dropped: saved ["X","Y"] with only X in the table gives one row.
        for (String savedId : saveInLocation) {
            for(int i=0;i<HomeUtil.locationIdName.length;i++){
                if(savedId.equals(HomeUtil.locationIdName[i][0])){
                    landList.add(HomeUtil.locationIdName[i]);
                }
            }
        }
        return landList;
    }
    /**
     * Handles IDs routed by the "J" branch of requestWeather and reports through reqWeatherSuccess
     * or reqWeatherError.
     */
    ApiRequest.Callback reqWeatherCallback = new ApiRequest.Callback() {
        @Override
        public void onRequestResult(int requestCode, String result) {
            LogUtil.i("res",result);
            Gson gson = new Gson();
            WeatherMainVO weatherMain = new WeatherMainVO();
            try {
                Weather weather = new Weather();
                WeatherMap weather_map ;
                // A body that is not a JSON object throws here, which skips to the outer catch and
                // sends the full placeholder through reqWeatherError.
                JSONObject jsonResponse = new JSONObject(result);
                // Each section is parsed in its own try, so a missing or malformed "weather"
                // object is replaced by setNullWeather without discarding "weather_map", and the
                // reverse.
                try{
                    weather = gson.fromJson(jsonResponse.getJSONObject("weather").toString(),new TypeToken<Weather>(){}.getType());
                }catch(Exception e){
                    LogUtil.i("weather",e.getMessage());
                    weather = setNullWeather();
                }
                try{
                     weather_map = gson.fromJson(jsonResponse.getJSONObject("weather_map").toString(),new TypeToken<WeatherMap>(){}.getType());
                }catch(Exception e){
                    LogUtil.i("weather_map",e.getMessage());
                    weather_map = setNullWeatherMap();
                }

                // Gson leaves fields null when their keys are missing from the section, so each
                // display field gets "--". Note that time becomes "--" here but "---" in
                // setNullWeather.
                if (weather.getRH() == null){
                    weather.setRH("--");
                }
                if (weather.getTime() == null){
                    weather.setTime("--");
                }
                if (weather.getRain() == null){
                    weather.setRain("--");
                }
                if (weather.getTemp() == null){
                    weather.setTemp("--");
                }
                weatherMain.setWeather(weather);
                weatherMain.setWeather_map(weather_map);
                // try 拿取各警報項目
                JsonParser jsonParser = new JsonParser();
                // The body is parsed a second time into a Gson tree because setAlertObj reads Gson
                // JsonObject members, not org.json ones.
                JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();

                setAlertObj(gson,jsonObject,weatherMain);

                mMainView.reqWeatherSuccess(weatherMain);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure after parsing, such as a body that is not an object for JsonParser,
                // replaces everything gathered so far with the all-placeholder object.
                weatherMain = setNullWeatherMain();
                mMainView.reqWeatherError(weatherMain);
            }
        }

        @Override
        public void onConnectionError(int requestCode, String result) {
            mMainView.reqWeatherError(setNullWeatherMain());
        }
    };

    @Override
    public void requestWeather(String id, Context context) {
        LogUtil.i("test",id);
        // The query asks for six sections. Only weather, weather_map and the four alert and
        // typhoon sections read by setAlertObj are used by the callbacks.
        String url =ApiList.getDomain()+id+"?v=weather,weather_map,typhoon,rain_alert_color,temp_alert_color,temp_warning_color";
        // The letter test uses the upper-cased id and runs in the order J, B, I. An id containing
        // both J and B is routed as weather, and "b12" becomes "B12", which goes to the rock
        // fishing callback. An id with none of the three letters sends no request, and the view
        // gets no callback.
        if(id.toUpperCase().contains("J")) {
            ApiRequest.connectionApi(context , url, null, ApiList.getHeader(), reqWeatherCallback, ApiRequest.HttpConnectType.HTTP_GET, null);
        }else if(id.toUpperCase().contains("B")){
            ApiRequest.connectionApi(context , url, null, ApiList.getHeader(), reqRockFishingCallback, ApiRequest.HttpConnectType.HTTP_GET, null);
        }else if(id.toUpperCase().contains("I")){
            ApiRequest.connectionApi(context , url, null, ApiList.getHeader(), reqFishingPortCallback, ApiRequest.HttpConnectType.HTTP_GET, null);
        }

    }
    /**
     * Parses exactly like reqWeatherCallback, but success, parse failure and connection error all
     * go to reqRockFishingResult. The view can only tell a failure apart by the placeholder
     * values.
     */
    ApiRequest.Callback reqRockFishingCallback = new ApiRequest.Callback() {
        @Override
        public void onRequestResult(int requestCode, String result) {
            LogUtil.i("res",result);
            Gson gson = new Gson();
            WeatherMainVO weatherMain = new WeatherMainVO();

            try {
                Weather weather = new Weather();;
                WeatherMap weather_map;
                JSONObject jsonResponse = new JSONObject(result);
                try{
                    weather = gson.fromJson(jsonResponse.getJSONObject("weather").toString(),new TypeToken<Weather>(){}.getType());
                }catch(Exception e){
                    LogUtil.i("weather",e.getMessage());
                    weather = setNullWeather();
                }
                try{
                    weather_map = gson.fromJson(jsonResponse.getJSONObject("weather_map").toString(),new TypeToken<WeatherMap>(){}.getType());
                }catch(Exception e){
                    LogUtil.i("weather_map",e.getMessage());
                    weather_map = setNullWeatherMap();
                }

                if (weather.getRH() == null){
                    weather.setRH("--");
                }
                if (weather.getTime() == null){
                    weather.setTime("--");
                }
                if (weather.getRain() == null){
                    weather.setRain("--");
                }
                if (weather.getTemp() == null){
                    weather.setTemp("--");
                }
                weatherMain.setWeather(weather);
                weatherMain.setWeather_map(weather_map);
                // try 拿取各警報項目
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();

                setAlertObj(gson,jsonObject,weatherMain);

                mMainView.reqRockFishingResult(weatherMain);
            } catch (Exception e) {
                e.printStackTrace();
                mMainView.reqRockFishingResult(setNullWeatherMain());
            }
        }

        @Override
        public void onConnectionError(int requestCode, String result) {
            mMainView.reqRockFishingResult(setNullWeatherMain());
        }
    };

    /**
     * Same parsing as the other two location callbacks, with every outcome reported through
     * reqFishingPortResult.
     */
    ApiRequest.Callback reqFishingPortCallback = new ApiRequest.Callback() {
        @Override
        public void onRequestResult(int requestCode, String result) {
            LogUtil.i("res",result);
            Gson gson = new Gson();
            WeatherMainVO weatherMain = new WeatherMainVO();

            try {
                Weather weather = new Weather();;
                WeatherMap weather_map;
                JSONObject jsonResponse = new JSONObject(result);
                try{
                    weather = gson.fromJson(jsonResponse.getJSONObject("weather").toString(),new TypeToken<Weather>(){}.getType());
                }catch(Exception e){
                    LogUtil.i("weather",e.getMessage());
                    weather = setNullWeather();
                }
                try{
                    weather_map = gson.fromJson(jsonResponse.getJSONObject("weather_map").toString(),new TypeToken<WeatherMap>(){}.getType());
                }catch(Exception e){
                    LogUtil.i("weather_map",e.getMessage());
                    weather_map = setNullWeatherMap();
                }

                if (weather.getRH() == null){
                    weather.setRH("--");
                }
                if (weather.getTime() == null){
                    weather.setTime("--");
                }
                if (weather.getRain() == null){
                    weather.setRain("--");
                }
                if (weather.getTemp() == null){
                    weather.setTemp("--");
                }
                weatherMain.setWeather(weather);
                weatherMain.setWeather_map(weather_map);
                // try 拿取各警報項目
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();

                setAlertObj(gson,jsonObject,weatherMain);

                mMainView.reqFishingPortResult(weatherMain);
            } catch (Exception e) {
                e.printStackTrace();
                mMainView.reqFishingPortResult(setNullWeatherMain());
            }
        }

        @Override
        public void onConnectionError(int requestCode, String result) {
            mMainView.reqFishingPortResult(setNullWeatherMain());
        }
    };
    /**
     * Each of the four sections is read in its own try, so one bad section does not block the
     * others. A missing key makes getAsJsonObject return null and the field is set to null. A
     * section that is not an object throws, is logged, and the field keeps its earlier value.
     */
    private void setAlertObj(Gson gson,JsonObject jsonObject,WeatherMainVO weatherMain){
        try{
            weatherMain.rain_alert_color = gson.fromJson(jsonObject.getAsJsonObject("rain_alert_color"),new TypeToken<RainAlertColorBean>(){}.getType());
        }catch(Exception e){
            LogUtil.i("rain_alert_color",e.getMessage());
        }
        try{
            weatherMain.temp_warning_color = gson.fromJson(jsonObject.getAsJsonObject("temp_warning_color"),new TypeToken<TempWarningColorBean>(){}.getType());
        }catch(Exception e){
            LogUtil.i("temp_warning_color",e.getMessage());
        }
        try{
            weatherMain.temp_alert_color = gson.fromJson(jsonObject.getAsJsonObject("temp_alert_color"),new TypeToken<TempAlertColorBean>(){}.getType());
        }catch(Exception e){
            LogUtil.i("temp_alert_color",e.getMessage());
        }

        try{
            weatherMain.typhoon = gson.fromJson(jsonObject.getAsJsonObject("typhoon"),new TypeToken<TyphoonBean>(){}.getType());
        }catch(Exception e){
            LogUtil.i("typhoon",e.getMessage());
        }
    }
    /**
     * Serves as the error payload for the three location callbacks. It carries placeholder weather
     * and weather_map but leaves the alert and typhoon fields as the constructor sets them.
     */
    public WeatherMainVO setNullWeatherMain(){
        WeatherMainVO wnew = new WeatherMainVO();
        Weather weather  = setNullWeather();
        WeatherMap weather_map = setNullWeatherMap();
        wnew.setWeather(weather);
        wnew.setWeather_map(weather_map);
        return wnew;
    }
    /**
     * Time uses "---" while rain, humidity and temperature use "--", matching the placeholders in
     * setNullWeatherMap and the ocean helpers.
     */
    private Weather setNullWeather(){
        Weather weather = new Weather();
        weather.setTime("---");
        weather.setRain("--");
        weather.setRH("--");
        weather.setTemp("--");
        return weather;
    }

    /**
     * The Traditional Chinese description is a fixed text shown when no weather data exists. The
     * English description is "--" and the code is "0".
     */
    private WeatherMap setNullWeatherMap(){
        WeatherMap weatherMap = new WeatherMap();
        weatherMap.setWeather_zhtw("無天氣描述");
        weatherMap.setWeather_enus("--");
        weatherMap.setCode("0");
        weatherMap.setObserveTime("---");
        return weatherMap;
    }

    @Override
    public void requestNearOceanWind(String id, Context context) throws Exception {
        // Only the "profile" section is requested, and no alert colors are fetched for wind.
        ApiRequest.connectionApi(context , ApiList.getDomain()+id+"?v=profile", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String result) {
                LogUtil.i("res",result);
                try {

                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();
                    // When "profile" is absent, jsonObject becomes null and Gson returns null.
                    // That reaches the null check below and sends the placeholder as an error, not
                    // an exception.
                    jsonObject = jsonObject.getAsJsonObject("profile");
                    Gson gson = new Gson();

                    NearOceanWindVO nowv = gson.fromJson(jsonObject,new TypeToken<NearOceanWindVO>(){}.getType());
                    if(nowv != null) {
                        mMainView.reqNearOceanWindSuccess(nowv);
                    }else{
                        mMainView.reqNearOceanWindError(setNullNOWindVO());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mMainView.reqNearOceanWindError(setNullNOWindVO());
                }
            }

            @Override
            public void onConnectionError(int requestCode, String result) {
                mMainView.reqNearOceanWindError(setNullNOWindVO());
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    @Override
    public void requestOceanWave(String id, Context context) {
        // Requests the wave profile together with the typhoon and alert sections but not
        // "weather", so only the alert part of a WeatherMainVO is filled here.
        ApiRequest.connectionApi(context , ApiList.getDomain()+id+"?v=profile,typhoon,rain_alert_color,temp_alert_color,temp_warning_color", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String result) {
                LogUtil.i("res",result);
                try {

                    JsonParser jsonParser = new JsonParser();
                    JsonObject jsonObject = jsonParser.parse(result).getAsJsonObject();

                    Gson gson = new Gson();
                    OceanMainWaveVO omwv = gson.fromJson(jsonObject.getAsJsonObject("profile"),new TypeToken<OceanMainWaveVO>(){}.getType());
                    // A fresh WeatherMainVO holds only the alert and typhoon results. Its weather
                    // and weather_map stay unset, so the view should read only those fields from
                    // it.
                    WeatherMainVO weatherColor = new WeatherMainVO();

                    setAlertObj(gson,jsonObject,weatherColor);

                    if(omwv != null) {
                        mMainView.reqOceanWaveSuccess(omwv,weatherColor);
                    }else{
                        // The error path passes the wave placeholder alone, so alert colors parsed
                        // above are dropped when the profile is missing.
                        mMainView.reqOceanWaveError(setNullOcWaveVO());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mMainView.reqOceanWaveError(setNullOcWaveVO());
                }
            }

            @Override
            public void onConnectionError(int requestCode, String result) {
                mMainView.reqOceanWaveError(setNullOcWaveVO());
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
    /**
     * The placeholder fills text fields with "--" or "---" and the numeric SubWindSpeed and
     * WxValue with 0.
     */
    private NearOceanWindVO setNullNOWindVO(){
        NearOceanWindVO o = new NearOceanWindVO();
        o.StartTime = "---";
        o.SubWindSpeed = 0;
        o.WindDir = "--";
        o.WindSpeed = "---";
        o.Wx="---";
        o.WxValue = 0;
        o.WaveType = "--";
        return o;
    }
    /**
     * Numeric fields get fixed values (Dir 0, Hs -1, Temp -99) and the text fields get dashes, as
     * in the other placeholders.
     */
    private OceanMainWaveVO setNullOcWaveVO(){
        OceanMainWaveVO o = new OceanMainWaveVO();
        o.Dir = 0;
        o.DirText = "--";
        o.Hs = -1;
        o.Temp = -99;
        o.Time = "---";
        return o;
    }
}
