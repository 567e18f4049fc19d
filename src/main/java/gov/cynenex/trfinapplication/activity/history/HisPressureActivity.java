/*
 * Shows a historical pressure series for one location, read from the static HomeUtil.dataJson; the
 * intent only supplies the location label. setData turns the "Pressure_for" array into {Time,
 * pressure} string pairs sorted by time. setWebData then builds JavaScript literals and a y range
 * widened to multiples of 5. A self-restarting CountDownTimer sends them to the local chart page
 * once onPageFinished has set pageLoaded. The back and next buttons move itemSelected, call the
 * page's transbydata and refresh the text views through setPressureData.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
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

public class HisPressureActivity extends AppCompatActivity {
    TextView locationTV, pressureNumTV, duringDateTV;
    WebView webView;

    String dataJson;
    private String linkUrl = "file:///android_asset/pressure.html";
    SharedPreferences prefs;

    /**
     * Each element is {Time, pressure}, where pressure is an integer string or "null". setData
     * sorts the list by Time.
     */
    List<String[]> pressureList = new ArrayList<>();
    int itemSelected = 0;
    boolean pageLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_pressure);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        duringDateTV = findViewById(R.id.duringDateTV);
        pressureNumTV = findViewById(R.id.pressureNumTV);

        findViewById(R.id.nextBtn).setOnClickListener(view -> clickNextBtn());
        findViewById(R.id.backBtn).setOnClickListener(view -> clickBackBtn());
        findViewById(R.id.bar_backBtn).setOnClickListener(v -> back());
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);


        setWebView();
        webView.loadUrl(linkUrl);
        // setData runs only when the intent has extras, even though the data comes from this
        // static field.
        dataJson = HomeUtil.dataJson;
        if (getIntent().getExtras() != null) {
            locationTV.setText(getIntent().getStringExtra("loc"));
            setData();
        }
    }

    void back() {
        finish();
    }

    /**
     * Any exception lands in this catch and shows the toast. That includes an empty array, where
     * get(0) in setWebData throws.
     */
    private void setData() {
        pressureList = new ArrayList<>();
        try {
            // A missing or non-numeric Pressure is stored as "null", so every second element is
            // an integer string or "null".
            JSONArray pressureArray = new JSONObject(dataJson).getJSONArray("Pressure_for");
            for (int i = 0; i < pressureArray.length(); i++) {
                String mTime = pressureArray.getJSONObject(i).optString("Time");
                int mPressure = pressureArray.getJSONObject(i).optInt("Pressure", Integer.MIN_VALUE);
                pressureList.add(new String[]{mTime,  mPressure == Integer.MIN_VALUE ? "null" : mPressure +""});
            }

            // Lexicographic order of the Time strings. This matches time order only for a
            // fixed-width, year-first layout.
            Collections.sort(pressureList, new Comparator<String[]>() {
                public int compare(String[] o1, String[] o2) {
                    return o1[0].compareTo(o2[0]);
                }
            });
            setWebData(pressureList);
            // itemSelected starts at 0, so these views match the point the timer highlights first.
            setPressureData(0);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(HisPressureActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the pressure string unchanged, so a missing value displays the text "null". It then
     * writes the TIME_FORMAT_4 date, the lunar month/day and the TIME_FORMAT_6 time into
     * duringDateTV.
     */
    private void setPressureData(int i) {
        pressureNumTV.setText(pressureList.get(i)[1] );
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(pressureList.get(i)[0]);
            String mDate = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // One is added because Calendar months are zero-based.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)).get();
            String mMonth = String.valueOf(lunar.getMonth());
            String mDay = String.valueOf(lunar.getDay());
            String mTimeText = "   " + HomeUtil.TIME_FORMAT_6.format(date);
            mDate += " 農曆 " + mMonth + "/" + mDay + mTimeText;
            duringDateTV.setText(mDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the data literal {x: time, y: pressure} and the date-label literal. It then takes the
     * max and min over the entries that have a pressure to size the y axis.
     */
    private void setWebData(final List<String[]> pressureList) {
        String mData = "";
        String mDate = "";

        mData += "[";
        mDate += "[";
        // maxPressure tracks the highest pressure and minPressure the lowest. Both are seeded from
        // the first entry; while that entry has no pressure they stay 0 and the first entry with
        // one seeds them.
        int maxPressure =0, minPressure=0;
        if (!pressureList.get(0)[1].equals("null")){
         maxPressure = Integer.parseInt(pressureList.get(0)[1]);
         minPressure = Integer.parseInt(pressureList.get(0)[1]);
        }
        for (int i = 0; i < pressureList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(pressureList.get(i)[0]);
                String mTableContent = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // A "null" pressure is inserted without quotes, so the page receives a JavaScript
                // null for that point.
                mData += "{x: \"" + mTableContent + "\", y: " + pressureList.get(i)[1] + "}";

                if (i < pressureList.size() - 1) {
                    mData += ",";
                }
                // Only times whose hour of day is 0, 1 or 2 become date labels. Their trailing
                // comma is trimmed after the loop.
                if (hour == 0 || hour == 1 || hour == 2) {
                    mDate += "\"" + mTableContent + "\",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!pressureList.get(i)[1].equals("null")){
                if (maxPressure == 0 || Integer.parseInt(pressureList.get(i)[1]) > maxPressure) {
                    maxPressure = Integer.parseInt(pressureList.get(i)[1]);

                }
            }
            if (!pressureList.get(i)[1].equals("null")){
                if (minPressure == 0 || Integer.parseInt(pressureList.get(i)[1]) < minPressure) {
                    minPressure = Integer.parseInt(pressureList.get(i)[1]);

                }
            }
        }

        mData += "]";
        mDate = (mDate.endsWith(",") ? mDate.substring(0, mDate.length() - 1) : mDate) + "]";

        // Widen the y range to the next multiples of 5 around max and min
        int yTop = maxPressure;
        int yBottom = minPressure;
        // The step of one happens before rounding, so even a value already on a multiple of 5 gets
        // padding. For max 1013 and min 1005, yTop goes 1014 to 1015 and yBottom goes 1004 to
        // 1000, giving "[1000,1015]". A max of 1015 would rise to 1020.
        yTop++;
        yBottom--;
        while (yTop % 5 != 0){
            yTop++;
        }

        while (yBottom % 5 != 0){
            yBottom--;
        }

        String yScale = "["+yBottom +","+ yTop + "]";
        // Both ends are multiples of 5, so the division is exact; (1015 - 1000) / 5 gives "3".
        String ticksNum = "" + ((yTop-yBottom) / 5);


        final String finalMData = mData;
        final String finalMDate = mDate;
        // Waits in 500 ms steps until the page has finished loading, then pushes the data.
        new CountDownTimer(500, 500) { // adjust the milli seconds here

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                if (!pageLoaded) {
                    start();
                    return;
                }
                // setData receives the points, the y range, the date labels and the tick count, in
                // that order.
                webView.loadUrl("javascript:setData(" + finalMData + "," + yScale + "," + finalMDate + "," + ticksNum + ")");
                try {
                    // itemSelected is read when the timer finishes, so a point picked before the
                    // page loaded is the one highlighted.
                    Date date = HomeUtil.TIME_FORMAT.parse(pressureList.get(itemSelected)[0]);
                    String mDate = HomeUtil.TIME_FORMAT_2.format(date);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    String pressure = pressureList.get(itemSelected)[1];
                    // "<=1" is sent as 1 and ">=6" as 6. Any other value, including "null", is
                    // passed through unchanged.
                    pressure =  pressure.equals("<=1") ? "1"   : pressureList.get(itemSelected)[1].equals(">=6")? "6": pressureList.get(itemSelected)[1];

                    webView.loadUrl("javascript:transbydata('" + mDate + "'," +  pressure+ ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }.start();

    }

    /**
     * Steps one point earlier and does nothing at index 0. The pressure string goes to transbydata
     * without the "<=1"/">=6" mapping used in the timer.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            } else {
                itemSelected--;
                Date date = HomeUtil.TIME_FORMAT.parse(pressureList.get(itemSelected)[0]);
                String mDate = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                String pressure = pressureList.get(itemSelected)[1];

                 webView.loadUrl("javascript:transbydata('" + mDate + "'," + pressure + ")");
                setPressureData(itemSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like clickBackBtn but moves forward, stopping at index size() - 1.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == pressureList.size() - 1) {
                return;
            } else {
                itemSelected++;
                Date date = HomeUtil.TIME_FORMAT.parse(pressureList.get(itemSelected)[0]);
                String mDate = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                String pressure = pressureList.get(itemSelected)[1];

                 webView.loadUrl("javascript:transbydata('" + mDate + "'," + pressure + ")");
                setPressureData(itemSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setWebView() {
        // JavaScript must be on, because setData and transbydata are invoked through javascript:
        // URLs.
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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A reported load error hides the chart entirely.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The timer in setWebData keeps restarting until this flag is set. It is never
                // reset.
                pageLoaded = true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }


            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });


        webView.getSettings().setAllowFileAccess(true);
    }
}
