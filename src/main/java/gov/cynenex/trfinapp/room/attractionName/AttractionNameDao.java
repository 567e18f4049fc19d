/*
 * Room data access for attraction_name_table. It provides bulk insert, row count, clearing, and
 * substring search. The search wraps the keyword in %, so an empty keyword returns every name, and
 * % or _ typed in the keyword act as wildcards.
 */
package gov.cynenex.trfinapp.room.attractionName;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AttractionNameDao {

    /**
     * With REPLACE, a row whose id already exists is overwritten instead of failing the whole
     * list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAttractionNameList(List<AttractionName> list);

    /**
     * COUNT(id) counts rows; it returns 0 on an empty table.
     */
    @Query("SELECT COUNT(id) FROM attraction_name_table")
    int getAttractionNameCount();

    @Query("DELETE FROM attraction_name_table")
    void deleteAllData();

    /**
     * Names containing the keyword, in insertion order.
     */
    @Query("SELECT name FROM attraction_name_table WHERE name LIKE '%'||:keyword||'%' ORDER BY id")
    List<String> searchAttractionName(String keyword);
}
