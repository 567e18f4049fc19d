/*
 * Shows a static map of township polygons coloured by each city's warning level for one forecast
 * category, above a list of health advice, for the user's default role profile. A location from
 * the host activity or the shared location LiveData, together with map readiness, leads to
 * getHealthWeatherInfo. Its response fills the parallel category lists and the adapter, then
 * getGeoPolygonDataForTaiwan parses a bundled GeoJSON asset on a worker thread and posts each
 * polygon to mHandler, which colours it against the current selection. The flags isMapReady and
 * isAlreadyGetInfo gate fetching, and onPause resets them. Navigation actions post EventBus events
 * to whichever stack opened the fragment.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;
import com.cocoahero.android.geojson.Feature;
import com.cocoahero.android.geojson.FeatureCollection;
import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.Geometry;
import com.cocoahero.android.geojson.MultiPolygon;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.HealthWarningAdapter;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.MapPolygonJsonObj;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.databinding.FragmentHealthWeatherBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.message.HisMessage;
import gov.cynenex.trfinapp.utils.DiseaseMappingUtil;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;
import gov.cynenex.trfinapp.utils.TaiwanRegionUtil;
import gov.cynenex.trfinapp.utils.custom_spinner.SpinnerFragment;
import gov.cynenex.trfinapp.viewModel.HealthWeatherViewModel;
import gov.cynenex.trfinapp.viewModel.HospitalViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HealthWeatherFragment extends Fragment implements OnMapReadyCallback, HealthWarningAdapter.onClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the view code below only works between
     * those two callbacks.
     */
    private FragmentHealthWeatherBinding binding;
    private HealthWeatherViewModel viewModel;
    private LocationManager mLocationManager;
    /**
     * Assigned in onMapReady and nulled in onDestroyView; the spinner callbacks, mHandler and
     * drawPolygon all dereference it.
     */
    private GoogleMap mMap;
    private AppDatabase mDB;
    private ProfileStorageUtil spUtil;

    /**
     * Asset name read by JsonUtil.loadJSONFile; the root must be a FeatureCollection whose
     * features carry a "name" property matching the city names from TaiwanRegionUtil.
     */
    private static final String TAIWAN_POLYGON_DATA = "TaiwanTownship.json";

    // 取得GPS定位資訊
    private Location mNowLocation;

    /**
     * Camera centre applied once in onMapReady together with defaultZoom.
     */
    private double nantouLat = 23.796479;
    private double nantouLng = 120.891126;

    private static final float LOCATION_DISTANCE = 10;
    /**
     * Request code for the location permission request; onRequestPermissionsResult only logs it.
     */
    private static final int REQUEST_CODE_LOCATION_UPDATE = 900;
    private static final int LOCATION_INTERVAL = 100;
    /**
     * Fallback coordinates for the web page address, used only when both watching coordinates are
     * empty.
     */
    private final double defaultLat = 25.0421407;
    private final double defaultLon = 121.5198716;
    private float defaultZoom = 6.5f;
    /**
     * Coordinates as strings, resolved by prepareDefaultProfileData; an empty value means no place
     * was resolved, and getHealthWeatherInfo then uses the coordinates passed to it.
     */
    private String userWatchingLat = "";
    private String userWatchingLng = "";
    /**
     * Name and id of the default role, shown in the welcome text and sent as the user id of the
     * web page.
     */
    private String defaultProfileName = "";
    private String defaultUserId = "";
    /**
     * Deserialised from the stored profile JSON in initView; null when nothing is stored, in which
     * case prepareDefaultProfileData does nothing.
     */
    private List<RoleProfileObj> profiles;
    private HealthWarningAdapter mAdapter;
    private Gson gs = new Gson();

    /**
     * Replaced by each forecast response; each bean pairs a data type and a health name with
     * per-city data entries.
     */
    private List<HealthWeatherViewModel.HealthWeatherMainInfoResult.TaiwanForecastBean> mTaiwanForecastBean = new ArrayList<>();
    /**
     * mDataType and mHealthType are parallel: mHealthType.get(i) holds the health names grouped
     * under mDataType.get(i).
     */
    private List<String> mDataType = new ArrayList<>();
    private List<List<String>> mHealthType = new ArrayList<>();

    private String mFromStack;

    /**
     * mDataTypeIndex selects an entry of mDataType and mHealthType, and mHealthTypeIndex selects
     * within that inner list; both reset to 0 when new data arrives.
     */
    private int mDataTypeIndex = 0;
    private int mHealthTypeIndex = 0;

    /**
     * The left spinner is created once over the mDataType list; the right one is rebuilt on every
     * tap because its list depends on mDataTypeIndex.
     */
    private SpinnerFragment mLeftSpinnerFragment;
    private SpinnerFragment mRightSpinnerFragment;

    private boolean isLocationReady = false;
    /**
     * isMapReady is true after onMapReady, or after onResume while a map exists. isAlreadyGetInfo
     * lets initView and onMapReady start only one fetch per resume cycle.
     */
    private boolean isMapReady = false;
    private boolean isAlreadyGetInfo = false;

    /**
     * English disease names for the selected diseases of the default role; they are sent with each
     * request and rebuilt on every prepareDefaultProfileData call.
     */
    private List<String> disease = new ArrayList<>();
    /**
     * First stored message whose subject holds the alert marker; while it is null, the weather
     * layout is hidden.
     */
    private HisMessage mAlertMsg;

    private DialogUtil dialogUtil;


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentHealthWeatherBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a SupportMapFragment with id map; getMapAsync calls onMapReady
        // later on the main thread.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        mapFragment.getMapAsync(this);

        // The "from" argument names the hosting stack. When it is absent, mFromStack stays null
        // and the open methods fall to their topic-stack branch.
        Bundle bundle = getArguments();

        if (bundle != null) {
            mFromStack = bundle.getString("from", "");
        }

        // 監聽座標
        ObserverLocation();

        // ObserverLocation runs before initView and needs getViewLifecycleOwner, which only exists
        // once the view is created.
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The permission check runs on every start, so a denied permission is asked for again each
        // time the fragment becomes visible.
        checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores readiness cleared by onPause when the map survived; this alone starts no fetch,
        // and a later location change does.
        if (mMap != null) {
            isMapReady = true;
        }
    }

    @Override
    public void onPause() {
        // Clearing these flags lets the next onMapReady start a fresh fetch. Until the map is ready
        // again (onMapReady or onResume), location updates do not trigger requests.
        super.onPause();
        LogUtil.e("iisi", "onPause");
        isAlreadyGetInfo = false;
        isMapReady = false;
        isLocationReady = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view and map references so no callbacks touch a destroyed view through them.
        binding = null;
        mMap = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs; location updates reach this fragment through NowLocationLiveData rather than
        // through this callback.
        LogUtil.e("iisi", "onRequestPermissionsResult : " + requestCode);


    }


    private void initView() {
        // The database is queried synchronously by setUserWatchingLatLng and loadAlertMsg on the
        // calling thread.
        mDB = AppDatabase.getInstance(getActivity());
        spUtil = ProfileStorageUtil.getInstance();
        if (getActivity() != null) {
            dialogUtil = DialogUtil.getInstance(getActivity());
        }
        // Both view models are scoped to this fragment; the hospital one is asked to refresh its
        // list, and that result is not read here.
        viewModel = new ViewModelProvider(this).get(HealthWeatherViewModel.class);
        new ViewModelProvider(this).get(HospitalViewModel.class).updateHospitalList();

        setStatusBarMask();

        // TitleView
        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            // 按下android手機返回鍵
            if (getActivity() != null)
                getActivity().onBackPressed();
        });

        binding.titleVw.rightImage.setImageResource(R.drawable.icon_angle_right);
        binding.titleVw.title.setText(R.string.menu_health_weather);
        binding.titleVw.rightImage.setImageResource(R.drawable.icon_users);
        binding.titleVw.rightImage.setOnClickListener(view -> openChangeRole());


        // bottom view
        String result = spUtil.getHealthWeatherProfileKey();
        // 讀取 profiles
        profiles = new Gson().fromJson(result, new TypeToken<List<RoleProfileObj>>() {
        }.getType());

        // The host must be MainActivity. The location may be null, in which case onMapReady and
        // the location observer start the fetch later.
        mNowLocation = ((MainActivity) getActivity()).getNowLocation();

        // The map is normally not ready yet at this point; when it is, mNowLocation is
        // dereferenced, so this branch expects the activity to have a location.
        if (isMapReady && !isAlreadyGetInfo) {
            isAlreadyGetInfo = true;
            getHealthWeatherInfo(mNowLocation.getLatitude(), mNowLocation.getLongitude());
        }

        // Must run before the welcome text is set, because it fills defaultProfileName; the text
        // stays empty when no profile has defaultRole.
        prepareDefaultProfileData(profiles);
        binding.welcomeMsg.setText(defaultProfileName);


        //get Alert.
        loadAlertMsg();


        binding.warningList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HealthWarningAdapter(this);
        binding.warningList.setAdapter(mAdapter);

        // Choosing a data type resets the health index to 0, because the inner list changes, then
        // clears the map and redraws every polygon for the new pair.
        mLeftSpinnerFragment = new SpinnerFragment(mDataType, (id, name) -> {
            mDataTypeIndex = id;
            mHealthTypeIndex = 0;
            binding.dataType.setText(name);
            binding.healthName.setText(mHealthType.get(mDataTypeIndex).get(mHealthTypeIndex));
            mMap.clear();
            getGeoPolygonDataForTaiwan();
        });

        binding.leftCategory.setOnClickListener(view -> {
            // Ignores taps before the first forecast has filled the category lists.
            if (mDataType.size() == 0)
                return;
            mLeftSpinnerFragment.show(getChildFragmentManager(), "dialog");
        });

        binding.rightCategory.setOnClickListener(view -> {
            if (mHealthType.size() == 0)
                return;

            // Built over the health names of the current data type, so changing the left choice
            // changes what this list offers.
            mRightSpinnerFragment = new SpinnerFragment(mHealthType.get(mDataTypeIndex), (id, name) -> {
                mHealthTypeIndex = id;
                binding.healthName.setText(name);
                mMap.clear();
                getGeoPolygonDataForTaiwan();
            });
            mRightSpinnerFragment.show(getChildFragmentManager(), "dialog");
        });


        // manageRole View
        binding.manageRoleVw.setOnClickListener(view -> binding.manageRoleVw.setVisibility(View.GONE));

        binding.hospitalBt.setOnClickListener(view -> binding.hospitalVw.setVisibility(View.VISIBLE));

        binding.hospitalVw.setOnClickListener(view -> binding.hospitalVw.setVisibility(View.GONE));

        //nearHospitalVw
        binding.nearHospitalVw.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.nearHospitalBg.setImageResource(StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_icon_nearby_active));
                    break;
                case MotionEvent.ACTION_UP:
                    binding.nearHospitalBg.setImageResource(R.drawable.icon_nearby_normal);
                    openNearHospital();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    binding.nearHospitalBg.setImageResource(R.drawable.icon_nearby_normal);
                    break;
            }
            return true;
        });

        //searchHospitalVw
        binding.searchHospitalVw.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.searHospitalBg.setImageResource(StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_icon_search_active));
                    break;
                case MotionEvent.ACTION_UP:
                    binding.searHospitalBg.setImageResource(R.drawable.icon_search_normal);
                    openSearchHospital();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    binding.searHospitalBg.setImageResource(R.drawable.icon_search_normal);
                    break;
            }
            return true;
        });

        //changeRoleVw
        binding.changeRoleVw.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.changeRoleBg.setImageResource(StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_icon_change_member_active));
                    break;
                case MotionEvent.ACTION_UP:
                    binding.changeRoleBg.setImageResource(R.drawable.icon_change_member_normal);
                    openChangeRole();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    binding.changeRoleBg.setImageResource(R.drawable.icon_change_member_normal);
                    break;
            }
            return true;
        });

        //addRoleVw
        binding.addRoleVw.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.addRoleBg.setImageResource(StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_icon_add_member_active));
                    break;
                case MotionEvent.ACTION_UP:
                    binding.addRoleBg.setImageResource(R.drawable.icon_add_member_normal);
                    openAddRole();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    binding.addRoleBg.setImageResource(R.drawable.icon_add_member_normal);
                    break;
            }
            return true;
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // All gestures are disabled, so the map stays a fixed overview at the camera set below.
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.style_json));

        // 設定經緯度為南投市政府 120.891126,23.796479
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nantouLat, nantouLng), defaultZoom));

        // Map 已經準備ok
        isMapReady = true;
        LogUtil.e("iisi", "Map is Ready ");

        // Starts the first fetch when a location arrived before the map did; isAlreadyGetInfo
        // prevents a second fetch if initView already started one.
        if (mNowLocation != null && !isAlreadyGetInfo) {
            isAlreadyGetInfo = true;
            getHealthWeatherInfo(mNowLocation.getLatitude(), mNowLocation.getLongitude());
        }
    }

    // 設定狀態列跟titleBar MASK
    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        View v = binding.dummyStatusBar;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Makes the dummy view three pixels taller than the status bar height stored by the
        // application.
        params.height = statusBarHeight + 3;
        v.setLayoutParams(params);
    }

    private void getHealthWeatherInfo(Double lat, Double lng) {

        // 取得預設 Profile
        prepareDefaultProfileData(profiles);


        HealthWeatherViewModel.HealthWeatherMainInfoInput healthWeatherMainInfoInput;

        // A resolved place takes priority over the lat and lng arguments, which are used only when
        // a watching coordinate is empty.
        if (TextUtils.isEmpty(userWatchingLat) == false && TextUtils.isEmpty(userWatchingLng) == false) {
            healthWeatherMainInfoInput = new HealthWeatherViewModel.HealthWeatherMainInfoInput(userWatchingLat, userWatchingLng, "", "", "", "", "zh_TW", disease);
        } else {
            healthWeatherMainInfoInput = new HealthWeatherViewModel.HealthWeatherMainInfoInput(String.valueOf(lat), String.valueOf(lng), "", "", "", "", "zh_TW", disease);
        }


        // The result arrives through a Volley listener; dialogUtil is handed to the view model
        // with the request.
        viewModel.getHealthWeatherMainInfo(healthWeatherMainInfoInput, new Response.Listener<HealthWeatherViewModel.HealthWeatherMainInfoResult>() {
            @Override
            public void onResponse(HealthWeatherViewModel.HealthWeatherMainInfoResult response) {
                if (response != null) {
                    try {
                        // A null or empty forecast still replaces mTaiwanForecastBean, but leaves
                        // the category lists, labels and advice list as they were.
                        mTaiwanForecastBean = response.getTaiwanForecast();
                        if (mTaiwanForecastBean != null && mTaiwanForecastBean.size() != 0) {


                            // The lists are cleared first because parserDataType only appends.
                            mDataType.clear();
                            mHealthType.clear();
                            mDataTypeIndex = 0;
                            mHealthTypeIndex = 0;
                            // 更新建議訊息
                            mAdapter.updateData(response.getHealth());

                            parserDataType();

                            // The first bean supplies the labels; because parserDataType keeps
                            // first-seen order, they match indices 0 and 0.
                            binding.dataType.setText(mTaiwanForecastBean.get(mDataTypeIndex).getDataType());
                            binding.healthName.setText(mTaiwanForecastBean.get(mDataTypeIndex).getHealthName());
                            getGeoPolygonDataForTaiwan();


                        }
                    } catch (Exception e) {
                        LogUtil.e("iisi", "getHealthWeatherMainInfo Error : " + e.toString());
                    }

                }
            }
        }, dialogUtil);

    }

    /**
     * Groups health names by data type in first-seen order, scanning the lists linearly. For
     * example, beans (A,x), (B,y), (A,z) give mDataType [A,B] and mHealthType [[x,z],[y]];
     * repeated names are kept.
     */
    private void parserDataType() {
        for (HealthWeatherViewModel.HealthWeatherMainInfoResult.TaiwanForecastBean bean : mTaiwanForecastBean) {
            if (!mDataType.contains(bean.getDataType())) {
                mDataType.add(bean.getDataType());
                List<String> temp = new ArrayList<>();
                temp.add(bean.getHealthName());
                mHealthType.add(temp);
            } else {
                int index = mDataType.indexOf(bean.getDataType());
                mHealthType.get(index).add(bean.getHealthName());
            }
        }
        LogUtil.e("iisi", "parserDataType");
    }

    @Override
    public void onItemClick(String title) {
        // Records an analytics screen named after the tapped advice title before opening its web
        // page.
        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "健康氣象-" + title, HealthWeatherFragment.class.getSimpleName());
        openWebViewFragment(title);
    }


    /**
     * Only the fine location permission is checked; when it is already granted nothing happens.
     */
    private void checkLocationPermission() {

        // 還沒同意(目前從未同意第一次) ，在同意一次
        if (ActivityCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            // Should we show an explanation?
            LogUtil.e("iisi", "not get permission");
            // Check if rationale should be shown
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), ACCESS_FINE_LOCATION)) {
                // The rationale dialog cannot be dismissed and has only a confirm button, which
                // requests both fine and coarse location.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.alert_allow_get_location);
                builder.setMessage(R.string.alert_allow_get_location_for_service);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.action_confirm1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The fragment's own requestPermissions sends the result to this
                        // fragment's onRequestPermissionsResult.
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                REQUEST_CODE_LOCATION_UPDATE);

                    }
                });

                AlertDialog mPermissionDialog = builder.create();
                mPermissionDialog.show();

            } else {
                // No explanation needed, we can request the permission.
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_LOCATION_UPDATE);
            }

        }
    }

    /**
     * Returns the name of the first profile flagged defaultRole, or null for a null list or when
     * none is flagged.
     */
    private String getDefaultProfileName(List<RoleProfileObj> profiles) {
        if (profiles == null) return null;
        else {
            for (RoleProfileObj obj : profiles) {
                if (obj.defaultRole) {
                    return obj.name;
                }
            }
        }
        return null;
    }

    private void prepareDefaultProfileData(List<RoleProfileObj> profiles) {
        // A null list returns before the disease list is cleared, so earlier values stay in place.
        if (profiles == null) return;
        if (disease != null) {
            disease.clear();
        }
        for (RoleProfileObj obj : profiles) {
            // Only the first profile flagged defaultRole is used; the break below ignores any
            // later ones.
            if (obj.defaultRole) {
                // The system's own role either follows a chosen place, falling back to 臺北市中正區 when
                // no region is set, or the current GPS fix. In the GPS case the earlier watching
                // coordinates are kept until a fix exists.
                if (obj.isSysDefaultRole) {
                    // 是系統自設本人, 檢查是否使用選擇的定位
                    if (obj.useSelectLoc) {
                        // 使用選擇的定位，未選擇區域時預設臺北市中正區
                        if (TextUtils.isEmpty(obj.region) == false) {
                            setUserWatchingLatLng(obj.city, obj.region);
                        } else {
                            setUserWatchingLatLng("臺北市", "中正區");
                        }
                    } else if (mNowLocation != null) {
                        // 使用目前定位的經緯度
                        userWatchingLat = String.valueOf(mNowLocation.getLatitude());
                        userWatchingLng = String.valueOf(mNowLocation.getLongitude());
                    }
                } else {
                    // Other roles always resolve their stored city and region.
                    setUserWatchingLatLng(obj.city, obj.region);
                }

                defaultProfileName = obj.name;
                defaultUserId = obj.userId;

                // The role's disease list must be non-null; each selected entry is mapped to its
                // English name for the request.
                for (RoleProfileObj.Disease d : obj.disease) {
                    if (d.isSelected) {
                        disease.add(DiseaseMappingUtil.Chinese2eng(d.name));
                    }
                }
                break;
            }
        }
    }

    /**
     * 設定使用者現在觀察經緯度
     */
    private void setUserWatchingLatLng(String city, String region) {
        CityTownInfo townInfo;
        // Replaces every 台 with 臺, so only the 臺 form of the city name is passed to the lookup;
        // city must be non-null.
        if (city.contains("台")) {
            city = city.replace("台", "臺");
        }
        townInfo = mDB.NewTownDao().getTownLatLng(city, region);
        // A failed lookup leaves the previous watching coordinates unchanged.
        if (townInfo != null) {
            userWatchingLat = townInfo.lat;
            userWatchingLng = townInfo.lng;
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * polygon messages from the worker thread are handled there, where the map is drawn.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {

                MapPolygonJsonObj obj = (MapPolygonJsonObj) msg.obj;
                PolygonOptions data = obj.getData();
                String name = obj.getName();

                // The polygon is coloured against the currently selected data type and health name
                // pair.
                String currentDataType = mDataType.get(mDataTypeIndex);
                String currentHealthName = mHealthType.get(mDataTypeIndex).get(mHealthTypeIndex);

                for (HealthWeatherViewModel.HealthWeatherMainInfoResult.TaiwanForecastBean bean : mTaiwanForecastBean) {
                    if (currentDataType.equals(bean.getDataType()) && currentHealthName.equals(bean.getHealthName())) {
                        // Walks the city entries until one whose city name equals the polygon's
                        // name. For example, with the match at the third entry, two white-filled
                        // copies are added first and then the coloured one.
                        for (HealthWeatherViewModel.HealthWeatherMainInfoResult.TaiwanForecastBean.DatasBean datasBean : bean.getDatas()) {
                            if (name.equals(TaiwanRegionUtil.CityCode2Name(datasBean.getCityCode()))) {
                                // Warning levels 0 to 4 map to the alert_level colours; any other
                                // status draws nothing for the match.
                                if (datasBean.getWarnStatus() == 0) {
                                    drawPolygon(data, getResources().getColor(R.color.alert_level_0), name);
                                    break;
                                } else if (datasBean.getWarnStatus() == 1) {
                                    drawPolygon(data, getResources().getColor(R.color.alert_level_1), name);
                                    break;
                                } else if (datasBean.getWarnStatus() == 2) {
                                    drawPolygon(data, getResources().getColor(R.color.alert_level_2), name);
                                    break;
                                } else if (datasBean.getWarnStatus() == 3) {
                                    drawPolygon(data, getResources().getColor(R.color.alert_level_3), name);
                                    break;
                                } else if (datasBean.getWarnStatus() == 4) {
                                    drawPolygon(data, getResources().getColor(R.color.alert_level_4), name);
                                    break;
                                }
                                // Leaves the entry loop after a match, including statuses outside
                                // 0 to 4.
                                break;
                            } else {
                                data.fillColor(Color.WHITE);
                                data.strokeColor(Color.GRAY);

                                com.google.android.gms.maps.model.Polygon polygon = mMap.addPolygon(data);
                                polygon.setTag(obj.getName());
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };


    private void getGeoPolygonDataForTaiwan() {
        // 從json讀取台灣鄉鎮資訊
        // 製作台灣 polygon (圖型資訊)
        new Thread(new Runnable() {
            public void run() {
                try {

                    // The cast requires the asset's root to be a FeatureCollection.
                    FeatureCollection featureCollection = (FeatureCollection) GeoJSON.parse(JsonUtil.loadJSONFile(getActivity(), TAIWAN_POLYGON_DATA));
                    for (Feature feature : featureCollection.getFeatures()) {

                        // 城市名稱
                        String name = (String) feature.getProperties().get("name");

                        PolygonOptions rectOptions;

                        // 不確定是單 polygon 還是 多 polygon
                        Geometry geometry = feature.getGeometry();
                        // Any geometry type other than MultiPolygon is cast to Polygon.
                        if (geometry.getType().equals("MultiPolygon")) {
                            // 多個Polygon
                            MultiPolygon multiPolygon = (MultiPolygon) geometry;
                            Polygon polygon;
                            // Each part of a MultiPolygon is posted separately under the same
                            // name, so every part gets the same colour.
                            for (int i = 0; i < multiPolygon.getPolygons().size(); i++) {
                                polygon = multiPolygon.getPolygons().get(i);
                                rectOptions = new PolygonOptions();
                                // 只取第一個 ring (外框)
                                Ring ring = polygon.getRings().get(0);
                                for (Position position : ring.getPositions()) {
                                    rectOptions.add(new com.google.android.gms.maps.model.LatLng(position.getLatitude(), position.getLongitude()));
                                }
                                rectOptions.strokeWidth(Float.valueOf("2"));
                                // -1 as an int has all ARGB bits set, which is opaque white;
                                // mHandler sets the fill again before drawing.
                                int argb = -1;

                                rectOptions.fillColor(MiscUtil.adjustAlpha(argb, 0F));  // 半透明刻度調整 (0.0 -> 1.0) 由透到不透
                                rectOptions.strokeColor(Color.GRAY);

                                MapPolygonJsonObj obj = new MapPolygonJsonObj();
                                obj.setData(rectOptions);
                                obj.setName(name);

                                Message message = new Message();
                                message.obj = obj;
                                // sendMessage queues onto the handler's looper, so the polygons
                                // are drawn in feature order.
                                mHandler.sendMessage(message);
                            }
                        } else {
                            Polygon polygon = (Polygon) geometry;

                            rectOptions = new PolygonOptions();
                            // 只取第一個 ring (外框)
                            Ring ring = polygon.getRings().get(0);
                            for (Position position : ring.getPositions()) {
                                rectOptions.add(new com.google.android.gms.maps.model.LatLng(position.getLatitude(), position.getLongitude()));
                            }
                            rectOptions.strokeWidth(Float.valueOf("2"));
                            int argb = -1;

                            rectOptions.fillColor(MiscUtil.adjustAlpha(argb, 0F));  // 半透明刻度調整 (0.0 -> 1.0) 由透到不透
                            rectOptions.strokeColor(Color.GRAY);

                            MapPolygonJsonObj obj = new MapPolygonJsonObj();
                            obj.setData(rectOptions);
                            obj.setName(name);

                            Message message = new Message();
                            message.obj = obj;
                            mHandler.sendMessage(message);
                        }
                    }
                } catch (Exception ex) {
                    LogUtil.e("iisi", ex.getMessage());
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    private void drawPolygon(PolygonOptions data, int color, String name) {
        // The level colour is drawn at 0.8 alpha over a gray outline; the polygon is tagged with
        // its city name and made clickable.
        data.fillColor(MiscUtil.adjustAlpha(color, 0.8F));
        data.strokeColor(Color.GRAY);

        com.google.android.gms.maps.model.Polygon polygon = mMap.addPolygon(data);
        polygon.setTag(name);
        polygon.setClickable(true);
    }

    private void loadAlertMsg() {
        // Takes the first message, in the order the DAO returns them, whose subject contains the
        // alert marker.
        List<HisMessage> list = mDB.HisMessageDao().getAll();
        for (HisMessage msg : list) {
            if (msg.subject.contains("警特報通知")) {
                mAlertMsg = msg;
                // Shows only the text after the first dash; when there is no dash, indexOf returns
                // -1 and the whole subject is kept, so "A-B" shows "B".
                int dashIndex = msg.subject.indexOf("-");
                String subject = mAlertMsg.subject.substring(dashIndex + 1);
                binding.alertMsgSubject.setText(subject);
                try {
                    // sendTime is reformatted from yyyy-MM-dd HH:mm:ss to MM/dd HH:mm; a parse
                    // failure leaves the time blank.
                    Date time = DateUtil.stringToDate(msg.sendTime, "yyyy-MM-dd HH:mm:ss");
                    String timeString = DateUtil.dateToString(time, "MM/dd HH:mm");
                    binding.alertMsgSendTime.setText(String.format(getString(R.string.notification_announce_time), timeString));
                } catch (ParseException e) {
                    binding.alertMsgSendTime.setText("");
                }

                binding.weatherLayout.setOnClickListener(view -> {
                    if (mAlertMsg != null)
                        openAlertMsg(mAlertMsg);
                });

                break;
            }
        }

        if (mAlertMsg == null) {
            binding.weatherLayout.setVisibility(View.GONE);
        }
    }

    // private method

    private void openAddRole() {
        // 主要注意是不是 from HomeFragment
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE;
            // Both role actions send the same content value; only msgType distinguishes them.
            event.content = "add";
            EventBus.getDefault().post(event);
        } else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE;
            event.content = "add";
            EventBus.getDefault().post(event);
        }
    }

    private void openChangeRole() {
        // 主要注意是不是 from HomeFragment
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE;
            event.content = "add";
            EventBus.getDefault().post(event);
        } else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE;
            event.content = "add";
            EventBus.getDefault().post(event);
        }
    }


    private void openWebViewFragment(String title) {
        // 製作url
        String url = "";


        // The fixed default coordinates are used only when both watching values are empty.
        if (TextUtils.isEmpty(userWatchingLat) && TextUtils.isEmpty(userWatchingLng)) {
            url = String.format("https://crowa.cwa.gov.tw/api/web/lohas_weather/health/HD?lat=%s&lon=%s&userId=%s&style=%s", this.defaultLat, this.defaultLon, defaultUserId, getStyle());

        } else {
            url = String.format("https://crowa.cwa.gov.tw/api/web/lohas_weather/health/HD?lat=%s&lon=%s&userId=%s&style=%s", this.userWatchingLat, this.userWatchingLng, defaultUserId, getStyle());

        }


        // The event object is chosen from the originating stack, and mFromStack is also copied
        // into its from field.
        TopicStackFragment.BaseStackMsgEvent event = TopicStackFragment.BaseStackMsgEvent.getEvent(mFromStack);


        event.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB;
        // The page is passed as JSON of a WebContent holding the title, address, this class's
        // simple name and a true flag.
        event.content = gs.toJson(new WebContent(title, url, HealthWeatherFragment.class.getSimpleName(), true));
        event.from = mFromStack;
        EventBus.getDefault().post(event);

    }


    private void openNearHospital() {
        // 主要注意是不是 from HomeFragment
        if ("homeStack".equals(mFromStack)) {
            // Near-hospital and search-hospital events carry no content, only the message type.
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_NEAR_HOSPITAL;
            EventBus.getDefault().post(event);
        } else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_NEAR_HOSPITAL;
            EventBus.getDefault().post(event);
        }
    }


    private void openSearchHospital() {
        // 主要注意是不是 from HomeFragment
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL;
            EventBus.getDefault().post(event);
        } else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL;
            EventBus.getDefault().post(event);
        }
    }

    private void openAlertMsg(HisMessage msg) {
        Gson gson = new Gson();
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT;
            // The whole message is serialised with Gson so the receiving stack can rebuild it.
            event.content = gson.toJson(msg);
            EventBus.getDefault().post(event);
        } else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT;
            event.content = gson.toJson(msg);
            EventBus.getDefault().post(event);
        }

    }


    /**
     * Resolves a theme attribute to a resource id, returning -1 when the context is null or the
     * attribute is unresolved.
     */
    private int getStyleDrawableId(Context ctx, int attrId) {
        if (ctx != null) {
            Resources.Theme theme = ctx.getTheme();
            TypedArray ta = theme.obtainStyledAttributes(new int[]{attrId});
            return ta.getResourceId(0, -1);
        }
        return -1;
    }


    private String getStyle() {

        String style = "";

        if (getActivity() != null) {
            style = ((MainActivity) getActivity()).getStyle();
        }

        // Maps the activity's style to a page style: TextureGray gives "gray", SkyBlue gives
        // "blue", and anything else, including no activity, gives "green".
        String value = "green";

        if (AppStyle.TextureGray.equals(style)) {
            value = "gray";
        } else if (AppStyle.SkyBlue.equals(style)) {
            value = "blue";
        }
        return value;
    }

    private void ObserverLocation() {
        // The observer is bound to the view lifecycle and removed with the view. LiveData
        // redelivers its latest value when the view starts, so an existing fix can trigger a fetch
        // here.
        NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), loc -> {
            if (loc != null) {
                // Ignores null values and values with unchanged coordinates, so repeated identical
                // fixes do not refetch.
                if (mNowLocation == null || mNowLocation.getLatitude() != loc.getLatitude() || mNowLocation.getLongitude() != loc.getLongitude()) {
                    mNowLocation = loc;
                    // Refetches on every real change while the map is ready, without consulting
                    // isAlreadyGetInfo.
                    if (isMapReady) {
                        getHealthWeatherInfo(mNowLocation.getLatitude(), mNowLocation.getLongitude());
                    }
                }
            }
        });
    }
}
