/*
 * Shows an animated satellite image sequence from a bundled HTML page, and lets the user step
 * through it, play it, switch image sets, share a screenshot or save the current set to history.
 * Each button tap becomes a "javascript:" URL loaded into the WebView, which calls a function the
 * page defines. The page reports its two image lists back through the methods exposed under the
 * name jsInterface. Those callbacks store raw JSON in fields that saveData later reads, so a save
 * captures only lists the page has already reported. The mode and isPlaying fields keep the play
 * button icon in step with the page's current image set.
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

public class SatActivity extends AppCompatActivity {

    WebView webView;
    SeekBar seekBar;
    TextView title, landscapeMode, noLandscapeMode;
    ImageView playBtnImg, saveBtn;
    View page_content_layout;
    /**
     * Tracks whether the page is animating and so decides which icon the play button shows;
     * imgPlay flips it and changeMode forces it back to false.
     */
    boolean isPlaying = false;
    private String linkUrl = "file:///android_asset/sat.html";
    /**
     * Inserted into script calls without quotes, so the page receives it as a JavaScript variable
     * name rather than a string; changeMode switches it between the two names used here.
     */
    private String mode = "s3p_val";

    /**
     * Raw JSON arrays pushed by the page through getSatList1 and getSatList2; they stay empty
     * until the page calls those methods.
     */
    private String radarList1Json = "";
    private String radarList2Json = "";
    private String pageType = "";
    /**
     * Filled by downloadImg and read straight after by saveData, so its value only matters during
     * a save.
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

        showWebView();
        // The page is loaded only after showWebView, so JavaScript and the jsInterface bridge are
        // in place before its scripts run.
        webView.loadUrl(linkUrl);

        setOtherEvent();

        // pageType decides the file-name prefix in saveData; with no extras it stays empty, and
        // saves fall through to the "fp" prefix.
        if (getIntent().getExtras() != null) {
            pageType = getIntent().getStringExtra("pageType");
        }

        noLandscapeMode.setText("彩色");
        landscapeMode.setText("色調強化");
    }

    private void setToolBar() {
        title.setText("衛星雲圖");
        // Education mode swaps the background and hides saving, leaving sharing and playback
        // available.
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
        // Toggle: while playing, the animation is stopped and the icon shows play; otherwise
        // ShowMore starts it with the current mode and the icon shows pause.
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
        String[] modes = {"彩色", "色調強化"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The item index follows the modes array: 0 picks the colour set and 1 the enhanced one.
        // Each choice stops any animation before init reloads the page's images for the new mode.
        builder.setItems(modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mode = "s3p_val";
                        webView.loadUrl("javascript:stop_image()");
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                    case 1:
                        mode = "s3q_val";
                        webView.loadUrl("javascript:stop_image()");
                        webView.loadUrl("javascript:init(" + mode + ",24)");
                        break;
                }
                // Runs for either choice, so the next tap on play starts the animation rather than
                // sending stop.
                playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
                isPlaying = false;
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

            // Only the released position is sent, not each drag step. The page's timeInterval
            // variable is set to 1600 minus 100 per step, so progress 10 gives 600; higher
            // progress gives a smaller value.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //おそい 0
                //はやい 16
                webView.loadUrl("javascript:timeInterval=" + (1600 - (seekBar.getProgress() * 100)));
            }
        });
    }


    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true); // 支援縮放
        webView.getSettings().setBuiltInZoomControls(true); // 設定出現縮放工具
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
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error hides the WebView entirely, and nothing in this activity makes it
                // visible again.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            }
        });

        webView.getSettings().setAllowFileAccess(true);

        // Exposes this activity to the page as window.jsInterface; script can call only the
        // methods marked @JavascriptInterface.
        webView.addJavascriptInterface(this, "jsInterface");
    }

    void shareScreen() {
        View view = findViewById(R.id.activity_radar);

        // The dialog is shown and dismissed within this same call, because the capture below runs
        // synchronously on the UI thread.
        final ProgressDialog loadingDialog = ProgressDialog.show(SatActivity.this, "", this.getResources().getString(R.string.data_loading_string), true, true);

        // Captures the whole activity layout, toolbar and WebView included, into a cached image
        // and returns a Uri for it, or null when the capture fails.
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), view, null);
        if (uri == null) {
            loadingDialog.dismiss();
            Toast.makeText(SatActivity.this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.dismiss();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/png");
        startActivity(Intent.createChooser(share, "選擇分享方式"));
    }

    /**
     * Called from the page's script with the first image list as a JSON array, on a WebView
     * background thread rather than the UI thread.
     */
    @JavascriptInterface
    public void getSatList1(String json) {
        LogUtil.i("SatList1", json);
        radarList1Json = json;
    }

    @JavascriptInterface
    public void getSatList2(String json) {
        LogUtil.i("SatList2", json);
        radarList2Json = json;
    }

    void saveData() {
        HistoryData historyData = new HistoryData();
        historyData.subject = pageType;
        String prefix = "";
        // The checks run in order and the first match wins; any other subject, including an empty
        // one, maps to "fp". For example, a pageType of "海面養殖" yields "oc".
        if (pageType.contains("陸上養殖")) {
            prefix = "land";
        } else if (pageType.contains("海面養殖")) {
            prefix = "oc";
        } else if (pageType.contains("沿近海")) {
            prefix = "no";
        } else if (pageType.contains("磯釣")) {
            prefix = "rf";
        } else {
            prefix = "fp";
        }
        // Must run before contentJson is read, because downloadImg is what fills saveImgJson with
        // the rewritten lists.
        downloadImg(prefix);
        historyData.contentJson = saveImgJson;
        historyData.loc = "";
        historyData.icon_Identifier = "menu_btn_sat";
        Date currentTime = new Date();
        historyData.send_time = HomeUtil.TIME_FORMAT.format(currentTime);

        HisImageUtil.saveData(SatActivity.this, historyData);
        Toast.makeText(SatActivity.this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Element [1] of each entry is swapped from the image URL to a local path. For example, prefix
     * "oc" and index 3 give "…/HisImages/oc_sat_3.jpg", and "oc_sat_n_3.jpg" for list 2. If a list
     * was never received, Gson returns null for "", the loop is skipped, and the stored JSON holds
     * "null".
     */
    private void downloadImg(String prefix) {
        Gson gson = new Gson();

        // Each entry is a string array whose element [1] holds an image URL; the other elements
        // are kept as received.
        List<String[]> list1 = gson.fromJson(radarList1Json, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        if (list1 != null && !list1.isEmpty()) {
            String kind = "sat";
            HisImageUtil download = new HisImageUtil(list1.size(), SatActivity.this);
            for (int i = 0; i < list1.size(); i++) {
                // Files are named prefix_kind_index, so every save for the same subject reuses the
                // same file names.
                download.DownloadImg(list1.get(i)[1], prefix + "_" + kind + "_" + i, SatActivity.this);
                list1.get(i)[1] = getExternalCacheDir().getAbsolutePath() + "/HisImages/" + prefix + "_" + kind + "_" + i + ".jpg";
            }
        }

        List<String[]> list2 = gson.fromJson(radarList2Json, new TypeToken<ArrayList<String[]>>() {
        }.getType());
        if (list2 != null && !list2.isEmpty()) {
            // A separate kind keeps list 2's files from colliding with list 1's files at the same
            // index.
            String kind = "sat_n";
            HisImageUtil download = new HisImageUtil(list2.size(), SatActivity.this);
            for (int i = 0; i < list2.size(); i++) {
                download.DownloadImg(list2.get(i)[1], prefix + "_" + kind + "_" + i, SatActivity.this);
                list2.get(i)[1] = getExternalCacheDir().getAbsolutePath() + "/HisImages/" + prefix + "_" + kind + "_" + i + ".jpg";
            }
        }
        try {
            JSONObject object = new JSONObject();
            // Each list is stored as a JSON string inside the object, not as a nested array, so a
            // reader must parse the value a second time.
            object.put("radarList1Json", gson.toJson(list1));
            object.put("radarList2Json", gson.toJson(list2));
            saveImgJson = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
