/*
 * Shows air-quality data for a chosen school: the current AQI turns a gauge needle and fills a
 * date line, and a forecast series is drawn as a chart in a local HTML page inside a WebView.
 * onCreate starts the page load, builds the ViewModel observers, then picks a school and calls
 * requestAirQuality, which asks the ViewModel for both the current reading and the forecast. The
 * observers then update the views and dismiss the shared loadingPage dialog. The chart data
 * reaches the page only after onPageFinished sets pageIsFinished, so setWebData polls that flag
 * before calling the page's setData function.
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
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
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
import gov.cynenex.trfinapplication.VO.education.EduAqfnVO;
import gov.cynenex.trfinapplication.VO.education.EduAqiVO;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.SchoolDao;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;
import gov.cynenex.trfinapplication.viewModel.EduAqiViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class eduAirQualityActivity extends AppCompatActivity {

    TextView locationTV, valueTV, duringDateTV;
    WebView webView;
    ImageView arrowIV;

    private EducationDatabase eduDatabase;

    /**
     * Local asset page that defines the setData function the chart data is pushed into.
     */
    private String linkUrl = "file:///android_asset/edu_air.html";
    /**
     * Written by the WebViewClient when the page finishes loading and read by the timer in
     * setWebData. It is reset to false before each reload.
     */
    private boolean pageIsFinished = false;
    /**
     * Created during field initialisation on the main thread, so the posted timer runs on the UI
     * thread and can touch the WebView.
     */
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between checks for page completion in setWebData.
     */
    private final int delay = 300;

    /**
     * 控制儀表指標旋轉
     */
    RotateUtil rotateUtil;

    private EduAqiViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_air_quality);

        locationTV = findViewById(R.id.locationTV);
        arrowIV = findViewById(R.id.arrowIV);
        webView = findViewById(R.id.webview);
        valueTV = findViewById(R.id.valueTV);
        duringDateTV = findViewById(R.id.duringDateTV);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareScreen();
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

        // Settings and the client must be in place before loadUrl so that onPageFinished is caught
        // for this first load.
        setWebView();
        webView.loadUrl(linkUrl);

        // Main-thread queries are allowed because setLocation runs the school lookup synchronously
        // inside onCreate.
        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class, "education")
                .allowMainThreadQueries()
                .build();

        // -135 degrees is the needle's rest angle; rotateByAir spreads AQI 0–500 over 270 degrees
        // from there.
        rotateUtil = new RotateUtil(arrowIV, -135);
        rotateUtil.initPointer();

        // initVM must run before setLocation, because setLocation calls requestAirQuality, which
        // uses viewModel and expects the observers to be attached.
        initVM();
        setLocation();
    }

    /**
     * 返回上一頁
     */
    void back(){
        finish();
    }

    /**
     * 選擇要查詢的地區
     */
    void selectLocation(){
        List<String> locationNameList = new ArrayList<>();
        // Each entry is a pair of school id at index 0 and display label at index 1; the label is
        // what the dialog lists.
        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();

        // With no saved schools, a single fallback entry is used: the nearby school from HomeUtil
        // if one is set, otherwise a fixed default id and label.
        if(locationList.isEmpty()) {
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                locationList.add(new String[]{"4829", "台北市松山區|市立松山國小_校本部校區"});
            } else {
                locationList.add(new String[]{HomeUtil.selectedEducationNearSchoolId, HomeUtil.selectedEducationArea});
            }
        }

        for(String[] item: locationList){
            locationNameList.add(item[1]);
        }
        String[] listItems = locationNameList.toArray(new String[locationNameList.size()]);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(eduAirQualityActivity.this);
        mBuilder.setTitle("請選擇區域");
        mBuilder.setItems(listItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationTV.setText(locationNameList.get(which));
                try {
                    // Reloading the page clears any chart already drawn; resetting the flag first
                    // makes the next setWebData wait for the fresh page instead of calling into
                    // the old one.
                    pageIsFinished = false;
                    webView.loadUrl(linkUrl);
                    HomeUtil.selectedEducationArea = locationNameList.get(which);
                    // Both lists are built in the same order, so index which picks the matching id.
                    requestAirQuality(locationList.get(which)[0]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    /**
     * 設置所在位置
     */
    private void setLocation() {
        // Picks the label to show and the school id to query. The id is known directly only in the
        // fallback branches; with saved schools it is found by name below.
        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        String selectedId = "";
        if(locationList.isEmpty()){
            if(HomeUtil.selectedEducationNearSchoolId.isEmpty()){
                locationTV.setText("台北市松山區|市立松山國小_校本部校區");
                selectedId = "4829";
            }else{
                locationTV.setText(HomeUtil.selectedEducationArea);
                selectedId = HomeUtil.selectedEducationNearSchoolId;
            }
        }else{
            // An empty selected area means nothing was chosen yet, so the first saved school
            // becomes the selection and is stored back into HomeUtil.
            if(HomeUtil.selectedEducationArea.equals("")){
                locationTV.setText(locationList.get(0)[1]);
                HomeUtil.selectedEducationArea = locationList.get(0)[1];
            }else{
                locationTV.setText(HomeUtil.selectedEducationArea);
            }
        }
        try {
            SchoolDao sDao = eduDatabase.schoolDao();
            if (selectedId.isEmpty()) {
                // The part of the label after the bar is the school name, and the id of the first
                // matching row is used. A label without a bar, or a name with no match, throws and
                // is caught below, so no request is made.
                selectedId = sDao.getSchoolsBySchoolName(HomeUtil.selectedEducationArea.split("\\|")[1]).get(0).id + "";
            }
            requestAirQuality(selectedId);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed right after the single lookup, since selectLocation passes the id directly
            // and needs no database access.
            eduDatabase.close();
        }
    }

    /**
     * 初始化ViewModel, viewModel只能在Activity或Fragment做初始化
     */
    private void initVM(){
        // Observers are bound to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        viewModel = ViewModelProviders.of(this).get(EduAqiViewModel.class);
        viewModel.initError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LogUtil.e(eduTempActivity.class, error);
                // On error the loading dialog from requestAirQuality is dismissed. The AQI
                // observer does not dismiss it, so on success only the forecast observer closes
                // it.
                loadingPage.dismiss();
            }
        });

        viewModel.initAqi().observe(this, new Observer<List<EduAqiVO>>() {
            @Override
            public void onChanged(List<EduAqiVO> eduAqiVOS) {
                try {
                    // Only the first record is shown. An empty list throws here and is caught,
                    // leaving the gauge and text unchanged.
                    EduAqiVO vo = eduAqiVOS.get(0);

                    rotateUtil.rotateByAir(vo.aqi);
                    valueTV.setText(vo.aqi + "");
                    Calendar calendar = Calendar.getInstance();
                    // The publish time has its 'T' separator replaced with a space so it can be
                    // parsed by TIME_FORMAT.
                    Date date = HomeUtil.TIME_FORMAT.parse(vo.publish_time.replace("T", " "));
                    calendar.setTime(date);
                    String chineseDate = HomeUtil.TIME_FORMAT_4.format(date);
                    // Calendar months are zero-based, so 1 is added before converting to the lunar
                    // calendar. The lunar month and day are appended after the formatted date,
                    // followed by the time in TIME_FORMAT_6.
                    Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
                    chineseDate = chineseDate + " 農曆" + lunar.getMonth() + "/" + lunar.getDay();
                    String duringDate = chineseDate + "   " + HomeUtil.TIME_FORMAT_6.format(date);
                    duringDateTV.setText(duringDate);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        viewModel.initAqfn().observe(this, new Observer<List<EduAqfnVO>>() {
            @Override
            public void onChanged(List<EduAqfnVO> eduAqfnVOS) {
                loadingPage.dismiss();
                try {
                    setWebData(eduAqfnVOS);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 要求撈空汙資料
     */
    private ProgressDialog loadingPage;
    /**
     * Shows a cancelable loading dialog and stores it in loadingPage, where the error and forecast
     * observers can dismiss it. Both loads use the same school id, and their results arrive
     * through the observers set up in initVM.
     */
    private void requestAirQuality(String schoolId){
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        try{
            viewModel.loadAqi(schoolId);
            viewModel.loadAqfn(schoolId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 設置折線圖
     */
    private void setWebData(List<EduAqfnVO> eduAqfnVOS){
        // Builds a JavaScript array literal of points, e.g. two forecasts give [{x: "<date>", y:
        // 42},{x: "<date>", y: 57}]. The x value is the forecast date reformatted from
        // TIME_FORMAT_3 to TIME_FORMAT_4. An empty list throws at get(0), which the forecast
        // observer catches.
        String aqfnType = "[";
        int maxAqi = eduAqfnVOS.get(0).aqi;
        for(int i=0; i<eduAqfnVOS.size(); i++){
            try {
                String forecastDate = eduAqfnVOS.get(i).forecast_date;
                Date date3 = HomeUtil.TIME_FORMAT_3.parse(forecastDate);
                String dateShow = HomeUtil.TIME_FORMAT_4.format(date3);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date3);

                aqfnType += "{";
                aqfnType += "x: \"" + dateShow + "\", y: " + eduAqfnVOS.get(i).aqi;
                aqfnType += "}";

                // A comma is placed only between entries, so the literal has no trailing separator
                // when every date parses.
                if(i < eduAqfnVOS.size() -1)
                    aqfnType += ",";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(eduAqfnVOS.get(i).aqi > maxAqi)
                maxAqi = eduAqfnVOS.get(i).aqi;
        }
        aqfnType += "]";

        final String finalMData = aqfnType;
        // Re-posts itself every delay ms until the page has finished loading, then calls setData
        // once with the points, a fixed [0,500] range and an empty label array.
        Runnable mTimer = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    String passData = "[0,500]";
                    String labelData = "[]";
                    webView.loadUrl("javascript:setData("+finalMData+","+passData+","+labelData+")");
                }
            }
        };
        mHandler.postDelayed(mTimer, delay);

    }


    /**
     * 設置WebView
     */
    private void setWebView() {
        // JavaScript must be enabled for the javascript: URL in setWebData to reach setData.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false); //不顯示縮放按鈕
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);//是否支援縮放手勢
        webView.requestFocus(View.FOCUS_DOWN);

        // 滾動條覆蓋於內容之上
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //自適應螢幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // If the page fails to load, the WebView is hidden, and the chart timer then never
                // sees pageIsFinished set.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Signals the setWebData timer that setData can now be called.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });

        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * 指標旋轉
     */
    private class RotateUtil{
        ImageView pointer;
        float startDegrees;
        /**
         * start is the rest angle in degrees, and every animation begins from it.
         */
        RotateUtil(ImageView pointer, float start){
            this.pointer = pointer;
            this.startDegrees = start;
        }

        void initPointer(){
            // Start and end angles are equal, so the needle is placed at its rest angle without
            // visible motion. setFillAfter keeps it there after the animation ends.
            RotateAnimation ra = new RotateAnimation(startDegrees, startDegrees,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(100);
            ra.setFillAfter(true);
            pointer.startAnimation(ra);
        }

        /**
         * 先將數值映射到角度
         * @param aqi 數值
         */
        void rotateByAir(int aqi){
            // Values of zero or below leave the needle where it is. The three ranges have
            // different slopes, so AQI 0–200 fills half of the 270-degree sweep. With start -135:
            // AQI 100 gives -45, AQI 250 gives 67.5, and AQI 500 gives 135.
            if(aqi > 0){
                if(aqi <= 200){  //(0-200)映射到(0-180)
                    rotate(startDegrees + aqi * 0.9f);
                }else if(aqi <= 300){  //(201-300)映射到(181-225)
                    rotate(startDegrees + 180 + (aqi - 200) * 0.45f);
                }else{  //(301-500)映射到(226-270)
                    rotate(startDegrees + 225 + (aqi - 300) * 0.225f);
                }
            }
        }

        void rotate(float degrees){
            // Each rotation animates from the rest angle rather than from the previous reading, so
            // the needle sweeps up from zero every time.
            RotateAnimation ra = new RotateAnimation(startDegrees, degrees,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(1500);
            ra.setFillAfter(true);
            pointer.startAnimation(ra);
        }
    }

    /**
     * 分享 Screen Shot
     */
    void shareScreen() {
        // Captures the page content into a cached image URI and offers it through the system share
        // chooser. When no URI is produced, a toast is shown and nothing is shared.
        View root = findViewById(R.id.page_content_layout);
        /**set loading_page*/
        ProgressDialog loading_page = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), root, null);
        if (uri == null) {
            loading_page.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loading_page.dismiss();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }
}
