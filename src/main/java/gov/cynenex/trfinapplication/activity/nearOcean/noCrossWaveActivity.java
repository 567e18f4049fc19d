/*
 * Shows cross-wave forecasts for one near-ocean location. The API returns a list of forecast
 * times, which fill a horizontal list, and choosing a time updates the date, lunar-date and AM/PM
 * time texts. Choosing a time also loads a web page whose token is a JWT signed over that hour.
 * Picking another location repeats the request, and the last raw response is what saveData stores.
 * loadingPage is shared: the request shows it, and the web chrome client reopens it or dismisses
 * it as the page loads.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;
import com.draranix.base.util.DateUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.CrossWaveForecastVO;
import gov.cynenex.trfinapplication.activity.nearOcean.adapter.CrossWaveAdapter;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.databinding.ActivityNoCrossWaveBinding;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

public class noCrossWaveActivity extends AppCompatActivity {

    private ActivityNoCrossWaveBinding mBinding;
    /**
     * Sorted by crossDateTime in setData. Element 0 is what is shown first.
     */
    private List<CrossWaveForecastVO> waveList;
    /**
     * Each entry is used as [0] location id for the request and [1] display name for the picker
     * and the label.
     */
    private List<String[]> locationList;
    /**
     * Replaced by each request and by MyWebChromeClient. The callbacks dismiss whichever dialog is
     * stored at that moment.
     */
    private ProgressDialog loadingPage;
    private boolean pageIsFinished = false;

    /**
     * Raw body of the last successful response. It is stored even when parsing it fails.
     */
    String saveJson = "";
    String saveImgJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityNoCrossWaveBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // setInit triggers the first request, which assigns loadingPage. That must happen before
        // showWebView installs MyWebChromeClient, because the client calls
        // loadingPage.isShowing().
        setInit();
        showWebView(mBinding.webview);
    }

    private void setInit() {

        // Set separately from the fixed id requested at 419, not looked up from locationList.
        mBinding.locationTV.setText("彭佳嶼基隆海面");

        locationList = new ArrayList<>();
        locationList.addAll(Arrays.asList(HomeUtil.nolocationIdName));

        mBinding.barBackBtn.setOnClickListener(v -> finish());

        mBinding.locationTV.setOnClickListener(v -> selectLocation());

        mBinding.saveBtn.setOnClickListener(v -> saveData());

        mBinding.shareBtn.setOnClickListener(v -> shareScreen());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        requestCrossWave("FM007");

    }


    void selectLocation() {

        List<String> locationNameList = new ArrayList<>();
        // The names keep the order of locationList, so the index the dialog reports picks the
        // matching id at 443.
        for (int i = 0; i < locationList.size(); i++) {
            locationNameList.add(locationList.get(i)[1]);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 設置標題
        builder.setTitle("請選擇區域");

        // 選項 點擊事件
        builder.setItems(locationNameList.toArray(new String[locationNameList.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBinding.locationTV.setText(locationNameList.get(which));

                try {
                    // Stored in shared static state on HomeUtil, so other screens can see the
                    // chosen area.
                    HomeUtil.selectedNearOceanArea = locationNameList.get(which);
                    requestCrossWave(locationList.get(which)[0]);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        builder.create().show();
    }


    private void requestCrossWave(String locationId) {

        // Cancelable dialog. It is dismissed in the result callback, the error callback, or the
        // JSON error path below.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        HashMap<String, String> httpReqHeader = new HashMap<>();
        httpReqHeader.put("Content-Type", "application/json");
        String token = "YOUR_API_KEY";
        httpReqHeader.put("Authorization", token);

        JSONObject jsonObject = new JSONObject();
        try {
            // The request body is {"pointId": id}.
            jsonObject.put("pointId", locationId);
        } catch (JSONException e) {
            e.printStackTrace();
            loadingPage.dismiss();
            return;
        }

        ApiRequest.connectionApiForJson(this,
                ApiList.getEduDomain() + "coastal/crosswave/", jsonObject.toString(),
                httpReqHeader, new ApiRequest.Callback() {
                    @Override
                    public void onRequestResult(int requestCode, String requestResult) {
                        // Dismissed before parsing. If setData throws, the previous list, times
                        // and page stay on screen and a message is shown.
                        loadingPage.dismiss();

                        LogUtil.d("requestCrossWave", requestResult);
                        // Saved before parsing, so saveData can store a response that setData
                        // rejected.
                        saveJson = requestResult;

                        try {
                            setData(requestResult);
                        } catch (Exception e) {
                            Toast.makeText(noCrossWaveActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onConnectionError(int requestCode, String errorMsg) {
                        // Dismissing the dialog and showing the toast are posted to the UI thread
                        // here. The result callback above does not do this.
                        noCrossWaveActivity.this.runOnUiThread(() -> {
                            loadingPage.dismiss();
                            Toast.makeText(noCrossWaveActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                        });
                    }
                }, null);

    }


    private void setData(String result) {

        // Expects a top-level object with a "crossWaveForecast" array. Any other shape throws into
        // the caller's catch.
        JsonObject dataObj = JsonParser.parseString(result).getAsJsonObject();
        JsonArray crossWaveJsonArray = dataObj.getAsJsonArray("crossWaveForecast");

        Gson gson = new Gson();

        //拆封
        waveList = gson.fromJson(crossWaveJsonArray, new TypeToken<ArrayList<CrossWaveForecastVO>>() {
        }.getType());

        //排序
        Collections.sort(waveList, new Comparator<CrossWaveForecastVO>() {
            @Override
            public int compare(CrossWaveForecastVO s1, CrossWaveForecastVO s2) {
                return s1.crossDateTime.compareTo(s2.crossDateTime);
            }
        });

        // Tapping an item repeats what is done for item 0 below: it updates the header texts and
        // reloads the web page for that time.
        CrossWaveAdapter crossWaveAdapter = new CrossWaveAdapter(waveList, (vo) -> {
            setObsTime(vo.crossDateTime);
            setWebUrl(vo.crossDateTime);
        });

        // When the list is empty, no adapter is set and no time is applied, so the previous list,
        // header and page stay as they were.
        if (waveList.size() > 0) {
            setObsTime(waveList.get(0).crossDateTime);
            mBinding.recyclerView.setAdapter(crossWaveAdapter);
            setWebUrl(waveList.get(0).crossDateTime);
        }

    }

    private void setWebUrl(String strTime) {
        try {
            // Uses the first and third space-separated pieces as the date and the time and skips
            // the middle one. Fewer pieces or a bad format throw, and the current page stays
            // loaded.
            String[] times = strTime.split(" ");
            Date obsDate = DateUtil.stringToDate(times[0] + " " + times[2], "yyyy-MM-dd HH:mm:ss");

            String token = compactJwtString(obsDate);
            // The token is the only query value, and it changes only when the hour of the forecast
            // changes.
            String url = String.format("https://ocean.cwa.gov.tw/V2/app?token=%s", token);

            mBinding.webview.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setObsTime(String strTime) {
        try {
            String[] times = strTime.split(" ");
            Date obsDate = DateUtil.stringToDate(times[0]+ " " + times[2],"yyyy-MM-dd HH:mm:ss");

            // Shows only the date piece. The time appears separately below.
            mBinding.obsDateText.setText(String.format("預報時間:%s",times[0]));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(obsDate);
            // Calendar months start at 0, hence the +1 before converting to the lunar date.
            Lunar lunar = LunarUtil.solar2Lunar(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE)).get();
            mBinding.obsLunarText.setText(String.format("農曆%s/%s", lunar.getMonth(), lunar.getDay()));

            // The "aaa" marker is locale-dependent text. Only 上午 becomes AM, and every other
            // marker becomes PM.
            String amPmMarker = DateUtil.dateToString(obsDate, "aaa");

            final String ampm;
            if ("上午".equals(amPmMarker)) {
                ampm = "AM";
            } else {
                ampm = "PM";
            }

            // Uses a 12-hour clock, so 13:00 becomes "PM01:00" when the marker is not 上午.
            mBinding.obsTimeText.setText(String.format("%s%s", ampm, DateUtil.dateToString(obsDate, "hh:mm")));
        } catch (Exception e) {
            // On any parse failure the three texts fall back to their bare prefixes, so a time
            // from an earlier selection is not left on screen.
            mBinding.obsDateText.setText("預報時間:");
            mBinding.obsLunarText.setText("農曆");
            mBinding.obsTimeText.setText("");
        }
    }


    private String compactJwtString(Date obsDate) throws Exception {
        // The HMAC key is the UTF-8 bytes of the app's auth code. jjwt's hmacShaKeyFor throws for
        // keys shorter than 256 bits, and setWebUrl catches that.
        SecretKey key = Keys.hmacShaKeyFor(MessagingService.getAuthCode(this).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> claims = new HashMap();

        // Minutes and seconds are dropped, so every time within the same hour gives the same
        // claim.
        String str = DateUtil.dateToString(obsDate, "yyyyMMdd HH");
        claims.put("date", str);

        String jws = Jwts.builder()
                .setHeaderParam("typ", "JWT")
                .addClaims(claims)
                .signWith(key)
                .compact();
        return jws;
    }

    private void showWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true); // 支援顯示動態網頁
        webView.getSettings().setDomStorageEnabled(true); // HTML5 新增：支持 DOM Storage, 才能存 localstorage

        webView.getSettings().setDatabaseEnabled(true);//資料庫

        webView.getSettings().setDisplayZoomControls(false); // 取消內建縮放控制項
        webView.getSettings().setSupportZoom(true); // 支援縮放操作
        webView.getSettings().setBuiltInZoomControls(true); // 可經由縮放控制變動網頁大小，預設值 False

        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true); // 配合 UseWideViewPort 載入網頁
        webView.getSettings().setUseWideViewPort(true); // 自動適應螢幕大小

        webView.setWebViewClient(new WebViewClient() { //在App 內部顯示網頁

            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // The view stays hidden until the next onPageStarted makes it visible again.
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Hidden until the next page load starts.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });

        // Allows the WebView to open file URLs.
        webView.getSettings().setAllowFileAccess(true); // 可取用檔案

        webView.setWebChromeClient(new noCrossWaveActivity.MyWebChromeClient());
    }

    /**
     * Keeps a loading dialog up while the page loads. Any progress report reopens the dialog if it
     * is hidden, and a report of 100 dismisses it.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // If the first report is already 100, a dialog is created and dismissed in the same
            // call.
            if (!loadingPage.isShowing()) {
                // loading dialog
                loadingPage = ProgressDialog.show(noCrossWaveActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);
            }

            if (newProgress >= 100) {
                //hide loading dialog
                loadingPage.dismiss();
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    void shareScreen() {

        // Captures only the page_content_layout view and its children, not the whole window.
        View captureV = findViewById(R.id.page_content_layout);

        ProgressDialog loading = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        // A null URI means the capture failed. The dialog is dismissed on both paths, and only a
        // successful capture opens the share chooser.
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), captureV, null);

        if (uri == null) {
            loading.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {

            loading.dismiss();

            // 分享圖片
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/png");
            // The chooser lists apps that accept a PNG image stream.
            startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));

        }

    }

    void saveData() {

        // One history record: the last raw response, the location label shown at that moment and
        // the current time formatted with HomeUtil.TIME_FORMAT.
        HistoryData myData = new HistoryData();

        myData.subject = "沿近海-交錯波浪";
        myData.contentJson = saveJson;
        myData.loc = mBinding.locationTV.getText().toString();
        // Identifies the icon for this record as a string name, not a resource id.
        myData.icon_Identifier = "menu_btn_cross_wave";
        myData.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(this, myData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

}
