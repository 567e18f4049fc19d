/*
 * Lets the user choose which locations, grouped by area, to follow, and sends that choice to a
 * notification subscription endpoint. onCreate wires the buttons, calls init to load the saved
 * location ids from SharedPreferences into checkNameSaveList, then builds ExListViewAdapter. The
 * adapter filters location names by the search text and draws checkboxes that edit
 * checkNameSaveList and set isChange. saveSetting turns those names back into ids through
 * HomeUtil.locationIdName, stores them under SaveLocation and calls registerChannel, which reads
 * per-species thresholds from prefs and posts them. Child rows also open detail screens with
 * request code 100, and their results can set isChange, so back asks before discarding changes.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeciesSettingActivity extends AppCompatActivity {

    ExpandableListView exListView;
    EditText searchET;
    ExListViewAdapter exAdapter;
    /**
     * Display names of the checked locations, which is the only source of checkbox state. init
     * fills it from saved ids, checkbox listeners add or remove names, and saveSetting converts it
     * back to ids. A name must match column 1 of HomeUtil.locationIdName exactly or it is dropped
     * on save.
     */
    List<String> checkNameSaveList = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Set by any checkbox toggle or by a detail screen's result. Once true it stays true, and back
     * uses it to decide whether to prompt before leaving.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_species_setting);

        exListView = findViewById(R.id.expandableListview);
        searchET = findViewById(R.id.searchET);

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        findViewById(R.id.confirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSetting();
            }
        });

        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search();
            }
        });

        // Must be assigned before init, which reads the saved location list from these prefs.
        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        // Runs before the adapter is built, so the first getChildView calls already see the saved
        // checked names.
        init();
        // An empty search string matches every location, because contains("") is true, so every
        // non-empty area appears, collapsed.
        exAdapter = new ExListViewAdapter(SpeciesSettingActivity.this, "");
        exListView.setAdapter(exAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // 100 is the request code used by both detail launches in getChildView. A true
            // isChange extra sticks; a later false result cannot clear it.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                if (!isChange && data.hasExtra("isChange")) isChange = data.getBooleanExtra("isChange", false);
            }
        }
    }

    private void init() {


        // Filters again on every edit by building a new adapter rather than filtering in place, so
        // any previous expansion state is lost.
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String searchStr = searchET.getText().toString();

                exAdapter = new ExListViewAdapter(SpeciesSettingActivity.this, searchStr);
                exListView.setAdapter(exAdapter);

                // Groups are expanded only while filtering, so matches are visible at once;
                // clearing the text leaves all groups collapsed.
                if (searchStr.length() > 0) {
                    for (int i = 0; i < exAdapter.getGroupCount(); i++) {
                        exListView.expandGroup(i, false);
                    }
                }
            }
        });

        Gson gson = new Gson();
        // A missing key gives an empty string, which Gson parses to null; the null case below
        // treats that as no saved locations.
        String json = prefs.getString("SaveLocation", "");
        List<String> checkIdSaveList = gson.fromJson(json, new TypeToken<List<String>>(){}.getType());

        if (checkIdSaveList == null) {
            checkIdSaveList = new ArrayList<>();
        }

        checkNameSaveList = new ArrayList<>();
        // Each saved id becomes its display name by scanning the id/name table. Ids with no row in
        // the table are skipped: saved ["X"] with no row for X gives an empty list.
        for (String id : checkIdSaveList) {
            for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                if (id.equals(HomeUtil.locationIdName[i][0])) {
                    checkNameSaveList.add(HomeUtil.locationIdName[i][1]);
                }
            }
        }
    }

    /**
     * Filters the same way as the text watcher; the button repeats it with the current text.
     */
    public void search() {
        String searchStr = searchET.getText().toString();

        exAdapter = new ExListViewAdapter(SpeciesSettingActivity.this, searchStr);
        exListView.setAdapter(exAdapter);

        if (searchStr.length() > 0) {
            for (int i = 0; i < exAdapter.getGroupCount(); i++) {
                exListView.expandGroup(i, false);
            }
        }
    }

    public void back() {
        // Choosing yes calls saveSetting, which finishes only after an empty or successful
        // subscription; after a failure the screen stays open.
        if (isChange) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否儲存？")
                    .setPositiveButton("是", (dialog, which) -> saveSetting())
                    .setNegativeButton("否", (dialog, which) -> finish())
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Called by the confirm button and by the save prompt in back. It persists the selection
     * first, then subscribes.
     */
    public void saveSetting() {
        List<String> checkIdList = new ArrayList<>();
        // The reverse of init: each checked name is matched against column 1 of the table and its
        // column 0 id is collected, so the stored list holds ids, not names.
        for(String name : checkNameSaveList) {
            for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                if (name.equals(HomeUtil.locationIdName[i][1])) {
                    checkIdList.add(HomeUtil.locationIdName[i][0]);
                }
            }
        } // get checked ids

        //清除被取消的地點
        boolean hasLocation = false;
        // If the currently selected land area has been unchecked, the shared selection is cleared
        // so it no longer points at a location that is not followed.
        for (String id : checkIdList) {
            if (id.equals(HomeUtil.selectedLandArea)) hasLocation = true;
        }
        if(!hasLocation) HomeUtil.selectedLandArea = "";

        Gson gson = new Gson();
        String json = gson.toJson(checkIdList);

        // The list is written before the request, so it stays saved even if the subscription call
        // below fails.
        prefs.edit().putString("SaveLocation", json).apply();

        registerChannel(checkIdList);
    }

    private void registerChannel(List<String> checkIdList) {
        // With nothing checked, no request is sent and the save counts as done.
        if (checkIdList.isEmpty()) {
            Toast.makeText(SpeciesSettingActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // A cancelable, indeterminate dialog; every result path below dismisses it.
        ProgressDialog loadingPage = ProgressDialog.show(SpeciesSettingActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);

        String url = ApiList.getDomain() + "notification/cust_subscribe";

        JSONObject paramObj = new JSONObject();
        Gson gson = new Gson();

        try {
            JSONArray settings = new JSONArray();
            for (String locId : checkIdList) {
                JSONObject setting = new JSONObject();
                setting.put("area", locId);

                // A location whose <id>-noti species list is absent or empty is skipped
                // completely. The settings array can therefore end up empty while a request is
                // still sent.
                List<String> specList = gson.fromJson(prefs.getString(locId + "-noti", ""), new TypeToken<ArrayList<String>>() {}.getType());
                if (specList == null || specList.isEmpty()) {
                    continue;
                }

                JSONArray species = new JSONArray();
                for (String specId : specList) {
                    JSONObject sp = new JSONObject();
                    sp.put("species_id", specId);

                    // Expected to hold seven comma-separated integers in the order of the keys
                    // below. For example, "18,32,16,34,30,50,25" gives mmin_acc_temp 18 and
                    // min_pressure 25.
                    String settingStr = prefs.getString(locId + "-" + specId + "-setting", "");

                    String[] sets = settingStr.split(",");
                    // An empty string splits into one empty element, so parseInt throws; fewer
                    // than seven parts throw on the index. Either way the catch rewrites all seven
                    // keys, so the species gets only defaults even when some earlier puts
                    // succeeded.
                    try {
                        sp.put("mmin_acc_temp", Integer.parseInt(sets[0]));
                        sp.put("mmax_acc_temp", Integer.parseInt(sets[1]));
                        sp.put("min_acc_temp", Integer.parseInt(sets[2]));
                        sp.put("max_acc_temp", Integer.parseInt(sets[3]));
                        sp.put("max_1h_rain", Integer.parseInt(sets[4]));
                        sp.put("max_6h_rain", Integer.parseInt(sets[5]));
                        sp.put("min_pressure", Integer.parseInt(sets[6]));

                    } catch (Exception e) {
                        // saved thresholds missing or malformed: fall back to defaults
                        e.printStackTrace();
                        sp.put("mmin_acc_temp", 17);
                        sp.put("mmax_acc_temp", 33);
                        sp.put("min_acc_temp", 15);
                        sp.put("max_acc_temp", 35);
                        sp.put("max_1h_rain", 40);
                        sp.put("max_6h_rain", 40);
                        sp.put("min_pressure", 20);
                    }

                    species.put(sp);
                }

                setting.put("species", species);
                settings.put(setting);
            }

            paramObj.put("setting", settings);
            paramObj.put("app_name", "App-LandCulture");
            paramObj.put("authCode", ProfileStorageUtil.getInstance().getAuthCode());
        } catch (Exception e) {
            e.printStackTrace();
            loadingPage.dismiss();
            return;
        }

        HashMap<String, String> requestProperty = new HashMap<>();
        requestProperty.put("Content-Type", "application/json");
        requestProperty.put("Authorization", "YOUR_AUTHORIZATION_KEY");

        // Both callback outcomes post their UI work through runOnUiThread before touching the
        // dialog, toasting or finishing.
        ApiRequest.connectionApiForJson(SpeciesSettingActivity.this, url, paramObj.toString(), requestProperty, new ApiRequest.Callback() {

            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("res", requestResult);
                        try {
                            JSONObject resObj = new JSONObject(requestResult);
                            // Success depends on a status field of 200 in the response body. A
                            // missing status gives 0 through optInt and counts as failure, which
                            // keeps the screen open.
                            if (resObj.optInt("status") == 200) {
                                loadingPage.dismiss();
                                Toast.makeText(SpeciesSettingActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                loadingPage.dismiss();
                                Toast.makeText(SpeciesSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingPage.dismiss();
                            Toast.makeText(SpeciesSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }

            @Override
            public void onConnectionError(int requestCode, final String requestResult) {
                // Connection errors show the same failure toast and leave the screen open, so
                // confirm can be pressed again.
                runOnUiThread(() -> {
                    loadingPage.dismiss();
                    Toast.makeText(SpeciesSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                });
            }

        }, null);
    }

    /**
     * A new instance is built for each search. Groups are the area titles, in the order of the
     * four location arrays, and each is kept only if at least one of its location names matches.
     * Children are the matching names.
     */
    public class ExListViewAdapter extends BaseExpandableListAdapter {

        private List<String> areaList;
        private List<List<String>> locList;
        LayoutInflater layoutInflater;
        private Context context;

        public ExListViewAdapter(Context context, String searchStr) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;

            // One title per location array is expected, index-aligned with allLoc below.
            String[] area = getResources().getStringArray(R.array.setting_area);

            areaList = new ArrayList<>();
            locList = new ArrayList<>();

            List<String[]> allLoc = new ArrayList<>();
            allLoc.add(getResources().getStringArray(R.array.setting_location_n));
            allLoc.add(getResources().getStringArray(R.array.setting_location_c));
            allLoc.add(getResources().getStringArray(R.array.setting_location_s));
            allLoc.add(getResources().getStringArray(R.array.setting_location_e));

            List<String> searchNorth = new ArrayList<>();
            List<String> searchCentral = new ArrayList<>();
            List<String> searchSouth = new ArrayList<>();
            List<String> searchEast = new ArrayList<>();

            for (int i = 0; i < allLoc.get(0).length; i++) {
                // Pipe characters are removed only for matching, so a search can span the
                // separator. For example, the entry "ab|cd" matches "bcd" and is still stored and
                // shown as "ab|cd".
                if (allLoc.get(0)[i].replace("|", "").contains(searchStr)) {
                    searchNorth.add(allLoc.get(0)[i]);
                }
            }

            for (int i = 0; i < allLoc.get(1).length; i++) {
                if (allLoc.get(1)[i].replace("|", "").contains(searchStr)) {
                    searchCentral.add(allLoc.get(1)[i]);
                }
            }

            for (int i = 0; i < allLoc.get(2).length; i++) {
                if (allLoc.get(2)[i].replace("|", "").contains(searchStr)) {
                    searchSouth.add(allLoc.get(2)[i]);
                }
            }

            for (int i = 0; i < allLoc.get(3).length; i++) {
                if (allLoc.get(3)[i].replace("|", "").contains(searchStr)) {
                    searchEast.add(allLoc.get(3)[i]);
                }
            }

            // Areas with no match are left out, so group positions shift. If the first area has no
            // match, the second area's title and names take position 0.
            if (searchNorth.size() > 0) {
                areaList.add(area[0]);
                locList.add(searchNorth);
            }

            if (searchCentral.size() > 0) {
                areaList.add(area[1]);
                locList.add(searchCentral);
            }

            if (searchSouth.size() > 0) {
                areaList.add(area[2]);
                locList.add(searchSouth);
            }

            if (searchEast.size() > 0) {
                areaList.add(area[3]);
                locList.add(searchEast);
            }
        }

        @Override
        public int getGroupCount() {
            return areaList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return locList.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return areaList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return locList.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder;
            // A recycled row already carries its holder in the tag; a new row is inflated and gets
            // a holder attached.
            if (convertView != null) {
                groupViewHolder = (GroupViewHolder) convertView.getTag();

            } else {
                convertView = layoutInflater.inflate(R.layout.layout_spec_setting_group, parent, false);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            }

            groupViewHolder.areaTV.setText(areaList.get(groupPosition));

            if (isExpanded) {
                groupViewHolder.expandState.setImageResource(R.drawable.ic_expand_less_white);
            } else {
                groupViewHolder.expandState.setImageResource(R.drawable.ic_expand_more_white);
            }

            // The background follows the position, not the area, so after filtering an area can
            // show the first colour. Positions cannot exceed 3, because at most four groups are
            // added.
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
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView != null) {
                childViewHolder = (ChildViewHolder) convertView.getTag();

            } else {
                convertView = layoutInflater.inflate(R.layout.layout_spec_setting_child, parent, false);
                childViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(childViewHolder);
            }

            childViewHolder.locationName.setText(locList.get(groupPosition).get(childPosition));
            // The old listener is removed first. A recycled view carries the previous row's
            // listener, and setChecked would otherwise fire it and change checkNameSaveList for
            // the wrong location.
            childViewHolder.checkBox.setOnCheckedChangeListener(null);
            childViewHolder.checkBox.setChecked(checkNameSaveList.contains(locList.get(groupPosition).get(childPosition)));
            childViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    String locationName = locList.get(groupPosition).get(childPosition);
                    // The guards keep the list free of duplicates. isChange is set on every
                    // toggle, even one that returns a box to its saved state.
                    if (!isChecked && checkNameSaveList.contains(locationName)) {
                        checkNameSaveList.remove(locationName);
                    } else if (isChecked && (!checkNameSaveList.contains(locationName))) {
                        checkNameSaveList.add(locationName);
                    }
                    isChange = true;
                }
            });

            childViewHolder.settingSpecLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(SpeciesSettingActivity.this, SpeciesSettingDetailActivity.class);
                    // The display name is mapped to its id through the table, and a name with no
                    // row opens nothing. The detail screen returns under code 100, which
                    // onActivityResult reads.
                    for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                        if (locList.get(groupPosition).get(childPosition).equals(HomeUtil.locationIdName[i][1])) {
                            it.putExtra("locationId", HomeUtil.locationIdName[i][0]);
                            startActivityForResult(it, 100);
                        }
                    }
                }
            });

            childViewHolder.settingNotificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it;

                    for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                        if (locList.get(groupPosition).get(childPosition).equals(HomeUtil.locationIdName[i][1])) {
                            SharedPreferences prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            // This checks the <id>-spec list, while registerChannel reads
                            // <id>-noti. Only null, meaning never saved, blocks opening; an empty
                            // saved list still opens the notification screen.
                            String json = prefs.getString(HomeUtil.locationIdName[i][0] + "-spec", "");
                            List<String> sp = gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());

                            if (sp == null) {
                                Toast.makeText(SpeciesSettingActivity.this, "尚未設定物種", Toast.LENGTH_SHORT).show();
                            } else {
                                it = new Intent(SpeciesSettingActivity.this, SpeciesNotificationDetailActivity.class);
                                it.putExtra("locationId", HomeUtil.locationIdName[i][0]);
                                startActivityForResult(it, 100);
                            }
                        }
                    }
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are not selectable as a whole; interaction goes through the checkbox and the
            // two inner layouts.
            return false;
        }

        /**
         * Kept in the row's tag so that a recycled group row reuses these lookups instead of
         * searching the view tree again.
         */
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

        /**
         * Kept in the row's tag for recycled child rows. Its checkbox listener is replaced on each
         * bind in getChildView.
         */
        public class ChildViewHolder {

            CheckBox checkBox;
            TextView locationName;
            LinearLayout settingSpecLayout;
            LinearLayout settingNotificationLayout;

            public ChildViewHolder(View view) {
                checkBox = view.findViewById(R.id.checkbox);
                locationName = view.findViewById(R.id.locationName);
                settingSpecLayout = view.findViewById(R.id.settingSpecLayout);
                settingNotificationLayout = view.findViewById(R.id.settingNotificationLayout);
            }
        }
    }
}
