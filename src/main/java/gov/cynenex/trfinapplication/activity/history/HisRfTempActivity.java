/*
 * Shows a location's three-hourly temperatures, observed ones followed by forecast ones, as a
 * chart in a local HTML page inside a WebView, with a text panel for one selected point. onCreate
 * loads the page and, when the intent has extras, parses the JSON held in HomeUtil into
 * time/temperature string pairs and TempForVO items. Chart data reaches the page through
 * javascript: URLs only after onPageFinished sets pageIsFinished, which is polled on a main-thread
 * handler. itemSelected indexes both allTempList and itemList, so those two lists must keep the
 * same order; the back and next buttons step it and refresh the chart marker, date line and panel.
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
import gov.cynenex.trfinapplication.VO.TempForVO;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HisRfTempActivity extends AppCompatActivity {


    TextView locationTV ;
    String dataJson;
    WebView webView;
    /**
     * The page must define the JavaScript functions setData and transbydata, which are called
     * later through javascript: URLs.
     */
    private String linkUrl = "file:///android_asset/rf_temp.html";
    /**
     * Each entry is {time with the ISO 'T' replaced by a space, temperature text}; allTempList
     * holds the observed entries first, then the forecast ones.
     */
    List<String[]> forTempList = new ArrayList<>();
    List<String[]> obsTempList = new ArrayList<>();
    List<String[]> allTempList = new ArrayList<>();
    /**
     * Runs alongside allTempList and supplies the weather code and text for the selected index.
     */
    List<TempForVO> itemList= new ArrayList<>();

    TextView locationTempTV;
    TextView dateTV;
    /**
     * Index into allTempList and itemList; after parsing it starts at the first forecast entry.
     */
    int itemSelected = 0;

    ImageView weatherIV;
    TextView weatherTextTV;

    //加入 handler 檢查 webview 是否讀完
    private boolean pageIsFinished = false;
    /**
     * Created while the activity is constructed, so it is bound to the main looper, and the
     * runnables it runs may touch views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between checks for the page having finished loading.
     */
    private final int delay = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_rf_temp);

        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        locationTempTV = findViewById(R.id.locationTempTV);
        dateTV= findViewById(R.id.dateTV);

        weatherIV = findViewById(R.id.weatherIV);
        weatherTextTV = findViewById(R.id.weatherTextTV);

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
        // The client is installed before loadUrl, so onPageFinished for this load is seen and
        // pageIsFinished gets set.
        setWebView();

        webView.loadUrl(linkUrl);

        dataJson = HomeUtil.dataJson;
        // Without extras nothing is parsed, and the chart and panel stay empty.
        if (this.getIntent().getExtras() != null) {
            locationTV.setText(this.getIntent().getStringExtra("loc"));
            setOtherList(dataJson);
        }

    }

    void back() {
        finish();
    }



    /**
     * Fills the observed and forecast lists from the "temp3h_obs" and "temp3h_for" arrays, joins
     * them into allTempList, then shows the first forecast point. A failure in either part is only
     * logged, so the other part still loads.
     */
    private void setOtherList(String json) {
        forTempList = new ArrayList<>();
        obsTempList = new ArrayList<>();
        itemList = new ArrayList<>();
        // Observed times already taken; for a repeated time the first entry wins.
        HashSet<String> hashSet = new HashSet<String>();
        try {
            JSONObject obsObj = new JSONObject(json);
            JSONArray obsArray = obsObj.getJSONArray("temp3h_obs");
            for (int i = 0; i < obsArray.length(); i++) {
                String time = obsArray.getJSONObject(i).optString("Time").replace("T", " ");
                if (!hashSet.contains(time)) {
                    obsTempList.add(new String[]{time, obsArray.getJSONObject(i).optString("Temp")});
                    hashSet.add(time);
                    // itemList receives observations in input order, while obsTempList is sorted
                    // just below.
                    itemList.add(new TempForVO(time, obsArray.getJSONObject(i).optInt("Temp")));
                }
            }
            // Compares time strings lexically, which orders them by time only while all share one
            // fixed-width format.
            Collections.sort(obsTempList, new Comparator<String[]>() {
                @Override
                public int compare(String[] strings, String[] t1) {
                    return strings[0].compareTo(t1[0]);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //取得預報數值
        try {
            JSONObject forObj = new JSONObject(json);
            Gson gson = new Gson();
            // When the key is absent, optString yields "" and Gson returns null, so the sort
            // throws; the catch then leaves no forecast entries.
            List arrList = gson.fromJson(forObj.optString("temp3h_for"),
                    new TypeToken<ArrayList<TempForVO>>() {
                    }.getType());
            Collections.sort(arrList, new Comparator<TempForVO>() {
                @Override
                public int compare(TempForVO tempForVO, TempForVO t1) {
                    return tempForVO.getTime().compareTo(t1.getTime());
                }
            });

            for (TempForVO entry : (List<TempForVO>) arrList) {
                String[] t = {entry.getTime().replace("T", " "), entry.getTemp() + ""};
                forTempList.add(t);

            }
            // Forecast items keep their time with the 'T', but displayed times are always read
            // from allTempList.
            itemList.addAll(arrList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // allTempList is appended to, not recreated like the other lists.
        allTempList.addAll(obsTempList);
        allTempList.addAll(forTempList);

        // Called from onCreate, this runs at once on the main thread.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // With no forecast entries this index equals the list size, so the lookups
                    // throw and the toast is shown.
                    itemSelected = obsTempList.size();
                    setWebData(allTempList);
                    setTempData(itemSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(HisRfTempActivity.this,"無法取得資料，請稍後再試",Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    /**
     * Builds three JavaScript array literals (points, y range, day labels) from the entries and
     * posts a runnable that hands them to the page once it has loaded, then moves the page's
     * marker to itemSelected.
     */
    private void setWebData(List<String[]> arrayList) {
        setDateTV();
        // Both bounds start from the first entry whose value is an integer, so at least one must
        // be. An empty list throws here.
        String firstTemp = HomeUtil.firstIntegerValue(arrayList);
        int yMin = Integer.parseInt(firstTemp);  //取出最小、大值
        int yMax = Integer.parseInt(firstTemp);
        String yScale = "";
        String xDate = "";

        String data = "";
        data += "" + "[";

        xDate = "" + "[";
        String hour = "";
        for (int i = 0; i < arrayList.size(); i++) {
            try {
                Date d = HomeUtil.TIME_FORMAT.parse(arrayList.get(i)[0]);
                String time = HomeUtil.TIME_FORMAT_2.format(d);
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                hour = c.get(Calendar.HOUR_OF_DAY) + "";

                // An empty temperature becomes null, so the chart gets no value for that time.
                data += "{x: \"" + time + "\", y: " + (arrayList.get(i)[1].isEmpty() ? "null" : arrayList.get(i)[1]) + "}";

                if (i < arrayList.size() - 1) {
                    data += ",";
                }
                // With three-hour steps, only one entry per day falls in hours 0 to 2, so each day
                // gets one label.
                if (hour.equals("0") || hour.equals("1") || hour.equals("2")) {  // 日期變更時，填入日期字串
                    xDate += "\"" + time + "\",";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Entries that are not integers are skipped for the range, although they were still
            // written as points above.
            if (HomeUtil.isInteger(arrayList.get(i)[1]) && Integer.parseInt(arrayList.get(i)[1]) < yMin) { //取出最小、大值
                yMin = Integer.parseInt(arrayList.get(i)[1]);
            }
            if (HomeUtil.isInteger(arrayList.get(i)[1]) && Integer.parseInt(arrayList.get(i)[1]) > yMax) {
                yMax = Integer.parseInt(arrayList.get(i)[1]);
            }

        }


        data += "]";


        // Drops the trailing comma left by the last label, if any.
        if (xDate.endsWith(",")) xDate = xDate.substring(0, xDate.length() - 1);
        xDate += "]";
        // Pads the range by 2 and then widens each bound to an even number: a minimum of 17 and a
        // maximum of 28 become 15 and 30, then 14 and 30. For -3 the padded -5 gives -5 % 2 == -1,
        // so it becomes -6.
        yMin -= 2;
        yMax += 2;
        yMin = (yMin % 2 != 0) ? (yMin - 1) : yMin;
        yMax = (yMax % 2 != 0) ? (yMax + 1) : yMax;
        yScale += "[" + yMin + "," + yMax + "]";
        String finalData = data;
        String finalXDate = xDate;
        String finalYScale = yScale;

        Runnable mWebload= new Runnable() {
            @Override
            public void run() {
                // Re-posts itself every delay milliseconds until onPageFinished has run, so
                // setData is not called before the page defines it.
                if (!pageIsFinished) { //Webview page未讀完就sleep 300ms
                    mHandler.postDelayed(this, delay);
                } else {

                    // The fourth argument is always an empty array.
                    webView.loadUrl("javascript:setData(" + finalData + "," + finalYScale + "," + finalXDate + ",[])");
                    try {
                        Date d = HomeUtil.TIME_FORMAT.parse(arrayList.get(itemSelected)[0]);
                        String time = HomeUtil.TIME_FORMAT_2.format(d);
                        Calendar c = Calendar.getInstance();
                        String temp;
                        c.setTime(d);
                        temp = arrayList.get(itemSelected)[1];

                        // The temperature is inserted unquoted, as a JavaScript number.
                        webView.loadUrl("javascript:transbydata('" + time + "'," + temp + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
        mHandler.postDelayed(mWebload, delay);  // 等待Webview 是否讀完

        }

    /**
     * Shows the temperature and weather icon and text for one index into allTempList and itemList.
     */
    private void setTempData(int itemSelected) {
        locationTempTV.setText(allTempList.get(itemSelected)[1]+ "\u00B0C");

        //weather
        String wxImg = "";
        // A weather value of 0 means no weather code, and the app logo is shown instead.
        if (itemList.get(itemSelected).getWxValue() != 0) {
            wxImg = "weather_" + itemList.get(itemSelected).getWxValue();
            Calendar c = Calendar.getInstance();
            try {
                // Reads the field, which in every call here equals the parameter; on a parse
                // failure the day icon name is kept.
                c.setTime(HomeUtil.TIME_FORMAT.parse(allTempList.get(this.itemSelected)[0]));
                wxImg = WeatherUtil.checkForNightImg(itemList.get(itemSelected).getWxValue() + "", wxImg, c);
            } catch (Exception e) {
            }
            // getIdentifier returns 0 when no drawable has that name.
            int resId = getResources().getIdentifier(wxImg, "drawable", getPackageName());
            weatherIV.setImageResource(resId);
        } else {
            weatherIV.setImageResource(R.drawable.icon_logo);
        }

        String weatherText = "";
        weatherText = itemList.get(itemSelected).getWxtext();

        weatherTextTV.setText((weatherText != null) ? (weatherText) : "");



    }


    /**
     * Steps the selection one entry earlier, stopping at the first entry, and updates the chart
     * marker, date line and panel.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            } else {
                itemSelected -= 1;
                Date d = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
                String time = HomeUtil.TIME_FORMAT_2.format(d);
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                String temp = allTempList.get(itemSelected)[1];
                webView.loadUrl("javascript:transbydata('" + time + "'," + temp + ")");

                setDateTV();
                setTempData(itemSelected);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Steps the selection one entry later, stopping at the last entry; the marker, date line and
     * panel are updated as for the back button.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == allTempList.size() - 1) {
                return;
            } else {
                itemSelected += 1;
                Date d = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
                String time = HomeUtil.TIME_FORMAT_2.format(d);
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                String temp = allTempList.get(itemSelected)[1];
                webView.loadUrl("javascript:transbydata('" + time + "'," + temp + ")");

                setDateTV();
                setTempData(itemSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the selected entry's date in two formats with the lunar month/day between them; a
     * parse failure leaves the previous text.
     */
    private void setDateTV() {
        try {
            Date d = HomeUtil.TIME_FORMAT.parse(allTempList.get(itemSelected)[0]);
            String fTime = HomeUtil.TIME_FORMAT_4.format(d);
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            // Calendar.MONTH is zero-based, so 1 is added to give the month from 1 to 12 used for
            // the conversion.
            Lunar lunar= LunarUtil.solar2Lunar(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,c.get(Calendar.DATE)).get();
            String sTime = lunar.getMonth()+"/"+lunar.getDay() ;
            String tTime = HomeUtil.TIME_FORMAT_6.format(d);

            dateTV.setText(fTime+" 農曆 "+sTime+"   "+ tTime);
        } catch (ParseException e) {
            e.printStackTrace();

        }
    }


    /**
     * JavaScript must be enabled for the javascript: calls to run; zoom works by pinch, without
     * on-screen controls.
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                // Any load error hides the chart entirely.
                webView.setVisibility(View.GONE);


            }

            // Neither proceed nor cancel is called on the handler.
            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
                // Read by the polling runnable in setWebData; it is never reset, so later loads in
                // this WebView would not delay the calls.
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
