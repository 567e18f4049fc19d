/*
 * Gives typed access to the views of the fragment_digi_pop_science layout, so callers avoid their
 * own ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * every required child by ID, checks that each one exists, and hands them all to the private
 * constructor, which sets final fields once. If a child is missing, binding stops with a
 * NullPointerException naming the first absent ID. The titleVw child is exposed as its own
 * ViewTitleBinding instead of a raw view.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gov.cynenex.trfinapp.R;

public final class FragmentDigiPopScienceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView TextView;

  @NonNull
  public final TextView TextView2;

  @NonNull
  public final TextView TextView3;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View dummyStatusBar;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final CardView imageCardView1;

  @NonNull
  public final LinearLayout menuAstronomical;

  @NonNull
  public final LinearLayout menuEarthQuake;

  @NonNull
  public final LinearLayout menuMarine;

  @NonNull
  public final LinearLayout menuPrevention;

  @NonNull
  public final LinearLayout menuWeather;

  @NonNull
  public final TextView question;

  @NonNull
  public final ConstraintLayout scienceEveryDay;

  @NonNull
  public final ImageView scienceEveryDayImg;

  @NonNull
  public final LinearLayout scienceMenu;

  /**
   * Holds the child with ID titleVw after ViewTitleBinding.bind has wrapped it, so the included
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ViewTitleBinding titleVw;

  @NonNull
  public final ConstraintLayout weatherKnowledgeVw;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The constructor
   * stores its arguments without checking them again.
   */
  private FragmentDigiPopScienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView TextView, @NonNull TextView TextView2, @NonNull TextView TextView3,
      @NonNull View dummyStatusBar, @NonNull CardView imageCardView, @NonNull CardView imageCardView1,
      @NonNull LinearLayout menuAstronomical, @NonNull LinearLayout menuEarthQuake,
      @NonNull LinearLayout menuMarine, @NonNull LinearLayout menuPrevention,
      @NonNull LinearLayout menuWeather, @NonNull TextView question,
      @NonNull ConstraintLayout scienceEveryDay, @NonNull ImageView scienceEveryDayImg,
      @NonNull LinearLayout scienceMenu, @NonNull ViewTitleBinding titleVw,
      @NonNull ConstraintLayout weatherKnowledgeVw) {
    this.rootView = rootView;
    this.TextView = TextView;
    this.TextView2 = TextView2;
    this.TextView3 = TextView3;
    this.dummyStatusBar = dummyStatusBar;
    this.imageCardView = imageCardView;
    this.imageCardView1 = imageCardView1;
    this.menuAstronomical = menuAstronomical;
    this.menuEarthQuake = menuEarthQuake;
    this.menuMarine = menuMarine;
    this.menuPrevention = menuPrevention;
    this.menuWeather = menuWeather;
    this.question = question;
    this.scienceEveryDay = scienceEveryDay;
    this.scienceEveryDayImg = scienceEveryDayImg;
    this.scienceMenu = scienceMenu;
    this.titleVw = titleVw;
    this.weatherKnowledgeVw = weatherKnowledgeVw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout params then come from the layout
   * alone, and the caller must add getRoot to a container.
   */
  @NonNull
  public static FragmentDigiPopScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent reaches the inflater only for layout params, with attach set to false. Attaching
   * happens afterwards through addView, so attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static FragmentDigiPopScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_digi_pop_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigiPopScienceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names exactly the
    // child that was not found. Lookups run in the order written: if both menu_marine and question
    // are absent, the error names menu_marine.
    missingId: {
      id = R.id.TextView;
      // ViewBindings.findChildViewById searches the views beneath rootView, so a match on
      // rootView's own ID is not enough.
      TextView TextView = ViewBindings.findChildViewById(rootView, id);
      if (TextView == null) {
        break missingId;
      }

      id = R.id.TextView2;
      TextView TextView2 = ViewBindings.findChildViewById(rootView, id);
      if (TextView2 == null) {
        break missingId;
      }

      id = R.id.TextView3;
      TextView TextView3 = ViewBindings.findChildViewById(rootView, id);
      if (TextView3 == null) {
        break missingId;
      }

      id = R.id.dummy_status_bar;
      View dummyStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (dummyStatusBar == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.imageCardView1;
      CardView imageCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView1 == null) {
        break missingId;
      }

      id = R.id.menu_astronomical;
      LinearLayout menuAstronomical = ViewBindings.findChildViewById(rootView, id);
      if (menuAstronomical == null) {
        break missingId;
      }

      id = R.id.menu_earth_quake;
      LinearLayout menuEarthQuake = ViewBindings.findChildViewById(rootView, id);
      if (menuEarthQuake == null) {
        break missingId;
      }

      id = R.id.menu_marine;
      LinearLayout menuMarine = ViewBindings.findChildViewById(rootView, id);
      if (menuMarine == null) {
        break missingId;
      }

      id = R.id.menu_prevention;
      LinearLayout menuPrevention = ViewBindings.findChildViewById(rootView, id);
      if (menuPrevention == null) {
        break missingId;
      }

      id = R.id.menu_weather;
      LinearLayout menuWeather = ViewBindings.findChildViewById(rootView, id);
      if (menuWeather == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.science_every_day;
      ConstraintLayout scienceEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (scienceEveryDay == null) {
        break missingId;
      }

      id = R.id.science_every_day_img;
      ImageView scienceEveryDayImg = ViewBindings.findChildViewById(rootView, id);
      if (scienceEveryDayImg == null) {
        break missingId;
      }

      id = R.id.science_menu;
      LinearLayout scienceMenu = ViewBindings.findChildViewById(rootView, id);
      if (scienceMenu == null) {
        break missingId;
      }

      id = R.id.titleVw;
      // Fetched as a plain View because the next step wraps it in ViewTitleBinding.bind before the
      // remaining lookup runs.
      View titleVw = ViewBindings.findChildViewById(rootView, id);
      if (titleVw == null) {
        break missingId;
      }
      ViewTitleBinding binding_titleVw = ViewTitleBinding.bind(titleVw);

      id = R.id.weather_knowledgeVw;
      ConstraintLayout weatherKnowledgeVw = ViewBindings.findChildViewById(rootView, id);
      if (weatherKnowledgeVw == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentDigiPopScienceBinding((ConstraintLayout) rootView, TextView, TextView2,
          TextView3, dummyStatusBar, imageCardView, imageCardView1, menuAstronomical,
          menuEarthQuake, menuMarine, menuPrevention, menuWeather, question, scienceEveryDay,
          scienceEveryDayImg, scienceMenu, binding_titleVw, weatherKnowledgeVw);
    }
    // Turns the numeric ID into its full resource name, so the message points at the entry in the
    // layout XML rather than at an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
