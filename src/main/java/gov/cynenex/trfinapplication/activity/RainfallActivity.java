/*
 * Shows hourly rainfall observations and six-hour rain-probability forecasts for one location, in
 * one of three modes taken from the launching intent. setLocation picks a starting location and
 * selectLocation lets the user switch. Both end in requestRainfall, which fetches JSON, parses it
 * through setOtherList into two time-sorted lists, and then, on the UI thread, fills the date
 * range, the chart and the forecast table. The chart is drawn by a bundled HTML page in the
 * WebView. setWebData builds JavaScript literals and polls until onPageFinished has set
 * pageIsFinished, so each page reload must clear that flag before new data arrives. The current
 * choice is kept in HomeUtil's selected-area fields, and the last raw response is kept for
 * saveData.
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
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RainfallActivity extends AppCompatActivity {

    /**
     * Opened in onCreate before setLocation runs, because setLocation reads the saved land list
     * from it.
     */
    SharedPreferences prefs;
    /**
     * Land-mode choices, each row being {location id, display name} taken from
     * HomeUtil.locationIdName; selectLocation indexes it by dialog position, so its order is the
     * dialog order.
     */
    List<String[]> checkList = new ArrayList<>();

    TextView title, locationTV, duringDateTV;
    WebView webView;
    /**
     * Bundled chart page; it is reloaded on every location change, and setWebData waits for it to
     * finish loading before pushing data.
     */
    private String linkUrl = "file:///android_asset/rainfall.html";

    LinearLayout parentLayout;
    /**
     * Observation rows {time string, rainfall as text}, rebuilt for each response and sorted
     * ascending by time string; a missing rainfall is stored as the text NaN.
     */
    List<String[]> rainObsList = new ArrayList<>();
    /**
     * Forecast rows {time string, probability as text}; setForTable reads indices 0 to 7 and the
     * last row.
     */
    List<String[]> rainForList = new ArrayList<>();

    /**
     * These three values are the only ones accepted from the MODE intent extra; SELECT_MODE keeps
     * LAND_MODE (0) when any other value arrives.
     */
    final int LAND_MODE = 0;
    final int ROCK_FISHING_MODE = 3;
    final int FISHING_PORT_MODE = 4;
    int SELECT_MODE = 0;

    /**
     * Set by the WebView client's onPageFinished and cleared before each reload; the runnable in
     * setWebData only pushes data once it is true.
     */
    private boolean pageIsFinished = false;

    /**
     * Raw body of the latest response, which saveData stores; it stays empty until the first
     * response arrives.
     */
    private String saveJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rainfall);

        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        duringDateTV = findViewById(R.id.duringDateTV);
        webView = findViewById(R.id.webview);

        parentLayout = findViewById(R.id.parentLayout);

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

        // 99 is the fallback when the extra is absent; it matches no case, so only a log line
        // results and the land-mode default stays.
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
                LogUtil.e("RainfallActivity", "SELECT_MODE no value.");
        }

        // Must come before setLocation, which reads the saved land ids from these preferences.
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);

        // The client is installed before the first load, so onPageFinished fires for that load and
        // pageIsFinished can become true.
        setWebView();
        webView.loadUrl(linkUrl);

        // Starts the first request; its chart data is held back by setWebData until the page
        // loaded just above has finished.
        setLocation();
        title.setText("");
    }

    void back() {
        finish();
    }

    /**
     * Builds a picker of the current mode's locations. On a choice it reloads the chart page,
     * records the choice in HomeUtil and requests data for it. In land mode the items come from
     * checkList as filled by setLocation. In the other modes they come from ProfileStorageUtil's
     * saved list, falling back to the single full-list entry that matches the stored selection.
     */
    void selectLocation() {

        final List<String> locationNameList = new ArrayList<String>();

        if (SELECT_MODE == LAND_MODE) {

            for (String[] strings : checkList) {
                locationNameList.add(strings[1]);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(locationNameList.get(which));
                    try {
                        // Cleared before the reload so the runnable for the new request waits for
                        // the new page instead of treating the old one as ready.
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        // Stored in HomeUtil so that the next setLocation starts from this choice.
                        HomeUtil.selectedLandArea = checkList.get(which)[0];
                        requestRainfall(checkList.get(which)[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {

            // If no rock-fishing spots are saved, the list is filled with the one full-list entry
            // whose "County|locationName" key equals the stored selection; with no match, the
            // dialog shows no items.
            List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();

            if (checkRFList.isEmpty()) {
                List<IdNameVO> allRFList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(RainfallActivity.this);
                for (IdNameVO checkRF : allRFList) {
                    if ((checkRF.County + "|" + checkRF.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                        checkRFList.add(checkRF);
                        break;
                    }
                }
            }


            for (IdNameVO checkRF : checkRFList) {
                locationNameList.add(checkRF.County + "|" + checkRF.locationName);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The label and the stored selection use the same "County|locationName" key
                    // that setLocation compares against.
                    locationTV.setText(checkRFList.get(which).County + "|" + checkRFList.get(which).locationName);
                    try {
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedRockFishingArea = checkRFList.get(which).County + "|" + checkRFList.get(which).locationName;
                        requestRainfall(checkRFList.get(which).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();

        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            // Same fallback as the rock-fishing branch, using the fishing-port lists and the
            // fishing-port selection.
            List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();

            if (checkFPList.isEmpty()) {
                List<IdNameVO> allRFList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(RainfallActivity.this);
                for (IdNameVO checkRF : allRFList) {
                    if ((checkRF.County + "|" + checkRF.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                        checkFPList.add(checkRF);
                        break;
                    }
                }
            }

            for (IdNameVO checkFP : checkFPList) {
                locationNameList.add(checkFP.County + "|" + checkFP.locationName);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("請選擇區域");
            builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    locationTV.setText(checkFPList.get(which).County + "|" + checkFPList.get(which).locationName);
                    try {
                        pageIsFinished = false;
                        webView.loadUrl(linkUrl);
                        HomeUtil.selectedFishingPortArea = checkFPList.get(which).County + "|" + checkFPList.get(which).locationName;
                        requestRainfall(checkFPList.get(which).id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.create().show();
        }
    }

    /**
     * Chooses the starting location for the current mode, shows its name and requests its data,
     * each mode resolving the choice differently.
     */
    private void setLocation() {
        if (SELECT_MODE == LAND_MODE) {
            Gson gson = new Gson();
            // The preference holds a JSON array of land ids; a missing value gives "", which Gson
            // turns into null, hence the null check below.
            String strLand = prefs.getString("SaveLocation", "");
            List<String> landList;
            landList = gson.fromJson(strLand, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (landList == null)
                landList = new ArrayList<>();

            checkList = new ArrayList<>();
            // checkList follows the order of the saved ids; ids not found in
            // HomeUtil.locationIdName are dropped.
            for (String oneLand : landList) {
                for (int i = 0; i < HomeUtil.locationIdName.length; i++) {
                    if (oneLand.equals(HomeUtil.locationIdName[i][0])) {
                        checkList.add(HomeUtil.locationIdName[i]);
                    }
                }
            }

            // With no usable saved ids, the single choice is the stored selection (its name looked
            // up through HomeUtil) or, if none is stored, a fixed default id/name pair.
            if (checkList.isEmpty()) {
                if (HomeUtil.selectedLandArea.isEmpty()) {
                    checkList.add(new String[]{"J044", "彰化縣|王功區"});
                } else {
                    checkList.add(new String[]{HomeUtil.selectedLandArea, HomeUtil.getLocNameByLabel(HomeUtil.selectedLandArea)});
                }
                locationTV.setText(checkList.get(0)[1]);
                try {
                    requestRainfall(checkList.get(0)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // With saved ids, the stored selection is used if it is among them; otherwise the
                // first saved entry is used.
                if (HomeUtil.selectedLandArea.equals("")) {
                    locationTV.setText(checkList.get(0)[1]);
                    try {
                        requestRainfall(checkList.get(0)[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    boolean found = false;
                    for (int i = 0; i < checkList.size(); i++) {
                        if (checkList.get(i)[0].equals(HomeUtil.selectedLandArea)) {
                            found = true;
                            try {
                                locationTV.setText(checkList.get(i)[1]);
                                requestRainfall(checkList.get(i)[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!found) {
                        locationTV.setText(checkList.get(0)[1]);
                        try {
                            requestRainfall(checkList.get(0)[0]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (SELECT_MODE == ROCK_FISHING_MODE) {

            // A stored "County|locationName" key is shown as it is and resolved to an id through
            // the saved list, or through the full list when nothing is saved; if no entry matches,
            // no request is sent.
            if (!HomeUtil.selectedRockFishingArea.equals("")) {
                locationTV.setText(HomeUtil.selectedRockFishingArea);

                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();

                if (checkRFList.isEmpty()) {
                    List<IdNameVO> allRFList = ProfileStorageUtil.getInstance().getAllRockFishingIdName(RainfallActivity.this);
                    for (IdNameVO checkRF : allRFList) {
                        if ((checkRF.County + "|" + checkRF.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                            checkRFList.add(checkRF);
                            break;
                        }
                    }
                }

                for (IdNameVO checkRF : checkRFList) {
                    if ((checkRF.County + "|" + checkRF.locationName).equals(HomeUtil.selectedRockFishingArea)) {
                        try {
                            requestRainfall(checkRF.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }

            } else {
                // With no stored selection, the first saved spot is used, or the first of the full
                // list when none is saved, and it becomes the stored selection.
                List<IdNameVO> checkRFList = ProfileStorageUtil.getInstance().getRockFishingIdName();

                if (checkRFList.isEmpty())
                    checkRFList.add(ProfileStorageUtil.getInstance().getAllRockFishingIdName(RainfallActivity.this).get(0));

                locationTV.setText(String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName));
                HomeUtil.selectedRockFishingArea = String.format("%s|%s", checkRFList.get(0).County, checkRFList.get(0).locationName);
                try {
                    requestRainfall(checkRFList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (SELECT_MODE == FISHING_PORT_MODE) {
            // Same resolution as the rock-fishing branch, using the fishing-port lists and
            // selection.
            if (!HomeUtil.selectedFishingPortArea.equals("")) {
                locationTV.setText(HomeUtil.selectedFishingPortArea);

                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();

                if (checkFPList.isEmpty()) {
                    List<IdNameVO> allRFList = ProfileStorageUtil.getInstance().getAllFishingPortIdName(RainfallActivity.this);
                    for (IdNameVO checkRF : allRFList) {
                        if ((checkRF.County + "|" + checkRF.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                            checkFPList.add(checkRF);
                            break;
                        }
                    }
                }

                for (IdNameVO checkFP : checkFPList) {
                    if ((checkFP.County + "|" + checkFP.locationName).equals(HomeUtil.selectedFishingPortArea)) {
                        try {
                            requestRainfall(checkFP.id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }

            } else {
                // As in the rock-fishing branch, the first saved port or else the first of the
                // full list becomes the stored selection.
                List<IdNameVO> checkFPList = ProfileStorageUtil.getInstance().getFishingPortIdName();

                if (checkFPList.isEmpty())
                    checkFPList.add(ProfileStorageUtil.getInstance().getAllFishingPortIdName(RainfallActivity.this).get(0));

                locationTV.setText(String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName));
                HomeUtil.selectedFishingPortArea = String.format("%s|%s", checkFPList.get(0).County, checkFPList.get(0).locationName);
                try {
                    requestRainfall(checkFPList.get(0).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches both series for one location id and fills the screen from them. A cancelable
     * progress dialog stays up until the result handler or the error handler dismisses it.
     */
    private void requestRainfall(String locationId) throws Exception {
        final ProgressDialog loadingPage = ProgressDialog.show(RainfallActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);

        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/json");
        header.put("Authorization", "YOUR_API_KEY");


        // The URL is the domain from ApiList, then the id, then a query naming the two series,
        // rain1h_obs and PoP6h_for, that setOtherList reads.
        ApiRequest.connectionApi(RainfallActivity.this, ApiList.getDomain() + locationId + "?v=rain1h_obs,PoP6h_for", null, header, new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, final String requestResult) {

                // Stored even when parsing below fails, so a later save keeps whatever body
                // arrived.
                saveJson = requestResult;

                // Parsed before switching to the UI thread; the runnable then reads the list
                // fields this call replaces.
                setOtherList(requestResult);


                // View updates run on the UI thread. Any exception inside, including one from an
                // empty observation list, shows the retry toast, and the dialog is dismissed
                // either way.
                RainfallActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            // The lists are sorted ascending, so the first and last observations
                            // give the range shown, printed in solar form and as lunar month/day.
                            Date start = HomeUtil.TIME_FORMAT.parse(rainObsList.get(0)[0]);
                            Date end = HomeUtil.TIME_FORMAT.parse(rainObsList.get(rainObsList.size() - 1)[0]);
                            Calendar prevCal = Calendar.getInstance();
                            prevCal.setTime(start);

                            // Calendar.MONTH is zero-based, so 1 is added before the lunar
                            // conversion; for example a March date has MONTH 2 and is passed as 3.
                            Lunar startLunar = LunarUtil.solar2Lunar(prevCal.get(Calendar.YEAR), prevCal.get(Calendar.MONTH) + 1, prevCal.get(Calendar.DATE)).get();

                            String lunarDate = startLunar.getMonth() + "/" + startLunar.getDay() + " ~ ";

                            prevCal.setTime(end);
                            startLunar = LunarUtil.solar2Lunar(prevCal.get(Calendar.YEAR), prevCal.get(Calendar.MONTH) + 1, prevCal.get(Calendar.DATE)).get();
                            lunarDate += startLunar.getMonth() + "/" + startLunar.getDay();
                            duringDateTV.setText(HomeUtil.TIME_FORMAT_4.format(start) + " ~ " + HomeUtil.TIME_FORMAT_4.format(end) + " 農曆" + lunarDate);

                            // Only queues the chart update; the table below is built straight
                            // away.
                            setWebData(rainObsList);



                            setForTable();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(RainfallActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                        loadingPage.dismiss();
                    }
                });
            }

            @Override
            public void onConnectionError(int requestCode, String requestResult) {
                // Only the dialog and a toast are handled here; the lists and saveJson keep their
                // previous contents.
                loadingPage.dismiss();
                Toast.makeText(RainfallActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Parses a body in which each series is a JSON object keyed by time rather than an array. It
     * appends to the existing lists without clearing them and sorts both by time string. Parse
     * errors are printed and leave whatever rows were added so far.
     */
    private void setLandList(String requestResult) {

        try {
            JSONObject json = new JSONObject(requestResult).getJSONObject("rain1h_obs");
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                rainObsList.add(new String[]{key, json.optDouble(key) + ""});
            }

            json = new JSONObject(requestResult).getJSONObject("PoP6h_for");
            iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                rainForList.add(new String[]{key, json.optString(key) + ""});
            }

            Collections.sort(rainObsList, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    return o1[0].compareTo(o2[0]);
                }
            });

            Collections.sort(rainForList, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    return o1[0].compareTo(o2[0]);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both lists with rows parsed from the array-shaped response; each element's Time
     * becomes the key and its Rain or PoP6h the value.
     */
    private void setOtherList(String requestResult) {

        try {

            // Fresh lists keep a new response from mixing with the previous location's rows; if
            // parsing fails midway they hold only the rows read so far.
            rainObsList = new ArrayList<>();
            rainForList = new ArrayList<>();

            JSONObject json = new JSONObject(requestResult);


            JSONArray ja = json.getJSONArray("rain1h_obs");
            for (int i = 0; i < ja.length(); i++) {
                // optDouble yields NaN when Rain is missing or not numeric, stored as the text
                // NaN; optString yields "" for a missing PoP6h and the text null for a JSON null.
                String key = ja.getJSONObject(i).optString("Time");
                rainObsList.add(new String[]{key, ja.getJSONObject(i).optDouble("Rain") + ""});
            }

            ja = json.getJSONArray("PoP6h_for");
            for (int i = 0; i < ja.length(); i++) {
                String key = ja.getJSONObject(i).optString("Time");
                rainForList.add(new String[]{key, ja.getJSONObject(i).optString("PoP6h") + ""});
            }

            // Times are compared as plain strings, which matches time order as long as every value
            // uses the same fixed-width format.
            Collections.sort(rainObsList, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    return o1[0].compareTo(o2[0]);
                }
            });

            Collections.sort(rainForList, new Comparator<String[]>() {
                @Override
                public int compare(String[] o1, String[] o2) {
                    return o1[0].compareTo(o2[0]);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the forecast table from rainForList and puts it in place of parentLayout's contents.
     * It reads rows 0 to 7 and dates its day headers from rows 0, 4 and the last row. Each of the
     * eight probability cells shows -- when the value is the text null, otherwise the value with %
     * appended.
     */
    private void setForTable() throws Exception {

        if (rainForList == null || rainForList.isEmpty())
            return;

        // Pick the table layout by how many forecast slots fall on the first day
        int mode;
        // The first date change decides the mode. Only row 0 on its date gives 143. Rows 0 and 1
        // sharing a date but not row 2 gives 242. Rows 0 to 2 sharing a date gives 341. Rows 0 to
        // 3 all on one date gives 44.
        if (!rainForList.get(0)[0].split(" ")[0].equals(rainForList.get(1)[0].split(" ")[0]))
            mode = 143;
        else if (!rainForList.get(0)[0].split(" ")[0].equals(rainForList.get(2)[0].split(" ")[0]))
            mode = 242;
        else if (!rainForList.get(0)[0].split(" ")[0].equals(rainForList.get(3)[0].split(" ")[0]))
            mode = 341;
        else
            mode = 44;

        // The parent passed to inflate below only supplies layout parameters; the view is attached
        // later by addView.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View childLayoutTable = null;

        switch (mode) {
            case 44:
                childLayoutTable = inflater.inflate(R.layout.layout_rainfall_44, findViewById(R.id.childLayout), false);
                break;
            case 143:
                childLayoutTable = inflater.inflate(R.layout.layout_rainfall_143, findViewById(R.id.childLayout), false);
                break;
            case 242:
                childLayoutTable = inflater.inflate(R.layout.layout_rainfall_242, findViewById(R.id.childLayout), false);
                break;
            case 341:
                childLayoutTable = inflater.inflate(R.layout.layout_rainfall_341, findViewById(R.id.childLayout), false);
                break;
        }

        // Day one's header comes from row 0, formatted with TIME_FORMAT_4 and followed by its
        // lunar month/day.
        TextView day1TV = childLayoutTable.findViewById(R.id.day1TV);
        Date s = HomeUtil.TIME_FORMAT.parse(rainForList.get(0)[0]);

        Calendar cal = Calendar.getInstance();
        cal.setTime(s);
        String date = HomeUtil.TIME_FORMAT_4.format(s);
        Lunar startLunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)).get();

        day1TV.setText(date + " 農曆" + startLunar.getMonth() + "/" + startLunar.getDay());


        TextView day2TV = childLayoutTable.findViewById(R.id.day2TV);
        // Row 4 starts day two's header in every mode.
        s = HomeUtil.TIME_FORMAT.parse(rainForList.get(4)[0]);
        cal.setTime(s);
        date = HomeUtil.TIME_FORMAT_4.format(s);
        startLunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)).get();

        day2TV.setText(date + " 農曆" + startLunar.getMonth() + "/" + startLunar.getDay());

        // Only the layouts other than 44 have a third day header, and it is taken from the last
        // row.
        if (mode != 44) {
            TextView day3TV = childLayoutTable.findViewById(R.id.day3TV);
            s = HomeUtil.TIME_FORMAT.parse(rainForList.get(rainForList.size() - 1)[0]);
            cal.setTime(s);
            date = HomeUtil.TIME_FORMAT_4.format(s);
            startLunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE)).get();
            day3TV.setText(date + " 農曆" + startLunar.getMonth() + "/" + startLunar.getDay());
        }

        ((TextView) childLayoutTable.findViewById(R.id.num1TV)).setText(rainForList.get(0)[1].equals("null") ? "--" : rainForList.get(0)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num2TV)).setText(rainForList.get(1)[1].equals("null") ? "--" : rainForList.get(1)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num3TV)).setText(rainForList.get(2)[1].equals("null") ? "--" : rainForList.get(2)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num4TV)).setText(rainForList.get(3)[1].equals("null") ? "--" : rainForList.get(3)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num5TV)).setText(rainForList.get(4)[1].equals("null") ? "--" : rainForList.get(4)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num6TV)).setText(rainForList.get(5)[1].equals("null") ? "--" : rainForList.get(5)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num7TV)).setText(rainForList.get(6)[1].equals("null") ? "--" : rainForList.get(6)[1] + "%");
        ((TextView) childLayoutTable.findViewById(R.id.num8TV)).setText(rainForList.get(7)[1].equals("null") ? "--" : rainForList.get(7)[1] + "%");

        // Clearing first means only the newest table remains when the location changes.
        parentLayout.removeAllViews();
        parentLayout.addView(childLayoutTable);
    }

    /**
     * Turns the rows into three JavaScript literals: a point array, a list of midnight date labels
     * and a y-axis range. It then hands them to the page's setData once the page has loaded.
     */
    private void setWebData(List<String[]> rainList) {

        String mData = "" + "[";
        String mDate = "" + "[";
        String mYScale;

        // Starts from the first value; a NaN here is replaced by the next value seen, since the
        // test below also accepts a NaN current maximum.
        double yScale = Double.parseDouble(rainList.get(0)[1]);

        for (int i = 0; i < rainList.size(); i++) {
            try {
                // A row whose time fails to parse gets no point and no label, but its value still
                // counts toward the maximum.
                Date startD = HomeUtil.TIME_FORMAT.parse(rainList.get(i)[0]);

                String date = HomeUtil.TIME_FORMAT_2.format(startD);
                String hour;

                Calendar cal = Calendar.getInstance();
                cal.setTime(startD);
                hour = cal.get(Calendar.HOUR_OF_DAY) + "";

                // The value is inserted as it stands, so a missing reading appears as NaN in the
                // literal; each point is {x: "date", y: value}.
                mData += "{x: " + '\"' + date + '\"' + ", y: " + rainList.get(i)[1] + "}";

                if (i < rainList.size() - 1) {
                    mData += ",";
                }

                // Only hour-0 readings add a date label, giving one label per day boundary.
                if (hour.equals("0")) {
                    mDate += '\"' + date + '\"' + ",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (Double.isNaN(yScale) || Double.parseDouble(rainList.get(i)[1]) > yScale) {
                yScale = Double.parseDouble(rainList.get(i)[1]);
            }
        }
        mData += "]";
        // Drops the trailing comma; with no midnight reading the labels become [].
        mDate = (mDate.endsWith(",") ? mDate.substring(0, mDate.length() - 1) : mDate) + "]";

        if (Double.isNaN(yScale)) {
            yScale = 0;
        }
        // Adds 10 of headroom and rounds up to the next multiple of ten. A maximum of 7.5 gives
        // ceil(17.5)=18, then 19 and 20, so the range is [0,20.0]; a maximum of 0 gives [0,10.0].
        yScale = Math.ceil(yScale + 10);
        while (yScale % 10 != 0) {
            yScale++;
        }
        mYScale = "[0," + yScale + "]";





        // Copied into final locals so the anonymous runnable can capture them.
        String finalMData = mData;
        String finalMDateText = mDate;
        String finalMYScale = mYScale;

        Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every delay milliseconds until the page has finished, then calls
                // setData once.
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + ")");
                }
            }
        };

        mHandler.postDelayed(mRunnable, delay);
    }

    /**
     * Created with the activity, so it posts to the main thread's looper that the activity is
     * created on.
     */
    private final Handler mHandler = new Handler();
    /**
     * Polling interval in milliseconds for the wait in setWebData.
     */
    private final int delay = 300;



    /**
     * Configures the WebView; JavaScript must be enabled for the javascript: call in setWebData to
     * run.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            // A load error hides the WebView entirely; nothing in this class makes it visible
            // again.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.setVisibility(View.GONE);
            }

            // The only place where pageIsFinished becomes true.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures the activity's root view as an image through ScreenshotUtil and offers it to other
     * apps with a send chooser.
     */
    void shareScreen() {

        View rootView = findViewById(R.id.activity_rainfall);

        final ProgressDialog loadingPage = ProgressDialog.show(RainfallActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);

        // A null Uri means the capture failed; the user gets a toast and nothing is shared.
        Uri contentUri = ScreenshotUtil.cacheViewFromView(this.getApplicationContext(), rootView, null);

        if (null == contentUri) {
            loadingPage.dismiss();
            Toast.makeText(RainfallActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingPage.dismiss();

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The image goes out as EXTRA_STREAM with the type image/png.
        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        share.setType("image/png");
        startActivity(Intent.createChooser(share, "選擇分享方式"));
    }

    /**
     * Stores a history entry through HisImageUtil: a subject chosen by mode, the last raw
     * response, the shown location label, an icon identifier and the current time.
     */
    void saveData() {
        HistoryData saveData = new HistoryData();

        switch (SELECT_MODE) {
            case LAND_MODE:
                saveData.subject = "陸上養殖-雨量";
                break;
            case FISHING_PORT_MODE:
                saveData.subject = "漁港-雨量";
                break;
            case ROCK_FISHING_MODE:
                saveData.subject = "磯釣-雨量";
                break;

        }

        // saveJson is "" before the first response arrives, so an early save records an empty
        // body.
        saveData.contentJson = saveJson;
        saveData.loc = locationTV.getText().toString();
        saveData.icon_Identifier = "menu_btn_rainfall";
        saveData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(RainfallActivity.this, saveData);
        Toast.makeText(RainfallActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
    }
}
