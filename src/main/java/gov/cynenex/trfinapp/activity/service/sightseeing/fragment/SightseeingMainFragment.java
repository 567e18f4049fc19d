/*
 * Hosts the sightseeing section as a five-tab pager under a title bar whose back view posts a
 * HOME_PAGE event. onViewCreated first sizes the status-bar spacer and sets the title. It then
 * reads the optional "from" argument and posts a HOME_STACK_SET_CLEAR_MODE_FILO event. Only after
 * building the pager can it jump to a tab named by the "page" argument. The favorites tab shares
 * no object with this fragment: its edit toggle and refresh reach it only as SSFavMsgEvent posts
 * on the default EventBus.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.adapter.ViewPagerAdapter;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.favorite.SSFavMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.festival.SSFestivalMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.nearOcean.SSNOMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.SSMSMainFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.SSTravelMainFragment;
import gov.cynenex.trfinapp.databinding.FragmentSightseeingMainBinding;

import org.greenrobot.eventbus.EventBus;

public class SightseeingMainFragment extends Fragment {


    private boolean myScheduleEdit = false;
    /**
     * Edit state of the favorites tab as shown by the title-bar button. It is reset to false each
     * time tab 4 is selected, so the first tap after entering always posts FAV_LIST_EDIT_MODE.
     */
    private boolean myFavEdit = false;

    private FragmentSightseeingMainBinding binding;
    /**
     * Value of the "from" argument, null when the fragment has no arguments. It is copied into the
     * arguments of four of the five tabs.
     */
    private String mFromStack;

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSightseeingMainBinding.inflate(inflater,container,false);


        return binding.getRoot();
    }

    private MainActivity act;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        act = (MainActivity) requireActivity();

        setTop();

        // This must be read before initPage runs, because initPage copies mFromStack into the tab
        // arguments.
        Bundle bundle = getArguments();
        if(bundle != null)
            mFromStack = bundle.getString("from","");


        HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
        msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_SET_CLEAR_MODE_FILO;
        EventBus.getDefault().post(msgEvent);


        initPage();



        if(bundle != null) {
            if (bundle.containsKey("page")) {
                if ("my_schedule".equals(bundle.getString("page"))) {
                    try {
                        // Index 3 is the schedule tab only because of the order of the addFragment
                        // calls in initPage. The jump works here because initPage has already set
                        // the adapter.
                        binding.viewPager.setCurrentItem(3);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    private SSTravelMainFragment travelMainFragment;

    private void initPage(){


        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // One Bundle instance is shared by the travel, festival, schedule and favorites tabs. The
        // near-ocean tab gets no arguments.
        Bundle bundle = new Bundle();
        bundle.putString("from",mFromStack);
        travelMainFragment = new SSTravelMainFragment();
        travelMainFragment.setArguments(bundle);

        SSFestivalMainFragment ssfestivalMainFragment = new SSFestivalMainFragment();
        ssfestivalMainFragment.setArguments(bundle);

        SSMSMainFragment ssmsMainFragment = new SSMSMainFragment();
        ssmsMainFragment.setArguments(bundle);

        SSFavMainFragment ssFavMainFragment = new SSFavMainFragment();
        ssFavMainFragment.setArguments(bundle);


        SSNOMainFragment ssNOMainFragment = new SSNOMainFragment();

        // The call order fixes the indices used elsewhere: 0 travel, 1 festival, 2 near ocean, 3
        // schedule (the "my_schedule" jump) and 4 favorites (the edit button).
        mViewPagerAdapter.addFragment(travelMainFragment,
                getString(R.string.travel_attraction));
        mViewPagerAdapter.addFragment(ssfestivalMainFragment,
                getString(R.string.important_festival));
        mViewPagerAdapter.addFragment(ssNOMainFragment,
                getString(R.string.near_ocean_play));
        mViewPagerAdapter.addFragment(ssmsMainFragment,
                getString(R.string.topic_menu_my_schedule));
        mViewPagerAdapter.addFragment(ssFavMainFragment,
                getString(R.string.my_fav));

        binding.viewPager.setAdapter(mViewPagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);

        // The right-hand title button starts hidden, and only onPageSelected shows it, for tab 4.
        binding.titleVw.rightText.setVisibility(View.GONE);
        if(binding.viewPager.getCurrentItem() == 4){
            binding.titleVw.rightText.setText("編輯");
            myScheduleEdit = false;
            myFavEdit = false;
       }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change closes the travel tab's popup and guide, whichever page is
                // being left.
                travelMainFragment.closePopupWindow();
                travelMainFragment.closeGuide();
                if(position == 4 ) {
                    binding.titleVw.rightText.setVisibility(View.VISIBLE);
                    myFavEdit = false;
                    binding.titleVw.rightText.setText(R.string.edit_role);
                    // The listener is replaced on each visit to tab 4. Each tap flips myFavEdit,
                    // swaps the label and posts the matching event. For example, the first tap
                    // shows the complete label and posts FAV_LIST_EDIT_MODE; the next tap restores
                    // the edit label and posts FAV_LIST_EDIT_FINISH.
                    binding.titleVw.rightText.setOnClickListener(view -> {

                        myFavEdit = !myFavEdit;
                        binding.titleVw.rightText.setText(myFavEdit ? R.string.action_complete : R.string.edit_role);

                        SSFavMainFragment.SSFavMsgEvent msgEvent = new SSFavMainFragment.SSFavMsgEvent();
                        msgEvent.msgType = myFavEdit ? SSFavMainFragment.SSFavMsgEvent.FAV_LIST_EDIT_MODE :
                                SSFavMainFragment.SSFavMsgEvent.FAV_LIST_EDIT_FINISH;
                        EventBus.getDefault().post(msgEvent);
                    });

                    // Entering the tab also makes the favorites fragment reload the stored ids and
                    // re-request their data, so changes to the stored list since the last visit
                    // are picked up.
                    SSFavMainFragment.SSFavMsgEvent msgEvent = new SSFavMainFragment.SSFavMsgEvent();
                    msgEvent.msgType = SSFavMainFragment.SSFavMsgEvent.FAV_LIST_REFRESH;
                    EventBus.getDefault().post(msgEvent);

                }else {
                    binding.titleVw.rightText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void setTop() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        // The spacer is the status-bar height plus 3 pixels, so a height of 63 becomes 66.
        params.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(params);

        binding.titleVw.title.setText(R.string.topic_menu_sightseeing);

        binding.titleVw.leftVw.setOnClickListener(view -> {
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(msgEvent);
        });
    }

}
