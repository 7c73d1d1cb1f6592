// Stand-in for StarrySky (notification settings built through a Kotlin builder function).
package com.lzx.starrysky.notification;

import kotlin.jvm.functions.Function1;

public class NotificationConfig {
    private NotificationConfig() {
    }

    public static NotificationConfig create(Function1<Builder, Builder> init) {
        init.invoke(new Builder());
        return new NotificationConfig();
    }

    public static class Builder {
    }
}
