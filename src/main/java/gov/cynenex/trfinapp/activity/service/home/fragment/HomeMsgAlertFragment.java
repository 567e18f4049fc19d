/*
 * Shows the weather alert overview in up to six sections: rain, low temperature, high temperature,
 * waves, strong wind and fog. onViewCreated opens a loading dialog, gives each section's city grid
 * five columns, wires back, and calls callApi37. That callback fills every section from one
 * NotificationOverviewVO.Output. A section whose alert is null is hidden. A present alert gets its
 * title, its publish time, a city grid whose taps open AlertMsgDialog, and the text and icon of
 * its highest non-empty level.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.adapter.AlertsAdapter;
import gov.cynenex.trfinapp.activity.service.home.dialog.AlertMsgDialog;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;
import gov.cynenex.trfinapp.databinding.FragmentHomeMsgAlertBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 大首頁 - 訊息通知
 */
public class HomeMsgAlertFragment extends Fragment {
    private FragmentHomeMsgAlertBinding binding;
    //view Model
    private HomeMainViewModel viewModel;

    private DialogUtil dialogUtil;

    /**
     * Set to the reply at the start of each status-200 callback; the rest of that callback reads
     * the sections through it, and it is the same object as the callback's argument.
     */
    private NotificationOverviewVO.Output mNotificationOverview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeMsgAlertBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment by ViewModelProvider(this), not to the hosting activity.
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
        dialogUtil = DialogUtil.getInstance(getActivity());
        // Shown before the request starts; callApi37's callback closes it whatever the reply turns
        // out to be.
        dialogUtil.show();

        binding.titleTV.setText(R.string.noti_alert);

        // Five cities per row in every section; the grids receive adapters only when the reply
        // arrives.
        binding.rainRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.lTempRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.hTempRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.waveRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.windRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.fogRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        //取得info
        callApi37();

