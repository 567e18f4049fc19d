/*
 * Fetches four education products for one school over HTTP: AQI, AQFN, uvi_for and uvi_obs. Each
 * response is parsed from a JSON array with Gson, sorted by time and published through its own
 * MutableLiveData, and failures go to a shared errors LiveData. Each LiveData is created lazily by
 * its init method, and the load callbacks post to those fields directly. So the matching init
 * method and initError must have been called before a load's response is handled. Each URL is the
 * edu domain plus school/{id}/product/{name}/, sent as a GET with the common header.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduAqfnVO;
import gov.cynenex.trfinapplication.VO.education.EduAqiVO;
import gov.cynenex.trfinapplication.VO.education.EduUviForVO;
import gov.cynenex.trfinapplication.VO.education.EduUviObsVO;
import gov.cynenex.trfinapplication.api.ApiList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class EduAqiRepo {
    private Application application;
    /**
     * Shared by all four loads; it receives either a parse exception's message or a fixed
     * network-error text.
     */
    private MutableLiveData<String> errors;
    private MutableLiveData<List<EduAqiVO>> aqis;
    private MutableLiveData<List<EduAqfnVO>> aqfns;
    private MutableLiveData<List<EduUviForVO>> uviForData;
    private MutableLiveData<List<EduUviObsVO>> uviObsData;


    EduAqiRepo(Application application) {
        this.application = application;
    }

    /**
     * Creates the LiveData only on the first call and returns the same instance afterwards, so
     * observers and the load callbacks share one object.
     */
    public MutableLiveData<String> initError() {
        if (errors == null) {
            errors = new MutableLiveData<>();
        }
        return errors;
    }

    public MutableLiveData<List<EduAqiVO>> initAqi() {
        if (aqis == null) {
            aqis = new MutableLiveData<>();
        }
        return aqis;
    }

    public MutableLiveData<List<EduAqfnVO>> initAqfn() {
        if (aqfns == null) {
            aqfns = new MutableLiveData<>();
        }
        return aqfns;
    }

    public MutableLiveData<List<EduUviForVO>> initUviForData() {
        if (uviForData == null) {
            uviForData = new MutableLiveData<>();
        }
        return uviForData;
    }

    public MutableLiveData<List<EduUviObsVO>> initUviObsData() {
        if (uviObsData == null) {
            uviObsData = new MutableLiveData<>();
        }
        return uviObsData;
    }

    /**
     * The parsed list is delivered through the callback into aqis rather than returned.
     */
    public void loadAqi(String id) throws Exception {
        ApiRequest.connectionApi(application, ApiList.getEduDomain() + "school/" + id + "/product/AQI/", null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        try {
                            JSONObject json = new JSONObject(requestResult);
                            // optString gives an empty string instead of throwing when the AQI key
                            // is absent, so a missing key shows up as a failure further down that
                            // the catch reports.
                            String aqiString = json.optString("AQI");

                            Gson gson = new Gson();
                            // The anonymous TypeToken keeps the generic element type that a class
                            // literal would lose to erasure, so Gson builds EduAqiVO objects
                            // rather than maps.
                            List<EduAqiVO> list = gson.fromJson(aqiString, new TypeToken<ArrayList<EduAqiVO>>() {
                            }.getType());

                            // Sorts ascending by the natural order of publish_time, so the
                            // earliest entry comes first; a null publish_time throws and ends in
                            // the catch.
                            Collections.sort(list, new Comparator<EduAqiVO>() {
                                @Override
                                public int compare(EduAqiVO o1, EduAqiVO o2) {
                                    return o1.publish_time.compareTo(o2.publish_time);
                                }
                            });

                            // postValue may be called from any thread and delivers on the main
                            // thread; if initAqi was never called, aqis is null and the resulting
                            // exception goes to the catch.
                            aqis.postValue(list);
                        } catch (Exception e) {
                            errors.postValue(e.getMessage());
                        }
                    }

                    @Override
                    public void onConnectionError(int requestCode, String requestResult) {
                        // The response text is not used; observers get a fixed network-error
                        // message.
                        errors.postValue("網路異常，請稍後再試");
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    public void loadAqfn(String id) throws Exception {
        ApiRequest.connectionApi(application, ApiList.getEduDomain() + "school/" + id + "/product/AQFN/", null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        try {
                            JSONObject json = new JSONObject(requestResult);

                            // Same parse, sort and post sequence as loadAqi, read from the AQFN
                            // key.
                            String aqfnString = json.optString("AQFN");

                            Gson gson = new Gson();
                            List<EduAqfnVO> list = gson.fromJson(aqfnString, new TypeToken<ArrayList<EduAqfnVO>>() {
                            }.getType());

                            Collections.sort(list, new Comparator<EduAqfnVO>() {
                                @Override
                                public int compare(EduAqfnVO o1, EduAqfnVO o2) {
                                    return o1.publish_time.compareTo(o2.publish_time);
                                }
                            });

                            aqfns.postValue(list);
                        } catch (Exception e) {
                            errors.postValue(e.getMessage());
                        }
                    }

                    @Override
                    public void onConnectionError(int requestCode, String requestResult) {
                        errors.postValue("網路異常，請稍後再試");
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    public void loadUviFor(String id) throws Exception {
        ApiRequest.connectionApi(application, ApiList.getEduDomain() + "school/" + id + "/product/uvi_for/", null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        try {
                            JSONObject json = new JSONObject(requestResult);

                            String uviForString = json.optString("uvi_for");
                            Gson gson = new Gson();
                            List<EduUviForVO> list = gson.fromJson(uviForString, new TypeToken<ArrayList<EduUviForVO>>() {
                            }.getType());
                            Collections.sort(list, new Comparator<EduUviForVO>() {
                                @Override
                                public int compare(EduUviForVO o1, EduUviForVO o2) {
                                    // Forecast entries are ordered by dt rather than by
                                    // publish_time.
                                    return o1.dt.compareTo(o2.dt);
                                }
                            });

                            uviForData.postValue(list);
                        } catch (Exception e) {
                            errors.postValue(e.getMessage());
                        }
                    }

                    @Override
                    public void onConnectionError(int requestCode, String requestResult) {
                        errors.postValue("網路異常，請稍後再試");
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    public void loadUviObs(String id) throws Exception {
        ApiRequest.connectionApi(application, ApiList.getEduDomain() + "school/" + id + "/product/uvi_obs/", null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        try {
                            JSONObject json = new JSONObject(requestResult);

                            String uviObsString = json.optString("uvi_obs");
                            Gson gson = new Gson();
                            List<EduUviObsVO> list = gson.fromJson(uviObsString, new TypeToken<ArrayList<EduUviObsVO>>() {
                            }.getType());
                            Collections.sort(list, new Comparator<EduUviObsVO>() {
                                @Override
                                public int compare(EduUviObsVO o1, EduUviObsVO o2) {
                                    // Observations are ordered by obstime.
                                    return o1.obstime.compareTo(o2.obstime);
                                }
                            });

                            uviObsData.postValue(list);
                        } catch (Exception e) {
                            // Unlike the parse errors of the other loads, this message is prefixed
                            // with the method name.
                            errors.postValue("loadUviObs " + e.getMessage());
                        }
                    }

                    @Override
                    public void onConnectionError(int requestCode, String requestResult) {
                        // The response text is not used here either; only the fixed message is
                        // posted.
                        errors.postValue("網路異常，請稍後再試");
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
}
