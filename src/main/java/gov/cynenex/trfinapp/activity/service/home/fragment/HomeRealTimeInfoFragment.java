/*
 * Shows two web pages, one for wave and one for thunderstorm info, whose links and expiry times
 * come from a single view-model request; a loading dialog covers the wait. onViewCreated
 * configures both WebViews before the request, so they are ready when the callback loads them. The
 * callback wires the tab clicks, loads both links and uses each expiry time to decide which pages
 * are visible and whether the tab bar appears. The back button posts an event on the default
 * EventBus, while the hardware back key is handled by each WebView's own key listener.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.draranix.base.util.DateUtil;
import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.databinding.FragmentHomeRealTimeInfoBinding;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HomeRealTimeInfoFragment extends Fragment {
    /**
     * Set in onCreateView and read by every later method and callback, so all of them assume the
     * view exists.
     */
    private FragmentHomeRealTimeInfoBinding binding;
    private HomeMainViewModel viewModel;
    /**
     * Obtained per activity, shown before the request and dismissed as the first step of its
     * callback on both success and failure.
     */
    private DialogUtil dialogUtil;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeRealTimeInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
        dialogUtil = DialogUtil.getInstance(getActivity());
        // Shown before the request starts so that it covers the whole wait.
        dialogUtil.show();
        // Must run before reqRealTimeInfo so that both WebViews are configured before loadUrl is
        // called.
        initView();
        reqRealTimeInfo();
    }

    private void initView() {
        binding.backBtn.setOnClickListener(v -> {
            // The fragment does not pop itself; it posts a HOME_PAGE message for whatever
            // subscriber handles HomeStackMsgEvent.
            HomeStackFragment.HomeStackMsgEvent msgEvent = new HomeStackFragment.HomeStackMsgEvent();
            msgEvent.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(msgEvent);
        });
        setWebView(binding.waveWebView);
        setWebView(binding.thunderWebView);
    }

    private void reqRealTimeInfo() {
        // On a null output or any status other than 200, the method toasts and returns, leaving
        // the tabs without listeners and both WebViews unloaded.
        viewModel.getRealTimeInfo(output -> {
            dialogUtil.dismiss();
            if (output == null || output.status != 200) {
                Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            }
            //click event
            binding.tabWave.setOnClickListener(v -> {
                if (binding.waveWebLayout.getVisibility() == View.GONE) {
                    binding.tabWave.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    binding.tabThunder.setBackgroundColor(Color.parseColor("#4D000000"));
                    binding.thunderWebLayout.setVisibility(View.GONE);
                    binding.waveWebLayout.setVisibility(View.VISIBLE);
                }
            });
            binding.tabThunder.setOnClickListener(v -> {
                if (binding.thunderWebLayout.getVisibility() == View.GONE) {
                    binding.tabWave.setBackgroundColor(Color.parseColor("#4D000000"));
                    binding.tabThunder.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    binding.thunderWebLayout.setVisibility(View.VISIBLE);
                    binding.waveWebLayout.setVisibility(View.GONE);
                }
            });
            // Both pages are always loaded on success; the expiry checks below decide only what is
            // shown.
            binding.waveWebView.loadUrl(output.wave.link);
            binding.thunderWebView.loadUrl(output.thunderstorm.link);
            // Both flags start false, so a missing, empty or unparsable expiry hides that page.
            // Because both checks share one try block, a parse failure on the wave time also skips
            // the thunder check.
            boolean waveEnable = false;
            boolean thunderEnable = false;
            try {
                if (output.wave.expireTime != null && !output.wave.expireTime.isEmpty()) {
                    Date waveExpTime = DateUtil.stringToDate(output.wave.expireTime, "yyyy-MM-dd HH:mm:ss");
                    // A page counts as enabled while the current time is at or before its expiry;
                    // an expiry equal to now still counts.
                    waveEnable = System.currentTimeMillis() <= waveExpTime.getTime();
                }
                if (output.thunderstorm.expireTime != null && !output.thunderstorm.expireTime.isEmpty()) {
                    Date thunderExpTime = DateUtil.stringToDate(output.thunderstorm.expireTime, "yyyy-MM-dd HH:mm:ss");
                    thunderEnable = System.currentTimeMillis() <= thunderExpTime.getTime();
                }
            } catch (Exception ignored) {
            }
            // With both pages enabled, the tab bar appears and thunderstorm status 1 selects the
            // thunder page first; any other status selects wave.
            if (waveEnable && thunderEnable) {
                binding.topTabView.setVisibility(View.VISIBLE);
                if (output.thunderstorm.status == 1) {
                    binding.tabWave.setBackgroundColor(Color.parseColor("#4D000000"));
                    binding.tabThunder.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    binding.thunderWebLayout.setVisibility(View.VISIBLE);
                    binding.waveWebLayout.setVisibility(View.GONE);
                } else {
                    binding.tabWave.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    binding.tabThunder.setBackgroundColor(Color.parseColor("#4D000000"));
                    binding.thunderWebLayout.setVisibility(View.GONE);
                    binding.waveWebLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // With one page enabled, the tab bar is hidden and that page shows alone. With
                // neither enabled, no branch runs and the layouts keep their existing visibility.
                if (waveEnable) {
                    binding.topTabView.setVisibility(View.GONE);
                    binding.thunderWebLayout.setVisibility(View.GONE);
                    binding.waveWebLayout.setVisibility(View.VISIBLE);
                } else if (thunderEnable) {
                    binding.topTabView.setVisibility(View.GONE);
                    binding.thunderWebLayout.setVisibility(View.VISIBLE);
                    binding.waveWebLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Applies the same key handling, settings and client to both WebViews.
     */
    private void setWebView(WebView webView) {
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down back presses are used. If the page has history, it goes back and
                // consumes the key; otherwise false lets the back key reach the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Pinch zoom stays available through the built-in controls, but the on-screen zoom buttons
        // are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        // 是否支持缩放，默认为true
        webView.getSettings().setSupportZoom(true);
        // 设置内置的缩放控件;
        // 若为false，则该WebView不可缩放;
        webView.getSettings().setBuiltInZoomControls(true);
        // Focus is requested because the key listener above only receives keys while the view has
        // focus.
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Overview mode with a wide viewport fits the page to the screen width, and text zoom 100
        // keeps the text at its base size.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setTextZoom(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this WebView is hidden on a load error; its layout and the tab bar are left
                // as they are.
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
                // HTTP auth requests are cancelled
                handler.cancel();
            }
        });
        webView.getSettings().setAllowFileAccess(true);
    }
}
