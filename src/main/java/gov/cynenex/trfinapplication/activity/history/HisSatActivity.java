/*
 * Plays a sequence of historical satellite images in a local WebView page. onCreate loads the page
 * and reads two JSON strings from the intent's dataJson. setList polls until onPageFinished sets
 * pageIsFinished and then passes both strings to the page. The buttons call the page's functions
 * to step back or forward and to start or stop playback with the current image set. A dialog
 * switches the set, and the seek bar sets the page's frame interval. mode and isPlaying are shared
 * by imgPlay and changeMode so the play icon stays in step with the page.
 */
package gov.cynenex.trfinapplication.activity.history;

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

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import gov.cynenex.trfinapplication.R;

public class HisSatActivity extends AppCompatActivity {

    WebView webView;
    TextView title, noLandscapeMode, landscapeMode;
    ImageView playBtnImg;
    /**
     * Whether the page is animating; decides whether imgPlay stops or starts, and which icon is
     * shown.
     */
    boolean isPlaying = false;
    SeekBar seekBar;
    private String linkUrl = "file:///android_asset/his_radar.html";
    /**
     * Either "radar1" or "radar2"; written unquoted into JavaScript calls.
     */
    private String mode = "radar1";
    private String dataJson = "";
    /**
     * JSON text of each image set as received; stays empty when the intent has no extras.
     */
    private String radar1Json = "";
    private String radar2Json = "";
    private boolean pageIsFinished = false;
    private final Handler mHandler = new Handler();
    private final int delay = 300; //milliseconds

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_his_radar);
        webView = findViewById(R.id.webview);
        title = findViewById(R.id.radar_bar_title);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg = findViewById(R.id.playBtnImg);
        noLandscapeMode = findViewById(R.id.noLandscapeMode);
        landscapeMode = findViewById(R.id.landscapeMode);

        findViewById(R.id.changeModeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeMode();
            }
        });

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
        // The page load starts before setList so that pageIsFinished can become true while it
        // polls.
        webView.loadUrl(linkUrl);
        setOtherEvent();

        // dataJson must be an object with string members radarList1Json and radarList2Json; Gson's
        // get returns null for a missing key, and getAsString on that throws.
        if (getIntent().getExtras() != null) {
            dataJson = getIntent().getStringExtra("dataJson");
            JsonElement element = new JsonParser().parse(dataJson);
            JsonObject jsonObject = element.getAsJsonObject();
            radar1Json = jsonObject.get("radarList1Json").getAsString();
            radar2Json = jsonObject.get("radarList2Json").getAsString();
        }
        // Runs even without extras, in which case both sets are sent as empty strings.
        setList();
    }

    /**
     * Reposts itself every delay ms until the page has finished loading. Then it sends both sets,
     * each wrapped by jsString, so the page receives the JSON text as a string argument.
     */
    private void setList() {
        Runnable updateRunnable = new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    mHandler.postDelayed(this, delay);
                } else {
                    HisSatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl("javascript:setRadar1(" + jsString(radar1Json) + ")");
                            webView.loadUrl("javascript:setRadar2(" + jsString(radar2Json) + ")");
                        }
                    });
                }
            }
        };
        mHandler.postDelayed(updateRunnable, delay);
    }

    private void setToolBar() {
        title.setText("衛星雲圖");
    }


    void back() {
        finish();
    }

    void imgBack() {
        webView.loadUrl("javascript:preImg()");
    }

    /**
     * Toggles playback. Starting passes mode without quotes, so ShowMore receives the value of the
     * page's own variable named radar1 or radar2, not that text.
     */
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

    /**
     * Index 0 selects radar1 and index 1 selects radar2. Both choices first stop playback and
     * reset the icon and isPlaying before calling init, so the next play press starts the new set
     * instead of stopping it.
     */
    void changeMode() {
        String[] array = {"彩色", "色調強化"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(array, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                switch (which) {
                    case 0: // 彩色
                        mode = "radar1";
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    case 1: // 色調強化
                        mode = "radar2";
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    default:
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps progress to the page's timeInterval: progress 0 gives 1600, progress 5
                // gives 1100. It is applied only when the user releases the thumb.
                webView.loadUrl("javascript:timeInterval=" + (1600 - seekBar.getProgress() * 100));
            }
        });
    }

    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // enable Web Storage: localStorage, sessionStorage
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
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView instead of showing its error page.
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
            public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }

    private static String jsString(String value) {
        return new Gson().toJson(value).replace("%", "\\u0025");
    }
}
