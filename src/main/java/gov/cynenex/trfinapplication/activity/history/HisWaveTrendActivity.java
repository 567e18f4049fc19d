/*
 * Plays a wave-analysis image sequence, drawn by a local HTML page in a WebView, and passes the
 * user's controls to that page. onCreate sets up the WebView, loads the asset page and schedules
 * setList. setList pushes the "dataJson" extra into the page's setData function once
 * onPageFinished has set pageIsFinished. The back, play and next buttons and the seek bar each
 * call a page function, or assign a page variable, through javascript: URLs. The page calls
 * getHtmlData through the jsInterface bridge to update webTitleTV.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.appcompat.app.AppCompatActivity;

import gov.cynenex.trfinapplication.R;

import org.json.JSONObject;

public class HisWaveTrendActivity extends AppCompatActivity {


    private String linkUrl = "file:///android_asset/wave_trend.html";
    /**
     * This value goes into the ShowMore call without quotes, so the page receives the JavaScript
     * name wave_val rather than a string.
     */
    private String mode = "wave_val";
    /**
     * Set only by onPageFinished and polled by setList. Nothing here resets it.
     */
    private boolean pageIsFinished = false;
    /**
     * Created while the activity is built on the main thread, so its posted runnables run on the
     * main looper.
     */
    private final Handler mHandler = new Handler();
    private final int delay = 300;
    /**
     * Tracks only the play button's state on the Java side. It is not read back from the page.
     */
    boolean isPlaying = false;
    WebView webView;
    TextView title, webTitleTV;
    ImageView playBtnImg;
    SeekBar seekBar;
    String dataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_wave_trend);

        webView = findViewById(R.id.webview);
        title = findViewById(R.id.radar_bar_title);
        webTitleTV = findViewById(R.id.webTitleTV);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg = findViewById(R.id.playBtnImg);

        findViewById(R.id.nextBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgNext();
            }
        });

        findViewById(R.id.playBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgPlay();
            }
        });

        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgBack();
            }
        });


        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        setToolBar();

        showWebView();

        // Loading starts before setList is called, so the first poll 300 ms later may already find
        // the page finished.
        webView.loadUrl(linkUrl);

        setOtherEvent();

        if(getIntent().getExtras() != null){
            dataJson = getIntent().getStringExtra("dataJson");
            setList(dataJson);
        }
    }

    private void setList(String dataJson) {
        // Wait until the page has finished loading before handing the data to it
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // JSONObject.quote turns the JSON text into a quoted, escaped
                            // JavaScript string literal, so quotes or line breaks in dataJson
                            // cannot break the call.
                            webView.loadUrl("javascript:setData(" + JSONObject.quote(dataJson) + ")");
                        }
                    });
                }
            }
        };
        // The first check runs 300 ms after onCreate. Until the flag is set, the runnable reposts
        // itself every 300 ms with no limit on attempts.
        mHandler.postDelayed(runnable, delay);
    }

    void back(){
        finish();
    }

    void imgBack(){
        webView.loadUrl("javascript:preImg()");
    }

    void imgPlay(){
        // Toggles between stop_image and ShowMore and swaps the icon to match. The flag flips on
        // each tap without any answer from the page.
        if(isPlaying){
            webView.loadUrl("javascript:stop_image()");
            playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
            isPlaying = false;
        }else{
            webView.loadUrl("javascript:ShowMore(" + mode +")");
            playBtnImg.setImageResource(R.drawable.ic_pause_white);
            isPlaying = true;
        }
    }

    void imgNext(){
        webView.loadUrl("javascript:nextImg()");
    }

    private void setToolBar() {
        title.setText("波浪分析圖");
    }

    private void setOtherEvent(){
        //seekBar 做調整圖換速度
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The interval drops 100 ms per progress step from 1600: progress 0 gives 1600 and
                // progress 10 gives 600. It is sent only when the user lets go of the thumb, not
                // on every change.
                webView.loadUrl("javascript:timeInterval=" + (1600 - (seekBar.getProgress() * 100)));
            }
        });
    }

    private void showWebView() {
        //WebView功能開啟
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView entirely.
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
        //使用本地圖時，一定要設為true
        webView.getSettings().setAllowFileAccess(true);
        // The page reaches getHtmlData as jsInterface.getHtmlData(...).
        webView.addJavascriptInterface(this, "jsInterface");
    }

    @JavascriptInterface
    public void getHtmlData(String data){
        // Called on the JavaScript bridge thread; views must be updated on the UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webTitleTV.setText(data);
            }
        });
    }
}
