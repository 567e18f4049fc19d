/*
 * Shows the detail page of one featured festival. The featured item arrives as JSON in the
 * fragment arguments, and its title, image and text are shown right away; the view model is then
 * asked for that festival's activities. A successful response is copied into recommendation items
 * and split into region tabs in a fixed keyword order, and the first region's items are listed
 * grouped by city. Tapping a tab refilters the cached items without a new request, and tapping an
 * item posts an EventBus event to the home stack or the topic stack, chosen by the "from"
 * argument.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter.SSFesRegionAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.adapter.SSRecommendAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttrRecommendDataGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionActivityVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFeaturedDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionRecommendDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.FesFeatureActivityVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsFesFeatureBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSFesFeatureFragment extends Fragment {
    private FragmentSsFesFeatureBinding binding;
    private SSTravelMainViewModel viewModel;
    /**
     * Default value, replaced in onViewCreated by the host activity's package name and passed to
     * the recommend adapter.
     */
    private String packageName = "gov.cynenex.trfinapp";
    /**
     * Style name from MainActivity, handed to SSRecommendAdapter; it stays null if no activity is
     * attached when the view is created.
     */
    private String style;
    private Gson gs = new Gson();
    /**
     * Region whose items are listed. getRegionData sets it to the first tab, or to an empty
     * string, and the region listener sets it to the tapped tab.
     */
    private String selectedRegion;
    /**
     * Activities from the last successful response, cleared and refilled on each success rather
     * than appended to.
     */
    private ArrayList<AttractionActivityVO> activities = new ArrayList<>();
    /**
     * Items converted from activities by prepareData; this is the list that filterRecommendActs
     * scans.
     */
    private ArrayList<AttractionRecommendDataVO> recommendData = new ArrayList<>();
    private ArrayList<String> mRegionList;
    /**
     * Decoded from the "jsonStr" argument. initView and reqFes both read it, so the arguments must
     * carry that key.
     */
    private AttractionFeaturedDataVO selectedData;
    /**
     * Only the exact value "homeStack" routes item taps to the home stack; any other value,
     * including the empty default, routes them to the topic stack.
     */
    private String mFromStack;

    public SSFesFeatureFragment() {
        super();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsFesFeatureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null){
            mFromStack = bundle.getString("from", "");
            String jsonStr = bundle.getString("jsonStr");
            selectedData = gs.fromJson(jsonStr, AttractionFeaturedDataVO.class);
        }
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        if (getActivity() != null) {
            style = ((MainActivity) getActivity()).getStyle();
            packageName = getActivity().getPackageName();
        }
        // The order matters: initView creates the adapters that the reqFes callback later updates.
        setStatusBarMask();
        initView();
        reqFes();
    }

    /**
     * Sizes a placeholder view to the status bar height stored in StartApplication plus 3 pixels
     * (72 becomes 75), so the page content starts below the system bar.
     */
    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams lp = binding.dummyStatusBar.getLayoutParams();
        lp.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(lp);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void initView() {
        binding.titleVw.title.setText(selectedData.actTitle);
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        // One theme-dependent empty image serves both as the placeholder while loading and as the
        // fallback when loading fails.
        int drawable = StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
        Glide.with(this)
                .load(selectedData.actImg)
                .placeholder(drawable)
                .error(drawable)
                .into(binding.image);

        binding.featuredTitle.setText(selectedData.actTitle);
        binding.subTitle.setText(selectedData.actContent);

        LinearLayoutManager linearLayoutManagerA = new LinearLayoutManager(getActivity());
        linearLayoutManagerA.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recommendList.setLayoutManager(linearLayoutManagerA);
        // Only the id and title of the tapped item are copied into a new AttractionDataVO, and
        // that VO is sent as JSON in the event content.
        recommendAdapter = new SSRecommendAdapter(style, packageName, new SSRecommendAdapter.RecommendActListener(){
            @Override
            public void onActivity(AttractionRecommendDataVO vo) {
                AttractionDataVO attraction = new AttractionDataVO();
                attraction.travelAttractionsId = vo.recId;
                attraction.name = vo.recTitle;
                String attractionJson = new Gson().toJson(attraction);
                if ("homeStack".equals(mFromStack)){
                    HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                    event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                    event.content = attractionJson;
                    EventBus.getDefault().post(event);
                } else {
                    TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
                    event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                    event.content = attractionJson;
                    EventBus.getDefault().post(event);
                }
            }
        });
        binding.recommendList.setAdapter(recommendAdapter);
        LinearLayoutManager linearLayoutManagerB = new LinearLayoutManager(getActivity());
        linearLayoutManagerB.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.regionList.setLayoutManager(linearLayoutManagerB);
        // A tab tap only refilters the cached recommendData and regroups it by city, so no network
        // request is made.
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
                // The back-to-top button is shown once the page is scrolled 20 or more pixels
                // down, and hidden above that.
                if (scrollY >= 20) {
                    binding.toTopBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.toTopBtn.setVisibility(View.GONE);
                }
            }
        });

        binding.toTopBtn.setOnClickListener(v -> {
            try {
                // The button is hidden here as well, so it disappears at once after the jump to
                // the top.
                binding.scrollView.scrollTo(0, 0);
                binding.toTopBtn.setVisibility(View.GONE);
            }
            catch (Exception e) {}
        });
    }

    private void reqFes() {
        // Only a non-null response with status 200 changes the screen; any other response leaves
        // the current tabs and lists as they are.
        viewModel.postFesActivity(selectedData.actId, new SSTravelMainViewModel.TravelDataListener<FesFeatureActivityVO>() {
            @Override
            public void onSuccess(FesFeatureActivityVO vo) {
                if (vo != null && vo.status == 200) {
                    if (activities.size() != 0) activities.clear();
                    activities.addAll(vo.activities);
                    // getRegionData must run before the filter because it sets selectedRegion, and
                    // prepareData must run before it because it refills recommendData, which the
                    // filter reads.
                    getRegionData(vo.activities);
                    prepareData();
                    recommendAdapter.updateData(AttrRecommendDataGroupVO.sortByCity(filterRecommendActs(selectedRegion)));
                }
            }
        });
    }

    /**
     * Tab order comes from the outer keyword loop, and within one keyword it follows response
     * order. Each distinct position string containing a keyword becomes one tab; a position that
     * contains no keyword gets no tab. For example, positions "南部", "北部", "南部" give the tabs "北部",
     * "南部", and "北部" is selected.
     */
    private void getRegionData(List<AttractionActivityVO> activityList){
        List<String> regionSortList = new ArrayList<>();
        regionSortList.add("北部");
        regionSortList.add("中部");
        regionSortList.add("南部");
        regionSortList.add("東部");
        regionSortList.add("離島");
        mRegionList = new ArrayList<>();
        for(String rule: regionSortList){
            for(AttractionActivityVO activity: activityList){
                if(activity.actPosition.contains(rule) && !mRegionList.contains(activity.actPosition) ){
                    mRegionList.add(activity.actPosition);
                }
            }
        }
        // With no tabs, the selected region is the empty string, so the filter then matches only
        // items whose position is exactly empty.
        if(mRegionList.size() >= 1){
            selectedRegion = mRegionList.get(0);
        } else {
            selectedRegion = "";
        }
        regionAdapter.updateRegion(mRegionList);
    }
    /**
     * Copies each activity field by field into a recommendation item, in response order. The act*
     * fields map to rec* fields, except the rain value, which keeps the name actRain.
     */
    private void prepareData() {
        AttractionRecommendDataVO recommend;
        if (recommendData.size() > 0) {
            recommendData.clear();
        }
        for (AttractionActivityVO activity : activities) {
            recommend = new AttractionRecommendDataVO();
            recommend.recTitle = activity.actTitle;
            recommend.recTime = activity.actTime;
            recommend.recMinT = activity.actMinT;
            recommend.recMaxT = activity.actMaxT;
            recommend.recLocation = activity.actLocation;
            recommend.actRain = activity.actRain;
            recommend.recPosition = activity.actPosition;
            recommend.recId = activity.actId;
            recommend.cityName = activity.cityName;
            recommend.townName = activity.townName;
            recommend.recWeather = activity.actWeather;
            recommendData.add(recommend);
        }
    }

    /**
     * Matches positions by exact equality, unlike the substring test used to build the tabs. As a
     * side effect it sets the count heading, so three matching items show activity_num formatted
     * with 3 on every refilter.
     */
    private ArrayList<AttractionRecommendDataVO> filterRecommendActs(String regionItem) {
        ArrayList<AttractionRecommendDataVO> ret = new ArrayList<>();

        for (AttractionRecommendDataVO vo : recommendData) {
            if (regionItem.equals(vo.recPosition)) {
                ret.add(vo);
            }
        }
        binding.recommendTitle.setText(getString(R.string.activity_num, ret.size()));
        return ret;
    }

    /* 子Adapter區 */
    private SSFesRegionAdapter regionAdapter;
    private SSRecommendAdapter recommendAdapter;
    /* 子Adapter區 */
}
