/*
 * Runs a search screen for attractions. Typing looks up matching names in the local Room table and
 * lists them, while an empty field shows the stored search history. Picking a name or pressing the
 * keyboard search action posts the keyword through SSTravelMainViewModel. The fragment only
 * inflates the binding and hands it, with the host MainActivity and its arguments, to the static
 * initSearch, which sets the styling, list and listeners; the binding, adapter, history list and
 * flags are static fields shared by the static helpers. History is kept newest first as a JSON
 * string array in ProfileStorageUtil, and a successful reply is routed as an EventBus event to the
 * stack named by the caller.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.ui.ListAdapters;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.InputUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.base.util.SearchResultHelper;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.sightseeing.viewModel.SSTravelMainViewModel;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.AdapterSearchItemBinding;
import gov.cynenex.trfinapp.databinding.FragmentSearchInputBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.attractionName.AttractionNameDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SearchInputFragment extends Fragment {
    /**
     * Argument keys: SEARCH_MODE holds a mode string, of which only the value SEARCH_MODE_TRAVEL
     * selects travel mode, and CREATE_SCHEDULE holds a boolean.
     */
    public static final String SEARCH_MODE = "SEARCH_MODE";
    public static final String SEARCH_MODE_TRAVEL = "SEARCH_MODE_TRAVEL";
    public static final String CREATE_SCHEDULE = "CREATE_SCHEDULE";

    /**
     * Static, so it outlives the fragment; onDestroyView nulls it only while it still belongs to
     * this instance's view.
     */
    private static FragmentSearchInputBinding mBd;
    private ProfileStorageUtil spUtil;
    private Gson gs;

    /**
     * Read from the arguments on each initSearch and passed along whenever a tap or the search
     * action sends a query.
     */
    private static boolean createSchedule;

    /**
     * True while the list shows history; SearchAdapter reads it on every bind to show or hide the
     * per-row delete button, so it has to be set before the list is refreshed.
     */
    public static boolean HISTORY_MODE;
    private static List<String> travelHis;  //搜索歷史
    /**
     * While false, the history view shows at most the first three entries; initSearch resets it to
     * false.
     */
    private static boolean showMoreHis; //顯示更多歷史紀錄
    private static SearchAdapter adapter;

    /**
     * When ten entries are already kept, addSearchHis drops the one at index 9 before putting the
     * new one first.
     */
    private static final int MAX_SEARCH_HIS = 10;

    public SearchInputFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBd = FragmentSearchInputBinding.inflate(inflater);
        return mBd.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Bundle bundle = this.getArguments();

        // The host must be a MainActivity, or the cast throws ClassCastException; a missing
        // arguments bundle is allowed and falls back to non-travel defaults.
        initSearch((MainActivity) requireActivity(), mBd, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Another instance may have replaced the static binding in the meantime, and the root
        // check stops this one from nulling it; detaching the adapter lets the RecyclerView
        // release its rows.
        if (mBd != null && mBd.getRoot() == getView()) {
            mBd.resultList.setAdapter(null);
            mBd = null;
        }
    }

    public static void initSearch(final MainActivity act, final FragmentSearchInputBinding bd, Bundle b) {
        // Starts with an empty in-memory history; stored entries are loaded only by
        // initSearchResult.
        travelHis = new ArrayList<>();
        showMoreHis = false;

        AttractionNameDao attractionNameDao = AppDatabase.getInstance(act).getAttractionNameDao();

        // Tag of the stack that opened the search, which decides the event type queryInput posts.
        String from = b != null ? b.getString("BUNDLE_FROM", "") : "";

        final String mode = b != null ? b.getString(SEARCH_MODE, "") : "";
        final boolean isTravel = SEARCH_MODE_TRAVEL.equals(mode);

        createSchedule = b != null ? b.getBoolean(CREATE_SCHEDULE, false) : false;

        if (isTravel) {
            bd.dummyStatusBar.setBackgroundColor(Color.TRANSPARENT);
            bd.titleVw.titleVw.setVisibility(View.GONE);
            bd.getRoot().setBackgroundColor(ContextCompat.getColor(act, R.color.bg_transparent_green));

            bd.searchLoupe.setImageResource(R.drawable.ic_search_white_loupe);
            bd.searchClose.setImageResource(R.drawable.ic_search_white_close);

            int color = ContextCompat.getColor(act, R.color.white);
            bd.searchClear.setTextColor(color);
            bd.input.setBackgroundTintList(ColorStateList.valueOf(color));
            bd.input.setTextColor(color);

        } else {
            bd.titleVw.title.setText(R.string.search);

            bd.titleVw.leftVw.setOnClickListener(v -> {
                LogUtil.i("backLog", "in onBackPressed >> " + SearchInputFragment.class.getClass().getName());
                act.onBackPressed();
            });
            bd.searchClose.setOnClickListener(v -> {
                LogUtil.i("backLog", "in onBackPressed >> " + SearchInputFragment.class.getClass().getName());
                act.onBackPressed();
            });

            ColorStateList csl = ColorStateList.valueOf(ContextCompat.getColor(act, R.color.black));
            bd.input.setBackgroundTintList(csl);
        }

        ViewGroup.LayoutParams params = bd.dummyStatusBar.getLayoutParams();
        // Travel mode uses a fixed spacer height from resources; otherwise the spacer matches the
        // status bar height kept in StartApplication.
        params.height = isTravel ? act.getResources().getDimensionPixelSize(R.dimen.distance_13) : StartApplication.statusBarHeight;
        bd.dummyStatusBar.setLayoutParams(params);


        bd.resultList.setLayoutManager(new LinearLayoutManager(act));
        // A tapped row, whether a suggestion or a history entry, is recorded in history before its
        // query is sent.
        adapter = new SearchAdapter(new ListAdapters.ListOnItemClickListener() {
            @Override
            public void onItemClick(Object data, int pos, int what) {
                String qStr = (String) data;
                addSearchHis(qStr);
                queryInput(act, qStr, from, isTravel, createSchedule);
            }
        });
        bd.resultList.setAdapter(adapter);


        // sendRequest queries the attraction-name DAO with the raw input, and handleResult
        // switches to the UI thread with runOnUiThread before it touches any view.
        SearchResultHelper.GetResultHelper grh = new SearchResultHelper.GetResultHelper<String>() {
            @Nullable
            @Override
            public List<String> sendRequest(String inputString) {
                return attractionNameDao.searchAttractionName(inputString);
            }

            @Override
            public void handleResult(List<String> list, String s) {
                // Checks the field's current text rather than the query string, so a result that
                // arrives after the field was cleared shows nothing.
                String inputStr = bd.input.getText().toString();
                LogUtil.e("appLog", "handleResult : s" + inputStr + "s");
                LogUtil.e("appLog", "list.size() :" + list.size());

                if (list.size() > 0) {
                    if (!TextUtils.isEmpty(inputStr)) {
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bd.noResultLayout.setVisibility(View.GONE);
                                bd.resultLayout.setVisibility(View.VISIBLE);
                                bd.searchHistoryTitle.setVisibility(View.GONE);

                                adapter.setItemList(list);

                                bd.input.getHandler().postDelayed(() -> bd.input.requestFocus(), 500);
                            }
                        });
                    }
                } else if (!TextUtils.isEmpty(inputStr)) {
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bd.resultLayout.setVisibility(View.GONE);

                            SpannableString ss = new SpannableString(String.format("很抱歉, 搜尋不到 \" %s \" 有關的景點", inputStr));
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));  //關鍵字部分為指定顏色
                            // The red span runs from offset 11 to 12 plus the keyword length: for
                            // input "ab" that is 11 to 14, which covers the character before the
                            // keyword and the keyword itself.
                            ss.setSpan(colorSpan, 11, 11 + inputStr.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            bd.noResultHint.setText(ss);
                            bd.noResultLayout.setVisibility(View.VISIBLE);

                            bd.input.getHandler().postDelayed(() -> bd.input.requestFocus(), 500);
                        }
                    });
                }
            }
        };
        bd.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit leaves history mode first; only an empty field with stored history
                // turns it back on.
                HISTORY_MODE = false;

                LogUtil.e("appLog", "input : s" + s.toString() + "s");

                if (!(TextUtils.isEmpty(s.toString()))) {
                    LogUtil.e("appLog", "is not Empty s" + s.toString() + "s");
                    // Non-empty text goes to the lookup helper, while empty text shows history
                    // instead of results.
                    grh.getResult(2, s.toString());

                } else {
                    LogUtil.e("appLog", "is Empty s" + s.toString() + "s");
                    LogUtil.e("appLog", "showMoreHis : " + showMoreHis);
                    LogUtil.e("appLog", "travelHis.size() : " + travelHis.size());

                    bd.noResultLayout.setVisibility(View.GONE);
                    bd.searchHistoryTitle.setVisibility(View.VISIBLE);

                    // With history, the list shows up to three entries, or all of them after
                    // show-more; with none, the list is emptied and hidden.
                    if (travelHis.size() > 0) {
                        HISTORY_MODE = true;
                        bd.resultLayout.setVisibility(View.VISIBLE);
                        updateHistoryLayout();

                    } else {
                        bd.resultLayout.setVisibility(View.GONE);
                        adapter.setItemList(null);
                    }
                }

                bd.input.getHandler().postDelayed(() -> bd.input.requestFocus(), 500);
            }
        });

        // The keyboard action sends the query before recording history, the reverse of the order
        // used for a row tap.
        InputUtil.setSearchAction(bd.input, new InputUtil.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {

                queryInput(act, keyword, from, isTravel, createSchedule);
                addSearchHis(keyword);
            }
        });

        bd.searchClear.setOnClickListener(view -> {
            // Clearing the text fires afterTextChanged with an empty value, which switches the
            // list to the history view.
            bd.input.setText(null);
        });

    }

    /**
     * Replaces the in-memory history with the stored list. Four or more entries show entries 0-2
     * plus a show-more button: five stored entries show three and the button, while three show all
     * three without it.
     */
    public static void initSearchResult(final FragmentSearchInputBinding bd) {
        HISTORY_MODE = true;

        final ProfileStorageUtil storage = ProfileStorageUtil.getInstance();

        Gson gson = new Gson();

        String travelSearchHis = storage.getTravelSearchHis();
        if (!TextUtils.isEmpty(travelSearchHis))
            travelHis = gson.fromJson(travelSearchHis, new TypeToken<List<String>>() {
            }.getType());
        else {
            travelHis = new ArrayList<>();
        }

        if (travelHis.size() > 0) {
            adapter.setItemList(travelHis);
        }

        int size = travelHis.size();
        if (size > 0)
            bd.searchHistoryTitle.setVisibility(View.VISIBLE);
        else
            bd.searchHistoryTitle.setVisibility(View.GONE);

        if (size < 4) {
            bd.showMore.setVisibility(View.GONE);
            adapter.setItemList(getSubListItem(travelHis, 0, size));
        } else {
            bd.showMore.setVisibility(View.VISIBLE);
            adapter.setItemList(getSubListItem(travelHis, 0, 3));
        }

        bd.showMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides showing the full list now, the flag makes later history refreshes show
                // every entry until initSearch resets it.
                showMoreHis = !showMoreHis;
                bd.showMore.setVisibility(View.GONE);
                adapter.setItemList(travelHis);
            }
        });

        bd.clearHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the stored and the in-memory history, then hides the list and its
                // title.
                storage.removeTravelSearchHis();
                travelHis = new ArrayList<>();
                adapter.setItemList(travelHis);
                bd.resultLayout.setVisibility(View.GONE);
                bd.searchHistoryTitle.setVisibility(View.GONE);

                bd.input.getHandler().postDelayed(() -> bd.input.requestFocus(), 500);
            }
        });

        bd.showResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("appLog", "search result : " + travelHis.toString());
            }
        });
    }

    /**
     * Adds the item only if an exact, case-sensitive match is not already there, so a repeat keeps
     * its old place; storage is rewritten either way. With ten entries, a new keyword removes
     * index 9 and goes in at index 0, so the size stays ten.
     */
    private static void addSearchHis(String item) {
        int size = travelHis.size();

        if (!travelHis.contains(item)) {

            if (size >= MAX_SEARCH_HIS)
                travelHis.remove(MAX_SEARCH_HIS - 1);

            travelHis.add(0, item);
        }

        storeSearchHis();
    }

    /**
     * Redraws from travelHis: every entry when showMoreHis is set, otherwise entries 0 up to the
     * smaller of the size and 3, so two entries show both and six show three.
     */
    private static void updateHistoryLayout() {
        int size = travelHis.size();

        if (size > 0) {

            if (showMoreHis)
                adapter.setItemList(travelHis);
            else if (size < 4) {
                adapter.setItemList(getSubListItem(travelHis, 0, size));
            } else {
                adapter.setItemList(getSubListItem(travelHis, 0, 3));
            }
        } else {
            adapter.setItemList(travelHis);
        }
    }

    private static void removeSearchHis(String item) {

        // The iterator's own remove deletes entries during the walk without a
        // ConcurrentModificationException; every entry equal to the item ignoring case is removed,
        // then the list is saved and redrawn.
        Iterator iterator = travelHis.iterator();

        while (iterator.hasNext()) {
            String ite = (String) iterator.next();

            if (ite.equalsIgnoreCase(item)) {
                iterator.remove();
            }
        }

        storeSearchHis();

        updateHistoryLayout();
    }

    /**
     * Writes the whole list as a JSON array of strings, the format initSearchResult reads back
     * with a TypeToken.
     */
    private static void storeSearchHis() {
        String jsonStr = new Gson().toJson(travelHis);
        ProfileStorageUtil.getInstance().setTravelSearchHis(jsonStr);
    }

    /**
     * Copies the entries whose index is in [start, end); an end past the list size does no harm
     * because the loop stops at the size, so two items with end 3 return both.
     */
    private static List<String> getSubListItem(List<String> list, int start, int end) {
        List<String> subList = new ArrayList<>();

        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i >= start && i < end) {
                subList.add(list.get(i));
            }
        }

        return subList;
    }

    /**
     * Sends the keyword with type "0" in travel mode or "1" otherwise, with nulls serialized,
     * through a view model scoped to the activity. Only a non-null reply with status 200 posts an
     * event; any other reply posts nothing here.
     */
    private static void queryInput(final MainActivity act, String qStr, String from, boolean isTravel, boolean createSchedule) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", qStr);
        params.put("type", isTravel ? "0" : "1");

        SSTravelMainViewModel mainViewModel = new ViewModelProvider(act).get(SSTravelMainViewModel.class);
        mainViewModel.postAttractionsNew(new GsonBuilder().serializeNulls().create().toJson(params), response -> {
            if (response != null) {
                if (response.status == 200) {

                    // A plain search takes its event from BaseStackMsgEvent.getEvent(from) and
                    // carries the keyword as title and the whole reply as JSON. During schedule
                    // creation, the reply goes to the home stack when from equals "homeStack" and
                    // to the topic stack otherwise.
                    if (!createSchedule) {
                        TopicStackFragment.BaseStackMsgEvent event = TopicStackFragment.BaseStackMsgEvent.getEvent(from);
                        event.msgType = isTravel ? TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SS_FILTER_RESULT : TopicStackFragment.BaseStackMsgEvent.MSG_TYPE_ADD_FRAGMENT_SS_TRAVEL_SEARCH_RESULT;
                        event.title = qStr;
                        event.content = new Gson().toJson(response);
                        event.from = from;
                        EventBus.getDefault().post(event);
                    } else {

                        if ("homeStack".equals(from)) {
                            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT;
                            event.content = new Gson().toJson(response);
                            EventBus.getDefault().post(event);
                        } else {
                            TopicStackFragment.TopicStackMsgEvent event = new TopicStackFragment.TopicStackMsgEvent();
                            event.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_SS_SCHEDULE_ADD_SITE_FILTER_SEARCH_RESULT;
                            event.content = new Gson().toJson(response);
                            EventBus.getDefault().post(event);
                        }
                    }
                }
            }
        }, DialogUtil.getInstance(act));
    }

    private static class SearchAdapter extends ListAdapters.VersatileListAdapter<String, SearchAdapter.SearchVH> {
        private SearchAdapter(ListAdapters.ListOnItemClickListener itemOnClickL) {
            super(itemOnClickL);
        }

        @Override
        public SearchVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AdapterSearchItemBinding bd = AdapterSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SearchVH(bd, mListener);
        }

        @Override
        public void onBindViewHolder(SearchVH holder, int position) {
            holder.mBd.itemName.setText(mItemList.get(position));

            // The flag is read at bind time, so rows bound before a mode change keep their old
            // button state until they are rebound.
            if (HISTORY_MODE) {
                holder.mBd.closeBtn.setVisibility(View.VISIBLE);
            } else {
                holder.mBd.closeBtn.setVisibility(View.GONE);
            }

            holder.mBd.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the button is tapped rather than captured at bind,
                    // so it matches the row's current place after earlier deletions.
                    int pos = holder.getAbsoluteAdapterPosition();
                    removeSearchHis(mItemList.get(pos));
                }
            });

        }

        private class SearchVH extends ListAdapters.VersatileListAdapter.ClickListVH {
            private final AdapterSearchItemBinding mBd;

            private SearchVH(AdapterSearchItemBinding itemBd, ListAdapters.ListViewHolderOnClickListener listener) {
                super(itemBd.getRoot(), listener);

                mBd = itemBd;
            }
        }
    }
}
