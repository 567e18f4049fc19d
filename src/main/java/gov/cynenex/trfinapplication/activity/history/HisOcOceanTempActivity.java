/*
 * Shows a stored sea-temperature series for one location. The series is a chart in a local HTML
 * page inside a WebView, and the selected step's temperature and date appear as text. onCreate
 * loads the page and hands the shared HomeUtil.dataJson to setList. setList sorts the decoded
 * records by Time and turns them into forTempList rows of time text and one-decimal temperature
 * text. setWebData builds JavaScript literals from those rows and a padded Y range, then polls
 * until onPageFinished sets pageIsFinished before calling the page's setData and transbydata. The
 * back and next buttons move itemSelected and keep the chart marker and text in step.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.OcTempVO;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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

public class HisOcOceanTempActivity extends AppCompatActivity {
    /**
     * Taken from the static HomeUtil.dataJson, not from the intent; the extras check only decides
     * whether it is read.
     */
    String dataJson;
    TextView locationTV, locationTempTV, dateTV;
    WebView webView;
    /**
     * The chart page. Its setData and transbydata functions only work once it has loaded.
     */
    private String linkUrl = "file:///android_asset/oc_temp.html";
    /**
     * Rows of {time with "T" replaced by a space, temperature with one decimal}. The chart, the
     * buttons and the text all read this list, not itemList.
     */
    List<String[]> forTempList = new ArrayList<>();
    /**
     * Decoded and sorted records; used only to build forTempList.
     */
    List<OcTempVO> itemList = new ArrayList<>();
    /**
     * Index into forTempList. The buttons, setTempData, setDateTV and the delayed runnable share
     * it, and the runnable reads it when it runs.
     */
    int itemSelected = 0;

    /**
     * Set by onPageFinished; the runnable in setWebData reposts itself until this is true.
     */
    private boolean pageIsFinished = false;
    /**
     * Bound to the thread that creates the activity, so posted runnables run on the main thread.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300; // milliseconds


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_oc_ocean_temp);

        locationTV = findViewById(R.id.locationTV);
        locationTempTV = findViewById(R.id.locationTempTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);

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
        // Settings and the client are applied before loadUrl, so JavaScript is on and the callback
        // that sets pageIsFinished is attached for this load.
        setWebView();
        webView.loadUrl(linkUrl);

        if (getIntent().getExtras() != null) {
            dataJson = HomeUtil.dataJson;
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);
        }
    }

    void back(){
        finish();
    }

    /**
     * Steps back one row and stops at the first. The index changes before the row is read, then
     * the page marker and the text follow.
     */
    void clickBackBtn(){

        try {
            if (itemSelected == 0) {
                return;
            }
            itemSelected--;
            Date date = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
            String time = HomeUtil.TIME_FORMAT_2.format(date);
            // The value is already text with one decimal, so it goes into the JavaScript call as a
            // number literal unchanged.
            String value = forTempList.get(itemSelected)[1];
            webView.loadUrl("javascript:transbydata('" + time + "',"
                    + value + ")");

            setTempData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Steps forward one row and stops at the last; the marker and text then follow the new index.
     */
    void clickNextBtn(){

        try {
            if (itemSelected == forTempList.size() - 1) {
                return;
            }
            itemSelected++;
            Date date = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
            String time = HomeUtil.TIME_FORMAT_2.format(date);
            String value = forTempList.get(itemSelected)[1];
            webView.loadUrl("javascript:transbydata('" + time + "',"
                    + value+ ")");
            setTempData(itemSelected);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Takes the first "temp3h_for" entry whose depth is -1; entries without a depth count as -99.
     * Its "data" string is decoded by Gson, sorted by Time as text, and converted to forTempList
     * rows.
     */
    private void setList(String res) {
        // Reset first, so a failure partway through leaves only the rows built so far.
        forTempList = new ArrayList<>();
        try {
            JSONObject othObject = new JSONObject(res);
            JSONArray jsonArray = othObject.getJSONArray("temp3h_for");
            String dataStr = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).optInt("depth", -99) == -1) {
                    dataStr = jsonArray.getJSONObject(i).optString("data");
                    break;
                }
            }
            itemList = new Gson().fromJson(dataStr, new TypeToken<ArrayList<OcTempVO>>() {
            }.getType());

            Collections.sort(itemList, new Comparator<OcTempVO>()
            {
                @Override
                public int compare(OcTempVO o1, OcTempVO o2) {
                    return o1.Time.compareTo(o2.Time);
                }
            });

            for (OcTempVO vo : itemList) {
                // Locale.US makes the dot the decimal separator, and whole values get ".0" added.
                // 25.04 formats as "25" and becomes "25.0"; 24.76 becomes "24.8".
                String temp = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(vo.Temp);
                if (!temp.contains(".")) {
                    temp += ".0";
                }
                // The stored time text is parsed later with TIME_FORMAT by the chart, the buttons
                // and setDateTV.
                String[] item = new String[]{vo.Time.replace("T", " "), temp + ""};
                forTempList.add(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // 在主執行緒中更新 UI
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    itemSelected = 0;
                    setWebData(forTempList);

                    setTempData(itemSelected);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(HisOcOceanTempActivity.this,"無法取得資料，請稍後再試",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds points {x: time, y: temperature text} and axis label times, then works out a Y range
     * from the lowest and highest values. A row whose time fails to parse is left out of the
     * points but still counts for the range.
     */
    private void setWebData(List<String[]> forTempList) {
        String mData = "";
        mData += "" + "[";// 資料
        String mDateText = "";
        mDateText += "[";// 日期文字

        String mYScale = "[";// Y軸刻度
        double max = 0d;
        double min = 0d;
        try {
            // Both bounds start from the first value. An empty list throws
            // IndexOutOfBoundsException here; it is not caught locally and reaches the toast in
            // setList.
            min = Double.parseDouble(forTempList.get(0)[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            max = Double.parseDouble(forTempList.get(0)[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < forTempList.size(); i++) {
            try {
            Date date = HomeUtil.TIME_FORMAT.parse(forTempList.get(i)[0]);
            String time = HomeUtil.TIME_FORMAT_2.format(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int hour = cal.get(Calendar.HOUR_OF_DAY);

                mData += "{x: \"" + time + "\", y: "
                        + forTempList.get(i)[1] + "}";

            // 不是最後一個
            if (i < forTempList.size() - 1) {
                mData += ",";
            }
            // Only times whose hour is 0, 1 or 2 become labels; the trailing comma is stripped
            // after the loop.
            if (hour == 0|| hour == 1|| hour == 2) {
                mDateText += "\"" + time + "\",";// 獲hr的時間
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
            // A value that does not parse is skipped for the range, but it is still written as a y
            // value above.
            try{
                if (Double.parseDouble(forTempList.get(i)[1]) < min)
                    min = Double.parseDouble(forTempList.get(i)[1]);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
            try{
                if (Double.parseDouble(forTempList.get(i)[1]) > max)
                    max = Double.parseDouble(forTempList.get(i)[1]);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        mData += "]";
        if (mDateText.endsWith(",")) {
            mDateText = mDateText.substring(0, mDateText.length() - 1);
        }
        mDateText += "]";
        // The range gets 1 of padding on each side, or 2 when the padded span exceeds 10, then
        // widens to whole numbers. Values 18.3 to 27.9 pad to 17.3..28.9 (span 11.6), widen to
        // 16.3..29.9 and give "[16.0,30.0]"; values 24.5 to 26.0 give "[23.0,27.0]".
        min -= 1;
        max += 1;
        if (max - min > 10) {
            min -= 1;
            max += 1;
        }
        mYScale += Math.floor(min) + "," + Math.ceil(max) + "]";

        final String finalMData = mData;
        final String finalMYScale = mYScale;
        final String finalMDateText = mDateText;
        // An empty array is sent as setData's fourth argument.
        final String finalMWindDir = "[]";
        Runnable runnable = new Runnable() {
            public void run() {
                // Reposts itself every delay milliseconds until the page has loaded, with no cap
                // on retries.
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    webView.loadUrl("javascript:setData(" + finalMData
                            + "," + finalMYScale
                            + "," + finalMDateText
                            + "," + finalMWindDir
                            + ")");
                    try {
                        // After the data is set, the page marker moves to the currently selected
                        // row.
                        Date date = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
                        String time = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        String value = forTempList.get(itemSelected)[1];
                        webView.loadUrl("javascript:transbydata('" + time + "',"
                                + value + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(runnable, delay);
    }

    /**
     * i must equal itemSelected, because setDateTV reads the field.
     */
    private void setTempData(int i) {
        locationTempTV.setText(forTempList.get(i)[1] + "°C");
        setDateTV();
    }

    /**
     * Writes the selected row's date, its lunar month/day and a second formatting of the date into
     * dateTV. It reads itemSelected, so callers must update that field first. Only ParseException
     * is caught here.
     */
    private void setDateTV(   ){
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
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
