/*
 * Sends notification and location settings to the server: daily and alarm subscriptions, the
 * user's default location, and notification settings. Each method builds a Gson request for its
 * endpoint and output type, sets the body from the input, adds the auth header and sends it, so
 * the result reaches the caller's listener. Methods that take a DialogUtil pass it to both the
 * ApiResponse and the request, and the others use the constructors without one.
 */
package gov.cynenex.trfinapp.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.api.WebApiHelper.GsonRequest;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.SubscribeNotificationInput;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.api.vo.AlarmSubscribe;
import gov.cynenex.trfinapp.api.vo.DailySubscribe;
import gov.cynenex.trfinapp.api.vo.UpdateDefUserLoc;

public class NotifySubscribeViewModel extends AndroidViewModel {

    public NotifySubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike alarmSubscribe, this has only the form that takes a DialogUtil.
     */
    public void dailySubscribe(DailySubscribe.Input input, Response.Listener<DailySubscribe.Output> listener , DialogUtil dUtil) {
        GsonRequest<DailySubscribe.Output> sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_DAILY, "dailySubscribe", false, DailySubscribe.Output.class, new WebApiHelper.ApiResponse("dailySubscribe",listener,dUtil),dUtil);
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * This overload is for callers without a DialogUtil, and it sends the same request as the one
     * below.
     */
    public void alarmSubscribe(AlarmSubscribe.Input input, Response.Listener<AlarmSubscribe.Output> listener) {
        GsonRequest<AlarmSubscribe.Output> sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_ALARM, "alarmSubscribe", false, AlarmSubscribe.Output.class, new WebApiHelper.ApiResponse("alarmSubscribe",listener));
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void alarmSubscribe(AlarmSubscribe.Input input, Response.Listener<AlarmSubscribe.Output> listener , DialogUtil dUtil) {
        GsonRequest<AlarmSubscribe.Output> sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_ALARM, "alarmSubscribe", false, AlarmSubscribe.Output.class, new WebApiHelper.ApiResponse("alarmSubscribe",listener,dUtil),dUtil);
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * 修改預設位置
     */
    public void updateDefUserLoc(UpdateDefUserLoc.Input input, Response.Listener<UpdateDefUserLoc.Output> listener) {
        // Takes no DialogUtil, so it uses the ApiResponse that wraps only the listener.
        GsonRequest<UpdateDefUserLoc.Output> sendRequest = new GsonRequest<>(ApiList.UPDATE_DEF_USER_LOC, "updateDefUserLoc", false, UpdateDefUserLoc.Output.class, new WebApiHelper.ApiResponse("updateDefUserLoc",listener));
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * 通知設定
     */
    public void subscribeNotification(SubscribeNotificationInput input, Response.Listener<BaseOutput> listener , DialogUtil dUtil) {
        GsonRequest<BaseOutput> sendRequest;
        // A null dUtil selects the constructors without a DialogUtil rather than passing null into
        // them, and both branches target SUBSCRIBE_ALARM_2 with the same tag.
        if(dUtil==null){
            sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_ALARM_2, "subscribeNotification", false, BaseOutput.class, new WebApiHelper.ApiResponse("subscribeNotification",listener));
        }else{
            sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_ALARM_2, "subscribeNotification", false, BaseOutput.class, new WebApiHelper.ApiResponse("subscribeNotification",listener,dUtil),dUtil);
        }
        // Body and header are set after the constructor is chosen, so both branches send the same
        // body and auth header.
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }
}
