/*
 * Process-wide LiveData singleton that keeps two locations, the device's GPS fix and a location
 * chosen for display, and posts either one to observers on request. Both are static fields, so all
 * callers share them. postValue lets updates come from any thread.
 */
package gov.cynenex.trfinapplication.activity.education.livedata;

import android.location.Location;

import androidx.lifecycle.LiveData;

public class NowLocLiveData extends LiveData<Location> {

    private static NowLocLiveData sInstance;
    private static Location mNowLocation;
    private static Location mShowLocation;

    public static NowLocLiveData getInstance() {
        if (sInstance == null) {
            sInstance =  new NowLocLiveData();
        }
        return sInstance;
    }

    public void init(Location loc){
        mNowLocation = loc;
        mShowLocation = loc;
    }

    public void updateGpsLocation(Location loc){
        mNowLocation = loc;
        sInstance.postValue(loc);
    }

    public void updateShowLocation(Location loc){
        mShowLocation = loc;
        sInstance.postValue(loc);

    }

    public void postGpsLocation(){
        sInstance.postValue(mNowLocation);
    }

    public void postShowLocation(){
        sInstance.postValue(mShowLocation);
    }

    /**
     * Only the GPS location is cleared. The display location and the last posted value are
     * untouched.
     */
    public void clearLoc(){
        mNowLocation = null;
    }

}
