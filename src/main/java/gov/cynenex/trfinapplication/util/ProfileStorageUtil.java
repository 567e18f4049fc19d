/*
 * Keeps app settings and saved location lists in two private SharedPreferences files behind one
 * shared instance. initialize must run first: it builds the instance and opens one file named
 * after the package and one named by HomeUtil.appName, and getInstance returns whatever initialize
 * stored, so it is null before that. Auth code, device token, temperature unit and token flag live
 * in the package file, while init mode, notification strings and saved location lists live in the
 * second. Saved lists are JSON strings decoded with Gson, full catalogues come from bundled asset
 * JSON files through loadJSONFromAsset, and two methods pick the catalogue entry nearest a given
 * coordinate.
 */
package gov.cynenex.trfinapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.cynenex.trfinapplication.HomeUtil;
import gov.cynenex.trfinapplication.VO.IdNameVO;
import gov.cynenex.trfinapplication.VO.OcIdNameVO;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProfileStorageUtil {

    public static String NO = "N";
    public static String YES = "Y";

    /**
     * Set only by initialize; every instance method reads the preference handles held on this
     * object.
     */
    private static ProfileStorageUtil profileStorage;
    private SharedPreferences sharedPreferences;
    private SharedPreferences homeSharedPreferences;

    private static String DB_AUTH_CODE = "AUTH_SERVER_CODE";
    private static String DB_DEVICE_TOKEN_CODE = "DEVICE_TOKEN_CODE";
    /**
     * Preference key for the unit read by getTempUnit and, through it, by WeatherUtil; changing
     * this string loses any unit already stored under the old key.
     */
    private static String DB_TEMP_UNIT = "jwoqeqwnkeasdwqsdn";//溫度單位
    private static String DB_TOKEN_IS_CHANGE_CODE = "TOKEN_IS_CHANGE_CODE";

    public static void initialize( Context ctxt ) {
        profileStorage = new ProfileStorageUtil();
        // Both files are opened with MODE_PRIVATE, so they are readable only by this app.
        profileStorage.sharedPreferences = ctxt.getSharedPreferences( ctxt.getPackageName(), Context.MODE_PRIVATE );
        profileStorage.homeSharedPreferences = ctxt.getSharedPreferences( HomeUtil.appName, Context.MODE_PRIVATE );
    }

    public static ProfileStorageUtil getInstance() {
        return profileStorage;
    }

    public String getAuthCode() {
        // An absent key yields the empty string default.
        return sharedPreferences.getString( DB_AUTH_CODE, "" );
    }

    public void setAuthCode( String authCode ) {
        // apply queues the disk write asynchronously, but the in-memory value is visible to
        // getAuthCode at once.
        sharedPreferences.edit().putString( DB_AUTH_CODE, authCode ).apply();
    }

    public void setInitMode(int mode) {
        // commit writes synchronously on the calling thread, unlike the apply calls in the other
        // setters, and this key goes to the second file rather than the package one.
        homeSharedPreferences.edit().putInt("INIT_MODE", mode).commit();
    }

    public String getDeviceToken() {
        return sharedPreferences.getString( DB_DEVICE_TOKEN_CODE, "" );
    }

    public void setDeviceToken( String deviceToken ) {
        sharedPreferences.edit().putString( DB_DEVICE_TOKEN_CODE, deviceToken ).apply();
    }

    public String getTempUnit() {
        return sharedPreferences.getString( DB_TEMP_UNIT, "" );
    }

    public void setTempUnit( String unit ) {
        sharedPreferences.edit().putString( DB_TEMP_UNIT, unit ).apply();
    }

    public String getTokenIsChange() {
        return sharedPreferences.getString( DB_TOKEN_IS_CHANGE_CODE, "" );
    }

    public void setTokenIsChange( String token ) {
        sharedPreferences.edit().putString( DB_TOKEN_IS_CHANGE_CODE, token ).apply();
    }

    public String getSaveLocation(){
        return this.homeSharedPreferences.getString("SaveLocation","");
    }

    public String getNoti(String id){
        // The key is the id with "-noti" appended, so id "A1" reads "A1-noti".
        return this.homeSharedPreferences.getString(id+"-noti","");
    }

    //public針對岸際釣魚
    public List<IdNameVO> getRockFishingIdName(){
        // An absent key yields "", which Gson decodes to null; the check below turns that into an
        // empty mutable list so callers can iterate or add without a null test.
        String jGson = this.homeSharedPreferences.getString("SaveRockFishingLocation","");
        // The anonymous TypeToken subclass keeps the ArrayList<IdNameVO> element type that erasure
        // would otherwise drop.
        List<IdNameVO> rockFishingIdName = new Gson().fromJson(jGson,new TypeToken<ArrayList<IdNameVO>>(){}.getType());
        if(rockFishingIdName == null){
            rockFishingIdName = new ArrayList<>();
        }
        return rockFishingIdName;
    }
    //public針對岸際釣魚
    public List<IdNameVO> getAllRockFishingIdName(Context mContext){
        String jGson = loadJSONFromAsset(mContext, "rockFishingIdName.json");
        // Unlike the saved-list readers, Gson's result is returned directly with no empty-list
        // fallback.
        return  new Gson().fromJson(jGson,new TypeToken<ArrayList<IdNameVO>>(){}.getType());

    }
    //public針對岸際釣魚
    public IdNameVO getNearbyRockFishingIdName(Context mContext,double curLat, double curLon){
        // The full catalogue is parsed again on every call; nothing is cached.
        String jGson = loadJSONFromAsset(mContext, "rockFishingIdName.json");
        List<IdNameVO> allFiIdNames = new Gson().fromJson(jGson,new TypeToken<ArrayList<IdNameVO>>(){}.getType());
        for (IdNameVO allFiIdName : allFiIdNames) {
            // Each entry's lat and lon strings are parsed as doubles, so a non-numeric coordinate
            // throws NumberFormatException; the int distance is written onto the freshly parsed
            // entry.
            allFiIdName.distance = LocationUtil.getDistanceOfMeterInt(curLat, curLon, Double.parseDouble(allFiIdName.lat), Double.parseDouble(allFiIdName.lon));
        }
        // Ascending by distance: entries at 120, 45 and 300 order as 45, 120, 300, and ties keep
        // catalogue order because Collections.sort is stable.
        Collections.sort(allFiIdNames, (o1, o2) -> o1.distance - o2.distance);
        // An empty catalogue makes get(0) throw IndexOutOfBoundsException.
        return allFiIdNames.get(0);
    }

    public List<IdNameVO> getFishingPortIdName(){
        String jGson = this.homeSharedPreferences.getString("SaveFishingPortLocation","");
        List<IdNameVO> fishingPortIdName = new Gson().fromJson(jGson,new TypeToken<ArrayList<IdNameVO>>(){}.getType());
        if(fishingPortIdName == null){
            fishingPortIdName = new ArrayList<>();
        }
        return fishingPortIdName;
    }

    public List<IdNameVO> getAllFishingPortIdName(Context mContext){
        String jGson = loadJSONFromAsset(mContext, "fishingPortIdName.json");
        return  new Gson().fromJson(jGson,new TypeToken<ArrayList<IdNameVO>>(){}.getType());

    }

    public IdNameVO getNearbyFishingPortIdName(Context mContext,double curLat, double curLon){
        // Same nearest-entry search as getNearbyRockFishingIdName, over fishingPortIdName.json.
        String jGson = loadJSONFromAsset(mContext, "fishingPortIdName.json");
        List<IdNameVO> allFpIdNames = new Gson().fromJson(jGson,new TypeToken<ArrayList<IdNameVO>>(){}.getType());
        for (IdNameVO allFpIdName : allFpIdNames) {
            allFpIdName.distance = LocationUtil.getDistanceOfMeterInt(curLat, curLon, Double.parseDouble(allFpIdName.lat), Double.parseDouble(allFpIdName.lon));
        }
        Collections.sort(allFpIdNames, (o1, o2) -> o1.distance - o2.distance);
        return allFpIdNames.get(0);
    }

    //public針對近海釣魚
    public List<String[]> getNearOceanIdName(){
        String jGson = this.homeSharedPreferences.getString("SaveNearOceanLocation","");
        // Each saved entry is a JSON array decoded as a String[], not an IdNameVO.
        List<String[]> nearOceanIdName = new Gson().fromJson(jGson,new TypeToken<ArrayList<String[]>>(){}.getType());
        if(nearOceanIdName == null){
            nearOceanIdName = new ArrayList<>();
        }
        return nearOceanIdName;
    }

    //public针对远海 离岸风场
    public List<OcIdNameVO> getOceanIdName(){
        String jGson = this.homeSharedPreferences.getString("SaveOceanLocation","");
        // Entries decode as OcIdNameVO, with the same empty-list fallback as the other saved
        // lists.
        List<OcIdNameVO> oceanIdName = new Gson().fromJson(jGson,new TypeToken<ArrayList<OcIdNameVO>>(){}.getType());

        if(oceanIdName == null){
            oceanIdName = new ArrayList<>();
        }
        return oceanIdName;
    }

    public List<OcIdNameVO> getAllOceanIdName(Context mContext){
        String jGson = loadJSONFromAsset(mContext, "oceanIdName.json");
        return  new Gson().fromJson(jGson,new TypeToken<ArrayList<OcIdNameVO>>(){}.getType());

    }

    //public针对亲水教育
    public List<String[]> getEduIdName(){
        // Same String[] decoding and empty-list fallback as getNearOceanIdName, under the
        // SaveEducationLocation key.
        String jGson = this.homeSharedPreferences.getString("SaveEducationLocation","");
        List<String[]> eduIdName = new Gson().fromJson(jGson,new TypeToken<ArrayList<String[]>>(){}.getType());
        if(eduIdName == null){
            eduIdName = new ArrayList<>();
        }
        return eduIdName;
    }


    public String loadJSONFromAsset( Context context, String fileName ) {
        String json = null;
        try {
            // Reads a bundled asset whole and returns its text.
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Bytes are decoded as UTF-8 regardless of the device's default charset.
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers get null here; the getAll methods pass it to Gson, which returns null for
            // null input.
            return null;
        }
        return json;
    }
}
