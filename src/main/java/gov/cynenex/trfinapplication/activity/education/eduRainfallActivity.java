/*
 * Shows rainfall information for a school location: a rain alert banner, an observed-rainfall
 * chart drawn by a local HTML page in a WebView, and an eight-slot forecast table of percentages.
 * onCreate wires the buttons, loads the chart page, builds a Room database, registers the
 * ViewModel observers in initVM and then calls setLocation, which resolves a school id and passes
 * it to requestRain. requestRain starts three ViewModel loads whose LiveData results reach the
 * observers: the alert fills the banner, the observation list sets the date range and becomes
 * chart data in setWebData, and the forecast list is laid out by setForTable. The selected
 * location name is kept in the static HomeUtil.selectedEducationArea, which this screen both reads
 * and writes, and picking another location in selectLocation reloads the page and repeats
 * requestRain.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.room.Room;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.education.EduRainAlertVO;
import gov.cynenex.trfinapplication.database.EducationDatabase;
import gov.cynenex.trfinapplication.database.SchoolDao;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;
import gov.cynenex.trfinapplication.viewModel.EduRainfallViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class eduRainfallActivity extends AppCompatActivity {

    //首頁title
    TextView title;
    ImageView alertIV;
    TextView alertTV, alertTimeTV;
    //座標位置變數
    TextView locationTV, duringDateTV;
    WebView webView;
    SharedPreferences prefs;

    List<String[]> checkList = new ArrayList<>();

    /**
     * Replaced on every requestRain call; only the error observer and the observation observer
     * dismiss it, so it stays up until observations or an error arrive.
     */
    private ProgressDialog loadingPage;
    private EducationDatabase eduDatabase;
    private EduRainfallViewModel viewModel;
    RelativeLayout alertLayout;
    LinearLayout parentLayout;

    /**
     * Chart page from the app assets, loaded in onCreate and again on each location choice so the
     * chart is reset before new data is pushed into it.
     */
    private String linkUrl = "file:///android_asset/rainfall.html";
    private boolean pageIsFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_rainfall);


        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        duringDateTV = findViewById(R.id.duringDateTV);
        webView = findViewById(R.id.webview);

        parentLayout = findViewById(R.id.parentLayout);
        alertLayout = findViewById(R.id.alertLayout);
        alertIV = findViewById(R.id.alertIV);
        alertTV = findViewById(R.id.alertTV);
        alertTimeTV = findViewById(R.id.alertTimeTV);

        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreen();
            }
        });
        findViewById(R.id.local_Layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //所在位置
                selectLocation();
            }
        });
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        prefs = getSharedPreferences(HomeUtil.appName, MODE_PRIVATE);

        setWebView();
        webView.loadUrl(linkUrl);

        title.setText("");
        // allowMainThreadQueries lets the synchronous school-name lookup in setLocation run on the
        // UI thread; setLocation closes this database in its finally block after that single
        // lookup.
        eduDatabase = Room.databaseBuilder(this, EducationDatabase.class, "education")
                .allowMainThreadQueries()
                .build();

        // Observers must be registered before setLocation triggers the first loads, and
        // setLocation needs eduDatabase built just above.
        initVM();
        setLocation();
    }


    //初始化ViewModel
    private void initVM() {
        viewModel = ViewModelProviders.of(this).get(EduRainfallViewModel.class);
        viewModel.initError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                LogUtil.e(eduTempActivity.class, error);
                // One of only two places here that dismiss the dialog shown by requestRain; the
                // other is the observation observer.
                loadingPage.dismiss();
            }
        });
        viewModel.initAlertVO().observe(this, new Observer<EduRainAlertVO>() {
            @Override
            public void onChanged(EduRainAlertVO vo) {
                try {
                    alertLayout.setVisibility(View.VISIBLE);
                    // Only yellow, orange and red choose an icon; any other color string keeps the
                    // image the view already had. A null alert or field throws into the catch,
                    // which hides the banner, so no alert means no banner.
                    switch (vo.rain_alert_color.alert_color){
                        case "黃色":
                            alertIV.setImageResource(R.drawable.icon_edu_warning_3);
                            break;
                        case "橙色":
                            alertIV.setImageResource(R.drawable.icon_edu_warning_4);
                            break;
                        case "紅色":
                            alertIV.setImageResource(R.drawable.icon_edu_warning_5);
                            break;
                    }
                    alertTV.setText(vo.rain_alert_color.severity_level);
                    // Swaps the T separator of an ISO-style date-time for a space before display.
                    alertTimeTV.setText(vo.rain_alert_color.effective_time.replace("T", " "));
                } catch (Exception e) {
                    e.printStackTrace();
                    alertLayout.setVisibility(View.GONE);
                }
            }
        });
        viewModel.initRainObs().observe(this, new Observer<List<String[]>>() {
            @Override
            public void onChanged(List<String[]> list) {
                // Dismissed before parsing so the dialog goes away even if the list cannot be
                // read.
                loadingPage.dismiss();
                try {
                    // The list is treated as time ordered: the times at index 0 of the first and
                    // last entries bound the range shown. An empty list throws and is only logged,
                    // leaving the old range and chart.
                    Date date1 = HomeUtil.TIME_FORMAT.parse(list.get(0)[0]);
                    Date date2 = HomeUtil.TIME_FORMAT.parse(list.get(list.size() - 1)[0]);

                    String content = "";
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date1);
                    // Calendar.MONTH is zero-based, hence the +1; get() yields the Lunar date used
                    // for the month/day text.
                    Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
                    content = content + lunar.getMonth() + "/" + lunar.getDay() + " ~ ";
                    calendar.setTime(date2);
                    lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
                    content = content + lunar.getMonth() + "/" + lunar.getDay();

                    // Shown as solar start ~ solar end, then 農曆 and lunar month/day ~ month/day,
                    // built from the same two entries.
                    duringDateTV.setText(HomeUtil.TIME_FORMAT_4.format(date1) + " ~ " + HomeUtil.TIME_FORMAT_4.format(date2) + " 農曆" + content);
                    setWebData(list);
                } catch (Exception e) {
                    LogUtil.e(eduRainfallActivity.class, e.getMessage());
                }
            }
        });
        viewModel.initRainFor().observe(this, new Observer<List<String[]>>() {
            @Override
            public void onChanged(List<String[]> list) {
                try {
                    // Any exception from setForTable, such as too few entries or an unparsable
                    // time, is printed and the previous table stays on screen.
                    setForTable(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //返回
    void back() {
        finish();
    }

    //選擇地點
    void selectLocation() {
        List<String> locationNameList = new ArrayList<>();
        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        // With no saved schools, one fallback entry is added: the nearest school from HomeUtil if
        // set, otherwise the fixed default id and name, matching the fallback in setLocation.
        if (locationList.isEmpty()) {
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                locationList.add(new String[]{"4829", "台北市松山區|市立松山國小_校本部校區"});
            } else {
                locationList.add(new String[]{HomeUtil.selectedEducationNearSchoolId, HomeUtil.selectedEducationArea});
            }
        }
        for (String[] location : locationList) {
            locationNameList.add(location[1]);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        // Names are added in the same order as locationList, so the index which of a tapped item
        // also indexes locationList.
        builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The page is reloaded before requesting, so the chart stays blank until
                // setWebData pushes the new data; the chosen name also becomes the shared
                // selection that setLocation shows on a later visit.
                locationTV.setText(locationNameList.get(which));
                try {
                    webView.loadUrl(linkUrl);
                    HomeUtil.selectedEducationArea = locationNameList.get(which);
                    requestRain(locationList.get(which)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    private void setLocation() {
        List<String[]> locationList = ProfileStorageUtil.getInstance().getEduIdName();
        // Stays empty in the saved-schools branch and is filled afterwards by a school-name
        // lookup.
        String id = "";
        if (locationList.isEmpty()) {
            if (HomeUtil.selectedEducationNearSchoolId.isEmpty()) {
                locationTV.setText("台北市松山區|市立松山國小_校本部校區");
                id = "4829";
            } else {
                locationTV.setText(HomeUtil.selectedEducationArea);
                id = HomeUtil.selectedEducationNearSchoolId;
            }
        } else {
            // With saved schools, an existing shared selection wins; otherwise the first saved
            // school becomes the selection.
            if (HomeUtil.selectedEducationArea.equals("")) {
                locationTV.setText(locationList.get(0)[1]);
                HomeUtil.selectedEducationArea = locationList.get(0)[1];
            } else {
                locationTV.setText(HomeUtil.selectedEducationArea);
            }
        }
        try {
            SchoolDao schoolDao = eduDatabase.schoolDao();
            if (id.isEmpty()) {
                // The display name is expected in the form area|school; its second |-separated
                // part is looked up and the first matching school's id used. A name without | or
                // with no match throws, is printed, and no request is made.
                id = schoolDao.getSchoolsBySchoolName(HomeUtil.selectedEducationArea.split("\\|")[1]).get(0).id + "";
            }
            requestRain(id);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            eduDatabase.close();
        }
    }

    //重新請求雨量API
    private void requestRain(String id) {
        // The two true arguments make the dialog indeterminate and cancelable, so the user can
        // dismiss it while the three loads run.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        try {
            viewModel.loadRainAlertColor(this, id);
            viewModel.loadRainObs(this, id);
            viewModel.loadRainFor(this, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //填入圖像資料
    private void setWebData(List<String[]> list) {
        // Builds two JavaScript array literals as text: data holds one {x, y} object per entry
        // with the formatted time and raw value, and xScale keeps only the labels whose hour is 0,
        // marking midnight.
        String data = "[", xScale = "[";
        // yHigh starts at the first value and tracks the running maximum; a non-numeric value
        // throws NumberFormatException, which is not caught here and reaches the catch in the
        // observation observer.
        double yHigh = Double.parseDouble(list.get(0)[1]);
        for (int i = 0; i < list.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(list.get(i)[0]);
                String xDate = HomeUtil.TIME_FORMAT_2.format(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                data = data + "{x: \"" + xDate + "\", y: " + list.get(i)[1] + "}";
                if (i < list.size() - 1) data += ",";
                // Each kept label gets a trailing comma; the final one is stripped after the loop.
                if (hour == 0) xScale += "\"" + xDate + "\",";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (Double.parseDouble(list.get(i)[1]) > yHigh) {
                yHigh = Double.parseDouble(list.get(i)[1]);
            }
        }
        data += "]";
        xScale = (xScale.endsWith(",") ? xScale.substring(0, xScale.length() - 1) : xScale) + "]";
        // Y軸上限：最大值加10後進位到10的倍數
        yHigh = Math.ceil(yHigh + 10);
        while (yHigh % 10 != 0) {
            yHigh += 1;
        }
        String finalMData = data;
        String finalMDateText = xScale;
        double finalYHigh = yHigh;
        String finalMYScale = "[0," + finalYHigh + "]";
        // A single one-second tick; only onFinish matters and it calls the page's setData(data,
        // [0, yHigh], xScale) once. setData exists only after rainfall.html has loaded, and the
        // page is reloaded just before requestRain in selectLocation.
        CountDownTimer timer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + ")");
            }
        }.start();
    }


    //表
    private void setForTable(List<String[]> list) throws Exception {
        // Reads exactly eight entries at indices 0 to 7, each with a time at [0] and a percentage
        // or the text null at [1]; with fewer entries the get calls throw to the caller.
        if (list == null || list.isEmpty()) return;
        // The type records how many of the first four entries share entry 0's date (the text
        // before the first space): all four give 44, three give 341, two give 242, one gives 143,
        // each naming the matching layout.
        int type = 44;
        String front = list.get(0)[0].split(" ")[0];
        if (front.equals(list.get(1)[0].split(" ")[0])) {
            if (front.equals(list.get(2)[0].split(" ")[0])) {
                if (front.equals(list.get(3)[0].split(" ")[0])) {
                    type = 44;
                } else {
                    type = 341;
                }
            } else {
                type = 242;
            }
        } else {
            type = 143;
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Every branch above assigns one of the four cases, so the switch always inflates a
        // layout.
        View rainFallView = null;

        switch (type) {
            case 44:
                rainFallView = inflater.inflate(R.layout.layout_rainfall_44, (ViewGroup) findViewById(R.id.childLayout), false);
                break;
            case 143:
                rainFallView = inflater.inflate(R.layout.layout_rainfall_143, (ViewGroup) findViewById(R.id.childLayout), false);
                break;
            case 242:
                rainFallView = inflater.inflate(R.layout.layout_rainfall_242, (ViewGroup) findViewById(R.id.childLayout), false);
                break;
            case 341:
                rainFallView = inflater.inflate(R.layout.layout_rainfall_341, (ViewGroup) findViewById(R.id.childLayout), false);
                break;
        }
        // day1 labels entry 0's date and day2 the date of entry 4; a third label, taken from the
        // last entry, exists only in the layouts other than 44.
        TextView day1View = rainFallView.findViewById(R.id.day1TV);
        Date date1 = HomeUtil.TIME_FORMAT.parse(list.get(0)[0]);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        String dateString = HomeUtil.TIME_FORMAT_4.format(date1);
        Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
        day1View.setText(dateString + " 農曆" + lunar.getMonth() + "/" + lunar.getDay());

        TextView day2View = rainFallView.findViewById(R.id.day2TV);
        date1 = HomeUtil.TIME_FORMAT.parse(list.get(4)[0]);
        calendar.setTime(date1);
        dateString = HomeUtil.TIME_FORMAT_4.format(date1);
        lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
        day2View.setText(dateString + " 農曆" + lunar.getMonth() + "/" + lunar.getDay());

        if (type != 44) {
            TextView day3View = rainFallView.findViewById(R.id.day3TV);
            date1 = HomeUtil.TIME_FORMAT.parse(list.get(list.size() - 1)[0]);
            calendar.setTime(date1);
            dateString = HomeUtil.TIME_FORMAT_4.format(date1);
            lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)).get();
            day3View.setText(dateString + " 農曆" + lunar.getMonth() + "/" + lunar.getDay());
        }

        TextView num1TV = rainFallView.findViewById(R.id.num1TV);
        // The literal text null marks a missing value and shows as --; any other value gets a %
        // suffix.
        num1TV.setText(list.get(0)[1].equals("null") ? "--" : list.get(0)[1] + "%");
        TextView num2TV = rainFallView.findViewById(R.id.num2TV);
        num2TV.setText(list.get(1)[1].equals("null") ? "--" : list.get(1)[1] + "%");
        TextView num3TV = rainFallView.findViewById(R.id.num3TV);
        num3TV.setText(list.get(2)[1].equals("null") ? "--" : list.get(2)[1] + "%");
        TextView num4TV = rainFallView.findViewById(R.id.num4TV);
        num4TV.setText(list.get(3)[1].equals("null") ? "--" : list.get(3)[1] + "%");
        TextView num5TV = rainFallView.findViewById(R.id.num5TV);
        num5TV.setText(list.get(4)[1].equals("null") ? "--" : list.get(4)[1] + "%");
        TextView num6TV = rainFallView.findViewById(R.id.num6TV);
        num6TV.setText(list.get(5)[1].equals("null") ? "--" : list.get(5)[1] + "%");
        TextView num7TV = rainFallView.findViewById(R.id.num7TV);
        num7TV.setText(list.get(6)[1].equals("null") ? "--" : list.get(6)[1] + "%");
        TextView num8TV = rainFallView.findViewById(R.id.num8TV);
        num8TV.setText(list.get(7)[1].equals("null") ? "--" : list.get(7)[1] + "%");

        // The previous table is replaced rather than appended, so repeated location changes leave
        // exactly one table.
        parentLayout.removeAllViews();
        parentLayout.addView(rainFallView);
    }

    private void setWebView() {
        //檢視輔助設定
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //設定是否顯示縮放控制項。預設為 true。
        webView.getSettings().setDisplayZoomControls(false);
        //設定是否支援縮放。預設為 true。
        webView.getSettings().setSupportZoom(true);
        //設定是否使用其內建的縮放元件。預設為 false。
        webView.getSettings().setBuiltInZoomControls(true);
        //設定是否應要求取得焦點
        webView.requestFocus(View.FOCUS_DOWN);
        //設定滾動條風格
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        //該方法設定 WebView 是否支援 HTML meta 標籤中的 viewport 屬性。
        webView.getSettings().setUseWideViewPort(true);

        //WebView 物件允許你自訂來自多個事件的監聽器及設定
        webView.setWebViewClient(new WebViewClient() {
            //使用者將要瀏覽網頁時呼叫的方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            //載入錯誤時隱藏WebView
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error hides the chart entirely.
                webView.setVisibility(View.GONE);
            }

            //當瀏覽器完成載入一個網頁時呼叫的方法
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            //當瀏覽器對網頁開始存取時，搭配favicon一起呼叫，這時候網頁內容還沒有被下載。
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //當WebView要處理來自Http的網頁授權請求時會呼叫的方法
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });

        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures the activity_rainfall view into an image through ScreenshotUtil and offers it as
     * image/png through a chooser. The progress dialog is dismissed on both outcomes before
     * sharing starts or the toast appears.
     */
    void shareScreen() {
        View v = findViewById(R.id.activity_rainfall);
        ProgressDialog dialog = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri imageUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), v, null);
        if (imageUri != null) {
            dialog.dismiss();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
        } else {
            dialog.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        }
    }
}
