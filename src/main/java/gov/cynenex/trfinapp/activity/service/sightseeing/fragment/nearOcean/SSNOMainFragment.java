/*
 * Shows three near-ocean panels (coastal warnings, surf conditions and wave monitoring), each with
 * city and area pickers. The area lists for the first two panels come from two bundled JSON
 * assets. A background thread parses them into city-to-area maps, then posts work to the UI
 * thread, which picks a starting area, wires the click handlers and requests the monitor data.
 * Each area choice, whether made in a dialog or returned from a map screen through an
 * activity-result launcher, goes through reqCoastWarning or reqSurfWarning, which store the id and
 * ask the view model for time-stepped entries that the back and next arrows move through by index.
 * The wave-monitor response is grouped by area and city before it fills a horizontal list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.nearOcean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.BannerWebActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.SSMonitorAreaSelectActivity;
import gov.cynenex.trfinapp.activity.service.sightseeing.SSNoAreaSelectActivity;
import gov.cynenex.trfinapp.activity.service.sightseeing.SSSurfAreaSelectActivity;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.WaveMonitorAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSNearOceanViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.CoastArea;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.CoastWarningVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SurfWarningVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.WaveMonitorVO;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentSsNoMainBinding;
import gov.cynenex.trfinapp.utils.WeatherUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ALL")
public class SSNOMainFragment extends Fragment {
    /**
     * Performs the three data requests. It is created in onViewCreated, so no request can run
     * before that point.
     */
    private SSNearOceanViewModel viewModel;
    /**
     * Passed to every view-model request. It is obtained once per view from the hosting activity.
     */
    private DialogUtil dialogUtil;
    /**
     * View binding set in onCreateView; every UI read and write in this class goes through it.
     */
    private FragmentSsNoMainBinding mBd;
    /**
     * Coast areas parsed from the bundled asset. The background thread fills it, or
     * coastMapLauncher does if a map result arrives before parsing finishes.
     */
    private List<CoastArea> coastAreaList;
    private List<CoastArea> surfAreaList;
    /**
     * Latest wave-monitor records. It stays null until a successful non-empty response, and
     * monitorMapClick does nothing while it is null.
     */
    private List<WaveMonitorVO.DataDTO> waveMonitorList;
    /**
     * Distinct coast city names in first-seen order; the city dialog lists them in this order.
     */
    private List<String> coastCityList;
    /**
     * Maps a city name to its coast areas in asset order. The area dialog reads the entry keyed by
     * whatever text the city label currently holds.
     */
    private HashMap<String, ArrayList<CoastArea>> coastMap;
    private List<String> surfCityList;
    private HashMap<String, ArrayList<CoastArea>> surfMap;
    /**
     * Maps a monitor area name to its distinct city names, in first-seen order.
     */
    private HashMap<String, ArrayList<String>> waveCityMap;
    /**
     * Maps a monitor city name to every record with that city, in response order.
     */
    private HashMap<String, ArrayList<WaveMonitorVO.DataDTO>> waveMap;
    /**
     * Distinct monitor area names in first-seen order. It is null until the first successful
     * non-empty response, and until then the area picker does nothing.
     */
    private List<String> waveAreaList;
    private List<CoastWarningVO.DataDTO> coastWarningList;
    private List<SurfWarningVO.DataDTO> surfWarningList;
    /**
     * Id of the coast area last requested. While empty, the startup code shows the first area and
     * the two coast "more" controls ignore taps.
     */
    private String coastWarningId = "";
    private String surfWarningId = "";
    /**
     * Index into coastWarningList of the entry on screen; it is reset to 0 on each successful
     * non-empty response.
     */
    private int coastWarningPos = 0;
    private int surfWarningPos = 0;
    /**
     * Shared by every WaveMonitorAdapter built here. It is assigned in setClick, which runs before
     * reqMonitorWave is called.
     */
    private WaveMonitorAdapter.OnItemClickListener monitorItemClickListener;

    //獲取海域資料地點
    ActivityResultLauncher<Intent> coastMapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                if (getActivity() == null) {
                    return;
                }
                String mapSelectLoc = result.getData().getStringExtra("name");
                // The map can be opened before the background parse finishes, so the list is
                // parsed here on demand. The background thread may later replace it with a freshly
                // parsed list.
                if (coastAreaList == null) {
                    Gson gson = new Gson();
                    String hardCodeJson = JsonUtil.loadJSONFile(getActivity(), "沿海遊憩預警.json");
                    coastAreaList = gson.fromJson(hardCodeJson, new TypeToken<List<CoastArea>>() {
                    }.getType());
                }
                if (mapSelectLoc != null) {
                    LogUtil.e("mapSelectLoc", mapSelectLoc);
                    // Matches by display name, so every area whose name equals the returned one
                    // updates the labels and sends a request.
                    for (CoastArea coastArea : coastAreaList) {
                        if (coastArea.name.equals(mapSelectLoc)) {
                            mBd.warningLocCitySelectText.setText(coastArea.cityName);
                            mBd.warningLocAreaSelectText.setText(coastArea.name);
                            reqCoastWarning(coastArea.id);
                        }
                    }
                }
            }
        }
    });

    //獲取衝浪資料地點
    ActivityResultLauncher<Intent> surfMapLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                if (getActivity() == null) {
                    return;
                }
                String mapSelectLoc = result.getData().getStringExtra("name");
                // Same on-demand parse as the coast launcher, for the case where the surf map
                // returns before the background thread has filled surfAreaList.
                if (surfAreaList == null) {
                    Gson gson = new Gson();
                    String hardCodeJson = JsonUtil.loadJSONFile(getActivity(), "衝浪玩家.json");
                    surfAreaList = gson.fromJson(hardCodeJson, new TypeToken<List<CoastArea>>() {
                    }.getType());
                }
                if (mapSelectLoc != null) {
                    LogUtil.e("mapSelectLoc", mapSelectLoc);
                    // Each surf spot whose name equals the returned name sets both labels and
                    // requests that spot's data.
                    for (CoastArea coastArea : surfAreaList) {
                        if (coastArea.name.equals(mapSelectLoc)) {
                            mBd.surfLocCitySelectText.setText(coastArea.cityName);
                            mBd.surfLocAreaSelectText.setText(coastArea.name);
                            reqSurfWarning(coastArea.id);
                        }
                    }
                }
            }
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBd = FragmentSsNoMainBinding.inflate(inflater, container, false);
        return mBd.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated while the fragment lives.
        viewModel = new ViewModelProvider(this).get(SSNearOceanViewModel.class);
        dialogUtil = DialogUtil.getInstance(getActivity());
        // Reading and parsing both assets and building the lookup maps run off the main thread.
        // Every view change that follows is posted back through View.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String hardCodeJson = JsonUtil.loadJSONFile(getActivity(), "沿海遊憩預警.json");
                coastAreaList = gson.fromJson(hardCodeJson, new TypeToken<List<CoastArea>>() {
                }.getType());
                hardCodeJson = JsonUtil.loadJSONFile(getActivity(), "衝浪玩家.json");
                surfAreaList = gson.fromJson(hardCodeJson, new TypeToken<List<CoastArea>>() {
                }.getType());
                coastMap = new HashMap<>();
                coastCityList = new ArrayList<>();
                // A single pass builds both the distinct city list and the city-to-areas map. For
                // example, areas (C1,a),(C1,b),(C2,c) give cities [C1,C2], with C1 mapped to [a,b]
                // and C2 to [c].
                for (CoastArea coastArea : coastAreaList) {
                    if (!coastCityList.contains(coastArea.cityName)) {
                        coastCityList.add(coastArea.cityName);
                    }
                    if (!coastMap.containsKey(coastArea.cityName)) {
                        ArrayList<CoastArea> tempList = new ArrayList<>();
                        tempList.add(coastArea);
                        coastMap.put(coastArea.cityName, tempList);
                    } else {
                        if (coastMap.get(coastArea.cityName) != null) {
                            coastMap.get(coastArea.cityName).add(coastArea);
                        }
                    }
                }
                surfMap = new HashMap<>();
                surfCityList = new ArrayList<>();
                // Same grouping for surf spots; surfMap and surfCityList drive the surf pickers.
                for (CoastArea surfArea : surfAreaList) {
                    if (!surfCityList.contains(surfArea.cityName)) {
                        surfCityList.add(surfArea.cityName);
                    }
                    if (!surfMap.containsKey(surfArea.cityName)) {
                        ArrayList<CoastArea> tempList = new ArrayList<>();
                        tempList.add(surfArea);
                        surfMap.put(surfArea.cityName, tempList);
                    } else {
                        if (surfMap.get(surfArea.cityName) != null) {
                            surfMap.get(surfArea.cityName).add(surfArea);
                        }
                    }
                }

                // Posted runnables run on the main thread in posting order: coast panel, then surf
                // panel, then click wiring. An empty coastWarningId shows the first asset entry.
                // Otherwise the earlier choice is restored when the view is rebuilt on the same
                // fragment instance.
                mBd.warningLocCitySelectText.post(() -> {
                    if (coastWarningId == null || coastWarningId.isEmpty()) {
                        mBd.warningLocCitySelectText.setText(coastAreaList.get(0).cityName);
                        mBd.warningLocAreaSelectText.setText(coastAreaList.get(0).name);
                        reqCoastWarning(coastAreaList.get(0).id);
                    } else {
                        // findFirst stops at the first id match. If no area matches, the labels
                        // keep their layout text and no request is sent.
                        Optional<CoastArea> savedArea = coastAreaList.stream().filter(coastArea ->
                                coastArea.id.equals(coastWarningId)
                        ).findFirst();
                        if (savedArea.isPresent()) {
                            mBd.warningLocCitySelectText.setText(savedArea.get().cityName);
                            mBd.warningLocAreaSelectText.setText(savedArea.get().name);
                            reqCoastWarning(savedArea.get().id);
                        }
                    }
                });
                mBd.warningLocCitySelectText.post(() -> {
                    if (surfWarningId == null || surfWarningId.isEmpty()) {
                        mBd.surfLocCitySelectText.setText(surfAreaList.get(0).cityName);
                        mBd.surfLocAreaSelectText.setText(surfAreaList.get(0).name);
                        reqSurfWarning(surfAreaList.get(0).id);
                    } else {
                        // This loop checks every entry, so each surf area carrying the saved id
                        // sets the labels and sends a request.
                        for (CoastArea coastArea : surfAreaList) {
                            if (coastArea.id.equals(surfWarningId)) {
                                mBd.surfLocCitySelectText.setText(coastArea.cityName);
                                mBd.surfLocAreaSelectText.setText(coastArea.name);
                                reqSurfWarning(coastArea.id);
                            }
                        }
                    }
                });
                // Click handlers are wired only here, after the maps they read exist. The monitor
                // request follows, so monitorItemClickListener is already assigned when its
                // callback builds an adapter.
                mBd.warningLocCitySelectText.post(() -> {
                    setClick();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    // Horizontal layout for the monitor cards; it is set before reqMonitorWave
                    // attaches an adapter.
                    mBd.monitorRecyclerView.setLayoutManager(linearLayoutManager);
                    reqMonitorWave();
                });
            }
        }).start();
    }


    private void setClick() {
        // Tapping a card opens its url in a web screen. The two alert callbacks let the adapter
        // show or hide the monitor alert marker; INVISIBLE keeps the marker's space in the layout.
        monitorItemClickListener = new WaveMonitorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WaveMonitorVO.DataDTO dataDTO) {
                showWebView(dataDTO.url);
            }

            @Override
            public void OnAlertCallBack() {
                mBd.monitorAlert.setVisibility(View.VISIBLE);
            }

            @Override
            public void OnAlertInitCallBack() {
                mBd.monitorAlert.setVisibility(View.INVISIBLE);
            }
        };
        //沿海遊憩預警
        mBd.warningLocCitySelectText.setOnClickListener(view -> {
            AlertDialog.Builder cityBuild = new AlertDialog.Builder(getActivity());
            // Choosing a city selects that city's first area and requests it at once. A missing or
            // empty area list blanks the area label and sends nothing.
            cityBuild.setItems(coastCityList.toArray(new String[coastCityList.size()]), (dialogInterface, i) -> {
                mBd.warningLocCitySelectText.setText(coastCityList.get(i));
                List<CoastArea> tempList = coastMap.get(coastCityList.get(i));
                if (tempList == null || tempList.isEmpty()) {
                    mBd.warningLocAreaSelectText.setText("");
                } else {
                    mBd.warningLocAreaSelectText.setText(tempList.get(0).name);
                    reqCoastWarning(tempList.get(0).id);
                }
            });
            cityBuild.create().show();
        });
        mBd.warningLocAreaSelectText.setOnClickListener(v -> {
            // The area list is looked up by the city label's current text, so the label must hold
            // an exact key of coastMap; otherwise the tap does nothing.
            String cityName = mBd.warningLocCitySelectText.getText().toString();
            List<CoastArea> cityAreas = coastMap.get(cityName);
            if (cityAreas != null) {
                String[] nameArray = new String[cityAreas.size()];
                for (int i = 0; i < cityAreas.size(); i++) {
                    nameArray[i] = cityAreas.get(i).name;
                }
                AlertDialog.Builder locBuild = new AlertDialog.Builder(getActivity());
                // Dialog index i lines up with cityAreas because nameArray was built from the same
                // list in the same order.
                locBuild.setItems(nameArray, (dialogInterface, i) -> {
                    mBd.warningLocAreaSelectText.setText(nameArray[i]);
                    reqCoastWarning(cityAreas.get(i).id);
                });
                locBuild.create().show();
            }
        });
        mBd.warningTimeBack.setOnClickListener(v -> {
            // Steps back one forecast time; setCoastWarning then recomputes both arrows from the
            // new position.
            if (coastWarningPos > 0) {
                coastWarningPos--;
                setCoastWarning(coastWarningList.get(coastWarningPos));
            }
        });
        mBd.warningTimeNext.setOnClickListener(v -> {
            // Stops at the last valid index; with 3 entries the position never passes 2.
            if (coastWarningPos < coastWarningList.size() - 1) {
                coastWarningPos++;
                setCoastWarning(coastWarningList.get(coastWarningPos));
            }
        });
        mBd.warningMoreText.setOnClickListener(v -> {
            // Ignored until an area id is set. The event asks the home stack to open a detail web
            // page whose address is ApiList.TRAVEL_ATTRACTIONS_WEB filled with the area id,
            // "green" and the stored temperature-unit setting.
            if (!coastWarningId.isEmpty()) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                event.title = coastWarningId;
                event.content = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, coastWarningId, "green", ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
                EventBus.getDefault().post(event);
            }
        });
        // Same action as the text link, so both controls behave alike.
        mBd.warningMoreBtn.setOnClickListener(v -> {
            if (!coastWarningId.isEmpty()) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                event.title = coastWarningId;
                event.content = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, coastWarningId, "green", ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
                EventBus.getDefault().post(event);
            }
        });
        // Both map controls open the coast area selection screen.
        mBd.warningMapText.setOnClickListener(v -> warningMapClick());
        mBd.warningMapBtn.setOnClickListener(v -> warningMapClick());

        //衝浪玩家
        mBd.surfLocCitySelectText.setOnClickListener(view -> {
            AlertDialog.Builder cityBuild = new AlertDialog.Builder(getActivity());
            // Mirrors the coast city dialog: the first area of the chosen city is selected and
            // requested.
            cityBuild.setItems(surfCityList.toArray(new String[surfCityList.size()]), (dialogInterface, i) -> {
                mBd.surfLocCitySelectText.setText(surfCityList.get(i));
                List<CoastArea> cityAreas = surfMap.get(surfCityList.get(i));
                if (cityAreas == null || cityAreas.isEmpty()) {
                    mBd.surfLocAreaSelectText.setText("");
                } else {
                    mBd.surfLocAreaSelectText.setText(cityAreas.get(0).name);
                    reqSurfWarning(cityAreas.get(0).id);
                }
            });
            cityBuild.create().show();
        });
        mBd.surfLocAreaSelectText.setOnClickListener(v -> {
            String cityName = mBd.surfLocCitySelectText.getText().toString();
            // Surf areas are looked up by the surf city label's text; if the text is not a key of
            // surfMap the tap does nothing.
            List<CoastArea> cityAreas = surfMap.get(cityName);
            if (cityAreas != null) {
                String[] nameArray = new String[cityAreas.size()];
                for (int i = 0; i < cityAreas.size(); i++) {
                    nameArray[i] = cityAreas.get(i).name;
                }
                AlertDialog.Builder locBuild = new AlertDialog.Builder(getActivity());
                locBuild.setItems(nameArray, (dialogInterface, i) -> {
                    mBd.surfLocAreaSelectText.setText(nameArray[i]);
                    reqSurfWarning(cityAreas.get(i).id);
                });
                locBuild.create().show();
            }
        });
        mBd.surfTimeBack.setOnClickListener(v -> {
            // Any exception from the lookup or display is caught and dropped, leaving the previous
            // entry on screen.
            if (surfWarningPos > 0) {
                surfWarningPos--;
                try {
                    setSurfWarning(surfWarningList.get(surfWarningPos));
                } catch (Exception e) {
                }
            }
        });
        mBd.surfTimeNext.setOnClickListener(v -> {
            surfWarningPos++;
            try {
                setSurfWarning(surfWarningList.get(surfWarningPos));
            } catch (Exception e) {
            }
        });
        // Opens the same detail page as the coast links, keyed by the surf area id instead.
        mBd.surfMoreText.setOnClickListener(v -> {
            if (!surfWarningId.isEmpty()) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                event.title = surfWarningId;
                event.content = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, surfWarningId, "green", ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
                EventBus.getDefault().post(event);
            }
        });
        mBd.surfMoreBtn.setOnClickListener(v -> {
            if (!surfWarningId.isEmpty()) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                event.title = surfWarningId;
                event.content = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, surfWarningId, "green", ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT"));
                EventBus.getDefault().post(event);
            }
        });
        // Both controls open the surf map, which only launches once surfAreaList exists.
        mBd.surfMapText.setOnClickListener(v -> surfMapClick());
        mBd.surfMapBtn.setOnClickListener(v -> surfMapClick());

        //海象監測
        mBd.monitorLocAreaSelectText.setOnClickListener(view -> {
            //區域切換
            if (waveAreaList == null) {
                // There is nothing to choose until a successful monitor response has built
                // waveAreaList.
                return;
            }
            AlertDialog.Builder cityBuild = new AlertDialog.Builder(getActivity());
            cityBuild.setItems(waveAreaList.toArray(new String[waveAreaList.size()]), (dialogInterface, i) -> {
                mBd.monitorLocAreaSelectText.setText(waveAreaList.get(i));
                // Picking an area shows that area's first city. waveCityMap lists the cities in
                // first-seen order, and waveMap gives the records for that city. An empty result
                // clears both labels and shows an empty list.
                List<WaveMonitorVO.DataDTO> tempList = waveMap.get(waveCityMap.get(waveAreaList.get(i)).get(0));
                if (tempList == null || tempList.isEmpty()) {
                    mBd.monitorLocAreaSelectText.setText("");
                    mBd.monitorLocCitySelectText.setText("");
                    WaveMonitorAdapter monitorAdapter = new WaveMonitorAdapter(new ArrayList<>(), monitorItemClickListener);
                    mBd.monitorRecyclerView.setAdapter(monitorAdapter);
                    mBd.monitorMoreArrow.setVisibility(View.GONE);
                } else {
                    mBd.monitorLocCitySelectText.setText(tempList.get(0).cityName);
                    WaveMonitorAdapter monitorAdapter = new WaveMonitorAdapter(tempList, monitorItemClickListener);
                    mBd.monitorRecyclerView.setAdapter(monitorAdapter);
                    // The more-arrow appears only for over 4 cards; 5 cards show it and 4 hide it.
                    if (tempList != null && tempList.size() > 4) {
                        mBd.monitorMoreArrow.setVisibility(View.VISIBLE);
                    } else {
                        mBd.monitorMoreArrow.setVisibility(View.GONE);
                    }
                }
            });
            cityBuild.create().show();
        });
        mBd.monitorLocCitySelectText.setOnClickListener(view -> {
            String areaName = mBd.monitorLocAreaSelectText.getText().toString();
            // The city list comes from the area label's text. Before any monitor response
            // waveCityMap is null, and the tap does nothing.
            List<String> areaCities = waveCityMap == null ? null : waveCityMap.get(areaName);
            if (areaCities != null) {
                String[] nameArray = new String[areaCities.size()];
                for (int i = 0; i < areaCities.size(); i++) {
                    nameArray[i] = areaCities.get(i);
                }
                AlertDialog.Builder locBuild = new AlertDialog.Builder(getActivity());
                locBuild.setItems(nameArray, (dialogInterface, i) -> {
                    mBd.monitorLocCitySelectText.setText(nameArray[i]);
                    // A new adapter replaces the old one on each choice instead of updating it.
                    List<WaveMonitorVO.DataDTO> tempList = waveMap.get(nameArray[i]);
                    WaveMonitorAdapter monitorAdapter = new WaveMonitorAdapter(tempList, monitorItemClickListener);
                    mBd.monitorRecyclerView.setAdapter(monitorAdapter);
                    if (tempList != null && tempList.size() > 4) {
                        mBd.monitorMoreArrow.setVisibility(View.VISIBLE);
                    } else {
                        mBd.monitorMoreArrow.setVisibility(View.GONE);
                    }
                });
                locBuild.create().show();
            }
        });
        // Both controls open the monitor map once records exist.
        mBd.monitorMapText.setOnClickListener(v -> monitorMapClick());
        mBd.monitorMapBtn.setOnClickListener(v -> monitorMapClick());
    }

    //海灣預警地圖
    private void warningMapClick() {
        // No extras are sent; the chosen name comes back through coastMapLauncher.
        Intent intent = new Intent();
        intent.setClass(getActivity(), SSNoAreaSelectActivity.class);
        coastMapLauncher.launch(intent);
    }

    //衝浪玩家地圖
    private void surfMapClick() {
        // The parsed surf list is handed over under "data". Before parsing finishes, the tap does
        // nothing.
        if (surfAreaList != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SSSurfAreaSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) surfAreaList);
            intent.putExtras(bundle);
            surfMapLauncher.launch(intent);
        }
    }

    //海象監測地圖
    private void monitorMapClick() {
        // Started with startActivity rather than a launcher, so no result returns to this
        // fragment.
        if (waveMonitorList != null) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SSMonitorAreaSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) waveMonitorList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    private void reqCoastWarning(String id) {
        // The id is stored before the request, so the "more" links and a later view rebuild use
        // the new area even while the response is pending.
        coastWarningId = id;
        viewModel.getCoastWarning(id, coastWarningVO -> {
            if (coastWarningVO != null && coastWarningVO.status.intValue() == 200) {
                coastWarningList = coastWarningVO.data;
                // Both arrows are hidden first; setCoastWarning then shows whichever apply for
                // position 0.
                mBd.warningTimeBack.setVisibility(View.GONE);
                mBd.warningTimeNext.setVisibility(View.GONE);
                if (coastWarningList != null && !coastWarningList.isEmpty()) {
                    coastWarningPos = 0;
                    setCoastWarning(coastWarningList.get(0));
                } else {
                    // A successful but empty response shows placeholders and normal icons;
                    // coastWarningList now holds that empty or null data.
                    mBd.warningTimeText.setText("--");
                    mBd.warningSwimAlertImg.setImageResource(R.drawable.icon_ocean_swim_normal);
                    mBd.warningSeaActAlertImg.setImageResource(R.drawable.icon_ocean_play_normal);
                }
            } else {
                mBd.warningTimeText.setText("--");
                mBd.warningSwimAlertImg.setImageResource(R.drawable.icon_ocean_swim_normal);
                mBd.warningSeaActAlertImg.setImageResource(R.drawable.icon_ocean_play_normal);
                // On failure the list becomes empty rather than null, so the next arrow's size
                // check sees zero entries and does nothing.
                coastWarningList = new ArrayList<>();
                mBd.warningTimeBack.setVisibility(View.GONE);
                mBd.warningTimeNext.setVisibility(View.GONE);
            }
        }, dialogUtil);
    }

    private void setCoastWarning(CoastWarningVO.DataDTO data) {
        // Arrow visibility follows the position. With 3 entries, position 0 hides back and shows
        // next, and position 2 shows back and hides next.
        mBd.warningTimeText.setText(data.datetime);
        mBd.warningTimeBack.setVisibility(coastWarningPos > 0 ? View.VISIBLE : View.GONE);
        mBd.warningTimeNext.setVisibility(coastWarningPos >= (coastWarningList.size() - 1) ? View.GONE : View.VISIBLE);
        // The alert level picks both icons: null, 0 or -1 keep both normal, 1 warns for swimming
        // only, and 2 warns for both. Any other value leaves both icons as they were.
        if (data.alert == null || data.alert.intValue() == 0 || data.alert.intValue() == -1) {
            mBd.warningSwimAlertImg.setImageResource(R.drawable.icon_ocean_swim_normal);
            mBd.warningSeaActAlertImg.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (data.alert.intValue() == 1) {
            mBd.warningSwimAlertImg.setImageResource(R.drawable.icon_ocean_swim_warning);
            mBd.warningSeaActAlertImg.setImageResource(R.drawable.icon_ocean_play_normal);
        } else if (data.alert.intValue() == 2) {
            mBd.warningSwimAlertImg.setImageResource(R.drawable.icon_ocean_swim_warning);
            mBd.warningSeaActAlertImg.setImageResource(R.drawable.icon_ocean_play_warning);
        }
    }

    private void reqSurfWarning(String id) {
        // Stored before the request, as in reqCoastWarning, so the surf "more" links use it right
        // away.
        surfWarningId = id;
        viewModel.getSurfWarning(id, surfWarningVO -> {
            if (surfWarningVO != null && surfWarningVO.status.intValue() == 200) {
                surfWarningList = surfWarningVO.data;
                if (surfWarningList != null && !surfWarningList.isEmpty()) {
                    surfWarningPos = 0;
                    // Both arrows are shown here and then corrected by setSurfWarning for position
                    // 0. That hides back, and also hides next when the list has one entry.
                    mBd.surfTimeBack.setVisibility(View.VISIBLE);
                    mBd.surfTimeNext.setVisibility(View.VISIBLE);
                    setSurfWarning(surfWarningList.get(0));
                } else {
                    mBd.surfTimeText.setText("--");
                    mBd.swellHeightText.setText("--");
                    mBd.swellPeriodText.setText("--");
                    mBd.seaTempText.setText("--");
                    // The placeholder state uses the lowest index icon and the level 1 image.
                    mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
                    mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_1);
                    mBd.surfTimeBack.setVisibility(View.GONE);
                    mBd.surfTimeNext.setVisibility(View.GONE);
                }
            } else {
                mBd.surfTimeText.setText("--");
                mBd.swellHeightText.setText("--");
                mBd.swellPeriodText.setText("--");
                mBd.seaTempText.setText("--");
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_1);
                // On failure the list becomes empty rather than null, and both arrows are hidden.
                surfWarningList = new ArrayList<>();
                mBd.surfTimeBack.setVisibility(View.GONE);
                mBd.surfTimeNext.setVisibility(View.GONE);
            }
        }, dialogUtil);
    }

    private void setSurfWarning(SurfWarningVO.DataDTO data) {
        mBd.surfTimeText.setText(data.datetime);
        // The literal text "null" counts as missing. Otherwise a unit is appended: height "1.2"
        // becomes "1.2m" and period "8" becomes "8s".
        if (data.swellHeight == null || "null".equals(data.swellHeight)) {
            mBd.swellHeightText.setText("--");
        } else {
            mBd.swellHeightText.setText(String.format("%sm", data.swellHeight));
        }
        if (data.swellPeriod == null || "null".equals(data.swellPeriod)) {
            mBd.swellPeriodText.setText("--");
        } else {
            mBd.swellPeriodText.setText(String.format("%ss", data.swellPeriod));
        }
        if (data.seaTemp == null) {
            mBd.seaTempText.setText("--");
        } else {
            // The sea temperature is truncated to an int, passed through WeatherUtil.getTemp, and
            // followed by WeatherUtil.getTempUnit.
            mBd.seaTempText.setText(WeatherUtil.getTemp(Integer.valueOf(data.seaTemp.intValue())) + WeatherUtil.getTempUnit());
        }
        mBd.surfTimeBack.setVisibility(surfWarningPos > 0 ? View.VISIBLE : View.GONE);
        // With 4 entries, next is visible at positions 0 to 2 and hidden at 3.
        mBd.surfTimeNext.setVisibility(surfWarningPos < (surfWarningList.size() - 1) ? View.VISIBLE : View.GONE);
        int surfingIndex = 0;
        // A missing or unreadable index leaves 0, which gives the lowest index icon and the
        // default level image.
        try {
            surfingIndex = data.surfingIndex.intValue();
        } catch (Exception e) {

        }
        // When WeatherUtil.typhoonAlertStatus is 1, the alert variants of the index icons are
        // used. The bands are above 6, 4 to 6, and 3 or less; for example, index 5 gives the 4-6
        // icon.
        if (WeatherUtil.typhoonAlertStatus == 1) {
            if (surfingIndex > 6) {
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10_alert);
            } else if (surfingIndex > 3) {
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6_alert);
            } else {
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3_alert);
            }
        } else {
            if (surfingIndex > 6) {
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_7_10);
            } else if (surfingIndex > 3) {
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_4_6);
            } else {
                mBd.surfIndexIcon.setImageResource(R.drawable.icon_surf_index_1_3);
            }
        }
        // Levels 1 to 10 each map to their own image. 0, negatives and values above 10 fall back
        // to the level 1 image.
        switch (surfingIndex) {
            case 1:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_1);
                break;
            case 2:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_2);
                break;
            case 3:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_3);
                break;
            case 4:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_4);
                break;
            case 5:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_5);
                break;
            case 6:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_6);
                break;
            case 7:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_7);
                break;
            case 8:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_8);
                break;
            case 9:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_9);
                break;
            case 10:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_10);
                break;
            default:
                mBd.surfLevelImg.setImageResource(R.drawable.img_surf_level_1);
                break;
        }
    }

    private void reqMonitorWave() {
        // A successful non-empty response rebuilds the three lookups from scratch and shows the
        // first record's area and city. A successful empty response changes nothing on screen, and
        // a failed one clears the labels and shows an empty list.
        viewModel.getWaveMonitor(waveMonitorVO -> {
            if (waveMonitorVO != null && waveMonitorVO.status.intValue() == 200) {
                waveMonitorList = waveMonitorVO.data;
                if (waveMonitorList != null && !waveMonitorList.isEmpty()) {
                    waveMap = new HashMap<>();
                    waveAreaList = new ArrayList<>();
                    waveCityMap = new HashMap<>();
                    // In one pass, a new area starts its city list, a known area gains unseen
                    // cities, and each record is appended under its city. For example, records
                    // (A,X),(A,Y),(B,Z),(A,X) give areas [A,B], A to [X,Y], B to [Z], and two
                    // records under X.
                    for (WaveMonitorVO.DataDTO dataDTO : waveMonitorList) {
                        if (!waveAreaList.contains(dataDTO.area)) {
                            waveAreaList.add(dataDTO.area);
                            ArrayList<String> tempList = new ArrayList<>();
                            tempList.add(dataDTO.cityName);
                            waveCityMap.put(dataDTO.area, tempList);
                        } else {
                            if (waveCityMap.get(dataDTO.area) != null && !waveCityMap.get(dataDTO.area).contains(dataDTO.cityName)) {
                                waveCityMap.get(dataDTO.area).add(dataDTO.cityName);
                            }
                        }
                        if (!waveMap.containsKey(dataDTO.cityName)) {
                            ArrayList<WaveMonitorVO.DataDTO> tempList = new ArrayList<>();
                            tempList.add(dataDTO);
                            waveMap.put(dataDTO.cityName, tempList);
                        } else {
                            if (waveMap.get(dataDTO.cityName) != null) {
                                waveMap.get(dataDTO.cityName).add(dataDTO);
                            }
                        }
                    }
                    // The first record's city always has an entry in waveMap, so the initial card
                    // list holds at least that record.
                    mBd.monitorLocAreaSelectText.setText(waveMonitorList.get(0).area);
                    mBd.monitorLocCitySelectText.setText(waveMonitorList.get(0).cityName);
                    List<WaveMonitorVO.DataDTO> tempList = waveMap.get(waveMonitorList.get(0).cityName);
                    WaveMonitorAdapter monitorAdapter = new WaveMonitorAdapter(tempList, monitorItemClickListener);
                    mBd.monitorRecyclerView.setAdapter(monitorAdapter);
                    if (tempList != null && tempList.size() > 4) {
                        mBd.monitorMoreArrow.setVisibility(View.VISIBLE);
                    } else {
                        mBd.monitorMoreArrow.setVisibility(View.GONE);
                    }
                }
            } else {
                // Failure clears the monitor labels and replaces the list with an empty adapter.
                mBd.monitorLocAreaSelectText.setText("");
                mBd.monitorLocCitySelectText.setText("");
                WaveMonitorAdapter monitorAdapter = new WaveMonitorAdapter(new ArrayList<>(), monitorItemClickListener);
                mBd.monitorRecyclerView.setAdapter(monitorAdapter);
                mBd.monitorMoreArrow.setVisibility(View.GONE);
            }
        }, dialogUtil);
    }

    /**
     * Opens a web screen with the given address passed under "url"; monitor card taps come through
     * here.
     */
    public void showWebView(String url) {
        Intent intent = new Intent(getActivity(), BannerWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

}
