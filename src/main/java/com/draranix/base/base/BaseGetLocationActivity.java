/*
 * Combines location updates with one or more GoogleMap instances and centres the maps once both a
 * map and a location fix exist. mState is a bit mask of map-ready, location-ready and no-map
 * flags, updated by addGMap and by the LocationUtil callback. When both flags are first set,
 * onMapLocReady moves the cameras, and later fixes go to onLocationUpdated. Updates start when the
 * location check reports STATE_OK and stop in onStop.
 */
package com.draranix.base.base;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.draranix.base.R;
import com.draranix.base.util.ILog;
import com.draranix.base.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGetLocationActivity extends BaseCheckActivity {
    // bit masks
    private static final int STATE_MAP_OK = 0x01;
    private static final int STATE_LOC_OK = 0x02;
    private static final int STATE_NO_MAP = 0x04;

    private LocationUtil mLu;
    private int mState = 0x00;

    protected boolean mRequestOnce = false;
    protected boolean mGMapLocationEnabled = true;

    protected List<GoogleMap> mGMapList = new ArrayList<>();

    /**
     * Hook for subclasses. It receives fixes only after the map has been centred, or every fix
     * once useMap(false) is set; fixes that arrive before any map is added are not delivered.
     */
    protected void onLocationUpdated(Location lc) {
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Created in initBase so it exists before any handleState call can start updates.
        mLu = new LocationUtil(this, new LocationUtil.LocationCallback() {
            @Override
            public void onLocationUpdated(Location lc) {
                if (lc != null) {
                    if (ILog.isLoggable(Log.DEBUG)) {
                        ILog.i(LOG_TAG, "[onLocationUpdated] lc=" + lc);
                    }

                    // If the map came first, the first fix sets both flags and centres it. If
                    // there is no map yet, the first fix only records STATE_LOC_OK, further fixes
                    // are dropped, and addGMap later centres using a fresh fix.
                    if (mState == 0) {
                        mState = STATE_LOC_OK;
                    } else if (mState == STATE_MAP_OK) {
                        mState |= STATE_LOC_OK;
                        onMapLocReady(lc);
                    } else if (mState == (STATE_MAP_OK | STATE_LOC_OK)
                            || (mState & STATE_NO_MAP) != 0) {
                        BaseGetLocationActivity.this.onLocationUpdated(lc);
                    }
                }
            }
        });
    }

    @Override
    protected void onStop() {
        mLu.stopUpdate();
        super.onStop();
    }

    /**
     * On a successful location check, updates start (once only if mRequestOnce is set), and each
     * added map gets its my-location layer when mGMapLocationEnabled; then super reports to the
     * handler.
     */
    @Override
    protected void handleState(int type, int state) {
        if (type == CHECK_LOCATION && state == STATE_OK) {
            mLu.requestUpdate(mRequestOnce);
            if (mGMapLocationEnabled && mGMapList.size() > 0) {
                for (GoogleMap gMap : mGMapList) {
                    gMap.setMyLocationEnabled(true);
                }
            }
        }
        super.handleState(type, state);
    }

    /**
     * Returns a new handler on each call; it toasts location success or failure and ignores the
     * network check.
     */
    @Override
    protected StateHandler getStateHandler() {
        return new StateHandler() {
            @Override
            public void handleState(int type, int state) {
                if (type == CHECK_LOCATION) {
                    showToast(getString(state == STATE_OK ? R.string.get_current_location : R.string.can_not_get_location), false);
                }
            }
        };
    }

    /**
     * A null argument keeps the current LocationUtil.
     */
    protected void setLocationUtil(LocationUtil lu) {
        if (lu != null) mLu = lu;
    }

    protected void useLastKnownLocation(boolean useLastKnown) {
        if (mLu != null) {
            mLu.useLastKnownLocation(useLastKnown);
        }
    }

    /**
     * useMap(true) leaves the state as it is; useMap(false) replaces every flag with STATE_NO_MAP,
     * so all later fixes are forwarded and addGMap no longer changes the state.
     */
    protected void useMap(boolean use) {
        if (!use) {
            mState = STATE_NO_MAP;
        }
    }

    /**
     * If a map is added while the state is already STATE_MAP_OK, combined or STATE_NO_MAP, it is
     * only appended to the list.
     */
    protected void addGMap(GoogleMap map) {
        mGMapList.add(map);
        if (mState == 0) {
            mState = STATE_MAP_OK;
        } else if (mState == STATE_LOC_OK) {
            // Passing true may start a new permission request when permission or the provider is
            // missing.
            Location lc = getCurLocation(true);
            if (lc != null) {
                mState |= STATE_MAP_OK;
                onMapLocReady(lc);
            } else {
                // No fix now, so wait for the next one to centre the map.
                mState = STATE_MAP_OK;
            }
        }
    }

    /**
     * Moves every map to the fix at zoom level 16.
     */
    protected void onMapLocReady(Location lc) {
        gotoLocation(new LatLng(lc.getLatitude(), lc.getLongitude()), 16f);
    }

    /**
     * Returns null when permission or the provider is missing; with checkPermission true, it also
     * asks for the required permissions again.
     */
    protected Location getCurLocation(boolean checkPermission) {
        if (LocationUtil.hasLocationPermission(this) && LocationUtil.isLocationProviderEnabled(this)) {
            Location lc = mLu.getLocation();
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "[getCurLocation] lc=" + lc);
            }
            return lc;
        } else if (checkPermission) {
            checkPermission(getRequiredPermissions());
        }
        return null;
    }

    /**
     * Falls back to LocationUtil.TAIWAN_CENTER when no fix is available.
     */
    protected boolean gotoCurLocation(float zoomLevel) {
        Location lc = getCurLocation(true);

        return gotoLocation(lc != null ? new LatLng(lc.getLatitude(), lc.getLongitude())
                        : LocationUtil.TAIWAN_CENTER,
                zoomLevel);
    }

    /**
     * A negative zoom takes the first map's current zoom and reuses it for the rest; for example,
     * -1 with the first map at 12 moves every map to zoom 12. Returns false for a null latLng and
     * true even when the list is empty.
     */
    protected boolean gotoLocation(LatLng latLng, float zoomLevel) {
        if (mGMapList != null && latLng != null) {
            for (GoogleMap gMap : mGMapList) {
                if (zoomLevel < 0) {
                    zoomLevel = gMap.getCameraPosition().zoom;
                }
                gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            }
            return true;
        } else {
            return false;
        }
    }
}
