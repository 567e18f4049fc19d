/*
 * Downloads a typhoon warning KML file from a URL the caller supplies. It posts the raw response
 * text to kmlData, or a fixed network message to errors on connection failure. initKmlData and
 * initError create those LiveData fields lazily and must run before loadKml's callback fires.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.api.ApiList;

public class EduTyphoonAlertViewModel extends AndroidViewModel {
    private MutableLiveData<String> errors;
    private MutableLiveData<String> kmlData;

    public EduTyphoonAlertViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> initError() {
        if (null == errors) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }

    public LiveData<String> initKmlData() {
        if (null == kmlData) {
            kmlData = new MutableLiveData<>();
        }
        return kmlData;
    }

    /**
     *颱風警報即時資訊 - kml檔案下載
     */
    public void loadKml(String url){
        // The url is used exactly as given, with no domain prefix, and the body is posted
        // unparsed, so observers must handle the KML text themselves.
        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int actionNo, String requestResult) {
                        kmlData.postValue(requestResult);
                    }

                    @Override
                    public void onConnectionError(int actionNo, String requestResult) {
                        errors.postValue("網路異常，請稍後再試");
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
}
