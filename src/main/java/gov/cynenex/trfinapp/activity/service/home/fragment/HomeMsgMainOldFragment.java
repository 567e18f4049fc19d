/*
 * Shows message history from the local Room database in two tabs, daily notices and alert notices.
 * loadFromDB must run before initPage, because initPage builds one adapter around each list it
 * fills and one RecyclerView page per adapter inside a ViewPager with custom tab views. Tapping a
 * row marks the message read, saves it, refreshes the tabs' unread badges, and posts an EventBus
 * event that carries the message as JSON. reqHisMsg converts server messages into HisMessage rows
 * and inserts them into the same table.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.home.adapter.HomeMsgMainAdapter;
import gov.cynenex.trfinapp.activity.service.home.adapter.HomeMsgMainPagerAdapter;
import gov.cynenex.trfinapp.activity.service.home.page.MsgMainPage;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.activity.service.home.vo.MessageVO;
import gov.cynenex.trfinapp.databinding.FragmentHomeMsgMainOldBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.message.HisMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMsgMainOldFragment extends Fragment {
    private FragmentHomeMsgMainOldBinding binding;
    private HomeMainViewModel viewModel;
    /**
     * The order matters: index 0 is the daily tab and index 1 the alert tab, matching the page
     * order in initPage and the tab indexes checkIsRead uses.
     */
    private String[] titles = {"每日通知", "警特報通知"};
    private List<View> mPages;
    private AppDatabase mDB;
    HomeMsgMainAdapter dailyAdapter;
    HomeMsgMainAdapter alertAdapter;
    private List<HisMessage> dailyMsgList;
    private List<HisMessage> alertMsgList;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMsgMainOldBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
        mDB = AppDatabase.getInstance(getActivity());
        setTop();
        loadFromDB();
        initPage();
    }

    private void setTop(){
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        // 設置dummyStatusBar視圖的高度為狀態欄高度+3
        params.height = statusHeight+3;
        binding.dummyStatusBar.setLayoutParams(params);
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog","in onBackPressed >> "+getClass().getName());
            getActivity().onBackPressed();
        });
        binding.titleVw.title.setText(R.string.message);
    }

    private void loadFromDB(){
        // Every stored message is loaded and split once; the lists are not reloaded when the
        // database changes later.
        List<HisMessage> msgList = mDB.HisMessageDao().getAll();
        dailyMsgList = new ArrayList<>();
        alertMsgList = new ArrayList<>();
        for(HisMessage msg : msgList){
            // Messages are sorted by subject text alone: a subject containing the alert keyword
            // goes to the second tab, and every other message goes to the daily tab.
            if(msg.subject.contains("警特報通知")){
                alertMsgList.add(msg);
            }else{
                dailyMsgList.add(msg);
            }
        }
    }

    private void initPage(){
        // The position indexes dailyMsgList directly, because dailyAdapter wraps that same list
        // object. The row is marked read in memory, redrawn, written back through update, and the
        // badges are recomputed before the event is posted.
        HomeMsgMainAdapter.RecyclerViewClickListener listener = position -> {
            dailyMsgList.get(position).isRead = true;
            dailyAdapter.notifyDataSetChanged();
            mDB.HisMessageDao().update(dailyMsgList.get(position));
            checkIsRead();

            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT;
            Gson gson = new Gson();
            // The whole HisMessage is serialized, so whoever handles the event can rebuild it with
            // Gson.
            event.content = gson.toJson(dailyMsgList.get(position));
            EventBus.getDefault().post(event);
        };
        // Does the same as the daily listener, but against alertMsgList and alertAdapter.
        HomeMsgMainAdapter.RecyclerViewClickListener alertListener = position -> {
            alertMsgList.get(position).isRead = true;
            alertAdapter.notifyDataSetChanged();
            mDB.HisMessageDao().update(alertMsgList.get(position));
            checkIsRead();

            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_MSG_CONTENT;
            Gson gson = new Gson();
            event.content = gson.toJson(alertMsgList.get(position));
            EventBus.getDefault().post(event);
        };

        mPages = new ArrayList<>();
        dailyAdapter = new HomeMsgMainAdapter(dailyMsgList, listener);
        alertAdapter = new HomeMsgMainAdapter(alertMsgList, alertListener);
        // Pages are added daily first, then alerts, to line up with titles.
        createPage(dailyAdapter);
        createPage(alertAdapter);

        binding.viewPager.setAdapter(new HomeMsgMainPagerAdapter(mPages, titles));
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.setNestedScrollingEnabled(true);
        // setupWithViewPager creates the tabs from the pager adapter, so the custom-view loop must
        // come after this call.
        binding.tabs.setupWithViewPager(binding.viewPager);

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
        // The custom tab layout replaces the default tab label, so the title text is set again on
        // its txt_tab_name view.
        binding.tabs.getTabAt(i).setCustomView(R.layout.view_tab_msg_main);
            TextView textView = binding.tabs.getTabAt(i).getCustomView().findViewById(R.id.txt_tab_name);
            textView.setText(titles[i]);
        }
        // Must follow the loop, since checkIsRead looks up new_hint inside the custom tab views.
        checkIsRead();
    }

    private void reqHisMsg(){
        String authCode = MessagingService.getAuthCode(getActivity());
        MessageVO.Input input = new MessageVO.Input(authCode);
        // Non-200 or null results are ignored. A success only writes rows to the database and does
        // not refresh the lists already on screen.
        viewModel.getHisMessage(input, result -> {
            if(result != null && result.status==200){
                List<HisMessage> msgBeans = new ArrayList<>();
                for(MessageVO.MessagesBean bean : result.messages){
                    HisMessage msg = new HisMessage(bean);
                    msgBeans.add(msg);
                }
                mDB.HisMessageDao().insertMsgList(msgBeans);
            }
        });
    }

    /**
     * A tab's badge shows when at least one of its messages is unread. An empty list counts as all
     * read, so its badge is hidden. Each tab is checked in its own try block, so a failure on one
     * tab does not stop the other.
     */
    private void checkIsRead(){
        try{
            boolean allRead = true;
            for(HisMessage msg : dailyMsgList){
                if(!msg.isRead){
                    allRead = false;
                    break;
                }
            }
            binding.tabs.getTabAt(0).getCustomView().findViewById(R.id.new_hint)
                    .setVisibility(allRead?View.GONE:View.VISIBLE);
        }catch (Exception e){}
        try{
            boolean allRead = true;
            for(HisMessage msg : alertMsgList){
                if(!msg.isRead){
                    allRead = false;
                    break;
                }
            }
            binding.tabs.getTabAt(1).getCustomView().findViewById(R.id.new_hint)
                    .setVisibility(allRead?View.GONE:View.VISIBLE);
        }catch (Exception e){}
    }

    private void createPage(HomeMsgMainAdapter adapter){
        // MsgMainPage is used only to obtain its recycler_view. Only that RecyclerView is added to
        // mPages, which the pager adapter shows as a page.
        MsgMainPage mainHomePage = new MsgMainPage(getActivity(), binding.viewPager);
        RecyclerView recyclerView = mainHomePage.getRootView().findViewById(R.id.recycler_view);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(adapter);
        mPages.add(recyclerView);
    }

}
