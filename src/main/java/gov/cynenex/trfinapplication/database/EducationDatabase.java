package gov.cynenex.trfinapplication.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The "education" database: cities, towns and schools for the school screens.
 */
@Database(entities = {City.class, Town.class, School.class}, version = 1, exportSchema = false)
public abstract class EducationDatabase extends RoomDatabase {
    public abstract CityDao cityDao();

    public abstract TownDao townDao();

    public abstract SchoolDao schoolDao();
}
