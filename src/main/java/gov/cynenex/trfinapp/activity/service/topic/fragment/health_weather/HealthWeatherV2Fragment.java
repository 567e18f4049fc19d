/*
 * Builds a health-weather screen with four parts: a weather summary for the system location, a
 * per-role disease panel (web view, warning icons and a map image), a city picker that opens a
 * warning-town dialog, and grids of disease cards and recommended sites. onCreateView inflates the
 * binding and observes NowLocationLiveData; each update posts mRunnable, which re-reads
 * MainActivity's location and calls refreshWeather. onViewCreated loads the stored role list
 * through findDefaultUserId, then starts the requests: maps, warning towns and cards through
 * HealthWeatherViewInfoModel, weather through HomeMainViewModel.getApi39Info, and warning flags
 * and disease priority through getApi87Info. The static ProfileUtil.selectDisease is the shared
 * disease choice that the map, the web view, the warning request and the SOS event all read. The
 * disease buttons, the role pager and the api87 callback all overwrite it.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.IntentUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthFragment;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthRoleAdapter;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.activity.service.home.vo.HeathStatusInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.home.vo.RecreationProfileVO;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.HealthDiseaseCardAdapter;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.HealthRecommendedSitesAdapter;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.viewModel.HealthWeatherViewInfoModel;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthCard;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthMapVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.HealthWarnTownVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.api.vo.HealthWeatherV2Data;
import gov.cynenex.trfinapp.databinding.FragmentHealthWeatherV2Binding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.viewModel.HospitalViewModel;
import gov.cynenex.trfinapp.utils.CityTownUtil;
import gov.cynenex.trfinapp.utils.CityUtil;
import gov.cynenex.trfinapp.utils.CustomDialogUtil;
import gov.cynenex.trfinapp.utils.JSInterfaceForNewHealth;
import gov.cynenex.trfinapp.utils.ProfileUtil;
import gov.cynenex.trfinapp.utils.TaiwanRegionUtil;
import gov.cynenex.trfinapp.utils.WeatherUtil;
import gov.cynenex.trfinapp.utils.custom_spinner.SpinnerFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be hosted by MainActivity, because onViewCreated, mRunnable and the location button cast
 * the host activity to it. Most work happens in onViewCreated and in the callbacks it registers.
 */
public class HealthWeatherV2Fragment extends Fragment {
    private static final String LOG_TAG = "HealthWeatherV2Fragment";

    /**
     * Host activity, set in onViewCreated and cleared in onDetach. It is read once, to take the
     * starting location from getNowLocation.
     */
    private MainActivity act;

    /**
     * View binding created in onCreateView. Every view access goes through it, so no method here
     * may run before onCreateView.
     */
    private FragmentHealthWeatherV2Binding mBd;

    //狀態
    private final SparseArray<String> mStatus = new SparseArray<>();
    private final List<String> mForecastName = new ArrayList<>();
    private final Map<String, int[]> mForecastData = new HashMap<>();

    /**
     * Storage helper assigned in onCreateView. It holds the saved role list JSON and the location
     * setting JSON that findDefaultUserId, getSystemDefaultLocation and setSelectedAsDefaultRole
     * read and write.
     */
    private ProfileStorageUtil spUtil;
    private Gson gs;
    /**
     * Starts empty. findDefaultUserId sets it to the userId of the last role flagged defaultRole
     * and leaves it unchanged when no role is flagged.
     */
    private String defaultUserId = "";

    /**
     * Adapter for the role pager, filled once in onViewCreated from profiles. Its click listener
     * routes edits and detail opens through EventBus.
     */
    private HomeHealthRoleAdapter mHomeHealthRoleAdapter;

    /**
     * Role list parsed from storage by findDefaultUserId, which runs in onViewCreated before any
     * other use. From then on it is non-null but may be empty. setSelectedAsDefaultRole changes
     * its default flags, and the disease buttons save it back unchanged.
     */
    private List<RoleProfileObj> profiles;

    private int mPrevCityTextId = 0;

    /**
     * Fallback coordinates. They are used whenever the current or stored location is missing, zero
     * or unparsable, and always as a pair with defaultLon.
     */
    private final double defaultLat = 25.042140699999997;
    private final double defaultLon = 121.51987159999999;

    /**
     * City picker built in onViewCreated from CityUtil's city names. Choosing a city opens the
     * warning-town dialog with the current warnDatas.
     */
    private SpinnerFragment citySpinner;
    private List<String> cityList = new ArrayList<>();

    /**
     * Weather detail page from the latest getApi39Info reply. An empty string means there is none,
     * and the weather card click then does nothing.
     */
    private String townURL = "";
    /**
     * The role object flagged default, set together with defaultUserId in findDefaultUserId. It
     * points into the list that the next findDefaultUserId call replaces.
     */
    private RoleProfileObj nowUsedProfile;

    private List<HomeMainInfoVO.HealthBean> OutputHealthBeans;
    private List<List<HomeMainInfoVO.DailyHealthBean>> healthData;
    /**
     * Map image URLs from getHealthMap, null until a status-200 reply arrives. While it is null,
     * setTwMapImg does nothing, so map refreshes requested earlier have no effect.
     */
    private HealthMapVO.MapsBean mapsImg;
    private HealthMapVO.UpdateTimeBean mapsUpdateTime;
    /**
     * Location copied from MainActivity.getNowLocation in onViewCreated and again in mRunnable.
     * The more button writes the fallback coordinates into this same object when a coordinate is
     * zero, so later readers see the fallback too.
     */
    private Location mNowLocation;

    private HealthDiseaseCardAdapter mHealthDiseaseCardAdapter;
    private HealthRecommendedSitesAdapter mHealthRecommendedSitesAdapter;
    /**
     * Fragment-scoped view model for the map, warning-town, card and recommended-site requests. It
     * must be assigned before reqHealthWarnTownInfo, getHealthCard or getHealthRecommendedSites
     * run.
     */
    private HealthWeatherViewInfoModel viewModel;
    /**
     * Warning towns for the current selectDisease, set by reqHealthWarnTownInfo on a status-200
     * reply. It stays null until then and is passed as is to the town status dialog.
     */
    public List<HealthWarnTownVO.WarnData> warnDatas;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBd = FragmentHealthWeatherV2Binding.inflate(inflater);
        spUtil = ProfileStorageUtil.getInstance();
        gs = new Gson();

