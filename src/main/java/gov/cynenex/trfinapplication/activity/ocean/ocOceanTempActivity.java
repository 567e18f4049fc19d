/*
 * Shows a short-range sea temperature forecast for one ocean area as a chart in a local HTML page,
 * with a readout of one selected point. The area is resolved from the user's stored area list (or
 * the full list when that is empty) and the shared HomeUtil.selectedOceanArea label, then its
 * view_name drives a GET request. The JSON reply is reduced to time/temperature string pairs in
 * forTempList, which the chart, the back/next buttons and the text views all index through
 * itemSelected. Chart data is pushed by JavaScript only after the WebViewClient marks the page
 * finished, polling every 300 ms until then. The raw reply is kept for saving to history, and the
 * visible layout can be shared as a screenshot.
 */
package gov.cynenex.trfinapplication.activity.ocean;

import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT;
import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT_2;
import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT_4;
import static gov.cynenex.trfinapplication.HomeUtil.TIME_FORMAT_6;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;
import gov.cynenex.trfinapplication.VO.OcTempVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ProfileStorageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.WeatherUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ocOceanTempActivity extends AppCompatActivity {
    /**
     * Local asset page holding the chart script; it is reloaded whenever the area changes, so
     * pageIsFinished must be cleared first.
     */
    private String linkUrl;
    TextView title, locationTV, locationTempTV, dateTV;
    TextView tempUnitTV;
    WebView webView;
    ProgressDialog loadingPage;
    /**
     * Each entry is {time, temperature}: [0] is the API Time with "T" replaced by a space, parsed
     * with TIME_FORMAT, and [1] is the formatted temperature. Replaced by a new list on every
     * response.
     */
    List<String[]> forTempList = new ArrayList<>();
    List<OcTempVO> itemList = new ArrayList<>();
    /**
     * Index into forTempList shared by the buttons, the chart highlight and the text views; reset
     * to 0 after each load.
     */
    int itemSelected = 0;
    final int OCEAN_MODE = 1;
    /**
     * Becomes OCEAN_MODE only when the intent extra MODE equals 1; a missing extra reads as 99 and
     * is logged.
     */
    int SELECT_MODE = 0;
    /**
     * Gate for every javascript: call: true after onPageFinished, false again just before a
     * reload.
     */
    private boolean pageIsFinished = false;
    /**
     * Raw response body, stored as-is by saveData; empty until the first reply arrives.
     */
    String saveJson = "";
    private final Handler mHandler = new Handler();
    /**
     * Polling interval in milliseconds used by setWebData while the page is still loading.
     */
    private final int delay = 300;

    public ocOceanTempActivity() {
        linkUrl = "file:///android_asset/oc_temp.html";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_oc_ocean_temp);

        title = findViewById(R.id.bar_title);
        locationTV = findViewById(R.id.locationTV);
        locationTempTV = findViewById(R.id.locationTempTV);
        webView = findViewById(R.id.webview);
        dateTV = findViewById(R.id.dateTV);
        tempUnitTV = findViewById(R.id.tempUnitTV);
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
            public void onClick(View view) {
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
            public void onClick(View v) {
                back();
            }
        });

        findViewById(R.id.locationTV).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectLocation();
            }
        });

        if (getIntent().getIntExtra("MODE", 99) == OCEAN_MODE) {
            SELECT_MODE = OCEAN_MODE;
        } else {
            LogUtil.e("ocOceanTempActivity", "SELECT_MODE no value.");
        }
        tempUnitTV.setText(WeatherUtil.getTempUnit());


        // The WebView client must be installed before loadUrl so onPageFinished can set the flag;
        // setLocation then starts the request, whose reply may arrive before the page finishes,
        // which the polling in setWebData covers.
        setWebView();
        webView.loadUrl(linkUrl);
        setLocation();

        title.setText("");
    }

    /**
     * Builds the area picker. When the user's stored list is empty, it falls back to the one entry
     * of the full list matching the current area, so the dialog then offers only that area.
     */
    void selectLocation() {
        final List<String> stringList = new ArrayList<String>();

        final List<OcIdNameVO> checkOCList = ProfileStorageUtil.getInstance().getOceanIdName();
        if (checkOCList.isEmpty()) {
            for (OcIdNameVO vo : ProfileStorageUtil.getInstance().getAllOceanIdName(ocOceanTempActivity.this)) {
                // Area labels are "group-county|location"; for group A, county B, location C the
                // key is "A-B|C", the same form held in HomeUtil.selectedOceanArea.
                if (String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name).equals(HomeUtil.selectedOceanArea)) {
                    checkOCList.add(vo);
                    break;
                }
            }
        }
        for (OcIdNameVO vo : checkOCList) {
            stringList.add(String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name));
        }
        String items[] = stringList.toArray(new String[stringList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("請選擇區域");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes checkOCList directly because the dialog items were built from it
                // in the same order.
                OcIdNameVO storageVO = checkOCList.get(which);
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", storageVO.group_name, storageVO.county_name, storageVO.location_name);
                locationTV.setText(HomeUtil.selectedOceanArea);

                try {
                    // Clears the flag before reloading so the new chart data waits for the fresh
                    // page instead of going to the old one.
                    pageIsFinished = false;
                    webView.loadUrl(linkUrl);
                    requestTemp(storageVO.view_name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.create().show();
    }

    void back() {
        this.finish();
    }

    /**
     * Steps the selection one point earlier and does nothing at index 0. It moves the chart marker
     * through the page's transbydata function, passing the date in TIME_FORMAT_2 and the
     * temperature as an unquoted numeric literal, then refreshes the text views.
     */
    void clickBackBtn() {
        try {
            if (itemSelected == 0) {
                return;
            } else {
                itemSelected -= 1;

                Date date = TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
                String tempDate = TIME_FORMAT_2.format(date);
                String temp = forTempList.get(itemSelected)[1];
                webView.loadUrl("javascript:transbydata('" + tempDate + "'," + temp + ")");

                setTempData(itemSelected);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void clickNextBtn() {
        try {
            // Mirror of clickBackBtn: stops at the last index; any parse or index error is only
            // logged.
            if (itemSelected == forTempList.size() - 1) {
                return;
            } else {
                itemSelected += 1;
                Date date = TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
                String tempDate = TIME_FORMAT_2.format(date);
                String temp = forTempList.get(itemSelected)[1];
                webView.loadUrl("javascript:transbydata('" + tempDate + "'," + temp + ")");

                setTempData(itemSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves the area label and its view_name, then requests data. With no stored areas it
     * searches the full list; a non-empty selectedOceanArea is matched by label, otherwise the
     * first entry is used and saved as the shared selection.
     */
    private void setLocation() {
        String dataUrl = "";
        if (ProfileStorageUtil.getInstance().getOceanIdName().isEmpty()) {
            List<OcIdNameVO> oceanIdNameList = ProfileStorageUtil.getInstance().getAllOceanIdName(ocOceanTempActivity.this);

            // In this branch the label is shown only when a match is found; if none matches,
            // dataUrl stays empty and the request URL carries no view name.
            if (!HomeUtil.selectedOceanArea.isEmpty()) {
                for (OcIdNameVO vo : oceanIdNameList) {
                    if (String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name).equals(HomeUtil.selectedOceanArea)) {
                        locationTV.setText(HomeUtil.selectedOceanArea);
                        dataUrl = vo.view_name;
                        break;
                    }
                }
            } else {
                locationTV.setText(String.format("%s-%s|%s", oceanIdNameList.get(0).group_name, oceanIdNameList.get(0).county_name, oceanIdNameList.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", oceanIdNameList.get(0).group_name, oceanIdNameList.get(0).county_name, oceanIdNameList.get(0).location_name);
                dataUrl = oceanIdNameList.get(0).view_name;
            }
        } else {
            if (!HomeUtil.selectedOceanArea.equals("")) {
                locationTV.setText(HomeUtil.selectedOceanArea);

                for (OcIdNameVO vo : ProfileStorageUtil.getInstance().getOceanIdName()) {
                    if (String.format("%s-%s|%s", vo.group_name, vo.county_name, vo.location_name).equals(HomeUtil.selectedOceanArea)) {
                        dataUrl = vo.view_name;
                        break;
                    }
                }
            } else {
                List<OcIdNameVO> oceanIdNameList = ProfileStorageUtil.getInstance().getOceanIdName();
                locationTV.setText(String.format("%s-%s|%s", oceanIdNameList.get(0).group_name, oceanIdNameList.get(0).county_name, oceanIdNameList.get(0).location_name));
                HomeUtil.selectedOceanArea = String.format("%s-%s|%s", oceanIdNameList.get(0).group_name, oceanIdNameList.get(0).county_name, oceanIdNameList.get(0).location_name);
                dataUrl = oceanIdNameList.get(0).view_name;
            }
        }

        try {
            requestTemp(dataUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a cancelable progress dialog and sends a GET to domain + view_name + "?v=temp3h_for".
     * The success path hands the body to setList, which does its own UI-thread posting; the error
     * path dismisses the dialog and shows a network toast inside runOnUiThread, so it runs on the
     * main thread whichever thread calls back.
     */
    private void requestTemp(String view_name) throws Exception {
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);


        ApiRequest.connectionApi(ocOceanTempActivity.this, ApiList.getDomain() + view_name + "?v=temp3h_for", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                setList(requestResult);
            }

            @Override
            public void onConnectionError(int requestCode, String errorMsg) {
                runOnUiThread(() -> {
                    loadingPage.dismiss();
                    Toast.makeText(ocOceanTempActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Parses off the UI thread path, then posts the view updates with runOnUiThread.
     */
    private void setList(String res) {
        saveJson = res;
        forTempList = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(res);
            JSONArray jsonArray = root.getJSONArray("temp3h_for");
            String jsonObjectData = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                // Takes the first element whose depth is -1; elements without depth read as -99
                // and are skipped. Its "data" field is itself a JSON string, decoded by Gson
                // below.
                if (jsonArray.getJSONObject(i).optInt("depth", -99) == -1) {
                    jsonObjectData = jsonArray.getJSONObject(i).optString("data");
                    break;
                }
            }

            Gson gson = new Gson();
            itemList = gson.fromJson(jsonObjectData, new TypeToken<ArrayList<OcTempVO>>() {
            }.getType());
            // Sorts by comparing Time strings, so the order is lexical on the API's timestamp
            // text.
            Collections.sort(itemList, new Comparator<OcTempVO>() {
                @Override
                public int compare(OcTempVO t1, OcTempVO t2) {
                    return t1.Time.compareTo(t2.Time);
                }
            });

            for (OcTempVO vo : itemList) {
                // "#.#" keeps at most one decimal and drops a zero fraction, so 25.0 becomes "25"
                // and gets ".0" appended back, while 25.47 becomes "25.5".
                String destStr = new DecimalFormat("#.#").format(vo.Temp);
                if (!destStr.contains("."))
                    destStr += ".0";
                String[] temp = {vo.Time.replace("T", " "), WeatherUtil.getNoRoundTemp(destStr)};
                forTempList.add(temp);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new list always starts at its first point.
                    itemSelected = 0;

                    setWebData(forTempList);

                    setTempData(itemSelected);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ocOceanTempActivity.this, "無法取得資料，請稍後再試", Toast.LENGTH_SHORT).show();
                }
                // Runs after the try/catch, so the dialog closes on success and on failure alike.
                loadingPage.dismiss();
            }
        });
    }


    /**
     * Turns the list into three JavaScript literals for the page's setData: points, a y-axis range
     * and date labels. Values go in unquoted, and dates are built with TIME_FORMAT_2.
     */
    private void setWebData(final List<String[]> forTempList) {
        final String[] mData = {"["};
        final String[] mDateText = {"["};

        // Both bounds are seeded from the first value so the loop below only widens them.
        double yMin = 0, yMax = 0;
        try {
            yMin = Double.parseDouble(forTempList.get(0)[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            yMax = Double.parseDouble(forTempList.get(0)[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < forTempList.size(); i++) {
            double value = 0;
            // Parsed outside the try, so a bad temperature escapes to setList's runnable catch.
            value = Double.parseDouble(forTempList.get(i)[1]);
            try {
                Date sampleDate = TIME_FORMAT.parse(forTempList.get(i)[0]);
                String date = TIME_FORMAT_2.format(sampleDate);

                Calendar c = Calendar.getInstance();
                c.setTime(sampleDate);
                int hour = c.get(Calendar.HOUR_OF_DAY);

                // Each point becomes {x: "date", y: value}, comma-separated except after the last.
                mData[0] += "{x: \"" + date + "\", y: " + value + "}";
                if (i < forTempList.size() - 1)
                    mData[0] += ",";
                // Only samples whose hour is 0, 1 or 2 are listed as axis labels; the trailing
                // comma is trimmed after the loop.
                if (hour == 0 || hour == 1 || hour == 2)
                    mDateText[0] += "\"" + date + "\",";
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (value < yMin)
                yMin = value;
            if (value > yMax)
                yMax = value;
        }
        mData[0] += "]";
        if (mDateText[0].endsWith(","))
            mDateText[0] = mDateText[0].substring(0, mDateText[0].length() - 1);
        mDateText[0] += "]";


        // Pads the range by 1 on each side, and by 1 more if the span exceeds 10, then floors and
        // ceils. Example: 24.3..27.8 gives 23.3..28.8, span 5.5, so "[23.0,29.0]"; 15.2..26.5
        // gives 14.2..27.5, span 13.3, so 13.2..28.5 and "[13.0,29.0]".
        yMin = yMin - 1;
        yMax = yMax + 1;
        if (yMax - yMin > 10) {
            yMin -= 1;
            yMax += 1;
        }
        final String finalMData = mData[0];
        final String finalMDateText = mDateText[0];
        final String finalMYScale = "[" + Math.floor(yMin) + "," + Math.ceil(yMax) + "]";
        // Re-posts itself every delay ms until pageIsFinished is true, then sends setData with an
        // empty fourth array and the degree unit, then highlights the point at itemSelected as
        // read at run time.
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                //是否 JS 程式載入完成
                if (pageIsFinished) {
                    webView.loadUrl("javascript:setData(" + finalMData + "," + finalMYScale + "," + finalMDateText + ",[],\"°" + ProfileStorageUtil.getInstance().getTempUnit() + "\")");
                    try {
                        Date date = TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
                        String tempDate = TIME_FORMAT_2.format(date);

                        Calendar c = Calendar.getInstance();
                        c.setTime(date);

                        String temp = forTempList.get(itemSelected)[1];
                        webView.loadUrl("javascript:transbydata('" + tempDate + "'," + temp + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //請重置setDelay
                    mHandler.postDelayed(this, delay);  // 300ms
                }
            }
        };

        //開始延遲
        mHandler.postDelayed(updateRunnable, delay);
    }


    /**
     * The parameter shadows the field; setDateTV reads the field, which every caller passes here,
     * so both refer to the same point.
     */
    private void setTempData(int itemSelected) {
        locationTempTV.setText(String.format("%s%s", forTempList.get(itemSelected)[1], WeatherUtil.getTempUnit()));
        setDateTV();
    }

    /**
     * Builds the date line from the selected point: the TIME_FORMAT_4 date, the lunar month/day
     * from LunarUtil, then the TIME_FORMAT_6 text. Calendar months are 0-based, hence the +1
     * before conversion.
     */
    private void setDateTV() {
        try {
            Date dataDate = TIME_FORMAT.parse(forTempList.get(itemSelected)[0]);
            String dateText = TIME_FORMAT_4.format(dataDate);
            Calendar c = Calendar.getInstance();
            c.setTime(dataDate);
            Lunar lunar = LunarUtil.solar2Lunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE))
                    .get();

            StringBuilder finalString = new StringBuilder(dateText);
            finalString.append(" 農曆 ").append(lunar.getMonth()).append("/").append(lunar.getDay())
                    .append("   ").append(TIME_FORMAT_6.format(dataDate));

            dateTV.setText(finalString.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    
    /**
     * JavaScript must be enabled for the javascript: calls used throughout. onPageFinished is the
     * only place pageIsFinished becomes true, and a load error hides the WebView.
     */
    private void setWebView() {
        //啟用 JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);  //true可以現實縮放比例的圖示
        webView.getSettings().setSupportZoom(true);   //true可以支援縮放比例
        webView.getSettings().setBuiltInZoomControls(true);   //true可以縮放
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                webView.setVisibility(View.GONE);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //finish load page
                pageIsFinished = true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //Web帳號密碼驗證
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

    /**
     * Captures page_content_layout to a cached image Uri through ScreenshotUtil; a null Uri ends
     * with an error toast. Otherwise it offers a PNG share chooser. The progress dialog only spans
     * the synchronous capture.
     */
    void shareScreen() {
        View bitmapView = findViewById(R.id.page_content_layout);
        ProgressDialog loadingPage = ProgressDialog.show(ocOceanTempActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri imageToShareUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), bitmapView, null);

        if (imageToShareUri == null) {
            loadingPage.dismiss();
            Toast.makeText(ocOceanTempActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingPage.dismiss();

        //建立intent
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, imageToShareUri);
        intent.setType("image/png");
        startActivity(Intent.createChooser(intent, "選擇分享方式"));
    }

    /**
     * Stores a history record holding the raw reply in saveJson, the shown area label, an icon
     * identifier and the current time in TIME_FORMAT. The success toast is shown whatever
     * HisImageUtil.saveData does.
     */
    void saveData() {
        HistoryData data = new HistoryData();
        data.subject = "海面養殖-" + "海溫";
        data.contentJson = saveJson;
        data.loc = locationTV.getText().toString();
        data.icon_Identifier = "menu_btn_ocean_temp";
        data.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(ocOceanTempActivity.this, data);

        Toast.makeText(ocOceanTempActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
    }
}
