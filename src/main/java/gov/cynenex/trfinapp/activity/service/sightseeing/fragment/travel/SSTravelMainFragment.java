/*
 * Runs the sightseeing search screen: users pick activity categories in a 4-column grid and
 * regions in a 5-column grid, and the sub-areas of the region picked last can be narrowed in a
 * flow layout. Grid and flow-layout callbacks keep mSelectedAct and selectedRegion in sync, then
 * refresh the search icon and close the hint popup. The search button turns both selections into a
 * JSON request through the ViewModel. Non-empty results are posted on EventBus as a HomeStack
 * event. With nothing selected, a hint PopupWindow appears instead. initPage must run after the
 * binding and ViewModel exist, because every listener reads them.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel;

import android.content.res.TypedArray;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.InputUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.SearchInputFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.adapter.SSTravelMainAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionGroupVO;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelMainBinding;
import gov.cynenex.trfinapp.utils.RegionUtil;
import gov.cynenex.trfinapp.utils.vo.FlowLayoutContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSTravelMainFragment extends Fragment {
    private FragmentSsTravelMainBinding binding;
    private SSTravelMainViewModel viewModel;
    private DialogUtil dialogUtil;
    private Location mNowLocation; //目前定位
    PopupWindow popupWindow; //無法搜尋的提示視窗
    private boolean isPopupWindowShowing; //popupWindow是否已顯示中，避免連點觸發
    /**
     * Maps each region category to its sub-area names, as built by RegionUtil; prepareRegion reads
     * it to fill the flow layout.
     */
    private HashMap<String, List<String>> mRegionData; //完整地區資料
    /**
     * Empty string means no region panel is open; it is compared with each clicked region to
     * decide whether the panel toggles closed.
     */
    private String mLastTimeSelRegion = ""; //上一次選擇的地區大分類
    /**點選過的地區小分類 Map,key為大分類名稱，
     * value為選定的小分類list。有更動的Region,要暫存起來*/
    private HashMap<String, List<String>> selectedRegion;

    //錦囊的項目
    private List<String> mSelectedAct;
    /**
     * Replaced by reqInfo with the grouped attraction list when the fetch returns status 200.
     */
    private List<AttractionGroupVO> attractionsData;
    private SSTravelMainAdapter mLohoAdapter, mRegionAdapter;

    //隱藏選單
    public void closePopupWindow() {
        // Clearing the flag lets showPopupDialog open a new popup after this one is dismissed.
        if (popupWindow != null) {
            isPopupWindowShowing = false;
            popupWindow.dismiss();
        }
    }

    public void closeGuide() {
        // The binding null check lets a caller use this before the view exists without crashing.
        if (binding != null && binding.guildView.getRoot().getVisibility() == View.VISIBLE) {
            binding.guildView.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsTravelMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // Seeds the location from the host activity, which must be a MainActivity; later
            // non-null fixes from NowLocationLiveData replace it.
            mNowLocation = ((MainActivity)getActivity()).getNowLocation();  //目前定位
            dialogUtil = DialogUtil.getInstance(getActivity());
        }
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // callback never runs against a dead view.
        NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                if (location != null) {
                    mNowLocation = location;
                }
            }
        });

        //畫面初始化
        initPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the hint popup so it does not stay on screen after the fragment leaves the
        // foreground.
        closePopupWindow();
    }

    //畫面初始化
    private void initPage() {
        // Resets all selection state, so each time the view is rebuilt it starts with nothing
        // selected.
        mLastTimeSelRegion = "";
        mSelectedAct = new ArrayList<>();
        selectedRegion = new HashMap<>();

        //讀入地區資料
        RegionUtil regionUtil = new RegionUtil();
        mRegionData = regionUtil.initRegionData();

        // 讀取 string ,imgs 的內容
        String[] lohoStrings = getResources().getStringArray(R.array.ss_travel_loho_title);
        String[] regionStrings = getResources().getStringArray(R.array.ss_travel_loho_region);
        TypedArray lohoImgs = getResources().obtainTypedArray(R.array.ss_travel_loho_img);
        TypedArray regionImgs = getResources().obtainTypedArray(R.array.ss_travel_loho_region_img);
        int lohoImgsLen = lohoImgs.length();
        List<Integer> lohoImgsIds = new ArrayList<>();
        for (int i = 0; i < lohoImgsLen; i++) {
            lohoImgsIds.add(lohoImgs.getResourceId(i, 0));
        }
        int regionImgsLen = regionImgs.length();
        List<Integer> regionImgsIds = new ArrayList<>();
        for (int i = 0; i < regionImgsLen; i++) {
            regionImgsIds.add(regionImgs.getResourceId(i, 0));
        }
        // TypedArrays must be recycled after use; the resource IDs were copied into lists first,
        // so recycling here is harmless.
        lohoImgs.recycle();
        regionImgs.recycle();

        // 設定景點
        binding.recyclerViewLoho.setLayoutManager(new GridLayoutManager(getContext(), 4));
        attractionsData = new ArrayList<>();
        // Activity callback: replaces the whole selection with the adapter's current list rather
        // than toggling single items.
        mLohoAdapter = new SSTravelMainAdapter(Arrays.asList(lohoStrings), lohoImgsIds, SSTravelMainAdapter.ITEM_TYPE_SIGHTSEEING, (selected, nowClick) -> { //Act
            mSelectedAct.clear();
            mSelectedAct.addAll(selected);
            updateSearchImage();
            closePopupWindow();
        });
        binding.recyclerViewLoho.setAdapter(mLohoAdapter);

        // 設定地區
        binding.regionLayout.setLayout(R.layout.item_travel_region);
        binding.recyclerViewMystery.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // nowClick is the title just tapped, and selected is the adapter's current selection. When
        // the tapped title matches the open panel, the panel is hidden. Otherwise the panel is
        // rebuilt for the last selected title. Example: tapping A with nothing open shows A's
        // sub-areas and adds A→["全部"]. Tapping A again with only A selected empties the list, so
        // the panel hides and A is removed.
        mRegionAdapter = new SSTravelMainAdapter(Arrays.asList(regionStrings), regionImgsIds, SSTravelMainAdapter.ITEM_TYPE_REGION, (selected, nowClick) -> {
            //選擇地區後產生小分類
            if (selected.size() > 0) {
                final String lastSelectedTitle = selected.get(selected.size() - 1);
                LogUtil.e("TRAVEL", "lastSelected : " + lastSelectedTitle);
                LogUtil.e("TRAVEL", "mLastTimeSelRegion : " + mLastTimeSelRegion);
                LogUtil.e("TRAVEL", "nowClick : " + nowClick);
                if (mLastTimeSelRegion.equals(nowClick)) {
                    LogUtil.e("TRAVEL", "隱藏列表 : " + lastSelectedTitle);
                    binding.regionLayoutShell.setVisibility(View.GONE);
                    mRegionAdapter.updateTriangle("");
                } else {
                    binding.regionLayout.setContent(prepareRegion(lastSelectedTitle));
                    binding.regionLayoutShell.setVisibility(View.VISIBLE);
                    mRegionAdapter.updateTriangle(lastSelectedTitle);
                }
                // Remembers which region the flow layout shows, so later sub-area clicks are saved
                // under that key.
                mLastTimeSelRegion = lastSelectedTitle;
            } else {
                binding.regionLayoutShell.setVisibility(View.GONE);
                mRegionAdapter.updateTriangle("");
                mLastTimeSelRegion = "";
            }
            // Runs on every click, both open and close, so the selectedRegion key for nowClick is
            // toggled whichever branch ran above.
            updateSelectedRegionKey(nowClick);
            updateSearchImage();
            closePopupWindow();
        });
        binding.recyclerViewMystery.setAdapter(mRegionAdapter);

        //地區點擊監聽
        binding.regionLayout.setClickListener(selected -> {
            LogUtil.e("TRAVEL", "mLastTimeSelRegion : " + mLastTimeSelRegion);
            if (selected.size() != 0) {
                final String selectedTitle = selected.get(selected.size() - 1);
                if (selected.contains("全部")) {
                    binding.regionLayout.clickAfterDefault(selectedTitle);
                } else {
                    if (selectedTitle.equals("全部")) {
                        binding.regionLayout.resetDefaultStatus();
                    }
                }
                // Saved only if that region still has a key in selectedRegion, so a closed region
                // is never brought back.
                updateSelectedRegionData(mLastTimeSelRegion, binding.regionLayout.getSelectedContent());
            }
        });

        // 搜尋圖案監聽
        binding.searchBt.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "休閒旅遊-景點搜尋", "HomeFragment");
            listSelectedRegionData();
            // Searches when at least one activity or region is chosen; with neither, the hint
            // popup explains why nothing happens.
            if (mSelectedAct.size() > 0 || selectedRegion.size() > 0) {
                reqAttraction();
            } else {
                showPopupDialog();
            }
        });

        // 開啟搜尋畫面的監聽
        binding.searchText.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_FROM", "homeStack");
            bundle.putString("SEARCH_MODE", "SEARCH_MODE_TRAVEL");

            // Opens the in-page search overlay; the bundle marks travel search mode and the
            // homeStack origin for SearchInputFragment.
            SearchInputFragment.initSearch((MainActivity) requireActivity(), binding.searchInput, bundle);
            // Closing clears the text, hides the overlay and dismisses the keyboard, so the next
            // open starts empty.
            binding.searchInput.searchClose.setOnClickListener(c -> {
                binding.searchInput.input.setText(null);
                binding.searchInput.getRoot().setVisibility(View.GONE);
                InputUtil.hideIME(binding.searchInput.input);
            });
            binding.searchInput.getRoot().setVisibility(View.VISIBLE);
            SearchInputFragment.initSearchResult(binding.searchInput);
            closePopupWindow();
        });

        //判斷是否要顯示教學擋板
        final ProfileStorageUtil profileStorageUtil = ProfileStorageUtil.getInstance();
        // The flag is cleared before the guide is shown, so a later call finds it false and skips
        // the guide.
        if (profileStorageUtil.getTravelGuideShow()) {
            profileStorageUtil.setTravelGuideShow(false);
            binding.guildView.getRoot().setVisibility(View.VISIBLE);
            binding.guildView.guildeCloseBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.guildView.getRoot().setVisibility(View.GONE);
                }
            });
        }
    }

    //呼叫API
    private void reqInfo() {
        if (getActivity() != null) {
            // On status 200, replaces attractionsData with the list regrouped by
            // AttractionGroupVO.sortByGroup. A null response or any other status leaves the old
            // data.
            viewModel.getAttractions(vo -> {
                if (vo != null) {
                    if (vo.status == 200) {
                        attractionsData = AttractionGroupVO.sortByGroup(vo.attractions);
                    }
                }
            }, dialogUtil);
        }
    }

    //呼叫API
    private void reqAttraction() {
        HashMap<String, Object> postData = new HashMap<>();
        List<String> saveList = new ArrayList<>();
        // A region holding "全部" sends only its own name, and otherwise its chosen sub-areas.
        // Example: {A:["全部"], B:["b1","b2"]} gives location A, b1, b2, though HashMap order is not
        // fixed.
        for (String key : selectedRegion.keySet()) { //便利所有的地區
            List<String> data = selectedRegion.get(key);
            if (data.contains("全部")) {
                saveList.add(key); //就只需要存大分類
            } else {
                saveList.addAll(data); //存入小分類
            }
        }
        postData.put("location", saveList.toArray());

        //Activities
        saveList = new ArrayList<>();
        // With no activity chosen, "不限" is sent so the attractions array is never empty.
        if (mSelectedAct.size() == 0) {
            saveList.add("不限");
        } else {
            saveList.addAll(mSelectedAct);
        }
        postData.put("attractions", saveList.toArray());

        postData.put("type", 0);

        // serializeNulls keeps null fields in the JSON instead of omitting them.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String postJson = gson.toJson(postData);
        viewModel.postAttractionsNew(postJson, vo -> {
            //要經過轉換
            Gson gson1 = new Gson();
            // Nothing is shown for a null response or a status other than 200; at status 200 a
            // result needs sightseeing info or city towns to count as found.
            if (vo != null && vo.status == 200) {       //查詢到資料
                if((vo.sightSeeingInfo != null && vo.sightSeeingInfo.size() > 0)
                || (vo.cityTowns != null && vo.cityTowns.size() > 0)){
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT;
                    msgEvent.title = "搜尋結果";
                    // The response is serialized back to JSON so the result fragment can rebuild
                    // it from the event's string content.
                    msgEvent.content = gson1.toJson(vo);
                    EventBus.getDefault().post(msgEvent);
                }else{
                    Toast.makeText(getContext(), "查詢結果無資料", Toast.LENGTH_SHORT).show();
                }
            }
        }, dialogUtil);
    }

    /**
     * description: 準備選定地區的全部分類
     *
     * @param region : 選定的地區大分類名稱
     */
    private List<FlowLayoutContent> prepareRegion(String region) {
        List<FlowLayoutContent> regionContent = new ArrayList<>();
        List<String> saved = selectedRegion.get(region);
        // "全部" starts checked when this region has no saved sub-areas or its saved list includes
        // "全部".
        regionContent.add(new FlowLayoutContent("全部", saved == null || saved.contains("全部")));
        List<String> data = mRegionData.get(region);
        for (String subRegion : data) {
            // Each sub-area is checked only if it appears in this region's saved list.
            regionContent.add(new FlowLayoutContent(subRegion, saved != null && saved.contains(subRegion)));
        }
        return regionContent;
    }

    /**
     * description: 點選地方大分類g後，更新Map中的Key資料，
     * 如果Map有這個Key就把它刪掉，
     * 如果Map沒有這個Key就新增一筆預設資料 ["全部"]
     *
     * @param selRegion : 使用者點選的地區大分類名稱
     */
    private void updateSelectedRegionKey(String selRegion) {
        // Toggles the key: a first click adds the default ["全部"] and a second click removes it
        // with all its saved sub-areas.
        if (!selectedRegion.containsKey(selRegion)) { //未選擇過的，就加上預設值
            List<String> all_region = new ArrayList<>();
            all_region.add("全部");
            selectedRegion.put(selRegion, all_region);
        } else {
            selectedRegion.remove(selRegion);
        }
    }

    /**
     * description: 使用目前選定的大分類和子分類資料更新selectedRegion
     *
     * @param selRegion  : 選定的主分類名稱
     * @param subRegions : 目前已選定的子分類內容
     */
    private void updateSelectedRegionData(String selRegion, List<String> subRegions) {
        List<String> saveSubRegions = new ArrayList<>();
        // Copies the list, so later changes to the layout's returned list cannot alter the stored
        // selection.
        saveSubRegions.addAll(subRegions);
        if (selectedRegion.containsKey(selRegion)) {
            selectedRegion.put(selRegion, saveSubRegions);
        }
    }

    private void listSelectedRegionData() {
        // Logs every selected region and its sub-areas before a search, for debugging only.
        for (String key : selectedRegion.keySet()) {
            LogUtil.e("TRAVEL", "=== region key ===:" + key);
            LogUtil.e("TRAVEL", "region data :　" + selectedRegion.get(key).toString());
        }
    }

    //顯示無法搜尋的提示訊息
    private void showPopupDialog() {
        if (getContext() == null) {
            return;
        } else if (isPopupWindowShowing) {
            return;
        }
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.view_travel_main_popup_window, null);
        // The popup is rebuilt on every call; its confirm button clears the flag so it can be
        // shown again.
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView confirmButton = popupView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPopupWindowShowing = false;
                popupWindow.dismiss();
            }
        });

        // 設置 PopupWindow 顯示位置
        popupWindow.showAtLocation(binding.searchBt, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, MiscUtil.dp2pixel(getContext(), 200));
        isPopupWindowShowing = true;
    }

    //更新搜尋圖案的狀態
    private void updateSearchImage() {
        // Gray when neither activities nor regions are selected, and green otherwise, matching the
        // check the search button makes.
        if (mSelectedAct.size() <= 0 && selectedRegion.size() <= 0) {
            binding.searchBt.setImageResource(R.drawable.icon_start_search_gray);
        } else {
            binding.searchBt.setImageResource(R.drawable.icon_start_search_green);
        }
    }
}
