// Stand-in for PictureSelector 2.x (the caller's cache: gives a local file path for a URL).
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
