/*
 * Loads three rain products for a school: alert colors, past rain observations and forecast
 * precipitation chances. Each product is posted to its own LiveData, and failures go to a shared
 * error LiveData. The init methods lazily create these fields and must run before the matching
 * load callback fires, because the callbacks post without null checks. Unlike the other view
 * models here, this one extends ViewModel, so each load method takes a Context for ApiRequest. The
 * two list loaders turn JSON arrays into [time, value] string pairs sorted by time.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduRainAlertVO;
import gov.cynenex.trfinapplication.api.ApiList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EduRainfallViewModel extends ViewModel {
    private MutableLiveData<EduRainAlertVO> alertVO;// 雨量警報列表
    /**
     * Each element is {time, rain}, with the T in time replaced by a space.
     */
    private MutableLiveData<List<String[]>> rainObs;// 逐3小時降雨預估(過去)
    /**
     * Each element is {dt, pop6}, with the same layout as rainObs.
     */
    private MutableLiveData<List<String[]>> rainFor;// 逐3小時降雨預估(未來)
    private MutableLiveData<String> errors;//錯誤訊息

    public LiveData<String> initError() {
        if (null == errors) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }

    public LiveData<EduRainAlertVO> initAlertVO() {
        if (null == alertVO) {
            alertVO = new MutableLiveData<>();
        }
        return alertVO;
    }

    public LiveData<List<String[]>> initRainObs() {
        if (null == rainObs) {
            rainObs = new MutableLiveData<>();
        }
        return rainObs;
    }

    public LiveData<List<String[]>> initRainFor() {
        if (null == rainFor) {
            rainFor = new MutableLiveData<>();
        }
        return rainFor;
    }

    /**
     * 雨量警報比對 api
     *
     * @throws Exception
     */
    public void loadRainAlertColor(Context context, String term_id) throws Exception {
        String url = ApiList.getEduDomain() + "school/" + term_id + "/product/rain_alert_color/";
        ApiRequest.connectionApi(context, url, null, ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int actionNo, String requestResult) {
                        try {
                            Gson gson = new Gson();
                            // The whole body is mapped onto EduRainAlertVO; Gson ignores body keys
                            // that have no matching field, and a body that is not valid JSON
                            // throws into the catch.
                            EduRainAlertVO vo = gson.fromJson(requestResult, EduRainAlertVO.class);
                            alertVO.postValue(vo);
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

    /**
     * 過去3小時降雨資訊 api
     *
     * @throws Exception
     */
    public void loadRainObs(Context context, String term_id) throws Exception {
        String url = ApiList.getEduDomain() + "school/" + term_id + "/product/rain_obs/";
        // This request builds its own header map with a JSON content type and an Authorization
        // value, instead of using ApiList.getHeader() like the other requests.
        HashMap<String, String> header;
        header = new HashMap<>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "YOUR_API_AUTHORIZATION");

        ApiRequest.connectionApi(context, url, null, header, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {

                List<String[]> rainData = new ArrayList<>();
                String date, rain;

                try {
                    JSONObject rainRes = new JSONObject(requestResult);
                    // A body without a rain_obs array throws here, the message goes to errors, and
                    // no list is posted.
                    JSONArray rainArray = rainRes.getJSONArray("rain_obs");

                    for (int i = 0; i < rainArray.length(); i++) {
                        // The time has its T replaced by a space, and rain is read with optInt, so
                        // a missing or non-numeric rain becomes "0" and a value of 12.7 becomes
                        // "12".
                        date = rainArray.getJSONObject(i).optString("time").replace("T", " ");
                        rain = rainArray.getJSONObject(i).optInt("rain") + "";
                        rainData.add(new String[]{date, rain});
                    }

                    //将日期进行排序
                    Collections.sort(rainData, new Comparator<String[]>() {
                        @Override
                        public int compare(String[] s1, String[] s2) {
                            // Time strings are compared lexically, which matches chronological
                            // order only while every entry uses the same fixed-width format.
                            return s1[0].compareTo(s2[0]);
                        }
                    });

                    rainObs.postValue(rainData);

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

    /**
     * 逐日降雨機率 api
     *
     * @throws Exception
     */
    public void loadRainFor(Context context, String term_id) throws Exception {
        String url = ApiList.getEduDomain() + "school/" + term_id + "/product/pop6_for/";
        ApiRequest.connectionApi(context, url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                List<String[]> rainData = new ArrayList<>();
                String date, rain;

                try {
                    JSONObject rainRes = new JSONObject(requestResult);
                    // A body without a pop6_for array throws here and posts the exception message
                    // instead of a list.
                    JSONArray rainArray = rainRes.getJSONArray("pop6_for");

                    for (int i = 0; i < rainArray.length(); i++) {
                        // dt and pop6 are both read as strings with optString, so a missing key
                        // gives an empty string instead of an exception.
                        date = rainArray.getJSONObject(i).optString("dt").replace("T", " ");
                        rain = rainArray.getJSONObject(i).optString("pop6") + "";
                        rainData.add(new String[]{date, rain});
                    }

                    //將日期進行排序
                    Collections.sort(rainData, new Comparator<String[]>() {
                        @Override
                        public int compare(String[] s1, String[] s2) {
                            return s1[0].compareTo(s2[0]);
                        }
                    });

                    rainFor.postValue(rainData);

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
