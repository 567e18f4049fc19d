package gov.cynenex.trfinapp.activity.service.home.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import gov.cynenex.trfinapp.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Base of the web detail pages that can be shared. A subclass fills webView, url and, when it
 * wants the floating share buttons handled here, scrollView, shareLayout and the five buttons,
 * then calls setWebView and setShareBtnEvent.
 */
public class BaseShareFragment extends Fragment {

    protected WebView webView;
    protected String url = "";

    protected NestedScrollView scrollView;
    protected LinearLayout shareLayout;
    protected ImageView fbBtn;
    protected ImageView lineBtn;
    protected ImageView urlBtn;
    protected ImageView messengerBtn;
    protected ImageView shareBtn;

    /**
     * Bounds of the button pressed last, in parent coordinates. Set on DOWN and checked on UP.
     */
    protected Rect rect;

    /**
     * Pages open inside the web view itself, with JavaScript and DOM storage on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Hides the share buttons while the page scrolls down and shows them again when it scrolls
     * up or reaches the top or bottom. Each button shares url when the finger is lifted inside it.
     */
    protected void setShareBtnEvent() {
        if (scrollView != null && shareLayout != null) {
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if ((scrollY - oldScrollY) >= 20) {
                    shareLayout.setVisibility(View.GONE);
                }
                if (scrollY == 0 || (scrollY - oldScrollY) <= -20) {
                    shareLayout.setVisibility(View.VISIBLE);
                }
                if (v.getChildAt(0) != null && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    shareLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        setShareTouch(fbBtn, () -> share2Facebook(url));
        setShareTouch(lineBtn, () -> shareTextToLine(url));
        setShareTouch(urlBtn, () -> copy2Clipboard(url));
        setShareTouch(messengerBtn, () -> share2FBMessenger(url));
        setShareTouch(shareBtn, () -> systemShare(url));
    }

    /**
     * DOWN enlarges the button to 1.2 as press feedback, UP restores it and runs the action only
     * when lifted inside the button, CANCEL just restores it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setShareTouch(View btn, Runnable action) {
        if (btn == null) {
            return;
        }
        btn.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                    view.setScaleX(1.2f);
                    view.setScaleY(1.2f);
                    break;
                case MotionEvent.ACTION_UP:
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    if (rect != null && rect.contains(view.getLeft() + (int) event.getX(), view.getTop() + (int) event.getY())) {
                        action.run();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                    break;
            }
            return true;
        });
    }

    /**
     * Opens the Facebook share page for the link in the browser (or the Facebook app if it takes
     * the link).
     */
    protected void share2Facebook(String shareUrl) {
        openUri("https://www.facebook.com/sharer/sharer.php?u=" + encode(shareUrl));
    }

    /**
     * Opens LINE with the text ready to send.
     */
    protected void shareTextToLine(String text) {
        openUri("https://line.me/R/msg/text/?" + encode(text));
    }

    /**
     * Sends the link as plain text to Messenger; without Messenger installed a toast says so.
     */
    protected void share2FBMessenger(String shareUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        intent.setPackage("com.facebook.orca");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.share_no_messenger));
        }
    }

    protected void copy2Clipboard(String text) {
        if (getActivity() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
            showToast(getString(R.string.share_url_copied));
        }
    }

    /**
     * Lets the user pick any app that takes plain text.
     */
    protected void systemShare(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.share_no_app));
        }
    }

    private void openUri(String uri) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.share_no_app));
        }
    }

    private void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
