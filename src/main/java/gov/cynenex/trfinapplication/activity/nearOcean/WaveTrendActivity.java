/*
 * Shows an animated sequence of wave images inside a WebView that runs a bundled HTML page, and
 * lets the user step, play, share a screenshot or save the current set to history. onCreate loads
 * the page and requests the image list from the API at the same time. Because the response can
 * arrive before the page is ready, a Handler polls every 300 ms until onPageFinished sets
 * pageIsFinished, then passes the response to the page's setData function. Playback buttons and
 * the seek bar map to JavaScript calls on that page, and the page reports its title back through
 * getHtmlData. Saving downloads each listed image into the cache and stores the local paths in a
 * HistoryData row.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class WaveTrendActivity extends AppCompatActivity {

    WebView webView;
    TextView title, webTitleTV;
    SeekBar seekBar;
    ImageView playBtnImg;
    /**
     * Flips only in imgPlay and decides whether the next tap stops or starts the page's animation
     * and which icon is shown.
     */
    boolean isPlaying = false;
    private String linkUrl = "file:///android_asset/wave_trend.html";  //波測文件位置
    /**
     * Inserted as-is into the ShowMore call, so the page receives the text wave_val as a script
     * expression.
     */
    private String mode = "wave_val";  //ShowMore 的參數
    /**
     * Set by onPageFinished and read by the polling task in requestImg, which waits on it before
     * calling into the page.
     */
    private boolean pageIsFinished = false;
    /**
     * Raw API response kept for saveData; it stays empty until a request succeeds.
     */
    String saveJson = "";
    /**
     * Rebuilt by downloadImg with local file paths; it becomes the JSON text "null" when saveJson
     * holds no list.
     */
    String saveImgJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wave_trend);

        webView = findViewById(R.id.webview);
        title = findViewById(R.id.radar_bar_title);
        webTitleTV = findViewById(R.id.webTitleTV);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg = findViewById(R.id.playBtnImg);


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

        setToolBar();
        showWebView();  //顯示網頁
        // The page load is started before the request, but the response may still come back first,
        // which is why requestImg polls.
        webView.loadUrl(this.linkUrl);
        setOtherEvent();

        try {
            requestImg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestImg() throws Exception {
        // The cancelable dialog is dismissed either when the page receives the data or on a
        // connection error.
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        ApiRequest.connectionApi(this, ApiList.getEduDomain() + "2D/wave/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(final int resultCode, final String requestResult) {
                // Stored before the page is ready, so saveData can use it even while the poll is
                // still waiting.
                saveJson = requestResult;

                // Re-posts itself every delay ms until the page has loaded, then hands the data
                // over once and stops. For example, a page that finishes 700 ms after the response
                // is noticed on the third run, about 900 ms after the response.
                final Runnable mPollTask = new Runnable() {
                    public void run() {
                        if (!pageIsFinished) {
                            mHandler.postDelayed(this, delay);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPage.dismiss();
                                    // JSONObject.quote wraps the response as a quoted, escaped
                                    // string literal, so setData receives it as one string
                                    // argument.
                                    webView.loadUrl("javascript:setData(" + JSONObject.quote(requestResult) + ")");
                                }
                            });
                        }
                    }
                };//mPollTask
                mHandler.postDelayed(mPollTask, delay);
            }

            @Override
            public void onConnectionError(final int resultCode, final String errorMsg) {
                runOnUiThread(() -> {
                    loadingPage.dismiss();
                    Toast.makeText(WaveTrendActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET, null);
    }

    void back() {
        finish();
    }

    void imgBack() {
        webView.loadUrl("javascript:preImg()");
    }

    void imgPlay() {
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

    void imgNext() {
        webView.loadUrl("javascript:nextImg()");
    }

    private void setToolBar() {
        title.setText("波浪分析圖");
    }

    private void setOtherEvent() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Higher progress gives a shorter interval: progress 0 gives 1600 and progress 10
                // gives 600. The value is assigned to the page's global timeInterval only when the
                // drag ends.
                int timeInterval = 1600 - progress * 100;
                webView.loadUrl("javascript:timeInterval=" + timeInterval);
            }
        });

    }


    /**
     * Created on the activity's thread and drives the polling task in requestImg.
     */
    private final Handler mHandler = new Handler();
    /**
     * Polling period for that task, in milliseconds.
     */
    private final int delay = 300;

    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);    // 設定支援 Javascript
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true); // 支援縮放
        webView.getSettings().setBuiltInZoomControls(true); // 支援縮放
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true); // web view打開時 , 自動縮適到螢幕大小
        webView.getSettings().setUseWideViewPort(true); // web view打開時 , 自動縮適到螢幕大小
        webView.setBackgroundColor(Color.parseColor("#00FFFFFF"));  //背景透明
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the whole WebView is hidden, and the other views stay on screen.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Releases the polling task in requestImg.
                pageIsFinished = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {   // 每次更新網頁時執行
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {   // 接收 Http 要求密碼授權

            }
        });
        webView.getSettings().setAllowFileAccess(true); //是否支援顯示file://
        // Exposes this activity to page script under the name jsInterface; only methods marked
        // @JavascriptInterface, here getHtmlData, are callable from the page.
        webView.addJavascriptInterface(this, "jsInterface");
    }

    //接收網頁回傳的資料
    @JavascriptInterface
    public void getHtmlData(String data) {
        // The page calls this on a WebView background thread, so the text is set through
        // runOnUiThread.
        runOnUiThread(() -> webTitleTV.setText(data));
    }


    /**
     * Captures page_content_layout as an image and shares its Uri through a chooser; if capture
     * yields no Uri, a toast is shown and nothing is shared.
     */
    void shareScreen() {
        View rootView = findViewById(R.id.page_content_layout);
        final ProgressDialog loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), rootView, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(WaveTrendActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingPage.dismiss();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        //強制選擇分享方式
        startActivity(Intent.createChooser(intent, "選擇分享方式"));
    }

    /**
     * Stores the current response as a history entry whose subject is one that
     * HistoryDataMainActivity recognises when deleting image files.
     */
    void saveData() {
        HistoryData data = new HistoryData();
        data.subject = "沿近海-波浪趨勢";
        // Must run before contentJson is set, because it rebuilds saveImgJson with local paths
        // from the latest response. If no response has arrived yet, saveJson is empty, Gson yields
        // null, saveImgJson becomes the text "null", and nothing is saved.
        downloadImg();
        if ("null".equals(saveImgJson)) {
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        data.contentJson = saveImgJson;
        data.loc = "";
        data.icon_Identifier = "menu_btn_wave_trend";
        // Formatted with the same TIME_FORMAT that the history list parses to expire entries after
        // 48 hours.
        data.send_time = HomeUtil.TIME_FORMAT.format(new Date());

        HisImageUtil.saveData(this, data);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses saveJson as a list of ImgInfoVO. For each entry i it starts a download named
     * wave_trend_i and rewrites the url to the matching cache path, so the third image becomes the
     * cache directory plus /HisImages/wave_trend_2.jpg.
     */
    private void downloadImg() {
        Gson gson = new Gson();
        List<ImgInfoVO> imgInfos = gson.fromJson(saveJson, new TypeToken<ArrayList<ImgInfoVO>>() {
        }.getType());
        if (imgInfos != null && !imgInfos.isEmpty()) {
            // HisImageUtil is given the number of images before the downloads start.
            HisImageUtil util = new HisImageUtil(imgInfos.size(), this);
            for (int i = 0; i < imgInfos.size(); i++) {
                util.DownloadImg(imgInfos.get(i).url, "wave_trend_" + i, this);
                imgInfos.get(i).url = this.getExternalCacheDir().getAbsolutePath() + "/HisImages/" + "wave_trend_" + i + ".jpg";
            }
        }
        // Serialises the rewritten list; a null list yields "null", which saveData checks for.
        saveImgJson = gson.toJson(imgInfos);
    }
}
