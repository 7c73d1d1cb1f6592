// Stand-in for ShareSDK (a share target app: shares hand the content to it and report to the listener).
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob.MobSDK;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String packageName;
    private PlatformActionListener listener;

    protected Platform(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's app is installed on this device. */
    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the title, text and link (or picture link) to the platform's app. */
    public void share(ShareParams sp) {
        Context context = MobSDK.getContext();
        if (context == null || !isClientValid()) {
            report(new Throwable(name + "ClientNotExistException"));
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{sp.title, sp.text, sp.shareType == SHARE_IMAGE ? sp.imageUrl : sp.url}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        // This stub sends a plain-text ACTION_SEND intent to the app's package, joining title,
        // text and one link; ShareSDK hands content to WeChat through WeChat's own SDK instead.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(packageName).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            // Success is reported as soon as the intent starts, and onCancel is never called here,
            // unlike ShareSDK, which reports after the share in WeChat ends.
            report(null);
        } catch (ActivityNotFoundException e) {
            report(e);
        }
    }

    private void report(final Throwable error) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    l.onError(Platform.this, ACTION_SHARE, error);
                }
            }
        });
    }

    public static class ShareParams {
        int shareType = SHARE_TEXT;
        String title;
        String text;
        String url;
        String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
