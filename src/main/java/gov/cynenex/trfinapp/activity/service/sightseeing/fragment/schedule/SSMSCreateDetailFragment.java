/*
 * Runs a screen for editing a multi-day travel schedule: a horizontal strip of day tabs, and under
 * it a drag-reorderable list of places for the selected day. onCreate parses a TravelSaveVO from
 * the JSON arguments and shares its dayPlaces list with the TravelPlaceLiveData singleton.
 * travelDays holds one Date per entry of dayPlaces, and selectDateNum indexes both lists; before
 * any day switch, edit or delete, the site adapter's current list is written back so drag reorders
 * are kept. Title editing and place picking are reached by posting EventBus events to the home or
 * topic stack, and their results come back through onMessageEvent and the LiveData observer.
 * Confirming sends the schedule through the view model, and on status 200 stores it in the
 * shared-preferences list and posts a result event.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.component.listdraggable.OnStartDragListener;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSScheduleDateAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.adapter.SSScheduleSiteAdapter;
import gov.cynenex.trfinapp.activity.service.sightseeing.util.ScheduleDetailSwipeAndDragHelper;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AddScheduleVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelModifyVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceLiveData;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelPlaceVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelSaveVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.TravelScheduleVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleCreateDetailBinding;
import gov.cynenex.trfinapp.utils.StyleDrawableUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnStartDragListener so that the site adapter, which receives this fragment in its
 * constructor, can ask mItemTouchHelper to start a drag on a row.
 */
public class SSMSCreateDetailFragment extends Fragment implements OnStartDragListener {
    private FragmentSsScheduleCreateDetailBinding binding;
    /**
     * Index of the day currently shown. It indexes both travelDays and travelSaveVO.dayPlaces and
     * is reset to 0 whenever a day is deleted.
     */
    private int selectDateNum = 0;
    private SSScheduleDateAdapter dateAdapter;
    private SSScheduleSiteAdapter siteAdapter;
    /**
     * The "from" argument. Only "homeStack" routes events to HomeStackFragment; any other value,
     * including the empty default, routes them to TopicStackFragment.
     */
    private String mFromStack;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The schedule being edited, parsed from the "jsonStr" argument in onCreate, so it stays null
     * when the fragment has no arguments.
     */
    private TravelSaveVO travelSaveVO;
    private SSTravelMainViewModel viewModel;
    /**
     * One date per day, starting at startDt and following on by consecutive calendar days;
     * resetTravelDay rebuilds it to match the number of day lists.
     */
    private List<Date> travelDays;

    public final static int MODE_CREATE = 0;
    public final static int MODE_MODIFY = 1;
    public final static int MODE_COPY = 2;
    public final static int MODE_CREATE_FROM_HOME = 3;
    /**
     * Chooses the behaviour: MODIFY and COPY expand travelDays to the stored day count in
     * initView, and saveData appends the schedule for CREATE, CREATE_FROM_HOME and COPY but
     * replaces it by travelId for MODIFY.
     */
    private int mode = MODE_CREATE;
    /**
     * Toggled by the complete button; while true, tapping a day tab offers to delete that day
     * instead of selecting it.
     */
    private boolean isEditMode = false;
    private String title = "";

    /**
     * Event carrying a TravelSaveVO as JSON in content, received back from the title-editing
     * screen; only UPDATE_TRAVEL_SAVE is acted on.
     */
    public static class SSCreateDetailMsgEvent {
        public static final int UPDATE_TRAVEL_SAVE = 1;
        public int msgType;
        public String content = "";
    }

