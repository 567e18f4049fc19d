/*
 * Loads the user's notification history from the API, stores it in a local Room database and
 * publishes the database contents through LiveData. initHisMsg() and initError() must be called
 * before getHistoryMsg(), because the callback posts to fields that only those methods create.
 * After a successful fetch the records are inserted, then the whole table is read back and posted,
 * so observers see the stored history and not just the latest response.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryMsg;
import gov.cynenex.trfinapplication.database.HistoryMsgDao;
import gov.cynenex.trfinapplication.database.NotificationDatabase;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationViewModel extends ViewModel {

    private MutableLiveData<List<HistoryMsg>> hisMsgs;
    private MutableLiveData<String> errors;

    public LiveData<String> initError() {
        if (errors == null) {
            errors = new MutableLiveData<>();
        }
        return errors;
    }

    public LiveData<List<HistoryMsg>> initHisMsg() {
        if (hisMsgs == null) {
            hisMsgs = new MutableLiveData<>();
        }
        return hisMsgs;
    }

    /**
     * Reads every stored message through the given DAO on the calling thread and posts the full
     * list.
     */
    public void refreshList(HistoryMsgDao dao) {
        hisMsgs.postValue(dao.getAll());
    }

    public void getHistoryMsg(Context context, final NotificationDatabase db) {
        // The stored auth code becomes a path segment, so the history requested belongs to the
        // current profile.
        String auth = ProfileStorageUtil.getInstance().getAuthCode();
        ApiRequest.connectionApi(context, ApiList.getDomain()+"notification/his_records/auth_code/"+auth+"/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int resultCode, String result) {
                LogUtil.i("hisMsg", result);
                try {
                    Gson gson = new Gson();
                    JsonElement el = new JsonParser().parse(result);
                    JsonObject obj = el.getAsJsonObject();
                    // The response must be an object holding a "his_records" array; any other
                    // shape throws and is posted to errors.
                    JsonArray arr = obj.getAsJsonArray("his_records");
                    List<HistoryMsg> vos = gson.fromJson(arr, new TypeToken<ArrayList<HistoryMsg>>(){}.getType());
                    // insert db
                    HistoryMsgDao dao = db.historyMsgDao();
                    // Insertion must finish before refreshList() so the posted list already
                    // includes the new records.
                    dao.insertMsgList(vos);

                    // refresh list
                    refreshList(dao);
                } catch (Exception e) {
                    e.printStackTrace();
                    errors.postValue( e.getMessage());
                }
            }

            @Override
            public void onConnectionError(int resultCode, String result) {
                // Unlike the other view models, the raw error text is posted, with null turned
                // into an empty string.
                errors.postValue(result == null ? "" : result);
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }
}
