/*
 * Reply for postAttractionsNew: sightseeing results plus city-town results on top of BaseOutput.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class AttractionNewVO extends BaseOutput {

    /**
     * Fills from "sightSeeingInfo" or, when that key is absent, from "datas".
     */
    @SerializedName(value = "sightSeeingInfo", alternate = {"datas"})
    public List<SearchSightSeeingResult> sightSeeingInfo;
    public List<SearchCityTownsResult> cityTowns;

}
