/*
 * Supplies city, town and school lists for a school picker, plus a data modify time, each through
 * its own LiveData, with failures funnelled into one errors stream. Cities, towns, the full school
 * list and the modify time come from the education API, while the filtered school list is read
 * from a local Room database named "education". checkSchoolDataInit() seeds that database from
 * bundled JSON assets when a table is empty, and loadAllSchools() refills the school table from
 * the API and then reloads a filtered list. Each load method posts to a field that only its init
 * method creates, so the init call must come first.
 */
package gov.cynenex.trfinapplication.viewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.City;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.database.Town;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MySchoolViewModel extends ViewModel {
    /**
     * Created at construction, unlike the other streams, so callbacks can post errors even if
     * initError() was never called.
     */
    private MutableLiveData<String> errors = new MutableLiveData<>();
    /**
     * Null until initSchools(); loadSchools() and loadAllSchools() post to it, so it must exist
     * before either runs.
     */
    private MutableLiveData<List<School>> schools;
    private MutableLiveData<List<City>> cities;
    private MutableLiveData<List<Town>> towns;
    /**
     * Filled by loadModifyTime() with the first result's modify_time string.
     */
    private MutableLiveData<String> modifyTime;
    /**
     * One Gson instance shared by every parse in the class.
     */
    private Gson gson = new Gson();

    public MySchoolViewModel() {
    }

    public LiveData<String> initError() {
        if (errors == null) {
            errors = new MutableLiveData<>();
        }
        return errors;
    }

    public LiveData<List<School>> initSchools() {
        if (schools == null) {
            schools = new MutableLiveData<>();
        }
        return schools;
    }

    /**
     * Only the first call creates the LiveData and starts the request. Later calls return the same
     * instance without reloading.
     */
    public LiveData<List<City>> initCities(Context context) {
        if (cities == null) {
            cities = new MutableLiveData<>();
            try {
                loadCities(context);
            } catch (Exception e) {
                e.printStackTrace();
                errors.postValue( e.getMessage());
            }
        }
        return cities;
    }

    public LiveData<String> initModifyTime() {
        if (modifyTime == null) {
            modifyTime = new MutableLiveData<>();
        }
        return modifyTime;
    }

    /**
     * Posts to cities from the callback, so cities must already exist; initCities() guarantees
     * this on its first call.
     */
    public void loadCities(Context context) {
        //request api
        ApiRequest.connectionApi(context, ApiList.getEduDomain()+"cities/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int resultCode, String result) {
                // The try/catch in initCities covers only issuing the request, not this callback.
                // A parse failure here is caught in this callback and posted to errors.
                List<City> vos;
                try {
                    // The response body is expected to be a top-level JSON array of cities, with
                    // no wrapping object.
                    vos = gson.fromJson(result, new TypeToken<ArrayList<City>>(){}.getType());
                } catch (Exception e) {
                    errors.postValue( e.getMessage());
                    return;
                }
                // Reached only when parsing did not throw; on failure nothing is posted to cities.
                cities.postValue(vos);
            }

            @Override
            public void onConnectionError(int resultCode, String result) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Same create-once-then-load pattern as initCities(): the request is issued only on the first
     * call.
     */
    public LiveData<List<Town>> initTowns(Context context) {
        if (towns == null) {
            towns = new MutableLiveData<>();
            try {
                loadTowns(context);
            } catch (Exception e) {
                e.printStackTrace();
                errors.postValue( e.getMessage());
            }
        }
        return towns;
    }

    public void loadTowns(Context context) {
        //request api
        ApiRequest.connectionApi(context, ApiList.getEduDomain()+"towns/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int resultCode, String result) {
                // Unlike loadCities(), a parse failure here posts the error and then still posts
                // this empty list, so town observers receive an empty list instead of nothing.
                List<Town> vos = new ArrayList<>();
                try {
                    vos = gson.fromJson(result, new TypeToken<ArrayList<Town>>(){}.getType());
                }catch (Exception e) {
                    errors.postValue( e.getMessage());
                }
                towns.postValue(vos);
            }

            @Override
            public void onConnectionError(int resultCode, String result) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Builds a new Room instance on every call and closes it after the query. allowMainThreadQueries
     * lets the query run synchronously on whatever thread calls this. initSchools() must have been
     * called first.
     */
    public void loadSchools(Context context, String city_id, String town_id, String cat) {
        // connect local db
        EducationDatabase db = Room.databaseBuilder(context, EducationDatabase.class, "education")
                .allowMainThreadQueries().build();

        // Filters by city id, town id and category in one query, and the database is closed before
        // the result is posted.
        List<School> vos = db.schoolDao().getSchoolByLoc(city_id, town_id, cat);
        db.close();
        schools.postValue(vos);
    }

    public void loadAllSchools(Context context) {
        // Replaces the school table's source data from the API, then shows a filtered list drawn
        // from the database, not from the response itself.
        ApiRequest.connectionApi(context, ApiList.getEduDomain()+"school/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int resultCode, String result) {

                // The response must be an object whose "results" array holds the schools. Anything
                // else is posted to errors.
                List<School> vos;
                try {
                    JsonObject jsonObject
                            = new JsonParser()
                            .parse(result)
                            .getAsJsonObject();

                    // Gson returns null when the member is missing; the explicit throw sends that
                    // case through the same catch as any other malformed response.
                    JsonArray results = jsonObject.getAsJsonArray("results");
                    if (results == null) {
                        throw new JsonParseException("no results array");
                    }

                    vos = gson.fromJson(results, new TypeToken<ArrayList<School>>(){}.getType());
                } catch (Exception e) {
                    errors.postValue( e.getMessage());
                    return;
                }
                // insert
                EducationDatabase db = Room.databaseBuilder(context, EducationDatabase.class, "education")
                        .allowMainThreadQueries().build();

                // Insertion runs synchronously in the callback and the database is closed before
                // the reload opens a new instance.
                db.schoolDao().insertAll(vos);
                db.close();
                try {
                    // After inserting, reloads the visible list with fixed filter arguments, so
                    // observers see this subset whatever filter was used before.
                    loadSchools(context, "12","227", "國小");
                } catch (Exception e) {
                    e.printStackTrace();
                    errors.postValue( e.getMessage());
                }
            }

            @Override
            public void onConnectionError(int resultCode, String result) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Only the first element of "results" is read; an empty array makes getJSONObject(0) throw,
     * which is posted to errors, and modifyTime must already exist through initModifyTime().
     */
    public void loadModifyTime(Context context) throws Exception {
        ApiRequest.connectionApi(context, ApiList.getEduDomain()+"view_version/?app=10", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int resultCode, String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray results = object.getJSONArray("results");
                    JSONObject first = results.getJSONObject(0);
                    modifyTime.postValue(first.getString("modify_time"));
                } catch (Exception e) {
                    errors.postValue( e.getMessage());
                }
            }

            @Override
            public void onConnectionError(int resultCode, String result) {
                errors.postValue("網路異常，請稍後再試");
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Seeds the city, town and school tables from bundled JSON assets, each independently, and
     * only when that table's count is null or zero, so a table that already has rows is left
     * alone. Runs synchronously on the calling thread.
     */
    public void checkSchoolDataInit(Context context) {

        EducationDatabase db = Room.databaseBuilder(context, EducationDatabase.class, "education")
                .allowMainThreadQueries().build();
        // A null count and a zero count both count as an empty table.
        if (db.cityDao().getCount() == null || db.cityDao().getCount() == 0) {
            String cityJson = JsonUtil.loadJSONFile(context, "school_city.json");
            List<City> cities = gson.fromJson(cityJson, new TypeToken<ArrayList<City>>() {
            }.getType());
            LogUtil.i("checkSchoolDataInit", "update city count : " + cities.size());
            db.cityDao().insertAll(cities);
        } else {
            LogUtil.i("checkSchoolDataInit", "select city count : " + db.cityDao().getCount());
        }

        if (db.townDao().getCount() == null || db.townDao().getCount() == 0) {
            String townJson = JsonUtil.loadJSONFile(context, "school_town.json");
            List<Town> towns = gson.fromJson(townJson, new TypeToken<ArrayList<Town>>() {
            }.getType());
            LogUtil.i("checkSchoolDataInit", "update town count : " + towns.size());
            db.townDao().insertAll(towns);
        } else {
            LogUtil.i("checkSchoolDataInit", "select town count : " + db.townDao().getCount());
        }

        if (db.schoolDao().getCount() == null || db.schoolDao().getCount() == 0) {
            String schoolJson = JsonUtil.loadJSONFile(context, "school.json");
            List<School> schools = gson.fromJson(schoolJson, new TypeToken<ArrayList<School>>() {
            }.getType());
            LogUtil.i("checkSchoolDataInit", "update School count : " + schools.size());
            db.schoolDao().insertAll(schools);
        } else {
            LogUtil.i("checkSchoolDataInit", "select School count : " + db.schoolDao().getCount());
        }
        // Closing here releases this call's own database instance; the other methods each build
        // and close their own.
        db.close();
    }
}
