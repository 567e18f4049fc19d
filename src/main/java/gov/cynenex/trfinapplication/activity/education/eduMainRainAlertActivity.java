/*
 * Draws colour-coded warning zones on a map of Taiwan and shows an area's warning text when its
 * zone is tapped. onCreate reads the page type and the JSON "data" extra, and loadData sorts the
 * zone codes into one list per warning level. onMapReady styles and limits the map, then starts a
 * worker thread that parses a GeoJSON asset and posts each polygon to mHandler. On the main
 * thread, mHandler colours and adds only the polygons whose ZONE code is in a level list, and
 * dismisses the loading dialog once every feature has been counted. The polygon click listener
 * finds the tapped zone's name and text in the parsed beans and opens an AlertAreaDialog.
 */
package gov.cynenex.trfinapplication.activity.education;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cocoahero.android.geojson.Feature;
import com.cocoahero.android.geojson.FeatureCollection;
import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.Geometry;
import com.cocoahero.android.geojson.MultiPolygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.MyJsonObj;
import gov.cynenex.trfinapplication.VO.weather.AreasBean;
import gov.cynenex.trfinapplication.VO.weather.CodeBean;
import gov.cynenex.trfinapplication.VO.weather.TempWarningColorBean;
import gov.cynenex.trfinapplication.activity.nearOcean.noAreaSelectActivity;
import gov.cynenex.trfinapplication.util.AlertAreaDialog;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * Also the map callback: getMapAsync in onCreate leads to onMapReady, which must run after
 * loadData so the zone lists are ready.
 */
public class eduMainRainAlertActivity extends FragmentActivity implements OnMapReadyCallback {
    TextView barTitle;
    private GoogleMap mMap;
    ProgressDialog loadingPage;

    /**
     * Each rain list holds zone codes split from the "data" extra, one list per event level. A
     * code may sit in several lists, and the handler checks the highest level first.
     */
    private List<String> rainList = new ArrayList<>();
    private List<String> heavyRainList = new ArrayList<>();
    private List<String> largeHeavyRainList = new ArrayList<>();
    private List<String> superHeavyRainList = new ArrayList<>();

    /**
     * Filled only for "temp_cold", from every area of every event, with no level.
     */
    private List<String> coldList = new ArrayList<>();

    /**
     * Filled only for "temp_hot", both from CodeBean events and from TypeBean districts whose
     * chName names a colour.
     */
    private List<String> tempRedList = new ArrayList<>();
    private List<String> tempOrangeList = new ArrayList<>();
    private List<String> tempYellowList = new ArrayList<>();
    /**
     * Created in onMapReady before the worker thread starts, so drawPolygon always has a list to
     * add to.
     */
    private List<Polygon> polygonList;

