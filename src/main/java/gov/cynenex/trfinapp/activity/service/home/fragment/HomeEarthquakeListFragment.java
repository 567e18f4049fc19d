/*
 * Shows the list of earthquake reports. onViewCreated opens a loading dialog, wires the back
 * button and gives the list a vertical layout manager. It then requests the data through
 * HomeMainViewModel. The reply callback closes the loading dialog first, then fills the list on
 * status 200 or shows a network-error toast otherwise.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.adapter.EarthQuakeInfoAdapter;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.databinding.FragmentHomeEarthquakeListBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 地震報告列表
 */
public class HomeEarthquakeListFragment extends Fragment {
    private FragmentHomeEarthquakeListBinding binding;
    //view Model
    private HomeMainViewModel viewModel;


    private DialogUtil dialogUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeEarthquakeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);

        dialogUtil = DialogUtil.getInstance(getActivity());
        dialogUtil.show();

        // Back pops nothing itself: it posts a HOME_PAGE HomeStackMsgEvent on the default EventBus
        // and leaves the page change to that event's subscriber.
        binding.backBtn.setOnClickListener(v -> {
            HomeStackFragment.HomeStackMsgEvent homeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
            homeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(homeStackMsgEvent);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.dataLayer.setLayoutManager(linearLayoutManager);

        // Called last, so the layout manager is already set when the adapter arrives.
        callApi47();
    }

    private void callApi47() {
        viewModel.getApi47Info(output -> {
            // Dismissed before the status is checked, so the loader closes on success, on an error
            // status and on a null reply alike.
            dialogUtil.dismiss();
            try {
                // A null reply and any status other than 200 both end in the same network-error
                // toast; an exception thrown while binding ends the callback with no message.
                if (output != null && 200 == output.status) {
                    binding.dataLayer.setAdapter(new EarthQuakeInfoAdapter(output.list));
                } else {
                    Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
            }


        });
    }
}
