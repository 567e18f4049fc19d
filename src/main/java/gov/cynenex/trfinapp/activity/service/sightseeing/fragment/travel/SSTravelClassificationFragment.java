/*
 * Lists attraction groups passed in as JSON. When a site is tapped, it serializes the site back to
 * JSON and posts it, with the add-detail-web message, to the stack that opened this screen.
 * onViewCreated builds the header and an adapter on an empty list first, then parses the "jsonStr"
 * argument and hands the result to the adapter. The "from" argument selects HomeStackFragment for
 * "homeStack" and TopicStackFragment for anything else.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.SiteClickListener;
import gov.cynenex.trfinapp.activity.service.sightseeing.adapter.expandable.SSTravelClassAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionGroupVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelClassificationBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSTravelClassificationFragment extends Fragment {

    private FragmentSsTravelClassificationBinding binding;
    /**
     * Starts as an empty list in initPage and is replaced by the parsed argument list.
     */
    private List<AttractionGroupVO> attractionsData;
    private SSTravelClassAdapter mAdapter;
    private String mFromStack;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSsTravelClassificationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initPage must run before the arguments are read because it creates mAdapter, which the
        // block below fills.
        setTop();
        initPage();
        if(getArguments() != null){
            mFromStack = getArguments().getString("from", "");
            String source = getArguments().getString("jsonStr");
            // A missing jsonStr makes Gson return null. The next line turns that into an empty
            // list, so the no-data view shows.
            attractionsData = new Gson().fromJson(source, new TypeToken<List<AttractionGroupVO>>() {
            }.getType());
            if (attractionsData == null) attractionsData = new ArrayList<>();
            binding.noDataLayout.setVisibility(attractionsData.isEmpty() ? View.VISIBLE : View.GONE);
            // The title comes straight from the "title" argument and is null-safe only as far as
            // setText accepts null.
            binding.titleVw.title.setText(getArguments().getString("title"));
            mAdapter.setDataList(attractionsData);
        }else {
            // Without arguments the adapter keeps the empty list from initPage, and the title
            // stays as laid out.
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding does not outlive the view; any code that touches binding after
        // this point would hit null.
        binding = null;
    }

    private void initPage() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        attractionsData = new ArrayList<>();
        // The listener reads mFromStack when a site is tapped, not when it is built, so it sees
        // the argument value assigned after initPage.
        SiteClickListener siteClickListener = site -> {
            String jsonStr = new Gson().toJson(site);

            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                event.content = jsonStr;
                EventBus.getDefault().post(event);
            } else {
                TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
                event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_DETAIL_WEB;
                event.content = jsonStr;
                EventBus.getDefault().post(event);
            }
        };

        // The adapter owns the click callback and calls it with the tapped site.
        mAdapter = new SSTravelClassAdapter(siteClickListener);
        mAdapter.setDataList(attractionsData);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void setTop() {
        int statusBarHeight = StartApplication.statusBarHeight;                 // 狀態列high
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        // Same sizing as the other screens: the stored status bar height plus 3, so 24 gives 27.
        layoutParams.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);

        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if(getActivity() != null) getActivity().onBackPressed();
        });
    }
}
