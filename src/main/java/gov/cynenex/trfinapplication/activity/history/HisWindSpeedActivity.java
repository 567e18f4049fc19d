/*
 * Shows one saved wind forecast as a chart in a local HTML page plus text views for a single
 * selected time. onCreate reads the "dataJson" and "loc" extras. setData parses the "wind3h_for"
 * array into three lists (direction, speed, scale), sorted by time and aligned by index.
 * setWebData turns those lists into JavaScript literals and polls on a Handler until
 * onPageFinished sets pageIsFinished, then calls the page's setData and transbydata. The next and
 * back buttons move itemSelected one step within bounds and refresh both the chart highlight and
 * the text views for that index.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.WindVO;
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

public class HisWindSpeedActivity extends AppCompatActivity{
    WebView webView;
    /**
     * Local asset page; its script must define setData and transbydata, the only functions this
     * activity calls in it.
     */
    private String linkUrl = "file:///android_asset/wind_speed.html";
    TextView windSpeedNumTV, windScaleNumTV, windDirTextTV, locationTV, duringDateTV;
    ImageView windDirIV;
    /**
     * Each entry is a pair of time string and value. setData rebuilds all three lists together, so
     * the same index refers to the same forecast time in each.
     */
    List<String[]> windDirList = new ArrayList<>();
    List<String[]> windSpeedList = new ArrayList<>();
    List<String[]> windScaleList = new ArrayList<>();
    String dataJson;
    /**
     * Index of the entry currently shown in the text views and highlighted on the chart; the
     * button handlers keep it between 0 and size-1.
     */
    int itemSelected = 0;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_wind_speed);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        windSpeedNumTV = findViewById(R.id.windSpeedNumTV);
        windScaleNumTV = findViewById(R.id.windScaleNumTV);
        windDirTextTV = findViewById(R.id.windDirTextTV);
        windDirIV = findViewById(R.id.windDirIV);
        duringDateTV = findViewById(R.id.duringDateTV);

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

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);
        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);

        // The WebViewClient is installed before loadUrl, so onPageFinished for this load can
        // release the polling in setWebData.
        setWebView();
        webView.loadUrl(linkUrl);
        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setData();
        }

    }

    void back(){
        finish();
    }

    /**
     * If the key is missing, optString gives "" and Gson returns null, so sort throws. An empty
     * array makes setWebData read index 0 and throw. Either way, as with malformed JSON, the catch
     * shows the toast and no chart data is sent.
     */
    private void setData() {
        windDirList = new ArrayList<>();
        windSpeedList = new ArrayList<>();
        windScaleList = new ArrayList<>();
        try {
            JSONObject dataObject = new JSONObject(dataJson);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic type ArrayList<WindVO>, so Gson
            // builds WindVO elements instead of plain maps.
            List<WindVO> windList = gson.fromJson(dataObject.optString("wind3h_for"), new TypeToken<ArrayList<WindVO>>() {
            }.getType());
            // Times are compared as strings, so the order is chronological only when the time
            // format sorts lexically, for example a fixed-width format with the year first.
            Collections.sort(windList, new Comparator<WindVO>() {
                @Override
                public int compare(WindVO o1, WindVO o2) {
                    return o1.getTime().compareTo(o2.getTime());
                }
            });
            for (WindVO windVO : windList) {
                windDirList.add(new String[]{windVO.getTime(), windVO.getWindDir()});
                windSpeedList.add(new String[]{windVO.getTime(), windVO.getWindSpeed()});
                // Concatenating with "" turns a null scale into the text "null", one of the values
                // setWebData checks for.
                windScaleList.add(new String[]{windVO.getTime(), "" + windVO.getWindScale()});
            }
            // Starts at the earliest entry, so the initial highlight sent by setWebData matches
            // the text set by setWindData(0).
            itemSelected = 0;
            setWebData(windDirList, windScaleList);
            setWindData(0);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Speed and scale may be open-ended bounds. Speed shows only the bound number, e.g. "<=1"
     * gives "(1m/s)" and "7" gives "(7m/s)". Scale keeps the sign, e.g. ">=6" gives "≥6級" and "3"
     * gives "3級".
     */
    private void setWindData(int position) {
        if(windSpeedList.get(position)[1].equals("<=1")){
            windSpeedNumTV.setText("(1m/s)");
        }else if(windSpeedList.get(position)[1].equals(">=11")){
            windSpeedNumTV.setText("(11m/s)");
        }else{
            windSpeedNumTV.setText("(" + windSpeedList.get(position)[1] + "m/s)");
        }

        if (windScaleList.get(position)[1].equals("<=1")) {
            windScaleNumTV.setText("≤1級");
        } else if (windScaleList.get(position)[1].equals(">=6")) {
            windScaleNumTV.setText("≥6級");
        } else {
            windScaleNumTV.setText(windScaleList.get(position)[1] + "級");
        }
        windDirTextTV.setText(windDirList.get(position)[1]);

        //設定日期
        try {
            // The time comes from the direction list, which is valid only because all three lists
            // hold the same time at each index.
            Date date = HomeUtil.TIME_FORMAT.parse(windDirList.get(position)[0]);
            String setDate = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH is zero-based, hence the +1 before the lunar conversion.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();

            // The resulting text holds the date, the lunar month/day and then the time, each
            // formatted separately.
            setDate += " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            duringDateTV.setText(setDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        WeatherUtil.setWindArrow(windDirList.get(position)[1], windDirIV);

    }

    /**
     * Created during construction on the main thread, so the polling Runnable and its loadUrl
     * calls run on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300;
    /**
     * Written only in onPageFinished; the chart data is held back until the page's script
     * functions exist.
     */
    private boolean pageIsFinished = false;

    /**
     * Builds four JavaScript array literals. mData is [{x: date, y: scale}, ...], mYScale is the Y
     * range, mdateText holds the axis labels and mWindDir is [{x: date, y: "dir"}, ...]. It then
     * defers sending them until the page has loaded.
     */
    private void setWebData(List<String[]> windDirList, final List<String[]> windScaleList) {
        String mData = "";
        String mdateText = "";
        String mWindDir = "";
        //Y軸範圍
        String mYScale = "[";
        double maxWindScale;
        // Reads index 0 first, so an empty list throws here and the exception is caught in
        // setData.
        if (windScaleList.get(0)[1].equals("<=1") || windScaleList.get(0)[1].equals(">=6") || windScaleList.get(0)[1].equals("null")) {
            maxWindScale = 0;
        } else {
            maxWindScale = Double.parseDouble(windScaleList.get(0)[1]);
        }
        // The axis maximum ends up as 10 whatever the first entry held. Double concatenation then
        // gives mYScale "[0,10.0]".
        maxWindScale = 10;
        mYScale += "0" + "," + maxWindScale + "]";
        //x軸時間
        mData += "[";
        mdateText += "[";
        mWindDir += "[";
        for (int i = 0; i < windDirList.size(); i++) {
            Date date = null;
            try {
                date = HomeUtil.TIME_FORMAT.parse(windDirList.get(i)[0]);
                String setDate = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                // Direction is quoted as a string. x uses TIME_FORMAT_2, the same format later
                // passed to transbydata, so the chart can match the selected point by its label.
                mWindDir += "{x: \"" + setDate + "\", y: \"" + windDirList.get(i)[1] + "\"}";
                if (i < windDirList.size() - 1) {
                    mWindDir += ",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < windScaleList.size(); i++) {
            Date date = null;
            try {
                date = HomeUtil.TIME_FORMAT.parse(windScaleList.get(i)[0]);
                String setDate = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);

                // Scale is sent as an unquoted number, and open bounds become their limit: "<=1"
                // gives 1 and ">=6" gives 6. For example, "3" gives {x: "...", y: 3}.
                mData += "{x: \"" + setDate + "\", y: "
                        + (windScaleList.get(i)[1].equals("<=1") ? "1" :
                        (windScaleList.get(i)[1].equals(">=6") ? "6" : windScaleList.get(i)[1]))
                        + "}";
                if (i < windScaleList.size() - 1) {
                    mData += ",";
                }
                // Only entries at hour 0, 1 or 2 become axis labels. With entries at 00:00 and
                // 03:00, for example, only the 00:00 one is labelled.
                if (hour == 0 || hour == 1 || hour == 2) {
                    mdateText += "\"" + setDate + "\",";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        mData += "]";
        mWindDir += "]";
        // Removes the comma after the last label, if any, and closes the array.
        mdateText = (mdateText.endsWith(",") ? mdateText.substring(0, mdateText.length() - 1) : mdateText) + "]";


        // The anonymous Runnable can capture only final or effectively final locals, so the built
        // strings are copied here.
        final String finalMData = mData;
        final String finalMWindDir = mWindDir;
        final String finalMdateText = mdateText;
        final String finalMYScale = mYScale;
        // 等待頁面載入完成後再送資料給圖表
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every delay ms (300) until onPageFinished has run, because
                // calling the page's functions earlier would find them undefined.
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMdateText + "," + finalMWindDir + ")");

                    try {
                        // After loading the series, highlights the selected entry with the same
                        // transbydata call the buttons use.
                        Date date = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
                        String dateText = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String scale = windScaleList.get(itemSelected)[1].equals("<=1") ? "1" :
                                (windScaleList.get(itemSelected)[1].equals(">=6") ? "6" : windScaleList.get(itemSelected)[1]);
                        webView.loadUrl("javascript:transbydata('" + dateText + "'," + scale + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };

        mHandler.postDelayed(runnable, delay);
    }

    /**
     * Returns at the first entry. Otherwise it steps back, moves the chart highlight and refreshes
     * the text views. Any exception is printed and swallowed.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            }
            itemSelected = itemSelected - 1;

            Date date = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
            String dateText = HomeUtil.TIME_FORMAT_2.format(date);

            String scale = windScaleList.get(itemSelected)[1].equals("<=1") ? "1" :
                    (windScaleList.get(itemSelected)[1].equals(">=6") ? "6" : windScaleList.get(itemSelected)[1]);
            webView.loadUrl("javascript:transbydata('" + dateText + "'," + scale + ")");
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns at the last entry. Otherwise it steps forward, with the same chart and text updates
     * as clickBackBtn.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == windScaleList.size() - 1) {
                return;
            }
            itemSelected += 1;

            Date date = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
            String dateText = HomeUtil.TIME_FORMAT_2.format(date);

            String scale = windScaleList.get(itemSelected)[1].equals("<=1") ? "1" :
                    (windScaleList.get(itemSelected)[1].equals(">=6") ? "6" : windScaleList.get(itemSelected)[1]);
            webView.loadUrl("javascript:transbydata('" + dateText + "'," + scale + ")");
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Configures the WebView for the local chart page. JavaScript must be enabled for the
     * javascript: URLs this activity loads.
     */
    private void setWebView() {
        WebSettings websetting = webView.getSettings();
        websetting.setJavaScriptEnabled(true);

        websetting.setDomStorageEnabled(true);
        websetting.setDatabaseEnabled(true);

        websetting.setDisplayZoomControls(false);//隐藏webview缩放按钮
        websetting.setSupportZoom(true);//支持缩放
        websetting.setBuiltInZoomControls(true);//启用内置缩放装置

        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                                  String host, String realm) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the chart area is hidden, while the text views still show the
                // selected entry.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lets the pending Runnable in setWebData send its data on its next poll.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

        });
        webView.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据

    }


}
