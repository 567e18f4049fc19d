package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.IntentUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.customMainSetting.SettingObj;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthFragment;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthRoleAdapter;
import gov.cynenex.trfinapp.activity.service.home.BannerWebActivity;
import gov.cynenex.trfinapp.activity.service.home.WebActivity;
import gov.cynenex.trfinapp.activity.service.home.adapter.HomeBannerAdapter;
import gov.cynenex.trfinapp.activity.service.home.adapter.HomeMenuAdapter;
import gov.cynenex.trfinapp.activity.service.home.adapter.MTSContentAdapter;
import gov.cynenex.trfinapp.activity.service.home.adapter.MTSTagAdapter;
import gov.cynenex.trfinapp.activity.service.home.adapter.SnapPagerScrollListener;
import gov.cynenex.trfinapp.activity.service.home.adapter.TravelAttractionAdapter;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.activity.service.home.vo.HeathStatusInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeBannerVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeScheduleInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationStatusVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationProfileVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationTravelVO;
import gov.cynenex.trfinapp.activity.service.home.vo.TravelWeatherVO;
import gov.cynenex.trfinapp.activity.service.school.SchoolMainActivity;
import gov.cynenex.trfinapp.activity.service.school.SchoolWebActivity;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.AddRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.ModifyRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentHomeBinding;
import gov.cynenex.trfinapp.databinding.ViewHomeAirQualityBinding;
import gov.cynenex.trfinapp.databinding.ViewHomeDigitalTourBinding;
import gov.cynenex.trfinapp.databinding.ViewHomeHealthNewBinding;
import gov.cynenex.trfinapp.databinding.ViewHomeMenuBinding;
import gov.cynenex.trfinapp.databinding.ViewHomePopularScienceBinding;
import gov.cynenex.trfinapp.databinding.ViewHomeTravelAttractionBinding;
import gov.cynenex.trfinapp.databinding.ViewHomeWindFieldBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.CityTownUtil;
import gov.cynenex.trfinapp.utils.CustomDialogUtil;
import gov.cynenex.trfinapp.utils.DiseaseMappingUtil;
import gov.cynenex.trfinapp.utils.JSInterfaceForNewHealth;
import gov.cynenex.trfinapp.utils.ProfileUtil;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;
import gov.cynenex.trfinapp.utils.WeatherUtil;
import gov.cynenex.trfinapp.viewModel.CustomSubscribeViewModel;
import gov.cynenex.trfinapplication.util.ToolUtil;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends Fragment {
    /**
     * Link to the town weather text page, taken from the API-39 response in getWeatherData; it
     * stays empty until that response arrives or when the response lacks it, and the weather card
     * click does nothing while it is empty.
     */
    private String townURL = "";
    private final boolean toastTest = false;

    private String testString = "";
    private FragmentHomeBinding mFragmentHomeBinding;
    private HomeMainViewModel viewModel;
    /**
     * The ten slot containers in top-to-bottom order; initSubView hands each enabled setting the
     * container at its running index, so list position is screen position.
     */
    private List<FrameLayout> mContainerList;
    /**
     * The nine dividers sit between the ten slots: divider i separates slot i from slot i + 1,
     * which is why initSubView shows index - 1 of them.
     */
    private List<View> mDividerList;
    ViewHomeHealthNewBinding mViewHomeHealthNewBinding;             //健康氣象(New)
    ViewHomeAirQualityBinding mViewHomeAirQualityBinding;           //空氣品質(New)
    /**
     * Last status-200 response from the notification status API; openAlertView returns early while
     * it is null, so the alert and notification icons do nothing until a first successful
     * response.
     */
    private NotificationStatusVO.Output nsVOData;

    /**
     * Carousel entries from the banner API; ViewPageTask wraps the page index by its size and
     * addBottomDots draws one dot per entry.
     */
    private List<HomeBannerVO.CarouselBean> bannerImgList;
    /**
     * Passed as the image type of the travel info dialog; it stays 0 here because nothing in this
     * class assigns it.
     */
    private int schedule_img_type = 0;
    private Gson mGson;
    private ProfileStorageUtil mProfileStorageUtil;
    /**
     * Fallback latitude and longitude used wherever a location is missing, unparseable or zero.
     */
    private final double defaultLat = 25.042140699999997;
    private final double defaultLon = 121.51987159999999;
    /**
     * Current location used for weather, health and role lookups; onCreateView sets it from the
     * activity or the defaults, and mRunnable replaces it with the activity's location before
     * every refresh.
     */
    private Location mNowLocation;
    private AppDatabase mAppDatabase;

    Handler mHandler = new Handler();
    /**
     * Runs 100 ms after being posted so the activity has time to publish its location; the
     * getActivity check makes a post that runs after the fragment is detached do nothing, and
     * onStop removes any pending post.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) requireActivity();
                mNowLocation = mainActivity.getNowLocation();
                refreshData();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every later view lookup, including those in async
        // callbacks, goes through it.
        mFragmentHomeBinding = FragmentHomeBinding.inflate(inflater, container, false);
        mProfileStorageUtil = ProfileStorageUtil.getInstance();
        // Seeds the health code list each time the view is created; addSystemDefaultRole reads it
        // back to build the health codes it sends, so it must be written before onViewCreated
        // runs.
        mProfileStorageUtil.setHealthCode("[{\"healthCode\":\"HD\",\"healthName\":\"熱傷害\"},{\"healthCode\":\"CI\",\"healthName\":\"冷傷害\"},{\"healthCode\":\"TDIFF\",\"healthName\":\"溫差提醒\"}]");
        // A Location with an empty provider name starts at latitude and longitude 0, which the
        // code below treats as no fix.
        mNowLocation = new Location("");
        if (getActivity() != null) {
            MainActivity mainActivity = (MainActivity) requireActivity();
            if (mainActivity.getNowLocation() != null) {
                // A latitude of exactly 0 counts as no fix yet, so the defaults are used instead
                // of the activity's location.
                if (mainActivity.getNowLocation().getLatitude() != 0) {
                    mNowLocation = mainActivity.getNowLocation();
                    LogUtil.e("HomeLog", "use last loc:" + mainActivity.getNowLocation());
                } else {
                    mNowLocation.setLatitude(defaultLat);
                    mNowLocation.setLongitude(defaultLon);
                }
            } else {
                mNowLocation.setLatitude(defaultLat);
                mNowLocation.setLongitude(defaultLon);
            }
        } else {
            mNowLocation.setLatitude(defaultLat);
            mNowLocation.setLongitude(defaultLon);
        }
        // Observed with the view lifecycle owner so the observer goes away with the view; the
        // delivered Location is not used, the change only schedules mRunnable, which reads the
        // location from the activity.
        NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                mHandler.postDelayed(mRunnable, 100);
            }
        });

        return mFragmentHomeBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        //延遲取得定位資訊後更新畫面
        mHandler.postDelayed(mRunnable, 100);
        // Resumes banner autoplay once the banner has been set up.
        if (scheduledExecutorService == null && bannerPlayHandler != null) {
            // bannerPlayHandler is only set once the banner API has answered, so on the first
            // start nothing is started here and the timer in reqBannerInfo starts autoplay; after
            // onStop has cleared the executor, this restarts the five-second autoplay when the
            // fragment is shown again.
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 5, 5, TimeUnit.SECONDS);
        }
        //重置Flag
        ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Exceptions from shutting down the executor or removing callbacks are swallowed so
        // stopping the fragment cannot fail here.
        try {
            // Stops the banner autoplay. Nulling the field lets onStart start a new executor
            // when the fragment is shown again.
            if (scheduledExecutorService != null) {
                // shutdown lets a run already in progress finish but cancels further scheduled
                // runs.
                scheduledExecutorService.shutdown();
                scheduledExecutorService = null;
            }
            // Drops a refresh still waiting in the handler so it cannot run while the fragment is
            // stopped.
            mHandler.removeCallbacks(mRunnable);
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
        // Must be set before checkAddColdDamage below, because reqModifyRole uses it for town
        // lookups.
        mAppDatabase = AppDatabase.getInstance(getActivity());
        mGson = new Gson();

        // With no stored role marked as system default, one is registered with the server;
        // otherwise existing roles get any missing cold-damage and temperature-difference entries.
        // Both paths read storage through mProfileStorageUtil, set in onCreateView.
        if (!isHaveSystemDefaultRole()) {
            addSystemDefaultRole();
        } else {
            checkAddColdDamage();
        }

        // Posted on every view creation so the stack fragment switches to its FILO clear mode
        // whenever the home page is rebuilt.
        HomeStackFragment.HomeStackMsgEvent homeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
        homeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_SET_CLEAR_MODE_FILO;
        EventBus.getDefault().post(homeStackMsgEvent);

        // Order matters: the container added first is slot 0 at the top, matching the index
        // initSubView counts.
        mContainerList = new ArrayList<>();
        mContainerList.add(mFragmentHomeBinding.viewContainer1);
        mContainerList.add(mFragmentHomeBinding.viewContainer2);
        mContainerList.add(mFragmentHomeBinding.viewContainer3);
        mContainerList.add(mFragmentHomeBinding.viewContainer4);
        mContainerList.add(mFragmentHomeBinding.viewContainer5);
        mContainerList.add(mFragmentHomeBinding.viewContainer6);
        mContainerList.add(mFragmentHomeBinding.viewContainer7);
        mContainerList.add(mFragmentHomeBinding.viewContainer8);
        mContainerList.add(mFragmentHomeBinding.viewContainer9);
        mContainerList.add(mFragmentHomeBinding.viewContainer10);
        // Only nine dividers, one between each pair of the ten containers.
        mDividerList = new ArrayList<>();
        mDividerList.add(mFragmentHomeBinding.divider1);
        mDividerList.add(mFragmentHomeBinding.divider2);
        mDividerList.add(mFragmentHomeBinding.divider3);
        mDividerList.add(mFragmentHomeBinding.divider4);
        mDividerList.add(mFragmentHomeBinding.divider5);
        mDividerList.add(mFragmentHomeBinding.divider6);
        mDividerList.add(mFragmentHomeBinding.divider7);
        mDividerList.add(mFragmentHomeBinding.divider8);
        mDividerList.add(mFragmentHomeBinding.divider9);

        // Mode "0" opens the message view on life information; the alert icon below uses mode "1",
        // which openAlertView refuses while the alert count is 0.
        mFragmentHomeBinding.notificationN.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-生活情報", "HomeFragment");
            openAlertView("0");
        });

        mFragmentHomeBinding.alertN.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-警特報", "HomeFragment");
            openAlertView("1");
        });

        //建議回饋
        mFragmentHomeBinding.aboutUsBtn.setOnClickListener(v -> {
            // Opens the external browser on the fixed feedback form address.
            IntentUtil.intentBrowser(getActivity(), "https://feedback.example/form");
        });
        // Banner and typhoon data are requested once per view creation, unlike the rest of the
        // screen, which refreshData rebuilds on every location change.
        reqBannerInfo();
        reqTyphoonInfo();
    }

    //產生子layout
    private void initSubView() {
        // Child fragments are managed by this fragment's own manager, so they are tied to this
        // fragment rather than to the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        // The fishing and school fragments are removed before the slots are reassigned, because
        // their slot index can change when settings change and a stale fragment would stay in its
        // old container.
        if (fishingFragment != null) {
            fragmentManager.beginTransaction().remove(fishingFragment).commitAllowingStateLoss();
            fishingFragment = null;
        }
        if (schoolFragment != null) {
            fragmentManager.beginTransaction().remove(schoolFragment).commitAllowingStateLoss();
            schoolFragment = null;
        }
        // Moves expired trips to history first, so the travel card built later in this loop only
        // sees trips that have not ended.
        loadSaveList();

        // Stored JSON list of setting groups, each with sub-settings; the order of enabled
        // sub-settings across all groups decides the slot order.
        String json = mProfileStorageUtil.getMainPageSetting();
        List<SettingObj> settingList = mGson.fromJson(json, new TypeToken<List<SettingObj>>() {
        }.getType());
        HashSet<String> fishSet = new HashSet<>();
        // index is the next free slot; fishIndex remembers the one slot shared by all fishing
        // items, or -1 if none is enabled.
        int index = 0;
        int fishIndex = -1;
        //漁業相關項目合併在同一個區塊顯示
        for (SettingObj setting : settingList) {
            // Groups without sub-settings are skipped without using a slot.
            if (setting.getSubSetting() == null || setting.getSubSetting().isEmpty()) {
                continue;
            }
            for (SettingObj.SubSettingBean ss : setting.getSubSetting()) {
                if (ss.isEnable()) {
                    // Items are matched by display name; an unknown name reaches default, which
                    // continues without using a slot.
                    switch (ss.getFunName()) {
                        case "健康小叮嚀":
                            initHealth(mContainerList.get(index), index);
                            break;
                        case "每日一科普":
                            initPopScience(mContainerList.get(index), index);
                            break;
                        case "數位導覽":
                            initDigitalTour(mContainerList.get(index), index);
                            break;
                        case "學校天氣":
                            // The school fragment is given its slot index; its plain commit sits
                            // in a try so an exception thrown after state has been saved is
                            // ignored instead of crashing the refresh.
                            schoolFragment = new HomeSchoolFragment(index);
                            try {
                                fragmentManager.beginTransaction().replace(mContainerList.get(index).getId(), schoolFragment).commit();
                            } catch (Exception e) {

                            }
                            break;
                        // All fishing items share one slot: the first one seen reserves it, and
                        // later ones only add their name to fishSet. Example: 健康小叮嚀, 漁港, 磯釣, 空氣品質
                        // enabled in that order puts health at 0, fishing at 1 and air quality at
                        // 2, and index ends at 3.
                        case "漁港":
                        case "磯釣":
                        case "陸上養殖":
                        case "海面養殖":
                        case "沿近海":
                            fishSet.add(ss.getFunName());
                            if (fishIndex == -1) {
                                fishIndex = index;
                                index++;
                            }
                            // continue skips the index++ below, because the shared fishing slot
                            // was already counted when fishIndex was first set.
                            continue;
                        case "休閒旅遊":
                            initTravelAttraction(mContainerList.get(index), index);
                            break;
                        case "空氣品質":
                            initAirQuality(mContainerList.get(index), index);
                            break;
                        case "風場預報":
                            initWindField(mContainerList.get(index), index);
                            break;
                        default:
                            continue;
                    }
                    // Each handled non-fishing item uses exactly one slot.
                    index++;
                }
            }
        }

        //divider
        for (int i = 0; i < index - 1; i++) {
            // Example: three filled slots leave index at 3, so dividers 0 and 1 are shown; the
            // size check keeps i within the nine dividers.
            if (i < mDividerList.size()) {
                mDividerList.get(i).setVisibility(View.VISIBLE);
            }
        }
        //漁業項目共用一個區塊
        if (!fishSet.isEmpty()) {
            // Created after the loop so it receives the full set of enabled fishing items, passed
            // as a Serializable HashSet under the key "open".
            fishingFragment = new HomeFishingFragment(fishIndex);
            Bundle fishData = new Bundle();
            fishData.putSerializable("open", fishSet);
            fishingFragment.setArguments(fishData);
            // commitAllowingStateLoss lets this transaction go through even if state was already
            // saved, at the cost of not being restored.
            fragmentManager.beginTransaction().replace(mContainerList.get(fishIndex).getId(), fishingFragment).commitAllowingStateLoss();
        }
    }

    //Refresh data
    private void refreshData() {
        // Order matters: initSubView runs before getWeatherData so an enabled air-quality card
        // already has its binding when the API-39 callback tries to fill it.
        initMenu(mFragmentHomeBinding.menuContainer);
        initSubView();
        getWeatherData();
        callNotificationStatusInfo();
        ((MainActivity) getActivity()).updateDefUserLoc();
    }

    //快捷選單
    private ViewHomeMenuBinding mViewHomeMenuBinding;

    /**
     * Rebuilds the shortcut strip: clears the container, keeps only enabled shortcut settings,
     * rewrites the fixed service order, and if any shortcut remains inflates a horizontal strip
     * that snaps one page at a time.
     */
    private void initMenu(FrameLayout container) {
        container.removeAllViews();
        //查看是否開啟快捷選單
        ProfileStorageUtil profileStorage = ProfileStorageUtil.getInstance();
        // JSON list of shortcut settings read on every refresh, so changes made elsewhere show on
        // the next refresh.
        String shortCutString = profileStorage.getShortCutSetting();
        List<SettingObj> mSettings = mGson.fromJson(shortCutString, new TypeToken<List<SettingObj>>() {
        }.getType());
        // Removing through the iterator lets the list be filtered in place without a
        // ConcurrentModificationException.
        Iterator<SettingObj> iter = mSettings.iterator();
        while (iter.hasNext()) {
            SettingObj temp = iter.next();
            if (!temp.isEnable()) {
                iter.remove();
            }
        }
        //寫入排列順序
        String serviceSetting = "[{\"code\":\"HW\",\"name\":\"健康氣象\"},{\"code\":\"PS\",\"name\":\"數位科普\"},{\"code\":\"ST\",\"name\":\"觀光旅遊\"},{\"code\":\"DT\",\"name\":\"數位導覽\"},{\"code\":\"FW\",\"name\":\"漁業氣象\"},{\"code\":\"CW\",\"name\":\"校園氣象\"},{\"code\":\"WW\",\"name\":\"風場預報\"},{\"code\":\"PI\",\"name\":\"圖資專區\"}]";
        // The fixed eight-entry service list is parsed and stored again on every menu build, so
        // storage holds this order whatever was stored before.
        List<HomeMainInfoVO.ServiceStatusBean> serviceStatusList = mGson.fromJson(serviceSetting, new TypeToken<List<HomeMainInfoVO.ServiceStatusBean>>() {
        }.getType());
        ProfileStorageUtil.getInstance().setServiceStatus(mGson.toJson(serviceStatusList));

        // With no enabled shortcut the container stays empty, because it was cleared above.
        if (mSettings.size() > 0) {
            mViewHomeMenuBinding = ViewHomeMenuBinding.inflate(getLayoutInflater(), container, false);
            container.addView(mViewHomeMenuBinding.getRoot());
            // set layoutManager
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mViewHomeMenuBinding.menuRecyclerView.setLayoutManager(linearLayoutManager);
            mViewHomeMenuBinding.menuRecyclerView.setClipToPadding(false);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mViewHomeMenuBinding.menuRecyclerView);
            // Arrows are only tracked when there are more than five shortcuts; with five or fewer
            // both are hidden.
            if (mSettings.size() > 5) {
                mViewHomeMenuBinding.menuRecyclerView.addOnScrollListener(new SnapPagerScrollListener(snapHelper, SnapPagerScrollListener.ON_SCROLL, true, new SnapPagerScrollListener.OnChangeListener() {
                    @Override
                    public void onSnapped(int position) {
                        // Example: with 8 shortcuts the right arrow shows while the snapped
                        // position is below 5 and the left arrow shows from position 3 on.
                        if (position < mSettings.size() - 3) {
                            mViewHomeMenuBinding.menuArrowRight.setVisibility(View.VISIBLE);
                        } else {
                            mViewHomeMenuBinding.menuArrowRight.setVisibility(View.GONE);
                        }
                        if (position > 2) {
                            mViewHomeMenuBinding.menuArrowLeft.setVisibility(View.VISIBLE);
                        } else {
                            mViewHomeMenuBinding.menuArrowLeft.setVisibility(View.GONE);
                        }
                    }
                }));
            } else {
                mViewHomeMenuBinding.menuArrowLeft.setVisibility(View.GONE);
                mViewHomeMenuBinding.menuArrowRight.setVisibility(View.GONE);
            }

            // set adapter
            HomeMenuAdapter.RecyclerViewClickListener recyclerViewClickListener = title -> {
                //寫FirebaseAnalytics
                switch (title) {
                    // Shortcuts are matched by display title; pairs of titles share a target (two
                    // travel titles, two school titles), and a title not listed here does nothing.
                    case "健康氣象":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-健康氣象", "HomeFragment");
                        HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                        msgEvent.from = "homeStack";
                        msgEvent.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER;
                        EventBus.getDefault().post(msgEvent);
                        break;
                    case "數位科普":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-數位科普", "HomeFragment");
                        HomeStackFragment.HomeStackMsgEvent science_event = new HomeStackFragment.HomeStackMsgEvent();
                        science_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_SCIENCE;
                        EventBus.getDefault().post(science_event);
                        break;
                    case "休閒旅遊":
                    case "觀光旅遊":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-休閒旅遊", "HomeFragment");
                        HomeStackFragment.HomeStackMsgEvent travel_event = new HomeStackFragment.HomeStackMsgEvent();
                        travel_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING;
                        EventBus.getDefault().post(travel_event);
                        break;
                    case "教育氣象":
                    case "校園氣象":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-校園氣象", "HomeFragment");
                        Intent school_intent = new Intent();
                        school_intent.putExtra("from", "home");
                        school_intent.setClass(getActivity(), SchoolMainActivity.class);
                        // Called before startActivity, together with the no-animation flag, so the
                        // school screen opens without a transition.
                        getActivity().overridePendingTransition(0, 0);
                        school_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(school_intent);
                        break;
                    case "風場預報":
                        Intent wf_intent = new Intent(getActivity(), WebActivity.class);
                        Bundle wf_bundle = new Bundle();
                        wf_bundle.putString("title", "風場預報");
                        wf_bundle.putString("url", "https://wifi.cwa.gov.tw/cwbwifiv2/");
                        wf_intent.putExtras(wf_bundle);
                        startActivity(wf_intent);
                        break;
                    case "圖資專區":
                        Intent pi_intent = new Intent(getActivity(), SchoolWebActivity.class);
                        Bundle pi_bundle = new Bundle();
                        pi_bundle.putString("title", "氣象圖說");
                        pi_bundle.putString("url", ApiList.getDomain() + "/api/web/weather_graphs/graph");
                        pi_intent.putExtras(pi_bundle);
                        startActivity(pi_intent);
                        break;
                    case "數位導覽":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-數位導覽", "HomeFragment");
                        HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
                        hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
                        EventBus.getDefault().post(hs_event);
                        break;
                    case "漁業氣象":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-漁業氣象", "HomeFragment");
                        Intent fish_intent = new Intent();
                        try {
                            // The fishing screen is looked up by class name at run time; if the
                            // class cannot be loaded or there is no parent fragment, the exception
                            // is printed and nothing opens.
                            fish_intent.setClass(getActivity(), Class.forName("gov.cynenex.trfinapplication.activity.MainActivity"));
                            fish_intent.putExtra("tempUnit", ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));

                            // Started from the parent fragment with request code 11, so the result
                            // is delivered to the parent, not to this fragment.
                            getParentFragment().startActivityForResult(fish_intent, 11);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "語音氣象":
                        FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-語音氣象", "HomeFragment");
                        HomeStackFragment.HomeStackMsgEvent msg_event = new HomeStackFragment.HomeStackMsgEvent();
                        msg_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_OPEN_WEB;
                        msg_event.title = "語音氣象";
                        msg_event.content = "https://yunbot.cwa.gov.tw/CWBbot-chatroom/";
                        EventBus.getDefault().post(msg_event);
                        break;
                }
            };
            mViewHomeMenuBinding.menuRecyclerView.setAdapter(new HomeMenuAdapter(getActivity(), mSettings, recyclerViewClickListener, ""));
        }
    }


    /**
     * Builds the API-39 request from getSystemDefaultLocation and fills the weather header from
     * the response, including the air-quality card when it exists.
     */
    private void getWeatherData() {

        RecreationProfileVO.Input erInput = new RecreationProfileVO.Input();

        // set area info
        HashMap<String, String> locationMap = getSystemDefaultLocation();
        erInput.lat = locationMap.get("lat");
        erInput.lon = locationMap.get("lon");
        if (locationMap.containsKey("cityTown")) {
            if (!TextUtils.isEmpty(locationMap.get("cityTown"))) {
                // cityTown has the form "city town"; example: "臺北市 中正區" gives cityName 臺北市 and
                // townName 中正區, while a value with no space leaves both unset.
                String[] cityTownArray = locationMap.get("cityTown").split(" ");
                if (cityTownArray.length > 1) {
                    erInput.cityName = cityTownArray[0];
                    erInput.townName = cityTownArray[1];
                }
            }
        }
        // Shows the place text, which is "--" when getSystemDefaultLocation failed to resolve it.
        mFragmentHomeBinding.weatherLayout.weatherAddrText.setText(locationMap.get("cityTown"));

        //天氣預報
        mFragmentHomeBinding.weatherLayout.bgWeather.setOnClickListener(view -> {
            // townURL is read at click time, so a click after the response uses the latest link,
            // and the temperature unit is appended as the degree parameter.
            if (!townURL.isEmpty()) {
                // 加入單位參數
                String unitURL = townURL + "&degree=" + WeatherUtil.getTempUnit();
                HomeStackFragment.HomeStackMsgEvent homeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
                WebContent wc = new WebContent("", unitURL, "HomeFragment", false);
                homeStackMsgEvent.content = mGson.toJson(wc);
                homeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_TRAVEL_DETAIL_WEB;
                EventBus.getDefault().post(homeStackMsgEvent);
            }
        });

        //掛載天氣API-39
        viewModel.getApi39Info(erInput, getApi39Output -> {
            // 天氣文案網址
            try {
                // Each header field sits in its own try so a missing part of the response only
                // leaves that field unchanged instead of aborting the rest.
                townURL = getApi39Output.weather.townURL != null ? getApi39Output.weather.townURL : "";
            } catch (Exception e) {
                townURL = "";
            }
            try {
                // The update time is the device clock when the response arrives; in a Chinese
                // locale the weekday reads like 週一, and removing 週 leaves 一.
                String formStr = DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy/MM/dd(EE) HH:mm").replace("週", "");
                mFragmentHomeBinding.weatherLayout.updateTimeText.setText(formStr);
            } catch (Exception e) {
                mFragmentHomeBinding.weatherLayout.updateTimeText.setText("");
            }

            // 氣溫訊息
            try {
                // Formatted with %d, so the value from getTemp must be an integer type; otherwise
                // format throws and the catch leaves the old text.
                mFragmentHomeBinding.weatherLayout.tempText.setText(String.format(Locale.CHINESE, "%d", WeatherUtil.getTemp(getApi39Output.weather.temperature)));
                mFragmentHomeBinding.weatherLayout.tempUnit1.setText(WeatherUtil.getTempUnit());
            } catch (Exception e) {

            }
            // 體感溫度
            try {
                mFragmentHomeBinding.weatherLayout.apparentTempText2.setText(String.format(Locale.CHINESE, "%d", WeatherUtil.getTemp(getApi39Output.weather.bodyTemperature)));
                mFragmentHomeBinding.weatherLayout.tempUnit2.setText(WeatherUtil.getTempUnit());
            } catch (Exception e) {

            }
            // 天氣狀態 icon  getApi39Output.weather.weatherCode
            try {
                // The icon resource comes from WeatherUtil for the response's weather code; any
                // failure leaves the previous icon.
                mFragmentHomeBinding.weatherLayout.weatherIcon.setImageResource(WeatherUtil.getWeatherCode(getActivity(), getApi39Output.weather.weatherCode));
            } catch (Exception e) {

            }

            try {
                // AQI values are applied only when initSubView created the air-quality card in
                // this refresh cycle or an earlier one.
                if (mViewHomeAirQualityBinding != null) {
                    // 空品狀態
                    setAQIInfo(getApi39Output.airQuality);
                }
            } catch (Exception e) {

            }
        });
    }

    /* 開啟警特報 tmpSwitch
    * 0 生活資訊
    * 1 警特報 & 風速風向
    * */
    public void openAlertView(String tmpSwitch) {
        // Needs nsVOData from callNotificationStatusInfo; before the first successful response the
        // call does nothing.
        if (nsVOData == null) return;
        // Mode "1" is refused while there are no alerts.
        if (tmpSwitch.equals("1") && nsVOData.alert == 0) return;
        //Flag = 1生活資訊
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MSG_DATA_TEMP", mGson.toJson(nsVOData));
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MSG_VIEW_SWITCH", tmpSwitch);
        HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
        msgEvent.title = tmpSwitch;
        msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_MAIN; // 開啟警特報
        EventBus.getDefault().post(msgEvent);
    }

    // 取得警示燈資訊
    private void callNotificationStatusInfo() {
        // Without an auth code no request is sent and the icons keep whatever state they had.
        String authCode = MessagingService.getAuthCode(getActivity());
        if (TextUtils.isEmpty(authCode)) return;
        NotificationStatusVO.Input input = new NotificationStatusVO.Input(authCode);
        // The lambda parameter shadows the field, which is why the field is written through this
        // below.
        viewModel.getNotificationStatusInfo(input, nsVOData -> {
            if (nsVOData != null) {
                if (nsVOData.status == 200) {
                    try {
                        // Stored before the icons are drawn, so openAlertView can use this
                        // response even if drawing fails later in the block.
                        this.nsVOData = nsVOData;
                        //颱風
                        if (nsVOData.typhoon == 0) {
                            mFragmentHomeBinding.typhoonN.setVisibility(View.GONE);
                        } else {
                            mFragmentHomeBinding.typhoonN.setVisibility(View.VISIBLE);
                            if (nsVOData.typhoon == 1) {
                                mFragmentHomeBinding.typhoonN.setImageResource(R.drawable.icon_n_typhoon_r);
                            } else {
                                mFragmentHomeBinding.typhoonN.setImageResource(R.drawable.icon_n_typhoon_g);
                            }
                            mFragmentHomeBinding.typhoonN.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-颱風通知", "HomeFragment");
                                    HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
                                    hs_event.title = "颱風警特報";
                                    hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_TYPHOON;
                                    EventBus.getDefault().post(hs_event);
                                }
                            });
                        }
                        //地震
                        if (nsVOData.earthquake.status == 0) {
                            mFragmentHomeBinding.earthquakeN.setVisibility(View.GONE);
                        } else {
                            mFragmentHomeBinding.earthquakeN.setVisibility(View.VISIBLE);
                            // An empty or unparseable origin time hides the icon even though the
                            // status asked for it.
                            if (!TextUtils.isEmpty(nsVOData.earthquake.originTime)) {
                                try {
                                    Date originDate = DateUtil.stringToDate(nsVOData.earthquake.originTime, "yyyy-MM-dd HH:mm:ss");
                                    long ageMillis = System.currentTimeMillis() - originDate.getTime();
                                    // 12 * 60 * 60 * 1000 is 43,200,000 ms and the 24-hour bound
                                    // is 86,400,000 ms, both within int range, so these products
                                    // do not overflow.
                                    if (ageMillis < 12 * 60 * 60 * 1000) {
                                        mFragmentHomeBinding.earthquakeN.setImageResource(R.drawable.icon_n_earthquake_r);
                                    } else if (ageMillis > 12 * 60 * 60 * 1000 && ageMillis < 24 * 60 * 60 * 1000) {
                                        mFragmentHomeBinding.earthquakeN.setImageResource(R.drawable.icon_n_earthquake_g);
                                    } else {
                                        mFragmentHomeBinding.earthquakeN.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    mFragmentHomeBinding.earthquakeN.setVisibility(View.GONE);
                                }
                            } else {
                                mFragmentHomeBinding.earthquakeN.setVisibility(View.GONE);
                            }
                            // The click listener is set whenever the status is non-zero, even if
                            // the age check hid the icon.
                            mFragmentHomeBinding.earthquakeN.setOnClickListener(v -> {
                                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-地震通知", "HomeFragment");
                                HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
                                hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_EARTHQUAKE_LIST;
                                EventBus.getDefault().post(hs_event);
                            });
                        }
                        //即時天氣資訊
                        if (nsVOData.realTimeInfo == 0) {
                            // A realTimeInfo of 0 hides the icon; any other value shows it with
                            // its click listener.
                            mFragmentHomeBinding.realTimeN.setVisibility(View.GONE);
                        } else {
                            mFragmentHomeBinding.realTimeN.setVisibility(View.VISIBLE);
                            mFragmentHomeBinding.realTimeN.setOnClickListener(v -> {
                                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-天氣即時資訊", "HomeFragment");
                                HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
                                hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_REAL_TIME_INFO;
                                EventBus.getDefault().post(hs_event);
                            });
                        }
                        //警特
                        if (nsVOData.alert == 0) {
                            // The alert count is shown as badge text next to the icon, and both
                            // are hidden when it is 0.
                            mFragmentHomeBinding.alertN.setVisibility(View.GONE);
                            mFragmentHomeBinding.alertNText.setVisibility(View.GONE);
                        } else {
                            mFragmentHomeBinding.alertN.setVisibility(View.VISIBLE);
                            mFragmentHomeBinding.alertNText.setVisibility(View.VISIBLE);
                            mFragmentHomeBinding.alertNText.setText(String.valueOf(nsVOData.alert));
                        }
                        //全域訊息
                        if (TextUtils.isEmpty(nsVOData.info)) {
                            // info holds a timestamp; an empty value hides the icon.
                            mFragmentHomeBinding.notificationN.setVisibility(View.GONE);
                        } else {
                            try {
                                Date infoDate = DateUtil.stringToDate(nsVOData.info, "yyyy-MM-dd HH:mm:ss");
                                if (infoDate == null) {
                                    // A null parse result is turned into an exception so the catch
                                    // below hides the icon, the same as an unparseable value.
                                    throw new Exception("");
                                } else {
                                    //比對Storage判斷時間是否改變
                                    String msgTimeString = ProfileStorageUtil.getInstance().getSharedPreferencesData("MSG_VIEW_TIME");
                                    // When info equals the stored MSG_VIEW_TIME the plain icon is
                                    // shown; a new timestamp shows the _a drawable instead.
                                    if (!TextUtils.isEmpty(msgTimeString) && msgTimeString.equals(nsVOData.info)) {
                                        mFragmentHomeBinding.notificationN.setImageResource(R.drawable.icon_notification);
                                        mFragmentHomeBinding.notificationN.setVisibility(View.VISIBLE);
                                    } else {
                                        mFragmentHomeBinding.notificationN.setImageResource(R.drawable.icon_notification_a);
                                        mFragmentHomeBinding.notificationN.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                mFragmentHomeBinding.notificationN.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the block, such as a missing earthquake object, hides
                        // these five views; the notification icon is left as it was.
                        mFragmentHomeBinding.typhoonN.setVisibility(View.GONE);
                        mFragmentHomeBinding.earthquakeN.setVisibility(View.GONE);
                        mFragmentHomeBinding.realTimeN.setVisibility(View.GONE);
                        mFragmentHomeBinding.alertN.setVisibility(View.GONE);
                        mFragmentHomeBinding.alertNText.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //Fragment Stack 點選時回到頂端
    public void scrollToTop() {
        // Called when the stack tab is tapped; it scrolls to the top and rebuilds the screen, and
        // an exception, for example before the view exists, is ignored.
        try {
            mFragmentHomeBinding.nestedScrollView.scrollTo(0, 0);
            refreshData();
        } catch (Exception ignored) {

        }
    }

    /**
     * Empties all ten slot containers; the menu and weather header are left as they are.
     */
    public void removeAllView() {

        for (FrameLayout frameLayout : mContainerList) {
            frameLayout.removeAllViews();
        }
    }

    /**
     * The trip shown on the travel card; the title click and the content item clicks read it when
     * they fire.
     */
    private TravelSaveVO showTravel = null;

    /**
     * Shows the saved trip that ends first. saveListJson is the MY_SCHEDULE_SAVE_LIST JSON. The
     * caller calls this only when the string is longer than "[]"; an empty list would make
     * savedList.get throw.
     */
    private void initMyTravelSchedule(ViewHomeTravelAttractionBinding view, String saveListJson) {
        // JSON of saved trips; each trip's end date is its start date plus the number of dayPlaces
        // minus one.
        Gson gson = new Gson();
        List<TravelSaveVO> savedList = gson.fromJson(saveListJson, new TypeToken<List<TravelSaveVO>>() {
        }.getType());

        // retDate tracks the earliest end date found so far and lastDate the start date of that
        // same trip; dateString is its display range.
        Date retDate = new Date();
        Date lastDate = new Date();
        String dateString = "";
        int smallestIndex = 0;
        for (int i = 0; i < savedList.size(); i++) {
            //找出最早結束的行程顯示
            try {
                Date startDate = DateUtil.stringToDate(savedList.get(i).startDt, "yyyy-MM-dd");
                Calendar c = Calendar.getInstance();
                c.setTime(startDate);
                // Example: a trip starting on day D with 3 dayPlaces ends on D + 2; null dayPlaces
                // counts as a one-day trip.
                int addTo = (savedList.get(i).dayPlaces != null) ? savedList.get(i).dayPlaces.size() - 1 : 0;
                c.add(Calendar.DATE, addTo);
                Date endDate = c.getTime();

                // The first trip is taken as is; later trips replace it only with a strictly
                // earlier end, so ties keep the earlier entry.
                if (i == 0) {
                    lastDate = startDate;
                    retDate = endDate;
                    smallestIndex = i;
                    dateString = DateUtil.dateToString(startDate, "yyyy.MM.dd") + " ~ " + DateUtil.dateToString(endDate, "yyyy.MM.dd");
                } else if (endDate.getTime() < retDate.getTime()) {
                    // Same update as the first-trip branch, applied when this trip ends sooner.
                    lastDate = startDate;
                    retDate = endDate;
                    smallestIndex = i;
                    dateString = DateUtil.dateToString(startDate, "yyyy.MM.dd") + " ~ " + DateUtil.dateToString(endDate, "yyyy.MM.dd");
                }
            } catch (ParseException ignored) {
            }
        }
        //note天氣資訊的日期選單是今日+7日
        Calendar c = Calendar.getInstance();
        // Today plus 7 days, the last day the weather data covers.
        c.add(Calendar.DATE, 7);
        Date retDate2 = c.getTime();
        // Whole days from today + 7 to the trip start, truncated toward zero; example: a trip
        // starting 10 days after today gives 2, because the current time of day is subtracted, and
        // one starting tomorrow gives -6. reqHomeSchedule adds the day position, and a positive
        // sum means no forecast.
        int before7Days = (int) ((lastDate.getTime() - retDate2.getTime()) / (1000 * 60 * 60 * 24));

        //檢查是否有沒填寫行程
        showTravel = savedList.get(smallestIndex);
        // A trip whose start date is the literal 2099-01-01 puts the card in the no-trip layout
        // and returns before any listener or request is set up.
        if ("2099-01-01".equals(savedList.get(smallestIndex).startDt)) {
            view.MTSBtn.setVisibility(View.GONE);
            view.PMTBtn.setVisibility(View.VISIBLE);
            view.TABtn.setImageResource(R.drawable.btn_ta_select);
            view.PMTBtn.setImageResource(R.drawable.btn_pmt_unselect);
            view.MTSAddSchedule.setVisibility(View.GONE);
            view.PMTHint.setVisibility(View.VISIBLE);
            view.TARecyclerview.setVisibility(View.VISIBLE);
            return;
        }

        // Tapping the title opens the schedule result screen with the shown trip serialized as
        // JSON.
        view.MTSTravelTitle.setOnClickListener(v -> {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.title = getString(R.string.topic_menu_my_schedule);
            event.content = gson.toJson(showTravel);
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_SCHEDULE_CREATE_RESULT;
            EventBus.getDefault().post(event);
        });
        view.MTSTravelTitle.setText(showTravel.name);
        view.MTSDate.setText(dateString);
        view.MTSWeatherHintClose.setOnClickListener(v -> view.MTSWeatherHint.setVisibility(View.GONE));
        // Sets the FROM_HOME flag before posting so the schedule screen can tell it was opened
        // from here; onStart clears the flag again.
        view.MTSAddSchedule.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "休閒旅遊-新增行程", "HomeFragment");
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.title = "create_home";
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
            ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
            EventBus.getDefault().post(msgEvent);
        });
        if (!"2099-01-01".equals(showTravel.startDt)) {
            //取得MTS行程資料
            reqHomeSchedule(view, savedList.get(smallestIndex).travelId, before7Days, lastDate);
        }

    }

    /**
     * On a status-200 response: stores the carousel, attaches the adapter with four local
     * backgrounds, keeps currentItem and the dots in step with the shown page, creates the handler
     * used by autoplay, and 500 ms later draws the dots and starts autoplay.
     */
    private void reqBannerInfo() {
        viewModel.getBannerInfo(output -> {
            if (output != null) {
                if (output.status == 200) {
                    bannerImgList = output.carousel;
                    //讀圖並加入對應的按鈕資訊
                    List<Drawable> drawableList = new ArrayList<>();
                    // If the activity is gone the exception is printed and the list holds only the
                    // drawables added before the failure.
                    try {
                        drawableList.add(getActivity().getDrawable(R.drawable.bg_home_top_1_t1));
                        drawableList.add(getActivity().getDrawable(R.drawable.bg_home_top_1_t2));
                        drawableList.add(getActivity().getDrawable(R.drawable.bg_home_top_1_t3));
                        drawableList.add(getActivity().getDrawable(R.drawable.bg_home_top_1_t4));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A banner with an empty link does nothing on click.
                    HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(bannerImgList, drawableList, bean -> {
                        if (!TextUtils.isEmpty(bean.link)) {
                            Intent banner_intent = new Intent(getActivity(), BannerWebActivity.class);
                            Bundle banner_bundle = new Bundle();
                            banner_bundle.putString("url", bean.link);
                            banner_intent.putExtras(banner_bundle);
                            startActivity(banner_intent);
                        }
                    });
                    mFragmentHomeBinding.weatherLayout.bgTopVp.setAdapter(homeBannerAdapter);
                    mFragmentHomeBinding.weatherLayout.bgTopVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            // Keeping currentItem equal to the selected page makes autoplay
                            // continue from a page the user swiped to instead of jumping back.
                            currentItem = position;
                            addBottomDots(bannerImgList, position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                        }
                    });
                    // Created in the response callback; ViewPageTask runs on an executor thread,
                    // so it changes the page by sending a message here rather than touching the
                    // pager directly.
                    bannerPlayHandler = new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            mFragmentHomeBinding.weatherLayout.bgTopVp.setCurrentItem(currentItem);
                        }
                    };
                    // A single 500 ms countdown; onTick is never useful because the interval
                    // equals the total time, so only onFinish matters.
                    CountDownTimer timer = new CountDownTimer(500, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            try {
                                //Viewpager指定跑馬燈
                                int currentPage = mFragmentHomeBinding.weatherLayout.bgTopVp.getCurrentItem();
                                addBottomDots(bannerImgList, currentPage);

                                // The null check keeps a second executor from being created if
                                // onStart has already started one; the first page change comes 5
                                // seconds after start, then 5 seconds after each previous run.
                                if (scheduledExecutorService == null) {
                                    scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
                                    scheduledExecutorService.scheduleWithFixedDelay(new ViewPageTask(), 5, 5, TimeUnit.SECONDS);
                                }

                            } catch (Exception e) {
                                // If reading the pager fails the dots are still drawn, with the
                                // first one filled.
                                addBottomDots(bannerImgList, 0);
                            }
                        }
                    };
                    timer.start();
                }
            }
        });
    }

    /**
     * Saves the typhoon alert status in a static WeatherUtil field for other screens; a failed or
     * non-200 response leaves the previous value.
     */
    private void reqTyphoonInfo() {
        viewModel.getTyphoonOverview(output -> {
            if (output != null) {
                if (output.status == 200 && output.typhoonAlert != null) {
                    WeatherUtil.typhoonAlertStatus = output.typhoonAlert.statusX;
                }
            }
        });
    }

    /**
     * Rebuilds the dot row: one hollow dot per banner with the dot at currentPage filled; a null
     * or empty list gives one dot, filled.
     */
    private void addBottomDots(List<HomeBannerVO.CarouselBean> banners, int currentPage) {
        try {

            if (banners != null && !banners.isEmpty()) {
                dots = new TextView[banners.size()];
            } else {
                dots = new TextView[1];
                currentPage = 0;
            }
            // Old dots are removed first so the row never grows across calls.
            mFragmentHomeBinding.weatherLayout.dotLayout.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(getActivity());
                dots[i].setText("○");
                // getDimension returns pixels and setTextSize takes sp, so half the pixel value is
                // used as sp; example: a 16 px dimension gives an 8 sp dot.
                int textSize = (int) getResources().getDimension(R.dimen.distance_8);
                dots[i].setTextSize(textSize / 2f);
                dots[i].setTextColor(Color.parseColor("#219AAE"));
                mFragmentHomeBinding.weatherLayout.dotLayout.addView(dots[i]);
            }
            // A currentPage outside the dot array throws, and the catch prints the exception,
            // leaving every dot hollow.
            dots[currentPage].setText("●");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adapter of weather cards for the selected trip day; tab clicks swap its data.
     */
    private MTSContentAdapter mContentAdapter;
    /**
     * Weather items grouped per trip day in response order; index n is day n + 1.
     */
    private List<List<TravelWeatherVO>> mTravelWeatherList;

    /**
     * Last tapped day tab; content clicks use it to pick the matching day in showTravel.dayPlaces.
     */
    int mTravelSelectDate = 0;

    /**
     * Fetches weather for each trip day, builds one tab per day labelled from the trip start date,
     * and shows day 1's cards; before7Days decides which days fall outside the forecast.
     */
    private void reqHomeSchedule(ViewHomeTravelAttractionBinding view, String travelId, final int before7Days, Date lastDate) {
        viewModel.getHomeScheduleInfo(travelId, new Response.Listener<HomeScheduleInfoVO.Output>() {
            @Override
            public void onResponse(HomeScheduleInfoVO.Output response) {
                try {
                    mTravelWeatherList = response.travels;
                    LinearLayoutManager MTSTagLayoutManager = new LinearLayoutManager(getActivity());
                    MTSTagLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    LinearLayoutManager MTSContentLayoutManager = new LinearLayoutManager(getActivity());
                    MTSContentLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    view.MTSTagRV.setLayoutManager(MTSTagLayoutManager);
                    view.MTSContentRV.setLayoutManager(MTSContentLayoutManager);
                    List<String> dayTag = new ArrayList<>();
                    //行程資料中天數
                    Calendar c = Calendar.getInstance();
                    c.setTime(lastDate);
                    // Tab labels advance one day per entry from the trip start; example: a
                    // three-day response gives "MM/dd 第1天" through "MM/dd 第3天" on consecutive
                    // dates.
                    for (int i = 1; i <= mTravelWeatherList.size(); i++) {
                        String calculateDate = DateUtil.dateToString(c.getTime(), "MM/dd");
                        //獲取tag的字串並且加入清單中
                        dayTag.add(String.format(Locale.TAIWAN, "%s 第%d天", calculateDate, i));
                        c.add(Calendar.DATE, 1);
                    }
                    MTSTagAdapter.ItemClickListener tagItemClickListener = position -> {
                        //顯示mTravelWeatherList中日期歸屬的天氣Adapter資料
                        mTravelSelectDate = position;
                        // Example: before7Days -6 and position 2 give -4, inside the forecast;
                        // before7Days 2 and position 0 give 2, so the adapter is told the day has
                        // no forecast and the hint is shown. Only the hint's close button hides it
                        // again.
                        int dayDifference = before7Days + position;
                        mContentAdapter.updateData(mTravelWeatherList.get(position), dayDifference > 0 ? false : true);
                        if (dayDifference > 0) {
                            view.MTSWeatherHint.setVisibility(View.VISIBLE);
                        }
                    };
                    MTSTagAdapter mtsTagAdapter = new MTSTagAdapter(dayTag, tagItemClickListener);
                    view.MTSTagRV.setAdapter(mtsTagAdapter);
                    MTSContentAdapter.ItemClickListener contentItemClickListener = new MTSContentAdapter.ItemClickListener() {
                        @Override
                        public void onItemClicked(TravelWeatherVO selectData, int position) {
                            //轉換成景點頁面使用的資料格式後送出
                            AttractionDataVO travelSave = AttractionDataVO.setDataFromTravelPlace(showTravel.dayPlaces.get(mTravelSelectDate).get(position));
                            // A saved place without an attraction ID takes the ID from the weather
                            // item instead.
                            if (TextUtils.isEmpty(travelSave.travelAttractionsId) && !TextUtils.isEmpty(selectData.travelAttractionsId)) {
                                travelSave.travelAttractionsId = selectData.travelAttractionsId;
                            }
                            Gson gson = new Gson();
                            HomeStackFragment.HomeStackMsgEvent homeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
                            // The trip ID goes to storage so the detail screen can read it.
                            ProfileStorageUtil.getInstance().setSharedPreferencesData("travelId", travelId);
                            homeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                            homeStackMsgEvent.content = gson.toJson(travelSave);
                            homeStackMsgEvent.title = "home";
                            EventBus.getDefault().post(homeStackMsgEvent);
                        }

                        @Override
                        public void onAlertItemClicked() {
                            openAlertView("1");
                        }
                    };

                    //點下tag的內容
                    ArrayList<TravelWeatherVO> selectTagData = new ArrayList<>(mTravelWeatherList.get(0));
                    // Built on a copy of day 1's items, and then given the same day again through
                    // updateData with the forecast flag.
                    mContentAdapter = new MTSContentAdapter(selectTagData, contentItemClickListener);
                    view.MTSContentRV.setAdapter(mContentAdapter);
                    // Day 1 is position 0, so its offset is before7Days itself.
                    int dayDifference = before7Days;
                    //檢查是否超過天氣資料範圍
                    mContentAdapter.updateData(mTravelWeatherList.get(0), dayDifference > 0 ? false : true);
                    if (dayDifference > 0) {
                        view.MTSWeatherHint.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any failure while building the tabs or cards, including an empty response,
                    // hides the whole trip section.
                    view.MTSLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The card is inflated inside the API-88 callback, so the slot keeps its old content until the
     * response arrives; a failed response or any empty field falls back to one bundled entry.
     */
    private void initDigitalTour(FrameLayout addContainer, int index) {
        viewModel.getApi88Info(output -> {
            //顯示數位導覽
            HomeMainInfoVO.DigitalTourBean bean = new HomeMainInfoVO.DigitalTourBean();
            if (output != null) {
                if (output.status.intValue() == 200) {
                    bean.name = output.site.name;
                    bean.info = output.site.info;
                    bean.imgUrl = output.site.imgUrl;
                }
            }
            // All three fields must be non-empty, otherwise the bundled entry replaces the whole
            // bean.
            if (TextUtils.isEmpty(bean.name) || TextUtils.isEmpty(bean.info) || TextUtils.isEmpty(bean.imgUrl)) {
                String tmpJson = "[{\"imgUrl\":\"https://www.cwa.gov.tw/V8/assets/img/Architecture/46727_banner1.jpg\",\"name\":\"田中氣象站\",\"info\":\"田中氣象站成立於民國109年3月20日，為國際標準WMO綜觀氣象站，配置教育空間，有氣象與地震等地球科學主題的互動式動態展示及推廣設施，以提供直覺、體感式的學習認知，進而傳達氣象與地震防災資訊的科普常識及應用。\"}]";
                List<HomeMainInfoVO.DigitalTourBean> localList = mGson.fromJson(tmpJson, new TypeToken<List<HomeMainInfoVO.DigitalTourBean>>() {
                }.getType());
                bean = localList.get(0);
            }

            // Inflated before the container is cleared so the old view is only removed once the
            // new one is ready to add.
            ViewHomeDigitalTourBinding mViewHomeDigitalTourBinding = ViewHomeDigitalTourBinding.inflate(getLayoutInflater(), addContainer, false);
            addContainer.removeAllViews();
            addContainer.addView(mViewHomeDigitalTourBinding.getRoot());

            // Slot parity picks the background: even slots white, odd slots the green home colour,
            // so adjacent cards alternate.
            if (index % 2 == 0) {
                mViewHomeDigitalTourBinding.backgroundLayer.setBackground(getResources().getDrawable(R.color.white));
            } else {
                mViewHomeDigitalTourBinding.backgroundLayer.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
            }

            // Placeholder and error image come from the current theme attribute.
            int imgDefaultRes = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);

            Glide.with(this).load(bean.imgUrl)
                    .placeholder(imgDefaultRes)
                    .error(imgDefaultRes)
                    .into(mViewHomeDigitalTourBinding.DTImage);
            mViewHomeDigitalTourBinding.DTName.setText(bean.name);
            mViewHomeDigitalTourBinding.DTInfo.setText(bean.info);

            // Shared by image, name and info so a tap on any of them opens the digital tour.
            View.OnClickListener openListener = v -> {
                try {
                    FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-數位導覽", "HomeFragment");
                    HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
                    hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
                    EventBus.getDefault().post(hs_event);
                } catch (Exception e) {
                    LogUtil.e("HomeLog", "intall or open app Error : " + e.toString());
                }
            };

            mViewHomeDigitalTourBinding.DTImage.setOnClickListener(openListener);
            mViewHomeDigitalTourBinding.DTName.setOnClickListener(openListener);
            mViewHomeDigitalTourBinding.DTInfo.setOnClickListener(openListener);
        });

    }

    /**
     * Shows one random question from the bundled popularscience.json; the chosen entry is stored
     * as a one-element list, and a tap opens its answer as web content.
     */
    private void initPopScience(FrameLayout addContainer, int index) {
        addContainer.removeAllViews();
        ViewHomePopularScienceBinding view = ViewHomePopularScienceBinding.inflate(getLayoutInflater(), addContainer, false);
        addContainer.addView(view.getRoot());
        if (index % 2 == 0) {
            view.backgroundLayer.setBackground(getResources().getDrawable(R.color.white));
        } else {
            view.backgroundLayer.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
        }

        String json = JsonUtil.loadJSONFile(requireActivity(), "popularscience.json");
        List<HomeMainInfoVO.PopularScienceBean> popScienceList = mGson.fromJson(json, new TypeToken<List<HomeMainInfoVO.PopularScienceBean>>() {
        }.getType());
        // A null or empty list leaves the card inflated but without content or click handling.
        if (popScienceList != null && popScienceList.size() > 0) {
            int imgDefaultRes = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
            int randomIndex = 0;
            try {
                // If the SHA1PRNG algorithm is missing the first entry is used.
                SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
                randomIndex = random.nextInt(popScienceList.size());
            } catch (NoSuchAlgorithmException e) {
            }
            Glide.with(this).load(popScienceList.get(randomIndex).imgUrl)
                    .placeholder(imgDefaultRes)
                    .error(imgDefaultRes)
                    .into(view.popScienceImage);
            view.popScienceQues.setText(String.format("Q: %s", popScienceList.get(randomIndex).question));
            // Copied into an effectively final variable so the lambda can capture it.
            int finalRandomIndex = randomIndex;
            View.OnClickListener openListener = v -> {
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-每日一科普", "HomeFragment");
                HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
                hs_event.title = "每日一科普";
                hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_OPEN_WEB;
                hs_event.content = popScienceList.get(finalRandomIndex).answer;
                EventBus.getDefault().post(hs_event);
            };
            //儲存本次顯示的科普
            List<HomeMainInfoVO.PopularScienceBean> saveBean = new ArrayList<>();
            saveBean.add(popScienceList.get(randomIndex));
            // Only the entry shown this time is stored, replacing any earlier one.
            mProfileStorageUtil.setPopularScience(mGson.toJson(saveBean));
            view.popScienceAns.setOnClickListener(openListener);
            view.popScienceQues.setOnClickListener(openListener);
            view.popScienceImage.setOnClickListener(openListener);
        }
    }


    /**
     * 顯示空氣品質
     */
    private void initAirQuality(FrameLayout addContainer, int index) {
        // Shows placeholders until setAQIInfo fills the card from the API-39 response; the binding
        // is kept in a field so that callback can reach it.
        addContainer.removeAllViews();
        mViewHomeAirQualityBinding = ViewHomeAirQualityBinding.inflate(getLayoutInflater(), addContainer, false);
        addContainer.addView(mViewHomeAirQualityBinding.getRoot());
        if (index % 2 == 0) {
            mViewHomeAirQualityBinding.backgroundLayer.setBackground(getResources().getDrawable(R.color.white));
        } else {
            mViewHomeAirQualityBinding.backgroundLayer.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
        }

        // Both the info icon and the close icon toggle the same table.
        mViewHomeAirQualityBinding.iconAQIInfoClose.setOnClickListener(view -> {
            showCloseAQIInfo(mViewHomeAirQualityBinding);
        });

        mViewHomeAirQualityBinding.iconAQIInfo.setOnClickListener(view -> {
            showCloseAQIInfo(mViewHomeAirQualityBinding);
        });

        // 預設值
        mViewHomeAirQualityBinding.AQIProgressBar.setProgress(0f);
        mViewHomeAirQualityBinding.AQIValueText.setText("-");
        mViewHomeAirQualityBinding.AQIValueNumText.setText("--");

        mViewHomeAirQualityBinding.PM25ProgressBar.setProgress(0f);
        mViewHomeAirQualityBinding.PM25ValueText.setText("-");
        mViewHomeAirQualityBinding.PM25ValueNumText.setText("--");

        // 城市
        HashMap<String, String> locationMap = getSystemDefaultLocation();

        // The place label comes from the same location logic as the weather header.
        mViewHomeAirQualityBinding.AQIAddrText.setText(locationMap.get("cityTown"));
    }

    /**
     * 設置空品資訊
     *
     * @param airQualityInfo
     */
    private void setAQIInfo(List<RecreationProfileVO.AirQualityBean> airQualityInfo) {
        // With no context or no list the card shows "-無資料"; otherwise entries named 空氣品質 fill the
        // AQI row and entries named 細懸浮微粒 or containing PM2.5 fill the PM2.5 row, and other
        // entries are ignored.
        if (getContext() == null || airQualityInfo == null) {
            // 預設值
            mViewHomeAirQualityBinding.AQIProgressBar.setProgress(0f);
            mViewHomeAirQualityBinding.AQIValueText.setText("-無資料");
            mViewHomeAirQualityBinding.AQIValueNumText.setText("--");

            mViewHomeAirQualityBinding.PM25ProgressBar.setProgress(0f);
            mViewHomeAirQualityBinding.PM25ValueText.setText("-無資料");
            mViewHomeAirQualityBinding.PM25ValueNumText.setText("--");

        } else {

            for (RecreationProfileVO.AirQualityBean aQIData : airQualityInfo) {
                // Entries without a name are skipped before the contains check below, which would
                // throw on null.
                if (aQIData.name == null) continue;
                if ("空氣品質".equals(aQIData.name)) {
                    //進度條
                    try {
                        if (aQIData.percentage != null) {
                            // percentage is a fraction string animated from 0 to fraction × 100
                            // over 3 seconds; example: "0.42" ends at 42, and a non-numeric string
                            // sets the bar to 0.
                            ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, (float) Double.parseDouble(aQIData.percentage) * 100f);
                            progressAnimator.setDuration(3000);

                            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    mViewHomeAirQualityBinding.AQIProgressBar.setProgress((float) animator.getAnimatedValue());
                                }
                            });
                            progressAnimator.start();
                        } else {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgress(0f);
                        }
                    } catch (NumberFormatException ex) {
                        mViewHomeAirQualityBinding.AQIProgressBar.setProgress(0f);
                    }
                    //說明
                    if (aQIData.status != null) {
                        // Only null is checked here, so an empty status shows just "-".
                        mViewHomeAirQualityBinding.AQIValueText.setText(String.format("-%s", aQIData.status));
                    } else {
                        mViewHomeAirQualityBinding.AQIValueText.setText(String.format("-%s", "--"));
                    }
                    //數值
                    if (aQIData.value != null) {
                        // The raw value is shown as text while the bands below pick bar colour and
                        // message.
                        mViewHomeAirQualityBinding.AQIValueNumText.setText(String.format(Locale.TAIWAN, "%d", aQIData.value));
                        // AQI bands: up to 50 level 0, up to 100 level 1, up to 150 level 2, up to
                        // 200 level 3, up to 300 level 4, above that level 5; values of 0 or below
                        // share the first band. Example: 120 gives level 2 with the 101–150
                        // message.
                        if (aQIData.value <= 0) {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_0));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_0_50);
                        } else if (aQIData.value <= 50) {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_0));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_0_50);
                        } else if (aQIData.value <= 100) {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_1));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_51_100);
                        } else if (aQIData.value <= 150) {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_2));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_101_150);
                        } else if (aQIData.value <= 200) {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_3));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_151_200);
                        } else if (aQIData.value <= 300) {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_4));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_201_300);
                        } else {
                            mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_5));
                            mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_301_500);
                        }
                    } else {
                        mViewHomeAirQualityBinding.AQIValueNumText.setText(String.format(Locale.TAIWAN, "%d", 0));
                        mViewHomeAirQualityBinding.AQIProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_0));
                        mViewHomeAirQualityBinding.aqiMsg.setText(R.string.aqi_msg_0_50);
                    }

                } else if ("細懸浮微粒".equals(aQIData.name) || aQIData.name.contains("PM2.5")) {
                    //進度條
                    try {
                        // Same animation as the AQI bar, applied to the PM2.5 bar.
                        if (aQIData.percentage != null) {
                            ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, (float) Double.parseDouble(aQIData.percentage) * 100f);
                            progressAnimator.setDuration(3000);

                            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animator) {
                                    mViewHomeAirQualityBinding.PM25ProgressBar.setProgress((float) animator.getAnimatedValue());
                                }
                            });
                            progressAnimator.start();
                        } else {
                            mViewHomeAirQualityBinding.PM25ProgressBar.setProgress(0f);
                        }
                    } catch (NumberFormatException ex) {
                        mViewHomeAirQualityBinding.PM25ProgressBar.setProgress(0f);
                    }
                    //說明
                    if (!TextUtils.isEmpty(aQIData.status)) {
                        // Unlike the AQI row, an empty status also falls back to "--".
                        mViewHomeAirQualityBinding.PM25ValueText.setText(String.format("-%s", aQIData.status));
                    } else {
                        mViewHomeAirQualityBinding.PM25ValueText.setText(String.format("-%s", "--"));
                    }
                    //數值
                    if (aQIData.value != null) {
                        mViewHomeAirQualityBinding.PM25ValueNumText.setText(String.format(Locale.TAIWAN, "%d", aQIData.value));
                        // PM2.5 bands: up to 35 level 0, up to 53 level 2, up to 70 level 3, above
                        // that level 4; example: 60 gives level 3. No message text is set for
                        // PM2.5.
                        if (aQIData.value <= 35) {
                            mViewHomeAirQualityBinding.PM25ProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_0));
                        } else if (aQIData.value <= 53) {
                            mViewHomeAirQualityBinding.PM25ProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_2));
                        } else if (aQIData.value <= 70) {
                            mViewHomeAirQualityBinding.PM25ProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_3));
                        } else {
                            mViewHomeAirQualityBinding.PM25ProgressBar.setProgressBarColor(ContextCompat.getColor(getContext(), R.color.aqi_level_4));
                        }
                    } else {
                        // A null PM2.5 value shows 0 and leaves the bar colour as it was.
                        mViewHomeAirQualityBinding.PM25ValueNumText.setText(String.format(Locale.TAIWAN, "%d", 0));
                    }
                }
            }
        }
    }

    /**
     * 顯示/關閉 空品訊息(初版)
     */
    private void showCloseAQIInfo(ViewHomeAirQualityBinding view) {
        //慢慢load打開
        if (view.AQIAlertTable.getVisibility() == View.VISIBLE) {
            // A visible table is hidden at once with its close icon; a hidden one expands by
            // animation and the close icon appears only when the animation ends.
            view.AQIAlertTable.setVisibility(View.GONE);
            view.iconAQIInfoClose.setVisibility(View.GONE);
        } else {
            // Expands from height 0 to the converted value of 200.
            ValueAnimator animator = createDropAnimator(view.AQIAlertTable, 0, MiscUtil.dp2pixel(getActivity(), 200));
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The close icon appears only once fully open, so it cannot be tapped halfway
                    // through.
                    view.iconAQIInfoClose.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    /**
     * 顯示/關閉 空品訊息 動畫(初版)
     */

    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        //控制View的高度 0到end的高度展開
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // Drives the view's height frame by frame from start to end.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The view turns visible only after passing a third of the end height; example: an
                // end of 600 makes it visible once the value exceeds 200.
                if (value > (end / 3)) {
                    v.setVisibility(View.VISIBLE);
                }
                // Writing the height back through setLayoutParams requests a new layout every
                // frame; the view must already have layout params.
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 顯示風場預報
     */

    private void initWindField(FrameLayout addContainer, int index) {
        // The card only opens the wind forecast page in WebActivity when its image is tapped.
        addContainer.removeAllViews();
        ViewHomeWindFieldBinding view = ViewHomeWindFieldBinding.inflate(getLayoutInflater(), addContainer, false);
        addContainer.addView(view.getRoot());
        if (index % 2 == 0) {
            view.backgroundLayer.setBackground(getResources().getDrawable(R.color.white));
        } else {
            view.backgroundLayer.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
        }
        //觀看網頁圖文
        view.WFImage.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "風場預報");
            bundle.putString("url", "https://wifi.cwa.gov.tw/cwbwifiv2/");
            intent.putExtras(bundle);
            startActivity(intent);

        });
    }

    /**
     * Health roles shared by the health card: loaded by isHaveSystemDefaultRole,
     * checkAddColdDamage and setRoleData, and saved back by the disease buttons and
     * setSelectedAsDefaultRole.
     */
    private List<RoleProfileObj> profiles;

    //判斷是否有系統預設角色
    private boolean isHaveSystemDefaultRole() {

        // Returns true as soon as a stored role is the system default; empty storage or a parse
        // error gives false, which makes onViewCreated register a new default role. As a side
        // effect, profiles holds the parsed list.
        try {
            String jsonData = mProfileStorageUtil.getHealthWeatherProfileKey();
            if (!TextUtils.isEmpty(jsonData)) {
                profiles = mGson.fromJson(jsonData, new TypeToken<List<RoleProfileObj>>() {
                }.getType());
                for (RoleProfileObj item : profiles) {
                    if (item.isSysDefaultRole) return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The new role is put first in the list, and refreshData rebuilds the screen so the health
     * card shows it; with empty storage the list holds only this role.
     */
    private void addRole(RoleProfileObj roleProfileObj) {

        String jsonData = mProfileStorageUtil.getHealthWeatherProfileKey();
        List<RoleProfileObj> profiles = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonData)) {
            profiles = mGson.fromJson(jsonData, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
            // Inserted at position 0 so it comes before roles already stored.
            profiles.add(0, roleProfileObj);   //插到第一個
        } else {
            profiles.add(roleProfileObj);
        }

        //Set storage
        mProfileStorageUtil.setHealthWeatherProfileKey(mGson.toJson(profiles));
        refreshData();
    }

    //已有的角色補上缺少的冷傷害與溫差提醒
    private void checkAddColdDamage() {
        // Roles with one or two disease entries get a selected 冷傷害 and 溫差提醒 entry when missing;
        // example: a role with only 熱傷害 ends with three entries. Roles with no entries or three or
        // more are left as they are.
        boolean isUpdate = false;
        String jsonData = mProfileStorageUtil.getHealthWeatherProfileKey();
        if (!TextUtils.isEmpty(jsonData)) {
            profiles = mGson.fromJson(jsonData, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
            for (RoleProfileObj item : profiles) {
                boolean roleChanged = false;
                // With one entry the checks compare only that entry, so a role whose only entry is
                // 冷傷害 gains just 溫差提醒, and one whose only entry is 溫差提醒 gains just 冷傷害.
                if (item.disease.size() == 1) {
                    if ("冷傷害".equals(item.disease.get(0).name) == false) {
                        item.disease.add(new RoleProfileObj.Disease("冷傷害", true));
                        isUpdate = true;
                        roleChanged = true;
                    }
                    if ("溫差提醒".equals(item.disease.get(0).name) == false) {
                        item.disease.add(new RoleProfileObj.Disease("溫差提醒", true));
                        isUpdate = true;
                        roleChanged = true;
                    }
                } else if (item.disease.size() == 2) {
                    // With two entries a disease is added only if neither existing entry has that
                    // name.
                    if ("冷傷害".equals(item.disease.get(0).name) == false && "冷傷害".equals(item.disease.get(1).name) == false) {
                        item.disease.add(new RoleProfileObj.Disease("冷傷害", true));
                        isUpdate = true;
                        roleChanged = true;
                    }
                    if ("溫差提醒".equals(item.disease.get(0).name) == false && "溫差提醒".equals(item.disease.get(1).name) == false) {
                        item.disease.add(new RoleProfileObj.Disease("溫差提醒", true));
                        isUpdate = true;
                        roleChanged = true;
                    }
                }
                //更新訂閱設定
                if (roleChanged) {
                    // Each changed role is sent to the server at once from the in-memory object;
                    // storage is written once after the loop.
                    reqModifyRole(item);
                }
            }
        }

        // Nothing is written when no role changed.
        if (isUpdate) mProfileStorageUtil.setHealthWeatherProfileKey(mGson.toJson(profiles));
    }

    //首次使用手機則新增系統預設
    private void addSystemDefaultRole() {
        // Registers a default role with the server using the current location, empty personal
        // fields, care type 一般 and the seeded health codes; on status 200 a local role 自己 is built
        // with all three diseases selected and saved through addRole, which also refreshes the
        // screen.
        CustomSubscribeViewModel customSubscribeViewModel = new ViewModelProvider(this).get(CustomSubscribeViewModel.class);
        String authCode = MessagingService.getAuthCode(getActivity());
        HashMap<String, String> locationMap = getSystemDefaultLocation();

        List<String> subType = new ArrayList<>();
        // A single empty sub-type is sent to the server; the local copy turns it into 一般 through
        // translateEmpty2Normal.
        subType.add("");

        String careType = "一般";
        String healthStatus = "";
        String birthYear = "";
        String sex = "";
        String weight = "";
        String height = "";

        String region = "";
        String city = "";
        //取得city , region 給API使用
        //health
        List<String> healthCodeList = new ArrayList<>();
        // Reads the health code list seeded in onCreateView; only the codes are sent.
        List<HomeMainInfoVO.HealthCodeBean> originHealthCodeData = mGson.fromJson(mProfileStorageUtil.getHealthCode(), new TypeToken<List<HomeMainInfoVO.HealthCodeBean>>() {
        }.getType());
        for (HomeMainInfoVO.HealthCodeBean item : originHealthCodeData) healthCodeList.add(item.healthCode);

        // City and town fall back to a fixed pair when coordinates are missing; otherwise they are
        // looked up from the coordinates.
        if (locationMap.get("lat") == null || locationMap.get("lon") == null) {
            region = "中正區";
            city = "台北市";
        } else {
            //用lat 和lon 去資料庫找出city 和 town
            CityTownInfo cityTown = CityTownUtil.getCityTownCode(getContext(), Double.parseDouble(locationMap.get("lat")), Double.parseDouble(locationMap.get("lon")));
            city = cityTown.cityName;
            region = cityTown.townName;
        }
        AddRole.Input input = new AddRole.Input(locationMap.get("lat"), locationMap.get("lon"), city, region, sex, birthYear, height, weight, careType,
                subType, authCode, healthCodeList);

        LogUtil.e("KTAG", "AddRole start : " + city + "," + region);
        // The second argument null is passed through to the view model as is.
        customSubscribeViewModel.addRole(input, output -> {
            try {
                LogUtil.e("KTAG", "AddRole end time : " + DateUtil.dateToString(new Date(), "HH:mm:ss"));
                if (output != null) {
                    if (output.status == 200) {
                        LogUtil.e("HomeLog", "subscribe default role success !!");
                        List<RoleProfileObj.Disease> diseases = new ArrayList<>();
                        diseases.add(new RoleProfileObj.Disease("熱傷害", true));
                        diseases.add(new RoleProfileObj.Disease("冷傷害", true));
                        diseases.add(new RoleProfileObj.Disease("溫差提醒", true));
                        // The userId returned by the server ties the local role to the server
                        // record.
                        RoleProfileObj roleProfileObj = new RoleProfileObj(output.userId, "自己", "", "", "", "", "", "", "", careType, healthStatus, translateEmpty2Normal(subType), diseases, true, true);
                        addRole(roleProfileObj);
                    } else {
                        LogUtil.e("HomeLog", "Add default role Error : " + output.msg);
                    }
                } else {
                    LogUtil.e("HomeLog", "Add default role Error : ");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("HomeLog", "Add default role Error : " + e.toString());
            }
        }, null);

    }

    /**
     * Sends the role's selected diseases, mapped to codes, with its location to the server; the
     * response is ignored.
     */
    private void reqModifyRole(RoleProfileObj roleProfileObj) {
        CustomSubscribeViewModel customSubscribeViewModel = new ViewModelProvider(this).get(CustomSubscribeViewModel.class);
        String authCode = MessagingService.getAuthCode(getActivity());
        // Unselected diseases are left out of the request.
        List<String> diseaseCodes = new ArrayList<>();
        for (RoleProfileObj.Disease item : roleProfileObj.disease) {
            if (item.isSelected)
                diseaseCodes.add(DiseaseMappingUtil.Chinese2eng(item.name));
        }

        String city = "";
        CityTownInfo cityTownInfo = null;
        //系統預設中GPS走API 選擇地區走db
        if (roleProfileObj.isSysDefaultRole) {
            // A system default role with a chosen location uses the database coordinates for its
            // city and region, or 臺北市 中正區 when no region is set; one on GPS uses the current
            // location.
            if (roleProfileObj.useSelectLoc) {
                if (!TextUtils.isEmpty(roleProfileObj.region)) {
                    city = roleProfileObj.city;
                    cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(city, roleProfileObj.region);
                } else {
                    city = "臺北市";
                    cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(city, "中正區");
                }
            } else {
                cityTownInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
            }
        } else {
            city = roleProfileObj.city;
            // Example: 台中市 becomes 臺中市, the spelling used by the fixed lookups in this class;
            // replace changes every 台 in the name.
            if (city.contains("台")) {
                city = city.replace("台", "臺");
            }
            cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(city, roleProfileObj.region);
        }

        // Coordinates and names come from the town lookup, personal fields from the role itself.
        ModifyRole.Input input = new ModifyRole.Input(cityTownInfo.lat, cityTownInfo.lng, cityTownInfo.cityName, cityTownInfo.townName, roleProfileObj.sex, roleProfileObj.year, roleProfileObj.tall, roleProfileObj.weight,
                roleProfileObj.workType, roleProfileObj.healthStatus, roleProfileObj.userId, diseaseCodes, authCode);

        customSubscribeViewModel.modifyRole(input, output -> {

        }, null);
    }

    /**
     * Returns a new list with each empty entry replaced by 一般; example: ["", "X"] gives ["一般",
     * "X"], and the input list is not changed.
     */
    private List<String> translateEmpty2Normal(List<String> subTypes) {
        List<String> newSubTypes = new ArrayList<>();
        for (String item : subTypes) {
            if ("".equals(item)) newSubTypes.add("一般");
            else newSubTypes.add(item);

        }
        return newSubTypes;
    }

    //取得預設值
    private HashMap<String, String> getSystemDefaultLocation() {
        // Returns string values for lat and lon, plus cityTown unless an exception is thrown
        // before it is set; callers read these three keys.
        HashMap<String, String> locMap = new HashMap<>();
        // The location setting decides between the current location and a location the user
        // stored.
        LocationSetting locationSetting = mGson.fromJson(mProfileStorageUtil.getLocationSetting(), new TypeToken<LocationSetting>() {
        }.getType());
        //先取得設定值
        if (locationSetting.isUseGps) {
            //定位為null或0時使用預設值
            if (mNowLocation != null) {
                // Here a position counts as usable when either coordinate is non-zero; the checks
                // below then reset both when either is 0.
                if (mNowLocation.getLatitude() != 0 || mNowLocation.getLongitude() != 0) {
                    locMap.put("lat", Double.toString((mNowLocation.getLatitude())));
                    locMap.put("lon", Double.toString(mNowLocation.getLongitude()));
                } else {
                    locMap.put("lat", Double.toString((defaultLat)));
                    locMap.put("lon", Double.toString(defaultLon));
                }
            } else {
                locMap.put("lat", Double.toString((defaultLat)));
                locMap.put("lon", Double.toString(defaultLon));
            }
        } else {
            // A manual setting without stored location info leaves lat and lon unset, and the
            // checks below put the defaults in.
            if (locationSetting.locationInfo != null) {
                locMap.put("lat", locationSetting.locationInfo.lat);
                locMap.put("lon", locationSetting.locationInfo.lng);
            }
        }

        //再次判斷lat lon是否正確
        String lat = locMap.get("lat");
        // lat and lon are read before any fallback, so each check below tests the value the first
        // step produced; a missing value makes Double.valueOf throw, and its catch puts the same
        // defaults.
        String lon = locMap.get("lon");
        // Latitude and longitude are always reset as a pair; example: lat "0.0" with lon "121.5"
        // replaces both with the defaults.
        if (TextUtils.isEmpty(lat)) {
            locMap.put("lat", Double.toString((defaultLat)));
            locMap.put("lon", Double.toString(defaultLon));
        }
        try {
            if (Double.valueOf(lat) == 0) {
                locMap.put("lat", Double.toString((defaultLat)));
                locMap.put("lon", Double.toString(defaultLon));
            }
        } catch (Exception e) {
            locMap.put("lat", Double.toString((defaultLat)));
            locMap.put("lon", Double.toString(defaultLon));
        }

        if (TextUtils.isEmpty(lon)) {
            locMap.put("lat", Double.toString((defaultLat)));
            locMap.put("lon", Double.toString(defaultLon));
        }
        try {
            if (Double.valueOf(lon) == 0) {
                locMap.put("lat", Double.toString((defaultLat)));
                locMap.put("lon", Double.toString(defaultLon));
            }
        } catch (Exception e) {
            locMap.put("lat", Double.toString((defaultLat)));
            locMap.put("lon", Double.toString(defaultLon));
        }
        try {
            // GPS mode resolves the place name from the coordinates, and if that yields nothing
            // the map is rebuilt from the defaults.
            if (locationSetting == null || locationSetting.isUseGps) {
                locMap.put("cityTown", CityTownUtil.latLngToCityTown(getActivity(), Double.valueOf(locMap.get("lat")), Double.valueOf(locMap.get("lon")), false));
                if (TextUtils.isEmpty(locMap.get("cityTown"))) {
                    // A new map drops the earlier entries so only default values remain.
                    locMap = new HashMap<>();
                    locMap.put("lat", Double.toString((defaultLat)));
                    locMap.put("lon", Double.toString(defaultLon));
                    locMap.put("cityTown", CityTownUtil.latLngToCityTown(getActivity(), Double.valueOf(locMap.get("lat")), Double.valueOf(locMap.get("lon")), false));
                }
            } else {
                // A manual setting without location info resolves the name from coordinates;
                // otherwise the stored city and town are used.
                if (locationSetting.locationInfo == null) {              //裝置上次定位
                    locMap.put("cityTown", CityTownUtil.latLngToCityTown(getActivity(), Double.valueOf(locMap.get("lat")), Double.valueOf(locMap.get("lon")), false));
                } else {                                                //使用者選擇
                    // The single space between city and town is what getWeatherData splits on.
                    locMap.put("cityTown", String.format("%s %s", locationSetting.locationInfo.cityName, locationSetting.locationInfo.townName));
                }
            }

        } catch (Exception e) {
            // Any failure shows "--" as the place name while keeping the coordinates.
            locMap.put("cityTown", "--");
        }
        return locMap;
    }

    /**
     * Null until the banner API answers; onStart treats a non-null handler as a sign the banner is
     * ready for autoplay.
     */
    private Handler bannerPlayHandler;
    /**
     * Index of the banner page to show next; written by ViewPageTask and by the pager's page
     * callback.
     */
    private int currentItem = 0;
    private TextView[] dots;
    /**
     * Null while autoplay is stopped, so onStart and the banner timer know whether to start one.
     */
    private ScheduledExecutorService scheduledExecutorService;

    /**
     * Runs on the executor thread: advances the page index modulo the banner count and asks the
     * handler to show it; example: with 4 banners, index 3 wraps to 0.
     */
    private class ViewPageTask implements Runnable {

        @Override
        public void run() {
            // 使用取餘數取得index
            currentItem = (currentItem + 1) % bannerImgList.size();
            // 利用handler 更新viewpage
            bannerPlayHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Current fishing fragment in its slot; initSubView removes it before rebuilding.
     */
    private HomeFishingFragment fishingFragment;
    /**
     * Current school fragment in its slot; initSubView removes it before rebuilding.
     */
    private HomeSchoolFragment schoolFragment;

    /**
     * Builds the travel card: the saved trip ending first, or the no-trip layout, plus two
     * attractions from the bundled attraction.json whose details API-42 later replaces.
     */
    private void initTravelAttraction(FrameLayout addContainer, int index) {
        // Clears without requesting a layout pass; the addView right after requests one anyway.
        addContainer.removeAllViewsInLayout();
        ViewHomeTravelAttractionBinding view = ViewHomeTravelAttractionBinding.inflate(getLayoutInflater(), addContainer, false);
        addContainer.addView(view.getRoot());
        //依位置交替背景顏色
        if (index % 2 == 0) {
            view.backgroundLayer.setBackground(getResources().getDrawable(R.color.white));
        } else {
            view.backgroundLayer.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
        }
        List<HashMap<String, String>> attractionData = JsonUtil.getList(ToolUtil.loadJSONFile(getActivity(), "attraction.json"));

        //查看是否有資料, 有顯示選項
        String saveListJson = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_SAVE_LIST");
        // Longer than 2 means more than "[]"; loadSaveList writes "[]" for an empty list, so no
        // saved trips falls through to the no-trip layout.
        if (null != saveListJson && saveListJson.length() > 2) {
            //顯示已儲存的行程
            view.MTSBtn.setVisibility(View.VISIBLE);
            view.PMTBtn.setVisibility(View.GONE);
            view.MTSBtn.setImageResource(R.drawable.btn_mts_select);
            view.TABtn.setImageResource(R.drawable.btn_ta_unselect);
            view.MTSLayout.setVisibility(View.VISIBLE);
            view.MTSAddSchedule.setVisibility(View.VISIBLE);
            view.PMTHint.setVisibility(View.GONE);
            view.TARecyclerview.setVisibility(View.GONE);

            // Called only with a non-empty list, which initMyTravelSchedule needs.
            initMyTravelSchedule(view, saveListJson);
        } else {
            //無資料為暫無資料
            view.MTSBtn.setVisibility(View.GONE);
            view.PMTBtn.setVisibility(View.VISIBLE);
            view.TABtn.setImageResource(R.drawable.btn_ta_select);
            view.PMTBtn.setImageResource(R.drawable.btn_pmt_unselect);
            view.MTSAddSchedule.setVisibility(View.GONE);
            view.PMTHint.setVisibility(View.VISIBLE);
            view.TARecyclerview.setVisibility(View.VISIBLE);
        }

        //前往休閒旅遊頁面
        view.TABtn.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁-休閒旅遊", "HomeFragment");
            HomeStackFragment.HomeStackMsgEvent hs_event = new HomeStackFragment.HomeStackMsgEvent();
            hs_event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING;
            EventBus.getDefault().post(hs_event);
        });
        // Switches the card to the random image and hint, hiding the attraction list.
        view.PMTBtn.setOnClickListener(v -> {
            view.PMTBtn.setImageResource(R.drawable.btn_pmt_select);
            view.TABtn.setImageResource(R.drawable.btn_ta_unselect);
            view.TARecyclerview.setVisibility(View.GONE);
            view.PMTLayout.setVisibility(View.VISIBLE);
            view.MTSAddSchedule.setVisibility(View.GONE);
            view.PMTHint.setVisibility(View.VISIBLE);

            view.PMTImage.setImageResource(R.drawable.img_schedule_1);
        });
        //行程說明
        view.PMTHint.setOnClickListener(v -> {
            // The dialog gets schedule_img_type as its image type and cannot be dismissed by
            // tapping outside.
            CustomDialogUtil customDialogUtil = new CustomDialogUtil(CustomDialogUtil.INFO_TRAVEL_DIALOG, schedule_img_type);
            customDialogUtil.setCancelable(false);
            customDialogUtil.show(getChildFragmentManager(), "dialog");
        });
        //隨機圖片按鈕功能
        view.PMTImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //行程規劃功能
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "休閒旅遊-新增行程", "HomeFragment");
                HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                msgEvent.title = "create_home";
                msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                EventBus.getDefault().post(msgEvent);
            }
        });
        view.MTSAddSchedule.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "休閒旅遊-新增行程", "HomeFragment");
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.title = "create_home";
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
            ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
            EventBus.getDefault().post(msgEvent);
        });

        // Two consecutive attractions are picked starting at randomIndex, so attraction.json needs
        // at least two entries.
        int randomIndex = 0;
        //隨機取得兩筆資料
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            // Subtracting 2 and clamping keeps randomIndex + 1 inside the list; example: with 10
            // entries nextInt gives 0–9, which becomes 0–7, so draws 0, 1 and 2 all give index 0.
            randomIndex = random.nextInt(attractionData.size()) - 2;    //少算兩筆
            randomIndex = Math.max(randomIndex, 0);
        } catch (NoSuchAlgorithmException e) {
            randomIndex = 0;
        }
        List<HomeMainInfoVO.TravelAttractionsBean> TAlist = new ArrayList<>();
        HomeMainInfoVO.TravelAttractionsBean travelAttractionsBean = new HomeMainInfoVO.TravelAttractionsBean();
        travelAttractionsBean.travelAttractionsName = attractionData.get(randomIndex).get("name");
        travelAttractionsBean.travelAttractionsId = attractionData.get(randomIndex).get("id");
        travelAttractionsBean.imgUrl = attractionData.get(randomIndex).get("imgUrl");
        // The date label is today's month and day.
        travelAttractionsBean.dataTime = DateUtil.dateToString(new Date(), "MM/dd");
        travelAttractionsBean.city = attractionData.get(randomIndex).get("city_id");
        travelAttractionsBean.town = attractionData.get(randomIndex).get("town_id");
        TAlist.add(travelAttractionsBean);
        HomeMainInfoVO.TravelAttractionsBean travelAttractionsBean2 = new HomeMainInfoVO.TravelAttractionsBean();
        travelAttractionsBean2.travelAttractionsName = attractionData.get(randomIndex + 1).get("name");
        travelAttractionsBean2.travelAttractionsId = attractionData.get(randomIndex + 1).get("id");
        travelAttractionsBean2.imgUrl = attractionData.get(randomIndex + 1).get("imgUrl");
        travelAttractionsBean2.city = attractionData.get(randomIndex + 1).get("city_id");
        travelAttractionsBean2.town = attractionData.get(randomIndex + 1).get("town_id");
        travelAttractionsBean2.dataTime = DateUtil.dateToString(new Date(), "MM/dd");
        TAlist.add(travelAttractionsBean2);
        //set landscape view
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(getActivity());
        tagLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        view.TARecyclerview.setLayoutManager(tagLayoutManager);
        // The adapter starts with the local data; API-42 later replaces it through setDatas, and a
        // failure there keeps the local entries.
        mTravelAttractionAdapter = new TravelAttractionAdapter(TAlist, "");
        view.TARecyclerview.setAdapter(mTravelAttractionAdapter);

        // The request lists the two IDs in the same order as the cards.
        RecreationTravelVO.Input tainputData = new RecreationTravelVO.Input();
        tainputData.items = new ArrayList<>();

        tainputData.items.add(attractionData.get(randomIndex).get("id"));
        tainputData.items.add(attractionData.get(randomIndex + 1).get("id"));

        //掛載天氣API-42
        viewModel.getApi42Info(tainputData, getApi42Output -> {
            //顯示旅遊內部參數
            try {
                mTravelAttractionAdapter.setDatas(getApi42Output.travelAttractions);
            } catch (Exception e) {

            }
        });
    }

    private TravelAttractionAdapter mTravelAttractionAdapter;
    private HomeHealthRoleAdapter mHomeHealthRoleAdapter;

    /**
     * Inflates the health card, sets up both web views, builds the role pager, wires the three
     * disease buttons (which set ProfileUtil.selectDisease and reload hdWebView), and finally asks
     * API-87 for the status of the role on screen.
     */
    private void initHealth(FrameLayout addContainer, int index) {
        addContainer.removeAllViewsInLayout();
        //健康氣象(New)
        mViewHomeHealthNewBinding = ViewHomeHealthNewBinding.inflate(getLayoutInflater(), addContainer, false);
        addContainer.addView(mViewHomeHealthNewBinding.getRoot());
        //依位置交替背景顏色
        if (index % 2 == 0) {
            mViewHomeHealthNewBinding.backgroundLayer.setBackground(getResources().getDrawable(R.color.white));
        } else {
            mViewHomeHealthNewBinding.backgroundLayer.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
        }

        // Web views are set up before any button or API callback can load a page into them.
        initWeb();

        // The role adapter gets the city and town of the current location.
        CityTownInfo cityTownInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
        mHomeHealthRoleAdapter = new HomeHealthRoleAdapter(cityTownInfo, new HomeHealthRoleAdapter.onClickListener() {
            @Override
            public void onItemEditClick(int pos) {
                HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE;
                msgEvent.content = "add";
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                EventBus.getDefault().post(msgEvent);
            }

            @Override
            public void onItemClick(int pos) {
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "健康氣象疾病資訊", "HomeFragment");
                // A zero coordinate from a location not set yet is replaced with the defaults
                // before the page address is built.
                if (mNowLocation.getLatitude() == 0) {    //避免thread拿到0 前面沒有跑完
                    mNowLocation.setLatitude(defaultLat);
                    mNowLocation.setLongitude(defaultLon);
                }
                if (mNowLocation.getLongitude() == 0) {
                    mNowLocation.setLatitude(defaultLat);
                    mNowLocation.setLongitude(defaultLon);
                }

                //傳遞系統預設給健康氣象
                String webUri = HomeHealthFragment.getHealthWeatherUri(requireContext(), ProfileUtil.selectDisease, mNowLocation);
                // The event is routed to the home stack and carries the selected disease with the
                // page address as JSON.
                TopicStackFragment.BaseStackMsgEvent event = TopicStackFragment.BaseStackMsgEvent.getEvent("homeStack");
                event.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB;
                event.title = getString(R.string.menu_health_weather);
                event.content = mGson.toJson(new WebContent(ProfileUtil.selectDisease, webUri, "HomeHealthFragment", true));
                event.from = "homeStack";
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                EventBus.getDefault().post(event);
            }
        });
        //顯示疾病按鈕
        if (profiles != null && !profiles.isEmpty()) {
            // When the default role has any disease entry all three buttons become visible; with
            // no roles they keep their layout visibility.
            List<RoleProfileObj.Disease> diseases = profiles.get(ProfileUtil.findDefaultRolePos(profiles)).disease;
            for (RoleProfileObj.Disease item : diseases) {
                mViewHomeHealthNewBinding.hdBtn.setVisibility(View.VISIBLE);
                mViewHomeHealthNewBinding.ciBtn.setVisibility(View.VISIBLE);
                mViewHomeHealthNewBinding.tdiffBtn.setVisibility(View.VISIBLE);
            }
        }

        // Each disease button shows its own info group, marks itself selected and the others
        // unselected, sets the global selected disease, saves the roles and loads that disease's
        // page into hdWebView for the current location.
        mViewHomeHealthNewBinding.hdBtn.setOnClickListener(v -> {
            mViewHomeHealthNewBinding.healthTableInfoGroup.setVisibility(View.VISIBLE);
            mViewHomeHealthNewBinding.tdiffInfoGroup.setVisibility(View.GONE);
            mViewHomeHealthNewBinding.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
            mViewHomeHealthNewBinding.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
            mViewHomeHealthNewBinding.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_select);
            mViewHomeHealthNewBinding.healthTableInfoText.setText("熱指數");
            ProfileUtil.selectDisease = "熱傷害";
            mViewHomeHealthNewBinding.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_hd_r16);
            mViewHomeHealthNewBinding.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_hd_info);
            // Roles are saved unchanged, so storage matches what is in memory.
            mProfileStorageUtil.setHealthWeatherProfileKey(mGson.toJson(profiles));
            mViewHomeHealthNewBinding.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "熱傷害"));
        });
        // The cold-damage page also loads into hdWebView; ciWebView is only configured here.
        mViewHomeHealthNewBinding.ciBtn.setOnClickListener(v -> {
            mViewHomeHealthNewBinding.healthTableInfoGroup.setVisibility(View.VISIBLE);
            mViewHomeHealthNewBinding.tdiffInfoGroup.setVisibility(View.GONE);
            mViewHomeHealthNewBinding.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
            mViewHomeHealthNewBinding.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_select);
            mViewHomeHealthNewBinding.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);
            mViewHomeHealthNewBinding.healthTableInfoText.setText("體感低溫");
            ProfileUtil.selectDisease = "冷傷害";
            mViewHomeHealthNewBinding.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_ci_r16);
            mViewHomeHealthNewBinding.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_ci_info);
            mProfileStorageUtil.setHealthWeatherProfileKey(mGson.toJson(profiles));
            mViewHomeHealthNewBinding.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "冷傷害"));
        });

        // Temperature difference shows its own info group instead of the table group and sets no
        // table text.
        mViewHomeHealthNewBinding.tdiffBtn.setOnClickListener(v -> {
            mViewHomeHealthNewBinding.healthTableInfoGroup.setVisibility(View.GONE);
            mViewHomeHealthNewBinding.tdiffInfoGroup.setVisibility(View.VISIBLE);
            mViewHomeHealthNewBinding.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_select);
            mViewHomeHealthNewBinding.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
            mViewHomeHealthNewBinding.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);
            ProfileUtil.selectDisease = "溫差提醒";
            mProfileStorageUtil.setHealthWeatherProfileKey(mGson.toJson(profiles));
            mViewHomeHealthNewBinding.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "溫差提醒"));

        });
        mViewHomeHealthNewBinding.healthTableInfoBtn.setOnClickListener(v -> {
            // Dialog type 1 for 冷傷害, 0 for any other selected disease.
            int checkType = 0;  // 0 => Hd , 1 => CI
            if (ProfileUtil.selectDisease.equals("冷傷害")) {
                checkType = 1;
            }
            CustomDialogUtil customDialogUtil = new CustomDialogUtil(CustomDialogUtil.INFO_HEALTH_DISEASE_DIALOG, checkType);
            customDialogUtil.setCancelable(false);
            customDialogUtil.show(getChildFragmentManager(), "dialog");
        });

        //溫差提醒CustomDialog
        mViewHomeHealthNewBinding.tdiffInfoBtn.setOnClickListener(v -> {
            // Type 2 is used only for the temperature difference dialog.
            int checkType = 2;  // 0 => Hd , 1 => CI 其他
            CustomDialogUtil customDialogUtil = new CustomDialogUtil(CustomDialogUtil.INFO_HEALTH_DISEASE_DIALOG, checkType);
            customDialogUtil.setCancelable(false);
            customDialogUtil.show(getChildFragmentManager(), "dialog");
        });

        //要到健康氣象頁面
        mViewHomeHealthNewBinding.healthMoreBtn.setOnClickListener(v -> {
            // Same zero check and navigation as the role pager's item click.
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "健康氣象疾病資訊", "HomeFragment");
            if (mNowLocation.getLatitude() == 0) {    //避免thread拿到0 前面沒有跑完
                mNowLocation.setLatitude(defaultLat);
                mNowLocation.setLongitude(defaultLon);
            }
            if (mNowLocation.getLongitude() == 0) {
                mNowLocation.setLatitude(defaultLat);
                mNowLocation.setLongitude(defaultLon);
            }
            //傳遞系統預設給健康氣象
            String webUri = HomeHealthFragment.getHealthWeatherUri(requireContext(), ProfileUtil.selectDisease, mNowLocation);
            TopicStackFragment.BaseStackMsgEvent event = TopicStackFragment.BaseStackMsgEvent.getEvent("homeStack");
            event.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB;
            event.title = getString(R.string.menu_health_weather);
            event.content = mGson.toJson(new WebContent(ProfileUtil.selectDisease, webUri, "HomeHealthFragment", true));
            event.from = "homeStack";
            ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
            EventBus.getDefault().post(event);
        });

        // The adapter is attached before setRoleData so setCurrentItem has pages to move to.
        mViewHomeHealthNewBinding.roleViewPager.setAdapter(mHomeHealthRoleAdapter);
        setRoleData();

        // Arrows are dimmed to 0.4 at either end; with no roles the size call throws and the
        // arrows keep their alpha.
        try {
            if (mViewHomeHealthNewBinding.roleViewPager.getCurrentItem() == 0) {
                mViewHomeHealthNewBinding.leftArrow.setAlpha(0.4f);
            } else {
                mViewHomeHealthNewBinding.leftArrow.setAlpha(1.0f);
            }
            if (mViewHomeHealthNewBinding.roleViewPager.getCurrentItem() == (profiles.size() - 1)) {
                mViewHomeHealthNewBinding.rightArrow.setAlpha(0.4f);
            } else {
                mViewHomeHealthNewBinding.rightArrow.setAlpha(1.0f);
            }
        } catch (Exception ignored) {

        }

        // Swiping to a role makes it the default, picks its disease and reloads the status for its
        // location.
        mViewHomeHealthNewBinding.roleViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    if (mViewHomeHealthNewBinding.roleViewPager.getCurrentItem() == 0) {
                        mViewHomeHealthNewBinding.leftArrow.setAlpha(0.4f);
                    } else {
                        mViewHomeHealthNewBinding.leftArrow.setAlpha(1.0f);
                    }
                    if (mViewHomeHealthNewBinding.roleViewPager.getCurrentItem() == (profiles.size() - 1)) {
                        mViewHomeHealthNewBinding.rightArrow.setAlpha(0.4f);
                    } else {
                        mViewHomeHealthNewBinding.rightArrow.setAlpha(1.0f);
                    }
                } catch (Exception ignored) {

                }

                // The role on screen becomes the stored default before its status is requested,
                // because setHealthStatusByApi87 looks for the default role in storage.
                setSelectedAsDefaultRole(position);
                //重新設定下方表格內容
                String defDisease = "";
                // The current selection is kept if this role has it selected; otherwise the role's
                // first selected disease is used; example: current 冷傷害 on a role with only 熱傷害
                // selected gives 熱傷害.
                try {
                    for (RoleProfileObj.Disease item : profiles.get(position).disease) {
                        if (item.isSelected == true && ProfileUtil.selectDisease.equals(item.name)) {
                            defDisease = ProfileUtil.selectDisease;
                        }
                    }
                    // A role with no selected disease leaves the global selection unchanged.
                    if (defDisease.isEmpty()) {
                        for (RoleProfileObj.Disease item : profiles.get(position).disease) {
                            if (item.isSelected == true) {
                                defDisease = item.name;
                                ProfileUtil.selectDisease = defDisease;
                                break;
                            }
                        }
                    }

                    mViewHomeHealthNewBinding.hdBtn.setVisibility(View.VISIBLE);
                    mViewHomeHealthNewBinding.ciBtn.setVisibility(View.VISIBLE);
                    mViewHomeHealthNewBinding.tdiffBtn.setVisibility(View.VISIBLE);

                    // Each role's own location decides the status shown for it.
                    Location profLoc = getProfileLoc(position);
                    setHealthStatusByApi87(profLoc);
                } catch (Exception ignored) {

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Loads the initial status for the role setRoleData moved to.
        Location profLoc = getProfileLoc(mViewHomeHealthNewBinding.roleViewPager.getCurrentItem());
        setHealthStatusByApi87(profLoc);

    }

    /**
     * Reads the roles again from storage, finds the default one, resolves its city and town, then
     * asks API-87 which warnings apply and which disease to show first.
     */
    private void setHealthStatusByApi87(Location loc) {
        ProfileStorageUtil mProfileStorageUtil = ProfileStorageUtil.getInstance();
        Gson gson = new Gson();
        AppDatabase mAppDatabase = AppDatabase.getInstance(getActivity());
        // A local list, separate from the profiles field, so this lookup does not change the
        // shared list.
        List<RoleProfileObj> profiles = null;
        String jsonData = mProfileStorageUtil.getHealthWeatherProfileKey();
        if (!TextUtils.isEmpty(jsonData)) {
            profiles = gson.fromJson(jsonData, new TypeToken<List<RoleProfileObj>>() {
            }.getType());
        }

        // Stays null when no stored role is marked default, which falls through to the fixed
        // fallback pair.
        RoleProfileObj defSelect = null;
        if (profiles != null) {
            for (RoleProfileObj item : profiles) {
                if (item.defaultRole) {
                    defSelect = item;
                    break;
                }
            }
        }

        CityTownInfo cityTownInfo = null;
        // A system default role uses its chosen region, the passed location under GPS, or the
        // stored manual location; other roles use their own region, and anything else falls back.
        if (defSelect != null && defSelect.isSysDefaultRole) {
            LocationSetting locationSetting = null;
            String locationSettingJson = mProfileStorageUtil.getLocationSetting();
            if (!android.text.TextUtils.isEmpty(locationSettingJson)) {
                locationSetting = gson.fromJson(locationSettingJson, new TypeToken<LocationSetting>() {
                }.getType());
            }

            // Assigned first so a branch that sets nothing, such as GPS with a null location,
            // keeps this pair.
            cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng("臺北市", "中正區");  //防呆預設值
            // A chosen location is looked up by city and region after replacing 台 with 臺.
            if (defSelect.useSelectLoc) {
                String city = defSelect.city;
                if (city.contains("台")) {
                    city = city.replace("台", "臺");
                }
                cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(city, defSelect.region);
            } else {
                // A null location setting keeps the fallback pair.
                if (locationSetting != null) {
                    if (locationSetting.isUseGps) {
                        if (loc != null) {
                            cityTownInfo = CityTownUtil.getCityTownCode(getActivity(), loc.getLatitude(), loc.getLongitude());
                        }
                    } else {
                        cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(locationSetting.locationInfo.cityName, locationSetting.locationInfo.townName);
                    }
                }
            }
        } else if (defSelect != null && !TextUtils.isEmpty(defSelect.region)) {
            // Same 台 to 臺 replacement before the database lookup.
            String city = defSelect.city;
            if (city.contains("台")) {
                city = city.replace("台", "臺");
            }
            cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(city, defSelect.region);
        } else {
            // Roles without a region and a missing default role both use the fixed pair.
            cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng("臺北市", "中正區");
        }

        // Only city and town names are sent to API-87.
        HeathStatusInfoVO.Input input = new HeathStatusInfoVO.Input();
        input.cityName = cityTownInfo.cityName;
        input.townName = cityTownInfo.townName;

        LogUtil.i("myLog", cityTownInfo.cityName + cityTownInfo.townName);
        // The response sets the warning icons and picks the disease, overriding any choice made
        // before it arrived.
        viewModel.getApi87Info(input, getApi87Output -> {
            if (getApi87Output != null) {
                if (getApi87Output.status == 200) {

                    // INVISIBLE rather than GONE keeps each icon's space, so the row does not
                    // shift when a warning appears.
                    mViewHomeHealthNewBinding.ciWarningBtn.setVisibility(getApi87Output.ci == 1 ? View.VISIBLE : View.INVISIBLE);
                    mViewHomeHealthNewBinding.hdWarningBtn.setVisibility(getApi87Output.hd == 1 ? View.VISIBLE : View.INVISIBLE);
                    mViewHomeHealthNewBinding.tdiffWarningBtn.setVisibility(getApi87Output.tdff == 1 ? View.VISIBLE : View.INVISIBLE);

                    // Priority HD selects 熱傷害, CI selects 冷傷害, and any other value selects 溫差提醒.
                    if (getApi87Output.priority.equals("HD")) {
                        mViewHomeHealthNewBinding.healthTableInfoGroup.setVisibility(View.VISIBLE);
                        mViewHomeHealthNewBinding.tdiffInfoGroup.setVisibility(View.GONE);
                        mViewHomeHealthNewBinding.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
                        mViewHomeHealthNewBinding.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
                        mViewHomeHealthNewBinding.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_select);
                        mViewHomeHealthNewBinding.healthTableInfoText.setText("熱指數");
                        ProfileUtil.selectDisease = "熱傷害";
                        mViewHomeHealthNewBinding.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_hd_r16);
                        mViewHomeHealthNewBinding.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_hd_info);
                        mViewHomeHealthNewBinding.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), loc, "熱傷害"));
                    } else if (getApi87Output.priority.equals("CI")) {
                        mViewHomeHealthNewBinding.healthTableInfoGroup.setVisibility(View.VISIBLE);
                        mViewHomeHealthNewBinding.tdiffInfoGroup.setVisibility(View.GONE);
                        mViewHomeHealthNewBinding.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
                        mViewHomeHealthNewBinding.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_select);
                        mViewHomeHealthNewBinding.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);
                        mViewHomeHealthNewBinding.healthTableInfoText.setText("體感低溫");
                        ProfileUtil.selectDisease = "冷傷害";
                        mViewHomeHealthNewBinding.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_ci_r16);
                        mViewHomeHealthNewBinding.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_ci_info);
                        mViewHomeHealthNewBinding.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), loc, "冷傷害"));
                    } else {
                        // Unlike the button click, this branch also sets the table text to 溫差提醒.
                        mViewHomeHealthNewBinding.healthTableInfoGroup.setVisibility(View.GONE);
                        mViewHomeHealthNewBinding.tdiffInfoGroup.setVisibility(View.VISIBLE);
                        mViewHomeHealthNewBinding.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_select);
                        mViewHomeHealthNewBinding.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
                        mViewHomeHealthNewBinding.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);
                        mViewHomeHealthNewBinding.healthTableInfoText.setText("溫差提醒");
                        ProfileUtil.selectDisease = "溫差提醒";
                        mViewHomeHealthNewBinding.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), loc, "溫差提醒"));
                    }


                }
            }


        });

    }

    /**
     * Loads roles from storage into the adapter and jumps to the default role without animation;
     * with empty storage profiles keeps its earlier value, and any exception is ignored.
     */
    private void setRoleData() {
        try {
            //設定下方使用者定義
            String jsonData = mProfileStorageUtil.getHealthWeatherProfileKey();
            // The raw JSON is logged before parsing.
            if (!TextUtils.isEmpty(jsonData)) {
                LogUtil.e("myTag", "health data : " + jsonData);
                profiles = mGson.fromJson(jsonData, new TypeToken<List<RoleProfileObj>>() {
                }.getType());
            } else {
                LogUtil.e("KTAG", "health data : isEmpty");
            }
            // The adapter shows exactly the list held in the profiles field.
            mHomeHealthRoleAdapter.updateData(profiles);
            //設定預設項目
            int defaultIndex = ProfileUtil.findDefaultRolePos(profiles);
            LogUtil.i("myLog", "健康小叮噹預設顯示 : " + defaultIndex);
            // false skips the page animation so the default role appears at once.
            mViewHomeHealthNewBinding.roleViewPager.setCurrentItem(defaultIndex, false);

        } catch (Exception ignored) {

        }

    }

    /**
     * Marks only the role at selPos as default and saves; example: three roles and selPos 1 give
     * false, true, false. A null list does nothing.
     */
    private void setSelectedAsDefaultRole(int selPos) {
        if (profiles == null) return;
        for (int i = 0; i < profiles.size(); i++) {
            profiles.get(i).defaultRole = (i == selPos);
        }
        // Saved at once so setHealthStatusByApi87, which reads storage, finds the new default.
        mProfileStorageUtil.setHealthWeatherProfileKey(mGson.toJson(profiles));
    }

    /**
     * Returns coordinates for the role at selPos, or null when there are no roles or selPos is out
     * of range.
     */
    private Location getProfileLoc(int selPos) {
        Location profLoc = new Location("");
        if (profiles == null) return null;
        for (int i = 0; i < profiles.size(); i++) {
            // The loop only serves to find selPos; every other index is skipped.
            if (i != selPos) continue;
            RoleProfileObj roleProfileObj = profiles.get(i);
            if (roleProfileObj.isSysDefaultRole) {
                if (roleProfileObj.useSelectLoc) {
                    if (!TextUtils.isEmpty(roleProfileObj.region)) {
                        //從選取的region抓取lat lon
                        String cityValue = roleProfileObj.city;
                        CityTownInfo cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(cityValue, roleProfileObj.region);
                        profLoc.setLatitude(Double.parseDouble(cityTownInfo.lat));
                        profLoc.setLongitude(Double.parseDouble(cityTownInfo.lng));
                    } else {
                        CityTownInfo cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng("臺北市", "中正區");
                        profLoc.setLatitude(Double.parseDouble(cityTownInfo.lat));
                        profLoc.setLongitude(Double.parseDouble(cityTownInfo.lng));
                    }
                } else {
                    // Returns the fragment's own location object, so later changes to mNowLocation
                    // are seen by whoever holds it.
                    profLoc = mNowLocation;
                }
            } else {
                // Roles that are not system default always use their stored city and region, with
                // 台 replaced by 臺.
                String cityValue = roleProfileObj.city;
                if (cityValue.contains("台")) {
                    cityValue = cityValue.replace("台", "臺");
                }
                CityTownInfo cityTownInfo = mAppDatabase.NewTownDao().getTownLatLng(cityValue, roleProfileObj.region);
                profLoc.setLatitude(Double.parseDouble(cityTownInfo.lat));
                profLoc.setLongitude(Double.parseDouble(cityTownInfo.lng));
            }
            return profLoc;
        }
        return null;
    }

    /**
     * Gives both web views the same setup: JavaScript with DOM storage, wide viewport and overview
     * mode, no zoom, cache-first loading, HTTP auth refused, console messages logged, and a
     * JSInterfaceForNewHealth bound to this fragment under the name JSInterface.
     */
    private void initWeb() {
        // Clearing the cache here makes the first page after each setup come from the network even
        // though loading is cache-first.
        mViewHomeHealthNewBinding.hdWebView.clearCache(true);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setNeedInitialFocus(false);
        // JavaScript must be on for the page to reach the bound interface.
        mViewHomeHealthNewBinding.hdWebView.getSettings().setJavaScriptEnabled(true);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setDomStorageEnabled(true);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setDatabaseEnabled(false);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setDisplayZoomControls(false);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setSupportZoom(false);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setBuiltInZoomControls(false);
        mViewHomeHealthNewBinding.hdWebView.setScrollbarFadingEnabled(true);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setLoadWithOverviewMode(true);
        mViewHomeHealthNewBinding.hdWebView.getSettings().setUseWideViewPort(true);
        // The interface object receives this fragment.
        mViewHomeHealthNewBinding.hdWebView.addJavascriptInterface(new JSInterfaceForNewHealth(this), "JSInterface");
        // Cached pages are used even when expired, and the network only when nothing is cached.
        mViewHomeHealthNewBinding.hdWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mViewHomeHealthNewBinding.hdWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Any HTTP authentication request is cancelled, so such pages do not load.
                handler.cancel();
            }
        });

        // Returning true marks console messages as handled after they are logged.
        mViewHomeHealthNewBinding.hdWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.i("web_tag", consoleMessage.message());
                return true;
            }
        });

        // Same setup as hdWebView, applied to ciWebView.
        mViewHomeHealthNewBinding.ciWebView.clearCache(true);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setNeedInitialFocus(false);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setJavaScriptEnabled(true);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setDomStorageEnabled(true);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setDatabaseEnabled(false);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setDisplayZoomControls(false);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setSupportZoom(false);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setBuiltInZoomControls(false);
        mViewHomeHealthNewBinding.ciWebView.setScrollbarFadingEnabled(true);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setLoadWithOverviewMode(true);
        mViewHomeHealthNewBinding.ciWebView.getSettings().setUseWideViewPort(true);
        mViewHomeHealthNewBinding.ciWebView.addJavascriptInterface(new JSInterfaceForNewHealth(this), "JSInterface");
        mViewHomeHealthNewBinding.ciWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mViewHomeHealthNewBinding.ciWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                handler.cancel();
            }
        });

        mViewHomeHealthNewBinding.ciWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.i("web_tag", consoleMessage.message());
                return true;
            }
        });
    }

    /**
     * Parses the JSON map it is given; a non-zero warnStatus shows the warning dialog, and 0 shows
     * nothing.
     */
    public void toShowAlertDialog(String jsonData) {
        Log.i("toShowAlertDialog", "jsonData >>> " + jsonData);
        // The health web view stops taking focus while its layout is visible, before the dialog
        // appears.
        if (mViewHomeHealthNewBinding.hdWebLayout.getVisibility() == View.VISIBLE) {
            mViewHomeHealthNewBinding.hdWebView.setFocusable(false);
        }
        HashMap<String, String> temp = JsonUtil.getMap(jsonData);
        HomeMainInfoVO.DailyHealthBean data = new HomeMainInfoVO.DailyHealthBean();
        data.imgUrl = "";
        data.remark = temp.get("remark");
        // A missing or non-numeric warnStatus throws NumberFormatException to the caller.
        data.warnStatus = Integer.valueOf(temp.get("warnStatus"));

        if (data.warnStatus != 0) {
            // The dialog is shown on the UI thread so the method can be called from any thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomDialogUtil customDialogUtil = new CustomDialogUtil(CustomDialogUtil.DIALOG_TYPE_HEALTH_WARNING, data.warnStatus, data.imgUrl, data.remark);
                    customDialogUtil.setCancelable(false);
                    customDialogUtil.show(getChildFragmentManager(), "dialog");
                }
            });

        }
    }

    //過期的行程移到歷史清單
    private void loadSaveList() {
        // Empty stored strings give empty lists; both lists are written back on every call, so
        // empty ones are stored as "[]".
        String saveListJson = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_SAVE_LIST");
        String hisListJson = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_HIS_LIST");

        Gson gson = new Gson();
        List<TravelSaveVO> saveList = saveListJson.isEmpty() ? new ArrayList<>() : gson.fromJson(saveListJson, new TypeToken<List<TravelSaveVO>>() {
        }.getType());
        List<TravelSaveVO> hisList = hisListJson.isEmpty() ? new ArrayList<>() : gson.fromJson(hisListJson, new TypeToken<List<TravelSaveVO>>() {
        }.getType());


        // Removing through the iterator lets expired trips move out while the list is walked.
        Iterator<TravelSaveVO> iter2 = saveList.iterator();
        while (iter2.hasNext()) {
            TravelSaveVO temp = iter2.next();
            if (checkMoveToHis(temp)) {
                hisList.add(temp);
                iter2.remove();
            }
        }

        //Set each storage
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_HIS_LIST", gson.toJson(hisList));
        // Both lists are saved after the move so a trip is never in both.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST", gson.toJson(saveList));

    }

    /**
     * True when the day after the trip's last day has already begun; example: a trip starting on
     * day D with 2 dayPlaces moves once day D + 2 has started.
     */
    private boolean checkMoveToHis(TravelSaveVO savedTemp) {
        try {
            Date startDate = DateUtil.stringToDate(savedTemp.startDt, "yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(startDate);
            // Null dayPlaces counts as a one-day trip, as in initMyTravelSchedule.
            int addTo = savedTemp.dayPlaces != null ? savedTemp.dayPlaces.size() - 1 : 0;
            c.add(Calendar.DATE, addTo + 1);
            Date endDateAddOneDay = c.getTime();
            // Compared with the current time in milliseconds, so the move happens on the first
            // refresh after that point.
            if (endDateAddOneDay.getTime() < System.currentTimeMillis()) {
                return true;
            }
        } catch (ParseException e) {
        }
        // An unparseable start date returns false, so the trip stays in the saved list.
        return false;
    }

}
