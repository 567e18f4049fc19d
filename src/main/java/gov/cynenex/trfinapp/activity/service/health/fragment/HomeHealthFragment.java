/*
 * Shows the health-weather card on the home screen. The card has a ViewPager2 of role profiles,
 * kept as JSON in ProfileStorageUtil, and a HealthCalendar of warnings built from the "health"
 * argument list, filtered to the default role. onCreateView reads the location and the arguments,
 * then onViewCreated runs prepareData, initView and refreshUser in that order, because initView
 * creates the roleAdapter that refreshUser and the page callback use. Selecting a page can make
 * that role the default, save the profile JSON again and rebuild the calendar. Navigation goes
 * through EventBus, and static helpers build the web page URLs from the stored default role, the
 * location setting and the town table.
 */
package gov.cynenex.trfinapp.activity.service.health.fragment;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentHomeHealthBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.CityTownUtil;
import gov.cynenex.trfinapp.utils.CityUtil;
import gov.cynenex.trfinapp.utils.CustomDialogUtil;
import gov.cynenex.trfinapp.utils.HealthCalendar;
import gov.cynenex.trfinapp.utils.ProfileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHealthFragment extends Fragment {
    private FragmentHomeHealthBinding binding;
    /**
     * The two modes are toggled only by the list and clock buttons in initView, and switching a
     * mode only swaps the drawables on those two buttons.
     */
    private static final int LIST_MODE = 0;
    private static final int CLOCK_MODE = 1;
    private int mSelectMode = LIST_MODE;
    /**
     * Starts empty, so prepareData matches no health bean until findDefaultUserId finds a profile
     * marked defaultRole.
     */
    private String defaultUserId = "";
    private String defaultProfileName;
    private String userWatchingLat = "", userWatchingLng = "";
    private Gson gs = new Gson();
    private ProfileStorageUtil spUtil;
    /**
     * Stays null until stored profile JSON is non-empty. prepareData and refreshUser replace it
     * with a freshly deserialized list each time, so the adapter receives new objects on every
     * reload.
     */
    private List<RoleProfileObj> profiles;
    private List<String> disease;
    /**
     * Runs parallel to disease: entry i of both lists comes from the same HealthBean, which is the
     * order updateCalendar and updateDisease receive them in.
     */
    private List<List<HomeMainInfoVO.DailyHealthBean>> healthData;
    private List<HomeMainInfoVO.HealthBean> healthBeans;
    /**
     * Read from the arguments with a default of 0. Only a value above 1 fills the calendar in
     * initView and lets a page selection save the selected role as the default.
     */
    private int updateCount = 0;
    /**
     * Written into mNowLocation by initView when both of its coordinates are exactly 0.
     */
    private final double defaultLat = 25.042140699999997,defaultLon = 121.51987159999999;
    private RoleProfileObj nowUsedProfiles;
    private Location mNowLocation;
    private HomeHealthRoleAdapter roleAdapter;
    private HomeHealthWarningDiseaseAdapter diseaseAdapter;
    private HomeHealthWarningCalendarAdapter calendarAdapter;
    private AppDatabase mDB;


    /**
     * Delivered on the main thread, and only between onStart and onStop, because registration
     * happens there. Any msgType other than HOME_HEALTH_REFRESH_USER is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeHealthMsgEvent event) {
        switch (event.msgType) {
            case HomeHealthMsgEvent.HOME_HEALTH_REFRESH_USER:
                refreshUser();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)  {
        binding = FragmentHomeHealthBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            // The cast requires the host activity to be a MainActivity. Without an activity, a
            // Location with coordinates 0,0 is created, which initView later replaces with the
            // fallback coordinates.
            mNowLocation = ((MainActivity) getActivity()).getNowLocation();
        } else {
            mNowLocation = new Location("");

        }
        binding.healthTInfoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialogUtil mDialog = new CustomDialogUtil(CustomDialogUtil.INFO_HEALTH_DIALOG);
                mDialog.setCancelable(false);
                mDialog.show(getChildFragmentManager(), "dialog");
            }
        });

        // With no arguments, healthBeans stays null and updateCount stays 0.
        if (getArguments() != null) {
            healthBeans = (List<HomeMainInfoVO.HealthBean>) getArguments().getSerializable("health");
            updateCount = getArguments().getInt("updateCount",0);
        }

        spUtil = ProfileStorageUtil.getInstance();



        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gs = new Gson();



        prepareData();



        initView();

        // count starts at 0, so the first view creation makes it 1 and page selections then save
        // the default role. If this fragment instance creates its view a second time, count
        // becomes 2 and the check in onPageSelected stops saving.
        count++;

        // Must run after initView, because it calls roleAdapter and the pager that initView sets
        // up.
        refreshUser();


        // Passes the city and town resolved from the current location, or from the fallback
        // coordinates set in initView, to the role cards.
        if (roleAdapter != null) {
            roleAdapter.updateLocation(CityTownUtil.getCityTownCode(getContext(),mNowLocation.getLatitude(),mNowLocation.getLongitude()));
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the stored profiles, takes the default role's userId, then keeps the health beans
     * whose userId, with spaces removed, equals it. Example: a bean with userId "a 1" matches a
     * default of "a1". The lists are new on each call, so repeated calls from onPageSelected
     * replace the data instead of appending to it.
     */
    private void prepareData() {
        String data = spUtil.getHealthWeatherProfileKey();
        if (!TextUtils.isEmpty(data)) {
            Type t = new TypeToken<List<RoleProfileObj>>() {
            }.getType();
            profiles = gs.fromJson(data, t);
        }
        findDefaultUserId();
        disease = new ArrayList<>();
        healthData = new ArrayList<>();
        for (HomeMainInfoVO.HealthBean healthBean : healthBeans) {
            String uId = healthBean.userId.replaceAll(" ", "");
            if (defaultUserId.equals(uId)) {
                disease.add(healthBean.healthName);
                healthData.add(healthBean.dailyHealth);
            }
        }
    }

    private boolean checkShowNoWarning() {
        for (List<HomeMainInfoVO.DailyHealthBean> warn : healthData) {
            for (HomeMainInfoVO.DailyHealthBean day : warn) {
                if (day.warnStatus != 0)
                    return false;
            }
        }

        return true;
    }

    private void initView() {
        // The database is needed by the static URL builders and is fetched before any listener can
        // fire.
        mDB = AppDatabase.getInstance(getActivity());


        // Tapping a disease name in the calendar opens that disease's web page.
        binding.healthCalendarVw.getDiseaseAdapter().addClickListener(new HomeHealthWarningDiseaseAdapter.OnDiseaseItemClickListener() {
            @Override
            public void onItemClick(String diseaseName) {
                openWebFragment(diseaseName);
            }
        });

        // Tapping a calendar day opens a warning dialog, and only when that day's warnStatus is
        // non-zero (see showDialog).
        binding.healthCalendarVw.getCalendarAdapter().addClickListener(new HomeHealthWarningCalendarAdapter.onItemClickListener() {
            @Override
            public void onClick(HomeMainInfoVO.DailyHealthBean data) {
                showDialog(data);
            }
        });

        binding.healthCalendarVw.setOnWebClick(new HealthCalendar.OnWebClick() {
            @Override
            public void onDiseaseClick(String disease) {
                openWebFragment(disease);
            }

            @Override
            public void onChartClick(String data) {
                // The chart sends a JSON string, which is parsed into a map. The warnStatus entry
                // must be an integer string for Integer.valueOf, and the dialog is built with an
                // empty image URL.
                HashMap<String,String> mapData = JsonUtil.getMap(data);
                HomeMainInfoVO.DailyHealthBean healthBean = new HomeMainInfoVO.DailyHealthBean();
                healthBean.imgUrl = "";
                healthBean.remark = mapData.get("remark");
                healthBean.warnStatus = Integer.valueOf(mapData.get("warnStatus"));
                showDialog(healthBean);

            }
        });

        // When updateCount is 1 or less, the noWarn and cardLayout views keep their layout state
        // until a page is selected.
        if (updateCount > 1) {
            binding.noWarn.setVisibility(View.GONE);
            binding.cardLayout.setVisibility(View.VISIBLE);
            binding.healthCalendarVw.updateCalendar(healthData);
            binding.healthCalendarVw.updateDisease(disease);
        }

        // Acts only when the clock mode is active, so tapping the button that is already active
        // changes nothing.
        binding.healthListBtn.setOnClickListener(v -> {
            if (mSelectMode == CLOCK_MODE) {
                mSelectMode = LIST_MODE;
                binding.healthListBtn.setBackgroundResource(R.drawable.corners_bg_green_1_left_r10);
                binding.healthListBtn.setImageResource(R.drawable.icon_health_list_active);
                binding.healthClockBtn.setBackgroundResource(R.drawable.round_green_1_right_r10);
                binding.healthClockBtn.setImageResource(R.drawable.icon_health_time_normal);
            }
        });
        binding.healthClockBtn.setOnClickListener(v->{
            if (mSelectMode == LIST_MODE) {
                mSelectMode = CLOCK_MODE;
                binding.healthListBtn.setBackgroundResource(R.drawable.round_green_1_left_r10);
                binding.healthListBtn.setImageResource(R.drawable.icon_health_list_normal);
                binding.healthClockBtn.setBackgroundResource(R.drawable.corners_bg_green_1_right_r10);
                binding.healthClockBtn.setImageResource(R.drawable.icon_health_time_active);
            }
        });

        // Treats a location of exactly 0,0 as missing. The same Location object is later passed to
        // getWebUri and getHealthWeatherUri.
        if (mNowLocation.getLongitude() == 0 && mNowLocation.getLatitude() == 0) {
            mNowLocation.setLatitude(defaultLat);
            mNowLocation.setLongitude(defaultLon);
        }


        CityTownInfo location = CityTownUtil.getCityTownCode(getContext(),mNowLocation.getLatitude(),mNowLocation.getLongitude());
        roleAdapter = new HomeHealthRoleAdapter(location, new HomeHealthRoleAdapter.onClickListener() {
            @Override
            public void onItemEditClick(int pos) { openChangeRole(); }

            @Override
            public void onItemClick(int pos) {
                // Every role card click, whatever pos is, opens the page for this one fixed
                // disease name.
                openWebFragment("熱傷害");
            }
        });
        binding.roleViewPager.setAdapter(roleAdapter);

        // profiles can still be null here when no profile JSON has been stored.
        roleAdapter.updateData(profiles);

        binding.roleViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Saving first matters: prepareData then reads the JSON back, so defaultUserId
                // becomes the selected role. Without the save, prepareData keeps the stored
                // default, which may be a different role from the page shown.
                if (updateCount > 1 && count < 2) {
                    setSelectedAsDefaultRole(position);
                }
                prepareData();


                boolean hasSelectedDisease = false;
                // ProfileUtil.selectDisease is static and shared, so it carries the last chosen
                // disease across pages. This loop checks whether that disease is among this role's
                // selected diseases.
                for (RoleProfileObj.Disease disease : profiles.get(position).disease) {
                    if (disease.isSelected)
                        if (ProfileUtil.selectDisease.equals(disease.name))
                            hasSelectedDisease = true;
                }
                // Current selection not among this role's diseases: fall back to its first selected one
                if (!hasSelectedDisease) {
                    for (RoleProfileObj.Disease disease : profiles.get(position).disease) {
                        if (disease.isSelected) {
                            ProfileUtil.selectDisease = disease.name;
                            break;
                        }
                    }
                }
                // A page selection always shows the card, even when the filtered health data is
                // empty.
                binding.noWarn.setVisibility(View.GONE);
                binding.cardLayout.setVisibility(View.VISIBLE);

                binding.healthCalendarVw.updateCalendar(healthData);
                binding.healthCalendarVw.updateDisease(disease);
                // The chart URL is built from the shared selected disease, which getWebUri maps to
                // its weekly chart path.
                binding.healthCalendarVw.setNetworkUrl(getWebUri(requireContext(),mNowLocation, ProfileUtil.selectDisease));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Reloads the profiles, then jumps the pager to the default role without animation. If the
     * stored JSON is empty, the earlier profiles list is passed to the adapter again.
     */
    private void refreshUser() {
        String data = spUtil.getHealthWeatherProfileKey();
        if (!TextUtils.isEmpty(data)) {
            Type t = new TypeToken<List<RoleProfileObj>>() {
            }.getType();
            profiles = gs.fromJson(data, t);
        }
        roleAdapter.updateData(profiles);
        binding.roleViewPager.setCurrentItem(ProfileUtil.findDefaultRolePos(profiles), false);
    }

    private String getStyle() {
        String style ="";
        if (getActivity() != null) {
            style = ((MainActivity) getActivity()).getStyle();
        }
        return AppStyle.TextureGray.equals(style) ? "gray" : AppStyle.SkyBlue.equals(style) ? "blue" : "green";
    }

    private void setUserWatchingLatLng(String city, String town) {
        if (city.contains("台")) city = city.replace("台", "臺");
        CityTownInfo cityTownInfo = mDB.NewTownDao().getTownLatLng(city, town);
        userWatchingLat = cityTownInfo.lat;
        userWatchingLng = cityTownInfo.lng;
    }

    /**
     * Has no break, so if several profiles are marked defaultRole, the last one wins. If none is
     * marked, defaultUserId and nowUsedProfiles keep their earlier values.
     */
    private void findDefaultUserId() {
        if (profiles == null) return;
        for (RoleProfileObj profile : profiles) {
            if (profile.defaultRole) {
                defaultUserId = profile.userId;
                nowUsedProfiles = profile;
            }
        }
    }

    private void prepareDefaultProfileData(List<RoleProfileObj> profiles) {
    }

    /**
     * For a pos inside the list, exactly one profile ends with defaultRole true. A pos outside the
     * list clears every flag and leaves defaultUserId as it was. The whole list is then saved as
     * JSON.
     */
    private void setSelectedAsDefaultRole(int pos) {
        if (profiles == null) return;
        for (int i = 0; i < profiles.size(); i++) {
            if (i == pos) {
                profiles.get(i).defaultRole = true;
                defaultUserId = profiles.get(i).userId;
            } else {
                profiles.get(i).defaultRole = false;
            }
        }
        ProfileStorageUtil profileStorageUtil = ProfileStorageUtil.getInstance();
        profileStorageUtil.setHealthWeatherProfileKey(gs.toJson(profiles));
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Asks the home stack, through EventBus, to add the role-change screen.
     */
    private void openChangeRole() {
        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE;
        event.content = "add";
        EventBus.getDefault().post(event);
    }


    /**
     * Counts view creations of this instance; see onViewCreated and onPageSelected.
     */
    private int count = 0;
    /**
     * Builds the health page URL for the given disease name and posts it, wrapped in
     * JSON-serialized WebContent, to the "homeStack" stack. The FROM_HOME preference is written
     * before the event is posted.
     */
    private void openWebFragment(String type) {

        String uri = getHealthWeatherUri(requireContext(),type, mNowLocation);
        TopicStackFragment.BaseStackMsgEvent event = TopicStackFragment.BaseStackMsgEvent.getEvent("homeStack");
        event.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB;
        event.title = getString(R.string.menu_health_weather);
        WebContent webContent = new WebContent(type, uri, "HomeHealthFragment", true);
        event.content = gs.toJson(webContent);
        event.from = "homeStack";
        ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME","HOME");
        EventBus.getDefault().post(event);
    }



    /**
     * Builds the health-weather page URL for a disease name. The health code comes from the first
     * stored HealthCodeBean whose healthName equals type, and stays empty if none matches. The
     * location comes from the first default role: a system default role uses its chosen town, the
     * GPS fix or the fallback town. Any other role with a region uses its own town. Without such a
     * role, the fallback town is used with an empty userId. Example: a non-system role with city
     * C, region R and id U gives
     * ".../health/<code>?city=C&town=R&lat=..&lon=..&userId=U&style=green&degree=<unit>".
     */
    public static String getHealthWeatherUri(Context context,String type, Location nowLocation) {
        ProfileStorageUtil spUtil = ProfileStorageUtil.getInstance();
        Gson gs = new Gson();
        AppDatabase mDB;
        mDB = AppDatabase.getInstance(context);
        String watchingProfile = spUtil.getHealthWeatherProfileKey();
        String watchUrl = ApiList.getCwaDomain() + "/api/web/lohas_weather/health/%s?city=%s&town=%s&lat=%s&lon=%s&userId=%s&style=%s";
        List<HomeMainInfoVO.HealthCodeBean> healthCodeBeans = gs.fromJson(spUtil.getHealthCode(), new TypeToken<List<HomeMainInfoVO.HealthCodeBean>>() {
        }.getType());
        String healthCode = "";
        for (HomeMainInfoVO.HealthCodeBean bean : healthCodeBeans) {
            if (type.equals(bean.healthName)) {
                healthCode = bean.healthCode;
                break;
            }
        }
        List<RoleProfileObj> profiles = null;
        RoleProfileObj defaultProfile = null;
        if (!TextUtils.isEmpty(watchingProfile)) {
            profiles = gs.fromJson(watchingProfile, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
        }

        if (profiles != null) {
            for (RoleProfileObj o : profiles) {
                if (o.defaultRole) {
                    defaultProfile = o;
                    break;
                }
            }
        }
        String uri = "";
        // Every branch passes "green" as the style.
        if (defaultProfile != null && defaultProfile.isSysDefaultRole) {
            CityTownInfo taipei = mDB.NewTownDao().getTownLatLng("臺北市", "中正區");
            CityUtil util = new CityUtil(gs);

            if (defaultProfile.useSelectLoc) {
                //使用者設定
                String city = defaultProfile.city;
                // Replaces 台 with 臺 in the city name before the town lookup; the other city
                // lookups in this class do the same.
                if (city.contains("台")) city = city.replace("台", "臺");
                CityTownInfo c = mDB.NewTownDao().getTownLatLng(city, defaultProfile.region);
                uri = String.format(watchUrl,healthCode, city, defaultProfile.region, c.lat, c.lng, defaultProfile.userId, "green");

            } else {
                // Unlike initView, this accepts a null location, and it requires both coordinates
                // to be non-zero before it uses the GPS fix.
                if (nowLocation != null && nowLocation.getLatitude() != 0 && nowLocation.getLongitude() != 0) {
                    CityTownInfo c = CityTownUtil.getCityTownCode(context, nowLocation.getLatitude(), nowLocation.getLongitude());
                    uri = String.format(watchUrl, healthCode, c.cityName, c.townName, nowLocation.getLatitude(), nowLocation.getLongitude(), defaultProfile.userId, "green");
                } else {
                    uri = String.format(watchUrl, healthCode, "臺北市", "中正區", taipei.lat, taipei.lng, defaultProfile.userId, "green");
                }
            }

        } else if (defaultProfile != null && !TextUtils.isEmpty(defaultProfile.region)) {
            String city = defaultProfile.city;
            if (city.contains("台")) {
                city = city.replace("台", "臺");
            }
            CityTownInfo cInfo = mDB.NewTownDao().getTownLatLng(city, defaultProfile.region);
            uri = String.format(watchUrl,healthCode, city, defaultProfile.region, cInfo.lat, cInfo.lng, defaultProfile.userId, "green");
        } else {
            CityTownInfo cInfo = mDB.NewTownDao().getTownLatLng("臺北市", "中正區");
            uri = String.format(watchUrl, healthCode,"臺北市", "中正區", cInfo.lat, cInfo.lng, "" , "green");
        }
        // Appended after formatting, so every branch gets the stored temperature unit.
        uri = uri + "&degree="+ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT");
        return uri;
    }

    /**
     * Builds a "javascript:setData(userId, lat, lon)" call string with the same default-role
     * lookup. Unlike the other two builders, a system default role here ignores useSelectLoc: it
     * follows LocationSetting, using GPS or the saved town, and falls back to the fallback town
     * when no setting is stored. No degree parameter is added.
     */
    public static String getWebJavascriptUri(Context context, Location nowLocation) {
        ProfileStorageUtil spUtil = ProfileStorageUtil.getInstance();
        Gson gs = new Gson();
        AppDatabase mDB;
        mDB = AppDatabase.getInstance(context);
        String watchingProfile = spUtil.getHealthWeatherProfileKey();
        String watchUrl = "javascript:setData('%s', '%s', '%s')";
        List<RoleProfileObj> profiles = null;
        RoleProfileObj defaultProfile = null;
        if (!TextUtils.isEmpty(watchingProfile)) {
            profiles = gs.fromJson(watchingProfile, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
        }
        if (profiles != null) {
            for (RoleProfileObj o : profiles) {
                if (o.defaultRole) {
                    defaultProfile = o;
                    break;
                }
            }
        }
        String uri = watchUrl;
        if (defaultProfile != null && defaultProfile.isSysDefaultRole) {
            String data = spUtil.getLocationSetting();
            LocationSetting setting = null;
            if (!TextUtils.isEmpty(data)) {
                setting = gs.fromJson(data, new TypeToken<LocationSetting>() {
                }.getType());
            }
            CityTownInfo taipei = mDB.NewTownDao().getTownLatLng("臺北市", "中正區");
            if (setting != null) {
                if (setting.isUseGps) {
                    // When isUseGps is set, only a null location falls back to the fallback town.
                    // A location of 0,0 is passed through as is.
                    if (nowLocation != null) {
                        uri = String.format(watchUrl, defaultProfile.userId, nowLocation.getLatitude(), nowLocation.getLongitude());
                    } else {
                        uri = String.format(watchUrl, defaultProfile.userId, taipei.lat, taipei.lng);
                    }

                } else {
                    CityTownInfo c = mDB.NewTownDao().getTownLatLng(setting.locationInfo.cityName, setting.locationInfo.townName);
                    uri = String.format(watchUrl, defaultProfile.userId, c.lat, c.lng);
                }
            } else {
                uri = String.format(watchUrl, defaultProfile.userId, taipei.lat, taipei.lng);
            }
        } else if (defaultProfile != null && !TextUtils.isEmpty(defaultProfile.region)) {
            String city = defaultProfile.city;
            if (city.contains("台")) {
                city = city.replace("台", "臺");
            }
            CityTownInfo cInfo = mDB.NewTownDao().getTownLatLng(city, defaultProfile.region);
            uri = String.format(watchUrl, defaultProfile.userId, cInfo.lat, cInfo.lng);
        } else {
            CityTownInfo cInfo = mDB.NewTownDao().getTownLatLng("臺北市", "中正區");
            // With no usable default role, the userId argument is empty.
            uri = String.format(watchUrl, "" , cInfo.lat, cInfo.lng);
        }
        return uri;
    }



    /**
     * Does nothing for warnStatus 0, so days without a warning open no dialog.
     */
    private void showDialog(HomeMainInfoVO.DailyHealthBean data) {
        if (data.warnStatus != 0) {
            CustomDialogUtil mDialog = new CustomDialogUtil(CustomDialogUtil.DIALOG_TYPE_HEALTH_WARNING, data.warnStatus,data.imgUrl, data.remark);
            mDialog.setCancelable(false);
            mDialog.show(getChildFragmentManager(), "dialog");
        }
    }

    /**
     * Builds the weekly chart URL. Two specific disease names select the CI_Week and TDIFF_Week
     * paths, and any other value, including null, selects HD_Week. The format arguments are in the
     * order lat, lon, userId, city, town, which differs from the order in getHealthWeatherUri. The
     * default-role and location branches follow the comment below, and the degree parameter is
     * appended at the end.
     */
    public static String getWebUri(Context context, Location nowLocation, String type) {
        ProfileStorageUtil spUtil = ProfileStorageUtil.getInstance();
        Gson gs = new Gson();
        AppDatabase mDB;
        mDB = AppDatabase.getInstance(context);
        String watchUrl = "";
        if ("冷傷害".equals(type)) {
            watchUrl = ApiList.getCwaDomain() + "/api/web/lohas_weather/profile/health/CI_Week?lat=%s&lon=%s&userId=%s&city=%s&town=%s&osType=android";
        } else if ("溫差提醒".equals(type)) {
            watchUrl = ApiList.getCwaDomain() + "/api/web/lohas_weather/profile/health/TDIFF_Week?lat=%s&lon=%s&userId=%s&city=%s&town=%s&osType=android";
        } else{
            watchUrl = ApiList.getCwaDomain() + "/api/web/lohas_weather/profile/health/HD_Week?lat=%s&lon=%s&userId=%s&city=%s&town=%s&osType=android";
        }

        List<RoleProfileObj> profiles = null;
        RoleProfileObj defaultProfile = null;

        String watchingProfile = spUtil.getHealthWeatherProfileKey();

        if (!TextUtils.isEmpty(watchingProfile)) {
            profiles = gs.fromJson(watchingProfile, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
        }


        if (profiles != null) {
            for (RoleProfileObj o : profiles) {
                if (o.defaultRole) {
                    defaultProfile = o;
                    break;
                }
            }
        }
        String uri = watchUrl;
        // A system default role with useSelectLoc ignores the stored LocationSetting. Without
        // useSelectLoc, the location comes from the GPS fix or from the town saved in the setting,
        // or from the fallback town when no setting is stored.
        if (defaultProfile != null && defaultProfile.isSysDefaultRole) {
            String data = spUtil.getLocationSetting();
            LocationSetting setting = null;
            if (!TextUtils.isEmpty(data)) {
                setting = gs.fromJson(data, new TypeToken<LocationSetting>() {
                }.getType());
            }
            CityTownInfo taipei = mDB.NewTownDao().getTownLatLng("臺北市", "中正區");
            if (defaultProfile.useSelectLoc) {
                //使用者設定
                String city = defaultProfile.city;
                if (city.contains("台")) city = city.replace("台", "臺");
                CityTownInfo c = mDB.NewTownDao().getTownLatLng(city, defaultProfile.region);
                uri = String.format(watchUrl, c.lat, c.lng, defaultProfile.userId, city, defaultProfile.region);
            } else {
                if (setting != null) {
                    if (setting.isUseGps) {
                        if (nowLocation != null) {
                            CityTownInfo c = CityTownUtil.getCityTownCode(context, nowLocation.getLatitude(), nowLocation.getLongitude());
                            uri = String.format(watchUrl, nowLocation.getLatitude(), nowLocation.getLongitude(), defaultProfile.userId, c.cityName, c.townName);
                        } else {
                            // GPS is enabled but there is no location, so the fallback town's
                            // coordinates and names are used.
                            uri = String.format(watchUrl, taipei.lat, taipei.lng, defaultProfile.userId, "臺北市", "中正區");
                        }

                    } else {
                        CityTownInfo c = mDB.NewTownDao().getTownLatLng(setting.locationInfo.cityName, setting.locationInfo.townName);
                        uri = String.format(watchUrl, c.lat, c.lng, defaultProfile.userId, setting.locationInfo.cityName, setting.locationInfo.townName);
                    }

                } else {
                    uri = String.format(watchUrl, taipei.lat, taipei.lng, defaultProfile.userId, "臺北市", "中正區");
                }
            }

        } else if (defaultProfile != null && !TextUtils.isEmpty(defaultProfile.region)) {
            String city = defaultProfile.city;
            if (city.contains("台")) {
                city = city.replace("台", "臺");
            }
            CityTownInfo cInfo = mDB.NewTownDao().getTownLatLng(city, defaultProfile.region);
            uri = String.format(watchUrl, cInfo.lat, cInfo.lng, defaultProfile.userId, city, defaultProfile.region);
        } else {
            CityTownInfo cInfo = mDB.NewTownDao().getTownLatLng("臺北市", "中正區");
            // The same fallback as the other builders: fallback town, with an empty userId.
            uri = String.format(watchUrl, cInfo.lat, cInfo.lng, "", "臺北市", "中正區");
        }

        uri = uri + "&degree="+ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT");

        // Logs the final URL under the "profile/health" tag.
        LogUtil.e("profile/health",uri);
        return uri;
    }

    /**
     * Posted by other code through EventBus. This fragment acts only on msgType and never reads
     * content.
     */
    public static class HomeHealthMsgEvent {
        public static final int HOME_HEALTH_REFRESH_USER = 1;
        public int msgType;
        public String content = "";
    }

}
