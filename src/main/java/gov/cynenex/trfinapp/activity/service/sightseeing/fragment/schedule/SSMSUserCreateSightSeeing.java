/*
 * Lets the user build custom places by choosing a city, then a region within it, and typing a spot
 * name. Each added place is stored with the town id found in the local database and appears as a
 * selectable row. On confirm, the selected places are appended to the shared TravelPlaceLiveData
 * holder, and a back event is posted to whichever stack opened this screen.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.CityTownCode;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSMSCreateSiteAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleUserCreateSightseeingBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.CityUtil;
import gov.cynenex.trfinapp.utils.custom_spinner.SpinnerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSUserCreateSightSeeing extends Fragment {
    private FragmentSsScheduleUserCreateSightseeingBinding binding;
    /**
     * Set from the "from" argument. "homeStack" sends the confirm event to HomeStackFragment, and
     * any other value, including none, sends it to TopicStackFragment.
     */
    private String mFromStack;
    private SpinnerFragment citySpinner;
    private SpinnerFragment regionSpinner;
    private List<String> cityList = new ArrayList<>();
    private SSMSCreateSiteAdapter adapter;

    private AppDatabase mDb;
    private List<TravelPlaceVO> customPlaceList = new ArrayList<>();
    private List<Boolean> selectStatus = new ArrayList<>();

    private String cityName;
    private String regionName;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSsScheduleUserCreateSightseeingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments mFromStack stays null, which takes the TopicStackFragment branch on
        // confirm.
        if (getArguments() != null) {
            mFromStack =  getArguments().getString("from","");
        }
        setTop();
        initPage();
    }


    private void initPage() {

        Gson gson = new Gson();
        CityUtil cityUtil = new CityUtil(gson);
        mDb = AppDatabase.getInstance(getContext());
        //titleVw
        binding.titleVw.title.setText(R.string.add_user_define_sightseeing);
        binding.editlayout.setOnClickListener(v -> {

        });


        cityList = cityUtil.getCityNameList();

        citySpinner = new SpinnerFragment(cityList, (position, item) -> {
            // Choosing a different city clears the region, because a region belongs to one city.
            // Picking the same city again keeps it.
            if (!TextUtils.isEmpty(cityName) && !item.equals(cityName)) {
                regionName = "";
                binding.region.setText(regionName);
            }
            cityName = item;
            binding.city.setText(cityName);
        });

        binding.citylayout.setOnClickListener(v -> {

            citySpinner.show(getChildFragmentManager(),"dialog");
        });


        //地區
        binding.regionlayout.setOnClickListener(v -> {
            // The region list depends on the chosen city, so a city is required first and the
            // spinner is rebuilt on every tap.
            if (!TextUtils.isEmpty(cityName)){

                List<String> regionList = cityUtil.getRegionNameList(cityName);
                regionSpinner = new SpinnerFragment(regionList, (position, item) -> {
                    regionName = item;
                    binding.region.setText(regionName);
                });
                regionSpinner.show(getChildFragmentManager(),"dialog");
            }else {
                Toast.makeText(getActivity(),R.string.alert_lack_city,Toast.LENGTH_LONG).show();
            }
        });

        //add
        binding.addItemBtn.setOnClickListener(v -> {
            String spotName = binding.editor.getText().toString();
            // All three fields are needed, since the town id lookup below is keyed by city name
            // and region name.
            if (!TextUtils.isEmpty(spotName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(regionName)) {

                // Uses the local Room database to map the chosen city and region names to a town
                // code, whose townId goes into the place.
                CityTownCode code = mDb.NewTownDao().getCity2ndTownCode(cityName, regionName);

                TravelPlaceVO travelPlaceVO = new TravelPlaceVO();
                travelPlaceVO.travelAttractionsName = spotName;
                travelPlaceVO.city = cityName;
                travelPlaceVO.town = regionName;
                travelPlaceVO.townId = code.townId;
                customPlaceList.add(travelPlaceVO);
                // customPlaceList and selectStatus are parallel lists: selectStatus[i] marks
                // customPlaceList[i]. They must always grow together. New entries start selected.
                selectStatus.add(true);
                adapter.setDataList(
                        customPlaceList,selectStatus
                );
                adapter.notifyDataSetChanged();
                // Clears the name, city and region after each add, so the next place starts from
                // an empty form.
                binding.editor.setText("");
                cityName = "";
                binding.city.setText(cityName);
                regionName = "";
                binding.region.setText(regionName);

            } else {
                Toast.makeText(getContext(), "請輸入完整資訊", Toast.LENGTH_LONG).show();
            }

        });

        //confirm
        binding.confirmBtn.setOnClickListener(v -> {
            // When at least one place exists but none is selected, the user is warned and the
            // screen stays open. With no places at all, confirm just navigates back.
            if (!selectStatus.isEmpty()){
                if (!selectStatus.contains(true)){
                    Toast.makeText(getContext(), "請選擇景點", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            if (!selectStatus.isEmpty()) {
                List<TravelPlaceVO> selectItems = new ArrayList<>();
                int size = selectStatus.size();
                // Walks indices of selectStatus and reads customPlaceList at the same index, which
                // depends on the two lists having equal length.
                for (int i = 0; i < size; i++) {
                    if (selectStatus.get(i)) {
                        selectItems.add(customPlaceList.get(i));
                    }
                }
                // Places go into a shared singleton holder rather than a fragment result; the
                // detail screen it returns to can read them from there.
                TravelPlaceLiveData.getInstance().addItems(selectItems);

            }

            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(event);
            } else {
                TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
                event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(event);
            }
        });

        // RecyclerView初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recycleView.setLayoutManager(layoutManager);

        adapter = new SSMSCreateSiteAdapter();
        // The adapter receives the same list objects that the add handler later grows; setDataList
        // and notifyDataSetChanged make it show the new rows.
        adapter.setDataList(customPlaceList, selectStatus);
        binding.recycleView.setAdapter(adapter);

    }

    private void setTop() {
        //safe area
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height stored on the application plus 3, so
        // the title bar sits below the status bar.
        params.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(params);

        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

}
