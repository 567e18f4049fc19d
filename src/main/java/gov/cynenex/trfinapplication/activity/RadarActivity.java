/*
 * Shows an animated radar image sequence in a WebView that loads a bundled HTML page and drives it
 * by running javascript: URLs. Toolbar buttons step back and forward, toggle playback, change the
 * map mode, share a screenshot and save a history entry, and the seek bar sets the page's frame
 * interval. The page hands two JSON image lists back through the jsInterface bridge. saveData
 * later turns those lists into local file paths inside a HistoryData record. isPlaying and mode
 * keep the play icon and the page call in step, and changing the mode stops playback and resets
 * both.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.database.HistoryData;
import gov.cynenex.trfinapplication.util.HisImageUtil;
import gov.cynenex.trfinapplication.util.LogUtil;
import gov.cynenex.trfinapplication.util.ScreenshotUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RadarActivity extends AppCompatActivity {
    WebView webView;
    TextView title;
    SeekBar seekBar;
    TextView noLandscapeMode, landscapeMode;
    ImageView saveBtn;
    ImageView playBtnImg;
    View page_content_layout;
    /**
     * Mirrors whether the page animation was last started or stopped. Only imgPlay and changeMode
     * change it, and it decides both the next JavaScript call and the button icon.
     */
    boolean isPlaying = false;
    private String linkUrl = "file:///android_asset/radar.html";
    /**
     * Name of a JavaScript global that is passed to the page's init and ShowMore functions.
     * changeMode switches it between the two radar variants.
     */
    private String mode = "HDRadar_TW_1000_n_val";
    /**
     * Raw JSON pushed by the page through getRadarList1 and getRadarList2. It stays empty until
     * the page calls, and in that case saveData stores no image list for it.
     */
    private String radarList1Json = "";
    private String radarList2Json = "";
    /**
     * Becomes the subject of a saved history entry and picks the file-name prefix. It keeps its
     * empty default when the intent carries no extras.
     */
    private String pageType = "";
    /**
     * Written by downloadImg and read immediately afterwards by saveData.
     */
    private String saveImgJson = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        webView = findViewById(R.id.webview);
        title = findViewById(R.id.radar_bar_title);
        seekBar = findViewById(R.id.seekBar);
        playBtnImg = findViewById(R.id.playBtnImg);
        noLandscapeMode = findViewById(R.id.noLandscapeMode);
        landscapeMode = findViewById(R.id.landscapeMode);
        page_content_layout = findViewById(R.id.activity_radar);
        saveBtn = findViewById(R.id.saveBtn);
        findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        findViewById(R.id.shareBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreen();
            }
        });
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
        // The views found above are needed by setToolBar. The WebView, including its JavaScript
        // bridge, is configured before loadUrl so the page's first scripts can already call back.
        setToolBar();
        showWebView();
        webView.loadUrl(linkUrl);
        setOtherEvent();
        if (getIntent().getExtras() != null)
            pageType = getIntent().getStringExtra("pageType");
    }

    private void setToolBar() {
        title.setText("雷達回波圖");
        // The education variant swaps the background and hides the save button.
        if (getIntent().getBooleanExtra("isEducation", false)) {
            page_content_layout.setBackgroundResource(R.drawable.bg_edu_main);
            saveBtn.setVisibility(View.GONE);
        }
    }

    void back() {
        finish();
    }

    void imgBack() {
        webView.loadUrl("javascript:preImg()");
    }

    void imgPlay() {
        // Toggles playback. Stopping calls stop_image and shows the play icon, and starting calls
        // ShowMore and shows the pause icon, with the flag flipped to match.
        if (isPlaying) {
            webView.loadUrl("javascript:stop_image()");
            playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
            isPlaying = false;
        } else {
            // mode is concatenated without quotes, so the page receives the global named by it,
            // e.g. ShowMore(HDRadar_TW_1000_n_val).
            webView.loadUrl("javascript:ShowMore(" + mode + ")");
            playBtnImg.setImageResource(R.drawable.ic_pause_white);
            isPlaying = true;
        }
    }

    void imgNext() {
        webView.loadUrl("javascript:nextImg()");
    }

    void changeMode() {
        // The dialog index of each label matches the switch cases below.
        String[] modes = new String[]{"臺灣鄰近區域-無地形", "臺灣鄰近區域-有地形"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(modes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mode = "HDRadar_TW_1000_n_val";
                        // Playback is stopped and the icon and flag reset before init loads the
                        // new sequence, so the next press of play starts rather than stops it. The
                        // second argument to init is always 24.
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    case 1:
                        mode = "HDRadar_TW_1000_val";
                        webView.loadUrl("javascript:stop_image()");
                        playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                        isPlaying = false;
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
                // Computed only when the user releases the thumb as 1600 - progress*100 and
                // assigned to the page global timeInterval. Progress 0 gives 1600, progress 5
                // gives 1100, so sliding right shortens the interval.
                webView.loadUrl("javascript:timeInterval=" + (1600 - (seekBar.getProgress() * 100)));
            }
        });
    }

    private void showWebView() {
        // JavaScript must be on for the javascript: URLs and the bridge to work. DOM storage and
        // database support are made available to the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The page is laid out at its own wide width and then zoomed out to fit. Pinch zoom stays
        // available while the on-screen zoom buttons are hidden.
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default result lets the WebView load every link itself rather than
                // handing it to another app.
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

        webView.getSettings().setAllowFileAccess(true);
        // Exposes this activity to page scripts as jsInterface. Only the @JavascriptInterface
        // methods getRadarList1 and getRadarList2 can be called from the page.
        webView.addJavascriptInterface(this, "jsInterface");
    }

    void shareScreen() {
        // Captures the whole root layout, including the WebView and the controls.
        View screen = findViewById(R.id.activity_radar);
        ProgressDialog pd = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);
        Uri pictureUri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), screen, null);
        // A null URI means the capture failed. The progress dialog is dismissed on both the
        // failure and the success path.
        if (pictureUri == null) {
            pd.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        pd.dismiss();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, pictureUri);
        share.setType("image/png");
        // The capture is sent as a PNG stream through a chooser, so the user picks the target app.
        startActivity(Intent.createChooser(share, "選擇分享方式"));
    }

    @JavascriptInterface
    public void getRadarList1(String data) {
        // Runs when the page calls jsInterface.getRadarList1. The JSON replaces any earlier list
        // and is read only by downloadImg.
        LogUtil.i("RadarList1", data);
        this.radarList1Json = data;
    }

    @JavascriptInterface
    public void getRadarList2(String data) {
        LogUtil.i("RadarList2", data);
        this.radarList2Json = data;
    }

    void saveData() {
        HistoryData historyData = new HistoryData();
        historyData.subject = pageType;
        String prefix = "fp";
        // The first matching substring wins, and "fp" stays when none matches. For example, a
        // pageType containing "海面養殖" gives the prefix "oc".
        if (pageType.contains("陸上養殖"))
            prefix = "land";
        else if (pageType.contains("海面養殖"))
            prefix = "oc";
        else if (pageType.contains("沿近海"))
            prefix = "no";
        else if (pageType.contains("磯釣"))
            prefix = "rf";
        // Must run before contentJson is set, because it builds saveImgJson after rewriting the
        // list URLs to local paths named by the prefix.
        downloadImg(prefix);
        historyData.contentJson = saveImgJson;
        historyData.loc = "";
        historyData.icon_Identifier = "menu_btn_radar";
        // The current time, formatted with the app's shared time format.
        historyData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, historyData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Element 1 of each entry is used as an image URL. A download is queued under a per-list file
     * name, and the element is then replaced by that local cache path. For example, with prefix
     * "land", entry 2 of list 1 becomes .../HisImages/land_radar_2.jpg. List 2 uses "_radar_n_" so
     * both lists can share one folder.
     */
    private void downloadImg(String prefix) {
        Gson gson = new Gson();
        // Gson returns null for empty JSON, so an unset list skips the loop and is later written
        // as the JSON text "null".
        List<String[]> radarList1 = gson.fromJson(radarList1Json, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        if (radarList1 != null && !radarList1.isEmpty()) {
            HisImageUtil hisImageUtil = new HisImageUtil(radarList1.size(), this);
            for (int i = 0; i < radarList1.size(); i++) {
                // Each entry needs at least two elements. Element 1 is read as the download URL
                // before it is overwritten.
                hisImageUtil.DownloadImg(radarList1.get(i)[1], prefix + "_radar_" + i, this);
                radarList1.get(i)[1] = getExternalCacheDir().getAbsolutePath() + "/HisImages/" + prefix + "_radar_" + i + ".jpg";
            }
        }
        List<String[]> radarList2 = gson.fromJson(radarList2Json, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        if (radarList2 != null && !radarList2.isEmpty()) {
            HisImageUtil hisImageUtil = new HisImageUtil(radarList2.size(), this);
            for (int i = 0; i < radarList2.size(); i++) {
                hisImageUtil.DownloadImg(radarList2.get(i)[1], prefix + "_radar_n_" + i, this);
                radarList2.get(i)[1] = getExternalCacheDir().getAbsolutePath() + "/HisImages/" + prefix + "_radar_n_" + i + ".jpg";
            }
        }
        // Both lists are stored as JSON strings under two keys. If put throws, saveImgJson keeps
        // whatever value it had before.
        try {
            JSONObject saveImgJSonObj = new JSONObject();
            saveImgJSonObj.put("radarList1Json", gson.toJson(radarList1));
            saveImgJSonObj.put("radarList2Json", gson.toJson(radarList2));
            saveImgJson = saveImgJSonObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
