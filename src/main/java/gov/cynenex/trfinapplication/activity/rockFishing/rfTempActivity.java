/*
 * Shows a temperature timeline for one rock-fishing spot or fishing port; the "MODE" intent extra
 * picks which kind. The spot comes from the shared selection strings in HomeUtil, or else from the
 * first entry in ProfileStorageUtil's lists. Observed and forecast 3-hour temperatures for that
 * spot's id are fetched in one request. The two series are joined into one indexed list, and the
 * series is drawn in a local HTML chart in a WebView, but only once the page has finished loading.
 * Back and next buttons move one shared index through that list, which updates the chart
 * highlight, the date line, the temperature and the weather icon. The raw response is kept for
 * saving to history, and the page can be shared as a screenshot.
 */
package gov.cynenex.trfinapplication.activity.rockFishing;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.VO.TempForVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.CustomCallback;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomCallback so another component can hand a chosen location string back through
 * onSuccess.
 */
public class rfTempActivity extends AppCompatActivity implements CustomCallback {

    /**
     * Chart page bundled in the app's assets; it is reloaded on every location change, and each
     * reload must finish before chart data can be pushed into it.
     */
    private String linkUrl = "file:///android_asset/rf_temp.html";

    TextView  locationTV, dateTV, locationTempTV, weatherTextTV, fishTempTV;
    ImageView weatherIV;
    WebView webView;
    ProgressDialog loadingPage;

    /**
     * Each entry is {timestamp text, temperature text}; allTempList holds the observed entries
     * followed by the forecast entries and is what the chart and the back/next index walk over.
     */
    List<String[]> forTempList  = new ArrayList<>();
    List<String[]> obsTempList = new ArrayList<>();
    List<String[]> allTempList = new ArrayList<>();

    /**
     * Kept parallel to allTempList: index i refers to the same time slot in both, because both are
     * built as sorted observations then sorted forecasts, so itemList supplies the weather code
     * and text for the slot allTempList shows.
     */
    List<TempForVO> itemList = new ArrayList<>();

    /**
     * Index into allTempList and itemList; setOtherList sets it to obsTempList.size(), which is
     * the first forecast slot right after the last observation.
     */
    int itemSelected = 0;

    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    /**
     * Stays 0 when the extra is missing or unknown, in which case setLocation, selectLocation and
     * the subject switch in saveData all take no branch.
     */
    int SELECT_MODE=0;

    /**
     * Set by the WebViewClient in onPageFinished and cleared before each reload; the pageWait
     * runnable in setWebData polls it so JavaScript calls are not sent to a page that is still
     * loading.
     */
    private boolean pageIsFinished = false;

