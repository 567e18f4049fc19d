/*
 * Robolectric tests drive the school screens (search, preview, add, sort, the main weather screen,
 * the home school fragment and the weather web page) and check what they show and what they keep
 * under the "SchoolListFor" preference. setUp points ApiStandIn at the school data, seeds the
 * school database through MySchoolViewModel, stores a manual location and blanks the stored list
 * and search record, so each test starts from the same state. Tests chain screens by building each
 * next activity from the intent the previous one started and answering it with receiveResult.
 * Results that arrive from other threads are awaited by helpers that keep draining the main looper
 * until a condition holds or a time limit passes.
 */
package gov.cynenex.trfinapp.activity.service.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.draranix.base.util.ProfileStorageUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeSchoolFragment;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolSortAdapter;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.viewModel.MySchoolViewModel;
import stubserver.ApiStandIn;

/** Schools are searched, previewed, stored and sorted; the main screen shows their weather. */
@RunWith(RobolectricTestRunner.class)
public class SchoolWeatherTest {

    /**
     * One Gson serves both ways, writing the location and school list as JSON and reading the list
     * back, so the stored form and the parsed form always match.
     */
    private final Gson gson = new Gson();

    /**
     * A fresh directory per test, removed afterwards; only the forecast-failure test fills it,
     * with a reduced copy of the data tree.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Every test starts on this data directory; a test needing other data calls useData again
        // after setUp, as failedForecastRequestHidesForecastLayer does.
        ApiStandIn.useData(new File("src/test/resources/api/school"));
        Application app = RuntimeEnvironment.getApplication();
        // what the launcher MainActivity does at start: seed cities, towns and schools
        new MySchoolViewModel().checkSchoolDataInit(app);
        // a manual location, as the settings screen stores it
        ProfileStorageUtil.getInstance().setLocationSetting(gson.toJson(
                new LocationSetting(false, new CityTownInfo("臺北市", "中正區", "25.0324", "121.5199"))));
        // the preference helper is a singleton that outlives each test's application
        ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolListFor", "");
        // Blanking the search key record keeps search history from one test out of the next.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolSearchKeyRecord", "");
    }

    @Test
    public void addingSchoolBySearchStoresItAndMainShowsItsWeather() {
        ActivityController<SchoolMainActivity> main = Robolectric.buildActivity(SchoolMainActivity.class,
                new Intent().putExtra("from", "home")).setup();
        // The search bar starts the search screen for a result; the captured intent is reused
        // below to answer that same request.
        main.get().findViewById(R.id.schoolSearchBar).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(main.get()).getNextStartedActivityForResult();

        SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class, toSearch.intent).setup().get();
        ((EditText) search.findViewById(R.id.searchBarText)).setText("建國");
        idle();
        RecyclerView results = search.findViewById(R.id.schoolSearchRecyclerView);
        // Two rows for the key: the one matching school at position 0, then the count row.
        assertEquals(2, results.getAdapter().getItemCount()); // the school and the count row
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemLayer1).performClick();
        ShadowActivity.IntentForResult toPreview = shadowOf(search).getNextStartedActivityForResult();

        SchoolPreviewActivity preview = Robolectric.buildActivity(SchoolPreviewActivity.class, toPreview.intent).setup().get();
        assertEquals("臺北市立建國高級中學", ((TextView) preview.findViewById(R.id.schoolPreviewName)).getText().toString());
        preview.findViewById(R.id.schoolPreviewAdd).performClick();
        // 200 is the result code the preview sets after adding; the same code is fed back to
        // search and main below so they react as after a real add.
        assertEquals(200, shadowOf(preview).getResultCode());
        // The list was blanked in setUp, so the added school is the first and only entry.
        assertEquals("1003", storedSchools().get(0).id);

        shadowOf(search).receiveResult(toPreview.intent, 200, null);
        // The search screen closes itself once the preview reports 200.
        assertTrue(search.isFinishing());
        shadowOf(main.get()).receiveResult(toSearch.intent, 200, null);
        // Pausing and resuming runs main's resume path again, which picks up the newly stored
        // school and asks for its weather.
        main.pause().resume();

        TextView weather = waitForText(main.get(), R.id.topWeatherTxt, "晴時多雲");
        assertEquals("晴時多雲", weather.getText().toString());
        assertEquals("濕度 70%", ((TextView) main.get().findViewById(R.id.topHumidity)).getText().toString());
        assertEquals("臺北市立建國高級中學", ((TextView) main.get().findViewById(R.id.schoolMainSelectName)).getText().toString());
        // 3-hour forecast by default, the week forecast after its tab
        RecyclerView forecast = main.get().findViewById(R.id.forecastArray);
        // The 3-hour forecast has three rows; after rightTab the week forecast has four, both
        // counts coming from the data files.
        waitFor(() -> forecast.getAdapter().getItemCount() == 3);
        main.get().findViewById(R.id.rightTab).performClick();
        idle();
        assertEquals(4, forecast.getAdapter().getItemCount());
    }

    @Test
    public void addScreenPicksTownByWheelAndStoresTickedSchool() {
        SchoolAddActivity add = Robolectric.buildActivity(SchoolAddActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.schoolSortRecyclerView);
        // the stored location 臺北市中正區 filters the list first
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // waitFor returns as soon as the count first reaches 3, but the list queries may still
        // post updates; settle drains for a fixed 300 ms so the count asserted is the final one.
        settle();
        assertEquals(3, list.getAdapter().getItemCount());

        WheelView cityWheel = add.findViewById(R.id.mainWheelView);
        // Selecting the second city moves the town wheel to that city's first town, which the next
        // assertion pins.
        cityWheel.setSelection(1);
        assertEquals("新北市", cityWheel.getSelectionItem());
        assertEquals("板橋區", ((WheelView) add.findViewById(R.id.subWheelView)).getSelectionItem());
        // The confirm button inside the city filter sheet applies the wheel choice to the list and
        // to the filter label.
        add.findViewById(R.id.bottomSheetCityFilter).findViewById(R.id.sfAddToStorage).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("新北市板橋區", ((TextView) add.findViewById(R.id.cityFilterTxt)).getText().toString());

        // Ticking the only row in the new town and pressing addToStorage writes it as the sole
        // stored school.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addArea).performClick();
        add.findViewById(R.id.addToStorage).performClick();
        assertEquals("1006", storedSchools().get(0).id);
    }

    @Test
    public void addScreenKeywordSearchListsSchoolWithoutCoordinatesLast() {
        // a school the list carries without a position
        School noPosition = new School();
        noPosition.id = 1007;
        noPosition.name = "臺北市立建國高級中學附設進修部";
        noPosition.category = "高中職";
        noPosition.city = 12;
        noPosition.town = 231;
        noPosition.lat = "";
        noPosition.lng = "";
        // The database name must be the one the app opens so the add screen reads the row inserted
        // here; closing it first leaves the activity its own instance.
        EducationDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EducationDatabase.class, "education")
                .allowMainThreadQueries().build();
        db.schoolDao().insertAll(Collections.singletonList(noPosition));
        db.close();
        SchoolAddActivity add = Robolectric.buildActivity(SchoolAddActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.schoolSortRecyclerView);
        // Four rows instead of the usual three show that the inserted school falls inside the
        // stored location's filter.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        settle();

        ((EditText) add.findViewById(R.id.searchBarText)).setText("建國");
        settle();
        // The key keeps two rows, and the school with coordinates comes before the one with empty
        // lat and lng.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("臺北市立建國高級中學", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.schoolName)).getText().toString());
        assertEquals("臺北市立建國高級中學附設進修部", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.schoolName)).getText().toString());
    }

    @Test
    public void mainScreenWithoutGpsOrChosenPlaceShowsSchoolNearDefaultPoint() {
        // location by GPS turned off before any place was chosen
        ProfileStorageUtil.getInstance().setLocationSetting(gson.toJson(new LocationSetting(false, null)));
        SchoolMainActivity main = Robolectric.buildActivity(SchoolMainActivity.class).setup().get();
        idle();
        assertEquals("臺北市中正區東門國民小學", ((TextView) main.findViewById(R.id.schoolMainSelectName)).getText().toString());
    }

    @Test
    public void sortingReordersStoredSchools() {
        storeSchools("1001", "1003", "1004");
        SchoolSortActivity sort = Robolectric.buildActivity(SchoolSortActivity.class).setup().get();
        RecyclerView list = sort.findViewById(R.id.schoolSortRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        // what the drag helper reports for dragging the first school to the end
        SchoolSortAdapter adapter = (SchoolSortAdapter) list.getAdapter();
        // Dragging the first of three rows to the end arrives as two one-step moves:
        // [1001,1003,1004] becomes [1003,1001,1004], then [1003,1004,1001]; onItemMoveComplete is
        // what writes that order to the preference.
        adapter.onViewMoved(0, 1);
        adapter.onViewMoved(1, 2);
        adapter.onItemMoveComplete();

        List<SchoolDataObj> stored = storedSchools();
        assertEquals("1003", stored.get(0).id);
        assertEquals("1004", stored.get(1).id);
        assertEquals("1001", stored.get(2).id);
    }

    @Test
    public void previewingStoredSchoolAgainDoesNotAddItTwice() {
        storeSchools("1003");
        // The preview is fed the stored school's own JSON, so pressing add must find it already
        // stored and leave one entry.
        Intent intent = new Intent().putExtra("data", gson.toJson(storedSchools().get(0)));
        SchoolPreviewActivity preview = Robolectric.buildActivity(SchoolPreviewActivity.class, intent).setup().get();
        preview.findViewById(R.id.schoolPreviewAdd).performClick();
        assertEquals(1, storedSchools().size());
    }

    @Test
    public void failedWeatherRequestShowsPlaceholders() {
        storeSchools("1004");
        SchoolMainActivity main = Robolectric.buildActivity(SchoolMainActivity.class).setup().get();
        // School 1004 gets no weather from this data set, so the fields fall back to "--" and "濕度
        // --%".
        TextView weather = waitForText(main, R.id.topWeatherTxt, "--");
        assertEquals("--", weather.getText().toString());
        assertEquals("濕度 --%", ((TextView) main.findViewById(R.id.topHumidity)).getText().toString());
    }

    @Test
    public void homeSectionDropsTemperatureOfPreviousSchoolWhenNextHasNoWeather() {
        storeSchools("1003", "1004");
        // A plain AppCompatActivity hosts the fragment; commitNow attaches it synchronously so its
        // views can be found straight after.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeSchoolFragment(0)).commitNow();
        // The first stored school, 1003, shows a temperature starting with "28".
        TextView temp = waitForText(home, R.id.sfTemperature, "28");

        // The right arrow moves the fragment to the next stored school, 1004, which has no
        // weather.
        home.findViewById(R.id.rightArrow).performClick();

        waitForText(home, R.id.sfWeatherTxt, "--");
        // The temperature view kept from the first school must now show "--" too, not the earlier
        // "28".
        assertEquals("--", temp.getText().toString());
    }

    @Test
    public void failedForecastRequestHidesForecastLayer() throws Exception {
        // the stand-in serves the school's weather but no forecast files, so those requests fail
        File school = new File(tmp.getRoot(), "api/v2.0/school");
        school.mkdirs();
        // Only weather.json is copied, under the same relative path, so the weather request still
        // succeeds while the forecast requests find no file.
        Files.copy(new File("src/test/resources/api/school/api/v2.0/school/weather.json").toPath(), new File(school, "weather.json").toPath());
        ApiStandIn.useData(tmp.getRoot());
        storeSchools("1003");
        SchoolMainActivity main = Robolectric.buildActivity(SchoolMainActivity.class,
                new Intent().putExtra("from", "home")).setup().get();
        assertEquals("晴時多雲", waitForText(main, R.id.topWeatherTxt, "晴時多雲").getText().toString());
        // Once the forecast requests fail, the whole forecast layer is hidden.
        waitFor(() -> main.findViewById(R.id.forecastLayer).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.forecastLayer).getVisibility());
    }

    @Test
    public void blankSearchKeyShowsHistoryNotResults() {
        SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.searchBarText)).setText("   ");
        idle();
        assertEquals(View.GONE, search.findViewById(R.id.schoolSearchLayer).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.schoolSearchRecordLayer).getVisibility());
    }

    @Test
    public void typedKeyRedrawsHistoryOnUiThread() {
        SchoolSearchActivity search = Robolectric.buildActivity(SchoolSearchActivity.class).setup().get();
        // Synchronized because onChanged may be called from any thread, not only the test thread.
        List<Thread> redraws = Collections.synchronizedList(new ArrayList<>());
        ((RecyclerView) search.findViewById(R.id.schoolSearchRecordRecyclerView)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        redraws.add(Thread.currentThread());
                    }
                });
        ((EditText) search.findViewById(R.id.searchBarText)).setText("建國");
        waitFor(() -> !redraws.isEmpty());
        // Exactly one redraw of the history list, and it ran on the main looper's thread.
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), redraws);
    }

    @Test
    public void floatingButtonOpensWeatherGraphOfItsChart() {
        Intent intent = new Intent().putExtra("title", "氣象圖說").putExtra("fromFloatButton", "radar");
        SchoolWebActivity web = Robolectric.buildActivity(SchoolWebActivity.class, intent).setup().get();
        assertEquals("氣象圖說", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // The page loads the weather graph path on ApiList's domain, with the type taken from the
        // fromFloatButton extra.
        assertEquals(ApiList.getDomain() + "/api/web/weather_graphs/graph?type=radar",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Stores the given seeded schools as the app's school list, as SchoolPreviewActivity does. */
    private void storeSchools(String... ids) {
        EducationDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), EducationDatabase.class, "education")
                .allowMainThreadQueries().build();
        // The database is read and closed before the preference is written, so no connection is
        // left open when the activity opens its own.
        List<CustomSchool> all = db.schoolDao().getCustomAll();
        db.close();
        List<SchoolDataObj> list = new ArrayList<>();
        for (String id : ids) {
            for (CustomSchool s : all) {
                if (s.id.equals(id)) list.add(new SchoolDataObj(s));
            }
        }
        ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolListFor", gson.toJson(list));
    }

    /**
     * Parses the stored list back; the TypeToken subclass keeps the generic element type that Gson
     * needs to build SchoolDataObj items.
     */
    private List<SchoolDataObj> storedSchools() {
        return gson.fromJson(ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor"),
                new TypeToken<ArrayList<SchoolDataObj>>() {
                }.getType());
    }

    /** Lets the list queries that run on their own threads finish and redraw. */
    private static void settle() {
        // Unlike waitFor this never ends early; it always drains for the full 300 ms, and returns
        // early only if interrupted.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper; it does not wait for background threads,
        // which is why the polling helpers loop around it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches on a prefix so texts like "濕度 70%" can be awaited by their start; after a timeout it
     * still returns the view, and the caller's assertion reports the mismatch.
     */
    private static TextView waitForText(android.app.Activity activity, int id, String prefix) {
        waitFor(() -> {
            TextView v = activity.findViewById(id);
            return v != null && v.getText().toString().startsWith(prefix);
        });
        return activity.findViewById(id);
    }

    /**
     * Checks the condition before each drain and gives up silently after 10 seconds; the last idle
     * runs anything posted once the condition became true.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }
}
