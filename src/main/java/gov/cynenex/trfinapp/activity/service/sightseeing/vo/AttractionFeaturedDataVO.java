/*
 * One featured activity: image, title, id and content strings.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

public class AttractionFeaturedDataVO {
    public String actImg;
    public String actTitle; // 大鵬灣國家風景區
    public String actId; // 20200614222418-441b179d79224678-68009
    public String actContent;
}
