/*
 * Shows the schedule history stored on the device as a JSON list of TravelSaveVO under the
 * preferences key "MY_SCHEDULE_HIS_LIST", in a vertical RecyclerView backed by
 * SSScheduleHisAdapter. The "from" argument picks the host stack: "homeStack" sends events to
 * HomeStackFragment, and any other value, or none, sends them to TopicStackFragment. That choice
 * is used both for the FILO clear-mode event posted when the view is created and for opening a
 * history detail on item click. The header's right button toggles the adapter's edit mode. A
 * delete asks for confirmation, calls the view model and rewrites the stored list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSScheduleHisAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleHisListBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSHisListFragment extends Fragment {

    private FragmentSsScheduleHisListBinding binding;
    private SSTravelMainViewModel viewModel;
    private SSScheduleHisAdapter adapter;
    /**
     * The same list object is handed to the adapter and written back to preferences after each
     * delete.
     */
    private List<TravelSaveVO> hisList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSsScheduleHisListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // Defaults to "" when the key is missing; with no arguments at all mFromStack stays
            // null, and both cases route to the topic stack.
            mFromStack = getArguments().getString("from", "");
        }

        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_SET_CLEAR_MODE_FILO;
            EventBus.getDefault().post(msgEvent);
        } else {
            TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
            msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_SET_CLEAR_MODE_FILO;
            EventBus.getDefault().post(msgEvent);

        }

        setStatusBarMask();
        initView();

    }

    /**
     * Reset to false in initView each time the view is created, matching the "edit" label set
     * there.
     */
    private boolean isEditMode = false;

    private String mFromStack;

    private void initView() {
        binding.titleVw.rightText.setText(R.string.edit_role);
        isEditMode = false;

        Gson gson = new Gson();
        // An empty string means nothing has been saved yet, and an empty list is used.
        String json = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_HIS_LIST");
        if (!json.isEmpty()) {
            // A TypeToken is needed so Gson builds a List of TravelSaveVO rather than untyped
            // maps.
            hisList = gson.fromJson(json, new TypeToken<List<TravelSaveVO>>(){}.getType());
        } else {
            hisList = new ArrayList<>();
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        SSScheduleHisAdapter.ItemClickListener listener = new SSScheduleHisAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(TravelSaveVO travelSaveVO) {
                Gson gson = new Gson();
                // The selected item travels to the stack fragment as JSON in the event content.
                if ("homeStack".equals(mFromStack)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.content = gson.toJson(travelSaveVO);
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_HIS_DETAIL;
                    EventBus.getDefault().post(msgEvent);
                } else {
                    TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
                    msgEvent.content = gson.toJson(travelSaveVO);
                    msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_HIS_DETAIL;
                    EventBus.getDefault().post(msgEvent);

                }
            }

            @Override
            public void onDelClicked(TravelSaveVO travelSaveVO) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.schedule_ask_delete);
                builder.setCancelable(true);
                // Only the positive button deletes; cancel and dismissing the dialog leave the
                // list unchanged.
                builder.setPositiveButton(R.string.action_delete, (dialog, id) ->
                        reqDelSchedule(travelSaveVO));
                builder.setNegativeButton(R.string.action_cancel, (dialog, id) -> {
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        };

        adapter = new SSScheduleHisAdapter(hisList, listener);
        binding.recyclerView.setAdapter(adapter);


        binding.titleVw.rightVw.setOnClickListener(v -> {
            // 切換編輯模式
            isEditMode = !isEditMode;
            // The label shows the action the next tap performs: "complete" while editing, "edit"
            // otherwise.
            binding.titleVw.rightText.setText(isEditMode ? R.string.action_complete : R.string.edit_role);
            adapter.updateMode(isEditMode);
        });
    }

    /**
     * Sends the delete request, then at once removes the item from hisList, saves the list under
     * the same key and refreshes the adapter, without waiting for the reply.
     */
    private void reqDelSchedule(TravelSaveVO travelSaveVO) {
        viewModel.postTravelDelete(travelSaveVO.travelId, output -> {
            // When the reply arrives with a non-null output, the same remove, save and refresh
            // steps run again on the shared list.
            if (output != null) {
                hisList.remove(travelSaveVO);

                Gson gson = new Gson();
                ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_HIS_LIST", gson.toJson(hisList));
                adapter.updateData(hisList);
            }
        });

        hisList.remove(travelSaveVO);

        Gson gson = new Gson();
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_HIS_LIST", gson.toJson(hisList));
        adapter.updateData(hisList);

    }


    /**
     * Sizes the spacer to the status bar height plus 3 pixels, sets the history title, shows back
     * and hides the right image.
     */
    private void setStatusBarMask() {

        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams maskParams = binding.dummyStatusBar.getLayoutParams();
        maskParams.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(maskParams);

        binding.titleVw.title.setText(R.string.schedule_history);
        binding.titleVw.leftImg.setVisibility(View.VISIBLE);
        binding.titleVw.rightImage.setVisibility(View.GONE);

        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

}
