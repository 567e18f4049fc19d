package gov.cynenex.trfinapp.VO;

import android.location.Location;
import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * The location the screens show. In GPS mode it follows the device fixes that MainActivity
 * hands in (updateGpsLocation); updateShowLocation switches to a chosen place and postGpsLocation
 * switches back to the last fix.
 */
public class NowLocationLiveData extends LiveData<Location> {
    private static NowLocationLiveData sInstance;

    private Location mGpsLocation;
    private boolean mUseGps = true;

    public static synchronized NowLocationLiveData getInstance() {
        if (sInstance == null) {
            sInstance = new NowLocationLiveData();
        }
        return sInstance;
    }

    private NowLocationLiveData() {
    }

    /**
     * First fix of the device. It is shown only when nothing is shown yet.
     */
    public void init(Location location) {
        if (location == null) {
            return;
        }
        mGpsLocation = new Location(location);
        if (getValue() == null) {
            publish(new Location(location));
        }
    }

    /**
     * A new device fix. It is kept, and shown while in GPS mode.
     */
    public void updateGpsLocation(Location location) {
        if (location == null) {
            return;
        }
        mGpsLocation = new Location(location);
        if (mUseGps) {
            publish(new Location(location));
        }
    }

    /**
     * Switches to GPS mode and shows the last device fix (null when there has been none).
     */
    public void postGpsLocation() {
        mUseGps = true;
        publish(mGpsLocation != null ? new Location(mGpsLocation) : null);
    }

    /**
     * Leaves GPS mode and shows the given place.
     */
    public void updateShowLocation(Location location) {
        mUseGps = false;
        publish(location);
    }

    /**
     * The location shown last, or null.
     */
    public Location getLastLocation() {
        return getValue();
    }

    private void publish(Location location) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(location);
        } else {
            postValue(location);
        }
    }
}
