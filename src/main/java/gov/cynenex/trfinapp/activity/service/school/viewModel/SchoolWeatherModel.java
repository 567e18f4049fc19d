/*
 * Sends three school weather requests, for current conditions, a weekly list and a three-hour
 * list, each keyed by one school id. Every method builds the same JSON body, attaches the auth
 * header and sends it with the application context and a raw resource, handing the parsed output
 * to the caller's listener instead of returning it. The weekly and three-hour calls both parse
 * into SchoolWeatherWeekVO.Output, so their rows share the WeatherData shape.
 */
package gov.cynenex.trfinapp.activity.service.school.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draranix.base.api.WebApiHelper;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherVO;
import gov.cynenex.trfinapp.activity.service.school.vo.SchoolWeatherWeekVO;
import gov.cynenex.trfinapp.api.ApiList;

import java.util.HashMap;
import java.util.Map;

public class SchoolWeatherModel extends AndroidViewModel {

    public SchoolWeatherModel(Application application) {
        super(application);
    }

    public void getSchoolWeatherInfo(String pId, Response.Listener<SchoolWeatherVO.Output> pOnResponse) {

        Map<String, Object> map = new HashMap<>();
        map.put("school_id", pId);
        // The method-name string passed twice tags both the request and its response handler; each
        // method uses its own name.
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<SchoolWeatherVO.Output>(ApiList.SCHOOL_NOW_WEATHER, "getSchoolWeatherInfo", SchoolWeatherVO.Output.class, new WebApiHelper.ApiResponse("getSchoolWeatherInfo", pOnResponse));
        // serializeNulls keeps the key when pId is null, producing {"school_id":null} rather than
        // {}.
        Gson gson = new GsonBuilder().serializeNulls().create();
        req.setBody(gson.toJson(map));
        WebApiHelper.addAuthHeader(req);
        req.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void getSchoolWeatherWeekInfo(String pId, Response.Listener<SchoolWeatherWeekVO.Output> pOnResponse) {

        Map<String, Object> map = new HashMap<>();
        map.put("school_id", pId);
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<SchoolWeatherWeekVO.Output>(ApiList.SCHOOL_NOW_WEATHER_WEEK, "getSchoolWeatherWeekInfo", SchoolWeatherWeekVO.Output.class, new WebApiHelper.ApiResponse("getSchoolWeatherWeekInfo", pOnResponse));
        Gson gson = new GsonBuilder().serializeNulls().create();
        req.setBody(gson.toJson(map));
        WebApiHelper.addAuthHeader(req);
        req.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void getSchoolWeather3HourInfo(String pId, Response.Listener<SchoolWeatherWeekVO.Output> pOnResponse) {

        Map<String, Object> map = new HashMap<>();
        map.put("school_id", pId);
        // Uses the week output type, so three-hour results arrive as WeatherData lists, matching
        // the type of mWeather3HourList on the adapter object.
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<SchoolWeatherWeekVO.Output>(ApiList.SCHOOL_NOW_WEATHER_3HOUR, "getSchoolWeather3HourInfo", SchoolWeatherWeekVO.Output.class, new WebApiHelper.ApiResponse("getSchoolWeather3HourInfo", pOnResponse));
        Gson gson = new GsonBuilder().serializeNulls().create();
        req.setBody(gson.toJson(map));
        WebApiHelper.addAuthHeader(req);
        req.sendSC(getApplication(), R.raw.crowa_release);
    }

}
