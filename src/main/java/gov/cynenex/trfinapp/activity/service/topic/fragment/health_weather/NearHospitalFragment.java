/*
 * Shows hospitals from the local database sorted by straight-line distance from the device's
 * current position, with a dial action for each hospital. Each resume checks location permission
 * and asks for it if needed. initializeLocationManager then registers GPS and network listeners,
 * seeds mLastLocation from the most accurate last known fix and fills the list once. Later fixes
 * from either listener overwrite the shared mLastLocation and re-sort the list, and the
 * my-location button re-sorts on demand once a fix exists. onPause unregisters both listeners, so
 * updates arrive only while the fragment is resumed.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.R;
import gov.cynenex.trfinapp.StartApplication;
import gov.cynenex.trfinapp.activity.MainActivity;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.adapter.HospitalAdapter;
import gov.cynenex.trfinapp.databinding.FragmentNearHospitalBinding;
import gov.cynenex.trfinapp.room.AppDatabase;
import gov.cynenex.trfinapp.room.hospital.Hospital;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the adapter's item click listener, so a tapped phone number reaches onTelClick.
 */
public class NearHospitalFragment extends Fragment implements HospitalAdapter.itemClickListener {


    private FragmentNearHospitalBinding binding;

    private AppDatabase mDB;
    /**
     * Holds the list last loaded and sorted. It is only assigned in getHospitalFromDB, so it stays
     * null until the first fix, and each reload replaces the list instead of changing it.
     */
    private List<Hospital> nearHospital;
    private HospitalAdapter adapter;

    /**
     * Request code passed to requestPermissions. The result handler does not check it and just
     * retries location setup, which re-reads the permission state itself.
     */
    public static final int REQUEST_CODE_LOCATION_UPDATE = 100;

    /**
     * Becomes true once a fix has been stored in mLastLocation; until then the my-location button
     * does nothing.
     */
    private boolean isLocationReady;
    private boolean isAlreadyGetInfo;
    private LocationManager mLocationManager;
    /**
     * The position shared by the comparator and the button. Each listener's constructor assigns a
     * fresh Location here, so after field initialization it holds the network-provider one, and
     * new fixes are copied into it with set().
     */
    private Location mLastLocation;
    /**
     * Passed to requestLocationUpdates as the minimum time between updates in milliseconds;
     * LOCATION_DISTANCE below is the minimum movement in meters.
     */
    private static final int LOCATION_INTERVAL = 100;
    private static final float LOCATION_DISTANCE = 10;

    /**
     * Index 0 listens to GPS and index 1 to the network provider. initializeLocationManager relies
     * on this order when registering, and onPause removes both.
     */
    LocationListener[] mLocationListeners = new LocationListener[]{
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNearHospitalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarMask();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so that the listeners removed by onPause are registered again.
        checkLocationPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays null until initializeLocationManager first runs, which happens only after a
        // permission check or a permission result.
        if (mLocationManager != null) {
            for (LocationListener listener : mLocationListeners) {
                mLocationManager.removeUpdates(listener);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initView() {
        mDB = AppDatabase.getInstance(getActivity());

        binding.titleVw.title.setText(R.string.near_hospital);

        binding.titleVw.leftVw.setOnClickListener(view -> {
            LogUtil.i("backLog", "in onBackPressed >> " + getClass().getName());
            if (getActivity() != null) {
                ((MainActivity) getActivity()).onBackPressed();
            }
        });

        binding.myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLocationReady) {
                    // Re-queries and re-sorts against the latest stored fix; a tap before any fix
                    // is ignored.
                    getHospitalFromDB(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                }
            }
        });

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        binding.list.setLayoutManager(layout);
        // nearHospital is null on first creation, so the list gets its data through updateData
        // once a fix arrives.
        adapter = new HospitalAdapter(nearHospital, this);
        binding.list.setAdapter(adapter);
    }


    private void setStatusBarMask() {
        int height = StartApplication.statusBarHeight;
        ViewGroup.LayoutParams layoutParams = binding.dummyStatusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height plus 3 px, so a 72 px status bar
        // gives a 75 px mask.
        layoutParams.height = height + 3;
        binding.dummyStatusBar.setLayoutParams(layoutParams);
    }

