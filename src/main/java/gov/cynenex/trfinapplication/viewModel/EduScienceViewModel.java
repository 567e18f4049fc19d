/*
 * Fetches a map of URLs from the education API once and exposes it through LiveData. The first
 * initUrlMap call creates urlMap and starts the request, and later calls return the same LiveData
 * without fetching again. initError should run first, because both the catch in initUrlMap and the
 * connection-error callback post to errors.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.JsonUtil;

import java.util.HashMap;

public class EduScienceViewModel extends AndroidViewModel {
    private MutableLiveData<HashMap<String, String>> urlMap;
    private MutableLiveData<String> errors;

    public EduScienceViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> initError() {
        if (null == errors) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }

    /**
     * The fetch is tied to creating the LiveData, so calling this again after a failed request
     * does not retry.
     */
    public LiveData<HashMap<String, String>> initUrlMap() {
        if (null == urlMap) {
            urlMap = new MutableLiveData<>();
            try {
                loadUrlMap();
            } catch (Exception e) {
                e.printStackTrace();
                errors.postValue(e.getMessage());
            }
        }
        return urlMap;
    }

    private void loadUrlMap() throws Exception {
        String url = ApiList.getEduDomain() + "urls/";
        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                urlMap.postValue(JsonUtil.getMap(requestResult));
            }

            @Override
            public void onConnectionError(int actionNo, String requestResult) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
}
