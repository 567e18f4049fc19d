/*
 * Keeps an in-memory search history of SearchResult items, stored as one JSON string under a
 * preference key through SpUtil, and runs keyword searches off the main thread. loadData reads and
 * caches the list once; addData removes duplicates by name, places new items at the head or tail,
 * trims to a maximum and saves; delData only edits the cached list. GetResultHelper subclasses
 * supply sendRequest and handleResult, and getResult queues each keyword on a background
 * HandlerThread with a 500 ms delay, so a newer keyword of the same type replaces a pending one.
 */
package com.draranix.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public final class SearchResultHelper<T extends SearchResultHelper.SearchResult> {
    private final static String LOG_TAG = SearchResultHelper.class.getSimpleName();
    @SuppressWarnings({"FieldCanBeLocal", "MismatchedQueryAndUpdateOfCollection"})
    private List<T> mList;
    private Type mType;
    private static SearchResultHelper sInstance = null;
    // SP key
    private final String SP_SEARCH_HISTORY;
    private SpUtil mSu;
    private int mMaxCount;
    private boolean mNewDataAtHead;
    private GetResultHelper mGrh;

    private SearchResultHelper(Context aContext, String aSpKey, final Class<T> aItemClass) {
        SP_SEARCH_HISTORY = aSpKey;
        mSu = SpUtil.getInstance(aContext);
        // Describes List<aItemClass> at runtime so JsonUtil.getJsonData receives the element
        // class, which erasure would otherwise drop.
        mType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[] {
                    aItemClass
                };
            }

            @Override
            public Type getRawType() {
                return List.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    public void setMaxCount(int aMaxCount) {
        mMaxCount = aMaxCount;
    }

    public void setNewDataPosition(boolean aAtHead) {
        mNewDataAtHead = aAtHead;
    }

    /**
     * Shared by the whole process: only the first call's key and item class take effect, and later
     * calls with another key or class get the same instance.
     */
    public static synchronized <C extends SearchResultHelper.SearchResult> SearchResultHelper<C>
    getInstance(Context aContext, String spKey, Class<C> aItemClass) {
        if (sInstance == null) {
            sInstance = new SearchResultHelper<C>(aContext, spKey, aItemClass);
        }
        return sInstance;
    }

    /**
     * Reads storage only while the cache is null; a missing, empty or unparsable stored value
     * yields a fresh empty list. Call this before addData, because addData on a null cache starts
     * from an empty list and its save then replaces the stored history.
     */
    public List<T> loadData() {
        if (mList != null) {
            return mList;
        }
        try {
            String json = mSu.handleStr(true, SP_SEARCH_HISTORY, null);
            if (TextUtils.isEmpty(json)) {
                mList = new ArrayList<T>();
            } else {
                mList = (List<T>) JsonUtil.getJsonData(json, mType);
            }
        } catch (Exception e) {
            ILog.w(LOG_TAG, "[loadData]", e);
            mList = new ArrayList<T>();
        }
        return mList;
    }

    public void saveData() {
        mSu.handleStr(false, SP_SEARCH_HISTORY, JsonUtil.getJsonString(mList));
    }

    /**
     * Returns true only when the list changed and was saved; without aAllowMove, an item already
     * present is left in place. Example with new data at the head and a maximum of 3: [A,B,C] plus
     * D becomes [D,A,B,C], then index 3 is dropped, leaving [D,A,B]; at the tail, index 0 is
     * dropped instead, giving [B,C,D]. A maximum of 0 or less means no limit.
     */
    public boolean addData(T aData, boolean aAllowMove) {
        if (aData == null) {
            return false;
        }

        if (mList == null) {
            mList = new ArrayList<T>();
        }
        int oldIdx = mList.indexOf(aData);
        // With new data at head, an item already at index 0 is not moved, so it counts as a
        // duplicate and false is returned.
        if (aAllowMove && (mNewDataAtHead ? oldIdx > 0 : oldIdx >= 0)) {
            mList.remove(oldIdx);
            oldIdx = -1;
        }
        if (oldIdx < 0) {
            if (mNewDataAtHead) {
                mList.add(0, aData);
            } else {
                mList.add(aData);
            }
            if (mMaxCount > 0 && mList.size() > mMaxCount) {
                int delIdx = mNewDataAtHead ? mMaxCount : 0;
                mList.remove(delIdx);
                if (ILog.isLoggable(Log.DEBUG)) {
                    ILog.i(LOG_TAG, "Exceed max=" + mMaxCount + ", delIdx=" + delIdx);
                }
            }
            saveData();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the cached list changes; call saveData afterwards or storage keeps the item.
     */
    public void delData(T aData) {
        if (mList == null || aData == null) {
            return;
        }
        mList.remove(aData);
    }

    public static class SearchResult {
        public String mName;
        public boolean mIsHistory;
        public LatLng mLatlng;
        public SearchResult(String aName, boolean aIsHistory, LatLng aLatlng) {
            mName = aName;
            mIsHistory = aIsHistory;
            mLatlng = aLatlng;
        }
        @Override
        public boolean equals(Object aThat) {
            // results are equal when their names match
            return aThat instanceof SearchResult && mName != null && mName.equals(((SearchResult)aThat).mName);
        }

        @Override
        public int hashCode() {
            // An item with a null name uses the identity hash, and because equals rejects null
            // names, addData never finds such an item and always adds it as new.
            return mName != null ? mName.hashCode() : super.hashCode();
        }
    }

    public static abstract class GetResultHelper<T> {
        private final String LOG_TAG;
        public static final int TYPE_ORIGINAL = 1;
        public static final int TYPE_FILTER_DUP = 2;
        private HandlerThread mHandlerThread;
        private Handler mHandler;

        public GetResultHelper() {
            String tag = getClass().getSimpleName();
            // getSimpleName is empty for an anonymous subclass, so the tag then falls back to
            // "GetResultHelper".
            LOG_TAG = TextUtils.isEmpty(tag) ? GetResultHelper.class.getSimpleName() : tag;
        }

        public abstract List<T> sendRequest(String aKeyword);
        public abstract void handleResult(List<T> aResult, String aKeyword);

        public void getResult(int aType, final String aKeyword) {
            // The thread and handler are created on the first call and reused afterwards; each
            // message carries the request type as its code and the keyword as its object.
            if (mHandlerThread == null) {
                //noinspection ConstantConditions
                mHandlerThread = new HandlerThread(LOG_TAG);
                mHandlerThread.start();
                mHandler = new Handler(mHandlerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message aMsg) {
                        int type = aMsg.what;
                        String keyword = (String) aMsg.obj;
                        if (ILog.isLoggable(Log.DEBUG)) {
                            ILog.i(LOG_TAG, "[getResult] start, type=" + type + ", keyword=" + keyword);
                        }
                        List<T> result = sendRequest(keyword);
                        // Filtering through a HashSet relies on T's equals, loses the order, and
                        // needs sendRequest to return a modifiable list, because clear and addAll
                        // change it in place.
                        if (type == TYPE_FILTER_DUP && result != null) {
                            Set<T> set = new HashSet<T>(result);
                            result.clear();
                            result.addAll(set);
                        }
                        if (ILog.isLoggable(Log.DEBUG)) {
                            ILog.i(LOG_TAG, "[getResult] done, type=" + type + ", keyword=" + keyword);
                        }
                        // Runs on the background thread, not the main thread, so UI updates made
                        // in handleResult must be posted.
                        handleResult(result, keyword);
                    }
                };
            }
            if (ILog.isLoggable(Log.DEBUG)) {
                ILog.i(LOG_TAG, "[getResult] post type=" + aType + ", keyword=" + aKeyword);
            }
            if (aKeyword != null) {
                if (ILog.isLoggable(Log.DEBUG)) {
                    ILog.i(LOG_TAG, "[getResult] remove items in queue, type=" + aType);
                }
                mHandler.removeMessages(aType);
            }
            // Example: posting "ta" and then "tai" of one type within 500 ms removes the first
            // message, so only "tai" is sent.
            mHandler.sendMessageDelayed(Message.obtain(mHandler, aType, 0, 0, aKeyword), 500);
        }

        @Override
        protected void finalize() throws Throwable {
            // Quits the looper when this helper is garbage-collected, which ends the background
            // thread.
            if (mHandlerThread != null) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }
            super.finalize();
        }
    }
}
