/*
 * Binds the views of the activity_about_webview layout, a back button, a toolbar and a WebView, to
 * typed final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds each child by id and either builds the binding or throws, naming the first missing id.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapplication.R;

public final class ActivityAboutWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout activityAboutWebview;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final WebView webview;

    /**
     * Private, so instances come only from bind, after all three lookups have returned non-null
     * views.
     */
    private ActivityAboutWebviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityAboutWebview, @NonNull ImageView backBtn,
            @NonNull RelativeLayout toolbar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.activityAboutWebview = activityAboutWebview;
        this.backBtn = backBtn;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params for that container without
        // attaching it, so the returned view is the layout root and not parent.
        View root = inflater.inflate(R.layout.activity_about_webview, parent, false);
        // parent must be non-null when this is true; a null parent makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutWebviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so after a break it holds the first missing view's id. For
        // example, a layout without the webview id ends here with id equal to R.id.webview.
        missingId: {
            // Throws ClassCastException at once if the root is not a RelativeLayout.
            RelativeLayout activityAboutWebview = (RelativeLayout) rootView;
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            return new ActivityAboutWebviewBinding((RelativeLayout) rootView, activityAboutWebview,
                    backBtn, toolbar, webview);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
