package gov.cynenex.trfinapp.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapp.room.attractionName.AttractionName;
import gov.cynenex.trfinapp.room.attractionName.AttractionNameDao;
import gov.cynenex.trfinapp.room.hospital.Hospital;
import gov.cynenex.trfinapp.room.hospital.HospitalDao;
import gov.cynenex.trfinapp.room.message.HisMessage;
import gov.cynenex.trfinapp.room.message.HisMessageDao;
import gov.cynenex.trfinapp.room.message.HisMessageDao_Impl;
import gov.cynenex.trfinapp.room.town.NewCity;
import gov.cynenex.trfinapp.room.town.NewCityDao;
import gov.cynenex.trfinapp.room.town.NewTown;
import gov.cynenex.trfinapp.room.town.NewTownDao;
import gov.cynenex.trfinapp.room.town.NewTownDao_Impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The app's Room database. Queries may run on the main thread. The city and town tables are
 * filled once from the bundled new_city.json and new_town.json.
 *
 * NewTownDao and HisMessageDao are served by the checked-in NewTownDao_Impl and
 * HisMessageDao_Impl. Their getters are concrete, so room-compiler generates no second copy of
 * them (it only implements the abstract DAO getters).
 */
@Database(entities = {NewCity.class, NewTown.class, HisMessage.class, AttractionName.class, Hospital.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "trfin_app";
    private static volatile AppDatabase sInstance;
    private static volatile Context sAppContext;

    private volatile NewTownDao mNewTownDao;
    private volatile HisMessageDao mHisMessageDao;

    /**
     * One database per application object (a new one only when the application itself is new, as
     * when a host starts the app again in the same JVM).
     */
    public static AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sAppContext != appContext) {
            synchronized (AppDatabase.class) {
                if (sInstance == null || sAppContext != appContext) {
                    AppDatabase db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                    db.loadCityTown(context.getApplicationContext());
                    sInstance = db;
                    sAppContext = appContext;
                }
            }
        }
        return sInstance;
    }

    public abstract AttractionNameDao getAttractionNameDao();

    public abstract HospitalDao HospitalDao();

    public abstract NewCityDao NewCityDao();

    public NewTownDao NewTownDao() {
        if (mNewTownDao == null) {
            synchronized (this) {
                if (mNewTownDao == null) {
                    mNewTownDao = new NewTownDao_Impl(this);
                }
            }
        }
        return mNewTownDao;
    }

    public HisMessageDao HisMessageDao() {
        if (mHisMessageDao == null) {
            synchronized (this) {
                if (mHisMessageDao == null) {
                    mHisMessageDao = new HisMessageDao_Impl(this);
                }
            }
        }
        return mHisMessageDao;
    }

    /**
     * Fills new_city_table and new_town_table from the assets when the town table is empty.
     */
    private void loadCityTown(Context context) {
        if (NewTownDao().getTownCount() > 0) {
            return;
        }
        Gson gson = new Gson();
        List<NewCity> cities = readAsset(context, gson, "new_city.json", new TypeToken<List<NewCity>>() {
        });
        List<NewTown> towns = readAsset(context, gson, "new_town.json", new TypeToken<List<NewTown>>() {
        });
        if (cities == null || towns == null) {
            return;
        }
        runInTransaction(() -> {
            NewCityDao().insertCityList(cities);
            NewTownDao().insertTownList(towns);
        });
    }

    private static <T> T readAsset(Context context, Gson gson, String fileName, TypeToken<T> type) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
