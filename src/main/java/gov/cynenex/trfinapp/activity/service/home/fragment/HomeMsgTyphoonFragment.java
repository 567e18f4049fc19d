/*
 * Shows a typhoon overview with four tab buttons over four stacked WebViews, one per section.
 * onViewCreated shows a loading dialog, wires the tabs, configures each WebView and only then
 * requests the overview, so every WebView is set up before a URL is loaded. The response callback
 * closes the dialog, sets the marquee text, loads each section's link into its WebView, and
 * highlights the first section whose statusX is 1. Tab clicks show their WebView and make the
 * others INVISIBLE, colouring the tab and the divider to match. A failed or missing response shows
 * a network-error toast.
 */
package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.draranix.base.util.DialogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.activity.service.home.viewModel.HomeMainViewModel;
import gov.cynenex.trfinapp.databinding.FragmentHomeMsgTyphoonBinding;

import org.greenrobot.eventbus.EventBus;

public class HomeMsgTyphoonFragment extends Fragment {
    private FragmentHomeMsgTyphoonBinding binding;
    private HomeMainViewModel viewModel;
    private DialogUtil dialogUtil;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeMsgTyphoonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(HomeMainViewModel.class);
        dialogUtil = DialogUtil.getInstance(getActivity());
        dialogUtil.show();
        initView();
        initWeb(binding.webView01);
        initWeb(binding.webView02);
        initWeb(binding.webView03);
        initWeb(binding.webView04);
        reqTyphoonOverview();
    }

    private void reqTyphoonOverview(){
        // Sections are read in a fixed order: td to webView01, typhoonInfo to webView02,
        // typhoonAlert to webView03 and workClassStatus to webView04.
        viewModel.getTyphoonOverview(result -> {
            // The dialog is dismissed before any other check, so it closes on every outcome, even
            // if the fragment has been detached.
            dialogUtil.dismiss();
            // A null activity means the fragment is detached. Colour lookups and the toast both
            // need a context, so the callback stops here.
            if(getActivity() == null)  return;
            if(result != null){
                if(result.status == 200){
                    binding.marqueeText.setText(result.description);
                    binding.webView01.loadUrl(result.td.link);
                    binding.webView02.loadUrl(result.typhoonInfo.link);
                    binding.webView03.loadUrl(result.typhoonAlert.link);
                    binding.webView04.loadUrl(result.workClassStatus.link);
                    // All four tab backgrounds are cleared before one is highlighted. If no
                    // section has statusX 1, every tab stays plain and WebView visibility stays as
                    // the layout sets it.
                    binding.tab01.setBackground(null);
                    binding.tab02.setBackground(null);
                    binding.tab03.setBackground(null);
                    binding.tab04.setBackground(null);
                    // Only the first match in the chain is highlighted: if typhoonInfo and
                    // typhoonAlert both have statusX 1, only tab02 is coloured. This branch sets
                    // its WebView to VISIBLE but does not hide the others.
                    if(result.td.statusX==1){
                        binding.tab01.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_1));
                        binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_1));
                        binding.webView01.setVisibility(View.VISIBLE);
                    }else if(result.typhoonInfo.statusX==1){
                        binding.tab02.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_2));
                        binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_2));
                        binding.webView02.setVisibility(View.VISIBLE);
                    }else if(result.typhoonAlert.statusX==1){
                        binding.tab03.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_3));
                        binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_3));
                        binding.webView03.setVisibility(View.VISIBLE);
                    }else if(result.workClassStatus.statusX==1){
                        binding.tab04.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_4));
                        binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_4));
                        binding.webView04.setVisibility(View.VISIBLE);
                    }
                    // Returning skips the toast, which is reached only for a null result or a
                    // non-200 status.
                    return;
                }
            }
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
        });
    }

    private void initView(){
        binding.backBtn.setOnClickListener(v->{
            HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
            event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
            EventBus.getDefault().post(event);
        });
        binding.tab01.setOnClickListener(v->{
            // Guards the ContextCompat.getColor calls below, which need the activity as a context;
            // the other three tab handlers follow the same pattern.
            if(getActivity() == null)  return;
            binding.tab01.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_1));
            binding.tab02.setBackground(null);
            binding.tab03.setBackground(null);
            binding.tab04.setBackground(null);
            binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_1));
            binding.webView01.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden WebViews in the layout, unlike the GONE set on load
            // errors. A later tab click sets an errored WebView back to VISIBLE.
            binding.webView02.setVisibility(View.INVISIBLE);
            binding.webView03.setVisibility(View.INVISIBLE);
            binding.webView04.setVisibility(View.INVISIBLE);
        });
        binding.tab02.setOnClickListener(v->{
            if(getActivity() == null)  return;
            binding.tab02.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_2));
            binding.tab01.setBackground(null);
            binding.tab03.setBackground(null);
            binding.tab04.setBackground(null);
            binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_2));
            binding.webView01.setVisibility(View.INVISIBLE);
            binding.webView02.setVisibility(View.VISIBLE);
            binding.webView03.setVisibility(View.INVISIBLE);
            binding.webView04.setVisibility(View.INVISIBLE);
        });
        binding.tab03.setOnClickListener(v->{
            if(getActivity() == null)  return;
            binding.tab03.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_3));
            binding.tab02.setBackground(null);
            binding.tab01.setBackground(null);
            binding.tab04.setBackground(null);
            binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_3));
            binding.webView01.setVisibility(View.INVISIBLE);
            binding.webView02.setVisibility(View.INVISIBLE);
            binding.webView03.setVisibility(View.VISIBLE);
            binding.webView04.setVisibility(View.INVISIBLE);
        });
        binding.tab04.setOnClickListener(v->{
            if(getActivity() == null)  return;
            binding.tab04.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_4));
            binding.tab02.setBackground(null);
            binding.tab03.setBackground(null);
            binding.tab01.setBackground(null);
            binding.divider.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.ty_tab_4));
            binding.webView01.setVisibility(View.INVISIBLE);
            binding.webView02.setVisibility(View.INVISIBLE);
            binding.webView03.setVisibility(View.INVISIBLE);
            binding.webView04.setVisibility(View.VISIBLE);
        });
    }
    /**
     * Applies the same settings to all four WebViews, so each behaves the same whichever tab is
     * shown.
     */
    private void initWeb(WebView webview){
        webview.getSettings().setJavaScriptEnabled(true); //啟用JS
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDisplayZoomControls(false);
        // Pinch zoom stays available through the built-in controls, while
        // setDisplayZoomControls(false) hides the on-screen zoom buttons.
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.requestFocus(View.FOCUS_DOWN);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.getSettings().setLoadWithOverviewMode(true);//網頁縮放至螢幕寬度
        webview.getSettings().setUseWideViewPort(true);//支援網頁viewport設定
        // A fixed text zoom of 100 keeps page text at its own size regardless of the device's font
        // scaling.
        webview.getSettings().setTextZoom(100);
        webview.setWebViewClient(new WebViewClient() { //只要單純想要顯示遠端網頁的話就需要加上此行 (網頁不會跳轉) 載入網頁
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // HTTP authentication requests are cancelled, so a page that asks for credentials
                // fails to load instead of prompting.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error this WebView is removed from the layout with GONE; the captured
                // webview is the same object as view.
                webview.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        webview.getSettings().setAllowFileAccess(true);  //允許WebView使用File協議
    }
}
