/*
 * Shows a wind forecast for one education location, both as text and as a chart in a local HTML
 * page. A school id comes from profile storage, from the shared HomeUtil selection or from a
 * built-in default, and is passed to EduWindViewModel. The results arrive through LiveData and are
 * split into three parallel lists that share the same timestamps. Those lists drive the text and
 * arrow views for the selected index, and they also drive the WebView chart through JavaScript
 * calls that wait until the page has finished loading. The back and next buttons move one shared
 * index so that the chart marker and the text stay in step.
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
import gov.cynenex.trfinapplication.VO.education.EduWindVO;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.School;
import gov.cynenex.trfinapplication.database.SchoolDao;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;
import gov.cynenex.trfinapplication.viewModel.EduWindViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class eduWindSpeedActivity extends AppCompatActivity {

    /**
     * Set to true in onPageFinished and reset to false before selectLocation reloads the page; the
     * polling runnable in setWebData waits on it so that setData is never called before the page's
     * script exists.
     */
    private boolean pageIsFinished = false;
    /**
     * Asset page holding the chart; it is loaded in onCreate and again on every location change.
     */
    private String linkUrl;

    TextView locationTV,windSpeedNumTV,windScaleNumTV,windDirTextTV,duringDateTV;
    WebView webView;
    ImageView windDirIV;

    private ProgressDialog loadingPage;
    private EduWindViewModel viewModel;
    private EducationDatabase eduDatabase;
    /**
     * The three lists are index-aligned: entry i of each comes from the same EduWindVO, with [0]
     * the timestamp string parsed by HomeUtil.TIME_FORMAT and [1] the value; each new result
     * replaces all three.
     */
    private List<String[]> windDirList = new ArrayList<>();
    private List<String[]> windSpeedList = new ArrayList<>();
    List<String[]> windScaleList = new ArrayList<>();
    /**
     * Index into the three lists; it is reset to 0 on each new result and moved only by
     * clickBackBtn and clickNextBtn.
     */
    private int itemSelected = 0;

    /**
     * Built with the no-argument constructor while the activity is being created, so posted
     * runnables run on the main thread, where the WebView is touched.
     */
    private final Handler mHandler = new Handler();
    /**
     * Polling interval used while waiting for the chart page to finish loading.
     */
    private final int delay = 300; // 延遲時間(毫秒)


    public eduWindSpeedActivity() {
        this.linkUrl = "file:///android_asset/wind_speed.html";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_wind_speed);

        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        windSpeedNumTV = findViewById(R.id.windSpeedNumTV);
        windScaleNumTV = findViewById(R.id.windScaleNumTV);
        windDirTextTV = findViewById(R.id.windDirTextTV);
        windDirIV = findViewById(R.id.windDirIV);
        duringDateTV = findViewById(R.id.duringDateTV);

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

        // The client is installed before the first load so that onPageFinished can set
        // pageIsFinished; the database is built before setLocation, which queries it, and initVM
        // runs first so that the observers exist before any load is requested.
        setWebView();
        webView.loadUrl(linkUrl);
        // allowMainThreadQueries lets setLocation look up school ids synchronously on the UI
        // thread; the database is closed in onDestroy.
        eduDatabase = Room.databaseBuilder(this,
                EducationDatabase.class, "education").allowMainThreadQueries().build();

        initVM();

        setLocation();
    }

    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        eduDatabase.close();
        super.onDestroy();
    }

    /**
     * Offers the profile's locations in a dialog; if the profile has none, the only option is the
     * shared nearest school or else the fixed default id and label.
     */
    void selectLocation() {
        final List<String> locationNameList = new ArrayList<>();

        final List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        if (locationList.isEmpty()) {
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                locationList.add(new String[]{"4829", "台北市松山區|市立松山國小_校本部校區"});
            } else {
                locationList.add(new String[]{HomeUtil.selectedEducationNearSchoolId, HomeUtil.selectedEducationArea});
            }
        }
        // Labels are index-aligned with locationList, so the dialog's which index maps straight
        // back to the id at [0].
        for (String[] item : locationList) {
            locationNameList.add(item[1]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(eduWindSpeedActivity.this);
        builder.setTitle("請選擇區域");
        builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationTV.setText(locationNameList.get(which));
                try {
                    // The page is reloaded with the flag cleared so that the chart for the new
                    // data is drawn on a fresh page once onPageFinished fires again.
                    pageIsFinished = false;
                    webView.loadUrl(linkUrl);
                    // Stored in the shared HomeUtil selection so that setLocation shows this label
                    // the next time the screen opens.
                    HomeUtil.selectedEducationArea = locationNameList.get(which);
                    requestWindSpeed(locationList.get(which)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * With an empty profile, the id is known directly, either from the shared nearest school or
     * from the default. With a non-empty profile, only the label is set (the first entry if
     * nothing is selected yet), and the id is looked up by school name below.
     */
    private void setLocation() {
        String eduId = "";
        List<String[]> profileEduLocations = ProfileStorageUtil.getInstance().getEduIdName();

        if (profileEduLocations.isEmpty()) {
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                locationTV.setText("台北市松山區|市立松山國小_校本部校區");
                eduId = "4829";
            } else {
                locationTV.setText(HomeUtil.selectedEducationArea);
                eduId = HomeUtil.selectedEducationNearSchoolId;
            }
        } else {
            if (HomeUtil.selectedEducationArea.isEmpty()) {
                locationTV.setText(profileEduLocations.get(0)[1]);
                HomeUtil.selectedEducationArea = profileEduLocations.get(0)[1];
            } else {
                locationTV.setText(HomeUtil.selectedEducationArea);
            }
        }

        try {
            SchoolDao schoolDao = eduDatabase.schoolDao();
            if (eduId.isEmpty()) {
                // The school name is the text after the first '|', so a label "A|B" queries "B"
                // and takes the first match's id; a label with no '|' or a name with no match
                // throws here, and then no request is made.
                List<School> schools = schoolDao.getSchoolsBySchoolName(HomeUtil.selectedEducationArea.split("\\|")[1]);
                eduId = schools.get(0).id + "";
            }
            requestWindSpeed(eduId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle; each dismisses the loading dialog
     * opened by requestWindSpeed.
     */
    private void initVM() {
        viewModel = ViewModelProviders.of(eduWindSpeedActivity.this).get(EduWindViewModel.class);

        viewModel.initError().observe(eduWindSpeedActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LogUtil.e(eduTempActivity.class, error);
                loadingPage.dismiss();
            }
        });
        viewModel.initWinds().observe(eduWindSpeedActivity.this, new Observer<List<EduWindVO>>() {
            @Override
            public void onChanged(List<EduWindVO> result) {
                loadingPage.dismiss();
                windSpeedList = new ArrayList<>();
                windDirList = new ArrayList<>();
                windScaleList = new ArrayList<>();
                // Each record adds its dt to all three lists, which keeps them the same length and
                // aligned.
                for (EduWindVO item : result) {
                    windSpeedList.add(new String[]{item.dt, item.wind_speed});
                    windDirList.add(new String[]{item.dt, item.wind_dir});
                    windScaleList.add(new String[]{item.dt, item.wind_scale});
                }
                itemSelected = 0;
                // Called even for an empty result; the chart then gets empty arrays, and its
                // highlight lookup of index 0 throws inside the runnable's try and is skipped.
                setWebData();
                // Guarded because setWindData indexes the lists directly.
                if (!windSpeedList.isEmpty()) {
                    setWindData(0);
                }
            }
        });
    }

    private void requestWindSpeed(String eduId) {
        // The dialog is cancelable and indeterminate and is kept in the field so that the LiveData
        // observers can dismiss it; the data arrives later through those observers, not as a
        // return value.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        try {
            viewModel.loadWindSpeed(eduId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWindData(int position) {
        // The boundary strings become numbers for speed, while scale keeps them as ≤/≥ labels;
        // other values are shown as given, so a speed of "3" shows "(3m/s)" and a scale of "2"
        // shows "2級".
        if (windSpeedList.get(position)[1].equals("<=1")) {
            windSpeedNumTV.setText("(1m/s)");
        } else if (windSpeedList.get(position)[1].equals(">=11")) {
            windSpeedNumTV.setText("(11m/s)");
        } else {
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

        try {
            // The timestamp is formatted with TIME_FORMAT_4, followed by the lunar month/day and
            // the TIME_FORMAT_6 text; on a parse failure the date line keeps its old text, but the
            // arrow below is still updated.
            Date d = HomeUtil.TIME_FORMAT.parse(windDirList.get(position)[0]);
            String result = HomeUtil.TIME_FORMAT_4.format(d);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            // Calendar months are zero-based, so 1 is added before the lunar conversion.
            Lunar lunar = LunarUtil.solar2Lunar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH)).get();
            result += " 農曆 " +
                    lunar.getMonth() + "/" + lunar.getDay() + "   " +
                    HomeUtil.TIME_FORMAT_6.format(d);
            duringDateTV.setText(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        WeatherUtil.setWindArrow(windDirList.get(position)[1], windDirIV);
    }

    /**
     * Builds three JavaScript array literals as strings: scale points {x: label, y: number}, tick
     * labels, and direction points whose y is a quoted direction string.
     */
    private void setWebData() {
        String mData = "";
        String mDateText = "";
        String mWindDir = "";

        mData += "[";
        mDateText += "[";
        mWindDir += "[";
        for (int i = 0; i < windDirList.size(); i++) {
            try {
                Date d = HomeUtil.TIME_FORMAT.parse(windDirList.get(i)[0]);

                // webview 資料
                mWindDir += "{x: \"" + HomeUtil.TIME_FORMAT_2.format(d) + "\", y: \"" + windDirList.get(i)[1] + "\"}";
                // A comma goes only between entries, so the array closes cleanly at the end.
                if (i < windDirList.size() - 1) {
                    mWindDir += ",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < windScaleList.size(); i++) {
            try {
                Date d = HomeUtil.TIME_FORMAT.parse(windScaleList.get(i)[0]);

                // webview 資料
                String mDateTextTmp = HomeUtil.TIME_FORMAT_2.format(d);
                Calendar now = Calendar.getInstance();
                now.setTime(d);
                int checkTime = now.get(Calendar.HOUR_OF_DAY);
                String val;
                // Boundary scales are clamped to plot numbers: "<=1" becomes 1 and ">=6" becomes
                // 6.
                if (windScaleList.get(i)[1].equals("<=1")) {
                    val = "1";
                } else if (windScaleList.get(i)[1].equals(">=6")) {
                    val = "6";
                } else {
                    val = windScaleList.get(i)[1];
                }
                mData += "{x: \"" + mDateTextTmp + "\", y: " + val + "}";
                if (i < windScaleList.size() - 1) {
                    mData += ",";
                }

                // for (00:00) (01:00) (02:00)
                if (checkTime == 0 || checkTime == 1 || checkTime == 2) {
                    mDateText = mDateText + "\"" + mDateTextTmp + "\",";
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        mData += "]";
        mWindDir += "]";
        // Each tick label was added with a trailing comma, so the last one is removed before
        // closing the array.
        mDateText = (mDateText.endsWith(",") ? mDateText.substring(0, mDateText.length() - 1) : mDateText) + "]";
        final String finalMData = mData;
        final String finalMWindDir = mWindDir;
        final String finalMDateText = mDateText;
        // The y-axis range is fixed and yields the string "[0,10.0]".
        final String finalMYScale = "[" + 0 + "," + 10.0 + "]";
        // The runnable reposts itself every delay until the page reports that it has finished,
        // then calls setData once and moves the marker to itemSelected; each call to setWebData
        // posts its own runnable.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // wait until the page has finished loading
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    // call js
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + "," + finalMWindDir + ")");
                    try {
                        // Mirrors the marker logic in clickBackBtn and clickNextBtn, using the
                        // same clamping of scale values.
                        Date d = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
                        String mDateTextTmp = HomeUtil.TIME_FORMAT_2.format(d);
                        Calendar now = Calendar.getInstance();
                        now.setTime(d);
                        String val;
                        if (windScaleList.get(itemSelected)[1].equals("<=1")) {
                            val = "1";
                        } else if (windScaleList.get(itemSelected)[1].equals(">=6")) {
                            val = "6";
                        } else {
                            val = windScaleList.get(itemSelected)[1];
                        }
                        webView.loadUrl("javascript:transbydata('" + mDateTextTmp + "'," + val + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // first loop
        mHandler.postDelayed(runnable, delay);
    }


    void clickBackBtn() {
        try {
            // Stops at the first entry; otherwise it steps back, moves the chart marker, then
            // refreshes the text views for the new index.
            if (itemSelected == 0) {
                return;
            }
            itemSelected--;
            Date d = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
            String mDateTextTmp = HomeUtil.TIME_FORMAT_2.format(d);
            String val;
            if (windScaleList.get(itemSelected)[1].equals("<=1")) {
                val = "1";
            } else if (windScaleList.get(itemSelected)[1].equals(">=6")) {
                val = "6";
            } else {
                val = windScaleList.get(itemSelected)[1];
            }
            webView.loadUrl("javascript:transbydata('" + mDateTextTmp + "'," + val + ")");
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clickNextBtn() {
        try {
            // Stops at the last entry before stepping forward; the rest mirrors clickBackBtn.
            if (itemSelected == windScaleList.size() - 1) {
                return;
            }
            itemSelected++;
            Date d = HomeUtil.TIME_FORMAT.parse(windScaleList.get(itemSelected)[0]);
            String mDateTextTmp = HomeUtil.TIME_FORMAT_2.format(d);
            String val;
            if (windScaleList.get(itemSelected)[1].equals("<=1")) {
                val = "1";
            } else if (windScaleList.get(itemSelected)[1].equals(">=6")) {
                val = "6";
            } else {
                val = windScaleList.get(itemSelected)[1];
            }
            webView.loadUrl("javascript:transbydata('" + mDateTextTmp + "'," + val + ")");
            setWindData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setWebView() {
        // JavaScript is needed for the javascript: setData and transbydata calls, and file access
        // (set below) for the asset page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true); // 支援縮放
        webView.getSettings().setBuiltInZoomControls(true); // 支援縮放
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Together with wide viewport, this fits the page's layout width to the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // return true代表你完成動作之後，不需要WebView幫你做任何的動作
                // return false則由WebView自行載入該網址
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the chart is hidden, while the text views keep working.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the only place where the flag is set to true.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // authentication requests are left unanswered
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * The page content is captured to an image Uri through ScreenshotUtil; a null Uri shows a
     * toast, and otherwise a PNG is offered through a share chooser. The local dialog shadows the
     * field, so it does not affect the data loading dialog.
     */
    void shareScreen() {
        View v = findViewById(R.id.page_content_layout);
        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri imageUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), v, null);
        if (imageUri == null) {
            loadingPage.dismiss();
            Toast.makeText(eduWindSpeedActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
        }
    }
}
