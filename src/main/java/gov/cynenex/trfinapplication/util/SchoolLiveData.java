/*
 * Holds one app-wide list of School objects and publishes it through LiveData so observers see
 * additions and removals. get lazily creates the singleton and the backing list together, and
 * every other method assumes get ran first. Each setValue call hands over the same list object.
 */
package gov.cynenex.trfinapplication.util;

import androidx.lifecycle.LiveData;

import gov.cynenex.trfinapplication.database.School;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchoolLiveData extends LiveData<List<School>> {

    private static List<School> schools;
    private static SchoolLiveData sInstance;

    public static SchoolLiveData get() {
        if (sInstance == null) {
            sInstance = new SchoolLiveData();
            schools = new ArrayList<>();
        }

        return sInstance;
    }

    public void addItem(School school) {
        schools.add(school);
        // setValue must be called on the main thread.
        sInstance.setValue(schools);
    }

    public boolean contains(School school) {
        for (School sch : schools) {
            if(school.id == sch.id ) return true;
        }

        return false;
    }

    public void removeById(String id) {
        Iterator<School> iterator = schools.iterator();
        while(iterator.hasNext()) {
            School school = iterator.next();
            // Matches on the id's string form, so "7" removes a school whose id is 7.
            if( id.equals(school.id+"") ) {
                iterator.remove();
            }
        }
        sInstance.setValue(schools);
    }

    public void clear() {
        // The list is emptied without setValue, so observers keep their last view until the next
        // add or remove.
        schools.clear();
    }


}
