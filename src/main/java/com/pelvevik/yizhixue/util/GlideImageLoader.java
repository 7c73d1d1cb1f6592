/*
 * Loads banner pictures through GlideLoader with centre crop and creates centre-cropped image
 * views for the banner pages.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner pictures through Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Any path object is turned into a string; null passes through as null.
        GlideLoader.setImageSquare(context, path == null ? null : path.toString(), imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return iv;
    }
}
