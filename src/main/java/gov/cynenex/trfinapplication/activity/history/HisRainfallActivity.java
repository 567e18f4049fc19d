/*
 * Shows a location's historical rainfall: a chart of hourly observations drawn by a bundled HTML
 * page in a WebView, and a native table of six-hour rain-probability forecasts. onCreate loads the
 * page and, when intent extras exist, shows the "loc" text and calls setData with the "dataJson"
 * extra. setData has setOtherList parse and sort both series into rainObsList and rainForList,
 * writes the solar and lunar date span, then passes the observations to setWebData and the
 * forecasts to setForTable. setWebData builds JavaScript literals and polls a main-thread Handler
 * until onPageFinished sets pageIsFinished, then calls the page's setData. setForTable inflates
 * one of four layouts, chosen by how many forecast entries fall on the first day.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT;
import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT_2;
import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT_4;
import static gov.cynenex.trfinapplication.HomeUtil.appName;

public class HisRainfallActivity extends AppCompatActivity {

    TextView locationTV, duringDateTV;
    WebView webView;
    SharedPreferences prefs;

    //  file:///android_asset/Test.htm = file:///assets/Test.htm (讀取 assets 中的檔案)
    private String linkUrl = "file:///android_asset/rainfall.html";
    LinearLayout parentLayout;
    String dataJson;
    /**
     * Each entry is {Time text, Rain as text}; a missing Rain becomes "NaN" because optDouble
     * returns NaN.
     */
    List<String[]> rainObsList=new ArrayList<>(); //雨量即時觀測
    /**
     * Each entry is {Time text, PoP6h text}, sorted by Time in setOtherList.
     */
    List<String[]> rainForList=new ArrayList<>(); //雨量預報

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_his_rainfall);

        locationTV = findViewById(R.id.locationTV);
        duringDateTV = findViewById(R.id.duringDateTV);
        webView = findViewById(R.id.webview);
        parentLayout = findViewById(R.id.parentLayout);

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        findViewById(R.id.saveBtn).setVisibility(View.GONE);
        findViewById(R.id.shareBtn).setVisibility(View.GONE);

        prefs = getSharedPreferences(appName, MODE_PRIVATE);

        setWebView();
        // The page starts loading before the data is parsed; setWebData later waits for
        // onPageFinished before sending anything.
        webView.loadUrl(linkUrl);

        if (getIntent().getExtras() !=null) {
            dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));

            // setData is reached only when extras exist, so without them the chart and table stay
            // empty.
            setData();

        }
    }
    void back(){
        finish();
    }

    /**
     * Any exception from here through setForTable is caught and shown as a toast, and whatever was
     * already set stays in place. This includes the IndexOutOfBoundsException from get(0) on an
     * empty observation list.
     */
    private void setData() {

        setOtherList(dataJson);
        try {
            Date startDay = TIME_FORMAT.parse(rainObsList.get(0)[0]);
            Date endDay = TIME_FORMAT.parse(rainObsList.get(rainObsList.size()-1)[0]);

            Calendar c = Calendar.getInstance();
            c.setTime(startDay);
            // Calendar.MONTH is zero-based, hence the +1 for solar2Lunar.
            Lunar l = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH)).get();
            String startLunar = l.getMonth()+"/"+l.getDay()+" ~ ";

            c.setTime(endDay);
            l = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH)).get();
            // endLunar carries both ends, so the label reads 農曆 followed by "M/D ~ M/D" in lunar
            // month/day.
            String endLunar = startLunar+ l.getMonth()+"/"+l.getDay();

            duringDateTV.setText(TIME_FORMAT_4.format(startDay)+" ~ "+TIME_FORMAT_4.format(endDay)+" 農曆"+endLunar);

            // The chart request is posted before the forecast table is built, so an exception in
            // setForTable still leaves the chart to be drawn.
            setWebData(rainObsList);
            setForTable();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * The lists are replaced, not cleared, so a failed parse leaves them empty. A missing
     * rain1h_obs array jumps to the outer catch before the forecasts and the sorting, leaving both
     * lists empty. A missing PoP6h_for is caught by the inner catch and only skips the forecasts.
     */
    private void setOtherList(String result){

        try {
            rainObsList=new ArrayList<>();
            rainForList=new ArrayList<>();

            JSONObject json = new JSONObject(result);

            //雨量即時觀測
            {
                JSONArray jarray = json.getJSONArray("rain1h_obs");
                for (int i = 0; i < jarray.length(); i++) {

                    String obsTime = jarray.getJSONObject(i).optString("Time");
                    rainObsList.add(new String[]{obsTime, jarray.getJSONObject(i).optDouble("Rain") + ""});
                }
            }

            // 雨量預報
            try {
                JSONArray jarray2 = json.getJSONArray("PoP6h_for");
                for (int i = 0; i < jarray2.length(); i++) {

                    String forTime = jarray2.getJSONObject(i).optString("Time");
                    rainForList.add(new String[]{forTime, jarray2.getJSONObject(i).optString("PoP6h") + ""});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Comparison is on the Time strings, so the order follows time only when they share
            // one fixed-width, year-first layout.
            Collections.sort(rainObsList, new Comparator<String[]>() {
                @Override
                public int compare(String[] s1, String[] s2) {//正序
                    return s1[0].compareTo(s2[0]);
                }
            });
            Collections.sort(rainForList, new Comparator<String[]>() {
                @Override
                public int compare(String[] s1, String[] s2) {//正序
                    return s1[0].compareTo(s2[0]);
                }
            });

        }

        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Needs either no forecasts or at least eight, because it reads entries 0 to 7. With one to
     * seven entries, get throws and setData shows its toast.
     */
    @SuppressLint("WrongConstant")
    private void setForTable() throws Exception{
        // Empty forecasts, as when PoP6h_for was missing, leave the existing table untouched.
        if (rainForList == null || rainForList.isEmpty()) {
            return;
        }

        // Counts how many of the first four entries share the first entry's date (the text before
        // the first space): four gives 44, three gives 341, two gives 242 and one gives 143.
        // Example: dates D, D, E give two, so the value is 242.
        int qDays = 0;
        String day1 = rainForList.get(0)[0].split(" ")[0];

        if (day1.equals(rainForList.get(1)[0].split(" ")[0])) { // 同一天
            if (day1.equals(rainForList.get(2)[0].split(" ")[0])) {//同一天
                if (day1.equals(rainForList.get(3)[0].split(" ")[0])) { //同一天
                    qDays = 44;
                } else {
                    qDays = 341;
                }
            } else {
                qDays = 242;
            }
        } else {
            qDays = 143;
        }

        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View childView=null;

        // qDays always ends up as one of these four values, so childView is never left null.
        switch (qDays) {
            case 44:
                // childLayout supplies only layout params, because attachToRoot is false; the view
                // is added to parentLayout at the end.
                childView = inflater.inflate(R.layout.layout_rainfall_44, (ViewGroup)findViewById(R.id.childLayout),false);
                break;
            case 143:
                childView = inflater.inflate(R.layout.layout_rainfall_143, (ViewGroup)findViewById(R.id.childLayout),false);
                break;
            case 242:
                childView = inflater.inflate(R.layout.layout_rainfall_242, (ViewGroup)findViewById(R.id.childLayout),false);
                break;
            case 341:
                childView = inflater.inflate(R.layout.layout_rainfall_341, (ViewGroup)findViewById(R.id.childLayout),false);
                break;
        }

        TextView day1TV = childView.findViewById(R.id.day1TV);

        Date startDay = TIME_FORMAT.parse(rainForList.get(0)[0]);
        Calendar c = Calendar.getInstance();
        c.setTime(startDay);
        String startDayStr = TIME_FORMAT_4.format(startDay);

        Lunar l = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH)).get();
        day1TV.setText(startDayStr+" 農曆"+l.getMonth()+"/"+l.getDay());



        TextView day2TV = childView.findViewById(R.id.day2TV);

        // The second date label always comes from entry 4, whichever layout was chosen.
        Date endDay = TIME_FORMAT.parse(rainForList.get(4)[0]);
        c.setTime(endDay);
        String endDayStr = TIME_FORMAT_4.format(endDay);
        l = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH)).get();
        day2TV.setText(endDayStr+" 農曆"+l.getMonth()+"/"+l.getDay());

        // Every layout except 44 gets a third label, taken from the last forecast entry.
        if (qDays != 44) {
            TextView day3TV = childView.findViewById(R.id.day3TV);

            Date endDay2 = TIME_FORMAT.parse(rainForList.get(rainForList.size() - 1)[0]);
            c.setTime(endDay2);
            String endDayStr2 = TIME_FORMAT_4.format(endDay2);
            l = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH)+1, c.get(Calendar.DAY_OF_MONTH)).get();
            day3TV.setText(endDayStr2+" 農曆"+l.getMonth()+"/"+l.getDay());

        }

        TextView num1TV = childView.findViewById(R.id.num1TV);
        // A forecast text of "null", which optString gives for a JSON null, shows as --; otherwise
        // a percent sign is appended, so 30 shows as 30%.
        num1TV.setText(rainForList.get(0)[1].equals("null")?"--":rainForList.get(0)[1]+"%");

        TextView num2TV = childView.findViewById(R.id.num2TV);
        num2TV.setText(rainForList.get(1)[1].equals("null")?"--":rainForList.get(1)[1]+"%");

        TextView num3TV = childView.findViewById(R.id.num3TV);
        num3TV.setText(rainForList.get(2)[1].equals("null")?"--":rainForList.get(2)[1]+"%");

        TextView num4TV = childView.findViewById(R.id.num4TV);
        num4TV.setText(rainForList.get(3)[1].equals("null")?"--":rainForList.get(3)[1]+"%");

        TextView num5TV = childView.findViewById(R.id.num5TV);
        num5TV.setText(rainForList.get(4)[1].equals("null")?"--":rainForList.get(4)[1]+"%");

        TextView num6TV = childView.findViewById(R.id.num6TV);

        num6TV.setText(rainForList.get(5)[1].equals("null")?"--":rainForList.get(5)[1]+"%");

        TextView num7TV = childView.findViewById(R.id.num7TV);
        num7TV.setText(rainForList.get(6)[1].equals("null")?"--":rainForList.get(6)[1]+"%");

        TextView num8TV = childView.findViewById(R.id.num8TV);

        num8TV.setText(rainForList.get(7)[1].equals("null")?"--":rainForList.get(7)[1]+"%");

        // Replaces any earlier table, so only the latest one is shown.
        parentLayout.removeAllViews();
        parentLayout.addView(childView);

    }

    /**
     * Builds three JavaScript literals from the sorted observations. They are a point array of {x:
     * date, y: rain}, an array of the dates whose hour is 0, used as labels, and a y range from 0
     * to a rounded maximum. Rain text goes in as-is, so a missing value appears as NaN in the
     * script.
     */
    private void setWebData(List<String[]> obsList) {

        String mData = "";
        mData += "[";

        String mDateText = "";
        mDateText += "[";

        // obsList must be non-empty; get(0) throws otherwise.
        double maxY = Double.parseDouble(obsList.get(0)[1]);

        for (int i = 0; i < obsList.size(); i++) {

            try {

                Date od = TIME_FORMAT.parse(obsList.get(i)[0]);
                String date = TIME_FORMAT_2.format(od);


                Calendar c = Calendar.getInstance();
                c.setTime(od);
                int hour = c.get(Calendar.HOUR_OF_DAY);

                mData += "{x: \"" + date + "\", y: " + obsList.get(i)[1] + "}";
                // A comma goes between points; an entry whose Time fails to parse is left out of
                // both arrays but still counts toward maxY.
                if (i < obsList.size() - 1) mData += ",";

                if (hour == 0) {
                    mDateText += "\"" + date + "\",";
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }

            // NaN never wins the < comparison, so a missing value becomes maxY only while maxY is
            // itself NaN, that is, while every value so far was missing.
            if (Double.isNaN(maxY) || maxY < Double.parseDouble(obsList.get(i)[1])) {
                maxY = Double.parseDouble(obsList.get(i)[1]);
            }
        }

        mData += "]";

        // Removes the trailing comma left by the label loop; with no midnight entries the labels
        // become [].
        if (mDateText.endsWith(",")) mDateText = mDateText.substring(0, mDateText.length() - 1);
        mDateText += "]";

        // Round the y-axis maximum up to the next multiple of 10
        double yScale = Math.ceil(maxY + 10);
        // ceil(maxY + 10) adds headroom first: maxY 23.4 gives 34 and then 40, and maxY 30 gives
        // exactly 40. The NaN check ends the loop when every value was missing, since NaN % 10 !=
        // 0 is always true.
        while (!Double.isNaN(yScale) && yScale % 10 != 0) {
            yScale += 1;
        }

        String mYScale = "[" + 0 + "," + yScale + "]";

        // Copied into effectively final locals so the anonymous Runnable can read them.
        String finalMData = mData;
        String finalMDateText = mDateText;
        String finalMYScale = mYScale;

        // Re-posts itself every delay ms until onPageFinished sets pageIsFinished, then calls the
        // page's setData once with the three literals.
        Runnable pageWaiter = new Runnable() {
            @Override
            public void run() {
                if(!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                }else {
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + ")");
                }
            }
        };
        mHandler.postDelayed(pageWaiter, delay);
    }

    /**
     * Set by onPageFinished; the waiter in setWebData polls it every 300 ms on mHandler, which
     * runs on the main looper because the activity is constructed on the UI thread.
     */
    private boolean pageIsFinished = false;
    private final Handler mHandler = new Handler();
    private final int delay = 300;

    /**
     * Enables JavaScript, which the javascript: call in setWebData depends on, and installs the
     * client whose onPageFinished releases that call.
     */
    private void setWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // 設定Web瀏覽器支援資料庫
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setDisplayZoomControls(false); //隱藏webview縮放按鈕
        webView.getSettings().setSupportZoom(true);  //可放大縮小
        webView.getSettings().setBuiltInZoomControls(true);  //顯示縮放按鈕
        webView.requestFocus(View.FOCUS_DOWN);

        // 滚動条样式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //webview接收"縮放"事件
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);


        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the chart instead of showing the WebView's error page.
                webView.setVisibility(View.GONE); //Hide WebView
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lets the waiter posted by setWebData send the chart data.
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

}
