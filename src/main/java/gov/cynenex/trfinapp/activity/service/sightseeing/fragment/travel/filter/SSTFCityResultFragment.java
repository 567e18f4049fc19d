/*
 * Shows search results grouped by city and town, parsed from the "jsonStr" argument. Tapping an
 * item posts a detail-page event to the home stack or the topic stack, depending on "from". A
 * scroll counter drives a back-to-top button.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter.adapter.FilterTownResultAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionNewVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.CityTownResultGroupVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSstfCityResultBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSTFCityResultFragment extends Fragment {

    private FragmentSstfCityResultBinding binding;
    private String mFromStack;
    private String style;
    private String packageName;
    private FilterTownResultAdapter adapter;
    /**
     * Grouped rows handed to the adapter; an empty list when the reply has no cityTowns.
     */
    private List<CityTownResultGroupVO> cityTownData;
    private AttractionNewVO data;
    /**
     * Running sum of vertical scroll deltas, used as the "not at top" signal.
     */
    private int mTotalScrolled = 0;

    public SSTFCityResultFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSstfCityResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Gson gson = new Gson();
            mFromStack = getArguments().getString("from", "");
            // Reads the same JSON the filter screen put into event.content.
            data = gson.fromJson(getArguments().getString("jsonStr", ""), AttractionNewVO.class);
            if (data.cityTowns != null && data.cityTowns.size() > 0) {
                // CityTownResultGroupVO.sortByCity turns the flat cityTowns list into the grouped
                // rows the adapter shows.
                cityTownData = CityTownResultGroupVO.sortByCity(data.cityTowns);
            } else {
                cityTownData = new ArrayList<>();
                // No cities to show, so the empty-state view replaces the list.
                binding.emptyVw.getRoot().setVisibility(View.VISIBLE);
            }
        }
        if (getActivity() != null) {
            // Assumes the host is MainActivity; the style and package name are passed to the
            // adapter.
            style = ((MainActivity) getActivity()).getStyle();
            packageName = getActivity().getPackageName();
        }

        initPage();
    }

    private void initPage() {
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        mlayoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new FilterTownResultAdapter(style, packageName, item -> {
            Gson gson = new Gson();
            AttractionDataVO attraction = new AttractionDataVO();
            // Only the id is set, so the detail page receives a JSON object carrying just
            // travelAttractionsId.
            attraction.travelAttractionsId = item.id;
            String attractionJson = gson.toJson(attraction);

            // Same routing rule as the filter screen: only "homeStack" goes to the home stack.
            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                event.content = attractionJson;
                EventBus.getDefault().post(event);
            } else {
                //from TopicFragment
                TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
                event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                event.content = attractionJson;
                EventBus.getDefault().post(event);
            }
        });


        // With no item animator, rows update without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(mlayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setDataList(cityTownData);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on each scroll state change, for example when a fling settles. Scrolling
                // down 300 px and back up 300 px brings the sum to 0 and hides the button.
                if (0 == mTotalScrolled) {
                    binding.toTopBtn.setVisibility(View.GONE);
                } else {
                    binding.toTopBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy means downward scroll, so the sum tracks the distance from the top.
                mTotalScrolled += dy;
            }
        });

        binding.toTopBtn.setOnClickListener(view -> {
            try {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                // Hides the button and zeroes the counter at once, since the jump to position 0
                // leaves the counter unaware of the distance moved.
                binding.toTopBtn.setVisibility(View.GONE);
                mTotalScrolled = 0;
            } catch (Exception exception) {
            }
        });
    }
}
