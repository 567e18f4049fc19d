/*
 * Binds the views of the activity_main_navigation_info layout into one holder with a
 * RelativeLayout root. inflate loads the layout and hands its root to bind, which finds bt_next,
 * bt_skip, dot_layout, info_text and view_pager by ID. Callers can inflate a fresh hierarchy or
 * call bind on one they already have, and both paths go through the same checks. A returned
 * binding therefore has all five children non-null; otherwise a NullPointerException names the
 * first ID not found.
 */
package gov.cynenex.trfinapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import gov.cynenex.trfinapplication.R;

public final class ActivityMainNavigationInfoBinding implements ViewBinding {
    /**
     * Top view of the layout; getRoot returns this same object rather than any child.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btNext;

    @NonNull
    public final Button btSkip;

    @NonNull
    public final LinearLayout dotLayout;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only caller, and only after every lookup has succeeded, so no field
     * is ever null.
     */
    private ActivityMainNavigationInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
            @NonNull Button btSkip, @NonNull LinearLayout dotLayout, @NonNull TextView infoText,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.btSkip = btSkip;
        this.dotLayout = dotLayout;
        this.infoText = infoText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainNavigationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without container layout params
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNavigationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies layout params, and addView
        // below does the attaching, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_navigation_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNavigationInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Each break jumps past the return to the throw, with id still set to the lookup that
        // failed; for example, if bt_next exists but bt_skip does not, the message names bt_skip.
        missingId: {
            id = R.id.bt_next;
            Button btNext = ViewBindings.findChildViewById(rootView, id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.bt_skip;
            Button btSkip = ViewBindings.findChildViewById(rootView, id);
            if (btSkip == null) {
                break missingId;
            }

            id = R.id.dot_layout;
            LinearLayout dotLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotLayout == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast holds only when the root is a RelativeLayout; any other root class throws
            // ClassCastException after all lookups pass.
            return new ActivityMainNavigationInfoBinding((RelativeLayout) rootView, btNext, btSkip, dotLayout,
                    infoText, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
