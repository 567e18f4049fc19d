/*
 * Shows a map of monitoring points passed in by the caller and opens the chosen point's page.
 * onCreate reads the list from the "data" extra, wires the buttons, may show a one-time hint, and
 * asks the map fragment for its map. onMapReady then styles the map, limits the camera and adds
 * one marker per entry, tagged with its monitorName. Tapping a marker zooms in, shows the
 * selection bar and stores the matching entry in loc. The confirm button later passes that entry's
 * url to BannerWebActivity.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import gov.cynenex.trfinapp.activity.service.home.BannerWebActivity;
import gov.cynenex.trfinapp.activity.service.sightseeing.util.ImageResourceUtil;
import gov.cynenex.trfinapp.activity.service.sightseeing.vo.WaveMonitorVO;
import gov.cynenex.trfinapp.databinding.ActivitySsNoSelectBinding;
import gov.cynenex.trfinapp.utils.RegionUtil;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.List;

public class SSMonitorAreaSelectActivity extends BaseActivity implements OnMapReadyCallback {

    private ActivitySsNoSelectBinding mBd;
    private GoogleMap mMap;
    private List<WaveMonitorVO.DataDTO> dataList;
    /**
     * Entry picked by the last marker tap; it stays null until a marker is tapped, and the confirm
     * button does nothing while it is null.
     */
    private WaveMonitorVO.DataDTO loc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBd = ActivitySsNoSelectBinding.inflate(getLayoutInflater());
        setContentView(mBd.getRoot());
        setSystemUi(TYPE_TRANSPARENT_STATUS);

        if (getIntent().getExtras() != null) {
            // The extra is cast to the list type without a check; when there are no extras,
            // dataList stays null and no markers are added.
            dataList = (List<WaveMonitorVO.DataDTO>) getIntent().getExtras().getSerializable("data");
        }

        initView();

        // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Map setup goes on asynchronously in onMapReady, so markers and the map listeners do not
        // exist before that callback runs.
        mapFragment.getMapAsync(this);

        if (RegionUtil.showMonitorHint) {
            mBd.hintBg.setVisibility(View.VISIBLE);
            mBd.hintImage.setImageResource(R.drawable.img_monitor_area_hint);
            mBd.hintImage.setVisibility(View.VISIBLE);
            mBd.hintCloseBtn.setVisibility(View.VISIBLE);
            // The flag is a static field, so clearing it keeps the hint from showing again until
            // something sets the flag back to true.
            RegionUtil.showMonitorHint = false;
        }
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

    @Override
    protected int getContentViewId() {
        // The layout here is set from view binding in onCreate, not through this id.
        return 0;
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
            if (loc != null) {
                Intent intent = new Intent(this, BannerWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", loc.url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // An empty listener makes the hint background clickable, so it takes taps that would
        // otherwise reach the views beneath it.
        mBd.hintBg.setOnClickListener(v -> {
        });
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

        // The camera starts at 23.830017, 120.945027 at zoom 6.9; that is also the minimum zoom,
        // so the user cannot zoom out past the opening view.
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
        // 123.5; the edges of the screen can still show area beyond the box.
        mMap.setLatLngBoundsForCameraTarget(taiwanBounds);


        if (dataList != null && !dataList.isEmpty()) {
            for (WaveMonitorVO.DataDTO entry : dataList) {
                // lat and lng are held as strings, and Double.parseDouble throws on a value that
                // is not numeric.
                MarkerOptions markerOptions = new MarkerOptions()
                        .title(entry.monitorName)
                        .position(new LatLng(Double.parseDouble(entry.lat), Double.parseDouble(entry.lng)));
                Bitmap originalIconBitmap = ImageResourceUtil.getBitmap(this, R.drawable.icon_ss_monitor_marker);
                // The icon is decoded and scaled to 100 by 100 pixels for each entry; false turns
                // off bilinear filtering during the scale.
                Bitmap scaledIconBitmap = Bitmap.createScaledBitmap(originalIconBitmap, 100, 100, false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledIconBitmap));
                // An anchor of 0.5, 0.5 centres the icon on the point, not the default
                // bottom-centre.
                markerOptions.anchor(0.5f, 0.5f);

                Marker marker = mMap.addMarker(markerOptions);
                // The tag holds monitorName, which the click listener uses to find the entry; if
                // two entries share a name, the first one in the list is chosen.
                marker.setTag(entry.monitorName);
            }
        }


        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
                // Jumps to zoom 13 on the tapped marker without animation.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f));

                mBd.locSelectLayout.setVisibility(View.VISIBLE);
                String newName = (String) marker.getTag();
                mBd.selectAreaName.setText(newName);

                // A linear scan matches the tag to monitorName; if no name matches, loc keeps its
                // previous value.
                for (WaveMonitorVO.DataDTO data : dataList) {
                    if (data.monitorName.equals(newName)) {
                        loc = data;
                        break;
                    }
                }
                // Returning false lets the map also run its default behaviour, which opens the
                // marker's title info window; closing that window hides the selection bar again.
                return false;
            }
        });

        mMap.setOnInfoWindowCloseListener(new GoogleMap.OnInfoWindowCloseListener() {
            @Override
            public void onInfoWindowClose(Marker marker) {
                // The selection bar is tied to the info window, so it disappears when the user
                // taps away or another marker's window replaces this one.
                mBd.locSelectLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setStatusBarMask() {
        int statusBarHeight = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams params = mBd.dummyStatusBar.getLayoutParams();
        // The spacer view is sized to the stored status bar height plus 3 pixels so content starts
        // below the transparent status bar.
        params.height = statusBarHeight + 3;
        mBd.dummyStatusBar.setLayoutParams(params);
    }
}
