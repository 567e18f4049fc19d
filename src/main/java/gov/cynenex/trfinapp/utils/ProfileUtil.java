/*
 * Holds the selected disease category in a shared static field and picks it from the current
 * month. It also marks the role profile at a given position as default, saves the list as JSON and
 * publishes the choice. setDefaultDisease and setShowDisease both overwrite selectDisease, so
 * whichever runs last wins.
 */
package gov.cynenex.trfinapp.utils;

import com.google.gson.Gson;
import com.draranix.base.util.ProfileStorageUtil;

import gov.cynenex.trfinapp.VO.NowProfileLiveData;
import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;

import java.util.Calendar;
import java.util.List;

public class ProfileUtil {
    public static String selectDisease = "熱傷害";
    public static void setDefaultDisease(){
        //1-3月冷傷害，4、11、12月溫差提醒，其餘月份熱傷害
        int month = Calendar.getInstance().get(Calendar.MONTH);
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.FEBRUARY:
            case Calendar.MARCH:
                selectDisease = "冷傷害";
                return;
            case Calendar.APRIL:
            case Calendar.NOVEMBER:
            case Calendar.DECEMBER:
                selectDisease = "溫差提醒";
                return;
        }
        //default熱傷害
        selectDisease = "熱傷害";
    }

    public static String setShowDisease(boolean openHD, boolean openCI, boolean openTDIFF){
        //依月份優先選擇當季項目，未開啟時改選其他已開啟的項目
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // Each season has its own preference order. For example, in July with openHD and openTDIFF
        // false the result is 冷傷害 even when openCI is also false, because the last branch is
        // unconditional.
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.FEBRUARY:
            case Calendar.MARCH:
                if(openCI){
                    selectDisease = "冷傷害";
                }else if(openTDIFF){
                    selectDisease = "溫差提醒";
                }else{
                    selectDisease = "熱傷害";
                }
                break;
            case Calendar.APRIL:
            case Calendar.NOVEMBER:
            case Calendar.DECEMBER:
                if(openTDIFF){
                    selectDisease = "溫差提醒";
                }else if(openCI){
                    selectDisease = "冷傷害";
                }else{
                    selectDisease = "熱傷害";
                }

                break;
            default:
                if(openHD){
                    selectDisease = "熱傷害";
                }else if(openTDIFF){
                    selectDisease = "溫差提醒";
                }else{
                    selectDisease = "冷傷害";
                }
        }
        return selectDisease;
    }

    public static String setSelectedAsDefaultRole(List<RoleProfileObj> roleProfileObjList,int position, ProfileStorageUtil profileStorageUtil){
        Gson gson = new Gson();
        String oldId="";
        // A null list saves nothing and returns an empty string. A position outside the list
        // clears every default flag, saves that, returns an empty string and leaves the live data
        // untouched.
        if(roleProfileObjList!=null) {
            for (int i = 0; i < roleProfileObjList.size(); i++) {
                if (i == position) {
                    roleProfileObjList.get(i).defaultRole = true;
                    oldId = roleProfileObjList.get(i).userId;
                    NowProfileLiveData.getInstance().updateSelectedProfile(roleProfileObjList.get(i));
                } else
                    roleProfileObjList.get(i).defaultRole = false;

            }
            // Overwrites the stored profile list with the whole list and its updated flags.
            String profileListJson = gson.toJson(roleProfileObjList);
            profileStorageUtil.setHealthWeatherProfileKey(profileListJson);
        }
        return oldId;
    }

    public static int findDefaultRolePos(List<RoleProfileObj> roleProfileObjList){
        if(roleProfileObjList!=null) {
            for (int i = 0; i < roleProfileObjList.size(); i++) {
                if (roleProfileObjList.get(i).defaultRole) {
                    return i;
                }
            }
        }
        // Returns 0 both when the first role is the default and when no role is default or the
        // list is null.
        return 0;
    }

    public static RoleProfileObj getDefaultProfile(List<RoleProfileObj> roleProfileObjList){
        // Returns the first role flagged as default, or null if none is; unlike
        // findDefaultRolePos, it expects a non-null list.
        for (RoleProfileObj obj: roleProfileObjList) {
            if(obj.defaultRole){
                return obj;
            }

        }
        return null;
    }
}
