/*
 * Subclasses the library carousel with only its two constructors, so layouts can name it under the
 * app's package while all behaviour stays the library's.
 */
package com.pelvevik.yizhixue.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own copy of the image carousel (used by the offline-course detail layout); it behaves
 * as the library Banner.
 */
public class Banner extends com.youth.banner.Banner {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
