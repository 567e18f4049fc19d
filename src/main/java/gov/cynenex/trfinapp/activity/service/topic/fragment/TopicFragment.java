/*
 * Builds a topic screen of six image blocks and routes a tap on any block to the matching feature.
 * Each time the view is created, initView flips the stored TOPIC_IMG value and uses it to pick one
 * of two image sets and one of two block-to-topic orders. It then wires each block to onMenuClick
 * with that topic's resource string. onMenuClick also serves TopicMenuAdapter's click interface;
 * it compares the string against the topic names and either posts a stack event on the default
 * EventBus or starts an activity. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.school.SchoolMainActivity;
import gov.cynenex.trfinapp.databinding.FragmentTopicBinding;

import org.greenrobot.eventbus.EventBus;

public class TopicFragment extends Fragment implements TopicMenuAdapter.ItemClick {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it must not be used once the view is
     * gone, even though the fragment itself may still exist.
     */
    private FragmentTopicBinding binding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTopicBinding.inflate(inflater, container, false);
        // Must come after the inflate above, since the mask reads dummyView from the binding.
        setStatusBarMask();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        // A/B testing: alternate between the V1 and V2 layouts on each visit
        ProfileStorageUtil spUtil = ProfileStorageUtil.getInstance();
        String topicImgVersion = spUtil.getSharedPreferencesData("TOPIC_IMG");
        // The last stored value is read before it is flipped. Nothing stored, or any value other
        // than V1, gives V1, and V1 gives V2, so visits go V1, V2, V1 and so on.
        topicImgVersion = "V1".equals(topicImgVersion)? "V2": "V1";
        // Saved before the layout is chosen, so the next onViewCreated starts from this visit's
        // value.
        spUtil.setSharedPreferencesData("TOPIC_IMG",topicImgVersion);
        binding.titleVw.title.setText(R.string.nav_title_topic);
        binding.titleVw.leftVw.setVisibility(View.GONE);
        if("V1".equals(topicImgVersion)){
            binding.block1.setImageResource(R.drawable.topic_v1_health);
            binding.block2.setImageResource(R.drawable.topic_v1_school);
            binding.block3.setImageResource(R.drawable.topic_v1_digital_tour);
            binding.block4.setImageResource(R.drawable.topic_v1_science);
            binding.block5.setImageResource(R.drawable.topic_v1_sightseeing);
            binding.block6.setImageResource(R.drawable.topic_v1_fish);
            // Blocks pass topic names, not ids. onMenuClick matches them with equals against the
            // same string resources, so a block's listener and the branch it should reach must use
            // the same resource.
            binding.block1.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_health_weather)));
            binding.block2.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_school_weather)));
            binding.block3.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_digital_tour)));
            binding.block4.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_science)));
            binding.block5.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_sightseeing)));
            binding.block6.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_fishery_weather)));
        }else{
            // V2 moves sightseeing to the second block and shifts school, digital tour and science
            // down by one. The listeners below follow the same order, so each image opens its own
            // topic.
            binding.block1.setImageResource(R.drawable.topic_v2_health);
            binding.block2.setImageResource(R.drawable.topic_v2_sightseeing);
            binding.block3.setImageResource(R.drawable.topic_v2_school);
            binding.block4.setImageResource(R.drawable.topic_v2_digital_tour);
            binding.block5.setImageResource(R.drawable.topic_v2_science);
            binding.block6.setImageResource(R.drawable.topic_v2_fish);
            binding.block1.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_health_weather)));
            binding.block2.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_sightseeing)));
            binding.block3.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_school_weather)));
            binding.block4.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_digital_tour)));
            binding.block5.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_science)));
            binding.block6.setOnClickListener(view -> onMenuClick(getString(R.string.topic_menu_fishery_weather)));
        }
    }

    @Override
    public void onMenuClick(String menu) {
        if(getString(R.string.topic_menu_health_weather).equals(menu)) {
            // Health weather, science and sightseeing are handled by posting a TopicStackMsgEvent
            // with the matching type, for its subscriber to act on.
            TopicStackFragment.TopicStackMsgEvent messageEvent = new TopicStackFragment.TopicStackMsgEvent();
            messageEvent.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_HEALTH_WEATHER;
            EventBus.getDefault().post(messageEvent);
        } else if(getString(R.string.topic_menu_science).equals(menu)) {
            TopicStackFragment.TopicStackMsgEvent messageEvent = new TopicStackFragment.TopicStackMsgEvent();
            messageEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_SCIENCE;
            EventBus.getDefault().post(messageEvent);
        } else if(getString(R.string.topic_menu_sightseeing).equals(menu)) {
            TopicStackFragment.TopicStackMsgEvent messageEvent = new TopicStackFragment.TopicStackMsgEvent();
            messageEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SIGHTSEEING;
            EventBus.getDefault().post(messageEvent);
        } else if(getString(R.string.topic_menu_digital_tour).equals(menu)) {
            // Digital tour posts a HomeStackMsgEvent instead of a topic stack event. Any exception
            // thrown while posting is printed and dropped.
            try {
                HomeStackFragment.HomeStackMsgEvent messageEvent = new HomeStackFragment.HomeStackMsgEvent();
                messageEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
                EventBus.getDefault().post(messageEvent);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if(getString(R.string.topic_menu_voice_weather).equals(menu)) {

        } else if(getString(R.string.topic_menu_my_schedule).equals(menu)) {

        } else if(getString(R.string.topic_menu_fishery_weather).equals(menu)) {
            // Records the screen name for analytics before leaving the fragment.
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"主題-漁業氣象", "TopicFragment");
            Intent intent = new Intent();
            try {
                // The target activity is looked up by class name at run time. If no class of that
                // name is present, the exception is printed and no activity starts.
                intent.setClass(getActivity(), Class.forName("gov.cynenex.trfinapplication.activity.MainActivity"));
                startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else if(getString(R.string.topic_menu_school_weather).equals(menu)) {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"主題-校園氣象", "TopicFragment");
            Intent intent = new Intent();
            // Tells SchoolMainActivity that it was opened from the home side.
            intent.putExtra("from", "home");
            intent.setClass(getActivity(), SchoolMainActivity.class);
            // Clearing the pending transition and setting FLAG_ACTIVITY_NO_ANIMATION together make
            // the school screen open without an animation.
            getActivity().overridePendingTransition(0, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    private void setStatusBarMask(){
        // The mask is three pixels taller than the status bar, so a 72 px bar gives a 75 px view.
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyView.getLayoutParams();
        layoutParams.height = statusBarHeight+3;
        binding.dummyView.setLayoutParams(layoutParams);
    }
}
