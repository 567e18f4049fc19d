/*
 * Wraps one inflated copy of the adapter_school_main_data layout and exposes its child views as
 * typed, final, public fields, so callers can reach them without repeated lookups. The static
 * inflate overloads build the view tree and hand its root to bind. bind looks up the required ids
 * in a fixed order with ViewBindings.findChildViewById, stops at the first one that is absent, and
 * otherwise passes every view it found to the private constructor. An instance can therefore only
 * come from bind, and once it exists all of its fields are non-null and point into the single tree
 * returned by getRoot.
 */
package gov.cynenex.trfinapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;

import gov.cynenex.trfinapp.R;

/**
 * A view binding for the school main data adapter item layout.
 */
public final class AdapterSchoolMainDataBinding implements ViewBinding {
  /**
   * The root of the inflated tree as handed to bind. bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails with a ClassCastException before any field is
   * filled.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The aqiLayer01 to aqiLayer06 rows are found by ids of the same names. Like every field here,
   * each is assigned once in the constructor. Because bind refuses to build an instance when any
   * lookup is missing, none of them is ever null for the life of the binding.
   */
  @NonNull
  public final LinearLayout aqiLayer01;

  @NonNull
  public final LinearLayout aqiLayer02;

  @NonNull
  public final LinearLayout aqiLayer03;

  @NonNull
  public final LinearLayout aqiLayer04;

  @NonNull
  public final LinearLayout aqiLayer05;

  @NonNull
  public final LinearLayout aqiLayer06;

  /**
   * Not looked up by id: bind reuses the root view itself for this field. bodyLayout and getRoot()
   * therefore return the same ConstraintLayout object, and changing properties through one changes
   * the other.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Name kept as it stands from the id fUVLayer. The declared RelativeLayout type must match the
   * element in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout fUVLayer;

  /**
   * A RecyclerView found by the id forecastArray. Nothing in this class sets its layout manager or
   * adapter; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView forecastArray;

  @NonNull
  public final RelativeLayout forecastArrayLayer;

  /**
   * One of two HorizontalScrollView fields; the other is infoUVSubArea. A HorizontalScrollView can
   * host only a single direct child, so content meant to scroll sideways has to sit inside one
   * container under it.
   */
  @NonNull
  public final HorizontalScrollView forecastLayer;

  /**
   * A chart view from the com.github.mikephil.charting package, held under the id
   * forecastLineChart. The layout must declare LineChart or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LineChart forecastLineChart;

  @NonNull
  public final LinearLayout forecastTabLayer;

  @NonNull
  public final ImageView infoAirImg;

  @NonNull
  public final ConstraintLayout infoAirItemLayer;

  /**
   * Odd name kept as declared. infoAirItemOC, infoUVItemOC and infoWindItemOC are three separate
   * ImageViews, one per item group named air, UV and wind. Each is found by its own id, so
   * changing one leaves the other two untouched.
   */
  @NonNull
  public final ImageView infoAirItemOC;

  @NonNull
  public final LinearLayout infoAirLayer;

  @NonNull
  public final ImageView infoAirSubImg01;

  @NonNull
  public final ImageView infoAirSubImg02;

  @NonNull
  public final ImageView infoAirSubImg03;

  @NonNull
  public final ImageView infoAirSubImg04;

  @NonNull
  public final ImageView infoAirSubImg05;

  @NonNull
  public final TextView infoAirSubTxt;

  /**
   * Found through the id infoAirSubTxt_01. The underscore is dropped in the field and constructor
   * parameter name, so searching the code for the field name will not find the layout id.
   */
  @NonNull
  public final TextView infoAirSubTxt01;

  /**
   * infoAirTxt1 to infoAirTxt3 are three distinct TextViews with their own ids. bind fetches them
   * in numeric order, right after infoAirSubTxt_01.
   */
  @NonNull
  public final TextView infoAirTxt1;

  @NonNull
  public final TextView infoAirTxt2;

  @NonNull
  public final TextView infoAirTxt3;

  @NonNull
  public final ImageView infoSunriseImg;

  @NonNull
  public final TextView infoSunriseTxt;

  @NonNull
  public final ImageView infoSunsetImg;

  @NonNull
  public final TextView infoSunsetTxt;

  @NonNull
  public final TextView infoUV;

  @NonNull
  public final ImageView infoUVImg;

  @NonNull
  public final ConstraintLayout infoUVItemLayer;

  @NonNull
  public final ImageView infoUVItemOC;

  @NonNull
  public final LinearLayout infoUVLayer;

  /**
   * The second HorizontalScrollView, found by the id infoUVSubArea. bind looks it up after
   * infoUVLayer and before the seven infoUVSubImg views.
   */
  @NonNull
  public final HorizontalScrollView infoUVSubArea;

  /**
   * infoUVSubImg01 to infoUVSubImg07 are seven ImageViews, two more than the five infoAirSubImg
   * views. Each is a separate required lookup, so removing any one from the layout makes bind
   * throw.
   */
  @NonNull
  public final ImageView infoUVSubImg01;

