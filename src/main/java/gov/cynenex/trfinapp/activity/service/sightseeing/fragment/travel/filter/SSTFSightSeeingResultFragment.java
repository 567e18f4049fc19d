/*
 * Shows sightseeing results grouped by city and then by category, read from a JSON fragment
 * argument. onViewCreated parses the argument into sightSeeingData, one group per city. initPage
 * then builds sightSeeingSubData, the category groups of each city keyed by city name, and passes
 * both to FilterSightSeeingResultAdapter. The adapter's listener sends taps on a sight back here,
 * and each tap becomes a HomeStackMsgEvent on the default EventBus, chosen by the sight's webType.
 * A scroll listener keeps a running scroll offset that decides whether the back-to-top button is
 * visible, and clicking that button resets both the list position and the offset.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.adapter.FilterSightSeeingResultAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionNewVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SearchSightSeeingResult;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SightSeeingResultGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SightSeeingResultSubGroupVO;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentSstfSightSeeingResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSTFSightSeeingResultFragment extends Fragment {

    // 帶入的參數
    private String mFromStack;
    /**
     * Parsed from the jsonStr argument. It stays null when that argument is missing or empty, and
     * it is only read while building sightSeeingData.
     */
    private AttractionNewVO data;

    private FragmentSstfSightSeeingResultBinding binding;
    /**
     * Read from the hosting MainActivity and passed to the adapter. It stays null if the fragment
     * has no activity when the view is created.
     */
    private String style;
    private String packageName;
    // 觀光景點資料(最外層)
    private List<SightSeeingResultGroupVO> sightSeeingData;
    // 內層裡面的資料（觀光景點類別）
    private HashMap<String, List<SightSeeingResultGroupVO>> sightSeeingSubData;

    // 總共滑動的值，決定回到頂部按鈕是否顯示
    private int mTotalScrolled = 0;
    // adapter
    private FilterSightSeeingResultAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSstfSightSeeingResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // sightSeeingData is assigned only here, from a non-empty jsonStr argument or else as an
        // empty list; initPage and handleSubSightSeeingData iterate it.
        if (getArguments() != null) {
            Gson gson = new Gson();
            mFromStack = getArguments().getString("from", "");

            String jsonStr = getArguments().getString("jsonStr", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                data = gson.fromJson(jsonStr, AttractionNewVO.class);
                // A null or empty sightSeeingInfo counts as no results, so the empty view is shown
                // and no grouping is done.
                if (data.sightSeeingInfo != null && data.sightSeeingInfo.size() > 0) {
                    // sortByCity returns one group per city. Each group's item is later used as
                    // the key into sightSeeingSubData.
                    sightSeeingData = SightSeeingResultGroupVO.sortByCity(data.sightSeeingInfo);
                } else {
                    sightSeeingData = new ArrayList<>();
                    binding.emptyVw.getRoot().setVisibility(View.VISIBLE);
                }
            }
        }

        if (getActivity() != null) {
            // The host must be a MainActivity, otherwise this cast throws.
            style = ((MainActivity) getActivity()).getStyle();
            packageName = getActivity().getPackageName();
        }

        if (sightSeeingData == null) {
            sightSeeingData = new ArrayList<>();
        }

        initPage();
    }

    private void initPage() {
        // Recreated on each initPage call, so the map only holds categories for the current city
        // list. It must be filled before setDataList hands it to the adapter.
        sightSeeingSubData = new HashMap<>();
        // 取得景點分類
        handleSubSightSeeingData();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // Taps are not acted on here directly. Each handled webType posts a
        // HomeStackFragment.HomeStackMsgEvent on the default EventBus, with a message type picked
        // by webType.
        adapter = new FilterSightSeeingResultAdapter(style, packageName, new FilterSightSeeingResultAdapter.onItemClickListener() {
            @Override
            public void onItemClick(SearchSightSeeingResult item, String webType) {
                // 單站資訊
                AttractionDataVO dataVO = new AttractionDataVO();
                dataVO.travelAttractionsId = item.id;
                // The JSON carries only travelAttractionsId. The attractions branch sends it as
                // content, while the other two branches use the raw id.
                String gsonStr = new Gson().toJson(dataVO);

                // 景點天氣
                if (webType.equals("attractions")) {
                    // event bus 跳到下一頁 景點詳情
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                    msgEvent.content = gsonStr;
                    EventBus.getDefault().post(msgEvent);
                }
                // 海域警示
                else if (webType.equals("warning")) {
                    // event bus webView
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                    // The sight id is also used as the page title.
                    msgEvent.title = dataVO.travelAttractionsId;

                    // This local variable shadows the field, so the page URL is always formatted
                    // with green, not with the activity's style.
                    String style = "green";

                    String tempUnit;
                    tempUnit = ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT");
                    // The URL template gets the id, the style and the stored temperature unit
                    // setting, in that order.
                    msgEvent.content = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, dataVO.travelAttractionsId, style
                            , tempUnit);
                    EventBus.getDefault().post(msgEvent);

                }
                // 衝浪指數
                else if (webType.equals("surfing")) {
                    // event bus webView
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    // Builds the same message type, title and URL as the warning branch.
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_NO_DETAIL_WEB;
                    msgEvent.title = dataVO.travelAttractionsId;

                    String style = "green";

                    String tempUnit = ProfileStorageUtil.getInstance().getSharedPreferencesData("SETTING_TEMP_UNIT");
                    msgEvent.content = String.format(ApiList.TRAVEL_ATTRACTIONS_WEB, dataVO.travelAttractionsId, style
                            , tempUnit);
                    EventBus.getDefault().post(msgEvent);
                }
            }
        });
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setDataList(sightSeeingData, sightSeeingSubData);

        // 算所有oc的景點數量，如果達到2000則只展開第一個
        int ocSightSize = 0;
        for (int i = 0; i < sightSeeingData.size(); i++) {
            ocSightSize += sightSeeingData.get(i).sightSeeing.size();
        }
        if (ocSightSize >= 2000) {
            adapter.onlyOpenFirstCity();
        }

        // 監聽滑動
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // mTotalScrolled is a running sum of dy. Scrolling down 300 and back up 300 brings
                // it to 0, so the button is hidden at the next state change.
                if (mTotalScrolled == 0) {
                    binding.toTopBtn.setVisibility(View.GONE);
                } else {
                    binding.toTopBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks the offset from the top of the list.
                mTotalScrolled += dy;
            }
        });

        binding.toTopBtn.setOnClickListener(view -> {
            try {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                binding.toTopBtn.setVisibility(View.GONE);
                mTotalScrolled = 0;
            } catch (Exception ignore) {
            }
        });
    }

    /**
     * 整理觀光景點資料
     */
    private void handleSubSightSeeingData() {
        // 每個縣市
        for (SightSeeingResultGroupVO groupVO : this.sightSeeingData) {
            // 整理小分類
            List<SightSeeingResultGroupVO> sightSeeingList = SightSeeingResultSubGroupVO.sortByTitle(groupVO.sightSeeing);
            // Keyed by city name, which is also how the adapter looks rows up. If two cities
            // shared the same item, only the later list would remain in the map.
            this.sightSeeingSubData.put(groupVO.item, sightSeeingList);
        }

        LogUtil.e("iisi", "subData : ");
    }
}
