/*
 * Gives the app's storage root path and creates folders under it: the external files directory
 * when storage is mounted, else the internal files directory.
 */
package com.pelvevik.yizhixue.util;

import android.os.Environment;

import com.pelvevik.yizhixue.app.YiApplication;

import java.io.File;

/**
 * The app's storage root (external files dir when mounted, else internal files dir).
 */
public class SdCardUtil {

    public static boolean checkSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Root path, ending with "/". */
    public static String getSdPath() {
        File dir = null;
        if (YiApplication.app != null) {
            // getExternalFilesDir can return null even when mounted, hence the internal fallback.
            dir = checkSdCard() ? YiApplication.app.getExternalFilesDir(null) : null;
            if (dir == null) {
                dir = YiApplication.app.getFilesDir();
            }
        }
        // Without the application object the public external storage directory is used; the path
        // always ends with "/".
        return (dir == null ? Environment.getExternalStorageDirectory() : dir).getAbsolutePath() + "/";
    }

    public static void createFileDir(String path) {
        // path is relative to the root, e.g. "img/" gives the root plus "img/".
        File dir = new File(getSdPath() + path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
