/*
 * Shows an air-pressure forecast for one land area. It fetches a time series from the API, keeps
 * it as [time, value] pairs sorted by time, draws it as a chart in a local HTML page inside a
 * WebView, and shows one selected point in text views. onCreate wires the buttons, loads the page
 * and calls setLocation, which picks an area and calls requestPressure. The response handler fills
 * pressureList, then setWebData sends the series and axis range into the page, and setPressureData
 * fills the text. Back and next move itemSelected through pressureList. The static
 * HomeUtil.selectedLandArea carries the chosen area between screens.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the fetched series and the current selection as fields shared by the network callback, the
 * timer callback and the button handlers. All of them read pressureList and itemSelected, so a new
 * response replaces both before anything is redrawn.
 */
public class PressureActivity extends AppCompatActivity {

    TextView duringDateTV, title, pressureNumTV, locationTV;
    WebView webView;
    /**
     * Areas offered in the location picker, each as {id, display name}; index 0 is the id sent to
     * requestPressure and index 1 the label shown in locationTV.
     */
    List<String[]> checkList = new ArrayList<>();
    private String linkUrl = "file:///android_asset/pressure.html";
    SharedPreferences prefs;
    /**
     * One entry per forecast point as {time string, pressure}, where the pressure is an integer
     * string or "null"; sorted by the time string after each response.
     */
    List<String[]> pressureList = new ArrayList<>();
    /**
     * Index into pressureList of the point shown in the text views and marked on the chart; reset
     * to 0 on every response and kept within the list by the back and next handlers.
     */
    int itemSelected = 0;

