/*
 * A named group of videos; it is serializable along with its VideoInfoBean list.
 */
package gov.cynenex.trfinapplication.VO.education;

import java.io.Serializable;
import java.util.List;

public class EduVideoVO implements Serializable {

    public String groupName;
    public List<VideoInfoBean> videoInfo;
}
