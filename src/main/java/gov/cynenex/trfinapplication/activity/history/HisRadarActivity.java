/*
 * Shows an animated history radar-echo map by loading a bundled HTML page into a WebView and
 * driving it from native controls. onCreate wires the buttons, sets up and loads the page, then
 * reads two radar list strings from the "dataJson" intent extra. setList polls on the main Handler
 * until the WebViewClient's onPageFinished sets pageIsFinished, and only then passes both lists to
 * the page. The play, previous, next, mode and speed controls each call a page function or set a
 * page variable through loadUrl. isPlaying and mode keep the native play icon and the selected map
 * in step with the page.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import gov.cynenex.trfinapplication.R;

public class HisRadarActivity extends AppCompatActivity {

    WebView webView;
    TextView title;
    TextView landscapeMode;
    TextView noLandscapeMode;
    SeekBar seekBar;
    ImageView playBtnImg;

    /**
     * True while the page is animating; imgPlay flips it and changeMode forces it to false, so the
     * play/pause icon matches the page.
     */
    boolean isPlaying = false;

    //  file:///android_asset/Test.htm = file:///assets/Test.htm (讀取 assets 中的檔案)
    private String linkUrl = "file:///android_asset/his_radar.html";

    private String mode = "radar1"; //radar1=臺灣鄰近區域-無地形 ; radar2=臺灣鄰近區域-有地形

    private String dataJson="";
    private String radar1Json="";
    private String radar2Json="";

    /**
     * Set by onPageFinished and read by the polling Runnable in setList; it starts false so the
     * lists are not sent before the page has loaded.
     */
    private boolean pageIsFinished = false;
    /**
     * Created while the activity is being constructed on the UI thread, so posted Runnables run on
     * the main looper.
     */
    private final Handler mHandler = new Handler();
    /**
     * Polling period in milliseconds for the page-ready check.
     */
    private final int delay = 300;

    @SuppressLint({"WrongViewCast", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_his_radar);

        webView = findViewById(R.id.webview);
        title = findViewById(R.id.radar_bar_title);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg=findViewById(R.id.playBtnImg);
        noLandscapeMode = findViewById(R.id.noLandscapeMode);
        landscapeMode= findViewById(R.id.landscapeMode);

        findViewById(R.id.changeModeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode();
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

        // Settings and the WebViewClient are applied before loadUrl, so JavaScript is enabled and
        // onPageFinished is seen for this first load.
        showWebView();
        webView.loadUrl(linkUrl);

        setOtherEvent();

        // Without extras, radar1Json and radar2Json stay empty strings, and setList still passes
        // them to the page.
        if (getIntent().getExtras() !=null) {
            dataJson = getIntent().getStringExtra("dataJson");

            JsonParser parser = new JsonParser();
            // The extra must be a JSON object whose two keys exist with primitive values; get
            // returns null for a missing key, and getAsString on it then throws.
            JsonObject dataObject = parser.parse(dataJson).getAsJsonObject();
            radar1Json = dataObject.get("radarList1Json").getAsString();
            radar2Json = dataObject.get("radarList2Json").getAsString();
        }

        // The waiter reads radar1Json and radar2Json when it fires, not when it is posted, so it
        // sends the values set above.
        setList();
    }

    /**
     * Posts a Runnable that re-posts itself every delay ms until pageIsFinished is true, then
     * calls setRadar1 and setRadar2 on the page once. JsonPrimitive.toString turns each string
     * into a quoted, escaped JSON literal, so quotes inside the list text stay inside the
     * argument. Example: if the page finishes 700 ms after the first post, the checks at 300 and
     * 600 ms re-post and the check at 900 ms sends the data.
     */
    private void setList() {

        Runnable pageWaiter = new Runnable() {
            @Override
            public void run() {
                if(!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.evaluateJavascript("setRadar1(" + new JsonPrimitive(radar1Json).toString() + ")", null);
                            webView.evaluateJavascript("setRadar2(" + new JsonPrimitive(radar2Json).toString() + ")", null);
                        }
                    });
                }
            }
        };
        mHandler.postDelayed(pageWaiter, delay);
    }

    private void setToolBar() {
        title.setText("雷達回波圖");
    }

    void back(){
        finish();
    }

    void imgBack(){

        webView.loadUrl("javascript:preImg()");
    }

    /**
     * Toggles between stop_image and ShowMore. mode is joined without quotes, so the page receives
     * the value of its own global named radar1 or radar2 rather than a string.
     */
    void imgPlay(){
        if(isPlaying){
            //暫停
            webView.loadUrl("javascript:stop_image()");
            playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
            isPlaying = false;
        }else{
            //播放

            webView.loadUrl("javascript:ShowMore("+mode+")");
            playBtnImg.setImageResource( R.drawable.ic_pause_white);
            isPlaying = true;
        }
    }

    void imgNext(){
        webView.loadUrl("javascript:nextImg()");
    }

    /**
     * Both choices stop playback and reset the icon first, then call the page's init with the new
     * mode and 24, so the user must press play again.
     */
    void changeMode(){
        final String[] items = new String[]{"臺灣鄰近區域-無地形","臺灣鄰近區域-有地形"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the position in items, so the order of items must stay in step with
                // these cases.
                switch (which){
                    case 0:
                        mode = "radar1";

                        //先停止播放
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource( R.drawable.ic_play_arrow_white);
                        isPlaying = false;

                        // 重新整理
                        webView.loadUrl("javascript:init("+mode+",24)");
                        break;
                    case 1:
                        mode = "radar2";

                        //先停止播放
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource( R.drawable.ic_play_arrow_white);
                        isPlaying = false;

                        // 重新整理
                        webView.loadUrl("javascript:init("+mode+",24)");

                        break;

                }
            }
        });
        builder.create().show();
    }

    private void setOtherEvent() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Speed is sent only when the user releases the thumb, not on every progress change.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                 int progress = seekBar.getProgress();
                 // Higher progress gives a shorter interval: progress 0 gives 1600, 5 gives
                 // 1600-500=1100, and 10 gives 600.
                 int timeInterval = 1600-progress*100;
                 // Assigns the page's global timeInterval directly instead of calling a page
                 // function.
                 webView.loadUrl("javascript:timeInterval="+timeInterval);
            }
        });

    }

    /**
     * Enables JavaScript, which every loadUrl("javascript:...") and evaluateJavascript call in
     * this class depends on, and installs the client whose onPageFinished releases the waiter in
     * setList.
     */
    private void showWebView(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // 設定Web瀏覽器支援資料庫
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setDisplayZoomControls(false); //隱藏webview縮放按鈕
        webView.getSettings().setSupportZoom(true);  //可放大縮小
        webView.getSettings().setBuiltInZoomControls(true);  //顯示縮放按鈕
        webView.requestFocus(View.FOCUS_DOWN);

        // 滚動條樣式
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //webview接收"縮放"事件
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);


        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView instead of showing its error page.
                webView.setVisibility(View.GONE); //Hide WebView
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Releases the polling Runnable posted by setList.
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

}
