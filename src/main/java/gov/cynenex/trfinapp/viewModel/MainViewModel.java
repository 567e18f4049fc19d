/*
 * Fetches the beacon station info list and hands the parsed list to the caller's listener.
 */
package gov.cynenex.trfinapp.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.BeaconStationInfoData;
import gov.cynenex.trfinapp.api.ApiList;

import java.util.List;

public class MainViewModel extends AndroidViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    // 取得站台資訊清單
    public void getBeaconStationInfoList(Response.Listener<List<BeaconStationInfoData.Output>> listener, DialogUtil dUtil) {
        // The anonymous TypeToken subclass keeps the List<BeaconStationInfoData.Output> type that
        // erasure would drop, so Gson can build the list. Unlike the other view models, this adds
        // no auth header and passes R.raw.etour.
        new WebApiHelper.GsonRequest<>(ApiList.BEACON_STATION_INFO_LIST, "getBeaconStationInfoList", true, new TypeToken<List<BeaconStationInfoData.Output>>() {}.getType(), new WebApiHelper.ApiResponse("getBeaconStationInfoList",listener,dUtil),dUtil).sendSC(getApplication(), R.raw.etour);
    }
}
