package gov.cynenex.trfinapplication.VO;

/**
 * Both fields are display text, so the probability and the time window live inside the strings and
 * are not available as numbers.
 */
public class CrossWaveForecastVO {

    /**
     * alert : 交錯波預報 :79%機率會形成交錯波
     * crossDateTime : 在2017-12-14 10:00-10:30之間
     */

    public String alert;
    public String crossDateTime;
}