        //back按鈕
        binding.backBtn.setOnClickListener(v -> {
            // Back posts a HOME_PAGE HomeStackMsgEvent on the default EventBus; the page change is
            // done by whoever subscribes to that event.
            HomeStackFragment.HomeStackMsgEvent homeStackMsgEvent = new HomeStackFragment.HomeStackMsgEvent();
            homeStackMsgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(homeStackMsgEvent);
        });
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 取得警特報總覽
     */
    public void callApi37() {
        // The screen changes only for a non-null reply with status 200; otherwise every section
        // keeps the visibility and content it already had, and only the loader is closed.
        viewModel.getNotificationOverviewInfo(notificationOverview -> {
            if (notificationOverview != null && 200 == notificationOverview.status) {
                // One try wraps all six sections in order, so an exception in one section skips
                // every section after it; the error is logged, and the loader still closes because
                // dismiss sits outside the try.
                try {
                    mNotificationOverview = notificationOverview;

                    //調整雨量警特報
                    if (notificationOverview.rainAlert != null) {
                        // A present alert makes its section visible even when its cities or info
                        // are null; those parts then keep whatever the views already held.
                        binding.rainAlertLayout.setVisibility(View.VISIBLE);
                        if (mNotificationOverview.rainAlert.cities != null) {
                            // The tap listener reads the section's title text and icon drawable
                            // when the tap happens, not now. It therefore receives the title and
                            // the level icon that are set further down in this same callback.
                            AlertsAdapter alertsAdapter = new AlertsAdapter(mNotificationOverview.rainAlert.cities, "雨量", new AlertsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(NotificationOverviewVO.CityLevel cityLevel) {
                                    // A city with no town list opens no dialog; an empty list
                                    // still opens one, and in it every area group is hidden.
                                    if (cityLevel.towns == null) return;
                                    // 開啟地區資訊 dialog
                                    String title = binding.rainTitle.getText().toString();
                                    Drawable icon = binding.rainIcon.getDrawable();

                                    // The dialog receives the city's whole town list and splits it
                                    // into its four area groups itself.
                                    AlertMsgDialog dialog = new AlertMsgDialog("雨量", title, icon, cityLevel.cityName, cityLevel.towns);
                                    // Non-cancelable: neither back nor a tap outside closes the
                                    // dialog, so its close button is the way out.
                                    dialog.setCancelable(false);
                                    // Added through the child fragment manager, so the dialog
                                    // belongs to this fragment; all six sections use the same tag.
                                    dialog.show(getChildFragmentManager(), "dialog");
                                }
                            });
                            // The adapter is replaced only when cities is non-null; with a null
                            // city list the grid keeps any adapter it already had.
                            binding.rainRecyclerView.setAdapter(alertsAdapter);
                        }
                        binding.rainTitle.setText(mNotificationOverview.rainAlert.title);
                        // The publish time goes in front of the fixed suffix: a releaseTime of
                        // "08:30" shows as "08:30 發佈", and a null one as "null 發佈".
                        binding.rainPublishTimeText.setText(String.format("%s 發佈", mNotificationOverview.rainAlert.releaseTime));

                        // Levels are checked from level4 down to level_1, so the highest non-empty
                        // one wins. level4 and level3 share icon_rain_3, and level_1 uses
                        // icon_rain_dismess. If every level is empty, the text and icon keep their
                        // earlier values. A null info counts as every level empty.
                        NotificationOverviewVO.Level info = mNotificationOverview.rainAlert.info;
                        if (info == null) info = new NotificationOverviewVO.Level();
                        if (!TextUtils.isEmpty(info.level4)) {
                            binding.rainInfoText.setText(info.level4);
                            binding.rainIcon.setImageResource(R.drawable.icon_rain_3);
                        } else if (!TextUtils.isEmpty(info.level3)) {
                            binding.rainInfoText.setText(info.level3);
                            binding.rainIcon.setImageResource(R.drawable.icon_rain_3);
                        } else if (!TextUtils.isEmpty(info.level2)) {
                            binding.rainInfoText.setText(info.level2);
                            binding.rainIcon.setImageResource(R.drawable.icon_rain_2);
                        } else if (!TextUtils.isEmpty(info.level1)) {
                            binding.rainInfoText.setText(info.level1);
                            binding.rainIcon.setImageResource(R.drawable.icon_rain_1);
                        } else if (!TextUtils.isEmpty(info.level_1)) {
                            binding.rainInfoText.setText(info.level_1);
                            binding.rainIcon.setImageResource(R.drawable.icon_rain_dismess);

                        }
                    } else {
                        binding.rainAlertLayout.setVisibility(View.GONE);
                    }
                    //調整低溫特報
                    if (notificationOverview.lTempAlert != null) {
                        binding.lTempAlertLayout.setVisibility(View.VISIBLE);
                        if (mNotificationOverview.lTempAlert.cities != null) {
                            // Low-temperature section: same structure as rain, with "低溫" passed as
                            // the alert type to both the adapter and the dialog.
                            AlertsAdapter alertsAdapter = new AlertsAdapter(mNotificationOverview.lTempAlert.cities, "低溫", new AlertsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(NotificationOverviewVO.CityLevel cityLevel) {
                                    if (cityLevel.towns == null) return;

                                    // 開啟地區資訊 dialog
                                    String title = binding.lTempTitle.getText().toString();
                                    Drawable icon = binding.lTempIcon.getDrawable();

                                    // Title and icon come from this section's own views, so the
                                    // dialog heading matches the low-temperature section the user
                                    // tapped in.
                                    AlertMsgDialog dialog = new AlertMsgDialog("低溫", title, icon, cityLevel.cityName, cityLevel.towns);
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), "dialog");
                                }
                            });
                            binding.lTempRecyclerView.setAdapter(alertsAdapter);
                        }
                        binding.lTempTitle.setText(mNotificationOverview.lTempAlert.title);
                        binding.lTempPublishTimeText.setText(String.format("%s 發佈", mNotificationOverview.lTempAlert.releaseTime));

                        NotificationOverviewVO.Level info = mNotificationOverview.lTempAlert.info;
                        if (info == null) info = new NotificationOverviewVO.Level();
                        // Low temperature checks level4 down to level1, with no level_1 case.
                        // level4 shows icon_low_3, level3 and level2 share icon_low_2, and level1
                        // shows icon_low_1. With all four levels empty, the text and icon keep
                        // their earlier values.
                        if (!TextUtils.isEmpty(info.level4)) {
                            binding.lTempInfoText.setText(info.level4);
                            binding.lTempIcon.setImageResource(R.drawable.icon_low_3);
                        } else if (!TextUtils.isEmpty(info.level3)) {
                            binding.lTempInfoText.setText(info.level3);
                            binding.lTempIcon.setImageResource(R.drawable.icon_low_2);
                        } else if (!TextUtils.isEmpty(info.level2)) {
                            binding.lTempInfoText.setText(info.level2);
                            binding.lTempIcon.setImageResource(R.drawable.icon_low_2);
                        } else if (!TextUtils.isEmpty(info.level1)) {
                            binding.lTempInfoText.setText(info.level1);
                            binding.lTempIcon.setImageResource(R.drawable.icon_low_1);
                        }
                    } else {
                        binding.lTempAlertLayout.setVisibility(View.GONE);
                    }
                    //調整高溫特報
                    if (notificationOverview.hTempAlert != null) {
                        binding.hTempAlertLayout.setVisibility(View.VISIBLE);
                        if (mNotificationOverview.hTempAlert.cities != null) {
                            // High-temperature section, passing "高溫" as the alert type; null
                            // checks and tap handling follow the rain section.
                            AlertsAdapter alertsAdapter = new AlertsAdapter(mNotificationOverview.hTempAlert.cities, "高溫", new AlertsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(NotificationOverviewVO.CityLevel cityLevel) {
                                    if (cityLevel.towns == null) return;

                                    // 開啟地區資訊 dialog
                                    String title = binding.hTempTitle.getText().toString();
                                    Drawable icon = binding.hTempIcon.getDrawable();

                                    AlertMsgDialog dialog = new AlertMsgDialog("高溫", title, icon, cityLevel.cityName, cityLevel.towns);
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), "dialog");
                                }
                            });
                            binding.hTempRecyclerView.setAdapter(alertsAdapter);
                        }
                        binding.hTempTitle.setText(mNotificationOverview.hTempAlert.title);
                        binding.hTempPublishTimeText.setText(String.format("%s 發佈", mNotificationOverview.hTempAlert.releaseTime));

                        NotificationOverviewVO.Level info = mNotificationOverview.hTempAlert.info;
                        if (info == null) info = new NotificationOverviewVO.Level();
                        // High temperature checks only level3, level2 and level1, each with its
                        // own icon. A reply whose only non-empty level is level4 therefore leaves
                        // the text and icon as they were.
                        if (!TextUtils.isEmpty(info.level3)) {
                            binding.hTempInfoText.setText(info.level3);
                            binding.hTempIcon.setImageResource(R.drawable.icon_height_3);
                        } else if (!TextUtils.isEmpty(info.level2)) {
                            binding.hTempInfoText.setText(info.level2);
                            binding.hTempIcon.setImageResource(R.drawable.icon_height_2);
                        } else if (!TextUtils.isEmpty(info.level1)) {
                            binding.hTempInfoText.setText(info.level1);
                            binding.hTempIcon.setImageResource(R.drawable.icon_height_1);
                        }
                    } else {
                        binding.hTempAlertLayout.setVisibility(View.GONE);
                    }
                    //調整浪況特報
                    if (notificationOverview.waveAlert != null) {
                        binding.waveAlertLayout.setVisibility(View.VISIBLE);
                        if (mNotificationOverview.waveAlert.cities != null) {
                            // Wave section, passing "浪況"; structure and tap handling as in the
                            // sections above.
                            AlertsAdapter alertsAdapter = new AlertsAdapter(mNotificationOverview.waveAlert.cities, "浪況", new AlertsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(NotificationOverviewVO.CityLevel cityLevel) {
                                    if (cityLevel.towns == null) return;

                                    // 開啟地區資訊 dialog
                                    String title = binding.waveTitle.getText().toString();
                                    Drawable icon = binding.waveIcon.getDrawable();

                                    AlertMsgDialog dialog = new AlertMsgDialog("浪況", title, icon, cityLevel.cityName, cityLevel.towns);
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), "dialog");
                                }
                            });
                            binding.waveRecyclerView.setAdapter(alertsAdapter);
                        }
                        binding.waveTitle.setText(mNotificationOverview.waveAlert.title);
                        binding.wavePublishTimeText.setText(String.format("%s 發佈", mNotificationOverview.waveAlert.releaseTime));

                        NotificationOverviewVO.Level info = mNotificationOverview.waveAlert.info;
                        if (info == null) info = new NotificationOverviewVO.Level();
                        // Waves check only level2 and then level1, so icon_wave_2 wins when both
                        // are set.
                        if (!TextUtils.isEmpty(info.level2)) {
                            binding.waveInfoText.setText(info.level2);
                            binding.waveIcon.setImageResource(R.drawable.icon_wave_2);
                        } else if (!TextUtils.isEmpty(info.level1)) {
                            binding.waveInfoText.setText(info.level1);
                            binding.waveIcon.setImageResource(R.drawable.icon_wave_1);
                        }
                    } else {
                        binding.waveAlertLayout.setVisibility(View.GONE);
                    }
                    //調整強風特報
                    if (notificationOverview.windAlert != null) {
                        binding.windAlertLayout.setVisibility(View.VISIBLE);
                        if (mNotificationOverview.windAlert.cities != null) {
                            // Strong-wind section, passing "強風" as the alert type.
                            AlertsAdapter alertsAdapter = new AlertsAdapter(mNotificationOverview.windAlert.cities, "強風", new AlertsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(NotificationOverviewVO.CityLevel cityLevel) {
                                    if (cityLevel.towns == null) return;

                                    // 開啟地區資訊 dialog
                                    String title = binding.windTitle.getText().toString();
                                    Drawable icon = binding.windIcon.getDrawable();

                                    AlertMsgDialog dialog = new AlertMsgDialog("強風", title, icon, cityLevel.cityName, cityLevel.towns);
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), "dialog");
                                }
                            });
                            binding.windRecyclerView.setAdapter(alertsAdapter);
                        }
                        binding.windTitle.setText(mNotificationOverview.windAlert.title);
                        binding.windPublishTimeText.setText(String.format("%s 發佈", mNotificationOverview.windAlert.releaseTime));

                        NotificationOverviewVO.Level info = mNotificationOverview.windAlert.info;
                        if (info == null) info = new NotificationOverviewVO.Level();
                        // Wind reads level1 alone. If it is empty, the section still shows with
                        // its title and publish time, but the text and icon keep their previous
                        // values.
                        if (!TextUtils.isEmpty(info.level1)) {
                            binding.windInfoText.setText(info.level1);
                            binding.windIcon.setImageResource(R.drawable.icon_wind_1);
                        }
                    } else {
                        binding.windAlertLayout.setVisibility(View.GONE);
                    }
                    //調整濃霧特報
                    if (notificationOverview.fogAlert != null) {
                        binding.fogAlertLayout.setVisibility(View.VISIBLE);
                        if(mNotificationOverview.fogAlert.cities != null) {
                            // Fog section, passing "濃霧" as the alert type.
                            AlertsAdapter alertsAdapter = new AlertsAdapter(mNotificationOverview.fogAlert.cities, "濃霧", new AlertsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(NotificationOverviewVO.CityLevel cityLevel) {
                                    if (cityLevel.towns == null) return;

                                    // 開啟地區資訊 dialog

                                    String title = binding.fogTitle.getText().toString();
                                    Drawable icon = binding.fogIcon.getDrawable();

                                    AlertMsgDialog dialog = new AlertMsgDialog("濃霧", title, icon, cityLevel.cityName, cityLevel.towns);
                                    dialog.setCancelable(false);
                                    dialog.show(getChildFragmentManager(), "dialog");
                                }

                            });
                            binding.fogRecyclerView.setAdapter(alertsAdapter);
                        }
                        binding.fogTitle.setText(mNotificationOverview.fogAlert.title);
                        binding.fogPublishTimeText.setText(String.format("%s 發佈", mNotificationOverview.fogAlert.releaseTime));
                        NotificationOverviewVO.Level info = mNotificationOverview.fogAlert.info;
                        if (info == null) info = new NotificationOverviewVO.Level();
                        // Fog, like wind, looks only at level1 and uses icon_fog_1 for it.
                        if (!TextUtils.isEmpty(info.level1)) {
                            binding.fogInfoText.setText(info.level1);
                            binding.fogIcon.setImageResource(R.drawable.icon_fog_1);
                        }
                    } else {
                        binding.fogAlertLayout.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    // Logged with the exception, so the failing section can be found from the
                    // stack trace; the sections already filled stay on screen.
                    Log.e("HomeMsgAlertFragment", "Failed to update alert sections", ex);
                }
            }
            // Runs for every reply, including null and non-200 ones and after a caught exception,
            // so the loader closes as soon as the callback fires.
            dialogUtil.dismiss();
        });
    }
}
