package gov.cynenex.trfinapplication.VO;

/**
 * One measured item. The value field is text, so a reading like "26.1" must be parsed before it
 * can be compared.
 */
public class DataItemsBean {
    /**
     * name : SeaTemperature
     * chName : 海溫
     * value : 26.1
     * unit : °C
     */

    public String name;
    public String chName;
    public String value;
    public String unit;
}
