/*
 * Loads images into views through Glide in several shapes. Each call first goes through with,
 * which returns null for a null context or view, or when the context's activity is destroyed, and
 * then nothing is loaded. Bare paths without a scheme are put on the picture host by setImage2 and
 * setHead.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide image loading; nothing is loaded into views of a finished activity.
 */
public class GlideLoader {

    /** Host for bare picture paths (no scheme). */
    private static final String HOST = "https://pic.app.example/";

    /**
     * Returns null to tell callers to skip the load.
     */
    private static RequestManager with(Context context, ImageView view) {
        if (context == null || view == null) {
            return null;
        }
        Context c = context;
        // Unwraps wrapper contexts, such as themed ones, until an Activity or a non-wrapper
        // context is found.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity && Utils.isDestroy((Activity) c)) {
            return null;
        }
        // Glide gets the original context, not the unwrapped one.
        return Glide.with(context);
    }

    public static void setImage(Context context, String url, ImageView view) {
        RequestManager rm = with(context, view);
        if (rm != null) {
            rm.load(url).into(view);
        }
    }

    public static void setImage(Context context, String url, int placeholder, ImageView view) {
        RequestManager rm = with(context, view);
        if (rm != null) {
            // The same placeholder also shows when loading fails.
            rm.load(url).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    /** Full URLs as they are, bare paths on the picture host. */
    public static void setImage2(Context context, String url, ImageView view) {
        // "img/a.jpg" becomes the host plus "img/a.jpg"; anything starting with "http" stays as it
        // is, and null passes on.
        setImage(context, url == null || url.startsWith("http") ? url : HOST + url, view);
    }

    public static void setImage3(Context context, String url, ImageView view) {
        RequestManager rm = with(context, view);
        if (rm != null) {
            rm.load(url).fitCenter().into(view);
        }
    }

    public static void setImageSquare(Context context, String url, ImageView view) {
        RequestManager rm = with(context, view);
        if (rm != null) {
            rm.load(url).centerCrop().into(view);
        }
    }

    public static void setPortrait(Context context, String url, ImageView view) {
        RequestManager rm = with(context, view);
        if (rm != null) {
            rm.load(url).circleCrop().into(view);
        }
    }

    public static void setHead(Context context, String url, ImageView view) {
        // Same host rule as setImage2, then a circle crop.
        setPortrait(context, url == null || url.startsWith("http") ? url : HOST + url, view);
    }

    public static void playGif(Context context, int resId, ImageView view) {
        RequestManager rm = with(context, view);
        if (rm != null) {
            rm.asGif().load(resId).into(view);
        }
    }
}
