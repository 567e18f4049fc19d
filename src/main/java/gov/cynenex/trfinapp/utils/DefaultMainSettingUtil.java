/*
 * Supplies default settings for the main screen's feature sections and its shortcut entries. Each
 * getter parses embedded JSON with Gson into a list of SettingObj the first time it is called,
 * then caches that list in an instance field. Every JSON entry has a title, an enable flag and a
 * subSetting array, and each subSetting item carries a funName and its own enable flag. The cache
 * is per instance, so separate instances parse separately and hand out distinct lists.
 */
package gov.cynenex.trfinapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapp.activity.service.customMainSetting.SettingObj;

import java.util.ArrayList;
import java.util.List;

public class DefaultMainSettingUtil {

    /**
     * Shortcut defaults are eight entries, all enabled, and each has an empty subSetting array.
     */
    private static String JsonShortCutSetting = "[{\"title\":\"健康氣象\",\"enable\":true,\"subSetting\":[]},{\"title\":\"觀光旅遊\",\"enable\":true,\"subSetting\":[]},{\"title\":\"校園氣象\",\"enable\":true,\"subSetting\":[]},{\"title\":\"圖資專區\",\"enable\":true,\"subSetting\":[]},{\"title\":\"風場預報\",\"enable\":true,\"subSetting\":[]},{\"title\":\"漁業氣象\",\"enable\":true,\"subSetting\":[]},{\"title\":\"數位導覽\",\"enable\":true,\"subSetting\":[]},{\"title\":\"數位科普\",\"enable\":true,\"subSetting\":[]}]";
    /**
     * Main-section defaults are ten entries, and Gson keeps their order in the parsed list. The
     * first two entries have empty subSetting arrays. The one section with five sub-items has only
     * its third sub-item enabled.
     */
    private static String JsonSettingInfo = "[\n" +
            "  {\n" +
            "    \"title\": \"快捷設定\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"今日基本天氣\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": []\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"健康氣象\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"健康小叮嚀\",\n" +
            "        \"enable\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"休閒旅遊\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"休閒旅遊\",\n" +
            "        \"enable\": \"true\"\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"風場預報\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"風場預報\",\n" +
            "        \"enable\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"空氣品質\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"空氣品質\",\n" +
            "        \"enable\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"數位科普\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"每日一科普\",\n" +
            "        \"enable\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"漁業氣象\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"陸上養殖\",\n" +
            "        \"enable\": false\n" +
            "      },\n" +
            "      {\n" +
            "        \"funName\": \"海面養殖\",\n" +
            "        \"enable\": false\n" +
            "      },\n" +
            "      {\n" +
            "        \"funName\": \"沿近海\",\n" +
            "        \"enable\": true\n" +
            "      },\n" +
            "      {\n" +
            "        \"funName\": \"磯釣\",\n" +
            "        \"enable\": false\n" +
            "      },\n" +
            "      {\n" +
            "        \"funName\": \"漁港\",\n" +
            "        \"enable\": false\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"校園氣象\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"學校天氣\",\n" +
            "        \"enable\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  },\n" +
            "  {\n" +
            "    \"title\": \"數位導覽\",\n" +
            "    \"enable\": true,\n" +
            "    \"subSetting\": [\n" +
            "      {\n" +
            "        \"funName\": \"數位導覽\",\n" +
            "        \"enable\": true\n" +
            "      }\n" +
            "    ]\n" +
            "  }\n" +
            "]";

    /**
     * Null until getMainSettings first runs, then holds the parsed main-section list.
     */
    private List<SettingObj> mMainFunctionInfo;
    /**
     * Null until getShortCutSettings first runs, then holds the parsed shortcut list.
     */
    private List<SettingObj> mShortCutInfo;
    /**
     * Parses JsonSettingInfo only while mMainFunctionInfo is null. The anonymous TypeToken
     * subclass keeps the generic ArrayList<SettingObj> type at runtime, so Gson builds SettingObj
     * elements rather than generic maps.
     */
    public List<SettingObj> getMainSettings(){
        Gson gson = new Gson();
        if(mMainFunctionInfo == null){
            mMainFunctionInfo = gson.fromJson(JsonSettingInfo, new TypeToken<ArrayList<SettingObj>>() {
            }.getType());
        }
        // Returns the cached list object itself, so a caller's edits to it show up in every later
        // call on this instance.
        return mMainFunctionInfo;
    }

    /**
     * Follows the same lazy parse-and-cache steps as getMainSettings, but reads the shortcut JSON
     * and stores the result in mShortCutInfo.
     */
    public List<SettingObj> getShortCutSettings(){

        Gson gson = new Gson();
        if(mShortCutInfo == null){

            mShortCutInfo = gson.fromJson(JsonShortCutSetting, new TypeToken<ArrayList<SettingObj>>() {
            }.getType());
        }
        return mShortCutInfo;
    }
}
