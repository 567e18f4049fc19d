/*
 * Keyword search page for sightseeing spots that keeps a search history in shared preferences and
 * hands results on through EventBus. onViewCreated loads the stored history, then initPage shows
 * it as chips and wires up the keyboard search action, chip clicks and the clear button. A
 * keyboard search first records the keyword through updateSearchHistory and then calls
 * startSearch. startSearch posts the query through SSTravelMainViewModel, and a reply with status
 * 200 is serialized to JSON and posted to the home or topic stack, picked by the "from" argument.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment.schedule.keyword;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSsScheduleKeyWordSearchBinding;
import gov.cynenex.trfinapp.utils.WrapLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SSMSKeyWordSearchFragment extends Fragment {

    private FragmentSsScheduleKeyWordSearchBinding binding;
    private SSTravelMainViewModel viewModel;
    private DialogUtil dialogUtil;
    private ProfileStorageUtil spUtil;
    private Gson gs;
    /**
     * History in insertion order, stored as a JSON string array under "DB_SS_SEARCH_HIS". It is
     * null when the stored text parses to nothing, and updateSearchHistory and setWrapList both
     * allow for that.
     */
    private List<String> searchHis;
    /**
     * "homeStack" sends results to HomeStackFragment; any other value, including empty or null,
     * sends them to TopicStackFragment.
     */
    private String mFromStack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment, not to the activity.
        viewModel = new ViewModelProvider(this).get(SSTravelMainViewModel.class);
        binding = FragmentSsScheduleKeyWordSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mFromStack = getArguments().getString("from", "");
        }
        dialogUtil = DialogUtil.getInstance(getContext());
        spUtil = ProfileStorageUtil.getInstance();
        gs = new Gson();
	  String historyJson = spUtil.getSharedPreferencesData("DB_SS_SEARCH_HIS");
        searchHis = gs.fromJson(historyJson, new TypeToken<ArrayList<String>>() {}.getType());
        setTop();
        initPage();
    }

    private void initPage() {
        binding.titleVw.title.setText(R.string.search_sightseeing1);
        setWrapList(binding.historyList, searchHis);
        // Returns true for every editor action, not only search, so other IME actions are consumed
        // without effect.
        binding.inputEditor.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = binding.inputEditor.getText().toString();
                // trim runs only when a plain space sits at either end. Input made only of spaces
                // becomes "" and is still saved and searched.
                if (content.startsWith(" ") || content.endsWith(" ")) {
                    content = content.trim();
                }
                updateSearchHistory(content);
                startSearch(content);
            }
            return true;
        });
	  // A chip click searches its text directly, using only the first entry of tags. The history
	  // is not updated on this path.
	  binding.historyList.setClickListener(tags -> {
		binding.inputEditor.setText(tags.get(0));
		startSearch(tags.get(0));
	  });
        binding.cancelEditor.setOnClickListener(view -> binding.inputEditor.setText(""));
        // Clears the stored key, the in-memory list and the chips together, so none of them keeps
        // old entries.
        binding.clearHistory.setOnClickListener(view -> {
            spUtil.clear("DB_SS_SEARCH_HIS");
            if (searchHis != null) {
                searchHis.clear();
            }
            binding.historyList.removeAllViews();
        });
    }

    private void setTop() {
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        params.height = statusHeight + 3; // Add some space
        binding.dummyStatusBar.setLayoutParams(params);
        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName());
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Appends content only if no equal entry exists, then writes the whole list back to storage.
     * Example: ["a","b"] plus "a" stays the same, while ["a","b"] plus "c" becomes ["a","b","c"].
     */
    private void updateSearchHistory(String content) {
        if (searchHis == null) {
            searchHis = new ArrayList<>();
            searchHis.add(content);
        } else {
            boolean exists = false;
            for (String str : searchHis) {
                if (str.equals(content)) {
                    exists = true;
                }
            }
            if (!exists) {
                searchHis.add(content);
            }
        }
        String json = gs.toJson(searchHis);
	  spUtil.setSharedPreferencesData("DB_SS_SEARCH_HIS", json);
    }

    /**
     * Sends {"key": content, "type": 0} as JSON, and serializeNulls keeps a null key as an
     * explicit null. Only a non-null reply with status 200 leads anywhere: its JSON goes into the
     * event's content. Any other reply is ignored here.
     */
    private void startSearch(String content) {
        Map<String, Object> param = new HashMap<>();
        param.put("key", content);
        param.put("type", 0);
        Gson gs = new GsonBuilder().serializeNulls().create();
        String json = gs.toJson(param);
        viewModel.postAttractionsNew(json, vo -> {
            Gson gson = new Gson();
            if (vo != null) {
                if (vo.status == 200) {
                    if ("homeStack".equals(mFromStack)) {
                        HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                        msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT;
                        msgEvent.content = gson.toJson(vo);
                        EventBus.getDefault().post(msgEvent);
                    } else {
                        TopicStackFragment.TopicStackMsgEvent msgEvent = new TopicStackFragment.TopicStackMsgEvent();
                        msgEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT;
                        msgEvent.content = gson.toJson(vo);
                        EventBus.getDefault().post(msgEvent);
                    }
                }
            }
        }, dialogUtil);
    }

    /**
     * Adds one chip per history entry, with 6dp side padding, 2dp top and bottom padding and 12dp
     * text. With no activity attached, or a null list, nothing is added. Existing children are
     * left in place.
     */
    private void setWrapList(WrapLayout wrapLayout, List<String> list) {
        if (getActivity() == null) return;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout lyoutLinear = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_wrap_layout_item, wrapLayout, false);
                TextView item = lyoutLinear.findViewById(R.id.name);
                item.setPadding(MiscUtil.dp2pixel(getActivity(), 6), MiscUtil.dp2pixel(getActivity(), 2), MiscUtil.dp2pixel(getActivity(), 6), MiscUtil.dp2pixel(getActivity(), 2));
                item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                item.setText(list.get(i));
                wrapLayout.addView(lyoutLinear);
            }
        }
    }
}
