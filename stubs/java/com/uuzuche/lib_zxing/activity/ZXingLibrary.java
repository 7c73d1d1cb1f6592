// Stand-in for the ZXing library's init (records the screen size the scanner sizes itself by).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        screenWidth = (int) (dm.widthPixels / dm.density);
        screenHeight = (int) (dm.heightPixels / dm.density);
    }
}
