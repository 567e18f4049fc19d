/*
 * Lets the user pick ocean locations from an expandable list grouped by category and filter it by
 * county and location name. The choice is saved to SharedPreferences and posted to a notification
 * subscription service. onCreate sets prefs, and then init loads the saved selections and the full
 * location list; only after that is the list built, because setExListView needs allOcList. Each
 * location is keyed as "group-county|location". checkSaveList and notiSaveList hold these keys and
 * are shared by the checkbox callbacks, checkFinish and saveSetting. A status-200 reply to the
 * subscription request closes the screen.
 */
package gov.cynenex.trfinapplication.activity.ocean;

import android.app.AlertDialog;
import android.content.Context;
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
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The full location list stays in allOcList while the adapter may show a filtered subset.
 * Selections live in the two key lists, so they survive the adapter being rebuilt during a search.
 */
public class ocLocSettingActivity extends AppCompatActivity {

    EditText searchET;
    ExpandableListView exListView;
    ExListViewAdapter exAdapter;
    List<OcIdNameVO> allOcList;
    SharedPreferences prefs;

    /**
     * Holds "group-county|location" keys, not list positions, so a checked item stays checked when
     * a search rebuilds the adapter and its position changes.
     */
    List<String> checkSaveList = new ArrayList<>();  //儲存勾選的位置
    /**
     * Keys sent to the subscription service. Checkbox changes update it in step with
     * checkSaveList, and checkFinish replaces it with a copy of checkSaveList when their sizes
     * differ.
     */
    List<String> notiSaveList = new ArrayList<>();
    /**
     * Set by any user checkbox change, even one later undone. It decides whether back() asks
     * before leaving.
     */
    private boolean isChange = false;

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
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSetting();
            }
        });
        // prefs must be assigned before init, which reads both saved lists from it.
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);
        init();
        // Runs after init because allOcList is loaded only at the end of init.
        setExListView(allOcList);
    }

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
                // Filters on every edit with the same rule as search(): the county name followed
                // by the location name must contain the typed text, so an empty field matches
                // everything.
                String searchString = searchET.getText().toString();

                List tempList = new ArrayList<>();
                for (OcIdNameVO vo : allOcList) {
                    String ocAreaName = String.format("%s%s", vo.county_name, vo.location_name);
                    if (ocAreaName.contains(searchString)) {
                        tempList.add(vo);
                    }
                }
                setExListView(tempList);
                // Groups are expanded only for a non-empty query. Clearing the field leaves the
                // rebuilt list collapsed.
                if (searchString.length() > 0) {
                    for (int i = 0; i < exAdapter.getGroupCount(); i++) {
                        exListView.expandGroup(i, false);
                    }
                }
            }
        });

        Gson gson = new Gson();
        List saveObj;
        List<OcIdNameVO> readList;

        // An empty or missing value makes Gson return null, which falls back to an empty list
        // below.
        String saveData = prefs.getString("SaveOceanLocation", "");
        TypeToken<List<OcIdNameVO>> locationListType = new TypeToken<List<OcIdNameVO>>() {
        };
        saveObj = gson.fromJson(saveData, locationListType.getType());
        readList = saveObj == null ? new ArrayList<>() : saveObj;
        for (OcIdNameVO vo : readList) {
            // Saved records are turned back into keys in the same format used by the checkbox
            // callback and saveSetting. A record only shows as checked when its rebuilt key
            // matches exactly.
            checkSaveList.add(String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name));
        }

        saveData = prefs.getString("SaveOceanNotify", "");
        TypeToken<ArrayList<String>> notifyListType = new TypeToken<ArrayList<String>>() {
        };
        saveObj = gson.fromJson(saveData, notifyListType.getType());
        // The saved notification keys are read separately from the saved locations, so they can
        // differ from checkSaveList until checkFinish reconciles them.
        notiSaveList = saveObj == null ? new ArrayList<>() : saveObj;
        // Loaded after the saved keys. A saved key whose location is absent from this list is
        // never shown, and it is dropped at the next saveSetting.
        allOcList = ProfileStorageUtil.getInstance().getAllOceanIdName(this);
    }

    private void setExListView(List<OcIdNameVO> ocIdNameList) {
        // Each call builds a new adapter that regroups the given list from scratch. Checked states
        // come from checkSaveList, not from the old adapter.
        exAdapter = new ExListViewAdapter(this, ocIdNameList);
        exListView.setAdapter(exAdapter);
    }

    /**
     * Applies the same filter as the text watcher, run on demand from the search button.
     */
    public void search() {
        String searchString = searchET.getText().toString();

        List tempList = new ArrayList<>();
        for (OcIdNameVO vo : allOcList) {
            String ocAreaName = String.format("%s%s", vo.county_name, vo.location_name);
            if (ocAreaName.contains(searchString)) {
                tempList.add(vo);
            }
        }
        setExListView(tempList);
        if (searchString.length() > 0) {
            for (int i = 0; i < exAdapter.getGroupCount(); i++) {
                exListView.expandGroup(i, false);
            }
        }
    }

    public void back() {
        // The prompt appears only after a checkbox callback. "Yes" saves and closes only when the
        // server answers with status 200. "No" closes without saving.
        if (isChange) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否儲存？")
                    .setPositiveButton("是", (dialog, which) -> {
                        saveSetting();
                    })
                    .setNegativeButton("否", (dialog, which) -> {
                        finish();
                    }).show();
        } else {
            // With no checkbox changed, checkFinish may still save silently if the two saved lists
            // disagree in size.
            checkFinish();
        }

    }

    private void checkFinish() {
        // Only the sizes are compared, so lists of equal length holding different keys are left as
        // they are. Example: 3 checked keys and 2 notify keys lead to a copy of the 3 checked keys
        // and a save.
        if (checkSaveList.size() != notiSaveList.size()) {  //通知清單與勾選清單不一致時，以勾選清單為準重新儲存
            notiSaveList = new ArrayList<>();
            notiSaveList.addAll(checkSaveList);
            saveSetting();
        }
        // finish runs right after saveSetting starts the request, so the screen closes without
        // waiting for the reply. The preferences are already written by then.
        finish();
    }


    @Override
    public void onBackPressed() {
        // The system back key goes through the same save prompt as the back button.
        back();
    }

    /**
     * Anything not in allOcList is dropped. Saved records follow allOcList order, not the order in
     * which they were checked.
     */
    public void saveSetting() {
        List<OcIdNameVO> saveList = new ArrayList<>();
        boolean savaHaveSelectedArea = false;
        for (OcIdNameVO vo : allOcList) {
            String ocAreaName = String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name);

            if (checkSaveList.contains(ocAreaName)) {
                saveList.add(vo);
                // HomeUtil.selectedOceanArea is compared in the same key format. If the selected
                // area is no longer checked, it is cleared to an empty string below.
                if (ocAreaName.equals(HomeUtil.selectedOceanArea)) {
                    savaHaveSelectedArea = true;
                }
            }
        }
        if(!savaHaveSelectedArea){
            HomeUtil.selectedOceanArea = "";
        }

        Gson gson = new Gson();
        String saveData = gson.toJson(saveList);
        // Both preferences are written before the request is sent, so the local selection is kept
        // even when the subscription fails.
        prefs.edit().putString("SaveOceanLocation", saveData).apply();

        saveData = gson.toJson(notiSaveList);
        prefs.edit().putString("SaveOceanNotify", saveData).apply();

        // The server receives notiSaveList, not the saved location records.
        registerChannel(notiSaveList);
    }

    private void registerChannel(List<String> saveList) {
        String url = ApiList.getDomain() + "notification/subscribe";
        JSONObject postObj = new JSONObject();
        try {
            JSONArray setting = new JSONArray();
            JSONArray fishArray = new JSONArray();

            // Each key becomes one entry with an empty species array, and all entries share the
            // same array instance. Example: keys "A" and "B" give setting
            // [{"area":"A","species":[]},{"area":"B","species":[]}]. An empty list sends an empty
            // setting array.
            for (String saveId : saveList) {
                JSONObject areaNode = new JSONObject();
                areaNode.put("area", saveId);
                areaNode.put("species", fishArray);
                setting.put(areaNode);
            }

            postObj.put("setting", setting);
            postObj.put("app_name", "App-SeaCulture");
            postObj.put("authCode", ProfileStorageUtil.getInstance().getAuthCode());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json");
        map.put("Authorization", "YOUR_CWA_API_KEY");

        ApiRequest.connectionApiForJson(this, url, postObj.toString(), map, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, final String requestResult) {
                // The result is handled on the UI thread because it shows toasts and may finish
                // the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("res", requestResult);
                        try {
                            JSONObject obj = new JSONObject(requestResult);
                            // A missing or non-numeric status yields 0 and takes the failure
                            // branch.
                            int status = obj.optInt("status");
                            // Only status 200 closes the screen. A reply that is not JSON shows
                            // the failure toast.
                            if (status == 200) {
                                Toast.makeText(ocLocSettingActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(ocLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ocLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onConnectionError(int requestCode, String errorMsg) {
                // A connection error only shows the failure toast. The screen stays open and the
                // preferences keep the new selection.
                runOnUiThread(() -> Toast.makeText(ocLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show());
            }
        }, null);
    }


    /**
     * Splits the given locations into up to four sections by group_name and shows only the
     * non-empty ones, so group positions shift when a section is empty.
     */
    public class ExListViewAdapter extends BaseExpandableListAdapter {
        private String group[];
        private List<String> groupList = new ArrayList<>();
        private List<List<OcIdNameVO>> locList = new ArrayList<>();
        private LayoutInflater layoutInflater;
        private Context context;

        public ExListViewAdapter(Context context, List<OcIdNameVO> mainList) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
            // The array is indexed 0 to 3 below, so it needs at least four entries in the same
            // order as the four cases.
            group = getResources().getStringArray(R.array.setting_oc_group);

            List<OcIdNameVO> section1 = new ArrayList<>();
            List<OcIdNameVO> section2 = new ArrayList<>();
            List<OcIdNameVO> section3 = new ArrayList<>();
            List<OcIdNameVO> section4 = new ArrayList<>();
            for (OcIdNameVO vo : mainList) {
                // A group_name matching none of the four cases is left out of the list.
                switch (vo.group_name) {
                    case "箱網":
                        section1.add(vo);
                        break;
                    case "區劃漁業權":
                        section2.add(vo);
                        break;
                    case "專用漁業權":
                        section3.add(vo);
                        break;
                    case "定置網":
                        section4.add(vo);
                        break;
                }
            }
            // Example: if the first two sections are empty, group 0 holds group[2] and section3.
            if(section1.size() > 0) {
                groupList.add(group[0]);
                locList.add(section1);
            }
            if(section2.size() > 0) {
                groupList.add(group[1]);
                locList.add(section2);
            }
            if(section3.size() > 0) {
                groupList.add(group[2]);
                locList.add(section3);
            }
            if(section4.size() > 0) {
                groupList.add(group[3]);
                locList.add(section4);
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
            // Ids are plain positions, which matches hasStableIds returning false.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;

            // A recycled view carries its holder in its tag, set when the view was first inflated.
            if (convertView != null) {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_spec_setting_group, parent, false);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            }
            groupViewHolder.areaTV.setText(groupList.get(groupPosition));
            if (isExpanded) {
                groupViewHolder.expandState.setImageResource(R.drawable.ic_expand_less_white);
            } else {
                groupViewHolder.expandState.setImageResource(R.drawable.ic_expand_more_white);
            }

            // The background follows the group position, not the category. In the example above,
            // the third category gets bg_setting_group_1.
            switch (groupPosition) {
                case 0:
                    groupViewHolder.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_1);
                    break;
                case 1:
                    groupViewHolder.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_2);
                    break;
                case 2:
                    groupViewHolder.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_3);
                    break;
                case 3:
                    groupViewHolder.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_4);
                    break;
                case 4:
                    groupViewHolder.groupLayout.setBackgroundResource(R.drawable.bg_setting_group_5);
                    break;
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;

            if (convertView != null) {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_rf_loc_setting_child, parent, false);
                childViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(childViewHolder);
            }
            final OcIdNameVO item = locList.get(groupPosition).get(childPosition);
            String areaName = String.format("%s|%s", item.county_name, item.location_name);

            childViewHolder.locationName.setText(areaName);
            // The listener is cleared before setChecked. Otherwise, binding a recycled row would
            // fire the previous item's callback, editing the wrong key and setting isChange.
            childViewHolder.checkBox.setOnCheckedChangeListener(null);
            childViewHolder.checkBox.setChecked(checkSaveList.contains(String.format("%s-%s|%s", item.group_name, item.county_name, item.location_name)));
            childViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String checkString = String.format("%s-%s|%s", item.group_name, item.county_name, item.location_name);
                    // The contains checks keep checkSaveList free of duplicates. notiSaveList is
                    // added to and removed from in the same step.
                    if (!isChecked && checkSaveList.contains(checkString)) {
                        checkSaveList.remove(checkString);
                        notiSaveList.remove(checkString);
                    } else if (isChecked && !checkSaveList.contains(checkString)) {
                        checkSaveList.add(checkString);
                        notiSaveList.add(checkString);
                    }
                    // Set even when neither branch changes a list.
                    isChange = true;
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable, so selection happens only through the checkbox.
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
