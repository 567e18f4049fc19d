/*
 * Lists the stored health weather roles and lets the user make one the default, edit one, delete
 * one or add one. The roles are parsed from a JSON string in ProfileStorageUtil into profiles.
 * Setting the default and deleting change that list in place, refresh the adapter and write the
 * list back through saveData, which also posts a refresh event for HomeHealthFragment. Deleting
 * first asks the server through CustomSubscribeViewModel and changes the list only on a 200
 * status. Edit and add requests go out as EventBus messages to the home stack or the topic stack,
 * chosen by the from argument.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DialogUtil;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.health.fragment.HomeHealthFragment;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.ChangeRoleAdapter;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.DeleteRole;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;
import gov.cynenex.trfinapp.databinding.FragmentChangeRoleBinding;
import gov.cynenex.trfinapp.utils.ProfileUtil;
import gov.cynenex.trfinapp.viewModel.CustomSubscribeViewModel;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeRoleFragment extends Fragment implements ChangeRoleAdapter.onClickListener {
    private FragmentChangeRoleBinding binding;
    /**
     * Starts from MainActivity's location and follows NowLocationLiveData while the view exists.
     * Only the value held when initView runs is passed to the adapter.
     */
    private Location mNowLocation;
    private ChangeRoleAdapter mAdapter;
    private ProfileStorageUtil spUtil;
    private DialogUtil dialogUtil;
    private Gson gs = new Gson();
    /**
     * Holds the from argument. homeStack sends edit and add requests to the home stack; any other
     * value, including the default empty string, sends them to the topic stack.
     */
    private String mFromStack = "";
    /**
     * Null when no roles are stored. The positions the adapter reports index into this list.
     */
    private List<RoleProfileObj> profiles;
    private CustomSubscribeViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChangeRoleBinding.inflate(inflater, container, false);
            if(getActivity()!= null) {
                // The host must be a MainActivity, or this cast throws ClassCastException.
                mNowLocation = ((MainActivity)getActivity()).getNowLocation();
            }
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed.
            NowLocationLiveData.getInstance().observe(getViewLifecycleOwner(), new Observer<Location>() {
                @Override
                public void onChanged(Location location) {
                    mNowLocation = location;
                }
            });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null) {
            // A missing from argument leaves mFromStack empty, which routes requests to the topic
            // stack.
            mFromStack = getArguments().getString("from","");
        }
        setStatusBarMask();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        if(getActivity() != null) {
            dialogUtil = DialogUtil.getInstance(getActivity());
        }
        spUtil = ProfileStorageUtil.getInstance();
        String profileString = spUtil.getHealthWeatherProfileKey();
        Type profileListType = new TypeToken<List<RoleProfileObj>>(){}.getType();
        // Gson returns null for a null or empty string, which leads to the empty-state view below.
        // A stored empty array gives an empty list, which shows an empty role list instead.
        profiles = gs.fromJson(profileString, profileListType);
        String settingString = spUtil.getLocationSetting();
        Type settingType = new TypeToken<LocationSetting>(){}.getType();
        LocationSetting setting = gs.fromJson(settingString, settingType);
        // The view model is scoped to this fragment, so it is kept across configuration changes
        // and cleared with the fragment.
        viewModel = new ViewModelProvider(ChangeRoleFragment.this).get(CustomSubscribeViewModel.class);

        binding.titleTV.setText(R.string.change_care_role);

        if(profiles != null) {
            mAdapter = new ChangeRoleAdapter(getActivity(), profiles, ChangeRoleFragment.this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);

            // Passes the stored location setting, and the location known at this moment, to the
            // adapter.
            mAdapter.updateSystemDefaultInfo(setting, mNowLocation);

            binding.roleList.setLayoutManager(manager);
            binding.roleList.setAdapter(mAdapter);
        } else {
            binding.noMemberVw.setVisibility(View.VISIBLE);
            binding.noMemberAdd.setOnClickListener(v -> openAddRole());
        }
        binding.backBtn.setOnClickListener(v-> {
            LogUtil.i("backLog","in onBackPressed >> " + ChangeRoleFragment.this.getClass().getName());
            // A non-empty FROM_HOME flag makes back return to the home page through a HOME_PAGE
            // event. The flag is cleared first, so the next back press takes the normal activity
            // path.
            String fromHome = ProfileStorageUtil.getInstance().getSharedPreferencesData("FROM_HOME");
            if(TextUtils.isEmpty(fromHome)) {
                if(getActivity() != null) {
                    ((MainActivity)getActivity()).onBackPressed();
                }
            } else {
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "");
                HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
                msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
                EventBus.getDefault().post(msgEvent);
            }
        });
        binding.addRole.setOnClickListener(v-> openAddRole());
    }

    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight+3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void onDefaultClick(int pos) {
        showChangeRoleDialog(pos);
    }

    @Override
    public void onEditClick(int pos) {
        // The list position is sent as text so the edit screen can find the role in the stored
        // list.
        if("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent messageEvent = new HomeStackFragment.HomeStackMsgEvent();
            messageEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_EDIT_ROLE;
            messageEvent.content = String.valueOf(pos);
            EventBus.getDefault().post(messageEvent);
        } else {
            TopicStackFragment.TopicStackMsgEvent messageEvent = new TopicStackFragment.TopicStackMsgEvent();
            messageEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_EDIT_ROLE;
            messageEvent.content = String.valueOf(pos);
            EventBus.getDefault().post(messageEvent);
        }
    }

    @Override
    public void onItemDeleted(int pos) {
        if(getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            // The default role cannot be deleted: its dialog only offers a confirm button that
            // does nothing. Other roles get confirm, which calls deleteRole, and cancel.
            if (profiles.get(pos).defaultRole) {
                builder.setMessage(R.string.alert_can_delete_default_role);
                builder.setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
            } else {
                builder.setMessage(R.string.alert_delete_role_warning);
                builder.setPositiveButton(R.string.action_confirm, (dialog, whichButton) ->
                        deleteRole(pos)
                );

                builder.setNegativeButton(R.string.action_cancel, (dialog, whichButton) -> {

                });
            }
            builder.create().show();
        }
    }

    /**
     * Sends the role's userId with the device auth code to the server. The index is the one the
     * dialog was opened for.
     */
    private void deleteRole(int index) {
        // get userId
        String userId = profiles.get(index).userId;
        // get authCode
        String authCode = MessagingService.getAuthCode(getActivity());
        // create DeleteRole object with userId & authCode
        DeleteRole.Input input = new DeleteRole.Input(userId, authCode);

        viewModel.deleteRole(input, output -> {
            try {
                if (output != null) {
                    // Only a 200 status removes the role locally and saves the list. Any other
                    // status, a null response or an exception in this callback is only logged and
                    // leaves the list unchanged.
                    if(output.status == 200) {
                        profiles.remove(index);
                        mAdapter.notifyDataSetChanged();
                        saveData();
                    } else {
                        LogUtil.e("iisi", "deleteRole Error, status = "+output.status);
                        LogUtil.e("iisi", "deleteRole Error, msg = "+output.msg);
                    }
                } else {
                    LogUtil.e("iisi", "deleteRole Error, response is null ");

                }
            } catch (Exception e) {
                LogUtil.e("iisi", "deleteRole Error : "+e.toString());

            }
        }, dialogUtil);
    }

    private void showChangeRoleDialog(int pos) {
        String name = profiles.get(pos).name;
        boolean isDefault = profiles.get(pos).defaultRole;
        // Does nothing when the tapped role is already the default. Otherwise it clears
        // defaultRole on every role and sets it on pos, so exactly one role is the default
        // afterwards.
        if(getContext() != null && !isDefault) {
                        for(int i = 0; i < profiles.size();i++) {
                            profiles.get(i).defaultRole = false;
                            if(pos == i) {
                                profiles.get(i).defaultRole = true;
                                boolean hasSelectDisease = false;
                                // Checks whether ProfileUtil.selectDisease names a selected
                                // disease of the new default. For example, if B and C are
                                // selected, a current value of C is kept, while a current value of
                                // X becomes B below. If no disease is selected, the value stays as
                                // it was.
                                for(RoleProfileObj.Disease disease : profiles.get(i).disease) {
                                    if(disease.isSelected) {
                                        if(ProfileUtil.selectDisease.equals(disease.name)) {
                                            hasSelectDisease = true;
                                        }
                                    }
                                }
                                // fall back to the first selected disease of the new default role
                                if(!hasSelectDisease) {
                                    for(RoleProfileObj.Disease disease : profiles.get(i).disease) {
                                        if(disease.isSelected) {
                                            ProfileUtil.selectDisease = disease.name;
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                        // Redraws every row, since the default flag changes on more than one role.
                        mAdapter.notifyDataSetChanged();
                        saveData();
        }
    }

    private void saveData() {
        // Writes the whole list under the key that initView reads. This happens before
        // HOME_HEALTH_REFRESH_USER is posted, so a subscriber that reads the stored roles on this
        // event sees the change.
        spUtil.setHealthWeatherProfileKey(gs.toJson(profiles));

        HomeHealthFragment.HomeHealthMsgEvent messageEvent = new HomeHealthFragment.HomeHealthMsgEvent();
        messageEvent.msgType = HomeHealthFragment.HomeHealthMsgEvent.HOME_HEALTH_REFRESH_USER;
        EventBus.getDefault().post(messageEvent);
    }


    private void openAddRole() {
        if("homeStack".equals(mFromStack)) {
            HomeStackFragment.HomeStackMsgEvent messageEvent = new HomeStackFragment.HomeStackMsgEvent();
            messageEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE;
            // Content is "add" here, where an edit request sends a list position instead.
            messageEvent.content = "add";
            EventBus.getDefault().post(messageEvent);
        } else {
            TopicStackFragment.TopicStackMsgEvent messageEvent = new TopicStackFragment.TopicStackMsgEvent();
            messageEvent.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_ADD_FRAGMENT_ADD_ROLE;
            messageEvent.content = "add";
            EventBus.getDefault().post(messageEvent);
        }
    }
}
