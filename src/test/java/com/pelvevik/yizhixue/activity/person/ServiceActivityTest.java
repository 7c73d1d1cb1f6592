/*
 * Covers the service screen's two actions. btn_share writes one JPEG into a 医知学 folder under
 * external storage and toasts. ll_phone shows a confirmation dialog, its positive button requests
 * CALL_PHONE, and the call starts only after the permission result comes back granted. Native
 * graphics mode makes bitmap drawing real, so the saved image has actual pixels to encode.
 */
package com.pelvevik.yizhixue.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.app.YiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceActivityTest {
    @Test
    public void savesCodeImageAndDialsAfterCallPermission() {
        ServiceActivity a = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        a.findViewById(R.id.btn_share).performClick();
        assertEquals("已保存到相册！", ShadowToast.getTextOfLatestToast());
        // Exactly one entry ending in .jpg is accepted, so a second save or another format fails
        // the check.
        String[] saved = new File(Environment.getExternalStorageDirectory(), "医知学").list();
        assertTrue(saved.length == 1 && saved[0].endsWith(".jpg"));

        a.findViewById(R.id.ll_phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // The request code is taken from the recorded request so the callback matches the code the
        // activity chose.
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        // Granting in the shadow application and passing PERMISSION_GRANTED in the callback means
        // the activity sees a grant whether it reads the result array or checks the permission
        // again.
        shadowOf(YiApplication.app).grantPermissions(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(code, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(a).getNextStartedActivity();
        // ACTION_CALL places the call directly, which is only allowed with CALL_PHONE granted.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }
}
