/*
 * Lists the tour spots for the beacons passed in the arguments, matching each one against station
 * data stored as JSON in ProfileStorageUtil. Tapping a row builds a station page address from its
 * station, floor and spot ids and posts it over EventBus, asking the home stack to open
 * DigitalTourFragment in station mode. While visible, the fragment sets MainActivity.INTO_DIGITAL
 * to 2, and it clears the flag to 0 on pause.
 */
package gov.cynenex.trfinapp.activity.service.digitalTour;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.base.BaseStackFragmentActivity;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.BeaconStationInfoData;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.digitalTour.adapter.DigitalTourItemAdapter;
import gov.cynenex.trfinapp.activity.service.digitalTour.vo.BeaconStationData;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentDigitalTourListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class DigitalTourListFragment extends Fragment {

  /**
   * Argument key for the parcelable list of beacons to show.
   */
  public final static String DIGITAL_BEACON_DATA = "digital_beacon_data";

  private FragmentDigitalTourListBinding binding;
  private String mFromStack;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = FragmentDigitalTourListBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setStatusBarMask();
    initView();
    onClick();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Uses the same value DigitalTourFragment sets for a station page; onPause resets it to 0.
    MainActivity.INTO_DIGITAL = 2;
  }

  @Override
  public void onPause() {
    super.onPause();
    MainActivity.INTO_DIGITAL = 0;
  }

  private void setStatusBarMask() {
    // add mask for statusBar padding
    int statusBarHeight = StartApplication.statusBarHeight;
    ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
    params.height = statusBarHeight + 3;
    binding.dummyStatusBar.setLayoutParams(params);
  }

  private void initView() {
    BaseStackFragmentActivity.FRAGMENT_TYPE = "DigitalTourList";
    Bundle bundle = getArguments();
    if (bundle != null) {
      mFromStack = bundle.getString("fromStack");

      // The beacon list argument is required, because Objects.requireNonNull throws if it is
      // absent; copying it into a new ArrayList keeps later changes to the bundle's list out of
      // the rows.
      List<BeaconStationData> beaconStationDataList = new ArrayList<>(Objects.requireNonNull(bundle.getParcelableArrayList(DIGITAL_BEACON_DATA)));

      //取得下載的站別資料
      String beaconStationData = ProfileStorageUtil.getInstance().getBeaconStationInfoData();
      Gson gson = new Gson();
      // Stored station data keyed as beaconName_udid; each value carries the stn_id, floor_id and
      // spot_id that are read when a row is tapped.
      HashMap<String, BeaconStationInfoData.Output> dataMap = new HashMap<>(gson.fromJson(beaconStationData,
              new TypeToken<Map<String, BeaconStationInfoData.Output>>() {
              }.getType()));

      ArrayList<BeaconStationInfoData.Output> outputList = new ArrayList<>();

      for (BeaconStationData data : beaconStationDataList) {
        // The stored map is keyed as beaconName + "_" + udid, e.g. "B1_42". Rows keep the order of
        // the passed beacons; a beacon with no stored entry adds no row.
        BeaconStationInfoData.Output output = dataMap.get(data.beaconName + "_" + data.udid);
        if (output != null) outputList.add(output);
      }

      binding.itemRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
      // The adapter starts with an empty list and receives the matched rows through updateData
      // once it is attached; its listener gets the tapped row's Output.
      DigitalTourItemAdapter digitalTourItemAdapter = new DigitalTourItemAdapter(requireActivity(), new ArrayList<>(), output -> {
        int stn_id = output.stn_id;
        int floor_id = output.floor_id;
        int spot_id = output.spot_id;

        // Fills stn_id, floor_id and spot_id, in that order, into the digital_choose_url format.
        String url = String.format(getString(R.string.digital_choose_url), stn_id, floor_id, spot_id);

        HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
        event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_DIGITAL_TOUR;
        //於此設定跳去的站別
        event.title = String.valueOf(DigitalTourFragment.STATION_GO_TYPE);
        event.content = url;
        EventBus.getDefault().post(event);
      });
      binding.itemRecycler.setAdapter(digitalTourItemAdapter);

      digitalTourItemAdapter.updateData(outputList);
    }
  }

  private void onClick() {
    // The back arrow defers to the activity's normal back handling.
    binding.backBtn.setOnClickListener(v -> requireActivity().onBackPressed());
  }
}
