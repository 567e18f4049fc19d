/*
 * Lists the user's saved favourite attractions, lets the user select some, and hands the choice to
 * the shared TravelPlaceLiveData. The saved list is read as JSON from profile storage, only its
 * IDs are sent to postAttractionsFav, and the response rows fill favApiList and the adapter. On
 * confirm, the adapter's selection flags, which line up by index with favApiList, either add every
 * selected row (add mode) or edit one item using the first selected row. The fragment then posts
 * an EventBus message to the home or topic stack and navigates back.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.fav;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSScheduleFavAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionDataVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionFavVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleFavBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSFavFragment extends Fragment {
    private String mFromStack;
    private String style;
    private String packageName;

    private SSTravelMainViewModel viewModel;
    private FragmentSsScheduleFavBinding binding;
    private SSScheduleFavAdapter adapter;
    private DialogUtil dialogUtil;

    /**
     * One flag per favApiList row, at the same index; the adapter callback sets it and the confirm
     * click refreshes it.
     */
    private ArrayList<Boolean> selectedStatus;
    private List<AttractionDataVO> favList;
    /**
     * Created up front so reformatData and getSelectedData loop over an empty list, not null,
     * before any response arrives.
     */
    private List<AttractionFavVO.dataBeans> favApiList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSsScheduleFavBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Defaults to "" when the key is missing and stays null without arguments; in both cases
        // the confirm click takes the topic-stack branch.
        if (getArguments() != null) {
            mFromStack = getArguments().getString("from", "");
        }
        if (getActivity() != null) {
            style = ((MainActivity)getActivity()).getStyle();
            packageName = getActivity().getPackageName();
        }
        // Scoped to this fragment, so the ViewModel lives only as long as this screen.
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        dialogUtil = DialogUtil.getInstance(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty so reqFavInfo can iterate safely when nothing has been stored.
        favList = new ArrayList<>();

        // The mode is read once here, when the adapter is built; the confirm click reads it again
        // on its own.
        adapter = new SSScheduleFavAdapter(TravelPlaceLiveData.getInstance().getMode(), new SSScheduleFavAdapter.onItemClickListener() {
            @Override
            public void onItemClick(ArrayList<Boolean> selectedStatus) {
                SSMSFavFragment.this.selectedStatus = selectedStatus;
            }
        });
        binding.recyclerView.setAdapter(adapter);
        initView();
    }

    private void initView() {
        String value = ProfileStorageUtil.getInstance().getSharedPreferencesData("DB_SS_FAV");
        Gson gson = new Gson();
        // A null or empty stored value leaves favList as the empty list.
        if (value != null && !value.isEmpty()) {
            favList = gson.fromJson(value, new TypeToken<List<AttractionDataVO>>() {
            }.getType());
        }
        binding.confirmBt.setOnClickListener(v -> {
            // The flags are pulled from the adapter at click time, so they are current even if the
            // item-click callback never fired.
            selectedStatus = adapter.getSelectedStatus();
            if (TravelPlaceLiveData.getInstance().getMode() == TravelPlaceLiveData.MODE_ADD) {
                //新增
                TravelPlaceLiveData.getInstance().addItems(reformatData());
            } else {
                //編輯
                TravelPlaceLiveData.getInstance().editItem(getSelectedData());
            }
            // Only the exact value "homeStack" goes to the home stack; every other value is
            // treated as a topic itinerary.
            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(msgEvent);
            } else {
                //主題行程
                TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
                msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(msgEvent);
            }
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        reqFavInfo();
    }

    private void reqFavInfo() {
        if (getActivity() != null) {
            // Sends only the IDs as a JSON array, for example ["a1","b2"] for two favourites.
            List<String> tempList = new ArrayList<>();
            for (AttractionDataVO entity : favList) {
                tempList.add(entity.travelAttractionsId);
            }
            Gson gson = new Gson();
            String query = gson.toJson(tempList);
            viewModel.postAttractionsFav(query, (response) -> {
                // Only a non-null response with status 200 replaces the list contents; otherwise
                // the previous rows and adapter stay as they are.
                if (response != null && response.status == 200) {
                    if (favApiList == null) {
                        favApiList = new ArrayList<>();
                    } else {
                        favApiList.clear();
                    }
                    favApiList.addAll(response.datas);
                    adapter.updateData(favApiList);
                }
            }, dialogUtil);
        }
    }

    /**
     * Maps each selected row to a TravelPlaceVO, copying lng into lon. For example, flags [true,
     * false, true] produce entries for rows 0 and 2. selectedStatus must be at least as long as
     * favApiList.
     */
    private List<TravelPlaceVO> reformatData() {
        List<TravelPlaceVO> tempList = new ArrayList<>();
        for (int i = 0; i < favApiList.size(); i++) {
            if (selectedStatus.get(i)) {
                TravelPlaceVO entity = new TravelPlaceVO();
                AttractionFavVO.dataBeans vo = favApiList.get(i);
                entity.travelAttractionsName = vo.name;
                entity.travelAttractionsId = vo.id;
                entity.lat = vo.lat;
                entity.lon = vo.lng;
                entity.city = vo.city;
                entity.town = vo.town;
                tempList.add(entity);
            }
        }
        return tempList;
    }

    /**
     * Copies only the first selected row and stops there; with nothing selected it returns a
     * TravelPlaceVO with default field values.
     */
    private TravelPlaceVO getSelectedData() {
        TravelPlaceVO entity = new TravelPlaceVO();
        for (int i = 0; i < favApiList.size(); i++) {
            if (selectedStatus.get(i)) {
                AttractionFavVO.dataBeans vo = favApiList.get(i);
                entity.travelAttractionsName = vo.name;
                entity.travelAttractionsId = vo.id;
                entity.lat = vo.lat;
                entity.lon = vo.lng;
                entity.city = vo.city;
                entity.town = vo.town;
                break;
            }
        }
        return entity;
    }

}
