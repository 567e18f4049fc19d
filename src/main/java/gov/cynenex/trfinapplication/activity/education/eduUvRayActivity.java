/*
 * Shows the UV index for one school location, picking its id from saved profile entries, from a
 * nearby-school id held in HomeUtil, or from a fixed default pair. The id goes to the view model,
 * which loads forecast and observation data; observers then fill the scale text, icon and date
 * label. The forecast list is turned into a JavaScript array literal and passed to a local HTML
 * chart page. A Handler polls the shared pageIsFinished flag, which the WebViewClient sets, so
 * setData runs only after the page has loaded. Picking another location reloads the page and
 * repeats the request, and the share button sends a PNG capture of the content layout.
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
import gov.cynenex.trfinapplication.VO.education.EduUviForVO;
import gov.cynenex.trfinapplication.VO.education.EduUviObsVO;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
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

public class eduUvRayActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate and reloaded on each location pick, so every new request starts from a
     * fresh page; setWebData calls this page's setData function with three arguments.
     */
    private String linkUrl = "file:///android_asset/edu_uv_ray.html";
    /**
     * Set true only by onPageFinished and cleared before each reload. setWebData waits for it before calling into the page, because
     * the page loads asynchronously.
     */
    private boolean pageIsFinished = false;
    WebView webView;
    ImageView uvStatusIV;
    TextView uvRayDescTV;
    TextView duringDateTV;

    private EduAqiViewModel viewModel;

    TextView locationTV;

    /**
     * Built with the no-argument constructor while the activity is created, so its runnables run
     * on the main thread, where setWebData's poll can touch webView.
     */
    private final Handler mHandler = new Handler();
    /**
     * Interval in milliseconds for the first check and for each recheck in setWebData's page-ready
     * poll.
     */
    private final int delay = 300; //milliseconds

    /**
     * Replaced on every requestUvRay call and dismissed by the error observer or the forecast
     * observer.
     */
    private ProgressDialog loadingPage;

    /**
     * Built in onCreate and used only by setLocation's school lookup, whose finally block closes
     * it.
     */
    private EducationDatabase eduDatabase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_uv_ray);

        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        uvRayDescTV = findViewById(R.id.uvRayDescTV);
        uvStatusIV = findViewById(R.id.uvStatusIV);
        duringDateTV = findViewById(R.id.duringDateTV);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreen();
            }
        });

        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLocation();
            }
        });

        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { back();}
        });

        setWebView();
        webView.loadUrl(linkUrl);

        // allowMainThreadQueries lets setLocation's school-name lookup run synchronously on the UI
        // thread.
        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class, "education").allowMainThreadQueries().build();

        // initVM must come before setLocation. setLocation calls requestUvRay, which needs
        // viewModel and the observers; otherwise the load calls throw and the exception is only
        // logged.
        initVM();
        setLocation();
    }

    void back() { finish();}

    /**
     * Each profile entry is a two-element array of id and display name. Both lists are built in
     * the same order, so the dialog's index picks the matching id.
     */
    void selectLocation(){
        List<String>locationNameList=new ArrayList<>();
        List<String[]>locationList = ProfileStorageUtil.getInstance().getEduIdName();

        // Same fallback as setLocation: the fixed default pair when no nearby school id is set,
        // otherwise the HomeUtil id and area.
        if(locationList.isEmpty()){
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                locationList.add(new String[]{"4829","台北市松山區|市立松山國小_校本部校區"});
            }else {
                locationList.add(new String[]{HomeUtil.selectedEducationNearSchoolId,HomeUtil.selectedEducationArea});
            }
        }

        // Element 1 is the shown name; element 0 is the id later passed to requestUvRay.
        for (String[] location:locationList) {
            locationNameList.add(location[1]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationTV.setText(locationNameList.get(which));
                try {

                    // Cleared before the reload so the poll started by the new request waits for
                    // the fresh page instead of calling setData on the old one.
                    pageIsFinished = false;
                    webView.loadUrl(linkUrl);
                    // Stored globally so setLocation shows this same area the next time the screen
                    // opens.
                    HomeUtil.selectedEducationArea = locationNameList.get(which);

                    requestUvRay(locationList.get(which)[0]);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.create().show();
    }

    /**
     * When the profile list is empty, the id is taken directly. Otherwise the id stays empty and
     * is found by name: the text after the pipe in the selected area, so "area|school" gives
     * "school", and the first matching row's id is used.
     */
    private void setLocation(){
        String schoolId="";
        List<String[]>locationList = ProfileStorageUtil.getInstance().getEduIdName();
        if (locationList.isEmpty()) {
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                schoolId = "4829";
                locationTV.setText("台北市松山區|市立松山國小_校本部校區");
            }else {
                locationTV.setText(HomeUtil.selectedEducationArea);
                schoolId = HomeUtil.selectedEducationNearSchoolId;
            }
        }else{
            if(HomeUtil.selectedEducationArea.equals("")){
                locationTV.setText(locationList.get(0)[1]);
                HomeUtil.selectedEducationArea = locationList.get(0)[1];
            }else{
                locationTV.setText(HomeUtil.selectedEducationArea);
            }
        }

        try {
            List<School> schoolList;
            SchoolDao schoolDao = eduDatabase.schoolDao();
            if(schoolId.isEmpty()){
                // split takes a regex, so the pipe is escaped. Having no pipe or no matching
                // school throws; the catch below logs it and no request is made.
                schoolList = schoolDao.getSchoolsBySchoolName(HomeUtil.selectedEducationArea.split("\\|")[1]);
                schoolId = schoolList.get(0).id+"";
            }


            requestUvRay(schoolId);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs on success and on failure, so the database is closed after this single lookup;
            // later location picks get their id from the list and do not query it.
            eduDatabase.close();
        }
    }

    /**
     * All three observers use the activity as lifecycle owner, so callbacks arrive on the main
     * thread while the activity is started.
     */
    private void initVM() {
        viewModel = ViewModelProviders.of(this).get(EduAqiViewModel.class);

        viewModel.initError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Every error dismisses the loading dialog. Only errors whose text mentions
                // loadUviObs also reset the icon and clear the description.
                LogUtil.e(eduTempActivity.class, error);
                if (error != null) {
                    if(error.contains("loadUviObs")){
                        uvStatusIV.setImageResource(R.drawable.icon_edu_weather);
                        uvRayDescTV.setText("");
                    }
                }
                loadingPage.dismiss();
            }
        });

        viewModel.initUviObsData().observe(this, new Observer<List<EduUviObsVO>>() {
            @Override
            public void onChanged(List<EduUviObsVO> list) {
                try {
                    // The last element is treated as the latest reading. An empty list throws
                    // here, and the catch shows the no-observation state.
                    EduUviObsVO latestObs = list.get(list.size() - 1);
                    String uvScale = getUviScale(latestObs.h_uvi);
                    uvRayDescTV.setText(uvScale);
                    Calendar now = Calendar.getInstance();
                    // The T between date and time is replaced with a space so the string matches
                    // TIME_FORMAT. A parse failure also falls into the catch.
                    Date date = HomeUtil.TIME_FORMAT.parse(latestObs.obstime.replace("T", " "));

                    now.setTime(date);
                    String dateStr = HomeUtil.TIME_FORMAT_4.format(date);
                    // Calendar.MONTH counts from zero, so one is added to give a month from 1 to
                    // 12.
                    Lunar lunar = LunarUtil.solar2Lunar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)).get();
                    // Label layout: the formatted date, the lunar month and day, then the time of
                    // the same reading.
                    dateStr = dateStr + " 農曆" + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date);

                    duringDateTV.setText(dateStr);
                } catch (Exception e) {
                    LogUtil.e(eduTempActivity.class, e.getMessage());
                    uvStatusIV.setImageResource(R.drawable.icon_edu_weather);
                    uvRayDescTV.setText("無觀測");

                }
            }
        });

        viewModel.initUviForData().observe(this, new Observer<List<EduUviForVO>>() {
            @Override
            public void onChanged(List<EduUviForVO> list) {
                // Dismissed when the forecast arrives, before the chart waits for the page; the
                // observation result may still be pending.
                loadingPage.dismiss();
                try {
                    setWebData(list);

                } catch (Exception e) {
                    LogUtil.e(eduTempActivity.class, e.getMessage());
                }
            }
        });
    }

    /**
     * Sets the icon as a side effect and returns the band text. Each band's lower bound is
     * inclusive: 2.9 is low with uv_0, 3 is moderate with uv_3, 10.9 falls in the uv_8 band, 11 or
     * more is the top band, and any negative value means no observation.
     */
    private String getUviScale(double uvi) {
        //0-2*:低量級，3-5*:中量級，6-7*:高量級，8-10*:過量級，11*以上:危險
        if (uvi< 0) {
            uvStatusIV.setImageResource(R.drawable.icon_edu_weather);
            return "無觀測";
        } else if (uvi < 3) {
            uvStatusIV.setImageResource(R.drawable.uv_0);
            return "低量級";
        } else if (uvi < 6) {
            uvStatusIV.setImageResource(R.drawable.uv_3);
            return "中量級";
        }else if (uvi < 8) {
            uvStatusIV.setImageResource(R.drawable.uv_6);
            return "高量級";
        }else if (uvi < 11) {
            uvStatusIV.setImageResource(R.drawable.uv_8);
            return "過量級";
        }else{
            uvStatusIV.setImageResource(R.drawable.uv_11);
            return "危險";
        }
    }

    /**
     * Shows an indeterminate, back-cancelable dialog, then starts the forecast load and the
     * observation load. Results come back only through the observers registered in initVM.
     */
    private void requestUvRay(String schoolId){
        String data_loading_string = getResources().getString(R.string.data_loading_string);
        loadingPage = ProgressDialog.show(this, "", data_loading_string, true, true);
        try {
            viewModel.loadUviFor(schoolId);
            viewModel.loadUviObs(schoolId);
        } catch (Exception e) {
            LogUtil.e(eduTempActivity.class, e.getMessage());
        }
    }

    /**
     * Builds a literal such as [{x: "t1", y: 3},{x: "t2", y: 5}] from the forecast list and hands
     * it to the page once it has loaded. An empty list throws at the first get, and the forecast
     * observer's catch logs it.
     */
    private void setWebData(List<EduUviForVO> uviForList) {
        String mData = "";
        mData += "[";
        String mDataShort = "";
        mDataShort += "[";
        int maxUvi = uviForList.get(0).uvi_index;
        for(int i=0;i<uviForList.size();i++){
            try {
                String timeStr = uviForList.get(i).dt.replace("T", " ");
                Date date = HomeUtil.TIME_FORMAT.parse(timeStr);
                String xStr = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar now = Calendar.getInstance();
                now.setTime(date);
                // x is the entry's time re-formatted with TIME_FORMAT_2, y the integer index. A
                // comma is added only after items that are not last.
                mData += "{x: \""+ xStr +"\", y: "+ uviForList.get(i).uvi_index +"}";
                if(i<uviForList.size()-1) mData += ",";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(uviForList.get(i).uvi_index > maxUvi) maxUvi = uviForList.get(i).uvi_index;
        }
        mData += "]";
        final String finalMData = mData;

        // wait until the chart page has finished loading before passing the data
        Runnable mDataRunnable = new Runnable() {
            @Override
            public void run() {
                if (pageIsFinished == true) {
                    // The other two arguments are always the fixed array [0,16] and an empty
                    // array.
                    webView.loadUrl("javascript:setData(" + finalMData + "," + "[0,16]" + "," + "[]" + ")");
                } else {
                    // Re-posts itself at the same interval until onPageFinished has set the flag.
                    mHandler.postDelayed(this, delay);
                }
            }
        };
        // The first check runs one interval after the forecast arrives.
        mHandler.postDelayed(mDataRunnable, delay);

    }

    /**
     * Runs before the first loadUrl in onCreate, so the client below is in place before
     * onPageFinished can fire.
     */
    private void setWebView() {
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);//支持缩放
        webView.getSettings().setBuiltInZoomControls(true);//启用内置缩放装置
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                                     }

                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         return super.shouldOverrideUrlLoading(view, url);
                                     }

                                     @Override
                                     public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                         // Any reported load error hides the chart view, and
                                         // nothing in this class makes it visible again.
                                         webView.setVisibility(View.GONE);
                                     }

                                     @Override
                                     public void onPageFinished(WebView view, String url) {
                                         super.onPageFinished(view, url);
                                         // The only place the flag becomes true; the setData poll
                                         // depends on it.
                                         pageIsFinished = true;
                                     }

                                     @Override
                                     public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                         super.onPageStarted(view, url, favicon);
                                     }
                                 }

        );

        webView.getSettings().setAllowFileAccess(true);

    }

    /**
     * The capture runs synchronously while the dialog is shown. A null URI shows a toast and
     * returns; otherwise the PNG URI is sent through ACTION_SEND via a chooser.
     */
    void shareScreen() {
        View rootView = findViewById(R.id.page_content_layout);
        String data_loading_string = getResources().getString(R.string.data_loading_string);
        ProgressDialog loadingImg = ProgressDialog.show(this, "", data_loading_string, true, true);

        Uri uri = ScreenshotUtil.cacheViewFromView( getApplicationContext(), rootView, null);
        if(uri == null) {
            loadingImg.dismiss();
            Toast.makeText(this,"無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return ;
        }
        loadingImg.dismiss();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//put image uri
        shareIntent.setType("image/png");//put image mimetype

        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }

}
