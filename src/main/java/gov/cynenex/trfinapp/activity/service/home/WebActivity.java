/*
 * Builds its view from the binding and sizes a placeholder above the title bar from the status bar
 * height. It shows the title extra and loads the url extra in a WebView with JavaScript on. When
 * an extra is missing, its value falls back to an empty string, so the title is blank and nothing
 * loads. The title bar's left view calls onBackPressed, so it follows the same history rule as the
 * system back key.
 */
package gov.cynenex.trfinapp.activity.service.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.draranix.base.base.BaseActivity;

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.databinding.FragmentHomeWebBinding;

/**
 * Web page with a title bar, opened with the "title" and "url" extras (the wind forecast of the
 * home tab). Back walks the page history first.
 */
public class WebActivity extends BaseActivity {

    private FragmentHomeWebBinding mBinding;

    {
        // This runs as an instance initializer, before onCreate, so the base class sees view
        // binding on from the start.
        mUseViewBinding = true;
    }

    @Override
    protected int getContentViewId() {
        // The layout comes from view binding in doOnCreate.
        return 0;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void doOnCreate() {
        mBinding = FragmentHomeWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        ViewGroup.LayoutParams params = mBinding.dummyStatusBar.getLayoutParams();
        // 3 pixels are added to the status bar height, as on the banner page, so a height of 60
        // becomes 63.
        params.height = StartApplication.statusBarHeight + 3;
        mBinding.dummyStatusBar.setLayoutParams(params);

        String title = "";
        String url = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title", "");
            url = extras.getString("url", "");
        }
        mBinding.titleVw.title.setText(title);
        mBinding.titleVw.leftVw.setOnClickListener(v -> onBackPressed());

        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Without a WebViewClient, the WebView hands tapped links to another app. With one set,
        // they load here and leave history for goBack.
        mBinding.webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // mBinding is null only before doOnCreate has run; back then falls through to the default
        // behaviour.
        if (mBinding != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
