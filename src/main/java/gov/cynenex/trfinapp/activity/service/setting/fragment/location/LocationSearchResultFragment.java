/*
 * Shows the towns stored for a city keyword and acts on the one the user picks. The keyword, the
 * originating stack ("from") and a mode come in through the fragment arguments. The matching towns
 * are read from the Room database into a list whose adapter calls back onItemClick. In
 * system-default-role mode the pick is only kept in a static field. Otherwise it is written into
 * the persisted location setting as a non-GPS choice, and its coordinates go to the shared
 * location live data. Either way, an EventBus message then tells the originating stack fragment to
 * navigate back.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.location;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.VO.NowLocationLiveData;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.SettingStackFragment;
import gov.cynenex.trfinapp.activity.service.setting.fragment.adapter.SearchLocResultAdapter;
import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.activity.service.topic.fragment.TopicStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentLocationSearchResultBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.utils.CityTownUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the adapter's click listener in initView, so each tapped row arrives in
 * onItemClick as its CityTownInfo.
 */
public class LocationSearchResultFragment extends Fragment implements SearchLocResultAdapter.ClickListener {

    private FragmentLocationSearchResultBinding binding;

    private ProfileStorageUtil spUtil;
    private Gson gs;

    // 傳遞過來的關鍵字
    private String keyword;
    // from which fragment
    private String mFromStack = "";

    private AppDatabase mDB;

    /**
     * Only LOC_SYS_DEF_ROLE changes behaviour in onItemClick; any other value, including the
     * LOC_HOME default, takes the store-and-update path.
     */
    private int mode = LocationSearchFragment.LOC_HOME;

    // stored location setting
    private LocationSetting locSetting;

    public LocationSearchResultFragment() {
        super();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentLocationSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read before initView because initView uses keyword both as the title and
        // as the database query.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword", "");
            mFromStack = bundle.getString("from", "");
            mode = bundle.getInt("mode", LocationSearchFragment.LOC_HOME);
        }

        spUtil = ProfileStorageUtil.getInstance();
        gs = new Gson();

        mDB = AppDatabase.getInstance(getContext());

        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack; any binding access after this point would throw.
        binding = null;
    }

    @Override
    public void onItemClick(CityTownInfo data) {
        // In this mode the choice is only kept in the static CityTownUtil.sysDefRoleLoc: no stored
        // setting, no live-data update. Only "homeStack" and "topicStack" origins get a back
        // message.
        if (mode == LocationSearchFragment.LOC_SYS_DEF_ROLE) {
            CityTownUtil.sysDefRoleLoc = data;
            if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent evt = new HomeStackFragment.HomeStackMsgEvent();
                evt.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1;
                EventBus.getDefault().post(evt);
            } else if ("topicStack".equals(mFromStack)) {
                TopicStackFragment.TopicStackMsgEvent evt = new TopicStackFragment.TopicStackMsgEvent();
                evt.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1;
                EventBus.getDefault().post(evt);
            }
        } else {
            // The setting is persisted first, so whatever screen the back message returns to can
            // reload it. lat and lng are strings, and Double.parseDouble throws on null or
            // non-numeric text.
            storeSetting(data);
            // The Location has an empty provider name and serves only as a carrier for the picked
            // latitude and longitude.
            Location tmp = new Location("");
            tmp.setLatitude(Double.parseDouble(data.lat));
            tmp.setLongitude(Double.parseDouble(data.lng));
            NowLocationLiveData.getInstance().updateShowLocation(tmp);
            if ("topicStack".equals(mFromStack)) {
                TopicStackFragment.TopicStackMsgEvent evt = new TopicStackFragment.TopicStackMsgEvent();
                evt.msgType = TopicStackFragment.TopicStackMsgEvent.TOPICSTACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING;
                EventBus.getDefault().post(evt);
            } else if ("homeStack".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent evt = new HomeStackFragment.HomeStackMsgEvent();
                evt.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING;
                EventBus.getDefault().post(evt);
            } else if ("LocationSettingFragment".equals(mFromStack)) {
                HomeStackFragment.HomeStackMsgEvent evt = new HomeStackFragment.HomeStackMsgEvent();
                evt.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING_1;
                EventBus.getDefault().post(evt);
            } else {
                SettingStackFragment.SettingStackMsgEvent evt = new SettingStackFragment.SettingStackMsgEvent();
                evt.msgType = SettingStackFragment.SettingStackMsgEvent.SETTING_STACK_MSG_TYPE_BACK_FRAGMENT_2_LOCATION_SETTING;
                EventBus.getDefault().post(evt);
            }
        }
    }

    private void initView() {
        binding.titleVw.title.setText(keyword);
        binding.titleVw.leftVw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i("backLog", "in onBackPressed >> " + LocationSearchResultFragment.this.getClass().getName());
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // restore status
        final String val = spUtil.getLocationSetting();
        if (!TextUtils.isEmpty(val)) {
            // The anonymous TypeToken subclass gives Gson the LocationSetting type. Only a
            // non-empty stored string is parsed, and storeSetting later edits and rewrites this
            // same object.
            locSetting = gs.fromJson(val, new TypeToken<LocationSetting>(){}.getType());
        }

        // search result
        final List<CityTownInfo> datalist = mDB.NewTownDao().getTownLatLngByCity(keyword);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        binding.resultList.setLayoutManager(lm);
        SearchLocResultAdapter adapter = new SearchLocResultAdapter(datalist, this);
        binding.resultList.setAdapter(adapter);
    }

    /**
     * The previously loaded setting is changed in place, so fields other than isUseGps and
     * locationInfo keep their stored values when the whole object is written back as JSON.
     */
    private void storeSetting(final CityTownInfo data) {
        locSetting.isUseGps = false;
        locSetting.locationInfo = data;
        final String val = gs.toJson(locSetting);
        spUtil.setLocationSetting(val);
    }
}