    /**
     * Runs on the main thread and copies only name, remark, startDt and imgBase64 from the
     * incoming JSON, so travelId and the place lists stay as they were edited here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SSCreateDetailMsgEvent event) {
        if (event.msgType == SSCreateDetailMsgEvent.UPDATE_TRAVEL_SAVE) {
            Gson gson = new Gson();
            TravelSaveVO input = gson.fromJson(event.content, TravelSaveVO.class);
            travelSaveVO.name = input.name;
            travelSaveVO.remark = input.remark;
            travelSaveVO.startDt = input.startDt;
            travelSaveVO.imgBase64 = input.imgBase64;
            binding.scTitle.setText(travelSaveVO.name);

            if (travelSaveVO.remark != null) {
                binding.scRemark.setText(travelSaveVO.remark);
            }
            // Rebuilds travelDays from the new start with the same number of days: with three days
            // and new start D it becomes D, D+1, D+2. If startDt does not parse, travelDays stays
            // as the empty list created just above.
            try {
                travelDays = new ArrayList<>();
                Date travelDate = DateUtil.stringToDate(travelSaveVO.startDt, "yyyy-MM-dd");
                travelDays.add(travelDate);
                resetTravelDay(travelDays.get(0), travelSaveVO.dayPlaces.size());
            } catch (ParseException ignore) {
            }

            // Guarantees at least one day list, so that index 0 and selectDateNum 0 stay valid for
            // the site adapter.
            if (travelSaveVO.dayPlaces == null) {
                travelSaveVO.dayPlaces = new ArrayList<>();
            }

            if (travelSaveVO.dayPlaces.isEmpty()) {
                travelSaveVO.dayPlaces.add(new ArrayList<>());
                // The singleton is re-initialised only when a fresh empty day was added, so
                // observers see the new shape.
                TravelPlaceLiveData.getInstance().init(travelSaveVO.dayPlaces);
            }
        }
    }

    /**
     * All setup depends on arguments; with none, travelSaveVO, viewModel and the EventBus
     * registration are all skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFromStack = getArguments().getString("from", "");
            Gson gson = new Gson();
            String jsonStr = getArguments().getString("jsonStr");
            mode = getArguments().getInt("mode", MODE_CREATE);
            title = getArguments().getString("title", "");
            // The start date, place lists and travelId all come from this JSON, and later steps
            // read its fields directly.
            travelSaveVO = gson.fromJson(jsonStr, TravelSaveVO.class);
            if (travelSaveVO.dayPlaces == null) {
                travelSaveVO.dayPlaces = new ArrayList<>();
            }

            // An empty schedule starts with one empty day, matching the single date travelDays
            // gets from startDt in initView.
            if (travelSaveVO.dayPlaces.isEmpty()) {
                travelSaveVO.dayPlaces.add(new ArrayList<>());
            }

            // The view model is scoped to this fragment and is used for the schedule and modify
            // requests.
            viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
            // The singleton is given this same list, so the place-picking screen can update it and
            // the observer in onViewCreated copies the result back.
            TravelPlaceLiveData.getInstance().init(travelSaveVO.dayPlaces);
            // Registered in onCreate and not in view callbacks, so events from the title screen
            // still arrive while this fragment's view is gone; it is paired with the unregister in
            // onDestroy.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without attaching to container; the fragment manager attaches the
        // returned root.
        binding = FragmentSsScheduleCreateDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarMask();
        initView();

        // Bound to the view lifecycle so it stops with the view. On each change it adopts the
        // singleton's list as dayPlaces and refreshes only the selected day's places.
        TravelPlaceLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<List<ArrayList<TravelPlaceVO>>>() {
            @Override
            public void onChanged(List<ArrayList<TravelPlaceVO>> itemList) {
                travelSaveVO.dayPlaces = itemList;
                siteAdapter.updateData(travelSaveVO.dayPlaces.get(selectDateNum));
            }
        });
    }

    /**
     * Checked on every start, because startDt can change through onMessageEvent while the fragment
     * is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        // When startDt equals this fixed value, the full date line is hidden; the tab labels in
        // initView and updateDateAdapter test the same value and drop their MM/dd prefix.
        if ("2099-01-01".equals(travelSaveVO.startDt)) {
            binding.dateText.setVisibility(View.GONE);
        } else {
            binding.dateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds every list, adapter and button from travelSaveVO and returns at once if it is null.
     */
    private void initView() {
        if (travelSaveVO == null) {
            return;
        }
        //Title
        binding.scTitle.setText(travelSaveVO.name);
        // Sends the whole schedule as JSON to the hosting stack to open the title editor; the
        // edited fields return through SSCreateDetailMsgEvent.
        binding.scEditTitle.setOnClickListener(view -> {
            Gson gson = new Gson();
            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent post = new HomeStackFragment.HomeStackMsgEvent();
                post.content = gson.toJson(travelSaveVO);
                post.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_EDIT_TITLE;
                EventBus.getDefault().post(post);
            } else {
                TopicStackFragment.TopicStackMsgEvent post = new TopicStackFragment.TopicStackMsgEvent();
                post.content = gson.toJson(travelSaveVO);
                post.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_EDIT_TITLE;
                EventBus.getDefault().post(post);
            }
        });
        if (travelSaveVO.remark != null) {
            binding.scRemark.setText(travelSaveVO.remark);
        }
        StyleDrawableUtil.getDrawableId(getContext(), R.attr.style_attr_img_ss_empty);
        //Top Photo
        binding.scPhotoLayout.setVisibility(View.GONE);
        //Date