    /**
     * "rain", "temp_cold" or "temp_hot" pick the level lists, the GeoJSON asset and the click
     * lookup. Any other value draws no zone.
     */
    private String pageType = "";
    /**
     * Written by the worker thread before its first message, so the handler compares against the
     * final feature total.
     */
    private int featureListSize = 0;
    /**
     * Counted on the main thread in handleMessage; when it equals featureListSize the loading
     * dialog is closed.
     */
    private int featureListCount = 0;
    private List<CodeBean> codeBeanList = new ArrayList<>();
    private List<TempWarningColorBean.TypeBean> typeBeanList = new ArrayList<>();

    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the main
     * thread here. That puts addPolygon calls on the UI thread even though the polygons come from
     * the worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            MyJsonObj myJsonObj = (MyJsonObj) msg.obj;
            PolygonOptions data = myJsonObj.getData();
            // Incremented once per feature, on the message that carries its last polygon, since a
            // MultiPolygon feature sends one message for each of its polygons.
            featureListCount += msg.arg1;
            // The name is null when a feature has no ZONE property; its message is still counted
            // below.
            if (myJsonObj.getName() != null) {
                // Levels are tested from highest to lowest, so a zone listed under several levels
                // gets the strongest colour. A zone in no list is never added, and its white
                // PolygonOptions are dropped.
                if (pageType.equals("rain")) {
                    if (superHeavyRainList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFE51DD2, myJsonObj.getName()); // 超大豪雨
                    } else if (largeHeavyRainList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFF62400, myJsonObj.getName());      // 大豪雨
                    } else if (heavyRainList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFF87F03, myJsonObj.getName()); // 豪雨
                    } else if (rainList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFFFFF00, myJsonObj.getName()); // 大雨
                    }
                } else if (pageType.equals("temp_cold")) {
                    if (coldList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFF91DEEF, myJsonObj.getName()); // 寒冷警戒
                    }
                } else if (pageType.equals("temp_hot")) {
                    if (tempRedList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFF62400, myJsonObj.getName()); // 紅色警戒
                    } else if (tempOrangeList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFF87F03, myJsonObj.getName()); // 橙色警戒
                    } else if (tempYellowList.contains(myJsonObj.getName())) {
                        drawPolygon(data, 0xFFFFFF00, myJsonObj.getName()); // 黃色警戒
                    }
                }
            }

            // Example: two features, the first a MultiPolygon with two parts, send arg1 values 0,
            // 1, 1, so the count reaches 2 on the third message and the dialog closes.
            if (featureListCount == featureListSize) {
                loadingPage.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edu_main_rain_alert);

        barTitle = findViewById(R.id.bar_title);
        findViewById(R.id.bar_backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        if (getIntent().getExtras() != null) {

            // The title falls back to "" when the extra is missing. pageType may be null if "type"
            // is absent.
            barTitle.setText(getIntent().getExtras().getString("title", ""));
            pageType = getIntent().getStringExtra("type");

            try {
                // The zone lists must be filled before the map is ready, because the handler reads
                // them as soon as the worker thread starts sending polygons. If the extras are
                // missing, pageType stays "" and no area matches any list.
                loadData();
            } catch (Exception e) {

            }
        }

        // Indeterminate and cancelable, so the user can close it before all features are drawn.
        loadingPage = ProgressDialog.show(this, "", getResources().getString(R.string.data_loading_string), true, true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later on the main thread, after onCreate has filled the lists.
        mapFragment.getMapAsync(this);


    }

    public void back() {
        finish();
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Styles the map, limits the camera, and draws the warning areas loaded from the GeoJSON asset.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Rotation is off so the map stays north-up.
        mMap.getUiSettings().setRotateGesturesEnabled(false);

        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.edu_rain_alert_style_json));

            if (!success) {
                // On failure the default map style stays in use; drawing still goes on.
                LogUtil.e("", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            LogUtil.e("", "Can't find style. Error: ", e);
        }

        // Zoom 7.8 lies inside the 7.2 to 10.2 range set below, so the first view is not clamped.
        LatLng taiwanCenter = new LatLng(23.830017, 120.945027);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(taiwanCenter, 7.8f));

        mMap.setMaxZoomPreference(10.2f);
        mMap.setMinZoomPreference(7.2f);

        // These bounds limit only the camera target, the map centre, not the visible edges.
        LatLngBounds taiwanBounds = new LatLngBounds(
                new LatLng(20.500000, 118.000000), // SW bounds
                new LatLng(27.000000, 123.500000)  // NE bounds
        );
        mMap.setLatLngBoundsForCameraTarget(taiwanBounds);
        // The tag is the zone code set in drawPolygon. Only drawn polygons are clickable, so each
        // tap comes from a zone with a warning.
        mMap.setOnPolygonClickListener(polygon -> {
            String zonecode = (String) polygon.getTag();

            String warningTitle = "";
            String warningDescription = "";
            String chName = "";

            // For heat warnings the title and text come from the intent extras, and only the area
            // name comes from the parsed TypeBeans.
            if (pageType.equals("temp_hot")) {

                if (getIntent().getExtras() != null) {
                    warningTitle = getIntent().getExtras().getString("event", "");
                    warningDescription = getIntent().getExtras().getString("description", "");
                }

                // There is no break here, so the last district with a matching zonecode decides
                // chName. Any exception, such as a null district list, keeps whatever name was
                // found before it.
                try {
                    for (TempWarningColorBean.TypeBean typeBean : typeBeanList) {
                        for (TempWarningColorBean.DistrictListBean districtListBean : typeBean.district) {
                            for (TempWarningColorBean.DistrictBean districtBean : districtListBean.district) {
                                if (districtBean.zonecode.equals(zonecode)) {
                                    chName = districtBean.chName;
                               }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Do nothing.
                }

            } else {

                // Level starts at 0, so even an event unknown to rainLevel can supply the first
                // match, because the test is >=.
                int level = 0;
                for (CodeBean codeBean : codeBeanList) {
                    for (AreasBean areasBean : codeBean.areas) {
                        // The comma-joined code string is split and matched code by code. The
                        // break leaves only the inner loop, so a later CodeBean that matches
                        // overwrites the earlier values unless its rain level is lower.
                        if (zonecode != null && Arrays.asList(areasBean.code.split(",")).contains(zonecode)
                                && rainLevel(codeBean.event) >= level) {
                            level = rainLevel(codeBean.event);
                            chName = areasBean.name;
                            warningTitle = pageType.equals("temp_hot") ? "高溫資訊" : codeBean.event;
                            warningDescription = codeBean.description;
                            break;
                        }
                    }
                }
            }

            // With no name found, no dialog opens. Line breaks are stripped from the text, so
            // "A\nB" becomes "AB".
            if (!chName.isEmpty()) {
                warningDescription = warningDescription.replace("\n", "");
                AlertAreaDialog alertAreaDialog = new AlertAreaDialog(this, chName, warningTitle, warningDescription);
                try {
                    // A transparent window background lets the dialog's own layout give its shape.
                    // If this throws, the trace is printed and the dialog is still shown.
                    alertAreaDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                alertAreaDialog.show();
            }
        });

        polygonList = new ArrayList<Polygon>();
        // Parsing runs off the main thread; each finished polygon crosses back through mHandler.
        new Thread(() -> {
            try {
                // A JSONException ends the thread quietly, and no further polygons are posted.
                FeatureCollection collection = (FeatureCollection) GeoJSON.parse(loadJSONFromAsset());
                List<Feature> features = collection.getFeatures();

                featureListSize = features.size();

                for (int f = 0; f < features.size(); f++) {
                    Feature feature = features.get(f);
                    // The ZONE property is the zone code matched against the level lists, and
                    // later the polygon tag.
                    String zone = (String) feature.getProperties().get("ZONE");
                    Geometry geometry = feature.getGeometry();
                    // Any geometry that is not a MultiPolygon is cast as a single Polygon.
                    if (geometry.getType().equals("MultiPolygon")) {

                        MultiPolygon polygon = (MultiPolygon) geometry;
                        List<com.cocoahero.android.geojson.Polygon> listPolygons = polygon.getPolygons();
                        for (int a = 0; a < listPolygons.size(); a++) {
                            PolygonOptions polygonOptions = new PolygonOptions();
                            com.cocoahero.android.geojson.Polygon polygon1 = listPolygons.get(a);
                            List<Ring> rings = polygon1.getRings();
                            // Only the first (outer) ring is used, so holes are not drawn.
                            List<Position> positions = rings.get(0).getPositions();
                            for (Position position : positions) {
                                polygonOptions.add(new LatLng(position.getLatitude(), position.getLongitude()));
                            }
                            polygonOptions.strokeWidth(Float.valueOf("1"));
                            // Default half-transparent white fill; drawPolygon replaces it with
                            // the level colour at 0.8 alpha before adding.
                            polygonOptions.fillColor(noAreaSelectActivity.adjustAlpha(0xFFFFFFFF, 0.5f));
                            polygonOptions.strokeColor(0xFF000000);

                            Message nodeMessage = new Message();
                            MyJsonObj myJsonObj = new MyJsonObj();
                            myJsonObj.setName(zone);
                            myJsonObj.setData(polygonOptions);
                            nodeMessage.obj = myJsonObj;
                            // Only the last part counts toward featureListCount. Example: three
                            // parts send 0, 0, 1, so the feature counts once.
                            nodeMessage.arg1 = a == listPolygons.size() - 1 ? 1 : 0;
                            mHandler.sendMessage(nodeMessage);
                        }

                    } else {

                        com.cocoahero.android.geojson.Polygon polygon1 = (com.cocoahero.android.geojson.Polygon) geometry;
                        PolygonOptions polygonOptions = new PolygonOptions();
                        List<Ring> rings = polygon1.getRings();
                        List<Position> positions = rings.get(0).getPositions();
                        for (Position position : positions) {
                            polygonOptions.add(new LatLng(position.getLatitude(), position.getLongitude()));
                        }
                        polygonOptions.strokeWidth(Float.valueOf("1"));
                        polygonOptions.fillColor(noAreaSelectActivity.adjustAlpha(0xFFFFFFFF, 0.5f));
                        polygonOptions.strokeColor(0xFF000000);

                        Message nodeMessage = new Message();
                        MyJsonObj myJsonObj = new MyJsonObj();
                        myJsonObj.setName(zone);
                        myJsonObj.setData(polygonOptions);
                        nodeMessage.obj = myJsonObj;
                        // A single polygon is the whole feature, so it always counts as 1.
                        nodeMessage.arg1 = 1;
                        mHandler.sendMessage(nodeMessage);
                    }
                }
            } catch (JSONException e) {
                // Do nothing.
            }
        }).start();
    }

    /**
     * Parses the "data" extra and sorts zone codes into the level lists. Exceptions reach
     * onCreate's empty catch, so the lists may be left partly filled.
     */
    private void loadData() {

        Gson gson = new Gson();

        if (pageType.equals("temp_hot")) {

            Type listType = new TypeToken<ArrayList<TempWarningColorBean.TypeBean>>() {
            }.getType();
            // For "temp_hot" only typeBeanList is parsed, and codeBeanList stays the empty list it
            // started as.
            typeBeanList = gson.fromJson(getIntent().getStringExtra("data"), listType);

        } else {

            Type listType = new TypeToken<ArrayList<CodeBean>>() {
            }.getType();
            codeBeanList = gson.fromJson(getIntent().getStringExtra("data"), listType);
        }

        if (pageType.equals("rain")) {

            for (CodeBean codeBean : codeBeanList) {
                for (AreasBean areasBean : codeBean.areas) {

                    // Skipped because "".split(",") gives [""], which would add an empty zone
                    // code.
                    if (areasBean.code.isEmpty())
                        continue;

                    // Example: "A,B" gives ["A","B"], and both go into the event's list. Events
                    // other than the four cases add nothing.
                    String[] areaCodes = areasBean.code.split(",");
                    switch (codeBean.event) {
                        case "大雨特報":
                            rainList.addAll(Arrays.asList(areaCodes));
                            break;
                        case "豪雨特報":
                            heavyRainList.addAll(Arrays.asList(areaCodes));
                            break;
                        case "大豪雨特報":
                            largeHeavyRainList.addAll(Arrays.asList(areaCodes));
                            break;
                        case "超大豪雨特報":
                            superHeavyRainList.addAll(Arrays.asList(areaCodes));
                            break;
                    }
                }
            }

        } else if (pageType.equals("temp_cold")) {

            // Cold warnings have a single level, so every area of every event goes into coldList.
            for (CodeBean codeBean : codeBeanList) {
                for (AreasBean areasBean : codeBean.areas) {
                    if (areasBean.code.isEmpty())
                        continue;

                    String[] areaCodes = areasBean.code.split(",");
                    coldList.addAll(Arrays.asList(areaCodes));
                }
            }

        } else if (pageType.equals("temp_hot")) {
            for (CodeBean codeBean : codeBeanList) {
                for (AreasBean areasBean : codeBean.areas) {

                    if (areasBean.code.isEmpty())
                        continue;

                    String[] areaCodes = areasBean.code.split(",");
                    switch (codeBean.event) {
                        case "黃色":
                            tempYellowList.addAll(Arrays.asList(areaCodes));
                            break;
                        case "橙色":
                            tempOrangeList.addAll(Arrays.asList(areaCodes));
                            break;
                        case "紅色":
                            tempRedList.addAll(Arrays.asList(areaCodes));
                            break;
                    }
                }
            }

            // chName is tested by substring, red first, so a name holding more than one colour
            // word is filed under the first one matched.
            for (TempWarningColorBean.TypeBean typeBean : typeBeanList) {
                if (typeBean.chName.contains("紅色")) {
                    for (TempWarningColorBean.DistrictListBean districtListBean : typeBean.district) {
                        for (TempWarningColorBean.DistrictBean districtBean : districtListBean.district) {
                            tempRedList.add(districtBean.zonecode);
                        }
                    }
                } else if (typeBean.chName.contains("橙色")) {
                    for (TempWarningColorBean.DistrictListBean districtListBean : typeBean.district) {
                        for (TempWarningColorBean.DistrictBean districtBean : districtListBean.district) {
                            tempOrangeList.add(districtBean.zonecode);
                        }
                    }
                } else if (typeBean.chName.contains("黃色")) {
                    for (TempWarningColorBean.DistrictListBean districtListBean : typeBean.district) {
                        for (TempWarningColorBean.DistrictBean districtBean : districtListBean.district) {
                            tempYellowList.add(districtBean.zonecode);
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread, because it adds to mMap. The tag links the polygon back to its
     * zone for the click listener, and clickable lets that listener fire.
     */
    private void drawPolygon(PolygonOptions data, int color, String tag) {
        // 0.8 alpha keeps the base map visible under warning zones.
        data.fillColor(noAreaSelectActivity.adjustAlpha(color, 0.8f));
        data.strokeColor(0xFF000000);
        Polygon polygon = mMap.addPolygon(data);
        polygon.setTag(tag);
        polygon.setClickable(true);
        polygonList.add(polygon);
    }

    /**
     * Ranks rain events from 1 to 4 so the click lookup can keep the strongest warning. Null or
     * other text gives 0.
     */
    private int rainLevel(String event) {
        if ("超大豪雨特報".equals(event)) return 4;
        if ("大豪雨特報".equals(event)) return 3;
        if ("豪雨特報".equals(event)) return 2;
        if ("大雨特報".equals(event)) return 1;
        return 0;
    }

    public String loadJSONFromAsset() {
        String json = null;
        try {

            // "temp_hot" uses a different GeoJSON asset from the rain and cold pages.
            String fileName = pageType.equals("temp_hot") ? "368鄉鎮geojson.json" : "山區平地geojson.json";
            InputStream is = getAssets().open(fileName);
            // The buffer is sized from available(), and the bytes are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returning null here hands null to GeoJSON.parse in the worker thread.
            return null;
        }
        return json;
    }
}
