/*
 * Shows up to five fishing-weather cards on a home page and fills each with an area name plus a
 * weather, wave or wind reading. A card is visible only when its key is in the set passed under
 * the "open" argument. Each card takes its area from a selection kept in static HomeUtil fields or
 * the first entry of a stored list, and when that list is empty from the spot nearest the current
 * position or a fixed default; most branches write the choice back to those static fields, so it
 * outlives this instance. Requests go through a MainPresenter built with this fragment as its
 * view, and the MainContract.View callbacks below post their view updates to the UI thread. The
 * binding is made in onCreateView and the presenter in onViewCreated, and initView and every
 * callback rely on that order.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draranix.base.util.LogUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.databinding.FragmentHomeFishingBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;
import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.VO.LandAquacultureVO;
import gov.cynenex.trfinapplication.VO.NearOceanWindVO;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.VO.OceanAquacultureVO;
import gov.cynenex.trfinapplication.VO.OceanMainWaveVO;
import gov.cynenex.trfinapplication.VO.weather.WeatherMainVO;
import gov.cynenex.trfinapplication.activity.MainContract;
import gov.cynenex.trfinapplication.activity.MainPresenter;
import gov.cynenex.trfinapplication.util.AquacultureLocUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class HomeFishingFragment extends Fragment implements MainContract.View {
    private String mStyle = "";
    /**
     * View binding, set in onCreateView and read by initView and every callback, which all assume
     * it is non-null.
     */
    private FragmentHomeFishingBinding binding;
    /**
     * Created in onViewCreated with this fragment as its view; the init methods send their
     * requests through it.
     */
    private MainPresenter mPresenter;
    /**
     * Private app preferences opened in onCreateView; only the land card reads them, through the
     * presenter's check list.
     */
    private SharedPreferences prefs;
    /**
     * Keys of the cards to show, taken from the "open" argument; initView calls contains on it, so
     * it must be set before initView runs.
     */
    private HashSet<String> fishingOpen;
    /**
     * Rebuilt on every initView call and used for nearest-spot lookups by the land and ocean
     * cards.
     */
    private AquacultureLocUtil mAquaUtil;
    /**
     * Latest known position, or null; the init methods treat a position at latitude 0 and
     * longitude 0 the same as none.
     */
    private Location mNowLocation;
    /**
     * Page position, used only to pick the background colour, and saved in the instance state so
     * it survives recreation.
     */
    private int index;

    /**
     * The system recreates fragments through the no-argument constructor, so a value given here
     * survives recreation only because onSaveInstanceState stores it.
     */
    public HomeFishingFragment(int index) {
        this.index = index;
    }

    /**
     * Used by the system when recreating the fragment; index then starts at 0 until onCreate
     * restores it.
     */
    public HomeFishingFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the default when the key is absent from the saved state.
            index = savedInstanceState.getInt("index", index);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same key that onCreate reads.
        outState.putInt("index", index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeFishingBinding.inflate(inflater, container, false);

        // Even positions get a white background and odd ones green, so neighbouring pages
        // alternate; for example index 3 gives 3 % 2 = 1 and a green page.
        if (index % 2 == 0) {
            binding.pageContentLayout.setBackground(getResources().getDrawable(R.color.white));
        } else {
            binding.pageContentLayout.setBackground(getResources().getDrawable(R.color.home_bg_color_green));
        }

        // Takes the last cached fix at once, so the first initView, run from onViewCreated, can
        // already use it.
        if (NowLocationLiveData.getInstance().getLastLocation() != null) {
            mNowLocation = NowLocationLiveData.getInstance().getLastLocation();
        }
        // Bound to the view lifecycle, so it stops with the view. It reacts only to the first
        // non-null location while none is known, rebuilding the cards once with that position;
        // later updates are ignored because mNowLocation is then set. LiveData delivers only once
        // the owner is started, which is after onViewCreated has made the presenter and read the
        // open set.
        NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), location -> {
            if (location != null && mNowLocation == null) {
                mNowLocation = location;
                initView();
            }
        });
        prefs = getActivity().getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be present and hold a HashSet under "open"; a missing bundle or
        // another type throws here.
        fishingOpen = (HashSet<String>) getArguments().getSerializable("open");
        // Made before initView, which sends its requests through it.
        mPresenter = new MainPresenter(this);
        initView();
    }

    /**
     * Runs on first load and again when the first location fix arrives. A card is shown and filled
     * only when its key is in fishingOpen, otherwise hidden; click listeners are set on all five
     * cards either way, replacing any from an earlier call. The numbers 0 to 4 passed on tap stand
     * for the land, ocean, near-ocean, rock and port cards in that order.
     */
    private void initView() {
        mAquaUtil = new AquacultureLocUtil();
        // Keys are compared exactly, so a set without this key hides the card.
        if (fishingOpen.contains("\u9678\u4e0a\u990a\u6b96")) {
            binding.landLayout.setVisibility(View.VISIBLE);
            initLandLayout();
        } else {
            binding.landLayout.setVisibility(View.GONE);
        }
        // Logs a screen name with the analytics manager before leaving; each card sends its own
        // name.
        binding.landLayout.setOnClickListener(view -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u6f01\u696d\u6c23\u8c61\u9678\u4e0a\u990a\u6b96", "HomeFragment");
            intentFishingModule(0);
        });
        if (fishingOpen.contains("\u6d77\u9762\u990a\u6b96")) {
            binding.oceanLayout.setVisibility(View.VISIBLE);
            initOceanLayout();
        } else {
            binding.oceanLayout.setVisibility(View.GONE);
        }
        binding.oceanLayout.setOnClickListener(view -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u6f01\u696d\u6c23\u8c61\u6d77\u9762\u990a\u6b96", "HomeFragment");
            intentFishingModule(1);
        });
        if (fishingOpen.contains("\u6cbf\u8fd1\u6d77")) {
            binding.nearLayout.setVisibility(View.VISIBLE);
            initNearOceanLayout();
        } else {
            binding.nearLayout.setVisibility(View.GONE);
        }
        binding.nearLayout.setOnClickListener(view -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u6f01\u696d\u6c23\u8c61\u6cbf\u8fd1\u6d77", "HomeFragment");
            intentFishingModule(2);
        });
        if (fishingOpen.contains("\u78ef\u91e3")) {
            binding.rockLayout.setVisibility(View.VISIBLE);
            initRockLayout();
        } else {
            binding.rockLayout.setVisibility(View.GONE);
        }
        binding.rockLayout.setOnClickListener(view -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u6f01\u696d\u6c23\u8c61\u78ef\u91e3", "HomeFragment");
            intentFishingModule(3);
        });
        if (fishingOpen.contains("\u6f01\u6e2f")) {
            binding.portLayout.setVisibility(View.VISIBLE);
            initPortLayout();
        } else {
            binding.portLayout.setVisibility(View.GONE);
        }
        binding.portLayout.setOnClickListener(view -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "\u6f01\u696d\u6c23\u8c61\u6f01\u6e2f", "HomeFragment");
            intentFishingModule(4);
        });
    }

    /**
     * Stores the mode in the ProfileStorageUtil singleton before the launch. The activity is found
     * by class name at runtime and started through the parent fragment with request code 11, so
     * its result goes to the parent, not to this fragment. Any exception, a null parent fragment
     * or a missing class included, is caught, and the tap then opens nothing.
     */
    private void intentFishingModule(int mode) {
        //intent to fishing module
        ProfileStorageUtil.getInstance().setInitMode(mode);
        Intent intent = new Intent();
        try {
            intent.setClass(getActivity(), Class.forName("gov.cynenex.trfinapplication.activity.MainActivity"));
            // The temperature unit comes from the other ProfileStorageUtil, the one in the base
            // library package, and travels under the "tempUnit" extra.
            intent.putExtra("tempUnit", com.draranix.base.util.ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
            getParentFragment().startActivityForResult(intent, 11);
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the land aquaculture card and requests its weather.
     */
    private void initLandLayout() {
        // Element 0 of each array is the area code sent to the presenter and element 1 is the name
        // shown; the stored selection holds the code.
        List<String[]> landItem = mPresenter.setLandCheckList(prefs);
        if (landItem != null && !landItem.isEmpty()) {
            // With no selection yet the first entry wins: for entries {"A","Name A"} and
            // {"B","Name B"}, the card shows "Name A" and selectedLandArea becomes "A".
            if (HomeUtil.selectedLandArea.equals("")) {
                binding.landLocationTV.setText(landItem.get(0)[1]);
                HomeUtil.selectedLandArea = landItem.get(0)[0];
                try {
                    if (getContext() != null) {
                        mPresenter.requestWeather(landItem.get(0)[0], getContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Looks for the entry whose code equals the stored selection and requests its
                // weather; if none matches, text and request are both skipped, and each duplicate
                // match sends one more request.
                for (int i = 0; i < landItem.size(); i++) {
                    if (landItem.get(i)[0].equals(HomeUtil.selectedLandArea)) {
                        try {
                            binding.landLocationTV.setText(landItem.get(i)[1]);
                            HomeUtil.selectedLandArea = landItem.get(i)[0];
                            mPresenter.requestWeather(landItem.get(i)[0], getContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // A position at exactly 0,0 counts as no fix. The nearest spot's label serves both as
            // the request code and, through HomeUtil, as the source of the shown name; a null
            // result leaves the card unchanged.
            if (mNowLocation != null && (mNowLocation.getLatitude() != 0 || mNowLocation.getLongitude() != 0)) {
                LandAquacultureVO loc = mAquaUtil.getNearByLandAquacultureLoc(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
                if (loc != null) {
                    binding.landLocationTV.setText(HomeUtil.getLocNameByLabel(loc.label));
                    HomeUtil.selectedLandArea = loc.label;
                    try {
                        if (getContext() != null) {
                            mPresenter.requestWeather(loc.label, getContext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // No usable position: a fixed name and a fixed area code are used, and
                // selectedLandArea is not written in this branch.
                binding.landLocationTV.setText("\u5f70\u5316\u7e23|\u738b\u529f\u5340");
                try {
                    if (getContext() != null) {
                        mPresenter.requestWeather("J044", getContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills the ocean aquaculture card and requests its wave data.
     */
    private void initOceanLayout() {
        // The stored selection is the display string group-county|location, so group "G", county
        // "C" and location "L" give "G-C|L"; the request, though, uses the matching entry's
        // view_name.
        List<OcIdNameVO> oceanItem = ProfileStorageUtil.getInstance().getOceanIdName();

        String curOcean = "";
        if (oceanItem != null && !oceanItem.isEmpty()) {
            if (!HomeUtil.selectedOceanArea.equals("")) {
                binding.oceanLocationTV.setText(HomeUtil.selectedOceanArea);
                // Finds the entry whose display string equals the selection; with no match
                // curOcean stays empty and the request below is still sent with it.
                for (OcIdNameVO vo : ProfileStorageUtil.getInstance().getOceanIdName()) {
                    if (String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name)
                            .equals(HomeUtil.selectedOceanArea)) {
                        curOcean = vo.view_name;
                        break;
                    }
                }
            } else {
                // The first entry becomes both the shown text and the new selection.
                List<OcIdNameVO> allItems = ProfileStorageUtil.getInstance().getOceanIdName();
                binding.oceanLocationTV.setText(String.format("%s-%s|%s", allItems.get(0).group_name, allItems.get(0).county_name, allItems.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", allItems.get(0).group_name, allItems.get(0).county_name, allItems.get(0).location_name);
                curOcean = allItems.get(0).view_name;
            }
        } else {
            if (mNowLocation != null && (mNowLocation.getLatitude() != 0 || mNowLocation.getLongitude() != 0)) {
                // A null nearest spot leaves the text unchanged and curOcean empty.
                OceanAquacultureVO loc = mAquaUtil.getNearbyOceanAquacultureLoc(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
                if (loc != null) {
                    binding.oceanLocationTV.setText(String.format("%s-%s|%s", loc.group_name, loc.county_name, loc.location_name));
                    curOcean = loc.view_name;
                    HomeUtil.selectedOceanArea = String.format("%s-%s|%s", loc.group_name, loc.county_name, loc.location_name);
                }
            } else {
                // Falls back to the first entry of the full list, which must not be empty here.
                List<OcIdNameVO> allItems = ProfileStorageUtil.getInstance().getAllOceanIdName(getContext());
                binding.oceanLocationTV.setText(String.format("%s-%s|%s", allItems.get(0).group_name, allItems.get(0).county_name, allItems.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", allItems.get(0).group_name, allItems.get(0).county_name, allItems.get(0).location_name);
                curOcean = allItems.get(0).view_name;
            }
        }

        // Sent on every path, even when no area was found.
        try {
            mPresenter.requestOceanWave(curOcean, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the near-ocean card and requests its wind data.
     */
    private void initNearOceanLayout() {
        // The shown name is at index 1; unlike the land card, the selection stores this name
        // rather than a code.
        List<String[]> oceanItem = ProfileStorageUtil.getInstance().getNearOceanIdName();

        String curNearOcean = "";
        if (oceanItem != null && !oceanItem.isEmpty()) {
            if (HomeUtil.selectedNearOceanArea.equals("")) {
                binding.nearLocationTV.setText(oceanItem.get(0)[1]);
                HomeUtil.selectedNearOceanArea = oceanItem.get(0)[1];
            } else {
                binding.nearLocationTV.setText(HomeUtil.selectedNearOceanArea);
            }
        } else {
            // No stored entries: one fixed name becomes both the text and the selection.
            binding.nearLocationTV.setText("\u5f6d\u4f73\u5dbc\u57fa\u9686\u6d77\u9762");
            HomeUtil.selectedNearOceanArea = "\u5f6d\u4f73\u5dbc\u57fa\u9686\u6d77\u9762";
        }

        // Maps the selected name to its code through HomeUtil.nolocationIdName, whose rows hold
        // the code at index 0 and the name at index 1; the first match wins and no match leaves
        // the code empty.
        for (int i = 0; i < HomeUtil.nolocationIdName.length; i++) {
            if (HomeUtil.selectedNearOceanArea.equals(HomeUtil.nolocationIdName[i][1])) {
                curNearOcean = HomeUtil.nolocationIdName[i][0];
                break;
            }
        }

        try {
            mPresenter.requestNearOceanWind(curNearOcean, getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the rock fishing card and requests its weather.
     */
    private void initRockLayout() {
        // The selection is stored as County|locationName, so County "C" and location "L" give
        // "C|L"; the request uses the entry's id.
        List<IdNameVO> rockItem = ProfileStorageUtil.getInstance().getRockFishingIdName();
        String curRock = "";
        if (rockItem != null && !rockItem.isEmpty()) {
            if (!HomeUtil.selectedRockFishingArea.equals("")) {

                binding.rockLocationTV.setText(HomeUtil.selectedRockFishingArea);
                // No match leaves curRock empty while the text still shows the stored selection.
                for (IdNameVO vo : rockItem) {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                        curRock = vo.id;
                        break;
                    }
                }
            } else {
                binding.rockLocationTV.setText(String.format("%s|%s", rockItem.get(0).County, rockItem.get(0).locationName));
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", rockItem.get(0).County, rockItem.get(0).locationName);
                curRock = rockItem.get(0).id;
            }
        } else {
            // When the nearest lookup returns null, the first entry of the full list is used
            // instead, so this branch sets an id either way.
            if (mNowLocation != null && (mNowLocation.getLatitude() != 0 || mNowLocation.getLongitude() != 0)) {
                IdNameVO loc = ProfileStorageUtil.getInstance()
                        .getNearbyRockFishingIdName(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
                if (loc != null) {
                    binding.rockLocationTV.setText(String.format("%s|%s", loc.County, loc.locationName));
                    HomeUtil.selectedRockFishingArea = String.format("%s|%s", loc.County, loc.locationName);
                    curRock = loc.id;
                } else {
                    List<IdNameVO> allItems = ProfileStorageUtil.getInstance().getAllRockFishingIdName(getContext());
                    binding.rockLocationTV.setText(String.format("%s|%s", allItems.get(0).County, allItems.get(0).locationName));
                    HomeUtil.selectedRockFishingArea = String.format("%s|%s", allItems.get(0).County, allItems.get(0).locationName);
                    curRock = allItems.get(0).id;
                }
            } else {
                List<IdNameVO> allItems = ProfileStorageUtil.getInstance().getAllRockFishingIdName(getContext());
                binding.rockLocationTV.setText(String.format("%s|%s", allItems.get(0).County, allItems.get(0).locationName));
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", allItems.get(0).County, allItems.get(0).locationName);
                curRock = allItems.get(0).id;
            }
        }

        // The rock id goes through the same presenter method as the land code.
        try {
            if (getContext() != null) {
                mPresenter.requestWeather(curRock, getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the fishing port card and requests its weather.
     */
    private void initPortLayout() {
        // Same selection scheme as the rock card: County|locationName is stored and the entry's id
        // is requested.
        List<IdNameVO> portItem = ProfileStorageUtil.getInstance().getFishingPortIdName();
        String curPort = "";
        if (portItem != null && !portItem.isEmpty()) {
            if (!HomeUtil.selectedFishingPortArea.equals("")) {
                binding.portLocationTV.setText(HomeUtil.selectedFishingPortArea);
                for (IdNameVO vo : portItem) {
                    if ((vo.County + "|" + vo.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                        curPort = vo.id;
                        break;
                    }
                }
            } else {
                binding.portLocationTV.setText(String.format("%s|%s", portItem.get(0).County, portItem.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", portItem.get(0).County, portItem.get(0).locationName);
                curPort = portItem.get(0).id;
            }
        } else {
            if (mNowLocation != null && (mNowLocation.getLatitude() != 0 || mNowLocation.getLongitude() != 0)) {
                IdNameVO loc = ProfileStorageUtil.getInstance()
                        .getNearbyFishingPortIdName(getContext(), mNowLocation.getLatitude(), mNowLocation.getLongitude());
                // Unlike the rock card, a null nearest spot leaves the text unchanged and curPort
                // empty, and the request is still sent.
                if (loc != null) {
                    binding.portLocationTV.setText(String.format("%s|%s", loc.County, loc.locationName));
                    HomeUtil.selectedFishingPortArea = String.format("%s|%s", loc.County, loc.locationName);
                    curPort = loc.id;
                }
            } else {
                // No usable position: the first entry of the full port list, which must not be
                // empty.
                List<IdNameVO> allItems = ProfileStorageUtil.getInstance().getAllFishingPortIdName(getContext());
                binding.portLocationTV.setText(String.format("%s|%s", allItems.get(0).County, allItems.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", allItems.get(0).County, allItems.get(0).locationName);
                curPort = allItems.get(0).id;
            }
        }

        try {
            if (getContext() != null) {
                mPresenter.requestWeather(curPort, getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only while attached; only the land icon is reset to a fixed drawable, and the land text
     * keeps its old value.
     */
    @Override
    public void reqWeatherError(WeatherMainVO weatherMain) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.landWeatherIcon.setImageResource(R.drawable.weather_obs_1_b);
                }
            });
        }
    }

    /**
     * Posts to the UI thread so view updates happen there, whichever thread the presenter calls
     * from; a detached fragment skips the update.
     */
    @Override
    public void reqWeatherSuccess(WeatherMainVO main) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The default icon goes in first so it stays when the code lookup below
                        // throws, since that inner catch does nothing.
                        binding.landWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        binding.landWeatherTextTV.setText(main.getWeather_map().getWeather_zhtw());
                        // Null or "0" keeps the default, a digit-only code maps to an icon through
                        // WeatherUtil, and any other code keeps the default. A null weather_map
                        // throws and is logged by the outer catch.
                        if (main.getWeather_map().getCode() == null || main.getWeather_map().getCode().equals("0")) {
                            binding.landWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        } else if (TextUtils.isDigitsOnly(main.getWeather_map().getCode())) {
                            try {
                                binding.landWeatherIcon.setImageResource(
                                        WeatherUtil.getObsWeatherCode(getActivity(), main.getWeather_map().getCode()));
                            } catch (Exception e) {
                            }
                        } else {
                            binding.landWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        }
                    } catch (Exception e) {
                        LogUtil.e("iisi", "Error : " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * Error and success both go through setNearOceanWind, so an error result is drawn the same way
     * and needs the same fields.
     */
    @Override
    public void reqNearOceanWindError(NearOceanWindVO windVO) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setNearOceanWind(windVO);
                    } catch (Exception e) {
                        LogUtil.e("iisi", "Error : " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * Same display path as the error callback; a failure such as a null windVO is logged.
     */
    @Override
    public void reqNearOceanWindSuccess(NearOceanWindVO windVO) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setNearOceanWind(windVO);
                    } catch (Exception e) {
                        LogUtil.e("iisi", "Error : " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * The weather argument is not used; only the wave height reaches the card.
     */
    @Override
    public void reqOceanWaveSuccess(OceanMainWaveVO waveVO, WeatherMainVO weatherMain) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setOceanWave(waveVO);
                    } catch (Exception e) {
                        LogUtil.e("iisi", "Error : " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * Drawn like a success, so a negative Hs in an error result shows the "---" placeholder.
     */
    @Override
    public void reqOceanWaveError(OceanMainWaveVO waveVO) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setOceanWave(waveVO);
                    } catch (Exception e) {
                        LogUtil.e("iisi", "Error : " + e.toString());
                    }
                }
            });
        }
    }

    /**
     * Same steps as the land success callback on the rock card views; here the icon lookup has no
     * inner catch, so a failure is logged and the default icon from the first step stays.
     */
    @Override
    public void reqRockFishingResult(WeatherMainVO main) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.rockWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        binding.rockWeatherTextTV.setText(main.getWeather_map().getWeather_zhtw());
                        if (main.getWeather_map().getCode() == null || main.getWeather_map().getCode().equals("0")) {
                            binding.rockWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        } else if (TextUtils.isDigitsOnly(main.getWeather_map().getCode())) {
                            binding.rockWeatherIcon.setImageResource(
                                    WeatherUtil.getObsWeatherCode(getActivity(), main.getWeather_map().getCode()));
                        } else {
                            binding.rockWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        }
                    } catch (Exception ex) {
                        LogUtil.e("iisi", "Error : " + ex.toString());
                    }
                }
            });
        }
    }

    /**
     * Port card version of the same icon and text logic.
     */
    @Override
    public void reqFishingPortResult(WeatherMainVO main) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.portWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        binding.portWeatherTextTV.setText(main.getWeather_map().getWeather_zhtw());
                        if (main.getWeather_map().getCode() == null || main.getWeather_map().getCode().equals("0")) {
                            binding.portWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        } else if (TextUtils.isDigitsOnly(main.getWeather_map().getCode())) {
                            binding.portWeatherIcon.setImageResource(
                                    WeatherUtil.getObsWeatherCode(getActivity(), main.getWeather_map().getCode()));
                        } else {
                            binding.portWeatherIcon.setImageResource(WeatherUtil.getDefaultObsWeatherCode());
                        }
                    } catch (Exception ex) {
                        LogUtil.e("iisi", "Error :\u3000" + ex.toString());
                    }
                }
            });
        }
    }

    /**
     * Reads only Hs; a null waveVO throws to the caller's catch.
     */
    private void setOceanWave(OceanMainWaveVO waveVO) {
        setOceanWave(waveVO.Hs, binding.oceanWeatherIcon);
    }

    /**
     * Picks icon and text by wave height in bands: below 0 a placeholder, then [0,1), [1,2),
     * [2,3), [3,6), [6,7), [7,12) and 12 or more map to icon_wave1 through icon_wave7. For example
     * 2.5 fails hs < 2 and passes hs < 3, giving icon_wave3, drawn as icon_wave3_b. NaN fails
     * every comparison and lands in the last band. The text always goes to the ocean card,
     * whatever view is passed.
     */
    private void setOceanWave(double hs, ImageView weatherIV) {
        if (hs < 0) {
            setImageByStyle("icon_wave1", weatherIV);
            // Negative heights get the first wave icon and a placeholder text.
            binding.oceanWeatherTextTV.setText("---");
        } else if (hs < 1) {
            setImageByStyle("icon_wave1", weatherIV);
            // %s prints the double as Java's Double.toString does, so 0.5 shows as 0.5 and 1 as
            // 1.0.
            binding.oceanWeatherTextTV.setText(String.format("\u5c0f\u6ce2%s\u516c\u5c3a", hs));
        } else if (hs < 2) {
            setImageByStyle("icon_wave2", weatherIV);
            binding.oceanWeatherTextTV.setText(String.format("\u5c0f\u6d6a%s\u516c\u5c3a", hs));
        } else if (hs < 3) {
            setImageByStyle("icon_wave3", weatherIV);
            binding.oceanWeatherTextTV.setText(String.format("\u4e2d\u6d6a%s\u516c\u5c3a", hs));
        } else if (hs < 6) {
            setImageByStyle("icon_wave4", weatherIV);
            binding.oceanWeatherTextTV.setText(String.format("\u5927\u6d6a%s\u516c\u5c3a", hs));
        } else if (hs < 7) {
            setImageByStyle("icon_wave5", weatherIV);
            binding.oceanWeatherTextTV.setText(String.format("\u5de8\u6d6a%s\u516c\u5c3a", hs));
        } else if (hs < 12) {
            setImageByStyle("icon_wave6", weatherIV);
            binding.oceanWeatherTextTV.setText(String.format("\u731b\u6d6a%s\u516c\u5c3a", hs));
        } else {
            setImageByStyle("icon_wave7", weatherIV);
            binding.oceanWeatherTextTV.setText(String.format("\u72c2\u6fe4%s\u516c\u5c3a", hs));
        }
    }

    /**
     * Shows WindSpeed as received and picks the icon from SubWindSpeed.
     */
    private void setNearOceanWind(NearOceanWindVO windVO) {
        binding.nearWeatherTextTV.setText(windVO.WindSpeed);
        setWindWeather(windVO.SubWindSpeed, binding.nearWeatherIcon);
    }

    /**
     * Maps an integer wind level to one of seven icons: 12 or more gives 7, 11 down to 8 give 6
     * down to 3, 6 and 7 give 2, and 5 or below, negatives included, give 1. For example 7 fails
     * the first five checks, passes >= 6 and yields icon_wind2.
     */
    private void setWindWeather(int SubWindSpeed, ImageView weatherIV) {
        String imgName = "icon_wind";
        if (SubWindSpeed >= 12) {
            setImageByStyle(imgName + "7", weatherIV);
        } else if (SubWindSpeed == 11) {
            setImageByStyle(imgName + "6", weatherIV);
        } else if (SubWindSpeed == 10) {
            setImageByStyle(imgName + "5", weatherIV);
        } else if (SubWindSpeed == 9) {
            setImageByStyle(imgName + "4", weatherIV);
        } else if (SubWindSpeed == 8) {
            setImageByStyle(imgName + "3", weatherIV);
        } else if (SubWindSpeed >= 6) {
            setImageByStyle(imgName + "2", weatherIV);
        } else {
            setImageByStyle(imgName + "1", weatherIV);
        }
    }

    /**
     * Appends "_b" and looks the name up as a drawable in the app package at runtime, so a missing
     * resource is not caught at build time. A detached fragment makes getResources or
     * requireNonNull throw, and the catch then clears the image.
     */
    private void setImageByStyle(String imgStr, ImageView weatherIV) {
        String imgSrc = imgStr + "_b";
        try {
            weatherIV.setImageResource(getResources().getIdentifier(
                    imgSrc, "drawable", Objects.requireNonNull(getActivity()).getPackageName()));
        } catch (Exception ex) {
            weatherIV.setImageDrawable(null);
        }
    }
}
