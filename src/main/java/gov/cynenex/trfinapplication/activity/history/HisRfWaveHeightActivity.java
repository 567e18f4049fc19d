/*
 * Shows a time series of wave readings on a chart in a local WebView page, with text views for the
 * selected reading. onCreate loads the page and hands the intent's JSON to setList, which builds a
 * time-sorted list of WaveVO. setWebData turns heights, directions and hour labels into JavaScript
 * array literals. It waits until onPageFinished sets pageIsFinished, then pushes them to the
 * page's setData and marks the selected point with transbydata. The back and next buttons move
 * itemSelected through the shared waveList, re-marking the chart and refreshing height, solar and
 * lunar date, and direction arrow, so they only work after setList has filled the list.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.graphics.Bitmap;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.WaveVO;
import gov.cynenex.trfinapplication.util.LogUtil;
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

public class HisRfWaveHeightActivity extends AppCompatActivity {

    /**
     * Local asset page; every javascript: call below assumes it has loaded, which pageIsFinished
     * tracks.
     */
    private String linkUrl = "file:///android_asset/rf_wave_height.html";
    WebView webView;
    TextView locationTV, dateTV, heightTV;
    ImageView waveDirIV;

    /**
     * Index into waveList of the reading shown in the text views and marked on the chart; the back
     * and next handlers keep it within 0..size-1.
     */
    int itemSelected = 0;
    private List<WaveVO> waveList;
    /**
     * Set by onPageFinished; the polling runnable in setWebData waits on it because javascript:
     * calls sent before the page loads have no functions to call.
     */
    private boolean pageIsFinished = false;
    /**
     * Created on the main thread, so posted runnables run there and may touch the views.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300; //milliseconds


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_rf_wave_height);

        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        heightTV = findViewById(R.id.heightTV);
        waveDirIV = findViewById(R.id.waveDirIV);

        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickNextBtn();
            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBackBtn();
            }
        });

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        // Settings and client are applied before loadUrl so the first load already runs JavaScript
        // and reports onPageFinished.
        setWebView();
        webView.loadUrl(linkUrl);

        // Without extras the list stays null and the chart is never filled.
        if (getIntent().getExtras() != null) {
            String dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);
        }
    }


    void back() {
        finish();
    }

    /**
     * Parses an object whose "wave" array holds the readings, then sorts ascending by the Time
     * string. A string compare is chronological only when every Time shares one fixed-width
     * format. A parse failure is only logged, so waveList stays null on the first call; the UI
     * step then throws and its catch shows the toast.
     */
    private void setList(String res) {
        LogUtil.i("res", res);
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(res);
            JsonObject jsonObject = element.getAsJsonObject();

            JsonArray elementsArray = jsonObject.getAsJsonArray("wave");
            Gson gson = new Gson();
            waveList = gson.fromJson(elementsArray, new TypeToken<ArrayList<WaveVO>>() {
            }.getType());

            Collections.sort(waveList, new Comparator<WaveVO>() {
                @Override
                public int compare(final WaveVO o1, final WaveVO o2) {
                    return o1.Time.compareTo(o2.Time);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called from onCreate on the main thread, so this runs at once; it resets the selection
        // to the first, earliest reading.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    itemSelected = 0;
                    setWebData(waveList);
                    setWaveData(itemSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HisRfWaveHeightActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Builds three JavaScript array literals: data of {x: date, y: height}, angle of {x: date, y:
     * "direction"} with the direction as a quoted string, and dateData of axis labels. Example:
     * readings at 00:00 and 03:00 give two points each, but dateData holds only the 00:00 label.
     */
    private void setWebData(List<WaveVO> waveList) {
        setDateTV();
        String data = "";
        String dateData = "";
        String angle = "";
        data += "[";
        dateData += "[";
        angle += "[";
        // Starts at 0, so with no numeric heights the scale still gets a positive top from the
        // margin added below.
        double maxHeight = 0;
        for (int i = 0; i < waveList.size(); i++) {
            try {
                // An entry whose Time fails to parse contributes no point or label.
                Date d = HomeUtil.TIME_FORMAT.parse(waveList.get(i).Time);
                String date = HomeUtil.TIME_FORMAT_2.format(d);

                Calendar cal = Calendar.getInstance();
                cal.setTime(d);

                // Only entries at hours 0 to 2 get an axis label.
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                if (hour == 0 || hour == 1 || hour == 2) {
                    dateData += "\"" + date + "\",";
                }

                angle += "{x: \"" + date + "\", y: " + jsString(String.valueOf(waveList.get(i).WaveDir)) + "}";
                data += "{x: \"" + date + "\", y: " + jsNumber(waveList.get(i).WaveHeight) + "}";
                // Commas go between entries, not after the last one, so the literal stays valid.
                if (i < waveList.size() - 1) {
                    angle += ",";
                    data += ",";
                }

                // The text "null" is treated like a missing height, matching jsNumber, so it never
                // reaches parseDouble.
                if (waveList.get(i).WaveHeight != null && !waveList.get(i).WaveHeight.equals("null") && Double.parseDouble(waveList.get(i).WaveHeight) > maxHeight) {
                    maxHeight = Double.parseDouble(waveList.get(i).WaveHeight);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        data += "]";
        angle += "]";
        // The label loop leaves a trailing comma after any label; this cuts it before closing the array.
        dateData = (dateData.endsWith(",") ? dateData.substring(0, dateData.length() - 1) : dateData) + "]";

        // Example: largest height 1.3 gives 1.9, rounded up to 2.0, so yScale is "[0,2.0]"; the
        // margin keeps the highest point below the top of the axis.
        maxHeight = maxHeight + 0.6;

        String yScale = "[" + "0," + Math.ceil(maxHeight) + "]";
        final String mData = data;
        final String mWaveDir = angle;
        final String mDateText = dateData;
        final String finalMYScale = yScale;

        // Reposts itself every delay ms until pageIsFinished is true. Then it passes data,
        // y-scale, labels, directions and a pair of empty arrays to setData, in that order, and
        // moves the marker to the selected reading.
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    webView.loadUrl("javascript:setData(" + mData + "," + finalMYScale + "," + mDateText + "," + mWaveDir + ",[[],[]])");
                    try {
                        Date d = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
                        String date = HomeUtil.TIME_FORMAT_2.format(d);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);

                        // The date uses TIME_FORMAT_2, the same format as the x values, so
                        // transbydata can match the point.
                        webView.loadUrl("javascript:transbydata('" + date + "'," + jsNumber(waveList.get(itemSelected).WaveHeight) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        };
        mHandler.postDelayed(updateRunnable, delay);
    }

    /**
     * Writes the selected reading's solar date, lunar month/day and time into dateTV.
     * Calendar.MONTH counts from 0, so the +1 passes a month in 1..12.
     */
    private void setDateTV() {
        try {
            Date d = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String date = HomeUtil.TIME_FORMAT_4.format(d);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();
            date += " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(d);
            dateTV.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    /**
     * Refreshes the text views and direction arrow for one index. heightTV shows the raw string,
     * so a missing height appears as "null公尺".
     */
    private void setWaveData(int itemSelected) {

        heightTV.setText(String.format("%s公尺", waveList.get(itemSelected).WaveHeight));


        try {
            Date d = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String date = HomeUtil.TIME_FORMAT_4.format(d);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)).get();
            date += " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(d);
            dateTV.setText(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        WeatherUtil.setWindArrow(waveList.get(itemSelected).WaveDir, waveDirIV);
    }

    /**
     * Steps one reading earlier; at index 0 it returns with no change. The marker moves first,
     * then the text views follow.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            }
            itemSelected--;
            Date d = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String date = HomeUtil.TIME_FORMAT_2.format(d);
            String value = jsNumber(waveList.get(itemSelected).WaveHeight);
            webView.loadUrl("javascript:transbydata('" + date + "'," + value + ")");
            setWaveData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Steps one reading later; at the last index it returns with no change.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == waveList.size() - 1) {
                return;
            }
            itemSelected++;
            Date d = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String date = HomeUtil.TIME_FORMAT_2.format(d);
            String value = jsNumber(waveList.get(itemSelected).WaveHeight);
            webView.loadUrl("javascript:transbydata('" + date + "'," + value + ")");
            setWaveData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures the WebView and installs the client whose onPageFinished flips pageIsFinished.
     */
    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // enable Web Storage: localStorage, sessionStorage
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
                // A load error hides the chart entirely instead of showing the WebView's error
                // page.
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
            public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

    private static String jsString(String value) {
        return new Gson().toJson(value).replace("%", "\\u0025");
    }

    /**
     * Normalises number text for JavaScript: "1.50" gives "1.5", and null or "null" gives the null
     * literal. Non-numeric text throws NumberFormatException to the caller.
     */
    private static String jsNumber(String value) {
        if (value == null || value.equals("null")) {
            return "null";
        }
        return String.valueOf(Double.parseDouble(value));
    }

}
