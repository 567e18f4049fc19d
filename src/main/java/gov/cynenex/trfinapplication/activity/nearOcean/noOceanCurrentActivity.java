/*
 * Shows the surface current-speed animation in a WebView that loads a local HTML asset. The frame
 * list is fetched as JSON from the API, and a handler checks every 300 ms until the page has
 * finished loading. Only then is the JSON passed in through setData. The previous, next and play
 * buttons and the speed seek bar drive the page by calling JavaScript functions. The page sends
 * its title back through getHtmlData. Saving stores a history record whose image URLs are
 * rewritten to local cache paths, and sharing sends a screenshot of the content layout.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class noOceanCurrentActivity extends AppCompatActivity {

    TextView title;
    WebView webView;
    SeekBar seekBar;
    ImageView playBtnImg;
    TextView webTitleTV;
    boolean isPlaying = false;
    /**
     * Created with the activity on the main thread, so the polling runnable also runs on the main
     * thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Milliseconds between checks of pageIsFinished while the fetched data waits for the page.
     */
    private final int delay = 300;
    private String linkUrl = "file:///android_asset/wave.html";
    /**
     * Placed verbatim inside the ShowMore(...) call that starts playback.
     */
    private String mode = "wave_val";
    /**
     * Set by onPageFinished. requestStartDate waits for it before calling setData.
     */
    private boolean pageIsFinished = false;
    /**
     * The raw API response, kept so downloadImg can parse it later when the user saves.
     */
    String saveJson = "";
    String saveImgJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_ocean_current);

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

        // showWebView runs before loadUrl so that the WebViewClient and the JavaScript interface
        // are in place when the page loads. Without the client, pageIsFinished would never be set.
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
        title.setText("表層海流流速");
    }

    void back() {
        finish();
    }

    void imgBack() {
        webView.loadUrl("javascript:preImg()");
    }

    void imgPlay() {
        // The isPlaying flag and the button icon are the only record of playback state. Each tap
        // calls either stop_image() or ShowMore(mode) and flips both.
        if(isPlaying){
            webView.loadUrl("javascript:stop_image()");
            playBtnImg.setImageResource(R.drawable.ic_play_arrow_white);
            isPlaying = false;
        }else{
            webView.loadUrl("javascript:ShowMore(" + mode + ")");
            playBtnImg.setImageResource(R.drawable.ic_pause_white);
            isPlaying = true;
        }
    }

    void imgNext() {
        webView.loadUrl("javascript:nextImg()");
    }

    private void requestStartDate() throws Exception {
        // The last two arguments make the dialog indeterminate and cancelable.
        final ProgressDialog loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true, true);
        // A GET with no body. On success the response is kept in saveJson and handed to the page
        // once it has loaded.
        ApiRequest.connectionApi(this, ApiList.getEduDomain() + "2D/current/", null, ApiList.getHeader(), new ApiRequest.Callback() {
            @Override
            public void onRequestResult(int requestCode, String requestResult) {
                saveJson = requestResult;

                // wait until the page has finished loading before passing the data to it
                final Runnable loadWebData = new Runnable() {
                    @Override
                    public void run() {
                        // Reposts itself every 300 ms until the page reports it has finished, so a
                        // fast response cannot reach setData before the page has defined it.
                        if (!pageIsFinished) {
                            mHandler.postDelayed(this, delay);
                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    loadingPage.dismiss();
                                    // The response is passed as a quoted JavaScript string
                                    // literal, so setData receives it as text, not as code.
                                    webView.evaluateJavascript("setData(" + toJsStringLiteral(requestResult) + ")", null);
                                }
                            });
                        }
                    }
                };
                mHandler.postDelayed(loadWebData, delay);
            }

            @Override
            public void onConnectionError(int requestCode, String errorMsg) {
                noOceanCurrentActivity.this.runOnUiThread(() -> {
                    loadingPage.dismiss();
                    Toast.makeText(noOceanCurrentActivity.this, "網路異常，請稍後再試", Toast.LENGTH_SHORT).show();
                });
            }
        }, ApiRequest.HttpConnectType.HTTP_GET,null);
    }

    /**
     * JSONObject.quote adds the surrounding double quotes and escapes quotes, backslashes and
     * control characters. U+2028 and U+2029 are also escaped, because JavaScript treats them as
     * line terminators that can break a string literal.
     */
    private static String toJsStringLiteral(String value) {
        return JSONObject.quote(value)
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Keeps only digits, slashes and hyphens, removes the slashes, and returns characters 2 to 7.
     * For example, "yyyy/MM/dd hh:mm" becomes "yyyyMMddhhmm", and the result is "yyMMdd". Input
     * that leaves fewer than 8 characters makes substring throw.
     */
    public static String filterDate(String inputString) {
        String regxString = "[^0-9/-]";
        Pattern p = Pattern.compile(regxString);
        Matcher m = p.matcher(inputString);
        String filtered = m.replaceAll("").trim();
        return filtered.replaceAll("/", "").substring(2, 8);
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
                // Sets the page's frame interval in milliseconds. Progress 0 gives 1600, and each
                // step of progress takes off 100, so progress 10 gives 600.
                webView.loadUrl("javascript:timeInterval=" + (1600 - seekBar.getProgress() * 100));
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void showWebView() {
        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.requestFocus(View.FOCUS_DOWN);//設定點擊的焦點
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
                // If the page fails to load, the WebView is hidden.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marks the page as ready for the setData call that requestStartDate is holding
                // back.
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
        // The page can call this activity's @JavascriptInterface methods through the global object
        // jsInterface. In this class only getHtmlData carries that annotation.
        webView.addJavascriptInterface(this, "jsInterface");
    }

    @JavascriptInterface
    public void getHtmlData(final String data) {// js呼叫此callback function。
        runOnUiThread(new Runnable() {
            public void run() {
                webTitleTV.setText(data);
            }
        });
    }

    void shareScreen() {
        View view = findViewById(R.id.page_content_layout);
        final ProgressDialog loadingPage = ProgressDialog.show(this, "",
                getResources().getString(R.string.data_loading_string), true, true);
        // A null Uri means the screenshot could not be cached. In that case no share sheet opens.
        Uri uri = ScreenshotUtil.cacheViewFromView(getApplicationContext(), view, null);
        if (uri == null) {
            loadingPage.dismiss();
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingPage.dismiss();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/png");
        startActivity(Intent.createChooser(shareIntent, "選擇分享方式"));
    }

    void saveData() {
        HistoryData historyData = new HistoryData();
        historyData.subject = "沿近海-海流";
        // Must run before the check below because it fills saveImgJson. When saveJson parses to
        // null, Gson writes the text "null", and the save is refused.
        downloadImg();
        if ("null".equals(saveImgJson)) {
            Toast.makeText(this, "無法擷取資料，請稍後再試！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored content is the frame list with each url replaced by a local file path, not
        // the original response.
        historyData.contentJson = saveImgJson;
        historyData.loc = "";
        historyData.icon_Identifier = "menu_btn_ocean_current";
        historyData.send_time = HomeUtil.TIME_FORMAT.format(new Date());
        HisImageUtil.saveData(this, historyData);
        Toast.makeText(this, "儲存成功", Toast.LENGTH_SHORT).show();
    }

    private void downloadImg() {
        Gson gson = new Gson();
        List<ImgInfoVO> list = gson.fromJson(saveJson, new TypeToken<ArrayList<ImgInfoVO>>() {
        }.getType());
        if (list != null && !list.isEmpty()) {
            String prefix = "no_oc_";
            // HisImageUtil is given the frame count along with the list.
            HisImageUtil hisImageUtil = new HisImageUtil(list.size(), this);
            for (int i = 0; i < list.size(); i++) {
                // Each frame is downloaded under the name no_oc_<index>, and its url is replaced
                // by that file's path under the external cache HisImages folder. For example, the
                // third frame becomes .../HisImages/no_oc_2.jpg.
                hisImageUtil.DownloadImg(list.get(i).url, prefix + i, this);
                list.get(i).url = this.getExternalCacheDir().getAbsolutePath() + "/HisImages/" + prefix + i + ".jpg";
            }
        }
        // An empty list serializes to "[]", which passes the "null" check in saveData and is saved
        // with no images.
        saveImgJson = gson.toJson(list);
    }
}
