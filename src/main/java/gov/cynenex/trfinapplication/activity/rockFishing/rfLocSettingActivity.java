/*
 * Lets the user pick rock-fishing spots or fishing ports, depending on the MODE extra, from an
 * expandable list grouped by region, with a search box that filters by county plus location name.
 * Checked ids are kept in checkSaveList and mirrored into notiSaveList; both are loaded from
 * SharedPreferences in init and written back by saveSetting. Saving stores the chosen items and
 * the notify ids as JSON under mode-specific keys, then posts the notify ids to a subscription
 * endpoint; the success callback is what closes the screen. Leaving with unsaved changes first
 * asks whether to save.
 */
package gov.cynenex.trfinapplication.activity.rockFishing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class rfLocSettingActivity extends AppCompatActivity {
    /**
     * Ids of checked locations. The adapter reads it to set each checkbox and updates it on every
     * toggle, and saveSetting keeps only list items whose id is in it.
     */
    List<String> checkSaveList = new ArrayList<>();
    /**
     * Ids sent to the subscription endpoint. init replaces it with the stored list, and each
     * checkbox toggle adds or removes the same id here as in checkSaveList.
     */
    List<String> notiSaveList = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Set by any checkbox toggle; back() asks about saving only when it is true.
     */
    private boolean isChange = false;
    ExListViewAdapter exAdapter;
    ExpandableListView exListView;
    EditText searchET;
    /**
     * Full location list for the current mode, loaded in init. Search filters it and saveSetting
     * walks it.
     */
    List<IdNameVO> allIdNameList;
    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    /**
     * Stays 0 when the intent carries no recognised MODE, so every branch that tests for
     * ROCK_FISHING_MODE then takes its fishing-port path.
     */
    int SELECT_MODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_loc_setting);
        exListView = findViewById(R.id.expandableListview);
        searchET = findViewById(R.id.searchET);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSetting();
            }
        });

        // 99 is the fallback when the extra is missing; it matches neither case, so the switch
        // only logs.
        int selected_Mode  = getIntent().getIntExtra("MODE", 99);

        switch (selected_Mode) {
            case ROCK_FISHING_MODE:
                SELECT_MODE = ROCK_FISHING_MODE;
                break;
            case FISHING_PORT_MODE:
                SELECT_MODE = FISHING_PORT_MODE;
                break;
            default:
                LogUtil.e("rfLocSettingActivity", "SELECT_MODE no value.");
        }

        // prefs must be set before init, which reads the saved lists from it.
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);
        // init fills allIdNameList, so the adapter has to be built after it.
        init();
        exAdapter = new ExListViewAdapter(this, allIdNameList);
        exListView.setAdapter(exAdapter);
    }

    /**
     * Wires the search box, then restores saved selections and loads the location list for
     * SELECT_MODE.
     */
    private void init() {
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matching is a plain substring test on the county followed directly by the
                // location name. For example, county "A" and location "B" give "AB", so a key
                // spanning both parts still matches, and an empty key matches every item.
                String searchKey = searchET.getText().toString();
                List<IdNameVO> searchList = new ArrayList<>();
                for (IdNameVO rockFishingAreaVO : allIdNameList) {
                    String fullAreaName = String.format("%s%s", rockFishingAreaVO.County, rockFishingAreaVO.locationName);
                    if (fullAreaName.contains(searchKey)) {
                        searchList.add(rockFishingAreaVO);
                    }
                }
                // A new adapter is built on each change rather than filtering in place. It
                // regroups the matches by region and reads checkbox state from checkSaveList, so
                // checks survive filtering.
                exAdapter = new ExListViewAdapter(rfLocSettingActivity.this, searchList);
                exListView.setAdapter(exAdapter);
                // Groups are expanded only for a non-empty key, so clearing the box shows all
                // groups collapsed.
                if (searchKey.length() > 0) {
                    for (int i = 0; i < exAdapter.getGroupCount(); i++) {
                        exListView.expandGroup(i, false);
                    }
                }
            }
        });

        Gson gson = new Gson();
        String saveLocationKey, saveNotifyKey, prefsLocationStr, prefsNotifyStr;
        if (SELECT_MODE == ROCK_FISHING_MODE) {
            saveLocationKey = "SaveRockFishingLocation";
            saveNotifyKey = "SaveRockFishingNotify";
        } else {
            saveLocationKey = "SaveFishingPortLocation";
            saveNotifyKey = "SaveFishingPortNotify";
        }
        // A missing key gives "", which Gson turns into null; the null checks below replace that
        // with an empty list.
        prefsLocationStr = prefs.getString(saveLocationKey, "");
        prefsNotifyStr = prefs.getString(saveNotifyKey, "");
        List<IdNameVO> saveLocationList = gson.fromJson(prefsLocationStr, new TypeToken<List<IdNameVO>>(){}.getType());
        List<String> saveNotifyList = gson.fromJson(prefsNotifyStr, new TypeToken<ArrayList<String>>(){}.getType());
        if (saveLocationList == null) {
            saveLocationList = new ArrayList<>();
        }
        if (saveNotifyList == null) {
            saveNotifyList = new ArrayList<>();
        }
        // Only ids are kept from the stored items; saveSetting rebuilds the full items from
        // allIdNameList.
        for (IdNameVO idNameVO : saveLocationList) {
            checkSaveList.add(idNameVO.id);
        }
        // The stored notify list is used as is and not merged with checkSaveList, so the two can
        // differ in size; checkFinish relies on that.
        notiSaveList = saveNotifyList;
        if (SELECT_MODE == ROCK_FISHING_MODE) {
            allIdNameList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
        } else {
            allIdNameList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);
        }
    }

    /**
     * With pending changes the dialog offers to save or to leave. Saving does not finish here;
     * registerChannel's success callback does that. Without changes, checkFinish runs instead.
     */
    public void back() {
        if (isChange) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否儲存？")
                    .setPositiveButton("是", (DialogInterface dialog, int which) -> saveSetting())
                    .setNegativeButton("否", (DialogInterface dialog, int which) -> finish()).show();

        } else {
            checkFinish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * A size mismatch means the stored notify ids are out of step with the checked ids, so
     * notiSaveList is reset to a copy of checkSaveList and saved. For example, 3 checked ids and 2
     * stored notify ids trigger a save of all 3. Equal sizes skip the save, and finish runs right
     * after either way.
     */
    private void checkFinish() {
        if (checkSaveList.size() != notiSaveList.size()) {
            notiSaveList = new ArrayList<>();
            notiSaveList.addAll(checkSaveList);
            saveSetting();
        }
        finish();
    }

    /**
     * Items are written in allIdNameList order, not in the order they were checked. The stored
     * selected area is cleared when no checked item matches it as "county|location"; for example,
     * a selected "X|Y" survives only if an item with County X and locationName Y is still checked.
     */
    public void saveSetting() {
        List<IdNameVO> saveLocationList = new ArrayList<>();
        if (SELECT_MODE == ROCK_FISHING_MODE) {
            boolean checkContain = false;
            for (IdNameVO idNameVO : allIdNameList) {
                if (checkSaveList.contains(idNameVO.id)) {
                    saveLocationList.add(idNameVO);
                    if (String.format("%s|%s", idNameVO.County, idNameVO.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                        checkContain = true;
                    }
                }
            }
            if (!checkContain) {
                HomeUtil.selectedRockFishingArea = "";
            }
            // Each of the two puts gets its own editor and apply() call.
            Gson gson = new Gson();
            String json = gson.toJson(saveLocationList);
            prefs.edit().putString("SaveRockFishingLocation", json).apply();
            String json2 = gson.toJson(notiSaveList);
            prefs.edit().putString("SaveRockFishingNotify", json2).apply();
        } else {
            boolean checkContain = false;
            for (IdNameVO idNameVO : allIdNameList) {
                if (checkSaveList.contains(idNameVO.id)) {
                    saveLocationList.add(idNameVO);
                    if (String.format("%s|%s", idNameVO.County, idNameVO.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                        checkContain = true;
                    }
                }
            }
            if (!checkContain) {
                HomeUtil.selectedFishingPortArea = "";
            }
            Gson gson = new Gson();
            String json = gson.toJson(saveLocationList);
            prefs.edit().putString("SaveFishingPortLocation", json).apply();
            String json2 = gson.toJson(notiSaveList);
            prefs.edit().putString("SaveFishingPortNotify", json2).apply();
        }
        // Called in both modes, and it sends the notify ids, not the full item list.
        registerChannel(notiSaveList);
    }

    /**
     * Builds one setting per id, each with an empty species array, plus an app name chosen by mode
     * and the profile auth code. If building the JSON throws, the stack trace is printed and no
     * request is sent.
     */
    private void registerChannel(List<String> subAreaIdList) {
        String apiUrl = ApiList.getDomain() + "notification/subscribe";
        JSONObject requestData = new JSONObject();
        try {
            JSONArray settingList = new JSONArray();
            // The same empty array object is placed in every setting.
            JSONArray speciesList = new JSONArray();
            for (String subAreaId : subAreaIdList) {
                JSONObject setting = new JSONObject();
                setting.put("area", subAreaId);
                setting.put("species", speciesList);
                settingList.put(setting);
            }
            requestData.put("setting", settingList);
            if (SELECT_MODE == ROCK_FISHING_MODE) {
                requestData.put("app_name", "App-RockFish");
            } else {
                requestData.put("app_name", "App-Harbor");
            }
            requestData.put("authCode", ProfileStorageUtil.getInstance().getAuthCode());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("Authorization", "YOUR_AUTHORIZATION_KEY");
        // Results are handled through runOnUiThread, so the toasts and finish run on the main
        // thread.
        ApiRequest.connectionApiForJson(this, apiUrl, requestData.toString(), map, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("res", requestResult);
                        try {
                            final JSONObject res = new JSONObject(requestResult);
                            final int status = res.optInt("status");
                            // Only a body status of 200 counts as success, and the screen closes
                            // only then. A body that is not JSON is reported as a failure.
                            if (status == 200) {
                                Toast.makeText(rfLocSettingActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(rfLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(rfLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onConnectionError(int requestCode, String requestResult) {
                // A connection error only shows a toast; the screen stays open and the selections
                // remain in memory.
                runOnUiThread(() -> Toast.makeText(rfLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show());
            }
        }, null);
    }

    //region ExpandableAdapter
    public class ExListViewAdapter extends BaseExpandableListAdapter {
        /**
         * Group titles, kept parallel by index to locList.
         */
        private List<String> groupList = new ArrayList<>();
        private List<List<IdNameVO>> locList = new ArrayList<>();
        private LayoutInflater layoutInflater;
        private Context context;
        /**
         * Region titles come from a string array picked by mode. Indices 0 to 4 are read for
         * north, central, south, east and outlying, in that order.
         */
        private String[] area;

        public ExListViewAdapter(Context context, List<IdNameVO> list) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
            if(SELECT_MODE == FISHING_PORT_MODE){
                area = getResources().getStringArray(R.array.setting_rf_area);
            }else{
                area = getResources().getStringArray(R.array.setting_area);
            }

            List<IdNameVO> north = new ArrayList<>();//北部
            List<IdNameVO> center = new ArrayList<>();//中部
            List<IdNameVO> south = new ArrayList<>();//南部
            List<IdNameVO> east = new ArrayList<>();//東部
            List<IdNameVO> outlying = new ArrayList<>();//外島
            // Items whose areaName matches none of the five labels fall through the switch and are
            // left out of the list.
            for (IdNameVO vo : list) {
                switch (vo.areaName) {
                    case "北部":
                        north.add(vo);
                        break;
                    case "中部":
                        center.add(vo);
                        break;
                    case "南部":
                        south.add(vo);
                        break;
                    case "東部":
                        east.add(vo);
                        break;
                    case "外島":
                        outlying.add(vo);
                        break;
                }
            }
            // Empty regions get no group, so group positions shift. For example, with no central
            // items the south group sits at position 1 but still shows area[2].
            if (north.size() > 0) {
                locList.add(north);
                groupList.add(area[0]);
            }
            if (center.size() > 0) {
                locList.add(center);
                groupList.add(area[1]);
            }
            if (south.size() > 0) {
                locList.add(south);
                groupList.add(area[2]);
            }
            if (east.size() > 0) {
                locList.add(east);
                groupList.add(area[3]);
            }
            // Outlying items get a group only in fishing-port mode; in rock-fishing mode they are
            // sorted into their list, which is never added.
            if (SELECT_MODE == FISHING_PORT_MODE) {
                if (outlying.size() > 0) {
                    locList.add(outlying);
                    groupList.add(area[4]);
                }
            }
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return locList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return locList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Child ids restart at 0 in each group, so they repeat across groups, and hasStableIds
            // below reports false.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder vh;
            if (convertView != null) {
                vh = (GroupViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_spec_setting_group, parent, false);
                vh = new GroupViewHolder(convertView);
                convertView.setTag(vh);
            }
            vh.areaTV.setText(groupList.get(groupPosition));
            if (isExpanded) {
                vh.expandState.setImageResource(R.drawable.ic_expand_less_white);
            } else {
                vh.expandState.setImageResource(R.drawable.ic_expand_more_white);
            }
            // The background follows the group position, not the region, so after an empty region
            // is skipped the colours shift along with the positions.
            switch (groupPosition) {
                case 0:
                    vh.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_1);
                    break;
                case 1:
                    vh.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_2);
                    break;
                case 2:
                    vh.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_3);
                    break;
                case 3:
                    vh.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_4);
                    break;
                case 4:
                    vh.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_5);
                    break;
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder vh;
            if (convertView != null) {
                vh = (ChildViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_rf_loc_setting_child, parent, false);
                vh = new ChildViewHolder(convertView);
                convertView.setTag(vh);
            }
            IdNameVO item = locList.get(groupPosition).get(childPosition);
            vh.locationName.setText(String.format("%s|%s", item.County, item.locationName));
            // The listener is cleared before setChecked so that a recycled view's old listener,
            // which is bound to a different item, does not fire and change the lists.
            vh.checkBox.setOnCheckedChangeListener(null);
            if (checkSaveList.contains(item.id)) {
                vh.checkBox.setChecked(true);
            } else {
                vh.checkBox.setChecked(false);
            }
            vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The contains checks keep duplicate ids out of the lists when the new state
                    // equals the current one, but isChange is still set.
                    if (!isChecked && checkSaveList.contains(item.id)) {
                        checkSaveList.remove(item.id);
                        notiSaveList.remove(item.id);
                    } else if(isChecked && !checkSaveList.contains(item.id)){
                        checkSaveList.add(item.id);
                        notiSaveList.add(item.id);
                    }
                    isChange = true;
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable; only the checkbox changes the selection.
            return false;
        }

        public class GroupViewHolder {
            RelativeLayout groupLayout;
            TextView areaTV;
            ImageView expandState;

            public GroupViewHolder(View view) {
                groupLayout = view.findViewById(R.id.groupLayout);
                areaTV = view.findViewById(R.id.areaTV);
                expandState = view.findViewById(R.id.expandState);
            }
        }

        public class ChildViewHolder {
            CheckBox checkBox;
            TextView locationName;

            public ChildViewHolder(View view) {
                checkBox = view.findViewById(R.id.checkbox);
                locationName = view.findViewById(R.id.locationName);
            }
        }
    }
}
