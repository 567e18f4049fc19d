/*
 * Response model for the random recreation site call, whose Output carries one site with a name,
 * info text and image URL.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

public class RecreationSitesInfoVO {
    public static class Output extends BaseOutput {
        public RecreationSitesInfo site;
    }
    public static class RecreationSitesInfo{
        public String name;
        public String info;
        public String imgUrl;

    }
}
