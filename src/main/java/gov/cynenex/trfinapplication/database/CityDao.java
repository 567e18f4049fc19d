/*
 * Room access to the city table: a list insert that overwrites rows with the same id, a read of
 * all rows, and a row count.
 */
package gov.cynenex.trfinapplication.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CityDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<City> cities);

    @Query("SELECT * FROM city")
    List<City> getAll();

    @Query("SELECT COUNT(id) FROM city")
    Integer getCount();
}
