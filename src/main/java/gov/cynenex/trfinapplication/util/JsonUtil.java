/*
 * Flattens JSON text into string maps, either for one object or for an array of objects, and logs
 * and returns null when the outer text fails to parse.
 */
package gov.cynenex.trfinapplication.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json格式解析
 *
 */
public class JsonUtil {
    private static String TAG = "JsonUtil";

    /**
     * json解析 {"":"","":""}
     *
     * @return map
     */
    public static HashMap<String, String> getMap(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            HashMap<String, String> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Values become strings through toString, so {"a":1,"b":{"c":2}} gives a="1" and b
                // as the nested JSON text; only top-level keys are read.
                map.put(key, jsonObject.get(key).toString());
            }
            return map;
        } catch (JSONException e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }

    }

    /**
     * json解析 [{"":""},{"":""}]
     *
     * @return List<Map>
     */
    public static ArrayList<HashMap<String, String>> getList(String json) {
        ArrayList<HashMap<String, String>> list = null;
        try {
            JSONArray jsonArray = new JSONArray(json);
            // The list is created before the loop, so a non-object element stops parsing and
            // returns the entries read so far, while an unparsable array returns null.
            list = new ArrayList<>();
            for (int index = 0; index < jsonArray.length(); index++) {
                HashMap<String, String> map = getMap(jsonArray.getJSONObject(index).toString());
                list.add(map);
            }

        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return list;
    }
}
