/*
 * Code reply: the BaseOutput fields plus one list of attraction codes.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class AttractionCodeVO extends BaseOutput {

    public List<String> attractionsCode;

}
