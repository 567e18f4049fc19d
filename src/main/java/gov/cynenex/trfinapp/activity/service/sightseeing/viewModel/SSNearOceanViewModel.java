/*
 * Sends three API calls for near-ocean data: coast warnings for a coast id, surfing information
 * for a surfing id, and wave monitoring. Each method builds a small parameter map and serializes
 * it with Gson as the JSON request body. It then wraps the caller's listener and DialogUtil in a
 * WebApiHelper.ApiResponse, adds the auth header and sends the request with the application
 * context. Results reach the caller only through the listener, since every method returns void and
 * none stores a response.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.CoastWarningVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SurfWarningVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.WaveMonitorVO;
import gov.cynenex.trfinapp.api.ApiList;

import java.util.HashMap;
import java.util.Map;

public class SSNearOceanViewModel extends AndroidViewModel {
    public SSNearOceanViewModel(@NonNull Application application) {
        super(application);
    }

    // 獲取提醒資訊
    public void getCoastWarning(String coastId, Response.Listener<CoastWarningVO> listener, final DialogUtil dUtil) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("coastId", coastId); // 海岸代碼
        // The request tag and the ApiResponse tag are the same string, and the reply is parsed
        // into CoastWarningVO for the listener.
        WebApiHelper.GsonRequest<CoastWarningVO> request = new WebApiHelper.GsonRequest<>(ApiList.GET_COAST_WARNING, "getCoastWarning", CoastWarningVO.class, new WebApiHelper.ApiResponse("getCoastWarning", listener, dUtil), dUtil);
        // serializeNulls means a null coastId is written as JSON null instead of being dropped
        // from the body.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonStr = gson.toJson(parms);
        request.setBody(jsonStr);
        // The body is set first, then the auth header is added, and only then is the request sent.
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    // 獲取衝浪資訊
    public void getSurfWarning(String surfingId, Response.Listener<SurfWarningVO> listener, final DialogUtil dUtil) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("surfingId", surfingId); // 衝浪 ID
        // Same steps as getCoastWarning, but the reply is parsed into SurfWarningVO, and a null
        // surfingId is sent as JSON null.
        WebApiHelper.GsonRequest<SurfWarningVO> request = new WebApiHelper.GsonRequest<>(ApiList.GET_SURFING, "getSurfWarning", SurfWarningVO.class, new WebApiHelper.ApiResponse("getSurfWarning", listener, dUtil), dUtil);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonStr = gson.toJson(parms);
        request.setBody(jsonStr);
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    // 獲取海象資訊
    public void getWaveMonitor(final Response.Listener<WaveMonitorVO> listener, final DialogUtil dUtil) {
        // This call takes no id from the caller, and its single body parameter is fixed here.
        Map<String, Object> parms = new HashMap<>();
        parms.put("cityId", "");
        // This tag differs from the method name, and the reply is parsed into WaveMonitorVO.
        WebApiHelper.GsonRequest<WaveMonitorVO> request = new WebApiHelper.GsonRequest<>(ApiList.GET_MONITOR_WAVE, "getMonitorWave", WaveMonitorVO.class, new WebApiHelper.ApiResponse("getMonitorWave", listener, dUtil), dUtil);
        Gson gson = new GsonBuilder().serializeNulls().create();
        String jsonStr = gson.toJson(parms);
        request.setBody(jsonStr);
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    // 測試資料----------------------------------------------------------------------------------------------
    private static String monitorWaveTest = "{\"msg\":\"\",\"status\":200,\"data\":[{\"area\":\"北部\",\"url\":\"https://youtu.be/dh69nXu3OYY\",\"monitorName \":\"龍洞\",\"cityName\":\"基隆市\",\"lat\":\"25.14\",\"alert \":0,\"lng\":\"121.79\"},{\"area\":\"北部\",\"url\":\"https://youtu.be/SpmS7c1DjI8\",\"monitorName \":\"碧砂\",\"cityName\":\"基隆市\",\"lat\":\"25.1\",\"alert \":1,\"lng\":\"121.92\"},{\"area\":\"北部\",\"url\":\"https://youtu.be/SpmS7c1DjI8\",\"monitorName \":\"野柳\",\"cityName\":\"新北市\",\"lat\":\"25.21\",\"alert \":0,\"lng\":\"121.69\"},{\"area\":\"南部\",\"url\":\"https://youtu.be/SpmS7c1DjI8\",\"monitorName \":\"西子灣\",\"cityName\":\"高雄市\",\"lat\":\"22.63\",\"alert \":1,\"lng\":\"120.26\"}]}";
}
