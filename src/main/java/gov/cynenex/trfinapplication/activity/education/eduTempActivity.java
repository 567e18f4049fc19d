/*
 * Shows hourly temperature readings for a chosen school location, as a JavaScript chart in a local
 * HTML page inside the WebView and as text and icon details for one selected reading. setLocation
 * resolves a school id and calls requestTemp; the first view-model result replaces itemList and
 * triggers loadTempObs for the same requestedId, and the second result is put in front of it and
 * passed to setList. setList flattens the readings into forTempList, whose indexes match itemList,
 * and itemSelected indexes both lists. The page loads asynchronously, so setWebData polls
 * pageIsFinished on mHandler before calling the page's setData and transbydata functions. The back
 * and next buttons move itemSelected one step within the list.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.room.Room;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduTempVO;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.SchoolDao;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;
import gov.cynenex.trfinapplication.viewModel.EduTempViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class eduTempActivity extends AppCompatActivity {

    TextView locationTV;
    WebView webView;

    TextView locationTempTV;
    TextView dateTV;

    ImageView weatherIV;
    TextView weatherTextTV;

    private String linkUrl = "file:///android_asset/rf_temp.html";

    private ProgressDialog loadingPage;

    /**
     * Set to true by the WebViewClient's onPageFinished and back to false before each reload in
     * selectLocation; the chart runnable in setWebData waits on it.
     */
    private boolean pageIsFinished = false;

    /**
     * One {time string, temperature string} pair per reading, in the same order as itemList,
     * rebuilt on each setList call.
     */
    private List<String[]> forTempList = new ArrayList<>();
    private List<EduTempVO> itemList = new ArrayList<>();
    /**
     * Index of the reading currently shown; setList sets it to the number of readings from the
     * second request, and the back and next buttons step it.
     */
    private int itemSelected = 0;

    /**
     * Polling interval in milliseconds for waiting on the page.
     */
    private final int delay = 300;
    /**
     * Created with no Looper argument on the UI thread, so posted runnables run on the UI thread,
     * where the WebView must be called.
     */
    private final Handler mHandler = new Handler();

    private EduTempViewModel viewModel;
    private EducationDatabase eduDatabase;

    private String requestedId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_temp);

        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);

        locationTempTV = findViewById(R.id.locationTempTV);
        dateTV = findViewById(R.id.dateTV);

        weatherIV = findViewById(R.id.weatherIV);
        weatherTextTV = findViewById(R.id.weatherTextTV);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScreen();
            }
        });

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

        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocation();
            }
        });

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        setWebView();
        // loadUrl returns before the page is ready; onPageFinished later sets pageIsFinished.
        webView.loadUrl(linkUrl);

        // allowMainThreadQueries lets setLocation run its DAO lookups synchronously on the UI
        // thread; setLocation closes the database in its finally block.
        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class, "education")
                .allowMainThreadQueries()
                .build();

        // initVM must come before setLocation, because setLocation calls requestTemp, which uses
        // viewModel.
        initVM();
        setLocation();
    }

    void back(){
        finish();
    }

    /**
     * Each stored pair supplies the label (element 1) and the id sent to requestTemp (element 0);
     * an empty store gets a single hard-coded pair.
     */
    void selectLocation(){

        List<String> locationNameList = new ArrayList<>();

        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        if(locationList.isEmpty())
            locationList.add(new String[]{"4829", "台北市松山區|市立松山國小_校本部校區"});

        for(String[] location: locationList) {
            locationNameList.add(location[1]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                locationTV.setText(locationNameList.get(which));

                try{
                    // Cleared before the page reloads, so the chart data for the new request waits
                    // for the fresh page instead of going to the old one.
                    pageIsFinished = false;
                    webView.loadUrl(linkUrl);
                    // Kept in the static HomeUtil field, so setLocation shows this choice again
                    // the next time the screen opens.
                    HomeUtil.selectedEducationArea = locationNameList.get(which);
                    requestTemp(locationList.get(which)[0]);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * With no stored locations, the hard-coded label and id are used directly. Otherwise the label
     * is the previous choice from HomeUtil, or the first stored entry if there is none, and the id
     * comes from a database lookup. If the lookup throws, the exception is caught and requestTemp
     * is not called.
     */
    private void setLocation(){

        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        String id = "";

        if(locationList.isEmpty()) {
            locationTV.setText("台北市松山區|市立松山國小_校本部校區");
            id = "4829";
            HomeUtil.selectedEducationArea = "台北市松山區|市立松山國小_校本部校區";
        }else{
            if(HomeUtil.selectedEducationArea.equals("")) {
                locationTV.setText(locationList.get(0)[1]);
                HomeUtil.selectedEducationArea = locationList.get(0)[1];
            }else
                locationTV.setText(HomeUtil.selectedEducationArea);
        }

        try{
            SchoolDao sdao = eduDatabase.schoolDao();
            sdao.getAll();

            if(id.isEmpty())
                id = sdao.getSchoolsBySchoolName(HomeUtil.selectedEducationArea.split("\\|")[1]).get(0).id + "";
            requestTemp(id);
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs whether or not the lookup succeeded.
            eduDatabase.close();
        }
    }


    private void initVM(){

        viewModel = ViewModelProviders.of(this).get(EduTempViewModel.class);

        viewModel.initError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Only logs and dismisses the loading dialog; the chart and text keep their
                // previous data.
                LogUtil.e(eduTempActivity.class, error);

                loadingPage.dismiss();
            }
        });

        viewModel.initTemp().observe(this, new Observer<List<EduTempVO>>() {
            @Override
            public void onChanged(List<EduTempVO> eduTempList) {

                // A new list each time, so readings from an earlier request do not carry over.
                itemList = new ArrayList<>();
                itemList.addAll(eduTempList);

                try {
                    // Chains the second request for the same id; its result arrives in the
                    // initObsTemp observer below.
                    viewModel.loadTempObs(requestedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewModel.initObsTemp().observe(this, new Observer<List<EduTempVO>>() {
            @Override
            public void onChanged(List<EduTempVO> eduTempList) {

                loadingPage.dismiss();
                // The second result goes in front of the first. With 3 readings from the second
                // request and 24 from the first, indexes 0–2 hold the second set, and setList
                // starts at index 3, the first reading of the first set.
                itemList.addAll(0, eduTempList);
                setList(itemList, eduTempList.size());
            }
        });
    }

    /**
     * requestedId must be set before loadTempFor, because the initTemp observer reads it to issue
     * loadTempObs. A new loading dialog is shown for each request, and the observers dismiss it.
     */
    private void requestTemp(String id){

        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        requestedId = id;

        try {
            viewModel.loadTempFor(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each reading to a {dt, temp} string pair, sets itemSelected to initPos, and pushes
     * the data to the chart and the text views. An exception from either step, such as an empty
     * list or an initPos past the end, is caught and shows a toast. The dialog is dismissed here
     * too.
     */
    private void setList(List<EduTempVO> eduTempList, int initPos){

        forTempList = new ArrayList<>();

        for(EduTempVO vo: eduTempList){
            String[] temp = {vo.dt, vo.temp + ""};
            forTempList.add(temp);
        }

        try {
            itemSelected = initPos;

            setWebData(forTempList);
            setTempData(itemSelected);

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
        }

        loadingPage.dismiss();
    }

    /**
     * Builds three JavaScript literals for the page: mData, an array of {x, y} points; mDateText,
     * an array of axis labels; and mYScale, the y-axis range. It then posts a runnable that sends
     * them once the page has loaded.
     */
    private void setWebData(List<String[]> forTempList){

        setDateTV();

        String mData = "";
        String mDateText = "";
        String mYScale = "";

        int minValue;
        int maxValue;

        mData +="[";

        mDateText +="[";

        // The first reading seeds min and max. An empty list or a non-integer first temperature
        // throws, and setList's catch handles it.
        minValue = Integer.parseInt(forTempList.get(0)[1]);
        maxValue = Integer.parseInt(forTempList.get(0)[1]);

        for (int i = 0; i < forTempList.size(); i++) {

            try {
                // A reading whose time does not parse is left out of the chart points but still
                // counts toward min and max below.
                Date d = HomeUtil.TIME_FORMAT.parse(forTempList.get(i)[0]);
                String date = HomeUtil.TIME_FORMAT_2.format(d);

                Calendar c = Calendar.getInstance();
                c.setTime(d);
                int hour = c.get(Calendar.HOUR_OF_DAY);

                mData +="{x: \"" + date + "\", y: "+ forTempList.get(i)[1]+"}";

                // Adds a comma between points and none after the last index.
                if(i < forTempList.size() - 1)
                    mData += ",";

                // Only readings whose hour of day is 0, 1 or 2 get an axis label.
                if(hour == 0 || hour == 1 || hour == 2)
                    mDateText +="\"" + date + "\",";

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Temperatures that are not integers are skipped here, so they never move the bounds.
            if(HomeUtil.isInteger(forTempList.get(i)[1]) && Integer.parseInt(forTempList.get(i)[1]) < minValue)
                minValue = Integer.parseInt(forTempList.get(i)[1]);

            if(HomeUtil.isInteger(forTempList.get(i)[1])  && Integer.parseInt(forTempList.get(i)[1]) > maxValue)
                maxValue = Integer.parseInt(forTempList.get(i)[1]);
        }

        mData += "]";

        // drop the trailing comma, if any date label was added
        mDateText = (mDateText.endsWith(",") ? mDateText.substring(0, mDateText.length()-1) : mDateText) + "]";

        // Pads the range by 2 on each side, then rounds outward to even numbers. For readings of
        // 23–30: 21 is odd, so the minimum becomes 20, and 32 stays, giving [20,32]. Java's
        // remainder of a negative odd number is -1, so -3 also rounds down, to -4.
        minValue = minValue - 2;
        maxValue = maxValue + 2;

        minValue = minValue % 2 != 0 ? minValue - 1: minValue;
        maxValue = maxValue % 2 != 0 ? maxValue + 1: maxValue;

        mYScale = "["+minValue+","+maxValue+"]";

        // Effectively final copies, so the anonymous Runnable can capture them.
        String finalMData = mData;
        String finalMDateText = mDateText;
        String finalMYScale = mYScale;
        // Reposts itself every delay ms until pageIsFinished is true. It then calls setData with
        // the points, y range, labels and an empty fourth array, and transbydata to mark the
        // selected reading.
        Runnable pollRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if(!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                }else {

                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + ",[])");

                    try {
                        // itemSelected is read when the runnable fires, not when it was posted, so
                        // a back or next tap made while polling is reflected.
                        Date d = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
                        String date = HomeUtil.TIME_FORMAT_2.format(d);

                        Calendar c = Calendar.getInstance();
                        c.setTime(d);

                        String temp = forTempList.get(itemSelected)[1];

                        webView.loadUrl("javascript:transbydata('" + date + "'," + temp + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mHandler.postDelayed(pollRunnable, delay);
    }

    /**
     * Shows the temperature with °C and picks a weather drawable by name. "weather_" plus the code
     * may be swapped by WeatherUtil for a night variant based on the reading's time, then every
     * "_0" becomes "_"; for example code "01" gives "weather_01", then "weather_1". A null or
     * empty code shows the default education icon.
     */
    private void setTempData(int position){

        locationTempTV.setText(forTempList.get(position)[1] + "°C");

        if(itemList.get(position).weather_code != null && !itemList.get(position).weather_code.isEmpty()){
            String resName = "weather_" + itemList.get(position).weather_code;

            Calendar c = Calendar.getInstance();
            try {
                c.setTime(HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]));
                // If the time cannot be parsed, resName keeps the name built above.
                resName = WeatherUtil.checkForNightImg(itemList.get(position).weather_code, resName, c);
            }catch (Exception e){}

            resName = resName.replace("_0", "_");

            // getIdentifier looks the drawable up by name at run time, so only names that exist as
            // drawables in this package resolve to a real id; an unknown name gives 0.
            int resourceId = getResources().getIdentifier(resName, "drawable", getPackageName());
            weatherIV.setImageResource(resourceId);

        }else{
            weatherIV.setImageResource(R.drawable.icon_edu_weather);
        }

        weatherTextTV.setText(itemList.get(position).weather_zhtw == null ? "" : itemList.get(position).weather_zhtw);
    }

    /**
     * Formats the date of the selected reading, the lunar month/day, and the hour into one line.
     * The month is incremented because Calendar.MONTH counts from 0. A time that does not parse
     * leaves the old text.
     */
    private void setDateTV(){

        try {
            Date d = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
            String ymd = HomeUtil.TIME_FORMAT_4.format(d);

            Calendar c = Calendar.getInstance();
            c.setTime(d);

            Lunar lunar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)).get();
            String lunarDate = lunar.getMonth()+"/"+lunar.getDay();

            String hour = HomeUtil.TIME_FORMAT_6.format(d);
            String fullDate = ymd + " 農曆 " + lunarDate + "   " + hour;

            dateTV.setText(fullDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing at index 0. Otherwise it steps back one reading, moves the chart marker with
     * transbydata, and refreshes the date and text views; errors are caught and printed.
     */
    void clickBackBtn(){

        try {

            if(itemSelected == 0 )
                return;

            itemSelected = itemSelected - 1;

            Date d = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
            String date = HomeUtil.TIME_FORMAT_2.format(d);

            Calendar c = Calendar.getInstance();
            c.setTime(d);

            String temp = forTempList.get(itemSelected)[1];

            webView.loadUrl("javascript:transbydata('"+date+"',"+temp+")");
            setDateTV();
            setTempData(itemSelected);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clickNextBtn(){

        try {

            // Stops at the last index, so itemSelected never passes the end of a non-empty list.
            if(itemSelected == forTempList.size() - 1 )
                return;

            itemSelected = itemSelected + 1;

            Date d = HomeUtil.TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
            String date = HomeUtil.TIME_FORMAT_2.format(d);

            Calendar c = Calendar.getInstance();
            c.setTime(d);

            String temp = forTempList.get(itemSelected)[1];

            webView.loadUrl("javascript:transbydata('"+date+"',"+temp+")");
            setDateTV();
            setTempData(itemSelected);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWebView() {

        // JavaScript must be enabled, because setWebData and the buttons drive the chart through
        // javascript: URLs.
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

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the chart when the page fails to load, leaving the text views visible.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lets a waiting chart runnable send its data on its next poll.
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

    /**
     * Captures page_content_layout as an image through ScreenshotUtil and offers it through a
     * share chooser as an image/png stream. A null URI from the capture shows a toast and shares
     * nothing.
     */
    void shareScreen(){
        View v = findViewById(R.id.page_content_layout);

        ProgressDialog progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), v, null);

        if(uri == null){
            progressDialog.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog.dismiss();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");

        startActivity(Intent.createChooser(intent, "選擇分享方式"));
    }
}
