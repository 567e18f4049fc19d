/*
 * Shows a location's current temperature and a list of the fish the user follows there, each
 * marked ok, warning or alert against that fish's saved temperature limits. onCreate reads the
 * JSON payload and place name from the launching intent and passes control to setData. setData
 * parses the forecast, loads the fish ids saved for the location, builds the list adapter and then
 * runs the alert checks. Those checks share the warningMsg field, which only rises from RESET to
 * WARNING to ALERT, so the banner shows the worst result across all fish, the current reading and
 * the forecast. Tapping a row opens the detail screen with the same payload and the chosen fish
 * id.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.WeatherUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HisLandTempMainActivity extends AppCompatActivity {

    TextView locationTV, locationTempTV, warningMsgTV;
    ListView listView;
    RelativeLayout warningMsgLayout;
    /**
     * Severity levels in rising order; the checks compare warningMsg against them with <, so a
     * lower level never replaces a higher one.
     */
    static int RESET = 0, WARNING = 1, ALERT = 2;
    List<String[]> checkList = new ArrayList<>();
    List<String> focusList = new ArrayList<>();
    List<String[]> focusItemList = new ArrayList<>();
    /**
     * Worst level reached in the current setData pass; setData resets it to RESET before any check
     * runs.
     */
    int warningMsg = RESET;
    /**
     * Current reading from the payload; it stays "--" until setData runs, and checkNowAlert skips
     * any value that is not an integer.
     */
    private String localTemp = "--";
    String dataJson;
    SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_land_temp_main);
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        locationTV = findViewById(R.id.locationTV);
        listView = findViewById(R.id.listView);
        locationTempTV = findViewById(R.id.locationTempTV);
        warningMsgLayout = findViewById(R.id.warningMsgLayout);
        warningMsgTV = findViewById(R.id.warningMsgTV);
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);
        // Without extras nothing is loaded, and the screen keeps its layout defaults.
        if(getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setData();
        }
    }

    public void back(){
        finish();
    }

    private void setData() {
        try {
            // Any parse failure here or below lands in the catch and shows a toast, including a
            // missing temp3h_for array; the optString calls give an empty string for missing keys
            // instead of failing.
            JSONObject dataObj = new JSONObject(dataJson);
            localTemp = dataObj.optString("localTemp");
            // Current Temp
            locationTempTV.setText(String.format("%s%s", WeatherUtil.getTemp(localTemp), WeatherUtil.getTempUnit()));
            // Temp data
            List<String[]> dataList = new ArrayList<>();
            JSONArray obsTempJsonArray = dataObj.getJSONArray("temp3h_for");

            // Each entry becomes a {Time, Temp} pair; Temp stays as text, and only whole-number
            // values are judged later.
            for(int i = 0; i < obsTempJsonArray.length(); i++)
                // Time, Temp
                dataList.add(new String[] {obsTempJsonArray.getJSONObject(i).optString("Time"),
                        obsTempJsonArray.getJSONObject(i).optString("Temp")});

            // Times are compared as text, so the order is chronological only when every Time
            // string shares one fixed-width format.
            Collections.sort(dataList, new Comparator<String[]>() {
                @Override
                public int compare(String[] s1, String[] s2) {
                    return s1[0].compareTo(s2[0]);
                }
            });

            String locationId = dataObj.optString("locationId");
            // Followed fish ids are stored per location as a JSON string array under locationId
            // plus "-spec"; when nothing usable is stored the parse yields null, and an empty list
            // is used instead.
            if((focusList = new Gson().fromJson(prefs.getString(locationId + "-spec", ""), new TypeToken<ArrayList<String>>(){}.getType())) == null) {
                focusList = new ArrayList<>();
            }

            // Resets to the normal banner first, so the checks below can only raise it.
            warningMsg = RESET;
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_normal);
            warningMsgTV.setText(getString(R.string.temp_warning_normal));

            // Each kept entry is the fishIdNamePic row itself, read later as [0] id, [1] name and
            // [2] drawable name; ids with no matching row are dropped, and a repeated id gives a
            // repeated row.
            focusItemList = new ArrayList<>();
            // Match foucus id, fish name, fish pic
            for (String fishId : focusList) {
                for (int i = 0; i < HomeUtil.fishIdNamePic.length; i++) {
                    if (fishId.equals(HomeUtil.fishIdNamePic[i][0])) {
                        focusItemList.add(HomeUtil.fishIdNamePic[i]);
                        break;
                    }
                }
            }
            // Adapter
            WarningAdapter adapter = new WarningAdapter(this, focusItemList, dataList);
            listView.setAdapter(adapter);
            // position indexes focusItemList directly because the adapter shows that same list in
            // the same order.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HisLandTempMainActivity.this, HisLandTempDetailActivity.class);
                    intent.putExtra("locationId", locationId);
                    intent.putExtra("loc", locationTV.getText().toString());
                    intent.putExtra("fishId", focusItemList.get(position)[0]);
                    intent.putExtra("dataJson", dataJson);
                    startActivityForResult(intent, 111);
                }
            });

            // Check Alert
            for (String[] item : focusItemList) {
                // The four limits come from saved settings for the selected land area and this
                // fish, in the order minTemp, maxTemp, minTempAlert, maxTempAlert.
                int[] tempValue = WeatherUtil.getTempAlertValue(prefs, HomeUtil.selectedLandArea, item[0]);
                checkAlert(dataList, tempValue[0], tempValue[1], tempValue[2], tempValue[3]);
                checkNowAlert(tempValue[0], tempValue[1], tempValue[2], tempValue[3]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the limits to localTemp alone, and an alert wins over a warning. With limits 15, 28,
     * 12, 30, a reading of 29 is inside 12 to 30, so there is no alert, but 28 - 29 is negative,
     * so it is a warning; a reading of 30 or 12 would be an alert because both bounds count.
     */
    private void checkNowAlert(int minTemp, int maxTemp, int minTempAlert, int maxTempAlert) {
        boolean warning = false, alert = false;
        if (HomeUtil.isInteger(localTemp)) {
            int t = Integer.parseInt(localTemp);
            if(maxTempAlert - t <= 0 || t - minTempAlert <= 0)
                alert = true;
            else if(maxTemp - t <= 0 || t - minTemp <= 0)
                warning = true;
        }

        // Both raised levels set the same background and text; the level check only keeps a later,
        // milder result from replacing an alert.
        if(alert) {
            if(warningMsg < ALERT) {
                warningMsg = ALERT;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        }
        else if (warning) {
            if(warningMsg < WARNING) {
                warningMsg = WARNING;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        }
    }

    /**
     * Applies the checkNowAlert rule to every forecast entry, and one entry past a limit is
     * enough. Non-integer temperatures are skipped, and an empty list leaves the banner unchanged.
     */
    private void checkAlert(List<String[]> dataList, int minTemp, int maxTemp, int minTempAlert, int maxTempAlert) {
        boolean warning = false, alert = false;
        for(String[] s : dataList) {
            if (HomeUtil.isInteger(s[1])) {
                int t = Integer.parseInt(s[1]);
                if(maxTempAlert - t <= 0 || t - minTempAlert <= 0)
                    alert = true;
                else if(maxTemp - t <= 0 || t - minTemp <= 0)
                    warning = true;
            }
        }

        if(alert) {
            if(warningMsg < ALERT) {
                warningMsg = ALERT;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        }
        else if (warning) {
            if(warningMsg < WARNING) {
                warningMsg = WARNING;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        }
    }

    /**
     * Lists one row per followed fish; dataList is the sorted forecast used to pick each row's
     * status icon.
     */
    public class WarningAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private List<String[]> focusItemList;
        private List<String[]> dataList;
        private Context context;

        public WarningAdapter(Context context, List<String[]> focusItemList, List<String[]> dataList) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.dataList = dataList;
            this.focusItemList = focusItemList;
        }

        @Override
        public int getCount() { return focusItemList.size(); }

        @Override
        public Object getItem(int position) { return focusItemList.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows carry their ViewHolder in the tag, so the findViewById lookups run
            // only once per inflated row.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = layoutInflater.inflate(R.layout.layout_temp_warning_adapter, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            // 魚類
            holder.fishNameTV.setText(focusItemList.get(position)[1]);
            // The picture is looked up by the drawable name in column 2 of the fish row.
            int imgId = getResources().getIdentifier(focusItemList.get(position)[2], "drawable", getPackageName());
            holder.fishPicIV.setImageResource(imgId);

            // 警報
            int[] tempValue = WeatherUtil.getTempAlertValue(prefs, HomeUtil.selectedLandArea, focusItemList.get(position)[0]);
            int minTemp = tempValue[0], maxTemp = tempValue[1], minTempAlert = tempValue[2], maxTempAlert = tempValue[3];

            // Uses the same inclusive thresholds as checkAlert, but keeps the result per fish
            // instead of feeding the shared banner level.
            boolean warning = false, alert = false;
            for(String[] s : dataList) {
                if (HomeUtil.isInteger(s[1])) {
                    int t = Integer.parseInt(s[1]);
                    if(maxTempAlert - t <= 0 || t - minTempAlert <= 0)
                        alert = true;
                    else if(maxTemp - t <= 0 || t - minTemp <= 0)
                        warning = true;
                }
            }

            int resId = alert ? getResources().getIdentifier("icon_status_alert", "drawable", getPackageName()) :
                    (warning ? getResources().getIdentifier("icon_status_warning", "drawable", getPackageName()) :
                            getResources().getIdentifier("icon_status_ok", "drawable", getPackageName()));
            holder.fishStatusIV.setImageResource(resId);

            return convertView;
        }
    }

    /**
     * Holds one row's views so getView can reuse them without searching the layout again.
     */
    public class ViewHolder {

        TextView fishNameTV;
        ImageView fishPicIV, fishStatusIV;

        public ViewHolder(View convertView) {
            fishNameTV = convertView.findViewById(R.id.fishNameTV);
            fishPicIV = convertView.findViewById(R.id.fishPicIV);
            fishStatusIV = convertView.findViewById(R.id.fishStatusIV);
        }
    }
}
