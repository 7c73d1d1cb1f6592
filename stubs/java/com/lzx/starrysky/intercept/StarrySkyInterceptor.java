// Stand-in for StarrySky (runs before a song starts and decides whether it may play).
package com.lzx.starrysky.intercept;

import com.lzx.starrysky.SongInfo;

public abstract class StarrySkyInterceptor {
    public abstract String getTag();

    public void process(SongInfo songInfo, InterceptCallback callback) {
    }
}
