/*
 * Shows a series of ocean-current readings, passed in as JSON through the launching intent, as a
 * chart in a bundled HTML page, with text and an arrow for the one reading that is selected.
 * onCreate starts loading the page and hands the JSON to setList, which sorts the readings by
 * their Time string and then fills the chart and views on the UI thread. setWebData turns the list
 * into JavaScript literals and polls every 300 ms until onPageFinished has set pageIsFinished;
 * only then does it call the page's setData and transbydata functions. The back and next buttons
 * move itemSelected within the list, move the chart highlight with transbydata and refresh the
 * views through setCurrentData. A speed containing "<" is shown as 0.1 and one containing ">" as
 * 6.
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
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.CurrentVO;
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

public class HisRfOceanCurrentActivity extends AppCompatActivity {
    /**
     * Local asset page that defines the setData and transbydata JavaScript functions called below.
     */
    private String linkUrl = "file:///android_asset/rf_ocean_current.html";

    TextView title,locationTV,dateTV,speedTV;
    ImageView currentDirIV;
    WebView webView;
    private List<CurrentVO> currentList;
    /**
     * Index into currentList of the reading shown in the text views and highlighted on the chart;
     * kept between 0 and size-1 by the buttons.
     */
    int itemSelected=0;
    /**
     * Set only by onPageFinished; until then the runnable in setWebData keeps re-posting itself
     * instead of calling into the page.
     */
    private boolean pageIsFinished = false;
    private final Handler mHandler = new Handler();
    /**
     * Polling interval in milliseconds between checks of pageIsFinished.
     */
    private final int delay = 300;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_rf_ocean_current);

        title= findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV=findViewById(R.id.dateTV);
        speedTV=findViewById(R.id.speedTV);
        currentDirIV=findViewById(R.id.currentDirIV);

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

        setWebView();
        webView.loadUrl(linkUrl);

        // Without extras the list stays null and nothing is drawn; the buttons then fail inside
        // their own try blocks.
        if(getIntent().getExtras() != null){
            String dataJson = getIntent().getStringExtra("dataJson");
            locationTV.setText(getIntent().getStringExtra("loc"));
            setList(dataJson);

        }

    }

    void back(){
        finish();
    }

    private void setList(String dataJson){
        LogUtil.i("res",dataJson);
        try {
            // Expects a JSON object whose "current" member is an array of readings; any other
            // shape throws and is caught below.
            JsonArray jArr = new JsonParser().parse(dataJson).getAsJsonObject().getAsJsonArray("current");
            currentList = (new Gson()).fromJson(jArr, new TypeToken<ArrayList<CurrentVO>>() {}.getType());
            // 首先，我们可以创建一个Comparator来实现比较逻辑
            Comparator<CurrentVO> comparator = new Comparator<CurrentVO>() {
                @Override
                public int compare(CurrentVO s1, CurrentVO s2) {
                    // 以字母顺序排序
                    return s1.Time.compareTo(s2.Time);
                }
            };

            // 使用Collections.sort()方法对列表进行排序
            Collections.sort(currentList, comparator);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // setList is reached from onCreate on the main thread, so this runnable runs at once
        // rather than being queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty or null list throws here, in setDateTV or setCurrentData, and ends in
                // the toast.
                try{
                    itemSelected=0;
                    setWebData(currentList);
                    setCurrentData(itemSelected);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(HisRfOceanCurrentActivity.this,"無法取得資料，請稍後再試",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setWebData(final List<CurrentVO> currentList) {
        // Fills dateTV for itemSelected, which setList has just reset to 0.
        setDateTV();
        String mData = "";
        String mCurrentDir = "";
        String mDateText = "";
        String mYScale = "[0,";
        double maxY=0.0;
        mData+="[";
        mDateText+="[";
        mCurrentDir+="[";

        for (int i=0;i<currentList.size();i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(i).Time);
                String dateText = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int h=calendar.get(Calendar.HOUR_OF_DAY);
                // Only readings at hours 0, 1 or 2 get an x-axis label; a reading at 03:00 is
                // still plotted but left unlabeled.
                if(h==0||h==1||h==2)
                    mDateText+="\""+dateText+"\",";
                // jsString makes each direction a quoted JavaScript string, so a null direction
                // becomes the text "null".
                mCurrentDir += "{x: \"" + dateText + "\", y: " + jsString(currentList.get(i).CurrentDir) + "}";
                // The speed is mapped before being written: "<0.1" gives 0.1, ">5" gives 6, and
                // text that is not a number, such as "null", becomes a JavaScript null.
                mData += "{x: \"" + dateText + "\", y: " + jsNumber(currentList.get(i).CurrentSpeed.contains("<")?"0.1":currentList.get(i).CurrentSpeed.contains(">")?"6":currentList.get(i).CurrentSpeed) + "}";
                if (i < currentList.size() - 1) {
                    mCurrentDir += ",";
                    mData += ",";
                }
                // The y maximum skips "null" and "<" speeds and counts ">" as 6; a speed that is
                // not a number yet not "null" throws NumberFormatException, which this catch does
                // not handle, so it reaches the toast in setList.
                if(!currentList.get(i).CurrentSpeed.equals("null")) {
                    if(!currentList.get(i).CurrentSpeed.contains("<")){
                        String plotSpeed = currentList.get(i).CurrentSpeed.contains(">")?"6":currentList.get(i).CurrentSpeed;
                        if(Double.parseDouble(plotSpeed)>maxY)
                            maxY=Double.parseDouble(plotSpeed);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        mData+="]";
        mCurrentDir+="]";
        // drop the trailing comma, if any label was added
        if (mDateText.endsWith(","))
            mDateText=mDateText.substring(0,mDateText.length()-1);
        mDateText+="]";
        // Leaves headroom above the top point: a maxY of 2.3 gives ceil(2.9) = 3.0 and a scale of
        // "[0,3.0]"; with no usable speeds it becomes "[0,1.0]".
        mYScale+=Math.ceil(maxY+0.6)+"]";

        String finalMData = mData;
        String finalMCurrentDir = mCurrentDir;
        String finalMDateText = mDateText;
        String finalMYScale = mYScale;
        // retry until the chart page has finished loading
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every 300 ms until the page has loaded, because calling setData
                // before then would have no function to reach.
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    //執行動作
                    webView.loadUrl("javascript:setData(" + finalMData + "," + "" + finalMYScale + "" + "," + finalMDateText + "," + finalMCurrentDir + "," + "" + "[[]"+","+"[]]" + ")");
                    try {
                        // itemSelected is read when the runnable runs, so a step the user took
                        // while the page was loading is the one highlighted.
                        Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
                        String dateText = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String speed  = currentList.get(itemSelected).CurrentSpeed.contains("<")?"0.1":currentList.get(itemSelected).CurrentSpeed.contains(">")?"6":currentList.get(itemSelected).CurrentSpeed;
                        webView.loadUrl("javascript:transbydata('" + dateText + "'," + jsNumber(speed) + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(runnable, delay);
    }


    private void setDateTV(){
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, hence the +1 before the solar date is converted to a
            // lunar month and day.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
            String dateTxt =dateText+" 農曆 "+ lunar.getMonth() +"/"+ lunar.getDay() +"   "+ HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(dateTxt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setCurrentData(int itemSelected){
        // Shows the mapped speed string as it stands, without jsNumber, followed by the unit.
        speedTV.setText(String.format("%s m/s",currentList.get(itemSelected).CurrentSpeed.contains("<")?"0.1":currentList.get(itemSelected).CurrentSpeed.contains(">")?"6":currentList.get(itemSelected).CurrentSpeed));
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_4.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
            String dateTxt =dateText+" 農曆 "+ lunar.getMonth() +"/"+ lunar.getDay() +"   "+ HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(dateTxt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Points the arrow image using the direction value of the selected reading.
        WeatherUtil.setCurrentArrow(currentList.get(itemSelected).CurrentDir,currentDirIV);
    }

    void clickBackBtn() {
        try {
            // Returns at the first reading so the index never goes below 0; the chart and views
            // are then left unchanged.
            if(itemSelected==0)
                return;
            else
                itemSelected--;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_2.format(date);
            String speed = currentList.get(itemSelected).CurrentSpeed.contains("<")?"0.1":currentList.get(itemSelected).CurrentSpeed.contains(">")?"6":currentList.get(itemSelected).CurrentSpeed;
            // Moves the chart highlight to the new reading before the text views are refreshed.
            webView.loadUrl("javascript:transbydata('" + dateText + "'," + jsNumber(speed) + ")");
            setCurrentData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void clickNextBtn(){
        try {
            // Stops at the last reading; on a null list this throws and is caught below.
            if(itemSelected==currentList.size()-1)
                return;
            else
                itemSelected++;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_2.format(date);
            String speed = currentList.get(itemSelected).CurrentSpeed.contains("<")?"0.1":currentList.get(itemSelected).CurrentSpeed.contains(">")?"6":currentList.get(itemSelected).CurrentSpeed;
            webView.loadUrl("javascript:transbydata('" + dateText + "'," + jsNumber(speed) + ")");
            setCurrentData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String jsString(String value) {
        return new Gson().toJson(String.valueOf(value)).replace("%", "\\u0025");
    }

    private static String jsNumber(String value) {
        try {
            // Normalizes the value through Double, so "1.20" becomes "1.2"; null or text that is
            // not a number falls to the catch and gives the JavaScript literal null.
            return String.valueOf(Double.parseDouble(value));
        } catch (Exception e) {
            return "null";
        }
    }

    private void setWebView() {

        // JavaScript must be on for the javascript: calls that feed data to the chart page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);


        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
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
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                // Hides the chart if the page fails to load, leaving the text views as the only
                // display.
                webView.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Releases the polling runnable in setWebData so it can send the chart data.
                pageIsFinished= true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }

        });


        webView.getSettings().setAllowFileAccess(true);
    }
}
