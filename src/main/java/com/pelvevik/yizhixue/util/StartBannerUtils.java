/*
 * Routes a banner tap by handing the list and index to HomeDataClass, so these banners open the
 * same targets as the home ones.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;

import com.pelvevik.yizhixue.bean.BannerBean;

import java.util.List;

/**
 * Banner taps outside the home page: same routing as the home banners.
 */
public class StartBannerUtils {

    public static void setClickItemGoType(Activity activity, List<BannerBean> beans, int position) {
        // A missing activity or list, or an out-of-range index, is ignored instead of reaching the
        // router.
        if (activity == null || beans == null || position < 0 || position >= beans.size()) {
            return;
        }
        // A HomeDataClass is built just for this call; only its routing method is used.
        new HomeDataClass(1, activity, null, null).setClickItemGoType(beans, position);
    }
}
