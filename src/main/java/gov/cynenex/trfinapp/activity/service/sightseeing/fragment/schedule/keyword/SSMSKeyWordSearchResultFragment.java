/*
 * Shows keyword search results for sightseeing spots, grouped by city. The user can push the
 * checked spots into the shared TravelPlaceLiveData schedule or go on to create a user-defined
 * spot. The arguments supply the result JSON and the "from" stack tag; onViewCreated parses them,
 * and then setTop and initPage build the header, the list and the button handlers. Navigation
 * posts an EventBus message to HomeStackFragment when the tag is "homeStack" and to
 * TopicStackFragment otherwise. The add button also pops this fragment through the activity.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.keyword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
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
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleKeyWordSearchResultBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSKeyWordSearchResultFragment extends Fragment {
    private FragmentSsScheduleKeyWordSearchResultBinding binding;
    private SSScheduleFilterSearchResultAdapter adapter;
    /**
     * City-grouped results fed to the adapter. It stays null when the arguments hold no results,
     * and initPage and the add-user-defined handler both test for that.
     */
    private List<SightSeeingResultGroupVO> sightSeeingData;
    private AttractionNewVO data;
    /**
     * Stack tag from the "from" argument. Any value other than "homeStack", including the default
     * empty string, routes events to TopicStackFragment.
     */
    private String mFromStack;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSsScheduleKeyWordSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null){
            mFromStack = getArguments().getString("from", "");
            String jsonStr = getArguments().getString("jsonStr", "");

            // An absent or empty jsonStr leaves data null, so the check below shows the empty
            // view.
            if(!TextUtils.isEmpty(jsonStr)) {
                data = new Gson().fromJson(jsonStr, AttractionNewVO.class);
                if(data.sightSeeingInfo != null && data.sightSeeingInfo.size() > 0) {
                    // Grouping runs only for a non-empty list, so sightSeeingData is either null
                    // or built from at least one spot.
                    sightSeeingData = SightSeeingResultGroupVO.sortByCity(data.sightSeeingInfo);
                    binding.emptyVw.getRoot().setVisibility(View.GONE);
                }
            }
        }

        // One check covers every no-result path: no arguments, empty JSON, or a result whose
        // sightSeeingInfo is null or empty. The add button is hidden, so its handler never runs
        // with null sightSeeingData.
        if(data == null || data.sightSeeingInfo == null || data.sightSeeingInfo.size() <= 0) {
            binding.addItemBtn.setVisibility(View.GONE);
            binding.emptyVw.getRoot().setVisibility(View.VISIBLE);
        }
        // These run after parsing because initPage hands sightSeeingData to the adapter.
        setTop();
        initPage();
    }

    private void initPage() {
        binding.titleVw.title.setText(R.string.search_sightseeing_result);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(linearLayoutManager);

        // The adapter gets the current schedule mode, and the add handler reads the mode again at
        // click time to choose between adding and editing.
        adapter = new SSScheduleFilterSearchResultAdapter(TravelPlaceLiveData.getInstance().getMode(),null);
        binding.list.setAdapter(adapter);
        binding.list.setItemAnimator(null);

        if(sightSeeingData != null) {
            adapter.setDataList(sightSeeingData);
        }

        binding.addItemBtn.setOnClickListener(v -> {
            // Holds one inner list per city group and one flag per spot, in the same order as
            // sightSeeingData. reformatData and getSelectedData index both by that shape.
            ArrayList<ArrayList<Boolean>> selectedPos = adapter.getSelectedStatus();
            LogUtil.e("iisi", "selected pos : " + selectedPos.toString());
            // 模式 10 時加入所有選取的景點，否則以選取的景點編輯目前項目
            if(TravelPlaceLiveData.getInstance().getMode() == TravelPlaceLiveData.MODE_ADD) {
                TravelPlaceLiveData.getInstance().addItems(reformatData(selectedPos));
            } else {
                TravelPlaceLiveData.getInstance().editItem(getSelectedData(selectedPos));
            }

            // Posts the back-to-schedule-detail message to the stack that opened this screen, then
            // pops through the activity's onBackPressed.
            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent homeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
                homeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(homeStackMsgEvent);
            } else {
                TopicStackFragment.TopicStackMsgEvent topicStackMsgEvent = new TopicStackFragment.TopicStackMsgEvent();
                topicStackMsgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(topicStackMsgEvent);
            }
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if(getActivity() != null) ((MainActivity) getActivity()).onBackPressed();
        });

        binding.addUserDefBtn.setOnClickListener(v -> {
            // 已有選取的景點時，先確認後才新增自訂景點
            if(sightSeeingData != null) {
                // The confirm dialog appears only when at least one spot is checked. Confirming
                // goes on to the user-defined screen and cancelling does nothing. With no results
                // or nothing checked, it navigates at once.
                if(checkSelectOnce(adapter.getSelectedStatus())) {
                    if(getContext() != null) {
                        AlertDialog.Builder building = new AlertDialog.Builder(getContext());
                        building.setMessage(getString(R.string.warning_clear_schedule));
                        building.setCancelable(true);
                        building.setPositiveButton(getString(R.string.action_confirm), (dialog1, which) -> addUserDefinedSightSeeingFragment());
                        building.setNegativeButton(getString(R.string.action_cancel), (dialog1, which) -> {
                        });
                        building.create().show();
                    }
                }else {
                    addUserDefinedSightSeeingFragment();
                }
            }else {
                addUserDefinedSightSeeingFragment();
            }
        });
    }

    /**
     * Returns true as soon as any group holds a true flag, and false for an empty list. For
     * example, [[false],[false,true]] finds nothing at index 0, then stops at index 1 with true.
     */
    private boolean checkSelectOnce(ArrayList<ArrayList<Boolean>> selectedStatus){
        boolean selectOnce = false;

        if(!selectedStatus.isEmpty()){
            for (int firstIndex = 0; firstIndex < selectedStatus.size(); firstIndex++) {
                 selectOnce = selectedStatus.get(firstIndex).contains(true);
                 if(selectOnce){
                     break;
                 }
            }
        }

        return selectOnce;
    }

    /**
     * Walks every group and spot in order and turns each checked spot into a new TravelPlaceVO,
     * copying its name, id, city and town. selectedPos must match sightSeeingData's shape, or get
     * throws. For example, flags [[true,false],[true]] yield two places: the first spot of group 0
     * and the only spot of group 1.
     */
    private List<TravelPlaceVO> reformatData(ArrayList<ArrayList<Boolean>> selectedPos) {
        List<TravelPlaceVO> datas = new ArrayList<>();
        for(int i = 0; i < sightSeeingData.size(); i++) {
            SightSeeingResultGroupVO sightSeeingResultGroupVO = sightSeeingData.get(i);
            for(int y = 0; y < sightSeeingResultGroupVO.sightSeeing.size(); y++) {
                boolean isSelect = selectedPos.get(i).get(y);
                SearchSightSeeingResult temp = sightSeeingResultGroupVO.sightSeeing.get(y);
                if(isSelect) {
                    TravelPlaceVO travelPlaceVO = new TravelPlaceVO();
                    travelPlaceVO.travelAttractionsName = temp.name;
                    travelPlaceVO.travelAttractionsId = temp.id;
                    travelPlaceVO.city = temp.city;
                    travelPlaceVO.town = temp.town;
                    datas.add(travelPlaceVO);
                }
            }
        }
        return datas;
    }

    /**
     * Fills one TravelPlaceVO for edit mode. The break leaves only the inner loop, so each group's
     * first checked spot overwrites the fields and the last such group wins. With nothing checked
     * the fields stay unset.
     */
    private TravelPlaceVO getSelectedData(ArrayList<ArrayList<Boolean>> selectedPos) {
        TravelPlaceVO travelPlaceVO = new TravelPlaceVO();
        for(int i = 0; i < sightSeeingData.size(); i++) {
            SightSeeingResultGroupVO sightSeeingResultGroupVO = sightSeeingData.get(i);
            for(int y = 0; y < sightSeeingResultGroupVO.sightSeeing.size(); y++) {
                boolean isSelect = selectedPos.get(i).get(y);
                SearchSightSeeingResult temp = sightSeeingResultGroupVO.sightSeeing.get(y);
                if(isSelect) {
                    travelPlaceVO.travelAttractionsName = temp.name;
                    travelPlaceVO.travelAttractionsId = temp.id;
                    travelPlaceVO.city = temp.city;
                    travelPlaceVO.town = temp.town;
                    break;
                }
            }
        }
        return travelPlaceVO;
    }

    /**
     * Posts the add-user-defined-sightseeing message to whichever stack opened this screen; this
     * fragment stays on the stack.
     */
    private void addUserDefinedSightSeeingFragment() {
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING;
            EventBus.getDefault().post(event);
        } else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING;
            EventBus.getDefault().post(event);
        }
    }

    private void setTop() {
        int statusBarHeight = StartApplication.statusBarHeight;                 // 狀態列high
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        // The placeholder height is the stored status bar height plus 3; for example, 24 becomes
        // 27.
        layoutParams.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);

        // Unlike the add button, the back arrow posts no stack event and only pops through the
        // activity.
        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if(getActivity() != null) getActivity().onBackPressed();
        });
    }
}
