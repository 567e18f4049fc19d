/*
 * Carousel reply: the BaseOutput fields plus a list of strings.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

import java.util.List;

public class AttractionCarouselVO extends BaseOutput {

    public List<String> carousels;

}
