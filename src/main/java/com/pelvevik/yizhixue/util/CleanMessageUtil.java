/*
 * Empties the internal and external cache directories recursively, leaving the directories
 * themselves in place.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's caches.
 */
public class CleanMessageUtil {

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are removed first because a non-empty directory cannot be deleted;
                // failed deletes are ignored.
                delete(f);
            }
            f.delete();
        }
    }
}
