/*
 * Shows a wave-height forecast for one ocean area as a chart in a local HTML page inside a
 * WebView, plus native views for a single selected time step. onCreate wires the buttons and loads
 * the page, then setLocation resolves the area label shared through HomeUtil.selectedOceanArea and
 * its view_name id, and requestWave fetches JSON for that id. setList parses and sorts the "wave"
 * array into waveList; on the UI thread, setWebData hands the whole series to the page's setData
 * once onPageFinished has set pageIsFinished, and setWaveData fills the native views. The back and
 * next buttons move itemSelected through waveList and call the page's transbydata to mark the
 * chosen point. Choosing another area reloads the page and repeats the request; save stores the
 * raw response and share sends a screenshot.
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.VO.OcWaveVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ocWaveHeightActivity extends AppCompatActivity {
    TextView title;
    TextView locationTV;
    WebView webView;
    /**
     * Chart page bundled in the app's assets; it is reloaded on every area change, which clears
     * the chart before new data arrives.
     */
    private String linkUrl = "file:///android_asset/oc_wave_height.html";
    ProgressDialog loadingPage;
    /**
     * Forecast rows sorted by Time; null until a response parses, or after a response fails to
     * parse.
     */
    private List<OcWaveVO> waveList;
    /**
     * Index into waveList of the step shown in the native views and marked on the chart; setList
     * resets it to 0 on each new response.
     */
    int itemSelected = 0;
    final int OCEAN_MODE = 1;
    /**
     * Becomes OCEAN_MODE only when the launching intent carries MODE equal to 1, otherwise it
     * stays 0.
     */
    int SELECT_MODE = 0;
    /**
     * Written by the WebViewClient and read by the polling in setWebData; it guards against
     * calling page functions before the page has defined them.
     */
    private boolean pageIsFinished = false;
    /**
     * Raw response body from the last request, which saveData stores as is; empty until a response
     * arrives.
     */
    String saveJson = "";

    //==wave data==
    TextView dateTV;
    TextView heightTV;
    ImageView waveDirIV;
    TextView longWaveTV;
    ImageView longWaveIV;


    /**
     * Created on the activity's thread, so the polling runnables posted to it run on the UI
     * thread, where WebView calls must happen.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oc_wave_height);
        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        webView = findViewById(R.id.webview);

        dateTV = findViewById(R.id.dateTV);
        heightTV = findViewById(R.id.heightTV);
        waveDirIV = findViewById(R.id.waveDirIV);
        longWaveTV = findViewById(R.id.longWaveTV);
        longWaveIV = findViewById(R.id.longWaveIV);



        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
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


        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });


        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLocationClick();
            }
        });


        // A missing MODE extra reads as 99, so it is logged the same way as any other value that
        // is not OCEAN_MODE.
        if (getIntent().getIntExtra("MODE", 99) != OCEAN_MODE) {
            LogUtil.e("ocWaveHeightActivity", "SELECT_MODE no value.");
        } else {
            SELECT_MODE = OCEAN_MODE;
        }

        // Long-wave views are hidden here and nothing later in this class shows them again.
        longWaveTV.setVisibility(View.INVISIBLE);
        longWaveIV.setVisibility(View.INVISIBLE);
        // The client must be set before loadUrl so that onPageFinished for this first load is
        // caught and pageIsFinished becomes true.
        setWebView();
        webView.loadUrl(linkUrl);


        title.setText("");
        // Starts the first data request; its result is drawn only after the page load above
        // finishes.
        setLocation();
    }

    /**
     * 選擇地區按鈕
     */
    void selectLocationClick() {

        // Labels for the dialog, built in the same order as checkOCList so that the dialog's which
        // index maps straight back to a list entry.
        List<String> OcItemList = new ArrayList<>();

        final List<OcIdNameVO> checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
        // With no stored list, the dialog offers only the area already selected, found by matching
        // its label in the full list; if nothing matches, the dialog has no items.
        if (checkOCList.isEmpty()) {//原地區沒有其他區域資料
            List<OcIdNameVO> list = ProfileStorageUtil.getInstance().getAllOceanIdName(this);

            for (OcIdNameVO value : list) {
                // Label format is group-county|location, e.g. group "A", county "B", location "C"
                // gives "A-B|C"; selectedOceanArea holds labels in this form.
                String get_name = String.format("%s-%s|%s", value.group_name, value.county_name, value.location_name);
                if (get_name.equals(HomeUtil.selectedOceanArea)) {
                    checkOCList.add(value);
                    break;
                }
            }
        }
        for (OcIdNameVO vo : checkOCList) {
            OcItemList.add(String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");
        builder.setItems(OcItemList.toArray(new String[OcItemList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OcIdNameVO vo = checkOCList.get(which);
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name);

                locationTV.setText(HomeUtil.selectedOceanArea);
                try {
                    // The flag is cleared before the reload so that the polling started by the
                    // coming response waits for the new page instead of drawing into the old one.
                    pageIsFinished = false;
                    webView.loadUrl(linkUrl);
                    requestWave(vo.view_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    void back() {
        finish();
    }

    /**
     * Steps one point earlier and updates both the chart marker and the native views; at index 0
     * it does nothing, and exceptions such as a null waveList are caught and printed.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            }
            itemSelected--;
            // Time is parsed with TIME_FORMAT and re-emitted with TIME_FORMAT_2, the form the page
            // uses for its x values, so transbydata can find the matching point.
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);

            String date2 = HomeUtil.TIME_FORMAT_2.format(date);
            String v = String.format("%s", waveList.get(itemSelected).Hs);
            // Builds a call such as transbydata('<time>',1.2): the time goes in quotes and Hs goes
            // in unquoted as a number.
            webView.loadUrl("javascript:transbydata(\'" + date2 + "\'," + v + ")");
            setWaveData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of clickBackBtn; it stops at the last index, size minus one.
     */
    void clickNextBtn() {
        try {
            if (itemSelected == waveList.size() - 1) {
                return;
            }
            itemSelected++;
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String date2 = HomeUtil.TIME_FORMAT_2.format(date);
            String v = String.format("%s", waveList.get(itemSelected).Hs);
            webView.loadUrl("javascript:transbydata(\'" + date2 + "\'," + v + ")");
            setWaveData(itemSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves which area to show and its view_name id, then requests its data; the stored list is
     * preferred, and the full list is used when the stored one is empty.
     */
    private void setLocation() {
        List<OcIdNameVO> ocIds;
        String id = "";
        if (ProfileStorageUtil.getInstance().getOceanIdName().isEmpty()) {
            ocIds = ProfileStorageUtil.getInstance().getAllOceanIdName(this);
            // When no area is selected yet, the first entry is used and stored as the selection,
            // which requires a list with at least one entry.
            if (!HomeUtil.selectedOceanArea.isEmpty()) {
                for (OcIdNameVO value : ocIds) {
                    String get_name = String.format("%s-%s|%s", value.group_name, value.county_name, value.location_name);
                    if (get_name.equals(HomeUtil.selectedOceanArea)) {
                        // In this branch the label is shown only when an entry matches; without a
                        // match, locationTV keeps its old text and id stays empty.
                        locationTV.setText(HomeUtil.selectedOceanArea);
                        id = value.view_name;
                        break;
                    }
                }
            } else {
                locationTV.setText(String.format("%s-%s|%s", ocIds.get(0).group_name, ocIds.get(0).county_name, ocIds.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", ocIds.get(0).group_name, ocIds.get(0).county_name, ocIds.get(0).location_name);
                id = ocIds.get(0).view_name;

            }
        } else {
            ocIds = ProfileStorageUtil.getInstance().getOceanIdName();
            if (!HomeUtil.selectedOceanArea.equals("")) {
                // Here the label is shown before the search, so it appears even when no stored
                // entry matches and id stays empty.
                locationTV.setText(HomeUtil.selectedOceanArea);

                for (OcIdNameVO value : ocIds) {
                    String get_name = String.format("%s-%s|%s", value.group_name, value.county_name, value.location_name);
                    if (get_name.equals(HomeUtil.selectedOceanArea)) {
                        id = value.view_name;
                        break;
                    }
                }
            } else {
                locationTV.setText(String.format("%s-%s|%s", ocIds.get(0).group_name, ocIds.get(0).county_name, ocIds.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", ocIds.get(0).group_name, ocIds.get(0).county_name, ocIds.get(0).location_name);
                id = ocIds.get(0).view_name;
            }
        }

        try {
            requestWave(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a cancelable progress dialog and issues a GET to the API domain followed by the
     * location id and "?v=wave"; setList or the error callback dismisses the dialog.
     */
    private void requestWave(final String locationId) throws Exception {
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        ApiRequest.connectionApi(this, ApiList.getDomain() + locationId + "?v=wave", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int statuscode, String requestResult) {
                // setList does its own switch to the UI thread, so this callback hands over the
                // raw body without one.
                setList(requestResult);
            }

            @Override
            public void onConnectionError(int statuscode, String requestResult) {
                runOnUiThread(
                        () -> {
                            loadingPage.dismiss();
                            Toast.makeText(ocWaveHeightActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                        }
                );

            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);

    }

    /**
     * Stores the raw body, parses it with Gson, then updates the UI on its thread; the dialog is
     * dismissed in both the success and the failure path.
     */
    private void setList(String res) {
        saveJson = res;
        LogUtil.i("res", res);
        try {
            JsonElement jsonElement = new JsonParser().parse(res);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // The body must be an object holding a "wave" array; any other shape throws and lands
            // in the catch below.
            JsonArray jsonArray = jsonObject.getAsJsonArray("wave");

            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<OcWaveVO>>() {
            }.getType();
            waveList = gson.fromJson(jsonArray, listType);
            // Sorting compares the Time strings as text, which matches time order only when every
            // string has the same fixed-width, largest-unit-first layout.
            Collections.sort(waveList, new Comparator<OcWaveVO>() {
                public int compare(OcWaveVO s1, OcWaveVO s2) {
                    return s1.Time.compareTo(s2.Time);
                }
            });

        } catch (Exception e) {
            // On malformed JSON or a missing "wave" array, waveList is cleared to null. The UI
            // step below then fails inside its own try and shows the error toast.
            waveList = null;
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {  // 由於非同步的關係此處必須要與UI執行緒同步才能正常執行。
            @Override
            public void run() {
                try {
                    // Reset before setWebData, because setDateTV and the chart marker read
                    // itemSelected, so each new response starts at its earliest step.
                    itemSelected = 0;

                    setWebData(waveList);

                    setWaveData(itemSelected);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ocWaveHeightActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
                loadingPage.dismiss();
            }
        });
    }


    /**
     * Builds three JavaScript array literals from the rows and a y-axis range, then posts a poller
     * that passes them to the page. Rows whose Time fails to parse are skipped.
     */
    private void setWebData(final List<OcWaveVO> waveList) {
        setDateTV();
        String mData = "";
        String mDateText = "";
        String mWaveDir = "";
        double maxWH = 0;
        Gson gson = new Gson();
        // The strings are built by hand as JS literals, e.g. [{x: "<t1>", y: 1.2},{x: "<t2>", y:
        // 0.8}]; data and direction get commas only between items.
        mData += "[";
        mDateText += "[";
        mWaveDir += "[";
        for (int i = 0; i < waveList.size(); i++) {
            try {
                Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(i).Time);

                String date2 = HomeUtil.TIME_FORMAT_2.format(date);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // Axis labels are kept only for timestamps at hours 0 to 2, so each day
                // contributes only its times nearest the start of the day.
                if (hour == 0 || hour == 1 || hour == 2) {
                    // Each label gets a trailing comma, and the one left after the last label is
                    // trimmed after the loop.
                    mDateText += "\"" + date2 + "\",";
                }


                // gson.toJson quotes and escapes the lower-cased direction so it is a valid JS
                // string; a null DirText becomes "".
                mWaveDir += "{x: \"" + date2 + "\", y: " + gson.toJson(waveList.get(i).DirText != null ? waveList.get(i).DirText.toLowerCase() : "") + "}";
                mData += "{x: \"" + date2 + "\", y: " + waveList.get(i).Hs + "}";
                if (i < waveList.size() - 1) {
                    mWaveDir += ",";
                    mData += ",";
                }
                double waveHeight = waveList.get(i).Hs;
                if (waveHeight > maxWH) {
                    maxWH = waveHeight;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        mData += "]";
        mWaveDir += "]";
        if (mDateText.endsWith(",")) {
            mDateText = mDateText.substring(0, mDateText.length() - 1);
        }
        mDateText += "]";
        // Headroom above the highest wave: a max of 1.3 gives ceil(1.9) = 2.0, so the scale is
        // [0,2.0], and 1.5 gives ceil(2.1) = 3.0; an empty list gives [0,1.0].
        double dynamicPromptUpper = Math.ceil(maxWH + 0.6);
        String finalMYScale = "[0," + dynamicPromptUpper + "]";
        // Final copies are needed because the anonymous Runnable below can capture only
        // effectively final locals.
        String finalMDateText = mDateText;
        String finalMData = mData;
        String finalMWaveDir = mWaveDir;

        // Polls every 300 ms until onPageFinished has set pageIsFinished, because the page's chart
        // functions exist only after it loads. Then setData draws the whole series and transbydata
        // marks the selected point. The flag is set back to false before each page reload, so
        // later calls wait for that reload to finish.
        Runnable statusCheck = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    // The fifth argument to setData is always a pair of empty arrays.
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + "," + finalMWaveDir + ",[[],[]])");
                    try {
                        Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
                        String date2 = HomeUtil.TIME_FORMAT_2.format(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        webView.loadUrl("javascript:transbydata(\'" + date2 + "\'," + waveList.get(itemSelected).Hs + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        };
        // Start polling for completion
        mHandler.postDelayed(statusCheck, delay);

    }

    /**
     * Writes the date line for itemSelected: the TIME_FORMAT_4 date, the lunar month and day, then
     * the TIME_FORMAT_6 text.
     */
    private void setDateTV() {
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(itemSelected).Time);
            String date2 = HomeUtil.TIME_FORMAT_4.format(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH counts from 0, hence the +1 before the solar-to-lunar conversion.
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)).get();
            date2 += " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the native views for one row: the height, the same date line as setDateTV, and the
     * direction arrow.
     */
    private void setWaveData(int index) {

        // One decimal with the metre unit, e.g. Hs 1.25 shows as "1.3公尺".
        heightTV.setText(String.format(Locale.TAIWAN, "%.1f公尺", waveList.get(index).Hs));
        try {
            Date date = HomeUtil.TIME_FORMAT.parse(waveList.get(index).Time);
            String date2 = HomeUtil.TIME_FORMAT_4.format(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)).get();
            date2 += " 農曆 " + lunar.getMonth() + "/" + lunar.getDay() + "   " + HomeUtil.TIME_FORMAT_6.format(date);
            dateTV.setText(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Direction text is lower-cased before WeatherUtil maps it to the arrow image, and a null
        // DirText is passed as "".
        WeatherUtil.setWindArrow((waveList.get(index).DirText != null ? waveList.get(index).DirText.toLowerCase() : ""), waveDirIV);
    }


    private void setWebView() {
        // JavaScript must be on for the javascript: URLs that call setData and transbydata in the
        // page.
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
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the chart view is removed from the layout rather than showing an
                // error page.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This is the only place the flag is set true; the polling in setWebData waits on it.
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
     * Captures page_content_layout as an image and offers it to other apps through a share
     * chooser; if the capture returns no Uri, the activity shows a toast and stops there.
     */
    void shareScreen() {
        View view = findViewById(R.id.page_content_layout);
        // This local dialog shadows the field, so it does not disturb a dialog opened by
        // requestWave.
        ProgressDialog loadingPage = ProgressDialog.show(this, "", this.getResources().getString(R.string.data_loading_string), true, true);
        Uri uri = ScreenshotUtil.cacheViewFromView(this.getApplicationContext(), view, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingPage.dismiss();

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The MIME type is set to PNG to match the image that ScreenshotUtil caches.
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }

    /**
     * Records a history entry holding the raw JSON, the label shown in locationTV and the current
     * time formatted with TIME_FORMAT.
     */
    void saveData() {
        HistoryData data = new HistoryData();

        data.subject = "海面養殖-浪高";
        // Before any response has arrived, this stores an empty string.
        data.contentJson = saveJson;
        data.loc = locationTV.getText().toString();
        data.icon_Identifier = "menu_btn_wave_height";
        data.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, data);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

}
