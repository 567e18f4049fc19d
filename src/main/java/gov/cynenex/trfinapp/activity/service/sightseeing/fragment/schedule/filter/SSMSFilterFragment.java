/*
 * Builds a filter screen for finding suggested sightseeing stops, with three foldable tag groups
 * (regions and cities, attraction types, activities), a search box and a button for a user-defined
 * trip. When the view is created, city names come from the local Room database in a fixed order,
 * and the attraction and activity tags are fetched from the server through the view model, each
 * list headed by the exclusive "不限" tag. Tag taps keep mSelectedAttr and mSelectedAct in step with
 * their layouts. The search button turns those selections, plus the cities chosen in the region
 * layout, into JSON, posts it, and passes a successful reply on over EventBus. Moves to other
 * screens happen only through EventBus messages, whose type depends on the "from" argument.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.InputUtil;

import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.fragment.SearchInputFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleFilterBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.FlowLayout;
import gov.cynenex.trfinapp.utils.vo.FlowLayoutContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSMSFilterFragment extends Fragment {

    private FragmentSsScheduleFilterBinding binding;
    private SSTravelMainViewModel viewModel;
    private AppDatabase mDB;
    private DialogUtil dialogUtil;

    /**
     * Region choices: "不限", the five region names, then every city name from the database in
     * sortCity order.
     */
    private List<String> mDestination = new ArrayList<>();
    private List<String> mSelectedDes = new ArrayList<>(); // 使用者選取的區域
    private List<String> mAttractions = new ArrayList<>(); // 伺服器回傳的所有景點類型
    private List<String> mSelectedAttr = new ArrayList<>(); // 使用者選取的景點類型列表
    private List<String> mActivities = new ArrayList<>(); // 伺服器回傳的所有活動
    private List<String> mSelectedAct = new ArrayList<>(); // 使用者選取的活動列表

    /**
     * Holds the parent stack that opened this screen, read from the "from" argument. It stays null
     * when no arguments were given.
     */
    private String mFromStack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Scoped to this fragment, so the view model is not shared with the activity or with
        // sibling fragments.
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);

        // Inflate the layout for this fragment
        binding = FragmentSsScheduleFilterBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            // The "" default applies only when the key is missing from an existing Bundle.
            mFromStack = getArguments().getString("from", "");
        }

        mDB = AppDatabase.getInstance(getActivity());
        dialogUtil = DialogUtil.getInstance(getContext());
        // initPage registers the click listeners and builds the region list. reqAttrCode later
        // fills the attraction and activity groups and their selection lists once the server
        // replies.
        initPage();
        reqAttrCode();
    }

    // 初始化畫面
    private void initPage() {
        // click event
        binding.addUserDefBtn.setOnClickListener(view -> {
            // 新增自訂行程
            addUserDefinedSightSeeingFragment();
        });

        // Each fold button toggles its layout between VISIBLE and GONE, showing ∨ when collapsed
        // and ∧ when expanded. The sightseeing and activity groups below repeat the same pattern.
        binding.desFold.setOnClickListener(view -> {
            if (binding.desFlowLayout.getVisibility() == View.VISIBLE) {
                binding.desFlowLayout.setVisibility(View.GONE);
                binding.desFold.setText("∨");
            } else {
                binding.desFlowLayout.setVisibility(View.VISIBLE);
                binding.desFold.setText("∧");
            }
        });

        binding.sightseeingFold.setOnClickListener(view -> {
            if (binding.sightingFlowLayout.getVisibility() == View.VISIBLE) {
                binding.sightingFlowLayout.setVisibility(View.GONE);
                binding.sightseeingFold.setText("∨");
            } else {
                binding.sightingFlowLayout.setVisibility(View.VISIBLE);
                binding.sightseeingFold.setText("∧");
            }
        });

        binding.activityFold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.activitiesFlowLayout.getVisibility() == View.VISIBLE) {
                    binding.activitiesFlowLayout.setVisibility(View.GONE);
                    binding.activityFold.setText("∨");
                } else {
                    binding.activitiesFlowLayout.setVisibility(View.VISIBLE);
                    binding.activityFold.setText("∧");
                }
            }
        });

        mSelectedDes = new ArrayList<>();
        mDestination = new ArrayList<>();
        mDestination.add("不限");
        mDestination.add("北部");
        mDestination.add("中部");
        mDestination.add("南部");
        mDestination.add("東部");
        mDestination.add("離島");
        // Returns a list directly from Room on the calling thread; sortCity then reorders that
        // same list in place.
        List<String> cityNames = mDB.NewCityDao().getAllCityName();
        List<String> list = sortCity(cityNames);
        mDestination.addAll(list);
        // "不限" works as an exclusive choice. If it is currently selected, tapping another item
        // makes only that last-tapped item (the last entry of flowLayoutContent) selected. If "不限"
        // is tapped while other items are selected, the selection resets to "不限" alone. An empty
        // selection clears mSelectedAttr.
        binding.sightingFlowLayout.setClickListener(flowLayoutContent -> {

            if (flowLayoutContent.size() > 0) {
                if (mSelectedAttr.contains("不限")) {
                    setAttrClickContent(binding.sightingFlowLayout, mAttractions, flowLayoutContent.get(flowLayoutContent.size() - 1));
                } else if (flowLayoutContent.contains("不限")) {
                    setAttrFlowList(binding.sightingFlowLayout, mAttractions);
                } else {
                    // With no "不限" involved, the layout's own selection is copied over as a whole,
                    // so mSelectedAttr matches whatever the layout reports.
                    mSelectedAttr.clear();
                    mSelectedAttr.addAll(flowLayoutContent);
                }
            } else {
                mSelectedAttr.clear();
            }
        });

        // Activities follow the same exclusive "不限" rule as attraction types, applied to
        // mSelectedAct and mActivities. For example, with ["不限"] selected, tapping X yields [X];
        // tapping "不限" while [X, Y] are selected resets the selection to ["不限"].
        binding.activitiesFlowLayout.setClickListener(new FlowLayout.OnWrapLayoutClick() {
            @Override
            public void onItemClick(ArrayList<String> flowLayoutContent) {

                if (flowLayoutContent.size() > 0) {
                    if (mSelectedAct.contains("不限")) {
                        setActClickContent(binding.activitiesFlowLayout, mActivities, flowLayoutContent.get(flowLayoutContent.size() - 1));
                    } else if (flowLayoutContent.contains("不限")) {
                        setActFlowList(binding.activitiesFlowLayout, mActivities);
                    } else {
                        mSelectedAct.clear();
                        mSelectedAct.addAll(flowLayoutContent);
                    }
                } else {
                    mSelectedAct.clear();
                }
            }
        });

        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqAttraction();
            }
        });

        // Each tap sets up the search overlay again in travel-search mode and re-registers its
        // close handler. Closing clears the text, hides the overlay and hides the soft keyboard.
        binding.inputEditor.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_FROM", mFromStack);
            bundle.putString("SEARCH_MODE", "SEARCH_MODE_TRAVEL");
            bundle.putBoolean("CREATE_SCHEDULE", true);
            SearchInputFragment.initSearch((MainActivity) requireActivity(), binding.searchInput, bundle);
            binding.searchInput.searchClose.setOnClickListener(view1 -> {
                binding.searchInput.input.setText(null);
                binding.searchInput.getRoot().setVisibility(View.GONE);
                InputUtil.hideIME(binding.searchInput.input);
            });
            binding.searchInput.getRoot().setVisibility(View.VISIBLE);
            SearchInputFragment.initSearchResult(binding.searchInput);
        });
    }

    /**
     * Sorts cityList in place and returns the same list, ordered by each name's position in
     * cityArr. For example, 臺北市 has index 1 and 新北市 index 6, so compare gives 1 - 6 = -5 and 臺北市
     * comes first. A name not in cityArr keeps index -1 and sorts ahead of every listed city;
     * because Collections.sort is stable, such names keep their incoming order among themselves.
     */
    private List<String> sortCity(List<String> cityList) {

        String cityArr[]={"基隆市","臺北市","苗栗縣","嘉義市","花蓮縣",
                "連江縣","新北市","臺中市","臺南市","臺東縣","桃園市",
                "彰化縣","高雄市","南投縣","新竹縣","雲林縣","屏東縣",
                "澎湖縣","金門縣","連江縣"};
        Collections.sort(cityList, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                int index_1 = -1;
                int index_2 = -1;
                // The loop runs over the whole array without stopping early, so a name that
                // matches more than one entry takes the later index.
                for (int i=0;i<cityArr.length;i++)
                {
                    if (o1.equals( cityArr[i]))
                    {
                        index_1 = i;
                    }
                    if (o2.equals( cityArr[i]))
                    {
                        index_2 = i;
                    }
                }
                // Indices lie between -1 and 19, so the subtraction cannot overflow.
                return index_1 - index_2;
            }
        });

        return cityList;
    }

    /// 向伺服器取得行程條件
    private void reqAttrCode() {

        // A null reply or any status other than 200 leaves all four lists and both tag layouts
        // unchanged.
        viewModel.getAttractionCodeNew(vo -> {

            if (vo != null && vo.status.intValue() == 200) {

                // Clearing before adding means a repeated reply replaces the tags rather than
                // appending to them.
                if (mAttractions.size() != 0) {
                    mAttractions.clear();
                }

                if (mSelectedAttr.size() != 0) {
                    mSelectedAttr.clear();
                }

                if (mActivities.size() != 0) {
                    mActivities.clear();
                }

                if (mSelectedAct.size() != 0) {
                    mSelectedAct.clear();
                }

                // "不限" sits at index 0 because setAttrFlowList marks the first item as selected
                // and seeds mSelectedAttr with "不限". The server's list follows it in the order
                // received; the activities list below is built the same way.
                mAttractions.add("不限");
                mAttractions.addAll(vo.attractions);
                setAttrFlowList(binding.sightingFlowLayout, mAttractions);

                mActivities.add("不限");
                mActivities.addAll(vo.activities);
                setActFlowList(binding.activitiesFlowLayout, mActivities);
            }
        }, dialogUtil);
    }

    /// 向伺服器取得建議行程
    private void reqAttraction() {

        // Builds a request body such as
        // {"attractions":["不限"],"location":[...],"activities":["X"],"type":1}; HashMap leaves key
        // order unspecified. "attractions" is always sent, even as an empty array after every tag
        // is deselected. "activities" is left out when nothing is selected.
        HashMap map = new HashMap();
        map.put("attractions", mSelectedAttr.toArray());
        map.put("location", binding.desFlowLayout.selectCityArray());

        if (mSelectedAct.size() != 0) {
            map.put("activities", mSelectedAct.toArray());
        }
        map.put("type", 1);
        // serializeNulls makes a null value, such as a null result from selectCityArray, appear as
        // a JSON null instead of its key being dropped.
        GsonBuilder builder = new GsonBuilder().serializeNulls();
        Gson gson = builder.create();
        String json = gson.toJson(map);


        viewModel.postAttractionsNew(json,vo -> {

            // On status 200 the whole reply object is serialized back to JSON and posted as a
            // HomeStackMsgEvent with the search-result message type. Any other reply posts no
            // event here.
            Gson gson1 = new Gson();
            if (vo != null && vo.status.intValue() == 200) {
                HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT;
                msgEvent.content = gson1.toJson(vo);
                EventBus.getDefault().post(msgEvent);
            }
        },dialogUtil);
    }

    /// 設定Flow Layout 內容
    private void setDesFlowList(FlowLayout flowLayout, List<String> stringList) {

        if (mSelectedDes != null) {
            mSelectedDes.clear(); // 清空上一次的結果
            mSelectedDes.add("不限");
        }

        List<FlowLayoutContent> flowContentList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (i == 0) {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), true));
            } else {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), false));
            }
        }

        flowLayout.setContent(flowContentList);
    }

    /**
     * Redraws the group with only the first item selected and resets mSelectedAttr to ["不限"].
     * Callers therefore pass a list whose index 0 is "不限" so that the view and the selection state
     * agree.
     */
    private void setAttrFlowList(FlowLayout flowLayout, List<String> stringList) {

        if (mSelectedAttr != null) {
            mSelectedAttr.clear(); // 清空上一次的結果
            mSelectedAttr.add("不限");
        }

        List<FlowLayoutContent> flowContentList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (i == 0) {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), true));
            } else {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), false));
            }
        }

        flowLayout.setContent(flowContentList);
    }

    /**
     * Activity version of setAttrFlowList: the same first-item selection, with mSelectedAct reset
     * to ["不限"].
     */
    private void setActFlowList(FlowLayout flowLayout, List<String> stringList) {

        if (mSelectedAct != null) {
            mSelectedAct.clear(); // 清空上一次的結果
            mSelectedAct.add("不限");
        }

        List<FlowLayoutContent> flowContentList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (i == 0) {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), true));
            } else {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), false));
            }
        }

        flowLayout.setContent(flowContentList);
    }

    /// 設定使用者點選 Flow Layout 之後的內容
    private void setDesClickContent(FlowLayout flowLayout, List<String> stringList, String clickItemStr) {

        // 先清空並設定被點選的項目
        mSelectedDes.clear();

        List<FlowLayoutContent> flowContentList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals(clickItemStr)) {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), true));
            } else {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), false));
            }
        }
        flowLayout.setContent(flowContentList);
        mSelectedDes.add(clickItemStr);
    }

    /**
     * Redraws the group with every item equal to clickItemStr selected and all others cleared,
     * then makes clickItemStr the only entry in mSelectedAttr.
     */
    private void setAttrClickContent(FlowLayout flowLayout, List<String> stringList, String clickItemStr) {

        // 先清空並設定被點選的項目
        mSelectedAttr.clear();

        List<FlowLayoutContent> flowContentList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals(clickItemStr)) {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), true));
            } else {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), false));
            }
        }
        flowLayout.setContent(flowContentList);
        mSelectedAttr.add(clickItemStr);
    }

    /**
     * Activity version of setAttrClickContent, leaving clickItemStr as the only entry in
     * mSelectedAct.
     */
    private void setActClickContent(FlowLayout flowLayout, List<String> stringList, String clickItemStr) {

        // 先清空並設定被點選的項目
        mSelectedAct.clear();

        List<FlowLayoutContent> flowContentList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).equals(clickItemStr)) {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), true));
            } else {
                flowContentList.add(new FlowLayoutContent(stringList.get(i), false));
            }
        }
        flowLayout.setContent(flowContentList);
        mSelectedAct.add(clickItemStr);
    }

    /// 新增自訂行程
    private void addUserDefinedSightSeeingFragment() {
        // Only the exact value "homeStack" sends the request to the home stack. Any other value,
        // including null when no arguments were passed, posts the topic-stack message instead.
        if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING;
            EventBus.getDefault().post(msgEvent);
        } else {
            TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
            msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_USER_CREATE_SIGHTSEEING;
            EventBus.getDefault().post(msgEvent);
        }
    }
}
