/*
 * Keeps one RoleProfileObj for the whole process in a lazily created LiveData singleton, and
 * updateSelectedProfile publishes new values from any thread.
 */
package gov.cynenex.trfinapp.VO;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import gov.cynenex.trfinapp.activity.service.topic.fragment.health_weather.vo.RoleProfileObj;

/**
 * The health profile chosen as default, shared by every screen that observes it.
 */
public class NowProfileLiveData extends LiveData<RoleProfileObj> {
    private static NowProfileLiveData sInstance;

    public static synchronized NowProfileLiveData getInstance() {
        if (sInstance == null) {
            sInstance = new NowProfileLiveData();
        }
        return sInstance;
    }

    private NowProfileLiveData() {
    }

    /**
     * On the main thread the value is set at once, so observers see it before this returns; from
     * other threads it is posted, arrives later on the main thread, and only the last of several
     * quick posts is delivered.
     */
    public void updateSelectedProfile(RoleProfileObj profile) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(profile);
        } else {
            postValue(profile);
        }
    }
}
