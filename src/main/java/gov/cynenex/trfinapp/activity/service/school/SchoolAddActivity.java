/*
 * Lets the user pick schools to follow. Schools come from a local Room database and are narrowed
 * either by keyword search or by three filter bottom sheets: town, radius around the device, and
 * school category. Confirming saves the chosen set as JSON in shared preferences. The fields
 * nearByFilter, cityFilter and schoolFilter are set by the sheet handlers and by onResume, which
 * picks a starting filter from the location settings; querySchool reads them to choose a database
 * query. Filter queries run one at a time on a background thread and reach the adapter on the UI
 * thread, while keyword search runs directly on the UI thread, and a shared generation counter
 * lets only the newest request's rows through.
 */
package gov.cynenex.trfinapp.activity.service.school;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseCheckActivity;
import com.draranix.base.util.ProfileStorageUtil;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.school.adapter.SchoolAddSearchAdapter;
import gov.cynenex.trfinapp.activity.service.school.custom.CustomSchoolLocationDialog;
import gov.cynenex.trfinapp.activity.service.school.custom.SchoolLocationUtil;
import gov.cynenex.trfinapp.activity.service.school.obj.SchoolDataObj;
import gov.cynenex.trfinapp.databinding.ActivitySchoolAddBinding;
import gov.cynenex.trfinapplication.database.City;
import gov.cynenex.trfinapplication.database.CustomSchool;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.Town;
import gov.cynenex.trfinapplication.util.LocationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SchoolAddActivity extends BaseCheckActivity {

    private ActivitySchoolAddBinding mBinding;
    /**
     * Receives the rows to display and the subscribed schools: onResume hands it the stored list,
     * and the confirm button reads the current choices back from getSubscribeMaps keyed by school
     * id.
     */
    private SchoolAddSearchAdapter mSchoolAddSearchAdapter;

    /**
     * Calls searchByKey on every text change, so each keystroke reruns the keyword search or, once
     * the box is blank, the filter query.
     */
    private TextWatcher textWatcher;
    /**
     * One behavior per filter sheet. Each tab click expands its own sheet and collapses the other
     * two, so after a tab click at most one sheet is open. All three get peek height 0, which
     * makes a collapsed sheet fully hidden.
     */
    private BottomSheetBehavior bottomSheetNearByFilterBehavior, bottomSheetSchoolFilterBehavior, bottomSheetCityFilterBehavior;
    /**
     * The location dialog currently on screen. Every place that builds a new one first closes this
     * one, so repeated taps or resumes replace the dialog instead of stacking several.
     */
    private CustomSchoolLocationDialog mCustomSchoolLocationDialog;

    /**
     * Filled and sorted by createMainData and then read by createSubData, so the town map can only
     * be built after the city list has been loaded.
     */
    private List<City> cities;
    /**
     * Built with allowMainThreadQueries because the wheel setup, the town lookups and the keyword
     * search call the DAOs directly on the UI thread; the filter queries use the same instance
     * from mQueryExecutor.
     */
    private EducationDatabase eduDatabase;
    /**
     * Centre for radius filtering and distance sorting. onResume sets it from SchoolLocationUtil
     * when GPS and permission are available; searchByKey and the radius branches of querySchool
     * fill it when it is still null.
     */
    private Location mLastLocation;
    /**
     * Search radius in kilometres, at least 1 when active and -1 when off; a value of 3 keeps
     * schools within 3000 metres.
     */
    private int nearByFilter = -1;
    private int schoolFilter = -1; //1國小2國中3職高4大專
    /**
     * Holds a Town id taken from the wheel, from the system default town, or the fixed id 231; -1
     * when off.
     */
    private int cityFilter = -1;//townId
    private Gson mGson;
    /**
     * A single worker thread, so filter queries run strictly in the order they are submitted, and
     * the close queued by doOnDestroy runs after every query queued before it.
     */
    private final ExecutorService mQueryExecutor = Executors.newSingleThreadExecutor();
    /**
     * Incremented on the UI thread by every querySchool call and every non-blank searchByKey. A
     * finished query posts its rows only if the value it captured still equals this one, so a slow
     * older query cannot overwrite newer results.
     */
    private int mQueryGeneration;

    @Override
    protected int getContentViewId() {
        // Returns 0; the screen's content is instead set from the view binding in doOnCreate.
        return 0;
    }

    @Override
    protected boolean doCheck() {
        return doCheck(false);
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();
        // Every later view access goes through mBinding, so the binding has to be inflated and set
        // as content before any listener below is attached.
        mBinding = ActivitySchoolAddBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mGson = new Gson();


        //返回
        mBinding.cancelBt.setOnClickListener(view -> finish());

        // Merges the adapter's current subscriptions with the stored list, writes the result back
        // under the same key, then closes the screen.
        mBinding.addToStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JSON array of SchoolDataObj under the key "SchoolListFor"; onResume reads the
                // same key to restore the adapter's subscriptions.
                String schoolStorage = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor");
                ArrayList<SchoolDataObj> storedSchools = null;
                if (!TextUtils.isEmpty(schoolStorage)) {
                    // A blank or missing stored value leaves storedSchools null, which sends the
                    // merge to the branch that writes the subscriptions alone.
                    storedSchools = mGson.fromJson(schoolStorage, new TypeToken<ArrayList<SchoolDataObj>>() {}.getType());
                }

                ArrayList<SchoolDataObj> resultData = new ArrayList<>();
                //將已存資料從嵌入，以有資料決定
                if (storedSchools != null && storedSchools.size() != 0) {
                    // Keeps the stored order for schools still subscribed and drops those no
                    // longer in the map. Each match is removed from the map, so after the loop the
                    // map holds only newly added schools, and these are appended. Example: stored
                    // [A, B, C] with subscriptions {A, C, D} gives [A, C, D]. Appended entries
                    // follow HashMap iteration order, which is not insertion order.
                    HashMap<String, SchoolDataObj> subscribeMaps = mSchoolAddSearchAdapter.getSubscribeMaps();
                    //以存取資料為基準重刷設定人數
                    for (SchoolDataObj storedSchool : storedSchools) {
                        // The adapter's object for the school is written, not the stored one, so
                        // the current copy replaces the stored copy while the stored position is
                        // kept.
                        SchoolDataObj subscribedSchool = subscribeMaps.get(storedSchool.id);
                        if (subscribedSchool != null) {
                            subscribeMaps.remove(storedSchool.id);
                            resultData.add(subscribedSchool);
                        }
                    }
                    //丟入新的資料
                    if (subscribeMaps != null && subscribeMaps.size() != 0) {
                        for (String key :subscribeMaps.keySet()) {
                            resultData.add(subscribeMaps.get(key));
                        }
                    }
                } else {
                    //直接丟入
                    HashMap<String, SchoolDataObj> subscribeMaps = mSchoolAddSearchAdapter.getSubscribeMaps();
                    // With nothing stored, the subscriptions are written in map iteration order;
                    // an empty map produces an empty JSON array.
                    if (subscribeMaps != null && subscribeMaps.size() != 0) {
                        for (String key :subscribeMaps.keySet()) {
                            resultData.add(subscribeMaps.get(key));
                        }
                    }
                }


                // Written even when the list is empty, so unsubscribing every school stores an
                // empty array rather than leaving the old list.
                ProfileStorageUtil.getInstance().setSharedPreferencesData("SchoolListFor", mGson.toJson(resultData));

                finish();

            }
        });

        // Opened before the three filter init calls below, which query it through createMainData,
        // createSubData and the town lookups.
        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class,
                "education").allowMainThreadQueries().build();


        // 取消搜尋鍵
        mBinding.cancelSearchBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, which runs searchByKey with a blank key and
                // so returns the list to the filter results.
                mBinding.searchBarText.setText("");
            }
        });

        // 清除過濾器
        mBinding.clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initFilter();
            }
        });

        // config key edittext listener
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                searchByKey();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attached once here; onResume also calls searchByKey directly so the list matches
        // whatever text is already in the box.
        mBinding.searchBarText.addTextChangedListener(textWatcher);

        //dummy touch for bottom sheet
        mBinding.bgForBottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch on the dim backdrop so taps behind an open sheet reach
                // neither the list nor the filter tabs. Each sheet's callback shows the backdrop
                // while it slides and hides it on collapse.
                return true;
            }
        });


        // Each init call below creates one sheet behavior and the tab handler that opens it.
        // Because every tab handler collapses the other two sheets, all three behaviors are in
        // place when this method returns.
        mSchoolAddSearchAdapter = new SchoolAddSearchAdapter(mActivity);
        setRecyclerView(mBinding.schoolSortRecyclerView, mSchoolAddSearchAdapter);
        schoolFilterSelectInit();
        schoolNearByFilterInit();
        cityFilterInit();

    }


    /**
     * Returns every tab to its unselected look and label, turns all three filters off, collapses
     * every sheet and queries; with all filters at -1 querySchool takes its unfiltered branch and
     * lists every school. The school sheet's tags are left as they are, but reopening that sheet
     * calls checkSchoolFilter with -1, which clears them.
     */
    private void initFilter() {
        mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left);
        mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
        mBinding.cityFilterTxt.setText(("縣市鄉鎮"));
        mBinding.cityFilterTxt.setTextColor(Color.parseColor("#337AD5"));
        mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right);
        // translationZ 0 puts the tab back level with its neighbours; the selected style raises it
        // to 1.
        mBinding.nearbyFilterLayer.setTranslationZ(0);
        mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
        mBinding.nearbyFilterTxt.setText(("附近學校"));
        mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#337AD5"));
        mBinding.schoolFilterLayer.setBackgroundResource(R.drawable.school_search_filter_center);
        mBinding.schoolFilterLayer.setTranslationZ(0);
        mBinding.schoolFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
        mBinding.schoolFilterTxt.setText(("學校類型"));
        mBinding.schoolFilterTxt.setTextColor(Color.parseColor("#337AD5"));

        nearByFilter = -1;
        schoolFilter = -1;
        cityFilter = -1;
        // Collapsing also hides the backdrop, through each sheet's own STATE_COLLAPSED callback.
        bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        querySchool();
    }

    //縣市鄉鎮選單
    private void cityFilterInit() {
        // With peek height 0 the sheet is either expanded or completely off screen.
        bottomSheetCityFilterBehavior = BottomSheetBehavior.from(mBinding.bottomSheetCityFilter.bottomSheetArea);
        bottomSheetCityFilterBehavior.setPeekHeight(0);

        bottomSheetCityFilterBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag is turned back into expanded, so the user cannot drag the sheet shut; it
                // closes through setState calls such as the cancel and confirm buttons or another
                // tab.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    //拖拉 回復開啟
                    bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //收回 取消
                    mBinding.bgForBottomSheet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The backdrop fades with the sheet: slideOffset runs from 0 when collapsed to 1
                // when expanded, and that value is its alpha.
                mBinding.bgForBottomSheet.setVisibility(View.VISIBLE);
                mBinding.bgForBottomSheet.setAlpha(slideOffset);
            }
        });

        mBinding.cityFilterLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening this sheet closes the other two.
                bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        mBinding.bottomSheetCityFilter.sfCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        mBinding.bottomSheetCityFilter.sfAddToStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two wheels' current items give a city name and a town name, and the town
                // record they name supplies the id used by the town query. A null lookup shows an
                // error toast and leaves every filter and the sheet as they were.
                Town selectedTown = eduDatabase.townDao().getTownByCityTownName((String) mBinding.bottomSheetCityFilter.mainWheelView.getSelectionItem(), (String) mBinding.bottomSheetCityFilter.subWheelView.getSelectionItem());
                if (selectedTown != null) {

                    // Town and radius filters exclude each other, so choosing a town turns the
                    // radius off and restores the radius tab's unselected look.
                    nearByFilter = -1;
                    cityFilter = selectedTown.id;
                    bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    //附近學校
                    mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right);
                    mBinding.nearbyFilterLayer.setTranslationZ(0);
                    mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
                    mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#337AD5"));
                    mBinding.nearbyFilterTxt.setText(("附近學校"));
                    //城市
                    mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left_v);
                    // The selected style lifts this tab to translationZ 1, above its unselected
                    // neighbour.
                    mBinding.cityFilterLayer.setTranslationZ(1);
                    mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
                    // The label is the city name followed directly by the town name.
                    mBinding.cityFilterTxt.setText((selectedTown.city_cname + selectedTown.cname));
                    mBinding.cityFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));

                    querySchool();
                } else {
                    Toast.makeText(mActivity, "出現異常！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //init
        mBinding.bottomSheetCityFilter.mainWheelView.setWheelAdapter(new ArrayWheelAdapter(mActivity)); // 文本数据源
        // Both wheels use the Holo skin with an ArrayWheelAdapter over plain strings.
        mBinding.bottomSheetCityFilter.mainWheelView.setSkin(WheelView.Skin.Holo); // common皮肤
        // This first createMainData call fills the cities field, which createSubData reads when it
        // is called below.
        mBinding.bottomSheetCityFilter.mainWheelView.setWheelData(createMainData()); // 数据集合
        // One style object is shared by both wheels; 0 for backgroundColor and holoBorderColor is
        // a fully transparent colour int.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.backgroundColor = 0;
        style.selectedTextColor = Color.parseColor("#FFFFFE");
        style.holoBorderColor = 0;
        style.textSize = 16;

        mBinding.bottomSheetCityFilter.mainWheelView.setStyle(style);

        mBinding.bottomSheetCityFilter.subWheelView.setWheelAdapter(new ArrayWheelAdapter(mActivity)); // 文本数据源
        mBinding.bottomSheetCityFilter.subWheelView.setSkin(WheelView.Skin.Holo); // common皮肤
        // Java evaluates the receiver createSubData() before its argument createMainData(), so the
        // map is built from the cities loaded at the previous step. The sub wheel starts with the
        // towns of the main wheel's current selection. Every one of these helper calls queries the
        // database again.
        mBinding.bottomSheetCityFilter.subWheelView.setWheelData(createSubData().get(createMainData().get(mBinding.bottomSheetCityFilter.mainWheelView.getSelection()))); // 数据集合
        mBinding.bottomSheetCityFilter.subWheelView.setStyle(style);

        // join links the sub wheel to the main wheel, and joinDatas gives it the map keyed by city
        // name from which the town list for a newly selected city is taken.
        mBinding.bottomSheetCityFilter.mainWheelView.join(mBinding.bottomSheetCityFilter.subWheelView);
        mBinding.bottomSheetCityFilter.mainWheelView.joinDatas(createSubData());

    }

    /**
     * Loads all cities into the cities field, orders them by their position in cityOrder, and
     * returns their names in that order for the main wheel.
     */
    private List<String> createMainData() {
        List<String> list = new ArrayList<>();
        cities = eduDatabase.cityDao().getAll();
        // Several cities appear under both the 台 and the 臺 spelling, so either spelling in the
        // database gets a position.
        String[] cityOrder = new String[]{
                "基隆市", "臺北市", "台北市", "新北市", "桃園市", "新竹縣", "新竹市", "苗栗縣", "台中市", "臺中市", "彰化縣", "雲林縣", "嘉義縣", "嘉義市", "台南市", "臺南市", "高雄市", "屏東縣", "宜蘭縣", "花蓮縣", "台東縣", "臺東縣", "南投縣", "澎湖縣", "金門縣", "連江縣"
        };
        Collections.sort(cities, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
                // Each comparison scans the whole order array. A name absent from it keeps -1 and
                // so sorts ahead of every listed city. Example: 基隆市 has index 0 and 新北市 index 3,
                // so comparing 新北市 with 基隆市 returns 3 and 基隆市 comes first.
                int index1 = -1, index2 = -1;
                for (int orderIndex = 0; orderIndex < cityOrder.length; orderIndex++) {
                    if (o1.cname.equals(cityOrder[orderIndex])) {
                        index1 = orderIndex;
                    }
                    if (o2.cname.equals(cityOrder[orderIndex])) {
                        index2 = orderIndex;
                    }
                }
                return index1 - index2;
            }
        });

        for (City city : cities) {
            list.add(city.cname);
        }
        return list;
    }

    /**
     * Maps each city name to its town names, in the order the DAO returns them, as data for the
     * sub wheel. It needs cities to have been set by createMainData beforehand.
     */
    private HashMap<String, List<String>> createSubData() {
        HashMap<String, List<String>> map = new HashMap<>();
        for (City city : cities) {
            List<Town> towns = eduDatabase.townDao().getTownsByCityId(city.id);
            List<String> townNames = new ArrayList<>();
            for (Town town : towns) {
                // A town whose name equals its city's name is left out of the wheel.
                if (!town.cname.equals(city.cname))
                    townNames.add(town.cname);
            }
            map.put(city.cname, townNames);
        }
        return map;
    }

    // 附近學校選單
    private void schoolNearByFilterInit() {
        // Same pattern as the town sheet: hidden when collapsed, forced open against drags, and a
        // backdrop that follows the slide.
        bottomSheetNearByFilterBehavior = BottomSheetBehavior.from(mBinding.bottomSheetNearbyFilter.bottomSheetArea);
        bottomSheetNearByFilterBehavior.setPeekHeight(0);

        bottomSheetNearByFilterBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    //拖拉 回復開啟
                    bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //收回 取消
                    mBinding.bgForBottomSheet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mBinding.bgForBottomSheet.setVisibility(View.VISIBLE);
                mBinding.bgForBottomSheet.setAlpha(slideOffset);
            }
        });

        mBinding.nearbyFilterLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The radius sheet opens only when the GPS provider is on and at least one
                // location permission is held; otherwise a dialog leads to the matching system
                // settings page.
                LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                // GPS is checked first, so with both GPS and permission missing the user sees the
                // GPS dialog.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    //跳窗 開gps
                    if (mCustomSchoolLocationDialog != null)
                        mCustomSchoolLocationDialog.closeDialog();
                    // Both buttons close the dialog; only the right one also opens the system
                    // location settings.
                    mCustomSchoolLocationDialog = new CustomSchoolLocationDialog(mActivity).setCancelable().setTitle("允許存取定位資訊").setOkTxt("開啟定位")
                                .setCallBack(new CustomSchoolLocationDialog.DialogCallBack() {
                                    @Override
                                    public void leftButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                        mCustomSchoolLocationDialog.closeDialog();
                                    }

                                    @Override
                                    public void rightButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                        mCustomSchoolLocationDialog.closeDialog();
                                        // Coming back from the settings page resumes this
                                        // activity, and onResume runs its location checks again.
                                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                    }
                                });
                    mCustomSchoolLocationDialog.showDialog();
                } else {
                    // GPS is on at this point, so the only remaining obstacle is the location
                    // permission.
                    if (!checkLocationPermission()) {
                        if (mCustomSchoolLocationDialog != null)
                            mCustomSchoolLocationDialog.closeDialog();
                        mCustomSchoolLocationDialog = new CustomSchoolLocationDialog(mActivity).setCancelable().setTitle("允許存取定位權限").setOkTxt("開啟權限")
                                    .setCallBack(new CustomSchoolLocationDialog.DialogCallBack() {
                                        @Override
                                        public void leftButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                            mCustomSchoolLocationDialog.closeDialog();
                                        }

                                        @Override
                                        public void rightButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                            mCustomSchoolLocationDialog.closeDialog();
                                            // Opens this app's details page in system settings,
                                            // where the location permission can be granted.
                                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                        }
                                    });
                        mCustomSchoolLocationDialog.showDialog();
                    } else {
                        // The seek bar starts at the committed radius, or at 1 when the radius
                        // filter is off.
                        if (nearByFilter == -1) {
                            mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBar.setProgress(1);
                        } else {
                            mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBar.setProgress(nearByFilter);
                        }
                        bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

            }
        });

        mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Progress below 1 is pushed back to 1. That setProgress call fires this listener
                // again with 1, which paints the one-kilometre look; the outer call, with 0,
                // matches none of the branches below.
                if (progress <= 1)
                    mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBar.setProgress(1);
                // Each level from 1 to 4 switches one more segment to the _r drawables: at 2
                // seekBarLine3, at 3 also seekBarLine4, at 4 also seekBarLine5 and the background.
                // Values above 4 leave the drawables as they were.
                if (progress == 4) {
                    mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBarBg.setBackgroundResource(R.drawable.seekbar_drawable_progress_r);
                    mBinding.bottomSheetNearbyFilter.seekBarLine3.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_r);
                    mBinding.bottomSheetNearbyFilter.seekBarLine4.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_r);
                    mBinding.bottomSheetNearbyFilter.seekBarLine5.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_r);
                } else if (progress == 3) {
                    mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBarBg.setBackgroundResource(R.drawable.seekbar_drawable_progress_b);
                    mBinding.bottomSheetNearbyFilter.seekBarLine3.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_r);
                    mBinding.bottomSheetNearbyFilter.seekBarLine4.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_r);
                    mBinding.bottomSheetNearbyFilter.seekBarLine5.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_b);
                } else if (progress == 2) {
                    mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBarBg.setBackgroundResource(R.drawable.seekbar_drawable_progress_b);
                    mBinding.bottomSheetNearbyFilter.seekBarLine3.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_r);
                    mBinding.bottomSheetNearbyFilter.seekBarLine4.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_b);
                    mBinding.bottomSheetNearbyFilter.seekBarLine5.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_b);
                } else if (progress == 1) {
                    mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBarBg.setBackgroundResource(R.drawable.seekbar_drawable_progress_b);
                    mBinding.bottomSheetNearbyFilter.seekBarLine3.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_b);
                    mBinding.bottomSheetNearbyFilter.seekBarLine4.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_b);
                    mBinding.bottomSheetNearbyFilter.seekBarLine5.setBackgroundResource(R.drawable.seekbar_drawable_progress_line_b);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 取消鍵
        mBinding.bottomSheetNearbyFilter.sfCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // 確定鍵
        mBinding.bottomSheetNearbyFilter.sfAddToStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar position is the radius in kilometres, and the town filter is
                // cleared because the two filters exclude each other. Example: position 3 puts 3
                // into the tab label and makes querySchool keep schools within 3000 metres.
                nearByFilter = mBinding.bottomSheetNearbyFilter.schoolDistanceSeekBar.getProgress();
                cityFilter = -1;
                // Only a set radius restyles the tabs and queries; otherwise the sheet just
                // closes.
                if (nearByFilter != -1) {
                    //附近學校
                    mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right_v);
                    mBinding.nearbyFilterLayer.setTranslationZ(1);
                    mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
                    mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));
                    mBinding.nearbyFilterTxt.setText(("附近" + nearByFilter + "公里"));
                    //縣市
                    mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left);
                    mBinding.cityFilterLayer.setTranslationZ(0);
                    mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
                    mBinding.cityFilterTxt.setText(("縣市鄉鎮"));
                    mBinding.cityFilterTxt.setTextColor(Color.parseColor("#337AD5"));
                    querySchool();
                }
                // The sheet closes whether or not a query was started.
                bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

    }

    // 學校類型選單
    private void schoolFilterSelectInit() {
        // Category sheet: the same hidden-when-collapsed and drag-resistant setup, plus four
        // options whose tags carry their selected state.
        bottomSheetSchoolFilterBehavior = BottomSheetBehavior.from(mBinding.bottomSheetSchoolFilter.bottomSheetArea);
        bottomSheetSchoolFilterBehavior.setPeekHeight(0);

        bottomSheetSchoolFilterBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    //拖拉 回復開啟
                    bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    //收回 取消
                    mBinding.bgForBottomSheet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                mBinding.bgForBottomSheet.setVisibility(View.VISIBLE);
                mBinding.bgForBottomSheet.setAlpha(slideOffset);
            }
        });

        // The tags start false because the confirm handler unboxes them as Boolean, and a null tag
        // would throw there.
        mBinding.bottomSheetSchoolFilter.schoolFilter01.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilter02.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilter03.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilter04.setTag(false);

        //學校類型設定
        mBinding.schoolFilterLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopening shows the committed filter, not any unconfirmed taps:
                // checkSchoolFilter marks the option matching schoolFilter, or clears all four
                // when it is -1.
                checkSchoolFilter(schoolFilter, true);
                bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetNearByFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        //學校類型取消選擇
        mBinding.bottomSheetSchoolFilter.sfCancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        //學校類型選擇
        mBinding.bottomSheetSchoolFilter.sfAddToStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String filterName = "學校類型";
                // Options are checked in order and the first selected one wins; checkSchoolFilter
                // keeps at most one selected at a time.
                if ((Boolean) mBinding.bottomSheetSchoolFilter.schoolFilter01.getTag()) {
                    schoolFilter = 1;
                    filterName = "國小";
                } else if ((Boolean) mBinding.bottomSheetSchoolFilter.schoolFilter02.getTag()) {
                    schoolFilter = 2;
                    filterName = "國中";
                } else if ((Boolean) mBinding.bottomSheetSchoolFilter.schoolFilter03.getTag()) {
                    schoolFilter = 3;
                    filterName = "高中職";
                } else if ((Boolean) mBinding.bottomSheetSchoolFilter.schoolFilter04.getTag()) {
                    schoolFilter = 4;
                    filterName = "大專院校";
                } else {
                    // With no option selected the category filter turns off and the tab returns to
                    // its default label and look.
                    schoolFilter = -1;
                }


                if (schoolFilter == -1) {
                    mBinding.schoolFilterLayer.setBackgroundResource(R.drawable.school_search_filter_center);
                    mBinding.schoolFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
                    mBinding.schoolFilterTxt.setTextColor(Color.parseColor("#337AD5"));
                } else {
                    mBinding.schoolFilterLayer.setBackgroundResource(R.drawable.school_search_filter_center_v);
                    mBinding.schoolFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
                    mBinding.schoolFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));
                }
                mBinding.schoolFilterTxt.setText(filterName);

                bottomSheetSchoolFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The query runs on every confirm, even when the choice has not changed.
                querySchool();
            }
        });

        mBinding.bottomSheetSchoolFilter.schoolFilter01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an option toggles it: an option that is already selected is passed
                // false, which leaves all four cleared.
                checkSchoolFilter(1, !(boolean) mBinding.bottomSheetSchoolFilter.schoolFilter01.getTag());
            }
        });
        mBinding.bottomSheetSchoolFilter.schoolFilter02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSchoolFilter(2, !(boolean) mBinding.bottomSheetSchoolFilter.schoolFilter02.getTag());
            }
        });
        mBinding.bottomSheetSchoolFilter.schoolFilter03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSchoolFilter(3, !(boolean) mBinding.bottomSheetSchoolFilter.schoolFilter03.getTag());
            }
        });
        mBinding.bottomSheetSchoolFilter.schoolFilter04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSchoolFilter(4, !(boolean) mBinding.bottomSheetSchoolFilter.schoolFilter04.getTag());
            }
        });
    }

    /**
     * Clears every option's tag and icon, then gives the clicked option the value check and the
     * matching highlighted or plain icon, so the options act like radio buttons that can also be
     * deselected. A clickNum outside 1 to 4, such as -1, leaves all four cleared.
     */
    private void checkSchoolFilter(int clickNum, boolean check) {
        mBinding.bottomSheetSchoolFilter.schoolFilter01.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilterImg01.setImageResource(R.drawable.icon_school_filter_1);
        mBinding.bottomSheetSchoolFilter.schoolFilter02.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilterImg02.setImageResource(R.drawable.icon_school_filter_2);
        mBinding.bottomSheetSchoolFilter.schoolFilter03.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilterImg03.setImageResource(R.drawable.icon_school_filter_3);
        mBinding.bottomSheetSchoolFilter.schoolFilter04.setTag(false);
        mBinding.bottomSheetSchoolFilter.schoolFilterImg04.setImageResource(R.drawable.icon_school_filter_4);
        switch (clickNum) {
            case 1:
                mBinding.bottomSheetSchoolFilter.schoolFilter01.setTag(check);
                mBinding.bottomSheetSchoolFilter.schoolFilterImg01.setImageResource(check ? R.drawable.icon_school_filter_1_v : R.drawable.icon_school_filter_1);
                break;
            case 2:
                mBinding.bottomSheetSchoolFilter.schoolFilter02.setTag(check);
                mBinding.bottomSheetSchoolFilter.schoolFilterImg02.setImageResource(check ? R.drawable.icon_school_filter_2_v : R.drawable.icon_school_filter_2);
                break;
            case 3:
                mBinding.bottomSheetSchoolFilter.schoolFilter03.setTag(check);
                mBinding.bottomSheetSchoolFilter.schoolFilterImg03.setImageResource(check ? R.drawable.icon_school_filter_3_v : R.drawable.icon_school_filter_3);
                break;
            case 4:
                mBinding.bottomSheetSchoolFilter.schoolFilter04.setTag(check);
                mBinding.bottomSheetSchoolFilter.schoolFilterImg04.setImageResource(check ? R.drawable.icon_school_filter_4_v : R.drawable.icon_school_filter_4);
                break;
        }
    }

    /**
     * initialize generic vertical recycler view
     *
     * @param recyclerView
     */
    private void setRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Every resume resets the town and radius filters from the location settings, replacing
        // whatever the user picked earlier. It then restores the stored subscriptions into the
        // adapter and refreshes the list for the current search text.
        super.onResume();

        // When the app uses GPS, the radius filter is the goal. A missing GPS provider or
        // permission shows a dialog: its left button falls back to a fixed town, and its right
        // button opens settings.
        if (SchoolLocationUtil.isAppUseGPS()) {
            //if app use gps , checking if gps is open
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //跳窗 開gps(初始化)
                if (mCustomSchoolLocationDialog != null)
                    mCustomSchoolLocationDialog.closeDialog();
                mCustomSchoolLocationDialog = new CustomSchoolLocationDialog(mActivity).setCancelable().setTitle("允許存取定位資訊").setOkTxt("開啟定位")
                            .setCallBack(new CustomSchoolLocationDialog.DialogCallBack() {
                                @Override
                                public void leftButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                    mCustomSchoolLocationDialog.closeDialog();
                                    //不給則比重改為城市 (存取城市中心位移)
                                    nearByFilter = -1;
                                    // Declining falls back to the fixed town id 231 with the fixed
                                    // label set below, turns the radius off and queries.
                                    cityFilter = 231;
                                    bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                    mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right);
                                    mBinding.nearbyFilterLayer.setTranslationZ(0);
                                    mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
                                    mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#337AD5"));
                                    mBinding.nearbyFilterTxt.setText(("附近學校"));
                                    mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left_v);
                                    mBinding.cityFilterLayer.setTranslationZ(1);
                                    mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
                                    mBinding.cityFilterTxt.setText(("臺北市中正區"));
                                    mBinding.cityFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));
                                    querySchool();
                                }

                                @Override
                                public void rightButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                    mCustomSchoolLocationDialog.closeDialog();
                                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            });
                mCustomSchoolLocationDialog.showDialog();
            } else {
                // GPS is on here; without a location permission the same fallback dialog is
                // offered, leading to the app's settings page instead.
                if (!checkLocationPermission()) {
                    if (mCustomSchoolLocationDialog != null)
                        mCustomSchoolLocationDialog.closeDialog();
                    mCustomSchoolLocationDialog = new CustomSchoolLocationDialog(mActivity).setCancelable().setTitle("允許存取定位權限").setOkTxt("開啟權限")
                                .setCallBack(new CustomSchoolLocationDialog.DialogCallBack() {
                                    @Override
                                    public void leftButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                        mCustomSchoolLocationDialog.closeDialog();
                                        //不給則比重改為城市 (存取城市中心位移)
                                        nearByFilter = -1;
                                        // Same fallback as the GPS dialog: the fixed town id 231,
                                        // the radius off, and a query.
                                        cityFilter = 231;
                                        bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                        mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right);
                                        mBinding.nearbyFilterLayer.setTranslationZ(0);
                                        mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
                                        mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#337AD5"));
                                        mBinding.nearbyFilterTxt.setText(("附近學校"));
                                        mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left_v);
                                        mBinding.cityFilterLayer.setTranslationZ(1);
                                        mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
                                        mBinding.cityFilterTxt.setText(("臺北市中正區"));
                                        mBinding.cityFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));
                                        querySchool();
                                    }

                                    @Override
                                    public void rightButtonClickListener(CustomSchoolLocationDialog dialog, View v) {
                                        mCustomSchoolLocationDialog.closeDialog();
                                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                    }
                                });
                    mCustomSchoolLocationDialog.showDialog();
                } else {
                    // query by gps
                    SchoolLocationUtil.initialize(mActivity);
                    // With GPS and permission available, the utility's last real location becomes
                    // the radius centre. This branch makes no query itself; searchByKey at the end
                    // of onResume runs querySchool when the search box is blank.
                    mLastLocation = SchoolLocationUtil.getRealLastLocation();
                    // The default radius is 1 km, matching the seek bar's lowest position.
                    nearByFilter = 1;
                    mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right_v);
                    mBinding.nearbyFilterLayer.setTranslationZ(1);
                    mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
                    mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));
                    mBinding.nearbyFilterTxt.setText(("附近" + nearByFilter + "公里"));
                    cityFilter = -1;
                    mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left);
                    mBinding.cityFilterLayer.setTranslationZ(0);
                    mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
                    mBinding.cityFilterTxt.setText(("縣市鄉鎮"));
                    mBinding.cityFilterTxt.setTextColor(Color.parseColor("#337AD5"));
                }
            }
        } else {
            //歸屬城市
            HashMap<String, String> defaultData = SchoolLocationUtil.getSystemDefaultCT();
            // Without GPS use, the system default city and town names select the town filter. If
            // no town record matches them, the fixed id 231 and its fixed label are used instead.
            Town selectedTown = eduDatabase.townDao().getTownByCityTownName(defaultData.get("cityName"), defaultData.get("townName"));
            if (selectedTown != null) {
                cityFilter = selectedTown.id;
                mBinding.cityFilterTxt.setText((selectedTown.city_cname + selectedTown.cname));
            } else {
                cityFilter = 231;
                mBinding.cityFilterTxt.setText(("臺北市中正區"));
            }
            nearByFilter = -1;
            bottomSheetCityFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            //附近學校
            mBinding.nearbyFilterLayer.setBackgroundResource(R.drawable.school_search_filter_right);
            mBinding.nearbyFilterLayer.setTranslationZ(0);
            mBinding.nearbyFilterImg.setImageResource(R.drawable.icon_school_arrow_blue);
            mBinding.nearbyFilterTxt.setTextColor(Color.parseColor("#337AD5"));
            mBinding.nearbyFilterTxt.setText(("附近學校"));
            //城市
            mBinding.cityFilterLayer.setBackgroundResource(R.drawable.school_search_filter_left_v);
            mBinding.cityFilterLayer.setTranslationZ(1);
            mBinding.cityFilterImg.setImageResource(R.drawable.icon_school_arrow_white);
            mBinding.cityFilterTxt.setTextColor(Color.parseColor("#FFFFFF"));

            // searchByKey below follows at once and moves the generation on, either with its own
            // search or with a second querySchool, so this query's rows are dropped when they
            // reach the UI thread.
            querySchool();
        }

        //loading 準備中的userdata
        String schoolStorage = ProfileStorageUtil.getInstance().getSharedPreferencesData("SchoolListFor");
        // The saved list is parsed again on every resume and handed to the adapter as its
        // subscriptions, before the list is refreshed.
        if (!TextUtils.isEmpty(schoolStorage)) {
            ArrayList<SchoolDataObj> storedSchools = mGson.fromJson(schoolStorage, new TypeToken<ArrayList<SchoolDataObj>>() {}.getType());
            mSchoolAddSearchAdapter.setSubscribeSchool(storedSchools);
        }
        // Runs even when the box is empty, which is what triggers the filter query in the GPS
        // branch above.
        searchByKey();
    }

    /**
     * A non-blank key searches directly on the UI thread and hides the filter bar. A key that is
     * empty after trimming shows the filter bar and runs the filter query instead; a key of two
     * spaces counts as blank.
     */
    private void searchByKey() {
        mBinding.cancelSearchBt.setVisibility(View.VISIBLE);
        String key = mBinding.searchBarText.getText().toString();
        // The cancel button is shown first and hidden again only in the blank branch below.
        if (key.trim().length() > 0) {
            // Moving the generation on makes any filter query still running drop its rows, so it
            // cannot replace these search results.
            mQueryGeneration++;
            mBinding.schoolFilterBar.setVisibility(View.GONE);
            List<CustomSchool> queryResult = eduDatabase.schoolDao().getCustomKeyword(key);
            // Results are sorted nearest first by distanceTo, and a location is looked up only
            // when there is something to sort.
            if (queryResult != null && queryResult.size() != 0) {
                //計算距離並設定排序
                if (this.mLastLocation == null)
                    this.mLastLocation = SchoolLocationUtil.getLastLocation();
                // If no location can be found, every school gets Integer.MAX_VALUE and all compare
                // equal; Collections.sort is stable, so the DAO's order is kept.
                Collections.sort(queryResult, new Comparator<CustomSchool>() {
                    @Override
                    public int compare(CustomSchool o1, CustomSchool o2) {
                        int dis1 = distanceTo(o1);
                        int dis2 = distanceTo(o2);
                        if (dis1 > dis2) {
                            return 1;
                        } else if (dis1 < dis2) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
            }
            // Search results always ask the adapter to show distance, using whatever location was
            // found, which may be null.
            mSchoolAddSearchAdapter.setShowDis(true);
            mSchoolAddSearchAdapter.setLocation(mLastLocation);
            mSchoolAddSearchAdapter.updateData(queryResult);
        } else {
            mBinding.cancelSearchBt.setVisibility(View.INVISIBLE);
            mBinding.schoolFilterBar.setVisibility(View.VISIBLE);
            // The blank branch hands the list back to the current filters.
            querySchool();
        }
    }

    private void querySchool() {

        // Queries run off the UI thread, one at a time, on the filter values read here. The adapter
        // swaps in its new rows on the UI thread, together with its redraw, unless a newer query
        // or search has started since.
        final int generation = ++mQueryGeneration;
        // The filters are copied into final locals so the worker uses the values from this call
        // even if a handler changes the fields before the query runs.
        final int nearByFilter = this.nearByFilter;
        final int cityFilter = this.cityFilter;
        final int schoolFilter = this.schoolFilter;
        // Everything inside runs on mQueryExecutor's thread; only the posted Runnable at the end
        // touches views or the adapter.
        mQueryExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean showDis = false;

                List<CustomSchool> queryResult = null;
                // nearByFilter and cityFilter are never both set. Every handler that sets one
                // clears the other, and initFilter clears both, so the branches below cover each
                // reachable combination. If both were set, no branch would match and queryResult
                // would stay null.
                if (nearByFilter == -1 && cityFilter == -1 && schoolFilter == -1) {
                    // With every filter off, all schools are listed.
                    queryResult = eduDatabase.schoolDao().getCustomAll();
                    //無過濾
                } else if (nearByFilter == -1 && cityFilter == -1 && schoolFilter != -1) {
                    //學校類型過濾
                    if (schoolFilter == 1) {
                        //國小
                        queryResult = eduDatabase.schoolDao().selectByCategory("國小");
                    } else if (schoolFilter == 2) {
                        // schoolFilter values 1 to 4 select the category strings 國小, 國中, 高中職 and
                        // 大專院校, the same names the school sheet writes on its tab.
                        queryResult = eduDatabase.schoolDao().selectByCategory("國中");
                    } else if (schoolFilter == 3) {
                        queryResult = eduDatabase.schoolDao().selectByCategory("高中職");
                    } else if (schoolFilter == 4) {
                        queryResult = eduDatabase.schoolDao().selectByCategory("大專院校");
                    } else {
                        queryResult = eduDatabase.schoolDao().getCustomAll();

                    }
                } else if (nearByFilter == -1 && cityFilter != -1 && schoolFilter == -1) {
                    //城市過濾
                    queryResult = eduDatabase.schoolDao().selectByTown(String.valueOf(cityFilter));
                } else if (nearByFilter != -1 && schoolFilter == -1 && cityFilter == -1) {
                    //附近學校
                    if (mLastLocation == null) {
                        // When no location is known yet, the utility is initialised here and its
                        // last location is stored in mLastLocation, which later queries and the
                        // adapter reuse.
                        SchoolLocationUtil.initialize(mActivity);
                        mLastLocation = SchoolLocationUtil.getLastLocation();
                    }
                    // Candidates come from selectByDistance around the centre; each one is
                    // measured again here to apply the radius.
                    List<CustomSchool> originList = eduDatabase.schoolDao().selectByDistance(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    if (originList != null && originList.size() != 0) {
                        // stop once 10 schools fall outside the range
                        int outOfRangeCount = 0;
                        queryResult = new ArrayList<CustomSchool>();
                        for (CustomSchool school : originList) {
                            // The walk ends after the tenth school found beyond the radius,
                            // however many remain. Example: with a 2 km radius, a school at 2000
                            // metres is kept and one at 2001 metres adds to the count.
                            if (outOfRangeCount >= 10) {
                                break;
                            }
                            try {
                                // A school whose lat or lng fails to parse is skipped by the empty
                                // catch and does not count toward the ten.
                                int goalDis = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(school.lat), Double.parseDouble(school.lng));
                                if (goalDis <= nearByFilter * 1000) {
                                    queryResult.add(school);
                                    continue;
                                }
                                outOfRangeCount++;
                            } catch (Exception e) {


                            }
                        }
                    }
                    // Every school in this list has already been measured once above. The
                    // comparator recomputes both distances on each comparison. When no candidate
                    // was found, queryResult stays null and the adapter is given null.
                    if (queryResult != null && queryResult.size() != 0) {
                        Collections.sort(queryResult, new Comparator<CustomSchool>() {
                            @Override
                            public int compare(CustomSchool o1, CustomSchool o2) {
                                int dis1 = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(o1.lat), Double.parseDouble(o1.lng));
                                int dis2 = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(o2.lat), Double.parseDouble(o2.lng));
                                if (dis1 > dis2) {
                                    return 1;
                                } else if (dis1 < dis2) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                    }

                    // Distance is shown only for the two radius branches; every other branch
                    // leaves showDis false.
                    showDis = true;

                } else if (nearByFilter == -1 && cityFilter != -1 && schoolFilter != -1) {
                    //學校類型過濾
                    if (schoolFilter == 1) {
                        //國小
                        queryResult = eduDatabase.schoolDao().selectByTownCategory(String.valueOf(cityFilter), "國小");
                    } else if (schoolFilter == 2) {
                        queryResult = eduDatabase.schoolDao().selectByTownCategory(String.valueOf(cityFilter), "國中");
                    } else if (schoolFilter == 3) {
                        queryResult = eduDatabase.schoolDao().selectByTownCategory(String.valueOf(cityFilter), "高中職");
                    } else if (schoolFilter == 4) {
                        queryResult = eduDatabase.schoolDao().selectByTownCategory(String.valueOf(cityFilter), "大專院校");
                    } else {
                        queryResult = eduDatabase.schoolDao().selectByTown(String.valueOf(cityFilter));
                    }
                } else if (nearByFilter != -1 && cityFilter == -1 && schoolFilter != -1) {
                    //學校類型過濾
                    if (mLastLocation == null) {
                        SchoolLocationUtil.initialize(mActivity);
                        mLastLocation = SchoolLocationUtil.getLastLocation();
                    }
                    // Same radius walk and sort as the branch above, except that the candidates
                    // are first narrowed by category through selectByDistanceCategory.
                    List<CustomSchool> originList = null;
                    if (schoolFilter == 1) {
                        //國小
                        originList = eduDatabase.schoolDao().selectByDistanceCategory(mLastLocation.getLatitude(), mLastLocation.getLongitude(), "國小");
                    } else if (schoolFilter == 2) {
                        originList = eduDatabase.schoolDao().selectByDistanceCategory(mLastLocation.getLatitude(), mLastLocation.getLongitude(), "國中");
                    } else if (schoolFilter == 3) {
                        originList = eduDatabase.schoolDao().selectByDistanceCategory(mLastLocation.getLatitude(), mLastLocation.getLongitude(), "高中職");
                    } else if (schoolFilter == 4) {
                        originList = eduDatabase.schoolDao().selectByDistanceCategory(mLastLocation.getLatitude(), mLastLocation.getLongitude(), "大專院校");
                    } else {
                        originList = eduDatabase.schoolDao().selectByDistance(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                    }
                    // An empty or null candidate list leaves queryResult null, as in the plain
                    // radius branch.
                    if (originList != null && originList.size() != 0) {
                        // stop once 10 schools fall outside the range
                        int outOfRangeCount = 0;
                        queryResult = new ArrayList<CustomSchool>();
                        for (CustomSchool school : originList) {
                            if (outOfRangeCount >= 10) {
                                break;
                            }
                            try {
                                int goalDis = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(school.lat), Double.parseDouble(school.lng));
                                if (goalDis <= nearByFilter * 1000) {
                                    queryResult.add(school);
                                    continue;
                                }
                                outOfRangeCount++;
                            } catch (Exception e) {


                            }
                        }
                    }

                    if (queryResult != null && queryResult.size() != 0) {
                        Collections.sort(queryResult, new Comparator<CustomSchool>() {
                            @Override
                            public int compare(CustomSchool o1, CustomSchool o2) {
                                int dis1 = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(o1.lat), Double.parseDouble(o1.lng));
                                int dis2 = LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(o2.lat), Double.parseDouble(o2.lng));
                                if (dis1 > dis2) {
                                    return 1;
                                } else if (dis1 < dis2) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                    }

                    showDis = true;


                }

                // The new rows, distance flag and location reach the adapter on the UI thread,
                // where they replace the list together with its notifyDataSetChanged.
                final List<CustomSchool> result = queryResult;
                // Copies into finals so the UI Runnable can read the worker's results.
                final boolean resultShowDis = showDis;
                // mLastLocation is read once here, so the adapter is given the centre that was
                // current when these results were produced.
                final Location resultLocation = mLastLocation;
                // Adapter and view updates are posted to the UI thread, where the generation check
                // also happens.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer querySchool or non-blank search has run since this query
                        // started, so these rows are dropped.
                        if (generation != mQueryGeneration) {
                            return;
                        }
                        mSchoolAddSearchAdapter.setShowDis(resultShowDis);
                        if (resultShowDis) {
                            // A location is passed only when distances are shown; otherwise the
                            // adapter is left with whatever location it had.
                            mSchoolAddSearchAdapter.setLocation(resultLocation);
                        }
                        mSchoolAddSearchAdapter.updateData(result);
                        mSchoolAddSearchAdapter.notifyDataSetChanged();
                        try {
                            // Jumps back to the first row so a new result set starts at the top;
                            // any exception from the scroll is ignored.
                            mBinding.schoolSortRecyclerView.scrollToPosition(0);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });

    }


    /**
     * True when either coarse or fine location is granted; either one is enough to open the radius
     * sheet or to start from GPS in onResume.
     */
    private boolean checkLocationPermission() {
        int permission1 = mActivity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        int permission2 = mActivity.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        return permission1 == PackageManager.PERMISSION_GRANTED || permission2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Distance in metres from mLastLocation; a school whose position cannot be read sorts last.
     */
    private int distanceTo(CustomSchool school) {
        try {
            // A null mLastLocation also ends up in the catch, so without a location every school
            // gets the same value.
            return LocationUtil.getDistanceOfMeterInt(mLastLocation.getLatitude(), mLastLocation.getLongitude(), Double.parseDouble(school.lat), Double.parseDouble(school.lng));
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
        // Queued queries finish before the database closes.
        final EducationDatabase database = eduDatabase;
        if (database != null) {
            mQueryExecutor.execute(database::close);
        }
        // shutdown stops new tasks from being accepted, but the ones already queued, including the
        // close above, still run to completion.
        mQueryExecutor.shutdown();
    }

    /**
     * Takes no action for the permission it is given.
     */
    @Override
    public void neverAskAgain(String permission) {

    }
}
