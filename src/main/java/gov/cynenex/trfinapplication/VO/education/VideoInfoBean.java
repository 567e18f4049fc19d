/*
 * Metadata for one video: title, id, duration text, thumbnail reference and source name, all
 * strings. It is serializable, so EduVideoVO lists holding it can be serialized.
 */
package gov.cynenex.trfinapplication.VO.education;

import java.io.Serializable;

public class VideoInfoBean implements Serializable{

    /**
     * videoId : 99216224_n_0
     * duration : 2:25
     * thumbnails : http://i.dailymotion.com/x6qrxbq?v=20160607053853&size=320x-1x-1
     * sourceFrom : dailymotion
     */

    public String title;
    public String videoId;
    public String duration;
    public String thumbnails;
    public String sourceFrom;
}
