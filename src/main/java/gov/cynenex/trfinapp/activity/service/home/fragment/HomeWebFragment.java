package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.databinding.FragmentHomeWebBinding;

/**
 * Web page opened from the home tab. The "url" argument is loaded in the page's own web view, the
 * optional "title" argument names it in the title bar.
 */
public class HomeWebFragment extends Fragment {
    protected FragmentHomeWebBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeWebBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTop();

        String title = "";
        String url = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title", "");
            url = bundle.getString("url", "");
        }
        binding.titleVw.title.setText(title);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Links stay inside this web view.
        binding.webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Pads the top by the status bar height. Back walks the web history first and leaves the page
     * once there is none.
     */
    private void setTop() {
        int statusHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = binding.dummyStatusBar.getLayoutParams();
        params.height = statusHeight + 3;
        binding.dummyStatusBar.setLayoutParams(params);
        binding.titleVw.leftVw.setOnClickListener(v -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }
}
