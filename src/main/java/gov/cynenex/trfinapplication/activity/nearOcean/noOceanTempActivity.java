/*
 * Shows an animated sea-surface temperature map in a WebView that loads a bundled HTML page, and
 * drives the page by calling its JavaScript functions from buttons and a speed slider. onCreate
 * wires the buttons, configures the WebView, starts loading the page, and then requests the image
 * list from the API. The response is kept in saveJson and pushed into the page with setData only
 * after onPageFinished has set pageIsFinished, which a runnable on mHandler checks every 300 ms.
 * The page can send a title back through the jsInterface bridge. Save turns saveJson into image
 * records, downloads each image into the external cache and stores the rewritten list as history;
 * share captures the content layout as a PNG and sends it.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.api.ApiRequest;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.ImgInfoVO;
import gov.cynenex.trfinapplication.api.ApiList;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class noOceanTempActivity extends AppCompatActivity {

    TextView title, webTitleTV;
    WebView webView;
    SeekBar seekBar;
    ImageView playBtnImg;

    /**
     * Toggled only in imgPlay, so the play/pause icon and the start/stop JavaScript call switch
     * together on each tap.
     */
    boolean isPlaying = false;

    /**
     * mode is placed unquoted into ShowMore(...), so the page receives the JavaScript expression
     * wave_val rather than a string literal.
     */
    private String linkUrl = "file:///android_asset/ocean_temp.html",
            mode = "wave_val";

    /**
     * Set in onPageFinished and read by the polling runnable in requestStartDate, which waits
     * until it is true before calling setData.
     */
    private boolean pageIsFinished = false;

    /**
     * saveJson holds the raw API response and stays empty until the request returns; saveImgJson
     * is written by downloadImg and read by saveData right after.
     */
    String saveJson = "", saveImgJson = "";

    //輪詢網頁是否載入完成，需透過runnable來背景處理
    private final Handler mHandler = new Handler();
    private final int delay = 300; // 1000 milliseconds == 1 second

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_ocean_temp);

        webView = findViewById(R.id.webview);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg = findViewById(R.id.playBtnImg);

        title = findViewById(R.id.radar_bar_title);
        webTitleTV = findViewById(R.id.webTitleTV);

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
                imgNext();
            }
        });
        findViewById(R.id.playBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgPlay();
            }
        });
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgBack();
            }
        });
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // The WebViewClient is installed in showWebView before loadUrl, so onPageFinished is not
        // missed; the request starts last, and its result waits for the page anyway.
        setToolBar();

        showWebView();

        setOtherEvent();

        webView.loadUrl(linkUrl);

        try {
            requestStartDate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setToolBar() {
        title.setText("表層海溫");
    }

    void back(){
        finish();
    }

    void imgBack(){
        webView.loadUrl("javascript:preImg()");
    }

    void imgPlay(){
        if (isPlaying) {
            webView.loadUrl("javascript:stop_image()");
            playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
            isPlaying = false;
        } else {
            webView.loadUrl("javascript:ShowMore(" + mode + ")");
            playBtnImg.setImageResource(R.drawable.ic_pause_white);
            isPlaying = true;
        }
    }

    void imgNext(){
        webView.loadUrl("javascript:nextImg()");
    }

    private void requestStartDate(){
        // The dialog is cancelable; it is dismissed either after the data reaches the page or on a
        // connection error.
        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        // Plain GET with no body or parameters; the result text is expected to be a JSON array of
        // image records, which downloadImg later parses.
        ApiRequest.connectionApi(this, ApiList.getEduDomain() + "2D/temp/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                saveJson = requestResult;

                Runnable runnable = new Runnable() {
                    public void run() {
                        // The runnable reposts itself until the page has loaded; if the page
                        // finishes 700 ms after the response, the checks at 300 and 600 ms repost,
                        // and the one at 900 ms pushes the data.
                        if(!pageIsFinished) {
                            mHandler.postDelayed(this, delay);
                        } else {
                            //輪詢結束後要執行的事情
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPage.dismiss();
                                    // JSONObject.quote escapes the response into a JavaScript
                                    // string literal, so quotes or newlines in the JSON cannot
                                    // break the javascript: URL; the page receives text, not a
                                    // parsed object.
                                    webView.loadUrl("javascript:setData(" + JSONObject.quote(requestResult) + ")");
                                }
                            });
                        }
                    }
                };
                mHandler.postDelayed(runnable, delay); //一開始啟動Handler
            }

            @Override
            public void onConnectionError(int errorCode, String requestResult) {
                runOnUiThread(()-> {
                    loadingPage.dismiss();
                    Toast.makeText(noOceanTempActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    /**
     * Keeps only digits, '/' and '-', drops the slashes and returns characters 2 to 7. For
     * example, "ab12/34/56-78" becomes "12/34/56-78", then "123456-78", then "3456-7". If fewer
     * than 8 characters remain, substring throws StringIndexOutOfBoundsException.
     */
    public static String filterDate(String date) {
        String regEx = "[^0-9/-]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(date);
        String rs = m.replaceAll("").trim();
        rs = rs.replaceAll("/", "");

        return rs.substring(2, 8);
    }

    private void setOtherEvent() {
        //時間軸滑動條調整
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sets the page's global timeInterval in ms when the user releases the slider.
                // Progress 0 gives 1600, and each step takes off 100, so progress 10 gives 600.
                webView.loadUrl("javascript:timeInterval=" + (1600 - seekBar.getProgress() * 100));
            }
        });
    }

    private void showWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//允許執行js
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
                // Any load error hides the whole WebView; nothing in this class shows it again.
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
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

            }

        });
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webView.addJavascriptInterface(this, "jsInterface");
    }

    /**
     * Called by the page's JavaScript on a WebView thread rather than the main thread, so the
     * TextView update is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void getHtmlData(String data) {
        runOnUiThread(() -> webTitleTV.setText(data));
    }

    void shareScreen(){
        View view = findViewById(R.id.page_content_layout);

        ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        // Captures page_content_layout as an image and returns a Uri for it; null means the
        // capture failed, and then only a toast is shown.
        Uri path = ScreenshotUtil.cacheViewFromView(getApplicationContext(), view, null);

        if(path == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
        } else {
            loadingPage.dismiss();
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The Uri goes in EXTRA_STREAM with type image/png, and the chooser lets the user pick
            // the receiving app.
            share.putExtra(Intent.EXTRA_STREAM, path);
            share.setType("image/png");
            startActivity(Intent.createChooser(share, "選擇分享方式"));
        }
    }

    void saveData(){
        HistoryData historyData = new HistoryData();
        historyData.subject = "沿近海-海溫";
        // downloadImg runs first and sets saveImgJson. The literal "null" appears when saveJson
        // could not produce a list, because Gson writes a null list as "null".
        downloadImg();
        if ("null".equals(saveImgJson)) {
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        historyData.contentJson = saveImgJson;
        historyData.loc = "";
        historyData.icon_Identifier = "menu_btn_ocean_temp";
        // The send time is the moment of saving, formatted with the shared HomeUtil pattern.
        historyData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, historyData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    private void downloadImg() {
        Gson gson = new Gson();
        // If saveJson is still empty because the request has not returned, fromJson gives null and
        // saveImgJson becomes "null", which saveData does not store.
        List<ImgInfoVO> imgData = gson.fromJson(saveJson,new TypeToken<ArrayList<ImgInfoVO>>(){}.getType());
        // An empty array skips the loop but still serializes to "[]", which passes the check in
        // saveData and is stored.
        if(imgData != null && !imgData.isEmpty()) {
            // A new HisImageUtil is created for each save and given the number of images to fetch.
            HisImageUtil hisImageUtil = new HisImageUtil(imgData.size(), this);
            for (int i = 0; i < imgData.size(); i++) {
                // Files are named no_temp_0, no_temp_1 and so on by index, so each save reuses the
                // same names.
                hisImageUtil.DownloadImg(imgData.get(i).url, "no_temp_"+i, this);
                // The record's url is replaced with the local cache path, so the stored JSON
                // refers to files under HisImages instead of the server.
                imgData.get(i).url = getExternalCacheDir().getAbsolutePath() + "/HisImages/" + "no_temp_"+i + ".jpg";
            }
        }

        saveImgJson = gson.toJson(imgData);
    }
}
