/*
 * Process-wide store of a trip's places per day, observed as LiveData. All state is static.
 * getInstance creates the single instance and an empty day list, and init swaps in the caller's
 * list. setPosition and setSubPosition pick the day and the place that addItem, addItems and
 * editItem then change, and each of these posts the whole list.
 */
package gov.cynenex.trfinapp.activity.service.sightseeing.vo;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public class TravelPlaceLiveData extends LiveData<List<ArrayList<TravelPlaceVO>>> {

    private static TravelPlaceLiveData        sInstance;
    private static List<ArrayList<TravelPlaceVO>>  mPlaceList;
    public static final int                   MODE_ADD  = 10;
    public static final int                   MODE_EDIT = 11;
    private static int                        mMode     = MODE_ADD;
    private static int                        mGroupPosition;
    private static int                        mSubPosition;

    public static TravelPlaceLiveData getInstance () {
        if (sInstance == null) {
            sInstance = new TravelPlaceLiveData();
            mPlaceList = new ArrayList<>();
        }

        return sInstance;
    }

    public void setMode (int mode) {
        this.mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void init(List<ArrayList<TravelPlaceVO>> placeList){
        mPlaceList = placeList;
    }

    public void updateItem(int groupPosition, ArrayList<TravelPlaceVO> placeList){
        mPlaceList.set(groupPosition, placeList);
    }

    public static void setPosition(int position){
        mGroupPosition = position;
    }

    public void setSubPosition (int position) {
        this.mSubPosition = position;
    }

    /**
     * A day must exist at the chosen position, or get throws IndexOutOfBoundsException. postValue
     * lets any thread notify observers, who receive the same list object.
     */
    public void addItem (TravelPlaceVO item) {
        mPlaceList.get(mGroupPosition).add(item);
        sInstance.postValue(mPlaceList);
    }

    public void editItem (TravelPlaceVO item) {
        mPlaceList.get(mGroupPosition).set(mSubPosition, item);
        sInstance.postValue(mPlaceList);
    }

    public void addItems (List<TravelPlaceVO> items) {
        mPlaceList.get(mGroupPosition).addAll(items);
        sInstance.postValue(mPlaceList);
    }

    /**
     * Empties the list in place, so a list handed to init is emptied too; mode and positions are
     * kept.
     */
    public void clear () {
        if (sInstance != null) {
            mPlaceList.clear();
            sInstance = null;
        }
    }
}
