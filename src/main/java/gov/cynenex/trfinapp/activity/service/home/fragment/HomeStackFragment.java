/*
 * Hosts the home tab's stack of screens. It first pushes a HomeFragment as the base screen. Then,
 * for each HomeStackMsgEvent it receives over EventBus, it builds the requested child fragment,
 * fills a Bundle from the event's title and content, and pushes it under a tag with the inherited
 * stack methods. Events reach onMessageEvent only between onStart and onStop, and the shared
 * TopicStackFragment.BaseStackMsgEvent handler sees each event first. Some events change the
 * inherited back-stack mode instead of, or before, pushing a screen. The homeFragment field keeps
 * the base screen for scroll-to-top requests, and activity results are passed on to every child
 * fragment.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseStackFragment;
import com.draranix.base.base.BaseStackFragmentActivity;
import com.draranix.base.util.ILog;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.customMainSetting.MainPageSettingFragment;
import gov.cynenex.trfinapp.activity.service.customMainSetting.ShortcutSettingFragment;
import gov.cynenex.trfinapp.activity.service.digital.popular.science.DigiPopScienceFragment;
import gov.cynenex.trfinapp.activity.service.digitalTour.DigitalTourFragment;
import gov.cynenex.trfinapp.activity.service.digitalTour.DigitalTourListFragment;
import gov.cynenex.trfinapp.activity.service.digitalTour.vo.BeaconStationData;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSearchFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.location.LocationSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.SightseeingMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.SSFesFeatureFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.nearOcean.SSNODetailWebFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSAddSiteFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSClassificationFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateDetailFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSCreateResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSEditTitleFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSHisListFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSUserCreateSightSeeing;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.fav.SSMSFavFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter.SSMSFilterSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.keyword.SSMSKeyWordSearchFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.keyword.SSMSKeyWordSearchResultFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelClassificationFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelDetailWebFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.SSTCategoryFilterFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.SSTFResultMainFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.ChangeRoleFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.EditRoleFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.HealthWeatherFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.NearHospitalFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.SearchHospitalResultFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.WebViewFragment;
import gov.cynenex.trfinapp.databinding.FragmentHomeStackBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screens are layered on HomeFragment through BaseStackFragment's addStackFragments. Other code
 * asks for a screen by posting a HomeStackMsgEvent, and its msgType picks one case in
 * onMessageEvent.
 */
public class HomeStackFragment extends BaseStackFragment {

    /**
     * Assigned only in initView, and replaced by a new instance each time initView runs again, as
     * the HOME_PAGE event does. It is null until the view is first created, which is why
     * homeScrollToTop checks it.
     */
    private HomeFragment homeFragment;
    /**
     * Valid from getContentView until onDestroyView sets it back to null, so it must not be used
     * outside that span.
     */
    private FragmentHomeStackBinding binding;

    @Override
    protected View getContentView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated without attaching to container. The root is returned to the caller instead,
        // which is the usual contract for a fragment's content view.
        binding = FragmentHomeStackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void doOnViewCreated() {
        // initView pushes HomeFragment into this fragment's child stack, so it runs only once the
        // base class has handled the created view.
        super.doOnViewCreated();
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so onMessageEvent gets events only while this fragment
        // is started, and events posted while it is stopped are not delivered here. EventBus
        // throws if the same subscriber registers twice, and the pairing keeps that from happening
        // across start and stop cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        binding = null;
    }

    private void initView() {

        // A static field on the activity class, so the value is global rather than per instance.
        // It is set to "Home" each time this method runs, including when the HOME_PAGE event
        // rebuilds the first page.
        BaseStackFragmentActivity.FRAGMENT_TYPE = "Home";

        // The assignment inside the call keeps the field pointing at the exact instance pushed
        // under the tag "homeFragment".
        addStackFragments(homeFragment = new HomeFragment(), "homeFragment");
    }

    //------------------------------ 回到首頁-----------------------------//
    public void back2FirstPage() {
        // Delegates to the inherited popAllFragment. Unlike the HOME_PAGE event, it creates no new
        // HomeFragment and leaves FRAGMENT_TYPE alone.
        popAllFragment();
    }

