/*
 * Fetches wind readings for one school from the education API and publishes them, sorted by their
 * dt field, through LiveData. A caller first obtains the two LiveData objects through initWinds()
 * and initError(), then calls loadWindSpeed(); the fields start null and are only created by those
 * init methods. The network callback parses the response, sorts it and posts it to winds, while
 * any parse failure or connection error goes to errors.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduWindVO;
import gov.cynenex.trfinapplication.api.ApiList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class EduWindViewModel extends AndroidViewModel {
    private MutableLiveData<String> errors;
    private MutableLiveData<List<EduWindVO>> winds;

    public EduWindViewModel(Application application) {
        super(application);
    }

    public LiveData<String> initError() {
        if (errors == null) {
            errors = new MutableLiveData<>();
        }
        return errors;
    }

    public LiveData<List<EduWindVO>> initWinds() {
        if (winds == null) {
            winds = new MutableLiveData<>();
        }
        return winds;
    }

    public void loadWindSpeed(String schoolId) {
        // The school id is placed straight into the path, so a schoolId of "5" requests
        // ".../school/5/product/wind_for/"; the results arrive later through the callback, not as
        // a return value.
        ApiRequest.connectionApi(getApplication(), ApiList.getEduDomain()+"school/"+ schoolId +"/product/wind_for/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int resultCode, String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Gson gson = new Gson();
                    // optString returns an empty string when "wind_for" is absent, so a response
                    // without that key does not fail here; the problem surfaces in the next steps
                    // and lands in the catch block.
                    String windsStr = object.optString("wind_for");
                    final List<EduWindVO> vos = gson.fromJson(windsStr, new TypeToken<ArrayList<EduWindVO>>(){}.getType());
                    //sort
                    Collections.sort(vos, new Comparator<EduWindVO>() {
                        @Override
                        public int compare(EduWindVO s1, EduWindVO s2) {
                            return s1.dt.compareTo(s2.dt);
                        }
                    });
                    // postValue allows posting from the callback thread; winds must already exist
                    // through initWinds().
                    winds.postValue(vos);
                }catch (Exception e) {
                    e.printStackTrace();
                    errors.postValue(e.getMessage());
                }
            }

            @Override
            public void onConnectionError(int resultCode, String result) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

}
