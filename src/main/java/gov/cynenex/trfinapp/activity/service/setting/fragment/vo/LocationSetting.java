/*
 * Pairs a flag saying whether GPS is used with a CityTownInfo value; the constructor just stores
 * both.
 */
package gov.cynenex.trfinapp.activity.service.setting.fragment.vo;

import gov.cynenex.trfinapp.VO.CityTownInfo;

public class LocationSetting {

    public boolean isUseGps;
    public CityTownInfo locationInfo;

    public LocationSetting(boolean isUseGps, CityTownInfo locationInfo) {
        this.isUseGps = isUseGps;
        this.locationInfo = locationInfo;
    }
}
