// Stand-in for StarrySky (holds the progress task that would run each second; the app never starts it).
package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class TimerTaskManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                stopToUpdateProgress();
                task = null;
            }
        });
    }

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void stopToUpdateProgress() {
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
