// Stand-in for StarrySky (the app's loader for notification cover images).
package com.lzx.starrysky.notification.imageloader;

import android.content.Context;

public interface ImageLoaderStrategy {
    void loadImage(Context context, String url, ImageLoaderCallBack callBack);
}