    /**
     * Raw body of the last response, kept as-is so saveData can store exactly what was fetched.
     */
    String saveJson = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pressure);

        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        duringDateTV = findViewById(R.id.duringDateTV);
        pressureNumTV = findViewById(R.id.pressureNumTV);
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
        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNextBtn();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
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

        // Must be read before setLocation, which takes the saved area ids from these preferences.
        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        setWebView();
        // Loads the chart page before any data arrives; setWebData later calls setData and
        // transbydata in this page, so those functions must exist in it.
        webView.loadUrl(linkUrl);

        setLocation();

        title.setText("");
    }

    void back() {
        finish();
    }

    /**
     * Lists the display names of checkList in the same order, so the dialog's "which" index maps
     * straight back to checkList.
     */
    void selectLocation(){
        List<String> itemList = new ArrayList<>();
        for (String []itm : checkList){
            itemList.add(itm[1]);
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setItems(itemList.toArray(new String[itemList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                locationTV.setText(checkList.get(which)[1]);
                try {
                    // Reloads the chart page before the new request, so the page starts fresh
                    // before the delayed setData call in setWebData draws the new area's series.
                    webView.loadUrl(linkUrl);
                    // Stores the choice globally so setLocation picks this area again the next
                    // time the screen opens.
                    HomeUtil.selectedLandArea = checkList.get(which)[0];
                    requestPressure(checkList.get(which)[0]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    /**
     * Decides which area to load. Saved ids are kept in their saved order, and a duplicate id
     * gives a duplicate entry. With no saved areas, it falls back to the current global selection,
     * or else to a built-in default. With saved areas and no selection, it loads the first saved
     * one. Otherwise it loads only the saved area whose id matches the selection. If the selection
     * is not among the saved areas, no request is made and locationTV is left unchanged.
     */
    private void setLocation(){
        Gson gson = new Gson();
        // Gson returns null for the empty default string, so a missing preference ends up as an
        // empty list through the null check below.
        List<String> posList = gson.fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>(){}.getType());
        if (posList == null){
            posList = new ArrayList<>();
        }

        checkList = new ArrayList<>();
        for (String savedId:posList){
            // Each row of HomeUtil.locationIdName is matched on its id at index 0, and the whole
            // row is reused as the checkList entry.
            for (int i=0;i<HomeUtil.locationIdName.length;i++){
                if (savedId.equals(HomeUtil.locationIdName[i][0])){
                    checkList.add(HomeUtil.locationIdName[i]);
                }
            }
        }

        if (checkList.isEmpty()){
            if (HomeUtil.selectedLandArea.isEmpty()){
                checkList.add(new String[]{"J044", "彰化縣|王功區"});
            }else{
                // The label is looked up from the id, so this single entry has the same {id, name}
                // shape as the saved ones.
                checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});
            }
            locationTV.setText(checkList.get(0)[1]);
            try{
                requestPressure(checkList.get(0)[0]);
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }else{
            //未選地區時使用第一個儲存的地區
            if (HomeUtil.selectedLandArea.equals("")){
                locationTV.setText(checkList.get(0)[1]);
                try{
                    requestPressure(checkList.get(0)[0]);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }else{
                for (int i=0;i<checkList.size();i++) {
                    if (checkList.get(i)[0].equals(HomeUtil.selectedLandArea)) {
                        try{
                            locationTV.setText(checkList.get(i)[1]);
                            requestPressure(checkList.get(i)[0]);
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows a cancelable loading dialog and requests the "Pressure_for" data for the area id. The
     * callback parses and sorts the series, then switches to the UI thread to redraw. Any parse
     * failure is only printed, so the redraw still runs with whatever pressureList holds.
     */
    private void requestPressure(String uid) throws Exception{

        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        ApiRequest.connectionApi(
                this,
                ApiList.getDomain() + uid + "?v=Pressure_for",
                null,
                ApiList.getHeader(),
                new ApiRequest.Callback() {

                    @Override
                    public void onRequestResult(int requestCode, final String requestResult) {
                        try {

                            // Stored before parsing, so a response that fails to parse is still
                            // what saveData would record.
                            saveJson = requestResult;

                            // A fresh list is built rather than cleared, so the previous area's
                            // points never mix with the new ones.
                            pressureList = new ArrayList<>();
                            JSONObject obj = new JSONObject(requestResult);
                            JSONArray array = obj.getJSONArray("Pressure_for");

                            for (int i=0;i<array.length();i++){
                                String dtStart = array.getJSONObject(i).optString("Time");
                                // A missing or non-numeric Pressure is stored as "null", so the
                                // stored value is an integer string or "null".
                                int pressure = array.getJSONObject(i).optInt("Pressure", Integer.MIN_VALUE);
                                pressureList.add(new String[]{dtStart, pressure == Integer.MIN_VALUE ? "null" : pressure + ""});
                            }

                            // Orders points by comparing the time strings as text, so the chart
                            // and the back and next steps follow the text order of "Time".
                            Collections.sort(pressureList, new Comparator<String[]>() {
                                @Override
                                public int compare(final String[] object1, final String[] object2) {

                                    return  object1[0].compareTo(object2[0]);
                                }
                            });


                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                        // UI changes happen on the main thread because the callback may arrive on
                        // another thread.
                        PressureActivity.this.runOnUiThread(new Runnable() {
                            public void run() {

                                try {
                                    loadingPage.dismiss();

                                    itemSelected = 0;

                                    // Throws on an empty list, for example when parsing failed
                                    // before any point was added. The catch below then shows the
                                    // "no data" toast instead of a chart.
                                    setWebData(pressureList);

                                    // Shows the first point, matching itemSelected reset just
                                    // above.
                                    setPressureData(0);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(PressureActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                                }
                                loadingPage.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onConnectionError(int requestCode, String requestResult) {
                        // Closes the loading dialog on failure too; pressureList and the chart
                        // keep their previous contents.
                        loadingPage.dismiss();
                        Toast.makeText(PressureActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                    }
                },
                ApiRequest.HttpConnectType.HTTP_GET,
                null
        );
    }

    /**
     * Shows the pressure of one point and a date line. The date line joins the TIME_FORMAT_4 form
     * of its time, the lunar month/day computed from the solar year, month (Calendar months are
     * 0-based, hence +1) and day, and the TIME_FORMAT_6 form. index must be within pressureList.
     */
    private void setPressureData(int index){

        pressureNumTV.setText(pressureList.get(index)[1]);

        try{

            Date d = HomeUtil.TIME_FORMAT.parse(pressureList.get(index)[0]);
            String dtStart = HomeUtil.TIME_FORMAT_4.format(d);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d);

            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();

            dtStart += " 農曆 "+lunar.getMonth()+"/"+lunar.getDay()+"   " + HomeUtil.TIME_FORMAT_6.format(d);

            duringDateTV.setText(dtStart);

        }catch (ParseException ex){
            ex.printStackTrace();
        }

    }

    /**
     * Builds three JavaScript array literals and the y-axis settings, then sends them to the page.
     * data is [{x: "time", y: value}, ...], where a missing pressure becomes y: null. dataDate
     * holds the times of points between 00:00 and 02:59, used as date labels. The y range is
     * rounded outward to whole steps, with the tick count derived from it.
     */
    private void setWebData(final List<String[]> list){

        String data = "", dataDate = "";
        data += "[";
        dataDate += "[";
        int minYRange = 0, maxYRange = 0;
        // Min and max are seeded from the first entry, so the list must not be empty. An empty
        // list throws here, and the caller's catch shows the error toast. While that entry has no
        // pressure they stay 0 and the first entry with one seeds them.
        if (!list.get(0)[1].equals("null")){
            minYRange = Integer.parseInt(list.get(0)[1]);
            maxYRange = Integer.parseInt(list.get(0)[1]);
        }

        for (int index=0;index<list.size();index++){

            try{

                Date d = HomeUtil.TIME_FORMAT.parse(list.get(index)[0]);
                String dtStart = HomeUtil.TIME_FORMAT_2.format(d);

                Calendar cl = Calendar.getInstance();
                cl.setTime(d);
                int h = cl.get(Calendar.HOUR_OF_DAY);

                // The value is inserted unquoted, so it is a JavaScript number or the literal
                // null.
                data += "{x: \""+dtStart+"\", y: "+list.get(index)[1]+"}";
                if (index < list.size() - 1){
                    data += ",";
                }

                // Hours 0 to 2 are taken as the first point of each day, so one x label is added
                // per day.
                if (h == 0 || h==1 || h==2) {
                    dataDate += "\""+dtStart+"\",";
                }

            }catch (ParseException ex){
                ex.printStackTrace();
            }

            // A 0 bound counts as not yet set, so the first real pressure seen replaces it.
            if (!list.get(index)[1].equals("null") && (maxYRange == 0 || Integer.parseInt(list.get(index)[1]) > maxYRange))
                maxYRange = Integer.parseInt(list.get(index)[1]);
            if (!list.get(index)[1].equals("null") && (minYRange == 0 || Integer.parseInt(list.get(index)[1]) < minYRange))
                minYRange = Integer.parseInt(list.get(index)[1]);
        }

        data += "]";
        // Drops the trailing comma left by the label loop so the array literal stays valid.
        if (dataDate.endsWith(",")) dataDate = dataDate.substring(0, dataDate.length() - 1);
        dataDate += "]";

        final String mData = data;
        final String mDateText = dataDate;

        int ticNumm = 0;

        // Spans over 300 use 100-unit steps, others 5-unit steps. Example with min 1005 and max
        // 1012: max becomes 1013 and is raised to 1015, min becomes 1004 and is lowered to 1000,
        // giving [1000,1015] with 15/5 = 3 ticks.
        if(maxYRange - minYRange > 300){
            maxYRange += 10;
            // Wide example with min 700 and max 1013: max becomes 1023 and is rounded up to 1100.
            // min is 700, which is at least 300, so it becomes 690 and is lowered to 600, giving
            // [600,1100] with 5 ticks. A min between 0 and 299 becomes 0.
            minYRange = minYRange>=300 || minYRange<0 ? minYRange - 10 : 0;
            while(maxYRange % 100 != 0){
                maxYRange += 1;
            }
            while(minYRange % 100 != 0){
                minYRange -= 1;
            }
            ticNumm = (maxYRange-minYRange)/100;
        }else{
            maxYRange += 1;
            minYRange = minYRange - 1;
            while(maxYRange % 5 != 0){
                maxYRange += 1;
            }

            while(minYRange % 5 != 0){
                minYRange -= 1;
            }
            ticNumm = (maxYRange-minYRange)/5;
        }


        final String mYRange = "["+minYRange+","+maxYRange+"]";
        final String ticksNum = ticNumm+"";

        // Sends the data once, 500 ms later, after the page load started in onCreate or
        // selectLocation; onTick does nothing.
        CountDownTimer timer = new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                webView.loadUrl("javascript:setData("+mData+","+mYRange+","+mDateText+","+ticksNum+")");

                try{

                    // Reads itemSelected when the timer fires, not when it was started, so the
                    // marker goes to whatever point is selected by then.
                    Date d = HomeUtil.TIME_FORMAT.parse(list.get(itemSelected)[0]);
                    String dtStart = HomeUtil.TIME_FORMAT_2.format(d);

                    Calendar cl = Calendar.getInstance();
                    cl.setTime(d);
                    int h = cl.get(Calendar.HOUR_OF_DAY);

                    String val = list.get(itemSelected)[1];
                    // Moves the chart marker to the selected point, passing the formatted time as
                    // a quoted string and the value as a number or null.
                    webView.loadUrl("javascript:transbydata('"+dtStart+"',"+val+")");

                }catch (Exception ex){
                    ex.printStackTrace();
                }




            }
        };
        timer.start();

    }

    /**
     * Steps to the previous point and stops at 0. The marker call uses the same time format as the
     * chart data, so the page can match the point, and then the text views are updated.
     */
    void clickBackBtn(){
        try{
            if (itemSelected == 0){
                return;
            }else{
                itemSelected--;
            }

            Date d = HomeUtil.TIME_FORMAT.parse(pressureList.get(itemSelected)[0]);
            String dtStart = HomeUtil.TIME_FORMAT_2.format(d);

            Calendar cl = Calendar.getInstance();
            cl.setTime(d);
            int h = cl.get(Calendar.HOUR_OF_DAY);

            String val = pressureList.get(itemSelected)[1];

            webView.loadUrl("javascript:transbydata('"+dtStart+"',"+val+")");

            setPressureData(itemSelected);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Steps to the next point and stops at the last index, with the same marker and text update as
     * clickBackBtn.
     */
    void clickNextBtn(){

        try{
            if (itemSelected ==  pressureList.size() - 1){
                return;
            }else{
                itemSelected++;
            }

            Date d = HomeUtil.TIME_FORMAT.parse(pressureList.get(itemSelected)[0]);
            String dtStart = HomeUtil.TIME_FORMAT_2.format(d);

            Calendar cl = Calendar.getInstance();
            cl.setTime(d);
            int h = cl.get(Calendar.HOUR_OF_DAY);

            String val = pressureList.get(itemSelected)[1];

            webView.loadUrl("javascript:transbydata('"+dtStart+"',"+val+")");

            setPressureData(itemSelected);

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void setWebView(){
        // JavaScript is needed because setWebData and the buttons drive the chart through
        // javascript: URLs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                // Hides the chart entirely when the page fails to load, leaving the text views
                // visible.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // Lets the WebView open the chart page from the app's assets through its file URL.
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures the pressure screen's root view into a cached image and offers it to other apps
     * through a share chooser as PNG. If capture returns no URI, it shows a toast and stops.
     */
    void shareScreen(){

        View v = PressureActivity.this.findViewById(R.id.activity_pressure);

        final ProgressDialog loadingPage = ProgressDialog.show(PressureActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);

        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), v, null);
        if (uri == null){
            loadingPage.dismiss();
            Toast.makeText(PressureActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingPage.dismiss();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }


    /**
     * Records the current screen as a history entry: the raw JSON of the last response, the shown
     * location label, an icon name and the current time in HomeUtil.TIME_FORMAT. If nothing has
     * been fetched yet, contentJson is the empty string.
     */
    void saveData() {
        HistoryData hd = new HistoryData();

        hd.subject = "陸上養殖-氣壓";
        hd.contentJson = saveJson;
        hd.loc = locationTV.getText().toString();
        hd.icon_Identifier = "icon_pressure";
        hd.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(this, hd);

        Toast.makeText(PressureActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();

    }

}
