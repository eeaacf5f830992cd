/*
 * Reads and writes int values in one private shared preferences file. putInt goes through apply,
 * which updates memory at once and writes to disk later, and getInt returns defaultValue when the
 * key is absent.
 */
package com.example.module_lzq_hunlitwo.utils;

import android.content.Context;

/** Whole numbers kept in the app's shared preferences. */
public class SP {
    private static final String NAME = "hunli";

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
