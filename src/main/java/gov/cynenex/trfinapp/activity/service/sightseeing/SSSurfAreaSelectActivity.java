/*
 * Shows a styled map around a fixed bounding box with one marker per CoastArea passed in the
 * intent extra "data", and returns the tapped marker's name as the "name" extra with RESULT_OK
 * when the user confirms. The map arrives asynchronously through onMapReady, so markers and click
 * handling are wired only there, after onCreate has read the list. The marker click handler and
 * the confirm button share the loc field: a click writes the marker's tag into it, and confirm
 * sends it back. A hint overlay is shown the first time the screen opens, as governed by a static
 * flag in RegionUtil, and it can be dismissed by its close button or by back.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.draranix.base.base.BaseActivity;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.service.sightseeing.util.ImageResourceUtil;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.CoastArea;
import gov.cynenex.trfinapp.databinding.ActivitySsNoSelectBinding;
import gov.cynenex.trfinapp.utils.RegionUtil;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.List;

public class SSSurfAreaSelectActivity extends BaseActivity implements OnMapReadyCallback {

    private ActivitySsNoSelectBinding mBd;
    private GoogleMap mMap;
    private List<CoastArea> dataList;
    /**
     * Name of the selected area. It stays empty until a marker is clicked, and the confirm button
     * ignores taps while it is empty.
     */
    private String loc = "";

    @Override
    protected int getContentViewId() {
        // The layout is inflated through view binding in onCreate rather than through this id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBd = ActivitySsNoSelectBinding.inflate(getLayoutInflater());
        setContentView(mBd.getRoot());
        setSystemUi(TYPE_TRANSPARENT_STATUS);

        if (getIntent().getExtras() != null) {
            // Without extras dataList stays null, and onMapReady then adds no markers.
            dataList = (List<CoastArea>) getIntent().getExtras().getSerializable("data");
        }
        initView();

        // The fragment with id map must be in the inflated layout, or this cast result is null;
        // getMapAsync later calls onMapReady on this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The static flag is cleared as soon as the hint is shown, so the hint appears only on the
        // first opening for as long as the flag keeps that value.
        if (RegionUtil.showSurfHint) { //後續查詢就不再顯示提示圖
            mBd.hintBg.setVisibility(View.VISIBLE);
            mBd.hintImage.setImageResource(R.drawable.img_surf_hint);
            mBd.hintImage.setVisibility(View.VISIBLE);
            mBd.hintCloseBtn.setVisibility(View.VISIBLE);
            RegionUtil.showSurfHint = false;
        }
        // An empty listener makes the dimmed background clickable, so taps on it are consumed
        // instead of reaching the map and buttons beneath.
        mBd.hintBg.setOnClickListener(v -> {});
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the hint overlay if it is showing, and only a second press leaves
        // the screen.
        if (mBd.hintImage.getVisibility() == View.VISIBLE) {
            mBd.hintImage.setVisibility(View.GONE);
            mBd.hintBg.setVisibility(View.GONE);
            mBd.hintCloseBtn.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        setStatusBarMask();

        mBd.closeBtn.setOnClickListener(v -> finish());

        mBd.hintCloseBtn.setOnClickListener(v -> {
            mBd.hintImage.setVisibility(View.GONE);
            mBd.hintBg.setVisibility(View.GONE);
            mBd.hintCloseBtn.setVisibility(View.GONE);
        });

        mBd.confirmBtn.setOnClickListener(v -> {
            if (!loc.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("name", loc);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        try {
            // A style that fails to load or parse is only logged, and the map keeps working with
            // its default look.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.near_ocean_map_style));

            if (!success) {
                LogUtil.e("", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            LogUtil.e("", "Can't find style. Error: ", e);
        }

        //Center
        LatLng center = new LatLng(23.830017, 120.945027);
        // The starting zoom equals the minimum zoom preference set below, so the user cannot zoom
        // out past this first view.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 6.9f));

        // Set a preference for minimum and maximum zoom.
        mMap.setMaxZoomPreference(15.0f);
        mMap.setMinZoomPreference(6.9f);
        mMap.getUiSettings().setRotateGesturesEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMapToolbarEnabled(false); //地圖工具欄有開啟Google地圖與導航的icon
        mMap.getUiSettings().setMyLocationButtonEnabled(false); //地圖中心回到自身位置button

        LatLngBounds taiwanBounds = new LatLngBounds(new LatLng(20.5, 118), new LatLng(27, 123.5));
        // This limits where the camera target may go, not how much of the map is visible around
        // it.
        mMap.setLatLngBoundsForCameraTarget(taiwanBounds);

        if (dataList != null && !dataList.isEmpty()) {
            for (CoastArea item : dataList) {
                MarkerOptions marker = new MarkerOptions().title(item.name).position(new LatLng(item.lat, item.lng));
                // Each marker's icon is decoded and scaled to 100 by 100 pixels inside the loop,
                // and anchor 0.5, 0.5 centres the icon on the coordinate.
                marker.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(ImageResourceUtil.getBitmap(this, R.drawable.icon_ss_surf_marker), 100, 100, false)));
                marker.anchor(0.5f, 0.5f);
                Marker mk = mMap.addMarker(marker);
                // The tag carries the area name so the click handler can read it back without
                // searching dataList.
                mk.setTag(item.name);
            }
        }

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng center = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                // Zoom 13 lies inside the 6.9 to 15 range set above.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 13.0f));

                loc = (String) marker.getTag();
                mBd.locSelectLayout.setVisibility(View.VISIBLE);
                mBd.selectAreaName.setText(loc);
                // Returning false keeps the map's default marker handling, which opens the title
                // info window; closing that window hides the panel through the listener below.
                return false;
            }
        });

        mMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(@NonNull Marker marker) {
                // Only the panel is hidden here; loc keeps the last name, so confirm still returns
                // it.
                mBd.locSelectLayout.setVisibility(View.GONE);
            }
        });
    }

    //設置透明狀態列
    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = mBd.dummyStatusBar.getLayoutParams();
        // The spacer view is sized to the status bar height recorded in StartApplication plus 3
        // pixels.
        params.height = statusBarHeight + 3;
        mBd.dummyStatusBar.setLayoutParams(params);
    }

}
