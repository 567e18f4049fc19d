/*
 * Builds the festival landing page from a single view model request that returns both featured
 * festivals and recommended activities. The featured items fill a horizontal list; tapping one
 * posts a home-stack event carrying the whole item as JSON. The recommended activities are cached,
 * split into region tabs in a fixed keyword order, and the selected region's items are listed
 * grouped by city, while tab taps refilter the cache without a new request. Both item listeners
 * post to the home stack through EventBus. initView must run before reqFes because the request
 * callback uses the adapters that initView creates.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter.SSFesFeaturedAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter.SSFesRegionAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter.SSRecommendAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttrRecommendDataGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFeaturedDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionRecommendDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.FesAttractionVO;
import gov.cynenex.trfinapp.databinding.FragmentSsFestivalMainBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSFestivalMainFragment extends Fragment {
    /**
     * Default value, replaced by the host activity's package name once the view is created.
     */
    private String packageName = "gov.cynenex.trfinapp";
    /**
     * Used until MainActivity supplies the current style in onViewCreated.
     */
    private String style = AppStyle.FreshGreen;
    private FragmentSsFestivalMainBinding binding;
    private SSTravelMainViewModel viewModel;
    private String selectedRegion;
    private SSFesFeaturedAdapter featuredAdapter;
    /**
     * Recommended activities from the last successful response. They are cleared and refilled on
     * each success, and every region filter reads this list.
     */
    private ArrayList<AttractionRecommendDataVO> fesRecommendActs = new ArrayList<>();
    private ArrayList<String> mRegionList;

    public SSFestivalMainFragment() {
        super();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsFestivalMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        if (getActivity() != null) {
            style = ((MainActivity) getActivity()).getStyle();
            packageName = getActivity().getPackageName();
        }
        initView();
        reqFes();
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void initView() {
        LinearLayoutManager linearLayoutManagerA = new LinearLayoutManager(getActivity());
        linearLayoutManagerA.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.featuredList.setLayoutManager(linearLayoutManagerA);
        // The whole featured VO is serialized to JSON as the event content, not just its id.
        featuredAdapter = new SSFesFeaturedAdapter(new SSFesFeaturedAdapter.FeatureClickListener(){
            @Override
            public void onItemClicked(AttractionFeaturedDataVO vo) {
                String featuredJson = new Gson().toJson(vo);
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_SELECTED_FEATURED;
                event.content = featuredJson;
                EventBus.getDefault().post(event);
            }
        });
        binding.featuredList.setAdapter(featuredAdapter);
        LinearLayoutManager linearLayoutManagerB = new LinearLayoutManager(getActivity());
        linearLayoutManagerB.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recommendList.setLayoutManager(linearLayoutManagerB);
        // A null item is ignored. Otherwise only the id and title are copied into the
        // AttractionDataVO that opens the detail page.
        recommendAdapter = new SSRecommendAdapter(style, packageName, vo -> {
            if (vo == null) return;
            AttractionDataVO attraction = new AttractionDataVO();
            attraction.travelAttractionsId = vo.recId;
            attraction.name = vo.recTitle;
            String attractionJson = new Gson().toJson(attraction);
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
            event.content = attractionJson;
            EventBus.getDefault().post(event);
        });
        binding.recommendList.setAdapter(recommendAdapter);
        LinearLayoutManager linearLayoutManagerC = new LinearLayoutManager(getActivity());
        linearLayoutManagerC.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.regionList.setLayoutManager(linearLayoutManagerC);
        // Tab taps refilter the cached recommended activities and regroup them by city, without
        // any request.
        regionAdapter = new SSFesRegionAdapter(new SSFesRegionAdapter.FesRegionListener() {
            @Override
            public void onRegion(String selectRegion) {
                selectedRegion = selectRegion;
                recommendAdapter.updateData(AttrRecommendDataGroupVO.sortByCity(filterRecommendActs(selectedRegion)));
            }
        });
        binding.regionList.setAdapter(regionAdapter);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears at 20 or more pixels of scroll and is hidden
                // above that.
                if (scrollY >= 20) {
                    binding.toTopBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.toTopBtn.setVisibility(View.GONE);
                }
            }
        });

        binding.toTopBtn.setOnClickListener(v -> {
            try {
                // The button is hidden right after jumping to the top, instead of waiting for the
                // scroll listener to hide it.
                binding.scrollView.scrollTo(0, 0);
                binding.toTopBtn.setVisibility(View.GONE);
            }
            catch (Exception e) {}
        });
    }

    private void reqFes(){
        viewModel.getFesAttractions(new SSTravelMainViewModel.TravelDataListener<FesAttractionVO>() {
            @Override
            public void onSuccess(FesAttractionVO vo) {
                // Only a non-null response with status 200 updates the lists; anything else keeps
                // what is shown.
                if (vo != null && vo.status == 200) {
                    if (fesRecommendActs.size() != 0) fesRecommendActs.clear();
                    fesRecommendActs.addAll(vo.recommendActs);
                    featuredAdapter.updateData(vo.featuresActs);
                    // Must run before the filter, since it picks the first region that the filter
                    // call on the next line uses.
                    getRegionData(vo.recommendActs);
                    recommendAdapter.updateData(AttrRecommendDataGroupVO.sortByCity(filterRecommendActs(selectedRegion)));
                }
            }
        });
    }
    private List<String> mRegionSortRule;
    /**
     * The outer loop over the five keywords fixes the tab order, and the inner loop keeps response
     * order within each keyword. Duplicate positions get a single tab, and positions containing no
     * keyword get none. If no tab is found, the selected region becomes the empty string.
     */
    private void getRegionData(List<AttractionRecommendDataVO> recommendData){
        mRegionSortRule = new ArrayList<>();
        mRegionSortRule.add("北部");
        mRegionSortRule.add("中部");
        mRegionSortRule.add("南部");
        mRegionSortRule.add("東部");
        mRegionSortRule.add("離島");
        mRegionList = new ArrayList<>();
        for(String rule: mRegionSortRule){
            for(AttractionRecommendDataVO recommend: recommendData){
                if(recommend.recPosition.contains(rule) && !mRegionList.contains(recommend.recPosition) ){
                    mRegionList.add(recommend.recPosition);
                }
            }
        }
        if(mRegionList.size() >= 1){
            selectedRegion = mRegionList.get(0);
        } else {
            selectedRegion = "";
        }
        regionAdapter.updateRegion(mRegionList);
    }

    /**
     * Keeps only activities whose position equals regionItem exactly, in cache order. Unlike the
     * feature page, this filter does not update any heading.
     */
    private ArrayList<AttractionRecommendDataVO> filterRecommendActs(String regionItem) {
        ArrayList<AttractionRecommendDataVO> ret = new ArrayList<>();
        for (AttractionRecommendDataVO recommend : fesRecommendActs) {
            if (regionItem.equals(recommend.recPosition)) {
                ret.add(recommend);
            }
        }
        return ret;
    }

    /* 子Adapter區 */
    private SSFesRegionAdapter regionAdapter;
    private SSRecommendAdapter recommendAdapter;
    /* 子Adapter區 */
}
