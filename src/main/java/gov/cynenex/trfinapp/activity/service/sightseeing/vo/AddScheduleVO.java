/*
 * Reply type for postTravelScheduleNew; it adds the overdue flag to TravelScheduleVO.Output.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import gov.cynenex.trfinapp.activity.service.home.vo.BaseOutput;

public class AddScheduleVO extends TravelScheduleVO.Output {

    public boolean overdue;
}
