package gov.cynenex.trfinapp.activity.service.school;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.draranix.base.base.BaseCheckActivity;

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.api.ApiList;
import gov.cynenex.trfinapp.databinding.SchoolWebBinding;

/**
 * Shows a web page under a title bar. The extras carry "title" and "url". The floating button
 * gives no url but names the wanted chart in "fromFloatButton" (satellite, radar, lightning,
 * precipitation, temperature, uv); the weather graph page is then opened with that chart as its
 * type.
 */
public class SchoolWebActivity extends BaseCheckActivity {

    private SchoolWebBinding mBinding;

    @Override
    protected int getContentViewId() {
        // No layout id is given here; the view comes from the binding inflated in doOnCreate.
        return 0;
    }

    @Override
    protected boolean doCheck() {
        return doCheck(false);
    }

    @Override
    protected void doOnCreate() {
        super.doOnCreate();
        mBinding = SchoolWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // 狀態列高度
        ViewGroup.LayoutParams layoutParams = mBinding.dummyStatusBar.getLayoutParams();
        layoutParams.height = StartApplication.statusBarHeight;
        mBinding.dummyStatusBar.setLayoutParams(layoutParams);

        String title = "";
        String url = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title", "");
            url = extras.getString("url", "");
            String target = extras.getString("fromFloatButton", "");
            if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(target)) {
                url = ApiList.getDomain() + "/api/web/weather_graphs/graph?type=" + target;
            }
        }
        mBinding.title.setText(title);

        // 返回：網頁可回上一頁時先回上一頁
        mBinding.leftVw.setOnClickListener(view -> onBackPressed());

        WebView webView = mBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void doOnDestroy() {
        super.doOnDestroy();
    }

    @Override
    public void neverAskAgain(String permission) {

    }
}
