/*
 * Shares one SharedPreferences handle across the process, opened under the given name, or under
 * the package name when that name is null or empty; only the first getInstance call chooses the
 * file. handleBool and handleStr both read and write: when reading, aDef is the fallback, and when
 * writing, aDef is the value stored with apply.
 */
package com.draranix.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class SpUtil {
    private static SpUtil sInstance;
    private SharedPreferences mSp;

    private SpUtil(Context aContext, String aName) {
        // use given name or package name as SP
        mSp = aContext.getSharedPreferences(
                TextUtils.isEmpty(aName) ? aContext.getPackageName() : aName, Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance(Context aContext) {
        return getInstance(aContext, null);
    }

    public static synchronized SpUtil getInstance(Context aContext, String aName) {
        if (sInstance == null) {
            sInstance = new SpUtil(aContext, aName);
        }
        return sInstance;
    }

    public SharedPreferences getSP() {
        return mSp;
    }

    public boolean handleBool(boolean aIsRead, String aKey, boolean aDef) {
        if (aIsRead) {
            return mSp.getBoolean(aKey, aDef);
        } else {
            mSp.edit().putBoolean(aKey, aDef).apply();
            // The write path returns true regardless of outcome, since apply gives no result.
            return true;
        }
    }

    public String handleStr(boolean aIsRead, final String aKey, String aDef) {
        if (aIsRead) {
            return mSp.getString(aKey, aDef);
        } else {
            mSp.edit().putString(aKey, aDef).apply();
            return null;
        }
    }

    /**
     * Behaves the same as handleStr, on the same file and keys.
     */
    public  String handleCiStr(boolean aIsRead, final String aKey, String aDef) {
        if (aIsRead) {
            return mSp.getString(aKey, aDef);
        } else {
            mSp.edit().putString(aKey, aDef).apply();
            return null;
        }
    }
}
