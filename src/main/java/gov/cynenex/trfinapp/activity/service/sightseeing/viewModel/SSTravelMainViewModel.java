/*
 * Sends each sightseeing and travel request the screens need and routes the parsed reply back to
 * the caller's listener. Every method follows the same sequence. It builds a
 * WebApiHelper.GsonRequest from an endpoint, a tag, the reply class and an ApiResponse that wraps
 * the listener. It may then set a JSON body and, in all methods but postShareLink, add an auth
 * header before sending. A body comes from one of three places: a VO's getRequestBody(), a ready
 * string from the caller, or a HashMap turned into JSON by a Gson that keeps nulls. The class
 * keeps no fields, so calls share no state and need no order.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AddScheduleVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionCarouselVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionCodeNewVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionCodeVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFavVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionNewVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.FesAttractionVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.FesFeatureActivityVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.PostAttractionVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelCreateVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelModifyVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleShareVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleWeatherVO;
import gov.cynenex.trfinapp.api.ApiList;

import java.util.HashMap;

/**
 * Network entry point for the sightseeing and travel screens. Each method builds a GsonRequest
 * typed to its reply VO, adds an auth header (except postShareLink, whose outside service must not
 * get it) and sends it, and the reply reaches the listener given. Requests get the application
 * context from AndroidViewModel, not an Activity context.
 */
public class SSTravelMainViewModel extends AndroidViewModel {

    /**
     * Only passes the Application up; getApplication() later returns it for sending requests and
     * reading resources.
     */
    public SSTravelMainViewModel(Application application) {
        super(application);
    }

    /**
     * A Volley listener whose reply is handed to onSuccess.
     */
    public interface TravelDataListener<T> extends Response.Listener<T> {
        /**
         * This is the only abstract method, so a lambda written for it is a full
         * TravelDataListener and can be passed anywhere a Response.Listener is expected.
         */
        void onSuccess(T vo);

