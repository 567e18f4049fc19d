/*
 * Sends the home screen's web API requests and hands each parsed response to a listener the caller
 * supplies. Every method follows one pattern. It builds a WebApiHelper.GsonRequest with an ApiList
 * endpoint, a tag string equal to the method name and the Output class Gson should parse into. It
 * then attaches a JSON body when the call has input, adds the auth header and calls sendSC with
 * the application context. Methods return nothing and keep no state beyond the Application, so
 * calls are independent and need no particular order.
 */
package gov.cynenex.trfinapp.activity.service.home.viewModel;

import static com.draranix.base.api.WebApiHelper.addAuthHeader;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.EarthQuakeInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HeathStatusInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeBannerVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeScheduleInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.MessageVO;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationMsgVO;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationStatusVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RealTimeInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationProfileVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationSitesInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationTravelVO;
import gov.cynenex.trfinapp.activity.service.home.vo.TyphoonInfoVO;
import gov.cynenex.trfinapp.api.ApiList;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends AndroidViewModel, whose getApplication() supplies the context used by every request and
 * by the DialogUtil lookup.
 */
public class HomeMainViewModel extends AndroidViewModel {
    public HomeMainViewModel(@NonNull Application application) {
        super(application);
    }

    //取得首頁頁面資訊
    public void getHomeMainInfo(HomeMainInfoVO.Input input, Response.Listener<HomeMainInfoVO.Output> successListener) {
        // The last constructor argument is the DialogUtil instance, where the other methods pass a
        // WebApiHelper.ApiResponse wrapping the listener.
        WebApiHelper.GsonRequest<HomeMainInfoVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.GET_HOME_MAIN_INFO_NEW, "getHomeMainInfo", HomeMainInfoVO.Output.class, successListener, DialogUtil.getInstance(getApplication()));
        // getRequestBody serializes nulls, so unset Input fields are still sent as JSON nulls
        // rather than left out.
        request.setBody(input.getRequestBody());
        // In every method the body is set and the auth header added before sendSC, so any new
        // request setting belongs above that final send call.
        addAuthHeader(request);
        // sendSC receives the application context and the raw resource crowa_release; every method
        // here sends with this same pair.
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //行程氣象預報API
    public void getHomeScheduleInfo(String travelId, Response.Listener<HomeScheduleInfoVO.Output> successListener) {
        // The body is built inline instead of from a VO: a one-key map, so travelId "T7" becomes
        // {"travelId":"T7"}, and serializeNulls keeps {"travelId":null} when travelId is null.
        Map<String, Object> map = new HashMap<>();
        map.put("travelId", travelId);
        // The response is parsed into HomeScheduleInfoVO.Output, a list of lists of
        // TravelWeatherVO entries.
        WebApiHelper.GsonRequest<HomeScheduleInfoVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.HOME_SCHEDULE, "getHomeScheduleInfo", HomeScheduleInfoVO.Output.class, new WebApiHelper.ApiResponse<>("getHomeScheduleInfo", successListener));
        request.setBody(new GsonBuilder().serializeNulls().create().toJson(map));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //取得使用者訊息通知狀態API
    public void getNotificationStatusInfo(NotificationStatusVO.Input input, Response.Listener<NotificationStatusVO.Output> successListener) {
        // NotificationStatusVO.Input carries only authCode, so the body is a one-key JSON object.
        WebApiHelper.GsonRequest<NotificationStatusVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.GET_NOTIFICATION_STATUS, "getNotificationStatusInfo", NotificationStatusVO.Output.class, new WebApiHelper.ApiResponse<>("getNotificationStatusInfo", successListener));
        request.setBody(input.getRequestBody());
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //取得推播訊息API
    public void getNotificationMsgInfo(NotificationMsgVO.Input input, Response.Listener<NotificationMsgVO.Output> successListener) {
        // Uses the same one-key authCode body shape as the status call, parsed into a
        // notifications list.
        WebApiHelper.GsonRequest<NotificationMsgVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.GET_NOTIFICATION_MSG, "getNotificationMsgInfo", NotificationMsgVO.Output.class, new WebApiHelper.ApiResponse<>("getNotificationMsgInfo", successListener));
        request.setBody(input.getRequestBody());
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //取得警報、特報API
    public void getNotificationOverviewInfo(Response.Listener<NotificationOverviewVO.Output> successListener) {
        // The constructor with the extra true argument is used only by the calls that set no body:
        // this one, getApi47Info, getTyphoonOverview, getRealTimeInfo, getBannerInfo and
        // getApi88Info. Calls with a body use the form without it.
        WebApiHelper.GsonRequest<NotificationOverviewVO.Output> request =
                new WebApiHelper.GsonRequest<>(ApiList.GET_NOTIFICATION_OVERVIEW, "getNotificationOverviewInfo", true, NotificationOverviewVO.Output.class, new WebApiHelper.ApiResponse<>("getNotificationOverviewInfo", successListener));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //休憩資訊-風景遊憩據點
    public void getApi39Info(RecreationProfileVO.Input input, Response.Listener<RecreationProfileVO.Output> successListener) {
        // The body carries lat, lon, cityName and townName from RecreationProfileVO.Input, each
        // sent even when null.
        WebApiHelper.GsonRequest<RecreationProfileVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.GET_RECREATION_PROFILE, "getApi39Info", RecreationProfileVO.Output.class, new WebApiHelper.ApiResponse<>("getApi39Info", successListener));
        request.setBody(input.getRequestBody());
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //休憩資訊-觀光地氣象資訊API
    public void getApi42Info(RecreationTravelVO.Input input, Response.Listener<RecreationTravelVO.Output> successListener) {
        // RecreationTravelVO.Input serializes to a bare JSON array of item strings, not an object.
        WebApiHelper.GsonRequest<RecreationTravelVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.GET_RECREATION_TRAVEL, "getApi42Info", RecreationTravelVO.Output.class, new WebApiHelper.ApiResponse<>("getApi42Info", successListener));
        request.setBody(input.getRequestBody());
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //取得地震報告查詢 (Api47)
    public void getApi47Info(Response.Listener<EarthQuakeInfoVO.Output> successListener) {
        WebApiHelper.GsonRequest<EarthQuakeInfoVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.GET_EARTHQUAKE_INFO_LIST, "getApi47Info", true, EarthQuakeInfoVO.Output.class, new WebApiHelper.ApiResponse<>("getApi47Info", successListener));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //取得即時颱風資訊
    public void getTyphoonOverview(Response.Listener<TyphoonInfoVO.Output> successListener) {
        // Parsed into TyphoonInfoVO.Output, whose four Info entries each map the JSON key status
        // onto statusX.
        WebApiHelper.GsonRequest<TyphoonInfoVO.Output> request =
                new WebApiHelper.GsonRequest<>(ApiList.GET_TYPHOON_OVERVIEW, "getTyphoonOverview", true, TyphoonInfoVO.Output.class, new WebApiHelper.ApiResponse<>("getTyphoonOverview", successListener));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //即時天氣影像預報資訊
    public void getRealTimeInfo(Response.Listener<RealTimeInfoVO.Output> successListener) {
        WebApiHelper.GsonRequest<RealTimeInfoVO.Output> request =
                new WebApiHelper.GsonRequest<>(ApiList.GET_REAL_TIME_INFO, "getRealTimeInfo", true, RealTimeInfoVO.Output.class, new WebApiHelper.ApiResponse<>("getRealTimeInfo", successListener));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //取得Banner資訊
    public void getBannerInfo(Response.Listener<HomeBannerVO.Output> successListener) {
        // The Output carries the carousel list of picture URL and link pairs.
        WebApiHelper.GsonRequest<HomeBannerVO.Output> request =
                new WebApiHelper.GsonRequest<>(ApiList.GET_BANNER_INFO, "getBannerInfo", true, HomeBannerVO.Output.class, new WebApiHelper.ApiResponse<>("getBannerInfo", successListener));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    //Api87 即時健康指數
    public void getApi87Info(HeathStatusInfoVO.Input input, Response.Listener<HeathStatusInfoVO.Output> successListener) {
        // The body has only cityName and townName, and this Output declares status and msg itself
        // instead of extending BaseOutput.
        WebApiHelper.GsonRequest<HeathStatusInfoVO.Output> request = new WebApiHelper.GsonRequest<>(ApiList.HEALTH_STATUS_INFO, "getApi87Info", HeathStatusInfoVO.Output.class, new WebApiHelper.ApiResponse<>("getApi87Info", successListener));
        request.setBody(input.getRequestBody());
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void getHisMessage(MessageVO.Input input, Response.Listener<MessageVO.Output> successListener) {
    }

    //Api88 推薦景點
    public void getApi88Info(Response.Listener<RecreationSitesInfoVO.Output> successListener) {
        // Takes no input; the Output holds a single site object rather than a list.
        WebApiHelper.GsonRequest<RecreationSitesInfoVO.Output> request =
                new WebApiHelper.GsonRequest<>(ApiList.RECREATION_SITES_RANDOM, "getApi88Info", true, RecreationSitesInfoVO.Output.class, new WebApiHelper.ApiResponse<>("getApi88Info", successListener));
        addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }
}
