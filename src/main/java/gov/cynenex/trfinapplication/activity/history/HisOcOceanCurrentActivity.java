/*
 * Shows a stored ocean-current series for one location. The series is drawn as a chart in a local
 * HTML page inside a WebView, and text plus a direction arrow show the selected time step.
 * onCreate loads the page and passes the JSON extra to setList, which fills currentList sorted by
 * Time. setWebData then builds JavaScript array literals and polls until onPageFinished sets
 * pageIsFinished, and only then calls the page's setData and transbydata. The back and next
 * buttons move itemSelected and keep the chart marker and the text views in step with it.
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
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.OcCurrentVO;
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
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HisOcOceanCurrentActivity extends AppCompatActivity {
    /**
     * Raw JSON from the "dataJson" intent extra; it is only passed on to setList.
     */
    String dataJson;
    TextView locationTV, dateTV,
            speedTV;
    WebView webView;
    /**
     * The chart page. Its setData and transbydata functions are called through javascript: URLs,
     * so they only work once this page has loaded.
     */
    private String linkUrl = "file:///android_asset/oc_ocean_current.html";
    /**
     * Time-sorted points. The field is null until setList succeeds; every later use sits inside a
     * try, so a null list ends in a caught exception.
     */
    private List<OcCurrentVO> currentList;
    /**
     * Index of the selected point. The buttons, setDateTV and the delayed chart runnable all share
     * it, and the runnable reads it when it runs, not when it was posted.
     */
    int itemSelected = 0;
    ImageView  currentDirIV;
    /**
     * Set by onPageFinished; until it is true, the runnable in setWebData keeps reposting itself.
     */
    private boolean pageIsFinished = false;
    /**
     * The no-argument Handler binds to the thread that creates the activity, the main thread, so
     * posted runnables touch the WebView on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Gap between checks of pageIsFinished, and also the wait before the first check.
     */
    private final int delay = 300; // milliseconds


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_oc_ocean_current);

        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        speedTV = findViewById(R.id.speedTV);
        currentDirIV = findViewById(R.id.currentDirIV);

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
        // Settings and the client are applied before loadUrl, so JavaScript is enabled and the
        // callback that sets pageIsFinished is attached for this load.
        setWebView();
        webView.loadUrl(linkUrl);
        // Without extras nothing is parsed, so currentList stays null and button presses end in
        // caught exceptions.
        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);
        }
    }

    void back(){
        finish();
    }


    /**
     * Takes the first "current" entry whose depth is -1; entries without a depth count as -99 and
     * are skipped. That entry's "data" field is itself a JSON string, which Gson decodes into
     * OcCurrentVO objects. The sort compares Time strings as text, so the order is chronological
     * when all Time values share one fixed-width format.
     */
    private void setList(String res) {
        LogUtil.i("res",res);
        try {
            JSONObject othObject = new JSONObject(res);

            JSONArray jsonArray = othObject.getJSONArray("current");
            String dataStr = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).optInt("depth", -99) == -1) {
                    dataStr = jsonArray.getJSONObject(i).optString("data");
                    break;
                }
            }
            currentList = new Gson().fromJson(dataStr, new TypeToken<ArrayList<OcCurrentVO>>() {
            }.getType());
            Collections.sort(currentList, new Comparator<OcCurrentVO>()
            {
                @Override
                public int compare(OcCurrentVO o1, OcCurrentVO o2) {
                    return o1.Time.compareTo(o2.Time);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        // 在主執行緒中更新 UI
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    itemSelected = 0;
                    setWebData(currentList);
                    setCurrentData(itemSelected);
                }catch ( Exception e){
                    e.printStackTrace();
                    Toast.makeText(HisOcOceanCurrentActivity.this,"無法取得資料，請稍後再試",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds three literals for the page: points {x: time, y: speed to two decimals}, axis label
     * times, and direction points {x: time, y: lower-case DirText}. A point whose Time fails to
     * parse is skipped by the loop's catch.
     */
    private void setWebData(List<OcCurrentVO> currentList) {
        setDateTV();

        String mData = "";
        mData += "" + "[";// 資料
        String mDateText = "";
        mDateText += "[";// 日期文字
        String mCurrentDir = "";
        mCurrentDir += "[";// 流向
        // The Y axis always starts at 0; its top is added after the loop.
        String mYScale = "[0,";// Y軸刻度
        double maxSpeed = 0;
        for (int i = 0; i < currentList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(i).Time);
                String time = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                // Only times whose hour is 0, 1 or 2 become axis labels; the trailing comma is
                // stripped after the loop.
                if (hour == 0|| hour == 1|| hour == 2) {
                    mDateText += "\"" + time + "\",";// 獲hr的時間
                }
                mData += "{x: \"" + time + "\", y: "
                        + String.format(Locale.US, "%.2f", currentList.get(i).Speed)
                        + "}";
                // A missing DirText becomes empty so toLowerCase cannot throw. The object in the
                // list is changed, so setCurrentData later sees the empty string as well.
                if(currentList.get(i).DirText == null)
                    currentList.get(i).DirText = "";
                mCurrentDir += "{x: \"" + time + "\", y: \""+
                        currentList.get(i).DirText.toLowerCase()
                        + "\"}";// 描述
                // 不是最後一個
                if (i < currentList.size() - 1) {
                    mCurrentDir += ",";
                    mData += ",";
                }
                // maxSpeed starts at 0, so an empty or all-negative series leaves it at 0.
                if (currentList.get(i).Speed > maxSpeed)
                    maxSpeed = currentList.get(i).Speed;
            }catch (Exception  e){
                e.printStackTrace();
            }
        }
        mData += "]";
        mCurrentDir += "]";
        if (mDateText.endsWith(",")) {
            mDateText = mDateText.substring(0, mDateText.length() - 1);
        }
        mDateText += "]";
        // The axis top is the maximum plus 0.6, rounded up. A max of 1.23 gives ceil(1.83) = 2.0,
        // so the range is "[0,2.0]"; a max of 1.5 gives 3.0.
        mYScale += Math.ceil(maxSpeed + 0.6) + "]";

        // Final copies so the anonymous runnable can capture them.
        final String finalMCurrentDir = mCurrentDir;
        final String finalMData = mData;
        final String finalMDateText = mDateText;
        final String finalMYScale = mYScale;
        Runnable runnable = new Runnable() {
            public void run() {
                // Reposts itself every delay milliseconds until the page has loaded, with no cap
                // on retries.
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    // Arguments are points, axis range, labels, directions, and a fifth argument
                    // of two empty arrays.
                    webView.loadUrl("javascript:setData(" + finalMData
                            + "," + finalMYScale
                            + "," + finalMDateText
                            + "," + finalMCurrentDir
                            + ",[[],[]])");
                    try {

                        // After the data is set, the page marker moves to the currently selected
                        // point.
                        Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
                        String time = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        String value = String.format(Locale.US, "%.2f", currentList.get(itemSelected).Speed);
                        webView.loadUrl("javascript:transbydata('" + time + "',"
                                + value + ")");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(runnable, delay);
    }

    /**
     * Writes the selected point's date, its lunar month/day and a second formatting of the date
     * into dateTV. It reads the itemSelected field, so callers must update that field first. Only
     * ParseException is caught here; a null or out-of-range list throws to the caller.
     */
    private void setDateTV(   ){
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String time = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar months are 0-based, so 1 is added before the lunar conversion.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
            String text =  time + " 農曆 "
                    +
                    String.format("%s/%s",lunar.getMonth(), lunar.getDay())
                    + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * i must equal itemSelected, because setDateTV reads the field. The speed text uses the
     * default locale, unlike the Locale.US numbers sent to the page.
     */
    private void setCurrentData(int i) {
        speedTV.setText(String.format("%.2f m/s", currentList.get(i).Speed));

        setDateTV();
        WeatherUtil.setCurrentArrow(currentList.get(i).DirText,currentDirIV);
    }

    /**
     * Steps back one point and stops at the first. The index changes before the list is read, then
     * the page marker and the text follow.
     */
    void clickBackBtn(){

        try {
            if (itemSelected == 0) {
                return;
            }
            itemSelected--;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String time = HomeUtil.TIME_FORMAT_2.format(date);
            String value = String.format(Locale.US, "%.2f", currentList.get(itemSelected).Speed);
            webView.loadUrl("javascript:transbydata('" + time + "',"
                    + value + ")");

            setCurrentData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Steps forward one point and stops at the last. With a null list, size() throws before the
     * index changes, and the catch swallows it.
     */
    void clickNextBtn(){

        try {
            if (itemSelected == currentList.size() - 1) {
                return;
            }
            itemSelected++;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String time = HomeUtil.TIME_FORMAT_2.format(date);
            String value = String.format(Locale.US, "%.2f", currentList.get(itemSelected).Speed);
            webView.loadUrl("javascript:transbydata('" + time + "',"
                    + value+ ")");
            setCurrentData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);// 手勢縮放
        webView.getSettings().setBuiltInZoomControls(true);// 内置放大縮小空間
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
                // A load error hides the chart area.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            // 网页加载完成时候调用的方法
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lets the polling runnable in setWebData send its data.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webView.getSettings().setAllowFileAccess(true);

    }

}
