/*
 * Declares town lookups that join new_town_table to new_city_table on cityId and match by exact
 * names, by substring or by closeness to a point. It also declares a bulk replace-insert and a row
 * count.
 */
package gov.cynenex.trfinapp.room.town;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import gov.cynenex.trfinapp.VO.CityTownCode;
import gov.cynenex.trfinapp.VO.CityTownInfo;

import java.util.List;

@Dao
public interface NewTownDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTownList(List<NewTown> townList);

    @Query("SELECT COUNT(id) FROM new_town_table ")
    int getTownCount();

    /**
     * Needs an exact match on both names; the implementation returns null when no pair matches.
     */
    @Query("SELECT t1.cityId , t2.townId from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId) where t1.cityName = :city and t2.townName = :town")
    CityTownCode getCity2ndTownCode(String city, String town);

    @Query("SELECT t1.cityName , t2.townName, t2.lat, t2.lng from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId) where t1.cityName = :city and t2.townName = :town")
    CityTownInfo getTownLatLng(String city, String town);

    /**
     * The single argument is matched as a substring of either the city name or the town name.
     */
    @Query("SELECT t1.cityName , t2.townName, t2.lat, t2.lng from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId) where t1.cityName like '%'||:city||'%' or t2.townName like '%'||:city||'%'")
    List<CityTownInfo> getTownLatLngByCity(String city);

    /**
     * Ranks towns by the sum of their latitude and longitude differences in degrees and keeps the
     * 10 closest.
     */
    @Query("SELECT t1.cityName , t2.townName, t2.lat, t2.lng from new_city_table t1 inner join new_town_table t2 on (t1.cityId = t2.cityId)  ORDER BY ABS(:user_lat - lat) + ABS(:user_lng - lng) ASC limit 10")
    List<CityTownInfo> getNearTowns(double user_lat,double user_lng);
}
