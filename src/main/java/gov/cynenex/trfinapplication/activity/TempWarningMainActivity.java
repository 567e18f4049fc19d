/*
 * Shows a temperature-warning screen for one farming location chosen from the user's saved
 * locations. setLocation picks the location, and requestWeather fetches the current temperature
 * before chaining into requestTemp, which fetches the 3-hour forecast. requestTemp then builds the
 * list of focused fish for that location and escalates a shared banner through checkAlert and
 * checkNowAlert. The locationId, localTemp, saveJobj and checkListSelected fields carry state
 * between these steps and are read later by the adapter, the item-click handler, saveData and the
 * location picker.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TempWarningMainActivity extends AppCompatActivity {

    TextView title;
    TextView locationTV;
    ListView listView;
    TextView locationTempTV;

    /**
     * Rows copied from HomeUtil.locationIdName for the user's saved locations, as {id, display
     * name}; the location picker and item clicks index into this list.
     */
    List<String[]> checkList = new ArrayList<>();
    /**
     * Fish ids read from the "<locationId>-spec" preference; it is rebuilt on each forecast
     * response.
     */
    List<String> focusList = new ArrayList<>();
    /**
     * Rows from HomeUtil.fishIdNamePic as {id, name, drawable name}, in the order of focusList;
     * the adapter and the click handler share this list by position.
     */
    List<String[]> focusItemList = new ArrayList<>();

    /**
     * Banner level for the current response: RESET, WARNING or ALERT. The check methods only raise
     * it, so one fish's alert is never lowered by another fish's warning.
     */
    int warningMsg = RESET;
    static int RESET = 0, WARNING = 1, ALERT = 2;
    RelativeLayout warningMsgLayout;
    TextView warningMsgTV;

    /**
     * Index into checkList of the location being shown; item clicks use it to pass the location
     * id.
     */
    int checkListSelected = 0;
    SharedPreferences prefs;

    /**
     * Current temperature as text; it stays "--" until a weather response arrives and keeps its
     * previous value if a later one fails.
     */
    private String localTemp = "--";

    /**
     * Set by requestWeather. The adapter and saveData read this field rather than the id captured
     * by a request, so both reflect the most recently requested location.
     */
    private String locationId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_warning_main);


        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        listView = findViewById(R.id.listView);
        locationTempTV = findViewById(R.id.locationTempTV);
        warningMsgLayout = findViewById(R.id.warningMsgLayout);
        warningMsgTV = findViewById(R.id.warningMsgTV);

        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScreen();
            }
        });


        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });

        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);


        // Must run after prefs is assigned, because setLocation reads the saved location list from
        // it.
        setLocation();

        title.setText("");
    }

    /**
     * Rebuilds checkList from preferences and starts the weather request for one entry. Saved ids
     * are matched against every row of HomeUtil.locationIdName without a break, so an id listed in
     * several rows adds several entries.
     */
    private void setLocation() {
        // A missing key gives "", which Gson turns into null rather than an empty list; the null
        // check below covers that.
        List<String> locationSelectedList = new Gson().fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (locationSelectedList == null) {
            locationSelectedList = new ArrayList<>();
        }
        checkList = new ArrayList<>();
        for (String locaitonId : locationSelectedList) {
            for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                if (locaitonId.equals(HomeUtil.locationIdName[i][0])) {
                    checkList.add(HomeUtil.locationIdName[i]);
                }
            }
        }

        // With no usable saved locations, one fallback entry is made, either the fixed default
        // pair or the globally selected area with its looked-up name, so the screen always has a
        // location to request.
        if (checkList.isEmpty()) {
            if (HomeUtil.selectedLandArea.isEmpty()) {
                checkList.add(new String[]{"J044", "彰化縣|王功區"});
            } else {
                checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});
            }
            locationTV.setText(checkList.get(0)[1]);
            checkListSelected = 0;
            try {
                requestWeather(checkList.get(0)[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // An empty global selection falls back to the first saved location. Otherwise the loop
            // below requests only an entry whose id equals HomeUtil.selectedLandArea; if none
            // matches, no request is started and the location text keeps its previous value.
            if (HomeUtil.selectedLandArea.equals("")) {
                locationTV.setText(checkList.get(0)[1]);
                checkListSelected = 0;
                try {
                    requestWeather(checkList.get(0)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                for (int i = 0; i < checkList.size(); i++) {
                    if (checkList.get(i)[0].equals(HomeUtil.selectedLandArea)) {
                        checkListSelected = i;
                        try {
                            locationTV.setText(checkList.get(i)[1]);
                            requestWeather(checkList.get(i)[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Second step of the chain, started only from requestWeather's success path, so localTemp
     * already holds the current temperature when the banner is checked. A parse failure dismisses
     * the dialog and shows a toast without touching the list.
     */
    private void requestTemp(final String locationId) throws Exception {
        ProgressDialog loadingPage = ProgressDialog.show(this, "", this.getResources().getString(R.string.data_loading_string), true, true);

        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=temp3h_obs,temp3h_for", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String result) {
                final List<String[]> tempList = new ArrayList<>();
                LogUtil.i("locationId ", locationId);
                try {
                    JSONObject res = new JSONObject(result);

                    // Keeps the whole parsed response so saveData can store it. saveData later
                    // adds its own keys to this same object.
                    saveJobj = res;
                    JSONArray forecast = res.getJSONArray("temp3h_for");

                    // Only temp3h_for is read, although the query also asks for temp3h_obs. Each
                    // forecast entry becomes {Time, Temp} as strings, and a missing key yields "".
                    for (int i = 0; i < forecast.length(); i++) {
                        tempList.add(new String[]{forecast.getJSONObject(i).optString("Time"), forecast.getJSONObject(i).optString("Temp")});
                    }

                    // The times are compared as plain strings, so the order is chronological only
                    // when every Time value has the same fixed-width format.
                    Collections.sort(tempList, new Comparator<String[]>() {
                        @Override
                        public int compare(String[] s1, String[] s2) {
                            return s1[0].compareTo(s2[0]);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingPage.dismiss();
                            Toast.makeText(TempWarningMainActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                // The views are updated inside runOnUiThread. Any exception here is caught so that
                // loadingPage.dismiss() below still runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            locationTempTV.setText(WeatherUtil.getTemp(localTemp) + WeatherUtil.getTempUnit());


                            Gson gson = new Gson();
                            // The focused fish are stored per location under "<locationId>-spec"
                            // as a JSON string array.
                            String fishIdSave = prefs.getString(locationId + "-spec", "");

                            // 表示第一次使用專注魚種清單，需要進行初始化
                            focusList = gson.fromJson(fishIdSave, new TypeToken<ArrayList<String>>() {
                            }.getType());

                            if (focusList == null) {
                                focusList = new ArrayList<>();
                            }

                            // The banner is reset to normal before the per-fish checks so that a
                            // previous location's level does not carry over; the checks can then
                            // only raise it.
                            warningMsg = RESET;
                            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_normal);
                            warningMsgTV.setText(getString(R.string.temp_warning_normal));

                            focusItemList = new ArrayList<>();
                            for (String fishId : focusList) {
                                for (int i = 0; i < HomeUtil.fishIdNamePic.length; i++) {
                                    if (fishId.equals(HomeUtil.fishIdNamePic[i][0])) {
                                        focusItemList.add(HomeUtil.fishIdNamePic[i]);
                                        // Only the first matching table row is taken for each id.
                                        // Ids with no match are dropped, so list positions follow
                                        // focusItemList, not focusList.
                                        break;
                                    }
                                }
                            }

                            WarningAdapter warningAdapter = new WarningAdapter(TempWarningMainActivity.this, focusItemList, tempList);
                            listView.setAdapter(warningAdapter);

                            // Opens the detail screen with request code 111; onActivityResult
                            // reloads everything when that code comes back.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(TempWarningMainActivity.this, TempWarningDetailActivity.class);
                                    intent.putExtra("locationId", checkList.get(checkListSelected)[0]);
                                    intent.putExtra("fishId", focusItemList.get(position)[0]);
                                    startActivityForResult(intent, 111);
                                }
                            });

                            for (String[] fish : focusItemList) {
                                // The four values are passed as warning-low, warning-high,
                                // alert-min, alert-max, matching the names in getView. They are
                                // looked up by the locationId of this request.
                                int[] tempAlertValue = WeatherUtil.getTempAlertValue(prefs, locationId, fish[0]);
                                // checkAlert scans every forecast temperature and checkNowAlert
                                // tests only localTemp. Both may raise warningMsg for each fish,
                                // and the highest level reached by any fish wins.
                                checkAlert(tempList, tempAlertValue[0], tempAlertValue[1], tempAlertValue[2], tempAlertValue[3]);
                                checkNowAlert(tempAlertValue[0], tempAlertValue[1], tempAlertValue[2], tempAlertValue[3]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(TempWarningMainActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                        // This runs whether or not the block above threw, so the progress dialog
                        // is always closed on a parsed response.
                        loadingPage.dismiss();
                    }
                });
            }

            @Override
            public void onConnectionError(int requestCode, String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPage.dismiss();
                        Toast.makeText(TempWarningMainActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * First step of the chain. It stores the id in locationId, reads weather.Temp as an int into
     * localTemp, then calls requestTemp with the same id. A missing or non-integer Temp lands in
     * the catch, which shows a toast and skips the forecast request.
     */
    private void requestWeather(final String id) throws Exception {
        locationId = id;
        LogUtil.i("test", id);
        ProgressDialog loadingPage = ProgressDialog.show(this, "", this.getResources().getString(R.string.data_loading_string), true, true);

        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=weather", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String result) {
                try {
                    JSONObject res = new JSONObject(result);
                    JSONObject weather = res.getJSONObject("weather");

                    localTemp = Integer.toString(weather.getInt("Temp"));

                    // The weather dialog is closed before requestTemp opens its own, so the two
                    // dialogs never show together.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingPage.dismiss();
                            try {
                                requestTemp(id);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingPage.dismiss();
                            Toast.makeText(TempWarningMainActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onConnectionError(int requestCode, String result) {
                // Unlike the other callbacks, this one touches the dialog and the toast directly,
                // without runOnUiThread.
                loadingPage.dismiss();
                Toast.makeText(TempWarningMainActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }


    /**
     * Supplies one row per focused fish with its name, its picture and a status icon. The status
     * is recomputed from the forecast list on every getView call.
     */
    public class WarningAdapter extends BaseAdapter {

        private LayoutInflater layoutInflater;
        private Context context;
        private List<String[]> focusItemList;
        private List<String[]> tempList;

        public WarningAdapter(Context context, List<String[]> focusItemList, List<String[]> tempList) {
            this.layoutInflater = LayoutInflater.from(context);
            this.context = context;
            this.tempList = tempList;
            this.focusItemList = focusItemList;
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = layoutInflater.inflate(R.layout.layout_temp_warning_adapter, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }

            // 設定魚名稱
            holder.fishNameTV.setText(focusItemList.get(position)[1]);

            // 設定魚圖片
            int picId = getResources().getIdentifier(focusItemList.get(position)[2], "drawable", getPackageName());
            holder.fishPicIV.setImageResource(picId);

            // 設定狀態圖片
            int[] tempAlertValue = WeatherUtil.getTempAlertValue(prefs, locationId, focusItemList.get(position)[0]);
            // Threshold order from WeatherUtil.getTempAlertValue: warning low, warning high, alert
            // min, alert max. These are looked up with the activity's current locationId.
            int minTempWarning = tempAlertValue[0];
            int maxTempWarning = tempAlertValue[1];
            int minTempAlert = tempAlertValue[2];
            int maxTempAlert = tempAlertValue[3];

            boolean alert = false;
            boolean warning = false;

            // Temperatures that HomeUtil.isInteger rejects are skipped. Both bounds count as
            // reached. For example, with alert 10/30 and warning 15/25, a temperature of 30 is an
            // alert, 12 a warning and 20 neither.
            for (String[] tempSet : tempList) {
                if (HomeUtil.isInteger(tempSet[1])) {
                    int temp = Integer.parseInt(tempSet[1]);
                    if ((maxTempAlert - temp) <= 0 || (temp - minTempAlert) <= 0) {
                        alert = true;
                    } else if ((maxTempWarning - temp) <= 0 || (temp - minTempWarning) <= 0) {
                        warning = true;
                    }
                }
            }

            // Alert takes priority over warning, and warning over OK. Once any forecast entry sets
            // alert, a later warning does not change the icon.
            int icon = alert ? getResources().getIdentifier("icon_status_alert", "drawable", getPackageName()) : (warning ? getResources().getIdentifier("icon_status_warning", "drawable", getPackageName()) : getResources().getIdentifier("icon_status_ok", "drawable", getPackageName()));
            holder.fishStatusIV.setImageResource(icon);
            return view;
        }
    }

    /**
     * Caches the three child views of a row so that getView can rebind recycled rows without
     * searching the layout again.
     */
    public class ViewHolder {
        TextView fishNameTV;
        ImageView fishPicIV;
        ImageView fishStatusIV;

        public ViewHolder(View view) {
            fishNameTV = view.findViewById(R.id.fishNameTV);
            fishPicIV = view.findViewById(R.id.fishPicIV);
            fishStatusIV = view.findViewById(R.id.fishStatusIV);
        }
    }


    /**
     * Lists the display names from checkList in order, so the tapped index `which` maps straight
     * back to a checkList row.
     */
    void selectLocation() {
        List<String> items = new ArrayList<>();
        for (String[] location : checkList) {
            items.add(location[1]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationTV.setText(checkList.get(which)[1]);
                checkListSelected = which;
                try {
                    // Updates the global selection so that later setLocation calls, such as after
                    // returning from the detail screen, pick the same location again.
                    HomeUtil.selectedLandArea = checkList.get(which)[0];
                    requestWeather(checkList.get(which)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    void back() {
        finish();
    }

    /**
     * Compares only the current temperature with one fish's thresholds, using the same inclusive
     * rules as the adapter. If localTemp is "--" or otherwise not an integer, neither flag is set
     * and the banner is left unchanged.
     */
    private void checkNowAlert(int lowTempSet, int highTempSet, int minTempSet, int maxTempSet) {
        boolean risk = false;
        boolean warn = false;

        if (HomeUtil.isInteger(localTemp)) {
            int temp = Integer.parseInt(localTemp);
            if ((maxTempSet - temp) <= 0 || (temp - minTempSet) <= 0) {
                risk = true;
            } else if ((highTempSet - temp) <= 0 || (temp - lowTempSet) <= 0) {
                warn = true;
            }
        }

        // Each level is applied only when it is higher than warningMsg, so the result is
        // independent of fish order. ALERT and WARNING currently set the same background and text
        // and differ only in the stored level.
        if (risk) {
            if (warningMsg < ALERT) {
                warningMsg = ALERT;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        } else if (warn) {
            if (warningMsg < WARNING) {
                warningMsg = WARNING;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        }
    }

    /**
     * Same classification as checkNowAlert, but over every forecast entry. A single entry in range
     * raises the level: with alert 10/30, a forecast of 9 gives ALERT even if every other entry is
     * fine.
     */
    private void checkAlert(List<String[]> tempList, int lowTempSet, int highTempSet, int minTempSet, int maxTempSet) {
        boolean risk = false;
        boolean warn = false;
        for (String[] tempSet : tempList) {
            if (HomeUtil.isInteger(tempSet[1])) {
                int temp = Integer.parseInt(tempSet[1]);

                if ((maxTempSet - temp) <= 0 || (temp - minTempSet) <= 0) {
                    risk = true;
                } else if ((highTempSet - temp) <= 0 || (temp - lowTempSet) <= 0) {
                    warn = true;
                }
            }
        }

        if (risk) {
            if (warningMsg < ALERT) {
                warningMsg = ALERT;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        } else if (warn) {
            if (warningMsg < WARNING) {
                warningMsg = WARNING;
                warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
                warningMsgTV.setText(getString(R.string.temp_warning_warning));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the detail screen reruns setLocation, which re-reads preferences and
        // repeats both requests, so the list and the banner reflect any changed settings.
        if (requestCode == 111) {
            setLocation();
        }
    }

    /**
     * Captures the root view as an image through ScreenshotUtil and offers it to share targets as
     * image/png. A null Uri means the capture failed, and only a toast is shown.
     */
    void shareScreen() {
        View root = findViewById(R.id.activity_temp_warning_main);
        ProgressDialog loadingPage = ProgressDialog.show(this, "", this.getResources().getString(R.string.data_loading_string), true, true);
        Uri imageUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), root, null);
        if (imageUri == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
        }
    }

    /**
     * Holds the last parsed forecast response; it stays null until requestTemp has succeeded once.
     */
    private JSONObject saveJobj;

    /**
     * Saves one history entry for the screen as shown. The JSON is the last forecast response, or
     * an empty object, with localTemp and locationId added. If the put calls throw, content stays
     * "" and the entry is still saved.
     */
    void saveData() {
        String content = "";
        try {
            if (null == saveJobj){
                saveJobj = new JSONObject();
            }
            // These put calls change saveJobj itself, so the keys remain on it and are overwritten
            // on the next save.
            saveJobj.put("localTemp",localTemp);
            saveJobj.put("locationId",locationId);
            content = saveJobj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HistoryData data = new HistoryData();
        data.subject = "陸上養殖-溫度";
        data.contentJson = content;
        // The location label is taken from the on-screen text, which may differ from locationId if
        // the last request has not finished.
        data.loc = locationTV.getText().toString();
        data.icon_Identifier = "menu_btn_land_temp";
        // The timestamp uses the shared HomeUtil.TIME_FORMAT, which keeps history entries in one
        // format.
        data.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this,data);
        Toast.makeText(this, "儲存成功",Toast.LENGTH_SHORT).show();
    }

}