        //从主界面获取最新的坐标
        NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<Location>() {
            // Each location update schedules mRunnable 100 ms later. The Location handed in is
            // ignored; the runnable reads MainActivity's location instead. Observing with the view
            // lifecycle owner ends delivery when the view is destroyed.
            @Override
            public void onChanged(Location location) {
                // 刷新天气
                mHandler.postDelayed(mRunnable, 100);
            }
        });

        return mBd.getRoot();
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    Handler mHandler = new Handler();
    /**
     * Does nothing when the fragment is no longer attached. Otherwise it refreshes mNowLocation
     * from the host and reloads the weather summary; it does not touch the health panel.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null) {
                MainActivity mainActivity = (MainActivity) requireActivity();
                mNowLocation = mainActivity.getNowLocation();
                refreshWeather();
            }
        }
    };

    // 依全系統位置刷新天氣
    private void refreshWeather() {
        // getSystemDefaultLocation has already replaced empty, zero or unparsable coordinates with
        // the fallback pair, so lat and lon are filled whenever it returns normally.
        HashMap<String, String> latlonMap = getSystemDefaultLocation();
        RecreationProfileVO.Input input = new RecreationProfileVO.Input();
        input.lat = latlonMap.get("lat");
        input.lon = latlonMap.get("lon");

        // The label is split on spaces, and the first two parts become cityName and townName. For
        // example, "A B" gives city A and town B. A label with no space, such as "--", leaves both
        // names unset.
        if (latlonMap.containsKey("cityTown") && !TextUtils.isEmpty(latlonMap.get("cityTown"))) {
            String cityTownStr = latlonMap.get("cityTown");
            String[] cityTownArr = cityTownStr.split(" ");
            if (cityTownArr.length > 1) {
                input.cityName = cityTownArr[0];
                input.townName = cityTownArr[1];
            }
        }

        // The label is shown even when the lookup produced "--".
        mBd.weatherLayout.weatherAddrText.setText(latlonMap.get("cityTown"));

        // ViewModelProvider(this) returns the same fragment-scoped HomeMainViewModel that
        // onViewCreated and setHealthStatusByApi87 use.
        HomeMainViewModel viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);

        // The callback stores townURL first and falls back to empty when weather or townURL is
        // missing, because a null weather throws and the catch clears it. The second block fills
        // the temperature, rain, apparent temperature, icon and both unit labels. Any exception
        // there, for example a null weather, skips the remaining view updates silently. Unlike the
        // first load in onViewCreated, this path does not rewrite the update time.
        viewModel.getApi39Info(input, output -> {
            try {
                townURL = output.weather.townURL != null ? output.weather.townURL : "";
            } catch (Exception ex) {
                townURL = "";
            }

            try {
                // The %d conversions need integral arguments, so WeatherUtil.getTemp results and
                // weather.rain must be integers or format throws and the rest is skipped. A rain
                // value of 30 shows as "30%".
                mBd.weatherLayout.tempText.setText(String.format(Locale.CHINESE, "%d", WeatherUtil.getTemp(output.weather.temperature)));
                mBd.weatherLayout.chanceOfRainText.setText(String.format(Locale.CHINESE, "%d%%", output.weather.rain));
                mBd.weatherLayout.apparentTempText2.setText(String.format(Locale.CHINESE, "%d", WeatherUtil.getTemp(output.weather.bodyTemperature)));
                mBd.weatherLayout.weatherIcon.setImageResource(WeatherUtil.getWeatherCode(getActivity(), output.weather.weatherCode));
                mBd.weatherLayout.tempUnit1.setText(WeatherUtil.getTempUnit());
                mBd.weatherLayout.tempUnit2.setText(WeatherUtil.getTempUnit());
            } catch (Exception ignore) {

            }
        });
    }

    /**
     * Stack name read from the BUNDLE_FROM argument, defaulting to empty. It addresses the SOS and
     * sightseeing events. It stays null when the fragment has no arguments.
     */
    private String mFromStack;

    /**
     * Builds the whole screen in one pass, and the order matters. findDefaultUserId must run
     * before profiles is used for adapter data, the disease button check and the per-role loop.
     * viewModel must exist before reqHealthWarnTownInfo. mNowLocation must be set before
     * getSystemDefaultLocation and CityTownUtil.getCityTownCode read it. Results arrive through
     * callbacks, so they can land after the final setHealthStatusByApi87 call and overwrite view
     * state.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mBd.healthLayout.backgroundLayer.setBackground(getResources().getDrawable(R.color.transparent));
        // The web view is configured before its first loadUrl, so the JavaScript interface and
        // both clients are in place for the first page.
        initWeb(mBd.healthLayout.hdWebView);

        // init 天氣 資料
        mStatus.put(1, "yellow");
        mStatus.put(2, "orange");
        mStatus.put(3, "red");
        mStatus.put(4, "purple");

        mBd.weatherLayout.bgTop1.setVisibility(View.GONE);
        mBd.weatherLayout.bgTopVp.setVisibility(View.GONE);

        if (getActivity() != null)
            mBd.healthLayout.healthTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.lohas_main_blue));

        // Stored in the field, because reqHealthWarnTownInfo, getHealthCard and
        // getHealthRecommendedSites reach it through the field.
        viewModel = new ViewModelProvider(this).get(HealthWeatherViewInfoModel.class);
        // This only triggers HospitalViewModel to update its list. The fragment keeps no reference
        // to it.
        new ViewModelProvider(this).get(HospitalViewModel.class).updateHospitalList();

        // Only a status-200 reply stores the maps. setTwMapImg then shows the image for whatever
        // disease is selected at that moment.
        viewModel.getHealthMap(output->{
            if (output != null && output.status == 200) {
                mapsImg = output.maps;
                mapsUpdateTime = output.updateTime;
                setTwMapImg();
            }
        });

        // Three-column grid that starts empty and is filled by getHealthCard. A tap opens the card
        // link in a browser only when the link is non-empty.
        mBd.healthDiseaseCardRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        mHealthDiseaseCardAdapter = new HealthDiseaseCardAdapter(requireContext(), new ArrayList<HealthCard.Output.CardsDTO>(), (position, item) -> {
            if (item.link != null && !item.link.isEmpty()) {
                IntentUtil.intentBrowser(requireActivity(), item.link);
            }
        });
        mBd.healthDiseaseCardRecycler.setAdapter(mHealthDiseaseCardAdapter);
        // Called after setAdapter because its callback pushes sorted cards into
        // mHealthDiseaseCardAdapter.
        getHealthCard();


        // Two-column grid. convertOrder emits the sites in pairs so each row shows items i and i+3
        // of the sorted list.
        mBd.healthRecommendedSitesRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        mHealthRecommendedSitesAdapter = new HealthRecommendedSitesAdapter(requireContext(), new ArrayList<HealthCard.CustomCard>(), (position, item) -> {
            if (item.link != null && !item.link.isEmpty()) {
                IntentUtil.intentBrowser(requireActivity(), item.link);
            }
        });
        mBd.healthRecommendedSitesRecycler.setAdapter(mHealthRecommendedSitesAdapter);
        getHealthRecommendedSites();

        act = (MainActivity) requireActivity();

        Bundle args = getArguments();
        if (args != null) {
            mFromStack = args.getString(TopicStackFragment.BaseStackMsgEvent.BUNDLE_FROM, "");
        }
        // Must be non-null here, because CityTownUtil.getCityTownCode below reads its coordinates
        // without a check.
        mNowLocation = act.getNowLocation();

        findDefaultUserId();

        // Requests the warning towns for the stored selectDisease, so the city picker has data
        // before any disease button is pressed.
        reqHealthWarnTownInfo();

        HashMap<String, String> latlonMap = getSystemDefaultLocation();

        // Town info for the current location. The same object supplies the coordinates for every
        // role that is not the system default in the per-role loop below.
        CityTownInfo cityTownInfo = CityTownUtil.getCityTownCode(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());

        mHomeHealthRoleAdapter = new HomeHealthRoleAdapter(cityTownInfo, new HomeHealthRoleAdapter.onClickListener() {
            @Override
            public void onItemEditClick(int position) {
                // Any edit tap posts the same change-role event with content "add", whatever
                // position was tapped.
                HomeStackFragment.HomeStackMsgEvent msg = new HomeStackFragment.HomeStackMsgEvent();
                msg.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_CHANGE_ROLE;
                msg.content = "add";
                EventBus.getDefault().post(msg);
            }

            @Override
            public void onItemClick(int position) {
                // Opens the disease page for the global selectDisease, not for the tapped role.
                // The URI is built from mNowLocation as it stands, without the zero check that the
                // more button applies.
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "健康氣象疾病資訊", "HomeFragment");

                String diseaseName = ProfileUtil.selectDisease;
                String uri = HomeHealthFragment.getHealthWeatherUri(requireContext(), diseaseName, mNowLocation);

                TopicStackFragment.BaseStackMsgEvent msg = TopicStackFragment.BaseStackMsgEvent.getEvent("homeStack");
                msg.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB;
                msg.title = getString(R.string.menu_health_weather);
                // The page is handed over as WebContent JSON on the "homeStack" stack, with the
                // tag "HomeHealthFragment".
                msg.content = gs.toJson(new WebContent(diseaseName, uri, "HomeHealthFragment", true));
                msg.from = "homeStack";
                EventBus.getDefault().post(msg);
            }
        });

        mBd.healthLayout.healthMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "健康氣象疾病資訊", "HomeFragment");

                String diseaseName = ProfileUtil.selectDisease;
                // A zero in either coordinate replaces both with the fallback, writing into the
                // shared mNowLocation. For example, (0, 121.5) becomes (defaultLat, defaultLon).
                if (mNowLocation.getLatitude() == 0) {
                    mNowLocation.setLatitude(defaultLat);
                    mNowLocation.setLongitude(defaultLon);
                }
                if (mNowLocation.getLongitude() == 0) {
                    mNowLocation.setLatitude(defaultLat);
                    mNowLocation.setLongitude(defaultLon);
                }
                String uri = HomeHealthFragment.getHealthWeatherUri(requireContext(), diseaseName, mNowLocation);

                TopicStackFragment.BaseStackMsgEvent msg = TopicStackFragment.BaseStackMsgEvent.getEvent("homeStack");
                msg.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_OPEN_HEALTH_WEB;
                msg.title = getString(R.string.menu_health_weather);
                msg.content = gs.toJson(new WebContent(diseaseName, uri, "HomeHealthFragment", true));
                msg.from = "homeStack";
                EventBus.getDefault().post(msg);
            }
        });

        // Each disease button runs the same steps. It shows its info group, swaps the three icons
        // so only it looks selected, sets selectDisease, saves the role list, re-requests warning
        // towns, then reloads the web view and the map. selectDisease must change first, because
        // reqHealthWarnTownInfo and setTwMapImg both read it.
        mBd.healthLayout.hdBtn.setOnClickListener((v) -> {
            mBd.healthLayout.healthTableInfoGroup.setVisibility(View.VISIBLE);
            mBd.healthLayout.tdiffInfoGroup.setVisibility(View.GONE);

            mBd.healthLayout.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
            mBd.healthLayout.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
            mBd.healthLayout.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_select);

            ProfileUtil.selectDisease = "熱傷害";
            mBd.healthLayout.healthTableInfoText.setText("熱指數");
            mBd.healthLayout.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_hd_r16);
            mBd.healthLayout.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_hd_info);
            Gson gs= new Gson();

            // Writes the in-memory role list back to storage unchanged.
            ProfileStorageUtil.getInstance().setHealthWeatherProfileKey(gs.toJson(profiles));
            reqHealthWarnTownInfo();

            // If building the URI or loading it throws, the map refresh after it is skipped as
            // well and nothing is reported.
            try {
                String uri = HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "熱傷害");
                mBd.healthLayout.hdWebView.loadUrl(uri);
                setTwMapImg();
            } catch (Exception ignore) {

            }

        });
        
        // Same steps as the heat button for "冷傷害", with the "體感低溫" label and the CI-styled line
        // and info icon.
        mBd.healthLayout.ciBtn.setOnClickListener((v) -> {
            mBd.healthLayout.healthTableInfoGroup.setVisibility(View.VISIBLE);
            mBd.healthLayout.tdiffInfoGroup.setVisibility(View.GONE);

            mBd.healthLayout.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
            mBd.healthLayout.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_select);
            mBd.healthLayout.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);

            ProfileUtil.selectDisease = "冷傷害";
            mBd.healthLayout.healthTableInfoText.setText("體感低溫");
            mBd.healthLayout.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_ci_r16);
            mBd.healthLayout.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_ci_info);

            Gson gs= new Gson();
            ProfileStorageUtil.getInstance().setHealthWeatherProfileKey(gs.toJson(profiles));
            reqHealthWarnTownInfo();

            try {
                String uri = HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "冷傷害");
                mBd.healthLayout.hdWebView.loadUrl(uri);
                setTwMapImg();
            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // The temperature-difference button hides the table group and shows tdiffInfoGroup
        // instead. It sets no table label, line or info icon.
        mBd.healthLayout.tdiffBtn.setOnClickListener((v) -> {

            mBd.healthLayout.healthTableInfoGroup.setVisibility(View.GONE);
            mBd.healthLayout.tdiffInfoGroup.setVisibility(View.VISIBLE);

            mBd.healthLayout.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_select);
            mBd.healthLayout.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
            mBd.healthLayout.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);

            ProfileUtil.selectDisease = "溫差提醒";
            Gson gs= new Gson();
            ProfileStorageUtil.getInstance().setHealthWeatherProfileKey(gs.toJson(profiles));
            reqHealthWarnTownInfo();



            try {
                String uri = HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "溫差提醒");
                mBd.healthLayout.hdWebView.loadUrl(uri);
                setTwMapImg();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The info dialog index is 1 for "冷傷害" and 0 for any other value, including "溫差提醒". The
        // temperature-difference info button passes 2.
        mBd.healthLayout.healthTableInfoBtn.setOnClickListener(v -> {

            int indexDisease;
            if (ProfileUtil.selectDisease.equals("冷傷害")) {
                indexDisease=1;
            } else {
                indexDisease=0;
            }

            CustomDialogUtil dialogUtil = new CustomDialogUtil(CustomDialogUtil.INFO_HEALTH_DISEASE_DIALOG,indexDisease);
            dialogUtil.setCancelable(false);
            dialogUtil.show(getChildFragmentManager(), "dialog");
        });

        // Always opens the disease info dialog at index 2. Like the other dialogs here, it can't
        // be cancelled by back or an outside tap.
        mBd.healthLayout.tdiffInfoBtn.setOnClickListener(v -> {
            int indexDisease=2;
            CustomDialogUtil dialogUtil = new CustomDialogUtil(CustomDialogUtil.INFO_HEALTH_DISEASE_DIALOG,indexDisease);
            dialogUtil.setCancelable(false);
            dialogUtil.show(getChildFragmentManager(), "dialog");
        });

        // All three disease buttons start hidden. They become visible only when the default role
        // has at least one disease entry, whatever its isSelected value.
        mBd.healthLayout.hdBtn.setVisibility(View.GONE);
        mBd.healthLayout.ciBtn.setVisibility(View.GONE);

        mBd.healthLayout.tdiffBtn.setVisibility(View.GONE);

        if (!profiles.isEmpty()) {// 預設角色有疾病時顯示疾病按鈕
            RoleProfileObj roleProfile = profiles.get(ProfileUtil.findDefaultRolePos(profiles));
            for (RoleProfileObj.Disease disease: roleProfile.disease) {
                mBd.healthLayout.hdBtn.setVisibility(View.VISIBLE);
                mBd.healthLayout.ciBtn.setVisibility(View.VISIBLE);
                mBd.healthLayout.tdiffBtn.setVisibility(View.VISIBLE);
            }
        }

        // The first page uses the stored selectDisease. A later api87 reply may reload it for the
        // server's priority disease.
        mBd.healthLayout.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, ProfileUtil.selectDisease));

        // The adapter must be attached and filled before setCurrentItem, or the position would be
        // clamped against an empty pager. Passing false jumps to the page without animation. The
        // pager saves no state: restored after onViewCreated (back from the role list), its saved
        // page would replace the default role's.
        mBd.healthLayout.roleViewPager.setSaveEnabled(false);
        mBd.healthLayout.roleViewPager.setAdapter(mHomeHealthRoleAdapter);
        mHomeHealthRoleAdapter.updateData(profiles);
        int nowRolePos = ProfileUtil.findDefaultRolePos(profiles);
        mBd.healthLayout.roleViewPager.setCurrentItem(nowRolePos, false);

        // Arrows dim to 0.4 at the ends of the role list. With three roles, page 0 dims the left
        // arrow and page 2 dims the right. With one role, both dim.
        try {
            //滑動左
            if (mBd.healthLayout.roleViewPager.getCurrentItem() == 0) {
                mBd.healthLayout.leftArrow.setAlpha(0.4f);
            } else {
                mBd.healthLayout.leftArrow.setAlpha(1f);
            }

            //滑動右
            if (mBd.healthLayout.roleViewPager.getCurrentItem() == profiles.size() - 1) {
                mBd.healthLayout.rightArrow.setAlpha(0.4f);
            } else {
                mBd.healthLayout.rightArrow.setAlpha(1f);
            }
        } catch (Exception ignore) { }

        try {
            // This usually does nothing, because mapsImg is filled only when the getHealthMap
            // reply arrives.
            setTwMapImg();
        } catch (Exception ignore) { }

        mBd.healthLayout.roleViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // Runs when the user settles on another role. It redraws the arrows, makes that role
            // the stored default, fixes the disease choice for it and refreshes the warning, map
            // and api87 state.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    //滑動左
                    if (mBd.healthLayout.roleViewPager.getCurrentItem() == 0) {
                        mBd.healthLayout.leftArrow.setAlpha(0.4f);
                    } else {
                        mBd.healthLayout.leftArrow.setAlpha(1f);
                    }

                    //滑動右
                    if (mBd.healthLayout.roleViewPager.getCurrentItem() == profiles.size() - 1) {
                        mBd.healthLayout.rightArrow.setAlpha(0.4f);
                    } else {
                        mBd.healthLayout.rightArrow.setAlpha(1f);
                    }
                } catch (Exception ignore) { }

                //切換角色
                setSelectedAsDefaultRole(position);
                // The selection is written to storage first, and findDefaultUserId then re-reads
                // it. profiles is replaced by a fresh list in which only this position is flagged
                // default.
                findDefaultUserId();

                // Keeps selectDisease if the new role has that disease selected. Otherwise it
                // switches to the role's first selected disease, or leaves selectDisease unchanged
                // if none is selected. For example, "熱傷害" with a role that selects only "冷傷害"
                // becomes "冷傷害".
                boolean isExist = false;
                for (RoleProfileObj.Disease disease: profiles.get(position).disease) {
                    if (disease.isSelected && ProfileUtil.selectDisease.equals(disease.name)) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    //選取第一個疾病
                    for (RoleProfileObj.Disease disease: profiles.get(position).disease) {
                        if (disease.isSelected) {
                            ProfileUtil.selectDisease = disease.name;
                            break;
                        }
                    }
                }


                // The button visibility is reset the same way as at setup. The api87 request reads
                // the default role from storage, which now holds this role, and its reply may
                // overwrite selectDisease again with the server priority.
                try {
                    mBd.healthLayout.hdBtn.setVisibility(View.GONE);
                    mBd.healthLayout.ciBtn.setVisibility(View.GONE);
                    mBd.healthLayout.tdiffBtn.setVisibility(View.GONE);

                    for (RoleProfileObj.Disease disease: profiles.get(position).disease) {
                        mBd.healthLayout.hdBtn.setVisibility(View.VISIBLE);
                        mBd.healthLayout.ciBtn.setVisibility(View.VISIBLE);
                        mBd.healthLayout.tdiffBtn.setVisibility(View.VISIBLE);
                    }
                    reqHealthWarnTownInfo();
                    setTwMapImg();
                    setHealthStatusByApi87(mNowLocation);
                } catch (Exception ignore) { }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The picker label starts at the first city, so CityUtil must return at least one name.
        cityList = new CityUtil(gs).getCityNameList();
        mBd.selectCityBody.setText(cityList.get(0));

        // The dialog gets the chosen city and the current warnDatas, which is still null if no
        // warning reply has arrived yet.
        citySpinner = new SpinnerFragment(cityList, (pos, item) -> {
            mBd.selectCityBody.setText(item);

            CustomDialogUtil dialogUtil = new CustomDialogUtil(CustomDialogUtil.HEALTH_WARN_TOWN_STATUS_DIALOG, item, warnDatas);
            dialogUtil.setCancelable(false);
            dialogUtil.show(getChildFragmentManager(), "dialog");
        });

        // The title and the body open the same picker. An exception from show is ignored.
        mBd.selectCityTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    citySpinner.show(getChildFragmentManager(), "dialog");
                } catch (Exception ignore) { }
            }
        });

        mBd.selectCityBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    citySpinner.show(getChildFragmentManager(), "dialog");
                } catch (Exception ignore) { }
            }
        });

        mBd.weatherLayout.bgTop1.setVisibility(View.GONE);
        mBd.weatherLayout.bgAlertMsg.setVisibility(View.GONE);

        // Same weather request as refreshWeather, built from the latlonMap computed earlier. An
        // empty label splits into a single part, so the names stay unset.
        RecreationProfileVO.Input input = new RecreationProfileVO.Input();

        input.lat = latlonMap.get("lat");
        input.lon = latlonMap.get("lon");

        if (latlonMap.containsKey("cityTown")) {
            String cityTownStr = latlonMap.get("cityTown");
            String[] cityTownArr = cityTownStr.split(" ");
            if (cityTownArr.length > 1) {
                input.cityName = cityTownArr[0];
                input.townName = cityTownArr[1];
            }
        }

        mBd.weatherLayout.weatherAddrText.setText(latlonMap.get("cityTown"));

        // Hands over to MainActivity's location settings page. A new location returns through
        // NowLocationLiveData and mRunnable.
        mBd.weatherLayout.locBtn.setOnClickListener(v->{
            MainActivity mainActivity = (MainActivity) requireActivity();
            mainActivity.change2locationSettingPage();
        });

        mBd.weatherLayout.bgWeather.setOnClickListener(v -> {
            // Navigation happens only after getApi39Info has supplied a non-empty townURL. The
            // current temperature unit is added as a degree parameter.
            if (!townURL.isEmpty()) {
                Gson gs = new Gson();
                // The unit is appended with "&". For example, townURL "X?id=1" becomes
                // "X?id=1&degree=" followed by the unit string.
                String url = townURL + "&degree=" + WeatherUtil.getTempUnit();
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.content = gs.toJson(new WebContent("", url, "HomeFragment", false));
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_TRAVEL_DETAIL_WEB;
                EventBus.getDefault().post(event);
            }
        });

        HomeMainViewModel viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);

        // Same reply handling as refreshWeather, with two differences: only tempUnit1 is set, and
        // the update time shows the local clock at the moment the reply is handled.
        viewModel.getApi39Info(input, output -> {
            try {
                townURL = output.weather.townURL != null ? output.weather.townURL : "";
            } catch (Exception ex) {
                townURL = "";
            }

            try {
                mBd.weatherLayout.tempText.setText(String.format(Locale.CHINESE, "%d", WeatherUtil.getTemp(output.weather.temperature)));
                mBd.weatherLayout.chanceOfRainText.setText(String.format(Locale.CHINESE, "%d%%", output.weather.rain));
                mBd.weatherLayout.apparentTempText2.setText(String.format(Locale.CHINESE, "%d", WeatherUtil.getTemp(output.weather.bodyTemperature)));
                mBd.weatherLayout.weatherIcon.setImageResource(WeatherUtil.getWeatherCode(getActivity(), output.weather.weatherCode));
                mBd.weatherLayout.tempUnit1.setText(WeatherUtil.getTempUnit());
                // Formats the current time as yyyy/MM/dd(EE) HH:mm and removes every "週". When the
                // weekday name carries that prefix, for example "週三", only "三" remains.
                String dateStr = DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy/MM/dd(EE) HH:mm").replace("週", "");
                mBd.weatherLayout.updateTimeText.setText(dateStr);
            } catch (Exception ignore) {

            }
        });

        mBd.backBtn.setOnClickListener(v ->
                requireActivity().onBackPressed());

        // isUseGps is read from the parsed setting with no null check, here and in
        // getSystemDefaultLocation, so a stored location setting is required.
        String locationSettingStr =  spUtil.getLocationSetting();
        LocationSetting locationSetting = gs.fromJson(locationSettingStr, new TypeToken<LocationSetting>() {}.getType());
        String latitude, longitude;

        if (locationSetting.isUseGps) {
            if (mNowLocation != null && !(mNowLocation.getLatitude() == 0 && mNowLocation.getLongitude() == 0)) {
                latitude = Double.toString(mNowLocation.getLatitude());
                longitude = Double.toString(mNowLocation.getLongitude());
            } else {
                latitude = Double.toString(defaultLat);
                longitude = Double.toString(defaultLon);
            }

        } else {
            latitude = locationSetting.locationInfo.lat;
            longitude = locationSetting.locationInfo.lng;
        }

        // Builds one request entry per role. The system default role takes the GPS location in GPS
        // mode, or the stored coordinates otherwise or when mNowLocation is null. Every other role
        // takes the coordinates of the current location's town.
        List<HealthWeatherV2Data.Input.HealthBean> healthDatas = new ArrayList<>();

        // 登入取得原本的設定
        for (RoleProfileObj profile : profiles) {
            HealthWeatherV2Data.Input.HealthBean healthData = new HealthWeatherV2Data.Input.HealthBean();
            healthData.userId = profile.userId;
            AppDatabase db = AppDatabase.getInstance(getContext());
            if (profile.isSysDefaultRole) {
                if (locationSetting.isUseGps) {
                    if (mNowLocation != null) {
                        healthData.lat = String.valueOf(mNowLocation.getLatitude());
                        healthData.lon = String.valueOf(mNowLocation.getLongitude());
                    } else {
                        healthData.lat = locationSetting.locationInfo.lat;
                        healthData.lon = locationSetting.locationInfo.lng;
                    }
                } else {
                    healthData.lat = locationSetting.locationInfo.lat;
                    healthData.lon = locationSetting.locationInfo.lng;
                }
            } else {
                String cityName = profile.city;
                if (cityName.contains("台")) {
                    cityName = cityName.replace("台", "臺");
                }
                healthData.lat = cityTownInfo.lat;
                healthData.lon = cityTownInfo.lng;
            }

            healthDatas.add(healthData);
        }

        // Shows the map title and selection row and hides the empty-map view, whatever the map
        // reply turns out to be.
        mBd.mapEmptyView.setVisibility(View.GONE);
        mBd.normalMapTitleVw.setVisibility(View.VISIBLE);
        mBd.titleSelection.setVisibility(View.VISIBLE);

        mBd.btnAmbulance.setOnClickListener(v->{
            openSosFragment();
        });

        // Opens sightseeing on the stack named by mFromStack, the same stack that receives the SOS
        // event.
        mBd.goTravelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicStackFragment.BaseStackMsgEvent msg = TopicStackFragment.BaseStackMsgEvent.getEvent(mFromStack);
                msg.msgType = TopicStackFragment.BaseStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING;
                msg.from = mFromStack;
                EventBus.getDefault().post(msg);
            }
        });

        // Last setup step. It hides the map and asks api87 for the default role's warnings and
        // priority disease.
        setHealthStatusByApi87(mNowLocation);
    }

    /**
     * Requests warning towns for the current selectDisease and keeps them in warnDatas on a
     * status-200 reply. Any other reply keeps the previous list, which may belong to the previous
     * disease. Every disease switch calls this after updating selectDisease.
     */
    private void reqHealthWarnTownInfo() {

        HealthWarnTownVO.Input input = new HealthWarnTownVO.Input(ProfileUtil.selectDisease);
        viewModel.getHealthWarnTownInfo(input, output->{
            if (output != null && output.status == 200) {
                try {
                    warnDatas = output.warnDatas;
                } catch (Exception ignore){ }
            }
        });
    }

    /**
     * Picks the image and update time by selectDisease. "冷傷害" uses CI, "溫差提醒" uses TDIFF, and any
     * other value uses HD. The map becomes visible only once mapsImg exists, which undoes the
     * INVISIBLE set by setHealthStatusByApi87.
     */
    private void setTwMapImg() {
        if (mapsImg != null) {
            String diseaseName = ProfileUtil.selectDisease;

            if (diseaseName.equals("冷傷害")) {
                // A current-time ObjectKey gives every load a new cache signature, so Glide
                // fetches the image again instead of reusing a cached copy.
                Glide.with(this).load(mapsImg.CI).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(mBd.twMap);

                if (mapsUpdateTime != null) {
                    mBd.mapUpdateTimeText.setText(String.format("更新時間: %s", mapsUpdateTime.CI));
                }

            } else if (diseaseName.equals("溫差提醒")) {
                Glide.with(this).load(mapsImg.TDIFF).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(mBd.twMap);

                if (mapsUpdateTime != null) {
                    mBd.mapUpdateTimeText.setText(String.format("更新時間: %s", mapsUpdateTime.TDIFF));
                }
            } else {
                Glide.with(this).load(mapsImg.HD).signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).into(mBd.twMap);

                if (mapsUpdateTime != null) {
                    mBd.mapUpdateTimeText.setText(String.format("更新時間: %s", mapsUpdateTime.HD));
                }
            }

            mBd.twMap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the activity reference so the detached fragment does not hold it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    // 健康氣象, 更新指定對象為 "預設角色"
    private void setSelectedAsDefaultRole(int rolePosition) {
        // Flags only the role at rolePosition as default, clears every other flag, then saves the
        // list. For example, three roles and position 1 give false, true, false. A position
        // outside the list clears every flag.
        if (profiles == null) return;
        for (int i = 0; i < profiles.size(); i++) {
            profiles.get(i).defaultRole = (i == rolePosition);
        }

        spUtil.setHealthWeatherProfileKey(gs.toJson(profiles));
    }

    // 取得目前位置所在的縣市代碼
    private String getCurLocCityCode() {
        // Falls back to the default coordinates only when mNowLocation is null, not when its
        // coordinates are zero. The reverse-looked-up city-town string is then turned into a code
        // by TaiwanRegionUtil.
        Context context = requireContext();
        double lat = (mNowLocation != null) ? mNowLocation.getLatitude() : defaultLat;
        double lon = (mNowLocation != null) ? mNowLocation.getLongitude() : defaultLon;

        String cityTownStr = CityTownUtil.latLngToCityTown(context, lat, lon, true);
        return TaiwanRegionUtil.cityName2Code(cityTownStr);
    }

    // 健康氣象, 尋找預設角色
    private void findDefaultUserId() {
        // 讀取已儲存的角色清單
        String profilesStr = spUtil.getHealthWeatherProfileKey();
        // Replaces profiles with a newly parsed list on every call, or an empty list when nothing
        // is stored. If several roles are flagged default, the last one wins. If none is flagged,
        // defaultUserId and nowUsedProfile keep their earlier values.
        if (!TextUtils.isEmpty(profilesStr)) {
            profiles = gs.fromJson(profilesStr, new TypeToken<List<RoleProfileObj>>(){}.getType());
        } else {
            profiles = new ArrayList<>();
        }

        for (RoleProfileObj roleProfileObj : profiles) {
            if (roleProfileObj.defaultRole) {
                defaultUserId = roleProfileObj.userId;
                nowUsedProfile = roleProfileObj;
            }
        }
    }

    // 打開 SOS 救護資訊
    private void openSosFragment() {
        // Sends the SOS event to the mFromStack stack and passes the current selectDisease as its
        // content.
        TopicStackFragment.BaseStackMsgEvent msg = TopicStackFragment.BaseStackMsgEvent.getEvent(mFromStack);
        msg.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SOS;
        msg.from = mFromStack;
        msg.content = ProfileUtil.selectDisease;
        EventBus.getDefault().post(msg);
    }

    // 取得全系統預設位置
    private HashMap<String, String> getSystemDefaultLocation() {
        // Returns a map with "lat", "lon" and "cityTown" strings. GPS mode takes mNowLocation
        // unless it is null or at (0, 0). Manual mode takes the stored lat and lng strings.
        HashMap<String, String> result = new HashMap<>();

        //取得全系統定位
        String locationSettingStr =  spUtil.getLocationSetting();
        LocationSetting locationSetting = gs.fromJson(locationSettingStr, new TypeToken<LocationSetting>() {}.getType());

        if (locationSetting.isUseGps) {
            if (mNowLocation != null && !(mNowLocation.getLatitude() == 0 && mNowLocation.getLongitude() == 0)) {
                result.put("lat", Double.toString(mNowLocation.getLatitude()));
                result.put("lon", Double.toString(mNowLocation.getLongitude()));
            } else {
                result.put("lat", Double.toString(defaultLat));
                result.put("lon", Double.toString(defaultLon));
            }
        } else {
            result.put("lat", locationSetting.locationInfo.lat);
            result.put("lon", locationSetting.locationInfo.lng);
        }

        // The two checks below replace both values with the fallback when either is empty, zero or
        // unparsable. For example, a stored lat of "0" with lng "121.5" becomes the full fallback
        // pair.
        String latStr = result.get("lat");
        if (TextUtils.isEmpty(latStr)) {
            result.put("lat", Double.toString(defaultLat));
            result.put("lon", Double.toString(defaultLon));
        } else {
            try {
                double latDbl = Double.valueOf(latStr);
                if (latDbl == 0) {
                    result.put("lat", Double.toString(defaultLat));
                    result.put("lon", Double.toString(defaultLon));
                }
            } catch (Exception ex) {
                result.put("lat", Double.toString(defaultLat));
                result.put("lon", Double.toString(defaultLon));
            }
        }

        String lonStr = result.get("lon");
        if (TextUtils.isEmpty(lonStr)) {
            result.put("lat", Double.toString(defaultLat));
            result.put("lon", Double.toString(defaultLon));
        } else {
            try {
                double lonDbl = Double.valueOf(lonStr);
                if (lonDbl == 0) {
                    result.put("lat", Double.toString(defaultLat));
                    result.put("lon", Double.toString(defaultLon));
                }
            } catch (Exception ex) {
                result.put("lat", Double.toString(defaultLat));
                result.put("lon", Double.toString(defaultLon));
            }
        }

        // In GPS mode, or when manual info is missing, the label comes from a reverse lookup. If
        // that lookup is empty, the map is rebuilt from the fallback and looked up again. Manual
        // mode joins the stored city and town with a space, which refreshWeather splits back
        // apart. Any exception sets the label to "--".
        try {
            if (locationSetting == null || locationSetting.isUseGps || locationSetting.locationInfo == null) {
                String cityTown = CityTownUtil.latLngToCityTown(getActivity(), Double.valueOf(result.get("lat")), Double.valueOf(result.get("lon")), false);
                result.put("cityTown", cityTown);

                if (TextUtils.isEmpty(result.get("cityTown"))) {
                    result = new HashMap<>();
                    result.put("lat", Double.toString(defaultLat));
                    result.put("lon", Double.toString(defaultLon));

                    cityTown = CityTownUtil.latLngToCityTown(getActivity(), Double.valueOf(result.get("lat")), Double.valueOf(result.get("lon")), false);
                    result.put("cityTown", cityTown);
                }
            } else {
                String cityTown = String.format("%s %s", locationSetting.locationInfo.cityName, locationSetting.locationInfo.townName);
                result.put("cityTown", cityTown);
            }
        } catch (Exception ex) {
            result.put("cityTown", "--");
        }

        return result;
    }

    /**
     * Sets up the disease web view. It clears the cache, enables JavaScript and DOM storage, turns
     * off zoom, fits wide pages to the screen, and exposes JSInterfaceForNewHealth under the name
     * "JSInterface" so page scripts can call into this fragment.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb(WebView webView) {
        webView.clearCache(true);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDisplayZoomControls(false);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setScrollbarFadingEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.addJavascriptInterface(new JSInterfaceForNewHealth(this), "JSInterface");
        // This mode uses a cached copy even when it is stale. The clearCache call above empties
        // the cache at setup, so the first load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // The empty body means load errors trigger no action here.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Every HTTP authentication challenge is cancelled, so pages that need one do not
            // load.
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                handler.cancel();
            }

        });

        // Console messages are logged at info level under a fixed tag and reported as handled.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.i("IISI_web_tag", consoleMessage.message());
                return true;
            }
        });
    }

    /**
     * Takes a JSON object with "remark" and "warnStatus". A warnStatus of 0 shows nothing; any
     * other value shows a non-cancelable warning dialog through runOnUiThread. A missing or
     * non-numeric warnStatus makes Integer.valueOf throw before any dialog appears.
     */
    public void toShowAlertDialog(String data) {
        Log.i("toShowAlertDialog", "jsonData" +  " >>> " + data);
        if (mBd.healthLayout.hdWebLayout.getVisibility() == View.VISIBLE) {
            mBd.healthLayout.hdWebView.setFocusable(false);
        }
        // JsonUtil.getMap flattens the JSON into string values, so warnStatus arrives as text and
        // is parsed below.
        HashMap<String, String> map = JsonUtil.getMap(data);

        HomeMainInfoVO.DailyHealthBean bean = new HomeMainInfoVO.DailyHealthBean();
        bean.imgUrl = "";
        bean.remark = map.get("remark");
        bean.warnStatus = Integer.valueOf(map.get("warnStatus"));

        if (bean.warnStatus != 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomDialogUtil dialogUtil = new CustomDialogUtil(CustomDialogUtil.DIALOG_TYPE_HEALTH_WARNING,bean.warnStatus,bean.imgUrl,bean.remark);
                    dialogUtil.setCancelable(false);
                    dialogUtil.show(getChildFragmentManager(), "dialog");
                }
            });
        }

    }

    /**
     * Reads the default role from storage, taking the first flagged role (findDefaultUserId keeps
     * the last). It then picks a city and town for that role and asks api87 which warnings apply
     * and which disease comes first. The map stays hidden until the callback's setTwMapImg. The
     * parameter shadows the mNowLocation field.
     */
    private void setHealthStatusByApi87(Location mNowLocation) {
        mBd.twMap.setVisibility(View.INVISIBLE);

        ProfileStorageUtil spUtil = ProfileStorageUtil.getInstance();
        CityTownInfo cityTownInfo = null;
        LocationSetting setting = null;
        RoleProfileObj defaultRole = null;
        Gson gs= new Gson();
        AppDatabase db = AppDatabase.getInstance(getActivity());
        List<RoleProfileObj> profiles = null;
        String profilesStr = spUtil.getHealthWeatherProfileKey();
        if (!TextUtils.isEmpty(profilesStr)) {
            profiles = gs.fromJson(profilesStr, new TypeToken<List<RoleProfileObj>>(){}.getType());
        }

        if (profiles != null) {
            for (RoleProfileObj roleProfileObj : profiles) {
                if (roleProfileObj.defaultRole) {
                    defaultRole = roleProfileObj;
                    break;
                }
            }
        }

        // For the system default role, its chosen city and region win when useSelectLoc is set.
        // Otherwise GPS mode uses a reverse lookup from mNowLocation, and manual mode uses the
        // stored city and town. Every "台" in a role city becomes "臺" for the database lookup, so
        // "台中市" is looked up as "臺中市".
        if (defaultRole != null && defaultRole.isSysDefaultRole) {
            String locationSettingStr =  spUtil.getLocationSetting();
            if (!TextUtils.isEmpty(locationSettingStr)) {
                setting =  gs.fromJson(locationSettingStr, new TypeToken<LocationSetting>() {}.getType());
            }

            // Starting value. It remains when there is no stored setting, or when GPS mode is on
            // but mNowLocation is null.
            cityTownInfo = db.NewTownDao().getTownLatLng("臺北市", "中正區");
            if (defaultRole.useSelectLoc) {//系統定位被切換為選取的地區了
                String cityName = defaultRole.city;
                if (cityName.contains("台")) {
                    cityName = cityName.replace("台", "臺");
                }
                cityTownInfo = db.NewTownDao().getTownLatLng(cityName, defaultRole.region);
            } else if (setting != null) {
                if (setting.isUseGps) {
                    if (mNowLocation != null) {
                        cityTownInfo = CityTownUtil.getCityTownCode(getActivity(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
                    }
                } else {
                    cityTownInfo = db.NewTownDao().getTownLatLng(setting.locationInfo.cityName, setting.locationInfo.townName);
                }
            }
        } else {
            // 使用預設角色所選的地區
            if (defaultRole != null && !TextUtils.isEmpty(defaultRole.region)) {
                String cityName = defaultRole.city;
                if (cityName.contains("台")) {
                    cityName = cityName.replace("台", "臺");
                }
                cityTownInfo = db.NewTownDao().getTownLatLng(cityName, defaultRole.region);
            } else {
                cityTownInfo = db.NewTownDao().getTownLatLng("臺北市", "中正區");
            }
        }

        // cityTownInfo is read without a check, so the town lookup used must return a row.
        HeathStatusInfoVO.Input input = new HeathStatusInfoVO.Input();
        input.cityName = cityTownInfo.cityName;
        input.townName = cityTownInfo.townName;
        LogUtil.i("myLog", cityTownInfo.cityName + cityTownInfo.townName);


        HomeMainViewModel viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);

        // Each warning icon shows when its flag equals 1. Priority "HD" selects "熱傷害", "CI"
        // selects "冷傷害" and any other value selects "溫差提醒". Each branch sets the icons, label and
        // web page as the buttons do, but it neither saves the role list nor re-requests warning
        // towns.
        viewModel.getApi87Info(input, output -> {
            try {
                if (output != null && output.status == 200) {
                    mBd.healthLayout.ciWarningBtn.setVisibility(output.ci == 1 ? View.VISIBLE: View.INVISIBLE);
                    mBd.healthLayout.hdWarningBtn.setVisibility(output.hd == 1 ? View.VISIBLE: View.INVISIBLE);
                    mBd.healthLayout.tdiffWarningBtn.setVisibility(output.tdff == 1 ? View.VISIBLE: View.INVISIBLE);

                    // A null priority throws here. The catch logs it and leaves the panel as it
                    // was.
                    if (output.priority.equals("HD")) {
                        mBd.healthLayout.healthTableInfoGroup.setVisibility(View.VISIBLE);
                        mBd.healthLayout.tdiffInfoGroup.setVisibility(View.GONE);
                        mBd.healthLayout.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
                        mBd.healthLayout.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
                        mBd.healthLayout.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_select);
                        mBd.healthLayout.healthTableInfoText.setText("熱指數");
                        ProfileUtil.selectDisease = "熱傷害";
                        mBd.healthLayout.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_hd_r16);
                        mBd.healthLayout.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_hd_info);
                        mBd.healthLayout.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "熱傷害"));
                    } else if(output.priority.equals("CI")) {
                        mBd.healthLayout.healthTableInfoGroup.setVisibility(View.VISIBLE);
                        mBd.healthLayout.tdiffInfoGroup.setVisibility(View.GONE);
                        mBd.healthLayout.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_unselect);
                        mBd.healthLayout.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_select);
                        mBd.healthLayout.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);
                        mBd.healthLayout.healthTableInfoText.setText("體感低溫");
                        ProfileUtil.selectDisease = "冷傷害";
                        mBd.healthLayout.healthTableInfoLine.setBackgroundResource(R.drawable.bg_corner_ci_r16);
                        mBd.healthLayout.healthTableInfoBtn.setImageResource(R.drawable.icon_disease_ci_info);
                        mBd.healthLayout.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "冷傷害"));
                    } else {
                        mBd.healthLayout.healthTableInfoGroup.setVisibility(View.GONE);
                        mBd.healthLayout.tdiffInfoGroup.setVisibility(View.VISIBLE);
                        mBd.healthLayout.tdiffBtn.setImageResource(R.drawable.icon_disease_tdiff_btn_select);
                        mBd.healthLayout.ciBtn.setImageResource(R.drawable.icon_disease_ci_btn_unselect);
                        mBd.healthLayout.hdBtn.setImageResource(R.drawable.icon_disease_hd_btn_unselect);
                        mBd.healthLayout.healthTableInfoText.setText("溫差提醒");
                        ProfileUtil.selectDisease = "溫差提醒";
                        mBd.healthLayout.hdWebView.loadUrl(HomeHealthFragment.getWebUri(requireContext(), mNowLocation, "溫差提醒"));
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Runs after every reply, including failures, so the map hidden at the start reappears
            // whenever mapsImg has arrived.
            setTwMapImg();
        });
    }

    /**
     * Copies the cards and sorts them by ascending order. List.sort is stable, so equal orders
     * keep the server's sequence.
     */
    private void getHealthCard() {
        viewModel.getHealthCard(output->{
            if (output != null && output.status == 200) {
                ArrayList<HealthCard.Output.CardsDTO> temp = new ArrayList<>(output.cards);
                temp.sort(Comparator.comparingInt(cardsDTO -> cardsDTO.order));

                mHealthDiseaseCardAdapter.updateData(temp);
            }
        });
    }

    /**
     * Sorts the sites by ascending order, then reshapes them with convertOrder for the two-column
     * grid.
     */
    private void getHealthRecommendedSites() {
        viewModel.getHealthRecommendedSites(output->{
            if (output != null && output.status == 200) {

                List<HealthCard.Output.CardsDTO> temp = new ArrayList<>(output.sites);
                temp.sort(Comparator.comparingInt(cardsDTO -> cardsDTO.order));

                ArrayList<HealthCard.CustomCard> newCards = convertOrder(temp);

                mHealthRecommendedSitesAdapter.updateData(newCards);
            }
        });
    }

    /**
     * Turns a list into exactly six cards for a two-column grid read row by row: input 0, 3, 1, 4,
     * 2, 5. The left column gets the first three and the right column the next three, and items
     * after the sixth are dropped. Every CustomCard gets row 0, because rows is never changed.
     */
    public static ArrayList<HealthCard.CustomCard> convertOrder(List<HealthCard.Output.CardsDTO> input) {
        ArrayList<HealthCard.CustomCard> result = new ArrayList<>();

        int size = input.size();
        int rows = 0;
        int filler = 6;

        // 不足六筆時補上空白卡片
        if (size < filler) {
            int diff = filler - size;
            for (int i = 0; i < diff; i++) {
                input.add(new HealthCard.Output.CardsDTO());
            }
        }

        // Example: sorted [A, B, C, D] is padded to [A, B, C, D, e, e] and emitted as A, D, B, e,
        // C, e. The padding writes into the caller's list, so that list grows to six.
        for (int i = 0; i < 3; i++) {
            result.add(new HealthCard.CustomCard(rows, input.get(i)));
            result.add(new HealthCard.CustomCard(rows, input.get(i + 3)));
        }

        return result;
    }


}
