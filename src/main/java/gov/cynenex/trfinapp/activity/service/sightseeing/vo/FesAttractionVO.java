/*
 * Response model with two attraction lists whose JSON keys differ from the Java field names, so
 * renaming a key means changing its annotation.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import com.google.gson.annotations.SerializedName;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class FesAttractionVO extends BaseOutput {
    @SerializedName(value = "recommendActivities")
    public List<AttractionRecommendDataVO> recommendActs;
    @SerializedName(value = "featuresActivities")
    public List<AttractionFeaturedDataVO> featuresActs;
}
