/*
 * Lets the user type a hospital keyword or tap an earlier one, then passes the keyword on as an
 * EventBus event instead of opening results itself. Past keywords are kept through
 * ProfileStorageUtil as a JSON string array. initView parses them into searchHis and draws one
 * chip per entry, each search adds the keyword if it is new and rewrites the whole array, and the
 * clear button deletes the stored value along with the chips. Chips are built only in initView, so
 * keywords added while this view is open show up the next time the view is created.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.MiscUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentSearchHospitalBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.hospital.HospitalDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchHospitalFragment extends Fragment {

    private FragmentSearchHospitalBinding binding;
    private HospitalDao mHospitalDao;
    private ProfileStorageUtil spUtil;
    /**
     * In-memory copy of the stored history, in insertion order. It is null when nothing was parsed
     * or after clearing, and updateSearchHistory starts a fresh list in that case.
     */
    private List<String> searchHis;
    private Gson gs;

    private AppDatabase mDB;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchHospitalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        spUtil = ProfileStorageUtil.getInstance();
        gs = new Gson();
        setStatusBarMask();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Emptying the list does no harm, because initView re-reads the stored JSON each time the
        // view is created.
        if (searchHis != null)
            searchHis.clear();
    }

    private void initView() {
        mDB = AppDatabase.getInstance(getActivity());

        String searchHistory = spUtil.getHospitalSearchHis();

        binding.titleVw.title.setText(R.string.search_hospital);

        // Gson returns null for a null or empty string, which is why searchHis is null-checked
        // below.
        searchHis = gs.fromJson(searchHistory, new TypeToken<List<String>>() {
        }.getType());

        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        binding.inputEditor.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action does anything. Returning true for every action consumes it,
            // so other IME actions are swallowed.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    String keyword = binding.inputEditor.getText().toString();
                    // Trims only when a space sits at either end, e.g. " clinic " becomes
                    // "clinic". The trimmed text is both saved and searched.
                    if (keyword.startsWith(" ") || keyword.endsWith(" ")) {
                        keyword = keyword.trim();
                    }
                    updateSearchHistory(keyword);
                    openSearchResultFragment(keyword);
                    break;
            }
            return true;
        });

        binding.cancelEditor.setOnClickListener(view -> {
            binding.inputEditor.setText("");
        });

        if (searchHis != null) {
            for (int i = 0; i < searchHis.size(); i++) {
                LinearLayout item = (LinearLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.view_wrap_layout_item, binding.historyList, false);
                TextView name = item.findViewById(R.id.name);
                name.setPadding(
                        MiscUtil.dp2pixel(getActivity(), 3),
                        MiscUtil.dp2pixel(getActivity(), 2),
                        MiscUtil.dp2pixel(getActivity(), 3),
                        MiscUtil.dp2pixel(getActivity(), 2));
                name.setTextSize(12);
                name.setText(searchHis.get(i));

                binding.historyList.addView(item);
            }
        }
        // A chip tap fills the editor and searches with the chip's first text but leaves the
        // history unchanged.
        binding.historyList.setClickListener(content -> {
            binding.inputEditor.setText(content.get(0));
            openSearchResultFragment(content.get(0));
        });

        binding.clearHistory.setOnClickListener(v -> {
            spUtil.removeHospitalSearchHis();
            // Dropping the list makes the next search start a fresh history instead of writing
            // back the cleared entries.
            searchHis = null;
            LogUtil.e("iisi", "history : " + spUtil.getHospitalSearchHis());
            binding.historyList.removeAllViews();
        });
    }

    private void setStatusBarMask() {
        int height = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        layoutParams.height = height + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);
    }

    private void openSearchResultFragment(String keyword) {
        // The keyword travels in content and msgType selects the search-hospital action; whatever
        // subscribes to this event on the default bus opens the results.
        TopicStackFragment.TopicStackMsgEvent event
                = new TopicStackFragment.TopicStackMsgEvent();
        event.content = keyword;
        // search-hospital event type
        event.msgType = TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SEARCH_HOSPITAL;
        EventBus.getDefault().post(event);

    }

    /**
     * Appends the keyword unless an equal string is already present, then saves the whole list.
     * For example, ["a","b"] plus "a" stays ["a","b"] and is rewritten unchanged. Matching is
     * exact and case-sensitive.
     */
    private void updateSearchHistory(String keyword) {
        if (searchHis == null) {
            searchHis = new ArrayList<>();
            searchHis.add(keyword);
        } else {
            boolean contain = false;
            for (String his : searchHis) {
                if (his.equals(keyword)) {
                    contain = true;
                }
            }
            if (!contain) {
                searchHis.add(keyword);
            }
        }
        spUtil.setHospitalSearchHis(gs.toJson(searchHis));
    }
}
