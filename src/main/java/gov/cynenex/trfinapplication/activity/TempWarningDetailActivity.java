/*
 * Shows, for one saved location and one of its focused fish, the current temperature, a chart of
 * observed and forecast three-hourly temperatures, and a warning message when temperatures reach
 * that fish's bands. onCreate builds the fish list from the intent extras and preferences, then
 * setLocation builds the location list and starts requestWeather, which stores the current
 * temperature and chains to requestTemp. requestTemp fills forTempList and obsTempList and, on the
 * UI thread, calls setWebData, checkAlert and checkNowAlert in that order. The back and next
 * buttons and the location dialog change the selected fish or location, reread the thresholds
 * through setAlertValue and repeat those three calls. The share button sends a screenshot of the
 * whole layout.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class TempWarningDetailActivity extends AppCompatActivity {
    TextView locationTV;
    TextView locationTempTV;

    RelativeLayout warningMsgLayout;
    TextView warningMsgTV;

    TextView fishNameTV;
    TextView fishTempTV;

    WebView webView;

    TextView dateTV;
    ImageView saveBtn;

    /**
     * Holds saved location ids under "SaveLocation" and, for each location, a JSON list of fish
     * ids under the location id plus "-spec"; all reads decode them with Gson as a list of
     * strings.
     */
    SharedPreferences prefs;
    /**
     * Locations offered in the picker, each a pair of id and display name; the dialog lists names
     * in this order, so a tapped row index is also an index here.
     */
    List<String[]> checkList = new ArrayList<>();
    /**
     * Fish ids saved for the current location, as read from preferences.
     */
    List<String> focusList = new ArrayList<>();
    /**
     * Rows from HomeUtil.fishIdNamePic that match focusList, in focusList's order; element 0 is
     * the id and element 1 the name shown in fishNameTV.
     */
    private List<String[]> focusItemList;
    /**
     * Index into focusItemList of the fish shown; back and next keep it between 0 and size minus
     * one, and setWebData reads the row at this index.
     */
    int focusItemListSelected = 0;
    /**
     * Asset page that draws the chart; it is reloaded before each new data set and then fed data
     * through its JavaScript setData function.
     */
    private String linkUrl = "file:///android_asset/temp_warning.html";

    /**
     * Current temperature text from the weather request; it stays "--" until a request succeeds,
     * and checkNowAlert ignores it while it is not an integer.
     */
    private String localTemp = "--";
    /**
     * Inner warning band for the selected fish; setAlertValue must run before setWebData,
     * checkAlert or checkNowAlert so these match the fish shown.
     */
    private int minTempWarning = 0;
    private int maxTempWarning = 0;

    /**
     * Outer alert band, read from the same four-value array as the warning band.
     */
    private int minTempAlert = 0;
    private int maxTempAlert = 0;


    /**
     * Forecast and observed points as pairs of time text and temperature text, sorted by time;
     * requestTemp replaces both lists on every response, and back and next reuse them without a
     * new request.
     */
    List<String[]> forTempList = new ArrayList<>();
    List<String[]> obsTempList = new ArrayList<>();
    /**
     * Id of the location whose data and thresholds are shown; set from the intent extra and
     * replaced when a location is picked.
     */
    private String locationId;

    /**
     * Wires the buttons and loads the chart page, then uses the locationId and fishId extras to
     * build the fish list, pick the starting fish and its thresholds, and finally starts the data
     * requests through setLocation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_warning_detail);

// view
        locationTV = findViewById(R.id.locationTV);
        locationTempTV = findViewById(R.id.locationTempTV);
        warningMsgLayout = findViewById(R.id.warningMsgLayout);
        warningMsgTV = findViewById(R.id.warningMsgTV);
        fishNameTV = findViewById(R.id.fishNameTV);
        fishTempTV = findViewById(R.id.fishTempTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);

        saveBtn = findViewById(R.id.saveBtn);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScreen();
            }
        });

        //選擇地點
        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });

        //  next btn
        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNextBtn();
            }
        });

        // back btn
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
            }
        });

        //backBtn
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // prefs
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);

        // setWebView runs before loadUrl so its settings, JavaScript included, apply to the first
        // load.
        setWebView();
        webView.loadUrl(linkUrl);

        //按鈕
        saveBtn.setVisibility(View.GONE);

        // Without extras no fish is selected, focusItemList stays null and setLocation starts no
        // request, so the screen shows only the date.
        if (getIntent().getExtras() != null) {
            Gson gson = new Gson();
            locationId = getIntent().getExtras().getString("locationId");
            focusList = gson.fromJson(prefs.getString(locationId + "-spec", ""), new TypeToken<ArrayList<String>>() {
            }.getType());

            //選取地區的魚類清單
            focusItemList = new ArrayList<>();
            // Each saved id is looked up in the full fish table; ids with no match are dropped,
            // and the break keeps the first matching row.
            for (String savedFishId : focusList) {

                for (int fishIndex = 0; fishIndex < HomeUtil.fishIdNamePic.length; fishIndex++) {
                    if (savedFishId.equals(HomeUtil.fishIdNamePic[fishIndex][0])) {
                        focusItemList.add(HomeUtil.fishIdNamePic[fishIndex]);
                        break;
                    }
                }
            }

            String fishId = getIntent().getExtras().getString("fishId");


            // The loop has no break, so if the id occurs more than once the last match sets the
            // index; if fishId is absent the index stays 0 while the name is not set and the
            // thresholds stay at 0.
            for (int i = 0; i < focusItemList.size(); i++) {
                if (fishId.equals(focusItemList.get(i)[0]))  //第一輪判斷是否與選取的魚相同，如相同則顯示其名稱，並更新index值
                {
                    fishNameTV.setText(focusItemList.get(i)[1]);
                    setAlertValue(locationId, fishId);
                    fishTempTV.setText(minTempAlert + "~" + maxTempAlert + WeatherUtil.getTempUnit());
                    focusItemListSelected = i;
                }
            }
        }


        // The date line shows today's solar date and the lunar month and day; Calendar months are
        // zero-based, hence the plus one.
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();
        dateTV.setText(HomeUtil.TIME_FORMAT_4.format(date) + " 農曆 " + lunar.getMonth() + "/" + lunar.getDay());
        // Called last, after the fish and thresholds are set, because its request leads to the
        // chart and warning checks that read them.
        setLocation();
    }

    void back() {
        finish();
    }

    /**
     * Steps to the previous fish and redraws from the lists already fetched, with no new request;
     * at index 0 it only closes the dialog it just opened.
     */
    void clickBackBtn() {
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        try {
            if (focusItemListSelected == 0) {
                loadingPage.dismiss();
                return;
            } else
                focusItemListSelected--;

            fishNameTV.setText(focusItemList.get(focusItemListSelected)[1]);

            // Thresholds are reloaded before the redraw so the chart lines and checks use the new
            // fish's bands.
            setAlertValue(locationId, focusItemList.get(focusItemListSelected)[0]);
            fishTempTV.setText(minTempAlert + "~" + maxTempAlert + WeatherUtil.getTempUnit());
            // Reloading the page clears the old chart; setWebData's delayed call then feeds it the
            // data.
            webView.loadUrl(linkUrl);
            setWebData(obsTempList, forTempList);
            checkAlert(forTempList);
            // checkNowAlert runs after checkAlert and overwrites its message only when the current
            // temperature itself is in the risk or warning band.
            checkNowAlert();
            // The dialog stays up for 500 ms after the redraw starts, then the timer closes it.
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadingPage.dismiss();
                }
            }.start();
        } catch (Exception e) {
            // Any failure, such as an empty forecast list reaching setWebData, closes the dialog
            // instead of leaving it open.
            e.printStackTrace();
            loadingPage.dismiss();
        }
    }

    /**
     * Mirrors clickBackBtn toward the end of focusItemList. With an empty list, size minus one is
     * -1, so the index moves to 1, the lookup throws and the catch closes the dialog.
     */
    void clickNextBtn() {
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        try {
            if (focusItemListSelected == focusItemList.size() - 1) {
                loadingPage.dismiss();
                return;
            } else
                focusItemListSelected++;

            fishNameTV.setText(focusItemList.get(focusItemListSelected)[1]);

            setAlertValue(locationId, focusItemList.get(focusItemListSelected)[0]);

            fishTempTV.setText(minTempAlert + "~" + maxTempAlert + WeatherUtil.getTempUnit());

            webView.loadUrl(linkUrl);
            setWebData(obsTempList, forTempList);
            checkAlert(forTempList);
            checkNowAlert();
            new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    loadingPage.dismiss();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            loadingPage.dismiss();
        }
    }

    /**
     * Offers every location in checkList by name; choosing one switches the screen to that
     * location and its first fish and fetches new data.
     */
    void selectLocation() {
        List<String> locList = new ArrayList<>();
        for (String[] locData : checkList) {
            locList.add(locData[1]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(TempWarningDetailActivity.this);
        // which is the tapped row, and the names were added in checkList order, so
        // checkList.get(which) is the chosen location.
        builder.setItems(locList.toArray(new String[locList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationTV.setText(checkList.get(which)[1]);

                // Also stored in HomeUtil.selectedLandArea, which setLocation uses as the fallback
                // location when none are saved.
                HomeUtil.selectedLandArea = checkList.get(which)[0];

                locationId = checkList.get(which)[0];
                try {

                    webView.loadUrl(linkUrl);
// 讀取 選取地區的 關注魚類清單
                    String savedSpecList = prefs.getString(checkList.get(which)[0] + "-spec", "");

                    Gson gson = new Gson();
                    focusList = gson.fromJson(savedSpecList, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    // The fish list is rebuilt the same way as in onCreate; if the location has no
                    // saved fish, this block throws before requestWeather and the catch only logs,
                    // so the name and the blank page change but the lists keep their old data.
                    focusItemList = new ArrayList<>();

                    for (String savedItem : focusList) {

                        for (int index = 0; index < HomeUtil.fishIdNamePic.length; index++) {
                            if (savedItem.equals(HomeUtil.fishIdNamePic[index][0])) {
                                focusItemList.add(HomeUtil.fishIdNamePic[index]);
                                break;
                            }
                        }
                    }

                    fishNameTV.setText(focusItemList.get(0)[1]);

                    setAlertValue(locationId, focusItemList.get(0)[0]);
                    fishTempTV.setText(minTempAlert + "~" + maxTempAlert + WeatherUtil.getTempUnit());

                    // Selection resets to the first fish before the request, since the response
                    // redraws from focusItemListSelected.
                    focusItemListSelected = 0;
                    requestWeather(checkList.get(which)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    /**
     * The four values from WeatherUtil.getTempAlertValue fill, in order, warning minimum, warning
     * maximum, alert minimum and alert maximum, each passed through WeatherUtil.getTemp.
     */
    private void setAlertValue(String locationId, String fishId) {

        int[] alertValue = WeatherUtil.getTempAlertValue(prefs, locationId, fishId);
        minTempWarning = WeatherUtil.getTemp(alertValue[0]);
        maxTempWarning = WeatherUtil.getTemp(alertValue[1]);
        minTempAlert = WeatherUtil.getTemp(alertValue[2]);
        maxTempAlert = WeatherUtil.getTemp(alertValue[3]);
    }

    /**
     * Builds checkList from the saved location ids, then, if the intent names a location that is
     * in the list, shows its name and starts the request chain for it.
     */
    private void setLocation() {

        Gson gson = new Gson();
        List<String> locationListIdList = gson.fromJson(prefs.getString("SaveLocation", ""), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (locationListIdList == null)
            locationListIdList = new ArrayList<>();

        checkList = new ArrayList<>();

        // Ids are matched against HomeUtil.locationIdName without a break, so a saved id adds
        // every table row with that id, and ids not in the table are dropped.
        for (String savedId : locationListIdList) {

            for (int i = 0; i < HomeUtil.locationIdName.length; i++) {

                if (savedId.equals(HomeUtil.locationIdName[i][0]))
                    checkList.add(HomeUtil.locationIdName[i]);
            }
        }

        // With no usable saved ids the list still gets one entry: the area in
        // HomeUtil.selectedLandArea, or a fixed default when that is empty.
        if (checkList.isEmpty()) {
            if (HomeUtil.selectedLandArea.isEmpty()) checkList.add(new String[]{"J044", "彰化縣|王功區"});
            else
                checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});
        }

        // Only a location that is both in the extra and in checkList is shown and loaded;
        // otherwise locationTV keeps its layout text and no request is made.
        if (getIntent().getExtras() != null) {
            String argLocationID = getIntent().getExtras().getString("locationId");
            for (int i = 0; i < checkList.size(); i++) {
                if (argLocationID.equals(checkList.get(i)[0])) {
                    locationTV.setText(checkList.get(i)[1]);

                    try {
                        requestWeather(checkList.get(i)[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * First step of the request chain: fetches the current weather, stores its Temp as text in
     * localTemp, then on the UI thread closes its dialog and calls requestTemp with the same id.
     */
    private void requestWeather(final String id) throws Exception {
        LogUtil.i("test", id);
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "YOUR_API_KEY");
        // The URL uses the locationId field, not id; both callers set the field to the same value
        // before calling.
        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=weather", null, headers, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {

                try {
                    JSONObject dataJsonObj = new JSONObject(requestResult);
                    dataJsonObj = dataJsonObj.getJSONObject("weather");
                    // getInt throws when Temp is missing or cannot be read as a number, which
                    // lands in the catch below, shows a message and ends the chain before
                    // requestTemp.
                    localTemp = Integer.toString(dataJsonObj.getInt("Temp"));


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
                            Toast.makeText(TempWarningDetailActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                    });
                }


            }

            // A connection error also ends the chain here, with its own message.
            @Override
            public void onConnectionError(final int requestCode, final String requestResult) {
                loadingPage.dismiss();
                Toast.makeText(TempWarningDetailActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }


    /**
     * Second step: fetches three-hourly observed and forecast temperatures, rebuilds forTempList
     * and obsTempList, and on the UI thread shows the current temperature, redraws the chart and
     * sets the warning message.
     */
    private void requestTemp(final String locationId) throws Exception {
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "YOUR_API_KEY");
        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=temp3h_obs,temp3h_for", null, headers, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                // Times seen so far; forecast entries are added first, so a time listed more than
                // once keeps its first forecast value.
                Set<String> checkRepeat = new HashSet<>();
                JSONObject dataJsonObj;
                // Both lists are replaced before parsing, so a parse failure leaves them empty or
                // partly filled, and the UI step below still runs with what was collected.
                forTempList = new ArrayList<>();
                obsTempList = new ArrayList<>();
                try {

//                  forecast temp
                    dataJsonObj = new JSONObject(requestResult);
                    JSONArray forTempJsonArray = dataJsonObj.getJSONArray("temp3h_for");

                    for (int i = 0; i < forTempJsonArray.length(); i++) {

                        String time = forTempJsonArray.getJSONObject(i).optString("Time");

                        if (!checkRepeat.contains(time)) {
                            // Temperatures are stored as text after WeatherUtil.getTemp; later
                            // bounds and checks skip any text that HomeUtil.isInteger rejects.
                            forTempList.add(new String[]{time, WeatherUtil.getTemp(forTempJsonArray.getJSONObject(i).optString("Temp"))});
                            checkRepeat.add(time);
                        }
                    }


                    //  observation temp, skipping times already covered by the forecast
                    JSONArray obsTempJsonArray = dataJsonObj.getJSONArray("temp3h_obs");

                    for (int i = 0; i < obsTempJsonArray.length(); i++) {
                        String time = obsTempJsonArray.getJSONObject(i).optString("Time");

                        if (!checkRepeat.contains(time)) {

                            obsTempList.add(new String[]{time, WeatherUtil.getTemp(obsTempJsonArray.getJSONObject(i).optString("Temp"))});
                            checkRepeat.add(time);
                        }
                    }


//          sort List
                    Collections.sort(forTempList, new Comparator<String[]>() {
                        @Override
                        public int compare(String[] lhs, String[] rhs) {

                            return lhs[0].compareTo(rhs[0]);
                        }
                    });
                    Collections.sort(obsTempList, new Comparator<String[]>() {
                        @Override
                        public int compare(String[] lhs, String[] rhs) {

                            return lhs[0].compareTo(rhs[0]);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();

                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            locationTempTV.setText(WeatherUtil.getTemp(localTemp) + WeatherUtil.getTempUnit());
                            Gson gson = new Gson();
                            // focusList is reread for this location; a missing entry decodes to
                            // null and becomes an empty list.
                            String savedSpecList = prefs.getString(locationId + "-spec", "");
                            focusList = gson.fromJson(savedSpecList, new TypeToken<ArrayList<String>>() {
                            }.getType());

                            if (focusList == null)
                                focusList = new ArrayList<>();

                            //展示預設
                            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_normal);
                            warningMsgTV.setText(getString(R.string.temp_warning_normal));


                            // The normal message set just above is the default; checkAlert and
                            // then checkNowAlert may replace it, in that order.
                            setWebData(obsTempList, forTempList);

                            checkAlert(forTempList);

                            checkNowAlert();
                        } catch (Exception e) {
                            // An empty forecast makes setWebData throw, so the checks are skipped
                            // and a message is shown; the dialog is closed below either way.
                            e.printStackTrace();
                            Toast.makeText(TempWarningDetailActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();

                        }
                        loadingPage.dismiss();
                    }
                });

            }

            @Override
            public void onConnectionError(final int requestCode, final String requestResult) {
                loadingPage.dismiss();
                Toast.makeText(TempWarningDetailActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();

            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }


    /**
     * Turns the two lists into JavaScript literals for the page's setData: an array of points with
     * day text as x and temperature as y, a y range, a list of day labels, and the alert and
     * warning lines.
     */
    private void setWebData(List<String[]> obsList, List<String[]> forList) {


        String[] fish = focusItemList.get(focusItemListSelected);

        String mData = "";
        mData += "[";

        String mDateText = "";
        mDateText += "[";

        String mYScale;

        String mWarningTemp;

        // The range starts from the first forecast value, so forList must be non-empty and its
        // first value an integer string, or get or parseInt throws.
        int mMinData = Integer.parseInt(forList.get(0)[1]);
        int mMaxData = Integer.parseInt(forList.get(0)[1]);


        // Observed points come first, so the point array runs from the past into the forecast.
        for (int i = 0; i < obsList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(obsList.get(i)[0]);
                String day = HomeUtil.TIME_FORMAT_2.format(date);

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                int hour = cal.get(Calendar.HOUR_OF_DAY);

                // Each point's x is day text from TIME_FORMAT_2; a time that TIME_FORMAT cannot
                // parse adds no point, though its value still counts toward the range below.
                mData += "{x: \"" + day + "\", y: " + obsList.get(i)[1] + "}";

                if (i < obsList.size())
                    mData += ",";

                // Only points whose hour is 0, 1 or 2 add a label, so a label appears for each
                // point in the first three hours of a day; the trailing comma is trimmed after
                // both loops.
                if (hour == 0 || hour == 1 || hour == 2)
                    mDateText += "\"" + day + "\",";
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (HomeUtil.isInteger(obsList.get(i)[1])) {
                if (Integer.parseInt(obsList.get(i)[1]) < mMinData)
                    mMinData = Integer.parseInt(obsList.get(i)[1]);
            }

            if (HomeUtil.isInteger(obsList.get(i)[1])) {
                if (Integer.parseInt(obsList.get(i)[1]) > mMaxData)
                    mMaxData = Integer.parseInt(obsList.get(i)[1]);
            }
        }


        for (int i = 0; i < forList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(forList.get(i)[0]);
                String day = HomeUtil.TIME_FORMAT_2.format(date);

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                int hour = cal.get(Calendar.HOUR_OF_DAY);

                mData += "{x: \"" + day + "\", y: " + forList.get(i)[1] + "}";

                // The last forecast point gets no comma, since the array closes right after it.
                if (i < forList.size() - 1)
                    mData += ",";

                if (hour == 0 || hour == 1 || hour == 2)
                    mDateText += "\"" + day + "\",";
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (HomeUtil.isInteger(forList.get(i)[1])) {
                if (Integer.parseInt(forList.get(i)[1]) < mMinData)
                    mMinData = Integer.parseInt(forList.get(i)[1]);
            }

            if (HomeUtil.isInteger(forList.get(i)[1])) {
                if (Integer.parseInt(forList.get(i)[1]) > mMaxData)
                    mMaxData = Integer.parseInt(forList.get(i)[1]);
            }
        }

        mData += "]";

        if (mDateText.endsWith(","))
            mDateText = mDateText.substring(0, mDateText.length() - 1);
        mDateText += "]";

//          圖表虛擬y座標高低溫邏輯判斷
        if (mMinData - minTempWarning < 5 && mMinData - minTempWarning > 0)
            mMinData = minTempWarning;

        // Each bound is pulled out to a threshold lying 1 to 4 degrees beyond it, so nearby bands
        // fit on the chart; the warning pull runs first, so it can bring the alert bound within
        // reach.
        if (mMinData - minTempAlert < 5 && mMinData - minTempAlert > 0)
            mMinData = minTempAlert;

        if (maxTempWarning - mMaxData < 5 && maxTempWarning - mMaxData > 0)
            mMaxData = maxTempWarning;

        if (maxTempAlert - mMaxData < 5 && maxTempAlert - mMaxData > 0)
            mMaxData = maxTempAlert;

        // Example: data 22 to 30 with warning 20 to 32 and alert 18 to 34 pulls the minimum to 20,
        // then 18, and the maximum to 32, then 34; adding 2 and rounding up to even gives 36, and
        // 29 would become 31, then 32.
        mMaxData += 2;
        while (mMaxData % 2 != 0)
            mMaxData += 1;

        // The minimum drops by 2 and rounds down to even, so 18 becomes 16 and 21 becomes 18;
        // Java's remainder keeps its sign, so -3 still counts as odd and becomes -4.
        mMinData -= 2;
        while (mMinData % 2 != 0)
            mMinData -= 1;


        mYScale = "[" + mMinData + "," + mMaxData + "]";


        //           警戒溫範圍線 邏輯
        String temp = "[]";

        // A band becomes lines: both bounds when both lie strictly inside the range, only the
        // inner one when the other is beyond it, and none when both lie outside or a bound equals
        // a range end; range 16 to 36 with warning 20 to 32 gives [20,32].
        if (minTempWarning > mMinData && maxTempWarning < mMaxData)
            temp = "[" + minTempWarning + "," + maxTempWarning + "]";
        else if (minTempWarning < mMinData && maxTempWarning < mMaxData)
            temp = "[" + maxTempWarning + "]";
        else if (minTempWarning > mMinData && maxTempWarning > mMaxData)
            temp = "[" + minTempWarning + "]";

        String tempAlert = "[]";

        if (minTempAlert > mMinData && maxTempAlert < mMaxData)
            tempAlert = "[" + minTempAlert + "," + maxTempAlert + "]";
        else if (minTempAlert < mMinData && maxTempAlert < mMaxData)
            tempAlert = "[" + maxTempAlert + "]";
        else if (minTempAlert > mMinData && maxTempAlert > mMaxData)
            tempAlert = "[" + minTempAlert + "]";

        // The alert lines come first, then the warning lines; the example above gives
        // [[18,34],[20,32]].
        mWarningTemp = "[" + tempAlert + "," + temp + "]";


        final String finalMData = mData;
        final String finalMDateText = mDateText;
        final String finalMYScale = mYScale;
        final String finalMWarningTemp = mWarningTemp;

        // The 900 ms delay gives the just-reloaded asset page time to load before setData is
        // called; nothing here waits for onPageFinished.
        new CountDownTimer(900, 900) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The fifth argument is the unit text from WeatherUtil.getTempUnit, quoted as a
                // JavaScript string.
                webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + "," + finalMWarningTemp + "," + "\"" + WeatherUtil.getTempUnit() + "\"" + ")");
            }
        }.start();
    }

    /**
     * Scans the forecast. Touching or passing the outer alert bounds sets risk and skips the inner
     * check for that point. Touching the inner warning bounds sets warn. risk takes precedence
     * and selects the stronger message.
     */
    private void checkAlert(List<String[]> forList) {
        boolean risk = false;
        boolean warn = false;
        String status = "";

        for (String[] perTemp : forList) {

            if (HomeUtil.isInteger(perTemp[1])) {
                int temp = Integer.parseInt(perTemp[1]);
                // With alert 18 to 34, both 18 and 34 count as risk, since touching a bound
                // counts; with warning 20 to 32, 20 gives warn while 21 gives neither.
                if (maxTempAlert - temp <= 0 || temp - minTempAlert <= 0) {
                    risk = true;
                    continue;
                }

                if ((maxTempWarning - temp <= 0 || temp - minTempWarning <= 0)) {
                    warn = true;
                }
            }
        }

        // An empty list, or one with no integer values, leaves both flags false, so the normal
        // message is shown.
        if (risk) {
            status = "養殖物種將達警戒狀態";
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText(status);
        } else if (warn) {
            status = "養殖物種將達注意狀態";
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText(status);
        } else {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_normal);
            warningMsgTV.setText(getString(R.string.temp_warning_normal));
        }
    }

    /**
     * Checks localTemp alone against the same bands; unlike checkAlert it never resets to normal,
     * so with no hit the message set before it stays.
     */
    private void checkNowAlert() {
        boolean risk = false;
        boolean warn = false;

        // While localTemp is "--" or other non-integer text, neither flag is set.
        if (HomeUtil.isInteger(localTemp)) {
            int temp = Integer.parseInt(localTemp);
            if (maxTempAlert - temp <= 0 || temp - minTempAlert <= 0) risk = true;
            else if (maxTempWarning - temp <= 0 || temp - minTempWarning <= 0) warn = true;
        }


        if (risk) {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText("養殖物種將達警戒狀態");
        } else if (warn) {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText("養殖物種將達注意狀態");
        }
    }

    /**
     * Prepares the chart view; JavaScript must be on because every data update is sent as a
     * javascript: URL.
     */
    private void setWebView() {

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true); // 設定支援縮放
        webView.getSettings().setBuiltInZoomControls(true);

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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failed load hides the view, and nothing in this class makes it visible again.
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

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // HTTP auth requests are left unanswered
            }
        });

        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures the root layout as an image through ScreenshotUtil and opens a chooser to send it
     * as a PNG; a null URI means the capture failed, so only a message is shown.
     */
    void shareScreen() {
        View v = findViewById(R.id.activity_temp_warning_detail);
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), v, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "選擇分享方式"));
        }
    }
}
