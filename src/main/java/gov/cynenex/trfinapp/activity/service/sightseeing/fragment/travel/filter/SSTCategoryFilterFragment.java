/*
 * Builds the sightseeing filter screen: a chip list of regions and counties and a chip list of
 * attraction categories, both with "不限" as the first, preselected entry. Region chips are built at
 * once from fixed region names plus county names read from the local database, reordered by
 * sortCity. Category chips appear only after reqAttrCode gets a 200 reply from the view model. The
 * search button posts the current selections as JSON. A 200 reply is then forwarded over EventBus
 * to either the home stack or the topic stack, depending on the "from" argument.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelCategoryFilterBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.FlowLayout;
import gov.cynenex.trfinapp.utils.vo.FlowLayoutContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SSTCategoryFilterFragment extends Fragment {

    /**
     * Scoped to this fragment, so it is not shared with other screens.
     */
    private SSTravelMainViewModel viewModel;
    private FragmentSsTravelCategoryFilterBinding binding;
    private AppDatabase mDB;
    private DialogUtil dialogUtil;
    private String mFromStack;

    /**
     * Every region chip label, in display order; index 0 is "不限".
     */
    private List<String> mDestination;
    /**
     * Category chip labels; stays null until reqAttrCode gets a 200 reply.
     */
    private List<String> mAttractions;

    /**
     * Current region selection, kept in step with the chips by the click listener and the set*
     * helpers, and sent as "location".
     */
    private List<String> mSelectedDes;
    /**
     * Current category selection, sent as "attractions"; null until categories load, which
     * reqAttraction uses as its "not ready" check.
     */
    private List<String> mSelectedAttr;

    public SSTCategoryFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        binding = FragmentSsTravelCategoryFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // When "from" is missing it becomes "", and any value other than "homeStack" routes
            // the search result to the topic stack.
            mFromStack = getArguments().getString("from", "");
        }

        // initPage reads county names through mDB, so the database must be obtained before it
        // runs.
        mDB = AppDatabase.getInstance(getActivity());
        dialogUtil = DialogUtil.getInstance(getContext());

        setTop();
        initPage();

        //取得AttractionsCodeNew
        reqAttrCode();

    }

    private void initPage() {
        binding.titleVw.title.setText(R.string.ss_travel_sightseeing_filter);

        // Each fold button toggles its chip list between VISIBLE and GONE and swaps the arrow to
        // match.
        binding.desFold.setOnClickListener(view -> {
            if (binding.desFlowLayout.getVisibility() == View.VISIBLE) {
                binding.desFlowLayout.setVisibility(View.GONE);
                binding.desFold.setImageResource(R.drawable.icon_arrow_down);
            } else {
                binding.desFlowLayout.setVisibility(View.VISIBLE);
                binding.desFold.setImageResource(R.drawable.icon_arrow_up);
            }
        });

        binding.sightseeingFold.setOnClickListener(view -> {
            if (binding.sightingFlowLayout.getVisibility() == View.VISIBLE) {
                binding.sightingFlowLayout.setVisibility(View.GONE);
                binding.sightseeingFold.setImageResource(R.drawable.icon_arrow_down);
            } else {
                binding.sightingFlowLayout.setVisibility(View.VISIBLE);
                binding.sightseeingFold.setImageResource(R.drawable.icon_arrow_up);
            }
        });

        // Created before setDesFlowList runs, so that method's null check passes and the selection
        // starts as just "不限".
        mSelectedDes = new ArrayList<>();
        mDestination = new ArrayList<>();
        // Fixed entries come first and county names follow; index 0 must be "不限" because
        // setDesFlowList marks only index 0 as selected.
        mDestination.add("不限");
        mDestination.add("北部");
        mDestination.add("中部");
        mDestination.add("南部");
        mDestination.add("東部");
        mDestination.add("離島");
        //依指定縣市順序排序
        List<String> cityNames = mDB.NewCityDao().getAllCityName();
        // sortCity sorts the DAO's list in place and returns that same list.
        List<String> sortCityNames = sortCity(cityNames);
        mDestination.addAll(sortCityNames);
        setDesFlowList(binding.desFlowLayout, mDestination);

        // Keeps "不限" exclusive: if it was the only selection, the tapped chip replaces it; if
        // other chips were selected and "不限" is tapped, every chip is reset to just "不限".
        binding.desFlowLayout.setClickListener(selectList -> {
            LogUtil.e("appTag", "debug");
            // mSelectedDes holds "不限" only after a reset, because the other paths store either the
            // tapped item or a list without it.
            if (mSelectedDes.contains("不限")) {
                // An empty list means "不限" was deselected, so the chips are redrawn with nothing
                // matched and mSelectedDes holds only the empty clickItem.
                if (selectList.size() == 0) {
                    // If selectList is [不限, 北部], the last entry, 北部, becomes the only selected
                    // chip.
                    setDesClickContent(binding.desFlowLayout, mDestination, "");
                } else {
                    //不管多選或單選都只保留點選的這個項目
                    setDesClickContent(binding.desFlowLayout, mDestination,
                            selectList.get(selectList.size() - 1));
                }

            } else {
                // Example: the selection was [北部], and tapping "不限" makes selectList contain it,
                // so all chips reset.
                if (selectList.contains("不限")) {
                    //因為有不限，所以reset all
                    setDesFlowList(binding.desFlowLayout, mDestination);
                } else {
                    // Plain multi-select among non-"不限" chips: copy the layout's list as is.
                    mSelectedDes.clear();
                    mSelectedDes.addAll(selectList);
                }
            }

        });

        // Same exclusive-"不限" rules as the region listener, applied to the category chips and
        // mSelectedAttr.
        binding.sightingFlowLayout.setClickListener(selectList -> {
            if (mSelectedAttr.contains("不限")) {
                if (selectList.size() == 0) {
                    setAttrClickContent(binding.sightingFlowLayout, mAttractions, "");
                } else {
                    //不管多選或單選都只保留點選的這個項目
                    setAttrClickContent(binding.sightingFlowLayout, mAttractions,
                            selectList.get(selectList.size() - 1));
                }

            } else {
                if (selectList.contains("不限")) {
                    //因為有不限，所以reset all
                    setAttrFlowList(binding.sightingFlowLayout, mAttractions);
                } else {
                    mSelectedAttr.clear();
                    mSelectedAttr.addAll(selectList);
                }
            }

        });

        binding.searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the query built from the current mSelectedAttr and mSelectedDes.
                reqAttraction();
            }
        });
    }

    /**
     * Redraws the chips with only index 0 selected and resets mSelectedDes to ["不限"], so the
     * selection list matches what is shown.
     */
    private void setDesFlowList(FlowLayout mFlLayout, List<String> mStringList) {
        if (mSelectedDes != null) {
            mSelectedDes.clear();
            mSelectedDes.add("不限");
        }
        List<FlowLayoutContent> mFlContentList = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {

            if (0 == i) {
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),true));
            } else {
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),false));
            }
        }
        mFlLayout.setContent(mFlContentList);
    }

    /**
     * Category counterpart of setDesFlowList; in reqAttrCode, mSelectedAttr is created just before
     * this call, so it becomes ["不限"].
     */
    private void setAttrFlowList(FlowLayout mFlLayout, List<String> mStringList) {
        if (mSelectedAttr != null) {
            mSelectedAttr.clear();
            mSelectedAttr.add("不限");
        }
        List<FlowLayoutContent> mFlContentList = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {

            if (0 == i) {
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),true));
            } else {
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),false));
            }
        }
        mFlLayout.setContent(mFlContentList);
    }

    /**
     * Redraws the chips so that only labels equal to clickItem are selected, then makes clickItem
     * the only entry in mSelectedDes.
     */
    private void setDesClickContent(FlowLayout mFlLayout, List<String> mStringList, String clickItem) {
        mSelectedDes.clear();
        List<FlowLayoutContent> mFlContentList = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {
            if (mStringList.get(i).equals(clickItem))
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),true));
            else
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),false));
        }
        mFlLayout.setContent(mFlContentList);
        mSelectedDes.add(clickItem);
    }

    /**
     * Category counterpart of setDesClickContent, writing to mSelectedAttr.
     */
    private void setAttrClickContent(FlowLayout mFlLayout, List<String> mStringList, String clickItem) {
        mSelectedAttr.clear();
        List<FlowLayoutContent> mFlContentList = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {
            if (mStringList.get(i).equals(clickItem))
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),true));
            else
                mFlContentList.add(new FlowLayoutContent(mStringList.get(i),false));
        }
        mFlLayout.setContent(mFlContentList);
        mSelectedAttr.add(clickItem);
    }

    //縣市排序
    private List<String> sortCity(List<String> cityNames) {
        // The position in this array sets the sort rank. "連江縣" appears at indexes 5 and 19, and
        // the comparator's loop keeps the last match, 19.
        final String[] cityNameOrders = {"基隆市", "臺北市", "苗栗縣", "嘉義市", "花蓮縣",
                "連江縣", "新北市", "臺中市", "臺南市", "臺東縣",
                "桃園市", "彰化縣", "高雄市", "南投縣", "新竹縣",
                "雲林縣", "屏東縣", "澎湖縣", "金門縣", "連江縣",};
        // Collections.sort is stable, so names with equal rank keep the order the DAO returned.
        Collections.sort(cityNames, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // A name not in the array keeps -1, so it sorts ahead of every listed name.
                int index1 = -1;
                int index2 = -1;
                for (int i = 0; i < cityNameOrders.length; i++) {
                    if (o1.equals(cityNameOrders[i]))
                        index1 = i;
                    if (o2.equals(cityNameOrders[i]))
                        index2 = i;
                }
                // Example: "基隆市" (0) vs "臺北市" (1) gives -1, so 基隆市 comes first; the indexes are at
                // most 19, so the subtraction cannot overflow.
                return index1 - index2;
            }
        });
        return cityNames;
    }

    private void reqAttrCode() {
        // The chip list and mSelectedAttr are created only on a 200 reply; on any other reply they
        // stay null, and searching does nothing.
        viewModel.getAttractionCodeNew(data -> {
            if (data != null && data.status == 200) {
                mAttractions = new ArrayList<>();
                mSelectedAttr = new ArrayList<>();
                mAttractions.add("不限");
                mAttractions.addAll(data.attractions);
                setAttrFlowList(binding.sightingFlowLayout, mAttractions);
            }
        }, dialogUtil);
    }

    private void reqAttraction() {
        //套用此關鍵字組合查詢結果
        if (mSelectedAttr == null) {
            // Categories have not loaded yet, so no query is sent.
            return;
        }
        // Request body: "attractions" and "location" as string arrays, with "type" fixed at 0.
        Map<String, Object> param = new HashMap<>();
        param.put("attractions", mSelectedAttr.toArray());
        param.put("location", mSelectedDes.toArray());
        param.put("type", 0);

        // serializeNulls keeps null values in the JSON as explicit nulls instead of dropping their
        // keys.
        Gson newGson = new GsonBuilder().serializeNulls().create();
        String json = newGson.toJson(param);

        viewModel.postAttractionsNew(json, data -> {
            Gson gson = new Gson();
            if (data != null && data.status == 200) {
                // The full reply is re-serialized into event.content, with the filter title, for
                // the receiving stack to show.
                if ("homeStack".equals(mFromStack)) {
                    HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                    event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT;
                    event.title = getString(R.string.ss_travel_sightseeing_filter);
                    event.content = gson.toJson(data);
                    EventBus.getDefault().post(event);
                } else {
                    //from TopicFragment
                    TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
                    event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT;
                    event.title = getString(R.string.ss_travel_sightseeing_filter);
                    event.content = gson.toJson(data);
                    EventBus.getDefault().post(event);
                }
            }
        }, dialogUtil);
    }

    //====top====
    private void setTop() {
        // Pads a placeholder view to the status bar height plus 3 px, for example 72 becomes 75,
        // so the title bar sits below the status bar.
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        params.height = statusBarHeight + 3;
        binding.dummyStatusBar.setLayoutParams(params);

        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            //返回上一層
            if (getActivity() != null) {
                // The back arrow behaves like the system back button; the null check covers a
                // fragment that is detached when tapped.
                getActivity().onBackPressed();
            }
        });
    }
}
