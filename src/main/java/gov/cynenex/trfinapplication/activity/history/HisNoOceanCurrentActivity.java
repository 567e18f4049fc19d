/*
 * Replays a saved list of images in a local HTML page. The page is loaded into a WebView, and once
 * it has finished loading, the "dataJson" extra is passed to the page's setData. The buttons and
 * seek bar call the page's JavaScript functions. Subclasses change the page, title and layout by
 * reassigning the protected fields in an instance initializer, which runs before onCreate reads
 * them.
 */
package gov.cynenex.trfinapplication.activity.history;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import gov.cynenex.trfinapplication.R;

import org.json.JSONObject;

/**
 * History view of a saved 沿近海-海流 entry: the saved image list (local copies, see
 * noOceanCurrentActivity.downloadImg) is animated in the same local page as the live screen.
 */
public class HisNoOceanCurrentActivity extends AppCompatActivity {

    /** Local page and title of the live screen this entry was saved from. */
    protected String linkUrl = "file:///android_asset/wave.html";
    protected String barTitle = "表層海流流速";
    /**
     * setContentView in onCreate uses this layout, so it must contain every id looked up there.
     */
    protected int layoutId = R.layout.activity_his_no_ocean_current;
    /**
     * Passed unquoted into ShowMore(...), so the page receives it as a JavaScript identifier, not
     * as a string.
     */
    private final String mode = "wave_val";
    /**
     * Set by onPageFinished. setList waits on it because the page's functions don't exist before
     * then.
     */
    private boolean pageIsFinished = false;
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between setList's checks.
     */
    private final int delay = 300;
    boolean isPlaying = false;
    WebView webView;
    ImageView playBtnImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);

        webView = findViewById(R.id.webview);
        playBtnImg = findViewById(R.id.playBtnImg);
        ((TextView) findViewById(R.id.radar_bar_title)).setText(barTitle);

        findViewById(R.id.nextBtn).setOnClickListener(v -> webView.loadUrl("javascript:nextImg()"));
        findViewById(R.id.backBtn).setOnClickListener(v -> webView.loadUrl("javascript:preImg()"));
        findViewById(R.id.playBtn).setOnClickListener(v -> imgPlay());
        findViewById(R.id.bar_backBtn).setOnClickListener(v -> finish());
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps progress to the page's frame interval, taking 100 ms off 1600 for each
                // step. Progress 0 gives 1600 ms and progress 10 gives 600 ms.
                webView.loadUrl("javascript:timeInterval=" + (1600 - (seekBar.getProgress() * 100)));
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // Lets the page load files from local storage as well as from the assets.
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageIsFinished = true;
            }
        });
        webView.loadUrl(linkUrl);

        if (getIntent().getExtras() != null) {
            setList(getIntent().getStringExtra("dataJson"));
        }
    }

    /** Hands the saved list to the page once it has finished loading. */
    private void setList(String dataJson) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!pageIsFinished) {
                    // Reposts this same Runnable, so the check repeats every delay ms until
                    // onPageFinished has run.
                    mHandler.postDelayed(this, delay);
                } else {
                    // JSONObject.quote makes the text a quoted, escaped string literal, so quotes
                    // inside the JSON can't break the call.
                    webView.evaluateJavascript("setData(" + JSONObject.quote(dataJson) + ")", null);
                }
            }
        }, delay);
    }

    void imgPlay() {
        if (isPlaying) {
            webView.loadUrl("javascript:stop_image()");
            playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
        } else {
            webView.loadUrl("javascript:ShowMore(" + mode + ")");
            playBtnImg.setImageResource(R.drawable.ic_pause_white);
        }
        // isPlaying starts false, so the first tap starts the animation and shows the pause icon.
        isPlaying = !isPlaying;
    }
}
