/*
 * Shows sunrise and sunset for three days and daily sunshine hours for seven days at one chosen
 * location. onCreate reads the saved location IDs from SharedPreferences in setLocation, which
 * picks one location, shows its name and calls requestSunshine. The dialog from selectLocation
 * does the same for a tapped entry and records it in HomeUtil.selectedLandArea. requestSunshine
 * fetches JSON, keeps the raw text in saveJson, and parses two arrays into date-sorted lists. On
 * the UI thread it trims the sunshine list to the latest seven entries and fills the tables.
 * saveData stores saveJson with the shown location name as a HistoryData record, and shareScreen
 * sends a screenshot of the page.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.SunriseVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

public class DurationOfSunshineActivity extends AppCompatActivity {


    TextView title, locationTV;
    SharedPreferences prefs;

    /**
     * Entries are {location ID, display name} pairs taken from HomeUtil.locationIdName or built in
     * setLocation. Index 0 goes into the request URL and HomeUtil.selectedLandArea; index 1 is the
     * label shown to the user.
     */
    List<String[]> checkList = new ArrayList<>();

    private String linkUrl = "file:///android_asset/sunshine.html";

    /**
     * Holds {date string, sunshine hours as the text of a double}. It is replaced by each response
     * and trimmed to seven entries before display.
     */
    List<String[]> sunshineList = new ArrayList<>();

    /**
     * Sunrise and sunset rows from the latest response, sorted by date; only the first three are
     * shown.
     */
    List<SunriseVO> sunriseList = new ArrayList<>();

    /**
     * Raw body of the last successful response. It is stored by saveData even when parsing it
     * failed, and stays "" until the first response arrives.
     */
    String saveJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duration_of_sunshine);

        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);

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

        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });


        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Must be set before setLocation, which reads the "SaveLocation" key from these
        // preferences.
        prefs = this.getSharedPreferences(
        HomeUtil.appName, MODE_PRIVATE);

        setLocation();

        title.setText("");

    }

    void back(){
        finish();
    }

    /**
     * Builds the dialog items in checkList order, so the tapped index `which` maps straight back
     * to the matching checkList entry.
     */
    void selectLocation(){
        List<String> strList = new ArrayList<>();

        for(String[] location : checkList){
            strList.add(location[1]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(strList.toArray(new String[strList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationTV.setText(checkList.get(which)[1]);

                try{
                    // Recorded before the request so that a later setLocation, which reads
                    // HomeUtil.selectedLandArea, picks this location again.
                    HomeUtil.selectedLandArea = checkList.get(which)[0];

                    requestSunshine(checkList.get(which)[0]);


                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Gson returns null for the empty default string when nothing is saved, hence the fallback to
     * an empty list. Saved IDs are matched against HomeUtil.locationIdName in saved order, and IDs
     * with no match are dropped. With no matches, the list falls back to the current selection or
     * to the single default entry J044. With matches and no selection, the first entry is used.
     * Otherwise only the entry whose ID equals the selection is shown and requested. If the
     * selection is not among the saved IDs, no label is set and no request is made.
     */
    private void setLocation(){
        Gson gson = new Gson();
        List<String> savedLocationList =  gson.fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>(){}.getType());

        if(savedLocationList == null){
            savedLocationList = new ArrayList<>();
        }

        checkList = new ArrayList<>();

        for(String savedId : savedLocationList){
            for(int i = 0 ; i < HomeUtil.locationIdName.length ; i++){
                if(savedId.equals(HomeUtil.locationIdName[i][0]))
                    checkList.add(HomeUtil.locationIdName[i]);
            }
        }


        if(checkList.isEmpty()){
            // Relies on HomeUtil.selectedLandArea being non-null; isEmpty and equals("") below
            // both test the same "no selection yet" state.
            if(HomeUtil.selectedLandArea.isEmpty()){
                checkList.add(new String[]{"J044", "彰化縣|王功區"});
            } else {
                checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});
            }
            locationTV.setText(checkList.get(0)[1]);
            try {
                requestSunshine(checkList.get(0)[0]);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            if(HomeUtil.selectedLandArea.equals("")){
                locationTV.setText(checkList.get(0)[1]);
                try {
                    requestSunshine(checkList.get(0)[0]);
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                for(int i = 0 ; i < checkList.size(); i++){
                    if(checkList.get(i)[0].equals(HomeUtil.selectedLandArea)){
                        try {
                            locationTV.setText(checkList.get(i)[1]);
                            requestSunshine(checkList.get(i)[0]);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * The URL is the domain followed by the area ID and a query asking for both datasets; for J044
     * that gives domain + "J044?v=sunshine_obs,sunrise". The loading dialog is indeterminate and
     * cancelable, and it is dismissed on every outcome of the callback.
     */
    private void requestSunshine(String areaNum) throws Exception {

        //show loading
        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        ApiRequest.connectionApi( this, ApiList.getDomain() + areaNum +"?v=sunshine_obs,sunrise", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String result) {
                // Both lists are rebuilt from scratch for each response. Parsing runs in the
                // callback itself, and view updates go through runOnUiThread.
                saveJson = result;
                sunshineList = new ArrayList<>();
                sunriseList = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("sunshine_obs");
                    for(int x = 0 ; x < jsonArray.length() ; x++) {

                        String dateStr = jsonArray.getJSONObject(x).optString("Date");

                        // optDouble yields NaN for a missing or non-numeric value, which becomes
                        // the text "NaN". setHourNum then parses that and shows 0 hours 0 minutes.
                        sunshineList.add(new String[]{dateStr, jsonArray.getJSONObject(x).optDouble("Sunshine")+""});

                    }

                    // Sorts by plain string comparison of the Date values. This equals
                    // chronological order only when all dates share a fixed-width, year-first
                    // format.
                    Collections.sort(sunshineList, new Comparator<String[]>() {
                        @Override
                        public int compare(String[] o1, String[] o2) {
                            return o1[0].compareTo(o2[0]);
                        }
                    });

                    JSONArray jsonArray2 = jsonObject.getJSONArray("sunrise");
                    for(int x = 0 ; x < jsonArray2.length() ; x++) {
                        SunriseVO vo = new SunriseVO();
                        vo.setDate(jsonArray2.getJSONObject(x).optString("Date"));
                        vo.setSunrise(jsonArray2.getJSONObject(x).optString("Sunrise"));
                        vo.setSunset(jsonArray2.getJSONObject(x).optString("Sunset"));
                        sunriseList.add(vo);
                    }

                    Collections.sort(sunriseList, new Comparator<SunriseVO>() {
                        @Override
                        public int compare(SunriseVO o1, SunriseVO o2) {
                            return o1.getDate().compareTo(o2.getDate());
                        }
                    });

                } catch (Exception e){
                    // A missing array or malformed JSON ends here: the tables keep their previous
                    // contents, and the lists may hold a partial parse.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingPage.dismiss();
                            Toast.makeText(DurationOfSunshineActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The list is sorted oldest first, so removing from the front keeps
                            // the latest seven days. For example, 10 entries lose indices 0 to 2,
                            // leaving the original 3 to 9.
                            while (sunshineList.size() > 7){
                                sunshineList.remove(0);
                            }

                            // Throws if there are fewer than three sunrise or seven sunshine
                            // entries, or if a date fails to parse. Labels filled before the
                            // failing one keep their new text.
                            setSunriseTable();
                        } catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(DurationOfSunshineActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                        loadingPage.dismiss();
                    }
                });


            }

            // On a network failure the lists, tables and saveJson all keep their previous values.
            @Override
            public void onConnectionError(int requestCode, String result) {
                loadingPage.dismiss();
                Toast.makeText(DurationOfSunshineActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Returns without touching either table when no sunrise data arrived. Otherwise it indexes
     * fixed positions and needs at least three sunrise rows and seven sunshine rows.
     */
    private void setSunriseTable() throws Exception {
        if(sunriseList == null || sunriseList.isEmpty()){
            return;
        }
        setDateText(sunriseList.get(0).getDate(), findViewById(R.id.riseDateTV1));
        setDateText(sunriseList.get(1).getDate(), findViewById(R.id.riseDateTV2));
        setDateText(sunriseList.get(2).getDate(), findViewById(R.id.riseDateTV3));

        setTimeText(sunriseList.get(0).getSunrise(), findViewById(R.id.sunriseTV1));
        setTimeText(sunriseList.get(0).getSunset(), findViewById(R.id.sunsetTV1));
        setTimeText(sunriseList.get(1).getSunrise(), findViewById(R.id.sunriseTV2));
        setTimeText(sunriseList.get(1).getSunset(), findViewById(R.id.sunsetTV2));
        setTimeText(sunriseList.get(2).getSunrise(), findViewById(R.id.sunriseTV3));
        setTimeText(sunriseList.get(2).getSunset(), findViewById(R.id.sunsetTV3));

        setDateText(sunshineList.get(0)[0], findViewById(R.id.sunshineDateTV1));
        setDateText(sunshineList.get(1)[0], findViewById(R.id.sunshineDateTV2));
        setDateText(sunshineList.get(2)[0], findViewById(R.id.sunshineDateTV3));
        setDateText(sunshineList.get(3)[0], findViewById(R.id.sunshineDateTV4));
        setDateText(sunshineList.get(4)[0], findViewById(R.id.sunshineDateTV5));
        setDateText(sunshineList.get(5)[0], findViewById(R.id.sunshineDateTV6));
        setDateText(sunshineList.get(6)[0], findViewById(R.id.sunshineDateTV7));

        setHourNum(sunshineList.get(0)[1], findViewById(R.id.sunshineTimeTV1));
        setHourNum(sunshineList.get(1)[1], findViewById(R.id.sunshineTimeTV2));
        setHourNum(sunshineList.get(2)[1], findViewById(R.id.sunshineTimeTV3));
        setHourNum(sunshineList.get(3)[1], findViewById(R.id.sunshineTimeTV4));
        setHourNum(sunshineList.get(4)[1], findViewById(R.id.sunshineTimeTV5));
        setHourNum(sunshineList.get(5)[1], findViewById(R.id.sunshineTimeTV6));
        setHourNum(sunshineList.get(6)[1], findViewById(R.id.sunshineTimeTV7));
    }

    /**
     * Reformats a TIME_FORMAT_3 date with TIME_FORMAT_4 and appends the lunar month and day.
     * Calendar.MONTH is zero-based, hence the +1. Optional.get throws if solar2Lunar returns
     * empty, and the caller's catch shows the error toast.
     */
    private void setDateText(String dateStr, TextView txtView) throws Exception {
        Date date = HomeUtil.TIME_FORMAT_3.parse(dateStr);
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(date);
        String formatStr = HomeUtil.TIME_FORMAT_4.format(date);

        Optional<Lunar> op = LunarUtil.solar2Lunar(timeCal.get(Calendar.YEAR), timeCal.get(Calendar.MONTH) + 1, timeCal.get(Calendar.DATE));
        Lunar lunar = op.get();
        String lunarStr = "農曆" + lunar.getMonth() + "/" + lunar.getDay();

        txtView.setText(formatStr + " " + lunarStr);
    }

    /**
     * Parses the value with HomeUtil.TIME_FORMAT and shows only the TIME_FORMAT_6 part.
     */
    private void setTimeText(String dateStr, TextView txtView) throws Exception {
        Date date = HomeUtil.TIME_FORMAT.parse(dateStr);
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(date);
        txtView.setText(HomeUtil.TIME_FORMAT_6.format(date));
    }

    /**
     * Turns decimal hours into hours and minutes. For "5.75", intValue truncates to 5 and 0.75 ×
     * 60 = 45, giving "5小時45分". Minutes are rounded, so 2.999 gives "2小時60分". Text that is not a
     * number shows "-".
     */
    private void setHourNum(String nStr, TextView txtView) {
        try{
            Double n = Double.valueOf(nStr);
            Double hour = n / 1 ;
            Double minute = n % 1 * 60;

            txtView.setText(hour.intValue() + "小時" + Math.round(minute) + "分");
        } catch (NumberFormatException e) {
            txtView.setText("-");
        }
    }

    /**
     * ScreenshotUtil turns the page's root view into a cached image URI; null means the capture
     * failed and nothing is shared. The loading dialog is dismissed right after the chooser is
     * launched, not after sharing finishes.
     */
    void shareScreen(){

        View view = findViewById(R.id.activity_duration_of_sunshine);

        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), view, null);

        if(uri == null){
            loadingPage.dismiss();
            Toast.makeText(DurationOfSunshineActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/png");
        startActivity(Intent.createChooser(share, "選擇分享方式"));

        loadingPage.dismiss();

    }

    /**
     * Saves whatever saveJson and the location label hold at the moment, so it can store an empty
     * body before the first response. send_time uses HomeUtil.TIME_FORMAT, the format
     * HistoryMsgActivity parses send_time with. The success toast is shown unconditionally once
     * HisImageUtil.saveData returns.
     */
    void saveData(){
        HistoryData his = new HistoryData();
        his.subject = "陸上養殖-日照";
        his.contentJson = saveJson;
        his.loc = locationTV.getText().toString();
        his.icon_Identifier = "menu_btn_sunshine";
        his.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(DurationOfSunshineActivity.this, his);

        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

}
