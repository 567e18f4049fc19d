/*
 * Shows the announcement list, keeping only items whose titles carry one of three weather-related
 * keywords. onViewCreated shows a loading dialog and calls callApi38, which asks the view model
 * for notifications using the messaging auth code. The response callback stores the list and runs
 * checkApi, which closes the dialog, filters the list in place, gives it to the adapter and hides
 * the alert views. Separately, the cached MSG_DATA_TEMP map's "info" timestamp is copied into
 * MSG_VIEW_TIME when it parses. The back button posts a HOME_PAGE event on the default EventBus.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.DateUtil;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.JsonUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.activity.service.home.adapter.AlertsAdapter;
import gov.cynenex.trfinapp.activity.service.home.adapter.NotificationsAdapter;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationMsgVO;
import gov.cynenex.trfinapp.activity.service.home.vo.NotificationOverviewVO;
import gov.cynenex.trfinapp.databinding.FragmentHomeMsgMainBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeMsgMainFragment extends Fragment {
    private FragmentHomeMsgMainBinding binding;
    private HomeMainViewModel viewModel;
    private DialogUtil dialogUtil;
    private NotificationsAdapter mNotificationsAdapter;
    private AlertsAdapter mAlertsAdapter;
    int apiCount = 2;
    HashMap<String, String> mainMsgDataMap;
    String switchData = "0";
    private List<NotificationMsgVO.Notification> notifications;
    private List<NotificationOverviewVO.Alert> alerts;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMsgMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
        dialogUtil = DialogUtil.getInstance(getActivity());
        dialogUtil.show();
        // The response callback uses mNotificationsAdapter, which is assigned below, so it must
        // not run before onViewCreated returns.
        callApi38();


        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        mManager.setOrientation(RecyclerView.VERTICAL);
        binding.dataLayer.setLayoutManager(mManager);
        mNotificationsAdapter = new NotificationsAdapter(getActivity(), new ArrayList<>(),null);
        binding.dataLayer.setAdapter(mNotificationsAdapter);

        // Reads a JSON object stored in shared preferences and turns it into a string map; its
        // "info" entry is expected to be a timestamp.
        mainMsgDataMap = JsonUtil.getMap(ProfileStorageUtil.getInstance().getSharedPreferencesData("MSG_DATA_TEMP"));
        switchData = ProfileStorageUtil.getInstance().getSharedPreferencesData("MSG_VIEW_SWITCH");
        // MSG_VIEW_TIME is updated only when "info" parses as "yyyy-MM-dd HH:mm:ss". A missing
        // value, a null date or a parse error all land in the empty catch and leave the stored
        // time unchanged.
        try {
            Date strTime = DateUtil.stringToDate(mainMsgDataMap.get("info"), "yyyy-MM-dd HH:mm:ss");
            if(strTime == null) {
                throw new Exception("");
            }
            ProfileStorageUtil.getInstance().setSharedPreferencesData("MSG_VIEW_TIME",mainMsgDataMap.get("info")); // YYYY-MM-DD HH:MM:SS
        } catch (Exception e) {
        }
        binding.backBtn.setOnClickListener(v->{
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 公告 api
     */
    public void callApi38(){
        // Without an auth code there is no request. The dialog is closed and the list keeps the
        // empty adapter set up in onViewCreated.
        String authCode = MessagingService.getAuthCode(getActivity());
        if(TextUtils.isEmpty(authCode)) {
            if(dialogUtil != null)
            dialogUtil.dismiss();
            return;
        }
        NotificationMsgVO.Input input = new NotificationMsgVO.Input(authCode);
        viewModel.getNotificationMsgInfo(input, result -> {
            // A null or non-200 result leaves notifications at its previous value, which is null
            // on the first load. checkApi still runs, so the loading dialog always closes.
            if(result != null && result.status==200){
                try {
                    notifications = result.notifications;
                }catch (Exception e){}
            }
            checkApi();
        });
    }


   /**
    * Synchronized on the fragment instance, so two callbacks cannot filter the same list at once.
    */
   private synchronized void checkApi(){
       if(dialogUtil != null)
       dialogUtil.dismiss();
       if (notifications != null) {
           // Removal through the iterator edits the received list in place; the same list object
           // then goes to the adapter.
           Iterator<NotificationMsgVO.Notification> iterator = this.notifications.iterator();
           while (iterator.hasNext()) {
               NotificationMsgVO.Notification notification = iterator.next();
               // An item survives only if its title is non-empty and contains at least one of the
               // three keywords. An item whose title contains the second keyword is kept, while
               // items with a null or empty title are removed.
               if (!TextUtils.isEmpty(notification.title) && (notification.title.contains("漁業氣象") || notification.title.contains("健康氣象") || notification.title.contains("休閒旅遊"))) {
                   continue;
               }
               iterator.remove();
           }
       }
       // notifications is still null here when no successful response has arrived.
       mNotificationsAdapter.setItems(notifications);
       // The list is made visible only when something survives the filter; otherwise its
       // visibility stays as the layout defines it.
       if(notifications != null && notifications.size()>0) {
           binding.dataLayer.setVisibility(View.VISIBLE);
       }
       // The alert list and the alert-level view are hidden on every pass, so this screen shows
       // announcements only.
       binding.dataLayerAlert.setVisibility(View.GONE);
       binding.notiAlertLevel.setVisibility(View.GONE);
   }


}
