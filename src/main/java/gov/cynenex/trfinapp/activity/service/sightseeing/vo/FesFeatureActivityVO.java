/*
 * Response model with one activities list, matched by field name because it has no SerializedName.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class FesFeatureActivityVO extends BaseOutput {
    public List<AttractionActivityVO> activities;
}
