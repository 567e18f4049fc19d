/*
 * Sends add, modify and delete requests for subscription profiles, each through the same steps. It
 * builds a Gson request for the endpoint and output type, wraps the caller's listener and
 * DialogUtil in an ApiResponse, sets the body from the input, adds the auth header and sends the
 * request with a raw resource. No state is kept between calls, and each result goes only to the
 * listener passed in.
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
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.AddRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.DeleteRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.ModifyRole;
import gov.cynenex.trfinapp.api.ApiList;

public class CustomSubscribeViewModel extends AndroidViewModel {

    public CustomSubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    public void addRole(AddRole.Input input, Response.Listener<AddRole.Output> listener , DialogUtil dUtil) {
        // The same string serves as the request's tag and the ApiResponse's name, and the
        // DialogUtil is handed to both.
        GsonRequest<AddRole.Output> sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_ADD_PROFILE, "subscribeAddRole", false, AddRole.Output.class, new WebApiHelper.ApiResponse("subscribeAddRole",listener,dUtil),dUtil);
        // Body and auth header must be set before sendSC, because the request goes out as it
        // stands at that call.
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void modifyRole(ModifyRole.Input input, Response.Listener<ModifyRole.Output> listener , DialogUtil dUtil) {
        GsonRequest<ModifyRole.Output> sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_MODIFY_PROFILE_NEW, "modifyRole", false, ModifyRole.Output.class, new WebApiHelper.ApiResponse("modifyRole",listener,dUtil),dUtil);
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    public void deleteRole(DeleteRole.Input input, Response.Listener<DeleteRole.Output> listener , DialogUtil dUtil) {
        GsonRequest<DeleteRole.Output> sendRequest = new GsonRequest<>(ApiList.SUBSCRIBE_DELETE_PROFILE_NEW, "deleteRole", false, DeleteRole.Output.class, new WebApiHelper.ApiResponse("deleteRole",listener,dUtil),dUtil);
        sendRequest.setBody(input.getRequestBody());
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }
}
