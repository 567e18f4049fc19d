/*
 * Inflates its layout through view binding and pads a placeholder strip by the status bar height.
 * It then loads the url extra in a WebView with JavaScript and DOM storage on. A missing or empty
 * url leaves the page blank. mBinding is set in doOnCreate and read again by onBackPressed.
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
import gov.cynenex.trfinapp.databinding.ActivityBannerWebBinding;

/**
 * Full-screen web page for a banner or station link, given as the "url" extra. The close button
 * (or back, once the page has no history left) finishes it.
 */
public class BannerWebActivity extends BaseActivity {

    private ActivityBannerWebBinding mBinding;

    {
        // This instance initializer runs while the object is being built, so the flag is already
        // set before any lifecycle callback of BaseActivity runs.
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
        mBinding = ActivityBannerWebBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        ViewGroup.LayoutParams params = mBinding.dummyStatusBar.getLayoutParams();
        // The strip is made 3 pixels taller than the status bar, so a 63 px status bar gives a 66
        // px strip.
        params.height = StartApplication.statusBarHeight + 3;
        mBinding.dummyStatusBar.setLayoutParams(params);

        String url = "";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("url", "");
        }

        WebSettings settings = mBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // A plain WebViewClient keeps tapped links loading in this WebView, which builds the
        // history that canGoBack uses.
        mBinding.webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            mBinding.webView.loadUrl(url);
        }

        // The close button finishes the activity at once and skips any page history that back
        // would walk.
        mBinding.closeBtn.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // mBinding is null only if back arrives before doOnCreate; in that case the default back
        // behaviour runs.
        if (mBinding != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
