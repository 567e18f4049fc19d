/*
 * Shows a titled two-tab results page. The "from" and "jsonStr" arguments are passed unchanged to
 * a sightseeing-result tab and a city/town tab, which each parse the JSON themselves.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.adapter.ViewPagerAdapter;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelFilterResultBinding;

public class SSTFResultMainFragment extends Fragment {

    private FragmentSsTravelFilterResultBinding binding;
    private String mFromStack;
    private ViewPagerAdapter mViewPagerAdapter;
    private String data;
    private String title;

    public SSTFResultMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsTravelFilterResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Gson gson = new Gson();
            mFromStack = getArguments().getString("from", "");
            data = getArguments().getString("jsonStr", "");
            // The title comes from the caller; it is empty if none was given.
            title = getArguments().getString("title","");
        }

        setTop();
        initPage();
    }

    private void initPage() {
        binding.titleVw.title.setText(title);

        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // One Bundle instance is given to both tabs, so they read the same "from" and "jsonStr".
        Bundle bData = new Bundle();
        bData.putString("from", mFromStack);
        bData.putString("jsonStr", data);

        SSTFSightSeeingResultFragment sightsee = new SSTFSightSeeingResultFragment();
        sightsee.setArguments(bData);

        SSTFCityResultFragment cityTown = new SSTFCityResultFragment();
        cityTown.setArguments(bData);

        // The order of addFragment calls sets the tab order: sightseeing results first, then
        // city/town.
        mViewPagerAdapter.addFragment(sightsee, getString(R.string.sightseeing_result));
        mViewPagerAdapter.addFragment(cityTown, getString(R.string.city_town_region));
        binding.viewPager.setAdapter(mViewPagerAdapter);

        // The tabs take their labels from the titles given to addFragment and stay in step with
        // page swipes.
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    //====top====
    private void setTop() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        // Same status-bar padding as the filter screen: the bar height plus 3 px.
        params.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(params);

        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            //返回上一層
            if (getActivity() != null) {
                // The back arrow hands off to the activity's back handling; nothing happens if the
                // fragment is detached.
                getActivity().onBackPressed();
            }
        });
    }
}
