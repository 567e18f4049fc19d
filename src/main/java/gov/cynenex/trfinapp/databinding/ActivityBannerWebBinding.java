/*
 * Wraps the activity_banner_web layout in typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the close button, the status-bar placeholder, the title view and
 * the WebView by id, in that order. It either returns a binding that holds all four views and the
 * root, or throws naming the first id it could not find, so callers never get a binding with an
 * unset view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

/**
 * Only bind calls the private constructor, so every field comes from one lookup pass that
 * succeeded.
 */
public final class ActivityBannerWebBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout, so
     * a layout with any other top element fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final View dummyStatusBar;

    @NonNull
    public final View titleVw;

    @NonNull
    public final WebView webView;

    private ActivityBannerWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
                                     @NonNull View dummyStatusBar, @NonNull View titleVw, @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.dummyStatusBar = dummyStatusBar;
        this.titleVw = titleVw;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBannerWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached, and parent only supplies its layout parameters.
     * Attaching happens afterwards through addView, so parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityBannerWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_banner_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBannerWebBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break skips the return and falls through to the throw, with id still holding the
        // lookup that failed. For example, if closeBtn is found but dummy_status_bar is not, the
        // message names dummy_status_bar and the titleVw and webView lookups never run.
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.dummy_status_bar;
            View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (dummyStatusBar == null) {
                break missingId;
            }

            id = R.id.titleVw;
            View titleVw = ViewBindings.findChildViewById(rootView, id);
            if (titleVw == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityBannerWebBinding((ConstraintLayout) rootView, closeBtn, dummyStatusBar, titleVw,
                    webView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in something like id/webView rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
