/*
 * Finds the aquaculture site nearest to a given coordinate, with one method for land sites and one
 * for ocean sites that take the same steps. Each reads a bundled JSON asset into a string, parses
 * it with Gson into a list of value objects, and fills each object's distance field in meters from
 * the given point. It then sorts the list by ascending distance and returns the head. No state is
 * kept between calls, so every call rereads and reparses its asset.
 */
package gov.cynenex.trfinapplication.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.VO.LandAquacultureVO;
import gov.cynenex.trfinapplication.VO.OceanAquacultureVO;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * <pre>
 * 海/岸養殖地理資訊工具
 */

public class AquacultureLocUtil {
    // 取得最近的陸養訊息
    public LandAquacultureVO getNearByLandAquacultureLoc(Context mContext, Double Lat, Double Lng) {
        Gson mGson = new Gson();
        StringBuilder sb = new StringBuilder();
        try { // json檔
            // The asset must exist and hold a non-empty array whose lat and lng are numeric
            // strings, since the parsing and list.get(0) below depend on it.
            InputStream in = mContext.getAssets().open("land_aquaculture_loc.json");
            BufferedReader bf = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line = null;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, and the JSON text stays valid because
                // whitespace between tokens is optional.
                sb.append(line);
            }
            bf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // gson数据解析
        Type type = new TypeToken<List<LandAquacultureVO>>() {
        }.getType();
        List<LandAquacultureVO> list = mGson.fromJson(sb.toString(), type);
        for (LandAquacultureVO item : list) { // 計算所有距離
            item.distance = LocationUtil.getDistanceOfMeterInt(Lat, Lng, Double.parseDouble(item.lat), Double.parseDouble(item.lng));
        }
        // This sorts in ascending whole-meter order, so index 0 is the nearest; for distances 1200
        // and 350 the comparator returns 850, which places 350 first.
        Collections.sort(list, (o1, o2) -> o1.distance - o2.distance);
        return list.get(0);
    }

    // 取得最近的海養訊息
    public OceanAquacultureVO getNearbyOceanAquacultureLoc(Context mContext, Double Lat, Double Lng) {
        Gson mGson = new Gson();
        StringBuilder sb = new StringBuilder();
        try { // json檔
            InputStream in = mContext.getAssets().open("ocean_aquaculture_loc.json");
            BufferedReader bf = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line = null;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
            bf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // gson数据解析
        Type type = new TypeToken<List<OceanAquacultureVO>>() {
        }.getType();
        List<OceanAquacultureVO> list = mGson.fromJson(sb.toString(), type);
        for (OceanAquacultureVO item : list) {
            item.distance = LocationUtil.getDistanceOfMeterInt(Lat, Lng, Double.parseDouble(item.lat), Double.parseDouble(item.lng));
        }
        Collections.sort(list, (o1, o2) -> o1.distance - o2.distance);
        return list.get(0);
    }
}
