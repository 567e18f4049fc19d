/*
 * Plain holder for one forecast day: Date and Range as text, and Data as that day's TideDataVO
 * entries. The accessors do no checks.
 */
package gov.cynenex.trfinapplication.VO;

import java.util.List;

/**
 * One day of the tide forecast (tide3d_for):
 * {"Date":"2024-05-01","Range":"大潮","Data":[TideDataVO...]}
 */
public class TideVO {
    private String Date;
    private String Range;
    private List<TideDataVO> Data;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String Range) {
        this.Range = Range;
    }

    public List<TideDataVO> getData() {
        return Data;
    }

    public void setData(List<TideDataVO> Data) {
        this.Data = Data;
    }
}
