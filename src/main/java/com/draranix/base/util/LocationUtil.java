/*
 * Wraps the platform LocationManager for one Activity. requestUpdate checks permission, seeds a
 * fix from the best cached location across enabled providers, then registers this object as
 * listener on the GPS and network providers, either once or repeatedly. Each non-null fix that
 * arrives through onLocationChanged is stored in mCurLocation and forwarded to the
 * LocationCallback. getLocation and stopUpdate read that stored fix, and stopUpdate also
 * unregisters the listener. The static helpers do not touch that state: provider and permission
 * checks, a great-circle distance in meters, Geocoder conversions between coordinates and
 * Traditional Chinese address text, and a Google Play Services check.
 */
package com.draranix.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * GPS定位工具
 */
@SuppressWarnings("all")
public class LocationUtil implements LocationListener {

    public static final LatLng TAIWAN_CENTER = new LatLng(23.830017, 120.945027); // 台灣中心點

    private static final String LOG_TAG = "LocationUtil";
    private static final long MIN_TIME = 10000L; // (10 seconds) The minimum time to notify onLocationChanged, in milliseconds.
    private static final float MIN_DISTANCE = 20; // (20 meters) The minimum distance to notify onLocationChanged, in meters.
    /**
     * Milliseconds; isBetterLocation judges two fixes further apart in time than this on age
     * alone.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    private static final double EARTH_RADIUS = 6378.137;

    private LocationCallback mLcb;
    private LocationManager mLocationManager;
    /**
     * Latest non-null fix; it stays null until requestUpdate finds a cached location or a listener
     * update arrives.
     */
    private Location mCurLocation;
    private Activity mAct;

    /**
     * Read by requestUpdate to decide whether the cached fix goes through the callback or is only
     * stored.
     */
    private boolean mUseLastKnownLocation = true;

    public LocationUtil(Activity act, LocationCallback lcb) {
        mAct = act;
        mLcb = lcb;
        // getSystemService may return null; requestUpdate and stopUpdate check for that before
        // using the manager.
        mLocationManager = (LocationManager) act.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 若為true, callback onLocationChanged()參數的Location將會是SystemService回傳的LastKnownLocation<br>
     * 預設值為true
     */
    public void useLastKnownLocation(boolean useLastKnown) {
        mUseLastKnownLocation = useLastKnown;
    }

    /**
     * 更新定位資訊<br>
     *
     * @param isSingle 是否只requestSingleUpdate. 若為false, 則requestLocationUpdates.
     * @return true:表示最少檢查到一種定位可用, 且有設定定位監聽
     */
    public boolean requestUpdate(boolean isSingle) {
        // Either coarse or fine permission passes this gate; GPS is filtered further below by API
        // level.
        if (!hasLocationPermission(mAct) || mLocationManager == null) {
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "[requestUpdate] no permission");
            }
            return false;
        }

