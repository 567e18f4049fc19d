/*
 * Room access to the town table: bulk inserts keyed by id, and lookups of all towns, a row count,
 * the towns of one city, or a single town.
 */
package gov.cynenex.trfinapplication.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TownDao {

    /**
     * REPLACE overwrites a town whose id is already stored, so loading the same list twice leaves
     * one row per id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Town> towns);

    @Query("SELECT * FROM town")
    List<Town> getAll();

    @Query("SELECT COUNT(id) FROM town")
    Integer getCount();

    @Query("SELECT * FROM town WHERE city = :cityId")
    List<Town> getTownsByCityId(int cityId);

    /**
     * Returns null when nothing matches.
     */
    @Query("SELECT * FROM town WHERE id = :townId LIMIT 1")
    Town getTownById(int townId);

    /**
     * Returns null when nothing matches.
     */
    @Query("SELECT * FROM town WHERE city_cname = :cityName AND cname = :townName LIMIT 1")
    Town getTownByCityTownName(String cityName, String townName);
}
