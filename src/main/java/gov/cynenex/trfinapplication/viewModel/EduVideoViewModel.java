/*
 * Fetches the school promotional video list from a fixed endpoint that takes no term_id, and posts
 * it as EduVideoVO objects. initVideo and initError lazily create the LiveData fields and must run
 * before loadVideoList's callback fires. A body Gson cannot map posts the exception message to
 * errors, and a connection failure posts a fixed network message.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduVideoVO;
import gov.cynenex.trfinapplication.api.ApiList;

import java.util.ArrayList;
import java.util.List;

public class EduVideoViewModel extends AndroidViewModel {
    private MutableLiveData<List<EduVideoVO>> eduVideos;// 宣導影片
    private MutableLiveData<String> errors;

    public EduVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<String> initError(){
        if(errors == null) {
            errors = new MutableLiveData<String>();
        }
        return errors;
    }

    public LiveData<List<EduVideoVO>> initVideo(){
        if(eduVideos == null) {
            eduVideos = new MutableLiveData<>();
        }
        return eduVideos;
    }

    /**
     * 宣導影片清單
     */
    public void loadVideoList(){
        String url = ApiList.getEduDomain() + "school/videos/";
        ApiRequest.connectionApi(getApplication(), url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int actionNo, String requestResult) {
                try {
                    Gson gson = new Gson();
                    // The response must be a top-level JSON array; an object body makes Gson
                    // throw, which the catch reports. An empty body makes Gson return null, and
                    // that null is posted as the list.
                    List<EduVideoVO> videoVOS = gson.fromJson(requestResult,new TypeToken<ArrayList<EduVideoVO>>(){}.getType());
                    eduVideos.postValue(videoVOS);
                } catch (Exception e) {
                    e.printStackTrace();
                    errors.postValue(e.getMessage());
                }
            }

            @Override
            public void onConnectionError(int actionNo, String requestResult) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
}
