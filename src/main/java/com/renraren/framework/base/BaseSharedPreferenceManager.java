package com.renraren.framework.base;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

/**
 * SharedPreferences 封装. Subclasses pick the file name in init; every read and write then goes to
 * that file. Writes are applied asynchronously, reads see them at once.
 */
public class BaseSharedPreferenceManager {

    private SharedPreferences mSharedPreferences;

    public void init(String name, Context context) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored string, or "" when the key is absent
     */
    public String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    /**
     * @return the stored int, or 0 when the key is absent
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    /**
     * @return the stored long, or 0 when the key is absent
     */
    public long getLong(String key) {
        return mSharedPreferences.getLong(key, 0L);
    }

    /**
     * @return the stored boolean, or false when the key is absent
     */
    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void save(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public void save(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 一次保存多个字符串, in a single commit.
     */
    public void putStringHashMap(Map<String, String> map) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * 一次删除多个键.
     */
    public void clearKeyList(List<String> keyList) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keyList) {
            editor.remove(key);
        }
        editor.apply();
    }

    public Map<String, ?> getAll() {
        return mSharedPreferences.getAll();
    }

    public void remove(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }
}
