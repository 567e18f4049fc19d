/*
 * Lets the user keep a list of near-ocean areas and switch push notifications on or off for each
 * one. The adapter loads both lists from SharedPreferences when it is built, and every add, delete
 * or toggle edits those in-memory lists and sets isChange. saveSetting writes both lists back as
 * JSON, then posts the notification ids to the subscribe endpoint. The screen closes itself only
 * when the server answers with status 200. Area rows are two-element arrays of id at index 0 and
 * display name at index 1, taken from HomeUtil.nolocationIdName.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class noLocSettingActivity extends AppCompatActivity {

    TextView noDataLayout;
    RecyclerView recyclerView;
    SharedPreferences prefs;
    MyAdapter myAdapter;
    /**
     * Set by adding an area, deleting a row or flipping a switch; back() checks it to decide
     * whether to ask about saving first.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_loc_setting);
        noDataLayout = findViewById(R.id.noDataLayout);
        recyclerView = findViewById(R.id.recycleView);

        findViewById(R.id.addBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLoc();
            }
        });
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
        prefs = this.getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        myAdapter = new MyAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Choosing yes saves, and the screen closes only if the subscribe call succeeds. Choosing no
     * discards the edits, because they live only in the adapter lists.
     */
    public void back() {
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

    /**
     * The system back key closes the screen at once, without the save prompt that back() shows.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The prefs are written before the network call, so the local lists stay saved even when the
     * subscription request fails.
     */
    public void saveSetting() {
        //送出推播通知
        boolean isNowSelectedVisible = false;
        for (String[] strings : myAdapter.getLocationList()) {
            if (strings[1].equals(HomeUtil.selectedNearOceanArea)) {
                isNowSelectedVisible = true;
            }
        }
        // The shared selection is compared by display name (index 1). If that area has been
        // deleted, the selection is reset to empty so no other screen keeps pointing at it.
        if (!isNowSelectedVisible) {
            HomeUtil.selectedNearOceanArea = "";
        }
        Gson gson = new Gson();
        String json = gson.toJson(myAdapter.getLocationList());
        prefs.edit().putString("SaveNearOceanLocation", json).apply();
        json = gson.toJson(myAdapter.getNotifyList());
        prefs.edit().putString("SaveNearOceanNotify", json).apply();

        registerChannel(myAdapter.getNotifyList());
    }

    public void addLoc() {
        Intent intent = new Intent();
        intent.setClass(noLocSettingActivity.this, noAreaSelectActivity.class);
        // Request code 111 is matched again in onActivityResult to pick up the chosen area.
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns the area's display name in the "result" extra, not its id.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");

            // A name that is already in the list only shows a toast, so the same area is never
            // added twice.
            for (String[] strings : myAdapter.getLocationList()) {
                if (strings[1].equals(result)) {
                    Toast.makeText(this, result + "已設定完成，請選擇其他海域。", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The name is resolved to its full [id, name] row. A new area also gets its id added
            // to the notify list, so notifications start switched on. A name with no match changes
            // nothing.
            for (int i = 0; i < HomeUtil.nolocationIdName.length; i++) {
                if (result.equals(HomeUtil.nolocationIdName[i][1])) {
                    myAdapter.getLocationList().add(HomeUtil.nolocationIdName[i]);
                    myAdapter.getNotifyList().add(HomeUtil.nolocationIdName[i][0]);
                    myAdapter.notifyDataSetChanged();
                    myAdapter.checkIsNoData();
                    isChange = true;
                    return;
                }
            }

        }
    }


    /**
     * Sends every id in notifyList as a subscription for this device. An empty list sends an empty
     * "setting" array.
     */
    private void registerChannel(List<String> notifyList) {// 發送推播連結

        // Create a new HashMap
        HashMap<String, String> map = new HashMap<>();
        String requestUrl = ApiList.getEduDomain() + "coastal/crosswave/subscribe/";
        JSONObject jsonObject = new JSONObject();

        try {
            JSONArray jsonArray = new JSONArray();
            for (String notifyLocId : notifyList) {
                JSONObject obj = new JSONObject();
                obj.put("area", notifyLocId);
                jsonArray.put(obj);
            }
            // The body has the form
            // {"setting":[{"area":id},...],"app_name":...,"deviceToken":...}.
            jsonObject.put("setting", jsonArray);
            jsonObject.put("app_name", "App-Coastal");
            String deviceToken = ProfileStorageUtil.getInstance().getDeviceToken();
            jsonObject.put("deviceToken", deviceToken);
        } catch (Exception e) {
            e.printStackTrace();
            // If building the JSON fails, no request is sent and the screen stays open.
            return;
        }

        map.put("Content-Type", "application/json");
        map.put("Authorization", "YOUR_AUTHORIZATION_TOKEN");

        // Both callbacks post to the UI thread because they show a Toast and may call finish().
        ApiRequest.connectionApiForJson(this, requestUrl, jsonObject.toString(), map, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("res", requestResult);
                        try {
                            JSONObject object = new JSONObject(requestResult);
                            // optInt returns 0 when "status" is missing, so such a reply counts as
                            // a failure. A reply that is not JSON is only logged, with no toast.
                            if (object.optInt("status") == 200) {
                                Toast.makeText(noLocSettingActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(noLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onConnectionError(int errorCode, String errorMsg) {
                runOnUiThread(() -> Toast.makeText(noLocSettingActivity.this, "網路異常，訂閱失敗", Toast.LENGTH_SHORT).show());
            }
        }, null);
    }

    /**
     * Holds the two lists the screen edits. locationList backs the rows, and notifyList holds the
     * ids whose switch is on. The getters return these same list objects, and the activity changes
     * them in place.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<String[]> locationList;
        private List<String> notifyList = new ArrayList<>();

        /**
         * The local variables shadow the fields on purpose. The parsed lists are read first, and
         * only cleaned values are copied into the fields.
         */
        public MyAdapter() {
            Gson gson = new Gson();
            List<String[]> locationList = gson.fromJson(prefs.getString("SaveNearOceanLocation", ""), new TypeToken<ArrayList<String[]>>() {
            }.getType());
            List<String> notifyList = gson.fromJson(prefs.getString("SaveNearOceanNotify", ""), new TypeToken<ArrayList<String>>() {
            }.getType());
            // When nothing has been saved yet the parse gives null, so the adapter starts with
            // empty lists instead.
            if (locationList == null) {
                locationList = new ArrayList<>();
            }
            if (notifyList == null) {
                notifyList = new ArrayList<>();
            }
            // Copies the saved notify ids while dropping duplicates and any id that has no
            // location row. For example, saved ids [A, A, B] with locations holding only A give
            // notifyList [A].
            for (String notifyId : notifyList) {
                if (this.notifyList.contains(notifyId)) {
                    continue;
                }
                for (String[] id_name : locationList) {
                    if (id_name[0].equals(notifyId)) {
                        this.notifyList.add(notifyId);
                        break;
                    }
                }
            }
            // This assignment has to come before checkIsNoData, which reads the field.
            this.locationList = locationList;
            checkIsNoData();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_no_loc_setting_cardview, parent, false);
            return new ViewHolder(itemView);
        }

        @SuppressLint("UseSwitchCompatOrMaterialCode")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int pos) {
            // The position is captured at bind time and used by the listeners below. Each change
            // calls notifyDataSetChanged, which rebinds every row, so the captured positions stay
            // current.
            int position = holder.getBindingAdapterPosition();
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is removed from notifyList first, because locationList.get(position)
                    // no longer returns this row once the row has been removed.
                    notifyList.remove(locationList.get(position)[0]);
                    locationList.remove(position);
                    MyAdapter.this.notifyDataSetChanged();
                    checkIsNoData();
                    isChange = true;
                }
            });
            holder.locationTV.setText(locationList.get(position)[1]);
            holder.setNotificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row flips the switch, and that runs the change listener below,
                    // so the notify list and isChange are updated in one place.
                    holder.switch1.setChecked(!holder.switch1.isChecked());
                }
            });
            // The old listener is cleared before setChecked. Otherwise a recycled holder's
            // listener would fire for the previous row's position and change the wrong entry.
            holder.switch1.setOnCheckedChangeListener(null);
            holder.switch1.setChecked(notifyList.contains(locationList.get(position)[0]));
            holder.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // When the switch is checked the id is added, and only once. When it is
                    // unchecked the id is removed.
                    if (isChecked && !notifyList.contains(locationList.get(position)[0])) {
                        notifyList.add(locationList.get(position)[0]);
                    } else {
                        notifyList.remove(locationList.get(position)[0]);
                    }
                    isChange = true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return locationList.size();
        }

        public List<String[]> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<String[]> locationList) {
            this.locationList = locationList;
        }

        public List<String> getNotifyList() {
            return notifyList;
        }

        public void setNotifyList(List<String> notifyList) {
            this.notifyList = notifyList;
        }

        /**
         * Shows the empty-state text only while there are no rows. It is called after every change
         * to the size of the list.
         */
        public void checkIsNoData() {
            if (locationList.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.GONE);
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View setNotificationLayout;
            TextView locationTV;
            Switch switch1;
            View deleteLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                setNotificationLayout = itemView.findViewById(R.id.setNotificationLayout);
                switch1 = itemView.findViewById(R.id.switch1);
                deleteLayout = itemView.findViewById(R.id.deleteLayout);
                locationTV = itemView.findViewById(R.id.locationTV);
            }
        }
    }
}
