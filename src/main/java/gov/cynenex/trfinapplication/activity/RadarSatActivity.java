/*
 * Shows the same bundled radar page as an animated image sequence and widens the mode picker to
 * two radar and two satellite sequences, with the toolbar title following the chosen kind. Buttons
 * run page functions through javascript: URLs to step, play or pause, and reload a sequence, and
 * the seek bar sets the frame interval. isPlaying and mode keep the play icon and the page call in
 * step, and picking any mode stops playback first. The share button is hidden and no JavaScript
 * bridge is registered, so the page has no way to hand data back to this screen.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gov.cynenex.trfinapplication.R;

public class RadarSatActivity extends AppCompatActivity {
    WebView webView;
    TextView title;
    SeekBar seekBar;
    ImageView saveBtn, shareBtn;
    ImageView playBtnImg;
    View page_content_layout;
    /**
     * isPlaying mirrors whether the page animation was last started or stopped, and it decides
     * both the next call and the play icon.
     */
    boolean isPlaying = false, isRadarMode = true;
    private String linkUrl = "file:///android_asset/radar.html";
    /**
     * Name of a JavaScript global passed unquoted to the page's init and ShowMore. changeMode
     * chooses among four values.
     */
    private String mode = "HDRadar_TW_1000_n_val";
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        webView = findViewById(R.id.webview);
        title = findViewById(R.id.radar_bar_title);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg = findViewById(R.id.playBtnImg);
        page_content_layout = findViewById(R.id.activity_radar);
        saveBtn = findViewById(R.id.saveBtn);
        shareBtn = findViewById(R.id.shareBtn);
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
        // The WebView is configured before loadUrl so its settings apply to the first load.
        // setOtherEvent only wires the seek bar and can run after the load starts.
        setToolBar();
        showWebView();
        webView.loadUrl(linkUrl);
        setOtherEvent();
    }

    private void setToolBar() {
        title.setText("雷達回波圖");
        if (getIntent().getBooleanExtra("isEducation", false)) {
            page_content_layout.setBackgroundResource(R.drawable.bg_edu_main);
            saveBtn.setVisibility(View.GONE);
        }
        // Sharing is hidden on every entry, while the save button is hidden only in the education
        // variant.
        shareBtn.setVisibility(View.GONE);
    }

    void back() {
        finish();
    }

    void imgBack() {
        webView.loadUrl("javascript:preImg()");
    }

    void imgPlay() {
        // Stopping calls stop_image and shows the play icon, while starting calls ShowMore with
        // the current mode and shows the pause icon.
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

    void changeMode() {
        // Labels are in switch-case order. Indexes 0 and 1 are radar variants, and 2 and 3 are
        // satellite variants.
        String[] modes = new String[]{"雷達回波圖-無地形", "雷達回波圖-有地形", "衛星雲圖-彩色", "衛星雲圖-色調強化"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(modes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mode = "HDRadar_TW_1000_n_val";
                        // Each case stops playback and resets the icon and flag before init, so
                        // the next press of play starts the new sequence. It also sets the title
                        // to match the kind of image.
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        title.setText("雷達回波圖");
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    case 1:
                        mode = "HDRadar_TW_1000_val";
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        title.setText("雷達回波圖");
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    case 2:
                        // The satellite modes follow the same steps as the radar ones and differ
                        // only in the global name and the title text.
                        mode = "s3p_val";
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        title.setText("衛星雲圖");
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    case 3:
                        mode = "s3q_val";
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        title.setText("衛星雲圖");
                        webView.loadUrl("javascript:init(" + mode + ",24)");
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
                // The interval is 1600 - progress*100, computed on release. For example, progress
                // 10 gives 600 and progress 0 gives 1600.
                webView.loadUrl("javascript:timeInterval=" + (1600 - (seekBar.getProgress() * 100)));
            }
        });
    }

    private void showWebView() {
        // JavaScript must be enabled for every javascript: URL this screen sends to the page.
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
                // Returning the default result keeps link loading inside this WebView.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the WebView is hidden, leaving the surrounding layout visible.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });

        // No addJavascriptInterface call follows, so page scripts can't call into this activity.
        webView.getSettings().setAllowFileAccess(true);
    }
}
