/*
 * Shows forecast entries for one place as a horizontal list of times, plus a web page for the
 * selected time. onCreate sets up the WebView and the list, then setData parses the
 * crossWaveForecast array from the intent payload, sorts it by crossDateTime and shows the first
 * entry. Selecting an entry in the list calls setObsTime to fill the date, lunar date and time
 * labels, and setWebUrl to load the page with a token signed for that hour. Both methods expect
 * crossDateTime to hold at least three space-separated parts: a yyyy-MM-dd date first and an
 * HH:mm:ss time third.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.DateUtil;
import com.draranix.fcm.MessagingService;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.CrossWaveForecastVO;
import gov.cynenex.trfinapplication.activity.nearOcean.adapter.CrossWaveAdapter;
import gov.cynenex.trfinapplication.databinding.ActivityHisNoCrossWaveBinding;
import gov.cynenex.trfinapplication.util.lunar.util.Lunar;
import gov.cynenex.trfinapplication.util.lunar.util.LunarUtil;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKey;

public class HisNoCrossWaveActivity extends AppCompatActivity {
    private boolean pageIsFinished = false;
    private ActivityHisNoCrossWaveBinding mBinding;
    /**
     * Sorted forecast entries; the adapter displays this same list.
     */
    private List<CrossWaveForecastVO> waveList;
    String dataJson;
    private ProgressDialog loadingPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHisNoCrossWaveBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // 放入web
        showWebView(mBinding.webview);
        mBinding.barBackBtn.setOnClickListener(v -> finish());
        mBinding.saveBtn.setVisibility(View.GONE);
        mBinding.shareBtn.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        if(getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            mBinding.locationTV.setText(getIntent().getStringExtra("loc"));
            setData(dataJson);
        }
    }
    private void setData(String dataJson){
        // The payload must be a JSON object holding the crossWaveForecast array; unlike the two
        // helpers below, this method catches nothing.
        JsonObject dataObj = JsonParser.parseString(dataJson).getAsJsonObject();
        JsonArray obsArr = dataObj.getAsJsonArray("crossWaveForecast");
        waveList = new Gson().fromJson(obsArr, new TypeToken<ArrayList<CrossWaveForecastVO>>(){}.getType());
        // Entries are sorted as text, so the order follows time only when every crossDateTime uses
        // the same fixed-width layout.
        Collections.sort(waveList, new Comparator<CrossWaveForecastVO>() {
            @Override
            public int compare(CrossWaveForecastVO s1, CrossWaveForecastVO s2) {
                return s1.crossDateTime.compareTo(s2.crossDateTime);
            }
        });
        // The callback runs on each selection and repeats the same two steps used for the first
        // entry below.
        CrossWaveAdapter adapter = new CrossWaveAdapter(waveList, vo -> {
            setObsTime(vo.crossDateTime);
            setWebUrl(vo.crossDateTime);
        });
        // With an empty array the adapter is never attached, so the list stays empty and no page
        // is loaded.
        if(waveList.size()>0) {
            setObsTime(waveList.get(0).crossDateTime);
            mBinding.recyclerView.setAdapter(adapter);
            setWebUrl(waveList.get(0).crossDateTime);
        }
    }

    private void setObsTime(String crossDateTime){
            try{
                // Part 1 of the split is not used; fewer than three parts throws, and the catch
                // handles it.
                String[] crossDateTimes = crossDateTime.split(" ");
                String crossDate = crossDateTimes[0];
                String crossFor = crossDateTimes[2];
                Date date = DateUtil.stringToDate(crossDate + " " + crossFor, "yyyy-MM-dd HH:mm:ss");
                mBinding.obsDateText.setText(String.format("預報時間:%s", crossDate));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar months start at 0, hence the +1 for the lunar conversion.
                Lunar lunar = LunarUtil.solar2Lunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)).get();
                mBinding.obsLunarText.setText(String.format("農曆%s/%s", lunar.getMonth(), lunar.getDay()));
                // Takes the morning or afternoon marker from the calendar, whatever the locale.
                String AMorPMstr = calendar.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
                // hh is the 12-hour clock, so a time of 15:00:00 shows as PM03:00.
                mBinding.obsTimeText.setText(String.format("%s%s", AMorPMstr, DateUtil.dateToString(date, "hh:mm")));
            }catch (Exception e) {
                // Any failure resets the labels to their bare prefixes instead of leaving the
                // previous entry's values.
                mBinding.obsDateText.setText("預報時間:");
                mBinding.obsLunarText.setText("農曆");
                mBinding.obsTimeText.setText("");
            }
    }
    private void setWebUrl(String crossDateTime){
        try{
            String[] crossDateTimes = crossDateTime.split(" ");
            String crossDate = crossDateTimes[0];
            String crossFor = crossDateTimes[2];
            Date date = DateUtil.stringToDate(crossDate + " " + crossFor, "yyyy-MM-dd HH:mm:ss");
            // If building the token fails, the load is skipped and the WebView keeps its current
            // state.
            String token = compactJwtString(date);
            mBinding.webview.setVisibility(View.VISIBLE);
            mBinding.webview.loadUrl(String.format("https://ocean.cwa.gov.tw/V2/app?token=%s", token));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds a compact JWS whose only claim is the forecast time cut to the hour: 15:00:00 on a
     * given day becomes yyyyMMdd followed by " 15". The HMAC key is the UTF-8 bytes of the app's
     * auth code, and signWith picks the HMAC-SHA variant from the key length. Keys.hmacShaKeyFor
     * throws when the code is shorter than 32 bytes, and that exception passes to setWebUrl.
     */
    private String compactJwtString(Date date) throws Exception {
        String auth = MessagingService.getAuthCode(this);
        //準備金鑰
        SecretKey key = Keys.hmacShaKeyFor(auth.getBytes(StandardCharsets.UTF_8));
        //準備要塞到 payload 的內容
        Map<String, Object> payload = new HashMap<>();
        payload.put("date", DateUtil.dateToString(date, "yyyyMMdd HH"));
        String jws = Jwts.builder()
                .setHeaderParam("typ", "JWT")
                .addClaims(payload)
                .signWith(key)
                .compact();
        return jws;
    }

    /**
     * Configures the WebView once in onCreate, before any page loads: scripts and DOM storage are
     * on, pinch zoom works without on-screen buttons, and wide-viewport fitting opens pages zoomed
     * out to their full width.
     */
    private void showWebView(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 支援頁面縮放 start
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 支援頁面縮放 end
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default lets links open inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view,
                                                  HttpAuthHandler handler, String host, String realm) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Hides the view. The next selection shows it again before loading.
                webview.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);


            }

        });

        webSettings.setAllowFileAccess(true);
        webview.setWebChromeClient(new MyWebChromeClient());
    }

    //事件處理物件，覆寫onProgesssChange()來處理進度變化的回呼函式
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // A cancelable loading dialog opens on any progress callback when none is showing, and
            // closes once progress reaches 100; a single callback at 100 opens and closes it in
            // the same call.
            if (loadingPage == null || (!loadingPage.isShowing())) {
                loadingPage = ProgressDialog.show(HisNoCrossWaveActivity.this, "", getResources().getString(R.string.data_loading_string), true, true);
            }

            if (newProgress >= 100) {
                loadingPage.dismiss();

            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
