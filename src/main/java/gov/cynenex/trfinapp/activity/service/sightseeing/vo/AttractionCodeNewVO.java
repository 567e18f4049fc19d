/*
 * Code reply with two string lists: attractions and activities, on top of BaseOutput.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class AttractionCodeNewVO extends BaseOutput {

    public List<String> attractions;
    public List<String> activities;

}