        try {
            // Fields outlive the view, so building travelDays only when null keeps days added
            // earlier when the view is rebuilt.
            if (travelDays == null) {
                travelDays = new ArrayList<>();
                Date travelDate = DateUtil.stringToDate(travelSaveVO.startDt, "yyyy-MM-dd");
                travelDays.add(travelDate);
            }
        } catch (ParseException ignore) {
        }
        // Saved or copied schedules can hold several days, so the dates are expanded to one per
        // stored day list. Example: start D with 3 day lists gives D, D+1, D+2.
        if (mode == MODE_MODIFY || mode == MODE_COPY) {
            resetTravelDay(travelDays.get(0), travelSaveVO.dayPlaces.size());
        }

        // Labels read "MM/dd第N天", or just "第N天" when the fixed no-date start is set; for start D
        // the second tab shows D+1 as MM/dd with 第2天.
        List<String> dateList = new ArrayList<>();
        for (int i = 1; i <= travelDays.size(); i++) {
            Date date = travelDays.get(i - 1);
            if ("2099-01-01".equals(travelSaveVO.startDt)) {
                dateList.add(String.format(Locale.TAIWAN, "第%d天", i));
            } else {
                dateList.add(String.format(Locale.TAIWAN, "%s第%d天", DateUtil.dateToString(date, "MM/dd"), i));
            }
        }

