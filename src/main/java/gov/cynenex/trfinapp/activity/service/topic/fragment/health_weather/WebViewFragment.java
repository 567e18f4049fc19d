/*
 * Shows a web page under a title bar whose back button first steps back through the page history
 * and then leaves the screen. The title and url are settled from the arguments before initView
 * wires up the WebView. How the screen is left depends on the shared "FROM_HOME" preference: when
 * it is empty a normal back press runs, otherwise the flag is cleared and a home-page event is
 * posted.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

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

import com.google.gson.Gson;
import com.draranix.base.util.LogUtil;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.VO.WebContent;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.home.fragment.HomeStackFragment;
import gov.cynenex.trfinapp.databinding.FragmentWebViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Plain web page under a title bar. The stacks pass a JSON WebContent under "content"; its title
 * heads the page (else the "title" argument) and its url is loaded.
 */
public class WebViewFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is valid only between those two
     * calls.
     */
    private FragmentWebViewBinding binding;
    /**
     * Both start empty, so with no arguments the page gets an empty title and an empty url.
     */
    private String title = "";
    private String url = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWebViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "" default makes a missing key behave like an empty one, so the JSON parse is
            // skipped.
            String content = bundle.getString("content", "");
            if (!TextUtils.isEmpty(content)) {
                WebContent webContent = new Gson().fromJson(content, WebContent.class);
                title = webContent.title;
                url = webContent.url;
            }
            // This also covers JSON whose title is empty or absent: a WebContent with a url but no
            // title, plus a "title" argument of "News", shows "News".
            if (TextUtils.isEmpty(title)) {
                title = bundle.getString("title", "");
            }
        }
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        binding.titleVw.title.setText(title);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        LogUtil.i("webView", url);
        binding.webView.loadUrl(url);

        binding.titleVw.leftVw.setOnClickListener(v -> {
            // Back walks the page history first, then leaves the screen the same way as
            // HealthWebViewFragment: pages pushed from the home tab (FROM_HOME set) go back to home.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else if (TextUtils.isEmpty(ProfileStorageUtil.getInstance().getSharedPreferencesData("FROM_HOME"))) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).onBackPressed();
                }
            } else {
                // The flag is cleared before the event is posted, so a later page opened outside
                // the home tab falls back to the normal back press.
                ProfileStorageUtil.getInstance().setSharedPreferencesData("FROM_HOME", "");
                HomeStackFragment.HomeStackMsgEvent event = new HomeStackFragment.HomeStackMsgEvent();
                event.msgType = HomeStackFragment.HomeStackMsgEvent.HOME_PAGE;
                EventBus.getDefault().post(event);
            }
        });
    }
}
