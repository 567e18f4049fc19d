/*
 * Lists groups of attractions passed in as JSON and lets the user add one to the schedule being
 * built. The arguments carry the list under "jsonStr", the screen title and the "from" stack name.
 * Tapping a site asks for confirmation, then adds or edits a TravelPlaceVO in TravelPlaceLiveData
 * according to its mode. It then posts an EventBus message so the stack that opened the screen
 * returns to the schedule detail screen.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.SiteClickListener;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable.SSTravelClassAddScheduleAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelClassificationBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSClassificationFragment extends Fragment {
    private FragmentSsTravelClassificationBinding binding;
    /**
     * Starts as an empty list in initPage and is replaced by the parsed "jsonStr" argument.
     */
    private List<AttractionGroupVO> attractionsData;
    /**
     * Read by the click listener only when a site is confirmed, so it holds the value set after
     * initPage.
     */
    private String mFromStack;
    private SSTravelClassAddScheduleAdapter mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsTravelClassificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTop();
        initPage();

        Bundle args = getArguments();
        if (args != null) {
            mFromStack = getArguments().getString("from", "");
            Gson gson = new Gson();
            // Gson parses "jsonStr" into groups using a TypeToken, so the generic element type is
            // kept.
            attractionsData = gson.fromJson(getArguments().getString("jsonStr"), new TypeToken<List<AttractionGroupVO>>() {
            }.getType());

            // An empty list shows the no-data layout; otherwise that layout is hidden.
            binding.noDataLayout.setVisibility(attractionsData.isEmpty() ? View.VISIBLE : View.GONE);


            binding.titleVw.title.setText(getArguments().getString("title"));

            mAdapter.setDataList(attractionsData);
        } else {
            // Without arguments the list stays empty and only the no-data layout shows.
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is gone.
        binding = null;
    }

    private void initPage() {
         LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter gets an empty list first, so it has data before the arguments arrive.
        attractionsData = new ArrayList<>();
        // Each site tap opens a confirm/cancel dialog, and only confirming changes the schedule.
        SiteClickListener siteClickListener = vo -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.add_schedule);
            builder.setPositiveButton(getString(R.string.action_confirm), (dialogIn, which) -> {
                // In add mode the site is appended; in any other mode it replaces an item through
                // editItem.
                if (TravelPlaceLiveData.getInstance().getMode() == TravelPlaceLiveData.MODE_ADD) {
                    TravelPlaceLiveData.getInstance().addItem(new TravelPlaceVO(vo));
                } else {
                    TravelPlaceLiveData.getInstance().editItem(new TravelPlaceVO(vo));
                }

                // Only the exact value "homeStack" targets the home stack; any other value,
                // including empty or null, posts to the topic stack.
                if ("homeStack".equals(mFromStack)) {
                    HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                    msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                    EventBus.getDefault().post(msgEvent);
                } else {
                    TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
                    msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                    EventBus.getDefault().post(msgEvent);
                }
            });

            // Cancel only dismisses the dialog.
            builder.setNegativeButton(R.string.action_cancel, (dialogIn, which) -> {
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        };
        mAdapter = new SSTravelClassAddScheduleAdapter(siteClickListener);
        mAdapter.setDataList(attractionsData);
        // Item animations are turned off for this list.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void setTop() {
        int height = StartApplication.statusBarHeight;

        ViewGroup.LayoutParams pm = binding.dummyStatusBar.getLayoutParams();
        // The spacer is the status bar height plus 3, e.g. 24 becomes 27.
        pm.height = height + 3;
        binding.dummyStatusBar.setLayoutParams(pm);

        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }
}
