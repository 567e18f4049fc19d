/*
 * Lets the user toggle and reorder shortcut settings that are read as JSON from
 * ProfileStorageUtil, shown through ShortCutAdapter and written back as JSON. The list parsed in
 * initView is handed to the adapter by reference, so saveSetting serializes whatever the adapter
 * has toggled, moved or reset. Saving happens when a drag ends, when the title bar's left view is
 * tapped and when a back-press event arrives over EventBus. The theme and the visible service
 * titles are also read from stored JSON before the adapter is built.
 */
package gov.cynenex.trfinapp.activity.service.customMainSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.component.listdraggable.OnStartDragListener;
import com.draranix.fcm.FirebaseAnalyticsMgr;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.vo.HomeMainInfoVO;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.databinding.FragmentShortcutSettingBinding;
import gov.cynenex.trfinapp.utils.DefaultMainSettingUtil;
import gov.cynenex.trfinapp.utils.SwipeAndDragHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShortcutSettingFragment extends Fragment implements OnStartDragListener, ShortCutAdapter.onMenuClick{
    private static final String TAG = "ShortcutSettingFragment";
    private Gson gs = new Gson();
    private ProfileStorageUtil spUtil;
    private List<SettingObj> mSettings;
    private FragmentShortcutSettingBinding binding;
    private RecyclerView mList;
    private ShortCutAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Delivered on the main thread only while the fragment is between onStart and onStop; the list
     * is saved first, so it is written even when no activity is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainActivity.BackPressMsgEvent msgEvent){
        saveSetting();
        if(getActivity() != null) {
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName() );
            ((MainActivity) getActivity()).showBackPressEvent =false;
            ((MainActivity) getActivity()).onBackPressed();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentShortcutSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart; EventBus throws when a subscriber registers
        // twice, so skipping this would fail on the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }



    private void initView() {
        setStatusBarMask();
        binding.titleVw.title.setText(R.string.title_setting_shortcut);
        binding.titleVw.rightText.setText(R.string.action_reset);
        binding.titleVw.rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color_light));
        // Reset replaces the rows with the defaults but does not save them; they are stored only
        // at the next drag end or back navigation.
        binding.titleVw.rightVw.setOnClickListener(view -> {
            // mSettings is the adapter's own list, so it is refilled in place
            mAdapter.updateData(new DefaultMainSettingUtil().getShortCutSettings());
        });
        mList = binding.list;
        spUtil = ProfileStorageUtil.getInstance();
        String data = spUtil.getShortCutSetting();
        // The adapter keeps this same list, so its edits are what saveSetting writes.
        mSettings = gs.fromJson(data,new TypeToken<List<SettingObj>>(){}.getType());
        // Must come after spUtil is assigned, since getServiceList reads from it.
        List<String> serverServiceList = getServiceList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mList.setLayoutManager(layoutManager);
        // The fragment acts as both the drag starter and the menu listener, so handle touches come
        // back to onStartDrag and toggles to onItemClick.
        mAdapter = new ShortCutAdapter(mSettings, serverServiceList, getTheme(),this,this);
        mList.setAdapter( mAdapter);
        SwipeAndDragHelper h = new SwipeAndDragHelper(mAdapter, true,false);
        mItemTouchHelper = new ItemTouchHelper(h);
        mItemTouchHelper.attachToRecyclerView(mList);
        mAdapter.notifyDataSetChanged();

        // Saves before going back so the edited order and flags are stored before the fragment is
        // torn down.
        binding.titleVw.leftVw.setOnClickListener(view -> {
            saveSetting();
            LogUtil.i("backLog", "in onBackPressed >> " + this.getClass().getName() );
            if(getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
    }
    /**
     * Collects the name of each stored service status in stored order; the adapter shows only rows
     * whose title is among these names.
     */
    private List<String> getServiceList() {
        List<String> servicelist = new ArrayList<>();
        List<HomeMainInfoVO.ServiceStatusBean> serverStatusList;
        String data = spUtil.getServiceStatus();
        serverStatusList = gs.fromJson(data,new TypeToken<List<HomeMainInfoVO.ServiceStatusBean>>() {}.getType());
        for(HomeMainInfoVO.ServiceStatusBean serviceStatusBean : serverStatusList){
            servicelist.add(serviceStatusBean.name);
        }
        return servicelist;
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
       // Hands the row to the ItemTouchHelper attached in initView, which the adapter's handle
       // touch reaches only after initView has run.
       mItemTouchHelper.startDrag(viewHolder);
    }

    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        final ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        // Example: a status bar height of 72 gives the spacer view a height of 75.
        layoutParams.height = statusBarHeight+3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Writes the whole list, hidden rows included, so order and enabled flags of services the
     * server does not currently list are kept.
     */
    private void saveSetting(){
        LogUtil.e("iisi","data size :" + mSettings.size());
        String setting = gs.toJson(mSettings);
        spUtil.setShortCutSetting(setting);
    }
    /**
     * Returns the styleName of the first entry marked selected, or an empty string when none is,
     * which matches none of the adapter's theme checks.
     */
    private String getTheme() {
        String result = "";
        List<AppStyle> styles = new ArrayList<>();
        String style = spUtil.getCustomTheme();
        styles = gs.fromJson(style,new TypeToken<List<AppStyle>>(){}.getType());
        LogUtil.e("iisi","MainActivity() doSetTheme: " + style);
        for (AppStyle appStyle : styles) {
            if (appStyle.isSelected) {
                result = appStyle.styleName;
                break;
            }
        }
        return result;
    }

    /**
     * Receives the stored title, not the shown label, and logs a screen only for the titles
     * listed; any other title is ignored.
     */
    @Override
    public void onItemClick(String serviceName) {
        switch (serviceName){
            case "休閒旅遊":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-休閒旅遊",TAG);
                break;
            case "校園氣象":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-校園氣象",TAG);
                break;
            case "數位科普":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-數位科普",TAG);
                break;
            case "圖資專區":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-圖資專區",TAG);
                break;
            case "數位導覽":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-數位導覽",TAG);
                break;
            case "漁業氣象":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-漁業氣象",TAG);
                break;
            case "健康氣象":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-健康氣象",TAG);
                break;
            case "語音氣象":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-語音氣象",TAG);
                break;
            case "風場預報":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(),"快捷設定-風場預報",TAG);
                break;

        }
    }

    @Override
    public void onItemMoveComplete() {
        // Saves on every completed drag so a new order is stored even if the screen is left
        // without passing through the save-on-back paths.
        saveSetting();
    }
}
