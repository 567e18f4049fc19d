/*
 * Response model for real-time info: the thunderstorm and wave entries each carry an int status, a
 * link and an expiry time.
 */
package gov.cynenex.trfinapp.activity.service.home.vo;

public class RealTimeInfoVO {
    public static class Output extends BaseOutput {
        public Info thunderstorm;
        public Info wave;
    }

    public static class Info {
        public int status;
        public String link;
        public String expireTime;
    }
}
