/*
 * Builds the add-site screen as two tabs in a ViewPager: a filter page and a favourites page. The
 * "from" argument names the navigation stack that opened the screen. It is copied into one Bundle
 * that both child fragments share. The activity reference is held from onViewCreated until
 * onDetach, and the back arrow uses it only while it is set.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.adapter.ViewPagerAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.fav.SSMSFavFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter.SSMSFilterFragment;
import gov.cynenex.trfinapp.databinding.FragmentSightseeingMainBinding;

public class SSMSAddSiteFragment extends Fragment {
    private FragmentSightseeingMainBinding binding;
    private MainActivity act;
    /**
     * Empty when the "from" key is missing, and null when there are no arguments; it is passed
     * unchanged to both tabs.
     */
    private String mFromStack;

    private ViewPagerAdapter mViewPagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentSightseeingMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored so the back-arrow listener can reach the activity; it is cleared in onDetach.
        act = (MainActivity) requireActivity();
        setTop();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mFromStack = bundle.getString("from", "");
        }

        initPage();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        act = null;
    }

    private void initPage() {
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // The same Bundle instance becomes the arguments of both child fragments.
        Bundle bundle = new Bundle();
        bundle.putString("from", mFromStack);


        SSMSFilterFragment filterFragment = new SSMSFilterFragment();
        filterFragment.setArguments(bundle);


        SSMSFavFragment favFragment = new SSMSFavFragment();
        favFragment.setArguments(bundle);

        // Tab order follows the order of addFragment calls: filter first, then favourites.
        mViewPagerAdapter.addFragment(filterFragment, getString(R.string.ss_travel_sightseeing_filter));
        mViewPagerAdapter.addFragment(favFragment, getString(R.string.my_fav));

        binding.viewPager.setAdapter(mViewPagerAdapter);
        // Tabs take their titles from the adapter's page titles.
        binding.tabs.setupWithViewPager(binding.viewPager);

    }

    private void setTop() {
        int height = StartApplication.statusBarHeight;

        ViewGroup.LayoutParams pm = binding.dummyStatusBar.getLayoutParams();
        // The spacer is the status bar height plus 3, e.g. 24 becomes 27.
        pm.height = height + 3;
        binding.dummyStatusBar.setLayoutParams(pm);

        binding.titleVw.title.setText(R.string.add_site);

        // The null check covers taps that arrive after onDetach.
        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (act != null) {
                act.onBackPressed();
            }
        });

    }
}