    /**
     * Loads hospitals through getNearestHospital and sorts them in place by distance from
     * mLastLocation, nearest first, then hands the sorted list to the adapter.
     */
    private void getHospitalFromDB(Double cur_lat, Double cur_lon) {
        //更新附近醫院
        nearHospital = mDB.HospitalDao().getNearestHospital();

        Collections.sort(nearHospital, new Comparator<Hospital>() {
            @Override
            public int compare(Hospital t1, Hospital t2) {
                float distance1 = 0;
                float distance2 = 0;

                float[] results1 = new float[1];
                float[] results2 = new float[1];
                // distanceBetween writes the distance in meters into results[0]. lat and lon are
                // stored as strings and parsed on each comparison, so a value that doesn't parse
                // throws NumberFormatException out of the sort.
                Location.distanceBetween(mLastLocation.getLatitude(), mLastLocation.getLongitude(),
                        Double.parseDouble(t1.lat), Double.parseDouble(t1.lon), results1);

                Location.distanceBetween(mLastLocation.getLatitude(), mLastLocation.getLongitude(),
                        Double.parseDouble(t2.lat), Double.parseDouble(t2.lon), results2);

                distance1 = results1[0];
                distance2 = results2[0];

                // For example, hospitals at 1,200 m and 800 m compare as 1, so the 800 m one sorts
                // first. Equal distances return 0, and because Collections.sort is stable they
                // keep their database order.
                if (distance1 > distance2) {
                    return 1;
                } else if (distance1 < distance2) {
                    return -1;
                }
                return 0;
            }
        });

        adapter.updateData(nearHospital);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("iisi", "onRequestPermissionsResult : " + requestCode);
        // Called whatever the user chose. initializeLocationManager re-checks both permissions and
        // returns early if neither was granted.
        initializeLocationManager();
    }

    private void checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            LogUtil.e("iisi", "not get permission");

            // True when the user has denied before without choosing not to be asked again. In that
            // case a non-cancelable dialog explains the request first, and its only button starts
            // the system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.alert_allow_get_location);
                builder.setMessage(R.string.alert_allow_get_location_for_service1);
                builder.setCancelable(false);
                builder.setPositiveButton(
                        R.string.action_confirm1,
                        (DialogInterface dialogInterface, int which) -> {
                            // Requests fine and coarse location together; the answer arrives in
                            // onRequestPermissionsResult.
                            requestPermissions(new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            }, REQUEST_CODE_LOCATION_UPDATE);
                        });

                AlertDialog messageDialog = builder.create();
                messageDialog.show();

            } else {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, REQUEST_CODE_LOCATION_UPDATE);
            }
        } else {
            initializeLocationManager();
        }
    }

    @Override
    public void onTelClick(String tel) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    private void initializeLocationManager() {
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        //check permission
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Registers network first, then GPS, each in its own try so that a missing provider
            // only skips that one. Registering a listener that is already registered replaces the
            // earlier request instead of adding a second one.
            mLocationManager.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE, mLocationListeners[1]);
        } catch (Exception e) {
            LogUtil.i("iisi", "network provider does not exist, " + e.getMessage());
        }
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE, mLocationListeners[0]);
        } catch (Exception e) {
            LogUtil.i("iisi", "gps provider does not exist " + e.getMessage());
        }
        try {
            // The copy gives mLastLocation its own object. When getLastKnownLocation returns null,
            // the copy constructor throws, the catch below swallows it, and the list waits for the
            // first listener callback.
            mLastLocation = new Location(getLastKnownLocation());
            isLocationReady = true;

            getHospitalFromDB(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        } catch (Exception e) {
            //no last known location
        }
    }


    private Location getLastKnownLocation() {
        // The application context's manager, which the listeners were registered on and onPause
        // removes them from.
        mLocationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        // Only providers that are currently enabled are checked. Among their cached fixes the one
        // with the smallest accuracy radius wins, e.g. GPS at 5 m beats network at 40 m. Returns
        // null when no enabled provider has a cached fix.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {

            // The permission check sits inside the loop, so with both permissions denied the
            // method returns null even if an earlier provider already gave a fix.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }

        return bestLocation;
    }


    /**
     * An inner class so that callbacks can write the fragment's mLastLocation and flags directly.
     * It shares its simple name with the platform interface it implements, which is why the
     * interface is written fully qualified.
     */
    private class LocationListener implements android.location.LocationListener {

        public LocationListener(String provider) {
            LogUtil.i("iisi", "LocationListener " + provider);
            mLastLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            //取得定位資訊

            LogUtil.i("iisi", "onLocationChanged: " + location);

            // Drops null fixes so that set() never receives null.
            if (location == null)
                return;
            mLastLocation.set(location);
            isLocationReady = true;

            // Every accepted fix triggers a full database reload and sort, at most as often as the
            // interval and distance limits allow.
            getHospitalFromDB(mLastLocation.getLatitude(), mLastLocation.getLongitude());
        }

        @Override
        public void onProviderDisabled(String provider) {
            LogUtil.i("iisi", "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            LogUtil.i("iisi", "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtil.i("iisi", "onStatusChanged: " + provider);
        }
    }
}
