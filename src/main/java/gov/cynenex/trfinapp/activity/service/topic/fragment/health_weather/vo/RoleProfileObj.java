/*
 * Holds one role's profile for display and editing. It keeps personal data, health status strings,
 * selectable disease entries, an image as Base64 text and flags for default roles.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

import java.util.List;

public class RoleProfileObj {
    /**
     * Pairs a disease name with its selected state for a list of choices.
     */
    public static class Disease{
        public String name;
        public boolean isSelected;
        public Disease(String healthName, boolean isSelected){
            this.name = healthName;
            this.isSelected = isSelected;
        }
    }
    public String userId,name,sex,year,city,region,tall,weight,job;
    public String workType;
    public List<String> healthStatus;
    public String imgBase64;
    public List<Disease> disease;

    public boolean defaultRole;
    public boolean isSysDefaultRole;

    /**
     * Neither constructor sets useSelectLoc or selectDisease, so every instance starts with false
     * and this preset label.
     */
    public boolean useSelectLoc = false;
    public String selectDisease = "冷傷害";

    /**
     * Leaves every other field null or false.
     */
    public RoleProfileObj(){

    }

    /**
     * The lists are stored by reference, so later changes to the caller's lists show through in
     * this object.
     */
    public RoleProfileObj(String userId, String name, String sex, String year, String city,
                          String region, String tall, String weight,
                          String job, String workType,
                          String imgBase64, List<String> healthStatus, List<Disease> disease,
                          boolean defaultRole, boolean isSysDefaultRole) {
        this.userId = userId;
        this.name = name;
        this.sex = sex;
        this.year = year;
        this.city = city;
        this.region = region;
        this.tall = tall;
        this.weight = weight;
        this.job = job;
        this.workType = workType;
        this.healthStatus =healthStatus;
        this.imgBase64 = imgBase64;
        this.disease = disease;
        this.defaultRole = defaultRole;
        this.isSysDefaultRole = isSysDefaultRole;
    }
}
