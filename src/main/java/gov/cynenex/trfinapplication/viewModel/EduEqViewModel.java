/*
 * Loads the earthquake list from the education API into LiveData and looks up local School rows
 * for a list of school codes. The Room database is opened once in the constructor and closed at
 * the end of getSchoolList. initEarthquakeData and initError lazily create the LiveData that the
 * request callback posts to, so both must have been called before loadEarthquake's response is
 * handled.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.VO.education.EduEarthquakeVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.database.SchoolDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EduEqViewModel extends AndroidViewModel {
    private MutableLiveData<String> errors;
    private MutableLiveData<List<EduEarthquakeVO>> earthquakeData;

    private EducationDatabase eduDatabase;

    public EduEqViewModel(Application application) {
        super(application);
        eduDatabase = Room.databaseBuilder(application, EducationDatabase.class, "education")
                .allowMainThreadQueries().build();
    }

    // 用每筆資料的學校碼查詢本地學校資料庫，並在查詢後關閉資料庫
    public List<School> getSchoolList(List<String[]> locationList) {
        // Each entry's first element is parsed as an integer school id. An unparsable id or a
        // query with no rows is printed and skipped, so the result can be shorter than the input
        // and positions need not line up; three codes with one unknown give two schools.
        List<School> result = new ArrayList<>();
        try {
            SchoolDao dao = eduDatabase.schoolDao();

            for (String[] location : locationList) {
                try {
                    List<School> temp = dao.getSchoolsBySchoolId(Integer.parseInt(location[0]));
                    // Only the first matching row is kept when several rows share the id.
                    result.add(temp.get(0));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            eduDatabase.close();
        }
        return result;
    }

    public LiveData<String> initError(){
        if (errors == null) {
            errors = new MutableLiveData<>();
        }
        return errors;
    }

    public LiveData<List<EduEarthquakeVO>> initEarthquakeData(){
        if (earthquakeData == null) {
            earthquakeData = new MutableLiveData<>();
        }
        return earthquakeData;
    }

    public void loadEarthquake() throws Exception {
        ApiRequest.connectionApi(getApplication(), ApiList.getEduDomain() + "earthquake/", null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        Gson gson = new Gson();
                        try {
                            JSONObject json = new JSONObject(requestResult);
                            // getJSONObject throws when records is missing, which sends the
                            // exception message to errors, while optString on earthquake does not
                            // throw.
                            JSONObject records = json.getJSONObject("records");

                            String eqStr = records.optString("earthquake");
                            // The TypeToken lets Gson build EduEarthquakeVO elements instead of
                            // generic maps.
                            List<EduEarthquakeVO> list = gson.fromJson(eqStr, new TypeToken<ArrayList<EduEarthquakeVO>>() {
                            }.getType());

                            // Unlike the lists in EduAqiRepo, this list is posted unsorted, in the
                            // order the server sent it.
                            earthquakeData.postValue(list);
                        } catch (Exception error) {
                            error.printStackTrace();
                            errors.postValue(error.getMessage());
                        }
                    }

                    @Override
                    public void onConnectionError(int requestCode, String requestResult) {
                        // The response text is not used; observers get a fixed network-error
                        // message.
                        errors.postValue("網路異常，請稍後再試");
                    }
                }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
}
