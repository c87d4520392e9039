package com.velbetix.foundationmoudle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.velbetix.foundationmoudle.common.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SharedPreferences store. Strings, ints and booleans are kept as they are; any other
 * object is kept as its JSON text and read back into a new object of the given class.
 */
public class SpUtil {

    private static final String NAME = "velbetix_sp";

    private static SharedPreferences preferences() {
        return BaseApplication.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void put(String key, Object value) {
        if (value == null || value instanceof String) {
            preferences().edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            preferences().edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Boolean) {
            preferences().edit().putBoolean(key, (Boolean) value).apply();
        } else {
            putObject(key, value);
        }
    }

    public static void putObject(String key, Object value) {
        preferences().edit().putString(key, JSON.toJSONString(value)).apply();
    }

    /**
     * The stored value as it was put, or null when the key is absent.
     */
    public static Object get(String key) {
        return preferences().getAll().get(key);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    /**
     * A new object read from the stored JSON, or null when the key is absent.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = preferences().getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    /**
     * The stored JSON array as a list; an empty list when nothing is stored under the key.
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        String json = preferences().getString(key, null);
        return json == null ? new ArrayList<T>() : JSON.parseArray(json, clazz);
    }
}
