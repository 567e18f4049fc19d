/*
 * Pairs a health condition name with whether it is selected; both fields are package-private.
 */
package gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo;

public class ProfileDisease {
    String name;
    boolean isSelected;

    public ProfileDisease(String healthName, boolean isSelected){
        this.name = healthName;
        this.isSelected = isSelected;
    }
}