        // Adds the calendar day after the last one together with an empty place list, keeping both
        // lists the same length. Only the tabs refresh, and the selection does not change.
        binding.scDateAddBtn.setOnClickListener(view -> {
            Date lastDay = travelDays.get(travelDays.size() - 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(lastDay);
            calendar.add(Calendar.DATE, 1);
            Date newDay = calendar.getTime();
            travelDays.add(newDay);
            travelSaveVO.dayPlaces.add(new ArrayList<>());
            updateDateAdapter();
        });

        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(getActivity());
        dateLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.dateRecyclerView.setLayoutManager(dateLayoutManager);
        // The isEditMode parameter here is the adapter's flag and shadows the fragment field.
        SSScheduleDateAdapter.ItemClickListener dateClickListener = new SSScheduleDateAdapter.ItemClickListener() {
            @Override
            public void onItemClicked(boolean isEditMode, int position) {
                if (isEditMode) {
                    //編輯模式
                    if (travelSaveVO.dayPlaces.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(R.string.schedule_ask_delete);
                        builder.setCancelable(true);
                        builder.setPositiveButton(
                                R.string.action_delete,
                                (dialog, id) -> {
                                    // Save
                                    travelSaveVO.dayPlaces.set(selectDateNum, siteAdapter.getPlaceList());
                                    TravelPlaceLiveData.getInstance().updateItem(selectDateNum, siteAdapter.getPlaceList());
                                    //恢復預設選定天 第一天
                                    selectDateNum = 0;
                                    //Delete
                                    travelSaveVO.dayPlaces.remove(position);
                                    travelDays.remove(position);
                                    // When the first day is deleted and dates are real, the start
                                    // moves to the old second day: deleting index 0 of D, D+1, D+2
                                    // sets startDt to D+1.
                                    if (position == 0 &&
                                            !"2099-01-01".equals(travelSaveVO.startDt)) {
                                        travelSaveVO.startDt = DateUtil.dateToString(travelDays.get(0), "yyyy-MM-dd");
                                    }

                                    // Dates are renumbered consecutively from the start. Deleting
                                    // the middle day of D, D+1, D+2 leaves D, D+1, and the old
                                    // third day's places now fall on D+1.
                                    Date startDay = travelDays.get(0);
                                    resetTravelDay(startDay, travelDays.size());
                                    //Update Adapter
                                    updateDateAdapter();
                                    siteAdapter.updateData(travelSaveVO.dayPlaces.get(selectDateNum));
                                    // The list's shape changed, so the singleton is re-initialised
                                    // rather than updated item by item.
                                    TravelPlaceLiveData.getInstance().init(travelSaveVO.dayPlaces);

                                    //Update Select UI
                                    binding.dateTitle.setText(String.format(Locale.TAIWAN, "第%d天", selectDateNum + 1));
                                    binding.dateText.setText(DateUtil.dateToString(travelDays.get(selectDateNum), "yyyy年MM月dd日 E"));
                                });
                        builder.setNegativeButton(
                                R.string.action_cancel,
                                (dialog, id) -> {
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else if (travelSaveVO.dayPlaces.size() == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(R.string.less_than_one_day);
                        builder.setCancelable(true);
                        builder.setPositiveButton(
                                R.string.action_confirm1,
                                (dialog, id) -> {
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                } else {
                    //瀏覽模式
                    //Save
                    travelSaveVO.dayPlaces.set(selectDateNum, siteAdapter.getPlaceList());
                    TravelPlaceLiveData.getInstance().updateItem(selectDateNum, siteAdapter.getPlaceList());
                    //Update select var
                    selectDateNum = position;

                    //Update Site Adapter
                    siteAdapter.updateData(travelSaveVO.dayPlaces.get(selectDateNum));

                    //Update Select UI
                    binding.dateTitle.setText(String.format(Locale.TAIWAN, "第%d天", selectDateNum + 1));
                    binding.dateText.setText(DateUtil.dateToString(travelDays.get(selectDateNum), "yyyy年MM月dd日 E"));
                }
            }
        };
        // The tab adapter gets the labels built above; updateDateAdapter later replaces them
        // whenever days are added or removed.
        dateAdapter = new SSScheduleDateAdapter(dateList, dateClickListener);
        binding.dateRecyclerView.setAdapter(dateAdapter);

        LinearLayoutManager siteLayoutManager = new LinearLayoutManager(getActivity());
        siteLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.siteRecyclerView.setLayoutManager(siteLayoutManager);
        binding.siteRecyclerView.setNestedScrollingEnabled(false);
        SSScheduleSiteAdapter.ItemClickListener siteClickListener = new SSScheduleSiteAdapter.ItemClickListener() {

            @Override
            public void onItemEditClicked(int position) {
                // Edit uses MODE_EDIT and the item position, while adding a place uses
                // MODE_ADD. filterClick then records the day index and posts msgType 315 to the
                // hosting stack.
                TravelPlaceLiveData.getInstance().setMode(TravelPlaceLiveData.MODE_EDIT);
                TravelPlaceLiveData.getInstance().setSubPosition(position);

                // The current order is written back before opening the picker, so the picker edits
                // the list as shown, at the position set above.
                travelSaveVO.dayPlaces.set(selectDateNum, siteAdapter.getPlaceList());
                TravelPlaceLiveData.getInstance().updateItem(selectDateNum, siteAdapter.getPlaceList());
                filterClick();
            }

            @Override
            public void onItemMovedDone() {
                // After a drag finishes, the new order is stored in dayPlaces only; the singleton
                // is updated at the next switch, edit or delete.
                travelSaveVO.dayPlaces.set(selectDateNum, siteAdapter.getPlaceList());
            }

            @Override
            public void onItemDelClicked(int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.schedule_ask_delete);
                builder.setCancelable(true);
                builder.setPositiveButton(
                        R.string.action_delete,
                        (dialog, id) -> {
                            // Syncs the adapter list first, then removes by position from that
                            // same list, so the index matches what the user saw.
                            travelSaveVO.dayPlaces.set(selectDateNum, siteAdapter.getPlaceList());
                            //Delete
                            travelSaveVO.dayPlaces.get(selectDateNum).remove(position);
                            siteAdapter.updateData(travelSaveVO.dayPlaces.get(selectDateNum));
                            TravelPlaceLiveData.getInstance().updateItem(selectDateNum, siteAdapter.getPlaceList());
                        });
                builder.setNegativeButton(
                        R.string.action_cancel,
                        (dialog, id) -> {
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }

        };
        // Checked again because dayPlaces may have been replaced since onCreate, and the adapter
        // below reads index 0.
        if (travelSaveVO.dayPlaces.isEmpty()) {
            travelSaveVO.dayPlaces.add(new ArrayList<>());
        }
        // The adapter starts on day 0; the updateData call further down switches it to
        // selectDateNum, which can be non-zero when the view is rebuilt.
        siteAdapter = new SSScheduleSiteAdapter(travelSaveVO.dayPlaces.get(0), siteClickListener, this);
        binding.siteRecyclerView.setAdapter(siteAdapter);

        ScheduleDetailSwipeAndDragHelper swipeAndDragHelper = new ScheduleDetailSwipeAndDragHelper(siteAdapter, true, false);
        // The ItemTouchHelper drives drag gestures on the site list; onStartDrag forwards the
        // adapter's drag requests to it.
        mItemTouchHelper = new ItemTouchHelper(swipeAndDragHelper);
        mItemTouchHelper.attachToRecyclerView(binding.siteRecyclerView);

        // Button
        isEditMode = false;
        // Each new view starts in browse mode, with the add-day button shown, whatever mode the
        // previous view was in.
        dateAdapter.setEditMode(false);
        siteAdapter.updateMode(false);
        binding.scDateAddBtn.setVisibility(View.VISIBLE);
        binding.scDateCompleteBtn.setText(getText(R.string.adv_edit));
        // Switches between edit and browse modes; edit mode hides add-day, and both adapters are
        // told so they can show their edit controls.
        binding.scDateCompleteBtn.setOnClickListener(view -> {
            isEditMode = !isEditMode;
            if (isEditMode) {
                //編輯模式
                dateAdapter.setEditMode(true);
                siteAdapter.updateMode(true);
                binding.scDateAddBtn.setVisibility(View.GONE);
                binding.scDateCompleteBtn.setText(getText(R.string.action_complete));
            } else {
                //瀏覽模式
                dateAdapter.setEditMode(false);
                siteAdapter.updateMode(false);
                binding.scDateAddBtn.setVisibility(View.VISIBLE);
                binding.scDateCompleteBtn.setText(getText(R.string.adv_edit));
            }
        });

        //第 1 天
        binding.dateTitle.setText(String.format(Locale.TAIWAN, "第%d天", selectDateNum + 1));
        binding.dateText.setText(DateUtil.dateToString(travelDays.get(selectDateNum), "yyyy年MM月dd日 E"));

        siteAdapter.updateData(travelSaveVO.dayPlaces.get(selectDateNum));

        binding.scAddSiteBtn.setOnClickListener(v -> {
            // Adding a place records MODE_ADD and the selected day in the singleton before the
            // picker opens, so its result lands on that day.
            TravelPlaceLiveData.getInstance().setMode(TravelPlaceLiveData.MODE_ADD);
            TravelPlaceLiveData.setPosition(selectDateNum);
            filterClick();
        });

        binding.circleMenuVw.setOnClickListener(v -> binding.circleMenuVw.setVisibility(View.GONE));
        binding.confirmBt.setOnClickListener(v -> {
            // The first request asks the server to check whether the schedule is overdue; the
            // retry after confirmation skips that check.
            reqTravelSchedule(true);
        });

    }

    /**
     * Records the selected day index in the singleton, then posts the place-filter event to the
     * stack named by mFromStack.
     */
    private void filterClick() {
        TravelPlaceLiveData.setPosition(selectDateNum);
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent post = new HomeStackFragment.HomeStackMsgEvent();
            post.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER;
            EventBus.getDefault().post(post);
        } else {
            TopicStackFragment.TopicStackMsgEvent post = new TopicStackFragment.TopicStackMsgEvent();
            post.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER;
            EventBus.getDefault().post(post);
        }
    }

    private void searchVwClick() {
        TravelPlaceLiveData.setPosition(selectDateNum);
        // getEvent chooses the event type from mFromStack, and the stack name is also set as the
        // event's origin.
        TopicStackFragment.BaseStackMsgEvent post = TopicStackFragment.BaseStackMsgEvent.getEvent(mFromStack);
        post.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SEARCH_INPUT;
        post.from = mFromStack;
        EventBus.getDefault().post(post);
    }

    /**
     * Turns dayPlaces into one list of beans per day. A place without travelAttractionsId is sent
     * with its townId and name; one with an id sends only the id and an empty name. On status 200:
     * overdue with checking on asks first and retries with checking off, otherwise saveData runs.
     * A null or non-200 reply does nothing here.
     */
    private void reqTravelSchedule(boolean isCheckExpired) {

        // Both the loading dialog and the alerts need an activity, so a detached fragment sends
        // nothing.
        if (getActivity() == null) {
            return;
        }

        TravelScheduleVO.Input input = new TravelScheduleVO.Input();
        List<List<TravelScheduleVO.travelsBeans>> travels = new ArrayList<>();

        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());

        input.checkOverdue = isCheckExpired;
        input.travelId = travelSaveVO.travelId;
        // Day order and place order are kept, so the server receives days by index, matching
        // travelDays.
        for (ArrayList<TravelPlaceVO> dayPlaces : travelSaveVO.dayPlaces) {
            List<TravelScheduleVO.travelsBeans> dayBeanList = new ArrayList<>();
            for (TravelPlaceVO placeVO : dayPlaces) {
                TravelScheduleVO.travelsBeans travelsBean = new TravelScheduleVO.travelsBeans();
                if (TextUtils.isEmpty(placeVO.travelAttractionsId)) {
                    travelsBean.attrId = placeVO.townId;
                    travelsBean.attrName = placeVO.travelAttractionsName;
                } else {
                    travelsBean.attrId = placeVO.travelAttractionsId;
                    travelsBean.attrName = "";
                }
                dayBeanList.add(travelsBean);
            }
            travels.add(dayBeanList);
        }
        input.travels = travels;
        viewModel.postTravelScheduleNew(input, new Response.Listener<AddScheduleVO>() {
            @Override
            public void onResponse(AddScheduleVO output) {
                if (output != null && output.status == 200) {
                    if (isCheckExpired) {
                        if (output.overdue) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.schedule_out_of_date);
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    R.string.action_confirm,
                                    (dialog, id) -> reqTravelSchedule(false));
                            builder.setNegativeButton(
                                    R.string.action_cancel,
                                    (dialog, id) -> {
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            saveData();
                        }
                    } else {
                        saveData();
                    }
                }
            }
        }, dialogUtil);

    }

    /**
     * Sends the title, remark, start date and image for travelId, then on any non-null reply sends
     * the schedule with the overdue check on.
     */
    private void reqTravelModify() {
        if (getActivity() == null) {
            return;
        }
        DialogUtil dialogUtil = DialogUtil.getInstance(getActivity());
        TravelModifyVO.Input input = new TravelModifyVO.Input();
        input.travelId = travelSaveVO.travelId;
        input.imgBase64 = travelSaveVO.imgBase64;
        input.name = travelSaveVO.name;
        input.remark = travelSaveVO.remark;
        input.startDt = travelSaveVO.startDt;
        viewModel.postTravelModify(input, new Response.Listener<BaseOutput>() {
            @Override
            public void onResponse(BaseOutput response) {
                if (response != null) {
                    reqTravelSchedule(true);
                }
            }
        }, dialogUtil);

    }

    /**
     * Reads the stored schedule list, adds or replaces this schedule, writes the list back as
     * JSON, and notifies the hosting stack with the saved schedule.
     */
    private void saveData() {

        String jsonStr = ProfileStorageUtil.getInstance().getSharedPreferencesData("MY_SCHEDULE_SAVE_LIST");
        List<TravelSaveVO> dataList;
        Gson gson = new Gson();
        if (mode == MODE_CREATE || mode == MODE_CREATE_FROM_HOME || mode == MODE_COPY) {
            // An empty stored string means nothing is saved yet, so a new list is started.
            if (!jsonStr.isEmpty()) {
                dataList = gson.fromJson(jsonStr, new TypeToken<List<TravelSaveVO>>() {
                }.getType());
            } else {
                dataList = new ArrayList<>();
            }
            dataList.add(travelSaveVO);
        } else {
            dataList = gson.fromJson(jsonStr, new TypeToken<List<TravelSaveVO>>() {
            }.getType());
            for (int x = 0; x < dataList.size(); x++) {
                TravelSaveVO save = dataList.get(x);
                // Removing and re-inserting at x keeps the schedule's place in the list; if no
                // travelId matches, the list is written back unchanged.
                if (save.travelId.equals(travelSaveVO.travelId)) {
                    dataList.remove(save);
                    dataList.add(x, travelSaveVO);
                    break;
                }
            }
        }
        jsonStr = gson.toJson(dataList);
        ProfileStorageUtil.getInstance().setSharedPreferencesData("MY_SCHEDULE_SAVE_LIST", jsonStr);

        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent post = new HomeStackFragment.HomeStackMsgEvent();
            post.content = gson.toJson(travelSaveVO);
            // A schedule created from home gets its own result type; every other mode uses the
            // normal create-result type.
            if (mode == MODE_CREATE_FROM_HOME) {
                post.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_HOME_SCHEDULE_CREATE_RESULT;
            } else {
                post.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT;
            }
            EventBus.getDefault().post(post);
        } else {
            TopicStackFragment.TopicStackMsgEvent post = new TopicStackFragment.TopicStackMsgEvent();
            post.content = gson.toJson(travelSaveVO);
            post.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CREATE_RESULT;
            EventBus.getDefault().post(post);
        }
    }

    /**
     * Replaces travelDays with size consecutive dates, each computed from startDate plus i days.
     * Size 3 from D gives D, D+1, D+2, and size 0 gives an empty list.
     */
    private void resetTravelDay(Date startDate, int size) {
        travelDays = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            calendar.add(Calendar.DATE, i);
            Date newDate = calendar.getTime();
            travelDays.add(newDate);
        }
    }

    /**
     * Rebuilds the tab labels with the same rules as initView, so the tab count always follows
     * travelDays.
     */
    private void updateDateAdapter() {
        List<String> dateList = new ArrayList<>();
        for (int i = 1; i <= travelDays.size(); i++) {
            Date date = travelDays.get(i - 1);
            if ("2099-01-01".equals(travelSaveVO.startDt)) {
                dateList.add(String.format(Locale.TAIWAN, "第%d天", i));
            } else {
                dateList.add(String.format(Locale.TAIWAN, "%s第%d天", DateUtil.dateToString(date, "MM/dd"), i));
            }

        }
        dateAdapter.updateDate(dateList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        // The placeholder bar is the recorded status-bar height plus 3 pixels, so content starts
        // below the system bar.
        layoutParams.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);

        binding.titleVw.leftImg.setVisibility(View.VISIBLE);
        // An empty title argument falls back to the default create-schedule string.
        if (title.length() > 0) {
            binding.titleVw.title.setText(title);
        } else {
            binding.titleVw.title.setText(getString(R.string.create_travel_schedule));
        }
        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                // Back goes through the activity's onBackPressed and is skipped when the fragment
                // is detached.
                getActivity().onBackPressed();
            }
        });
    }

    //implements OnStartDragListener
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the site adapter to start a drag; mItemTouchHelper is set in initView, so this
        // relies on the view being built.
        mItemTouchHelper.startDrag(viewHolder);
    }
}
