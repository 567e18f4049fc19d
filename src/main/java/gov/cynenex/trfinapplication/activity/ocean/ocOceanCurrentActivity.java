/*
 * Shows ocean current forecasts for one sea area: it picks the area from stored profile lists and
 * the shared HomeUtil.selectedOceanArea key, fetches the data over HTTP, and shows it both in
 * native labels and as a chart in a local HTML page inside a WebView. The raw response is kept for
 * saving, while the depth -1 series is parsed, sorted by time and held in currentList, with
 * itemSelected as the shown point. Chart data can only be pushed once the page has loaded, so a
 * Handler polls the pageIsFinished flag set by the WebViewClient before calling the page's
 * JavaScript functions.
 */
package gov.cynenex.trfinapplication.activity.ocean;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.OcCurrentVO;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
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
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

public class ocOceanCurrentActivity extends AppCompatActivity {
    /**
     * Current points for the chosen area in ascending Time order; null after a failed parse, in
     * which case the navigation and display methods fail into their catch blocks.
     */
    private List<OcCurrentVO> currentList;
    ImageView currentDirIV;
    WebView webView;
    ProgressDialog loadingPage;
    TextView title;
    TextView locationTV;
    TextView dateTV;
    TextView speedTV;
    private String linkUrl = "file:///android_asset/oc_ocean_current.html";
    /**
     * Index into currentList of the point shown in the labels and highlighted in the chart; set
     * back to 0 on each new response.
     */
    int itemSelected = 0;
    /**
     * Cleared before each page reload and set by onPageFinished; the polling runnable in
     * setWebData waits for it so the JavaScript calls never reach a page that is still loading.
     */
    private boolean pageIsFinished = false;
    /**
     * Raw response text, stored before parsing so saveData keeps it even when the parse fails;
     * empty until the first response arrives.
     */
    String saveJson = "";
    /**
     * Created while the activity is built on the main thread, so the polling runnables it posts
     * run on the UI thread and may touch the WebView.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300; // 延迟时长，单位为毫秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_ocean_current);

        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        speedTV = findViewById(R.id.speedTV);
        currentDirIV = findViewById(R.id.currentDirIV);

        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreen();
            }
        });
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
        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLocation();
            }
        });


        // The WebView is set up before loading so its client sees the first onPageFinished;
        // setLocation then starts the request, whose data waits for that flag.
        setWebView();
        webView.loadUrl(linkUrl);
        setLocation();
        title.setText("");

    }

    /**
     * Area keys have the form "group-county|location", so a group "N", county "A" and location
     * "Port" give "N-A|Port", the same string kept in HomeUtil.selectedOceanArea.
     */
    void selectLocation() {
        List<String> select = new ArrayList<>();
        List<OcIdNameVO> checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
        // With no stored areas, the dialog falls back to the full list but offers only the entry
        // matching the current selection, so it shows at most one choice.
        if (checkOCList.isEmpty()) {
            List<OcIdNameVO> idNameVOList = ProfileStorageUtil.getInstance().getAllOceanIdName(this);
            for (OcIdNameVO item : idNameVOList) {
                String oc = String.format("%s-%s|%s", item.group_name, item.county_name, item.location_name);
                if (oc.equals(HomeUtil.selectedOceanArea)) {
                    checkOCList.add(item);
                    break;
                }
            }
        }

        for (OcIdNameVO item : checkOCList) {
            select.add(String.format("%s-%s|%s", item.group_name, item.county_name, item.location_name));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        builder.setItems(
                select.toArray(new String[select.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a position in select, which was built from checkOCList in the
                        // same order, so the two lists line up.
                        OcIdNameVO sItem = checkOCList.get(which);
                        HomeUtil.selectedOceanArea = String.format("%s-%s|%s", sItem.group_name, sItem.county_name, sItem.location_name);
                        locationTV.setText(HomeUtil.selectedOceanArea);
                        try {
                            // The flag is cleared before the reload so the new data is not pushed
                            // into the old page; the page is reloaded to clear the previous chart.
                            pageIsFinished = false;
                            webView.loadUrl(linkUrl);
                            requestCurrent(sItem.view_name);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        builder.create().show();
    }


    void back() {

        finish();
    }

    /**
     * Resolves the area id (view_name) in four cases: stored list empty or not, and a selection
     * key set or not. Without a selection, the first entry of the list in use becomes the
     * selection, so that list must not be empty.
     */
    private void setLocation() {

        String select_id = "";
        List<OcIdNameVO> checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
        if (checkOCList.isEmpty()) {

            List<OcIdNameVO> idNameVOList = ProfileStorageUtil.getInstance().getAllOceanIdName(this);
            // If the key matches no entry, select_id stays empty and the label is left unchanged,
            // yet the request is still sent with an empty id.
            if (!HomeUtil.selectedOceanArea.isEmpty()) {

                for (OcIdNameVO item : idNameVOList) {
                    String oc = String.format("%s-%s|%s", item.group_name,item.county_name,item.location_name);
                    if (oc.equals(HomeUtil.selectedOceanArea)) {
                        locationTV.setText(HomeUtil.selectedOceanArea);
                        select_id = item.view_name;
                        break;
                    }
                }
            } else {

                locationTV.setText(String.format("%s-%s|%s",idNameVOList.get(0).group_name,idNameVOList.get(0).county_name,idNameVOList.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s",idNameVOList.get(0).group_name,idNameVOList.get(0).county_name,idNameVOList.get(0).location_name);
                select_id = idNameVOList.get(0).view_name;
            }

        } else {

            if (!HomeUtil.selectedOceanArea.equals("")) {
                locationTV.setText(HomeUtil.selectedOceanArea);
                checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
                for (OcIdNameVO item : checkOCList) {
                    String oc = String.format("%s-%s|%s", item.group_name, item.county_name,item.location_name);
                    if (oc.equals(HomeUtil.selectedOceanArea)) {
                        select_id = item.view_name;
                        break;
                    }
                }
            } else {
                checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
                locationTV.setText(String.format("%s-%s|%s", checkOCList.get(0).group_name, checkOCList.get(0).county_name,checkOCList.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", checkOCList.get(0).group_name,checkOCList.get(0).county_name,checkOCList.get(0).location_name);
                select_id = checkOCList.get(0).view_name;
            }
        }


        //request data
        try {
            requestCurrent(select_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void requestCurrent(String id) {
        // The dialog is indeterminate and can be cancelled by the user; it is dismissed by
        // setList's UI runnable or by the error path.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        // The id is put straight after the domain, so id "X1" gives domain + "X1?v=current".
        String url = ApiList.getDomain() + id + "?v=current";

        ApiRequest.connectionApi(this, url, null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                // setList does its own switch to the UI thread, so parsing stays off the view code
                // and only the view updates are posted.
                setList(requestResult);
            }

            @Override
            public void onConnectionError(int requestCode, String requestResult) {
                ocOceanCurrentActivity.this.runOnUiThread(() -> {
                    loadingPage.dismiss();
                    Toast.makeText(ocOceanCurrentActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    private void setList(String res) {
        LogUtil.i("res", res);
        saveJson = res;
        try {
            JSONObject jsonObject = new JSONObject(res);
            String listStr = "";
            // The response holds one series per depth; only the entry with depth -1 is used, and
            // the -99 default makes entries without a depth never match.
            JSONArray array = jsonObject.getJSONArray("current");
            for(int i =0;i<array.length();i++){
                int depth = array.getJSONObject(i).optInt("depth",-99);
                if(depth == -1){
                    // If no entry matches, listStr stays empty, the parse or sort fails into the
                    // catch below, and currentList ends up null.
                    listStr = array.getJSONObject(i).optString("data");
                    break;
                }
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<OcCurrentVO>>() {
            }.getType();
            currentList = gson.fromJson(listStr, type);
            // Times are compared as strings, not as parsed dates.
            Collections.sort(currentList, new Comparator<OcCurrentVO>() {
                @Override
                public int compare(OcCurrentVO time1, OcCurrentVO time2) {
                    return time1.Time.compareTo(time2.Time);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            currentList = null;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Resetting to 0 makes each new area start at its earliest point; a null
                    // currentList throws here and falls to the toast, while the dialog is still
                    // dismissed below.
                    itemSelected = 0;
                    setWebData(currentList);
                    setCurrentData(itemSelected);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ocOceanCurrentActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
                loadingPage.dismiss();
            }
        });

    }

    /**
     * Builds three JavaScript array literals from the points, for example two points give "[{x:
     * "d1", y: 1.23},{x: "d2", y: 0.50}]" for speed and matching lowercase DirText entries for
     * direction. setDateTV reads the currentList field and itemSelected, not the data argument.
     */
    private void setWebData(final List<OcCurrentVO> data) {
        setDateTV();
        String mData = "";
        mData += "[";
        String mDateText = "";
        mDateText += "[";
        String mCurrentDir = "";
        mCurrentDir += "[";
        double max = 0.0;
        for (int i = 0; i < data.size(); i++) {
            try {
                Date timeData = HomeUtil.TIME_FORMAT.parse(data.get(i).Time);
                String dateText = HomeUtil.TIME_FORMAT_2.format(timeData);
                Calendar c = Calendar.getInstance();
                c.setTime(timeData);
                int hour = c.get(c.HOUR_OF_DAY);
                // Axis labels are added only for points with hours 0 to 2, which gives about one
                // label per day instead of one per point.
                if (hour == 0 || hour == 1 || hour == 2) {
                    mDateText += "\"" + dateText + "\",";
                }
                mData += "{x: \"" + dateText + "\", y: " + String.format("%.2f", +data.get(i).Speed) + "}";
                if (data.get(i).DirText == null) {
                    // A missing direction becomes empty so toLowerCase cannot throw and the point
                    // is still charted.
                    data.get(i).DirText = "";
                }
                mCurrentDir += "{x: \"" + dateText + "\", y: \"" + (data.get(i).DirText.toLowerCase()) + "\"}";
                if (i < data.size() - 1) {
                    mCurrentDir += ",";
                    mData += ",";
                }
                if (data.get(i).Speed > max) {
                    max = data.get(i).Speed;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mData += "]";
        mCurrentDir += "]";
        // Drops the comma after the final label when any label was added.
        if (mDateText.endsWith(",")) {
            mDateText = mDateText.substring(0, mDateText.length() - 1);
        }
        mDateText += "]";
        // Headroom above the top speed: a peak of 1.23 gives ceil(1.83) = 2.0, so "[0,2.0]"; with
        // no data max stays 0 and the scale is "[0,1.0]".
        String yScale = "[0," + (Math.ceil(max + 0.6)) + "]";


        final String finalMData = mData;
        final String finalMCurrentDir = mCurrentDir;
        final String finalMDateText = mDateText;
        final String finalMYScale = yScale;


        // Wait until the page has finished loading before pushing the chart data
        Runnable checkPageState = new Runnable() {
            public void run() {

                if (!pageIsFinished) {
                    // Re-posts itself every delay until the page reports it has finished, so the
                    // data is sent exactly once, on the first poll after loading.
                    mHandler.postDelayed(this, delay);
                } else {
                    // Arguments are speeds, y range, date labels and directions, followed by a
                    // pair of empty arrays.
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + "," + finalMCurrentDir + ",[[],[]])");
                    try {
                        Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
                        String dateText = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        String speed = String.format("%.2f", currentList.get(itemSelected).Speed);
                        // Highlights the selected point in the chart after the series has been
                        // set; each arrow button sends the same call.
                        webView.loadUrl("javascript:transbydata('" + dateText + "'," + speed + ")");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        };
        mHandler.postDelayed(checkPageState, delay);

    }

    private void setDateTV() {
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_4.format(date);
            String timeText = HomeUtil.TIME_FORMAT_6.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH starts at 0, so one is added before the lunar conversion.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            //农历
            Optional<Lunar> lunar = LunarUtil.solar2Lunar(year, month, day);
            // Only ParseException is caught below, so an empty Optional from the conversion, or a
            // null currentList, passes the exception on to the caller.
            Lunar lunarTemp = lunar.get();//农历

            String text = dateText + " 農曆 " + lunarTemp.getMonth() + "/" + lunarTemp.getDay() + "   " + timeText;
            dateTV.setText(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * setDateTV reads itemSelected rather than index, so callers must pass itemSelected, as both
     * arrow handlers and setList do.
     */
    private void setCurrentData(int index) {

        speedTV.setText(String.format("%.2f m/s", currentList.get(index).Speed));
        setDateTV();
        WeatherUtil.setCurrentArrow(currentList.get(index).DirText, currentDirIV);

    }

    void clickBackBtn() {
        try {
            // Stops at the first point; the check runs before the list is read, so it is reached
            // even when currentList is null.
            if (itemSelected == 0) {
                return;
            }

            itemSelected -= 1;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_2.format(date);
            String speed = String.format("%.2f", currentList.get(itemSelected).Speed);
            webView.loadUrl("javascript:transbydata('" + dateText + "'," + speed + ")");
            setCurrentData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clickNextBtn() {
        try {
            // Stops at the last point, for example index 4 of a five-point list; a null
            // currentList throws here and is caught below.
            if (itemSelected == currentList.size() - 1) {
                return;
            }

            itemSelected += 1;
            Date date = HomeUtil.TIME_FORMAT.parse(currentList.get(itemSelected).Time);
            String dateText = HomeUtil.TIME_FORMAT_2.format(date);
            String speed = String.format("%.2f", currentList.get(itemSelected).Speed);
            webView.loadUrl("javascript:transbydata('" + dateText + "'," + speed + ")");
            setCurrentData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the javascript: URLs that setData and transbydata are sent
        // through.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮， 支持缩放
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
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Hides the chart on a load error; the native labels stay visible.
                webView.setVisibility(View.GONE);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Set when a page load finishes; setWebData's polling relies on this flag.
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


    void shareScreen() {
        View viewRoot = findViewById(R.id.page_content_layout);
        // The capture runs right away on the UI thread, so the dialog is dismissed on both paths
        // before sharing or showing the toast.
        ProgressDialog progress = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        // Captures the page content layout to an image URI, which is shared as image/png through a
        // chooser; a null URI means the capture failed.
        Uri bitmapUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), viewRoot, null);
        if (bitmapUri != null) {
            progress.dismiss();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));

        } else {
            progress.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a history entry with the raw response, the location label text, a fixed subject and
     * icon identifier, and the current time as send_time; the success toast shows whatever
     * HisImageUtil.saveData does, and saveJson may still be empty.
     */
    void saveData() {


        HistoryData data = new HistoryData();
        data.subject = "海面養殖-海流";
        data.contentJson = saveJson;
        data.loc = locationTV.getText().toString();
        data.icon_Identifier = "menu_btn_ocean_current";
        data.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(this, data);


        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();



    }

}
