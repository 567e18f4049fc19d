/*
 * Turns a latitude and longitude into a city and town. It first reverse-geocodes with Android's
 * Geocoder. When the geocoded city has no rows in the local town table, it picks the nearest town
 * from NewTownDao.getNearTowns instead. getCityTownCode returns a CityTownInfo with a fixed
 * default, latLngToCityTown returns display text that is empty on failure, and getTownId looks up
 * a town code from getCityTownCode's result. Each call opens AppDatabase through getInstance and
 * runs its queries on the caller's thread.
 */
package gov.cynenex.trfinapp.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.draranix.base.util.ILog;
import com.draranix.base.util.LocationUtil;
import com.draranix.base.util.LogUtil;

import gov.cynenex.trfinapp.VO.CityTownInfo;
import gov.cynenex.trfinapp.room.AppDatabase;

import java.util.List;
import java.util.Locale;

public class CityTownUtil {
    public static CityTownInfo sysDefRoleLoc = null;

    public static CityTownInfo getCityTownCode(Context context, double lat, double lng) {
        CityTownInfo mCityTownInfo = null;

        if (context != null) {
            AppDatabase db = AppDatabase.getInstance(context);

            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses;
            try {
                LogUtil.e("myTag", "latitude, longitude data : " + lat + ", " + lng);
                // At most one result is requested. An empty list makes get(0) throw, and that
                // exception, like any Geocoder error, ends in the catch and then the default.
                addresses = geocoder.getFromLocation(lat, lng, 1);

                String cityName;
                String townName;

                // When adminArea is missing, the sub-admin area becomes the city and the town is
                // set empty. That forces the nearest-town branch below.
                if (addresses.get(0).getAdminArea() != null) {//行政區
                    cityName = addresses.get(0).getAdminArea();
                } else {
                    cityName = addresses.get(0).getSubAdminArea();
                }

                if (addresses.get(0).getAdminArea() != null) { //鄉鎮市區
                    townName = addresses.get(0).getSubAdminArea();
                } else {
                    townName = "";
                }

                // The query uses the geocoded spelling, before any 台 is rewritten to 臺.
                List<CityTownInfo> townList = db.NewTownDao().getTownLatLngByCity(cityName);
                if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(townName) && townList != null && !townList.isEmpty()) {
                    // Only the returned name is normalized, for example 台中市 becomes 臺中市. The
                    // coordinates stored are the input lat and lng, not a table row's.
                    if (cityName != null && cityName.contains("台")) {
                        cityName = cityName.replace("台", "臺");
                    }

                    mCityTownInfo = new CityTownInfo(cityName, townName, Double.toString(lat), Double.toString(lng));
                } else {
                    List<CityTownInfo> cityTownInfoList = db.NewTownDao().getNearTowns(lat, lng);
                    if (!cityTownInfoList.isEmpty()) {
                        // Linear scan for the minimum: a later town replaces the current pick only
                        // when strictly closer, so ties keep the earlier row. Example: distances
                        // 900, 400 and 400 m pick index 1. A lat or lng that parseDouble rejects
                        // throws into the catch.
                        int shortestIndex = 0;
                        long shortestDistance = LocationUtil.getDistanceOfMeter(lat, lng, Double.parseDouble(cityTownInfoList.get(shortestIndex).lat),
                                Double.parseDouble(cityTownInfoList.get(shortestIndex).lng));
                        for (int i = 1; i < cityTownInfoList.size(); i++) {
                            long tempDistance = LocationUtil.getDistanceOfMeter(lat, lng, Double.parseDouble(cityTownInfoList.get(i).lat),
                                    Double.parseDouble(cityTownInfoList.get(i).lng));
                            if (tempDistance < shortestDistance) {
                                shortestDistance = tempDistance;
                                shortestIndex = i;
                            }
                        }
                        mCityTownInfo = cityTownInfoList.get(shortestIndex);
                    }
                }
            } catch (Exception e) {
                LogUtil.e("iisi", "getCityTownCode error : " + e.toString());
            }
        }

