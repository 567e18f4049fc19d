/*
 * Lists schools so the user can add them to or remove them from the shared SchoolLiveData
 * selection, browsing by area and type, by text search, or by distance from the device. On create
 * it opens the Room database and either refills the city, town and school tables through the chain
 * initCities, initTowns, loadAllSchools, or loads the cached list and requests schools for cityId,
 * townId and the shown type. LiveData observers swap list contents and dismiss loadingPage.
 * allSchoolList is shared by text search and location mode, which switchLocMode toggles, while
 * listeners registered in onResume and removed in onPause keep mLastLocation current.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.activity.base.BasePermissionActivity;
import gov.cynenex.trfinapplication.database.City;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.database.Town;
import gov.cynenex.trfinapplication.util.CustomCallback;
import gov.cynenex.trfinapplication.util.LocationUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.SchoolLiveData;
import gov.cynenex.trfinapplication.util.WheelAreaEduDialog;
import gov.cynenex.trfinapplication.viewModel.MySchoolViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Implements CustomCallback so that WheelAreaEduDialog can hand the chosen area back through
 * onSuccess.
 */
public class eduAddSchoolActivity extends BasePermissionActivity implements CustomCallback {

    MySchoolViewModel viewModel;
    RecyclerView recyclerView;
    MyAdapter myAdapter;
    TextView schoolTypeTV,schoolAreaTV;
    EditText searchET;
    View schoolAreaLayout,schoolTypeLayout;
    ImageView locBtn;
    EducationDatabase eduDatabase;
    /**
     * Starting list for MyAdapter; schools observer results later replace it through
     * setSchoolList.
     */
    List<School> townSchoolList=new ArrayList<>();
    /**
     * Local school list with city and town names from schoolDao().getCustomAll(); text search
     * filters it and setSearchResult sorts it in place by distance. While empty, the schools
     * observer treats the load as a full refresh.
     */
    List<CustomSchool> allSchoolList=new ArrayList<>();
    ProgressDialog loadingPage;
    /**
     * Area sent to loadSchools until onSuccess stores the ids of a newly picked area.
     */
    String cityId="12";
    String townId="227";
    private TextWatcher textWatcher;
    /**
     * True while the list shows the nearest schools instead of the area/type list or search
     * results.
     */
    private boolean isLocationMode=false;
    /**
     * The LocationListener constructors replace this with an empty Location whose coordinates are
     * 0,0, which setSearchResult treats as having no fix.
     */
    private Location mLastLocation;
    private LocationManager mLocationManager= null;
    /**
     * Minimum time in milliseconds between updates, passed with LOCATION_DISTANCE in metres to
     * requestLocationUpdates.
     */
    private static final int LOCATION_INTERVAL = 100;
    private static final float LOCATION_DISTANCE = 10f;
    SharedPreferences prefs;
    /**
     * Latest server modification time; it is written to prefs only when a full school reload
     * arrives, so an unfinished refresh leaves the old marker and the check repeats on the next
     * visit.
     */
    String modifyTime="";

