/*
 * Wraps the activity_school_add layout in typed fields: search bar, three filter rows, a results
 * RecyclerView, title and buttons, and three embedded bottom-sheet layouts. inflate builds the
 * tree and passes its root to bind. bind looks up twenty-four ids in a fixed order. Each
 * bottom-sheet container is found as a plain View and then wrapped in its own binding class, so
 * callers reach a sheet's inner views through a nested binding rather than directly. The first id
 * that cannot be found stops the pass and becomes the subject of the thrown NullPointerException.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draranix.base.ui.MarqueeTextView;

import gov.cynenex.trfinapp.R;

/**
 * Instances come only from bind, which fills every constructor argument from one pass over the
 * tree.
 */
public final class ActivitySchoolAddBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind produces it by casting, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addToStorage;

    @NonNull
    public final ImageView backBtn;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View bgForBottomSheet;

    /**
     * A nested binding over the bottomSheetCityFilter container, not the container View itself.
     * The container is reachable through this binding's own root.
     */
    @NonNull
    public final BottomSheetCityFilterBinding bottomSheetCityFilter;

    /**
     * A nested binding created from the bottomSheetNearbyFilter container in bind. Its inner views
     * belong to that binding class.
     */
    @NonNull
    public final BottomSheetNearbyFilterBinding bottomSheetNearbyFilter;

    /**
     * A nested binding created from the bottomSheetSchoolFilter container. It is set only if that
     * container was found before the later lookups ran.
     */
    @NonNull
    public final BottomSheetSchoolFilterBinding bottomSheetSchoolFilter;

    @NonNull
    public final TextView cancelBt;

    @NonNull
    public final ImageView cancelSearchBt;

    @NonNull
    public final ImageView cityFilterImg;

    @NonNull
    public final LinearLayout cityFilterLayer;

    /**
     * Typed as MarqueeTextView so callers can use that class's members. The lookup casts to it, so
     * the view with this id must be of that class.
     */
    @NonNull
    public final MarqueeTextView cityFilterTxt;

    @NonNull
    public final TextView clearFilter;

    @NonNull
    public final ImageView nearbyFilterImg;

    @NonNull
    public final LinearLayout nearbyFilterLayer;

    @NonNull
    public final MarqueeTextView nearbyFilterTxt;

    @NonNull
    public final LinearLayout schoolFilterBar;

    @NonNull
    public final ImageView schoolFilterImg;

    @NonNull
    public final LinearLayout schoolFilterLayer;

    @NonNull
    public final MarqueeTextView schoolFilterTxt;

    @NonNull
    public final TextView schoolMainTitle;

    @NonNull
    public final LinearLayout schoolSearchBar;

    /**
     * Found by id like the other views. This binding sets no adapter or layout manager on it, so
     * that setup is left to the code that holds the binding.
     */
    @NonNull
    public final RecyclerView schoolSortRecyclerView;

    @NonNull
    public final EditText searchBarText;

    @NonNull
    public final LinearLayout titleBg;

    /**
     * The arguments follow the same order as the lookups in bind. Each is stored unchanged, and
     * the three bottom sheets arrive already wrapped in their nested bindings.
     */
    private ActivitySchoolAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addToStorage,
                                     @NonNull ImageView backBtn, @NonNull View bgForBottomSheet,
                                     @NonNull BottomSheetCityFilterBinding bottomSheetCityFilter,
                                     @NonNull BottomSheetNearbyFilterBinding bottomSheetNearbyFilter,
                                     @NonNull BottomSheetSchoolFilterBinding bottomSheetSchoolFilter,
                                     @NonNull TextView cancelBt, @NonNull ImageView cancelSearchBt,
                                     @NonNull ImageView cityFilterImg, @NonNull LinearLayout cityFilterLayer,
                                     @NonNull MarqueeTextView cityFilterTxt, @NonNull TextView clearFilter,
                                     @NonNull ImageView nearbyFilterImg, @NonNull LinearLayout nearbyFilterLayer,
                                     @NonNull MarqueeTextView nearbyFilterTxt, @NonNull LinearLayout schoolFilterBar,
                                     @NonNull ImageView schoolFilterImg, @NonNull LinearLayout schoolFilterLayer,
                                     @NonNull MarqueeTextView schoolFilterTxt, @NonNull TextView schoolMainTitle,
                                     @NonNull LinearLayout schoolSearchBar,
                                     @NonNull RecyclerView schoolSortRecyclerView,
                                     @NonNull EditText searchBarText, @NonNull LinearLayout titleBg) {
        this.rootView = rootView;
        this.addToStorage = addToStorage;
        this.backBtn = backBtn;
        this.bgForBottomSheet = bgForBottomSheet;
        this.bottomSheetCityFilter = bottomSheetCityFilter;
        this.bottomSheetNearbyFilter = bottomSheetNearbyFilter;
        this.bottomSheetSchoolFilter = bottomSheetSchoolFilter;
        this.cancelBt = cancelBt;
        this.cancelSearchBt = cancelSearchBt;
        this.cityFilterImg = cityFilterImg;
        this.cityFilterLayer = cityFilterLayer;
        this.cityFilterTxt = cityFilterTxt;
        this.clearFilter = clearFilter;
        this.nearbyFilterImg = nearbyFilterImg;
        this.nearbyFilterLayer = nearbyFilterLayer;
        this.nearbyFilterTxt = nearbyFilterTxt;
        this.schoolFilterBar = schoolFilterBar;
        this.schoolFilterImg = schoolFilterImg;
        this.schoolFilterLayer = schoolFilterLayer;
        this.schoolFilterTxt = schoolFilterTxt;
        this.schoolMainTitle = schoolMainTitle;
        this.schoolSearchBar = schoolSearchBar;
        this.schoolSortRecyclerView = schoolSortRecyclerView;
        this.searchBarText = searchBarText;
        this.titleBg = titleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchoolAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchoolAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The tree is always inflated detached, with parent used only for layout parameters.
        // Attaching is a separate addView, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.activity_school_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchoolAddBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every lookup below first stores its id and then breaks out if the view is null. The
        // throw after the block therefore always reports the first missing view. For example, if
        // addToStorage and backBtn exist but bgForBottomSheet does not, the message names
        // bgForBottomSheet and none of the later views are searched.
        missingId: {
            id = R.id.addToStorage;
            TextView addToStorage = ViewBindings.findChildViewById(rootView, id);
            if (addToStorage == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.bgForBottomSheet;
            View bgForBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bgForBottomSheet == null) {
                break missingId;
            }

            // Only the container is checked here. Its children are not looked up by this method
            // but by the nested bind on the next step, so a failure there comes from that call,
            // not from this block's throw.
            id = R.id.bottomSheetCityFilter;
            View bottomSheetCityFilter = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCityFilter == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so a missing city sheet is reported
            // before the nearby and school sheets are searched.
            BottomSheetCityFilterBinding bindingBottomSheetCityFilter = BottomSheetCityFilterBinding.bind(bottomSheetCityFilter);

            // Same pattern as the city sheet: find the container, break if absent, then wrap it in
            // its own binding.
            id = R.id.bottomSheetNearbyFilter;
            View bottomSheetNearbyFilter = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetNearbyFilter == null) {
                break missingId;
            }
            BottomSheetNearbyFilterBinding bindingBottomSheetNearbyFilter = BottomSheetNearbyFilterBinding.bind(bottomSheetNearbyFilter);

            // The third bottom sheet, checked after the nearby sheet. A missing nearby container
            // is reported first even if this one is absent too.
            id = R.id.bottomSheetSchoolFilter;
            View bottomSheetSchoolFilter = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSchoolFilter == null) {
                break missingId;
            }
            BottomSheetSchoolFilterBinding bindingBottomSheetSchoolFilter = BottomSheetSchoolFilterBinding.bind(bottomSheetSchoolFilter);

            // From here on the lookups return the final view types directly, with no nested
            // binding step.
            id = R.id.cancelBt;
            TextView cancelBt = ViewBindings.findChildViewById(rootView, id);
            if (cancelBt == null) {
                break missingId;
            }

            id = R.id.cancelSearchBt;
            ImageView cancelSearchBt = ViewBindings.findChildViewById(rootView, id);
            if (cancelSearchBt == null) {
                break missingId;
            }

            id = R.id.cityFilterImg;
            ImageView cityFilterImg = ViewBindings.findChildViewById(rootView, id);
            if (cityFilterImg == null) {
                break missingId;
            }

            // Each filter row has a LinearLayout layer, an ImageView and a MarqueeTextView, looked
            // up one after another. The city row comes first, then nearby, then school.
            id = R.id.cityFilterLayer;
            LinearLayout cityFilterLayer = ViewBindings.findChildViewById(rootView, id);
            if (cityFilterLayer == null) {
                break missingId;
            }

            id = R.id.cityFilterTxt;
            MarqueeTextView cityFilterTxt = ViewBindings.findChildViewById(rootView, id);
            if (cityFilterTxt == null) {
                break missingId;
            }

            id = R.id.clearFilter;
            TextView clearFilter = ViewBindings.findChildViewById(rootView, id);
            if (clearFilter == null) {
                break missingId;
            }

            id = R.id.nearbyFilterImg;
            ImageView nearbyFilterImg = ViewBindings.findChildViewById(rootView, id);
            if (nearbyFilterImg == null) {
                break missingId;
            }

            id = R.id.nearbyFilterLayer;
            LinearLayout nearbyFilterLayer = ViewBindings.findChildViewById(rootView, id);
            if (nearbyFilterLayer == null) {
                break missingId;
            }

            id = R.id.nearbyFilterTxt;
            MarqueeTextView nearbyFilterTxt = ViewBindings.findChildViewById(rootView, id);
            if (nearbyFilterTxt == null) {
                break missingId;
            }

            // schoolFilterBar is looked up separately from the school row's layer, image and text,
            // and must exist in its own right for bind to succeed.
            id = R.id.schoolFilterBar;
            LinearLayout schoolFilterBar = ViewBindings.findChildViewById(rootView, id);
            if (schoolFilterBar == null) {
                break missingId;
            }

            id = R.id.schoolFilterImg;
            ImageView schoolFilterImg = ViewBindings.findChildViewById(rootView, id);
            if (schoolFilterImg == null) {
                break missingId;
            }

            id = R.id.schoolFilterLayer;
            LinearLayout schoolFilterLayer = ViewBindings.findChildViewById(rootView, id);
            if (schoolFilterLayer == null) {
                break missingId;
            }

            id = R.id.schoolFilterTxt;
            MarqueeTextView schoolFilterTxt = ViewBindings.findChildViewById(rootView, id);
            if (schoolFilterTxt == null) {
                break missingId;
            }

            id = R.id.schoolMainTitle;
            TextView schoolMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (schoolMainTitle == null) {
                break missingId;
            }

            id = R.id.schoolSearchBar;
            LinearLayout schoolSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (schoolSearchBar == null) {
                break missingId;
            }

            id = R.id.schoolSortRecyclerView;
            RecyclerView schoolSortRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (schoolSortRecyclerView == null) {
                break missingId;
            }

            // The search input is found as an EditText. The view with this id must be an EditText
            // or one of its subclasses.
            id = R.id.searchBarText;
            EditText searchBarText = ViewBindings.findChildViewById(rootView, id);
            if (searchBarText == null) {
                break missingId;
            }

            // The last lookup. Reaching past it means all twenty-four ids were found.
            id = R.id.titleBg;
            LinearLayout titleBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBg == null) {
                break missingId;
            }

            // Casting rootView here is what ties the binding to a ConstraintLayout root. The
            // nested bindings are passed rather than their container Views.
            return new ActivitySchoolAddBinding((ConstraintLayout) rootView, addToStorage, backBtn, bgForBottomSheet,
                    bindingBottomSheetCityFilter, bindingBottomSheetNearbyFilter, bindingBottomSheetSchoolFilter,
                    cancelBt, cancelSearchBt, cityFilterImg, cityFilterLayer, cityFilterTxt, clearFilter,
                    nearbyFilterImg, nearbyFilterLayer, nearbyFilterTxt, schoolFilterBar, schoolFilterImg,
                    schoolFilterLayer, schoolFilterTxt, schoolMainTitle, schoolSearchBar, schoolSortRecyclerView,
                    searchBarText, titleBg);
        }
        // The id at this point is the one whose lookup broke out. getResourceName gives it in
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