    /**
     * Raw response body of the latest request; saveData stores it unchanged as the history
     * record's content.
     */
    String saveJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_temp);

        locationTV     = findViewById(R.id.locationTV);
        webView        = findViewById(R.id.webview);
        locationTempTV = findViewById(R.id.locationTempTV);
        dateTV         = findViewById(R.id.dateTV);
        weatherIV      = findViewById(R.id.weatherIV);
        weatherTextTV  = findViewById(R.id.weatherTextTV);
        fishTempTV     = findViewById(R.id.fishTempTV);

        findViewById(R.id.saveBtn).setOnClickListener(v -> saveData());
        findViewById(R.id.shareBtn).setOnClickListener(v -> shareScreen());
        findViewById(R.id.nextBtn).setOnClickListener(v -> clickNextBtn());
        findViewById(R.id.backBtn).setOnClickListener(v -> clickBackBtn());
        findViewById(R.id.locationTV).setOnClickListener(v -> selectLocation());

        findViewById(R.id.bar_backBtn).setOnClickListener(v -> back());

        fishTempTV.setText(WeatherUtil.getTempUnit());

        // 99 is the fallback when no "MODE" extra is present; it matches neither mode constant, so
        // the default branch only logs.
        int mode = getIntent().getIntExtra("MODE",99);
        switch (mode){
            case ROCK_FISHING_MODE:
                SELECT_MODE = ROCK_FISHING_MODE;
                break;
            case FISHING_PORT_MODE:
                SELECT_MODE = FISHING_PORT_MODE;
                break;
            default:
                //找不到代號
                LogUtil.e("RainfallActivity", "SELECT_MODE no value.");
        }

        // The WebViewClient must be installed before loadUrl; otherwise onPageFinished for this
        // load could be missed and pageIsFinished would never become true.
        setWebView();
        webView.loadUrl(linkUrl);

        // Runs after the page load starts; the network reply and the page load race, and
        // setWebData's polling resolves whichever finishes last.
        setLocation();
    }

    /**
     * Resolves the location to show and starts its temperature request. A location is keyed by the
     * string "County|locationName", and that string is also what HomeUtil stores as the shared
     * selection. With a stored selection, the label is shown and the matching id is searched for
     * in the saved list; if nothing matches, no request is sent. Without one, the first saved
     * entry is used, or the first entry of the full list if none are saved, and it becomes the new
     * shared selection.
     */
    private void setLocation(){
        if(SELECT_MODE==ROCK_FISHING_MODE) {
            if(!HomeUtil.selectedRockFishingArea.equals("")){
                locationTV.setText(HomeUtil.selectedRockFishingArea);
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                // An empty saved list is filled with the one entry from the full list that matches
                // the stored selection, so the lookup loop below can still find its id.
                if(checkRFList.isEmpty()){
                    List<IdNameVO> syncRFList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(rfTempActivity.this);
                    for (IdNameVO idNameVO:syncRFList) {
                        if((idNameVO.County + "|" + idNameVO.locationName).equals(HomeUtil.selectedRockFishingArea)){
                            checkRFList.add(idNameVO);
                            break;
                        }
                    }
                }
                for (IdNameVO idNameVO:checkRFList) {
                    if((idNameVO.County + "|" + idNameVO.locationName).equals(HomeUtil.selectedRockFishingArea)){
                        try{
                            requestTemp(idNameVO.id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }else{
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                if(checkRFList.isEmpty()){
                    // get(0) expects the full list to have at least one entry.
                    checkRFList.add(ProfileStorageUtil.getInstance().getAllRockFishingIdName(rfTempActivity.this).get(0));
                }
                locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);

                try{
                    requestTemp(checkRFList.get(0).id);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }else if(SELECT_MODE==FISHING_PORT_MODE){
            // Same steps as the rock-fishing branch, but using the fishing-port lists and
            // HomeUtil.selectedFishingPortArea.
            if(!HomeUtil.selectedFishingPortArea.equals("")){
                locationTV.setText(HomeUtil.selectedFishingPortArea);
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if(checkFPList.isEmpty()){
                    List<IdNameVO> syncFPList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(rfTempActivity.this);
                    for (IdNameVO idNameVO:syncFPList) {
                        if((idNameVO.County + "|" + idNameVO.locationName).equals(HomeUtil.selectedFishingPortArea)){
                            checkFPList.add(idNameVO);
                            break;
                        }
                    }
                }
                for (IdNameVO idNameVO:checkFPList) {
                    if((idNameVO.County + "|" + idNameVO.locationName).equals(HomeUtil.selectedFishingPortArea)){
                        try{
                            requestTemp(idNameVO.id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }else{
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if(checkFPList.isEmpty()){
                    checkFPList.add(ProfileStorageUtil.getInstance().getAllFishingPortIdName(rfTempActivity.this).get(0));
                }
                locationTV.setText(String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);

                try{
                    requestTemp(checkFPList.get(0).id);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }
    }

    // 點擊 返回鍵
    void back(){
        this.finish();
    }

    /**
     * Shows a dialog with the saved locations for the current mode. If nothing is saved, the list
     * holds only the entry matching the current selection. Picking one updates the label and the
     * shared selection, reloads the chart page and requests that location's temperatures.
     */
    void selectLocation(){

        List<String> nameList = new ArrayList<>();
        if(SELECT_MODE==ROCK_FISHING_MODE){
            List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
            if(checkRFList.isEmpty()){
                List<IdNameVO> syncRFList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(rfTempActivity.this);
                for (IdNameVO idNameVO:syncRFList) {
                    if((idNameVO.County + "|" + idNameVO.locationName).equals(HomeUtil.selectedRockFishingArea)){
                        checkRFList.add(idNameVO);
                        break;
                    }
                }
            }
            for (IdNameVO idNameVO:checkRFList) {
                nameList.add(idNameVO.County + "|" + idNameVO.locationName);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            // which indexes checkRFList, because nameList was built from it in the same order.
            builder.setItems(nameList.toArray(new String[nameList.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName );
                    try{
                        // Cleared before reloading so the polling in setWebData waits for the new
                        // page instead of acting on the stale flag left by the previous load.
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedRockFishingArea= checkRFList.get(which).County + "|" + checkRFList.get(which).locationName ;

                        requestTemp(checkRFList.get(which).id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();

        }else if(SELECT_MODE==FISHING_PORT_MODE) {

            List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
            if(checkFPList.isEmpty()){
                List<IdNameVO> syncFPList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(rfTempActivity.this);
                for (IdNameVO idNameVO:syncFPList) {
                    if((idNameVO.County + "|" + idNameVO.locationName).equals(HomeUtil.selectedFishingPortArea)){
                        checkFPList.add(idNameVO);
                        break;
                    }
                }
            }
            for (IdNameVO idNameVO : checkFPList) {
                nameList.add(idNameVO.County + "|" + idNameVO.locationName);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            // which indexes checkFPList, because nameList was built from it in the same order.
            builder.setItems(nameList.toArray(new String[nameList.size()]), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                    try{
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedFishingPortArea= checkFPList.get(which).County + "|" + checkFPList.get(which).locationName ;

                        requestTemp(checkFPList.get(which).id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Shows a cancelable loading dialog and sends one GET for the location id asking for both the
     * observed and the forecast 3-hour temperature series. On success the body goes to
     * setOtherList, which dismisses the dialog. On a connection error the dialog is dismissed and
     * a toast is shown on the UI thread.
     */
    private void requestTemp(String id) throws Exception{

        // loadingPage is replaced on every request; setOtherList and the error callback dismiss
        // whichever dialog is current when they run.
        loadingPage = ProgressDialog.show(rfTempActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);

        String requestUrl = ApiList.getDomain() + id + "?v=temp3h_obs,temp3h_for";
        HashMap<String, String> parameters = null;
        HashMap header = ApiList.getHeader();

        ApiRequest.Callback callback = new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                // setOtherList parses off the UI thread if the callback runs there, and it moves
                // all view work into runOnUiThread itself.
                setOtherList(requestResult);
            }
            @Override
            public void onConnectionError(int requestCode, String errorMsg) {
                runOnUiThread(() -> {
                    loadingPage.dismiss();
                    Toast.makeText(rfTempActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        };

        ApiRequest.connectionApi(this, requestUrl, parameters, header, callback, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Rebuilds every list from scratch, so nothing from the previous location survives.
     * Observations are parsed with org.json and forecasts with Gson into TempForVO, and each block
     * has its own try, so a failure in one still leaves the other's entries. Example: 8
     * observations and 16 forecasts give allTempList entries 0 to 7 observed and 8 to 23 forecast,
     * and itemSelected becomes 8.
     */
    private void setOtherList(String res){
        saveJson = res;
        forTempList = new ArrayList<>();
        obsTempList = new ArrayList<>();
        allTempList = new ArrayList<>();
        itemList = new ArrayList<>();
        // Timestamps already seen; a repeated observation time keeps only its first occurrence, so
        // obsTempList and the observed part of itemList stay the same length and in the same
        // order.
        Set<String> set = new HashSet<>();

        try {
            JSONArray tempInfoJA = new JSONObject(res).getJSONArray("temp3h_obs");
            for (int i = 0; i < tempInfoJA.length(); i++) {
                // Replacing the ISO "T" separator with a space gives the text form that
                // HomeUtil.TIME_FORMAT parses later.
                String tempInfoTime =  tempInfoJA.getJSONObject(i).optString("Time").replace("T", " ");
                if(!set.contains(tempInfoTime)) {
                    obsTempList.add(new String[]{tempInfoTime, WeatherUtil.getTemp(tempInfoJA.getJSONObject(i).optString("Temp"))});
                    set.add(tempInfoTime);
                    itemList.add(new TempForVO(tempInfoTime, WeatherUtil.getTemp(tempInfoJA.getJSONObject(i).optInt("Temp"))));
                }
            }

            // Sorting is by string comparison of the timestamps, which is chronological when every
            // timestamp has the same fixed-width layout; both lists get the same order, so their
            // indices line up.
            Collections.sort(obsTempList, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    return o1[0].compareTo(o2[0]);
                }
            });
            Collections.sort(itemList, new Comparator<TempForVO>() {
                @Override
                public int compare(TempForVO o1, TempForVO o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //預報
        try {
            JSONObject responseObj = new JSONObject(res);
            Type listType = new TypeToken<ArrayList<TempForVO>>() {}.getType();
            // Forecast entries are deserialized straight into TempForVO, so itemList gets their
            // weather code and text; the observed entries built above only get a time and a
            // temperature.
            List<TempForVO> resultNotAvg = new Gson().fromJson(responseObj.optString("temp3h_for"), listType);

            Collections.sort(resultNotAvg, new Comparator<TempForVO>() {
                @Override
                public int compare(TempForVO o1, TempForVO o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            });

            for (TempForVO tempForVO : resultNotAvg) {
                // The temperature is converted through WeatherUtil.getTemp and stored as text, so
                // chart values and label values use the unit shown by WeatherUtil.getTempUnit.
                String[] temp = {tempForVO.getTime().replace("T", " "), ""+WeatherUtil.getTemp(tempForVO.getTemp())};
                forTempList.add(temp);
            }

            // Appended after the observed items so that itemList indices match allTempList, which
            // also lists observations first.
            itemList.addAll(resultNotAvg);

        } catch (Exception e) {
            e.printStackTrace();
        }

        allTempList.addAll(obsTempList);
        allTempList.addAll(forTempList);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception while drawing or filling labels, such as an index past the end
                    // when the response has no forecasts, is caught here and reported with a
                    // toast; the loading dialog is dismissed either way.
                    itemSelected = obsTempList.size();
                    setWebData(allTempList);
                    setTempData(itemSelected);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(rfTempActivity.this,"無法取得資料，請稍後再試",Toast.LENGTH_SHORT).show();
                }
                loadingPage.dismiss();
            }
        });
    }

    /**
     * Builds three JavaScript literals: points as {x: label, y: temp}, day labels, and a y-axis
     * range [min, max]. It then waits for the page before calling setData and transbydata. The
     * list must be non-empty and its first value must be an integer, because min and max start
     * from it.
     */
    private void setWebData(final List<String[]> allTempList){
        setDateTV();

        String mData = "", mDateText = "", mYScale;
        mData = mData + "[";
        mDateText = mDateText + "[";
        int minTemp = Integer.parseInt(allTempList.get(0)[1]);
        int maxTemp =Integer.parseInt(allTempList.get(0)[1]);
        for (int i = 0; i < allTempList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(allTempList.get(i)[0]);
                String time2 = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar cl = Calendar.getInstance();
                cl.setTime(date);
                int hh = cl.get(Calendar.HOUR_OF_DAY);

                // Commas go between points only, so the array literal has no trailing comma.
                mData = mData + "{x: \"" + time2 + "\", y: " + allTempList.get(i)[1] + "}";
                if (i < allTempList.size() - 1) {
                    mData = mData + ",";
                }
                // In a 3-hour series exactly one slot per day falls in hours 0 to 2, so this adds
                // one axis label per day.
                if (hh == 0 || hh == 1 || hh == 2) {
                    mDateText = mDateText + "\"" + time2 + "\",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (HomeUtil.isInteger(allTempList.get(i)[1]) && Integer.parseInt(allTempList.get(i)[1]) < minTemp) {
                minTemp = Integer.parseInt(allTempList.get(i)[1]);
            }
            if (HomeUtil.isInteger(allTempList.get(i)[1]) && Integer.parseInt(allTempList.get(i)[1]) > maxTemp) {
                maxTemp = Integer.parseInt(allTempList.get(i)[1]);
            }
        }

        // Pads the range by 2 degrees on each side and widens it to even numbers. Example: min 17,
        // max 24 becomes 15 and 26, then 15 is odd and moves to 14, giving [14,26]. For negatives
        // Java's % keeps the sign, so -3 % 2 is -1 and -3 becomes -4, still moving outward.
        minTemp = minTemp - 2;
        maxTemp = maxTemp + 2;
        if (minTemp % 2 != 0) {
            minTemp = minTemp - 1;
        }
        if (maxTemp % 2 != 0) {
            maxTemp = maxTemp + 1;
        }
        mData = mData + "]";
        // Drops the trailing comma left by the day-label loop; if there were no labels the result
        // is just "[]".
        mDateText = (mDateText.endsWith(",") ? mDateText.substring(0, mDateText.length() - 1) : mDateText) + "]";
        mYScale = "[" + minTemp + "," + maxTemp + "]";
        String finalMData = mData;
        String finalMDateText = mDateText;
        String finalMYScale = mYScale;
        // Re-posts itself every delay milliseconds until onPageFinished has set pageIsFinished. It
        // then calls setData with the series and highlights the selected slot with
        // transbydata(label, temp). The final copies are needed because the anonymous class
        // captures them.
        Runnable pageWait = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    //如果還沒讀取完畢，則延遲後再檢查
                    mHandler.postDelayed(this, delay);
                } else {
                    //如果讀取完畢，則執行資料新增
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText +
                            "," + "[]" + ")");

                    try {
                        Date tempDate = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
                        String time3 = HomeUtil.TIME_FORMAT_2.format(tempDate);
                        Calendar cal3 = Calendar.getInstance();
                        cal3.setTime(tempDate);
                        String data = allTempList.get(itemSelected)[1];

                        String jData = "'" + time3 + "'," + data;
                        webView.loadUrl("javascript:transbydata(" + jData + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // mHandler is created without a Looper argument on the UI thread during field
        // initialization, so this runnable and its WebView calls run on the main thread.
        mHandler.postDelayed(pageWait, delay);
    }

    /**
     * Fills the temperature label and the weather icon and text for slot i; callers pass
     * itemSelected. A weather code of 0 shows the app logo instead of a weather icon.
     */
    private void setTempData(int i){
        locationTempTV.setText(allTempList.get(i)[1]+WeatherUtil.getTempUnit());

        if(itemList.get(i).getWxValue()!=0) {
            // The drawable is looked up by name at runtime, e.g. code 3 becomes "weather_3";
            // checkForNightImg may swap in another name based on the slot's time, and a parse
            // failure keeps the day name.
            String imgName = "weather_"+itemList.get(i).getWxValue();
            Calendar cal = Calendar.getInstance();
            try {
                Date wDate = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
                cal.setTime(wDate);
                imgName = WeatherUtil.checkForNightImg(itemList.get(i).getWxValue()+"", imgName, cal);
            }catch(Exception e){

            }
            // getIdentifier returns 0 when no drawable has that name.
            int imgId = getResources().getIdentifier(imgName, "drawable", getPackageName());
            weatherIV.setImageResource(imgId);
        } else {
            weatherIV.setImageResource(R.drawable.icon_logo);
        }

        weatherTextTV.setText(itemList.get(i).getWxtext()!=null?itemList.get(i).getWxtext():"");
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    void clickBackBtn(){
        try{
            // Stops at the first slot so the index never goes below 0.
            if (itemSelected == 0) {
                return;
            }
            itemSelected = itemSelected - 1;
            Date tempDate = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
            String time2 = HomeUtil.TIME_FORMAT_2.format(tempDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tempDate);
            String data = allTempList.get(itemSelected)[1];

            String jData = "'" + time2 + "'," + data;
            // Moves the chart highlight first, then refreshes the date line and labels for the new
            // slot.
            webView.loadUrl("javascript:transbydata(" + jData + ")");
            setDateTV();
            setTempData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    void clickNextBtn(){
        try {
            // Stops at the last slot so the index never passes the end of allTempList.
            if (itemSelected == allTempList.size() - 1) {
                return;
            }
            itemSelected = itemSelected + 1;
            Date tempDate = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
            String time2 = HomeUtil.TIME_FORMAT_2.format(tempDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tempDate);
            String data = allTempList.get(itemSelected)[1];

            String jData = "'" + time2 + "'," + data;
            webView.loadUrl("javascript:transbydata(" + jData + ")");
            setDateTV();
            setTempData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the selected slot's date, its lunar month/day from LunarUtil, and a second formatted
     * part of the same timestamp into dateTV.
     */
    private void setDateTV(){
        try {
            Date tempDate = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
            StringBuilder sb = new StringBuilder();
            sb.append(HomeUtil.TIME_FORMAT_4.format(tempDate));
            Calendar cal = Calendar.getInstance();
            cal.setTime(tempDate);
            // Calendar.MONTH is zero-based, so 1 is added before the solar-to-lunar conversion.
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)).get();
            sb.append(" 農曆 " + lunar.getMonth() + "/" + lunar.getDay());
            sb.append("   " + HomeUtil.TIME_FORMAT_6.format(tempDate));

            dateTV.setText(sb.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * obj is cast to String, so callers must pass the location text. In rock-fishing mode it also
     * becomes the shared selection.
     */
    @Override
    public void onSuccess(int requestCode, Object obj) {
        String location = (String) obj;
        locationTV.setText(location);
        if(SELECT_MODE==ROCK_FISHING_MODE){
            HomeUtil.selectedRockFishingArea = location;
        }
    }

    /**
     * Configures the chart WebView. JavaScript must be on for the javascript: setData and
     * transbydata calls, and file access is enabled for the asset page. The client reports load
     * completion through pageIsFinished and hides the view when a load error is reported.
     */
    private void setWebView(){
        // Js激活
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //不顯示webview縮放按鈕
        webView.getSettings().setDisplayZoomControls(false);
        //可任意比例縮放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        // 設定可以被触摸焦点
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // On a load error pageIsFinished is not set by this handler, so a pending pageWait
                // runnable keeps re-posting.
                webView.setVisibility(View.GONE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageIsFinished = true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            // 認證
            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }
        });

        // 允許存取檔案
        webView.getSettings().setAllowFileAccess(true);

    }

    /**
     * Captures the page content layout into an image Uri and opens a chooser to send it as a PNG.
     * If the capture returns null, a toast is shown instead.
     */
    void shareScreen(){
        View page = findViewById(R.id.page_content_layout);
        ProgressDialog loadingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        Uri uriToImage = ScreenshotUtil.cacheViewFromView(getApplicationContext(), page, null);

        if (uriToImage == null) {
            loadingDialog.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingDialog.dismiss();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }

    /**
     * Stores a history record with a subject for the current mode, the raw response from the last
     * request, the current location label and the save time. If no request has succeeded yet,
     * contentJson is the empty string.
     */
    void saveData(){

        HistoryData history = new HistoryData();

        switch (SELECT_MODE){
            case ROCK_FISHING_MODE:
                history.subject = "磯釣-溫度";
                break;
            case FISHING_PORT_MODE:
                history.subject = "漁港-溫度";
                break;
        }

        history.contentJson  = saveJson;
        history.loc = locationTV.getText().toString();
        history.icon_Identifier = "menu_btn_temp";
        history.send_time    = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, history);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Declared last but initialized with the other fields before onCreate runs; delay is the poll
     * interval in milliseconds used by setWebData.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300;

}