    /**
     * Index order matters: initializeLocationManager registers [0] for GPS and [1] for network.
     */
    LocationListener [] mLocationListeners=new LocationListener[] {
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER) };

    /**
     * Set after a last known fix is stored; the next live update can refresh the nearest list once
     * and then clears it.
     */
    private boolean isUseLastLoc=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_add_school);
        recyclerView=findViewById(R.id.recycleView);
        schoolTypeTV=findViewById(R.id.schoolTypeTV);
        schoolAreaTV=findViewById(R.id.schoolAreaTV);
        searchET=findViewById(R.id.searchET);
        schoolAreaLayout=findViewById(R.id.schoolAreaLayout);
        schoolTypeLayout=findViewById(R.id.schoolTypeLayout);
        locBtn=findViewById(R.id.locBtn);



        findViewById(R.id.schoolTypeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTypeClick();
            }
        });
        findViewById(R.id.schoolAreaLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAreaClick();
            }
        });

        findViewById(R.id.locBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLocMode();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        initBase();
        prefs=getSharedPreferences(HomeUtil.appName,MODE_PRIVATE);
        // allowMainThreadQueries lets the DAO calls in the observers and click handlers run on the
        // UI thread.
        eduDatabase=Room.databaseBuilder(this, EducationDatabase.class, "education").allowMainThreadQueries().build();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        townSchoolList=new ArrayList<>();
        // The adapter holds the same list instance assigned on the line above.
        myAdapter=new MyAdapter(townSchoolList);
        recyclerView.setAdapter(myAdapter);
        // Must run last, because its observers and the startup check use the adapter, prefs and
        // database set up above.
        setEvent();
    }


    private void setEvent() {
        // Scoped to this activity, so observers registered below receive results only while it is
        // active.
        viewModel = ViewModelProviders.of(this).get(MySchoolViewModel.class);
        viewModel.initError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LogUtil.e("eduAddSchoolActivity",error);
                // loadingPage is assigned further down this method before any load is started, so
                // it is set when an error arrives.
                loadingPage.dismiss();
                Toast.makeText(eduAddSchoolActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
            }
        });
        // Results for the chosen area and type. On the first delivery after a refill allSchoolList
        // is still empty; the saved modify time is then stored and the full list is reread from
        // the database.
        viewModel.initSchools().observe(this, schools->{
            myAdapter.setSchoolList(schools);
            myAdapter.notifyDataSetChanged();

            if(allSchoolList.isEmpty()) {
                // An empty modifyTime means no server time has arrived, so nothing is saved.
                if(!modifyTime.isEmpty())
                    prefs.edit().putString("eduSchoolModifyTime", modifyTime).apply();
                allSchoolList = eduDatabase.schoolDao().getCustomAll();
            }
            // Orders by town number with a subtraction comparator; towns 227 and 12 end up as 12
            // first.
            Collections.sort(allSchoolList,(a,b)->(a.town-b.town));
            loadingPage.dismiss();
        });

        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input=searchET.getText().toString();
                // Input of only spaces counts as empty and restores the normal list, but a
                // non-blank query is matched untrimmed.
                if(input.trim().length()>0){
                    showFilterLayout(false);
                    List<CustomSchool> schools=new ArrayList<>();
                    for(CustomSchool school:allSchoolList){
                        // Matches against city, town and school name joined with no separator, so
                        // a query spanning town and school name still hits; contains is
                        // case-sensitive.
                        if(String.format("%s%s%s",school.cityName,school.townName,school.name).contains(input)){
                            schools.add(school);
                        }
                    }
                    // A new adapter is built on every change, with the distance column hidden.
                    SearchAdapter adapter=new SearchAdapter(schools,false);
                    recyclerView.setAdapter(adapter);
                }
                else{
                    showFilterLayout(true);
                    // Cleared query: restore the filters and the area/type adapter, which kept its
                    // data while detached.
                    recyclerView.setAdapter(myAdapter);
                    myAdapter.notifyDataSetChanged();
                }

            }
        };
        searchET.addTextChangedListener(textWatcher);

        // Indeterminate and cancelable, so the user can dismiss it if a load never completes.
        loadingPage=ProgressDialog.show(this,"",getResources().getString(R.string.data_loading_string),true,true);
        try {
            Calendar compareDateStart=Calendar.getInstance();
            compareDateStart.setTime(HomeUtil.TIME_FORMAT_3.parse("2019-09-11"));
            Calendar compareDateEnd= Calendar.getInstance();
            compareDateEnd.setTime(HomeUtil.TIME_FORMAT_3.parse("2019-09-11"));
            // Both dates are parsed from the same text, so before() is false and the choice rests
            // on whether the city, town or school table is empty.
            if (compareDateStart.before(compareDateEnd)
                    ||eduDatabase.cityDao().getAll().isEmpty()
                    ||eduDatabase.townDao().getAll().isEmpty()
                    ||eduDatabase.schoolDao().getAll().isEmpty()
            )
                initCities();
            else{
                try {
                    allSchoolList = eduDatabase.schoolDao().getCustomAll();
                    // The type argument is the label text currently shown in schoolTypeTV.
                    viewModel.loadSchools(eduAddSchoolActivity.this,cityId,townId,schoolTypeTV.getText().toString());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Compares the server time with the cached one; a mismatch or any empty table starts a
        // full refill, otherwise cached data is used. This can run in addition to the startup
        // branch above.
        viewModel.initModifyTime().observe(this,modifyTime -> {
            try {
                String cacheModifyTime = prefs.getString("eduSchoolModifyTime", "");
                // Kept before deciding so that the schools observer can persist it once a refill
                // completes.
                this.modifyTime=modifyTime;
                if (!cacheModifyTime.equals(modifyTime) || eduDatabase.cityDao().getAll().isEmpty() || eduDatabase.townDao().getAll().isEmpty() || eduDatabase.schoolDao().getAll().isEmpty()) {
                    initCities();
                } else {
                    try {
                        allSchoolList = eduDatabase.schoolDao().getCustomAll();
                        viewModel.loadSchools(eduAddSchoolActivity.this, cityId, townId, schoolTypeTV.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (Exception e){

            }

        });

    }

    /**
     * First step of the refill chain: stores the cities, then starts the town step.
     */
    private void initCities() {
        viewModel.initCities(this).observe(this, new Observer<List<City>>() {
            @Override
            public void onChanged(final List<City> cities) {
                new Thread(){
                    @Override
                    public void run() {
                        // run() is called directly, so insertAll and initTowns finish before
                        // onChanged returns.
                        super.run();
                        eduDatabase.cityDao().insertAll(cities);
                        initTowns();
                    }
                }.run();

            }
        });
    }

    /**
     * Second step: stores the towns, then requests the full school list as the last step.
     */
    private void initTowns() {
        viewModel.initTowns(this).observe(this, new Observer<List<Town>>() {
            @Override
            public void onChanged(List<Town> towns) {
                eduDatabase.townDao().insertAll(towns);
                try {
                    viewModel.loadAllSchools(eduAddSchoolActivity.this);

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume and is undone in onPause, keeping the pair
        // balanced.
        initializeLocationManager();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationManager != null) {
            for (LocationListener listener : mLocationListeners) {
                mLocationManager.removeUpdates(listener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed here because the database is built anew in each onCreate.
        eduDatabase.close();
        recyclerView.setAdapter(null);
    }

    public void back(){
        finish();
    }
    public void switchLocMode(){

        // gpsPermission comes from BasePermissionActivity.
        if(!gpsPermission){
            Toast.makeText(this, "無位置權限", Toast.LENGTH_SHORT).show();
            return;
        }

        // The mode flips even when setSearchResult finds no usable fix. A later location update
        // then fills in the list, because onLocationChanged refreshes it while isLocationMode is
        // on.
        if(!isLocationMode){
            setSearchResult();
        }
        else{
            // Reread from the database because location mode reordered allSchoolList by distance.
            allSchoolList=eduDatabase.schoolDao().getCustomAll();
            locBtn.setImageResource(R.drawable.icon_edu_add_school_loc);
            searchET.setEnabled(true);
            // Cleared before the watcher is attached again, so emptying the field does not start a
            // search.
            searchET.setText("");
            searchET.addTextChangedListener(textWatcher);
            showFilterLayout(true);
            recyclerView.setAdapter(myAdapter);
            myAdapter.notifyDataSetChanged();
        }
        isLocationMode=!isLocationMode;


    }

    /**
     * Shows the nearest schools when a fix exists that is non-null and not exactly 0,0; otherwise
     * nothing changes.
     */
    private void setSearchResult() {
        if(mLastLocation!=null&&(mLastLocation.getLatitude()!=0||mLastLocation.getLongitude()!=0)) {
            locBtn.setImageResource(R.drawable.icon_edu_add_school_loc_select);
            // Detached first so that writing the coordinates into the field does not start a text
            // search.
            searchET.removeTextChangedListener(textWatcher);
            searchET.setText(String.format("目前位置 %s,%s", mLastLocation.getLatitude(), mLastLocation.getLongitude()));
            showFilterLayout(false);

            List<CustomSchool> schools = new ArrayList<>();
            for (CustomSchool customSchool : allSchoolList) {
                // Distances are in whole metres; a lat or lng that is not a number makes
                // parseDouble throw.
                customSchool.distance = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(customSchool.lat), Double.parseDouble(customSchool.lng));
            }

            // nearest 20 schools
            Collections.sort(allSchoolList, (a1, a2) -> (a1.distance - a2.distance));
            // Takes at most 20 rows: 25 schools give 20, 7 give 7.
            for (int i = 0; i < 20 && i < allSchoolList.size(); i++) {
                schools.add(allSchoolList.get(i));
            }
            // Disabled so the coordinates text cannot be edited until location mode is left.
            searchET.setEnabled(false);
            SearchAdapter adapter = new SearchAdapter(schools, true);
            recyclerView.setAdapter(adapter);
        }
    }

    public void selectAreaClick(){
        // Passing this as callback routes the user's choice to onSuccess.
        new WheelAreaEduDialog(this,this).show();
    }

    public void selectTypeClick(){
        String [] types={"國小","國中","高中職","特殊學校","大專院校"};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setItems(types, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The picked label is also what loadSchools receives as the type.
                schoolTypeTV.setText(types[which]);
                try {
                    loadingPage = ProgressDialog.show(eduAddSchoolActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);
                    // Reloads with the current area and the new type; the schools observer
                    // dismisses the dialog.
                    viewModel.loadSchools(eduAddSchoolActivity.this, cityId, townId, schoolTypeTV.getText().toString());
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        builder.create().show();
    }

    @Override
    public void onSuccess(int sucNo, Object value) {
        // Only code 5 is handled; value is then a String array of area label, city id and town id,
        // in that order.
        if(sucNo==5) {
            String [] result=(String[])value;

            schoolAreaTV.setText(result[0]);
            cityId=result[1];
            townId=result[2];
            try {
                loadingPage=ProgressDialog.show(eduAddSchoolActivity.this,"",getResources().getString(R.string.data_loading_string),true,true);
                viewModel.loadSchools(eduAddSchoolActivity.this,result[1],result[2],schoolTypeTV.getText().toString());
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Filters are hidden during search and location modes and shown for the area/type list.
     */
    private void showFilterLayout(boolean show){
                if(show){
                    schoolAreaLayout.setVisibility(View.VISIBLE);
                    schoolTypeLayout.setVisibility(View.VISIBLE);
                }
                else{
                    schoolAreaLayout.setVisibility(View.GONE);
                    schoolTypeLayout.setVisibility(View.GONE);
                }

    }

    /**
     * Rows for the area/type list; tapping a row toggles the school in the SchoolLiveData
     * selection.
     */
    public class MyAdapter extends RecyclerView.Adapter<ViewHolder>{

        private List<School> schoolList;

        public MyAdapter(List<School>schoolList){
            this.schoolList = schoolList;
        }
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_school_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
        {
            // The icon shows whether the school is already in the selection.
            if(SchoolLiveData.get().contains(schoolList.get(position))){
                holder.addBtn.setImageResource(R.drawable.icon_edu_setting_ok);
            }
            else{
                holder.addBtn.setImageResource(R.drawable.icon_edu_setting_plus);
            }
            holder.schoolTV.setText(schoolList.get(position).name);
            // The click uses the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(!SchoolLiveData.get().contains(schoolList.get(position))){
                        SchoolLiveData.get().addItem(schoolList.get(position));
                        holder.addBtn.setImageResource(R.drawable.icon_edu_setting_ok);
                        Toast.makeText(eduAddSchoolActivity.this, "新增完成", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Removal goes by id as a string, while the add path passes the whole
                        // School.
                        SchoolLiveData.get().removeById(""+schoolList.get(position).id);
                        holder.addBtn.setImageResource(R.drawable.icon_edu_setting_plus);
                        Toast.makeText(eduAddSchoolActivity.this, schoolList.get(position).name+"移除完成", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {

            return schoolList.size();
        }

        /**
         * Replaces only the reference; the caller must call notifyDataSetChanged.
         */
        public void setSchoolList(List schoolList){
            this.schoolList=schoolList;
        }
    }

    /**
     * Rows for text search and location mode; getSchool() gives the School stored in the
     * selection.
     */
    public class SearchAdapter extends RecyclerView.Adapter<ViewHolder>{

        private List<CustomSchool> schoolList;
        private boolean showDistance;

        public SearchAdapter(List<CustomSchool>schoolList ,boolean showDistance){
            this.schoolList = schoolList;
            this.showDistance=showDistance;
        }
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_search_school_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
        {
            // The location line joins city and town names with no separator.
            String location=String.format("%s%s",schoolList.get(position).cityName,schoolList.get(position).townName);
            holder.locationTV.setText(location);
            if(SchoolLiveData.get().contains(schoolList.get(position).getSchool())){
                holder.addBtn.setImageResource(R.drawable.icon_edu_setting_ok);
            }
            else{
                holder.addBtn.setImageResource(R.drawable.icon_edu_setting_plus);
            }
            holder.schoolTV.setText(schoolList.get(position).name);
            holder.itemView.setOnClickListener((v)->{
                if(!SchoolLiveData.get().contains(schoolList.get(position).getSchool())){
                    SchoolLiveData.get().addItem(schoolList.get(position).getSchool());
                    holder.addBtn.setImageResource(R.drawable.icon_edu_setting_ok);
                    Toast.makeText(eduAddSchoolActivity.this, "新增完成", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    SchoolLiveData.get().removeById(""+schoolList.get(position).id);
                    holder.addBtn.setImageResource(R.drawable.icon_edu_setting_plus);
                    Toast.makeText(eduAddSchoolActivity.this, schoolList.get(position).name+"移除完成", Toast.LENGTH_SHORT).show();
                }
            });
            // Below 1000 m the whole metres are shown, 850 as "850 m"; otherwise the value is
            // divided by 1000.0, so 1500 shows "1.5 km" and 2000 "2.0 km".
            if(showDistance){
                String dist="";
                if(schoolList.get(position).distance<1000)
                    dist=String.format("%s m",schoolList.get(position).distance);
                else
                    dist=String.format("%s km",schoolList.get(position).distance/1000.0);
                holder.distTV.setText(dist);
            }
            else
                holder.distTV.setText("");
        }

        @Override
        public int getItemCount() {

            return schoolList.size();
        }
    }

    /**
     * Shared by both item layouts; MyAdapter uses only addBtn and schoolTV.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView addBtn;
        TextView schoolTV,locationTV,distTV;
        public ViewHolder(View v) {
            super(v);
            addBtn=v.findViewById(R.id.addBtn);
            schoolTV =v.findViewById(R.id.schoolTV);
            locationTV =v.findViewById(R.id.locationTV);
            distTV =v.findViewById(R.id.distTV);
        }
    }

    @Override
    public ArrayList<String>setPermissions(){
        ArrayList<String> list=new ArrayList<>();
        // Adds fine location to the permissions collection from BasePermissionActivity.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        return list;
    }

    private void initializeLocationManager() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
        // Without fine or coarse permission nothing is registered, and mLastLocation keeps its
        // empty 0,0 value.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        try {
            // An unavailable provider makes requestLocationUpdates throw; each try catches and
            // logs it so the other provider is still tried.
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[1]);
        } catch (Exception e) {
            LogUtil.i("myTag","network provider does not exist, " + e.getMessage());
        }
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[0]);
        } catch (Exception e) {
            LogUtil.i("myTag","gps provider does not exist " + e.getMessage());
        }

        try{
            // Copies the best cached fix. When there is none, the copy throws and the catch leaves
            // mLastLocation and isUseLastLoc as they were.
            mLastLocation=new Location(getLastKnownLocation());
            isUseLastLoc=true;
        }
        catch (Exception e){

        }


    }

    /**
     * Among enabled providers, picks the cached fix with the smallest accuracy radius; a GPS fix
     * at 5 m beats a network fix at 30 m. Returns null without permission or when no provider has
     * a fix.
     */
    private Location getLastKnownLocation() {
        mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Each instance replaces the shared mLastLocation when constructed; updates then copy into
     * that object.
     */
    private class LocationListener implements android.location.LocationListener {

        public LocationListener(String provider)
        {
            LogUtil.i("myTag","LocationListener " + provider);
            mLastLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location)
        {
            LogUtil.i("myTag","onLocationChanged: " + location);

            // A null update is ignored, so the previous fix stays.
            if(location==null){
                return;
            }
            // Copies the values into the existing object.
            mLastLocation.set(location);
            // Only the first update after a stored last-known fix refreshes the nearest list, and
            // only in location mode; later updates change mLastLocation without redrawing.
            if(isUseLastLoc){
                if(isLocationMode)
                setSearchResult();
            }
            isUseLastLoc=false;



        }

        @Override
        public void onProviderDisabled(String provider)
        {
            // Provider state changes are only logged; registration stays as it is.
            LogUtil.i("myTag","onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            LogUtil.i("myTag","onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            LogUtil.i("myTag","onStatusChanged: " + provider);
        }
    }
}
