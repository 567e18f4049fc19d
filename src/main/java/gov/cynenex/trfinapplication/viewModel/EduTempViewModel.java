/*
 * Loads hourly temperature forecasts and past three-hour observations for a school, and posts each
 * as a list of EduTempVO sorted by dt. initTemp, initObsTemp and initError lazily create the
 * LiveData fields, and they must run before a load's callback fires, since the callbacks post to
 * those fields directly. Parse failures post the exception message to errors, and connection
 * failures post a fixed network message.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduTempVO;
import gov.cynenex.trfinapplication.api.ApiList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EduTempViewModel extends AndroidViewModel {
    /**
     * Forecast entries that Gson deserializes straight from the temp_for array.
     */
    private MutableLiveData<List<EduTempVO>> eduTemps;// 逐時預測
    /**
     * Observation entries built one by one from the temp3h_obs array.
     */
    private MutableLiveData<List<EduTempVO>> eduObsTemps;// 過去溫度觀測
    private MutableLiveData<String> errors;

    public EduTempViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> initError() {
        if (null == errors) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }

    public LiveData<List<EduTempVO>> initTemp() {
        if (null == eduTemps) {
            eduTemps = new MutableLiveData<>();
        }
        return eduTemps;
    }

    public LiveData<List<EduTempVO>> initObsTemp() {
        if (null == eduObsTemps) {
            eduObsTemps = new MutableLiveData<>();
        }
        return eduObsTemps;
    }

    /**
     * 1.1
     * 逐時預測
     */
    public void loadTempFor(String term_id) {
        String url = ApiList.getEduDomain() + "school/" + term_id + "/product/temp_for/";

        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                try {
                    JSONObject temp_for_res = new JSONObject(requestResult);
                    // temp_for is read with optString, so a missing key gives an empty string;
                    // Gson then returns null, the sort throws, and the catch turns that into an
                    // error post.
                    List<EduTempVO> temps_for = new Gson().fromJson(temp_for_res.optString("temp_for"), new TypeToken<ArrayList<EduTempVO>>() {
                    }.getType());
                    //將日期進行排序
                    Collections.sort(temps_for, new Comparator<EduTempVO>() {
                        @Override
                        public int compare(EduTempVO s1, EduTempVO s2) {
                            // Ascending order by dt's own compareTo; an entry with a null dt
                            // throws, and the catch handles it, so no list is posted.
                            return s1.dt.compareTo(s2.dt);
                        }
                    });
                    //post
                    eduTemps.postValue(temps_for);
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
     * 1.2
     * 過去3小時溫度資訊
     */
    public void loadTempObs(String term_id) {
        String url = ApiList.getEduDomain() + "school/" + term_id + "/product/temp3h_obs/";
        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                String temp_dt;
                try {
                    JSONObject tempObsRes = new JSONObject(requestResult);
                    // A body without a temp3h_obs array throws here and posts the exception
                    // message instead of a list.
                    JSONArray tempObsArray = tempObsRes.getJSONArray("temp3h_obs");
                    List<EduTempVO> temps_obs = new ArrayList<>();

                    for (int i = 0; i < tempObsArray.length(); i++) {
                        // The keys here are capitalized Time and Temp. A time of the form
                        // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss, and missing keys give
                        // empty strings.
                        temp_dt = tempObsArray.getJSONObject(i).optString("Time").replace("T", " ");
                        temps_obs.add(new EduTempVO(temp_dt, tempObsArray.getJSONObject(i).optString("Temp")));
                    }

                    //將日期進行排序
                    Collections.sort(temps_obs, new Comparator<EduTempVO>() {
                        @Override
                        public int compare(EduTempVO s1, EduTempVO s2) {
                            return s1.dt.compareTo(s2.dt);
                        }
                    });

                    //post
                    eduObsTemps.postValue(temps_obs);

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
