/*
 * Shows a 3-hour wind forecast for one chosen location, as text labels for a selected time slot
 * and as a chart drawn by a local HTML page in a WebView. The MODE intent extra picks land,
 * rock-fishing or fishing-port mode. The mode decides where the location list comes from and which
 * static HomeUtil field remembers the choice. setLocation, or a pick in the location dialog, calls
 * requestWindSpeed, whose callback rebuilds three time-aligned lists and passes them to the page
 * through setData and to the labels through setWindData. The page load and the data arrival can
 * finish in either order, so a Handler polls pageIsFinished, which the WebViewClient sets and each
 * new pick clears before reloading the page. The back and next buttons move itemSelected through
 * the lists, while save stores the raw response and share sends a screenshot.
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
import gov.cynenex.trfinapplication.VO.WindVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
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
import java.util.List;

import org.json.JSONObject;

public class WindSpeedActivity extends AppCompatActivity {


    TextView title;
    TextView locationTV, windSpeedNumTV, windScaleNumTV, duringDateTV, windDirTextTV;
    WebView webView;
    ImageView windDirIV;

    /**
     * Opened in onCreate under HomeUtil.appName. setLocation reads the saved land-area ids from
     * it, so it must be set before setLocation runs.
     */
    SharedPreferences prefs;
    //所有地點
    List<String[]> checkList = new ArrayList<>();
    /**
     * The chart page is reloaded on every location pick, and its onPageFinished is what releases
     * the pending setData call.
     */
    private String linkUrl = "file:///android_asset/wind_speed.html";

    /**
     * The three lists are rebuilt together in one loop over the sorted forecasts, so index i in
     * each refers to the same time slot. Each entry is {time string, value string}.
     */
    List<String[]> windDirList = new ArrayList<>();
    List<String[]> windSpeedList = new ArrayList<>();
    List<String[]> windScaleList = new ArrayList<>();
    /**
     * Index of the slot shown in the labels and highlighted in the chart. It is reset to 0 on
     * every new response and moved by the back and next buttons, which stop at the ends.
     */
    int itemSelected = 0;

    /**
     * Mode codes compared with the MODE extra in onCreate and with SELECT_MODE everywhere else.
     */
    final int LAND_MODE = 0;
    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    /**
     * Set by the WebViewClient when the page finishes loading and cleared before each reload. The
     * poll task in setWebData waits on it.
     */
    private boolean pageIsFinished = false;
    /**
     * Stays at LAND_MODE (0) unless onCreate sees one of the other two codes, so it only ever
     * holds one of the three modes.
     */
    int SELECT_MODE = 0;

    /**
     * Raw body of the latest response, stored as-is by saveData, even when parsing it failed.
     */
    private String saveJson = "";

    /**
     * Created while the activity is constructed on the main thread, so tasks posted to it run on
     * the UI thread, where WebView calls are allowed.
     */
    private final Handler mHandler = new Handler();
    /**
     * Poll interval, in milliseconds, for checking whether the chart page has loaded.
     */
    private final int delay = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wind_speed);
        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);

        windSpeedNumTV = findViewById(R.id.windSpeedNumTV);
        windScaleNumTV = findViewById(R.id.windScaleNumTV);
        windDirTextTV = findViewById(R.id.windDirTextTV);
        windDirIV = findViewById(R.id.windDirIV);

        duringDateTV = findViewById(R.id.duringDateTV);

        //監聽
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                saveData();
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareScreen();
            }
        });
        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickNextBtn();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickBackBtn();
            }
        });
        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectLocation();
            }
        });
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                back();
            }
        });
        // A missing extra yields 99, which reaches the default branch. That branch only logs, so
        // SELECT_MODE keeps its initial LAND_MODE.
        int mode = getIntent().getIntExtra("MODE", 99);
        switch (mode) {
            case LAND_MODE:
                SELECT_MODE = LAND_MODE;
                break;
            case ROCK_FISHING_MODE:
                SELECT_MODE = ROCK_FISHING_MODE;
                break;
            case FISHING_PORT_MODE:
                SELECT_MODE = FISHING_PORT_MODE;
                break;
            default:
                LogUtil.e("WindSpeedActivity", "SELECT_MODE no value.");
                break;
        }
        // The order below matters. The client is installed before loadUrl so onPageFinished is
        // seen, and prefs exists before setLocation, which also starts the first request.
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);
        setWebView();
        webView.loadUrl(linkUrl);
        setLocation();
        title.setText("");
    }

    void back() {
        finish();
    }


    /**
     * Offers the locations of the current mode in a dialog. A pick updates the label, stores the
     * pick as that mode's preferred area in HomeUtil, reloads the chart page and requests that
     * location's forecast.
     */
    void selectLocation() {
        List<String> checkLocalList = new ArrayList<>();
        //地區
        if (SELECT_MODE == LAND_MODE) {
            // checkList rows are {id, display name}. The dialog shows the names, and which indexes
            // back into checkList to get the id.
            for (String[] strings : checkList) {
                checkLocalList.add(strings[1]);
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setItems(checkLocalList.toArray(new String[checkLocalList.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkList.get(which)[1]);
                    try {
                        // Clearing the flag before reloading makes the coming setData wait for the
                        // fresh page instead of running against the old one.
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        //設為首選該地區
                        HomeUtil.selectedLandArea = checkList.get(which)[0];
                        requestWindSpeed(checkList.get(which)[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {
            //取得所有轄區資訊
            List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
            // When the preferred list is empty, the dialog falls back to the single entry of the
            // full list whose County|locationName key equals the stored area. The dialog may
            // therefore show one item or none.
            if (checkRFList.isEmpty()) {
                List<IdNameVO> allRockFishing = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
                for (IdNameVO allRockFishingVal : allRockFishing) {
                    // Keys are County + "|" + locationName. This is the same form that is stored
                    // in HomeUtil.selectedRockFishingArea and shown in the label, which is what
                    // lets these string matches line up.
                    String selectedVal = allRockFishingVal.County + "|" + allRockFishingVal.locationName;
                    if (selectedVal.equals(HomeUtil.selectedRockFishingArea)) {
                        checkRFList.add(allRockFishingVal);
                        break;
                    }
                }
            }
            for (IdNameVO val : checkRFList) {
                checkLocalList.add(val.County + "|" + val.locationName);
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(checkLocalList.toArray(new String[checkLocalList.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName);
                    try {
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        //設為首選該地區
                        HomeUtil.selectedRockFishingArea = checkRFList.get(which).County + "|" + checkRFList.get(which).locationName;
                        // The request uses the entry's id, while the stored preference keeps the
                        // display key. setLocation maps the key back to an id the next time it
                        // runs.
                        requestWindSpeed(checkRFList.get(which).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            //取得所有轄區資訊
            List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
            //若沒有資料，需要取得預設頻道
            if (checkFPList.isEmpty()) {
                // Same fallback as the rock-fishing branch, using the fishing-port lists and
                // HomeUtil.selectedFishingPortArea.
                List<IdNameVO> allFishingPort = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);

                for (IdNameVO allFishingPortVal : allFishingPort) {
                    String selectedVal = allFishingPortVal.County + "|" + allFishingPortVal.locationName;
                    //將之前所選擇的港口加入頻道
                    if (selectedVal.equals(HomeUtil.selectedFishingPortArea)) {
                        checkFPList.add(allFishingPortVal);
                        break;
                    }
                }
            }
            for (IdNameVO val : checkFPList) {
                checkLocalList.add(val.County + "|" + val.locationName);
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(checkLocalList.toArray(new String[checkLocalList.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                    try {
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        //設為首選該地區
                        HomeUtil.selectedFishingPortArea = checkFPList.get(which).County + "|" + checkFPList.get(which).locationName;
                        requestWindSpeed(checkFPList.get(which).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        }

    }


    /**
     * Picks the starting location for the mode, shows it in the label and requests its forecast.
     * It touches only the label and the network, so it can run before the chart page has loaded.
     */
    private void setLocation() {
        if (SELECT_MODE == LAND_MODE) {
            // SaveLocation holds a JSON array of land ids. Gson returns null for an empty string,
            // which the check below turns into an empty list.
            String savelocation = prefs.getString("SaveLocation", "");
            Gson gson = new Gson();
            List<String> savedIds = gson.fromJson(savelocation, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (savedIds == null)
                savedIds = new ArrayList<String>();
            checkList = new ArrayList<>();
            // The outer loop runs over the saved ids, so checkList keeps the user's saved order.
            // Each id is looked up in the HomeUtil.locationIdName rows, and ids with no row are
            // dropped.
            for (String savedId : savedIds) {
                for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                    if (savedId.equals(HomeUtil.locationIdName[i][0])) {
                        checkList.add(HomeUtil.locationIdName[i]);
                    }
                }
            }
            // With no saved areas, checkList gets one row. That row is the built-in default when
            // nothing was chosen before; otherwise it is the previously chosen id with its name
            // from HomeUtil.
            if (checkList.isEmpty()) {

                if (HomeUtil.selectedLandArea.isEmpty()) {
                    checkList.add(new String[]{"J044", "彰化縣|王功區"});
                } else {
                    checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});
                }

                locationTV.setText(checkList.get(0)[1]);
                try {
                    requestWindSpeed(checkList.get(0)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (HomeUtil.selectedLandArea.equals("")) {
                    locationTV.setText(checkList.get(0)[1]);
                    try {
                        requestWindSpeed(checkList.get(0)[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Shows and requests the row whose id equals the stored preference. If no row
                    // matches, no request is made here.
                    for (int i = 0; i < checkList.size(); i++) {
                        if (checkList.get(i)[0].equals(HomeUtil.selectedLandArea)) {
                            try {
                                locationTV.setText(checkList.get(i)[1]);
                                requestWindSpeed(checkList.get(i)[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {
            // A stored preference is shown directly as the label. It is then mapped back to an id
            // by matching its key against the preferred list, or against the full list when the
            // preferred list is empty. The request runs only on a match.
            if (!HomeUtil.selectedRockFishingArea.equals("")) {
                locationTV.setText(HomeUtil.selectedRockFishingArea);
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                if (checkRFList.isEmpty()) {
                    List<IdNameVO> allRockFishingPort = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
                    for (IdNameVO allRockFishingPortVal : allRockFishingPort) {
                        String selectedVal = allRockFishingPortVal.County + "|" + allRockFishingPortVal.locationName;
                        if (selectedVal.equals(HomeUtil.selectedRockFishingArea)) {
                            checkRFList.add(allRockFishingPortVal);
                            break;
                        }
                    }
                }
                for (IdNameVO val : checkRFList) {
                    String selectedVal = val.County + "|" + val.locationName;
                    if (selectedVal.equals(HomeUtil.selectedRockFishingArea)) {
                        try {
                            requestWindSpeed(val.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                //設為首選該地區
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();
                // With no stored preference, the first preferred entry, or else the first entry of
                // the full list, becomes both the label and the new stored preference.
                if (checkRFList.isEmpty()) {
                    List<IdNameVO> allRockFishingPort = ProfileStorageUtil.getInstance().getAllRockFishingIdName(this);
                    checkRFList.add(allRockFishingPort.get(0));
                }
                locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);
                try {
                    requestWindSpeed(checkRFList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            // Mirrors the rock-fishing branch, using the fishing-port lists and
            // HomeUtil.selectedFishingPortArea.
            if (!HomeUtil.selectedFishingPortArea.equals("")) {
                locationTV.setText(HomeUtil.selectedFishingPortArea);
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty()) {
                    List<IdNameVO> allFishingPortPort = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);
                    for (IdNameVO allFishingPortPortVal : allFishingPortPort) {
                        String selectedVal = allFishingPortPortVal.County + "|" + allFishingPortPortVal.locationName;
                        if (selectedVal.equals(HomeUtil.selectedFishingPortArea)) {
                            checkFPList.add(allFishingPortPortVal);
                            break;
                        }
                    }
                }
                for (IdNameVO val : checkFPList) {
                    String selectedVal = val.County + "|" + val.locationName;
                    if (selectedVal.equals(HomeUtil.selectedFishingPortArea)) {
                        try {
                            requestWindSpeed(val.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                //設為首選該地區
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();
                if (checkFPList.isEmpty()) {
                    List<IdNameVO> allFishingPortPort = ProfileStorageUtil.getInstance().getAllFishingPortIdName(this);
                    checkFPList.add(allFishingPortPort.get(0));
                }
                locationTV.setText(String.format("%s|%s",checkFPList.get(0).County, checkFPList.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);
                try {
                    requestWindSpeed(checkFPList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches the forecast for one id from ApiList.getDomain() + id + "?v=wind3h_for". A
     * cancellable progress dialog is shown, and each callback path dismisses it.
     */
    private void requestWindSpeed(String locationId) throws Exception {
        final ProgressDialog loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true, true);
        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=wind3h_for", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String responseString) {

                // Saved before parsing, so saveData keeps the raw response even if it cannot be
                // parsed.
                saveJson = responseString;

                // Fresh lists are assigned before the try, so a parse failure leaves them empty
                // instead of holding the previous location's data. In that case setWebData throws
                // on get(0), and the UI step shows the error toast.
                windDirList = new ArrayList<>();
                windSpeedList = new ArrayList<>();
                windScaleList = new ArrayList<>();

                try {
                    JSONObject json = new JSONObject(responseString);
                    // The wind3h_for field is read as a string and handed to Gson as a JSON array
                    // of WindVO.
                    List<WindVO> forecasts = new Gson().fromJson(json.optString("wind3h_for"), new TypeToken<ArrayList<WindVO>>() {
                    }.getType());
                    // Sorting compares the time strings character by character. That order becomes
                    // the slot order shared by all three lists and by the chart.
                    Collections.sort(forecasts, new Comparator<WindVO>() {
                        public int compare(WindVO s1, WindVO s2) {
                            return s1.getTime().compareTo(s2.getTime());
                        }
                    });
                    for (WindVO item : forecasts) {
                        windDirList.add(new String[]{item.getTime(), item.getWindDir()});
                        windSpeedList.add(new String[]{item.getTime(), item.getWindSpeed()});
                        // Appending "" turns the scale into a string, and a null scale into the
                        // text "null". setWebData and toJsNumber treat that text as no value.
                        windScaleList.add(new String[]{item.getTime(), item.getWindScale() + ""});
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                //用 runOnUiThread 關係到 UI 就放進去
                WindSpeedActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            loadingPage.dismiss();
                            // Resetting to slot 0 before drawing keeps the index inside the new
                            // lists, which may be shorter than the old ones.
                            itemSelected = 0;
                            // The direction list is passed as the first argument, so the page's
                            // fourth series carries direction text as quoted strings, not speeds.
                            setWebData(windDirList, windScaleList);

                            setWindData(itemSelected);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(WindSpeedActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                        loadingPage.dismiss();
                    }
                });
            }

            @Override
            public void onConnectionError(int requestCode, String result) {
                // Connection failures leave the previous lists and saveJson untouched.
                loadingPage.dismiss();
                Toast.makeText(WindSpeedActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();

            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Fills the labels for one slot. The speed markers "<=1" and ">=11" show as (1m/s) and
     * (11m/s), and any other value, say "4", shows as (4m/s). The scale markers "<=1" and ">=6"
     * show as ≤1級 and ≥6級, and "3" shows as 3級.
     */
    private void setWindData(int index) {

        if (windSpeedList.get(index)[1].equals("<=1")) {
            windSpeedNumTV.setText("(1m/s)");
        } else if (windSpeedList.get(index)[1].equals(">=11")) {
            windSpeedNumTV.setText("(11m/s)");
        } else {
            windSpeedNumTV.setText("(" + windSpeedList.get(index)[1] + "m/s)");
        }

        if (windScaleList.get(index)[1].equals("<=1")) {
            windScaleNumTV.setText("≤1級");
        } else if (windScaleList.get(index)[1].equals(">=6")) {
            windScaleNumTV.setText("≥6級");
        } else {
            windScaleNumTV.setText(windScaleList.get(index)[1] + "級");
        }
        windDirTextTV.setText(windDirList.get(index)[1]);

        try {
            // Only ParseException is caught here. Other exceptions, such as an index out of range,
            // reach the caller's catch.
            Date t = HomeUtil.TIME_FORMAT.parse(windDirList.get(index)[0]);
            String t1 = HomeUtil.TIME_FORMAT_4.format(t);

            Calendar cal = Calendar.getInstance();
            cal.setTime(t);
            // Calendar months start at 0, so one is added before the solar-to-lunar conversion.
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();
            String dateText = t1 + " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(t);
            duringDateTV.setText(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The arrow image is chosen from the same direction text that is shown in the label.
        WeatherUtil.setWindArrow(windDirList.get(index)[1], windDirIV);
    }

    /**
     * Builds three JavaScript array literals and hands them to the page's setData once the page
     * has loaded. It then highlights the selected slot with transbydata.
     */
    private void setWebData(List<String[]> dirList, final List<String[]> scaleList) {
        // Each series is built as a string: jsData holds the scale points, dateLabels the axis
        // labels and wind the direction points.
        String jsData = "[";
        String dateLabels = "[";
        String wind = "[";
        // Fails early when the first wind scale is not a number
        if (!scaleList.get(0)[1].equals("<=1") && !scaleList.get(0)[1].equals(">=6")
                && !scaleList.get(0)[1].equals("null")) {
            Double.parseDouble(scaleList.get(0)[1]);
        }
        for (int i = 0; i < dirList.size(); i++) {
            try {
                Date t = HomeUtil.TIME_FORMAT.parse(dirList.get(i)[0]);
                String date = HomeUtil.TIME_FORMAT_2.format(t);

                // JSONObject.quote escapes the direction text so that quotes or backslashes in it
                // cannot break the generated script.
                wind += "{x: \"" + date + "\", y: " + JSONObject.quote(dirList.get(i)[1]) + "}";
                if (i < dirList.size() - 1)
                    wind += ",";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < scaleList.size(); i++) {
            try {
                Date t = HomeUtil.TIME_FORMAT.parse(scaleList.get(i)[0]);
                String date = HomeUtil.TIME_FORMAT_2.format(t);

                Calendar cal = Calendar.getInstance();
                cal.setTime(t);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                jsData += "{x: \"" + date + "\", y: ";
                String scale;
                // Clamp markers become their bound numbers, so "<=1" plots as 1 and ">=6" plots as
                // 6. A value of "3" becomes y: 3.0 through toJsNumber, and an unparsable value
                // becomes y: null.
                if (scaleList.get(i)[1].equals("<=1")) {
                    scale = "1";
                } else if (scaleList.get(i)[1].equals(">=6")) {
                    scale = "6";
                } else {
                    scale = scaleList.get(i)[1];
                }
                jsData += toJsNumber(scale) + "}";
                if (i < scaleList.size() - 1)
                    jsData += ",";
                // Only slots at hours 0 to 2 get an axis label, so 3-hour data gets about one
                // label per day.
                if (hour == 0 || hour == 1 || hour == 2) {
                    dateLabels += "\"" + date + "\",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final String mData = jsData + "]";
        final String mWindDir = wind + "]";
        // Strips the trailing comma left by the label loop. For example, ["a","b", becomes
        // ["a","b"], and a bare [ with no labels becomes [].
        final String mDateText = (dateLabels.endsWith(",") ? dateLabels.substring(0, dateLabels.length() - 1) : dateLabels) + "]";
        // The y-axis range passed to the page is fixed at [0,10.0] whatever the data.
        final String mYScale = "[" + 0 + "," + 10.0 + "]";


        // Re-posts itself every delay milliseconds until pageIsFinished is true, then runs setData
        // once. If the page has already loaded, it runs on the first tick.
        Runnable pollTask = new Runnable() {
            public void run() {
                // Wait until the chart page has finished loading
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {

                    webView.evaluateJavascript("setData(" + mData + "," + mYScale + "," + mDateText + "," + mWindDir + ")", null);
                    try {
                        // itemSelected is read when the task runs, not when it was posted, so a
                        // button press during polling changes which slot is highlighted.
                        Date t = HomeUtil.TIME_FORMAT.parse(scaleList.get(itemSelected)[0]);
                        String date = HomeUtil.TIME_FORMAT_2.format(t);
                        String windScale;
                        if (scaleList.get(itemSelected)[1].equals("<=1")) {
                            windScale = "1";
                        } else if (scaleList.get(itemSelected)[1].equals(">=6")) {
                            windScale = "6";
                        } else {
                            windScale = scaleList.get(itemSelected)[1];
                        }
                        webView.evaluateJavascript("transbydata(" + JSONObject.quote(date) + "," + toJsNumber(windScale) + ")", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(pollTask, delay);
    }

    /**
     * Steps one slot earlier, stopping at 0. It updates the chart highlight with transbydata and
     * then the labels, using the same marker-to-number mapping as setWebData.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0)
                return;
            else
                itemSelected--;
            Date t = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
            String date = HomeUtil.TIME_FORMAT_2.format(t);
            String windScale;
            if (windScaleList.get(itemSelected)[1].equals("<=1")) {
                windScale = "1";
            } else if (windScaleList.get(itemSelected)[1].equals(">=6")) {
                windScale = "6";
            } else {
                windScale = windScaleList.get(itemSelected)[1];
            }
            webView.evaluateJavascript("transbydata(" + JSONObject.quote(date) + "," + toJsNumber(windScale) + ")", null);
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps one slot later, stopping at the last index. Any exception thrown while updating,
     * including an index out of range, is printed and ignored.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == windScaleList.size() - 1)
                return;
            else
                itemSelected++;
            Date t = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
            String date = HomeUtil.TIME_FORMAT_2.format(t);
            String windScale;
            if (windScaleList.get(itemSelected)[1].equals("<=1")) {
                windScale = "1";
            } else if (windScaleList.get(itemSelected)[1].equals(">=6")) {
                windScale = "6";
            } else {
                windScale = windScaleList.get(itemSelected)[1];
            }
            webView.evaluateJavascript("transbydata(" + JSONObject.quote(date) + "," + toJsNumber(windScale) + ")", null);
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a scale string into a JavaScript number literal, or into "null" for anything else,
     * so the value never goes into the script as raw text. For example, "3" gives 3.0, while "abc"
     * and null give null. "NaN" and "Infinity" parse as numbers but also give null.
     */
    private static String toJsNumber(String value) {
        try {
            double d = Double.parseDouble(value);
            return (Double.isNaN(d) || Double.isInfinite(d)) ? "null" : String.valueOf(d);
        } catch (NumberFormatException | NullPointerException e) {
            return "null";
        }
    }

    /**
     * Configures the WebView for the chart page. JavaScript is enabled for the setData and
     * transbydata calls, zoom is allowed without on-screen buttons, and the page is laid out for a
     * wide viewport.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false); // 隱藏縮放原件
        webView.getSettings().setSupportZoom(true);// 用於設置webview放大
        webView.getSettings().setBuiltInZoomControls(true);// 是否與顯示縮放按鈕
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // A load error hides the chart view, while the labels keep working from the lists.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Handle the error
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

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures the root view as an image Uri through ScreenshotUtil and offers it to any app that
     * handles ACTION_SEND with type image/png. A null Uri shows an error toast instead.
     */
    void shareScreen() {
        //將畫面截圖
        View rootView = findViewById(R.id.activity_wind_speed);
        // The capture runs synchronously between showing and dismissing the progress dialog.
        final ProgressDialog loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true, true);
        final Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), rootView, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(WindSpeedActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            //呼叫分享應用程式
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, "選擇分享方式"));
        }

    }

    /**
     * Stores a history entry whose subject comes from the mode, which is always one of the three
     * codes. The entry keeps the raw response, the current label text and the save time formatted
     * with TIME_FORMAT.
     */
    void saveData() {
        HistoryData mData = new HistoryData();
        if (SELECT_MODE == LAND_MODE) {
            mData.subject = "陸上養殖-風速";
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {
            mData.subject = "磯釣-風速";
        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            mData.subject = "漁港-風速";
        }
        mData.contentJson = saveJson;
        mData.loc = locationTV.getText().toString();
        mData.icon_Identifier = "menu_btn_windspeed";
        mData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, mData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

}
