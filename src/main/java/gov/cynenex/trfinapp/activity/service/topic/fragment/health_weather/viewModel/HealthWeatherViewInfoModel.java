/*
 * ViewModel with no state of its own that issues four authenticated web requests and returns each
 * result only through the caller's Response.Listener. Each method builds a
 * WebApiHelper.GsonRequest for an ApiList endpoint, tagged with the method's own name, and parses
 * the reply into the given output class. It then adds the auth header and sends the request with
 * sendSC and a raw resource. Only getHealthWarnTownInfo sends a request body.
 * getHealthWarnTownInfo and getHealthMap send with crowa_release, while getHealthCard and
 * getHealthRecommendedSites use crowa.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.draranix.base.api.WebApiHelper;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthCard;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthMapVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthWarnTownVO;
import gov.cynenex.trfinapp.api.ApiList;

/**
 * 手機歸屬縣市警戒情報 getHealthWarnTownInfo
 * 縣市歸屬警戒資訊圖 getHealthMap
 * 健康小提醒 健康地圖 getHealthCard
 * 相關服務 相關服務 getHealthRecommendedSites
 */
public class HealthWeatherViewInfoModel extends AndroidViewModel {

    public HealthWeatherViewInfoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * reqInput must be non-null, as its getRequestBody result becomes the request body before the
     * header is added and the request sent.
     */
    public void getHealthWarnTownInfo(HealthWarnTownVO.Input reqInput , Response.Listener<HealthWarnTownVO.Output> listener) {
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<>(ApiList.GET_HEALTH_WARNTOWN, "getHealthWarnTownInfo",
                HealthWarnTownVO.Output.class,
                new WebApiHelper.ApiResponse("getHealthWarnTownInfo", listener));
        req.setBody(reqInput.getRequestBody());
        WebApiHelper.addAuthHeader(req);
        req.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * Takes no input and, unlike getHealthWarnTownInfo, passes the extra true argument to
     * GsonRequest and sets no body.
     */
    public void getHealthMap(Response.Listener<HealthMapVO.Output> listener) {
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<>(ApiList.GET_HEALTH_MAP, "getHealthMap",
                true, HealthMapVO.Output.class,
                new WebApiHelper.ApiResponse("getHealthMap", listener));
        WebApiHelper.addAuthHeader(req);
        req.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void getHealthCard(Response.Listener<HealthCard.Output> listener) {
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<>(ApiList.GET_HEALTH_CARD, "getHealthCard",
                true, HealthCard.Output.class,
                new WebApiHelper.ApiResponse("getHealthCard", listener));
        WebApiHelper.addAuthHeader(req);
        // Sent with R.raw.crowa, not the crowa_release resource the first two methods use.
        req.sendSC(getApplication(), R.raw.crowa);
    }

    /**
     * Replies are parsed into HealthCard.Output, the same class as getHealthCard, so one listener
     * type serves both calls.
     */
    public void getHealthRecommendedSites(Response.Listener<HealthCard.Output> listener) {
        WebApiHelper.GsonRequest req = new WebApiHelper.GsonRequest<>(ApiList.GET_HEALTH_RECOMMENDED_SITES, "getHealthRecommendedSites",
                true, HealthCard.Output.class,
                new WebApiHelper.ApiResponse("getHealthRecommendedSites", listener));
        WebApiHelper.addAuthHeader(req);
        req.sendSC(getApplication(), R.raw.crowa);
    }

}
