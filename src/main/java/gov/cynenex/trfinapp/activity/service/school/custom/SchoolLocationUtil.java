/*
 * Supplies coordinates and a city/town string from either the device's location or a manually
 * stored location. initialize must run first: it stores the context and registers network and GPS
 * listeners, which write into the shared static mLastLocation. getSystemDefaultSetting reads the
 * stored LocationSetting JSON and picks device or manual coordinates. It falls back to fixed
 * defaults when a value is empty, unparsable or zero, then resolves a city/town through
 * CityTownUtil. getSystemDefaultLocation and getSystemDefaultCT unpack that map. All state is
 * static.
 */
package gov.cynenex.trfinapp.activity.service.school.custom;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.activity.service.setting.fragment.vo.LocationSetting;
import gov.cynenex.trfinapp.utils.CityTownUtil;
import gov.cynenex.trfinapplication.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class SchoolLocationUtil {

    private static SchoolLocationUtil mSchoolLocationUtil;

    private static LocationManager mLocationManager;
    /**
     * Index 0 is the GPS listener and index 1 the network listener, and initializeLocationManager
     * depends on that order. Constructing each listener assigns mLastLocation a fresh Location at
     * 0.0, 0.0. Because mLastLocation has no initializer of its own, it starts non-null with no
     * fix.
     */
    static LocationListener[] mLocationListeners = new LocationListener[] {
            new LocationListener(LocationManager.GPS_PROVIDER),
            new LocationListener(LocationManager.NETWORK_PROVIDER)
    };

    private static Context mContext;

    private static Location mLastLocation;

    //location update interval, millisecond
    private static final int LOCATION_INTERVAL = 100;
    //location update distance, meter
    private static final float LOCATION_DISTANCE = 10f;

    private static final double defaultLat = 25.042140699999997;
    private static final double defaultLon = 121.51987159999999;

    /**
     * Parses the stored JSON on every call, so it always reflects the latest saved setting.
     */
    public static boolean isAppUseGPS(){
        Gson gson = new Gson();
        LocationSetting locationSetting = gson.fromJson(ProfileStorageUtil.getInstance().getLocationSetting(),
                new TypeToken<LocationSetting>() {}.getType());

        return locationSetting.isUseGps;
    }

    /**
     * Splits on a single space, so "A B" gives cityName A and townName B. A value without a space,
     * or the "--" error marker, gives an empty map.
     */
    public static HashMap<String,String> getSystemDefaultCT(){

        HashMap<String,String> map = getSystemDefaultSetting();

        HashMap<String,String> result = new HashMap<>();
        if(map.containsKey("cityTown")){

            if(!TextUtils.isEmpty(map.get("cityTown"))) {

                String[] cityTownSet = map.get("cityTown").split(" ");

                if(cityTownSet.length>1) {
                    result.put("cityName", cityTownSet[0]);
                    result.put("townName", cityTownSet[1]);
                }
            }
        }

        return result;
    }

    /**
     * Parsing relies on getSystemDefaultSetting leaving numeric lat and lon strings, which its
     * repair steps ensure.
     */
    public static Location getSystemDefaultLocation(){

        HashMap<String,String> result = getSystemDefaultSetting();

        Location resultLocation = new Location("");
        resultLocation.setLatitude(Double.parseDouble(result.get("lat")));
        resultLocation.setLongitude(Double.parseDouble(result.get("lon")));

        return resultLocation;
    }

    /**
     * Returns string values under the keys lat, lon and cityTown. In GPS mode it uses the current
     * fix. Otherwise it copies the manual coordinates unchecked and validates them below.
     */
    private static HashMap<String,String> getSystemDefaultSetting(){

        HashMap<String,String> result = new HashMap<>();

        LocationSetting locationSetting = new Gson().fromJson(ProfileStorageUtil.getInstance().getLocationSetting(),
                new TypeToken<LocationSetting>() {}.getType());

        if(locationSetting.isUseGps) {

            Location loc = getLastLocation();

            // A reading at exactly 0.0, 0.0 is treated as no fix.
            if(loc!=null && (loc.getLatitude()!=0.0 || loc.getLongitude()!=0.0)) {
                result.put("lat", Double.toString(loc.getLatitude()));
                result.put("lon", Double.toString(loc.getLongitude()));
            }else{
                result.put("lat", Double.toString(defaultLat));
                result.put("lon", Double.toString(defaultLon));
            }

        } else if (locationSetting.locationInfo != null) {
            result.put("lat", locationSetting.locationInfo.lat);
            result.put("lon", locationSetting.locationInfo.lng);
        }
        //使用預設的經緯度
        if(TextUtils.isEmpty(result.get("lat"))) {
            result.put("lat", Double.toString(defaultLat));
            result.put("lon", Double.toString(defaultLon));
        }

        try{

            double latvalue = Double.valueOf(result.get("lat"));
            if(latvalue==0.0) {
                result.put("lat", Double.toString(defaultLat));
                result.put("lon", Double.toString(defaultLon));
            }
        }catch(Exception ex){
            result.put("lat", Double.toString(defaultLat));
            result.put("lon", Double.toString(defaultLon));
        }
        if(TextUtils.isEmpty(result.get("lon"))) {
            result.put("lat", Double.toString(defaultLat));
            result.put("lon", Double.toString(defaultLon));
        }
        try{

            double lonvalue = Double.valueOf(result.get("lon"));
            if(lonvalue==0.0) {
                result.put("lat", Double.toString(defaultLat));
                result.put("lon", Double.toString(defaultLon));
            }
        }catch(Exception ex){
            result.put("lat", Double.toString(defaultLat));
            result.put("lon", Double.toString(defaultLon));
        }
        try {

            // GPS mode, or a missing manual location, reverse-geocodes the coordinates. Manual
            // mode formats "cityName townName" with one space, which getSystemDefaultCT splits on.
            if (locationSetting == null || locationSetting.isUseGps || locationSetting.locationInfo == null)  {
                result.put("cityTown", CityTownUtil.latLngToCityTown(mContext, Double.valueOf(result.get("lat")),
                        Double.valueOf(result.get("lon")), false));

                // An empty geocode result discards the map and geocodes the default coordinates
                // instead; the result can still be empty.
                if (TextUtils.isEmpty(result.get("cityTown"))) {
                    result = new HashMap<>();
                    result.put("lat", Double.toString(defaultLat));
                    result.put("lon", Double.toString(defaultLon));

                    //若無法取得縣市鄉鎮，則改用預設的經緯度
                    result.put("cityTown", CityTownUtil.latLngToCityTown(mContext, Double.valueOf(result.get("lat")), Double.valueOf(result.get("lon")), false));
                }

            } else
                result.put("cityTown", String.format("%s %s",  locationSetting.locationInfo.cityName, locationSetting.locationInfo.townName));

        }catch(Exception ex){
            // Any failure keeps the coordinates already chosen and marks cityTown as "--".
            result.put("cityTown","--");
        }

        return result;
    }

    /**
     * Never returns null. With no fix (null or latitude 0.0), it returns a fixed fallback point,
     * distinct from defaultLat/defaultLon, and re-runs listener registration. Otherwise it returns
     * the shared object itself, which the listeners keep overwriting.
     */
    public static Location getLastLocation(){

        if(mLastLocation ==null || mLastLocation.getLatitude() == 0.0) {

            Location lastLoc = new Location("");
            lastLoc.setLatitude(25.03809918369481);
            lastLoc.setLongitude(121.52053427473611);

            initializeLocationManager();

            return lastLoc;
        }

        return mLastLocation;
    }

    /**
     * Same test as getLastLocation, but returns null when there is no fix so callers can tell a
     * real fix from a fallback.
     */
    public static Location getRealLastLocation(){

        if(mLastLocation ==null || mLastLocation.getLatitude() == 0.0) {
            initializeLocationManager();
            return null;
        }

        return mLastLocation;
    }

    /**
     * Each call replaces the stored context and instance; the other methods need mContext set
     * first.
     */
    public static SchoolLocationUtil initialize(Context context) {

        mContext = context;

        mSchoolLocationUtil = new SchoolLocationUtil();

        initializeLocationManager();

        return mSchoolLocationUtil;

    }

    public static SchoolLocationUtil getInstance(){
        return mSchoolLocationUtil;
    }

    /**
     * Gets the LocationManager on first use and does nothing more unless fine or coarse permission
     * is granted. Network and GPS are registered in separate try blocks, so a missing provider
     * doesn't stop the other. The getters call this again whenever there is no fix.
     */
    private static void initializeLocationManager() {

        if (mLocationManager == null) {
            mLocationManager = (LocationManager)mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }else{

            try {
                mLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                        mLocationListeners[1]);
            } catch (java.lang.Exception ex) {
                LogUtil.i("myTag", "network provider does not exist, " + ex.getMessage());
            }
            try {
                mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                        mLocationListeners[0]);
            } catch (java.lang.Exception ex) {
                LogUtil.i("myTag", "gps provider does not exist " + ex.getMessage());
            }

            try{
                // Seeds mLastLocation with a copy of the most accurate last-known fix. If the copy
                // throws, the current value is kept.
                mLastLocation = new Location(getLastKnownLocation());
            }catch(Exception ex){

            }
        }
    }

    /**
     * Every instance writes into the one static mLastLocation. set copies fields into the existing
     * object rather than replacing it, so a Location already returned by getLastLocation sees
     * later fixes.
     */
    private static class LocationListener implements android.location.LocationListener {

        public LocationListener(String provider)
        {
            LogUtil.i("myTag", "LocationListener " + provider);
            mLastLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location)
        {
            LogUtil.i("myTag", "onLocationChanged: " + location);

            if(location==null)
                return;

            SchoolLocationUtil.mLastLocation.set(location);
        }

        @Override
        public void onProviderDisabled(String provider)
        {
            LogUtil.i("myTag", "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider)
        {
            LogUtil.i("myTag", "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras)
        {
            LogUtil.i("myTag", "onStatusChanged: " + provider);
        }
    }

    /**
     * Scans enabled providers and keeps the fix with the smallest accuracy radius. It returns null
     * if permission is missing or no provider has a fix.
     */
    private static Location getLastKnownLocation() {
        mLocationManager = (LocationManager)mContext.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {

            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }

            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller radius wins: network at 30 m and GPS at 8 m picks GPS.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

}
