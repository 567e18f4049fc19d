/*
 * Room data access for new_city_table: cities are inserted as a list and read back only as their
 * names.
 */
package gov.cynenex.trfinapp.room.town;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NewCityDao {

    /**
     * REPLACE lets a city whose id already exists overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCityList(List<NewCity> cityList);

    /**
     * City names in table order.
     */
    @Query("SELECT cityName FROM new_city_table ORDER BY id")
    List<String> getAllCityName();
}
