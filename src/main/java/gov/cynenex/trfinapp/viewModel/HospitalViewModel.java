/*
 * Keeps a local hospital table in step with the server. checkHospitalUpdate fetches the server's
 * list version, and getHospitalData fetches the full list. updateHospitalList chains the two: it
 * compares the server version with the one in ProfileStorageUtil and, on a change, replaces the
 * table through HospitalDao before storing the new version. Neither request takes a DialogUtil.
 */
package gov.cynenex.trfinapp.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.android.volley.Response;
import com.draranix.base.api.WebApiHelper;
import com.draranix.base.api.WebApiHelper.GsonRequest;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HospitalData;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HospitalVersion;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.hospital.HospitalDao;

import java.util.HashMap;
import java.util.Map;

public class HospitalViewModel extends AndroidViewModel {
    public HospitalViewModel(Application application) {
        super(application);
    }

    /**
     * 檢查醫院清單更新狀態
     */
    public void checkHospitalUpdate(Response.Listener<HospitalVersion.HospitalVersionOutput> listener) {
        // Only the auth header is added, and the request carries no body.
        GsonRequest<HospitalVersion.HospitalVersionOutput> sendRequest = new GsonRequest<>(ApiList.GET_HOSPITAL_UPDATE_STATUS, "checkHospitalUpdate", true, HospitalVersion.HospitalVersionOutput.class, new WebApiHelper.ApiResponse("checkHospitalUpdate",listener));
        WebApiHelper.addAuthHeader(sendRequest);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * 取得醫院資料
     */
    public void getHospitalData(Response.Listener<HospitalData.HospitalOutput> listener) {
        GsonRequest<HospitalData.HospitalOutput> sendRequest = new GsonRequest<>(ApiList.GET_HOSPITAL_LIST, "getHospitalData", true, HospitalData.HospitalOutput.class, new WebApiHelper.ApiResponse("getHospitalData",listener));
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "YOUR_API_KEY_HERE");
        // Headers are set directly here instead of through WebApiHelper.addAuthHeader.
        sendRequest.setHeaders(header);
        sendRequest.sendSC(getApplication(), R.raw.crowa_release);
    }

    /**
     * Keeps the hospital table in step with the server: when the server's version differs from
     * the stored one, the whole list is loaded again, replaces the table, and the new version is
     * stored. An unchanged version or a failed request leaves the table as it is.
     */
    public void updateHospitalList() {
        ProfileStorageUtil spUtil = ProfileStorageUtil.getInstance();
        checkHospitalUpdate(versionOutput -> {
            if (versionOutput == null || versionOutput.data == null || versionOutput.data.version == null
                    || versionOutput.data.version.equals(spUtil.getHospitalVersion())) {
                return;
            }
            getHospitalData(hospitalOutput -> {
                if (hospitalOutput == null || hospitalOutput.data == null) {
                    return;
                }
                HospitalDao dao = AppDatabase.getInstance(getApplication()).HospitalDao();
                // Deleting first leaves only the new list in the table after the insert.
                dao.deleteAllData();
                dao.insertHospitalList(hospitalOutput.data);
                // The version is stored only after the insert, so if the list request fails or
                // returns no data, the old version stays and the next call tries again.
                spUtil.setHospitalVersion(versionOutput.data.version);
            });
        });
    }
}
