/*
 * Response model for the banner call, whose Output carries a carousel list of picture URL and link
 * pairs.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

import java.util.List;

/**
 * Project name(專案名稱)：gov_cynenex_trfinapp
 * Class description(類別描述)：Banner 資訊
 *
 */

public class HomeBannerVO {

    public static class CarouselBean {
        public String picURL;
        public String link;
    }
    public static class Output extends BaseOutput{
        public List<CarouselBean> carousel;
    }
}
