/*
 * Serves PictureSelector's image loading with one shared instance that passes each request to
 * GlideLoader.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loading through Glide.
 */
public class GlideEngine implements ImageEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Going through GlideLoader skips loads into views of a destroyed activity.
        GlideLoader.setImage(context, url, imageView);
    }
}