        // Reached when context is null, when geocoding, the database or parsing throws, or when no
        // nearby town is returned. The fixed default means this method never returns null.
        if (mCityTownInfo == null) {
            mCityTownInfo = new CityTownInfo("臺北市", "中正區", "25.042140699999997", "121.51987159999999");
        }

        return mCityTownInfo;
    }

    /**
     * Uses the Traditional Chinese locale whatever the device locale is. With cityOnly true only
     * the city is returned; otherwise it returns the city and town separated by one space.
     */
    public static String latLngToCityTown(Context context, Double lat, Double lng, boolean cityOnly) {
        String cityTown = "";
        try {
            Geocoder geocoder = new Geocoder(context, Locale.TRADITIONAL_CHINESE);
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            Address addressData = addressList.get(0);

            String adminArea = addressData.getAdminArea();
            boolean cityFound;
            List<CityTownInfo> nearTownList = null;
            try {
                // As in getCityTownCode, the sub-admin area stands in for a missing admin area.
                if (adminArea == null && addressData.getSubAdminArea() != null) {
                    adminArea = addressData.getSubAdminArea();
                }
                AppDatabase db = AppDatabase.getInstance(context);
                List<CityTownInfo> cityTownInfoList = db.NewTownDao().getTownLatLngByCity(adminArea);
                cityFound = !TextUtils.isEmpty(adminArea) && cityTownInfoList != null && !cityTownInfoList.isEmpty();
                if (!cityFound) {
                    nearTownList = db.NewTownDao().getNearTowns(lat, lng);
                }
            } catch (Exception e) {
                // 資料庫查詢失敗時回傳地理編碼取得的縣市名稱
                ILog.w("iisi", "[latLngToAddress]", e);
                // This early result skips the 台 to 臺 rewrite and can be null.
                return adminArea;
            }
            if (cityFound) {
                // adminArea is non-null here, because cityFound requires it to be non-empty.
                cityTown = adminArea.replace("台", "臺");
                // The town is added only when both areas exist. If the city came from the
                // sub-admin fallback, only the city is returned even with cityOnly false.
                if (!cityOnly && addressData.getAdminArea() != null && addressData.getSubAdminArea() != null) {
                    cityTown += " " + addressData.getSubAdminArea();
                }
            } else {
                // nearTownList is always set when cityFound is false, because both are assigned in
                // the same try. An empty list leaves cityTown empty.
                if (!nearTownList.isEmpty()) {
                    int shortestIndex = 0;
                    long shortestDistance = LocationUtil.getDistanceOfMeter(lat, lng, Double.parseDouble(nearTownList.get(shortestIndex).lat),
                            Double.parseDouble(nearTownList.get(shortestIndex).lng));
                    for (int i = 1; i < nearTownList.size(); i++) {
                        long tempDistance = LocationUtil.getDistanceOfMeter(lat, lng, Double.parseDouble(nearTownList.get(i).lat),
                                Double.parseDouble(nearTownList.get(i).lng));
                        if (tempDistance < shortestDistance) {
                            shortestDistance = tempDistance;
                            shortestIndex = i;
                        }
                    }

                    // Names from the table row are used as stored, with no 台 rewrite.
                    cityTown = nearTownList.get(shortestIndex).cityName;
                    if (!cityOnly) {
                        cityTown += " " + nearTownList.get(shortestIndex).townName;
                    }
                }
            }
        } catch (Exception e) {
            ILog.w("iisi", "[latLngToAddress]", e);
        }

        return cityTown;
    }

    /**
     * getCityTownCode never returns null, so the lookup always runs, using the default city and
     * town when resolution failed. Any exception, including from a missing row, yields null.
     */
    public static String getTownId(Context mContext, double lat, double lng) {
        String townId = null;
        try {
            CityTownInfo mCityTownInfo =CityTownUtil.getCityTownCode(mContext, lat, lng);
            AppDatabase db = AppDatabase.getInstance(mContext);
            townId = db.NewTownDao().getCity2ndTownCode(mCityTownInfo.cityName, mCityTownInfo.townName).townId;
        } catch (Exception e) {
        }

        return townId;
    }
}
