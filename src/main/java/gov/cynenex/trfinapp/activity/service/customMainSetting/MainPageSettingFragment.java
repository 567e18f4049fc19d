/*
 * Lets the user reorder the home page sections and save the result. initView reads the stored list
 * of SettingObj as JSON. Entries 0 and 1 stay in fixed views (shortcut and weather), and the
 * entries from index 2 on go to a SettingAdapter whose rows the ItemTouchHelper can drag. The
 * confirm button joins the two fixed entries with the adapter's current order and writes the JSON
 * back, while reset only swaps in defaults in memory. Back-press events arrive through EventBus
 * only between onStart and onStop, and leaving asks for confirmation once a drag has completed.
 */
package gov.cynenex.trfinapp.activity.service.customMainSetting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import gov.cynenex.trfinapp.activity.service.setting.fragment.SettingStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.AppStyle;
import gov.cynenex.trfinapp.databinding.FragmentMainPageSettingBinding;
import gov.cynenex.trfinapp.utils.DefaultMainSettingUtil;
import gov.cynenex.trfinapp.utils.SwipeAndDragHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自訂桌面
 */
public class MainPageSettingFragment extends Fragment implements OnStartDragListener, SettingAdapter.onMenuClick {
    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the views are reachable only
     * between those two calls.
     */
    private FragmentMainPageSettingBinding binding;

    private RecyclerView mSettingList;
    private SettingAdapter mAdapter;
    /**
     * mSettings is the full list; mDragSettings is a subList view of it from index 2 on, so both
     * share one backing list.
     */
    private List<SettingObj> mDragSettings, mSettings;
    private ItemTouchHelper mItemTouchHelper;
    private Gson gson;
    private ProfileStorageUtil spUtil;
    private String mStyle;
    private boolean isResetSetting;
    /**
     * Set only by onItemMoveComplete, so only a finished drag makes the back and cancel paths show
     * the discard dialog.
     */
    private boolean isEdited = false;

