/*
 * Shows one location's current temperature and a chart of three-hour observed and forecast
 * temperatures, judged against the warning and alert ranges of one focused species at a time.
 * onCreate reads the intent extras and loads the species ids stored under "<locationId>-spec" in
 * shared preferences. It maps them to rows of HomeUtil.fishIdNamePic and selects the species given
 * by the "fishId" extra. setData then parses the JSON into time-sorted lists, setWebData passes
 * chart arguments to a local HTML page through a JavaScript call, and checkAlert followed by
 * checkNowAlert set the banner. The back and next buttons step the selected index and repeat the
 * same calls, always after setAlertValue has filled the threshold fields those calls read.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class HisLandTempDetailActivity extends AppCompatActivity {
    TextView locationTV, locationTempTV, warningMsgTV, fishNameTV, fishTempTV, dateTV;
    RelativeLayout warningMsgLayout;
    WebView webView;
    List<String[]> checkList = new ArrayList<String[]>();
    SharedPreferences prefs;
    List<String> focusList = new ArrayList<>();
    /**
     * Rows copied from HomeUtil.fishIdNamePic in focusList order; element 0 is the species id
     * matched against ids and element 1 is the name shown. Without intent extras it stays null.
     */
    private List<String[]> focusItemList;
    /**
     * Index into focusItemList used by setWebData and the back/next buttons; onCreate moves it to
     * the row whose id equals the "fishId" extra.
     */
    int focusItemListSelected = 0;
    /**
     * Reloaded on each species change so the chart page starts fresh before setWebData's delayed
     * setData call.
     */
    private String linkUrl = "file:///android_asset/temp_warning.html";
    /**
     * Stays "--" until setData reads the JSON; checkNowAlert ignores any value that is not an
     * integer.
     */
    private String locationId, localTemp = "--";
    /**
     * Filled by setAlertValue and 0 before that, so a species that never matched the "fishId"
     * extra is judged against all-zero ranges.
     */
    private int minTempWarning = 0, maxTempWarning = 0, minTempAlert = 0, maxTempAlert = 0;
    /**
     * Each entry is {Time, Temp} as strings, with Temp possibly empty; setData replaces both lists
     * and sorts them by Time.
     */
    List<String[]> forTempList = new ArrayList<>(), obsTempList = new ArrayList<>();
    String dataJson = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_land_temp_detail);

        locationTV = findViewById(R.id.locationTV);
        locationTempTV = findViewById(R.id.locationTempTV);

        warningMsgLayout = findViewById(R.id.warningMsgLayout);
        warningMsgTV = findViewById(R.id.warningMsgTV);
        fishNameTV = findViewById(R.id.fishNameTV);
        fishTempTV = findViewById(R.id.fishTempTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);

        this.findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickNextBtn();
            }
        });

        this.findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBackBtn();
            }
        });

        this.findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // Must be set before the focus list is read below and before setAlertValue, which passes
        // it to WeatherUtil.
        prefs = getSharedPreferences(HomeUtil.appName, Context.MODE_PRIVATE);

        // Settings and client are applied before the first load so JavaScript is already enabled
        // when setWebData calls into the page.
        setWebView();

        webView.loadUrl(linkUrl);

        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        //取得傳入的位置與資料
        if (getIntent().getExtras() != null) {
            Gson gson = new Gson();
            locationTV.setText(getIntent().getExtras().getString("loc"));
            dataJson = getIntent().getExtras().getString("dataJson");
            locationId = getIntent().getExtras().getString("locationId");
            // When the key is absent, the empty default makes Gson return null, which the next
            // check replaces with an empty list.
            focusList = gson.fromJson(prefs.getString(locationId + "-" + "spec", ""), new TypeToken<ArrayList<String>>(){}.getType());
            if (focusList == null) {
                focusList = new ArrayList<>();
            }

            // Ids with no matching row are skipped, and the break keeps only the first matching
            // row per id.
            focusItemList = new ArrayList<>();
            for (String s : focusList) {
                for (int i = 0; i < HomeUtil.fishIdNamePic.length; i++) {
                    if (s.equals(HomeUtil.fishIdNamePic[i][0])) {
                        focusItemList.add(HomeUtil.fishIdNamePic[i]);
                        break;
                    }
                }
            }

            // The loop does not break, so with a duplicated id the last match wins; with no match
            // the name, range and thresholds stay unset and the index stays 0.
            String fishId = getIntent().getExtras().getString("fishId");
            for (int i = 0; i < focusItemList.size(); i++) {
                if (fishId.equals(focusItemList.get(i)[0])) {
                    fishNameTV.setText(focusItemList.get(i)[1]);
                    setAlertValue(locationId, fishId);
                    fishTempTV.setText(minTempAlert + "~" + maxTempAlert + "°C");
                    focusItemListSelected = i;
                }
            }
        }

        Calendar mCalendar = Calendar.getInstance();
        Date date = mCalendar.getTime();
        // Calendar months are zero-based, hence the +1 before solar-to-lunar conversion.
        Lunar lunar = LunarUtil.solar2Lunar(mCalendar.get(Calendar.YEAR), (mCalendar.get(Calendar.MONTH) + 1), mCalendar.get(Calendar.DAY_OF_MONTH)).get();
        dateTV.setText(HomeUtil.TIME_FORMAT_4.format(date) + " 農曆 " + lunar.getMonth() + "/" + lunar.getDay());

        // Runs after the species is selected so the chart bands and banner use that species'
        // thresholds.
        setData();
    }

    void back() {
        finish();
    }

    /**
     * Steps to the previous species; at index 0 it only closes the dialog it just opened. Any
     * exception is caught and the dialog dismissed, and on success it closes 500 ms later while
     * setWebData's own 900 ms timer is still pending.
     */
    void clickBackBtn() {
        ProgressDialog ringProgressDialog = ProgressDialog.show(HisLandTempDetailActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);
        try {
            if (focusItemListSelected == 0) {
                ringProgressDialog.dismiss();
                return;
            }
            focusItemListSelected--;
            fishNameTV.setText(focusItemList.get(focusItemListSelected)[1]);

            setAlertValue(locationId, focusItemList.get(focusItemListSelected)[0]);
            fishTempTV.setText(minTempAlert + "~" + maxTempAlert + "°C");
            webView.loadUrl(linkUrl);
            setWebData(obsTempList, forTempList);
            // checkAlert always sets the banner from the forecast and checkNowAlert may then
            // override it from the current temperature; in the reverse order the forecast result
            // would overwrite the current one.
            checkAlert(forTempList);
            checkNowAlert();
            new CountDownTimer(500, 500) {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() {
                    ringProgressDialog.dismiss();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            ringProgressDialog.dismiss();
        }
    }

    /**
     * Steps to the next species; stops at the last index. With an empty list, size() - 1 is -1, so
     * the index moves to 1 and get throws, which the catch handles by dismissing the dialog.
     */
    void clickNextBtn() {
        ProgressDialog ringProgressDialog = ProgressDialog.show(HisLandTempDetailActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);
        try {
            if (focusItemListSelected == focusItemList.size() - 1) {
                ringProgressDialog.dismiss();
                return;
            }
            focusItemListSelected++;
            fishNameTV.setText(focusItemList.get(focusItemListSelected)[1]);

            setAlertValue(locationId, focusItemList.get(focusItemListSelected)[0]);
            fishTempTV.setText(minTempAlert + "~" + maxTempAlert + "°C");
            webView.loadUrl(linkUrl);
            setWebData(obsTempList, forTempList);
            checkAlert(forTempList);
            checkNowAlert();
            new CountDownTimer(500, 500) {
                public void onTick(long millisUntilFinished) {}
                public void onFinish() {
                    ringProgressDialog.dismiss();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            ringProgressDialog.dismiss();
        }
    }

    private void setData () {
        // One set covers both arrays and forecasts are read first, so an observation whose Time
        // already appears in the forecast is dropped, as is any repeated Time within one array.
        Set<String> checkSet = new HashSet<>();
        forTempList = new ArrayList<>();
        obsTempList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            // optString yields "" for a missing key, which would display as just "°C".
            localTemp = jsonObject.optString("localTemp");
            locationTempTV.setText(String.format("%s°C", localTemp));
            // getJSONArray throws when a key is missing, and the catch then shows the error toast
            // instead of a chart.
            JSONArray temp3h_forJsonArray = jsonObject.getJSONArray("temp3h_for");
            for (int j = 0; j < temp3h_forJsonArray.length(); j++) {
                String time = temp3h_forJsonArray.getJSONObject(j).optString("Time");
                if (!checkSet.contains(time)){
                    forTempList.add(new String[]{time, temp3h_forJsonArray.getJSONObject(j).optString("Temp"),});
                    checkSet.add(time);
                }
            }
            JSONArray temp3h_obsJsonArray = jsonObject.getJSONArray("temp3h_obs");
            for (int j = 0; j < temp3h_obsJsonArray.length(); j++) {
                String time = temp3h_obsJsonArray.getJSONObject(j).optString("Time");
                if (!checkSet.contains(time)) {
                    obsTempList.add(new String[]{time, temp3h_obsJsonArray.getJSONObject(j).optString("Temp"),});
                    checkSet.add(time);
                }
            }
            // The comparator orders by the Time strings themselves, not by parsed dates.
            Collections.sort(forTempList, new Comparator<String[]>() {
                public int compare(String[] v1, String[] v2) {
                    return v1[0].compareTo(v2[0]);
                }
            });
            Collections.sort(obsTempList, new Comparator<String[]>() {
                public int compare(String[] v1, String[] v2) {
                    return v1[0].compareTo(v2[0]);
                }
            });

            Gson gson = new Gson();
            focusList = gson.fromJson(prefs.getString(locationId + "-" + "spec", ""), new TypeToken<ArrayList<String>>(){}.getType());
            if (focusList == null) {
                focusList = new ArrayList<>();
            }

            // Set before the calls that can throw, so a failure in setWebData leaves the normal
            // banner shown.
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_normal);
            warningMsgTV.setText(getString(R.string.temp_warning_normal));

            setWebData(obsTempList, forTempList);

            checkAlert(forTempList);
            checkNowAlert();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAlertValue(String locationId, String fishId) {
        // Indices 0–3 are taken as warning min, warning max, alert min, alert max, so the array
        // must hold at least four values.
        int[] range = WeatherUtil.getTempAlertValue(prefs, locationId, fishId);

        minTempWarning = range[0];
        maxTempWarning = range[1];
        minTempAlert = range[2];
        maxTempAlert = range[3];
    }

    /**
     * Builds the chart arguments and calls the page's setData after a delay. The forecast list
     * must be non-empty and hold at least one integer Temp, since the first one seeds the min and
     * max; otherwise the exception reaches the caller's catch.
     */
    private void setWebData(List<String[]> obsTempList, List<String[]> forTempList) {
        String[] temp = focusItemList.get(focusItemListSelected);

        String mPoints = "";
        String mDateText = "";

        mPoints += "[";
        mDateText += "[";

        // The first integer forecast Temp seeds both extremes; each later integer value from
        // either list can only widen them.
        String firstTemp = HomeUtil.firstIntegerValue(forTempList);
        int mMinTemp = Integer.parseInt(firstTemp);
        int mMaxTemp = Integer.parseInt(firstTemp);

        // Every observed point is followed by a comma because forecast points always follow; the
        // forecast loop adds commas only between its own points. For obs {t1,"25"} and forecast
        // {t2,"27"},{t3,""} the result is [{x: "t1", y: 25},{x: "t2", y: 27},{x: "t3", y: null}].
        for (int i = 0; i < obsTempList.size(); i++) {
            try {
                Date timeDate = HomeUtil.TIME_FORMAT.parse(obsTempList.get(i)[0]);
                String time = HomeUtil.TIME_FORMAT_2.format(timeDate);

                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(timeDate);
                int hour = mCalendar.get(Calendar.HOUR_OF_DAY);

                mPoints += "{x: \"" + time + "\", y: " + (obsTempList.get(i)[1].isEmpty() ? "null" : obsTempList.get(i)[1]) + "}";

                mPoints += ",";
                // With three-hour spacing a day has at most one time in hours 0–2, so roughly one
                // axis label per day is collected.
                if (hour == 0 || hour == 1 || hour == 2) {
                    mDateText += "\"" + time + "\",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Non-integer Temp values, such as empty strings, are skipped here, so they never move
            // the axis range.
            if (HomeUtil.isInteger(obsTempList.get(i)[1]) && Integer.parseInt(obsTempList.get(i)[1]) < mMinTemp) {
                mMinTemp = Integer.parseInt(obsTempList.get(i)[1]);
            }
            if (HomeUtil.isInteger(obsTempList.get(i)[1]) && Integer.parseInt(obsTempList.get(i)[1]) > mMaxTemp) {
                mMaxTemp = Integer.parseInt(obsTempList.get(i)[1]);
            }
        }

        for (int i = 0; i < forTempList.size(); i++) {
            try {
                Date timeDate = HomeUtil.TIME_FORMAT.parse(forTempList.get(i)[0]);
                String time = HomeUtil.TIME_FORMAT_2.format(timeDate);

                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(timeDate);
                int hour = mCalendar.get(Calendar.HOUR_OF_DAY);

                mPoints += "{x: \"" + time + "\", y: " + (forTempList.get(i)[1].isEmpty() ? "null" : forTempList.get(i)[1]) + "}";

                if (i < forTempList.size() - 1) {
                    mPoints += ",";
                }

                if (hour == 0 || hour == 1 || hour == 2) {
                    mDateText += "\"" + time + "\",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (HomeUtil.isInteger(forTempList.get(i)[1]) && Integer.parseInt(forTempList.get(i)[1]) < mMinTemp) {
                mMinTemp = Integer.parseInt(forTempList.get(i)[1]);
            }
            if (HomeUtil.isInteger(forTempList.get(i)[1]) && Integer.parseInt(forTempList.get(i)[1]) > mMaxTemp) {
                mMaxTemp = Integer.parseInt(forTempList.get(i)[1]);
            }
        }
        final String mData = mPoints + "]";
        // Drops the trailing comma left by the last label, if any.
        final String mDateTextFinal = (mDateText.endsWith(",") ? mDateText.substring(0, mDateText.length() - 1) : mDateText) + "]";

        //Y 軸上下限接近警示值時的偏移調整
        if ((mMinTemp - minTempWarning < 5) && mMinTemp - minTempWarning > 0) {
            mMinTemp = minTempWarning;
        }
        if ((mMinTemp - minTempAlert < 5) && mMinTemp - minTempAlert > 0) {
            mMinTemp = minTempAlert;
        }
        if ((maxTempWarning - mMaxTemp < 5) && maxTempWarning - mMaxTemp > 0) {
            mMaxTemp = maxTempWarning;
        }
        if ((maxTempAlert - mMaxTemp < 5) && maxTempAlert - mMaxTemp > 0) {
            mMaxTemp = maxTempAlert;
        }
        // Two degrees of padding, then both ends are pushed outward to even numbers. Example: min
        // 12 and max 29 give 10 and 31, then 32. For negatives, -3 % 2 is -1, so yMin still moves
        // down to -4.
        int yMin = mMinTemp - 2;
        int yMax = mMaxTemp + 2;
        while (yMax % 2 != 0) {
            yMax++;
        }
        while (yMin % 2 != 0) {
            yMin--;
        }
        final String mYScale = "[" + yMin + "," + yMax + "]";

        // Encodes the band for the page: both bounds strictly inside the axis give two values,
        // only the upper bound inside gives one, only the lower bound inside gives one, and any
        // other case, including a bound equal to yMin or yMax, gives an empty list. Example: axis
        // 10–32 with warning 15–28 gives [15,28].
        String mTempRangeWarning = "[]";
        if (minTempWarning > yMin && maxTempWarning < yMax) {
            mTempRangeWarning = "[" + minTempWarning + "," + maxTempWarning +"]";
        } else if (minTempWarning < yMin && maxTempWarning < yMax) {
            mTempRangeWarning = "[" + maxTempWarning + "]";
        } else if (minTempWarning > yMin && maxTempWarning > yMax) {
            mTempRangeWarning = "[" + minTempWarning + "]";
        }

        String mTempRangeAlert = "[]";
        if (minTempAlert > yMin && maxTempAlert < yMax) {
            mTempRangeAlert = "[" + minTempAlert + "," + maxTempAlert +"]";
        } else if (minTempAlert < yMin && maxTempAlert < yMax) {
            mTempRangeAlert = "[" + maxTempAlert + "]";
        } else if (minTempAlert > yMin && maxTempAlert > yMax) {
            mTempRangeAlert = "[" + minTempAlert + "]";
        }
        // Alert band first, then warning band, as one nested array argument.
        final String mWarningTemp = "[" + mTempRangeAlert + "," + mTempRangeWarning + "]";

        // Waits 900 ms before calling the page's setData with points, [yMin,yMax], date labels and
        // the band arrays, giving a just-reloaded page time to load first.
        new CountDownTimer(900, 900) {
            public void onTick(long millisUntilFinished) {}
            public void onFinish() {
                webView.loadUrl("javascript:" + "setData(" + mData + "," + mYScale + "," + mDateTextFinal + "," + mWarningTemp + ")");
            }
        }.start();
    }

    /**
     * Scans the forecast: a value at or beyond an alert bound marks alert and skips the warning
     * test for that row, otherwise one at or beyond a warning bound marks warning. Example: alert
     * 10–30 and warning 13–27 with 28 gives a warning. Any alert anywhere wins, and the banner is
     * always set to one of three states.
     */
    private void checkAlert(List<String[]> temp3h_list) {
        boolean isAlert = false, isWarning = false;
        for (String[] temp : temp3h_list) {
            if (HomeUtil.isInteger(temp[1])) {
                int tempValue = Integer.parseInt(temp[1]);

                if (maxTempAlert - tempValue <= 0 || tempValue - minTempAlert <= 0) {
                    isAlert = true;
                    continue;
                }

                if (maxTempWarning - tempValue <= 0 || tempValue - minTempWarning <= 0) {
                    isWarning = true;
                    continue;
                }
            }
        }

        if (isAlert) {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText("養殖物種將達警戒狀態");
        } else if (isWarning) {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText("養殖物種將達注意狀態");
        } else {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_normal);
            warningMsgTV.setText(getString(R.string.temp_warning_normal));
        }
    }

    /**
     * Judges only the current temperature, with the same inclusive bounds. It changes the banner
     * only when that value is in warning or alert, and then replaces the forecast result, even
     * turning a forecast alert into a warning; a normal or non-integer value leaves the banner as
     * checkAlert set it.
     */
    private void checkNowAlert() {
        boolean isAlert = false, isWarning = false;
        if (HomeUtil.isInteger(localTemp)) {
            int tempValue = Integer.parseInt(localTemp);
            if (maxTempAlert - tempValue <= 0 || tempValue - minTempAlert <= 0) {
                isAlert = true;
            } else if (maxTempWarning - tempValue <= 0 || tempValue - minTempWarning <= 0) {
                isWarning = true;
            }
        }
        if (isAlert) {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText("養殖物種將達警戒狀態");
        } else if (isWarning) {
            warningMsgLayout.setBackgroundResource(R.drawable.bg_temp_warning_text);
            warningMsgTV.setText("養殖物種將達注意狀態");
        }
    }

    private void setWebView() {
        // JavaScript must be on for the "javascript:setData(...)" calls from setWebData to run.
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
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the chart on a load error; no code in this class makes it visible again,
                // even after a later reload.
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
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

}
