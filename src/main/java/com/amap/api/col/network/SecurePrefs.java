/*
 * Wraps SharedPreferences access in static helpers that catch and log failures and fall back to
 * defaults, plus an encrypted string store. putEncryptedString and getEncryptedString run values
 * through AesCipher with a key made from the device id and an IV from its first half, both cached
 * in static fields, and store the result as Base64.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

public final class SecurePrefs {
    /**
     * Cached device-id bytes; filled on the first call with a non-null context and reused for all
     * contexts after.
     */
    public static byte[] keyBytes;
    public static byte[] ivBytes;
    public String prefsName;

    public static byte[] getKey(Context context) {
        // A null context returns an empty array without caching, so a later call with a context
        // still builds the key.
        if (context == null) {
            return new byte[0];
        }
        if (keyBytes != null && keyBytes.length > 0) {
            return keyBytes;
        }
        keyBytes = DeviceInfo.getDeviceId(context).getBytes();
        return keyBytes;
    }

    // The IV is the first half of the key bytes.
    public static byte[] getIv(Context context) {
        // An empty cached IV, as left by a null context, is rebuilt on the next call.
        if (ivBytes != null && ivBytes.length > 0) {
            return ivBytes;
        }
        // Arrays.copyOfRange is absent before API 9, so older devices copy by hand; both paths
        // take the first length/2 bytes, e.g. 8 of a 16-byte key or 7 of 15.
        if (Build.VERSION.SDK_INT < 9) {
            ivBytes = new byte[getKey(context).length / 2];
            for (int i = 0; i < ivBytes.length; i++) {
                ivBytes[i] = getKey(context)[i];
            }
        } else {
            ivBytes = Arrays.copyOfRange(getKey(context), 0, getKey(context).length / 2);
        }
        return ivBytes;
    }

    public static void putEncryptedString(Context context, String name, String key, String value) {
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            // Stores Base64 of the encrypted bytes; if encryption fails, encrypt returns an empty
            // array and that is what gets encoded.
            editor.putString(key, CodecUtil.toBase64(encrypt(context, CodecUtil.toBytes(value))));
            // apply() writes in the background, so the call returns before the value reaches disk.
            applyEditor(editor);
        } catch (Throwable ignored) {
        }
    }

    public static String getEncryptedString(Context context, String name, String key) {
        if (context == null) {
            return "";
        }
        String encoded = "";
        try {
            // A missing key reads as "", and any decode or decrypt failure leaves the result as
            // "".
            encoded = CodecUtil.fromBytes(decrypt(context, CodecUtil.fromBase64(
                context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, ""))));
        } catch (Throwable ignored) {
        }
        return encoded;
    }

    public static byte[] encrypt(Context context, byte[] content) {
        try {
            return AesCipher.encrypt(getKey(context), content, getIv(context));
        } catch (Throwable ignored) {
            return new byte[0];
        }
    }

    /**
     * Failures return an empty array instead of throwing; this catches only Exception, while
     * encrypt also catches Errors.
     */
    public static byte[] decrypt(Context context, byte[] content) {
        try {
            return AesCipher.decrypt(getKey(context), content, getIv(context));
        } catch (Exception ignored) {
            return new byte[0];
        }
    }

    public static void putPrefsBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "setPrefsStr");
        }
    }

    public static void putPrefsInt(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "putPrefsInt");
        }
    }

    public static void putPrefsLong(SharedPreferences.Editor editor, String key, long value) {
        if (editor == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            editor.putLong(key, value);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "plv");
        }
    }

    /**
     * Empty values are skipped, not stored, so a stored string can't be cleared this way;
     * removePref does that.
     */
    public static void putPrefsString(SharedPreferences.Editor editor, String key, String value) {
        try {
            if (editor == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }
            editor.putString(key, value);
        } catch (Throwable e) {
            SpErrorLogger.log(e, "sp", "ps");
        }
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable e) {
            SpErrorLogger.log(e, "sp", "cm");
        }
    }

    /**
     * Reads return the caller's default (0 for getPrefsLong) when the lookup throws, after
     * logging.
     */
    public static boolean getPrefsBoolean(Context context, String name, String key, boolean defaultValue) {
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "gbv");
            return defaultValue;
        }
    }

    public static void removePref(SharedPreferences.Editor editor, String key) {
        try {
            if (editor == null || TextUtils.isEmpty(key)) {
                return;
            }
            editor.remove(key);
        } catch (Throwable e) {
            SpErrorLogger.log(e, "sp", "rk");
        }
    }

    public static long getPrefsLong(Context context, String name, String key) {
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, 0L);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "glv");
            return 0L;
        }
    }

    public static int getPrefsInt(Context context, String name, String key, int defaultValue) {
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getInt(key, defaultValue);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "giv");
            return defaultValue;
        }
    }

    public static String getPrefsString(Context context, String name, String key, String defaultValue) {
        // Unlike the other readers, a null context yields null here, not the default.
        if (context == null) {
            return null;
        }
        try {
            return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defaultValue);
        } catch (Throwable e) {
            ErrorLogger.log(e, "csp", "gsv");
            return defaultValue;
        }
    }

    /**
     * Returns null for a null context or empty name; callers pass the editor to the put helpers
     * and then to applyEditor.
     */
    public static SharedPreferences.Editor getEditor(Context context, String name) {
        try {
            if (context != null && !TextUtils.isEmpty(name)) {
                return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            }
            return null;
        } catch (Throwable e) {
            SpErrorLogger.log(e, "sp", "ge");
            return null;
        }
    }

    public SecurePrefs(String name) {
        String tag = name;
        // Names made only of digits are replaced by the tag "SPUtil" before normalizing.
        if (TextUtils.isDigitsOnly(name)) {
            tag = "SPUtil";
        }
        this.prefsName = StringUtil.normalize(tag);
    }
}
