package gov.cynenex.trfinapplication.VO;

public class ImgInfoVO {
    /**
     * data_time : 2021-06-16 11:25:00
     * title : 即時閃電圖
     * product : gcrn
     * category : lightning
     */

    public String url;
    public String data_time;
    public String title;
    public String product;
    public String category;
}
