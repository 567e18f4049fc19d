/*
 * Fetches the data for the health-weather main page. A HealthWeatherMainInfoInput turns location,
 * personal details, language and subscriptions into a JSON body. getHealthWeatherMainInfo sends
 * that body with the auth header, and Gson parses the reply into HealthWeatherMainInfoResult,
 * which reaches the caller's listener. The result holds a status and message, per-city forecast
 * warnings grouped by data type, and a list of health warnings, with warning levels from 0 to 4. A
 * lazily created LiveData for error strings is also exposed.
 */
package gov.cynenex.trfinapp.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.api.WebApiHelper.GsonRequest;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.api.ApiList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthWeatherViewModel extends AndroidViewModel {

    /**
     * Stays null until the first call to initError creates it.
     */
    private MutableLiveData<String> errors;

    public HealthWeatherViewModel(Application application) {
        super(application);

    }

    public LiveData<String> initError() {
        // Later calls return the same instance, so every observer shares one stream.
        if (errors == null) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }



    public static class HealthWeatherMainInfoInput {
        public String lat;// 緯度,
        public String lon;// 經度
        public String gender;// 性別,
        public String birth;//: 生日,
        public String height;//: 身高,
        public String weight;//: 體重,
        public String language;// : 語系,
        public List<String> subscribe;
        public HealthWeatherMainInfoInput(String lat, String lon, String gender, String birth, String height, String weight, String language, List<String> subscribe) {
            this.lat = lat;
            this.lon = lon;
            this.gender = gender;
            this.birth = birth;
            this.height = height;
            this.weight = weight;
            this.language = language;
            this.subscribe = subscribe;
        }

        /**
         * Builds the JSON by putting each field into a map under its wire key: lon goes out as
         * "lng", and every other key matches its field name.
         */
        public String getRequestBody() {
            Map<String, Object> result = new HashMap<>();
            result.put("lat", lat);
            result.put("lng", lon);
            result.put("gender", gender);
            result.put("birth", birth);
            result.put("height", height);
            result.put("weight", weight);
            result.put("subscribe", subscribe);
            result.put("language", language);

            // serializeNulls keeps unset fields as explicit nulls, so a null gender is sent as
            // "gender":null rather than left out, and subscribe becomes a JSON array. Key order
            // follows the HashMap, not the order of the put calls.
            return new GsonBuilder().serializeNulls().create().toJson(result);
        }
    }

    /**
     * 健康氣象主頁
     */
    public void getHealthWeatherMainInfo(HealthWeatherMainInfoInput input, Response.Listener<HealthWeatherMainInfoResult> listener , DialogUtil dUtil) {
        // The listener gets the parsed HealthWeatherMainInfoResult, and dUtil goes to both the
        // ApiResponse and the request.
        GsonRequest<HealthWeatherMainInfoResult> sendRequest = new GsonRequest<>(ApiList.GET_HEALTH_WEATHER_MAIN_INFO, "getHealthWeatherMainInfo", false, HealthWeatherMainInfoResult.class, new WebApiHelper.ApiResponse("getHealthWeatherMainInfo",listener,dUtil),dUtil);
        // Body and auth header are set before sendSC sends the request.
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * Response parsed by Gson. The WARN_* constants are the levels 0 to 4 as ints, the same type
     * as warnStatus. Nested beans are Serializable too, which Java serialization of this result
     * requires.
     */
    public static class HealthWeatherMainInfoResult implements Serializable {
        /**
         * 0-安全
         */
        public static final int WARN_NORMAL = 0;
        /**
         * 1-提醒
         */
        public static final int WARN_NOTICE = 1;
        /**
         * 二級
         */
        public static final int WARN_ALERT = 2;
        /**
         * 三級
         */
        public static final int WARN_SERIOUS = 3;
        /**
         * 四級
         */
        public static final int WARN_DANGER = 4;

        private int status;
        private String msg;
        /**
         * A list that is absent from the reply is left null by Gson, so callers can receive null
         * here.
         */
        @SerializedName("taiwanForecast")
        private List<TaiwanForecastBean> taiwanForecast;
        @SerializedName("health")
        private List<HealthBean> health;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<TaiwanForecastBean> getTaiwanForecast() {
            return taiwanForecast;
        }

        public void setTaiwanForecast(List<TaiwanForecastBean> taiwanForecast) {
            this.taiwanForecast = taiwanForecast;
        }

        public List<HealthBean> getHealth() {
            return health;
        }

        public void setHealth(List<HealthBean> health) {
            this.health = health;
        }

        public static class TaiwanForecastBean implements Serializable {

            /**
             * Each entry pairs a data type and a health name with a list of per-city warning
             * levels.
             */
            private String dataType;
            private String healthName;
            private List<DatasBean> datas;

            public String getDataType() {
                return dataType;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public String getHealthName() {
                return healthName;
            }

            public void setHealthName(String healthName) {
                this.healthName = healthName;
            }

            public List<DatasBean> getDatas() {
                return datas;
            }

            public void setDatas(List<DatasBean> datas) {
                this.datas = datas;
            }

            public static class DatasBean implements Serializable {

                private String cityCode;
                /**
                 * Being an int, a missing warnStatus reads as 0, the same value as WARN_NORMAL.
                 */
                private int warnStatus;

                public String getCityCode() {
                    return cityCode;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }

                public int getWarnStatus() {
                    return warnStatus;
                }

                public void setWarnStatus(int warnStatus) {
                    this.warnStatus = warnStatus;
                }
            }
        }

        public static class HealthBean implements Serializable{

            private String healthName;
            private String remark;
            /**
             * warnTime is kept as the raw string from the reply, with no date parsing.
             */
            private String warnTime;
            /**
             * As with DatasBean, a missing warnStatus reads as 0, which matches WARN_NORMAL.
             */
            private int warnStatus;

            public String getWarnTime() {
                return warnTime;
            }

            public void setWarnTime(String warnTime) {
                this.warnTime = warnTime;
            }

            public String getHealthName() {
                return healthName;
            }

            public void setHealthName(String healthName) {
                this.healthName = healthName;
            }

            public int getWarnStatus() {
                return warnStatus;
            }

            public void setWarnStatus(int warnStatus) {
                this.warnStatus = warnStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
