/*
 * Draws sea areas from a bundled GeoJSON asset on a map, lets the user tap one, and hands the
 * tapped area's name back to the caller. onCreate asks for the map asynchronously, and onMapReady
 * styles and limits the camera. onMapReady then starts a background thread that parses the asset
 * and posts each polygon through mHandler, so that mHandler adds it on the main thread. After all
 * polygons are posted, the same thread messages initClickHandler to install the tap listener. The
 * shared field loc holds the current choice: it is set by the preselection and by taps, and the OK
 * button returns it.
 */
package gov.cynenex.trfinapplication.activity.nearOcean;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.cocoahero.android.geojson.Feature;
import com.cocoahero.android.geojson.FeatureCollection;
import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.Geometry;
import com.cocoahero.android.geojson.MultiPolygon;
import com.cocoahero.android.geojson.Position;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMap.OnPolygonClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;

import gov.cynenex.trfinapplication.R;
import gov.cynenex.trfinapplication.VO.MyJsonObj;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class noAreaSelectActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Assigned in onMapReady. Both handlers use it, and they only get messages from the thread
     * that onMapReady starts, so it is set before they run.
     */
    private GoogleMap mMap;
    private Gson gson;
    private Activity activity;
    private List<PolygonOptions> polygonOptionsList = null;
    /**
     * Every polygon added to the map, in arrival order. Highlighting walks this list and compares
     * tags.
     */
    private List<Polygon> polygonList;
    /**
     * Current selection. It is returned as the "result" extra when OK is pressed, so it has a
     * value even if the user taps nothing.
     */
    private String loc = "彭佳嶼基隆海面";
    private LatLng mapCenterLocation = new LatLng(23.830017, 120.945027);
    private GroundOverlay imageOverlay;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread. Map polygons are added there, not on the parsing thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg){

            MyJsonObj myJsonObj = (MyJsonObj) msg.obj;
            PolygonOptions data = myJsonObj.getData();

            // The options carry the fill, stroke and width set on the parsing thread, so the
            // polygon appears white at half alpha with a black outline.
            Polygon polygon1 = mMap.addPolygon(data);
            polygonList.add(polygon1);

            for(Polygon polygon : polygonList){
                polygon.setStrokeColor(Color.BLACK);
            }

            // The tag holds the feature name. Click handling and preselection match polygons by
            // comparing tags.
            polygon1.setTag(myJsonObj.getName());
            polygon1.setClickable(true);

            Log.i("count", "" + polygonList.size());
            // Preselection runs only when exactly 82 polygons have arrived. With any other count
            // nothing is highlighted, but loc keeps its initial name, so OK still returns that
            // name.
            if(polygonList.size() == 82){
                for(Polygon polygon : polygonList){
                    if(polygon.getTag().equals("彭佳嶼基隆海面")){
                        polygon.setStrokeColor(Color.RED);
                        polygon.setFillColor(adjustAlpha(0xFFFF8D00, 0.5f));
                        loc = (String) polygon.getTag();

                    }
                }
            }

        }

    };

    /**
     * Messages are queued on the same main looper as mHandler's, and this one is sent after every
     * polygon message. Taps are therefore only enabled once all polygons are on the map.
     */
    private Handler initClickHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            mMap.setOnPolygonClickListener(new OnPolygonClickListener() {

                @Override
                public void onPolygonClick(Polygon polygon) {

                    Log.i("myTag", "" + polygonList.size());

                    // Matching by tag instead of by object means every polygon of a MultiPolygon
                    // with the same name is highlighted together, and every other polygon is reset
                    // to black on white.
                    for(Polygon p : polygonList){

                        if(polygon.getTag().equals(p.getTag())){
                            p.setStrokeColor(Color.RED);
                            p.setFillColor(adjustAlpha(0xFFFF8D00, 0.5f));
                        }else{
                            p.setStrokeColor(Color.BLACK);
                            p.setFillColor(adjustAlpha(0xFFFFFFFF, 0.5f));
                        }

                    }

                    loc = (String) polygon.getTag();

                    Toast toast= Toast.makeText(noAreaSelectActivity.this,
                            loc,
                            Toast.LENGTH_SHORT);
                    // Shown 250 pixels above the bottom so the toast sits clear of the bottom of
                    // the screen.
                    toast.setGravity(Gravity.BOTTOM, 0, 250);
                    toast.show();

                }

            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_no_area_select);
        activity = this;

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later. Until then mMap is null and no polygon work has started.
        mapFragment.getMapAsync(this);

        gson = new Gson();
        polygonOptionsList = new ArrayList<>();
        polygonList = new ArrayList<>();

        // Returns loc even when nothing was tapped, so the caller always gets a name on RESULT_OK.
        findViewById(R.id.okBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("result", loc);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
        // "result" extra.
        findViewById(R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Reads the whole asset in one read into a buffer sized by available() and decodes it as
     * UTF-8. It returns null when the open or the read throws an IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("漁業用的沿近海選擇地圖.geojson");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        try {
            // Customise the styling of the base map using a JSON object defined
            // in a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.style_json));

            if (!success) {
                LogUtil.e("", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            LogUtil.e("", "Can't find style. Error: ", e);
        }

        // The zoom here equals the minimum zoom set below, so the map opens fully zoomed out.
        LatLng latLng = new LatLng(23.830017, 120.945027);
        float zoom = 6.9f;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,zoom));

        // Set a preference for minimum and maximum zoom.
        mMap.setMaxZoomPreference(10.2f);
        mMap.setMinZoomPreference(6.9f);

        mMap.getUiSettings().setRotateGesturesEnabled(false);

        // Limits only the point the camera centres on. The visible edges can still extend beyond
        // these corners.
        LatLngBounds taiwanBounds = new LatLngBounds(
                new LatLng(20.5, 118.0), // SW bounds
                new LatLng(27.0, 123.5)  // NE bounds
        );

        mMap.setLatLngBoundsForCameraTarget(taiwanBounds);

        new Thread(new Runnable(){

            public void run() {

                try {
                    // The cast assumes the root of the document is a FeatureCollection. Any
                    // exception in the loop ends parsing at the catch below, and features not yet
                    // processed are not drawn.
                    FeatureCollection collection = (FeatureCollection)GeoJSON.parse(loadJSONFromAsset());

                    for (Feature feature : collection.getFeatures()){

                        // The "ChName" property becomes the polygon tag, and therefore the value
                        // returned to the caller.
                        String name = (String) feature.getProperties().get("ChName");

                        Geometry geometry = feature.getGeometry();
                        // A MultiPolygon is split into one map polygon per part, and each part is
                        // posted with the same name.
                        if(geometry.getType().equals("MultiPolygon")){    //判斷陣列裡面是否有不同格式資料

                            MultiPolygon multiPolygon = (MultiPolygon) geometry;

                            for (com.cocoahero.android.geojson.Polygon polygon : multiPolygon.getPolygons()) {

                                PolygonOptions pOpts = new PolygonOptions();

                                // Only ring 0, the outer boundary, is copied, so any holes in the
                                // shape are filled over.
                                for (Position p : polygon.getRings().get(0).getPositions()) {

                                    pOpts.add(new LatLng(p.getLatitude(), p.getLongitude()));

                                }

                                pOpts.strokeWidth(Float.valueOf("1"));
                                // adjustAlpha(0xFFFFFFFF, 0.5f) gives alpha round(255 × 0.5) =
                                // 128, that is 0x80FFFFFF, a half-transparent white.
                                pOpts.fillColor(adjustAlpha(0xFFFFFFFF, 0.5f));
                                pOpts.strokeColor(Color.BLACK);

                                Message message = new Message();
                                MyJsonObj myJsonObj = new MyJsonObj();
                                myJsonObj.setName(name);
                                myJsonObj.setData(pOpts);
                                message.obj = myJsonObj;
                                mHandler.sendMessage(message);

                            }

                        }else{

                            PolygonOptions pOpts = new PolygonOptions();

                            // Every geometry that is not a MultiPolygon is cast to Polygon. Any
                            // other type throws here and lands in the catch below.
                            com.cocoahero.android.geojson.Polygon polygon = (com.cocoahero.android.geojson.Polygon) geometry;

                            for (Position p : polygon.getRings().get(0).getPositions()) {

                                pOpts.add(new LatLng(p.getLatitude(), p.getLongitude()));

                            }

                            pOpts.strokeWidth(Float.valueOf("1"));
                            pOpts.fillColor(adjustAlpha(0xFFFFFFFF, 0.5f));
                            pOpts.strokeColor(Color.BLACK);

                            Message message = new Message();
                            MyJsonObj myJsonObj = new MyJsonObj();
                            myJsonObj.setName(name);
                            myJsonObj.setData(pOpts);
                            message.obj = myJsonObj;
                            mHandler.sendMessage(message);
                        }

                    }

                } catch (Exception e) {
                    Log.e("myTag", e.getMessage());
                    e.printStackTrace();
                }

                // Sent after the try/catch, so taps are enabled even when parsing stopped partway.
                initClickHandler.sendMessage(new Message());

            }

        }).start();

        // The overlay bounds are slightly wider than the camera-target bounds, so the image also
        // covers the edges of the allowed view.
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(19.499449, 117.881407), // southwest corner
                new LatLng(28.668376, 123.463841));   // northeast corner

        GroundOverlayOptions seaNameOverlayOptions = new GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromResource(R.mipmap.bg_along_sea_name))
                .positionFromBounds(bounds);

        imageOverlay = mMap.addGroundOverlay(seaNameOverlayOptions);

    }

    /**
     * Scales only the alpha channel and keeps red, green and blue. For example, 0xFFFF8D00 with
     * 0.5 becomes 0x80FF8D00.
     */
    public static int adjustAlpha(int color, float factor) {

        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return Color.argb(alpha, red, green, blue);
    }
}
