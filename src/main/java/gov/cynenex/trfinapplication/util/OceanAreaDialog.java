/*
 * Lets the user pick a sea area from a map page bundled in the app's assets and shown in a WebView
 * inside a dialog. The page reports each selection through the JavaScript bridge by calling
 * getHtmlData, which stores the area name in loc. The submit button hands the current loc to the
 * callback and closes the dialog, while the close button only closes it. If nothing is picked, the
 * default area name is submitted. The WebView is fixed and non-scrolling, and its zoom is set from
 * the screen width once the page loads.
 */
package gov.cynenex.trfinapplication.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import gov.cynenex.trfinapplication.R;

/**
 * <pre>
 * 海域選單dialog
 */
public class OceanAreaDialog extends Dialog {
    /**
     * Receives the chosen area on submit; it must be non-null because submit calls it without a
     * check.
     */
    private CustomCallback callback;
    private WebView webview_chart;
    private static final String LOCAL_URL = "file:///android_asset/area.html";
    /**
     * Last area reported by the page, overwritten on each selection.
     */
    private String loc = "彭佳嶼基隆海面";

    public OceanAreaDialog(Context context, CustomCallback callback) {
        super(context);
        setContentView(R.layout.dialog_ocean_area);
        findViewById(R.id.submitBtn).setOnClickListener(v -> {
            submit();
        });
        findViewById(R.id.closeBtn).setOnClickListener(v -> {
            close();
        });
        this.callback = callback;

        webview_chart = findViewById(R.id.webview_chart);
        // The layout's two extra area buttons are hidden in this dialog.
        findViewById(R.id.area_other_1_btn).setVisibility(View.GONE);
        findViewById(R.id.area_other_2_btn).setVisibility(View.GONE);
        // 支援javascript
        webview_chart.getSettings().setJavaScriptEnabled(true);
        webview_chart.getSettings().setDomStorageEnabled(true);
        webview_chart.getSettings().setDatabaseEnabled(true);
        webview_chart.getSettings().setDisplayZoomControls(false);//隐藏缩放按钮
        webview_chart.getSettings().setBuiltInZoomControls(false);//不启用缩放
        webview_chart.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webview_chart.getSettings().setUseWideViewPort(true);
        webview_chart.setScrollContainer(false);//设置webview不能点击滚动
        webview_chart.setVerticalScrollBarEnabled(false); // 垂直不显示
        webview_chart.setHorizontalScrollBarEnabled(false);//是否显示水平滚动条
        webview_chart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview_chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Only drag events are consumed, so the page cannot scroll but taps still reach it
                // for area selection.
                return ev.getAction() == MotionEvent.ACTION_MOVE; //禁止滑动
            }
        });
        webview_chart.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                LogUtil.i("myTag", "onReceivedHttpAuthRequest ");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.i("myTag", "error " + errorCode);
                // A failed load hides the map, and the submit button then sends the default or the
                // last selected area.
                webview_chart.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);


                LogUtil.i("myTag", "onPageFinished ");
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // The thresholds are checked from the top down: a 1080-pixel-wide screen fails the
                // first two tests and gets scale 90, a 720-pixel one also gets 90, and 480 gets
                // 70.
                int screenW = wm.getDefaultDisplay().getWidth();
                // 依裝置螢幕寬度調整web大小，來顯示完整的地圖
                if (screenW > 1180) { // 超大螢幕
                    webview_chart.setInitialScale(300);
                } else if (screenW > 1080) { // 一般螢幕
                    webview_chart.setInitialScale(100);
                } else if (screenW > 650) { // 平板
                    webview_chart.setInitialScale(90);
                } else if (screenW > 520) { // 平板
                    webview_chart.setInitialScale(80);
                } else if (screenW > 450) { // 大螢幕手機
                    webview_chart.setInitialScale(70);
                } else if (screenW > 300) { // 小螢幕手機
                    webview_chart.setInitialScale(60);
                } else { // 小螢幕手機
                    webview_chart.setInitialScale(60);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.i("myTag", "onPageStarted ");
            }
        });

        initUrl();
    }


    void submit() {
        // Sends response code 0 with the area name string as the result object.
        callback.onSuccess(0, loc);
        dismiss();
    }

    void close() {
        dismiss();
    }

    private void initUrl() {

        // 加载本地html
        webview_chart.loadUrl(LOCAL_URL);
        //java本地方法通过js调用
        webview_chart.addJavascriptInterface(this, "jsObj");
    }


    /**
     * Page script calls this on a WebView background thread, not the UI thread, passing the
     * selected area name.
     */
    @JavascriptInterface
    public void getHtmlData(String htmlData) {
        loc = htmlData;
        LogUtil.i("web select area:", htmlData);
    }
}