  @NonNull
  public final ImageView infoUVSubImg02;

  @NonNull
  public final ImageView infoUVSubImg03;

  @NonNull
  public final ImageView infoUVSubImg04;

  @NonNull
  public final ImageView infoUVSubImg05;

  @NonNull
  public final ImageView infoUVSubImg06;

  @NonNull
  public final ImageView infoUVSubImg07;

  /**
   * Two fields differ only by letter case: infoUVSubTxt here and infoUvSubTxt below. They are
   * found by two different ids and are two different TextViews, so the capitalization decides
   * which view a caller gets.
   */
  @NonNull
  public final TextView infoUVSubTxt;

  @NonNull
  public final TextView infoUVTxt;

  @NonNull
  public final TextView infoUVTxt1;

  @NonNull
  public final TextView infoUVTxt2;

  /**
   * The lower-case counterpart of infoUVSubTxt. bind looks it up after infoUVTxt2 and before
   * infoWindImg.
   */
  @NonNull
  public final TextView infoUvSubTxt;

  @NonNull
  public final ImageView infoWindImg;

  @NonNull
  public final ConstraintLayout infoWindItemLayer;

  @NonNull
  public final ImageView infoWindItemOC;

  @NonNull
  public final LinearLayout infoWindLayer;

  @NonNull
  public final TextView infoWindSubTxt;

  /**
   * Found by the id infoWindSubTxt_01, and infoWindSubTxt02 by infoWindSubTxt_02. As with
   * infoAirSubTxt01, the field names drop the underscore of their ids.
   */
  @NonNull
  public final TextView infoWindSubTxt01;

  @NonNull
  public final TextView infoWindSubTxt02;

  /**
   * infoWindTxt1 to infoWindTxt4 are four TextViews, one more than the infoAirTxt set. bind
   * requires every one of them.
   */
  @NonNull
  public final TextView infoWindTxt1;

  @NonNull
  public final TextView infoWindTxt2;

  @NonNull
  public final TextView infoWindTxt3;

  @NonNull
  public final TextView infoWindTxt4;

  /**
   * leftTab has companion fields leftTabInfo, leftTabInfoTxt1 and leftTabInfoTxt2, and rightTab
   * has the matching right-side set. All eight are separate lookups, so the layout must contain
   * every one of them.
   */
  @NonNull
  public final TextView leftTab;

  @NonNull
  public final LinearLayout leftTabInfo;

  @NonNull
  public final TextView leftTabInfoTxt1;

  @NonNull
  public final TextView leftTabInfoTxt2;

  @NonNull
  public final TextView rightTab;

  @NonNull
  public final LinearLayout rightTabInfo;

  @NonNull
  public final TextView rightTabInfoTxt1;

  @NonNull
  public final TextView rightTabInfoTxt2;

  @NonNull
  public final TextView topBodyTemperature;

  @NonNull
  public final TextView topDateTime;

  @NonNull
  public final TextView topHumidity;

  /**
   * Typed as a plain ImageView, unlike topWeatherImg, so any ImageView subclass in the layout
   * satisfies the assignment in bind.
   */
  @NonNull
  public final ImageView topMoon;

  @NonNull
  public final TextView topTemperature;

  /**
   * Typed as the Material ShapeableImageView rather than a plain ImageView, so callers can use its
   * shape-appearance methods without a cast. The layout element must be that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final ShapeableImageView topWeatherImg;

  @NonNull
  public final TextView topWeatherTxt;

  /**
   * uvLayer01 to uvLayer05 are five ids looked up one after another in bind. Adding a sixth row to
   * the layout changes nothing here unless a field, a constructor parameter and a lookup are added
   * together.
   */
  @NonNull
  public final LinearLayout uvLayer01;

  @NonNull
  public final LinearLayout uvLayer02;

  @NonNull
  public final LinearLayout uvLayer03;

  @NonNull
  public final LinearLayout uvLayer04;

  @NonNull
  public final LinearLayout uvLayer05;

  /**
   * bind looks this view up between the uv and wind rows. The lookups run in the same order as the
   * fields are declared, which need not match where the views sit on screen.
   */
  @NonNull
  public final LinearLayout weatherStatusLayer;

  /**
   * windLayer01 through windLayer13 are the last lookups in bind. A missing wind row is therefore
   * only reported when every earlier view was found.
   */
  @NonNull
  public final LinearLayout windLayer01;

  @NonNull
  public final LinearLayout windLayer02;

  @NonNull
  public final LinearLayout windLayer03;

  @NonNull
  public final LinearLayout windLayer04;

  @NonNull
  public final LinearLayout windLayer05;

  @NonNull
  public final LinearLayout windLayer06;

  @NonNull
  public final LinearLayout windLayer07;

  @NonNull
  public final LinearLayout windLayer08;

