/*
 * Each call replaces the shared SharedPreferences with the file for the given user, so the last
 * caller's user wins.
 */
package com.pelvevik.yizhixue.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the preference file of the signed-in chat user ("saveInfo_" + user name).
 */
public class PreferenceManager {
    private static SharedPreferences preferences;

    public static synchronized void init(Context context, String currentUser) {
        preferences = context.getSharedPreferences("saveInfo_" + currentUser, Context.MODE_PRIVATE);
    }
}