        // getProviders(true) lists only enabled providers, which may include providers other than
        // GPS and network; here they serve only as sources of cached fixes.
        List<String> matchingProviders = mLocationManager.getProviders(true);
        if (matchingProviders.size() == 0) {
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "[requestUpdate] no available provider");
            }
            return false;
        } else {
            // Keeps whichever cached fix isBetterLocation prefers; a provider with no cached fix
            // yields null, and a null candidate never wins.
            Location bestLocation = null;
            for (String provider : matchingProviders) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (isBetterLocation(location, bestLocation)) {
                    bestLocation = location;
                }
            }
            if (bestLocation != null) {
                // When true, the cached fix reaches the callback at once, before any live update;
                // otherwise getLocation is the only way to see it.
                if (mUseLastKnownLocation) {
                    onLocationChanged(bestLocation);
                } else {
                    mCurLocation = bestLocation;
                }
            }
        }

        // Only these two providers get a listener; the rest of the enabled list was used only for
        // cached fixes.
        String[] providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            if (! isLocationProviderEnabled(mAct, provider)) {
                continue;
            }
            // Before Android 12 the GPS provider needs fine permission.
            if (LocationManager.GPS_PROVIDER.equals(provider) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    && ContextCompat.checkSelfPermission(mAct, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                continue;
            }

            if (isSingle) {
                // With a null Looper the single update is delivered on the calling thread's
                // Looper, so that thread needs one.
                mLocationManager.requestSingleUpdate(provider, this, null);
            } else {
                // Repeating updates come no more often than every 10 s and only after a 20 m move,
                // and they continue until stopUpdate removes this listener.
                mLocationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
            }
        }

        // Reached whenever at least one provider is enabled, whether or not the loop registered a
        // listener, for example when GPS and network are both off but another provider is on.
        return true;
    }

    /**
     * 取回目前目前已儲存的地號資訊, 若無儲存過則return null
     */
    public Location getLocation() {
        return mCurLocation;
    }

    /**
     * 停止定位更新
     */
    public Location stopUpdate() {
        // removeUpdates cancels both single and repeating requests made with this listener; the
        // stored fix is still returned to the caller.
        if (mLocationManager != null && hasLocationPermission(mAct)) {
            mLocationManager.removeUpdates(this);
        }
        return mCurLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix leaves the stored one in place, yet the callback below still receives the
        // null.
        if (location != null) {
            mCurLocation = location;
        }

        if (mLcb != null) {
            mLcb.onLocationUpdated(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /** 檢查定位硬體開關是否有開啟 */
    public static boolean isLocationProviderEnabled(Context context) {
        // A null name falls through to the GPS-or-network check.
        return isLocationProviderEnabled(context, null);
    }

    /**
     * 檢查定位硬體開關是否有開啟
     *
     * @param providerName 傳入{@link LocationManager#GPS_PROVIDER}/{@link LocationManager#NETWORK_PROVIDER}來指定GPS/網路設定,
     *                     若不傳入或為其他值, 則只要判斷有開啟GPS或網路的定位其中之一即算有開啟
     *
     * @return true:表示有開啟
     */
    public static boolean isLocationProviderEnabled(Context context, String providerName) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;

        // Any other name, including null, is treated as GPS or network.
        if (LocationManager.GPS_PROVIDER.equals(providerName)) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else if (LocationManager.NETWORK_PROVIDER.equals(providerName)) {
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Determines whether one Location reading is better than the current Location fix. */
    private boolean isBetterLocation(Location location, Location current) {
        // Ranks two fixes by age first and accuracy second.
        if (location == null) {
            return false;
        }

        if (current == null) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        long timeDelta = location.getTime() - current.getTime();
        // Example: a fix 3 minutes newer (timeDelta 180000 > 120000) wins whatever its accuracy,
        // and one 3 minutes older loses.
        boolean isMuchNewer = timeDelta > TWO_MINUTES;
        boolean isMuchOlder = timeDelta < -TWO_MINUTES;
        boolean isNewer = timeDelta > 0;
        if (isMuchNewer) {
            return true;
        }
        if (isMuchOlder) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - current.getAccuracy());
        // Accuracy is a radius in meters, so smaller is better. The int cast truncates, so 20.4
        // against 20.0 gives 0 and counts as neither more nor less accurate.
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isLessAccurate = accuracyDelta > 0;
        // Example: 250 m against 40 m gives 210, significantly less accurate; 100 against 40 gives
        // 60, which still wins when newer and from the same provider.
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider = Objects.equals(location.getProvider(), current.getProvider());

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            // A fix that is newer by less than two minutes wins if its accuracy is equal or
            // better; an older fix wins only by being more accurate.
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /** 計算兩點間距離 */
    public static long getDistanceOfMeter(double lata, double lnga, double latb, double lngb) {
        // Haversine formula: a and b are the latitude and longitude differences in radians, and
        // the asin term is half the central angle, so multiplying it by the diameter gives the arc
        // length.
        double a = toRadians(lata) - toRadians(latb);
        double b = toRadians(lnga) - toRadians(lngb);

        double ans = Math.cos(toRadians(lata)) * Math.cos(toRadians(latb)) * Math.pow(Math.sin(b / 2), 2);
        ans = Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + ans));
        // Diameter in km times 10000 yields tenths of a meter; Math.round and then integer
        // division by 10 truncate to whole meters, e.g. 1234.56 m becomes 12345.6, then 12346,
        // then 1234.
        ans = ans * 12756.274 * 10000; // 12756.274: 地球直徑(公里)
        return Math.round(ans) / 10;
    }

    private static double toRadians(double degree) {
        return degree * Math.PI / (double) 180;
    }

    /**
     * 將經緯度轉成地址字串(僅含省市資訊)
     */
    public static String latLngToAddress(Context c, Double lat, Double lon) {
        // Stays empty if geocoding throws, including when a null or empty list makes get(0) fail;
        // such errors are only logged.
        String result = "";
        try {
            Geocoder geocoder = new Geocoder(c, Locale.TRADITIONAL_CHINESE);
            Address address = geocoder.getFromLocation(lat, lon, 1).get(0);
            result = address.getAdminArea();
            if (result == null) {
                result = address.getSubAdminArea() + address.getLocality();
            }
            // Rewrites every 台 in the result to 臺.
            result = result.replace("台", "臺");
        } catch (Exception ex) {
            ILog.w(LOG_TAG, "[latLngToAddress]", ex);
        }
        return result;
    }

    /**
     * 將經緯度轉換為縣市鄉鎮
     *
     * @param c                     Context
     * @param lat                   緯度
     * @param lon                   經度
     * @param isIgnoreDistrictCoast 是否忽略鄉鎮市區: 若等於true, 則回傳的字串不包含鄉鎮市區, 等於false則包含
     * @return 縣市鄉鎮
     */
    public static String latLngToCityTown(Context c, Double lat, Double lon, boolean isIgnoreDistrictCoast) {
        String result = "";
        try {
            Geocoder geocoder = new Geocoder(c, Locale.TRADITIONAL_CHINESE);
            Address address = geocoder.getFromLocation(lat, lon, 1).get(0);

            // Falls back from admin area to sub-admin area and then to an empty string, so the
            // replace and append below never see null.
            result = address.getAdminArea();
            if (result == null && address.getSubAdminArea() != null) {
                result = address.getSubAdminArea();
            }
            if (result == null) {
                result = "";
            }

            result = result.replace("台", "臺");

            // Example: admin area 台中市 with locality 西屯區 gives 臺中市 西屯區; with isIgnoreDistrictCoast
            // true the result is only 臺中市.
            if (!isIgnoreDistrictCoast && address.getLocality() != null) {
                result += " ";
                result += address.getLocality();
            }

        } catch (Exception ex) {
            ILog.w(LOG_TAG, "[latLngToAddress]", ex);
        }
        return result;
    }

    public static String getAddress(Context context, double lat, double lon) {
        String addressLine = "";
        try {
            // Uses the device default locale, unlike the two methods above.
            Geocoder geocoder = new Geocoder(context);
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            Address address = addresses.get(0);
            String featureName = address.getFeatureName();
            String subThoroughfare = address.getSubThoroughfare();
            addressLine = address.getAddressLine(0);
            // Keeps the text after the first 台灣 and drops everything up to and including it; the
            // word is two characters long, hence index + 2.
            int index = addressLine.indexOf("台灣");
            if (index >= 0) {
                addressLine = addressLine.substring((index + 2)); // 僅取得台灣以後的地址
            }
            // 若featureName屬於Number, 則移除: ex: 若featureName=15, subThoroughfare=15, 則移除15號, 比較安全
            // 若featureName屬於非Number, 則移除: ex: 若featureName=積谷客觀, 則移除積谷客觀
            if (!TextUtils.isEmpty(featureName) && !featureName.equals(subThoroughfare)) {
                addressLine = addressLine.replace(featureName, "");
            }
            // Only a trailing 樓號 triggers this, but replace rewrites every occurrence in the
            // string.
            if (addressLine.endsWith("樓號")) {
                addressLine = addressLine.replace("樓號", "樓");
            }
        } catch (Exception e) {
            ILog.w(LOG_TAG, "[getAddress]", e);
        }
        return addressLine;
    }

    public static LatLng getLocationFromAddress(Context c, String address) {
        LatLng result = null;
        try {
            Geocoder geocoder = new Geocoder(c);
            List<Address> addresses = geocoder.getFromLocationName(address, 1);
            // A null list returns null here; an empty list makes get(0) throw, which is logged and
            // also yields null.
            if (addresses == null) return null;

            Address location = addresses.get(0);
            result = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
            ILog.w(LOG_TAG, "[getLocationFromAddress]", ex);
        }
        return result;
    }

    /**
     * 檢查設備是否有裝Google Play Services
     */
    public static boolean checkPlayServices(Context c) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(c);
        // Only SUCCESS counts; results such as service missing, disabled or needing an update all
        // return false.
        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Receives every fix passed to onLocationChanged, including the cached one from requestUpdate
     * when useLastKnownLocation is on.
     */
    public interface LocationCallback {
        void onLocationUpdated(Location location);
    }

}