  @NonNull
  public final LinearLayout windLayer09;

  @NonNull
  public final LinearLayout windLayer10;

  @NonNull
  public final LinearLayout windLayer11;

  @NonNull
  public final LinearLayout windLayer12;

  /**
   * Last field. Its position matches the final constructor parameter and the final argument of the
   * call in bind, and all three lists must keep the same order.
   */
  @NonNull
  public final LinearLayout windLayer13;

  /**
   * Private, so bind is the only way to make an instance. Parameters are positional and many share
   * a type, so swapping two LinearLayout or TextView arguments here or at the call in bind would
   * still compile and silently attach fields to the wrong views.
   */
  private AdapterSchoolMainDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aqiLayer01, @NonNull LinearLayout aqiLayer02,
      @NonNull LinearLayout aqiLayer03, @NonNull LinearLayout aqiLayer04,
      @NonNull LinearLayout aqiLayer05, @NonNull LinearLayout aqiLayer06,
      @NonNull ConstraintLayout bodyLayout, @NonNull RelativeLayout fUVLayer,
      @NonNull RecyclerView forecastArray, @NonNull RelativeLayout forecastArrayLayer,
      @NonNull HorizontalScrollView forecastLayer, @NonNull LineChart forecastLineChart,
      @NonNull LinearLayout forecastTabLayer, @NonNull ImageView infoAirImg,
      @NonNull ConstraintLayout infoAirItemLayer, @NonNull ImageView infoAirItemOC,
      @NonNull LinearLayout infoAirLayer, @NonNull ImageView infoAirSubImg01,
      @NonNull ImageView infoAirSubImg02, @NonNull ImageView infoAirSubImg03,
      @NonNull ImageView infoAirSubImg04, @NonNull ImageView infoAirSubImg05,
      @NonNull TextView infoAirSubTxt, @NonNull TextView infoAirSubTxt01,
      @NonNull TextView infoAirTxt1, @NonNull TextView infoAirTxt2, @NonNull TextView infoAirTxt3,
      @NonNull ImageView infoSunriseImg, @NonNull TextView infoSunriseTxt,
      @NonNull ImageView infoSunsetImg, @NonNull TextView infoSunsetTxt, @NonNull TextView infoUV,
      @NonNull ImageView infoUVImg, @NonNull ConstraintLayout infoUVItemLayer,
      @NonNull ImageView infoUVItemOC, @NonNull LinearLayout infoUVLayer,
      @NonNull HorizontalScrollView infoUVSubArea, @NonNull ImageView infoUVSubImg01,
      @NonNull ImageView infoUVSubImg02, @NonNull ImageView infoUVSubImg03,
      @NonNull ImageView infoUVSubImg04, @NonNull ImageView infoUVSubImg05,
      @NonNull ImageView infoUVSubImg06, @NonNull ImageView infoUVSubImg07,
      @NonNull TextView infoUVSubTxt, @NonNull TextView infoUVTxt, @NonNull TextView infoUVTxt1,
      @NonNull TextView infoUVTxt2, @NonNull TextView infoUvSubTxt, @NonNull ImageView infoWindImg,
      @NonNull ConstraintLayout infoWindItemLayer, @NonNull ImageView infoWindItemOC,
      @NonNull LinearLayout infoWindLayer, @NonNull TextView infoWindSubTxt,
      @NonNull TextView infoWindSubTxt01, @NonNull TextView infoWindSubTxt02,
      @NonNull TextView infoWindTxt1, @NonNull TextView infoWindTxt2, @NonNull TextView infoWindTxt3,
      @NonNull TextView infoWindTxt4, @NonNull TextView leftTab, @NonNull LinearLayout leftTabInfo,
      @NonNull TextView leftTabInfoTxt1, @NonNull TextView leftTabInfoTxt2,
      @NonNull TextView rightTab, @NonNull LinearLayout rightTabInfo,
      @NonNull TextView rightTabInfoTxt1, @NonNull TextView rightTabInfoTxt2,
      @NonNull TextView topBodyTemperature, @NonNull TextView topDateTime,
      @NonNull TextView topHumidity, @NonNull ImageView topMoon,
      @NonNull TextView topTemperature, @NonNull ShapeableImageView topWeatherImg,
      @NonNull TextView topWeatherTxt, @NonNull LinearLayout uvLayer01,
      @NonNull LinearLayout uvLayer02, @NonNull LinearLayout uvLayer03,
      @NonNull LinearLayout uvLayer04, @NonNull LinearLayout uvLayer05,
      @NonNull LinearLayout weatherStatusLayer, @NonNull LinearLayout windLayer01,
      @NonNull LinearLayout windLayer02, @NonNull LinearLayout windLayer03,
      @NonNull LinearLayout windLayer04, @NonNull LinearLayout windLayer05,
      @NonNull LinearLayout windLayer06, @NonNull LinearLayout windLayer07,
      @NonNull LinearLayout windLayer08, @NonNull LinearLayout windLayer09,
      @NonNull LinearLayout windLayer10, @NonNull LinearLayout windLayer11,
      @NonNull LinearLayout windLayer12, @NonNull LinearLayout windLayer13) {
    // Stores the root only for getRoot. bodyLayout, assigned below, receives the same object from
    // bind.
    this.rootView = rootView;
    this.aqiLayer01 = aqiLayer01;
    this.aqiLayer02 = aqiLayer02;
    this.aqiLayer03 = aqiLayer03;
    this.aqiLayer04 = aqiLayer04;
    this.aqiLayer05 = aqiLayer05;
    this.aqiLayer06 = aqiLayer06;
    this.bodyLayout = bodyLayout;
    this.fUVLayer = fUVLayer;
    this.forecastArray = forecastArray;
    this.forecastArrayLayer = forecastArrayLayer;
    this.forecastLayer = forecastLayer;
    this.forecastLineChart = forecastLineChart;
    this.forecastTabLayer = forecastTabLayer;
    this.infoAirImg = infoAirImg;
    this.infoAirItemLayer = infoAirItemLayer;
    this.infoAirItemOC = infoAirItemOC;
    this.infoAirLayer = infoAirLayer;
    this.infoAirSubImg01 = infoAirSubImg01;
    this.infoAirSubImg02 = infoAirSubImg02;
    this.infoAirSubImg03 = infoAirSubImg03;
    this.infoAirSubImg04 = infoAirSubImg04;
    this.infoAirSubImg05 = infoAirSubImg05;
    this.infoAirSubTxt = infoAirSubTxt;
    this.infoAirSubTxt01 = infoAirSubTxt01;
    this.infoAirTxt1 = infoAirTxt1;
    this.infoAirTxt2 = infoAirTxt2;
    this.infoAirTxt3 = infoAirTxt3;
    this.infoSunriseImg = infoSunriseImg;
    this.infoSunriseTxt = infoSunriseTxt;
    this.infoSunsetImg = infoSunsetImg;
    this.infoSunsetTxt = infoSunsetTxt;
    this.infoUV = infoUV;
    this.infoUVImg = infoUVImg;
    this.infoUVItemLayer = infoUVItemLayer;
    this.infoUVItemOC = infoUVItemOC;
    this.infoUVLayer = infoUVLayer;
    this.infoUVSubArea = infoUVSubArea;
    this.infoUVSubImg01 = infoUVSubImg01;
    this.infoUVSubImg02 = infoUVSubImg02;
    this.infoUVSubImg03 = infoUVSubImg03;
    this.infoUVSubImg04 = infoUVSubImg04;
    this.infoUVSubImg05 = infoUVSubImg05;
    this.infoUVSubImg06 = infoUVSubImg06;
    this.infoUVSubImg07 = infoUVSubImg07;
    this.infoUVSubTxt = infoUVSubTxt;
    this.infoUVTxt = infoUVTxt;
    this.infoUVTxt1 = infoUVTxt1;
    this.infoUVTxt2 = infoUVTxt2;
    this.infoUvSubTxt = infoUvSubTxt;
    this.infoWindImg = infoWindImg;
    this.infoWindItemLayer = infoWindItemLayer;
    this.infoWindItemOC = infoWindItemOC;
    this.infoWindLayer = infoWindLayer;
    this.infoWindSubTxt = infoWindSubTxt;
    this.infoWindSubTxt01 = infoWindSubTxt01;
    this.infoWindSubTxt02 = infoWindSubTxt02;
    this.infoWindTxt1 = infoWindTxt1;
    this.infoWindTxt2 = infoWindTxt2;
    this.infoWindTxt3 = infoWindTxt3;
    this.infoWindTxt4 = infoWindTxt4;
    this.leftTab = leftTab;
    this.leftTabInfo = leftTabInfo;
    this.leftTabInfoTxt1 = leftTabInfoTxt1;
    this.leftTabInfoTxt2 = leftTabInfoTxt2;
    this.rightTab = rightTab;
    this.rightTabInfo = rightTabInfo;
    this.rightTabInfoTxt1 = rightTabInfoTxt1;
    this.rightTabInfoTxt2 = rightTabInfoTxt2;
    this.topBodyTemperature = topBodyTemperature;
    this.topDateTime = topDateTime;
    this.topHumidity = topHumidity;
    this.topMoon = topMoon;
    this.topTemperature = topTemperature;
    this.topWeatherImg = topWeatherImg;
    this.topWeatherTxt = topWeatherTxt;
    this.uvLayer01 = uvLayer01;
    this.uvLayer02 = uvLayer02;
    this.uvLayer03 = uvLayer03;
    this.uvLayer04 = uvLayer04;
    this.uvLayer05 = uvLayer05;
    this.weatherStatusLayer = weatherStatusLayer;
    this.windLayer01 = windLayer01;
    this.windLayer02 = windLayer02;
    this.windLayer03 = windLayer03;
    this.windLayer04 = windLayer04;
    this.windLayer05 = windLayer05;
    this.windLayer06 = windLayer06;
    this.windLayer07 = windLayer07;
    this.windLayer08 = windLayer08;
    this.windLayer09 = windLayer09;
    this.windLayer10 = windLayer10;
    this.windLayer11 = windLayer11;
    this.windLayer12 = windLayer12;
    // Every field is final and set exactly once here, and there are no setters. Pointing a field
    // at a different view requires a new binding made with bind.
    this.windLayer13 = windLayer13;
  }

  /**
   * Satisfies ViewBinding by returning the ConstraintLayout passed in. The return type is narrower
   * than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is also the object held in bodyLayout.
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching. It delegates to the
   * three-argument overload with null and false.
   */
  @NonNull
  public static AdapterSchoolMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root starts
    // without them, so layout_width and layout_height on the root element take no effect, and a
    // later parent supplies its own defaults when the view is added.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. When attachToParent is true, this
   * method calls addView on parent.
   */
  @NonNull
  public static AdapterSchoolMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater returns the
    // inflated root itself rather than the parent. The parent argument still lets it build layout
    // params for the root from the XML.
    View root = inflater.inflate(R.layout.adapter_school_main_data, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's own top view. bind
    // needs that view to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the lookups search the same tree whether or not it now
    // sits inside parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as its root is a ConstraintLayout and it
   * contains every required id with the declared view type. It either returns a complete binding
   * or throws; it never returns a partly filled one.
   */
  @NonNull
  public static AdapterSchoolMainDataBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The local int id is declared before this labeled block so it stays in scope after a break.
    // The label missingId and the later String missingId do not clash, because Java keeps labels
    // and variable names in separate namespaces.
    missingId: {
      // Each step writes the id into id before the lookup. When a lookup returns null, the
      // variable already holds exactly the id that failed. The view type is inferred from the
      // variable the result is assigned to.
      id = R.id.aqiLayer01;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. A required view may sit at any depth below the root.
      LinearLayout aqiLayer01 = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayer01 == null) {
        break missingId;
      }

      id = R.id.aqiLayer02;
      LinearLayout aqiLayer02 = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayer02 == null) {
        break missingId;
      }

      id = R.id.aqiLayer03;
      LinearLayout aqiLayer03 = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayer03 == null) {
        break missingId;
      }

      id = R.id.aqiLayer04;
      LinearLayout aqiLayer04 = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayer04 == null) {
        break missingId;
      }

      id = R.id.aqiLayer05;
      LinearLayout aqiLayer05 = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayer05 == null) {
        break missingId;
      }

      id = R.id.aqiLayer06;
      LinearLayout aqiLayer06 = ViewBindings.findChildViewById(rootView, id);
      if (aqiLayer06 == null) {
        break missingId;
      }

      // The root is reused for bodyLayout instead of being looked up, and the cast happens here,
      // between the aqiLayer06 and fUVLayer lookups. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, which the missing-view path does not handle.
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;

      // Worked case: if the layout lacks fUVLayer, id holds that id and the lookup returns null.
      // The break then skips every lookup from forecastArray on, and control falls through to the
      // throw after the block.
      id = R.id.fUVLayer;
      RelativeLayout fUVLayer = ViewBindings.findChildViewById(rootView, id);
      if (fUVLayer == null) {
        break missingId;
      }

      id = R.id.forecastArray;
      RecyclerView forecastArray = ViewBindings.findChildViewById(rootView, id);
      if (forecastArray == null) {
        break missingId;
      }

      id = R.id.forecastArrayLayer;
      RelativeLayout forecastArrayLayer = ViewBindings.findChildViewById(rootView, id);
      if (forecastArrayLayer == null) {
        break missingId;
      }

      id = R.id.forecastLayer;
      HorizontalScrollView forecastLayer = ViewBindings.findChildViewById(rootView, id);
      if (forecastLayer == null) {
        break missingId;
      }

      // Assigning to a LineChart variable carries a checked cast. A view with this id but of
      // another class throws ClassCastException here rather than being treated as missing.
      id = R.id.forecastLineChart;
      LineChart forecastLineChart = ViewBindings.findChildViewById(rootView, id);
      if (forecastLineChart == null) {
        break missingId;
      }

      id = R.id.forecastTabLayer;
      LinearLayout forecastTabLayer = ViewBindings.findChildViewById(rootView, id);
      if (forecastTabLayer == null) {
        break missingId;
      }

      id = R.id.infoAirImg;
      ImageView infoAirImg = ViewBindings.findChildViewById(rootView, id);
      if (infoAirImg == null) {
        break missingId;
      }

      id = R.id.infoAirItemLayer;
      ConstraintLayout infoAirItemLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoAirItemLayer == null) {
        break missingId;
      }

      id = R.id.infoAirItemOC;
      ImageView infoAirItemOC = ViewBindings.findChildViewById(rootView, id);
      if (infoAirItemOC == null) {
        break missingId;
      }

      id = R.id.infoAirLayer;
      LinearLayout infoAirLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoAirLayer == null) {
        break missingId;
      }

      id = R.id.infoAirSubImg01;
      ImageView infoAirSubImg01 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubImg01 == null) {
        break missingId;
      }

      id = R.id.infoAirSubImg02;
      ImageView infoAirSubImg02 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubImg02 == null) {
        break missingId;
      }

      id = R.id.infoAirSubImg03;
      ImageView infoAirSubImg03 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubImg03 == null) {
        break missingId;
      }

      id = R.id.infoAirSubImg04;
      ImageView infoAirSubImg04 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubImg04 == null) {
        break missingId;
      }

      id = R.id.infoAirSubImg05;
      ImageView infoAirSubImg05 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubImg05 == null) {
        break missingId;
      }

      id = R.id.infoAirSubTxt;
      TextView infoAirSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubTxt == null) {
        break missingId;
      }

      id = R.id.infoAirSubTxt_01;
      TextView infoAirSubTxt01 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirSubTxt01 == null) {
        break missingId;
      }

      id = R.id.infoAirTxt1;
      TextView infoAirTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirTxt1 == null) {
        break missingId;
      }

      id = R.id.infoAirTxt2;
      TextView infoAirTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirTxt2 == null) {
        break missingId;
      }

      id = R.id.infoAirTxt3;
      TextView infoAirTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (infoAirTxt3 == null) {
        break missingId;
      }

      id = R.id.infoSunriseImg;
      ImageView infoSunriseImg = ViewBindings.findChildViewById(rootView, id);
      if (infoSunriseImg == null) {
        break missingId;
      }

      id = R.id.infoSunriseTxt;
      TextView infoSunriseTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoSunriseTxt == null) {
        break missingId;
      }

      id = R.id.infoSunsetImg;
      ImageView infoSunsetImg = ViewBindings.findChildViewById(rootView, id);
      if (infoSunsetImg == null) {
        break missingId;
      }

      id = R.id.infoSunsetTxt;
      TextView infoSunsetTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoSunsetTxt == null) {
        break missingId;
      }

      id = R.id.infoUV;
      TextView infoUV = ViewBindings.findChildViewById(rootView, id);
      if (infoUV == null) {
        break missingId;
      }

      id = R.id.infoUVImg;
      ImageView infoUVImg = ViewBindings.findChildViewById(rootView, id);
      if (infoUVImg == null) {
        break missingId;
      }

      id = R.id.infoUVItemLayer;
      ConstraintLayout infoUVItemLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoUVItemLayer == null) {
        break missingId;
      }

      id = R.id.infoUVItemOC;
      ImageView infoUVItemOC = ViewBindings.findChildViewById(rootView, id);
      if (infoUVItemOC == null) {
        break missingId;
      }

      id = R.id.infoUVLayer;
      LinearLayout infoUVLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoUVLayer == null) {
        break missingId;
      }

      id = R.id.infoUVSubArea;
      HorizontalScrollView infoUVSubArea = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubArea == null) {
        break missingId;
      }

      // First of seven UV image lookups in a row. A gap anywhere in infoUVSubImg01 to 07 is
      // reported under that image's own id.
      id = R.id.infoUVSubImg01;
      ImageView infoUVSubImg01 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg01 == null) {
        break missingId;
      }

      id = R.id.infoUVSubImg02;
      ImageView infoUVSubImg02 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg02 == null) {
        break missingId;
      }

      id = R.id.infoUVSubImg03;
      ImageView infoUVSubImg03 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg03 == null) {
        break missingId;
      }

      id = R.id.infoUVSubImg04;
      ImageView infoUVSubImg04 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg04 == null) {
        break missingId;
      }

      id = R.id.infoUVSubImg05;
      ImageView infoUVSubImg05 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg05 == null) {
        break missingId;
      }

      id = R.id.infoUVSubImg06;
      ImageView infoUVSubImg06 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg06 == null) {
        break missingId;
      }

      id = R.id.infoUVSubImg07;
      ImageView infoUVSubImg07 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubImg07 == null) {
        break missingId;
      }

      // infoUVSubTxt here and infoUvSubTxt further down are looked up by two ids that differ only
      // in case. Resource ids are case-sensitive, so the layout must contain both.
      id = R.id.infoUVSubTxt;
      TextView infoUVSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoUVSubTxt == null) {
        break missingId;
      }

      id = R.id.infoUVTxt;
      TextView infoUVTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoUVTxt == null) {
        break missingId;
      }

      id = R.id.infoUVTxt1;
      TextView infoUVTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVTxt1 == null) {
        break missingId;
      }

      id = R.id.infoUVTxt2;
      TextView infoUVTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (infoUVTxt2 == null) {
        break missingId;
      }

      id = R.id.infoUvSubTxt;
      TextView infoUvSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoUvSubTxt == null) {
        break missingId;
      }

      id = R.id.infoWindImg;
      ImageView infoWindImg = ViewBindings.findChildViewById(rootView, id);
      if (infoWindImg == null) {
        break missingId;
      }

      id = R.id.infoWindItemLayer;
      ConstraintLayout infoWindItemLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoWindItemLayer == null) {
        break missingId;
      }

      id = R.id.infoWindItemOC;
      ImageView infoWindItemOC = ViewBindings.findChildViewById(rootView, id);
      if (infoWindItemOC == null) {
        break missingId;
      }

      id = R.id.infoWindLayer;
      LinearLayout infoWindLayer = ViewBindings.findChildViewById(rootView, id);
      if (infoWindLayer == null) {
        break missingId;
      }

      id = R.id.infoWindSubTxt;
      TextView infoWindSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoWindSubTxt == null) {
        break missingId;
      }

      // This id and infoWindSubTxt_02 carry underscores that their variables drop. The order of
      // these lookups also decides which one is reported when several are missing.
      id = R.id.infoWindSubTxt_01;
      TextView infoWindSubTxt01 = ViewBindings.findChildViewById(rootView, id);
      if (infoWindSubTxt01 == null) {
        break missingId;
      }

      id = R.id.infoWindSubTxt_02;
      TextView infoWindSubTxt02 = ViewBindings.findChildViewById(rootView, id);
      if (infoWindSubTxt02 == null) {
        break missingId;
      }

      id = R.id.infoWindTxt1;
      TextView infoWindTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (infoWindTxt1 == null) {
        break missingId;
      }

      id = R.id.infoWindTxt2;
      TextView infoWindTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (infoWindTxt2 == null) {
        break missingId;
      }

      id = R.id.infoWindTxt3;
      TextView infoWindTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (infoWindTxt3 == null) {
        break missingId;
      }

      id = R.id.infoWindTxt4;
      TextView infoWindTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (infoWindTxt4 == null) {
        break missingId;
      }

      id = R.id.leftTab;
      TextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.leftTabInfo;
      LinearLayout leftTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (leftTabInfo == null) {
        break missingId;
      }

      id = R.id.leftTabInfoTxt1;
      TextView leftTabInfoTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTabInfoTxt1 == null) {
        break missingId;
      }

      id = R.id.leftTabInfoTxt2;
      TextView leftTabInfoTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTabInfoTxt2 == null) {
        break missingId;
      }

      id = R.id.rightTab;
      TextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.rightTabInfo;
      LinearLayout rightTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (rightTabInfo == null) {
        break missingId;
      }

      id = R.id.rightTabInfoTxt1;
      TextView rightTabInfoTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (rightTabInfoTxt1 == null) {
        break missingId;
      }

      id = R.id.rightTabInfoTxt2;
      TextView rightTabInfoTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTabInfoTxt2 == null) {
        break missingId;
      }

      // The top views follow the tab views in lookup order. Among them, topWeatherImg is the one
      // lookup in bind that needs a ShapeableImageView.
      id = R.id.topBodyTemperature;
      TextView topBodyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (topBodyTemperature == null) {
        break missingId;
      }

      id = R.id.topDateTime;
      TextView topDateTime = ViewBindings.findChildViewById(rootView, id);
      if (topDateTime == null) {
        break missingId;
      }

      id = R.id.topHumidity;
      TextView topHumidity = ViewBindings.findChildViewById(rootView, id);
      if (topHumidity == null) {
        break missingId;
      }

      id = R.id.topMoon;
      ImageView topMoon = ViewBindings.findChildViewById(rootView, id);
      if (topMoon == null) {
        break missingId;
      }

      id = R.id.topTemperature;
      TextView topTemperature = ViewBindings.findChildViewById(rootView, id);
      if (topTemperature == null) {
        break missingId;
      }

      // The target type is ShapeableImageView, narrower than ImageView. A plain ImageView under
      // this id would throw ClassCastException here.
      id = R.id.topWeatherImg;
      ShapeableImageView topWeatherImg = ViewBindings.findChildViewById(rootView, id);
      if (topWeatherImg == null) {
        break missingId;
      }

      id = R.id.topWeatherTxt;
      TextView topWeatherTxt = ViewBindings.findChildViewById(rootView, id);
      if (topWeatherTxt == null) {
        break missingId;
      }

      id = R.id.uvLayer01;
      LinearLayout uvLayer01 = ViewBindings.findChildViewById(rootView, id);
      if (uvLayer01 == null) {
        break missingId;
      }

      id = R.id.uvLayer02;
      LinearLayout uvLayer02 = ViewBindings.findChildViewById(rootView, id);
      if (uvLayer02 == null) {
        break missingId;
      }

      id = R.id.uvLayer03;
      LinearLayout uvLayer03 = ViewBindings.findChildViewById(rootView, id);
      if (uvLayer03 == null) {
        break missingId;
      }

      id = R.id.uvLayer04;
      LinearLayout uvLayer04 = ViewBindings.findChildViewById(rootView, id);
      if (uvLayer04 == null) {
        break missingId;
      }

      id = R.id.uvLayer05;
      LinearLayout uvLayer05 = ViewBindings.findChildViewById(rootView, id);
      if (uvLayer05 == null) {
        break missingId;
      }

      id = R.id.weatherStatusLayer;
      LinearLayout weatherStatusLayer = ViewBindings.findChildViewById(rootView, id);
      if (weatherStatusLayer == null) {
        break missingId;
      }

      // Start of the thirteen windLayer lookups, which end bind. A missing row is reported by its
      // own id, for example windLayer07.
      id = R.id.windLayer01;
      LinearLayout windLayer01 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer01 == null) {
        break missingId;
      }

      id = R.id.windLayer02;
      LinearLayout windLayer02 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer02 == null) {
        break missingId;
      }

      id = R.id.windLayer03;
      LinearLayout windLayer03 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer03 == null) {
        break missingId;
      }

      id = R.id.windLayer04;
      LinearLayout windLayer04 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer04 == null) {
        break missingId;
      }

      id = R.id.windLayer05;
      LinearLayout windLayer05 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer05 == null) {
        break missingId;
      }

      id = R.id.windLayer06;
      LinearLayout windLayer06 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer06 == null) {
        break missingId;
      }

      id = R.id.windLayer07;
      LinearLayout windLayer07 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer07 == null) {
        break missingId;
      }

      id = R.id.windLayer08;
      LinearLayout windLayer08 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer08 == null) {
        break missingId;
      }

      id = R.id.windLayer09;
      LinearLayout windLayer09 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer09 == null) {
        break missingId;
      }

      id = R.id.windLayer10;
      LinearLayout windLayer10 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer10 == null) {
        break missingId;
      }

      id = R.id.windLayer11;
      LinearLayout windLayer11 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer11 == null) {
        break missingId;
      }

      id = R.id.windLayer12;
      LinearLayout windLayer12 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer12 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every lookup above found a non-null view.
      id = R.id.windLayer13;
      LinearLayout windLayer13 = ViewBindings.findChildViewById(rootView, id);
      if (windLayer13 == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument; it is the same object already
      // held in bodyLayout. The argument order must match the constructor's parameter list
      // exactly, because mismatched arguments of the same type would still compile.
      return new AdapterSchoolMainDataBinding((ConstraintLayout) rootView, aqiLayer01, aqiLayer02,
          aqiLayer03, aqiLayer04, aqiLayer05, aqiLayer06, bodyLayout, fUVLayer, forecastArray,
          forecastArrayLayer, forecastLayer, forecastLineChart, forecastTabLayer, infoAirImg,
          infoAirItemLayer, infoAirItemOC, infoAirLayer, infoAirSubImg01, infoAirSubImg02,
          infoAirSubImg03, infoAirSubImg04, infoAirSubImg05, infoAirSubTxt, infoAirSubTxt01,
          infoAirTxt1, infoAirTxt2, infoAirTxt3, infoSunriseImg, infoSunriseTxt, infoSunsetImg,
          infoSunsetTxt, infoUV, infoUVImg, infoUVItemLayer, infoUVItemOC, infoUVLayer,
          infoUVSubArea, infoUVSubImg01, infoUVSubImg02, infoUVSubImg03, infoUVSubImg04,
          infoUVSubImg05, infoUVSubImg06, infoUVSubImg07, infoUVSubTxt, infoUVTxt, infoUVTxt1,
          infoUVTxt2, infoUvSubTxt, infoWindImg, infoWindItemLayer, infoWindItemOC, infoWindLayer,
          infoWindSubTxt, infoWindSubTxt01, infoWindSubTxt02, infoWindTxt1, infoWindTxt2,
          infoWindTxt3, infoWindTxt4, leftTab, leftTabInfo, leftTabInfoTxt1, leftTabInfoTxt2,
          rightTab, rightTabInfo, rightTabInfoTxt1, rightTabInfoTxt2, topBodyTemperature,
          topDateTime, topHumidity, topMoon, topTemperature, topWeatherImg, topWeatherTxt,
          uvLayer01, uvLayer02, uvLayer03, uvLayer04, uvLayer05, weatherStatusLayer, windLayer01,
          windLayer02, windLayer03, windLayer04, windLayer05, windLayer06, windLayer07,
          windLayer08, windLayer09, windLayer10, windLayer11, windLayer12, windLayer13);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns it into the full name; for example, a missing aqiLayer03 gives a
    // string of the form package:id/aqiLayer03. If several views are missing, only the first in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message ends with that resource
    // name, for example the fixed prefix followed by package:id/aqiLayer03. Every field is a local
    // inside the block, so nothing built before the failure escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
