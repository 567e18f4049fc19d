/*
 * Shows the current weather for one school and lets the user move from it to other weather
 * screens. The school comes from, in order of checks, the nearest school in the local Room tables
 * to a GPS fix, the user's saved school list, or a built-in default. requestWeather then feeds
 * EduMainViewModel results into setWeather and setAlertBtn, which fill in the temperature, the
 * icon, the observation time, the rain, AQI and UV badges, and the alert buttons. Each weather
 * result also asks MySchoolViewModel for the server's modify time; if it differs from the one in
 * SharedPreferences, or a table is empty, the city, town and school tables are reloaded. Location
 * listeners push fixes into NowLocLiveData, whose observer reruns setLocation, and child screens
 * started with request code 111 rerun it on return.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainEduVO;
import gov.cynenex.trfinapplication.activity.HistoryMsgActivity;
import gov.cynenex.trfinapplication.activity.RadarSatActivity;
import gov.cynenex.trfinapplication.activity.education.adapter.MainRainChanceAdapter;
import gov.cynenex.trfinapplication.activity.education.livedata.NowLocLiveData;
import gov.cynenex.trfinapplication.database.City;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.database.SchoolDao;
import gov.cynenex.trfinapplication.database.Town;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.MyHorizontalScrollView;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.viewModel.EduMainViewModel;
import gov.cynenex.trfinapplication.viewModel.MySchoolViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class eduMainActivity extends AppCompatActivity {
    TextView locationTV,tempTextTV,weatherTextTV;
    ImageView weatherIV,rainfallBtn,airQualityBtn,uvRayBtn,rainAlertBtn,tempAlertBtn,tempHotAlertBtn,typhoonAlertBtn;
    TextView rainfallBtnText,airQualityBtnText,uvRayBtnText;
    RecyclerView recyclerView;
    /**
     * Drives the bottom sheet that showHideFilterLayout opens and closes from the menu button.
     */
    private BottomSheetBehavior behavior;

    /**
     * Built with main-thread queries allowed, because setLocation, setEvent and the sync observers
     * call the DAOs directly on the UI thread; closed in onDestroy.
     */
    EducationDatabase eduDatabase;

    MySchoolViewModel schoolViewModel;

    boolean isSelectSchool = false;

    /**
     * Passed to requestLocationUpdates as the minimum time between updates in milliseconds;
     * LOCATION_DISTANCE is the minimum movement in metres.
     */
    private static final int LOCATION_INTERVAL = 1000;
    private static final float LOCATION_DISTANCE = 10f;
    private LocationManager mLocationManager = null;
    /**
     * Shared by the listeners, the NowLocLiveData observer and initializeLocationManager. Each
     * LocationListener constructor replaces it with an empty Location, so until a real fix arrives
     * its latitude and longitude are 0.0, which setLocation treats as no fix.
     */
    private Location mNowLocation;

    SharedPreferences prefs;

    Gson gson = new Gson();
    /**
     * Static, so one progress dialog is shared by all instances; requestWeather reuses it while it
     * is showing, and the error and result observers dismiss it.
     */
    private static ProgressDialog loadingPage;
    /**
     * The latest modify time from the server. It is written to prefs only once the schools have
     * loaded in initTowns, so a sync that stops partway is retried on the next check.
     */
    String modifyTime = "";
    List<CustomSchool> allSchoolList = new ArrayList<>();

    /**
     * One instance per provider; besides logging, only onLocationChanged acts on events.
     */
    private class LocationListener implements android.location.LocationListener {
        public LocationListener(String provider) {
            LogUtil.i("iisi", "LocationListener " + provider);
            mNowLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            LogUtil.i("iisi", "onLocationChanged: " + location);
            // A null fix is ignored so the shared Location keeps its last value.
            if (location == null) {
                return;
            }
            // Copies the fix into the shared object and then publishes it. The observer registered
            // in onCreate then calls setLocation, so every delivered fix can start a new weather
            // request.
            mNowLocation.set(location);
            NowLocLiveData.getInstance().updateGpsLocation(mNowLocation);
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.i("iisi", "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.i("iisi", "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.i("iisi", "onStatusChanged: " + provider);
        }
    }

    /**
     * Index 0 is GPS and index 1 is network; initializeLocationManager and onStop depend on this
     * order.
     */
    LocationListener[] mLocationListeners = new LocationListener[]{
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };

    /**
     * The order matters: ProfileStorageUtil is initialized before any getInstance call, and views,
     * prefs and the database are set up before setEvent and setLocation read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_main);
        ProfileStorageUtil.initialize(this);
        ProfileStorageUtil.getInstance().setAuthCode( MessagingService.getAuthCode(this) );
        ProfileStorageUtil.getInstance().setDeviceToken( MessagingService.getFcmToken(this) );

        locationTV = findViewById(R.id.locationTV);
        tempTextTV = findViewById(R.id.TempText);
        weatherTextTV = findViewById(R.id.weatherText);
        weatherIV = findViewById(R.id.weatherIV);
        rainfallBtn = findViewById(R.id.rainfallBtn);
        airQualityBtn = findViewById(R.id.airQualityBtn);
        uvRayBtn = findViewById(R.id.uvRayBtn);

        rainfallBtnText = findViewById(R.id.rainfallBtnText);
        airQualityBtnText = findViewById(R.id.airQualityBtnText);
        uvRayBtnText = findViewById(R.id.uvRayBtnText);

        rainAlertBtn = findViewById(R.id.rainAlertBtn);
        tempAlertBtn = findViewById(R.id.tempAlertBtn);
        tempHotAlertBtn = findViewById(R.id.tempHotAlertBtn);
        typhoonAlertBtn = findViewById(R.id.typhoonAlertBtn);
        weatherLayout = findViewById(R.id.weatherLayout);
        alertBtnScrollView = findViewById(R.id.alertBtnScrollView);
        alertBtnLayout = findViewById(R.id.alertBtnLayout);
        obsTimeTV = findViewById(R.id.obsTimeTV);
        alertLeftBtn = findViewById(R.id.alertLeftBtn);
        alertRightBtn = findViewById(R.id.alertRightBtn);
        recyclerView = findViewById(R.id.rainForRecyclerView);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScreen();
            }
        });

        findViewById(R.id.otherMenuBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showOtherMenu();
            }
        });

        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });

        findViewById(R.id.alertRightBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertLayoutNext();
            }
        });
        findViewById(R.id.alertLeftBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertLayoutPrevious();
            }
        });

        findViewById(R.id.videoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentVideo();
            }
        });
        findViewById(R.id.radarBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentRadar();
            }
        });
        findViewById(R.id.windSpeedBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentWindSpeed();
            }
        });
        findViewById(R.id.earthquakeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentEarthquake();
            }
        });
        findViewById(R.id.uvRayBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentUvRay();
            }
        });
        findViewById(R.id.airQualityBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentAirQuality();
            }
        });
        findViewById(R.id.rainfallBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentRainfall();
            }
        });
        findViewById(R.id.menu_layout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
            }
        });

        // The bottom sheet is found by its NestedScrollView so its state can be toggled later.
        NestedScrollView nestedScrollView = findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehavior.from(nestedScrollView);

        prefs = getSharedPreferences(
                HomeUtil.appName, MODE_PRIVATE);

        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class, "education")
                .allowMainThreadQueries().build();

        // Horizontal list for the rain-chance forecast; requestWeather attaches a new adapter each
        // time a forecast arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        ProfileStorageUtil.getInstance().getAuthCode();

        // An optional "tempUnit" extra from the launching screen is stored in the profile before
        // any weather is shown.
        if(getIntent().getExtras() != null){
            String tempUnit = getIntent().getExtras().getString("tempUnit");
            ProfileStorageUtil.getInstance().setTempUnit(tempUnit);
            LogUtil.e("iisi temp",tempUnit);
        }

        schoolViewModel = ViewModelProviders.of(this).get(MySchoolViewModel.class);

        // setEvent runs first so its modify-time observer already exists when the first weather
        // result calls loadModifyTime.
        setEvent();
        setLocation();

        // Each location published to NowLocLiveData becomes mNowLocation, and the school and
        // weather are chosen again.
        NowLocLiveData.getInstance().observe(this, new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                LogUtil.e("iisi", "HomeFragment onChanged");
                mNowLocation = location;
                setLocation();
            }
        });

    }

    /**
     * Listeners are registered only when fine location is granted and the GPS provider is on;
     * onStop removes both.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (checkLocation2ndGPSPermission()) {
            initializeLocationManager();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListeners[0]);
            mLocationManager.removeUpdates(mLocationListeners[1]);
        }
    }

    void backClick(){
        finish();
    }

    /**
     * The database is closed before the activity is torn down, so no later DAO call can use it.
     */
    @Override
    protected void onDestroy() {
        eduDatabase.close();
        super.onDestroy();
    }

    void showMenu(){
        showHideFilterLayout();
    }



    /**
     * Each child screen uses request code 111, so onActivityResult reloads the school and weather
     * when the user comes back.
     */
    public void intentRainfall(){
        Intent intent = new Intent(this,eduRainfallActivity.class);
        startActivityForResult(intent,111);
    }

    public void intentAirQuality(){
        Intent intent = new Intent(this,eduAirQualityActivity.class);
        startActivityForResult(intent,111);
    }

    public void intentUvRay(){
        Intent intent = new Intent(this,eduUvRayActivity.class);
        startActivityForResult(intent,111);
    }

    public void intentEarthquake(){
        Intent intent = new Intent(this,eduEarthquakeActivity.class);
        startActivityForResult(intent,111);
    }

    public void intentWindSpeed(){
        Intent intent = new Intent(this,eduWindSpeedActivity.class);
        startActivityForResult(intent,111);
    }

    /**
     * The radar screen is shared, and the "isEducation" extra tells it that it was opened from
     * here.
     */
    void intentRadar(){
        Intent intent = new Intent(this, RadarSatActivity.class );
        intent.putExtra("isEducation",true);
        startActivityForResult(intent,111);
    }

    void intentSci(){
        Intent intent = new Intent(this, eduScienceEducationActivity.class );
        startActivityForResult(intent,111);
    }

    void intentVideo(){
        Intent intent = new Intent(this, eduVideoListActivity.class );
        startActivityForResult(intent,111);
    }


    /**
     * Holds the alert buttons; setAlertBtn hides it when there are no alerts.
     */
    RelativeLayout alertBtnLayout;

    View alertRightBtn,alertLeftBtn;

    TextView obsTimeTV;

    MyHorizontalScrollView alertBtnScrollView;
    /**
     * Kept in a field so the menu item click handlers can dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * Moved up 40dp while the alert buttons are visible and back to 0 when they are hidden.
     */
    View weatherLayout;

    // Alert buttons are paged in steps of 101dp
    void alertLayoutPrevious(){
        // The current page is scrollX divided by the page width, truncated. For example, at
        // density 2 a page is 202px, so scrollX 250 gives page 1 and the target is 0px.
        int pagePos = alertBtnScrollView.getScrollX() / dp2pixel(101);
        ObjectAnimator.ofInt(alertBtnScrollView, "scrollX", dp2pixel(101) * (pagePos-1) )
                .setDuration(500)
                .start();

        alertBtnScrollView.scrollTo(dp2pixel(101) * (pagePos-1) ,0);
    }

    void alertLayoutNext(){
        // Same paging as alertLayoutPrevious but one page forward; for example, with scrollX 0 and
        // a 202px page the target is 202px.
        int pagePos = alertBtnScrollView.getScrollX() / dp2pixel(101);
        ObjectAnimator.ofInt(alertBtnScrollView, "scrollX", dp2pixel(101) * (pagePos+1) )
                .setDuration(500)
                .start();

        alertBtnScrollView.scrollTo(dp2pixel(101) * (pagePos+1) ,0);
    }

    /**
     * Registers the two MySchoolViewModel observers that start the reference-data sync and report
     * its errors.
     */
    private void setEvent(){
        // A sync error ends the loading dialog and shows a network-error toast.
        schoolViewModel.initError().observe(this,error->{
            LogUtil.e("eduMainActivity",error);
            loadingPage.dismiss();
            Toast.makeText(this,"網路異常，請稍後再試",Toast.LENGTH_SHORT).show();
        });

        // Reloads the tables when the stored modify time differs from the server's or any of the
        // three tables is empty. On first run the stored value is "", so any server time starts a
        // sync.
        schoolViewModel.initModifyTime().observe(this, modifyTime -> {
            try {
                String prefsModifyTime = prefs.getString("eduSchoolModifyTime","");
                // Kept so initTowns can store it after the schools arrive.
                this.modifyTime = modifyTime;

                if(!prefsModifyTime.equals(modifyTime) ||
                        eduDatabase.cityDao().getAll().isEmpty() ||
                        eduDatabase.townDao().getAll().isEmpty() ||
                        eduDatabase.schoolDao().getAll().isEmpty())
                {
                    initCities();
                }
            }catch (Exception e){

            }
        });
    }

    /**
     * First step of the sync: cities are inserted, then initTowns loads towns and schools.
     */
    private void initCities(){
        schoolViewModel.initCities(this).observe(this, new Observer<List<City>>() {
            @Override
            public void onChanged(List<City> cities) {
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        eduDatabase.cityDao().insertAll(cities);
                        initTowns();
                    }
                }.run();
            }
        });
    }

    /**
     * The schools observer is registered before the towns load because loadAllSchools, called from
     * the towns observer, is what delivers the schools.
     */
    private void initTowns(){
        schoolViewModel.initSchools().observe(this, new Observer<List<School>>() {
            @Override
            public void onChanged(List<School> schools) {
                // Writing the modify time only at this last step means the next check sees a
                // mismatch and syncs again if towns or schools never arrived.
                prefs.edit().putString("eduSchoolModifyTime",modifyTime).apply();
            }
        });

        schoolViewModel.initTowns(this).observe(this, new Observer<List<Town>>() {
            @Override
            public void onChanged(List<Town> towns) {
                // Towns are stored before the school load starts.
                eduDatabase.townDao().insertAll(towns);

                try {
                    schoolViewModel.loadAllSchools(eduMainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only request code 111 is handled; all child screens and the school settings screen use it,
     * so any return refreshes the location and weather.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 111){
            setLocation();
        }
    }

    /**
     * Shows the saved schools as [id, name] pairs by name; choosing one updates the label and the
     * static HomeUtil area and requests weather for that id.
     */
    void selectLocation(){
        List<String> locationNameList = new ArrayList<>();
        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();

        if(checkLocation2ndGPSPermission()) {
            // With GPS usable and nothing saved, the nearest school recorded by setLocation is
            // offered.
            if (locationList == null || locationList.isEmpty()) {
                locationList.add(new String[]{HomeUtil.selectedEducationNearSchoolId, HomeUtil.selectedEducationArea});
            }
        }

        // If the list is still empty, a single built-in default school is offered.
        if(locationList.isEmpty()){
            locationList.add(new String[]{"4829","台北市松山區|市立松山國小_校本部校區"});
        }

        for (String[] local:locationList) {
            locationNameList.add(local[1]);
        }
        String[] locationArray = locationNameList.toArray(new String[locationNameList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        builder.setItems(locationArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // HomeUtil.selectedEducationArea is static, so later setLocation calls show this
                // choice and look up its id by name.
                isSelectSchool = true;
                try {
                    locationTV.setText(locationNameList.get(which));
                    HomeUtil.selectedEducationArea = locationNameList.get(which);
                    String schoolId = locationList.get(which)[0];

                    requestWeather(schoolId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Picks the school in three cases. With GPS usable, nothing saved and a nonzero fix, it uses
     * the nearest school in the database or a default. With nothing saved, it uses a default id.
     * Otherwise it shows the chosen or first saved name and finds the id from the school name.
     */
    private void setLocation(){
        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        String schoolId;

        // A fix with both latitude and longitude at 0.0 is the empty Location made by the
        // listeners, so it falls through to the saved-list branch.
        if(checkLocation2ndGPSPermission() && (locationList == null || locationList.isEmpty())
                && (mNowLocation.getLatitude() != 0.0 || mNowLocation.getLongitude() != 0.0)) {
            CustomSchool nearSchool = HomeUtil.getNearbySchool(eduDatabase, mNowLocation.getLatitude(),mNowLocation.getLongitude());
            if(nearSchool == null) {
                locationTV.setText("台北市松山區|市立松山國小_校本部校區");
                HomeUtil.selectedEducationArea = "台北市松山區|市立松山國小_校本部校區";
                HomeUtil.selectedEducationNearSchoolId = "";
                schoolId = "ELE74663";
            }else{
                // Builds names as city + town + "|" + school, which the later split on "|"
                // reverses. For example, city "A", town "B" and school "C" give "AB|C", and the
                // lookup uses "C".
                String nearSchoolName = nearSchool.cityName + nearSchool.townName + "|" + nearSchool.name;
                locationTV.setText(nearSchoolName);
                HomeUtil.selectedEducationArea = nearSchoolName;
                schoolId = nearSchool.id;
                HomeUtil.selectedEducationNearSchoolId = String.valueOf(schoolId);
            }

            try {
                requestWeather(String.valueOf(schoolId));
            } catch (Exception e) {
                LogUtil.e("iisi","requestWeather error : "+e.toString());
                loadingPage.dismiss();
            }
        }
        else {
            // With nothing saved, a default school and id are used; the nearest-school id is
            // cleared so the dialog won't offer a stale one.
            if(locationList.isEmpty()){
                locationTV.setText("台北市松山區|市立松山國小_校本部校區");
                HomeUtil.selectedEducationArea = "台北市松山區|市立松山國小_校本部校區";
                HomeUtil.selectedEducationNearSchoolId = "";
                schoolId = "4829";
            }
            else{
                // An empty area means nothing has been chosen yet, so the first saved entry is
                // shown.
                if(HomeUtil.selectedEducationArea.equals("")) {
                    locationTV.setText(locationList.get(0)[1]);
                    HomeUtil.selectedEducationArea = locationList.get(0)[1];
                    HomeUtil.selectedEducationNearSchoolId = "";
                }
                else
                    locationTV.setText(HomeUtil.selectedEducationArea);

                // An empty id makes the code below look the school up by name.
                schoolId = "";
            }

            try {
                SchoolDao schoolDao = eduDatabase.schoolDao();

                if (!schoolId.isEmpty())
                    requestWeather(schoolId);
                else {
                    // Look up the school id by the school name after the "|" separator
                    List<School> schools = schoolDao.getSchoolsBySchoolName(HomeUtil.selectedEducationArea.split("\\|")[1]);
                    // If no school has that name, the user is told and no weather is requested.
                    if (schools.isEmpty())
                        Toast.makeText(this,"查無學校資料，請稍後再試",Toast.LENGTH_SHORT).show();
                    else
                        requestWeather(schools.get(0).id+"");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one loading dialog, sets up the observers, resets the badges and starts the two loads.
     * Any of the error, weather or forecast observers dismisses the dialog.
     */
    void requestWeather(String schoolId) throws Exception {
        // A new dialog is opened only when none is showing, so repeated calls don't stack dialogs.
        if( loadingPage != null ){
            if(!loadingPage.isShowing())
                loadingPage = ProgressDialog.show(this, "",
                        getResources().getString(R.string.data_loading_string), true, true);
        }
        else
            loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true, true);


        // Obtained through ViewModelProviders for this activity, so repeated calls reach the same
        // view model.
        EduMainViewModel model = ViewModelProviders.of(this).get(EduMainViewModel.class);

        model.initError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LogUtil.e(eduMainActivity.class, error);
                if( loadingPage != null )
                    loadingPage.dismiss();
            }
        });

        // Each weather result also asks for the server modify time, which feeds setEvent's
        // observer and may start a sync.
        model.initWeather().observe(eduMainActivity.this, new Observer<WeatherMainEduVO>() {
            @Override
            public void onChanged(WeatherMainEduVO weatherMainEduVO) {
                try {
                    schoolViewModel.loadModifyTime(eduMainActivity.this);
                    setWeather(weatherMainEduVO);

                    if( loadingPage != null )
                        loadingPage.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each forecast list replaces the adapter outright.
        model.initweatherFor().observe(this,list->{
            MainRainChanceAdapter adapter = new MainRainChanceAdapter(list);
            recyclerView.setAdapter(adapter);

            if( loadingPage != null )
                loadingPage.dismiss();
        });

        // The badges are reset before loading because setWeather updates them only when the
        // response has icon_alert_color, so an earlier school's levels would otherwise remain.
        rainfallBtn.setImageResource(R.drawable.icon_edu_warning_1);
        airQualityBtn.setImageResource(R.drawable.icon_edu_warning_1);
        uvRayBtn.setImageResource(R.drawable.icon_edu_warning_1);

        rainfallBtnText.setText("");
        airQualityBtnText.setText("");
        uvRayBtnText.setText("");

        // The current weather and the forecast are requested separately and arrive through
        // different observers.
        model.loadWeather(schoolId);
        model.loadWeatherFor(schoolId);
    }

    /**
     * Fills in the temperature, the description, the observation time and the icon, then the
     * badges and the alert buttons.
     */
    public void setWeather(WeatherMainEduVO mainEduVO){

        tempTextTV.setText(WeatherUtil.getTemp(mainEduVO.getWeather().Temp) + WeatherUtil.getTempUnit());
        weatherTextTV.setText(mainEduVO.getWeather_map().Weather_zhtw);
        try {
            // The "T" between date and time becomes a space before parsing with
            // HomeUtil.TIME_FORMAT; on a parse failure or a null value the raw string is shown.
            String formatTime = mainEduVO.getWeather().ObserveTime.replace("T", " ");
            Date obsDate = HomeUtil.TIME_FORMAT.parse(formatTime);
            Calendar obsCalendar = Calendar.getInstance();
            obsCalendar.setTime(obsDate);
            obsTimeTV.setText(String.format("觀測時間: %s %s", HomeUtil.TIME_FORMAT_7.format(obsDate),
                    HomeUtil.TIME_FORMAT_6.format(obsDate)));
        }catch (ParseException | NullPointerException e){
            obsTimeTV.setText(String.format("觀測時間: %s", mainEduVO.getWeather().ObserveTime));
        }

        // A null or "0" code gets the generic icon. A numeric code accepted by
        // WeatherUtil.checkObsCode maps to the drawable "weather_obs_<code>", which
        // checkObsNightImg may switch to a night variant before the resource is looked up by name.
        if (mainEduVO.getWeather_map().Code != null && !mainEduVO.getWeather_map().Code.equals("0")) {
            if (TextUtils.isDigitsOnly(mainEduVO.getWeather_map().Code)
                    && WeatherUtil.checkObsCode(mainEduVO.getWeather_map().Code)) {
                String imgName = "weather_obs_" + mainEduVO.getWeather_map().Code;
                String checkedImgName = WeatherUtil.checkObsNightImg(mainEduVO.getWeather_map().Code, imgName);
                int imgId = getResources().getIdentifier(checkedImgName, "drawable", getPackageName());
                weatherIV.setImageResource(imgId);
            } else {
                weatherIV.setImageResource(R.drawable.icon_edu_weather);
            }
        } else {
            weatherIV.setImageResource(R.drawable.icon_edu_weather);
        }

        // Without icon_alert_color all three badges keep the neutral state set in requestWeather.
        if(mainEduVO.getIcon_alert_color() != null){
            try
            {
                // The colour is matched by substring in the order yellow, orange, red, purple; any
                // other value, or an exception such as a null colour, gives the plain rainfall
                // icon with no text.
                String rain_alert_color = mainEduVO.getIcon_alert_color().rain_alert_color;
                if(rain_alert_color.contains("黃")){
                    rainfallBtn.setImageResource(R.drawable.icon_edu_warning_3);
                    rainfallBtnText.setText(mainEduVO.getIcon_alert_color().severity_level);
                }
                else if(rain_alert_color.contains("橙")){
                    rainfallBtn.setImageResource(R.drawable.icon_edu_warning_4);
                    rainfallBtnText.setText(mainEduVO.getIcon_alert_color().severity_level);
                }
                else if(rain_alert_color.contains("紅")){
                    rainfallBtn.setImageResource(R.drawable.icon_edu_warning_5);
                    rainfallBtnText.setText(mainEduVO.getIcon_alert_color().severity_level);
                }
                else if(rain_alert_color.contains("紫")){
                    rainfallBtn.setImageResource(R.drawable.icon_edu_warning_6);
                    rainfallBtnText.setText(mainEduVO.getIcon_alert_color().severity_level);
                }
                else {
                    rainfallBtn.setImageResource(R.drawable.menu_btn_rainfall);
                    rainfallBtnText.setText("");
                }
            }
            catch (Exception e){
                rainfallBtn.setImageResource(R.drawable.menu_btn_rainfall);
                rainfallBtnText.setText("");
            }

            try
            {
                // AQI bands: 0 or less none, then up to 50, 100, 150, 200, 300 and above 300. For
                // example, AQI 120 fails the 50 and 100 checks and gets aqi_warning_4 with the
                // sensitive-groups text.
                int aqi = mainEduVO.getIcon_alert_color().AQI;
                if(aqi <= 0){
                    airQualityBtn.setImageResource(R.drawable.icon_edu_warning_1);
                    airQualityBtnText.setText("");
                }
                else if(aqi <= 50){
                    airQualityBtn.setImageResource(R.drawable.icon_edu_aqi_warning_2);
                    airQualityBtnText.setText("良好");
                }
                else if(aqi <= 100){
                    airQualityBtn.setImageResource(R.drawable.icon_edu_aqi_warning_3);
                    airQualityBtnText.setText("普通");
                }
                else if(aqi <= 150){
                    airQualityBtn.setImageResource(R.drawable.icon_edu_aqi_warning_4);
                    airQualityBtnText.setText("敏感\n不健康");
                }
                else if(aqi <= 200){
                    airQualityBtn.setImageResource(R.drawable.icon_edu_aqi_warning_5);
                    airQualityBtnText.setText("所有\n不健康");
                }
                else if(aqi <= 300){
                    airQualityBtn.setImageResource(R.drawable.icon_edu_aqi_warning_6);
                    airQualityBtnText.setText("非常\n不健康");
                }
                else {
                    airQualityBtn.setImageResource(R.drawable.icon_edu_aqi_warning_7);
                    airQualityBtnText.setText("危害");
                }
            }
            catch (Exception e){
                airQualityBtn.setImageResource(R.drawable.icon_edu_warning_1);
                airQualityBtnText.setText("");
            }

            try
            {
                // UV bands use strict upper bounds: up to 0 none, below 3, below 6, below 8, below
                // 11, then 11 and above. For example, 5.9 gets the second level (uv_warning_3) and
                // 6.0 the third (uv_warning_4).
                double uviObs = mainEduVO.getIcon_alert_color().uvi_obs;
                if(uviObs <= 0){
                    uvRayBtn.setImageResource(R.drawable.icon_edu_warning_1);
                    uvRayBtnText.setText("");
                }
                else if(uviObs < 3){
                    uvRayBtn.setImageResource(R.drawable.icon_edu_uv_warning_2);
                    uvRayBtnText.setText("低量級");
                }
                else if(uviObs < 6){
                    uvRayBtn.setImageResource(R.drawable.icon_edu_uv_warning_3);
                    uvRayBtnText.setText("中量級");
                }
                else if(uviObs < 8){
                    uvRayBtn.setImageResource(R.drawable.icon_edu_uv_warning_4);
                    uvRayBtnText.setText("高量級");
                }
                else if(uviObs < 11){
                    uvRayBtn.setImageResource(R.drawable.icon_edu_uv_warning_5);
                    uvRayBtnText.setText("過量級");
                }
                else {
                    uvRayBtn.setImageResource(R.drawable.icon_edu_uv_warning_6);
                    uvRayBtnText.setText("危險級");
                }
            }
            catch (Exception e){
                uvRayBtn.setImageResource(R.drawable.icon_edu_warning_1);
                uvRayBtnText.setText("");
            }
        }

        // The alert buttons are updated on every result, whether or not the badges were.
        setAlertBtn(mainEduVO);
    }

    /**
     * Decides which alert buttons to show and how many are counted for the paging arrows. Rain
     * counts when severity_level is non-empty, temperature when either the cold or the hot colour
     * is non-empty, and typhoon when scale is non-empty.
     */
    private void setAlertBtn(WeatherMainEduVO main){
        int alertCount = 0;
        boolean hasRain = false;
        boolean hasTemp = false;
        boolean hasTyphoon = false;

        if(main.rain_alert_color != null && !main.rain_alert_color.severity_level.isEmpty()){
            alertCount+=1;
            hasRain = true;
        }

        if((main.temp_alert_color != null && !main.temp_alert_color.alert_color.isEmpty()) ||
                (main.temp_warning_color != null && !main.temp_warning_color.alert_color.isEmpty())
        ){
            hasTemp = true;
        }

        if(main.typhoon != null && !main.typhoon.scale.isEmpty()){
            alertCount+=1;
            hasTyphoon = true;
        }

        // The offset is reset first so that a result with no alerts puts the weather block back in
        // place.
        weatherLayout.setTranslationY(0);
        if(!hasRain && !hasTemp && !hasTyphoon){
            alertBtnLayout.setVisibility(View.GONE);
            return;
        }
        else{
            weatherLayout.setTranslationY(dp2pixel(-40));
            alertBtnLayout.setVisibility(View.VISIBLE);
        }

        // All four buttons are hidden before the current ones are shown, so buttons from an
        // earlier result don't remain.
        rainAlertBtn.setVisibility(View.GONE);
        tempAlertBtn.setVisibility(View.GONE);
        tempHotAlertBtn.setVisibility(View.GONE);
        typhoonAlertBtn.setVisibility(View.GONE);

        if(hasRain){
            // Exactly "大雨" selects the level-1 image and any other level the level-2 image; the
            // click handler uses the same test to pick the title.
            if(main.rain_alert_color.severity_level.equals("大雨"))
                Glide.with(this).load(R.drawable.edu_rain_alert_lv_1).into(rainAlertBtn);
            else
                Glide.with(this).load(R.drawable.edu_rain_alert_lv_2).into(rainAlertBtn);
            rainAlertBtn.setVisibility(View.VISIBLE);

            rainAlertBtn.setOnClickListener(view -> {
                Intent rainAlertIntent = new Intent(this,eduMainRainAlertActivity.class);

                if(main.rain_alert_color.severity_level.equals("大雨"))
                    rainAlertIntent.putExtra("title","大雨特報");
                else
                    rainAlertIntent.putExtra("title","豪雨特報");

                // The alert codes travel as JSON text; eduMainRainAlertActivity also serves the
                // cold and hot alerts, told apart by the "type" extra.
                rainAlertIntent.putExtra("data",gson.toJson(main.rain_alert_color.codes));
                rainAlertIntent.putExtra("type","rain");
                startActivity(rainAlertIntent);
            });
        }
        // Inside this branch each temperature button depends only on its object being non-null,
        // and each adds one to alertCount.
        if(hasTemp){
            if(main.temp_alert_color != null){
                alertCount+=1;
                tempAlertBtn.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.edu_temp_alert_cold).into(tempAlertBtn);

                tempAlertBtn.setOnClickListener(view -> {
                    Intent coldIntent = new Intent(this,eduMainRainAlertActivity.class);
                    coldIntent.putExtra("title","低溫特報");
                    coldIntent.putExtra("type","temp_cold");
                    coldIntent.putExtra("data",gson.toJson(main.temp_alert_color.codes));
                    startActivity(coldIntent);
                });
            }
            if(main.temp_warning_color != null){
                alertCount+=1;
                tempHotAlertBtn.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.edu_temp_alert_hot).into(tempHotAlertBtn);

                tempHotAlertBtn.setOnClickListener(view -> {
                    Intent hotIntent = new Intent(this,eduMainRainAlertActivity.class);
                    hotIntent.putExtra("title","高溫資訊");
                    hotIntent.putExtra("type","temp_hot");
                    hotIntent.putExtra("event","高溫資訊");
                    hotIntent.putExtra("description",main.temp_warning_color.cHContent);
                    // The hot alert passes its content as "description" and its type list as JSON
                    // "data".
                    hotIntent.putExtra("data",gson.toJson(main.temp_warning_color.type));
                    startActivity(hotIntent);
                });
            }
        }
        if(hasTyphoon){
            // A headline containing "陸上颱風" picks the land image set, otherwise the "oc" set; the
            // scale picks level 1, 2 or 3 by substring, and a scale matching none loads no image.
            if(main.typhoon.headline.contains("陸上颱風")){
                if(main.typhoon.scale.contains("輕度"))
                    Glide.with(this).load(R.drawable.edu_ty_alert_land_lv_1).into(typhoonAlertBtn);
                else if(main.typhoon.scale.contains("中度"))
                    Glide.with(this).load(R.drawable.edu_ty_alert_land_lv_2).into(typhoonAlertBtn);
                else if(main.typhoon.scale.contains("強烈"))
                    Glide.with(this).load(R.drawable.edu_ty_alert_land_lv_3).into(typhoonAlertBtn);
            }
            else {
                if(main.typhoon.scale.contains("輕度"))
                    Glide.with(this).load(R.drawable.edu_ty_alert_oc_lv_1).into(typhoonAlertBtn);
                else if(main.typhoon.scale.contains("中度"))
                    Glide.with(this).load(R.drawable.edu_ty_alert_oc_lv_2).into(typhoonAlertBtn);
                else if(main.typhoon.scale.contains("強烈"))
                    Glide.with(this).load(R.drawable.edu_ty_alert_oc_lv_3).into(typhoonAlertBtn);
            }
            typhoonAlertBtn.setVisibility(View.VISIBLE);

            typhoonAlertBtn.setOnClickListener(view -> {
                Intent typhoonAlertIntent = new Intent(this,eduMainTyphoonAlertActivity.class);
                typhoonAlertIntent.putExtra("title","颱風");
                typhoonAlertIntent.putExtra("data",gson.toJson(main.typhoon));
                startActivity(typhoonAlertIntent);
            });
        }

        // The arrows appear only when more than three alerts are counted; for example, rain, cold,
        // hot and typhoon together give 4.
        alertLeftBtn.setVisibility(alertCount > 3 ?View.VISIBLE:View.GONE);
        alertRightBtn.setVisibility(alertCount > 3 ?View.VISIBLE:View.GONE);
    }

    /**
     * Builds the overflow menu each time it is opened: the species separator and history view are
     * hidden and the settings entry is renamed to school settings. That entry opens
     * eduLocSettingActivity with request code 111 so the weather reloads on return.
     */
    void showOtherMenu(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View customView = inflater.inflate(R.layout.layout_other_menu,null);
        TextView speciesSettingTV = customView.findViewById(R.id.speciesSettingTV);
        View speciesLine = customView.findViewById(R.id.speciesLine);
        View historyTV = customView.findViewById(R.id.historyTV);

        speciesLine.setVisibility(View.GONE);
        historyTV.setVisibility(View.GONE);

        speciesSettingTV.setText("學校設定");

        speciesSettingTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(eduMainActivity.this,eduLocSettingActivity.class);
                // The popup is dismissed before the new screen starts so it isn't left over this
                // activity.
                popupWindow.dismiss();
                startActivityForResult(intent, 111);
            }
        });

        customView.findViewById(R.id.HistoryMsgTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity( new Intent(eduMainActivity.this, HistoryMsgActivity.class) );
            }
        });

        // A focusable 440px-wide popup with content-height; the transparent background draws no
        // frame.
        popupWindow = new PopupWindow(customView,440, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setContentView(customView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.update();

        int xOffset = -300;
        int yOffset = 0;

        // Anchored below the menu button, shifted 300px to the left.
        popupWindow.showAsDropDown( findViewById(R.id.otherMenuBtn),xOffset,yOffset);
    }

    /**
     * A collapsed sheet expands, and any other state, including expanded or dragging, collapses
     * it.
     */
    private void showHideFilterLayout() {
        if( behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED ){
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        else{
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    /**
     * Captures page_content_layout through ScreenshotUtil and shares the returned URI as a PNG
     * through a chooser. A null URI shows a toast instead, and the progress dialog is dismissed on
     * both paths.
     */
    void shareScreen(){
        View shareView = findViewById(R.id.page_content_layout);
        ProgressDialog dialog = ProgressDialog.show(eduMainActivity.this, "",
                getResources().getString(R.string.data_loading_string), true, true);

        Uri imageUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(),shareView,null);

        if( imageUri == null) {
            dialog.dismiss();
            Toast.makeText(this,"無法擷取資料，請稍後再試！",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
        dialog.dismiss();
    }

    /**
     * Converts dp using the display density and truncates; for example, at density 3, 101dp is
     * 303px and -40dp is -120px.
     */
    private int dp2pixel(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,getApplicationContext().getResources().getDisplayMetrics());
    }

    private void intentBrowser(String url ){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * True only when fine location is granted and the GPS provider is enabled; the network
     * provider is not checked. It also creates mLocationManager the first time, which onStart and
     * initializeLocationManager then use.
     */
    private boolean checkLocation2ndGPSPermission() {
        boolean denied = !(ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        boolean disable = !(mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

        return (!denied && !disable);
    }

    /**
     * Registers the network listener and then the GPS one, each in its own try so a missing
     * provider doesn't block the other. It then seeds mNowLocation from the best last known fix
     * and publishes it through NowLocLiveData.
     */
    private void initializeLocationManager() {
        try {
            // Either coarse or fine permission is enough to register.
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[1]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "network provider does not exist, " + ex.getMessage());
        }
        try {

            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[0]);
        } catch (Exception ex) {
            LogUtil.i("iisi", "gps provider does not exist " + ex.getMessage());
        }

        // init and then updateGpsLocation both receive the seeded fix, so observers get a value
        // before any new fix arrives.
        try {
            mNowLocation = new Location(getLastKnownLocation());
            NowLocLiveData.getInstance().init(mNowLocation);
            NowLocLiveData.getInstance().updateGpsLocation(mNowLocation);
        }
        catch (Exception e){
            LogUtil.e("iisi","error : " + e.toString());
        }
    }

    /**
     * Checks each enabled provider's last fix and keeps the one with the smallest accuracy radius.
     * It returns null when no provider has a fix or neither location permission is granted.
     */
    private Location getLastKnownLocation() {
        // The application context's manager, which the listeners were registered on and onStop
        // removes them from.
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);

        Location bestLocation = null;
        for (String provider : providers) {

            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }

            // A lower getAccuracy value is a tighter radius; for example, a GPS fix at 5m beats a
            // network fix at 30m.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }
}
