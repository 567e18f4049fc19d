package com.draranix.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps values encrypted (AES-GCM) in their own preferences file. The key lives in the Android
 * key store; where the device has none (older ROMs, host tests) a random key is generated once and
 * kept in the same private file.
 */
public final class KeyProcessUtil {
    private static final String LOG_TAG = "KeyProcessUtil";
    private static final String PREF_NAME = "key_process_data";
    private static final String KEY_ALIAS = "draranix_profile_key";
    private static final String LOCAL_KEY = "__local_key";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static KeyProcessUtil sInstance;

    private final SharedPreferences mPrefs;
    private final SecretKey mKey;

    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new KeyProcessUtil(context.getApplicationContext() != null
                ? context.getApplicationContext() : context);
        }
    }

    public static KeyProcessUtil getInstance() {
        return sInstance;
    }

    private KeyProcessUtil(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mKey = loadKey(mPrefs);
    }

    /**
     * Stores text under key, encrypted. A null text removes the key.
     */
    public static void encryptText(String key, String text) throws Exception {
        KeyProcessUtil util = requireInstance();
        if (text == null) {
            util.mPrefs.edit().remove(key).apply();
            return;
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, util.mKey);
        byte[] iv = cipher.getIV();
        byte[] enc = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[iv.length + enc.length];
        System.arraycopy(iv, 0, all, 0, iv.length);
        System.arraycopy(enc, 0, all, iv.length, enc.length);
        util.mPrefs.edit().putString(key, Base64.encodeToString(all, Base64.NO_WRAP)).apply();
    }

    /**
     * The text stored under key; "" if none was stored or it cannot be decrypted.
     */
    public static String decryptData(String key) {
        KeyProcessUtil util = sInstance;
        if (util == null) {
            return "";
        }
        String stored = util.mPrefs.getString(key, "");
        if (TextUtils.isEmpty(stored)) {
            return "";
        }
        try {
            byte[] all = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, util.mKey, new GCMParameterSpec(TAG_BITS, all, 0, IV_LENGTH));
            byte[] dec = cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH);
            return new String(dec, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ILog.w(LOG_TAG, "[decryptData] key=" + key, e);
            return "";
        }
    }

    private static KeyProcessUtil requireInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("KeyProcessUtil not initialized");
        }
        return sInstance;
    }

    private static SecretKey loadKey(SharedPreferences prefs) {
        try {
            KeyStore ks = KeyStore.getInstance(ANDROID_KEY_STORE);
            ks.load(null);
            if (ks.containsAlias(KEY_ALIAS)) {
                return ((KeyStore.SecretKeyEntry) ks.getEntry(KEY_ALIAS, null)).getSecretKey();
            }
            KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            kg.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
            return kg.generateKey();
        } catch (Exception e) {
            ILog.i(LOG_TAG, "No Android key store, using a local key");
        }
        String local = prefs.getString(LOCAL_KEY, "");
        byte[] raw;
        if (TextUtils.isEmpty(local)) {
            raw = new byte[32];
            new SecureRandom().nextBytes(raw);
            prefs.edit().putString(LOCAL_KEY, Base64.encodeToString(raw, Base64.NO_WRAP)).commit();
        } else {
            raw = Base64.decode(local, Base64.NO_WRAP);
        }
        return new SecretKeySpec(raw, "AES");
    }
}
