/*
 * Flattened copy of a stored school record, built by copying each field from a CustomSchool and
 * switching weather display on; the empty constructor leaves every field at its default.
 */
package gov.cynenex.trfinapp.activity.service.school.obj;

import gov.cynenex.trfinapplication.database.CustomSchool;

public class SchoolDataObj {

    public String id;
    public int app;
    public String category;
    public int city;
    public String cityName;
    public String label;
    public String lat;
    public String latlng;
    public String lng;
    public String location_name;
    public String name;
    public int town;
    public String townName;
    public boolean showWeather;
    /**
     * Stays -1 only with the empty constructor; the copy constructor overwrites it with the source
     * value.
     */
    public int distance = -1;

    /**
     * Throws NullPointerException if customSchool is null, since the first copy dereferences it.
     */
    public SchoolDataObj(CustomSchool customSchool) {
        this.id = customSchool.id;
        this.app = customSchool.app;
        this.category = customSchool.category;
        this.city = customSchool.city;
        this.label = customSchool.label;
        this.lat = customSchool.lat;
        this.latlng = customSchool.latlng;
        this.lng = customSchool.lng;
        this.location_name = customSchool.location_name;
        this.name = customSchool.name;
        this.town = customSchool.town;
        this.distance = customSchool.distance;
        this.cityName = customSchool.cityName;
        this.townName = customSchool.townName;

        // Set here regardless of the source record, so each copied school starts with weather
        // shown.
        this.showWeather = true;
    }

    public SchoolDataObj() {
    }

}
