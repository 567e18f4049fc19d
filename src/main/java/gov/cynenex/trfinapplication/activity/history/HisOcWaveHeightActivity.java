/*
 * Shows a historical wave-height series for one location. onCreate starts loading a local chart
 * page in a WebView, then parses the "dataJson" intent extra into a list of OcWaveVO records
 * sorted by time. setList passes that list to setWebData, which turns every record into JavaScript
 * array literals and polls every 300 ms until onPageFinished sets pageIsFinished, then calls the
 * page's setData and transbydata functions. The back and next buttons move the shared itemSelected
 * index through the list. Each move sends the new point to the chart through transbydata and
 * refreshes the height, date and direction views through setWaveData.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.OcWaveVO;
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
import java.util.Locale;

public class HisOcWaveHeightActivity extends AppCompatActivity {
    TextView locationTV, dateTV, heightTV, longWaveTV;
    ImageView waveDirIV, longWaveIV;
    WebView webView;

    /**
     * The local page must define the setData and transbydata JavaScript functions that this
     * activity calls through javascript: URLs.
     */
    private String linkUrl = "file:///android_asset/oc_wave_height.html";
    private List<OcWaveVO> waveList;
    String dataJson;
    /**
     * Index into waveList of the point shown in the text views and highlighted on the chart. The
     * button handlers keep it at or below the last index and at or above 0. The polling runnable
     * reads it when it runs, not when it was posted.
     */
    int itemSelected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_oc_wave_height);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        heightTV = findViewById(R.id.heightTV);
        waveDirIV = findViewById(R.id.waveDirIV);
        longWaveTV = findViewById(R.id.longWaveTV);
        longWaveIV = findViewById(R.id.longWaveIV);

        findViewById(R.id.nextBtn).setOnClickListener(view -> clickNextBtn());
        findViewById(R.id.backBtn).setOnClickListener(view -> clickBackBtn());
        findViewById(R.id.bar_backBtn).setOnClickListener(v -> back());
        // Save and share are hidden on this screen.
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        // The long-wave views start invisible, and nothing in this class makes them visible again.
        longWaveTV.setVisibility(View.INVISIBLE);
        longWaveIV.setVisibility(View.INVISIBLE);

        // setWebView has to run before loadUrl so the WebViewClient that sets pageIsFinished is
        // already attached when the page finishes. Without it the runnable in setWebData would
        // keep reposting itself.
        setWebView();
        webView.loadUrl(linkUrl);

        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);
        }
    }

    void back() {
        finish();
    }

    /**
     * Steps one point earlier and does nothing at index 0. Otherwise it decrements itemSelected
     * and reformats that record's Time with TIME_FORMAT_2 so it matches the x values given to
     * setData. It then passes that time and Hs to transbydata and refreshes the native views.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            } else {
                itemSelected--;
                Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
                String mDate = HomeUtil.TIME_FORMAT_2.format(date);
                // With %s the double is rendered like Double.toString, so 1.5 becomes "1.5", a
                // valid JavaScript number literal in any locale.
                String mHs = String.format("%s", waveList.get(itemSelected).Hs);
                webView.loadUrl("javascript:transbydata('" + mDate + "'," + mHs + ")");
                setWaveData(itemSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like clickBackBtn but in the other direction: it stops at index size() - 1 and
     * otherwise advances by one.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == waveList.size() - 1) {
                return;
            } else {
                itemSelected++;
                Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
                String mDate = HomeUtil.TIME_FORMAT_2.format(date);
                String mHs = String.format("%s", waveList.get(itemSelected).Hs);
                webView.loadUrl("javascript:transbydata('" + mDate + "'," + mHs + ")");
                setWaveData(itemSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the object's "wave" array into OcWaveVO records with Gson, sorts them by Time, then
     * fills the chart and views for the first record.
     */
    private void setList(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(json).getAsJsonObject();
            JsonArray jsonArray = jsonObject.getAsJsonArray("wave");

            Gson gson = new Gson();
            waveList = gson.fromJson(jsonArray, new TypeToken<ArrayList<OcWaveVO>>() {
            }.getType());
            // Sorts by the lexicographic order of the raw Time strings. That equals time order
            // only if every string uses the same zero-padded, year-first layout.
            Collections.sort(waveList, new Comparator<OcWaveVO>() {
                public int compare(OcWaveVO o1, OcWaveVO o2) {
                    return o1.Time.compareTo(o2.Time);
                }
            });
        } catch (Exception e) {
            // Parse and sort failures are only logged, and the UI step below still runs. If
            // waveList is unusable there (for example still null), that exception is caught below
            // and the toast appears.
            e.printStackTrace();
        }

        // setList is called from onCreate on the main thread, so runOnUiThread runs this block at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    itemSelected = 0;
                    setWebData(waveList);
                    setWaveData(itemSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HisOcWaveHeightActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Builds three JavaScript array literals: data points {x: time, y: Hs}, direction points {x:
     * time, y: lower-cased DirText}, and date labels. It also builds a y range [0, ceil(max Hs +
     * 0.6)].
     */
    private void setWebData(final List<OcWaveVO> waveList) {
        // Fills dateTV for itemSelected right away, before the chart page is ready.
        setDateTV();
        String mData = "";
        String mWaveDir = "";
        String mDate = "";
        double max = 0;

        mData += "[";
        mWaveDir += "[";
        mDate += "[";

        for (int i = 0; i < waveList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(i).Time);
                String mTableContent = HomeUtil.TIME_FORMAT_2.format(date);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // Only times whose hour of day is 0, 1 or 2 go into the date-label array. Each
                // label is followed by a comma, and the last comma is trimmed after the loop.
                if (hour == 0 || hour == 1 || hour == 2) {
                    mDate += "\"" + mTableContent + "\",";
                }
                // A null DirText becomes "", so the y value stays a quoted string.
                String waveDir = waveList.get(i).DirText != null ? waveList.get(i).DirText.toLowerCase() : "";
                mWaveDir += "{x: \"" + mTableContent + "\", y: \"" + waveDir + "\"}";
                mData += "{x: \"" + mTableContent + "\", y: " + waveList.get(i).Hs + "}";

                // Commas go between elements and never after the last one.
                if (i < waveList.size() - 1) {
                    mWaveDir += ",";
                    mData += ",";
                }
                if (waveList.get(i).Hs > max) {
                    max = waveList.get(i).Hs;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        mData += "]";
        mWaveDir += "]";
        // Drops the trailing comma. With no labels the result is "[]".
        mDate = (mDate.endsWith(",") ? mDate.substring(0, mDate.length() - 1) : mDate) + "]";
        // Headroom above the highest wave. For a max Hs of 2.3 this gives ceil(2.9), and since
        // Math.ceil returns a double yMax becomes "[0,3.0]". With no positive Hs it is "[0,1.0]".
        max += 0.6;

        String yMax = "[0," + Math.ceil(max) + "]";
        final String mMData = mData;
        final String mMDate = mDate;
        final String mMWaveDir = mWaveDir;
        final String mMYScale = yMax;

        // Poll until the chart page has finished loading, then push the data
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    // The fifth setData argument is always a pair of empty arrays.
                    webView.loadUrl("javascript:setData(" + mMData + "," + mMYScale + "," + mMDate + "," + mMWaveDir + ",[[],[]])");
                    try {
                        // Uses the current itemSelected, so a point picked with the buttons before
                        // the page finished loading is the one highlighted.
                        Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
                        String mDate = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        webView.loadUrl("javascript:transbydata('" + mDate + "'," + waveList.get(itemSelected).Hs + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        mHandler.postDelayed(updateRunnable, delay);
    }

    /**
     * Writes the TIME_FORMAT_4 date, the lunar month/day from LunarUtil and the TIME_FORMAT_6
     * time, separated by three spaces, into dateTV for itemSelected.
     */
    private void setDateTV() {
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String mDate = HomeUtil.TIME_FORMAT_4.format(date);


            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar months are zero-based, so one is added before the solar-to-lunar
            // conversion.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)).get();

            String mMonth = String.valueOf(lunar.getMonth());
            String mDay = String.valueOf(lunar.getDay());
            String mTimeText = "   " + HomeUtil.TIME_FORMAT_6.format(date);
            mDate += " 農曆 " + mMonth + "/" + mDay + mTimeText;
            dateTV.setText(mDate);


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes heightTV, dateTV and the direction arrow for index i. Height is shown with one
     * decimal, so an Hs of 2.34 shows as "2.3公尺".
     */
    private void setWaveData(int i) {
        heightTV.setText(String.format(Locale.TAIWAN, "%.1f公尺", waveList.get(i).Hs));
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(i).Time);
            String mDate = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH)).get();
            String mMonth = String.valueOf(lunar.getMonth());
            String mDay = String.valueOf(lunar.getDay());
            String mTimeText = "   " + HomeUtil.TIME_FORMAT_6.format(date);
            mDate += " 農曆 " + mMonth + "/" + mDay + mTimeText;
            dateTV.setText(mDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String waveDir = waveList.get(i).DirText != null ? waveList.get(i).DirText.toLowerCase() : "";
        // The lower-cased DirText, or "" when it is null, picks the arrow drawn into waveDirIV.
        WeatherUtil.setWindArrow(waveDir, waveDirIV);
    }

    private void setWebView() {
        // JavaScript must be on, because every data push is a javascript: URL sent through
        // loadUrl.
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
                // A reported load error hides the whole chart.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The only flag the polling runnable in setWebData waits on. It is never reset, so
                // it stays true for the rest of the activity's life.
                pageIsFinished = true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });

        webView.getSettings().setAllowFileAccess(true);
    }


    /**
     * Created while the activity is constructed on the main thread, so the runnables it posts run
     * on the thread that may touch the WebView.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300; // milliseconds
    private boolean pageIsFinished = false;
}
