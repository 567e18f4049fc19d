/*
 * Drives the location search screen: a search box, a row of past searches and a row of city names
 * loaded from the app database, any of which starts a search. The history is a JSON string list
 * held in ProfileStorageUtil. It is loaded into searchHis when the view is built and rewritten in
 * full after each new keyword. A search opens no screen here; it posts an EventBus event to the
 * stack named by the "from" argument, carrying the typed text and, for two stacks, a title chosen
 * by the "mode" argument. Arguments are read before initView, so the source and mode are set
 * before any listener can fire.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.location;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.SettingStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentLocationSearchBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.WrapLayout;
import gov.cynenex.trfinapplication.database.EducationDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LocationSearchFragment extends Fragment {
    /**
     * Values for the mode argument; LOC_SYS_DEF_ROLE gives posted events the title
     * "sysDefRoleLoc", and any other value gives "homeLoc".
     */
    public static int LOC_SYS_DEF_ROLE = 1;
    public static int LOC_HOME = 0;
    private FragmentLocationSearchBinding binding;
    private ProfileStorageUtil spUtil;
    private Gson gs = new Gson();
    private List<String> searchHis = new ArrayList<>();
    /**
     * Source stack from the "from" argument; when it is empty, as by default, searches are routed
     * to the settings stack.
     */
    private String mFromStack = "";
    /**
     * Starts false, so the city list is visible until the first toggle.
     */
    private boolean hideCityCategory;
    private AppDatabase mDB;
    private EducationDatabase eduDatabase;
    /**
     * Filled from the city DAO and sorted in place by createMainData.
     */
    private List<String> cities;
    private List<AppStyle> mMenuList = new ArrayList<>();
    private int mode = LOC_HOME;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationSearchBinding.inflate(inflater, container, false);
        // The database handles are opened with the view, before onViewCreated reaches initView,
        // which queries the city DAO.
        mDB = AppDatabase.getInstance(getActivity());
        // Built with main-thread queries allowed, so Room accepts queries on it from UI callbacks.
        eduDatabase = Room.databaseBuilder(getActivity(), EducationDatabase.class, "education").allowMainThreadQueries().build();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // Missing keys fall back to an empty source and LOC_HOME, the same as the field
            // defaults.
            mFromStack = b.getString("from", "");
            mode = b.getInt("mode", LOC_HOME);
        }
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped because the fragment can outlive its views. The history list is
        // cleared as well; initData reloads it from storage when the view is rebuilt.
        binding = null;
        if (searchHis != null) {
            searchHis.clear();
        }
    }

    private void initView() {
        // spUtil must be set before initData, which reads the stored history through it.
        spUtil = ProfileStorageUtil.getInstance();
        initData();
        binding.titleVw.title.setText("地點設定");
        binding.titleVw.leftVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onBackPressed();
                }
            }
        });
        binding.cancelEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.inputEditor.setText("");
            }
        });
        binding.inputEditor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action records history and starts a search, but returning true
                // consumes every editor action, including the others.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    updateSearchHistory(binding.inputEditor.getText().toString());
                    openSearchResultFragment();
                }
                return true;

            }
        });

        binding.clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored history, the in-memory list and the shown chips, so all three
                // stay in step.
                spUtil.removeLocationSearchHis();
                if (searchHis != null) {
                    searchHis.clear();
                }
                LogUtil.e("iisi", "history : " + spUtil.getHospitalSearchHis());
                binding.historyList.removeAllViews();
            }
        });
        binding.hideVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCityCategory = !hideCityCategory;
                binding.cityClassificationList.setVisibility(hideCityCategory ? View.GONE : View.VISIBLE);
            }
        });
        binding.cityClassificationList.setClickListener(new WrapLayout.OnWrapLayoutClick() {
            @Override
            public void onItemClick(ArrayList<String> arrayList) {
                // Uses the first element of the list from WrapLayout as the keyword; tapping a
                // chip searches without adding to the history.
                binding.inputEditor.setText(arrayList.get(0));
                openSearchResultFragment();
            }
        });
        binding.historyList.setClickListener(new WrapLayout.OnWrapLayoutClick() {
            @Override
            public void onItemClick(ArrayList<String> arrayList) {
                binding.inputEditor.setText(arrayList.get(0));
                openSearchResultFragment();
            }
        });
    }

    private void initData() {
        String json = spUtil.getLocationSearchHis();
        // Gson can return null here when nothing is stored, which is why the loop below and
        // updateSearchHistory check for null.
        searchHis = gs.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (searchHis != null) {
            for (int i = 0; i < searchHis.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_wrap_layout_item, binding.historyList, false);
                TextView textView = linearLayout.findViewById(R.id.name);
                textView.setPadding(MiscUtil.dp2pixel(getActivity(), 6), MiscUtil.dp2pixel(getActivity(), 2),
                        MiscUtil.dp2pixel(getActivity(), 6), MiscUtil.dp2pixel(getActivity(), 2));
                // This form of setTextSize uses scaled-pixel units, while setWrapList sets the
                // city chips in dip.
                textView.setTextSize(16);
                textView.setText(searchHis.get(i));
                binding.historyList.addView(linearLayout);
            }
        }
        setWrapList(binding.cityClassificationList, createMainData());
    }


    private void updateSearchHistory(String keyword) {
        // A null list is rebuilt holding just the keyword. Otherwise the keyword is appended only
        // if no equal entry exists: with ["A","B"], "B" leaves the list unchanged and "C" gives
        // ["A","B","C"]. The chip row is not updated here, so a new entry appears only when the
        // view is rebuilt.
        if (searchHis == null) {
            searchHis = new ArrayList<>();
            searchHis.add(keyword);
        } else {
            boolean alreadySaved = false;
            for (String data : searchHis) {
                if (data.equals(keyword)) {
                    alreadySaved = true;
                }
            }
            if (!alreadySaved) searchHis.add(keyword);
        }
        // The whole list is saved as JSON on every call, in insertion order.
        spUtil.setLocationSearchHis(gs.toJson(searchHis));
    }

    /**
     * Every branch posts the current editor text, and the receiving stack opens the result screen.
     */
    private void openSearchResultFragment() {
        if ("topicStack".equals(mFromStack)) {
            TopicStackFragment.TopicStackMsgEvent topicEvent = new TopicStackFragment.TopicStackMsgEvent();
            topicEvent.content = binding.inputEditor.getText().toString();
            topicEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT;
            // The title follows mode: LOC_SYS_DEF_ROLE gives "sysDefRoleLoc" and anything else
            // gives "homeLoc".
            topicEvent.title = mode == LOC_SYS_DEF_ROLE ? "sysDefRoleLoc" : "homeLoc";
            EventBus.getDefault().post(topicEvent);
        } else if ("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.content = binding.inputEditor.getText().toString();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT;
            event.title = mode == LOC_SYS_DEF_ROLE ? "sysDefRoleLoc" : "homeLoc";
            EventBus.getDefault().post(event);
        } else if ("LocationSettingFragment".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.content = binding.inputEditor.getText().toString();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT_1;
            EventBus.getDefault().post(event);
        } else {
            SettingStackFragment.SettingStackMsgEvent settingEvent = new SettingStackFragment.SettingStackMsgEvent();
            settingEvent.content = binding.inputEditor.getText().toString();
            settingEvent.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SEARCH_LOCATION_RESULT;
            EventBus.getDefault().post(settingEvent);
        }
    }

    private List<String> createMainData() {
        // The list from the DAO is sorted in place, so the returned list and the cities field are
        // the same object.
        cities = mDB.NewCityDao().getAllCityName();
        String[] cityOrder = new String[]{"基隆市", "臺北市", "台北市", "新北市", "桃園市", "新竹縣", "新竹市", "苗栗縣",
                "台中市", "臺中市", "彰化縣", "雲林縣", "嘉義縣", "嘉義市", "台南市", "臺南市", "高雄市", "屏東縣", "宜蘭縣", "花蓮縣",
                "台東縣", "臺東縣", "南投縣", "澎湖縣", "金門縣", "連江縣"};

        // sort cities by their position in the fixed display order; unknown names come first
        Collections.sort(cities, new Comparator<String>() {
            @Override
            public int compare(String city1, String city2) {
                int index1 = -1, index2 = -1;
                for (int i = 0; i < cityOrder.length; i++) {
                    if (city1.equals(cityOrder[i])) {
                        index1 = i;
                    }
                    if (city2.equals(cityOrder[i])) {
                        index2 = i;
                    }
                }

                // Returns the difference of the two order indices; for "臺北市" (index 1) against
                // "新北市" (index 3) the result is -2, so "臺北市" sorts first. Both the 台 and 臺
                // spellings are listed, so either form gets a rank.
                return index1 - index2;
            }
        });

        return cities;
    }


    /**
     * Adds one inflated chip per string, in list order, to the layout. Existing children are kept,
     * so calling this twice would show each city twice.
     */
    private void setWrapList(WrapLayout layout, List<String> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_wrap_layout_item, layout, false);
            TextView textView = linearLayout.findViewById(R.id.name);
            textView.setPadding(MiscUtil.dp2pixel(getActivity(), 6), MiscUtil.dp2pixel(getActivity(), 2),
                    MiscUtil.dp2pixel(getActivity(), 6), MiscUtil.dp2pixel(getActivity(), 2));
            // The text size is set in dip here.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(dataList.get(i));

            layout.addView(linearLayout);
        }

    }
}
