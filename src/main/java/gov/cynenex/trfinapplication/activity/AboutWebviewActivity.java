/*
 * Opens a WebView on a page from the app's assets, with a back button that closes the activity.
 */
package gov.cynenex.trfinapplication.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebViewClient;

import gov.cynenex.trfinapplication.databinding.ActivityAboutWebviewBinding;

/**
 * Shows the privacy policy page bundled in the app assets.
 */
public class AboutWebviewActivity extends Activity {

    private static final String PRIVACY_URL = "file:///android_asset/privacy.htm";

    private ActivityAboutWebviewBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutWebviewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.backBtn.setOnClickListener(v -> finish());

        // With a WebViewClient set, tapped links load inside this WebView instead of being handed
        // to an external browser.
        mBinding.webview.setWebViewClient(new WebViewClient());
        mBinding.webview.loadUrl(PRIVACY_URL);
    }
}
