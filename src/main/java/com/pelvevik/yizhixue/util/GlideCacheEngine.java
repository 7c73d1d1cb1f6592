/*
 * Serves PictureSelector's cache lookups by downloading a URL through Glide and returning the
 * local file path, or null on failure.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * PictureSelector's cache lookup: the Glide disk cache file of a URL (call off the main thread).
 */
public class GlideCacheEngine implements CacheResourcesEngine {

    private static final GlideCacheEngine INSTANCE = new GlideCacheEngine();

    public static GlideCacheEngine createCacheEngine() {
        return INSTANCE;
    }

    @Override
    public String onCachePath(Context context, String url) {
        try {
            // submit().get() blocks until the download finishes, so this must run off the main
            // thread.
            File file = Glide.with(context).downloadOnly().load(url).submit().get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
