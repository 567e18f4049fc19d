package gov.cynenex.trfinapplication.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The CustomSchool queries join each school with the names of its city and town. The distance
 * orders sort by the sum of the lat and lng differences in degrees.
 */
@Dao
public interface SchoolDao {

    String CUSTOM_SELECT = "SELECT s.id, s.app, s.category, s.city, c.cname AS cityName, s.label, s.lat, s.latlng, s.lng, s.location_name, s.name, s.town, t.cname AS townName"
            + " FROM school s LEFT JOIN city c ON s.city = c.id LEFT JOIN town t ON s.town = t.id";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<School> schools);

    @Query("SELECT * FROM school")
    List<School> getAll();

    @Query("SELECT COUNT(id) FROM school")
    Integer getCount();

    @Query("SELECT * FROM school WHERE id = :schoolId")
    List<School> getSchoolsBySchoolId(int schoolId);

    @Query("SELECT * FROM school WHERE name = :schoolName")
    List<School> getSchoolsBySchoolName(String schoolName);

    @Query("SELECT * FROM school WHERE city = :cityId AND town = :townId AND category = :category")
    List<School> getSchoolByLoc(String cityId, String townId, String category);

    @Query(CUSTOM_SELECT)
    List<CustomSchool> getCustomAll();

    /**
     * Matches the keyword anywhere in the school name or in its city or town name.
     */
    @Query(CUSTOM_SELECT + " WHERE s.name LIKE '%' || :keyword || '%' OR c.cname LIKE '%' || :keyword || '%' OR t.cname LIKE '%' || :keyword || '%'")
    List<CustomSchool> getCustomKeyword(String keyword);

    @Query(CUSTOM_SELECT + " WHERE s.category = :category")
    List<CustomSchool> selectByCategory(String category);

    @Query(CUSTOM_SELECT + " WHERE s.town = :townId")
    List<CustomSchool> selectByTown(String townId);

    @Query(CUSTOM_SELECT + " WHERE s.town = :townId AND s.category = :category")
    List<CustomSchool> selectByTownCategory(String townId, String category);

    @Query(CUSTOM_SELECT + " ORDER BY ABS(:lat - s.lat) + ABS(:lng - s.lng) ASC")
    List<CustomSchool> selectByDistance(double lat, double lng);

    @Query(CUSTOM_SELECT + " WHERE s.category = :category ORDER BY ABS(:lat - s.lat) + ABS(:lng - s.lng) ASC")
    List<CustomSchool> selectByDistanceCategory(double lat, double lng, String category);

    /**
     * The school nearest to the point, or null when the table is empty.
     */
    @Query(CUSTOM_SELECT + " ORDER BY ABS(:lat - s.lat) + ABS(:lng - s.lng) ASC LIMIT 1")
    CustomSchool selectByLatLng(double lat, double lng);
}