        /**
         * Making onResponse a default leaves implementers a single method; without it,
         * Response.Listener's abstract onResponse would give the interface two abstract methods
         * and lambdas would no longer compile.
         */
        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /**
     * Only the methods that set no body use the constructor form with the extra true argument:
     * this one, getAttractionCode, getFesAttractions, getAttractionCodeNew and
     * getAttractionCarousel. The same tag string goes to both the request and its ApiResponse.
     */
    public void getAttractions(Response.Listener<AttractionVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_INFO,
                "getAttractions",
                true,
                AttractionVO.class,
                new WebApiHelper.ApiResponse("getAttractions", listener, dUtil),
                dUtil
        );
        WebApiHelper.addAuthHeader(request);
        // Every method except postShareLink sends this way, passing the application context and
        // the raw resource R.raw.crowa_release.
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void getAttractionCode(Response.Listener<AttractionCodeVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_CODE,
                "getAttractionCode",
                true,
                AttractionCodeVO.class,
                new WebApiHelper.ApiResponse("getAttractionCode", listener, dUtil),
                dUtil
        );
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * Uses the same GET_ATTRACTIONS_INFO endpoint as getAttractions, but without the true argument
     * and with the input's body, and parses the reply as PostAttractionVO.Output.
     */
    public void postAttractions(PostAttractionVO.Input input, Response.Listener<PostAttractionVO.Output> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_INFO,
                "postAttractions",
                PostAttractionVO.Output.class,
                new WebApiHelper.ApiResponse("postAttractions", listener, dUtil),
                dUtil
        );
        request.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * Takes no DialogUtil, so it uses the two-argument ApiResponse and the request constructor
     * with no trailing dialog. It reuses the "getAttractions" tag, as postAttractionsNew does.
     */
    public void getFesAttractions(Response.Listener<FesAttractionVO> listener) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_FES_ATTRACTIONS_INFO,
                "getAttractions",
                true,
                FesAttractionVO.class,
                new WebApiHelper.ApiResponse("getAttractions", listener)
        );
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * A null input throws a NullPointerException at getRequestBody() before anything is built into
     * the body or sent.
     */
    public void postTravelCreate(TravelCreateVO.Input input, Response.Listener<TravelCreateVO.Output> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.TRAVEL_CREATE,
                "postTravelCreate",
                TravelCreateVO.Output.class,
                new WebApiHelper.ApiResponse("postTravelCreate", listener, dUtil),
                dUtil
        );
        request.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The reply is parsed as BaseOutput only, so the listener gets the base fields and no modified
     * travel data.
     */
    public void postTravelModify(TravelModifyVO.Input input, Response.Listener<BaseOutput> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.TRAVEL_MODIFY,
                "postTravelModify",
                BaseOutput.class,
                new WebApiHelper.ApiResponse("postTravelModify", listener, dUtil),
                dUtil
        );
        request.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The body is a one-key map. For "T1" it becomes {"travelId":"T1"}, and with serializeNulls a
     * null id is sent as {"travelId":null} instead of {}.
     */
    public void postTravelDelete(String travelId, Response.Listener<BaseOutput> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("travelId", travelId);
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.TRAVEL_DELETE,
                "postTravelDelete",
                BaseOutput.class,
                new WebApiHelper.ApiResponse("postTravelDelete", listener)
        );
        request.setBody(new GsonBuilder().serializeNulls().create().toJson(map));
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The body is built the same way as in postTravelDelete. This is the only method that adds its
     * header with WebApiHelper.addAuthAtHeader instead of addAuthHeader.
     */
    public void postTravelScheduleWeather(String travelId, Response.Listener<TravelScheduleWeatherVO.Output> listener, DialogUtil dUtil) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("travelId", travelId);
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.TRAVEL_SCHEDULE_WEATHER,
                "postTravelScheduleWeather",
                TravelScheduleWeatherVO.Output.class,
                new WebApiHelper.ApiResponse("postTravelScheduleWeather", listener, dUtil),
                dUtil
        );
        request.setBody(new GsonBuilder().serializeNulls().create().toJson(map));
        WebApiHelper.addAuthAtHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The body is {"actId": actId}, and a null id stays as an explicit null. Like
     * postTravelDelete, it passes no DialogUtil.
     */
    public void postFesActivity(String actId, Response.Listener<FesFeatureActivityVO> listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("actId", actId);
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_FES_ACTIVITY_INFO,
                "postFesActivity",
                FesFeatureActivityVO.class,
                new WebApiHelper.ApiResponse("postFesActivity", listener)
        );
        request.setBody(new GsonBuilder().serializeNulls().create().toJson(map));
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void getAttractionCodeNew(Response.Listener<AttractionCodeNewVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_CODE_NEW,
                "getAttractionCodeNew",
                true,
                AttractionCodeNewVO.class,
                new WebApiHelper.ApiResponse("getAttractionCodeNew", listener, dUtil),
                dUtil
        );
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The caller supplies the JSON body as a finished string, which is sent unchanged. This is the
     * only method that passes a third value, 60000, to sendSC.
     */
    public void postAttractionsNew(String input, Response.Listener<AttractionNewVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_INFO_NEW,
                "getAttractions",
                AttractionNewVO.class,
                new WebApiHelper.ApiResponse("getAttractions", listener, dUtil),
                dUtil
        );
        request.setBody(input);
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release, 60000);
    }

    /**
     * A body-less fetch; the reply keeps the carousel entries as plain strings.
     */
    public void getAttractionCarousel(Response.Listener<AttractionCarouselVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_CAROUSEL,
                "getAttractionCarousel",
                true,
                AttractionCarouselVO.class,
                new WebApiHelper.ApiResponse("getAttractionCarousel", listener, dUtil),
                dUtil
        );
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * As in postAttractionsNew, the body is the caller's string as given. Each entry in the
     * reply's datas list is an AttractionFavVO.dataBeans.
     */
    public void postAttractionsFav(String input, Response.Listener<AttractionFavVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.GET_ATTRACTIONS_FAV,
                "postAttractionsFav",
                AttractionFavVO.class,
                new WebApiHelper.ApiResponse("postAttractionsFav", listener, dUtil),
                dUtil
        );
        request.setBody(input);
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The listener is typed ? super AddScheduleVO, so a listener written for
     * TravelScheduleVO.Output, which AddScheduleVO extends, can receive this reply too.
     */
    public void postTravelScheduleNew(TravelScheduleVO.Input input, Response.Listener<? super AddScheduleVO> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.TRAVEL_SCHEDULE_NEW,
                "postTravelScheduleNew",
                AddScheduleVO.class,
                new WebApiHelper.ApiResponse("postTravelScheduleNew", listener, dUtil),
                dUtil
        );
        request.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * The URL base is read from the trfin.api.base system property, falling back to the default
     * given in the call. The shortLinks path and a key read from the dynamic_link_k string
     * resource are then appended.
     */
    public void postShareLink(TravelScheduleShareVO.Input input, Response.Listener<TravelScheduleShareVO.Output> listener, DialogUtil dUtil) {
        String url = System.getProperty("trfin.api.base", "https://firebasedynamiclinks.googleapis.com") + "/v1/shortLinks?key="
                + getApplication().getString(R.string.dynamic_link_k);
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                url,
                "postShareLink",
                TravelScheduleShareVO.Output.class,
                new WebApiHelper.ApiResponse("postShareLink", listener, dUtil),
                dUtil
        );
        request.setBody(input.getRequestBody());
        // No auth header is added. The request goes out through sendAC with only the context,
        // making this the only method that skips sendSC and the raw resource.
        request.sendAC(getApplication());
    }

    /**
     * The whole caller map is serialized with nulls kept, so every entry, including null values,
     * reaches the server as a JSON key.
     */
    public void postTravelCoastAlertSubscribe(HashMap<String, Object> input, Response.Listener<BaseOutput> listener, DialogUtil dUtil) {
        WebApiHelper.GsonRequest request = new WebApiHelper.GsonRequest<>(
                ApiList.SUBSCRIBE_TRAVEL_COAST_ALERT,
                "postTravelCoastAlertSubscribe",
                BaseOutput.class,
                new WebApiHelper.ApiResponse("postTravelCoastAlertSubscribe", listener, dUtil),
                dUtil
        );
        request.setBody(new GsonBuilder().serializeNulls().create().toJson(input));
        WebApiHelper.addAuthHeader(request);
        request.sendSC(getApplication(), R.raw.crowa_release);
    }

}
