/*
 * Holds typed references to the views of the fragment_ss_travel_detail_web layout, so callers
 * reach each view without repeated lookups. Either inflate method builds the view tree from that
 * layout and passes the root to bind. bind looks up every required child by id in a fixed order
 * and hands them all to the private constructor. If a child is missing, bind stops at the first
 * one and throws a NullPointerException naming its resource id. An instance holds only these final
 * references, and getRoot returns the root that was bound.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from; inflating again yields a new binding.
 */
public final class FragmentSsTravelDetailWebBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot; it is typed ConstraintLayout because bind
     * casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView copyBtn;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies bind.
     */
    @NonNull
    public final View dummyStatusBar;

    @NonNull
    public final RelativeLayout favBtn;

    @NonNull
    public final ImageView favImage;

    @NonNull
    public final ImageView fbBtn;

    /**
     * Both guidelines are required like every other field: a layout without either one makes bind
     * throw.
     */
    @NonNull
    public final Guideline guidelinev20;

    @NonNull
    public final Guideline guidelinev80;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final RelativeLayout leftVw;

    @NonNull
    public final ImageView lineBtn;

    @NonNull
    public final ImageView messengerBtn;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView shareBtn;

    @NonNull
    public final LinearLayout shareLayout;

    /**
     * A text view class from another package; bind only checks that a view with this id exists and
     * casts it to this type.
     */
    @NonNull
    public final MarqueeTextView title;

    @NonNull
    public final RelativeLayout titleVw;

    @NonNull
    public final ImageView urlBtn;

    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only way to get an instance; the arguments are stored unchanged and
     * unchecked because bind has already rejected nulls.
     */
    private FragmentSsTravelDetailWebBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ImageView copyBtn,
        @NonNull final View dummyStatusBar,
        @NonNull final RelativeLayout favBtn,
        @NonNull final ImageView favImage,
        @NonNull final ImageView fbBtn,
        @NonNull final Guideline guidelinev20,
        @NonNull final Guideline guidelinev80,
        @NonNull final ImageView leftImg,
        @NonNull final RelativeLayout leftVw,
        @NonNull final ImageView lineBtn,
        @NonNull final ImageView messengerBtn,
        @NonNull final NestedScrollView scrollView,
        @NonNull final ImageView shareBtn,
        @NonNull final LinearLayout shareLayout,
        @NonNull final MarqueeTextView title,
        @NonNull final RelativeLayout titleVw,
        @NonNull final ImageView urlBtn,
        @NonNull final WebView webView
    ) {
        this.rootView = rootView;
        this.copyBtn = copyBtn;
        this.dummyStatusBar = dummyStatusBar;
        this.favBtn = favBtn;
        this.favImage = favImage;
        this.fbBtn = fbBtn;
        this.guidelinev20 = guidelinev20;
        this.guidelinev80 = guidelinev80;
        this.leftImg = leftImg;
        this.leftVw = leftVw;
        this.lineBtn = lineBtn;
        this.messengerBtn = messengerBtn;
        this.scrollView = scrollView;
        this.shareBtn = shareBtn;
        this.shareLayout = shareLayout;
        this.title = title;
        this.titleVw = titleVw;
        this.urlBtn = urlBtn;
        this.webView = webView;
    }

    /**
     * Returns the root passed to bind; the views held in the other fields were all found beneath
     * it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with no parent, the inflater has no parent to
     * build layout params for the root from its layout attributes.
     */
    @NonNull
    public static FragmentSsTravelDetailWebBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is only used by the inflater for layout params, since inflation never attaches.
     * The root is added by hand when attachToParent is true, and passing true with a null parent
     * throws a NullPointerException at parent.addView.
     */
    @NonNull
    public static FragmentSsTravelDetailWebBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent
    ) {
        final View root = inflater.inflate(R.layout.fragment_ss_travel_detail_web, parent, false);
        // Attaching happens before bind, so the root is already in the parent if bind then throws
        // for a missing view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order, and the first one not found ends the search
     * and is reported. For example, with both favBtn and webView missing, favBtn is checked first
     * and is the one named in the exception.
     */
    @NonNull
    public static FragmentSsTravelDetailWebBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress; it is assigned before each lookup so that, on
        // leaving the labeled block, it names the view that was missing.
        int id;
        missingId: {
            id = R.id.copy_btn;
            // The generic lookup takes its return type from the variable, so a view with this id
            // but of another class fails here with a ClassCastException rather than the
            // missing-view error.
            final ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
            if (copyBtn != null) {
                id = R.id.dummy_status_bar;
                final View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
                if (dummyStatusBar != null) {
                    id = R.id.favBtn;
                    final RelativeLayout favBtn = ViewBindings.findChildViewById(rootView, id);
                    if (favBtn != null) {
                        id = R.id.favImage;
                        final ImageView favImage = ViewBindings.findChildViewById(rootView, id);
                        if (favImage != null) {
                            id = R.id.fbBtn;
                            final ImageView fbBtn = ViewBindings.findChildViewById(rootView, id);
                            if (fbBtn != null) {
                                id = R.id.guidelinev20;
                                final Guideline guidelinev20 = ViewBindings.findChildViewById(rootView, id);
                                if (guidelinev20 != null) {
                                    id = R.id.guidelinev80;
                                    final Guideline guidelinev80 = ViewBindings.findChildViewById(rootView, id);
                                    if (guidelinev80 != null) {
                                        id = R.id.leftImg;
                                        final ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
                                        if (leftImg != null) {
                                            id = R.id.leftVw;
                                            final RelativeLayout leftVw = ViewBindings.findChildViewById(rootView, id);
                                            if (leftVw != null) {
                                                id = R.id.lineBtn;
                                                final ImageView lineBtn = ViewBindings.findChildViewById(rootView, id);
                                                if (lineBtn != null) {
                                                    id = R.id.messengerBtn;
                                                    final ImageView messengerBtn = ViewBindings.findChildViewById(rootView, id);
                                                    if (messengerBtn != null) {
                                                        id = R.id.scrollView;
                                                        final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                        if (scrollView != null) {
                                                            id = R.id.shareBtn;
                                                            final ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
                                                            if (shareBtn != null) {
                                                                id = R.id.shareLayout;
                                                                final LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (shareLayout != null) {
                                                                    id = R.id.title;
                                                                    final MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
                                                                    if (title != null) {
                                                                        id = R.id.titleVw;
                                                                        final RelativeLayout titleVw = ViewBindings.findChildViewById(rootView, id);
                                                                        if (titleVw != null) {
                                                                            id = R.id.urlBtn;
                                                                            final ImageView urlBtn = ViewBindings.findChildViewById(rootView, id);
                                                                            if (urlBtn != null) {
                                                                                id = R.id.webView;
                                                                                final WebView webView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (webView != null) {
                                                                                    // Reached only when all eighteen lookups succeeded;
                                                                                    // the cast throws a ClassCastException if the root
                                                                                    // is not a ConstraintLayout.
                                                                                    return new FragmentSsTravelDetailWebBinding(
                                                                                        (ConstraintLayout) rootView,
                                                                                        copyBtn,
                                                                                        dummyStatusBar,
                                                                                        favBtn,
                                                                                        favImage,
                                                                                        fbBtn,
                                                                                        guidelinev20,
                                                                                        guidelinev80,
                                                                                        leftImg,
                                                                                        leftVw,
                                                                                        lineBtn,
                                                                                        messengerBtn,
                                                                                        scrollView,
                                                                                        shareBtn,
                                                                                        shareLayout,
                                                                                        title,
                                                                                        titleVw,
                                                                                        urlBtn,
                                                                                        webView
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every path that leaves the block without returning passes here, so the code below
            // runs only when some view was missing.
            break missingId;
        }
        // Turns the saved numeric id into its full resource name, so the message identifies the
        // view by its layout id rather than a number.
        final String missingId = ((rootView.getResources().getResourceName(id)));
        // Thrown instead of returning null, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
