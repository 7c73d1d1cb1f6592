/*
 * Runs under Robolectric with native graphics. It starts the BackendStandIn HTTP server over
 * stubs/backend/data, resolves the package's launcher intent and builds that activity through its
 * lifecycle. After a pause it prints the activity class and any activity it asked to start, then
 * lists the visible texts of the window and of a showing dialog. It paints both into one bitmap
 * saved as PNG, and the server is stopped in finally whatever fails.
 */
package com.pelvevik.yizhixue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pelvevik.backend.BackendStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * The start: runs the app as Android would (the manifest's Application, then the launcher activity) against
 * the backend stand-in on this machine (port 8080, QRequest's default), prints the screen shown and its
 * visible texts, and writes target/start.png. Not part of the test run; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer backend = BackendStandIn.start(8080, Paths.get("stubs/backend/data").toAbsolutePath().normalize());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The launcher activity is read from the manifest rather than named in code. If the
            // package has no launcher, launch is null and the run fails on the next line.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // setup() runs create, start, postCreate, resume and visible, so the activity has a
            // window to inspect.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // The condition given never becomes true, so nothing here ends the wait early.
            TestServer.await(() -> false, 1500);
            // peekNextStartedActivity returns an Intent the activity started without consuming it,
            // or null if it started none.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // getLatestDialog returns the last dialog created in this run, or null. isShowing is
            // checked below because that dialog may already have been dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("Screen: " + activity.getClass().getName()
                    + (next != null ? " (next: " + next.getComponent().getClassName() + ")" : ""));
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            if (dialog != null && dialog.isShowing()) {
                texts.append("[dialog]\n");
                collect(dialog.getWindow().getDecorView(), texts);
            }
            System.out.print(texts);
            View decor = activity.getWindow().getDecorView();
            // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
            // height when the window was never measured.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill comes first, so areas the views leave transparent are not saved as
            // transparent pixels.
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            if (dialog != null && dialog.isShowing()) {
                View d = dialog.getWindow().getDecorView();
                canvas.save();
                // The dialog is drawn centred over the activity. For example, a 600px-wide dialog
                // on a 1080px bitmap starts at x 240.
                canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
            // The target directory must already exist, because FileOutputStream does not create
            // it.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start.png");
        } finally {
            // stop(0) closes the server at once, without waiting for exchanges in progress.
            backend.stop(0);
        }
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or GONE view is skipped whole, together with its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, and each text is written on its own line indented by two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
