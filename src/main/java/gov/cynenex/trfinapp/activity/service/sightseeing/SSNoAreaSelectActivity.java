/*
 * Lets the user pick a coastal area from polygons on a map and returns its label to the caller.
 * onMapReady styles and limits the map, then starts a background thread. That thread parses a
 * bundled GeoJSON file, widens each feature's outer ring with a JTS buffer and posts each polygon
 * to mHandler, which adds it to the map and records it in polygonList. After the loop,
 * initClickHandler installs the polygon click listener, which highlights the tapped area and sets
 * loc. The confirm button returns loc in the "name" extra with RESULT_OK.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cocoahero.android.geojson.Feature;
import com.cocoahero.android.geojson.FeatureCollection;
import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.Geometry;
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
import com.draranix.base.base.BaseActivity;
import com.draranix.base.util.JsonUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.databinding.ActivitySsNoSelectBinding;
import gov.cynenex.trfinapp.utils.RegionUtil;
import gov.cynenex.trfinapplication.VO.MyJsonObj;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.operation.buffer.BufferOp;

public class SSNoAreaSelectActivity extends BaseActivity implements OnMapReadyCallback {
    private ActivitySsNoSelectBinding mBd;
    private GoogleMap mMap;
    private String loc = "";
    private List<Polygon> polygonList;
    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * looper: messages from the loader thread are handled on the main thread, where map shapes may
     * be added. Each message carries one MyJsonObj holding a feature name and its PolygonOptions.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyJsonObj jsonObj = (MyJsonObj) msg.obj;
            PolygonOptions polygonOptions = jsonObj.getData();

            Polygon polygon = mMap.addPolygon(polygonOptions);
            polygonList.add(polygon);

            // This resets every listed stroke to black, the new one included, each time a polygon
            // arrives.
            for (Polygon p : polygonList) {
                p.setStrokeColor(Color.BLACK);
            }

            // The feature name becomes the tag that the click listener compares and also the base
            // of the label it shows.
            polygon.setTag(jsonObj.getName());
            polygon.setClickable(true); // 启用点击事件
        }
    };
    /**
     * Only one message is sent to this handler, after the loader loop ends or fails. Both handlers
     * share the main looper, which handles messages in the order they were sent, so every polygon
     * message is handled before the click listener is installed.
     */
    private Handler initClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mMap.setOnPolygonClickListener(new GoogleMap.OnPolygonClickListener() {
                @Override
                public void onPolygonClick(Polygon p) {
                    Log.i("myTag", polygonList.size() + "");
                    for (Polygon polygon : polygonList) {
                        // Polygons are matched by tag, so all polygons sharing a name are
                        // highlighted and the camera ends on the last of them in the list.
                        if (p.getTag().equals(polygon.getTag())) {
                            polygon.setStrokeColor(Color.RED);
                            // For 0xFFFF8D00 at factor 0.5 the alpha becomes round(255 × 0.5) =
                            // 128, so the fill is 0x80FF8D00.
                            polygon.setFillColor(adjustAlpha(0xFFFF8D00, 0.5f));

                            LatLngBounds.Builder builder = LatLngBounds.builder();
                            for (LatLng latLng : polygon.getPoints()) {
                                builder.include(latLng);
                            }
                            // The bounds of all the polygon's points give a centre, and the camera
                            // jumps there at zoom 10.
                            LatLngBounds polygonBounds = builder.build();
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(polygonBounds.getCenter(), 10));
                        } else {
                            polygon.setStrokeColor(Color.BLACK);
                            polygon.setFillColor(adjustAlpha(0xFFFFFFFF, 0.5f));
                        }
                    }
                    mBd.locSelectLayout.setVisibility(View.VISIBLE);
                    // The label is the tag followed by a fixed suffix; this is the string the
                    // confirm button sends back.
                    loc = String.format("%s沿海", p.getTag());
                    mBd.selectAreaName.setText(loc);

                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBd = ActivitySsNoSelectBinding.inflate(getLayoutInflater());
        setContentView(mBd.getRoot());
        setSystemUi(TYPE_TRANSPARENT_STATUS);
        initView();

        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        polygonList = new ArrayList<>();

        if (RegionUtil.showNoAreaHint) {
            mBd.hintBg.setVisibility(View.VISIBLE);
            mBd.hintImage.setImageResource(R.drawable.img_no_area_hint);
            mBd.hintImage.setVisibility(View.VISIBLE);
            mBd.hintCloseBtn.setVisibility(View.VISIBLE);
            // Clearing the static flag keeps this hint from showing on later visits until
            // something sets the flag again.
            RegionUtil.showNoAreaHint = false;
        }
    }

    @Override
    protected int getContentViewId() {
        // The layout here is set from view binding in onCreate, not through this id.
        return 0;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Set custom map style
        try {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.near_ocean_map_style));

            if (!success) {
                LogUtil.e("", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            LogUtil.e("", "Can't find style. Error: ", e);
        }

        // This opens at zoom 6.9, which is also the minimum zoom, so the user cannot zoom out past
        // the opening view.
        LatLng taichung = new LatLng(23.830017, 120.945027);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(taichung, 6.9f));
        mMap.setMaxZoomPreference(15f);
        mMap.setMinZoomPreference(6.9f);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);


        // 设置地图的边界
        LatLng southWest = new LatLng(20.5, 118.0); // 设置西南点坐标
        LatLng northEast = new LatLng(27.0, 123.5); // 设置东北点坐标
        LatLngBounds taiwanBounds = new LatLngBounds(southWest, northEast);
        // This keeps the camera target inside latitudes 20.5 to 27.0 and longitudes 118.0 to
        // 123.5.
        mMap.setLatLngBoundsForCameraTarget(taiwanBounds);

        // Loading, parsing and buffering all features runs off the main thread; only the finished
        // PolygonOptions come back, through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure to load or parse here jumps to the catch below, which skips the
                    // remaining features but still lets the click-setup message be sent.
                    String region = JsonUtil.loadJSONFile(SSNoAreaSelectActivity.this, "沿海遊憩預警-地圖用.geojson");
                    FeatureCollection featureCollection = (FeatureCollection) GeoJSON.parse(region);

                    List<Feature> featureList = featureCollection.getFeatures();

                    for (Feature f : featureList) {
                        // Features whose name contains this fixed district string are skipped and
                        // never drawn.
                        String name = (String) f.getProperties().get("name");
                        if (name.contains("安樂區"))
                            continue;
                        Geometry geo = f.getGeometry();
                        PolygonOptions polygonOptions = new PolygonOptions();

                        // Each geometry is cast to a GeoJSON Polygon, and only its first, outer
                        // ring is used, so any holes are dropped; a feature of another geometry
                        // type throws and ends the loop.
                        com.cocoahero.android.geojson.Polygon polygon = (com.cocoahero.android.geojson.Polygon) geo;
                        List<Ring> rings = polygon.getRings();
                        List<Position> ringPositions = rings.get(0).getPositions();
                        List<LatLng> ringPoints = new ArrayList<LatLng>();

                        for (int i = 0; i < ringPositions.size(); i++) {
                            Position p = ringPositions.get(i);
                            LatLng latLng = new LatLng(p.getLatitude(), p.getLongitude());
                            ringPoints.add(latLng);
                        }

                        // The raw ring is replaced by the outline from createSurroundingPolygon, a
                        // slightly enlarged copy of the area.
                        List<LatLng> outerSurrounding = createSurroundingPolygon(ringPoints);
                        for (LatLng optionsPoint : outerSurrounding) {
                            polygonOptions.add(optionsPoint);
                        }

                        // 每个多边形都需要是单独的 List<LatLng>
                        polygonOptions.strokeWidth(1f); // 设置多边形的边框宽度
                        // White at half alpha gives 0x80FFFFFF, the same unselected fill that the
                        // click listener restores.
                        polygonOptions.fillColor(adjustAlpha(0xFFFFFFFF, 0.5f)); // 设置填充颜色
                        polygonOptions.strokeColor(Color.BLACK);

                        // Each polygon goes in its own Message, so the map is only touched on the
                        // main thread.
                        Message msg = new Message();
                        MyJsonObj myObj = new MyJsonObj();
                        myObj.setName(name);
                        myObj.setData(polygonOptions);
                        msg.obj = myObj;
                        mHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    Log.e("myTag", e.getMessage());
                    e.printStackTrace();
                }
                // Sent after the try/catch, so the click listener is installed even when loading
                // stops part way.
                Message msg = new Message();
                initClickHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Treats the closed ring as a line and buffers it by 0.0001 degrees, which gives a band 0.0002
     * degrees wide with a hole in the middle. Returning only the band's exterior ring yields the
     * area's outline pushed outward by about 0.0001 degrees.
     */
    private List<LatLng> createSurroundingPolygon(List<LatLng> polygonPath) {
        List<Coordinate> coordinates = new ArrayList<>();
        for (LatLng latLng : polygonPath) {
            // JTS uses x for longitude and y for latitude, so the order is swapped here and
            // swapped back when points are read out.
            coordinates.add(new Coordinate(latLng.longitude, latLng.latitude));
        }

        GeometryFactory geometryFactory = new GeometryFactory();
        LineString polygonLine = geometryFactory.createLineString(coordinates.toArray(new Coordinate[coordinates.size()]));

        // 使用 JTS 库的缓冲区功能添加一定宽度的缓冲区
        double bufferDistance = 0.0001; // 缓冲区宽度（可根据需求调整）
        org.locationtech.jts.geom.Geometry bufferedPolygon = BufferOp.bufferOp(polygonLine, bufferDistance);

        // 将缓冲区转换为新的多边形
        List<LatLng> latLngArr = new ArrayList<LatLng>();
        // The cast expects the buffer to be a single Polygon; a result of another type, such as a
        // MultiPolygon, would throw.
        org.locationtech.jts.geom.Polygon polygon = (org.locationtech.jts.geom.Polygon) bufferedPolygon;
        Coordinate[] bufferPoint = polygon.getExteriorRing().getCoordinates();
        for (int i = 0; i < bufferPoint.length; i++) {
            // Each y and x pair is turned back into latitude and longitude.
            LatLng latLng = new LatLng(bufferPoint[i].y, bufferPoint[i].x);
            latLngArr.add(latLng);
        }
        return latLngArr;
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the hint overlay if it is showing; only a later press leaves the
        // screen.
        if (mBd.hintImage.getVisibility() == View.VISIBLE) {
            mBd.hintImage.setVisibility(View.GONE);
            mBd.hintBg.setVisibility(View.GONE);
            mBd.hintCloseBtn.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    private void initView() {
        setStatusBarMask();
        mBd.closeBtn.setOnClickListener(v -> {
            finish();
        });

        mBd.hintCloseBtn.setOnClickListener(v -> {
            mBd.hintImage.setVisibility(View.GONE);
            mBd.hintBg.setVisibility(View.GONE);
            mBd.hintCloseBtn.setVisibility(View.GONE);
        });
        mBd.confirmBtn.setOnClickListener(v -> {
            // loc starts as an empty string, so confirm does nothing until a polygon has been
            // tapped.
            if (!loc.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("name", loc);
                // 設定返回結果碼與 Intent
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        mBd.hintBg.setOnClickListener(v -> {
        });
    }

    private void setStatusBarMask() {
        //修改statusBar高度
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = mBd.dummyStatusBar.getLayoutParams();
        // The spacer view is set to the stored status bar height plus 3 pixels.
        params.height = statusBarHeight + 3;
        mBd.dummyStatusBar.setLayoutParams(params);
    }


    /**
     * Scales only the alpha channel and keeps red, green and blue. For example, 0xFFFFFFFF at
     * factor 0.5 gives alpha round(255 × 0.5) = 128, which is 0x80FFFFFF.
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
}
