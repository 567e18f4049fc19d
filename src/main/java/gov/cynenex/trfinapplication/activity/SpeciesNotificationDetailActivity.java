/*
 * Lets the user choose which of a location's followed fish species send notifications. onCreate
 * reads two JSON lists from shared preferences, keyed by the location id: the followed species ids
 * and the ids with notifications on. It then resolves each followed id to its row in
 * HomeUtil.fishIdNamePic. The adapter shows one switch per resolved row and edits notificationList
 * in memory only. Nothing is written until saveSetting, which back offers whenever isChange is
 * set.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SpeciesNotificationDetailActivity extends AppCompatActivity {
    ListView listView;
    SharedPreferences prefs;
    List<String> notificationList;
    List<String[]> focusItemList;
    List<String> focusList;

    /**
     * Key prefix for both preference entries, "<id>-spec" and "<id>-noti".
     */
    String locationId = "";

    /**
     * Set by any switch toggle, even one that returns a row to its first state, and makes back ask
     * before leaving.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_species_notification_detail);

        listView = findViewById(R.id.listView);
        findViewById(R.id.backBtn).setOnClickListener(v -> back());

        prefs = getSharedPreferences(HomeUtil.appName, AppCompatActivity.MODE_PRIVATE);

        // Without extras no list is built and no adapter is set, so the screen stays empty.
        if (getIntent().getExtras() != null) {
            locationId = getIntent().getExtras().getString("locationId");
            Gson gson = new Gson();

            // A missing entry yields the default "", which Gson parses to null; the null checks
            // turn that into an empty list.
            focusList = gson.fromJson(prefs.getString(locationId + "-spec", ""), new TypeToken<ArrayList<String>>() {
            }.getType());
            if (focusList == null) focusList = new ArrayList<>();

            notificationList = gson.fromJson(prefs.getString(locationId + "-noti", ""), new TypeToken<ArrayList<String>>() {
            }.getType());
            if (notificationList == null) notificationList = new ArrayList<>();

            // 所有被關注的資料
            focusItemList = new ArrayList<>();
            // Ids with no row in the table are dropped, and a repeated id gives a repeated row.
            // Element [0] of a row is the id and element [1] the display name.
            for (String fish : focusList) {
                for (int i = 0; i < HomeUtil.fishIdNamePic.length; i++) {
                    if (fish.equals(HomeUtil.fishIdNamePic[i][0])) {
                        focusItemList.add(HomeUtil.fishIdNamePic[i]);
                        break;
                    }
                }
            }

            listView.setAdapter(new NotificationAdapter(this));
        }
    }

    public void back() {
        if (isChange) {
            // "是" saves and closes with a result; "否" closes without writing, which discards the
            // toggles.
            new AlertDialog.Builder(this).setTitle("提示").setMessage("是否儲存？")
                    .setPositiveButton("是", (dialog, which) -> saveSetting())
                    .setNegativeButton("否", (dialog, which) -> finish()).show();
        } else finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void saveSetting() {
        // With no location id it returns without finishing, so the activity stays open.
        if (locationId.isEmpty()) return;
        String list = new Gson().toJson(notificationList);
        prefs.edit().putString(locationId + "-noti", list).apply();

        Intent returnIntent = new Intent();
        // The caller receives RESULT_OK with isChange true; leaving without saving sets no result
        // here, so the caller gets the default canceled result.
        returnIntent.putExtra("isChange", true);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public class NotificationAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;

        public NotificationAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            return focusItemList.size();
        }

        @Override
        public Object getItem(int position) {
            return focusItemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_species_notification_detail_adapter, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            viewHolder.fishNameTV.setText(focusItemList.get(position)[1]);

            // The listener is cleared first because rows are recycled: setChecked on a reused
            // switch would otherwise fire the previous row's listener and edit the list for the
            // wrong species.
            viewHolder.switch1.setOnCheckedChangeListener(null);
            boolean isNoti = false;
            // A row is switched on when its id appears anywhere in notificationList.
            for (int i = 0; i < notificationList.size(); i++) {
                if (focusItemList.get(position)[0].equals(notificationList.get(i))) {
                    isNoti = true;
                    break;
                }
            }
            viewHolder.switch1.setChecked(isNoti);
            viewHolder.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        notificationList.add(focusItemList.get(position)[0]);
                    } else {
                        // remove(Object) drops only the first matching id.
                        notificationList.remove(focusItemList.get(position)[0]);
                    }
                    isChange = true;
                }
            });
            return convertView;
        }

        public class ViewHolder {
            TextView fishNameTV;
            Switch switch1;

            public ViewHolder(View holderView) {
                fishNameTV = holderView.findViewById(R.id.fishNameTV);
                switch1 = holderView.findViewById(R.id.switch1);
            }
        }
    }
}
