package gov.cynenex.trfinapplication.database;

import androidx.room.Ignore;

/**
 * A school row joined with the names of its city and town (see SchoolDao). distance is not a
 * column; callers fill it in metres.
 */
public class CustomSchool {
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

    @Ignore
    public int distance;

    /**
     * The school columns of this row as a School; id must be numeric.
     */
    public School getSchool() {
        School school = new School();
        school.id = Integer.parseInt(id);
        school.app = app;
        school.category = category;
        school.city = city;
        school.label = label;
        school.lat = lat;
        school.latlng = latlng;
        school.lng = lng;
        school.location_name = location_name;
        school.name = name;
        school.town = town;
        return school;
    }
}
