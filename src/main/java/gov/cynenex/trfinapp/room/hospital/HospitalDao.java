/*
 * Room data access for hospital_table. It provides bulk insert, clearing, the full list, and a
 * search by hospital name.
 */
package gov.cynenex.trfinapp.room.hospital;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HospitalDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHospitalList(List<Hospital> list);

    @Query("DELETE FROM hospital_table")
    void deleteAllData();

    /**
     * Every hospital; callers sort them by distance themselves.
     */
    @Query("SELECT * FROM hospital_table")
    List<Hospital> getNearestHospital();

    /**
     * The keyword is wrapped in % on both sides, so an empty keyword returns every hospital; % or
     * _ in it act as wildcards.
     */
    @Query("SELECT * FROM hospital_table WHERE name LIKE '%'||:keyword||'%'")
    List<Hospital> searchHospitalName(String keyword);
}
