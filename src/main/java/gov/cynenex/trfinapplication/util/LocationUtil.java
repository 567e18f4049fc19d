/*
 * Computes the great-circle distance between two latitude/longitude points given in degrees, using
 * the haversine formula on a spherical Earth.
 */
package gov.cynenex.trfinapplication.util;

/**
 * 地理資訊工具
 */
public class LocationUtil {

    public static int getDistanceOfMeterInt(double lat1, double lng1, double lat2, double lng2) {
        return (int) getDistanceOfMeter(lat1, lng1, lat2, lng2);
    }

    private static final double EARTH_RADIUS = 6378.137;

    /**
     * 計算兩座標點距離(公尺)
     */
    public static double getDistanceOfMeter(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // The radius is in kilometers, and the next step converts to meters: 1.23456 km gives
        // round(12345.6)=12346, and long division by 10 yields 1234 m.
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10;
        return s;
    }

    /**
     * 轉成弧度
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
