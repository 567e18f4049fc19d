/*
 * Shows the user's saved travel schedules in a vertical list. The list is backed by a JSON array
 * in shared preferences, and each row action becomes either a server request through the view
 * model or a navigation event posted on the EventBus. On each view build the stored list is
 * reloaded, schedules whose days have passed move into a separate stored history list, and the
 * rest go to the adapter. Copy and delete write the changed list back to preferences, keeping the
 * saveList field and the stored JSON in step. Other screens steer this one with
 * SSScheduleMsgEvent, delivered only while the fragment is started.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.FirebaseAnalyticsMgr;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSScheduleMainAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.dialog.QrShareDialog;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelCreateVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleShareVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleVO;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleMainBinding;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSMSMainFragment extends Fragment {

    /**
     * Message posted by other screens to toggle the list between edit and normal mode or to
     * rebuild it; msgType selects one of the three constants below.
     */
    public static class SSScheduleMsgEvent {
        public static final int SCHEDULE_LIST_EDIT_MODE = 1;
        public static final int SCHEDULE_LIST_EDIT_FINISH = 2;
        public static final int SCHEDULE_LIST_REFRESH = 3;
        public int msgType;
        public String content = "";
    }

    private FragmentSsScheduleMainBinding binding;
    private SSScheduleMainAdapter adapter;
    private SSTravelMainViewModel viewModel;

    /**
     * Working copy of the stored schedules. It is replaced wholesale by loadSaveList, and each
     * mutation below writes it back to preferences and hands it to the adapter.
     */
    private List<TravelSaveVO> saveList ;

    /**
     * Runs on the main thread because it touches the adapter. The adapter already exists here
     * because initView runs in onViewCreated, before onStart registers this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SSScheduleMsgEvent event) {
        switch (event.msgType) {

            case SSScheduleMsgEvent.SCHEDULE_LIST_EDIT_MODE:
                adapter.updateMode(true);
                break;

            case SSScheduleMsgEvent.SCHEDULE_LIST_EDIT_FINISH:
                adapter.updateMode(false);
                break;
            case SSScheduleMsgEvent.SCHEDULE_LIST_REFRESH:
                // A refresh rebuilds the adapter and listeners from scratch and reloads from
                // preferences, not just the data.
                initView();
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSsScheduleMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Empties the shared place holder so that places picked for an earlier schedule are not
        // carried into the next create or edit flow.
        TravelPlaceLiveData.getInstance().clear();
        initView();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so messages posted while this fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the list, its row callbacks and the two buttons, then fills the list through
     * loadSaveList. It is safe to call again because every piece is recreated.
     */
    private void initView() {
        // Placeholder so the adapter has a list to wrap. loadSaveList replaces this field with the
        // stored data and passes that to the adapter.
        saveList = new ArrayList<>();

        // RecyclerView初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        SSScheduleMainAdapter.ItemClickListener listener = new SSScheduleMainAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(TravelSaveVO itemClicked) {


                Gson gson = new Gson();

                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.title = getString(R.string.topic_menu_my_schedule);
                // The whole schedule travels as JSON in the event content, so the receiving screen
                // rebuilds it with no further lookup.
                event.content = gson.toJson(itemClicked);
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onCopyClicked(TravelSaveVO cTravelSaveVO) {
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"休閒旅遊-拷貝行程","SSMyScheduleMainFragment");
                reqCopyCreateSchedule(cTravelSaveVO);

            }

            @Override
            public void onEditClicked(TravelSaveVO itemClicked) {
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"休閒旅遊-編輯行程","SSMyScheduleMainFragment");
                Gson gson = new Gson();
                String contentString = gson.toJson(itemClicked);
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.title = "modify";
                event.content = contentString;
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_DETAIL;
                EventBus.getDefault().post(event);
            }

            @Override
            public void onDelClicked(TravelSaveVO dTravelSaveVO) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setMessage(R.string.schedule_ask_delete);
                alert.setCancelable(true);
                alert.setPositiveButton(R.string.action_delete,(dialog, which)->{
                    reqDelSchedule(dTravelSaveVO);
                });
                alert.setNegativeButton(R.string.action_cancel,(dialog, which)->{
                });
                alert.create().show();
            }

            @Override
            public void onQrCodeClicked(TravelSaveVO qrTravelVO) {
                String tempUnit = ProfileStorageUtil.getInstance().getSharedPreferencesData(
                        "SETTING_TEMP_UNIT");
                // Fills the itinerary web URL template with the schedule id, a fixed "green"
                // argument and the stored temperature-unit setting. The result is sent off to be
                // shortened before it is shown as a QR code.
                String httpStr = String.format(ApiList.TRAVEL_ITINERARY_WEB,qrTravelVO.travelId,"green",tempUnit);
                reqGetShareUrl(qrTravelVO.name,httpStr);

            }

            @Override
            public void onCoastSubscribeClicked(TravelSaveVO travelVO ,boolean isSub) {
                // Ignores schedules without an id, because the server request and the stored
                // subscription list are both keyed by travelId.
                if (travelVO != null && travelVO.travelId != null && !travelVO.travelId.isEmpty()){

                    reqCoastSubscribe(travelVO.travelId,isSub);
                }
            }

        };

        adapter = new SSScheduleMainAdapter(saveList,listener);
        binding.recyclerView.setAdapter(adapter);

        //新增
        binding.addBtn.setOnClickListener(v -> {
            FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"休閒旅遊-新增行程","SSMyScheduleMainFragment");
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.title = "create";
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE;
            EventBus.getDefault().post(event);
        });


        //我的觀光路線
        binding.hisScheduleBtn.setOnClickListener(v -> {

            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_HIS_LIST;
            EventBus.getDefault().post(event);

        });

        loadSaveList();
    }

    /**
     * Sends the coast-alert choice for one schedule. Only on a 200 status is the locally stored
     * list of subscribed ids updated.
     */
    private void reqCoastSubscribe(String travelId,boolean isSub) {
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        HashMap<String,Object> body = new HashMap<>();
        body.put("travelId",travelId );
        body.put("coastAlert",isSub );
        viewModel.postTravelCoastAlertSubscribe(
                body,
                (res) -> {
                    if (res != null && res.status == 200) {
                        String mapString = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_COAST_SUB_LIST");
                        Gson gson = new Gson();
                        ArrayList<String> alertList = gson.fromJson(mapString,
                                new TypeToken<ArrayList<String>>(){}.getType());
                        // Nothing has been stored yet, or the stored text parsed to null, so start
                        // from an empty list.
                        if (alertList == null){
                            alertList = new ArrayList<>();
                        }
                        // Subscribing appends the id even if it is already present. Unsubscribing
                        // removes only the first matching entry.
                        if (isSub){
                            alertList.add(travelId);
                        }else {
                            alertList.remove(travelId);
                        }
                        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_COAST_SUB_LIST",gson.toJson(alertList));
                    } else {
                        // On a null or non-200 result nothing is stored, and the adapter is given
                        // the id instead.
                        adapter.updateDataById(travelId);
                    }
                },
                dialogUtil);

    }

    private void reqGetShareUrl(String travelName,String httpStr) {
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        viewModel.postShareLink(
                new TravelScheduleShareVO.Input(httpStr),
                new Response.Listener<TravelScheduleShareVO.Output>() {
                    @Override
                    public void onResponse(TravelScheduleShareVO.Output output) {

                        // The QR dialog opens only when the service returned a non-empty short
                        // link; otherwise the tap has no visible result.
                        if (!TextUtils.isEmpty(output.shortLink)) {

                            QrShareDialog dialog = new QrShareDialog(travelName, output.shortLink);
                            dialog.show(getChildFragmentManager(), "dialog");

                        }
                    }
                },
                dialogUtil
        );
    }

    /**
     * Copying takes two requests: first create an empty schedule to get a new travelId, then
     * upload the day-by-day places under that id.
     */
    private void reqCopyCreateSchedule(TravelSaveVO cTravelSaveVO) {
        TravelSaveVO newTravelSaveVO = new TravelSaveVO();
        newTravelSaveVO.imgBase64 = cTravelSaveVO.imgBase64;
        newTravelSaveVO.startDt = cTravelSaveVO.startDt;
        newTravelSaveVO.remark = cTravelSaveVO.remark;
        newTravelSaveVO.name = cTravelSaveVO.name + "(拷貝)";
        // Plain reference assignment, so the copy and the source share the same dayPlaces list
        // object.
        newTravelSaveVO.dayPlaces = cTravelSaveVO.dayPlaces;

        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());

        TravelCreateVO.Input input = new TravelCreateVO.Input();
        input.authCode = MessagingService.getAuthCode(getActivity());
        input.imgBase64 = newTravelSaveVO.imgBase64;
        input.name = newTravelSaveVO.name;
        input.remark = newTravelSaveVO.remark;
        input.startDt = newTravelSaveVO.startDt;

        viewModel.postTravelCreate(
                input,
                (res) -> {
                    if (res != null && res.status == 200) {
                        // The new id must be set before reqCopySchedule, which sends it as
                        // input.travelId and stores it with the copy.
                        newTravelSaveVO.travelId = res.travelId;
                        reqCopySchedule(newTravelSaveVO);
                    }

                },
                dialogUtil);


    }


    /**
     * Turns the nested dayPlaces, one inner list per day, into the same nesting of request beans,
     * keeping day and place order. For example, two days with three and one places become lists of
     * three and one beans.
     */
    private void reqCopySchedule(TravelSaveVO travelSaveVO) {

        TravelScheduleVO.Input input = new TravelScheduleVO.Input();
        List<List<TravelScheduleVO.travelsBeans>> travels = new ArrayList<>();
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());


        // Sent as false for copies; the flag itself is read only by the server.
        input.checkOverdue = false;
        input.travelId = travelSaveVO.travelId;

        for (ArrayList<TravelPlaceVO> dayPlaces : travelSaveVO.dayPlaces){
            List<TravelScheduleVO.travelsBeans> dayList = new ArrayList<>();
            for (TravelPlaceVO place : dayPlaces){
                TravelScheduleVO.travelsBeans beans = new TravelScheduleVO.travelsBeans();

                if (TextUtils.isEmpty(place.travelAttractionsId)){// place without attraction id: send town id and its name
                    beans.attrId = place.townId;
                    beans.attrName = place.travelAttractionsName;
                }else {
                    beans.attrId = place.travelAttractionsId;
                    beans.attrName = "";
                }

                dayList.add(beans);
            }

            travels.add(dayList);
        }
        input.travels = travels;

        viewModel.postTravelScheduleNew(
                input,
                (res) -> {
                        // The list and the stored JSON change only after the server accepts the
                        // schedule; on failure the created but empty schedule is not shown here.
                        if (res != null && res.status == 200) {
                            Gson gson = new Gson();

                            // The copy goes to the end of the displayed list and is persisted
                            // once the schedule upload succeeds.
                            this.saveList.add(travelSaveVO);
                            ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST",
                                    gson.toJson(this.saveList));
                            adapter.updateData(this.saveList);
                        }

                },
                dialogUtil);



    }

    /**
     * Sends the delete without a loading dialog. The row is removed locally straight after the
     * request is sent, without waiting for the reply.
     */
    private void reqDelSchedule(TravelSaveVO travelSaveVO) {
        viewModel.postTravelDelete(
                travelSaveVO.travelId,
                new Response.Listener<BaseOutput>(){

                    @Override
                    public void onResponse(BaseOutput res) {
                        // Any non-null reply counts here, whatever its status. Removing an object
                        // already removed leaves the list unchanged, so running this a second time
                        // is harmless.
                        if (res != null ){
                            saveList.remove(travelSaveVO);
                            Gson gson = new Gson();
                            ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST",
                                    gson.toJson(saveList));
                            adapter.updateData(saveList);
                        }
                    }
                });


        saveList.remove(travelSaveVO);
        Gson gson = new Gson();
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST",
                gson.toJson(saveList));
        adapter.updateData(saveList);

    }

    /**
     * Reads both stored lists and moves finished schedules from the saved list into history. It
     * then writes both lists back and shows what remains.
     */
    private void loadSaveList() {
        String shared = ProfileStorageUtil.getInstance().getSharedPreferencesData(
                "MY_SCHEDULE_SAVE_LIST");

        String sharedHis = ProfileStorageUtil.getInstance().getSharedPreferencesData(
                "MY_SCHEDULE_HIS_LIST");

        List<TravelSaveVO> saveTmpList = new ArrayList<>();
        Gson gson = new Gson();
        // Preferences hold a JSON array of TravelSaveVO; an empty string means nothing has been
        // saved yet.
        if (!shared.isEmpty()) {
            saveList = gson.fromJson(shared, new TypeToken<List<TravelSaveVO>>(){}.getType());
        } else {
            saveList = new ArrayList<>();
        }

        List<TravelSaveVO> hisList;
        if (!sharedHis.isEmpty()) {
            hisList = gson.fromJson(sharedHis, new TypeToken<List<TravelSaveVO>>(){}.getType());
        } else {
            hisList = new ArrayList<>();
        }


        // A raw Iterator lets entries be removed while the list is walked without a
        // ConcurrentModificationException.
        Iterator itr = saveList.iterator();
        while (itr.hasNext()) {
            TravelSaveVO tmpVO = (TravelSaveVO)itr.next();
            // The finished check runs first, so a finished entry goes to history even if its start
            // date is the fixed value. Entries with exactly that start date are moved to the end
            // of the list and keep their relative order.
            if (checkMoveToHis(tmpVO)) {
                hisList.add(tmpVO);
                itr.remove();
            } else if ("2099-01-01".equals(tmpVO.startDt)) {
                //排到最後
                saveTmpList.add(tmpVO);
                itr.remove();
            }
        }

        //排到最後
        saveList.addAll(saveTmpList);

        // Both lists are written back on every load, so moved entries persist even if the user
        // leaves right away.
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_HIS_LIST",
                gson.toJson(hisList));

        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST",
                gson.toJson(saveList));

        adapter.updateData(saveList);

    }

    /**
     * A schedule counts as finished once the start date plus its day count has passed. For 3 days
     * starting on day D, the cutoff is D + 3.
     */
    private boolean checkMoveToHis(TravelSaveVO item) {

        try {
            Date startD = DateUtil.stringToDate(item.startDt, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startD);
            // With dayPlaces null the count becomes 0 + 1 = 1 day, and with an empty list it
            // becomes -1 + 1 = 0, so the cutoff is the start date itself.
            int daySum = 0;
            if (item.dayPlaces != null) {
                daySum = item.dayPlaces.size()-1;
            }
            daySum += 1;
            calendar.add(Calendar.DATE, daySum);
            Date tmpD = calendar.getTime();

            // Compared in milliseconds against the current time. A start date that cannot be
            // parsed falls through to false, and the entry stays in the saved list.
            if (tmpD.getTime() < System.currentTimeMillis()) {
                return true;
            }

        } catch (ParseException e) {

        }

        return false;
    }
}
