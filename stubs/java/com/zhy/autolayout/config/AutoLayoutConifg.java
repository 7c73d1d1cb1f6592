// Stand-in for AutoLayout (holds the screen size that layouts scale against).
package com.zhy.autolayout.config;

import android.content.Context;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }

    /**
     * Unlike AutoLayout, this stub reads no design size from the manifest, so it never fails
     * without one.
     */
    public void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        if (!useDeviceSize) {
            // without the device size the status bar is left out of the usable height
            int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            screenHeight -= id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        }
    }
}