    ////點底下的第一個tab 從最上面開始
    public void homeScrollToTop() {
        // Does nothing before initView has run, because homeFragment is still null then. On the
        // same instance, removeAllView is called before scrollToTop.
        if (homeFragment != null) {
            homeFragment.removeAllView();
            homeFragment.scrollToTop();
        }
    }

    //--------------------------------------------------------------//
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        LogUtil.e("HomeStackFragment", "onActivityResult");
        // Passes the result to every fragment in the child manager, not only the one that started
        // the request, so each child must ignore request codes it did not send. super is not
        // called, and with no children the loop does nothing.
        for (final Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * msgType, title and content come from BaseStackMsgEvent. Which data title and content hold
     * differs by case: a URL, a JSON string, a keyword, a position, an id, a mode name or a number
     * as text. Each constant must differ from every other one used in the switch, since duplicate
     * case labels do not compile. A value that the shared base handler claims never reaches the
     * switch.
     */
    public static class HomeStackMsgEvent extends TopicStackFragment.BaseStackMsgEvent {
        public static final int HOME_STACK_ADD_FRAGMENT_HOME_SCHEDULE_CREATE_RESULT = 9;
        public static final int HOME_STACK_ADD_FRAGMENT_EARTHQUAKE_LIST = 101;
        public static final int HOME_STACK_OPEN_WEB = 3;
        public static final int HOME_STACK_OPEN_BLUE_WEB = 102;
        /**
         * Package-private, unlike the rest, so only code in this package can name it.
         */
        static final int HOMESTACK_MSG_TYPE_ADD_FRAGMENT_SETTING = 0;
        public static final int HOMESTACK_MSG_TYPE_ADD_FRAGMENT_SHORTCUT_SETTING = 1;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER = 2;
        public static final int HOME_STACK_OPEN_WEB_WITH_URL = 7;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING = 8;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING_MY_SCHEDULE = 10;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR = 11;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR_LIST = 12;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_SCIENCE = 6;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_MAIN = 4;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT = 5;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE = 22; //到切換角色
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE = 23; //到新增角色
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_EDIT_ROLE = 24; //到編輯角色
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_NEAR_HOSPITAL = 25; //到附近醫院
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL = 26; //到搜尋醫院結果
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING = 27;
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION = 28; //到行政區
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT = 29; //到行政區結果
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT_1 = 32; //到行政區結果從行政區入
        public static final int HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING = 30; //從行政區結果返回，包捲行政結果返回
        public static final int HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1 = 33; //從行政區結果返回個人資料
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY = 34;
        public static final int HOME_STACK_OPEN_WEB_WITH_URL_FOR_DIGI = 9001; //數位科普WebView
        public static final int HOME_STACK_ADD_FRAGMENT_TRAVEL_DETAIL_WEB = 31; //花東WebView
        public static final int HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_CLASSIFICATION = 300; //花東旅遊分類清單Fragment
        public static final int HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB = 301; //花東旅遊DetailWebViewFragment
        public static final int HOME_PAGE = 999;//回首頁
        /**
         * Only reassigns mBackStackMode; it pushes and pops nothing.
         */
        public static final int HOME_STACK_SET_CLEAR_MODE_FILO = 10000;//先進後出
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE = 303; //行程建立
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL = 304; //行程建立詳細計畫
        public static final int HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL = 305; //回行程建立詳細計畫
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FAV = 306; //行程新增喜好景點
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_SEARCH = 307; //行程新增關鍵字搜尋
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CLASSIFICATION = 308; //行程新增新增景點清單
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT = 309; //行程我的行程
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_HIS_LIST = 310; //行程歷史行程
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_HIS_DETAIL = 311; //歷史行程

        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_SELECTED_FEATURED = 312; //活動特色

        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_SIGHTSEEING_FILTER = 313; //花東旅遊分類題材清單
        public static final int HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT = 314; //花東旅遊分類結果清單Fragment
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER = 315; //行程新增景點清單

        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT = 316; //行程新增景點搜尋結果清單
        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING = 317; //行程自行建立景點
        public static final int HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT = 318; //行程關鍵字搜尋結果清單

        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_EDIT_TITLE = 319; //編輯行程標題名稱

        public static final int HOME_STACK_ADD_FRAGMENT_HOME_TYPHOON = 320; //重大訊息總表
        public static final int HOME_STACK_ADD_FRAGMENT_HOME_REAL_TIME_INFO = 321; //即時資訊列表

        public static final int HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_SHARE_RESULT = 322; //分享行程

        public static final int HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB = 323; //NO原子裡面需要開啟外部連結

    }

    /**
     * EventBus 訊息通知
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final HomeStackMsgEvent event) {

        // The guard skips building the log string when debug logging is off.
        if (ILog.isLoggable(Log.DEBUG)) {
            ILog.i("Home", "msgType=" + event.msgType);
        }
        // When the shared handler returns true, the event counts as consumed and none of the cases
        // below run.
        if (TopicStackFragment.BaseStackMsgEvent.onMessageEvent(event, this)) {
            return;
        }

        // 共用參數，標記來源為首頁堆疊
        Bundle bundle = new Bundle();
        // A new Bundle is made per event, so no case's arguments leak into another. Cases that
        // never call setArguments(bundle) push their fragment without this "from" marker, among
        // them the earthquake list, settings, shortcut, message, near hospital, typhoon and
        // real-time info screens.
        bundle.putString("from", "homeStack");

        switch (event.msgType) {
            // Same fragment and keys as HOME_STACK_OPEN_WEB_WITH_URL, but this case does not write
            // the FROM_HOME value.
            case HomeStackMsgEvent.HOME_STACK_OPEN_WEB_WITH_URL_FOR_DIGI: {
                bundle.putString("content", event.content);
                bundle.putString("title", event.title);

                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(bundle);
                addStackFragments(webViewFragment, WebViewFragment.class.getSimpleName());
                break;
            }
            // Returns to a fresh first page: every screen on the stack, the old HomeFragment
            // included, is popped, then initView pushes a new HomeFragment and sets FRAGMENT_TYPE.
            case HomeStackMsgEvent.HOME_PAGE: {
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                initView();
                break;
            }case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_EARTHQUAKE_LIST: {
                    // Pushed with no arguments at all; the shared bundle is dropped.
                    HomeEarthquakeListFragment mFragment = new HomeEarthquakeListFragment();
                    addStackFragments(mFragment, HomeEarthquakeListFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_OPEN_BLUE_WEB: {
                // This screen reads the URL from content under "url", while the WebViewFragment
                // cases put content under "content".
                HomeBlueWebFragment mFragment = new HomeBlueWebFragment();
                bundle.putString("title", event.title);
                bundle.putString("url", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, HomeBlueWebFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_SET_CLEAR_MODE_FILO: {
                // Changes how the inherited stack pops without pushing a screen. The mode stays
                // until another case assigns mBackStackMode again.
                mBackStackMode = POP_MODE_FILO;
                break;
            }
            case HomeStackMsgEvent.HOMESTACK_MSG_TYPE_ADD_FRAGMENT_SETTING: {
                addStackFragments(new MainPageSettingFragment(), MainPageSettingFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_SCHEDULE_CREATE_RESULT:{
                // Sets POP_MODE_CLEAR_ALL before the push. An empty title falls back to the
                // create_travel_schedule string; otherwise the event title is shown. The literal
                // tag is also used by cases 309, 311 and 322.
                mBackStackMode = POP_MODE_CLEAR_ALL;
                SSMSCreateResultFragment mFragment = new SSMSCreateResultFragment();
                bundle.putString("title", event.title.isEmpty() ? getString(R.string.create_travel_schedule):event.title);
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleCreateResultFragment");
                break;}
            case HomeStackMsgEvent.HOMESTACK_MSG_TYPE_ADD_FRAGMENT_SHORTCUT_SETTING: {
                addStackFragments(new ShortcutSettingFragment(), ShortcutSettingFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER: {
                // Receives only the shared "from" marker.
                HealthWeatherFragment mFragment = new HealthWeatherFragment();
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, HealthWeatherFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR: {
                final DigitalTourFragment mFragment = new DigitalTourFragment();
                // An empty or null title selects DigitalTourFragment.STATION_NORMAL_TYPE.
                // Otherwise the title holds the type as decimal text, so a title of "2" stores 2
                // under "stationType".
                int stationType = TextUtils.isEmpty(event.title) ? DigitalTourFragment.STATION_NORMAL_TYPE : Integer.parseInt(event.title);
                bundle.putInt("stationType", stationType);
                // stationUrl is added only when content is non-empty, so a missing key means no
                // URL was given.
                if (!TextUtils.isEmpty(event.content)) {
                    bundle.putString("stationUrl", event.content);
                }
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, DigitalTourFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR_LIST: {
                // The event does not carry the station list. It is read as JSON text from profile
                // storage when this screen opens.
                final String dataStr = ProfileStorageUtil.getInstance().getBeaconSearchData();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the ArrayList<BeaconStationData> element
                // type at runtime, so Gson builds BeaconStationData objects rather than generic
                // maps.
                List<BeaconStationData> list = gson.fromJson(dataStr, new TypeToken<ArrayList<BeaconStationData>>() {
                }.getType());
                // Copied into a concrete ArrayList because putParcelableArrayList accepts only an
                // ArrayList, whatever List type Gson returns.
                ArrayList<BeaconStationData> beaconStationDataList = new ArrayList<>(list);
                DigitalTourListFragment mFragment = new DigitalTourListFragment();
                bundle.putParcelableArrayList("digital_beacon_data", beaconStationDataList);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, DigitalTourListFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_SCIENCE: {
                final DigiPopScienceFragment mFragment = new DigiPopScienceFragment();
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, DigiPopScienceFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_MAIN: {
                // Putting the literal first keeps a null title from throwing. A title of "0" opens
                // HomeMsgMainFragment; any other title, null included, opens HomeMsgAlertFragment.
                // Neither screen gets the bundle.
                if ("0".equals(event.title)) {
                    addStackFragments(new HomeMsgMainFragment(), HomeMsgMainFragment.class.getSimpleName());
                } else {
                    addStackFragments(new HomeMsgAlertFragment(), HomeMsgAlertFragment.class.getSimpleName());
                }

                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT: {
                final HomeMsgContentFragment fragment = new HomeMsgContentFragment();
                // The message arrives as a JSON string and is passed on unparsed under
                // "messageJsonStr".
                bundle.putString("messageJsonStr", event.content);
                fragment.setArguments(bundle);
                addStackFragments(fragment, HomeMsgContentFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_OPEN_WEB: {
                final HomeWebFragment mFragment = new HomeWebFragment();
                // Uses its own Bundle, so this screen gets no "from" marker. title is added only
                // when non-empty, and url is always put, even when content is null.
                final Bundle webBundle = new Bundle();
                if (event.title != null && !event.title.isEmpty()) {
                    webBundle.putString("title", event.title);
                }
                webBundle.putString("url", event.content);
                mFragment.setArguments(webBundle);

                // 紀錄目前從何而來
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                addStackFragments(mFragment, HomeWebFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_OPEN_WEB_WITH_URL: {
                // 紀錄目前從何而來
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                // Same keys as the DIGI web case; the difference is the FROM_HOME write just
                // above.
                bundle.putString("content", event.content);
                bundle.putString("title", event.title);
                WebViewFragment fragment = new WebViewFragment();
                fragment.setArguments(bundle);
                addStackFragments(fragment, WebViewFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE: {
                ChangeRoleFragment mFragment = new ChangeRoleFragment();
                mFragment.setArguments(bundle);
                // For this instance, getClass().getSimpleName() gives the same tag as
                // ChangeRoleFragment.class.getSimpleName(), since its exact class is known.
                addStackFragments(mFragment, mFragment.getClass().getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE: {
                EditRoleFragment mFragment = new EditRoleFragment();
                // The add and edit cases share EditRoleFragment and its tag. "mode" selects "add"
                // or "modify", and only edit also passes content as "pos".
                bundle.putString("mode", "add");
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, mFragment.getClass().getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_EDIT_ROLE: {
                EditRoleFragment mFragment = new EditRoleFragment();
                bundle.putString("mode", "modify");
                // pos is passed as the raw content string; no number is parsed here.
                bundle.putString("pos", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, mFragment.getClass().getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_NEAR_HOSPITAL: {
                NearHospitalFragment mFragment = new NearHospitalFragment();
                addStackFragments(mFragment, NearHospitalFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL: {
                bundle.putString("keyword", event.content);
                SearchHospitalResultFragment mFragment = new SearchHospitalResultFragment();
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SearchHospitalResultFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_LOCATION_SETTING: {
                final LocationSearchFragment fragment = new LocationSearchFragment();
                // The location-setting and location-search cases both open LocationSearchFragment.
                // They differ in "mode": LOC_SYS_DEF_ROLE here, LOC_HOME in case 28.
                bundle.putInt("mode", LocationSearchFragment.LOC_SYS_DEF_ROLE);
                fragment.setArguments(bundle);
                addStackFragments(fragment, LocationSearchFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION: {
                final LocationSearchFragment fragment = new LocationSearchFragment();
                bundle.putInt("mode", LocationSearchFragment.LOC_HOME);
                // A second putString on the same key overwrites the first, so "from" becomes
                // "LocationSettingFragment" instead of "homeStack".
                bundle.putString("from", "LocationSettingFragment");
                fragment.setArguments(bundle);
                addStackFragments(fragment, LocationSearchFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT: {
                bundle.putString("keyword", event.content);
                // A title of "sysDefRoleLoc" selects LOC_SYS_DEF_ROLE; any other title, null
                // included, selects LOC_HOME.
                bundle.putInt("mode", ("sysDefRoleLoc".equals(event.title) ? LocationSearchFragment.LOC_SYS_DEF_ROLE : LocationSearchFragment.LOC_HOME));
                LocationSearchResultFragment fragment = new LocationSearchResultFragment();
                fragment.setArguments(bundle);
                addStackFragments(fragment, LocationSearchResultFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT_1: {
                bundle.putString("keyword", event.content);
                // Unlike case 29, this variant sets no "mode" key and overwrites "from" with
                // "LocationSettingFragment".
                bundle.putString("from", "LocationSettingFragment");
                LocationSearchResultFragment fragment = new LocationSearchResultFragment();
                fragment.setArguments(bundle);
                addStackFragments(fragment, LocationSearchResultFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING: {
                // Pops through popAllFragment, the same call back2FirstPage makes.
                popAllFragment();
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1: {
                // The tag must equal the one given when EditRoleFragment was pushed in the add and
                // edit role cases. It does, because both come from that class's simple name.
                backFragment(EditRoleFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_TRAVEL_DETAIL_WEB: {
                bundle.putString("content", event.content);
                WebViewFragment fragment = new WebViewFragment();
                fragment.setArguments(bundle);
                // Only this case and cases 3 and 7 write FROM_HOME; the DIGI and privacy web cases
                // do not. This one passes content with no title.
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "home");
                addStackFragments(fragment, WebViewFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_PRIVACY: {
                // Same fragment and key as the travel web case, without the FROM_HOME write.
                bundle.putString("content", event.content);
                WebViewFragment fragment = new WebViewFragment();
                fragment.setArguments(bundle);
                addStackFragments(fragment, WebViewFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING: {
                SightseeingMainFragment mFragment = new SightseeingMainFragment();
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SightseeingMainFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE: {
                SSMSCreateFragment mFragment = new SSMSCreateFragment();
                // The title picks "mode": "create" gives 0, "modify" 1, "copy" 2 and "create_home"
                // 3. Any other title leaves "mode" unset. content always goes on as "jsonStr".
                switch (event.title) {
                    case "modify":
                        bundle.putInt("mode", 1);
                        break;
                    case "copy":
                        bundle.putInt("mode", 2);
                        break;
                    case "create":
                        bundle.putInt("mode", 0);
                        break;
                    case "create_home":
                        bundle.putInt("mode", 3);
                        break;
                }
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                // This is a literal tag, not the class name, so code that pops back to this screen
                // must use "SSMyScheduleCreateFragment".
                addStackFragments(mFragment, "SSMyScheduleCreateFragment");

                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL: {
                SSMSCreateDetailFragment mFragment = new SSMSCreateDetailFragment();
                // Same title-to-mode mapping as the create case, but only "modify" also sets a
                // title, the edit_travel_schedule string.
                switch (event.title) {
                    case "modify":
                        bundle.putInt("mode", 1);
                        bundle.putString("title", getString(R.string.edit_travel_schedule));
                        break;
                    case "copy":
                        bundle.putInt("mode", 2);
                        break;
                    case "create":
                        bundle.putInt("mode", 0);
                        break;
                    case "create_home":
                        bundle.putInt("mode", 3);
                        break;
                }
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                // HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL passes this literal tag to
                // backFragment, so the two strings must stay identical.
                addStackFragments(mFragment, "SSMyScheduleCreateDetailFragment");

                break;
            }
            case HomeStackMsgEvent.HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL: {
                backFragment("SSMyScheduleCreateDetailFragment");
                break;}
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING_MY_SCHEDULE: {
                SightseeingMainFragment mFragment = new SightseeingMainFragment();
                // Same fragment as case 8, with "page" set to "my_schedule".
                bundle.putString("page", "my_schedule");
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SightseeingMainFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_CLASSIFICATION: {
                SSTravelClassificationFragment mFragment = new SSTravelClassificationFragment();
                bundle.putString("title", event.title);
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SSTravelClassificationFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB: {
                SSTravelDetailWebFragment mFragment = new SSTravelDetailWebFragment();
                bundle.putString("jsonStr", event.content);
                // Here the title carries the source page under "fromPage" rather than a display
                // title.
                bundle.putString("fromPage", event.title);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SSTravelDetailWebFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_HIS_LIST: {
                SSMSHisListFragment mFragment = new SSMSHisListFragment();
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleHisListFragment");
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_HIS_DETAIL: {
                // Sets POP_MODE_TO_SPECIFIC with toSpecificPageNum 2 before the push; the
                // create-result case below uses 1. Both are inherited fields and keep these values
                // after this event returns.
                mBackStackMode = POP_MODE_TO_SPECIFIC;
                toSpecificPageNum = 2;
                SSMSCreateResultFragment mFragment = new SSMSCreateResultFragment();
                // The title is fixed to the schedule_history string; event.title is ignored.
                bundle.putString("title", getString(R.string.schedule_history));
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleCreateResultFragment");
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT: {
                    mBackStackMode = POP_MODE_TO_SPECIFIC;
                    // Same screen and tag as the history case, but with toSpecificPageNum 1 and
                    // the my-schedule menu title.
                    toSpecificPageNum = 1;
                    SSMSCreateResultFragment mFragment = new SSMSCreateResultFragment();
                    bundle.putString("title", getString(R.string.topic_menu_my_schedule));
                    bundle.putString("jsonStr", event.content);
                    mFragment.setArguments(bundle);
                    addStackFragments(mFragment, "SSMyScheduleCreateResultFragment");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_SELECTED_FEATURED: {
                SSFesFeatureFragment mFragment = new SSFesFeatureFragment();
                // The title comes from a string resource; only content is taken from the event.
                bundle.putString("title", getString(R.string.topic_menu_sightseeing));
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SSFesFeatureFragment.class.getSimpleName());
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_SIGHTSEEING_FILTER: {
                SSTCategoryFilterFragment mFragment = new SSTCategoryFilterFragment();
                bundle.putString("title", getString(R.string.ss_travel_sightseeing_filter));
                mFragment.setArguments(bundle);
                // This tag differs from the class's simple name, so lookups by tag must use
                // "SSTravelCategoryFilterFragment".
                addStackFragments(mFragment, "SSTravelCategoryFilterFragment");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT: {
                SSTFResultMainFragment mFragment = new SSTFResultMainFragment();
                bundle.putString("title", event.title);
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                // Tagged "SSTravelFilterResultFragment", which is not the class's simple name.
                addStackFragments(mFragment, "SSTravelFilterResultFragment");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER: {
                SSMSAddSiteFragment mFragment = new SSMSAddSiteFragment();
                // Gets only the shared "from" marker.
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SSMSAddSiteFragment.class.getSimpleName());
                break;}

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT:{
                SSMSFilterSearchResultFragment mFragment = new SSMSFilterSearchResultFragment();
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleFilterSearchResultFragment");
                break;}

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING:{
                SSMSUserCreateSightSeeing mFragment = new SSMSUserCreateSightSeeing();
                // Gets only the shared "from" marker, under a literal tag.
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleUserCreateSightSeeing");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FAV: {
                SSMSFavFragment mFragment = new SSMSFavFragment();
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleFavFragment");
                break;}

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_SEARCH: {
                SSMSKeyWordSearchFragment mFragment = new SSMSKeyWordSearchFragment();
                // Keyword search takes content under "content", while its result screen (case 318)
                // takes content under "jsonStr".
                bundle.putString("content", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleKeyWordSearchFragment");
                break;
            }
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT:{
                SSMSKeyWordSearchResultFragment mFragment = new SSMSKeyWordSearchResultFragment();
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleKeyWordSearchResultFragment");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CLASSIFICATION: {
                SSMSClassificationFragment mFragment = new SSMSClassificationFragment();
                bundle.putString("title", event.title);
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleClassificationFragment");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_EDIT_TITLE : {
                SSMSEditTitleFragment mFragment = new SSMSEditTitleFragment();
                // Only content is passed, as "jsonStr"; the title shown comes from the fragment
                // itself.
                bundle.putString("jsonStr", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SSMSEditTitleFragment.class.getSimpleName());
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_TYPHOON: {
                // Pushed with no arguments, like the real-time info case below.
                HomeMsgTyphoonFragment mFragment = new HomeMsgTyphoonFragment();
                addStackFragments(mFragment, HomeMsgTyphoonFragment.class.getSimpleName());
                break;}
            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_REAL_TIME_INFO: {
                HomeRealTimeInfoFragment mFragment = new HomeRealTimeInfoFragment();
                addStackFragments(mFragment, HomeRealTimeInfoFragment.class.getSimpleName());
                break;}

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_SHARE_RESULT: {
                // Two screens are added in order: first SightseeingMainFragment on its my_schedule
                // page, then the share result screen.
                SightseeingMainFragment mFragmentA = new SightseeingMainFragment();
                // Needs its own Bundle because the shared one goes to the result fragment with a
                // title and travelId, so the "from" marker is repeated by hand.
                Bundle movingBundle = new Bundle();
                movingBundle.putString("from", "homeStack");
                movingBundle.putString("page", "my_schedule");
                mFragmentA.setArguments(movingBundle);
                addStackFragments(mFragmentA, SightseeingMainFragment.class.getSimpleName());

                SSMSCreateResultFragment mFragment = new SSMSCreateResultFragment();
                bundle.putString("title", "分享行程");
                // Here content carries a travel id, under "travelId", rather than a JSON string.
                // Unlike cases 309 and 311, this case leaves mBackStackMode unchanged.
                bundle.putString("travelId", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, "SSMyScheduleCreateResultFragment");
                break;
            }

            case HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB: {
                SSNODetailWebFragment mFragment = new SSNODetailWebFragment();
                // The title carries an id and content a URL, passed under "id" and "url".
                bundle.putString("id", event.title);
                bundle.putString("url", event.content);
                mFragment.setArguments(bundle);
                addStackFragments(mFragment, SSNODetailWebFragment.class.getSimpleName());
                break;
            }

        }
    }

    @Override
    protected int setBackStackMode() {
        // Hands POP_MODE_FILO to the base class. Events 10000, 9, 311 and 309 assign
        // mBackStackMode directly at runtime.
        return POP_MODE_FILO;
    }
}
