/*
 * Attraction list reply: the BaseOutput fields plus a list of AttractionDataVO.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class AttractionVO extends BaseOutput {

    public List<AttractionDataVO> attractions;

}
