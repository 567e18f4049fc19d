/*
 * Lists sightseeing search results passed in as JSON, grouped by city, and lets the user tick
 * places to put into the shared TravelPlaceLiveData schedule. onViewCreated parses the arguments
 * into grouped data, and initPage hands that list to the adapter, which keeps one tick flag per
 * item in the same group-by-item layout. Saving reads those flags. In add mode every ticked place
 * becomes a TravelPlaceVO appended with addItems; otherwise a single ticked place is passed to
 * editItem. The add button, the back button and onDestroy each run the same save, with saveDone
 * limiting it to one run, and the add button also posts an EventBus message to the home or topic
 * stack before going back.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter;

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

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSScheduleFilterSearchResultAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionNewVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SearchSightSeeingResult;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.SightSeeingResultGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleFilterSearchResultBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows grouped search results, lets the user tick places, and writes the selection into
 * TravelPlaceLiveData exactly once: on the add button, on the back button, or when the fragment is
 * destroyed.
 */
public class SSMSFilterSearchResultFragment extends Fragment {

    private FragmentSsScheduleFilterSearchResultBinding binding;
    /**
     * Holds the "from" argument. Exactly "homeStack" sends EventBus messages to HomeStackFragment,
     * and any other value, including empty or null, sends them to TopicStackFragment.
     */
    private String mFromStack;
    private AttractionNewVO result;
    /**
     * Groups in the order the adapter shows them. reformatData and getSelectedData index posList
     * by these group and item positions, so both must come from the same list. Stays null when no
     * JSON argument was given.
     */
    private List<SightSeeingResultGroupVO> sightSeeingData;
    private SSScheduleFilterSearchResultAdapter adapter;
    /**
     * Set by either button after it saves, so onDestroy does not store the same selection a
     * second time.
     */
    private boolean saveDone = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSsScheduleFilterSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both fields stay null, and initPage then shows the empty view. With an
        // empty jsonStr the empty view is shown and result gets an empty object, while
        // sightSeeingData stays null.
        if (getArguments() != null) {
            mFromStack = getArguments().getString("from", "");
            String jsonStr = getArguments().getString("jsonStr", "");
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson gs = new Gson();
                result = gs.fromJson(jsonStr, AttractionNewVO.class);
                // sortByCity turns the flat sightSeeingInfo list into per-city groups. The empty
                // view is hidden here, but initPage sets it again from the group count.
                sightSeeingData = SightSeeingResultGroupVO.sortByCity(result.sightSeeingInfo);
                binding.emptyVw.getRoot().setVisibility(View.GONE);
            } else {
                binding.emptyVw.getRoot().setVisibility(View.VISIBLE);
                result = new AttractionNewVO();
            }
        }
        setTop();
        initPage();
    }

    private void initPage() {
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        binding.contentList.setLayoutManager(lm);
        // The adapter reads the TravelPlaceLiveData mode once, at creation. Ticks are kept inside
        // the adapter and read back through getSelectedStatus, and the item-click callback does
        // nothing here.
        adapter = new SSScheduleFilterSearchResultAdapter(TravelPlaceLiveData.getInstance().getMode(), new SSScheduleFilterSearchResultAdapter.onItemClickListener() {
            @Override
            public void onItemClick(SearchSightSeeingResult item) {
            }
        });
        binding.contentList.setItemAnimator(null);
        binding.contentList.setAdapter(adapter);
        // Null and empty lists both show the empty view, and the list is passed to the adapter
        // either way.
        if (sightSeeingData == null || sightSeeingData.size() == 0) {
            binding.emptyVw.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.emptyVw.getRoot().setVisibility(View.GONE);
        }
        adapter.setDataList(sightSeeingData);
        binding.addItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // posList mirrors sightSeeingData, with the outer index as the group and the inner
                // index as the item within it. The loop stops at the first group holding a tick,
                // so [[false,false],[true]] counts as a selection while [[false],[false]] saves
                // nothing.
                ArrayList<ArrayList<Boolean>> posList = adapter.getSelectedStatus();
                boolean anyTrue = false;
                if (posList != null && !posList.isEmpty()) {
                    for (ArrayList<Boolean> innerList : posList) {
                        if (innerList.contains(true)) {
                            anyTrue = true;
                            break;
                        }
                    }
                }
                if (posList != null && !posList.isEmpty() && anyTrue) {
                    LogUtil.e("iisi", "selected pos : " + posList.toString());
                    if (TravelPlaceLiveData.getInstance().getMode() == TravelPlaceLiveData.MODE_ADD) {
                        TravelPlaceLiveData.getInstance().addItems(reformatData(posList));
                    } else {
                        TravelPlaceLiveData.getInstance().editItem(getSelectedData(posList));
                    }
                }
                // Set even when nothing was ticked, so leaving through this button with no ticks
                // stores nothing and onDestroy will not try again.
                saveDone = true;
                // Only this button posts a stack message before going back; the back button goes
                // back without one.
                if ("homeStack".equals(mFromStack)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                    EventBus.getDefault().post(msgEvent);
                } else {
                    TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
                    msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                    EventBus.getDefault().post(msgEvent);
                }
                LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
                // The activity is cast to MainActivity, so this screen must be hosted there. With
                // no activity attached, the save has still happened but no navigation occurs.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onBackPressed();
                }
            }
        });
        // Runs the same save as the add button, then calls the activity's onBackPressed without
        // posting a stack message.
        binding.backBtn.setOnClickListener(view -> {
            ArrayList<ArrayList<Boolean>> posList = adapter.getSelectedStatus();
            boolean anyTrue = false;
            if (posList != null && !posList.isEmpty()) {
                for (ArrayList<Boolean> innerList : posList) {
                    if (innerList.contains(true)) {
                        anyTrue = true;
                        break;
                    }
                }
            }
            if (posList != null && !posList.isEmpty() && anyTrue) {
                LogUtil.e("iisi", "selected pos : " + posList.toString());
                if (TravelPlaceLiveData.getInstance().getMode() == TravelPlaceLiveData.MODE_ADD) {
                    TravelPlaceLiveData.getInstance().addItems(reformatData(posList));
                } else {
                    TravelPlaceLiveData.getInstance().editItem(getSelectedData(posList));
                }
            }
            saveDone = true;
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        binding.addUserDefBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addUserDefinedSightSeeingFragment();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves the selection when the fragment is left without either button, for example by
        // system back. Not on each view teardown: a page opened above tears the view down, and
        // it comes back unticked, so those ticks would be saved again. The adapter is null when
        // a restored fragment is left without its view ever being built.
        if(!saveDone && adapter != null) {
            ArrayList<ArrayList<Boolean>> posList = adapter.getSelectedStatus();
            boolean anyTrue = false;
            if (posList != null && !posList.isEmpty()) {
                for (ArrayList<Boolean> innerList : posList) {
                    if (innerList.contains(true)) {
                        anyTrue = true;
                        break;
                    }
                }
            }
            if (posList != null && !posList.isEmpty() && anyTrue) {
                if (TravelPlaceLiveData.getInstance().getMode() == TravelPlaceLiveData.MODE_ADD) {
                    TravelPlaceLiveData.getInstance().addItems(reformatData(posList));
                } else {
                    TravelPlaceLiveData.getInstance().editItem(getSelectedData(posList));
                }
            }
        }
    }

    /**
     * Builds one TravelPlaceVO per ticked item, in group-then-item order, copying name, id, city
     * and town. Example: groups of sizes 2 and 1 with posList [[false,true],[true]] yield two
     * entries, group 0 item 1 and then group 1 item 0. Each posList row must be at least as long
     * as its group, or get(j) throws.
     */
    private List<TravelPlaceVO> reformatData(ArrayList<ArrayList<Boolean>> posList) {
        List<TravelPlaceVO> result = new ArrayList<>();
        for (int i = 0; i < sightSeeingData.size(); i++) {
            SightSeeingResultGroupVO group = sightSeeingData.get(i);
            for (int j = 0; j < group.sightSeeing.size(); j++) {
                boolean selected = posList.get(i).get(j);
                SearchSightSeeingResult single = group.sightSeeing.get(j);
                if (selected) {
                    TravelPlaceVO data = new TravelPlaceVO();
                    data.travelAttractionsName = single.name;
                    data.travelAttractionsId = single.id;
                    data.city = single.city;
                    data.town = single.town;
                    result.add(data);
                }
            }
        }
        return result;
    }

    /**
     * Returns one TravelPlaceVO for edit mode, filled from a ticked item. The break only leaves
     * the inner loop, so each later group with a tick overwrites the fields. With
     * [[true,true],[false,true]] the result is group 1 item 1. With no tick, every field keeps its
     * default.
     */
    private TravelPlaceVO getSelectedData(ArrayList<ArrayList<Boolean>> posList) {
        TravelPlaceVO data = new TravelPlaceVO();
        for (int i = 0; i < sightSeeingData.size(); i++) {
            SightSeeingResultGroupVO group = sightSeeingData.get(i);
            for (int j = 0; j < group.sightSeeing.size(); j++) {
                boolean selected = posList.get(i).get(j);
                SearchSightSeeingResult single = group.sightSeeing.get(j);
                if (selected) {
                    data.travelAttractionsName = single.name;
                    data.travelAttractionsId = single.id;
                    data.city = single.city;
                    data.town = single.town;
                    break;
                }
            }
        }
        return data;
    }

    /**
     * Asks the owning stack, chosen by mFromStack, to open the page for a user-defined sightseeing
     * spot. No selection is saved here.
     */
    private void addUserDefinedSightSeeingFragment() {
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING;
            EventBus.getDefault().post(msgEvent);
        } else {
            TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
            msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING;
            EventBus.getDefault().post(msgEvent);
        }
    }

    /**
     * Sets the spacer view at the top to the status bar height stored in StartApplication plus 3.
     * LayoutParams height is in pixels.
     */
    private void setTop() {
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        params.height = statusHeight + 3; // Add some space
        binding.dummyStatusBar.setLayoutParams(params);
    }
}
