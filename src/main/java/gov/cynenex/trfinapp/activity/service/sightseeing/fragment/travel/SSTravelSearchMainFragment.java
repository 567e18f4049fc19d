/*
 * Runs the attraction search screen: it shows chips for saved search history, for city names read
 * from the local database and for attraction group codes fetched through the view model, plus a
 * free-text field. Tapping a chip, or pressing enter with text in the field, posts a search by
 * keyword, group or city. A successful reply is grouped, turned into JSON and posted through
 * EventBus with the search term as its title, to either the home stack or the topic stack. The
 * "from" argument picks the stack and the "content" argument picks the travel or schedule-add
 * result screen. Search history is kept as a JSON string list in shared preferences under a single
 * key.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.travel;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.AttractionGroupVO;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.PostAttractionVO;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsTravelSearchMainBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.WrapLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SSTravelSearchMainFragment extends Fragment {
    public static final String MODE_TRAVEL = "MODE_TRAVEL";
    public static final String MODE_SCHEDULE_ADD = "MODE_SCHEDULE_ADD";
    /**
     * Set in onCreate from the "content" argument; goSearchResult reads it to choose between the
     * travel and the schedule classification message types.
     */
    private String mode = MODE_TRAVEL;
    private FragmentSsTravelSearchMainBinding binding;
    private SSTravelMainViewModel viewModel;
    private DialogUtil dialogUtil;
    private AppDatabase mDB;
    /**
     * In-memory copy of the stored history. Terms are appended without de-duplication, so
     * searching the same word twice shows two chips.
     */
    private List<String> searchHisList;
    /**
     * Only the exact value "homeStack" sends results to HomeStackFragment; any other value,
     * including "" or null, sends them to TopicStackFragment.
     */
    private String mFromStack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mode stays MODE_TRAVEL and mFromStack stays null, which sends results
        // to the topic stack.
        if (getArguments() != null) {
            mFromStack = getArguments().getString("from","");
            // Any other content value, including a missing one, sets MODE_TRAVEL.
            if(MODE_SCHEDULE_ADD.equals(getArguments().getString("content",""))) mode = MODE_SCHEDULE_ADD;
            else mode = MODE_TRAVEL;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSsTravelSearchMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel, dialogUtil and mDB must be set before the three calls below: initView reads
        // city names from mDB, and reqAttrCode uses viewModel and dialogUtil.
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        dialogUtil = DialogUtil.getInstance(getActivity());
        mDB = AppDatabase.getInstance(getActivity());
        setTop();
        initView();
        reqAttrCode();
    }

    private void setTop(){
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        // LayoutParams height is in pixels, so the spacer is the status bar height plus 3 px; for
        // example, a height of 72 gives 75.
        layoutParams.height = statusBarHeight+3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            getActivity().onBackPressed();
        });
        binding.titleVw.title.setText(R.string.search);
        // This listener replaces the one set above, so the null-checked version is the one that
        // runs.
        binding.titleVw.leftVw.setOnClickListener(v->{
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    private void initView(){
        // Both chip sections start expanded. Each toggle below flips its section between VISIBLE
        // and GONE and swaps the button label to match.
        binding.cityClassificationLayout.setVisibility(View.VISIBLE);
        binding.cityClassificationMore.setText("展開 ∧");
        binding.siteClassificationLayout.setVisibility(View.VISIBLE);
        binding.siteClassificationMore.setText("展開 ∧");
        binding.cityClassificationMore.setOnClickListener(v->{
            if(binding.cityClassificationLayout.getVisibility() == View.VISIBLE){
                binding.cityClassificationLayout.setVisibility(View.GONE);
                binding.cityClassificationMore.setText("查看全部縣市 ∨");
            }else {
                binding.cityClassificationLayout.setVisibility(View.VISIBLE);
                binding.cityClassificationMore.setText("展開 ∧");
            }
        });
        binding.siteClassificationMore.setOnClickListener(v->{
            if(binding.siteClassificationLayout.getVisibility() == View.VISIBLE){
                binding.siteClassificationLayout.setVisibility(View.GONE);
                binding.siteClassificationMore.setText("查看全部景點 ∨");
            }else {
                binding.siteClassificationLayout.setVisibility(View.VISIBLE);
                binding.siteClassificationMore.setText("展開 ∧");
            }
        });

        // A missing or empty stored value starts an empty history; otherwise the stored JSON is
        // parsed back into a string list.
        String jsonStr = ProfileStorageUtil.getInstance().getSharedPreferencesData("DB_SS_SEARCH_HIS");
        Gson gson = new Gson();
        if (jsonStr != null && !jsonStr.isEmpty()) {
            searchHisList = gson.fromJson(jsonStr, new TypeToken<ArrayList<String>>() {
            }.getType());
        } else {
            searchHisList = new ArrayList<>();
        }
        setWrapList(binding.searchRecordList,searchHisList);
        // City names come from a direct database call on the calling thread.
        setWrapList(binding.cityClassificationList,mDB.NewCityDao().getAllCityName());

        // Each callback takes the first entry of the list it is given as the search term. History
        // chips search by keyword, site chips by group and city chips by city.
        binding.searchRecordList.setClickListener(new WrapLayout.OnWrapLayoutClick() {
            @Override
            public void onItemClick(ArrayList<String> content) {
                reqKeyWordPostAttr(content.get(0));
            }
        });
        binding.siteClassificationList.setClickListener(new WrapLayout.OnWrapLayoutClick() {
            @Override
            public void onItemClick(ArrayList<String> content) {
                reqGroupPostAttr(content.get(0));
            }
        });
        binding.cityClassificationList.setClickListener(new WrapLayout.OnWrapLayoutClick() {
            @Override
            public void onItemClick(ArrayList<String> content) {
                reqCityPostAttr(content.get(0));
            }
        });

        binding.searchET.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Only an enter key-down with non-empty text is consumed. All other keys
                    // return false, so the text field still handles them.
                    if (binding.searchET.length() > 0) {
                        searchHisList.add(binding.searchET.getText().toString());
                        Gson gson = new Gson();
                        ProfileStorageUtil.getInstance().setSharedPreferencesData("DB_SS_SEARCH_HIS", gson.toJson(searchHisList));
                        // setWrapList only appends chips, so the old ones are removed first;
                        // otherwise the earlier history would show twice.
                        binding.searchRecordList.removeAllViews();
                        setWrapList(binding.searchRecordList,searchHisList);
                        reqKeyWordPostAttr(binding.searchET.getText().toString());
                        // toggleSoftInput with HIDE_NOT_ALWAYS hides the keyboard that was opened
                        // for typing the term.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        return true;
                    }
                }
                return false;
            }
        });
        binding.searchRecordClean.setOnClickListener(v->{
            // Clearing swaps in a new empty list and stores "[]", so the next search starts a
            // fresh history.
            searchHisList = new ArrayList<>();
            ProfileStorageUtil.getInstance().setSharedPreferencesData("DB_SS_SEARCH_HIS", gson.toJson(searchHisList));
            binding.searchRecordList.removeAllViews();
            setWrapList(binding.searchRecordList,searchHisList);
        });
        binding.cancelBtn.setOnClickListener(v->{
            // Only empties the text field; the history and any results are left as they are.
            binding.searchET.setText("");
        });
    }

    /**
     * Fills the site chips only when the reply is non-null with status 200. Any other reply leaves
     * that section empty, with no retry.
     */
    private void reqAttrCode(){
        if (getActivity() != null) {
            viewModel.getAttractionCode((vo) -> {
                List<String> typeList;
                if (vo != null && vo.status == 200) {
                    typeList = vo.attractionsCode;
                    setWrapList(binding.siteClassificationList,typeList);
                }
            }, dialogUtil);
        }
    }

    /**
     * The three request methods differ only in which Input field carries the term (key, group or
     * city) and in how the results are grouped. Nothing is posted on a failed request, so the
     * screen stays as it is.
     */
    private void reqKeyWordPostAttr(String key){
        PostAttractionVO.Input input = new PostAttractionVO.Input();
        input.key = key;
        viewModel.postAttractions(input, (vo) -> {
            if (vo != null && vo.status == 200) {
                // Keyword and group searches group the attractions by city.
                List<AttractionGroupVO> attractionGroupVOS = AttractionGroupVO.sortByCity(vo.attractions);
                Gson gson = new Gson();
                goSearchResult(gson.toJson(attractionGroupVOS),key);
            }
        }, dialogUtil);
    }

    private void reqGroupPostAttr(String key){
        PostAttractionVO.Input input = new PostAttractionVO.Input();
        input.group = key;
        viewModel.postAttractions(input, (vo) -> {
            if (vo != null && vo.status == 200) {
                List<AttractionGroupVO> attractionGroupVOS = AttractionGroupVO.sortByCity(vo.attractions);
                Gson gson = new Gson();
                goSearchResult(gson.toJson(attractionGroupVOS),key);
            }
        }, dialogUtil);
    }

    private void reqCityPostAttr(String key){
        PostAttractionVO.Input input = new PostAttractionVO.Input();
        input.city = key;
        viewModel.postAttractions(input, (vo) -> {
            if (vo != null && vo.status == 200) {
                // A city search groups the attractions by group instead of by city.
                List<AttractionGroupVO> newList = AttractionGroupVO.sortByGroup(vo.attractions);
                Gson gson = new Gson();
                goSearchResult(gson.toJson(newList),key);
            }
        }, dialogUtil);
    }

    /**
     * The tapped or typed term becomes the result screen's title, and the grouped list travels as
     * a JSON string in the event's content.
     */
    private void goSearchResult(String jsonData,String key){
        if("homeStack".equals(mFromStack)){
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = mode.equals(MODE_TRAVEL) ? HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_CLASSIFICATION : HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_CLASSIFICATION;
            event.content = jsonData;
            event.title = key;
            EventBus.getDefault().post(event);
        }else {
            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
            event.msgType = mode.equals(MODE_TRAVEL) ? TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_CLASSIFICATION : TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_CLASSIFICATION;
            event.content = jsonData;
            event.title = key;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Appends one chip per string, each with 6 dp horizontal and 2 dp vertical padding and 12 dp
     * text. It never removes existing chips, and it does nothing once the fragment has no
     * activity.
     */
    private void setWrapList(WrapLayout wrapLayout,List<String> stringList){
        if(getActivity()==null) return;
        for(int i=0;i<stringList.size();i++){
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_wrap_layout_item,wrapLayout ,false);
            TextView nameTV = view.findViewById(R.id.name);
            nameTV.setPadding(MiscUtil.dp2pixel(getActivity(),6),MiscUtil.dp2pixel(getActivity(),2),MiscUtil.dp2pixel(getActivity(),6),MiscUtil.dp2pixel(getActivity(),2));
            nameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            nameTV.setText(stringList.get(i));
            // The cast requires view_wrap_layout_item to have a LinearLayout as its root.
            wrapLayout.addView((LinearLayout) view);
        }
    }
}
