/*
 * Static get and put helpers for string and boolean values, all going through one private
 * SharedPreferences file named by NAME and fetched on each call from the application held by
 * Utils. Writes use apply, so they return before the value reaches disk, though later reads here
 * already see it.
 */
package com.seldelix.new_edit_picture_250911_1638.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's stored settings (private album password, question and answer) in one SharedPreferences file. */
public class SPutils {
    private static final String NAME = "sp_utils";

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
