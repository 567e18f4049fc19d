/*
 * Carries the fields of a notification subscription request and turns them into a JSON string.
 * getRequestBody copies the auth code, the city and town codes and the nine switch values into a
 * map and serializes that map with Gson. Its keys match the SerializedName values, so the body has
 * the same shape as Gson serializing the object itself.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.vo;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.setting.fragment.util.SubsNotiUtil;

import java.util.HashMap;
import java.util.Map;

public class SubscribeNotificationInput {
    @SerializedName("authCode")
    public String authCode;
    @SerializedName("cityCode")
    public String cityCode;
    @SerializedName("townCode")
    public String townCode;

    /**
     * The switches are boxed Booleans, so each one can stay null when the caller never set it.
     */
    @SerializedName("masterSwitch")
    public Boolean masterSwitch;
    @SerializedName("rainAlert")
    public Boolean rainAlert;
    @SerializedName("lowTempAlert")
    public Boolean lowTempAlert;
    @SerializedName("highTempAlert")
    public Boolean highTempAlert;
    @SerializedName("windAlert")
    public Boolean windAlert;
    @SerializedName("fogAlert")
    public Boolean fogAlert;
    @SerializedName("thunderstormAlert")
    public Boolean thunderstormAlert;
    @SerializedName("typhoonAlert")
    public Boolean typhoonAlert;
    @SerializedName("earthquakeAlert")
    public Boolean earthquakeAlert;



    public String getRequestBody() {
        // A HashMap keeps no insertion order, so the keys in the JSON output come in no fixed
        // order.
        Map<String, Object> reqMap = new HashMap<>();

        reqMap.put("authCode", authCode);
        reqMap.put("cityCode", cityCode);
        reqMap.put("townCode", townCode);
        reqMap.put(SubsNotiUtil.masterSwitch, masterSwitch);
        reqMap.put(SubsNotiUtil.rainAlert, rainAlert);
        reqMap.put(SubsNotiUtil.lowTempAlert, lowTempAlert);
        reqMap.put(SubsNotiUtil.highTempAlert, highTempAlert);
        reqMap.put(SubsNotiUtil.windAlert, windAlert);
        reqMap.put(SubsNotiUtil.fogAlert, fogAlert);
        reqMap.put(SubsNotiUtil.thunderstormAlert, thunderstormAlert);
        reqMap.put(SubsNotiUtil.typhoonAlert, typhoonAlert);
        reqMap.put(SubsNotiUtil.earthquakeAlert, earthquakeAlert);

        // serializeNulls keeps keys whose value is null, so an unset field such as fogAlert is
        // sent as "fogAlert":null instead of being left out of the body.
        return new GsonBuilder().serializeNulls().create().toJson(reqMap);
    }
}