    /**
     * Delivered on the main thread while the fragment is registered between onStart and onStop.
     * With no completed drag it leaves at once; otherwise it asks first, and the negative button
     * just closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainActivity.BackPressMsgEvent event) {
        LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
        if (isEdited) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("是否放棄目前變更？")

                    .setPositiveButton(R.string.action_confirm1, (dialog, btn) -> {
                        // showBackPressEvent is cleared before onBackPressed is called. The cancel
                        // button sets it to true before the same choice, so each exit path ends
                        // with the flag false.
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).showBackPressEvent = false;
                            ((MainActivity) getActivity()).onBackPressed();
                        }
                    })
                    .setNegativeButton(R.string.action_cancel, (dialog, btn) -> {
                    })
                    .show();
        } else {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showBackPressEvent = false;
                ((MainActivity) getActivity()).onBackPressed();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainPageSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the activity's back-press flag while this screen is shown; the exit paths below
        // lower it again before going back.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showBackPressEvent = true;
        }
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the calls paired, since
        // EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        gson = new Gson();
        spUtil = ProfileStorageUtil.getInstance();
        String mainPageSettings = spUtil.getMainPageSetting();
        // The stored JSON must parse to a list of at least two entries: index 0 and 1 are read
        // below, and subList(2, size) throws on a shorter list.
        mSettings = gson.fromJson(mainPageSettings, new TypeToken<List<SettingObj>>() {
        }.getType());
        // For a stored list of 5 entries this gives a view of indexes 2, 3 and 4, the three
        // draggable rows.
        mDragSettings = mSettings.subList(2, mSettings.size());

        mSettingList = binding.settingList;

        setStatusBarMask();

        binding.titleVw.title.setText(R.string.title_setting_main_page);
        binding.titleVw.rightText.setText(R.string.action_reset);
        binding.titleVw.rightText.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text_color_light));
        //重製首頁設定
        binding.titleVw.rightVw.setOnClickListener(v -> {
            List<SettingObj> defaultSettings = new DefaultMainSettingUtil().getMainSettings();
            // Reset only replaces the lists in memory. Nothing reaches storage until the confirm
            // button runs saveSetting().
            mSettings = defaultSettings;
            // Rebuilds the draggable view on the new default list, so saveSetting later reads the
            // fixed entries from the defaults too.
            mDragSettings = mSettings.subList(2, defaultSettings.size());
            mAdapter.updateData(mDragSettings);
            isResetSetting = true;
        });
        // Goes back without touching showBackPressEvent, unlike the cancel and confirm buttons.
        binding.titleVw.leftVw.setOnClickListener(v -> {
            //pop回設定頁
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        // Uses the same discard-or-stay choice as onMessageEvent.
        binding.editCancelBtn.setOnClickListener(v -> {
            //這邊在返回前，也要先變回true
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showBackPressEvent = true;
            }
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (isEdited) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("是否放棄目前變更？")

                        .setPositiveButton(R.string.action_confirm1, (dialog, btn) -> {
                            if (getActivity() != null) {
                                ((MainActivity) getActivity()).showBackPressEvent = false;
                                ((MainActivity) getActivity()).onBackPressed();
                            }
                        })
                        .setNegativeButton(R.string.action_cancel, (dialog, btn) -> {
                        })
                        .show();
            } else {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showBackPressEvent = false;
                    ((MainActivity) getActivity()).onBackPressed();
                }
            }

        });
        binding.editConfirmBtn.setOnClickListener(v -> {
            //pop回設定頁
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showBackPressEvent = false;
            }
            // The setting is written before going back, so the stored JSON is already updated when
            // the activity pops this screen.
            saveSetting();
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        // The style name must be known before the adapter is built and before setCheckImg runs,
        // since both take mStyle.
        mStyle = getTheme();
        mAdapter = new SettingAdapter(mDragSettings, mStyle, this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSettingList.setLayoutManager(mLayoutManager);
        mSettingList.setAdapter(mAdapter);
        // Wraps the adapter in the drag-and-swipe callback; onStartDrag then hands a row to this
        // ItemTouchHelper.
        SwipeAndDragHelper helper = new SwipeAndDragHelper(mAdapter, true, false);
        mItemTouchHelper = new ItemTouchHelper(helper);
        mItemTouchHelper.attachToRecyclerView(mSettingList);

        // 初始
        binding.settingShortcut.shortcutTitle.setText(mSettings.get(0).getTitle());
        binding.weatherItemVw.weatherTitle.setText(mSettings.get(1).getTitle());
        boolean enable0 = mSettings.get(0).isEnable();
        // The shortcut check is hidden but still gets its image; only the weather check is
        // visible.
        binding.settingShortcut.shortcutCheck.setVisibility(View.GONE);
        setCheckImg(binding.settingShortcut.shortcutCheck, enable0);
        boolean enable1 = mSettings.get(1).isEnable();
        setCheckImg(binding.weatherItemVw.weatherCheck, enable1);

        // 跳轉編輯捷徑
        binding.settingShortcut.shortcutRightVw.setOnClickListener(v -> {
            // Posts the add-shortcut-setting request on the default bus rather than opening a
            // fragment here.
            SettingStackFragment.SettingStackMsgEvent msg = new SettingStackFragment.SettingStackMsgEvent();
            msg.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_ADD_FRAGMENT_SHORTCUT_SETTING;
            EventBus.getDefault().post(msg);
        });
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    // 填滿狀態列空間
    private void setStatusBarMask() {
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams lp = binding.dummyStatusBar.getLayoutParams();
        // Adds 3 to the stored status bar height, so a height of 72 gives a spacer of 75.
        lp.height = statusHeight + 3;
        binding.dummyStatusBar.setLayoutParams(lp);
    }

    /**
     * Builds the list as fixed entries plus the adapter's current order. For stored [shortcut,
     * weather, A, B, C] with C dragged to the top, the adapter holds [C, A, B] and the saved list
     * is [shortcut, weather, C, A, B].
     */
    private void saveSetting() {
        List<SettingObj> savedSettings = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            savedSettings.add(mSettings.get(i));
        }
        // Reads the order from the adapter, not from mDragSettings, so the saved order is whatever
        // the adapter holds after dragging.
        List<SettingObj> changeDatas = mAdapter.getData();
        for (SettingObj dragItem : changeDatas) {
            savedSettings.add(dragItem);
        }
        String mainPageSettings = gson.toJson(savedSettings);
        spUtil.setMainPageSetting(mainPageSettings);
    }

    /**
     * Parses the stored theme JSON as a list of AppStyle and returns the styleName of the first
     * entry whose isSelected is true.
     */
    private String getTheme() {
        String theme = spUtil.getCustomTheme();
        List<AppStyle> allStyles = new ArrayList<>();
        allStyles = gson.fromJson(theme, new TypeToken<List<AppStyle>>() {
        }.getType());
        LogUtil.e("iisi", "MainActivity() doSetTheme: " + theme);

        for (AppStyle style : allStyles) {
            if (style.isSelected) {
                return style.styleName;
            }
        }
        // With no selected style the result is "", which matches none of the branches in
        // setCheckImg.
        return "";
    }

    /**
     * Picks the active or normal radio drawable for the current style; if mStyle matches none of
     * the three styles, the image is left as it is.
     */
    private void setCheckImg(ImageView view, boolean isCheck) {
        if (AppStyle.FreshGreen.equals(mStyle)) {
            view.setImageResource(isCheck ? R.drawable.icon_radio_active : R.drawable.icon_radio_normal);
        } else if (AppStyle.SkyBlue.equals(mStyle)) {
            view.setImageResource(isCheck ? R.drawable.icon_radio_active_b : R.drawable.icon_radio_normal_b);
        } else if (AppStyle.TextureGray.equals(mStyle)) {
            view.setImageResource(isCheck ? R.drawable.icon_radio_active_g : R.drawable.icon_radio_normal_g);
        }
    }

    /**
     * Maps a row's function name to a Firebase Analytics screen name; names not listed log
     * nothing.
     */
    @Override
    public void onItemClick(String funcName) {
        LogUtil.e("iisi", "fun name :" + funcName);
        switch (funcName) {
            case "我的旅遊清單":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-我的行程清單", "MainPageSettingFragment");
                break;
            case "漁港":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-漁港", "MainPageSettingFragment");
                break;
            case "磯釣":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-磯釣", "MainPageSettingFragment");
                break;
            case "海面養殖":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-海面養殖", "MainPageSettingFragment");
                break;
            case "陸上養殖":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-陸上養殖", "MainPageSettingFragment");
                break;
            case "每日一科普":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-每日一科普", "MainPageSettingFragment");
                break;
            case "數位導覽":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-數位導覽", "MainPageSettingFragment");
                break;
            case "沿近海":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-沿近海", "MainPageSettingFragment");
                break;
            case "休閒旅遊":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-休閒旅遊", "MainPageSettingFragment");
                break;
            // Here the screen name differs from the case key: 學校天氣 is reported as 校園氣象, and below
            // 健康小叮嚀 is reported as 健康氣象.
            case "學校天氣":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-校園氣象", "MainPageSettingFragment");
                break;
            case "健康小叮嚀":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-健康氣象", "MainPageSettingFragment");
                break;
            case "空氣品質":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-空氣品質", "MainPageSettingFragment");
                break;
            case "規劃我的行程":
                FirebaseAnalyticsMgr.setCurrentScreen(getActivity(), "首頁設定-規劃我的行程", "MainPageSettingFragment");
                break;
        }
    }

    /**
     * Called after a row drag ends; this is the only place that marks the screen as edited.
     */
    @Override
    public void onItemMoveComplete() {
        //有操作移動，所以要標註真
        isEdited = true;
    }
}
