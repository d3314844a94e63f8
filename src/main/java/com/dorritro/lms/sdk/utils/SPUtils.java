package com.dorritro.lms.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The account SDK's settings (one SharedPreferences file). get() answers the stored value of
 * whatever type it was put as, or the default (null without one).
 */
public class SPUtils {
    private static final String FILE_NAME = "lms_sdk_sp";
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** A value never saved reads as the text "null", which the screens take for none. */
    public Object get(String key) {
        return get(key, "null");
    }

    public Object get(String key, Object defaultValue) {
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }
}
